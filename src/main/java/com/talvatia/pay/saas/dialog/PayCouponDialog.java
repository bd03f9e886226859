/*
 * Runs a dialog where a cashier enters or scans a group-buying coupon code, looks it up through
 * DataManager, picks how many coupons to redeem against the order and collects each redeemed
 * coupon as a DiscountItemModel. Three panels take turns through showLayoutInfo: input (0),
 * confirm (1) and result (2). verifyCode leads to confirm, consumeCoupon leads to result, and a
 * lookup failing with code "500004" skips straight to result by loading the coupons already used.
 * listModel, count, maxCount, orderNo, payAmt and useCouponList carry state between these steps.
 * Callers set the pay type, order amount and listener before show, and dismiss hands useCouponList
 * to that listener.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.models.DiscountItemModel;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.PayCouponAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.model.PayCouponListModel;
import com.talvatia.pay.saas.model.PayCouponModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.utils.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

/**
 * 团购券信息录入
 */
public class PayCouponDialog extends BaseDialog implements View.OnClickListener, View.OnTouchListener, OnScannerListener {

    /**
     * codeEt holds the coupon code, or a URL for pay type "7". countEt shows how many coupons will
     * be redeemed.
     */
    EditText codeEt, countEt;
    CheckBox cancelCouponCb;
    Button verifyBtn, cancelCouponBtn, cfCancelBtn, cfSubmitBtn, rsDoneBtn, rsVerifyBtn;
    TextView titleTv, supTv, rsHelpTv;
    TextView nameTv, couponPriceTv, maxCountTv;
    ListView resultListView;
    TextView rsTotalAmtTv;
    PayCouponAdapter payCouponAdapter;
    View inputCodeLayout, confirmCodeLayout, resultLayout, scanCodeIv;
    /**
     * Result of the latest successful query. verifyCode sets it to null before each request, and
     * showLayoutInfo(1) and the count buttons read it, so they need a completed query.
     */
    PayCouponListModel listModel;
    /**
     * Selects the per-platform texts and input rules in onShow and is sent with every coupon
     * request. It must not be null, because switching on a null String throws
     * NullPointerException.
     */
    private String srcPayType = "";
    // 可见输入法面板
    KeyBoardDialog keyBoardDialog;
    private String orderNo;
    /**
     * Order amount that the coupon face values are counted against, in the same unit as
     * DiscountItemModel face values.
     */
    private long payAmt;
    /**
     * count is the quantity the user chose on the confirm panel. maxCount is its upper bound,
     * worked out in showLayoutInfo(1).
     */
    int count, maxCount;
    /**
     * Coupons already applied to the order plus any redeemed here. It is the list the result panel
     * shows and the list the listener receives on dismiss.
     */
    List<DiscountItemModel> useCouponList = new ArrayList<>();
    private OnGroupCouponListener onGroupCouponListener;
    /**
     * Set once the user taps continue on the result panel. From then on, the "500004" path merges
     * fetched coupons into useCouponList instead of clearing it first.
     */
    private boolean reVeriy = false;

    public PayCouponDialog(Context context) {
        this(context, R.style.fullDialog);

    }

