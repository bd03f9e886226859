/*
 * A form for a free-form top-up with three text fields: amount, bonus money and bonus points. The
 * view does no calculation. Callers read the raw text through the getters, and setVipModel only
 * empties the fields.
 */
package com.talvatia.pay.saas.views.vip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.talvatia.pay.saas.databinding.ViewDefineRechargeTypeBinding;
import com.talvatia.pay.saas.model.RechargeRuleModel;
import com.talvatia.pay.saas.model.vip.CustomerModel;

/**
 * 会员自定义金额充值：手动输入充值金额、赠送金额和赠送积分
 */
public class VipDefineChargeView extends LinearLayout {

    private ViewDefineRechargeTypeBinding binding;

    public VipDefineChargeView(Context context) {
        this(context, null);
    }

    public VipDefineChargeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipDefineChargeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        binding = ViewDefineRechargeTypeBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setVipModel(CustomerModel vipModel, RechargeRuleModel ruleModel) {
        clearView();
    }

    /**
     * Returns the text exactly as typed, which may be empty or not a number; any parsing is up to
     * the caller.
     */
    public String getInputAmt() {
        return binding.biliInputEt.getText().toString();
    }

    public String getFreeAmt() {
        return binding.manualFreeAmtEt.getText().toString();
    }

    public String getFreePoint() {
        return binding.manualFreePonitEt.getText().toString();
    }

    /**
     * setVipModel calls this, so each new member starts with all three fields blank.
     */
    public void clearView() {
        binding.biliInputEt.setText("");
        binding.manualFreeAmtEt.setText("");
        binding.manualFreePonitEt.setText("");
    }
}
