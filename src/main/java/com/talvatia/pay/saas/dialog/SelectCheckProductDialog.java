/*
 * Asks which products an inventory check covers: onCreate preselects the all-products radio and
 * wires both buttons. Submit maps the checked radio to a SCREEN_PRODUCT value, dismisses, and then
 * reports the value. Cancel only dismisses, with no callback.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.databinding.DialogSelectCheckProductBinding;

/**
 * 盘点前选择盘点商品范围：全部商品、成品或原材料
 */
public class SelectCheckProductDialog extends BaseDialog {

    private DialogSelectCheckProductBinding binding;
    private SelectProductListener listener;

    public SelectCheckProductDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogSelectCheckProductBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Preselecting a radio means submit always has a defined choice.
        binding.allProductRb.setChecked(true);
        binding.cancelBtn.setOnClickListener(this);
        binding.submitBtn.setOnClickListener(this);
    }

    public void setListener(SelectProductListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.submitBtn.getId()) {
            // Falls back to ALL_PRODUCT when neither of the other two radios is checked.
            DataConstants.SCREEN_PRODUCT screenProduct = DataConstants.SCREEN_PRODUCT.ALL_PRODUCT;
            if (binding.productsRb.isChecked()) {
                screenProduct = DataConstants.SCREEN_PRODUCT.NO_MARERIAL;
            } else if (binding.rawMaterialRb.isChecked()) {
                screenProduct = DataConstants.SCREEN_PRODUCT.RAW_MARERIAL;
            }
            // The dialog is already closed when the listener runs.
            dismiss();
            if (listener != null) {
                listener.selectProductType(screenProduct);
            }
        } else if (v.getId() == binding.cancelBtn.getId()) {
            dismiss();
        }
    }

    public interface SelectProductListener {
        void selectProductType(DataConstants.SCREEN_PRODUCT selectScreenType);
    }
}