    public PayCouponDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // Keeps the Context so the scan button can cast it to AppCompatActivity and onTouch can
        // cast it to Activity.
        this.context = context;
    }

    protected PayCouponDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setSrcPayType(String srcPayType) {
        this.srcPayType = srcPayType;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key events with a hardware scan code go to InputScannerManager. Events it handles
        // on ACTION_DOWN are consumed; the rest keep normal dispatch.
        if (event.getScanCode() != 0) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (InputScannerManager.getInstance().handleKeyCode(event.getKeyCode())) {
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Sizes the window to 90% of ViewHelps.widthPs and 80% of ViewHelps.heightPs. The decor
        // padding is zeroed first so the content fills that area.
        lp.width = (int) (ViewHelps.widthPs * 0.9); // 宽度
        lp.height = (int) (ViewHelps.heightPs * 0.8); // 高度
        getWindow().setAttributes(lp);
        setContentView(R.layout.dialog_group_coupon);

        titleTv = findViewById(R.id.titleTv);
        scanCodeIv = findViewById(R.id.scanCodeIv);
        inputCodeLayout = findViewById(R.id.inputCodeLayout);
        confirmCodeLayout = findViewById(R.id.confirmCodeLayout);
        resultLayout = findViewById(R.id.resultLayout);

        codeEt = findViewById(R.id.codeEt);
        countEt = findViewById(R.id.countEt);

        verifyBtn = findViewById(R.id.verifyBtn);
        cancelCouponBtn = findViewById(R.id.cancelCouponBtn);
        cfCancelBtn = findViewById(R.id.cfCancelBtn); // cancel
        cfSubmitBtn = findViewById(R.id.cfSubmitBtn); // submit
        rsDoneBtn = findViewById(R.id.rsDoneBtn); //完成
        rsVerifyBtn = findViewById(R.id.rsVerifyBtn); // 继续添加


        nameTv = findViewById(R.id.nameTv);
        couponPriceTv = findViewById(R.id.couponPriceTv);
        maxCountTv = findViewById(R.id.maxCountTv);

        resultListView = findViewById(R.id.resultListView);
        payCouponAdapter = new PayCouponAdapter(getContext());
        resultListView.setAdapter(payCouponAdapter);
        rsTotalAmtTv = findViewById(R.id.rsTotalAmtTv);
        supTv = findViewById(R.id.supTv);
        rsHelpTv = findViewById(R.id.rsHelpTv);

        findViewById(R.id.addCountTv).setOnClickListener(this);
        findViewById(R.id.removeCountTv).setOnClickListener(this);
        verifyBtn.setOnClickListener(this);
        cancelCouponBtn.setOnClickListener(this);
        cfCancelBtn.setOnClickListener(this);
        cfSubmitBtn.setOnClickListener(this);
        rsDoneBtn.setOnClickListener(this);
        rsVerifyBtn.setOnClickListener(this);

        findViewById(R.id.cancelBtn).setOnClickListener(this);

        cancelCouponCb = findViewById(R.id.cancelCouponCb);
        // Checking the box swaps the verify button for the cancel button, and unchecking swaps
        // them back. Both start in the verify state with the box hidden.
        cancelCouponCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cancelCouponBtn.setVisibility(View.VISIBLE);
                    verifyBtn.setVisibility(View.GONE);
                } else {
                    cancelCouponBtn.setVisibility(View.GONE);
                    verifyBtn.setVisibility(View.VISIBLE);
                }
            }
        });
        cancelCouponCb.setChecked(false);
        cancelCouponCb.setVisibility(View.GONE);
        cancelCouponBtn.setVisibility(View.GONE);
        verifyBtn.setVisibility(View.VISIBLE);


        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Runs each time the dialog appears. Hides the soft keyboard, then applies the
                // platform-specific texts before any input.
                KeyboardUtils.hideInput(codeEt, getContext());

                payCouponAdapter.setSrcPayType(srcPayType);
                boolean isDetailNumber = false;
                // Pay types not listed here keep the layout's default texts and input rules.
                switch (srcPayType) {
                    case "4": {
                        supTv.setText("支持嗨囤验券");
                        rsHelpTv.setVisibility(View.INVISIBLE);
                        break;
                    }
                    case "3": {
                        supTv.setText("支持美团、大众点评验券");
                        rsHelpTv.setText("如需撤销，请打开美团开店宝App/美团点评商家后台进行撤销");
                        break;
                    }
                    case "5": {
                        supTv.setText("支持口碑验券");
                        rsHelpTv.setText("如需撤销，请打开口碑商家后台进行撤销");
                        break;
                    }
                    case "7": {
                        supTv.setText("仅支持抖音验券\n\n" +
                                "1、扫码设备若只支持扫一维码，只能手输抖音券码，或请更换支持扫二维码的扫码设备。\n\n" +
                                "2、验券成功但未继续支付，下次再进入收银台做这张券的抵扣，只支持手输已核销过但未使用的券码。");
                        // Pay type "7" takes free text so scanned or pasted links fit. Every other
                        // type is limited by the digits key listener below to the characters in
                        // the input_english_and_number resource.
                        codeEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                        isDetailNumber = true;
                        codeEt.setHint("请扫抖音券二维码/输入抖音券码");
                        rsHelpTv.setText("1小时内可以撤销核销。如需撤销，请打开抖音商家后台进行撤销");
                        break;
                    }
                }
                if (!isDetailNumber) {
                    codeEt.setKeyListener(DigitsKeyListener.getInstance(getContext().getString(R.string.input_english_and_number)));
                }

                // Clearing these flags lets the dialog window take focus and work with the input
                // method.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                // If setOrderPayAmt supplied coupons already in use, this opens on the result
                // panel and overrides the input panel that onCreate selected.
                if (!useCouponList.isEmpty()) {
                    showLayoutInfo(2);
                }
            }
        });
        // Starts on the input panel. onShow may switch to the result panel later.
        showLayoutInfo(0);
        scanCodeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeat taps are ignored so only one scanner opens. The result comes back
                // through scanObserver. The context must be an AppCompatActivity or this cast
                // throws.
                if (ClickUtils.isFastDoubleClick()) return;
                FyAbility.INSTANCE.openHmsScanActivity((AppCompatActivity) context, scanObserver);
            }
        });
    }

    Context context;

    /**
     * Call before show so onShow can see the coupons already used. Coupons are appended and never
     * cleared here, so a second call adds duplicates.
     */
    public void setOrderPayAmt(String orderNo, long payAmt, List<DiscountItemModel> useCouponList) {
        this.orderNo = orderNo;
        this.payAmt = payAmt;
        if (useCouponList != null && !useCouponList.isEmpty()) {
            this.useCouponList.addAll(useCouponList);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.verifyBtn) {
            // An empty code shows the field's hint as a toast. A URL goes to the redirect lookup,
            // which extracts the code from it. Anything else is queried directly.
            String code = codeEt.getText().toString();
            if (TextUtils.isEmpty(code)) {
                AppInfoUtils.toast(codeEt.getHint().toString());
                return;
            } else if (StringUtil.isURL(code)) {//是URL
                douyinUrlVerity(code);
                return;
            }
            verifyCode(code);

        } else if (id == R.id.cfCancelBtn) {
            showLayoutInfo(0);
        } else if (id == R.id.cfSubmitBtn) {
            // Redeeming requires at least one coupon and no fewer than the coupon's minimum, so
            // with minConsume 2 a count of 1 is rejected.
            if (this.count <= 0) {
                AppInfoUtils.toast(getContext().getString(R.string.add_count_error_zero));
                return;
            }else if(this.count < listModel.getMinConsume()){
                AppInfoUtils.toast("当前团购券最低使用："+listModel.getMinConsume()+"张");
                return;
            }
            consumeCoupon();
        } else if (id == R.id.addCountTv) {
            //increase
            if (this.count >= maxCount) {
                return;
            }
            // Increments stop at maxCount, which showLayoutInfo(1) caps by remaining amount and
            // available coupons.
            this.count = this.count + 1;
            countEt.setText("" + this.count);
        } else if (id == R.id.removeCountTv) {
            //decrease
            if (this.count > listModel.getMinConsume()) {
                // Decrements stop at getMinConsume. A count already at or below it stays unchanged
                // and is just redisplayed.
                this.count = this.count - 1;
            }
            countEt.setText("" + this.count);
        } else if (id == R.id.rsDoneBtn) {
            dismiss();
        } else if (id == R.id.rsVerifyBtn) {
            //继续验券
            codeEt.setText("");
            showLayoutInfo(0);
            reVeriy = true;
        } else if (id == R.id.cancelCouponBtn) {
            if (TextUtils.isEmpty(codeEt.getText().toString())) {
                AppInfoUtils.toast(codeEt.getHint().toString());
                return;
            }
            cancelCoupon(codeEt.getText().toString());
        }
    }

    /**
     * 撤销券
     */
    private void cancelCoupon(String code) {
        // Asks for confirmation in the current activity before calling the cancel API. Dismissing
        // the prompt is wrapped so a failure there still lets the request go out.
        DialogUtils.showWarnDialog(ActivityManager.getInstance()
                .getCurrentActivity(), "是否撤销当前劵(" + code + ")？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DataManager.getInstance().payCouponCancel(code, srcPayType, new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus httpStatus) {
                        // The server message is always shown. The code field is cleared only when
                        // the cancel succeeds.
                        AppInfoUtils.toast(httpStatus.msg);
                        if (httpStatus.success) {
                            codeEt.setText("");
                        }
                    }
                });

            }
        });
    }

    /**
     * 验券
     *
     * @param code
     */
    private void verifyCode(String code) {
        listModel = null;
        DataManager.getInstance().payCouponQuery(srcPayType, code, orderNo, new OnDataListener<PayCouponListModel>() {
            @Override
            public void callBack(HttpStatus<PayCouponListModel> httpStatus) {
                if (httpStatus.success) {
                    listModel = httpStatus.obj;
                    // A successful response still opens the confirm panel only if at least one
                    // coupon is available and the face value is at least 1. Otherwise a toast
                    // explains why and the input panel stays.
                    if (listModel.getCount() < 1) {
                        AppInfoUtils.toast("查询的券列表为空！");
                        return;
                    }else if(listModel.getDealValue() < 1){
                        AppInfoUtils.toast("查询的券面值无效！");
                        return;
                    }
                    showLayoutInfo(1);
                } else if ("500004".equals(httpStatus.code)) {
                    // For this response code, the coupons linked to the code are fetched instead,
                    // and the order number switches to the first one's groupId.
                    DataManager.getInstance().payTypesCouponListByOrder("", code, new OnDataListener<List<DiscountItemModel>>() {
                        @Override
                        public void callBack(HttpStatus<List<DiscountItemModel>> httpStatus) {
                            if (httpStatus.success) {
                                List<DiscountItemModel> obj = httpStatus.obj;
                                if (!reVeriy) {
                                    useCouponList.clear();
                                }
                                // Skips any fetched coupon whose couponCode is already in
                                // useCouponList, so a repeat lookup of code "A" adds nothing. A
                                // null list is treated as empty.
                                for (DiscountItemModel discountItemModel1 : obj == null ? new ArrayList<DiscountItemModel>() : obj) {
                                    boolean isFind = false;
                                    for (DiscountItemModel discountItemModel2 : useCouponList) {
                                        if (discountItemModel1.couponCode.equals(discountItemModel2.couponCode)) {
                                            isFind = true;
                                            break;
                                        }
                                    }
                                    if (!isFind) {
                                        useCouponList.add(discountItemModel1);
                                    }
                                }
                                if (obj != null && obj.size() > 0) {
                                    orderNo = obj.get(0).groupId;
                                }
                                showLayoutInfo(2);
                            } else {
                                AppInfoUtils.toast(httpStatus.msg);
                            }
                        }
                    });
                    return;
                } else {
                    AppInfoUtils.toast(httpStatus.msg);
                }
            }
        });
    }

    /**
     * 核销券
     */
    private void consumeCoupon() {
        // Sends the confirmed count with the queried listModel. On success the redeemed coupons
        // are appended and the result panel shown; on failure the message is toasted and the
        // confirm panel stays.
        DataManager.getInstance().payCouponConsume(srcPayType, listModel, orderNo, count, new OnDataListener<List<PayCouponModel.CouponResultModel>>() {
            @Override
            public void callBack(HttpStatus<List<PayCouponModel.CouponResultModel>> httpStatus) {
                if (httpStatus.success) {
                    applyDiscountItem(httpStatus.obj);
                    showLayoutInfo(2);
                } else {
                    AppInfoUtils.toast(httpStatus.msg);
                }
            }
        });
    }

    /**
     * 把核销的结果生成到DiscountItem中
     *
     * @param groupCoupons 团购券列表
     */
    private void applyDiscountItem(List<PayCouponModel.CouponResultModel> groupCoupons) {
        // Each non-cancelled result becomes one DiscountItemModel with quantity 1 and type "05".
        // It takes face value and actual receipts from the result and its name from listModel.
        // Three redeemed coupons therefore add three entries.
        if (listModel == null || groupCoupons == null) {
            return;
        }
        for (PayCouponModel.CouponResultModel couponResultModel : groupCoupons) {
            if (couponResultModel.isCancel()) continue;
            DiscountItemModel discountItemModel = new DiscountItemModel();
            discountItemModel.couponCode = couponResultModel.getCouponCode();
            discountItemModel.setFaceValue(couponResultModel.getDealValue());
            discountItemModel.setActualReceipts(couponResultModel.getCouponBuyPrice());
            discountItemModel.setDisName(listModel.getDealTitle());
            discountItemModel.setSelectCount(1); //设置1就行，
            discountItemModel.setTempCount(1);
            discountItemModel.setDisType("05");
            useCouponList.add(discountItemModel);
        }
    }

    private void showLayoutInfo(int index) {
        switch (index) {
            case 0: {
                inputCodeLayout.setVisibility(View.VISIBLE);
                confirmCodeLayout.setVisibility(View.GONE);
                resultLayout.setVisibility(View.GONE);
                titleTv.setText("开始验券");
                break;
            }
            case 1: {
                // The remaining amount divided by the face value, using rounding mode 0
                // (ROUND_UP), so remaining 1000 with face value 300 gives 3.33, which rounds up to
                // 4. The result is then capped by the available count, and a negative value such
                // as -1 becomes 0.
                maxCount = BigDecimal.valueOf(payAmt - getTotalAmt())
                        .divide(BigDecimal.valueOf(listModel.getDealValue()), 0).intValue();
                if (maxCount > listModel.getCount()) {
                    maxCount = listModel.getCount();
                }
                if (maxCount < 0)
                    maxCount = 0;

                // Pre-fills the count with the largest allowed quantity.
                count = maxCount;
                inputCodeLayout.setVisibility(View.GONE);
                confirmCodeLayout.setVisibility(View.VISIBLE);
                resultLayout.setVisibility(View.GONE);
                titleTv.setText("确认验券");
                countEt.setText("" + count);
                nameTv.setText(listModel.getDealTitle());
                couponPriceTv.setText("面值：" + StringHelp.formatSymbolMoneyFen(listModel.getDealValue()));
                maxCountTv.setText("当前有" + listModel.getCount() + "张券码可用,当前订单可抵扣" + maxCount + "张券，最低使用："+listModel.getMinConsume()+"张");
                break;
            }
            case 2: {
                inputCodeLayout.setVisibility(View.GONE);
                confirmCodeLayout.setVisibility(View.GONE);
                resultLayout.setVisibility(View.VISIBLE);
                titleTv.setText("验券结果");

                // Refreshes the list and the total face value from useCouponList. The continue
                // button hides once the coupons cover payAmt, for example total 1000 against
                // payAmt 1000.
                payCouponAdapter.setList(useCouponList);
                rsTotalAmtTv.setText("合计面值：" + StringHelp.formatSymbolMoneyFen(getTotalAmt()));

                // 总付款金额低于0，不在提供继续添加
                long payableAmt = payAmt - getTotalAmt();
                rsVerifyBtn.setVisibility(payableAmt <= 0 ? View.GONE : View.VISIBLE);
                break;
            }
        }
    }

    private long getTotalAmt() {
        long total = 0;
        // Sums face value times selected quantity, so items of 500×1 and 300×2 give 1100.
        for (DiscountItemModel discountItemModel : useCouponList) {
            long value = discountItemModel.getFaceValue();
            long selectCount = discountItemModel.getSelectCount();
            total = total + (value * selectCount);
        }
        return total;
    }

    @Override
    public void dismiss() {
        KeyboardUtils.hideInput(codeEt, getContext());
        // The listener gets useCouponList on every dismiss, including close and cancel, so it
        // receives whatever has been collected so far.
        if (onGroupCouponListener != null) {
            onGroupCouponListener.onCouponVerifyDone(useCouponList);
        }
        try {
            // Exceptions from the platform dismiss are printed instead of thrown, so callers of
            // dismiss never see them.
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // A press on the code field opens the custom keyboard bubble, limited to 20
            // characters, and reuses one KeyBoardDialog instance. Returning false lets the touch
            // continue to the view.
            if (view == codeEt) {
                if (keyBoardDialog == null) {
                    keyBoardDialog = new KeyBoardDialog((Activity) context);
                }
                codeEt.setFocusable(true);
                keyBoardDialog
                        .changeSceneType(SceneType.PAY_GROUP_COUPON)// 设置场景模式
                        .setEtCurrentShow(codeEt)// 设置最外层的EditText
                        .setEtFirstSelected(true)// 设置编辑框是否一进页面就弹出键盘
                        .creat(KeyBoardDialogType.POP_BUBBLE)// 输入框的样式，底部弹框模式,气泡模式
                        .setGravity(Gravity.BOTTOM)
                        .setBubbleOffset(ViewHelps.dipToPx(0))// 气泡模式中键盘和输入框之间的距离
                        .setMaxLength(20)// 允许输入的最大字符长度
                        .setMinNumber("")// 允许输入的数值最小值 ( 仅当输入为纯数字时才有效)
                        .setMaxNumber("")// 允许输入的数值最大值( 仅当输入为纯数字时才有效)

                        .setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {//退出键盘回调接口
                            @Override
                            public void onClick(KeyBoardDialog dialog) {
                                String text = codeEt.getText().toString();
                                if (TextUtils.isEmpty(text)) {
                                    codeEt.setText(text);
                                }

                            }

                        })
                        .show();
            }
        }
        return false;
    }


    public interface OnGroupCouponListener {
        void onCouponVerifyDone(List<DiscountItemModel> discountItemModels);
    }

    public void setOnGroupCouponListener(OnGroupCouponListener onGroupCouponListener) {
        this.onGroupCouponListener = onGroupCouponListener;
    }

    @Override
    public void onScannerResult(String result) {
        // When the code field is enabled, the scan result fills it with the cursor at the end and
        // waits for the user to verify. Otherwise only pay type "7" handles it, verifying non-URL
        // results at once.
        if (TextUtils.isEmpty(result)) return;
        if (codeEt.isEnabled()) {
            codeEt.setText(result);
            codeEt.setSelection(result.length());
            return;
        }
        switch (srcPayType) {
            case "7": {
                if (StringUtil.isURL(result)) { //是URL
                    return;
                }
                codeEt.setText(result);
                verifyCode(result);
                break;
            }
        }
    }

    /**
     * 扫码回调
     */
    Observer<String> scanObserver = new Observer<String>() {
        @Override
        public void onChanged(String value) {
            // Empty scan values are dropped, but the dialog tracked by ActivityManager is
            // dismissed either way.
            if (!TextUtils.isEmpty(value)) {
                onScannerResult(value);
            }
            ActivityManager.getInstance().dismissDialog();
        }
    };



    /**
     * 抖音验券，
     * 验证扫码的结果是否是URL，如果是，获取URL跳转后的对象ID，进行验券
     */
    private void douyinUrlVerity(String url) {
        DataManager.getInstance().getRedirectURL(true,url, new OnDataListener<HttpUrl>() {
            @Override
            public void callBack(HttpStatus<HttpUrl> httpStatus) {
                if(httpStatus.success){
                    // Takes the object_id query parameter from the URL the link redirects to and
                    // queries it like a typed code.
                    String code =  httpStatus.obj.queryParameter("object_id");
                    verifyCode(code);
                }else {
                    AppInfoUtils.toast(httpStatus.msg);
                }
            }
        });
    }
}
