/*
 * Shows the product group management screen: it inflates the layout and places a new
 * ProductTypeManagerFragment, built through its Kotlin companion factory, into the content
 * container.
 */
package com.talvatia.pay.saas.activity;

import android.os.Bundle;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.databinding.ActivityProductTypeManagerBinding;
import com.talvatia.pay.saas.fragment.product.ProductTypeManagerFragment;

/**
 * 分组管理，页面内容为分组列表
 */
public class ProductTypeManagerActivity extends BaseActivity {

    private ActivityProductTypeManagerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProductTypeManagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initViews() {
        // commitAllowingStateLoss avoids an exception if state was already saved, but the change
        // may then be lost on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.contentFl, ProductTypeManagerFragment.Companion.newInstance())
                .commitAllowingStateLoss();
    }
}
