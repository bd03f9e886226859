/*
 * Shows the about page with the logo, the app name, the version and the device serial from the app
 * config. It also has three rows: one checks for an update and the other two open the privacy
 * policy or the user agreement in a web page. Every tap goes through onClick, which drops fast
 * repeat taps and dispatches by view id.
 */
package com.talvatia.pay.saas.fragment.config;

import android.view.View;

import com.talvatia.pay.baselibrary.util.FyRes;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.AgreementWebActivity;
import com.talvatia.pay.saas.databinding.FragmentAboutUsBinding;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.manager.BuglyUpdateManager;
import com.talvatia.pay.saas.utils.ClickUtils;

/**
 * 关于我们：应用名称、版本、检查更新、隐私政策与用户协议
 */
public class AboutUsFragment extends BaseFragment {

    private FragmentAboutUsBinding binding;

    @Override
    protected Object contentViewId() {
        return R.layout.fragment_about_us;
    }

    @Override
    protected void initView() {
        binding = FragmentAboutUsBinding.bind(mRootView);
        binding.logoIv.setImageResource(CustomApplicaiton.appLogo);
        binding.aboutUsTvName.setText(getString(R.string.app_name));
        // The version appears twice: with a V prefix in the header and bare in the update row.
        binding.aboutUsTvVersion.setText("V" + LMAppConfig.appVersion);
        binding.aboutUsTvUpdataVersion.setText(LMAppConfig.appVersion);
        binding.deviceInfoTv.setText(LMAppConfig.appSn);
        binding.aboutUsLlUpdata.setOnClickListener(this);
        binding.aboutUsLlPrivacyPolicy.setOnClickListener(this);
        binding.aboutUsLlUserAgreement.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Fast repeat taps are ignored, so one tap cannot start two update checks or open two web
        // pages.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        if (v.getId() == binding.aboutUsLlUpdata.getId()) {
            BuglyUpdateManager.getIntance().checkUpdate(requireContext());
        } else if (v.getId() == binding.aboutUsLlPrivacyPolicy.getId()) {
            // The URL is resolved through FyRes from the value held on the application class. The
            // web page title reuses the row's visible label.
            AgreementWebActivity.toThere(requireActivity(), FyRes.INSTANCE.getString(CustomApplicaiton.privacy_policy_url), binding.tvAboutUsPrivacyPolicy.getText().toString());
        } else if (v.getId() == binding.aboutUsLlUserAgreement.getId()) {
            AgreementWebActivity.toThere(requireActivity(), FyRes.INSTANCE.getString(CustomApplicaiton.user_agreement_url), binding.tvAboutUsUserAgreement.getText().toString());
        }
    }
}
