/*
 * A compound LinearLayout for the member checkout step of one order. It shows the member's
 * profile, lists the discounts that apply (level, member price, member day, points, coupons, times
 * cards) and lets one of them be chosen. It then recomputes the amount still due and builds a
 * VipPayParams that it hands to an OnMemberListener. updateInfo must run first, because model,
 * orderModel and payParams stay null until then. It calls selectBestDiscount, which calls
 * updatePayUI. Each click goes through selectDiscountType, which again ends in updatePayUI.
 * Pressing submit runs sumbit, which may show a password dialog, and then gotoPay. All these steps
 * share the cells' checked states, couponModelSet, selectedTmCards and realPayAmt.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MemberMoreCouponActivity;
import com.talvatia.pay.saas.activity.vip.VipTmCardListActivity;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.MemberInfoDialog;
import com.talvatia.pay.saas.listener.VipVerifyListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.CouponModel;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.vip.CustomerModel;
import com.talvatia.pay.saas.model.vip.TMCardModel;
import com.talvatia.pay.saas.model.vip.TMRelateCardModel;
import com.talvatia.pay.saas.params.VipPayParams;
import com.talvatia.pay.saas.params.vip.TimesCardParam;
import com.talvatia.pay.saas.params.vip.TimesCardParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.AppUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Listens to its own clicks: the balance row, the member-info icons, the four discount cells, the
 * coupon cell, the times-card row and the submit button all dispatch to onClick.
 */
public class MemberDisInfoView extends LinearLayout implements View.OnClickListener {
    private Context mContext;
    private View rootView;
    private TextView memberNameTv;
    private ImageView memberHeadIv;
    private TextView memberLevelTv;
    private ImageView gotoMemberInfoIv;
    private TextView discountAmtTv;
    private MemberSingleDisView memberLevelMv;
    private MemberSingleDisView memberPriceMv;
    private MemberSingleDisView memberDayMv;
    private MemberSingleDisView pointMv;
    private TextView tmCardDisAmtTv;
    private TextView timeCardTitleTv;
    private View tmCardRl;
    private MemberSingleDisView couponMv;
    private Switch balanceCb;
    private TextView balanceAmtTv;
    private TextView realAmtTv;
    private TextView sumbitBtn;
    private View memberDisLy;
    private View balanceInfoLy;
    private CustomerModel model;
    private OrderModel orderModel;
    /**
     * Coupons picked for this order. updatePayUI sums the fees of all of them, while gotoPay sends
     * only one element to the payment parameters.
     */
    private Set<CouponModel> couponModelSet = new HashSet<>();
    /**
     * Times cards picked in the card list screen. updatePayUI empties this set whenever another
     * discount yields a non-zero amount.
     */
    private HashSet<TMCardModel> selectedTmCards = new HashSet<>();

    /**
     * Holds only the level, member price, member day and point cells. couponMv is not in this
     * list, so the uncheck loop in selectDiscountType never touches it, and coupons are cleared
     * through couponModelSet instead.
     */
    private List<MemberSingleDisView> discountViews = new ArrayList<>(6);

    private VipPayParams payParams;
    /**
     * Order amount read from orderModel.getScanPay() in updateInfo. It is the base from which the
     * discount is subtracted.
     */
    private long payAmt = 0;
    /**
     * payAmt minus the chosen discount, floored at zero. sumbit and gotoPay read it to choose
     * between balance, mixed and external payment.
     */
    private long realPayAmt = 0;
    private NoDataView noDataView;
    private View gotoMemberInfoIvFl;
    /**
     * Read from the scanUi styleable attribute. When true, sumbit skips the balance password
     * dialog, and gotoPay applies extra checks for scan payment.
     */
    private boolean isScanUi = false;
    /**
     * When true and the shop config asks for member payment after a card query, updatePayUI
     * presses submit by itself.
     */
    private boolean fromCard = false;

    public MemberDisInfoView(Context context) {
        this(context, null);
    }

