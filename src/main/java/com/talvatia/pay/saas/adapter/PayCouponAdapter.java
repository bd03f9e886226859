/*
 * Lists the coupons applied to a payment, one row per DiscountItemModel, showing its code and
 * whether it is still applied or has been revoked. getView builds a MyHolderView once per new
 * view; the holder stores itself as the view's tag and is rebound to the current model and
 * position on every call. Its cancel button asks for confirmation in a warning dialog on the
 * current activity, then sends a cancel request with the coupon code and the srcPayType set by the
 * caller. On success it marks the shared model as cancelled and redraws the list; otherwise it
 * shows the returned message as a toast.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.dialog.models.DiscountItemModel;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;

import java.util.List;

public class PayCouponAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context mContext;
    private List<DiscountItemModel> mList;
    /**
     * Payment type sent with each cancel request; it is read when the request is made, so set it
     * before a cancel can be confirmed.
     */
    private String srcPayType;

    public PayCouponAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * Keeps the list as given and redraws; a null list yields zero rows through getCount.
     */
    public void setList(List<DiscountItemModel> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setSrcPayType(String srcPayType) {
        this.srcPayType = srcPayType;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public DiscountItemModel getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DiscountItemModel info = mList.get(position);

        MyHolderView mv = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_pay_coupon_result, null);
            // The holder constructor sets itself as the view's tag, which the else branch reads
            // back.
            mv = new MyHolderView(convertView);
        } else {
            mv = (MyHolderView) convertView.getTag();
        }
        // Rebinding the model on each call lets the click handler act on the coupon currently
        // shown, not the one the view was first built for.
        mv.model = info;
        mv.index = position;
        mv.update();

        return convertView;
    }

    /**
     * Used here only to hold view references and the bound model for a BaseAdapter row.
     */
    private class MyHolderView extends RecyclerView.ViewHolder {

        public ImageView stateIv;
        public TextView codeTv;
        public TextView msgTv;

        int index = 0;
        DiscountItemModel model;
        Button cancelBtn;

        public MyHolderView(View view) {
            super(view);
            view.setTag(this);
            stateIv = view.findViewById(R.id.stateIv);
            codeTv = view.findViewById(R.id.codeTv);
            msgTv = view.findViewById(R.id.msgTv);
            cancelBtn = view.findViewById(R.id.cancelBtn);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ignores taps that ClickUtils reports as a rapid repeat, so one press opens
                    // one dialog.
                    if (ClickUtils.isFastDoubleClick()) return;
                    // Captures the model at tap time so the later callbacks still change this
                    // coupon even if the holder is rebound to another row meanwhile.
                    final DiscountItemModel curModel = MyHolderView.this.model;

                    DialogUtils.showWarnDialog(ActivityManager.getInstance().getCurrentActivity(), "是否撤销当前劵(" + curModel.couponCode + ")？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            try {
                                // A failed dismiss is only logged, so the cancel request is still
                                // sent.
                                dialogInterface.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            DataManager.getInstance().payCouponCancel(curModel.couponCode, srcPayType, new OnDataListener() {
                                @Override
                                public void callBack(HttpStatus status) {
                                    if (status.success) {
                                        // Flags the shared model instead of removing it, so the
                                        // row stays and update shows it as revoked after the
                                        // redraw.
                                        curModel.isCancel = true;
                                        PayCouponAdapter.this.notifyDataSetChanged();
                                    } else {
                                        AppInfoUtils.toast(status.msg);
                                    }
                                }
                            });
                        }
                    });

                }
            });
        }

        /**
         * Revoked coupons get gray text and a hidden state icon, with INVISIBLE keeping its space;
         * active coupons get green text and the icon. Both branches set the cancel button to GONE.
         */
        public void update() {
            codeTv.setText("券码：" + model.couponCode);

            msgTv.setVisibility(View.VISIBLE);
            if (model.isCancel) {
                msgTv.setText("已撤销");
                msgTv.setTextColor(mContext.getResources().getColor(R.color.gray_60));
                stateIv.setVisibility(View.INVISIBLE);
                cancelBtn.setVisibility(View.GONE);
            } else {

                msgTv.setText("抵扣成功");
                msgTv.setTextColor(mContext.getResources().getColor(R.color.green));
                stateIv.setVisibility(View.VISIBLE);
                cancelBtn.setVisibility(View.GONE);
            }
        }
    }
}
