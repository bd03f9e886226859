/*
 * Asks where returned goods go: onCreate preselects the store radio. Submit dismisses and then
 * reports whether that radio is checked, while cancel dismisses without a callback.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.talvatia.pay.saas.databinding.DialogSelectReturnPlaceBinding;

/**
 * 退货前选择退货去向：退回门店（仓库）或退给供应商
 */
public class SelectReturnPlaceDialog extends BaseDialog {

    private DialogSelectReturnPlaceBinding binding;
    private SelectPlaceListener listener;

    public SelectReturnPlaceDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogSelectReturnPlaceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // With the store preselected, an untouched submit reports true.
        binding.storeRb.setChecked(true);
        binding.cancelBtn.setOnClickListener(this);
        binding.submitBtn.setOnClickListener(this);
    }

    public void setListener(SelectPlaceListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.submitBtn.getId()) {
            dismiss();
            if (listener != null) {
                // Reports only storeRb's state, so any other checked radio yields false.
                listener.selectReturnPlace(binding.storeRb.isChecked());
            }
        } else if (v.getId() == binding.cancelBtn.getId()) {
            dismiss();
        }
    }

    public interface SelectPlaceListener {
        /**
         * @param isReturnToPlace true 退回门店，false 退给供应商
         */
        void selectReturnPlace(boolean isReturnToPlace);
    }
}
