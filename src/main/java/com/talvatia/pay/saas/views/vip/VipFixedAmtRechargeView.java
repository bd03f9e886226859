/*
 * A grid of preset top-up rules, three per row, from which the user picks one. setVipModel refills
 * ruleModels, the list the adapter was built on, and clears the choice. A tap on a row calls
 * setSelectIndex, which stores the index and rebinds every row so only the chosen one is
 * highlighted. It then passes the chosen rule to the SelectFixAmtRuleListener.
 */
package com.talvatia.pay.saas.views.vip;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.databinding.LayoutRechargeFixedAmtBinding;
import com.talvatia.pay.saas.model.RechargeRuleModel;
import com.talvatia.pay.saas.model.vip.CustomerModel;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员固定金额充值：列出固定金额规则，点选一条作为当前充值规则
 */
public class VipFixedAmtRechargeView extends RelativeLayout {

    private LayoutRechargeFixedAmtBinding binding;
    /**
     * Final and refilled in place rather than replaced; this is the list object given to the
     * adapter in the constructor.
     */
    private final List<RechargeRuleModel> ruleModels = new ArrayList<>();
    private QuickAdapter<RechargeRuleModel> adapter;
    /**
     * Index of the highlighted rule, or -1 for none; convert compares it with each row's position
     * to pick colours and background.
     */
    private int selectIndex = -1;
    private SelectFixAmtRuleListener selectFixAmtRuleListener;

    public VipFixedAmtRechargeView(Context context) {
        this(context, null);
    }

    public VipFixedAmtRechargeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipFixedAmtRechargeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = LayoutRechargeFixedAmtBinding.inflate(LayoutInflater.from(context), this, true);
        binding.rechargeReluRv.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new QuickAdapter<RechargeRuleModel>(ruleModels) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_recharge;
            }

            @Override
            public void convert(VH holder, RechargeRuleModel model, final int position) {
                // 选中的一条白字深底，其余橙字浅底
                int color = ContextCompat.getColor(getContext(), selectIndex == position ? R.color.white : R.color.orange_hign);
                View ruleLy = holder.getView(R.id.rechagreRuleLy);
                ruleLy.setBackground(ContextCompat.getDrawable(getContext(), selectIndex == position ? R.drawable.bg_charge_select : R.drawable.bg_charge_un_select));
                TextView rechagreTv = holder.getView(R.id.rechagreTv);
                TextView giveTxtTv = holder.getView(R.id.giveTxtTv);
                rechagreTv.setTextColor(color);
                giveTxtTv.setTextColor(color);
                // Shows the value from getCharge() as StringHelp.formatMoneyFen formats it,
                // between the 充 and 元 characters.
                rechagreTv.setText("充" + StringHelp.formatMoneyFen(model.getCharge()) + "元");
                // A rule with empty bonus text hides that line entirely instead of leaving a blank
                // gap.
                giveTxtTv.setVisibility(TextUtils.isEmpty(model.getGvieTxt()) ? View.GONE : View.VISIBLE);
                giveTxtTv.setText(model.getGvieTxt());
                // The tap selects the position this row had when it was bound.
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setSelectIndex(position);
                    }
                });
            }
        };
        binding.rechargeReluRv.setAdapter(adapter);
    }

    public void setVipModel(CustomerModel vipModel, List<RechargeRuleModel> list) {
        ruleModels.clear();
        if (list != null) {
            ruleModels.addAll(list);
        }
        // Clears the highlight after the rules change; since the index is -1, the listener is not
        // called.
        setSelectIndex(-1);
    }

    /**
     * -1 表示不选；选中变化时把规则（或 null）回传
     */
    public void setSelectIndex(int index) {
        selectIndex = index;
        // Rebinds every row, because both the previous and the new selection change colour and
        // background.
        adapter.notifyDataSetChanged();
        // The listener fires only for an index inside the current rule list; -1 or an out-of-range
        // index only updates the highlight.
        if (index >= 0 && index < ruleModels.size() && selectFixAmtRuleListener != null) {
            selectFixAmtRuleListener.selectRule(ruleModels.get(index));
        }
    }

    public void setSelectFixAmtRuleListener(SelectFixAmtRuleListener listener) {
        this.selectFixAmtRuleListener = listener;
    }

    public interface SelectFixAmtRuleListener {
        void selectRule(RechargeRuleModel model);
    }
}
