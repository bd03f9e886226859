/*
 * Collects the customer's phone, number of storage days and a remark for keeping wine. It sends
 * them, with the current shopping cart items, through DataManager.keepWine. On success it swaps
 * the input form for a success panel and prints the storage record. Closing from the success panel
 * posts a KeepWineSuccessMessage with the phone and removes the wine selection and keep-wine
 * activities. setParams must be called before the user presses confirm, because the request fields
 * are written into that object.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.KeepWineActivity;
import com.talvatia.pay.saas.activity.SelectWinePosActivitiy;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.message.KeepWineSuccessMessage;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.WineStoreRecordModel;
import com.talvatia.pay.saas.params.KeepWineParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;

import org.greenrobot.eventbus.EventBus;

public class KeepWineInfoInputDialog extends Dialog implements View.OnClickListener {
    private EditText phoneEt, dateEt, remarkEt;
    /**
     * Request object supplied by the caller and filled in place by confirm and keepWine; it must
     * be set before any button is used.
     */
    private KeepWineParams params;
    /**
     * keepWineLy is the success panel and inputLy the form; whichever is visible tells onClick
     * whether the request has succeeded.
     */
    private View keepWineLy, inputLy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_keep_wine_input);
        initView();
    }
    public void setParams(KeepWineParams params) {
        this.params = params;
    }

    private void initView() {
        phoneEt = findViewById(R.id.phoneEt);
        dateEt = findViewById(R.id.dateEt);
        remarkEt = findViewById(R.id.remarkEt);
        keepWineLy = findViewById(R.id.keepWineLy);
        inputLy = findViewById(R.id.inputLy);
        findViewById(R.id.successTv).setOnClickListener(this);
        findViewById(R.id.confirmTv).setOnClickListener(this);
        findViewById(R.id.closeIv).setOnClickListener(this);
        findViewById(R.id.cancelTv).setOnClickListener(this);
    }

    public KeepWineInfoInputDialog(Context context) {
        super(context, R.style.fullDialog);
    }

    public KeepWineInfoInputDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    public void dismiss() {
        try {
            // Wrapped in try/catch so dismiss still goes ahead if hiding the keyboard throws.
            KeyboardUtils.hideInput(phoneEt, getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.dismiss();

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.successTv) {
            success();
        } else if (id == R.id.confirmTv) {
            confirm();
        } else if (id == R.id.cancelTv) {
            dismiss();
        } else if (id == R.id.closeIv) {
            // After success the close icon acts like the success button, so the event and the
            // activity cleanup still run.
            if (keepWineLy.getVisibility() == View.VISIBLE) {
                success();
            } else {
                dismiss();
            }
        }
    }

    private void success() {
        // Posted before the dialog is dismissed; listeners receive the phone that confirm stored
        // in params.
        EventBus.getDefault().post(new KeepWineSuccessMessage(params.phone));
        dismiss();
        ActivityManager.getInstance().removeActivity(SelectWinePosActivitiy.class);
        ActivityManager.getInstance().removeActivity(KeepWineActivity.class);
    }

    private void confirm() {
        String phone = phoneEt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            AppInfoUtils.toast(phoneEt.getHint().toString());
            return;
        }

        if (!StringHelp.validateMobilePhone(phone)) {
            AppInfoUtils.toast("请确认手机号是否输入正确！");
            return;
        }

        String date = dateEt.getText().toString();
        if (TextUtils.isEmpty(date)) {
            AppInfoUtils.toast(dateEt.getHint().toString());
            return;
        }

        // The day count must be a positive whole number; intValue drops any fraction, so a value
        // parsed as 0.5 becomes 0 and is rejected, while "3" passes.
        if (AmtHelps.strToBigDecimal(date).intValue() <= 0){
            AppInfoUtils.toast("存放天数要大于0，请重新输入");
            return;
        }

        // The typed values are written into the shared params under the field names the request
        // class declares.
        params.expireValues = date;
        params.phone = phone;
        params.remrak = remarkEt.getText().toString();
        keepWine();
    }

    private void keepWine() {
        ActivityManager.getInstance().showDialog();
        // Cleared first so a second confirm, for example after a failed request, does not add the
        // cart items twice.
        params.keepWineDetail.clear();
        for (CartProductModel model : ShopCartManager.getInstance().getProductList()) {
            KeepWineParams.WineDetail detail = new KeepWineParams.WineDetail();
            ProductModel productModel = model.getProductModel();
            detail.goodsUnit = productModel.getStockZhUnit();
            detail.goodsId = productModel.getId();
            detail.goodsName = productModel.getGoodsName();
            // One detail per cart line, with the cart count as the number kept.
            detail.keepNumber = model.getCount();
            params.keepWineDetail.add(detail);
        }

        DataManager.getInstance().keepWine(params, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    keepWineLy.setVisibility(View.VISIBLE);
                    inputLy.setVisibility(View.GONE);
                    // On success status.obj is cast to the record that gets printed; on failure
                    // the form stays open so the user can retry.
                    PrintManager.getInstance().printWineOrder((WineStoreRecordModel) status.obj);
                } else {
                    AppInfoUtils.toast(status.msg);
                }
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }

}
