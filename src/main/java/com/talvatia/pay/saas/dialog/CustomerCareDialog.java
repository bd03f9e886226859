/*
 * Shows the customer-care layout from an inflated binding and closes it when the close icon, the
 * only view routed to onClick, is tapped.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.talvatia.pay.saas.databinding.DialogCustomerCareBinding;

/**
 * 意见建议：展示客服二维码，右上角关闭
 */
public class CustomerCareDialog extends BaseDialog {

    private DialogCustomerCareBinding binding;

    public CustomerCareDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogCustomerCareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.closeIv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // closeIv is the only view given this listener, so other ids fall through and do nothing.
        if (v.getId() == binding.closeIv.getId()) {
            dismiss();
        }
    }
}
