/*
 * Hosts the desk ordering screen. It adds a DeskOrderProductFragment over the window content once,
 * tagged with its class name. Each time the activity resumes, it refreshes the global app serial
 * number from the logged-in user.
 */
package com.talvatia.pay.saas.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.fragment.heavyMeal.DeskOrderProductFragment;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.DeskInfoModel;

public class OrderCartActivity extends BaseActivity {

    private FragmentManager fragmentManager;
    private DeskInfoModel deskInfoModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_cart);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Copied on every resume so the static LMAppConfig.appSn follows the current user model.
        // getUserModel() is dereferenced directly, so it must not return null here.
        LMAppConfig.appSn = LoginCtrl.getInstance().getUserModel().getAppSn();
    }

    @Override
    protected void initViews() {
        fragmentManager = getSupportFragmentManager();
        // A fragment already registered under the same tag, for example after recreation, means
        // none is added.
        if (fragmentManager.findFragmentByTag(DeskOrderProductFragment.class.getSimpleName()) != null) {
            return;
        }
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        DeskOrderProductFragment orderProductFragment = new DeskOrderProductFragment();
        beginTransaction.add(android.R.id.content, orderProductFragment, orderProductFragment.getClass().getSimpleName());
        beginTransaction.commitAllowingStateLoss();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
