/*
 * Feeds a list with the price rows of an order, each drawn by one of five layouts chosen by the
 * row's type code: section titles, product lines, offer lines, refund-detail lines and
 * order-detail name/content pairs. The caller passes the rows with setList, then sets how many
 * rows show with setShowAll, which also triggers a redraw. getCount returns only that stored
 * count, not the list size. setInDetailView picks the other product layout and turns on per-item
 * remarks, so it should be set before rows are first inflated. Each row type keeps its child views
 * in a small holder stored as the view's tag.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.model.OfferPriceModel;
import com.talvatia.pay.saas.model.OrderDetailItemModel;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.OrderProductModel;
import com.talvatia.pay.saas.model.OrderRefundDetailModel;
import com.talvatia.pay.saas.model.PriceModel;
import com.talvatia.pay.saas.model.PriceTitleModel;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.List;

public class OrderProductAdapter extends BaseAdapter {

    /**
     * Rows in display order; each element's getType value picks its layout. The caller's list is
     * kept by reference, not copied.
     */
    private List<PriceModel> mList;
    private Context mContext;
    /**
     * Number of rows reported to the list; it stays 0 until setShowAll runs, so nothing is shown
     * before then.
     */
    private int count;
    private LayoutInflater inflater;
    /**
     * When true, product rows use the detail layout and show the cashier memo; it is read when a
     * row is inflated as well as when it is bound.
     */
    private boolean isInDetailView = false;

    public OrderProductAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public void setList(List<PriceModel> mList) {
        this.mList = mList;
    }

    public void setInDetailView(boolean inDetailView) {
        isInDetailView = inDetailView;
    }

    /**
     * Collapsed mode caps the count at three using the order's detail list, e.g. 5 details give 3
     * and 2 give 2. Expanded mode uses the size of the order's package price list instead. A null
     * order throws in either branch.
     */
    public void setShowAll(OrderModel order, boolean showAll) {
        if (showAll) {
            count = order.getPricePckList().size();
        } else {
            count = order.getDetailList().size() > 3 ? 3 : order.getDetailList().size();
        }
        notifyDataSetChanged();
    }

    /**
     * Type codes run 0 to 4, matching the five view types declared below; recycling hands back
     * only a view built for the same code, which lets each case cast getTag to its own holder.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType();
    }

    @Override
    public int getViewTypeCount() {
        // Must stay above the highest type code handled in getView (4), or the list would be given
        // out-of-range view types.
        return 5;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public PriceModel getItem(int position) {

        // Positions past the end of the list give null instead of throwing.
        if (position >= mList.size()) return null;
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Reads the list directly, so position must fall inside mList.
        PriceModel info = mList.get(position);
        // 0: title, 1: product, 2: offer, 3: refund detail, 4: order detail
        switch (info.getType()) {
            case 0:
                TitleHolderView title = null;
                // A null convertView means a fresh row: inflate it, look up the child view once
                // and store the holder as the tag; otherwise reuse the holder saved on the
                // recycled view.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.od_item_price_title_layout, null);
                    title = new TitleHolderView();
                    title.nameTv = (TextView) convertView.findViewById(R.id.nameTv);
                    convertView.setTag(title);
                } else {
                    title = (TitleHolderView) convertView.getTag();
                }

                // Type 0 rows must be PriceTitleModel instances, or this cast fails.
                PriceTitleModel ti = (PriceTitleModel) info;
                title.nameTv.setText(ti.getTitle());
                break;
            case 1:
                ProductHolderView pod = null;
                if (convertView == null) {
                    // The layout depends on isInDetailView at inflate time; a recycled view keeps
                    // whichever layout it was first built with.
                    convertView = inflater.inflate(isInDetailView ? R.layout.od_item_price_product_layout_for_detail : R.layout.od_item_price_product_layout, null);
                    pod = new ProductHolderView();
                    pod.nameTv = (TextView) convertView.findViewById(R.id.nameTv);
                    pod.countTv = (TextView) convertView.findViewById(R.id.countTv);
                    pod.priceTv = (TextView) convertView.findViewById(R.id.priceTv);
                    pod.remarkTv = (TextView) convertView.findViewById(R.id.productRemarkTv);
                    convertView.setTag(pod);
                } else {
                    pod = (ProductHolderView) convertView.getTag();
                }

                OrderProductModel pm = (OrderProductModel) info;

                // Package sub-items get a leading dash, and deleted items get the refund marker,
                // e.g. a deleted "Tea" shows as "(退)Tea" and a package member as "-Tea".
                String preName = "";
                if (!pm.isPckProduct()) {
                    if (pm.isDelete()) {
                        preName = "(退)";
                    } else {
                        preName = "";
                    }
                } else {
                    preName = "-";
                }
                pod.nameTv.setText(preName + pm.getProductSpecName());
                // Quantity shows as "x" followed by the value formatted by StringHelp.
                pod.countTv.setText("x" + StringHelp.formatDoubleCount(pm.getGoodsNumber()));

                // Package sub-items show an empty price. Setting it here also clears any price
                // left on a recycled view.
                if (pm.isPckProduct()) {
                    pod.priceTv.setText("");
                } else {
                    // The total is formatted with the currency-symbol helper.
                    pod.priceTv.setText(StringHelp.formatSymbolMoneyFen(pm.getTotalAmt()));

                    ConstHelps.getAmtDisPriceTag(pm.getGoodsPrice(), pm.getCashierDisPrice());
                }

                // Outside the detail view the remark field is left as the layout defines it.
                if (isInDetailView) {
                    // TextUtils.isEmpty treats null and "" alike, so a missing memo hides the
                    // remark line entirely.
                    if (!TextUtils.isEmpty(pm.getDishCashierMemo())) {
                        pod.remarkTv.setVisibility(View.VISIBLE);
                        pod.remarkTv.setText("备注：" + pm.getDishCashierMemo());
                    } else {
                        pod.remarkTv.setVisibility(View.GONE);
                    }
                }
                break;
            case 2:
                OfferHolderView offerHolderView = null;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.od_item_price_offer_layout, null);
                    offerHolderView = new OfferHolderView();
                    offerHolderView.nameTv = (TextView) convertView.findViewById(R.id.nameTv);
                    offerHolderView.priceTv = (TextView) convertView.findViewById(R.id.priceTv);
                    convertView.setTag(offerHolderView);
                } else {
                    offerHolderView = (OfferHolderView) convertView.getTag();
                }

                OfferPriceModel offer = (OfferPriceModel) info;
                offerHolderView.nameTv.setText(offer.getName());
                offerHolderView.priceTv.setText(offer.getValue());
                // titleColor and contentColor are color resource ids, resolved against the
                // adapter's context.
                offerHolderView.nameTv.setTextColor(ContextCompat.getColor(mContext, offer.titleColor));
                offerHolderView.priceTv.setTextColor(ContextCompat.getColor(mContext, offer.contentColor));
                break;
            case 4:
                OrderDetailItemModel detailModel = (OrderDetailItemModel) info;
                OrderItemView orderView = null;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.od_detail_item_layout, null);
                    orderView = new OrderItemView();
                    orderView.nameTv = (TextView) convertView.findViewById(R.id.nameTv);
                    orderView.contentTv = (TextView) convertView.findViewById(R.id.contentTv);
                    // The cast needs the detail layout's root to be a LinearLayout.
                    orderView.rootView = (LinearLayout) convertView;
                    convertView.setTag(orderView);
                } else {
                    orderView = (OrderItemView) convertView.getTag();
                }
                orderView.nameTv.setText(detailModel.getName());
                orderView.contentTv.setText(detailModel.getContent());
                // Text sizes come from the model and are applied in dip units.
                orderView.nameTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, detailModel.titleSize);
                orderView.contentTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, detailModel.contentSize);
                orderView.nameTv.setTextColor(ContextCompat.getColor(mContext, detailModel.titleColor));
                orderView.contentTv.setTextColor(ContextCompat.getColor(mContext, detailModel.contentColor));
                // Fresh layout params are built on every bind, replacing what the row had, with a
                // top margin taken from ViewHelps.pxToDip(100).
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.topMargin = ViewHelps.pxToDip(100);
                orderView.rootView.setLayoutParams(params);
                break;
            case 3:
                ProductHolderView rdpv = null;
                if (convertView == null) {
                    // Refund rows reuse the plain product layout but never look up remarkTv, so it
                    // stays null in this holder.
                    convertView = inflater.inflate(R.layout.od_item_price_product_layout, null);
                    rdpv = new ProductHolderView();
                    rdpv.nameTv = convertView.findViewById(R.id.nameTv);
                    rdpv.countTv = convertView.findViewById(R.id.countTv);
                    rdpv.priceTv = convertView.findViewById(R.id.priceTv);
                    convertView.setTag(rdpv);
                } else {
                    rdpv = (ProductHolderView) convertView.getTag();
                }
                OrderRefundDetailModel rm = (OrderRefundDetailModel) info;

                // Refund rows show an indented refund marker before the goods name, a minus sign
                // before the formatted returned count, and an empty price.
                rdpv.nameTv.setText("  (退)" + rm.getGoodsName());
                rdpv.countTv.setText("-" + StringHelp.formatDoubleCount(rm.getBackNumber()));
                rdpv.priceTv.setText("");
                break;
        }
        return convertView;
    }

    /**
     * Holder for type 4 rows; rootView is the inflated root, kept so its layout params can be
     * reset on each bind.
     */
    private static class OrderItemView {
        public TextView nameTv;
        public TextView contentTv;
        public LinearLayout rootView;
    }

    private static class TitleHolderView {
        public TextView nameTv;
    }

    private static class OfferHolderView {
        public TextView nameTv, priceTv;
    }

    private static class ProductHolderView {
        public TextView nameTv, countTv, priceTv, remarkTv;
    }
}
