/*
 * Shift-handover screen that loads cashier shift statistics for the current query type. From it
 * the cashier can switch between shop and local queries, open the custom-time and goods-list
 * screens, or log out. initData requests the statistics, caches a successful result in
 * mCashierShiftStatisticsModel and passes it to the inherited showCashierShiftInfo, which draws it
 * in the layout chosen by the radio group. The radio hooks redraw from that cache and fetch only
 * when it is empty. Switching the query type clears the cache and fetches again, and every request
 * uses the shared queryType field.
 */
package com.talvatia.pay.saas.activity.shiftchange;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.dialog.utils.Tools;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.SalesGoodsListActivity;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.CashierShiftStatisticsModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;

/**
 * 交班
 */
@Route(path = "/shift/change", extras = 1)
public class ShiftChangeActivity extends ShiftChangeBaseActivity {

    /**
     * Permission "501119" decides whether the query-type toggle is shown and whether its label and
     * query type start as shop query or local query.
     */
    @Override
    protected void initViews() {
        super.initViews();
        setTitle("交接班");

        AppPermissionHelps.viewCheckPermission(queryShopOrLoaclTypeLl, "501119");

        // When the permission is missing, only the label changes; queryType keeps the base default
        // of LOCAL_QUERY.param.
        if (AppPermissionHelps.actionCheckPermission("501119")) {
            queryShopOrLoaclTv.setText(DataConstants.ShiftChangeType.SHOP_QUERY.name);
            queryType = DataConstants.ShiftChangeType.SHOP_QUERY.param;
        } else {
            queryShopOrLoaclTv.setText(DataConstants.ShiftChangeType.LOCAL_QUERY.name);
        }
        // super.initViews runs first so the views, the adapter and the isShiftChange flag exist
        // before the first result is drawn.
        initData();
    }

    @Override
    protected void onCheckedShiftChangeRb() {
        // Switching tabs redraws the cached result without a new request; a request is made only
        // when nothing has loaded yet or a query-type switch has cleared the cache.
        if (mCashierShiftStatisticsModel != null) {
            showCashierShiftInfo(mCashierShiftStatisticsModel);
        } else {
            initData();
        }
    }

    @Override
    protected void onCheckedChannelRb() {
        if (mCashierShiftStatisticsModel != null) {
            showCashierShiftInfo(mCashierShiftStatisticsModel);
        } else {
            initData();
        }
    }

    private void logout() {
        DataManager.getInstance().logout(queryType, "1", new OnDataListener<CashierShiftStatisticsModel>() {
            @Override
            public void callBack(HttpStatus<CashierShiftStatisticsModel> obj) {

                // A failed logout request is reported but does not stop the local logout below.
                if (!obj.success) {
                    ActivityManager.getInstance().handleHttpError(obj);
                }

                LoginCtrl.getInstance().setLogin(false);

                // The login flag is cleared, then this screen closes and the login activity
                // starts, whatever the server replied.
                finish();
                startActivity(AppGlobals.INSTANCE.getLoginAct());
            }
        });
    }

    /**
     * The last successful result. It stays null until the first success and is cleared when the
     * query type is switched; a failed fetch keeps the previous value.
     */
    CashierShiftStatisticsModel mCashierShiftStatisticsModel;

    protected void initData() {

        DataManager.getInstance().cashierShiftInfo(queryType, new OnDataListener<CashierShiftStatisticsModel>() {
            @Override
            public void callBack(HttpStatus<CashierShiftStatisticsModel> obj) {
                if (obj.success) {
                    mCashierShiftStatisticsModel = obj.obj;
                    showCashierShiftInfo(mCashierShiftStatisticsModel);
                } else {
                    ActivityManager.getInstance().handleHttpError(obj);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.customTimeTv) {

            String loginData = null;
            // Stays null when no statistics have loaded or they have no login time; this local
            // variable shadows the inherited loginData field.
            if (mCashierShiftStatisticsModel != null && mCashierShiftStatisticsModel.loginTimeStr != null) {
                loginData = mCashierShiftStatisticsModel.loginTimeStr;
            }
            CustomTimeShiftChangeActivity.toThere(this, loginData, queryType);
        } else if (v.getId() == R.id.goodsListShift) {

            SalesGoodsListActivity.toThere(this, null, null, queryType);
        } else if (v.getId() == R.id.logoutShift) {
            // Clicks are dropped whenever Tools.isFastClick(500) returns false.
            if (!Tools.isFastClick(500)) {
                return;
            }

            logout();
        } else if (v.getId() == R.id.queryShopOrLoaclTypeLl) {
            if (!Tools.isFastClick(500)) {
                return;
            }

            // The current mode is read from the label text, so the label and queryType must always
            // be changed together; for example, a label equal to LOCAL_QUERY.name switches both to
            // SHOP_QUERY.
            if (DataConstants.ShiftChangeType.LOCAL_QUERY.name.equals(queryShopOrLoaclTv.getText().toString())) {
                queryShopOrLoaclTv.setText(DataConstants.ShiftChangeType.SHOP_QUERY.name);
                queryType = DataConstants.ShiftChangeType.SHOP_QUERY.param;
            } else {
                queryShopOrLoaclTv.setText(DataConstants.ShiftChangeType.LOCAL_QUERY.name);
                queryType = DataConstants.ShiftChangeType.LOCAL_QUERY.param;
            }
            // Because the cache is cleared before fetching, a tab switch during the request
            // fetches again instead of showing the previous type's statistics.
            mCashierShiftStatisticsModel = null;
            initData();
        }
    }
}
