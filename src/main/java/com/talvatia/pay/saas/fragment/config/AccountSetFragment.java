/*
 * Shows the logged-in account's shop, cashier, terminal, serial numbers, opening hours and
 * address, and offers logout and a shop-data sync. onResumeCommon fills the fields from
 * LoginCtrl's current user, so they are refreshed each time the page resumes and again after a
 * successful sync. The sync shows ActivityManager's dialog and calls DataManager.syncShopInfo. Its
 * callback closes the dialog, then reports success or hands the error to ActivityManager.
 */
package com.talvatia.pay.saas.fragment.config;

import android.text.TextUtils;
import android.view.View;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.databinding.FragmentAccountSetBinding;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.utils.ClickUtils;

/**
 * 账号信息：门店、收银员、终端、设备序列号，登出与同步门店数据
 */
public class AccountSetFragment extends BaseFragment {

    private FragmentAccountSetBinding binding;

    @Override
    protected Object contentViewId() {
        return R.layout.fragment_account_set;
    }

    @Override
    protected void initView() {
        binding = FragmentAccountSetBinding.bind(mRootView);
        binding.accountSetBtnLogoutBtn.setOnClickListener(this);
        binding.accountSetBtnSyncBtn.setOnClickListener(this);
        // 平板才有自生成的序列号
        int padSnVisible = LMAppConfig.isPadProject() ? View.VISIBLE : View.GONE;
        // The pad serial item and its divider line are hidden or shown together.
        binding.padAppSnEditItemView.setVisibility(padSnVisible);
        binding.padAppSnLineView.setVisibility(padSnVisible);
    }

    @Override
    public void onResumeCommon() {
        super.onResumeCommon();
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        // With no user model the method returns early and the fields keep whatever they already
        // show.
        if (userModel == null) {
            return;
        }
        // Without a shop id the merchant name takes the place of the shop name. Example: an empty
        // shopId with mchntName set shows the merchant name.
        binding.shopNameEditItemView.setContentText(TextUtils.isEmpty(userModel.getShopId()) ? userModel.getMchntName() : userModel.getShopName());
        binding.cashierNameEditItemView.setContentText(userModel.getCashierId());
        binding.termNameEditItemView.setContentText(userModel.getTermId());
        binding.snEditItemView.setContentText(LMAppConfig.appSn);
        binding.padAppSnEditItemView.setContentText(LMAppConfig.padAppSn);
        binding.openHouseEditItemView.setContentText(userModel.getOpenHoursBegin() + "-" + userModel.getOpenHoursEnd());
        binding.addressTv.setText(userModel.getAddress());
    }

    @Override
    public void onClick(View v) {
        // Fast repeat taps are dropped, so one tap starts at most one logout prompt or one sync
        // request.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        if (v.getId() == binding.accountSetBtnLogoutBtn.getId()) {
            ActivityManager.getInstance().warnLogoutDialog(getMainActivity());
        } else if (v.getId() == binding.accountSetBtnSyncBtn.getId()) {
            ActivityManager.getInstance().showDialog();
            DataManager.getInstance().syncShopInfo(false, true, new OnDataListener() {
                @Override
                public void callBack(HttpStatus status) {
                    // The dialog is closed on both outcomes before anything else happens.
                    ActivityManager.getInstance().dismissDialog();
                    if (status.success) {
                        toast("同步门店数据成功！");
                        // Reads the user model again so the fields show the freshly synced shop
                        // data.
                        onResumeCommon();
                    } else {
                        ActivityManager.getInstance().handleHttpError(status);
                    }
                }
            });
        }
    }
}
