/*
 * Lets a cashier enter a manual discount either as an amount or as a rate, keeps the two fields
 * consistent with each other, and reports the result to a listener on confirm. The model supplies
 * the order amount, rate and amount. onCreate loads the system config asynchronously, derives an
 * optional cap from the cashier discount settings and then fills the views. Touching either field
 * opens a custom keyboard popup whose dismiss callback parses the edited value, recomputes the
 * other field from the order amount and shows a hint when the cap is exceeded. Confirm is refused
 * while that hint is visible.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.config.netmodel.NetConfigModel;
import com.talvatia.pay.saas.config.utils.ConfigResHelper;
import com.talvatia.pay.saas.config.utils.SettingSharedPrefenceUtil;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.model.ManualDisModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;

import java.math.BigDecimal;

public class ManualDiscontDialog extends Dialog implements View.OnClickListener, View.OnTouchListener {
    Context mContext;
    ManualDisModel manualDisModel;
    NetConfigModel configModel;
    BigDecimal orderAmtBc = BigDecimal.ZERO;//订单总金额
    /**
     * Held on the same scale as the text in discountRatioEt; the amount-field path sets it to
     * pctAmt(orderAmt, amount) times 100.
     */
    BigDecimal disNumBc = BigDecimal.ZERO;// 折扣率
    BigDecimal disAmtBc = BigDecimal.ZERO;//折扣金额（分）

    /**
     * 手动优惠允许的最大值，由收银优惠配置中的最低折扣和单笔限额得出；
     * 未配置时为 null，不做限制
     */
    BigDecimal MAX_DIS_AMT = null;
    EditText discountAmtEt;
    EditText discountRatioEt;
    ManualDisContentListener listener;
    /**
     * Built once in onCreate and reused for the rate field, while the amount field builds a fresh
     * keyboard on each touch.
     */
    KeyBoardDialog keyBoardDialog;
    TextView orderAmtTv;
    TextView hintTv;

    /**
     * Replaces the model and re-seeds the three amounts; the config callback in onCreate reads
     * manualDisModel again, so whatever model is set when that callback runs is what gets shown.
     */
    public void setOrderModel(ManualDisModel manualDisModel) {
        this.manualDisModel = manualDisModel;
        orderAmtBc = BigDecimal.valueOf(manualDisModel.orderAmt);
        disNumBc = BigDecimal.valueOf(manualDisModel.disNum);
        disAmtBc = BigDecimal.valueOf(manualDisModel.disAmt);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_manual_discount);
        hintTv = findViewById(R.id.hintTv);
        orderAmtTv = findViewById(R.id.orderAmtTv);
        discountAmtEt = findViewById(R.id.discountAmtEt);
        discountRatioEt = findViewById(R.id.discountRatioEt);
        findViewById(R.id.confirmTv).setOnClickListener(this);
        findViewById(R.id.cancelTv).setOnClickListener(this);
        discountAmtEt.setOnTouchListener(this);
        discountRatioEt.setOnTouchListener(this);
        // The cast requires the dialog's context to be an Activity; the keyboard starts bound to
        // the amount field in amount-input mode.
        keyBoardDialog = new KeyBoardDialog((Activity) mContext).setEtFirstSelected(true).setEtCurrentShow(discountAmtEt)
                .changeSceneType(SceneType.AMT_INPUT);

        // The views are filled only when this config request answers; on failure configModel keeps
        // any earlier value, and with none no cap is set.
        DataManager.getInstance().loadSystemConfig(SettingSharedPrefenceUtil.getInstance(mContext).getVersionId(), new OnDataListener() {
            @Override
            public void callBack(HttpStatus o) {
                if (o.success) {
                    configModel = (NetConfigModel) o.obj;
                }
                // Re-reads the model so the shown values and the cap come from manualDisModel at
                // response time, discarding any earlier edits to the three fields.
                orderAmtBc = BigDecimal.valueOf(manualDisModel.orderAmt);
                disNumBc = BigDecimal.valueOf(manualDisModel.disNum);
                disAmtBc = BigDecimal.valueOf(manualDisModel.disAmt);
                if (configModel != null && configModel.getCashierDis() != null) {
                    if (configModel.getCashierDis().hasLowestState()) {
                        // Cap from the lowest allowed rate: order amount minus preAmt of the order
                        // amount at that rate, the same kind of difference the dismiss callbacks
                        // later compare against it.
                        MAX_DIS_AMT = orderAmtBc.subtract(AmtHelps.preAmt(orderAmtBc, AmtHelps.strToBigDecimal(configModel.getCashierDis().getLowestDis())));
                    }
                    if (configModel.getCashierDis().hasLimitState()) {
                        // The single-transaction limit replaces the cap when there is no
                        // lowest-rate cap or when the limit is smaller, so the stricter one
                        // applies; for example, caps of 2000 and 1500 give 1500.
                        if (MAX_DIS_AMT == null || MAX_DIS_AMT.longValue() > configModel.getCashierDis().getLimitDis().intValue()) {
                            MAX_DIS_AMT = BigDecimal.valueOf(configModel.getCashierDis().getLimitDis().intValue());
                        }
                    }
                }
                // All three amounts are held in fen and formatted for display here.
                orderAmtTv.setText(StringHelp.formatSymbolMoneyFen(orderAmtBc.longValue()));
                discountAmtEt.setText(StringHelp.formatMoneyFen(disAmtBc.longValue()));
                discountRatioEt.setText(StringHelp.formatDoubleCount(disNumBc.doubleValue()));
            }
        });
    }

    /**
     * This constructor leaves mContext and manualDisModel unset, while onCreate casts mContext and
     * the config callback reads the model.
     */
    public ManualDiscontDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ManualDiscontDialog(Context context, ManualDisModel model) {
        super(context, R.style.Dialog);
        this.mContext = context;
        this.manualDisModel = model;
    }


    public interface ManualDisContentListener {
        void manualDiscount(long totalOrderAmt /* 折扣等于订单后的金额 */, double agioRate);
    }

    public void setListener(ManualDisContentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.confirmTv) {
            // A visible hint means the last edit exceeded MAX_DIS_AMT; its text is toasted and the
            // dialog stays open so the value can be corrected.
            if (hintTv.getVisibility() == View.VISIBLE) {
                AppInfoUtils.toast(hintTv.getText().toString());
                return;
            }
            if (listener != null) {
                // disAmtBc is the amount payable, so this reports the discount in fen, e.g.
                // 10000 - 8500 = 1500, together with the rate as a double.
                listener.manualDiscount(orderAmtBc.longValue() - disAmtBc.longValue(), disNumBc.doubleValue());
            }
            // Dismisses even when no listener is set, in which case the entered values are
            // dropped.
            dismiss();
        } else if (id == R.id.cancelTv) {
            dismiss();
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the initial press opens a keyboard; the false returned below leaves the event
        // unconsumed, so the EditText still handles the touch itself.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (v == discountRatioEt) {
                // The shared keyboard is rebound to the rate field and switched to discount mode
                // before it is shown.
                keyBoardDialog.setEtCurrentShow(discountRatioEt).setEtFirstSelected(true)
                        .changeSceneType(SceneType.AMT_DISCOUNT).creat(KeyBoardDialogType.POP_BUBBLE).setGravity(Gravity.BOTTOM)
                        .setBubbleOffset(ViewHelps.dipToPx(0f)).hideSoftInputMethod().setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                            @Override
                            public void onClick(KeyBoardDialog keyBoardDialog) {
                                String discountTRatioStr = discountRatioEt.getText().toString();
                                // An emptied rate field is restored to the last accepted rate, and
                                // nothing is recomputed.
                                if (TextUtils.isEmpty(discountTRatioStr)) {
                                    discountRatioEt.setText(StringHelp.formatDoubleCount(disNumBc.doubleValue()));
                                } else {
                                    BigDecimal disNewBc = AmtHelps.strToBigDecimal(discountTRatioStr);
                                    // Work happens only for a changed rate: the amount becomes
                                    // preAmt(orderAmt, rate), and the amount field is rewritten
                                    // only if that value moved.
                                    if (disNewBc.compareTo(disNumBc) != 0) {
                                        disNumBc = disNewBc;
                                        BigDecimal disAmtNewBc = AmtHelps.preAmt(orderAmtBc, disNumBc);
                                        if (disAmtNewBc.compareTo(disAmtBc) != 0) {
                                            disAmtBc = disAmtNewBc;
                                            discountAmtEt.setText(StringHelp.formatMoneyFen(disAmtBc.longValue()));
                                        }
                                        discountRatioEt.setText(StringHelp.formatDoubleCount(disNumBc.doubleValue()));
                                    }
                                }

                                // A compareTo result of 1 means greater: order 10000, amount 7500
                                // and cap 2000 give 2500 > 2000, so the hint appears with the cap,
                                // while at exactly 2000 it hides. The check runs even when nothing
                                // changed.
                                if (MAX_DIS_AMT != null && orderAmtBc.subtract(disAmtBc).compareTo(MAX_DIS_AMT) == 1) {
                                    hintTv.setVisibility(View.VISIBLE);
                                    hintTv.setText(ConfigResHelper.getString(R.string.dialogs_max_discount_large) + StringHelp.formatSymbolMoneyFen(MAX_DIS_AMT.doubleValue()));
                                } else {
                                    hintTv.setVisibility(View.INVISIBLE);
                                }

                            }
                        }).show();
            } else if (v == discountAmtEt) {
                // Opens a new keyboard on each touch, bound to the amount field with text-change
                // handling switched off.
                new KeyBoardDialog((Activity) mContext).setEtCurrentShow(discountAmtEt).setEtFirstSelected(true)
                        .changeSceneType(SceneType.AMT_INPUT).creat(KeyBoardDialogType.POP_BUBBLE).setTextChangeEnable(false).setGravity(Gravity.BOTTOM)
                        .setBubbleOffset(ViewHelps.dipToPx(0f)).hideSoftInputMethod().setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                            @Override
                            public void onClick(KeyBoardDialog keyBoardDialog) {
                                String discountStr = discountAmtEt.getText().toString();
                                if (TextUtils.isEmpty(discountStr)) {
                                    discountAmtEt.setText(StringHelp.formatMoneyFen(disAmtBc.longValue()));
                                } else {
                                    // The field holds yuan while the stored state holds fen, so
                                    // "85.00" becomes 8500.
                                    BigDecimal disAmtNewParBc = AmtHelps.strToBigDecimal(discountStr).multiply(BigDecimal.valueOf(100));
                                    if (disAmtNewParBc.compareTo(disAmtBc) != 0) {
                                        disAmtBc = disAmtNewParBc;
                                        // The rate is derived back from the new amount as
                                        // pctAmt(orderAmt, amount) times 100 and is rewritten only
                                        // when it differs from the stored rate.
                                        BigDecimal disNumNewBc = AmtHelps.pctAmt(orderAmtBc, disAmtBc).multiply(BigDecimal.valueOf(100));
                                        if (disNumNewBc.compareTo(disNumBc) != 0) {
                                            disNumBc = disNumNewBc;
                                            discountRatioEt.setText(StringHelp.formatDoubleCount(disNumBc.doubleValue()));
                                        }
                                        discountAmtEt.setText(StringHelp.formatMoneyFen(disAmtBc.longValue()));
                                    }
                                }
                                // Same cap check as for the rate field, so either entry path keeps
                                // the hint and the confirm guard in step.
                                if (MAX_DIS_AMT != null && orderAmtBc.subtract(disAmtBc).compareTo(MAX_DIS_AMT) == 1) {
                                    hintTv.setVisibility(View.VISIBLE);
                                    hintTv.setText(ConfigResHelper.getString(R.string.dialogs_max_discount_large) + StringHelp.formatSymbolMoneyFen(MAX_DIS_AMT.doubleValue()));
                                } else {
                                    hintTv.setVisibility(View.INVISIBLE);
                                }
                            }
                        }).show();
            }
        }
        return false;
    }
}
