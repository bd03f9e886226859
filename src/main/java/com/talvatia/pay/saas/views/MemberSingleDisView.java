/*
 * Shows one member discount row whose kind is fixed at inflation by the discountType styled
 * attribute. initView arranges the title and visible parts for that kind, and updateMModel repeats
 * the same arrangement and fills in amounts or points from a CustomerModel. The coupon kind shows
 * a right-side text, which setCouponShowInfo sets. The caller keeps the checked state through
 * setChecked, and it is mirrored into the selected state of the view and its select icon.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.vip.CustomerModel;
import com.talvatia.pay.saas.utils.StringHelp;

public class MemberSingleDisView extends RelativeLayout {

    Context mContext;
    private View rootView;
    private String discountType = "";//折扣类型 01=积分抵用 02=优惠券 03=会员等级 04=会员价 05=会员日
    private String titleName = "";
    private TextView titleNameTv, secTitleNameTv, discountInfoTv, canUsePointsTv, pointDisAmtTv, couponLimitTv, couponLimitTxtTv, rightDisAmtTv;
    private View bottomFl;
    private View pointsLl;
    private CustomerModel model;
    private ImageView selectIv;

    /**
     * Changed only through setChecked; nothing in this view toggles it on tap.
     */
    private boolean isCheck = false;

    public MemberSingleDisView(Context context) {
        this(context, null);
    }

    public MemberSingleDisView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MemberSingleDisView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_member_discont, this);

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.MemberSingleDisView);

        // A missing attribute gives null, which is replaced with an empty string because switching
        // on a null String throws. An empty type matches no case.
        discountType = ta.getString(R.styleable.MemberSingleDisView_discountType);
        if (discountType == null) {
            discountType = "";
        }

        titleName = ta.getString(R.styleable.MemberSingleDisView_titleName);
        ta.recycle();

        initView();
    }

    private void initView() {
        selectIv = rootView.findViewById(R.id.selectIv);
        titleNameTv = rootView.findViewById(R.id.titleNameTv);
        secTitleNameTv = rootView.findViewById(R.id.secTitleNameTv);
        canUsePointsTv = rootView.findViewById(R.id.canUsePointsTv);
        pointDisAmtTv = rootView.findViewById(R.id.pointDisAmtTv);
        discountInfoTv = rootView.findViewById(R.id.discountInfoTv);

        couponLimitTv = rootView.findViewById(R.id.couponLimitTv);
        couponLimitTxtTv = rootView.findViewById(R.id.couponLimitTxtTv);
        rightDisAmtTv = rootView.findViewById(R.id.rightDisAmtTv);

        bottomFl = rootView.findViewById(R.id.bottomFl);

        pointsLl = rootView.findViewById(R.id.pointsLl);
        // Hidden by default and shown only for the coupon kind, both here and in updateMModel.
        rightDisAmtTv.setVisibility(View.GONE);


        // The XML title survives only for an unknown type, because every known case below
        // overwrites titleNameTv.
        if (!TextUtils.isEmpty(titleName)) {
            titleNameTv.setText(titleName);
        }

        // An unrecognised type leaves every part as the layout defines it, apart from the hidden
        // right-side text.
        switch (discountType) {
            case "05":
                titleNameTv.setText("会员日优惠");
                secTitleNameTv.setVisibility(GONE);
                pointsLl.setVisibility(GONE);
                discountInfoTv.setVisibility(VISIBLE);
                break;
            case "03":
                titleNameTv.setText("会员等级优惠");
                secTitleNameTv.setVisibility(GONE);
                pointsLl.setVisibility(GONE);
                discountInfoTv.setVisibility(VISIBLE);
                break;
            case "04":
                titleNameTv.setText("会员价优惠");
                secTitleNameTv.setVisibility(GONE);
                pointsLl.setVisibility(GONE);
                discountInfoTv.setVisibility(VISIBLE);
                break;
            case "01":
                titleNameTv.setText("使用积分");
                secTitleNameTv.setVisibility(VISIBLE);
                pointsLl.setVisibility(VISIBLE);
                discountInfoTv.setVisibility(GONE);
                break;
            case "02":
                titleNameTv.setText("优惠券");
                secTitleNameTv.setVisibility(GONE);
                // The coupon kind starts with "--" until setCouponShowInfo supplies text, and
                // hides the select icon, the points area and the bottom area.
                rightDisAmtTv.setVisibility(VISIBLE);
                rightDisAmtTv.setText("--");
                selectIv.setVisibility(GONE);
                pointsLl.setVisibility(GONE);
                bottomFl.setVisibility(GONE);
                discountInfoTv.setVisibility(GONE);
                break;

        }
    }

    /**
     * Null or empty text falls back to "--", so the coupon row never shows blank.
     */
    public void setCouponShowInfo(String txt) {
        if (TextUtils.isEmpty(txt)) {
            rightDisAmtTv.setText("--");
        } else {
            rightDisAmtTv.setText(txt);
        }
    }

    /**
     * Null is ignored. Each of the three amount kinds shows its own discount amount, formatted by
     * StringHelp.formatMoneyFen between fixed prefix and unit text.
     */
    public void updateMModel(CustomerModel mModel) {

        if (mModel == null) {
            return;
        }

        // Hidden first so that only the coupon case shows it again. That case leaves the text as
        // it was, so a value given to setCouponShowInfo survives a model update.
        rightDisAmtTv.setVisibility(View.GONE);
        switch (discountType) {
            case "05":
                titleNameTv.setText("会员日优惠");
                secTitleNameTv.setVisibility(GONE);
                pointsLl.setVisibility(GONE);
                discountInfoTv.setVisibility(VISIBLE);
                discountInfoTv.setText("优惠" + StringHelp.formatMoneyFen(mModel.getMemberDayDisAmt()) + "元");
                break;
            case "03":
                titleNameTv.setText("会员等级优惠");
                secTitleNameTv.setVisibility(GONE);
                pointsLl.setVisibility(GONE);
                discountInfoTv.setVisibility(VISIBLE);
                discountInfoTv.setText("优惠" + StringHelp.formatMoneyFen(mModel.getMemberLevelDisAmt()) + "元");
                break;
            case "04":
                titleNameTv.setText("会员价优惠");
                secTitleNameTv.setVisibility(GONE);
                pointsLl.setVisibility(GONE);
                discountInfoTv.setVisibility(VISIBLE);
                discountInfoTv.setText("优惠" + StringHelp.formatMoneyFen(mModel.getMemberPriceDisAmt()) + "元");
                break;
            case "01":
                titleNameTv.setText("使用积分");
                secTitleNameTv.setVisibility(VISIBLE);
                pointsLl.setVisibility(VISIBLE);
                discountInfoTv.setVisibility(GONE);
                // The points kind shows the total usable points in the subtitle, the points to be
                // deducted, and the money they deduct formatted with its currency symbol.
                secTitleNameTv.setText("(总可用积分：" + mModel.getTotalPoint() + ")");
                canUsePointsTv.setText(mModel.getDecutPoint() + "");
                pointDisAmtTv.setText(StringHelp.formatSymbolMoneyFen(mModel.getDecutAmt().longValue()));
                break;
            case "02":
                titleNameTv.setText("优惠券");
                secTitleNameTv.setVisibility(GONE);
                pointsLl.setVisibility(GONE);
                discountInfoTv.setVisibility(GONE);
                rightDisAmtTv.setVisibility(VISIBLE);
                selectIv.setVisibility(GONE);
                break;

        }
    }

    public boolean isChecked() {
        return isCheck;
    }

    /**
     * Sets both the row's own selected state and the icon's, so drawables keyed to selection on
     * either view follow the check.
     */
    public void setChecked(boolean checked) {
        this.isCheck = checked;
        setSelected(checked);
        if(selectIv!=null) {
            selectIv.setSelected(checked);
        }
    }
}
