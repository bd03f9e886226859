/*
 * Lists the discounts DataManager returns for the stored amount as single-select tags, and on
 * submit hands the checked discount, or null, to an OnSelectDiscount listener. setAmt and
 * setDiscountItemModel should be called before show, because the show listener reloads the list
 * from amt and marks as checked the item whose disId matches the preselected model. Tag taps go
 * through tagClick, which calls checkModel to compare the cart's discountable amount with the
 * discount's minimum before allowing the check. Discounts with isOpenDialog first ask for a
 * deduction amount. Both paths write the discount's excluded goods ids into the shared
 * ShopCartManager before reading its amounts.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talvatia.pay.dialog.NumInputDialog;
import com.talvatia.pay.dialog.models.DiscountItemModel;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.NoDataView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectDiscontDialog extends Dialog implements View.OnClickListener {

    /**
     * The tap handlers and checkModel cast this to Activity when opening child dialogs, so the
     * dialog must be built with an Activity context.
     */
    private Context mContext;

    private OnSelectDiscount onSelectDiscount;

    /**
     * Serves as the preselection input to setList and is overwritten on submit with the checked
     * item, or null.
     */
    private DiscountItemModel discountItemModel;
    /**
     * Holds the same item objects as the list bound to the tags, so the check flags set by tag
     * taps are visible here when submit scans for the checked item.
     */
    private List<DiscountItemModel> mDisList = new ArrayList<>();
    private long amt = 0;

    TagFlowLayout tagFlowLayout;
    ScrollView cashierSv;

    private NoDataView noDataView;
    private TextView titleTv;
    ShopCartManager shopCartManager;

    public SelectDiscontDialog(Context ctx, int themeId) {
        super(ctx, themeId);
        this.mContext = ctx;
    }

    public SelectDiscontDialog(Context context) {
        this(context, R.style.fullDialog);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_discount);
        initView();
        shopCartManager = ShopCartManager.getInstance();
        // Runs on every show, so any change to amt or to the preselected model made between shows
        // is applied before the tags are drawn.
        setOnShowListener(dialog -> updateDiscountModel(amt));
    }

    public void setAmt(long amt) {
        this.amt = amt;
    }

    private void updateDiscountModel(long amt) {

        List<DiscountItemModel> list = DataManager.getInstance().getDiscountList(BigDecimal.valueOf(amt));
        mDisList.clear();
        mDisList.addAll(list);
        // An empty result shows the no-data view but still rebinds the adapter, which clears any
        // earlier tags.
        noDataView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        setList(list);
    }

    public void setDiscountItemModel(DiscountItemModel discountItemModel) {
        this.discountItemModel = discountItemModel;
    }

    /**
     * Resets every item's check flag from discountItemModel, so at most the item with the matching
     * disId starts checked. Both the adapter and the tap handler capture this same list instance.
     */
    public void setList(final List<DiscountItemModel> list) {
        if (list == null) {
            return;
        }
        for (DiscountItemModel display : list) {
            if (this.discountItemModel != null && this.discountItemModel.getDisId() == display.getDisId()) {
                display.check = true;
            } else {
                display.check = false;
            }
        }
        final LayoutInflater mInflater = LayoutInflater.from(getContext());

        tagFlowLayout.setAdapter(new TagAdapter<DiscountItemModel>(list) {

            @Override
            public View getView(FlowLayout parent, int position, DiscountItemModel s) {
                CheckedTextView tv = (CheckedTextView) mInflater.inflate(R.layout.item_text_tag, tagFlowLayout, false);
                tv.setText(s.getDisName());
                tv.setChecked(s.check);
                return tv;
            }
        });
        tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
            // Taps that ProgressClick treats as fast repeats are ignored entirely and change no
            // flags.
            if (ClickUtils.isFastDoubleClick()) {
                return false;
            }
            final DiscountItemModel s = list.get(position);
            // Only an unchecked discount opens the amount prompt. Tapping one that is already
            // checked falls through to tagClick, which simply unchecks it.
            if (s.isOpenDialog() && !s.check) {//若是开启了根据输入金额确定折扣金额，则这里弹出输入金额对话框
                List<Long> unDisList = new ArrayList<>();
                if (s.isUnDisKey()) {
                    unDisList.addAll(s.getUnDiscountGoodsIdList());
                }
                // The exclusions must be set before getCanDiscountAmt is read, so the prompt's
                // limit already leaves out the excluded goods.
                shopCartManager.setNoDiscountList(unDisList);
                // The discountable amount is passed through AmtHelps with a divisor of 100, and
                // the result is used as a double for the input dialog.
                double amt = AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(shopCartManager.getCanDiscountAmt()), BigDecimal.valueOf(100)).doubleValue();
                DialogUtils.showInputNumDialog((Activity) mContext, 0, amt, null, "请输入扣减金额", true, new NumInputDialog.InputNumListener() {


                    @Override
                    public void inputCallBack(String textInput) {
                        if (!TextUtils.isEmpty(textInput)) {
                            // A zero entry unchecks the item and resets its disAmt to 0. A
                            // non-zero entry stores the amount and still has to pass checkModel
                            // inside tagClick. An empty entry unchecks the item but leaves disAmt
                            // unchanged.
                            BigDecimal bigDecimal = AmtHelps.strToAmt(textInput);
                            if (bigDecimal.compareTo(BigDecimal.ZERO) == 0) {
                                s.check = false;
                                s.setDisAmt(0);
                                SelectDiscontDialog.this.tagFlowLayout.getAdapter().notifyDataChanged();
                            } else {
                                // longValue drops any fractional part of the parsed BigDecimal.
                                s.setDisAmt(bigDecimal.longValue());
                                tagClick(s, list);
                            }
                        } else {
                            s.check = false;
                            SelectDiscontDialog.this.tagFlowLayout.getAdapter().notifyDataChanged();
                        }
                    }
                });
            } else {
                tagClick(s, list);
            }

            return false;
        });
    }

    /**
     * 点击选择或者返选
     */
    private void tagClick(DiscountItemModel s, List<DiscountItemModel> list) {
        // An item that passes checkModel is toggled, and checking it first clears every other
        // item, so only one discount can be checked. An item that fails is forced unchecked. The
        // adapter is then redrawn either way.
        if (checkModel(s)) {
            if (s.check) {
                s.check = false;
            } else {
                for (DiscountItemModel child : list) {
                    child.check = false;
                }
                s.check = true;
            }
        } else {
            s.check = false;
        }
        tagFlowLayout.getAdapter().notifyDataChanged();
    }

    /**
     * 计算是否满足条件
     */
    private boolean checkModel(DiscountItemModel model) {
        // Returns false only when the discount has isUnDisKey set, its excluded list is non-empty,
        // and the cart's discountable amount is below useInitAmt. For example, 800 against a
        // minimum of 1000 fails and shows the alert. As a side effect, the cart's no-discount list
        // is left holding this model's exclusions, or an empty list.
        boolean check = true;
        List<Long> unDisList = new ArrayList<>();
        if (model.isUnDisKey()) {
            unDisList.addAll(model.getUnDiscountGoodsIdList());
            shopCartManager.setNoDiscountList(unDisList);
            if (!unDisList.isEmpty()) {//是否包含商品可以参与验证
                long canDisAmt = shopCartManager.getCanDiscountAmt();
                if (canDisAmt < model.getUseInitAmt()) {
                    check = false;
                }
            }
        } else {
            ShopCartManager.getInstance().setNoDiscountList(unDisList);
        }

        // The alert text combines the discount name, its minimum, the cart's non-discountable
        // amount and its discountable amount, each formatted by StringHelp from fen.
        if (!check) {
            StringBuilder msg = new StringBuilder();
            msg.append("【");
            msg.append(model.getDisName());
            msg.append("】最低启用金额为");
            msg.append(StringHelp.formatSymbolMoneyFen(model.getUseInitAmt()));
            msg.append("，");
            msg.append("【");
            msg.append(model.getDisName());
            msg.append("】有");
            msg.append(StringHelp.formatSymbolMoneyFen(shopCartManager.getNoCanDiscountAmt()));
            msg.append("不可参与优惠，可参与优惠的金额是");
            msg.append(StringHelp.formatSymbolMoneyFen(shopCartManager.getCanDiscountAmt()));
            DialogUtils.showAlert((Activity) mContext, msg.toString(), null);
        }
        return check;
    }


    private void initView() {
        tagFlowLayout = findViewById(R.id.tagFlowLayout);
        cashierSv = findViewById(R.id.cashierSv);
        LinearLayoutManager goodsListLayoutManager = new LinearLayoutManager(getContext());
        goodsListLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        titleTv = findViewById(R.id.titleTv);
        noDataView = findViewById(R.id.noDataView);
        noDataView.setNoDataTv("暂无折扣键位");
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // Submit takes the checked item from mDisList. tagClick keeps at most one item checked.
        // When none is checked, the listener receives null, which clears the earlier choice.
        // Cancel dismisses without calling the listener and leaves discountItemModel unchanged.
        if (i == R.id.submit) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            boolean hasCheted = false;
            for (DiscountItemModel child : mDisList) {
                if (child.check) {
                    hasCheted = true;
                    discountItemModel = child;
                }
            }
            if (!hasCheted) {
                discountItemModel = null;
            }
            if (onSelectDiscount != null) {
                onSelectDiscount.selectDisCount(discountItemModel);
            }
            dismiss();
        } else if (i == R.id.cancel) {
            dismiss();
        }
    }


    public void setOnSelectDiscount(OnSelectDiscount onSelectDiscount) {
        this.onSelectDiscount = onSelectDiscount;
    }

    public interface OnSelectDiscount {
        void selectDisCount(DiscountItemModel discountItemModel);
    }
}
