/*
 * Static helpers that build, configure and show the cashier app's dialogs, popup windows and
 * confirmation boxes, returning the dialog when callers need to close it themselves. Most methods
 * follow one pattern: build the dialog, attach the caller's listener, call show(), and catch and
 * print any exception so a failed dialog never reaches the caller. Two methods tie a progress
 * dialog to a shared singleton: they register a listener, start the work, and remove the listener
 * in its end callback. The device-unbind path runs from the confirmation dialogs into
 * doUnbindDevice and removeDeviceInfo, then posts an EventBus message. The keyboard-dialog helpers
 * keep the current unit and price in view tags that the unit popup later reads.
 */
package com.talvatia.pay.saas.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.balance.WeightManager;
import com.talvatia.pay.device.ble.BleManager;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.ticket.AbstractTicketAction;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.device.utils.DeviceSharePrefUtil;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.dialog.NumInputDialog;
import com.talvatia.pay.dialog.PermissionDialog;
import com.talvatia.pay.dialog.ProgressDialog;
import com.talvatia.pay.dialog.SuccessCountDownDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.models.DiscountItemModel;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.activity.DeviceConfigDialog;
import com.talvatia.pay.saas.adapter.BatchPopupWindowAdapter;
import com.talvatia.pay.saas.adapter.OrderActionsAdapter;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.item.BaseItem;
import com.talvatia.pay.saas.config.item.TitleItem;
import com.talvatia.pay.saas.config.model.DeviceConfig;
import com.talvatia.pay.saas.constants.AppConst.ShopCartScenes;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.dialog.stock.CheckHintDilog;
import com.talvatia.pay.saas.dialog.vip.VipNoChargeRuleHintDialog;
import com.talvatia.pay.saas.dialog.vip.VipSmsCodeDialog;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.listener.OnNetPrintStatusListener;
import com.talvatia.pay.saas.listener.OnProductDiscountListener;
import com.talvatia.pay.saas.listener.OnSyncProductListener;
import com.talvatia.pay.saas.listener.PopBatchSelectListener;
import com.talvatia.pay.saas.listener.VipVerifyListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.NetPrintStatusManager;
import com.talvatia.pay.saas.manager.ProductSyncManager;
import com.talvatia.pay.saas.message.BooleanMessage;
import com.talvatia.pay.saas.model.BindTermIndoModel;
import com.talvatia.pay.saas.model.BusiTypeModel;
import com.talvatia.pay.saas.model.CartActionModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.CloudPrinterInfoModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.GoodsBatchModel;
import com.talvatia.pay.saas.model.ManualDisModel;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.TableInfoModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.model.vip.CustomerModel;
import com.talvatia.pay.saas.params.KeepWineParams;
import com.talvatia.pay.saas.pictureselector.PicSelectorListener;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.AppUtils;
import com.talvatia.pay.saas.utils.CountDownUtil;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.ConstraintHeightListView;
import com.talvatia.pay.saas.views.CustomPopWindow;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Has no fields, so every call builds new dialog objects and no state is kept between calls.
 */
public class DialogUtils {

    /**
     * 整单折扣弹窗
     *
     * @param activity
     * @param mProductCartAmt        商品原价金额
     * @param discountItemModel      无法改变的折扣相关金额
     * @param onSelectDiscountFinish
     */
    public static void showDiscountDialog(Activity activity, long mProductCartAmt, DiscountItemModel discountItemModel, SelectDiscontDialog.OnSelectDiscount onSelectDiscountFinish) {
        // The amount, the fixed discount figures and the listener are all set before show(), so
        // the dialog has them from its first display.
        SelectDiscontDialog selectDiscontDialog = new SelectDiscontDialog(activity);
        selectDiscontDialog.setAmt(mProductCartAmt);
        selectDiscontDialog.setDiscountItemModel(discountItemModel);
        selectDiscontDialog.setOnSelectDiscount(onSelectDiscountFinish);
        selectDiscontDialog.show();
    }


    /**
     * 显示公告记录列表
     *
     * @param activity
     * @param content
     */
    public static void showNoticeDialog(Activity activity, String content) {
        // A null activity returns quietly, without showing anything or calling back.
        if (activity == null) {
            return;
        }
        SystemNoticeDialog dialog = new SystemNoticeDialog(activity);
        dialog.setContent(content);
        dialog.show();
    }

    /**
     * 取消订单原因
     *
     * @param activity
     * @param listener
     */
    public static void showCancelReasonDialog(Activity activity, OnCancelReasonListener listener) {
        if (activity == null) {
            return;
        }
        // Delegates to the four-argument overload with a fixed title and the reasons from the
        // od_cancel_reasons array, so the listener receives whichever reason the user picks.
        DialogUtils.showCancelReasonDialog(activity, "请选择取消的原因", activity.getResources().getStringArray(R.array.od_cancel_reasons), listener);
    }

    /**
     * Uses the same reason dialog as showCancelReasonDialog, with a remark title and the
     * product_in_reasons array instead.
     */
    public static void showStrapProductDialog(Activity activity, OnCancelReasonListener listener) {
        if (activity == null) {
            return;
        }
        DialogUtils.showCancelReasonDialog(activity, "备注", activity.getResources().getStringArray(R.array.product_in_reasons), listener);
    }

    /**
     * 批次弹窗
     *
     * @param keyBoardDialog
     * @param model
     * @param batchModelList
     */
    public static void showBatchPopWindow(KeyBoardDialog keyBoardDialog, ProductModel model, List<GoodsBatchModel> batchModelList, PopBatchSelectListener popBatchSelectListener) {
        // The popup is anchored to the count text view in the keyboard dialog's second title row.
        // This view's measured size is also used to offset the popup.
        TextView tv = keyBoardDialog.getSecondTitleRightCountTv();
        //先确定popWindow的位置
        int[] offset = ViewHelps.getAnchorLocation(tv);
        // Inflated with a null parent because the popup window supplies the container.
        View contentView = LayoutInflater.from(keyBoardDialog.getContext()).inflate(R.layout.batch_layout, null);
        ConstraintHeightListView commList = contentView.findViewById(R.id.commList);
        BatchPopupWindowAdapter batchPopupWindowAdapter = new BatchPopupWindowAdapter(keyBoardDialog.getContext());
        // The adapter is attached before its list and product model are filled. It then renders
        // the batches of this product.
        commList.setAdapter(batchPopupWindowAdapter);
        batchPopupWindowAdapter.setList(batchModelList);
        batchPopupWindowAdapter.setProductModel(model);
        // Shifted from the anchor point by half the anchor's width to the left and a third of its
        // height down: an anchor at (400, 200) measuring 120×60 places the popup at (340, 220).
        // The builder is set non-focusable.
        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(keyBoardDialog.getContext())
                .setView(contentView)
                .setFocusable(false)
                .create()
                .showAtLocation(keyBoardDialog, Gravity.NO_GRAVITY, offset[0] - (tv.getMeasuredWidth() / 2), offset[1] + (tv.getMeasuredHeight() / 3));
        // The click listener is attached after the popup exists because it closes over popWindow
        // to dismiss it.
        batchPopupWindowAdapter.setBatchItemClickListener(new BatchPopupWindowAdapter.BatchItemClickListener() {
            @Override
            public void onClickBatch(GoodsBatchModel goodsBatchModel) {
                // The picked batch's due date replaces the text in the count slot of the title
                // row.
                keyBoardDialog.setSecondTitleRightCount(goodsBatchModel.getDueDate());
                //设置批次号相关最大额度  如果超出额度 重置为最大值
                keyBoardDialog.setMaxNumber(StringHelp.formatDoubleCount(model.caulNoMainSpcProdcuCount(goodsBatchModel.getCurCount())));
                // The entered value is read from the current-show field and parsed to a BigDecimal
                // for the limit check.
                BigDecimal curNum = AmtHelps.strToBigDecimal(keyBoardDialog.getEtCurrentShow().getText().toString().trim());
                // If the entered amount is above the new batch limit, the left result field is set
                // to that limit. For example, with 8 entered and 5 available, the field is set to
                // "5".
                if (curNum.doubleValue() > model.caulNoMainSpcProdcuCount(goodsBatchModel.getCurCount())) {
                    keyBoardDialog.getEtSecondTitleLeftResult().setText(StringHelp.formatDoubleCount(model.caulNoMainSpcProdcuCount(goodsBatchModel.getCurCount())));
                }
                // The caller's listener is optional and is told which batch was chosen.
                if (popBatchSelectListener != null) {
                    popBatchSelectListener.updateGoodsBatch(goodsBatchModel);
                }
                // Each pick closes the popup, so one opening allows one choice.
                popWindow.dissmiss();
            }
        });
    }


