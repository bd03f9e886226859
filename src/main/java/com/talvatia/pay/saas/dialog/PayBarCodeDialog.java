/*
 * Shows a QR code that the payer scans to pay an order, with the order's scan-pay amount formatted
 * by StringHelp.formatSymbolMoneyFen. When the dialog is shown, it starts PayQueryManager's query
 * and fetches the code on a worker thread, then draws either the bitmap or an error message back
 * on the UI thread. The refresh button repeats the fetch behind ActivityManager's loading dialog.
 * The dialog subscribes to EventBus in onCreate and closes itself when a PAY_SUCCESS message
 * arrives while it is visible; dismiss unregisters it and clears the loading dialog.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.manager.PayQueryManager;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.QRCodeUtil;
import com.talvatia.pay.saas.utils.StringHelp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 扫二维码付款支付
 */
public class PayBarCodeDialog extends Dialog {

    private ImageView barCodeIv;
    private OrderModel orderModel;
    private TextView payAmtTv;
    private TextView errorTv;
    private View errorLl;
    /**
     * Held as a BaseActivity so that dismiss can check isDestroyed before touching the window.
     */
    private BaseActivity context;

    public PayBarCodeDialog(BaseActivity context, OrderModel orderModel) {
        this(context, R.style.fullDialog, orderModel);
    }

    public PayBarCodeDialog(BaseActivity context, int themeResId, OrderModel orderModel) {
        super(context, themeResId);
        this.context = context;
        this.orderModel = orderModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_barcode);
        barCodeIv = findViewById(R.id.barCodeIv);
        payAmtTv = findViewById(R.id.payAmtTv);
        errorTv = findViewById(R.id.errorTv);
        errorLl = findViewById(R.id.errorLl);

        // This registration pairs with the unregister in dismiss; onEventMainThread receives
        // messages only while the dialog is registered.
        EventBus.getDefault().register(this);
        payAmtTv.setText(StringHelp.formatSymbolMoneyFen(orderModel.getScanPay()));

        findViewById(R.id.closeIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.refreshBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) return;
                // Shows the loading dialog; the result handler posted in updateQrcode dismisses it
                // whether the fetch succeeds or fails.
                ActivityManager.getInstance().showDialog();
                updateQrcode();
            }
        });
        // The query and the first fetch wait until the window is shown rather than running in
        // onCreate.
        this.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        PayQueryManager.getInstance().startQuery();
                        updateQrcode();
                    }
                });
    }

    /**
     * ThreadMode.MAIN delivers the message on the main thread, so the dialog can be dismissed
     * directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage baseMessage) {
        // Messages arriving while hidden are ignored; only PAY_SUCCESS closes the dialog.
        if (!this.isShowing()) {
            return;
        }
        if (baseMessage.what == MessageType.PAY_SUCCESS) {
            this.dismiss();
        }
    }

    @Override
    public void dismiss() {
        // The loading dialog is cleared and the subscription dropped even when the owning activity
        // is null or destroyed, in which case super.dismiss is skipped and the window is left as
        // it is.
        ActivityManager.getInstance().dismissDialog();
        EventBus.getDefault().unregister(this);
        if (context == null || context.isDestroyed()) {
            return;
        }
        super.dismiss();
    }

    private void updateQrcode() {
        // The network call runs off the UI thread; views are touched only inside the Runnable
        // posted to barCodeIv, which runs on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Appending "" turns orderNo into the String that getPayQrcode is passed, whatever
                // its declared type.
                final HttpStatus httpStatus = DataManager.getInstance().getPayQrcode(orderModel.getOrderNo() + "", orderModel.isMorePay());
                barCodeIv.post(new Runnable() {
                    @Override
                    public void run() {
                        ActivityManager.getInstance().dismissDialog();
                        if (httpStatus.success) {
                            // On success, httpStatus.obj is cast to String and encoded into a
                            // square bitmap measuring widthPs by widthPs, and the error block is
                            // hidden.
                            barCodeIv.setImageBitmap(QRCodeUtil.createQRCodeBitmap((String) (httpStatus.obj), ViewHelps.widthPs, ViewHelps.widthPs));
                            errorLl.setVisibility(View.GONE);
                            barCodeIv.setVisibility(View.VISIBLE);
                        } else {
                            // On failure, the image is hidden and the message in httpStatus.msg is
                            // shown in its place.
                            errorLl.setVisibility(View.VISIBLE);
                            barCodeIv.setVisibility(View.GONE);
                            errorTv.setText(httpStatus.msg);

                        }
                        ActivityManager.getInstance().dismissDialog();
                    }
                });
            }
        }).start();

    }
}
