/*
 * Hosts the notice list by adding a NoticeFragment over the window content, tagged with its class
 * name.
 */
package com.talvatia.pay.saas.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.fragment.NoticeFragment;

/**
 * 消息通知activity
 */
public class NoticeCenterActivity extends BaseActivity {

    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_cart);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initViews() {
        fragmentManager = getSupportFragmentManager();
        // If the fragment manager already holds a fragment under that tag, for example one
        // restored after the activity was recreated, another would be stacked on top, so nothing
        // is added.
        if (fragmentManager.findFragmentByTag(NoticeFragment.class.getSimpleName()) != null) {
            return;
        }
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        NoticeFragment orderProductFragment = new NoticeFragment();
        beginTransaction.add(android.R.id.content, orderProductFragment, orderProductFragment.getClass().getSimpleName());
        // commitAllowingStateLoss commits even after the activity state has been saved, instead of
        // throwing IllegalStateException.
        beginTransaction.commitAllowingStateLoss();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