    /**
     * 显示支付结果
     *
     * @param context
     * @param showSuucessDrawble
     */
    public static SuccessCountDownDialog showPaySucTimerDialog(Context context, boolean showSuucessDrawble, SuccessCountDownDialog.OnSuccessListener onSuccessListener) {
        // The countdown is passed as the string "4000". The wrapping listener dismisses the
        // dialog, then passes the same dialog to the caller's listener.
        SuccessCountDownDialog successCountDownDialog = new SuccessCountDownDialog(context).setCountDown(4000 + "")
                .setOnSuccessListener(new SuccessCountDownDialog.OnSuccessListener() {
                    @Override
                    public void OnSuccess(Dialog dialog) {
                        // A failed dismiss is only printed, so the caller's listener still runs.
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (onSuccessListener != null) {
                            onSuccessListener.OnSuccess(dialog);
                        }
                    }
                });

        // The success text and icon are set only when the flag is true; otherwise this method adds
        // neither.
        if (showSuucessDrawble) {
            successCountDownDialog.setDesc("支付成功").setIcon(R.mipmap.ic_dialog_ok);
        }
        // An exception from show() is swallowed without logging, and the built dialog is still
        // returned, so the caller may hold a dialog that never appeared.
        try {
            successCountDownDialog.show();
        } catch (Exception e) {
        }
        return successCountDownDialog;
    }

