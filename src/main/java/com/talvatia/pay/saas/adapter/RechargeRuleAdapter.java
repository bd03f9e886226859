/*
 * Feeds a list of recharge rules to an AdapterView, one row per rule, and highlights the row whose
 * position equals the stored selected index. A caller changes the selection through
 * setSelectIndex, which redraws the list. getView then restyles each row's background and both
 * text colours. It also hides the gift line when a rule has no gift text and writes the charge
 * amount as 充…元.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.RechargeRuleModel;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.List;

/**
 * 充值规则
 */
public class RechargeRuleAdapter extends BaseAdapter {
    private List<RechargeRuleModel> rechargeRuleModels;
    private Context context;
    /**
     * -1 matches no position, because positions start at 0, so every row draws as unselected until
     * setSelectIndex is called.
     */
    private int selectIndex = -1;
    private int selectColor;
    private int noSelectColor;
    private LayoutInflater inflater;

    public RechargeRuleAdapter(List<RechargeRuleModel> rechargeRuleModels, Context context) {
        this.rechargeRuleModels = rechargeRuleModels;
        this.context = context;
        // Both colours are resolved once here so getView does not look them up per row:
        // selectColor for the highlighted row's texts, noSelectColor for all others.
        selectColor = context.getResources().getColor(R.color.white);
        noSelectColor = context.getResources().getColor(R.color.orange_hign);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return rechargeRuleModels.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position, so the rule at a position is only reachable through the
        // list passed to the constructor.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Any index that matches no position, such as -1 or one past the end, leaves every row
     * unhighlighted after the redraw.
     */
    public void setSelectIndex(int index) {
        this.selectIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // The list is kept by reference, so changes the caller makes to it show on the next
        // redraw.
        RechargeRuleModel rechargeRuleModel = rechargeRuleModels.get(position);
        RuleHoder hoder = null;

        // A recycled view carries its holder in the tag, so findViewById runs only once per
        // inflated row.
        if (view == null) {
            view = inflater.inflate(R.layout.item_recharge, null);
            hoder = new RuleHoder(view);
            view.setTag(hoder);
        } else {
            hoder = (RuleHoder) view.getTag();
        }
        // Both branches set the background and both text colours because a recycled view may still
        // show the other state.
        if (selectIndex == position) {
            hoder.rechagreRuleLy.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_charge_select));
            hoder.rechagreTv.setTextColor(selectColor);
            hoder.giveTxtTv.setTextColor(selectColor);
        } else {
            hoder.rechagreRuleLy.setSelected(false);
            hoder.rechagreRuleLy.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_charge_un_select));
            hoder.rechagreTv.setTextColor(noSelectColor);
            hoder.giveTxtTv.setTextColor(noSelectColor);
        }
        // Null or empty gift text hides the line; the else branch must restore VISIBLE because a
        // recycled row may have been hidden.
        if (TextUtils.isEmpty(rechargeRuleModel.getGvieTxt())) {
            hoder.giveTxtTv.setVisibility(View.GONE);
        } else {
            hoder.giveTxtTv.setVisibility(View.VISIBLE);
            hoder.giveTxtTv.setText(rechargeRuleModel.getGvieTxt());
        }
        hoder.rechagreTv.setText("充"+ StringHelp.formatMoneyFen(rechargeRuleModel.getCharge())+"元");
        return view;
    }

    /**
     * Extends RecyclerView.ViewHolder only to cache the three views; it lives in the row's tag
     * rather than in a RecyclerView.
     */
    private class RuleHoder extends RecyclerView.ViewHolder {
        TextView rechagreTv, giveTxtTv;
        View rechagreRuleLy;

        public RuleHoder(View itemView) {
            super(itemView);
            rechagreTv = itemView.findViewById(R.id.rechagreTv);
            giveTxtTv = itemView.findViewById(R.id.giveTxtTv);
            rechagreRuleLy = itemView.findViewById(R.id.rechagreRuleLy);
        }
    }
}