    public MemberDisInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout with this view as its parent, so the child views become children of this
     * LinearLayout. The one- and two-argument constructors pass a null AttributeSet, so scanUi
     * then takes its default of false. The TypedArray must be recycled before initView runs.
     */
    public MemberDisInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        rootView = layoutInflater.inflate(R.layout.layout_member_dis_info, this);
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.MemberDisInfoView);
        isScanUi = array.getBoolean(R.styleable.MemberDisInfoView_scanUi, false);
        array.recycle();
        initView();
    }

    public void setFromCard(boolean fromCard) {
        this.fromCard = fromCard;
    }

    /**
     * Binds the child views and their click listeners. The four discount cells get their listeners
     * later, in updateInfo, and only when they are shown.
     */
    private void initView() {
        memberHeadIv = rootView.findViewById(R.id.memberHeadIv);
        memberNameTv = rootView.findViewById(R.id.memberNameTv);
        memberLevelTv = rootView.findViewById(R.id.memberLevelTv);
        memberLevelMv = rootView.findViewById(R.id.memberLevelMv);
        memberPriceMv = rootView.findViewById(R.id.memberPriceMv);
        memberDayMv = rootView.findViewById(R.id.memberDayMv);
        tmCardDisAmtTv = rootView.findViewById(R.id.tmCardDisAmtTv);
        tmCardRl = rootView.findViewById(R.id.tmCardRl);
        timeCardTitleTv = rootView.findViewById(R.id.timeCardTitleTv);

        couponMv = rootView.findViewById(R.id.couponMv);
        balanceCb = rootView.findViewById(R.id.checkbox);
        gotoMemberInfoIv = rootView.findViewById(R.id.gotoMemberInfoIv);
        discountAmtTv = rootView.findViewById(R.id.discountAmtTv);
        realAmtTv = rootView.findViewById(R.id.realAmtTv);
        pointMv = rootView.findViewById(R.id.pointMv);
        balanceAmtTv = rootView.findViewById(R.id.balanceAmtTv);
        balanceInfoLy = rootView.findViewById(R.id.balanceInfoLy);
        memberDisLy = rootView.findViewById(R.id.memberDisLy);
        noDataView = rootView.findViewById(R.id.noDataView);
        // Shown in place of memberDisLy when none of the level, member price or member day
        // discounts applies.
        noDataView.setNoDataTv("暂无会员优惠");

        discountViews.add(memberLevelMv);
        discountViews.add(memberPriceMv);
        discountViews.add(memberDayMv);
        discountViews.add(pointMv);

        balanceInfoLy.setOnClickListener(this);
        gotoMemberInfoIvFl = rootView.findViewById(R.id.gotoMemberInfoIvFl);
        sumbitBtn = rootView.findViewById(R.id.sumbitBtn);
        sumbitBtn.setOnClickListener(this);
        couponMv.setOnClickListener(this);
        gotoMemberInfoIvFl.setOnClickListener(this);
        gotoMemberInfoIv.setOnClickListener(this);
        tmCardRl.setOnClickListener(this);
        // tmCardRl is made visible in both branches. The only difference is the title text, which
        // depends on whether the logged-in business is a gas business.
        if (LoginCtrl.getInstance().getUserModel().isBusiGas()) {
            timeCardTitleTv.setText("油  卡");
            tmCardRl.setVisibility(View.VISIBLE);
        } else {
            tmCardRl.setVisibility(View.VISIBLE);
            timeCardTitleTv.setText("次  卡");
        }
    }

    /**
     * Call this before anything else. It stores the member and order, creates fresh payment
     * parameters for the order number, and shows or hides each discount cell. A cell is shown only
     * when its amount or flag applies and the order allows custom discounts; hidden cells also
     * lose their click listener. It ends by preselecting the discount the member model suggests,
     * which recomputes the totals.
     */
    public void updateInfo(CustomerModel model, OrderModel orderModel) {
        this.model = model;
        this.orderModel = orderModel;
        payAmt = orderModel.getScanPay();
        payParams = new VipPayParams(orderModel.getOrderNoStr());
        payParams.memberHeadUrl = model.getImgUrl();
        payParams.memberName = model.getShowName();
        payParams.tmQueryMemberContent = model.getQueryTxt();
        boolean canChooseCustomDis = orderModel.isCanChooseCustomDis();
        // Keeps an already open member-info dialog in step with the new data. The dialog is
        // created only by a click on the member-info icons.
        if (memberInfoDialog != null && memberInfoDialog.isShowing()) {
            memberInfoDialog.update(model, orderModel);
        }
        GlideHelp.requestManager().load(model.getImgUrl()).placeholder(R.mipmap.default_head)
                .circleCrop().dontAnimate().into(memberHeadIv);
        memberNameTv.setText(model.getShowName());
        memberLevelTv.setText(model.getLevelName());
        balanceAmtTv.setText("余额：" + StringHelp.formatSymbolMoneyFen(model.getBalance()));
        // This only ever sets the box to checked. updatePayUI may still change it afterwards.
        if (model.isYfkBarPay()) {
            balanceCb.setChecked(true);
        }
        // Only the member price, level and day cells set this flag. The point cell is handled
        // below and does not affect whether the empty view shows.
        boolean canVisible = false;//判断是否有优惠显示
        if (model.getMemberPriceDisAmt() > 0 && canChooseCustomDis) {
            memberPriceMv.setVisibility(VISIBLE);
            memberPriceMv.updateMModel(model);
            memberPriceMv.setOnClickListener(this::onClick);
            canVisible = true;
        } else {
            memberPriceMv.setVisibility(GONE);
            memberPriceMv.setOnClickListener(null);
        }

        if (model.getMemberLevelDisAmt() > 0 && canChooseCustomDis) {
            canVisible = true;
            memberLevelMv.setVisibility(VISIBLE);
            memberLevelMv.updateMModel(model);
            memberLevelMv.setOnClickListener(this::onClick);
        } else {
            memberLevelMv.setVisibility(GONE);
            memberLevelMv.setOnClickListener(null);
        }

        if (model.isMemberDay() && canChooseCustomDis) {
            memberDayMv.setVisibility(VISIBLE);
            memberDayMv.updateMModel(model);
            memberDayMv.setOnClickListener(this::onClick);
            canVisible = true;
        } else {
            memberDayMv.setVisibility(GONE);
            memberDayMv.setOnClickListener(null);
        }

        if (canVisible) {
            memberDisLy.setVisibility(VISIBLE);
            noDataView.setVisibility(GONE);
        } else {
            memberDisLy.setVisibility(GONE);
            noDataView.setVisibility(VISIBLE);
        }

        if (model.getDecutPoint() > 0 && canChooseCustomDis) {
            pointMv.updateMModel(model);
            pointMv.setVisibility(VISIBLE);
            pointMv.setOnClickListener(this::onClick);
        } else {
            pointMv.setVisibility(GONE);
            pointMv.setOnClickListener(null);
        }

        // When custom discounts are not allowed, the coupon picker is hidden as well. The
        // times-card row keeps the visibility set in initView.
        if (canChooseCustomDis) {
            couponMv.setVisibility(VISIBLE);
        } else {
            couponMv.setVisibility(GONE);
        }

        selectBestDiscount();
    }

    /**
     * Clears every selection, including coupons and times cards, and then checks the cell named by
     * the model's selected discount code. getSelectDisType must be non-null, because a switch on a
     * String dereferences it. Codes other than those listed leave disType at -1, so nothing is
     * preselected, and "00" does the same. For example, "03" maps to 4, which checks
     * memberLevelMv.
     */
    private void selectBestDiscount() {
        memberDayMv.setChecked(false);
        pointMv.setChecked(false);
        memberLevelMv.setChecked(false);
        memberPriceMv.setChecked(false);
        couponModelSet.clear();
        selectedTmCards.clear();
        String selectDisType = model.getSelectDisType();
        int disType = -1;
        switch (selectDisType) {
            case "00":
                //默认
                disType = 0;
                break;
            case "01":
                //积分抵扣
                disType = 2;
                break;
            case "02":
                //优惠券
                disType = 1;
                break;
            case "03":
                //会员等级
                disType = 4;
                break;
            case "04":
                //会员价
                disType = 3;
                break;
            case "05":
                //会员日
                disType = 5;
                break;
        }
        switch (disType) {
            case 1:
                // Only the first coupon of the usable list is preselected. An empty list leaves
                // the coupon set empty.
                if (!model.getCanUseCouponList().isEmpty()) {
                    couponModelSet.add(model.getCanUseCouponList().get(0));
                }
                break;
            case 2:
                pointMv.setChecked(true);
                break;
            case 3:
                memberPriceMv.setChecked(true);
                break;
            case 4:
                memberLevelMv.setChecked(true);
                break;
            case 5:
                memberDayMv.setChecked(true);
                break;
        }
        updatePayUI();
    }

    /**
     * Finds the single active discount in a fixed priority: point, member price, coupons, level,
     * then day. Times cards count only when none of these yields an amount. For example, with
     * payAmt 1000 and two coupons of 300 and 200, disAmt is 500 and realPayAmt is 500. The method
     * also adjusts the balance box and the labels, and may start submission.
     */
    private void updatePayUI() {
        // Resets the coupon label first. It shows an amount only when the coupon branch is taken
        // below.
        couponMv.setCouponShowInfo("--");
        long disAmt = 0;
        if (pointMv.isChecked()) {
            //选择了积分抵扣
            disAmt = model.getDecutAmt();
        } else if (memberPriceMv.isChecked()) {
            //选择了会员价
            disAmt = model.getMemberPriceDisAmt();
        } else if (!couponModelSet.isEmpty()) {
            disAmt = getCouponDisAmt();
            couponMv.setCouponShowInfo(StringHelp.formatSymbolMoneyFen(disAmt));
        } else if (memberLevelMv.isChecked()) {
            //会员等级
            disAmt = model.getMemberLevelDisAmt();
        } else if (memberDayMv.isChecked()) {
            //会员日
            disAmt = model.getMemberDayDisAmt();
        }

        // Times cards and other discounts are exclusive. A non-zero amount from another discount
        // drops any card selection.
        if (disAmt == 0) {
            //累加已选次卡的抵扣金额
            for (TMCardModel card : selectedTmCards) {
                disAmt += card.getSelectProductAmt();
            }
            tmCardDisAmtTv.setText(disAmt != 0 ? StringHelp.formatSymbolMoneyFen(disAmt) : "--");
        } else {
            selectedTmCards.clear();
            tmCardDisAmtTv.setText("--");
        }


        // A discount larger than the order would give a negative amount, so it is clamped. For
        // example, payAmt 1000 and disAmt 1200 give realPayAmt 0.
        realPayAmt = payAmt - disAmt;
        if (realPayAmt < 0) {
            realPayAmt = 0;
        }
        //选择优惠的时候 不勾选会员卡
        if (this.model.isCanUseCoupon() || !selectedTmCards.isEmpty()) {
            if (this.model.getBalance() > 0) {
                balanceCb.setChecked(true);
            }
        } else {
            if (disAmt > 0) {
                balanceCb.setChecked(false);
            } else if (this.model.getBalance() > 0) {
                balanceCb.setChecked(true);
            }
        }
        // Uses the clamped value, so the label shows the discount actually applied. In the
        // 1000/1200 example it shows 1000, not 1200.
        long disDeduct = payAmt - realPayAmt;
        if (disDeduct > 0) {
            discountAmtTv.setText("已优惠" + StringHelp.formatSymbolMoneyFen(disDeduct));
        } else {
            discountAmtTv.setText("");
        }
        realAmtTv.setText(StringHelp.formatSymbolMoneyFen(realPayAmt));
        sumbitBtn.setText("确认支付");
        //如果需要系统配置需要扫会员卡支付
        if (fromCard && SSAppConfig.getShopConfig().isQueryVipToPay()) {
            if (realPayAmt == 0 || (this.model.getBalance() >= realPayAmt)) {
                //使用会员支付
                sumbitBtn.callOnClick();
                return;
            }
        }
    }

    private void selectDiscountType(MemberSingleDisView cell) {
        selectDiscountType(cell, false);
    }

    /**
     * For a discount cell, the tap toggles it, so checked is its new state. For null or couponMv,
     * checked is forced to true. When it is true, the other discount cells are unchecked and,
     * unless keepCoupon is set, the coupons are dropped. For example, tapping an unchecked member
     * price cell unchecks the rest, clears the coupons and checks that cell. Tapping it again only
     * unchecks it.
     */
    private void selectDiscountType(MemberSingleDisView cell, boolean keepCoupon) {
        boolean checked = true;
        if (cell != null && cell != couponMv) {
            //只用点击的那个才可以选择是否选中 其他都是选中
            checked = !cell.isChecked();
        }
        if (checked) {
            for (MemberSingleDisView view : discountViews) {
                if (cell != null && view == cell) {
                    continue;
                }
                view.setChecked(false);
            }
            if (!keepCoupon) {
                couponModelSet.clear();
                couponMv.setCouponShowInfo("--");
            }
        }
        // couponMv's own check state is never set here; the coupon choice lives in couponModelSet.
        if (cell != null && cell != couponMv) {
            cell.setChecked(checked);
        }
        updatePayUI();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.balanceInfoLy) {
            // Flips the balance box by hand. If balance cannot be combined with discounts, every
            // cell and coupon is cleared. Times cards are kept, and updatePayUI then runs.
            boolean checked = balanceCb.isChecked();
            balanceCb.setChecked(!checked);
            if (!this.model.isCanUseCoupon()) {
                selectDiscountType(null);
            }
        } else if (viewId == R.id.gotoMemberInfoIv || viewId == R.id.gotoMemberInfoIvFl) {
            if (ClickUtils.isFastDoubleClick()) return;
            // Keeps the dialog so that a later updateInfo can refresh it while it is showing.
            memberInfoDialog = DialogUtils.showMemberInfoDilag(mContext, model, orderModel);
        } else if (viewId == R.id.memberLevelMv || viewId == R.id.memberPriceMv || viewId == R.id.pointMv || viewId == R.id.memberDayMv) {
            if (ClickUtils.isFastDoubleClick()) return;
            MemberSingleDisView cell = (MemberSingleDisView) v;
            boolean checked = cell.isChecked();
            // Unchecking a checked cell also drops the coupons and times cards. When the cell is
            // being checked, selectDiscountType clears the coupons, and updatePayUI drops the
            // cards if the cell yields an amount.
            if (checked) {
                //清除已选优惠券和次卡
                couponModelSet.clear();
                selectedTmCards.clear();
            }
            selectDiscountType(cell);
        } else if (viewId == R.id.sumbitBtn) {
            if (ClickUtils.isFastDoubleClick()) return;
            sumbit();
        } else if (viewId == R.id.couponMv) {
            if (ClickUtils.isFastDoubleClick()) return;
            // Opens the coupon picker with the current selection. The result comes back through
            // the observer field below.
            MemberMoreCouponActivity.toThereForPayOrder((AppCompatActivity) AppUtils.unwrap(mContext),
                    model, orderModel.getOrderNoStr(), couponModelSet, observer);
        } else if (viewId == R.id.tmCardRl) {
            if (ClickUtils.isFastDoubleClick()) return;
            VipTmCardListActivity.toThereForPayOrder(AppUtils.unwrap(mContext),
                    model, orderModel, selectedTmCards, new Observer<Set<TMCardModel>>() {
                        @Override
                        public void onChanged(Set<TMCardModel> cardModels) {
                            // A null result means nothing changed. An empty result when no card
                            // was selected is also a no-op. Otherwise the selection is replaced,
                            // and selectDiscountType(null) clears the four cells and the coupons,
                            // so the cards become the only discount.
                            if (cardModels == null) {
                                return;
                            }
                            if (cardModels.isEmpty() && selectedTmCards.isEmpty()) {
                                return;
                            }
                            if (cardModels.isEmpty()) {
                                selectedTmCards.clear();
                            } else {
                                selectedTmCards.clear();
                                selectedTmCards.addAll(cardModels);
                            }
                            selectDiscountType(null);
                        }
                    });
        }
    }

    /**
     * Receives the coupon picker's result. Null, or empty while no coupon was held, is ignored.
     * Any other result replaces the set, including an empty set that clears existing coupons.
     * Passing couponMv with keepCoupon set unchecks the four cells but keeps the new coupons.
     */
    Observer<Set<CouponModel>> observer = new Observer<Set<CouponModel>>() {
        @Override
        public void onChanged(Set<CouponModel> cs) {
            if (cs == null) return;
            if (cs.isEmpty() && couponModelSet.isEmpty()) return;
            couponModelSet.clear();
            couponModelSet.addAll(cs);
            selectDiscountType(couponMv, true);

        }
    };

    /**
     * Adds up getCouponFee over all selected coupons. An empty set gives 0.
     */
    private synchronized long getCouponDisAmt() {
        long sum = 0;
        if (couponModelSet != null && !couponModelSet.isEmpty()) {
            for (CouponModel cm : couponModelSet) {
                sum += cm.getCouponFee();
            }
        }
        return sum;
    }

    /**
     * Picks how to pay. The balance path is taken when the box is checked, nothing is due, or the
     * model marks a member bar payment. In that path, a balance smaller than the amount due leads
     * to a mixed payment, and a balance of zero skips the balance. A sufficient balance sets the
     * YFK pay type. For example, with 800 due, a balance of 500 gives mixed payment, 0 gives
     * external payment and 1000 gives YFK.
     */
    private void sumbit() {
        if (model != null) {

            payParams.setOpenId(model.getOpenId());
            if (balanceCb.isChecked() || realPayAmt == 0 || model.isYfkBarPay()) {
                if (realPayAmt > model.getBalance()) {
                    long balance = model.getBalance();
                    if (model.getBalance() > 0) {
                        if (model.isBalancePayNeedVerify() && !isScanUi) {
                            // gotoPay(true) runs on every callback. The flags only decide whether
                            // a skip or a password is stored in payParams first. Dismissing the
                            // dialog is handled by onCancelListener, which does not pay.
                            DialogUtils.showVipVerifyDialog(AppUtils.unwrap(mContext), model, new VipVerifyListener() {
                                @Override
                                public void callback(String pwd, boolean cancel, boolean isSkip) {
                                    if (isSkip) {
                                        payParams.setSkip();
                                    } else if (!cancel) {
                                        payParams.setUserPw(pwd);
                                    }
                                    gotoPay(true);
                                }
                            }, onCancelListener);
                        } else {
                            gotoPay(true);
                        }
                    } else {
                        gotoPay(false);
                    }
                } else {
                    payParams.setPayType("YFK");
                    // Verification is asked only when something is actually due and the view is
                    // not the scan UI.
                    if (model.isBalancePayNeedVerify() && realPayAmt > 0 && !isScanUi) {
                        DialogUtils.showVipVerifyDialog(AppUtils.unwrap(mContext), model, new VipVerifyListener() {
                            @Override
                            public void callback(String pwd, boolean cancel, boolean isSkip) {
                                if (isSkip) {
                                    payParams.setSkip();
                                } else if (!cancel) {
                                    payParams.setUserPw(pwd);
                                }
                                gotoPay();
                            }
                        }, onCancelListener);
                    } else {
                        gotoPay();
                    }
                }
            } else {
                //不使用会员支付
                gotoPay(false);
            }
        }
    }

    /**
     * Runs when the verify dialog is dismissed. It drops any stored verification from payParams
     * and closes the dialog through the ActivityManager, without starting payment.
     */
    DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialogInterface) {
            payParams.clearVerify();//点击叉叉清除验证码
            ActivityManager.getInstance().dismissDialog();
        }
    };
    private MemberInfoDialog memberInfoDialog;

    private void gotoPay() {
        gotoPay(false);
    }

    /**
     * Writes exactly one discount into payParams, in the order coupon, point, member price, level,
     * day, then times cards, and otherwise records a payment without discount. Then it decides
     * whether the member balance pays and reports the result to the listener. needMix is true when
     * the balance covers only part of the amount due.
     */
    private void gotoPay(boolean needMix) {

        if (!couponModelSet.isEmpty()) {
            // Only one coupon is sent: the first element of the HashSet's array, whose order
            // follows the set's hashing, not the order of selection.
            CouponModel couponModel = (CouponModel) couponModelSet.toArray()[0];
            if (couponModel != null) {
                payParams.payWithCoupon(model.getAppId(), couponModel.getCouponId(), couponModel.getCouponFee());
            }
        } else if (pointMv.isChecked()) {
            payParams.payWithPoint(model.getAppId(), model.getDecutPoint() + "", model.getDecutAmt());
        } else if (memberPriceMv.isChecked()) {
            payParams.payWithCustomerPrice(model.getAppId(), model.getMemberPriceDisAmt());
        } else if (memberLevelMv.isChecked()) {
            payParams.payWithCustomerLevelCoupon(model.getAppId(), model.getMemberLevelDisAmt());
        } else if (memberDayMv.isChecked()) {
            payParams.payWithCustomerDayCoupon(model.getAppId(), model.getMemberDayDisAmt());
        } else if (!selectedTmCards.isEmpty()) {
            //可以选多个次卡
            List<TimesCardParams> gms = new ArrayList<>();
            long tcs = 0;
            LongSparseArray<Long> tms = new LongSparseArray<>();
            for (TMCardModel tmCardModel : selectedTmCards) {
                TimesCardParams gm = new TimesCardParams();
                gm.c = tmCardModel.getTimesCardId();
                gm.u = tmCardModel.getUserCardId();
                long num = 0;
                for (TMRelateCardModel tmModel : tmCardModel.getCardRelateList()) {
                    if (tmModel.defaultTimes != 0 && tmModel.selectNum != 0 && tmModel.select) {
                        num += tmModel.selectNum;
                        gm.gt.add(new TimesCardParam(tmModel.goodsId + "", tmModel.selectNum + ""));
                    }
                }
                if (num > 0) {
                    tms.put(tmCardModel.getUserCardId(), num);
                }
                tcs += tmCardModel.getSelectProductAmt();
                gms.add(gm);
            }

            // Times cards cannot be mixed with another payment. The dialog is closed, the balance
            // box is unchecked, and payment stops.
            if (needMix) {
                ActivityManager.getInstance().dismissDialog();
                balanceCb.setChecked(false);
                AppInfoUtils.toast("余额不足，请充值后再支付！");
                return;
            }
            // The list of per-card parameters is serialized to JSON.
            payParams.setTimesCardPay(ObjectJsonMapper.toJson(gms), tms, tcs);
        } else {
            //无优惠
            payParams.payWxNotDiscount(model.getAppId());
        }


        // Mixed payment draws the whole balance. An order flagged isMorePay stops here with a
        // toast asking the member to top up.
        if (needMix) {
            payParams.payMix(model.getBalance());
            if (orderModel.isMorePay()) {
                ActivityManager.getInstance().dismissDialog();
                AppInfoUtils.toast("会员余额不足，请充值后支付");
                return;
            }
        }

        //需要计算实际支付价格之后 算出来是否使用会员支付
        boolean useMemberPay = false;
        // useMemberPay is true only when the balance box or member bar payment is on and the
        // balance covers the amount, or when nothing is due. A short balance with the box checked
        // falls back to external payment, unless one of the two early toasts applies. Since
        // realPayAmt is clamped at zero, the two branches cover every case.
        if (realPayAmt > 0) {
            if (balanceCb.isChecked() || model.isYfkBarPay()) {
                if (model.getBalance() < realPayAmt) {
                    if (needMix && isScanUi && model.isYfkBarPay()) {
                        AppInfoUtils.toast("余额不足！");
                        return;
                    }
                    if (model.getBalance() == 0 && !model.isYfkBarPay() && !model.isWeiChatAliUseCoupon() && payParams.getCouponAmt() > 0) {
                        //会员余额0时
                        AppInfoUtils.toast("微信\\支付宝付款不能与优惠同享！");
                        return;
                    }
                    useMemberPay = false;
                } else {
                    // A sufficient balance may still be refused when a coupon amount is set and
                    // the model does not allow balance payment together with discounts.
                    if (model.isCanUseCoupon() || payParams.getCouponAmt() <= 0) {
                        useMemberPay = true;
                    } else {
                        AppInfoUtils.toast("会员余额不能与优惠同享！");
                        return;
                    }
                }
            } else {
                // For the scan UI without balance, a discount that cannot go with WeChat or Alipay
                // blocks the payment, unless this is a mixed payment.
                if (isScanUi && !model.isWeiChatAliUseCoupon() && payParams.getCouponAmt() > 0 && !needMix) {
                    AppInfoUtils.toast("微信\\支付宝付款不能与优惠同享！");
                    return;
                }

                useMemberPay = false;
            }

        } else if (realPayAmt == 0) {
            useMemberPay = true;
        }
        payParams.isCanWXPayWithDis = model.isWeiChatAliUseCoupon();
        // With no listener set, the prepared parameters are built but never delivered.
        if (listener != null) {
            listener.memberSelect(payParams, useMemberPay);
        }
    }


    private OnMemberListener listener;

    public void setListener(OnMemberListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the filled payment parameters, and whether the member balance should pay, once
     * gotoPay passes all its checks.
     */
    public interface OnMemberListener {
        void memberSelect(VipPayParams payParams, boolean useMemberPay);
    }
}
