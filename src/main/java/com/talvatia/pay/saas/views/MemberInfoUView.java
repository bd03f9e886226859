/*
 * Inflates the member-info layout into this LinearLayout and shows one customer's profile in one
 * of two modes, fixed at construction by the canHanleCoupon and showTopInf styled attributes: a
 * compact top strip with card number and balance, or a full detail panel. setModel stores the
 * CustomerModel in the shared model field and fills the views. When it is also given an
 * OrderModel, it fetches the member's usable times cards over the network and refreshes the count
 * through updateTimeCardShow when the reply arrives. Taps on the edit area, recharge detail,
 * coupon count, times-card count and buy-card button open other activities with the stored model,
 * and each ignores fast repeated taps.
 */
package com.talvatia.pay.saas.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MemberMoreCouponActivity;
import com.talvatia.pay.saas.activity.RechargeDetailActivity;
import com.talvatia.pay.saas.activity.vip.ChangeVipInfoActivity;
import com.talvatia.pay.saas.activity.vip.VipBuyCardActivity;
import com.talvatia.pay.saas.activity.vip.VipTmCardListActivity;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.CustomerLabelModel;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.model.vip.CustomerModel;
import com.talvatia.pay.saas.model.vip.TMCardModel;
import com.talvatia.pay.saas.model.vip.UserCardModel;
import com.talvatia.pay.saas.utils.AppUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class MemberInfoUView extends LinearLayout implements View.OnClickListener {

    private View rootView;
    private Context mContext;
    private CustomerModel model;
    private ImageView memberHeadIv, sexIv;
    private TextView memberNameTv, memberLevelTv, topVipCardNoTv, topVipBlanceTv;
    private EditItemView brightEI, cardNoEI, balanceEI, couponCountEi, pointEI, phoneEi, registDateEi, registSiteEI, timeCardEi;
    private RecyclerView markRw;
    private List<CustomerLabelModel> labelList = new ArrayList<>();
    private QuickAdapter<CustomerLabelModel> labelAdapter;
    /**
     * Read once from the canHanleCoupon attribute. When true, the coupon count becomes clickable
     * if the member has coupons, and on a phone POS build the recharge-detail entry is shown.
     */
    private boolean isCanHandleCounpon = false;
    /**
     * Read once from the showTopInf attribute and never changed, so initView and setModel agree on
     * which part of the layout is in use.
     */
    private boolean isOnlyShowTopInfo = false;
    private View topBlanceRl, rechargeDetailFy, bottomSv;
    /**
     * Edit entry point; it is shown and clickable only in full mode when the VIP_EDIT verify
     * action exists and is shop-confirmed.
     */
    private View writeFl;

    public MemberInfoUView(Context context) {
        this(context, null);
    }

    public MemberInfoUView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MemberInfoUView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_member_info, this);

        // Both flags must be read before initView, because initView decides from them which
        // sections are visible. When attrs is null both stay false and the full panel is used.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.MemberInfoUView);
        isCanHandleCounpon = ta.getBoolean(R.styleable.MemberInfoUView_canHanleCoupon, false);
        isOnlyShowTopInfo = ta.getBoolean(R.styleable.MemberInfoUView_showTopInf, false);
        ta.recycle();
        initView();
    }

    private void initView() {
        topVipBlanceTv = findViewById(R.id.topVipBlanceTv);
        topVipCardNoTv = findViewById(R.id.topVipCardNoTv);
        topBlanceRl = findViewById(R.id.topBlanceRl);
        rechargeDetailFy = findViewById(R.id.rechargeDetailFy);
        bottomSv = findViewById(R.id.bottomSv);
        writeFl = rootView.findViewById(R.id.writeFl);

        // Top-only mode shows the balance strip and hides the edit entry, the scrollable details
        // and recharge detail. Full mode does the reverse, except recharge detail, which needs
        // both a phone POS project and coupon handling enabled.
        if (isOnlyShowTopInfo) {
            topBlanceRl.setVisibility(VISIBLE);
            writeFl.setVisibility(GONE);
            bottomSv.setVisibility(GONE);
            rechargeDetailFy.setVisibility(GONE);
        } else {
            topBlanceRl.setVisibility(GONE);
            bottomSv.setVisibility(VISIBLE);
            rechargeDetailFy.setVisibility(LMAppConfig.isPhonePosProject() && isCanHandleCounpon ? VISIBLE : GONE);
        }

        memberLevelTv = rootView.findViewById(R.id.memberLevelTv);
        memberNameTv = rootView.findViewById(R.id.memberNameTv);
        memberHeadIv = rootView.findViewById(R.id.memberHeadIv);
        sexIv = rootView.findViewById(R.id.sexIv);
        brightEI = rootView.findViewById(R.id.brightEI);
        cardNoEI = rootView.findViewById(R.id.cardNoEI);
        balanceEI = rootView.findViewById(R.id.balanceEI);
        couponCountEi = rootView.findViewById(R.id.couponCountEi);
        timeCardEi = rootView.findViewById(R.id.timeCardEi);
        pointEI = rootView.findViewById(R.id.pointEI);
        phoneEi = rootView.findViewById(R.id.phoneEi);
        registDateEi = rootView.findViewById(R.id.registDateEi);
        registSiteEI = rootView.findViewById(R.id.registSiteEI);

        markRw = rootView.findViewById(R.id.markRw);

        // Labels scroll horizontally in one row. The adapter is bound to labelList, so setModel
        // refreshes it by changing that list in place and notifying, not by replacing the adapter.
        LinearLayoutManager mllm = new LinearLayoutManager(getContext());
        mllm.setOrientation(LinearLayoutManager.HORIZONTAL);
        markRw.setLayoutManager(mllm);
        markRw.addItemDecoration(new RecycleViewDivider(getContext(), RecyclerView.VERTICAL));
        markRw.setAdapter(labelAdapter = new QuickAdapter<CustomerLabelModel>(labelList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.layout_label;
            }

            @Override
            public void convert(VH holder, CustomerLabelModel item, int position) {
                // The item layout's root view is cast directly to a TextView, so layout_label must
                // have a TextView as its root.
                TextView tv = (TextView) holder.itemView;
                tv.setText(item.labelName);
            }
        });

        // The times-card row's action text is styled as a white-on-green button. Its caption, and
        // later the row title, depend on whether the logged-in user is a gas business.
        TextView testTv = timeCardEi.getTestTv();
        testTv.setBackgroundResource(R.drawable.green_btn);
        testTv.setTextColor(Color.WHITE);
        timeCardEi.getContentTv().setTextColor(getResources().getColor(R.color.nav_color));

        // With no logged-in user model this is false, so the times-card wording is used.
        isGasBusi = LoginCtrl.getInstance().getUserModel() != null && LoginCtrl.getInstance().getUserModel().isBusiGas();

        if (isGasBusi) {
            testTv.setText("购买油卡");
        } else {
            testTv.setText("购买次卡");
        }

        testTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Opens the buy-card screen with whatever model setModel last stored.
                VipBuyCardActivity.toThere(AppUtils.unwrap(mContext), model);
            }
        });

    }

    public void setModel(CustomerModel mModel) {
        setModel(mModel, null);
    }

    /**
     * A null model is ignored and leaves the previous content on screen. Example: in full mode,
     * with coupon handling on and a member holding 2 coupons, the coupon row shows "2张" in the
     * highlight colour, shows its icon and opens the coupon list on tap. With 0 coupons it shows
     * "0张" in grey and its listener is cleared.
     */
    public void setModel(CustomerModel mModel, OrderModel orderModel) {
        if (mModel == null) {
            return;
        }
        this.model = mModel;
        GlideHelp.requestManager().load(mModel.getImgUrl())
                .placeholder(R.mipmap.default_head)
                .circleCrop()
                .dontAnimate()
                .into(memberHeadIv);
        sexIv.setVisibility(View.VISIBLE);
        // Only the two listed values get an icon; any other value hides the sex icon. The icon is
        // made visible just above so that a reused view does not keep an earlier member's hidden
        // state.
        switch (mModel.getSex()) {
            case "男":
                sexIv.setBackgroundResource(R.mipmap.icon_boy);
                break;
            case "女":
                sexIv.setBackgroundResource(R.mipmap.icon_gril);
                break;
            default:
                sexIv.setVisibility(View.GONE);
                break;
        }

        memberNameTv.setText(mModel.getShowName());
        memberLevelTv.setText(mModel.getLevelName());

        // Top-only mode fills just the card number and balance strip; the rest of the panel keeps
        // whatever it held before.
        if (isOnlyShowTopInfo) {
            writeFl.setVisibility(GONE);
            topVipCardNoTv.setVisibility(VISIBLE);
            topVipBlanceTv.setVisibility(VISIBLE);
            topVipCardNoTv.setText(mContext.getString(R.string.vip_card_no, mModel.showCardNo()));
            topVipBlanceTv.setText(StringHelp.formatSymbolMoneyFen(mModel.getBalance()));
        } else {

            // The verify configuration is looked up again on every call, so whether the edit entry
            // appears can change between models.
            VerifyMenuModel vma = ActivityManager.getInstance().getVerifyAction(VerifyAction.VIP_EDIT);

            if (vma != null && vma.isShopConfirm()) {
                writeFl.setVisibility(VISIBLE);
            } else {
                writeFl.setVisibility(GONE);
            }

            // The click listener is attached only when the edit entry is visible and is cleared
            // otherwise.
            writeFl.setOnClickListener(writeFl.getVisibility() == VISIBLE ? this : null);
            rechargeDetailFy.setOnClickListener(this);

            brightEI.setContentText(mModel.getUserBirth());
            registDateEi.setContentText(mModel.getRegistTime());
            registSiteEI.setContentText(mModel.getAddress());

            // The coupon row is interactive only when coupon handling is enabled and the sum is
            // positive. Both branches still show the count, so the row is never blank.
            if (isCanHandleCounpon && mModel.getCouponSum().intValue() > 0) {

                couponCountEi.setIconShowable(true);
                couponCountEi.setContentColor(Color.parseColor("#FF04BD6E"));
                couponCountEi.setContentText(mModel.getCouponSum() + "张");
                couponCountEi.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        MemberMoreCouponActivity.toThere((Activity) getContext(), mModel, true);
                    }
                });

            } else {
                couponCountEi.setIconShowable(false);
                couponCountEi.setOnClickListener(null);
                couponCountEi.setContentColor(Color.parseColor("#FFCCCCCC"));
                couponCountEi.setContentText(mModel.getCouponSum() + "张");
            }
            cardNoEI.setContentText(mModel.showCardNo());
            pointEI.setContentText(mModel.getTotalPoint() + "");

            // With an order, the title switches to the usable-card wording and the count is filled
            // after the network reply. Without one, the count comes straight from the list the
            // model already holds.
            if (orderModel != null) {
                timeCardEi.setTitle(isGasBusi ? "可用油卡" : "可用次卡");
                DataManager.getInstance().getUserCardList(orderModel.getOrderNoStr(), mModel.getOpenId(), new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus httpStatus) {
                        // The reply replaces the model's times-card list in place. On success it
                        // is refilled from the usable cards, skipping null entries; on failure it
                        // is emptied, so a failed request shows 0 rather than stale cards.
                        if (httpStatus.success) {
                            mModel.getUserTimesCardList().clear();
                            UserCardModel userCardModel = (UserCardModel) httpStatus.obj;
                            if (userCardModel != null) {
                                for (TMCardModel timesCardModel : userCardModel.getUsableCardList()) {
                                    if (timesCardModel == null) {
                                        continue;
                                    }
                                    mModel.getUserTimesCardList().add(timesCardModel);
                                }
                            }
                        } else {
                            mModel.getUserTimesCardList().clear();
                        }

                        updateTimeCardShow();
                    }
                });
            } else {
                timeCardEi.setTitle(isGasBusi ? "油卡" : "次卡");
                updateTimeCardShow();
            }

            phoneEi.setContentText(StringHelp.keepPhoneScreat(mModel.getPhone()));
            balanceEI.setContentText(StringHelp.formatSymbolMoneyFen(mModel.getBalance()));
            // Clearing before addAll replaces the labels instead of appending them to those of the
            // previous member.
            labelList.clear();

            labelList.addAll(mModel.getLabelList());
            labelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Its initializer runs before the constructor body, so the value set in initView is not
     * overwritten.
     */
    private boolean isGasBusi = false;

    /**
     * Reads the times-card list of the stored model, so setModel must have run first. Example: 3
     * cards gives "3 张" and makes both the icon and the count text open the card list. An empty
     * list gives "0 张" and removes both listeners, so the row does nothing on tap.
     */
    private void updateTimeCardShow() {
        int count = 0;
        if (model.getUserTimesCardList() != null && !model.getUserTimesCardList().isEmpty()) {
            count = model.getUserTimesCardList().size();
        }
        timeCardEi.setContentText(count + " 张");
        if (model.getUserTimesCardList().size() > 0) {
            timeCardEi.getIconIv().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    VipTmCardListActivity.toThere(AppUtils.unwrap(mContext), model, false);
                }
            });

            timeCardEi.getContentTv().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    VipTmCardListActivity.toThere(AppUtils.unwrap(mContext), model, false);
                }
            });
        } else {
            timeCardEi.getIconIv().setOnClickListener(null);
            timeCardEi.getContentTv().setOnClickListener(null);
        }

    }

    /**
     * Shared handler for the edit entry and recharge detail, registered in setModel; other views
     * use their own listeners.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rechargeDetailFy) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            RechargeDetailActivity.toThere(AppUtils.unwrap(mContext), model);
        } else if (id == R.id.writeFl) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            ChangeVipInfoActivity.Companion.toThere(AppUtils.unwrap(mContext), model);
        }
    }
}
