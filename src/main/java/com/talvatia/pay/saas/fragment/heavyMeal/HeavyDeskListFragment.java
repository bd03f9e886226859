/*
 * Handles taps on tables in the heavy-meal table list, opening empty tables and moving occupied
 * ones on to OrderCartActivity. A tap can first ask the user to pick a cashier. It can then offer
 * a chooser listing the main table and its child tables. For an empty table it checks the
 * open-table permission, asks for the guest count and opens the table on the server. Both a newly
 * opened table and an occupied one then go through selectDeskInfo, which re-reads the table state
 * and starts the cart screen. The selected cashier lives in ShopCartManager, and loadDeskTime
 * throttles repeated state fetches.
 */
package com.talvatia.pay.saas.fragment.heavyMeal;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.MyNumberDialog;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.activity.OrderCartActivity;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.SelectCashierListDialog;
import com.talvatia.pay.saas.dialog.SelectDeskChildListDialog;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.BooleanMessage;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 重餐饮餐桌列表
 */
public class HeavyDeskListFragment extends BaseDeskListFragment {
    /**
     * Created once in initView and reused for every guest-count prompt, so initView must run
     * before an empty table is tapped.
     */
    private MyNumberDialog keyBoardDialog;

    @Override
    protected void initView() {
        super.initView();
        keyBoardDialog = new MyNumberDialog(requireActivity());
    }

    /**
     * Time of the last successful table-state fetch in selectDeskInfo; it starts at zero, so the
     * first fetch is never throttled.
     */
    private long loadDeskTime;

    @Override
    protected void onClickModel(final DeskInfoModel model) {
        // Rapid repeat taps are ignored, and any cashier picked on an earlier tap is cleared
        // before this one starts.
        if (ClickUtils.isFastDoubleClick()) return;
        ShopCartManager.getInstance().selectCashierModel = null;

        //点餐手动选择收银员
        if (SSAppConfig.getShopConfig().isChooseCashier()) {
            // When the shop requires a cashier choice, the cashier list is fetched and shown. The
            // chosen cashier is stored and its user model is passed on for the permission check. A
            // failed fetch only shows a toast, and the tap goes no further.
            DataManager.getInstance().shopCashierList(true, new OnDataListener<List<CashierInfoModel>>() {
                @Override
                public void callBack(HttpStatus<List<CashierInfoModel>> data) {
                    if (data.success) {
                        DialogUtils.selectCashierDialog(getMainActivity(), data.obj, false, new SelectCashierListDialog.OnSelectCahierListener() {
                            @Override
                            public void onSelectCashier(CashierInfoModel model1) {
                                ShopCartManager.getInstance().selectCashierModel = model1;
                                hasChildTableList(model1.getUserModel(), model);
                            }
                        });
                    } else toast(data.msg);
                }
            });
        } else hasChildTableList(null, model);
    }

    private void selectDesk(DeskInfoModel model) {
        selectDesk(null, model);
    }

