/*
 * Shows a static explanation screen about device binding: it inflates its view binding, then sets
 * the page title and starts the banner once views are set up.
 */
package com.talvatia.pay.saas.activity;

import android.os.Bundle;

import com.talvatia.pay.saas.databinding.ActivityExplainBinding;

/**
 * 设备绑定说明，由解绑提示弹框打开
 */
public class ExplainActivity extends BaseActivity {

    private ActivityExplainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExplainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initViews() {
        setTitle("设备绑定说明");
        binding.bannerView.start();
    }
}
