/*
 * Shows a list of ProductModel rows for product management. Each row has a name, a base price,
 * stock, a member price, a thumbnail, coloured type tags and a sale-state line with edit and
 * sell-out buttons. The owner sets the two permission flags with setCanType and the rows with
 * setDataList. Binding stores the position in the holder and calls update, which reads that row's
 * model and decides whether the edit buttons show from the flags plus the product type. Button
 * taps go to the OnItemActionListener with the adapter, the tapped view id, the bound model and
 * its position, so the receiver tells buttons apart by view id.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.listener.OnItemActionListener;
import com.talvatia.pay.saas.listener.OnItemMultiClickListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.FileUtils;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.List;

public class ProductManagerAdapter extends RecyclerView.Adapter<ProductManagerAdapter.ProductManagerViewHolder> {
    private OnItemMultiClickListener onItemClickListener;
    /**
     * Both permission flags start false, so the edit buttons stay hidden until setCanType turns
     * them on.
     */
    private boolean isCanEditProductPrice;
    private boolean isCanEditProductInfo;
    private int scenesType;
    private Context context;
    List<ProductModel> dataList;
    OnItemActionListener onActionListener;

    public ProductManagerAdapter(Context context,int scenesType) {
        this.context = context;
        this.scenesType = scenesType;
    }

    /**
     * Only stores the flags and does not notify, so rows that are already bound keep their old
     * button visibility until they are bound again.
     */
    public void setCanType(boolean isCanEditProductPrice, boolean isCanEditProductInfo) {
        this.isCanEditProductPrice = isCanEditProductPrice;
        this.isCanEditProductInfo = isCanEditProductInfo;
    }

    /**
     * Keeps the caller's list as given and redraws every row; a later change made to that list
     * needs another notify call to show.
     */
    public void setDataList(List<ProductModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemMultiClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ProductManagerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_layout_product_manager_layout_new, viewGroup, false);
        ProductManagerViewHolder viewHolder = new ProductManagerViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ProductManagerViewHolder viewHolder, int i) {
        // The position is kept on the holder because the click listeners read it when a tap
        // happens, not when the row is bound.
        viewHolder.index = i;
        viewHolder.update();
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so update is never reached with no data.
        return dataList == null ? 0 : dataList.size();
    }

    public void setOnActionListener(OnItemActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    public class ProductManagerViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        TextView discountPriceTv;
        TextView memberPriceTv;
        TextView countTv;
        TextView stateTv;
        TextView productTypeTv;
        Button editInfoBtn;
        Button editPriceBtn;
        Button overStockBtn;
        ImageView picIv;
        View actionBtnLayout;

        public ProductManagerViewHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.nameTv);
            discountPriceTv = itemView.findViewById(R.id.discountPriceTv);
            memberPriceTv = itemView.findViewById(R.id.memberPriceTv);
            countTv = itemView.findViewById(R.id.countTv);
            stateTv = itemView.findViewById(R.id.stateTv);
            productTypeTv = itemView.findViewById(R.id.productTypeTv);
            actionBtnLayout = itemView.findViewById(R.id.actionBtnLayout);
            editInfoBtn = itemView.findViewById(R.id.editInfoBtn);
            editPriceBtn = itemView.findViewById(R.id.editPriceBtn);
            overStockBtn = itemView.findViewById(R.id.overStockBtn);
            picIv = itemView.findViewById(R.id.picIv);
            // The three action buttons share one listener, and the receiver separates them through
            // v.getId().
            itemView.setOnClickListener(onClickListener);
            editInfoBtn.setOnClickListener(onViewClickListener);
            editPriceBtn.setOnClickListener(onViewClickListener);
            overStockBtn.setOnClickListener(onViewClickListener);
            actionBtnLayout.setVisibility(View.VISIBLE);
        }

        /**
         * Both fields are overwritten on every bind, so a recycled holder always reports the row
         * it currently shows.
         */
        int index;
        ProductModel model;

        void update() {
            // Skips binding when the stored position is past the end of the list, for example
            // after the list shrank without a notify.
            if (index >= dataList.size()) {
                return;
            }
            model = dataList.get(index);
            // The flag lives on the model rather than the holder, so parseWithJSON runs only on
            // the first bind of each model, even when holders are recycled.
            if (!model.isParseJson) {
                model.isParseJson = true;
                model.parseWithJSON();
            }
            nameTv.setText(model.getGoodsName());
           discountPriceTv.setText("基础价："+StringHelp.formatSymbolMoneyFen(model.getDiscountPrice()));
            // Stock text is set here on every bind, because the parent-spec and package cases
            // below blank it and a recycled holder would otherwise keep that blank.
            countTv.setText("库存：" + StringHelp.formatDoubleCount(model.getGoodsCount()) + "/" + model.getStockZhUnit());
            // The member price shows only when the logged-in user's setting allows it, and it
            // takes one of four forms. A price of 1000 with 50 points gives the money text plus "
            // + 50积分". Price alone gives only the money text, points alone give "50积分", and
            // neither gives "-".
            if(LoginCtrl.getInstance().getUserModel().isShowMemberPrice()) {
                StringBuilder priceBuilder = new StringBuilder("");
                if (model.hasMemberPrice() && model.hasMemberPoint()) {
                    priceBuilder.append(StringHelp.formatSymbolMoneyFen(model.getMemberPrice())).append(" + ")
                            .append(model.getMemberPoints()).append("积分");
                    memberPriceTv.setText("会员价：" + priceBuilder.toString());
                } else if (model.hasMemberPrice()) {
                    priceBuilder.append(StringHelp.formatSymbolMoneyFen(model.getMemberPrice())).append("");
                    memberPriceTv.setText("会员价：" + priceBuilder.toString());
                } else if (model.hasMemberPoint()) {
                    priceBuilder.append(model.getMemberPoints()).append("积分");
                    memberPriceTv.setText("会员价：" + priceBuilder.toString());
                } else {
                    memberPriceTv.setText("会员价：-");
                }
            }else {
                memberPriceTv.setText("会员价：-");
            }

            // Loads the small picture with 4-pixel rounded corners and shows the placeholder image
            // while loading.
            String showUrl= FileUtils.getProductPic(model, ProductConst.ProductPicType.SMALL);
            RequestOptions errorOptions=new RequestOptions().error(R.mipmap.pic_new_smalls);
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(4))
                    .placeholder(R.mipmap.pic_new_smalls);
            GlideHelp.requestManager().load(showUrl).apply(options).into(picIv);

            // Editing is allowed unless the product is a parent spec product, a package or a gas
            // product. The first two also blank the stock text.
            boolean canEdit = true;
            SpannableStringBuilder dv = new SpannableStringBuilder("");
            Resources resources = itemView.getResources();

            // Tags are added in a fixed order, each in its own colour. A weighed child product,
            // for example, shows "[子商品](称重)".
            if (model.isHasSpecRelate()) {
                dv.append("[属性]", new ForegroundColorSpan(resources.getColor(R.color.gray_80)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (model.isChildProduct()) {
                dv.append("[子商品]", new ForegroundColorSpan(resources.getColor(R.color.green)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (model.isParentProduct()) {
                dv.append("[规格]", new ForegroundColorSpan(resources.getColor(R.color.gray_80)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                canEdit = false;
                countTv.setText("");
            }
            if (model.isPackage()) {
                dv.append("[套餐]", new ForegroundColorSpan(resources.getColor(R.color.red)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                canEdit = false;
                countTv.setText("");
            }
            if (model.isGasProduct()) {
                dv.append("[油品]", new ForegroundColorSpan(resources.getColor(R.color.orange_hign)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                canEdit = false;
            }
            if (model.isLabelPrint()) {
                dv.append("(标签)", new ForegroundColorSpan(resources.getColor(R.color.color_c3)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (model.isWeighGoods()) {
                dv.append("(称重)", new ForegroundColorSpan(resources.getColor(R.color.blue)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            productTypeTv.setText(dv);

            SpannableStringBuilder ds = new SpannableStringBuilder("");
            // A product that is not for sale gets the cancel-sell-out button text, an orange
            // button, a red "不可销售" and a gray row. Both branches set the button and background, so
            // a recycled holder never keeps the other state.
            if (model.isNotSell()) {
                overStockBtn.setText("取消沽清");
                overStockBtn.setBackgroundResource(R.drawable.bg_organe_round_btn);
                ds.append("不可销售", new ForegroundColorSpan(Color.RED), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                itemView.setBackgroundColor(itemView.getResources().getColor(R.color.gray_30));
            } else {
                ds.append("正常", new ForegroundColorSpan(resources.getColor(R.color.gray_80)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                overStockBtn.setText("沽   清");
                overStockBtn.setBackgroundResource(R.drawable.bg_gray_round_btn);
                itemView.setBackgroundColor(itemView.getResources().getColor(R.color.white));
            }
            stateTv.setText(new SpannableStringBuilder("状态：").append(ds));
            // A button shows only when both the permission and canEdit hold. A package product
            // with price permission still hides the price button.
            this.editInfoBtn.setVisibility(isCanEditProductInfo && canEdit ? View.VISIBLE : View.GONE);
            this.editPriceBtn.setVisibility(isCanEditProductPrice && canEdit ? View.VISIBLE : View.GONE);
        }


        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnItemMultiClickListener listener = onItemClickListener;

            }
        };

        View.OnClickListener onViewClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionListener != null) {
                    // Reports the model and index saved at the last bind, together with the id of
                    // the tapped button.
                    onActionListener.onItemAction(ProductManagerAdapter.this, v.getId(), model, index);
                }
            }
        };
        View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemLongClick(index);
                }
                // Returning false leaves the long press unconsumed after the index is reported.
                return false;
            }
        };
    }
}
