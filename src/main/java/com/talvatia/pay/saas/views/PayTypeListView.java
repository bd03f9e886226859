/*
 * Single-choice list of payment methods. loadPayType fills it from DataManager with only the
 * methods that support recharge, clears their check flags, and selects the first cash method.
 * Tapping an enabled row calls select, which updates the check flags and currentPayType together.
 * addOrDeletePayType lets callers put a method at the top or remove one by pay id.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.adapter.PayTypeAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.databinding.ViewPayTypeListBinding;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.model.PayTypeModel;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员充值、购卡的支付方式列表（单选），只列支持充值的支付方式，默认选现金
 */
public class PayTypeListView extends LinearLayout {

    private ViewPayTypeListBinding binding;
    private PayTypeAdapter adapter;
    private final List<PayTypeModel> payTypeModels = new ArrayList<>();
    private PayTypeModel currentPayType;

    public PayTypeListView(Context context) {
        this(context, null);
    }

    public PayTypeListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayTypeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        binding = ViewPayTypeListBinding.inflate(LayoutInflater.from(context), this, true);
        RecyclerViewUitl.setVertcal(binding.payTypeRw);
        adapter = new PayTypeAdapter();
        adapter.setDataList(payTypeModels);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerView.Adapter adapter) {
                // Ignores out-of-range positions and rows whose isEnable is false.
                if (position >= 0 && position < payTypeModels.size() && payTypeModels.get(position).isEnable) {
                    select(payTypeModels.get(position));
                }
            }
        });
        binding.payTypeRw.setAdapter(adapter);
        // Nested scrolling is off, so an enclosing scroll view drives scrolling.
        binding.payTypeRw.setNestedScrollingEnabled(false);
        loadPayType();
    }

    private void loadPayType() {
        payTypeModels.clear();
        currentPayType = null;
        for (PayTypeModel p : DataManager.getInstance().getPayTypeList()) {
            if (!p.isSupportRecharge()) {
                continue;
            }
            // Flags are reset so that only the select call below leaves a row checked.
            p.check = false;
            payTypeModels.add(p);
            // Only the first cash method is selected; if there is none, currentPayType stays null.
            if (currentPayType == null && p.isCashPay()) {
                select(p);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void select(PayTypeModel model) {
        for (PayTypeModel p : payTypeModels) {
            // Compares by identity: exactly the passed model is checked and every other row is
            // unchecked.
            p.check = p == model;
        }
        currentPayType = model;
        adapter.notifyDataSetChanged();
    }

    public PayTypeModel getCurrentPayType() {
        return currentPayType;
    }

    /**
     * 加入（放在首位）或移除一种支付方式，如会员余额支付；移除的是当前选中的则清空选择
     */
    public void addOrDeletePayType(PayTypeModel model, boolean add) {
        int index = -1;
        for (int i = 0; i < payTypeModels.size(); i++) {
            // Matches by pay id, so a different object with the same id counts as already present.
            if (payTypeModels.get(i).getPayId().equals(model.getPayId())) {
                index = i;
                break;
            }
        }
        // Adding an id that is already listed, or removing one that is missing, changes nothing
        // but still refreshes the list.
        if (add && index < 0) {
            model.check = false;
            // A new method goes first and unchecked, leaving the current choice unchanged.
            payTypeModels.add(0, model);
        } else if (!add && index >= 0) {
            PayTypeModel removed = payTypeModels.remove(index);
            // Removing the selected method clears the selection, so getCurrentPayType returns null
            // until another row is tapped.
            if (removed == currentPayType) {
                currentPayType = null;
            }
        }
        adapter.notifyDataSetChanged();
    }
}
