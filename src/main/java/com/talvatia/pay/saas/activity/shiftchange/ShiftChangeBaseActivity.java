/*
 * Base for the shift-handover screens: it inflates the shared layout, binds its views and click
 * listeners, and turns a CashierShiftStatisticsModel into the row list shown by
 * ShiftChangeAdapter. The radio group sets isShiftChange and then calls one of two abstract hooks,
 * through which the subclass supplies data. showCashierShiftInfo reads that flag to build either
 * the shift view or the per-channel view. The shift view has a separate layout for the oil app,
 * chosen by LMAppConfig.isOilApp, which also changes which controls are visible. Subclasses share
 * queryType and loginData with this class.
 */
package com.talvatia.pay.saas.activity.shiftchange;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.adapter.ShiftChangeAdapter;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.model.CashierShiftStatisticsModel;
import com.talvatia.pay.saas.model.OilAmtModel;
import com.talvatia.pay.saas.model.OilRechargeModel;
import com.talvatia.pay.saas.model.OilTopModel;
import com.talvatia.pay.saas.model.OilYPModel;
import com.talvatia.pay.saas.model.ShiftChangeStaticModel;
import com.talvatia.pay.saas.model.ShiftChangeTitleModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.datepicker.DateFormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 交班
 */
public abstract class ShiftChangeBaseActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    public static String QUERY_TYPE = "queryType";
    protected TextView shAmtTv;
    protected TextView buttonTv;
    protected TextView goodsListTv;
    protected View logoutBtn;
    protected View printLl;
    protected TextView queryShopOrLoaclTv;
    protected View queryShopOrLoaclTypeLl;

    private static final String SPACE = "   ";
    protected RecyclerView contentRv;
    protected EditText beginTimeEt, endTimeEt;
    protected TextView spaceTv, customTimeTv;

    protected RadioButton shiftChangeRb, channelRb;
    protected RadioGroup channelCheckRg;

    /**
     * Starts as a local query; subclasses overwrite it from permissions or user toggles and pass
     * it to their requests.
     */
    protected String queryType = DataConstants.ShiftChangeType.LOCAL_QUERY.param;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_shift_change);
    }

    /**
     * Formatted once from the current time when the activity object is constructed; nothing in
     * this file updates it.
     */
    protected String loginData = DateFormatUtils.long2Str(System.currentTimeMillis(), true);


    protected ShiftChangeAdapter shiftChangeAdapter;

    @Override
    protected void initViews() {
        shAmtTv = findViewById(R.id.shAmtTv);
        buttonTv = findViewById(R.id.buttonTv);
        goodsListTv = findViewById(R.id.goodsListShift);
        logoutBtn = findViewById(R.id.logoutShift);
        printLl = findViewById(R.id.printLl);
        queryShopOrLoaclTv = findViewById(R.id.queryShopOrLoaclTv);
        queryShopOrLoaclTypeLl = findViewById(R.id.queryShopOrLoaclTypeLl);
        contentRv = findViewById(R.id.contentRv);
        beginTimeEt = findViewById(R.id.beginTimeEt);
        endTimeEt = findViewById(R.id.endTimeEt);
        spaceTv = findViewById(R.id.spaceTv);
        customTimeTv = findViewById(R.id.customTimeTv);
        shiftChangeRb = findViewById(R.id.shiftChangeRb);
        channelRb = findViewById(R.id.channelRb);
        channelCheckRg = findViewById(R.id.channelCheckRg);

        goodsListTv.setOnClickListener(this);
        logoutBtn.setOnClickListener(this);
        buttonTv.setOnClickListener(this);
        printLl.setOnClickListener(this);
        queryShopOrLoaclTypeLl.setOnClickListener(this);
        beginTimeEt.setOnClickListener(this);
        endTimeEt.setOnClickListener(this);
        customTimeTv.setOnClickListener(this);

        contentRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts without data; rows arrive later through setData from the two builders
        // below.
        shiftChangeAdapter = new ShiftChangeAdapter(null, this);
        contentRv.setAdapter(shiftChangeAdapter);

        // The button is checked before the listener is attached, so no onCheckedChanged call fires
        // here, and isShiftChange is set by hand to match.
        shiftChangeRb.setChecked(true);
        isShiftChange = true;

        channelCheckRg.setOnCheckedChangeListener(this);

        // buttonTv is hidden by default and shown only in the oil app, which also hides the
        // goods-list entry, makes logout invisible while keeping its space, and shows the top
        // amount block.
        buttonTv.setVisibility(View.GONE);
        if (LMAppConfig.isOilApp()) {
            goodsListTv.setVisibility(View.GONE);
            logoutBtn.setVisibility(View.INVISIBLE);
            LinearLayout topAmtLl = findViewById(R.id.topAmtLl);
            topAmtLl.setVisibility(View.VISIBLE);
            buttonTv.setVisibility(View.VISIBLE);
        }
    }


    // true=交班 false=渠道
    protected boolean isShiftChange = true;

    private void titleInit() {
    }

    protected void showCashierShiftInfo(CashierShiftStatisticsModel info) {
        // onCheckedChanged keeps the flag in step with the radio group, so the same cached model
        // can be redrawn in either layout.
        if (isShiftChange) {
            handleShiftChange(info);
        } else {
            handleChannelStatic(info);
        }
    }

    /**
     * 渠道切换
     *
     * @param info
     */
    private void handleChannelStatic(CashierShiftStatisticsModel info) {
        // Rows follow a fixed order: the static header first, then for each figure a title row
        // holding the total, followed by that figure's per-channel rows.
        List sourceData = new ArrayList<>();

        sourceData.add(new ShiftChangeStaticModel(info));
        info.getChannelOriginlAmtList();
        sourceData.add(new ShiftChangeTitleModel("原单价格", StringHelp.formatSymbolMoneyFen(info.totalOrderDisAmt)));
        sourceData.addAll(info.getChannelOriginlAmtList());
        info.getChannelCountList();
        sourceData.add(new ShiftChangeTitleModel("净销售单数", info.totalCount + ""));
        sourceData.addAll(info.getChannelCountList());
        info.getChannelSaleAmtList();
        sourceData.add(new ShiftChangeTitleModel("净销售金额", StringHelp.formatSymbolMoneyFen(info.totalAmt)));
        sourceData.addAll(info.getChannelSaleAmtList());
        info.getChannelAvgList();
        long avgAmtLong = 0;
        try {
            // The result is assigned to a long without a cast, so both operands are integral and
            // the average is truncated, e.g. 1000 / 3 = 333; a zero count throws
            // ArithmeticException, which is caught and leaves the average at 0.
            avgAmtLong = info.totalAmt / info.totalCount;
        } catch (Exception e) {
            e.printStackTrace();
        }
        sourceData.add(new ShiftChangeTitleModel("单均价", StringHelp.formatSymbolMoneyFen(avgAmtLong)));
        sourceData.addAll(info.getChannelAvgList());
        info.getChannelDiscountList();
        // The discount shown is the original-order amount minus the net sales amount, e.g. 1200 -
        // 1000 = 200.
        sourceData.add(new ShiftChangeTitleModel("优惠金额", StringHelp.formatSymbolMoneyFen(info.totalOrderDisAmt - info.totalAmt)));
        sourceData.addAll(info.getChannelDiscountList());

        shiftChangeAdapter.setData(sourceData);
    }

    private void handleShiftChange(CashierShiftStatisticsModel info) {
        List sourceData = new ArrayList<>();
        // The oil layout also writes the net total into shAmtTv and builds fixed model rows;
        // parseOilData runs before the two OilYPModel rows (indexes 0 and 1) and the amount and
        // recharge rows are created.
        if (LMAppConfig.isOilApp()) {
            shAmtTv.setText(StringHelp.formatSymbolMoneyFen(info.totalAmt));
            sourceData.add(new OilTopModel(info));
            info.parseOilData();
            sourceData.add(new OilYPModel(info,0));
            sourceData.add(new OilYPModel(info,1));
            sourceData.add(new OilAmtModel(info));
            sourceData.add(new OilRechargeModel(info));

            shiftChangeAdapter.setData(sourceData);

        } else {
            sourceData.add(new ShiftChangeStaticModel(info));
            info.getCountList();
            sourceData.add(new ShiftChangeTitleModel("净销售单数", info.totalCount + ""));
            sourceData.addAll(info.getCountList());
            info.getAmtList();
            sourceData.add(new ShiftChangeTitleModel("净销售金额", StringHelp.formatSymbolMoneyFen(info.totalAmt)));
            sourceData.addAll(info.getAmtList());
            info.getRateList();
            sourceData.add(new ShiftChangeTitleModel("销售金额占比", info.totalRate + "%"));
            sourceData.addAll(info.getRateList());
            info.getDiscountList();
            sourceData.add(new ShiftChangeTitleModel("优惠金额", StringHelp.formatSymbolMoneyFen(info.discountAmt)));
            sourceData.addAll(info.getDiscountList());
            // The recharge section, title included, is added only when the recharge list is
            // non-empty.
            if (info.getRechargeList().size() > 0) {
                info.getRechargeList();
                sourceData.add(new ShiftChangeTitleModel("充值金额", StringHelp.formatSymbolMoneyFen(info.rechargeTotalAmt)));
                sourceData.addAll(info.getRechargeList());
            }
            shiftChangeAdapter.setData(sourceData);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        if (checkedId == R.id.shiftChangeRb) {
            // The flag is set before the hook runs so that any showCashierShiftInfo call inside
            // the hook picks the matching layout; ids other than the two buttons are ignored.
            isShiftChange = true;
            onCheckedShiftChangeRb();
        } else if (checkedId == R.id.channelRb) {
            isShiftChange = false;
            onCheckedChannelRb();
        }
    }

    /**
     * Both hooks run after isShiftChange has been updated; implementations supply the statistics
     * to display.
     */
    protected abstract void onCheckedChannelRb();

    protected abstract void onCheckedShiftChangeRb();
}
