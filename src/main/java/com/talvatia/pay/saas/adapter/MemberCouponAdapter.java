/*
 * Binds coupon rows in one of three modes. Handle mode shows a button that reports the row
 * position. Pay-order mode shows a selection marker taken from a set the caller supplies and
 * reports row taps so the caller can toggle it. In the third mode neither control is shown. The
 * type label and value text are chosen by favbType. The red or black color scheme comes from
 * isCanUse, which applies to every row alike. The adapter only reads the selection set; the caller
 * changes it and passes it back through setSelectCouponSet, which rebinds the rows.
 */
package com.talvatia.pay.saas.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.CouponModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;

import java.util.List;
import java.util.Set;

/**
 * 会员优惠券列表适配器
 */

public class MemberCouponAdapter extends BaseAdapter<CouponModel> {
    /**
     * When both flags are true, handle mode wins and the pay-order selection UI is not set up.
     */
    private boolean isCanHandle=false;
    private boolean isPayOrder=false;
    private Set<CouponModel> selectCouponSet=null;
    private HandleCouponListener listener;
    /**
     * One flag for the whole list, not for each coupon. Its setter does not rebind, so it should
     * be set before the rows bind.
     */
    private boolean isCanUse;

    public MemberCouponAdapter(List<CouponModel> models, int layoutResId) {
        super(models, layoutResId);
    }

    /**
     * Unlike setSelectCouponSet, this setter and the others nearby do not call
     * notifyDataSetChanged.
     */
    public void setCanHandle(boolean canHandle) {
        isCanHandle = canHandle;
    }

    public void setPayOrder(boolean payOrder) {
        isPayOrder = payOrder;
    }

    public void setSelectCouponSet(Set<CouponModel> selectCouponSet) {
        this.selectCouponSet = selectCouponSet;
        notifyDataSetChanged();
    }

    public boolean isCanUse() {
        return isCanUse;
    }

    public void setCanUse(boolean canUse) {
        isCanUse = canUse;
    }

    @Override
    protected void bindItemView(final int position, BaseHolder<CouponModel> holder, CouponModel model) {
        View itemRootView=holder.getView(R.id.itemRootView);                  //整个的根View
        TextView typeTv=(TextView) holder.getView(R.id.typeTv);                     //优惠券类型
        TextView discountTv=(TextView)holder.getView(R.id.discountTv);              //优惠价格
        TextView limitTv=(TextView)holder.getView(R.id.limitTv);                    //优惠券使用条件信息(如满30使用)
        View lineView=holder.getView(R.id.lineView);
        TextView nameTv=(TextView) holder.getView(R.id.nameTv);                     //优惠券名称
        TextView dateTv=(TextView) holder.getView(R.id.dateTv);                     //优惠券使用时间
        TextView handleBtn=(TextView) holder.getView(R.id.handleBtn);
        ImageView selectIv=(ImageView) holder.getView(R.id.selectIv);

        nameTv.setText(model.getCouponName());
        // Made visible again on every bind because exchange coupons and unknown types hide it, and
        // rows are recycled.
        limitTv.setVisibility(View.VISIBLE);
        limitTv.setText(model.limitContent());
        if (isCanHandle) {
            handleBtn.setVisibility(View.VISIBLE);
            handleBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap that ClickUtils judges a fast double click is dropped, so the handler
                    // does not run twice.
                    if(ClickUtils.isFastDoubleClick())
                    {
                        return;
                    }
                    if(listener!=null)
                    {
                        listener.handle(position);
                    }
                }
            });
        } else if(isPayOrder){
            selectIv.setVisibility(View.VISIBLE);
            // With no set the marker shows as unselected. Matching uses the set's contains, so
            // CouponModel equality decides which rows appear selected.
            selectIv.setSelected(selectCouponSet!=null?selectCouponSet.contains(model):false);
            itemRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 选中或反选优惠券
                    if(listener!=null)
                    {
                        // Only reports the position. The marker changes once the caller updates
                        // its set and calls setSelectCouponSet.
                        listener.selectCoupon(position);
                    }
                }
            });
            handleBtn.setVisibility(View.GONE);
        }else{
            handleBtn.setVisibility(View.GONE);
        }

        /**
         * 00	满减券
         01	折扣券
         02	兑换券
         */
        switch (model.getFavbType()) {
            case "00":
                typeTv.setText("满减券");
                discountTv.setText(StringHelp.formatSymbolMoneyFen(model.getCouponFee()));
                break;
            case "01":
                typeTv.setText("折扣券");
                /**
                 * 客户端获取折扣券面额，并在界面提示：折扣券，{8}折。
                 1代表0.1折，2代表0.2折 。
                 * */
                discountTv.setText(StringHelp.formatDoubleCount(Double.valueOf(Double.valueOf(model.getDiscount())/10)) + " 折");
                break;
            case "02":
                typeTv.setText("兑换券");
                // Exchange coupons have no spending condition, so the limit line is hidden.
                limitTv.setVisibility(View.GONE);
                discountTv.setText("--");
                break;
            default:
                typeTv.setText("优惠券");
                limitTv.setVisibility(View.GONE);
                discountTv.setText("--");
        }

        dateTv.setText(model.showUseUntilTime());

        // Both branches set the background, the divider and all five text colors. This fully
        // overwrites whatever a recycled row showed before.
        if (isCanUse) {
            itemRootView.setBackgroundResource(R.mipmap.bg_member_coupon_can_use);
            lineView.setBackgroundResource(R.mipmap.iv_member_coupon_can_use);
            typeTv.setTextColor(ContextCompat.getColor(itemRootView.getContext(), R.color.member_coupon_text_red));
            discountTv.setTextColor(ContextCompat.getColor(itemRootView.getContext(), R.color.member_coupon_text_red));
            limitTv.setTextColor(ContextCompat.getColor(itemRootView.getContext(), R.color.member_coupon_text_red));
            nameTv.setTextColor(ContextCompat.getColor(itemRootView.getContext(), R.color.member_coupon_text_red));
            dateTv.setTextColor(ContextCompat.getColor(itemRootView.getContext(), R.color.member_coupon_text_red));
        }else{
            itemRootView.setBackgroundResource(R.drawable.member_coupon_not_can_use_bg);
            lineView.setBackgroundResource(R.mipmap.iv_member_coupon_not_can_use);
            typeTv.setTextColor(ContextCompat.getColor(itemRootView.getContext(), R.color.member_coupon_text_black));
            discountTv.setTextColor(ContextCompat.getColor(itemRootView.getContext(), R.color.member_coupon_text_black));
            limitTv.setTextColor(ContextCompat.getColor(itemRootView.getContext(), R.color.member_coupon_text_black));
            nameTv.setTextColor(ContextCompat.getColor(itemRootView.getContext(), R.color.member_coupon_text_black));
            dateTv.setTextColor(ContextCompat.getColor(itemRootView.getContext(), R.color.member_coupon_text_black));
        }

    }

    public interface HandleCouponListener{
        void handle(int position);
        void selectCoupon(int position);
    }

    public void setListener(HandleCouponListener listener) {
        this.listener = listener;
    }
}
