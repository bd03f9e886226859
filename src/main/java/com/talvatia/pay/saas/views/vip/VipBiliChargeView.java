/*
 * Input panel for a proportional top-up: the user types an amount, and two text views show the
 * bonus money and bonus points the current RechargeRuleModel gives for it. A TextWatcher on the
 * input recalculates after every edit. setVipModel stores the rule, shows its hint text and
 * recalculates once, so results appear only after a rule has been set.
 */
package com.talvatia.pay.saas.views.vip;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.databinding.ViewVipBiliChargeBinding;
import com.talvatia.pay.saas.model.RechargeRuleModel;
import com.talvatia.pay.saas.model.vip.CustomerModel;

/**
 * 会员按比例充值：输入充值金额，按规则显示赠送金额和赠送积分
 */
public class VipBiliChargeView extends LinearLayout {

    private ViewVipBiliChargeBinding binding;
    /**
     * Null until setVipModel is called. While it is null, updateGive returns at once and the bonus
     * texts keep whatever they last showed.
     */
    private RechargeRuleModel ruleModel;

    public VipBiliChargeView(Context context) {
        this(context, null);
    }

    public VipBiliChargeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipBiliChargeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        binding = ViewVipBiliChargeBinding.inflate(LayoutInflater.from(context), this, true);
        binding.biliInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateGive();
            }
        });
    }

    public void setVipModel(CustomerModel vipModel, RechargeRuleModel ruleModel) {
        this.ruleModel = ruleModel;
        if (ruleModel != null) {
            binding.giveAmtTxt.setText(ruleModel.getHintTxt());
        }
        updateGive();
    }

    private void updateGive() {
        if (ruleModel == null) {
            return;
        }
        String input = binding.biliInputEt.getText().toString();
        // An empty field counts as 0. Any other text goes through AmtHelps.strToAmt, and the
        // result is cut to a long before the rule sees it.
        long amt = TextUtils.isEmpty(input) ? 0 : AmtHelps.strToAmt(input).longValue();
        binding.giveMoneySulTv.setText(ruleModel.calGiveAmtTxt(amt));
        binding.givePointSulTv.setText(ruleModel.calGivePointTxt(amt));
    }

    public EditText getBiliInputEt() {
        return binding.biliInputEt;
    }

    public void clearView() {
        // Clearing the text fires the watcher, so the bonus texts are recomputed for an amount of
        // 0.
        binding.biliInputEt.setText("");
    }
}