    private void selectDesk(UserModel model, DeskInfoModel deskInfoModel) {
        if (deskInfoModel.getTableState().equals("00")) {//空台
            // The check uses the chosen cashier's user model, or null when no cashier was chosen.
            if (!AppPermissionHelps.actionCheckPermission("501131", model)) {
                toast("当前帐号无开台权限!");
                return;
            }
            // Only tables with a positive id clear their locally cached dishes, keyed by both
            // table id and term id, so a newly opened table starts empty.
            if (deskInfoModel.getTableId() > 0) {
                XLog.d("开台先清除本地菜缓存");
                SharedPreferencesUtil.remove(deskInfoModel.getTableId() + "");
                SharedPreferencesUtil.remove(deskInfoModel.getTermId());
            }
            // Prompts for a whole guest count from 1 to 999, prefilled with 1.
            keyBoardDialog.changeSceneType(SceneType.DESK_GUEST_INPUT)
                    .creat(KeyBoardDialogType.POP)
                    .setFirstTitleLeftName("请输入用餐人数")
                    .setIsDecimalInput(false)
                    .setNoShowPoint(true)
                    .setEtSecondTitleLeftResult("1")
                    .setEtFirstSelected(true)
                    .setMaxNumber("999").setConfirmClickListener(new MyNumberDialog.OnKeyBoardClickListener() {
                @Override
                public void onClick(MyNumberDialog dialog) {
                    dialog.dismissWithAnimation();
                    String person = dialog.getSecondTitleLeftBottomNum();
                    // An empty entry or "0" is rejected after the dialog has closed, so the user
                    // must tap the table again.
                    if (StringHelp.isEmpty(person) || "0".equals(person)) {
                        AppInfoUtils.toast("请输入用餐人数");
                        return;
                    }
                    // appSn is refreshed from the logged-in user before the open request.
                    LMAppConfig.appSn = LoginCtrl.getInstance().getUserModel().getAppSn();
                    deskInfoModel.setCurSeatNum(Long.parseLong(person));
                    deskInfoModel.setOpenTm(DateFormatCacher.getYYYY_MM_dd_HHmmss().format(new Date()));
                    DataManager.getInstance().saasOpenDesk(false, deskInfoModel, new OnDataListener() {
                        @Override
                        public void callBack(HttpStatus data) {
                            if (data.success) {
                                // The flag travels through selectDeskInfo to the cart screen, so
                                // it can tell that this visit opened the table.
                                deskInfoModel.isFirstOpenDesk = true;//本次是开台操作
                                EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));//刷新餐桌
                                selectDeskInfo(deskInfoModel);
                            } else {
                                // For code "600002" the table state is fetched again and the local
                                // record re-read. The list is then refreshed and the user is asked
                                // to retry. Any other failure goes to the shared HTTP error
                                // handler.
                                if ("600002".equals(data.code)) {
                                    DataManager.getInstance().saasDeskState(deskInfoModel.getTermId(), new OnDataListener() {
                                        @Override
                                        public void callBack(HttpStatus data) {
                                            SqliteProductManager.getInstance().findDeskInfo(deskInfoModel.getTermId());
                                            EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));//刷新餐桌
                                            toast("桌台状态重新刷新，请重试");
                                        }
                                    });
                                } else ActivityManager.getInstance().handleHttpError(data);
                            }
                        }
                    });
                }
            }).showWithDialog();
        } else {
            selectDeskInfo(deskInfoModel);
            // DESK_SELECT carries the selected occupied desk to subscribers.
            EventBus.getDefault().post(new ModelMessage<DeskInfoModel>(MessageType.DESK_SELECT, deskInfoModel));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Auto-refresh runs only when the fragment is visible, a user is logged in, appSn and
        // mchntCd are non-empty, and the refresh layout exists.
        if (!isFragmentHide && LoginCtrl.getInstance().isLogin() && !TextUtils.isEmpty(LMAppConfig.appSn) && !TextUtils.isEmpty(LMAppConfig.mchntCd) && smartRefreshLayout != null) {
            smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Clears the cart, then fetches the table's current state from the server before opening the
     * cart screen. If the server now reports the table as empty ("00"), it only dismisses the
     * dialog.
     */
    private void selectDeskInfo(final DeskInfoModel selectDeskModel) {
        LMAppConfig.appSn = LoginCtrl.getInstance().getUserModel().getAppSn();
        ShopCartManager.getInstance().clearProducts();
        // Example: if the last successful fetch was at 10000 ms and now is 11500 ms, the gap of
        // 1500 is below 2000, so no request is made. The cart has already been cleared by then.
        boolean tooCloseRefresh = System.currentTimeMillis() - loadDeskTime < 2000;
        if (tooCloseRefresh) {
            XLog.i(TAG, "距离上次刷新桌台时间太近，终止网络请求");
            return;
        }

        DataManager.getInstance().saasDeskState(selectDeskModel.getTermId(), new OnDataListener<DeskInfoModel>() {
            @Override
            public void callBack(HttpStatus<DeskInfoModel> deskInfoModelHttpStatus) {
                // Both a success flag and a DeskInfoModel payload are required; anything else
                // shows the message and dismisses the dialog.
                if (deskInfoModelHttpStatus.success && deskInfoModelHttpStatus.obj instanceof DeskInfoModel) {
                    loadDeskTime = System.currentTimeMillis();
                    DeskInfoModel deskInfoModel = deskInfoModelHttpStatus.obj;
                    if ("00".equals(deskInfoModel.getTableState())) {
                        ActivityManager.getInstance().dismissDialog();
                        return;
                    }
                    // The callback can arrive after the fragment is detached, so the activity is
                    // only started while it is still added.
                    if (isAdded()) {
                        deskInfoModel.isFirstOpenDesk = selectDeskModel.isFirstOpenDesk;//确定是否是本次开台操作
                        startActivity(OrderCartActivity.class, deskInfoModel);
                    }
                } else {
                    toast(deskInfoModelHttpStatus.msg);
                    ActivityManager.getInstance().dismissDialog();
                }
            }
        });
    }

    /**
     * Reads this table's local child tables in states "01", "02" and "04". If any exist, the main
     * table record is put first, display defaults are filled in, and a chooser is shown. Otherwise
     * selectDesk runs directly. It returns true only when the chooser was shown.
     */
    private boolean hasChildTableList(UserModel model, DeskInfoModel deskModel) {
        List<DeskInfoModel> childDeskInfoList = SqliteProductManager.getInstance().findDeskChildList(deskModel.getTermId(), "01", "02", "04");

        if (childDeskInfoList != null && childDeskInfoList.size() >= 1) {
            //添加主桌台
            DeskInfoModel mainDeskModel = SqliteProductManager.getInstance().findDeskInfo(deskModel.getTermId());
            if (mainDeskModel != null) childDeskInfoList.add(0, mainDeskModel);

            for (DeskInfoModel childDeskModel : childDeskInfoList) {//未设置人数的桌台按母台人数设置
                // A table with a seat count below 1 takes the parent's seat count as its current
                // count; for example, with parent seatNum 6 and child 0, the child's curSeatNum
                // becomes 6.
                if (childDeskModel.getSeatNum() < 1) {
                    childDeskModel.setCurSeatNum(deskModel.getSeatNum());
                }
                // Parses openTm with the shared dateFormat and calendar into a display string. If
                // parsing fails, openTimeStr is left unset for that row.
                try {
                    calendar.setTime(dateFormat.parse(childDeskModel.getOpenTm()));
                    childDeskModel.setOpenTimeStr(StringHelp.formatDate(calendar.getTimeInMillis()));
                } catch (Exception e) {
                }
            }
            DialogUtils.showDeskChildDialog(getActivity(), childDeskInfoList, new SelectDeskChildListDialog.OnSelectDeskListener() {
                @Override
                public void onSelectDesk(DeskInfoModel model1) {
                    // The picked row, main or child, goes to selectDesk with the same user model
                    // used for the permission check.
                    selectDesk(model, model1);
                }
            });

            return true;
        } else {
            selectDesk(model, deskModel);
            return false;
        }
    }
}
