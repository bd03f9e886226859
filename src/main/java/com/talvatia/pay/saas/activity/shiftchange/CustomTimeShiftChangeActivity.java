/*
 * Shows shift statistics for a custom time window, built on ShiftChangeBaseActivity's shared views
 * and fields. initViews takes the query type and start time from the intent, sets the end time to
 * now, and hides the base's custom-time and logout controls before running a first query. initData
 * fetches statistics for queryType and the two time fields and caches the result in
 * statisticsModel. Radio-button changes redraw from that cache, while picking a new time or
 * toggling shop/local query clears it and queries again. Print and goods-list actions reuse the
 * same window and type.
 */
package com.talvatia.pay.saas.activity.shiftchange;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.SalesGoodsListActivity;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.model.CashierShiftStatisticsModel;
import com.talvatia.pay.saas.views.datepicker.DateFormatUtils;

import java.util.Calendar;
import java.util.Locale;

/**
 * 自定义时间段的交班统计：选择开始、结束时间后查询，可打印、查看商品销售统计
 */
public class CustomTimeShiftChangeActivity extends ShiftChangeBaseActivity {

    /**
     * Intent extra key for the start time placed in beginTimeEt.
     */
    private static final String INTENT_LOGIN_DATA = "loginData";

    /**
     * Cache of the last successful result; null means the next tab switch must query again.
     */
    private CashierShiftStatisticsModel statisticsModel;

    /**
     * If either extra is null or empty, initViews keeps the base class's loginData or queryType
     * instead.
     */
    public static void toThere(Activity activity, String loginData, String queryType) {
        Intent intent = new Intent(activity, CustomTimeShiftChangeActivity.class);
        intent.putExtra(INTENT_LOGIN_DATA, loginData);
        intent.putExtra(QUERY_TYPE, queryType);
        activity.startActivity(intent);
    }

    @Override
    protected void initViews() {
        // Base setup runs first so the inherited views and default queryType and loginData exist
        // before they are overridden.
        super.initViews();
        String type = getIntent().getStringExtra(QUERY_TYPE);
        if (!TextUtils.isEmpty(type)) {
            queryType = type;
        }
        String startTime = getIntent().getStringExtra(INTENT_LOGIN_DATA);
        // 默认从本班登录时间统计到当前
        beginTimeEt.setText(TextUtils.isEmpty(startTime) ? loginData : startTime);
        endTimeEt.setText(DateFormatUtils.long2Str(System.currentTimeMillis(), true));
        // Not focusable, so the fields can't be typed into; times change only through the pickers
        // opened from onClick.
        beginTimeEt.setFocusable(false);
        endTimeEt.setFocusable(false);
        beginTimeEt.setVisibility(View.VISIBLE);
        endTimeEt.setVisibility(View.VISIBLE);
        spaceTv.setVisibility(View.VISIBLE);
        customTimeTv.setVisibility(View.GONE);
        logoutBtn.setVisibility(View.GONE);
        // The label shows the local name only when queryType equals the local param, and the shop
        // name for any other value.
        queryShopOrLoaclTv.setText(TextUtils.equals(DataConstants.ShiftChangeType.LOCAL_QUERY.param, queryType)
                ? DataConstants.ShiftChangeType.LOCAL_QUERY.name : DataConstants.ShiftChangeType.SHOP_QUERY.name);
        initData();
    }

    private void initData() {
        DataManager.getInstance().cashierShiftInfo(queryType, beginTimeEt.getText().toString(), endTimeEt.getText().toString(),
                new OnDataListener<CashierShiftStatisticsModel>() {
                    @Override
                    public void callBack(HttpStatus<CashierShiftStatisticsModel> status) {
                        // The title is set only once a successful result arrives.
                        if (status.success) {
                            statisticsModel = status.obj;
                            showCashierShiftInfo(statisticsModel);
                            setTitle("自定义时间交班");
                        } else {
                            ActivityManager.getInstance().handleHttpError(status);
                        }
                    }
                });
    }

    @Override
    protected void onCheckedShiftChangeRb() {
        // Switching tabs reuses the cached statistics and queries only if nothing has been loaded
        // yet.
        showOrLoad();
    }

    @Override
    protected void onCheckedChannelRb() {
        showOrLoad();
    }

    private void showOrLoad() {
        if (statisticsModel != null) {
            showCashierShiftInfo(statisticsModel);
        } else {
            initData();
        }
    }

    /**
     * 先选日期再选时间，选好后重新查询
     */
    private void pickTime(final EditText timeEt) {
        // Both dialogs open on the current date and time, not on the field's existing value.
        final Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, final int year, final int month, final int dayOfMonth) {
                new TimePickerDialog(CustomTimeShiftChangeActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Seconds are fixed at 00 and the month is converted from zero-based; e.g.
                        // month index 11, day 3, 9:05 gives yyyy-12-03 09:05:00.
                        timeEt.setText(String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d:00", year, month + 1, dayOfMonth, hourOfDay, minute));
                        // The cache is cleared before querying, so a failed reload leaves nothing
                        // stale for tab switches to redraw.
                        statisticsModel = null;
                        initData();
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own ids first; the branches below cover this screen's ids.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.beginTimeEt) {
            pickTime(beginTimeEt);
        } else if (id == R.id.endTimeEt) {
            pickTime(endTimeEt);
        } else if (id == R.id.goodsListShift) {
            // The goods list uses the same window and query type as the statistics on screen.
            SalesGoodsListActivity.toThere(this, beginTimeEt.getText().toString(), endTimeEt.getText().toString(), queryType);
        } else if (id == R.id.printLl) {
            // Printing passes the window to the data layer, and nothing here waits for a result.
            DataManager.getInstance().printCouldCashierShiftInfo(queryType, beginTimeEt.getText().toString(), endTimeEt.getText().toString());
        } else if (id == R.id.queryShopOrLoaclTypeLl) {
            // 切换门店/本机统计后重新查询
            if (DataConstants.ShiftChangeType.LOCAL_QUERY.name.equals(queryShopOrLoaclTv.getText().toString())) {
                queryShopOrLoaclTv.setText(DataConstants.ShiftChangeType.SHOP_QUERY.name);
                queryType = DataConstants.ShiftChangeType.SHOP_QUERY.param;
            } else {
                queryShopOrLoaclTv.setText(DataConstants.ShiftChangeType.LOCAL_QUERY.name);
                queryType = DataConstants.ShiftChangeType.LOCAL_QUERY.param;
            }
            // Drop the previous type's cached statistics before querying the new one.
            statisticsModel = null;
            initData();
        }
    }
}