    /**
     * 输入手机号 弹窗
     *
     * @param activity
     * @param onCloseListener
     */
    public static void showInputPhone(Activity activity, InputPhoneDialog.OnCloseListener onCloseListener) {
        // Skips a null activity. Exceptions from building or showing the phone input dialog are
        // printed, not thrown.
        if (activity == null) {
            return;
        }
        try {
            new InputPhoneDialog(activity, onCloseListener).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消原因
     *
     * @param activity
     * @param title
     * @param reasons
     * @param listener
     */
    public static void showCancelReasonDialog(Activity activity, String title, String[] reasons, OnCancelReasonListener listener) {
        // The shared implementation behind both reason wrappers above. It skips a null activity
        // and prints any exception from the dialog.
        if (activity == null) {
            return;
        }
        try {
            new CancelReasonDialog(activity, title, reasons, listener).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否读取本地订单
     *
     * @param activity
     * @param title
     * @param click
     */
    public static void showLocalCartDialog(Activity activity, String title, LocalCartDialog.OnDialogClick click) {
        // Shows the local-cart prompt. The click callback passed in decides what happens with the
        // stored cart.
        if (activity == null) {
            return;
        }
        try {
            new LocalCartDialog(activity, title, click).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示警告  有取消
     *
     * @param activity
     * @param title
     * @param message
     * @param listener
     */
    public static AlertDialog showWarnDialog(Activity activity, String title, String message, DialogInterface.OnClickListener cancelListener, DialogInterface.OnClickListener listener) {
        // Returns null when the activity is null or showing fails, so callers must check the
        // result before using it.
        if (activity == null) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        // Without a caller cancel listener, a default one just dismisses the dialog, so the cancel
        // button always has a handler.
        if (cancelListener != null) {
            builder.setNegativeButton("取消", cancelListener);
        } else {

            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }

        // The confirm listener is attached as given, including null.
        builder.setPositiveButton("确定", listener);

        try {
            // builder.show() creates and displays the dialog in one step. The window only exists
            // after that, so the full-width layout is applied afterwards.
            AlertDialog dialog = builder.show();
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * There is no null guard here; any exception, including one from a null activity, is caught
     * and printed. The listener is set before show() and the model after it.
     */
    public static void showProductUpdateCount(Activity activity, CartProductModel model, ProductCountDialog.OnProductCountListener productCountListener) {
        try {
            ProductCountDialog productCountDialog = new ProductCountDialog(activity, R.style.Dialog);
            productCountDialog.setOnProductCountListener(productCountListener);
            productCountDialog.show();
            productCountDialog.setModel(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 显示警告
     *
     * @param activity
     * @param message
     * @param listener
     */
    public static AlertDialog showWarnDialog(Activity activity, String message, DialogInterface.OnClickListener listener) {
        // Uses a fixed title and passes a null cancel listener, so the overload installs its
        // dismiss-only cancel button.
        if (activity == null) {
            return null;
        }
        return showWarnDialog(activity, "温馨提示", message, null, listener);
    }


    /**
     * 显示提示框
     *
     * @param activity
     * @param message
     * @param listener
     */
    public static AlertDialog showAlert(Activity activity, String message, DialogInterface.OnClickListener listener) {
        // Has a single button, placed in the negative slot with a confirm label. It returns null
        // on a null activity or a failed show.
        if (activity == null) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        builder.setMessage(message);
        // A caller listener replaces the default handler, which only dismisses.
        if (listener != null) {
            builder.setNegativeButton("确定", listener);
        } else {

            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        try {
            AlertDialog dialog = builder.show();
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 拒绝原因
     *
     * @param activity
     * @param listener
     */
    public static void showRejectInputDialog(Activity activity, OnCancelReasonListener listener) {
        // The title comes from the title_refect_reason string resource, and the hint check is on,
        // so empty text is rejected.
        if (activity == null) {
            return;
        }
        DialogUtils.showInputDialog(activity, activity.getString(R.string.title_refect_reason), true, listener);
    }

    /**
     * Passes false for the hint check, so an empty submission reaches the listener.
     */
    public static void showInputDialogNoHint(Activity activity, String title, OnCancelReasonListener listener) {
        if (activity == null) {
            return;
        }
        DialogUtils.showInputDialog(activity, title, false, listener);
    }

    /**
     * 备注输入
     *
     * @param activity
     * @param onConfirmListener
     */
    public static void showInputDialog(Activity activity, String title, boolean isShowHint, OnCancelReasonListener onConfirmListener) {
        // Reuses the cancel-reason layout but hides its spinner and its top-right icon, leaving
        // only the free-text field and the two text buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        View contentView = activity.getLayoutInflater().inflate(R.layout.od_view_cancel_reason_layout, null);
        builder.setView(contentView);
        Spinner spinner = contentView.findViewById(R.id.typeSp);
        spinner.setVisibility(View.GONE);
        View topRightIv = contentView.findViewById(R.id.rightIv);
        topRightIv.setVisibility(View.GONE);
        TextView cancelTv = contentView.findViewById(R.id.cancel);
        TextView submitTv = contentView.findViewById(R.id.submit);
        EditText otherEt = contentView.findViewById(R.id.otherEt);
        // Back press and outside touches do not close it. Only the layout's cancel view, or the
        // listener's own dismiss, can close it.
        builder.setCancelable(false);
        otherEt.setVisibility(View.VISIBLE);
        // The soft keyboard is requested for the text field before the dialog is created.
        KeyboardUtils.showInput(otherEt, activity);
        final AlertDialog alertDialog = builder.create();
        // Cancel hides the keyboard before dismissing, and it does not call the listener.
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideInput(otherEt, activity);
                alertDialog.dismiss();
            }
        });
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before validation, so even a rejected submit closes it.
                KeyboardUtils.hideInput(otherEt, activity);
                // When the hint check is on and the field is empty, the field's hint is shown as
                // its error and the dialog stays open.
                if (isShowHint && otherEt.getText().length() < 1) {
                    otherEt.setError(otherEt.getHint());
                    return;
                }
                // Submit does not dismiss the dialog. The listener receives the AlertDialog and
                // must close it itself.
                String content = otherEt.getText().toString();
                if (onConfirmListener != null) {
                    onConfirmListener.onDialogClick(content, alertDialog);
                }
            }
        });
        alertDialog.show();
    }


    /**
     * 更新商品信息
     *
     * @param activity
     * @param isForce
     */
    public static void updateProduct(BaseActivity activity, boolean isForce, Callback<String> callback) {
        // 更新商品
        if (activity == null) {
            // A null activity returns without starting a sync, and the callback is never called.
            return;
        }
        try {
            // The non-cancelable progress dialog is shown and reset to 0 of 100 before the
            // listener is registered.
            ProgressDialog dialog = new ProgressDialog(activity, R.style.Dialog);
            dialog.setCancelable(false);
            dialog.show();
            dialog.getTitleTv().setText("更新商品信息");
            dialog.getMsgTv().setText("开始更新");
            dialog.getProgressBar().setMax(100);
            dialog.getProgressBar().setProgress(0);
            // The listener is registered on the shared ProductSyncManager instance and removed in
            // onSyncProductEnd.
            ProductSyncManager.getInstance().setOnSyncProductListener(new OnSyncProductListener() {

                @Override
                public void onSyncProductStart() {
                    dialog.getTitleTv().setText("更新商品信息");
                    dialog.getMsgTv().setText("开始更新");
                    dialog.getProgressBar().setMax(100);
                    dialog.getProgressBar().setProgress(0);
                }

                @Override
                public void onSyncProductProgress(float progress, String title, String msg) {
                    dialog.getMsgTv().setText(msg);
                    dialog.getTitleTv().setText(title);
                    // The float progress is truncated, not rounded: 42.9 shows as 42.
                    dialog.getProgressBar().setProgress((int) progress);
                }

                @Override
                public void onSyncProductEnd(boolean syncSuc, String msg) {
                    // Dismiss and toast share one try block, so a failure in either still lets the
                    // rest of the end handling run.
                    try {
                        dialog.dismiss();
                        activity.toast(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The UPDATE_PRODUCT message carries the success flag and is posted whether or
                    // not the sync succeeded.
                    EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_PRODUCT, syncSuc));
                    // The current version name is saved under "lastVersion" after every finished
                    // sync, failed ones included.
                    SharedPreferencesUtil.put("lastVersion", AppInfoUtils.VERSION_NAME);
                    UserModel userModel = LoginCtrl.getInstance().getUserModel();
                    // The gas terminal list is reloaded only for a logged-in user whose
                    // isBusiNewGas returns true.
                    if (userModel != null && userModel.isBusiNewGas()) {
                        DataManager.getInstance().loadGasTermList(null);
                    }
                    // A delayed follow-up update is scheduled only after a successful sync.
                    if (syncSuc) {
                        ProductSyncManager.getInstance().delayedUpdateProduct();
                    }
                    // The listener is removed before the caller's callback runs.
                    ProductSyncManager.getInstance().removeOnSyncProductListener();
                    if (callback != null) {
                        callback.onCallback(syncSuc, msg, null);
                    }
                }
            });
            // The sync starts only after the listener is in place, so its start and progress
            // events reach this dialog.
            ProductSyncManager.getInstance().sync(isForce);
        } catch (Exception e) {
            e.printStackTrace();
            // Setup failures are printed and also logged through XLog with the exception message.
            XLog.i(" 更新商品弹框  ：" + e.getMessage());
        }
    }

    /**
     * 选择收银员
     *
     * @param cashierInfoModels
     * @param showALLCahier
     */
    public static void selectCashierDialog(Activity activity, List<CashierInfoModel> cashierInfoModels, boolean showALLCahier, SelectCashierListDialog.OnSelectCahierListener onSelectCahierListener) {
        if (activity == null) {
            return;
        }
        try {
            // The dialog is shown first; the listener and the cashier list are set afterwards.
            SelectCashierListDialog selectCashierListDialog = new SelectCashierListDialog(activity);
            selectCashierListDialog.show();
            selectCashierListDialog.setOnSelectCahierListener(onSelectCahierListener);
            selectCashierListDialog.setList(cashierInfoModels);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检测网络打印机
     *
     * @param activity
     * @param callback
     */
    public static void checkNetPrint(BaseActivity activity, Callback callback) {
        // Builds the same progress-dialog pattern as updateProduct, with no null check on the
        // activity.
        ProgressDialog dialog = new ProgressDialog(activity, R.style.Dialog);
        dialog.setCancelable(false);
        dialog.show();
        dialog.getTitleTv().setText("检测网络打印机");
        dialog.getMsgTv().setText("开始检测");
        dialog.getProgressBar().setMax(100);
        dialog.getProgressBar().setProgress(0);
        // Registered on the shared NetPrintStatusManager instance and removed in
        // onNetPrintCheckEnd.
        NetPrintStatusManager.getInstance().setOnNetPrintStatusListener(new OnNetPrintStatusListener() {

            @Override
            public void onNetPrintCheckStart() {
                dialog.getTitleTv().setText("检测网络打印机");
                dialog.getMsgTv().setText("开始检测");
                dialog.getProgressBar().setMax(100);
                dialog.getProgressBar().setProgress(0);
            }

            @Override
            public void onNetPrintCheckProgress(float progress, String title, String msg) {
                dialog.getMsgTv().setText(msg);
                dialog.getTitleTv().setText(title);
                // The float progress is truncated to an int for the bar.
                dialog.getProgressBar().setProgress((int) progress);
            }

            @Override
            public void onNetPrintCheckEnd(boolean syncSuc, String msg) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The listener is removed before the raw-typed callback receives the result and
                // message.
                NetPrintStatusManager.getInstance().removeOnCheckListener();
                if (callback != null) {
                    callback.onCallback(syncSuc, msg, null);
                }
            }
        });
        // The check starts only after the listener is registered, and the value 3 is passed
        // through to startCheck.
        NetPrintStatusManager.getInstance().startCheck(3);
    }

    /**
     * 选择退款原因
     *
     * @param activity
     * @param currOrderModel
     * @param onRefundDialogListener
     */
    public static void showRefundReasonDialog(Activity activity, OrderModel currOrderModel, OrderRefundDialog.OnRefundDialogListener onRefundDialogListener) {
        // The order and listener are set before show(). Any exception is printed.
        try {
            OrderRefundDialog orderRefundDialog = new OrderRefundDialog(activity);
            orderRefundDialog.setOrderModel(currOrderModel);
            orderRefundDialog.setOnConfirmListener(onRefundDialogListener);
            orderRefundDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 商品独立折扣
     *
     * @param activity
     * @param model
     * @param onProductDiscountListener
     */
    public static void showProductDiscount(Activity activity, CartProductModel model, OnProductDiscountListener onProductDiscountListener) {
        // The listener is set before show() and the cart product after it, the same order used by
        // the other product dialogs here.
        try {
            ProductDiscountDialog productDiscountDialog = new ProductDiscountDialog(activity, R.style.Dialog);
            productDiscountDialog.setOnProductDiscountListener(onProductDiscountListener);
            productDiscountDialog.show();
            productDiscountDialog.setModel(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same listener, show, then setModel order as the discount dialog.
     */
    public static void showSplitProductDialog(Activity activity, CartProductModel model, SplitProductDialog.SplitProductListener listener) {
        try {
            SplitProductDialog splitProductDialog = new SplitProductDialog(activity, R.style.Dialog);
            splitProductDialog.setSplitProductListener(listener);
            splitProductDialog.show();
            splitProductDialog.setModel(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 手动改价
     *
     * @param activity
     * @param model
     * @param onProductDiscountListener
     */
    public static void showManualDisDialog(Activity activity, ManualDisModel model, ManualDiscontDialog.ManualDisContentListener onProductDiscountListener) {
        // The manual-discount model goes in through the constructor; only the listener is set
        // afterwards.
        try {
            ManualDiscontDialog manualDiscontDialog = new ManualDiscontDialog(activity, model);
            manualDiscontDialog.setListener(onProductDiscountListener);
            manualDiscontDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 弹出  会员扫码弹框
     *
     * @param activity
     * @param payAmount
     * @param customerModel
     */
    public static ScanMemberDialog showMemberInfo(Activity activity, OrderModel payAmount, CustomerModel customerModel, String bacode, DialogInterface.OnDismissListener onDismissListener) {
        // Calls the full overload with isHandInputPayAmt set to false.
        return showMemberInfo(activity, false, payAmount, customerModel, bacode, onDismissListener);
    }

    /**
     * * 弹出  会员扫码弹框
     *
     * @param activity
     * @param isHandInputPayAmt 是否显示关闭按钮
     * @param payAmount
     * @param customerModel
     */
    public static ScanMemberDialog showMemberInfo(Activity activity, boolean isHandInputPayAmt, OrderModel payAmount, CustomerModel customerModel, String bacode, DialogInterface.OnDismissListener onDismissListener) {
        // Returns null if the constructor throws. If only show() throws, the built dialog is still
        // returned.
        ScanMemberDialog scanMemberDialog = null;
        try {
            scanMemberDialog = new ScanMemberDialog(activity, customerModel, payAmount);
            scanMemberDialog.setBarCode(bacode);
            // The boolean is passed straight to setShowCloseBtn, so it decides whether the close
            // button shows.
            scanMemberDialog.setShowCloseBtn(isHandInputPayAmt);
            scanMemberDialog.setOnDismissListener(onDismissListener);
            scanMemberDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return scanMemberDialog;
    }


    /**
     * 会员支付方式选择
     *
     * @param context
     * @param customerModel
     * @return
     */
    public static MemberInfoDialog showMemberInfoDilag(Context context, CustomerModel customerModel, OrderModel orderModel) {
        // The customer and order are both set before show(). Returns null only when construction
        // fails.
        MemberInfoDialog scanMemberDialog = null;
        try {
            scanMemberDialog = new MemberInfoDialog(context);
            scanMemberDialog.setModel(customerModel, orderModel);
            scanMemberDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return scanMemberDialog;
    }


    /**
     * 显示  计时计时
     *
     * @param activity
     * @param model
     * @param actionType
     */
    public static void showTimeProductDialog(Activity activity, CartProductModel model, int actionType) {
        // Skips a null activity. Nothing else here is wrapped in try, so dialog exceptions reach
        // the caller.
        if (activity == null) {
            return;
        }
        //如果有规格 展示不同的弹框
        if (model.getProductModel().isHasSpecRelate()) {

            TimeSpecProductDialog productModel = new TimeSpecProductDialog(activity, actionType);
            productModel.show();
            productModel.setModel(model);
        } else {
            TimeProductDialog productModel = new TimeProductDialog(activity, actionType);
            productModel.show();
            productModel.setModel(model);
        }
    }


    /**
     * 显示  备注弹框
     *
     * @param activity
     */
    public static void showRemarkDialog(Activity activity, String title, SelectRemarkDialog.RemarkListener actionListener) {
        // The logged-in user's order remarks are used first.
        List<String> remarks = LoginCtrl.getInstance().getUserModel().getOrderRemarkList();
        try {
            // A null or empty remark list falls back to the default_remark array, wrapped by
            // Arrays.asList into a fixed-size list.
            if (remarks == null || remarks.size() == 0) {
                remarks = Arrays.asList(activity.getResources().getStringArray(R.array.default_remark));
            }
            SelectRemarkDialog productModel = new SelectRemarkDialog(activity, title, remarks);
            productModel.setListener(actionListener);
            productModel.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 显示  临时商品
     *
     * @param activity
     * @param model
     * @param actionType
     */
    public static void showTempProductDialog(Activity activity, CartProductModel model, int actionType) {
        // Has no guard or try, so a null activity or a dialog error is thrown to the caller.
        TempProductDialog productModel = new TempProductDialog(activity, actionType);
        productModel.show();
        productModel.setModel(model);
    }


    /**
     * 显示  退菜
     *
     * @param activity
     * @param currentModel
     * @param returnProductListener
     */
    public static void showReturnProductDialog(Activity activity, CartProductModel currentModel, ReturnProductDialog.ReturnProductListener returnProductListener) {
        // The listener is set before show() and the cart product after it.
        try {
            ReturnProductDialog returnProductDialog = new ReturnProductDialog(activity);
            returnProductDialog.setReturnProductListener(returnProductListener);
            returnProductDialog.show();
            returnProductDialog.setModel(currentModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 订单开发票
     *
     * @param activity
     * @param currOrderModel
     * @param onInvoiceDialogListener
     */
    public static void showDrawInvoice(Activity activity, OrderModel currOrderModel, OrderInvoiceDialog.OnInvoiceDialogListener onInvoiceDialogListener) {
        // The order and the confirm listener are set before show().
        try {
            OrderInvoiceDialog orderInvoiceDialog = new OrderInvoiceDialog(activity);
            orderInvoiceDialog.setOrderModel(currOrderModel);
            orderInvoiceDialog.setOnConfirmListener(onInvoiceDialogListener);
            orderInvoiceDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param activity
     * @param itemKey
     */
    public static void showBindDeviceDialog(Activity activity, String itemKey) {
        //判断连接方式
        boolean checkUsb = itemKey.equals("005002_usb")
                || itemKey.equals("005001_usb")
                || itemKey.equals("005004_usb");
        // Only the three listed USB item keys continue; any other key returns without a dialog.
        if (!checkUsb) {
            return;
        }
        // Reads the stored address for this key from the shared device config.
        final DeviceConfig deviceConfig = SSAppConfig.getDeviceConfig();
        String address = deviceConfig.getDevice(itemKey);
        // An address that is empty or at most two characters counts as not bound, so configuration
        // opens directly: "" or "ab" opens it, while "abc" first asks to unbind.
        if (TextUtils.isEmpty(address) || address.length() <= 2) {
            // DeviceConfigDialog is started as an activity, with the item key in the "_index"
            // extra.
            Intent intent = new Intent(activity, DeviceConfigDialog.class);
            if (itemKey != null) {
                intent.putExtra("_index", itemKey);
            }
            activity.startActivity(intent);
            return;
        }
        // When an address exists, a confirm dialog is shown first. Cancel just dismisses.
        new CommomDialog(activity, R.style.Dialog, "绑定新设备前，我们将解绑老设备。是否继续？", new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (!confirm) {
                    dialog.dismiss();
                } else {
                    // On confirm, the old device is unbound before the configuration activity
                    // starts, so the new binding begins from an empty slot.
                    DialogUtils.doUnbindDevice(deviceConfig, itemKey);
                    Intent intent = new Intent(activity, DeviceConfigDialog.class);
                    if (itemKey != null) {
                        intent.putExtra("_index", itemKey);
                    }
                    activity.startActivity(intent);
                    dialog.dismiss();
                }
            }
        }).setTitle("提示").setNegativeButton("取消").setPositiveButton("继续").show();
    }


    /**
     * @param activity
     * @param itemKey
     */
    public static void showUnBindDeviceDialog(Activity activity, String itemKey) {
        //判断连接方式
        boolean checkUsb = itemKey.equals("005002_usb")
                || itemKey.equals("005001_usb")
                || itemKey.equals("005004_usb")
                || itemKey.equals("005001_net")
                || itemKey.equals("005001_ble");
        // Accepts five keys: the three USB keys plus the listed net and BLE keys. Any other key
        // returns silently.
        if (!checkUsb) {
            return;
        }
        final DeviceConfig deviceConfig = SSAppConfig.getDeviceConfig();
        deviceConfig.getDevice(itemKey);
        // On confirm, doUnbindDevice runs and the dialog closes; no configuration screen follows.
        new CommomDialog(activity, R.style.Dialog, "解绑老设备，解绑后将删除设备，无法打印", new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (!confirm) {
                    dialog.dismiss();
                } else {
                    DialogUtils.doUnbindDevice(deviceConfig, itemKey);
                    dialog.dismiss();
                }
            }
        }).setTitle("提示").setNegativeButton("取消").setPositiveButton("确定").show();
    }

    /**
     * Deletes the key from the device config, resets its settings display text, then closes the
     * matching device, and finally posts an unbind message.
     */
    private static void doUnbindDevice(DeviceConfig deviceConfig, String itemKey) {
        deviceConfig.deleteDevice(itemKey);
        removeDeviceInfo(itemKey);
        // Stays -1 for keys not listed below, which matches no case in the second switch, so only
        // the deletion and the message happen.
        int checkUsb = -1;
        switch (itemKey) {
            case "005002_usb":
                checkUsb = 2;
                break;
            case "005001_usb":
                checkUsb = 1;
                break;
            case "005004_usb":
                checkUsb = 0;
                break;
            case "005001_net":
                checkUsb = 3;
                break;
            case "005001_ble":
                checkUsb = 4;
                break;

        }
        switch (checkUsb) {
            case 1:
                // The USB ticket action is taken from the ticket-action map by
                // DeviceConnectType.USB and cast to AbstractTicketAction before closing.
                AbstractTicketAction ticketAction = (AbstractTicketAction) SSDeviceManager.getInstance().getTicketActions().get(DeviceConnectType.USB);
                ticketAction.close();
                break;
            case 2:
                // Closes the label device action.
                SSDeviceManager.getInstance().getLabelAction().close();
                break;
            case 0:
                // Closes the action returned by WeightManager's getBlanceAction.
                WeightManager.getInstance().getBlanceAction().close();
                break;
            case 4:
                // All BLE devices are disconnected, the BLE ticket printer address is blanked if
                // the printer exists, and the saved printer MAC is replaced with null.
                BleManager.getInstance().disconnectAllDevice();
                if (SSDeviceManager.getInstance().getBleTicketPrint() != null) {
                    SSDeviceManager.getInstance().getBleTicketPrint().setBlueAddress("");
                }
                DeviceSharePrefUtil.saveObject(BleManager.KEY_BLE_PRINT_MAC, null);
                break;
            case 3:
                // Blanks the network printer host if the printer exists, then writes an empty
                // value for "005001_net" into the config after the earlier delete.
                NetworkTicketPrint networkTicketPrint = SSDeviceManager.getInstance().getNetworkTicketPrint();
                if (networkTicketPrint != null) {
                    networkTicketPrint.setHost("");
                }

                SSAppConfig.getDeviceConfig().setDevice("005001_net","");
                break;
        }
        //发消息通知
        EventBus.getDefault().post(new BaseMessage(MessageType.SET_DEVICE_UNBIND_UPDATE));
    }


    /**
     * Updates the in-memory settings list so the unbound device reads as "无" in the settings
     * display.
     */
    private static void removeDeviceInfo(String itemKey) {
        List<TitleItem> titleItemList = SSAppConfig.getInstance().getConfigInfos();
        for (TitleItem titleItem : titleItemList) {
            // Only the title entry with key "005" is searched. Its itemValue is cast through a raw
            // List to a list of BaseItem, which is an unchecked cast.
            if (titleItem.itemKey.equals("005")) {

                List<BaseItem> baseItemList = (List<BaseItem>) (List) titleItem.itemValue;
                for (BaseItem baseItem : baseItemList) {
                    // Each matching item is updated with no early exit, so duplicate keys are all
                    // reset.
                    if (baseItem.itemKey.equals(itemKey)) {
                        baseItem.itemValue = "无";
                    }
                }
            }

        }
    }

    /**
     * 显示  订单相关动作
     *
     * @param activity
     * @param cartActionModelList
     */
    public static void showOrderActionsDialog(Activity activity, List<CartActionModel> cartActionModelList, OrderActionsAdapter.OnOrderItemListener onClickListener) {
        // Skips a null or finishing activity, since showing a dialog on either would fail.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        try {
            OrderActionsDialog actionsDialog = new OrderActionsDialog(activity, cartActionModelList);
            actionsDialog.show();
            // The wrapping listener is set after show(). It dismisses the dialog first, then
            // passes the chosen action to the caller.
            actionsDialog.setListener(new OrderActionsAdapter.OnOrderItemListener() {
                @Override
                public void onItemClick(CartActionModel actionModel) {
                    actionsDialog.dismiss();
                    if (onClickListener != null) {
                        onClickListener.onItemClick(actionModel);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 显示  菜品确认弹框
     *
     * @param activity
     */
    public static void showConfirmDishDialog(Activity activity) {

        // Shows nothing unless at least one dish is still unconfirmed, per DeskStateManager.
        if (DeskStateManager.getInstance().getNoConfirmCount() < 1) {
            return;
        }
        new OrderProductConfirmDialog(activity).show();

    }

    /**
     * Skips a null or finishing activity; any exception from the dialog is printed.
     */
    public static void showCheckExitDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        try {
            new CheckExitDialog(activity).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the pay barcode dialog for the order, guarded like the other activity-based helpers.
     */
    public static void showPayCodeDialog(BaseActivity activity, OrderModel orderModel) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        try {
            new PayBarCodeDialog(activity, orderModel).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 键盘弹框  单位切换及价格输入事件
     *
     * @param keyBoardDialog
     * @param productModel
     * @param actionType
     */
    public static void keyBoardDialogEventForUnit(KeyBoardDialog keyBoardDialog, ProductModel productModel, int actionType, boolean haveStock) {
        //场景类型 13 下价格不可修改
        if (actionType == ShopCartScenes.SHIFT_PRODUCT) {
            // In the SHIFT_PRODUCT scene the price field is always disabled.
            keyBoardDialog.getEtSecondTitleRithtBottomInPrice().setEnabled(false);
        } else {
            // In other scenes the price stays editable unless the IN_STOCK_NOT_CHANGE_PRICE verify
            // action exists and its isShopConfirm returns true.
            boolean canModelPrice = true;
            VerifyMenuModel verifyMenuModel = ActivityManager.getInstance().getVerifyAction(VerifyAction.IN_STOCK_NOT_CHANGE_PRICE);
            if (verifyMenuModel != null && verifyMenuModel.isShopConfirm()) {
                canModelPrice = false;
            }

            if (canModelPrice) {
                keyBoardDialog.getEtSecondTitleRithtBottomInPrice().setEnabled(true);
            } else {
                keyBoardDialog.getEtSecondTitleRithtBottomInPrice().setEnabled(false);
            }

        }
        // Products without a purchase unit stop here, so they get no unit switch, price tag or
        // watcher.
        if (!productModel.hasGoodsPurchaseUnit()) {
            return;
        }
        final TextView tvSecondTitleLeftTop = keyBoardDialog.getTvSecondTitleLeftTop();
        final EditText etPrice = keyBoardDialog.getEtSecondTitleRithtBottomInPrice();
        //设置drawableRight
        Drawable drawable = ContextCompat.getDrawable(keyBoardDialog.getContext(), R.mipmap.icon_arrow_down);
        // setCompoundDrawables draws only drawables that have bounds, so the arrow is sized to its
        // minimum dimensions first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvSecondTitleLeftTop.setCompoundDrawables(null, null, drawable, null);

        // The price is stored in the tag as a boxed Double, because showUnitPopWindow casts this
        // tag straight to double.
        etPrice.setTag(AmtHelps.strToAmt(keyBoardDialog.getSecondTitleRithtBottomInPrice()).doubleValue());
        // The starting unit is the stock unit when haveStock is true and the temporary unit
        // otherwise. It is kept in the unit label's tag for later comparison.
        String unit = haveStock ? productModel.getStockUnit() : productModel.getTmpUnit();
        tvSecondTitleLeftTop.setTag(unit);
        // Tapping the unit label opens the unit popup, which reads both tags.
        tvSecondTitleLeftTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUnitPopWindow(keyBoardDialog, productModel, actionType);
            }
        });


        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit refreshes the price tag, except for empty text or text ending in a
                // dot: "12." keeps the old tag, while "12.5" stores 12.5. The popup's own setText
                // also goes through this path.
                if (!TextUtils.isEmpty(s) && !s.toString().endsWith(".")) {
                    double price = AmtHelps.strToAmt(s.toString()).doubleValue();
                    etPrice.setTag(price);
                }
            }
        });
    }

    private static void showUnitPopWindow(KeyBoardDialog keyBoardDialog, ProductModel productModel, int actionType) {
        // The in-stock limit is read once when the popup opens and used for both unit choices.
        double canInStockNum = productModel.getCanInStockNum(actionType, false);
        EditText etPrice = keyBoardDialog.getEtSecondTitleRithtBottomInPrice();
        TextView tvUnit = keyBoardDialog.getTvSecondTitleLeftTop();
        EditText countEt = keyBoardDialog.getEtSecondTitleLeftResult();

        //先确定popWindow的位置
        int[] offset = ViewHelps.getAnchorLocation(tvUnit);
        View contentView = LayoutInflater.from(keyBoardDialog.getContext()).inflate(R.layout.pop_layout, null);
        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(keyBoardDialog.getContext())
                .setView(contentView)
                .setFocusable(false)
                .create()
                .showAtLocation(keyBoardDialog, Gravity.NO_GRAVITY, offset[0] - (tvUnit.getMeasuredWidth() / 2), offset[1] + (tvUnit.getMeasuredHeight() / 3));
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double price = 0;
                // The current price comes from the Double tag kept up to date by the price
                // watcher.
                double currPrice = (double) etPrice.getTag();
                // Only the two unit views get this listener, so one of the two cases always runs.
                switch (v.getId()) {
                    case R.id.stockUnitTv:
                        // Picking the unit already shown closes the popup with no change.
                        if (tvUnit.getTag().equals(productModel.getStockUnit())) {
                            popWindow.dissmiss();
                            return;
                        }
                        tvUnit.setTag(productModel.getStockUnit());
                        // In the stock unit the limit is the raw in-stock number, applied only
                        // when the product has a stock limit.
                        if (productModel.hasStockLimit()) {
                            keyBoardDialog.setMaxNumber(StringHelp.formatDoubleCount(canInStockNum));
                        }
                        //切换到库存单位  金额除以换算系数
                        price = AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(currPrice), BigDecimal.valueOf(productModel.getGoodsConvertScale())).doubleValue();
                        break;
                    case R.id.purchaseUnitTv:
                        if (tvUnit.getTag().equals(productModel.getGoodsPurchaseUnit())) {
                            popWindow.dissmiss();
                            return;
                        }
                        if (productModel.hasStockLimit()) {
                            //切换到采购单位  可入库数量除以换算系数
                            double purCountStock = AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(canInStockNum), BigDecimal.valueOf(productModel.getGoodsConvertScale())).doubleValue();
                            keyBoardDialog.setMaxNumber(StringHelp.formatDoubleCount(purCountStock));
                        }
                        tvUnit.setTag(productModel.getGoodsPurchaseUnit());
                        // The price is multiplied by the scale: 2.00 per stock unit with scale 12
                        // becomes 24.00.
                        price = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(currPrice), productModel.getGoodsConvertScale()).doubleValue();
                        break;
                }
                // With a stock limit, the count is cleared because it was entered in the other
                // unit.
                if (productModel.hasStockLimit()) {
                    countEt.setText("");
                }
                // Focus is cleared before the converted price is written. The watcher then stores
                // that price in the tag.
                etPrice.clearFocus();
                etPrice.setText(StringHelp.formatMoneyFen(price));
                // The count label is rebuilt from the new unit tag's display name.
                tvUnit.setText("数量(" + StringHelp.getUnitName((String) tvUnit.getTag()) + ")");
                popWindow.dissmiss();
            }
        };
        ((TextView) contentView.findViewById(R.id.stockUnitTv)).setOnClickListener(onClickListener);
        ((TextView) contentView.findViewById(R.id.purchaseUnitTv)).setOnClickListener(onClickListener);
        ((TextView) contentView.findViewById(R.id.stockUnitTv)).setText(StringHelp.getUnitName(productModel.getStockUnit()));
        ((TextView) contentView.findViewById(R.id.purchaseUnitTv)).setText(StringHelp.getUnitName(productModel.getGoodsPurchaseUnit()));
    }


    /**
     * The limit, the start value, the decimal-point flag and the listener are set before show().
     * The target view and title are attached after it.
     */
    public static void showInputNumDialog(Activity activity, double num, double maxNum, EditText showInputView, String title, boolean isShowPint, final NumInputDialog.InputNumListener inputNumListener) {
        try {
            final NumInputDialog numInputDialog = new NumInputDialog(activity);
            numInputDialog.setMaxNum(maxNum);
            numInputDialog.setInitVal(num);
            numInputDialog.setShowPoint(isShowPint);
            numInputDialog.setListener(inputNumListener);
            numInputDialog.show();
            // The last argument is maxNum > 0, so a limit of 0 or less passes false.
            numInputDialog.setShowInputView(showInputView, title, maxNum > 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 会员支付校验（密码 验证码）
     *
     * @param activity
     * @param customerModel
     * @param listener
     */
    public static void showVipVerifyDialog(Activity activity, CustomerModel customerModel, VipVerifyListener listener,
                                           DialogInterface.OnCancelListener onCancelListener) {
        // Also returns when the customer is null, since both branches need customer data.
        if (activity == null || activity.isFinishing() || customerModel == null) {
            return;
        }
        //会员密码校验或者短信验证
        //如果同时开启 则短信验证
        boolean canDialogSmsCode = customerModel.isbalancePayNeedSmsCode()
                && !TextUtils.isEmpty(customerModel.getPhone());
        if (canDialogSmsCode) {
            VipSmsCodeDialog vipSmsCodeDialog = new VipSmsCodeDialog(activity);
            vipSmsCodeDialog.setListener(new VipSmsCodeDialog.SmsCodeViewListener() {
                @Override
                public void SmsCodeCallBack(String verifyCode, boolean openPwd) {
                    if (listener != null) {
                        // The SMS path reports the code with true and passes on the dialog's
                        // openPwd flag.
                        listener.callback(verifyCode, true, openPwd);
                    }
                }
            });
            // The same cancel listener is attached in both branches. The SMS branch has no try, so
            // its exceptions reach the caller.
            vipSmsCodeDialog.setOnCancelListener(onCancelListener);
            vipSmsCodeDialog.setPhone(customerModel.getPhone());
            vipSmsCodeDialog.show();
        } else {
            try {
                PasswordDialog passwordDialog = new PasswordDialog(activity);
                passwordDialog.setListener(new PasswordDialog.OnPwdListener() {

                    @Override
                    public void passwordCallback(String pwd) {
                        if (listener != null) {
                            // The password path reports the password with false for both flags.
                            listener.callback(pwd, false, false);
                        }
                    }
                });
                passwordDialog.setOnCancelListener(onCancelListener);
                passwordDialog.show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 只是 输入会员密码
     *
     * @param activity
     * @param listener
     */
    public static void showPassWordDialog(Activity activity, PasswordDialog.OnPwdListener listener,
                                          DialogInterface.OnCancelListener onCancelListener) {
        // Password-only variant: it skips a null or finishing activity and hands the caller's
        // listener straight to the dialog.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        try {
            PasswordDialog passwordDialog = new PasswordDialog(activity);
            passwordDialog.setListener(listener);
            passwordDialog.setOnCancelListener(onCancelListener);
            passwordDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通用提交弹框。。。。
     *
     * @param activity
     * @param listener
     */
    public static void showNopaperDialog(Activity activity, NopaperDialog.OnSubitListener listener) {
        // Skips a null or finishing activity; exceptions from the dialog are printed.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        try {
            new NopaperDialog(activity, listener).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通用提交弹框。。。。
     *
     * @param activity
     * @param listener
     */
    public static void showBlueDialog(Activity activity, BlueDialog.OnSubitListener listener) {
        // Same guard and error handling as showNopaperDialog, for BlueDialog.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        try {
            new BlueDialog(activity, listener).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 通用输入弹框
     *
     * @param activity
     * @param title    顶部提示
     * @param hing
     * @param listener 确认点击监听
     */
    public static void showComInputDialog(Activity activity, String title, String hing, int maxInput, CommonInputDialog.InputListener listener) {
        // Only the title, the listener and the input limit are passed to the dialog.
        if (activity == null) {
            return;
        }
        CommonInputDialog dialog = new CommonInputDialog(activity, title);
        dialog.setListener(listener);
        dialog.setMaxInput(maxInput);
        dialog.show();
    }



    /**
     * 寄存弹框
     *
     * @param activity
     * @param keepWineParams
     */
    public static void showKeepWineInputDialog(Activity activity, KeepWineParams keepWineParams) {
        // The parameters are set before show(). A null activity returns without a dialog.
        if (activity == null) {
            return;
        }
        KeepWineInfoInputDialog wineInputDialog = new KeepWineInfoInputDialog(activity);
        wineInputDialog.setParams(keepWineParams);
        wineInputDialog.show();
    }


    /**
     * 显示意见建议
     *
     * @param activity
     */
    public static void showCustomerCareDialog(Activity activity) {
        // Does nothing for a null activity; exceptions from the dialog are printed.
        if (activity != null) {
            try {
                new CustomerCareDialog(activity).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Returns the dialog so the caller can dismiss it later. There is no guard or try.
     */
    public static UnbindDeviceDialog showUnDeviceHint(Activity activity) {
        UnbindDeviceDialog unbindDeviceDialog = new UnbindDeviceDialog(activity);
        unbindDeviceDialog.show();
        return unbindDeviceDialog;
    }

    /**
     * The listener is set before show(), and any exception is printed.
     */
    public static void showSelectReturnPlaceDialog(Activity activity, SelectReturnPlaceDialog.SelectPlaceListener selectPlaceListener) {
        try {
            SelectReturnPlaceDialog selectReturnPlaceDialog = new SelectReturnPlaceDialog(activity);
            selectReturnPlaceDialog.setListener(selectPlaceListener);
            selectReturnPlaceDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示绑定枪的弹框
     * @param activity
     */
    public static void showBindGasGunDialog(Activity activity) {
        // Shows the gas gun binding dialog; exceptions are printed.
        try {
            BindGasGunDialog bindGasGunDialog = new BindGasGunDialog(activity);
            bindGasGunDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示倒计时的弹框
     * @param context
     * @param countdown
     * @param countDownListener
     * @return
     */
    public static CountDownDialog showCountDownDialog(Context context,long countdown,CountDownUtil.CountDownListener countDownListener) {
        // Returns null if construction fails. If show() fails, the built dialog is still returned.
        CountDownDialog countDownDialog = null;
        try {
            countDownDialog = new CountDownDialog(context,countdown);
            countDownDialog.setCountDownListener(countDownListener);
            countDownDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return countDownDialog;
    }

    /**
     * 选择要添加的商品
     * @param activity
     * @param selectProductListener
     */
    public static void showSelectCheckProductDialog(Activity activity,SelectCheckProductDialog.SelectProductListener selectProductListener) {
        // The product listener is set before show(), and any exception is printed.
        try {
            SelectCheckProductDialog selectReturnPlaceDialog = new SelectCheckProductDialog(activity);
            selectReturnPlaceDialog.setListener(selectProductListener);
            selectReturnPlaceDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示多规格
     *
     * @param activity
     * @param list
     * @param listener
     */
    public static void showScanCodeMoreProductDialog(Activity activity, List<ProductModel> list, int type, ScanBarCodeMoreProductDialog.OnSelectProdcuctListener listener) {
        // The type goes in through the constructor; the list and listener are set before show().
        if (activity == null) {
            return;
        }
        try {
            ScanBarCodeMoreProductDialog dialog = new ScanBarCodeMoreProductDialog(activity, type);
            dialog.setList(list);
            dialog.setListener(listener);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 显示用户协议弹框
     *
     * @param activity
     * @param callback
     */
    public static void showAgreementDialog(Activity activity, AgreementDialog.AgreementCallback callback) {
        // The callback is set before show(). A null activity returns without a dialog.
        if (activity == null) {
            return;
        }
        try {
            AgreementDialog agreementDialog = new AgreementDialog(activity);
            agreementDialog.setCallback(callback);
            agreementDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 校验库存
     *
     * @param activity
     * @param content
     * @param actionListener
     */
    public static void showCheckStockDialog(Activity activity, String content, CheckHintDilog.ActionListener actionListener) {
        if (activity == null) {
            return;
        }
        // The dialog's remark choices come from the check_stock_remark array.
        List<String> remarks = Arrays.asList(activity.getResources().getStringArray(R.array.check_stock_remark));
        try {
            CheckHintDilog productModel = new CheckHintDilog(activity, content, remarks);
            productModel.setListener(actionListener);
            productModel.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 忘记会员密码
     *
     * @param activity
     * @param customerModel
     */
    public static void showForgetMemberDialog(Activity activity, CustomerModel customerModel) {

        // Has no guard or try, so a null activity or a dialog error is thrown to the caller.
        ForgetMemberPwdDialog forgetMemberPwdDialog = new ForgetMemberPwdDialog(activity);
        forgetMemberPwdDialog.setModel(customerModel);
        forgetMemberPwdDialog.show();
    }

    /**
     * 权限不足 请求权限弹窗
     *
     * @param context
     * @param hintInfo
     * @param listener 点击事件的回调
     */
    public static void showPermissionDialog(Context context, String hintInfo, PermissionDialog.OnOkComfirmListener listener) {
        // A null context returns; exceptions from the dialog are printed.
        if (context == null) {
            return;
        }
        try {
            PermissionDialog dialog = new PermissionDialog(context, hintInfo);
            dialog.setListener(listener);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showVipChargeHintDialog( Context context) {

        // Shown with no guard and no listener.
        VipNoChargeRuleHintDialog hintDialog = new VipNoChargeRuleHintDialog(context);
        hintDialog.show();

    }

    public static void showPicSelectorWindow(Context context, View contentView) {
        // Shows the same picker with no listener, so the three options only close the popup.
        showPicSelectorWindow(context, contentView, null);
    }

    public static CustomPopWindow showPicSelectorWindow(Context context, View contentView, PicSelectorListener picSelectorListener) {
        // A context that is not an Activity instance gets a toast and null, because the permission
        // request below needs an Activity.
        if (!(context instanceof Activity)) {
            AppInfoUtils.toast("请在activity界面调用");
            return null;
        }
        Activity activity = AppUtils.unwrap(context);
        //申请权限 读取存储
        boolean has = EasyPermissions.hasPermissions(context, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // When granted, it only logs and falls through to build the popup.
        if (has) {
            //有存储权限请
            XLog.i("  有存储权限请  ");


        } else {

            XLog.i("  没有权限请先申请 ");
            // When missing, an explanation dialog is shown, and its OK button requests both
            // permissions with request code 2.
            DialogUtils.showPermissionDialog(context, "拍照或读取相册需要用到拍照和存储相关权限，但仅限于程序使用，感谢您的配合", new PermissionDialog.OnOkComfirmListener() {
                @Override
                public void onOk() {
                    EasyPermissions.requestPermissions(activity, "拍照或读取相册需要用到拍照和存储相关权限，但仅限于程序使用，感谢您的配合", 2,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);

                }
            });
            // Returns null without a popup while the permissions are missing, so the caller has to
            // invoke this again after they are granted.
            return null;
        }


        View view = LayoutInflater.from(context).inflate(R.layout.view_pic_selector, null);
        final View takePicTv = view.findViewById(R.id.takePicTv);
        final View galleryTv = view.findViewById(R.id.galleryTv);
        final View cancelTv = view.findViewById(R.id.cancelTv);

        // The popup is full width, focusable, not closed by outside touches, and dims the
        // background to 0.4 alpha. It is shown at the bottom of the window that contains
        // contentView.
        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(view)//显示的布局
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//设置显示的大小
                .setFocusable(true)//是否获取焦点
                .setTouchable(true)
                .setOutsideTouchable(false)//点击外部PopWindow是否消失
                .enableBackgroundDark(true)//弹出PopWindow时，背景是否变暗
                .setBgDarkAlpha(0.4f)//PopWindow 阴影透明度
                .setAnimationStyle(R.style.keyboard_pop_anim_style)//设置动画
                .create()
                .showAtLocation(contentView, Gravity.BOTTOM, 0, 0);


        // Each option dismisses the popup before calling the listener. Take-photo and gallery pass
        // the popup along; cancel passes nothing.
        takePicTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dissmiss();
                if (picSelectorListener != null) {
                    picSelectorListener.onTakePic(popWindow);
                }
            }
        });
        galleryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dissmiss();
                if (picSelectorListener != null) {
                    picSelectorListener.onGallery(popWindow);
                }
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dissmiss();
                if (picSelectorListener != null) {
                    picSelectorListener.onCancel();
                }
            }
        });

        return popWindow;
    }


    /**
     * 增加分类对话框
     *
     * @param context
     * @param listener
     */
    public static void showAddTypeDialog(Context context, ProductTypeModel productTypeModel, AddTypeDialog.OnTypeListener listener) {
        // The type model is passed to the constructor, and the listener is set before show().
        AddTypeDialog addTypeDialog = new AddTypeDialog(context, productTypeModel);
        addTypeDialog.setListener(listener);
        addTypeDialog.show();
    }

    /**
     * 增加分类对话框
     *
     * @param context
     * @param listener
     */
    public static void showAddTypeDialog(Context context, AddTypeDialog.OnTypeListener listener) {
        // Passes null as the type model.
        showAddTypeDialog(context, null, listener);
    }


    /**
     * 云打印机
     *
     * @param context
     */
    public static void showCloudPrinterDialog(Context context) {
        // Shown with no guard or try.
        CloudPrinterDialog cloudPrinterDialog = new CloudPrinterDialog(context);
        cloudPrinterDialog.show();
    }

    /**
     * 修改商品价格
     *
     * @param activity
     * @param model
     * @param onProductEditPriceListener
     */
    public static void showProductEditPrice(Activity activity, ProductModel model, ProductPriceDialog.OnProductEditPriceListener onProductEditPriceListener) {
        // The listener is set before show() and the product model after it. Any exception is
        // printed.
        try {
            ProductPriceDialog productPriceDialog = new ProductPriceDialog(activity, R.style.Dialog);
            productPriceDialog.setOnProductEditPriceListener(onProductEditPriceListener);
            productPriceDialog.show();
            productPriceDialog.setProductModel(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 切换URL
     *
     * @param context
     * @param listener
     */
    public static void showSwitchUrlDialog(Context context, SwitchUrlDialog.OnSwitchListener listener) {
        // The switch listener is set before show().
        SwitchUrlDialog switchUrlDialog = new SwitchUrlDialog(context);
        switchUrlDialog.setOnSwitchListener(listener);
        switchUrlDialog.show();
    }

    /**
     * 选择业务类型
     *
     * @param context
     * @param isFirst
     * @param callback
     */
    public static void showBusiDialog(Context context, boolean isFirst, Callback<BusiTypeModel> callback) {
        // The first-setting flag and the callback are set before show().
        BusiModelDialog busiModelDialog = new BusiModelDialog(context);
        busiModelDialog.setFirstSetting(isFirst);
        busiModelDialog.setCallback(callback);
        busiModelDialog.show();
    }


    /**
     * 展示第二级桌位列表
     *
     * @param activity
     * @param deskChildList
     * @param onSelectDeskListener
     */
    public static void showDeskChildDialog(Activity activity, List<DeskInfoModel> deskChildList, SelectDeskChildListDialog.OnSelectDeskListener onSelectDeskListener) {
        // A null activity shows nothing and calls back nothing.
        if (activity != null) {
            SelectDeskChildListDialog selectDeskListDialog = new SelectDeskChildListDialog(activity);
            selectDeskListDialog.setOnSelectDeskListener(onSelectDeskListener);
            selectDeskListDialog.show();

            // The window width is set to ViewHelps.widthPs only after show(), once the dialog has
            // a window. The desk list is filled last.
            WindowManager.LayoutParams p = selectDeskListDialog.getWindow().getAttributes();  //获取对话框当前的参数值
            p.width = ViewHelps.widthPs;
            selectDeskListDialog.getWindow().setAttributes(p);
            selectDeskListDialog.setList(deskChildList);
        }
    }

    public static void showCloudPrintDialog(Activity activity, CloudPrinterInfoModel cloudPrinterInfoModel) {
        // Shown directly with the printer info, with no guard or try.
        new CloudPrintSettingDialog(activity, cloudPrinterInfoModel).show();
    }


    public static void showTableCodeDialog(Activity activity, TableInfoModel tableInfoModel) {
        // Shows the QR code dialog for the given table.
        new TableQRCodeDialog(activity, tableInfoModel).show();
    }

    public static void showInputQrCodeDialog(Activity activity, List<TableInfoModel> list) {
        // Passes the table list to the QR code input dialog.
        new InputQRCodeDialog(activity,list).show();
    }

    /**
     * 展示燃气的绑定弹框
     * @param activity
     * @param bindTermIndoModel
     * @param hitCallBack
     */
    public static void showBindTermDialog(Activity activity, BindTermIndoModel bindTermIndoModel, BindTermHitDialog.BindTermCallBack hitCallBack) {
        // The binding info and callback go in through the constructor; it is shown with no guard.
        new BindTermHitDialog(activity,bindTermIndoModel,hitCallBack).show();
    }
}
