/*
 * Binds a list of ProductModel entries to RecyclerView rows and picks one of three row layouts
 * from the scene code fixed at construction. Each holder's update first runs
 * BaseViewHolder.update, which parses a model's JSON and attaches its promotion from the SQLite
 * product store once per model object, and then fills in its own views. Every row reads shared
 * adapter state: the data list, the selected index, the edit flags, the selection-display flag and
 * the two listeners. The setters that do not call notifyDataSetChanged take effect only at the
 * next bind. Cart counts are read from ShopCartManager on every bind, so a row reflects cart
 * changes only after it is rebound. Taps, long presses, count input and +/- presses go to the item
 * listener with the row index, and manager-row buttons go to the action listener with the pressed
 * view's id.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.AppConst.ShopCartScenes;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.listener.OnItemActionListener;
import com.talvatia.pay.saas.listener.OnItemMultiClickListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.FileUtils;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.Collections;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.BaseViewHolder> {
    /**
     * Held by reference as passed to setDataList, not copied, so the sort rows' swaps reorder the
     * caller's list as well. It may be null, which gives zero rows.
     */
    List<ProductModel> dataList;

    /****
     * 选中的index
     */
    private int selectedIndex = 0;

    /**
     * Used by MyViewHolder for colors and the stock string resource; the inflaters take their
     * context from the parent view instead.
     */
    private Context context;

    /**
     * A field initializer, so the permission is checked once when the adapter is built. Rows in
     * the stock-type scenes hide priceTv when it is false, and a later change in permission is not
     * seen until a new adapter is created.
     */
    boolean showPrice = AppPermissionHelps.actionCheckPermission("501138");

    /**
     * Receives the edit-info, edit-price and sell-out button presses from manager rows, together
     * with the view id that tells them apart.
     */
    OnItemActionListener onActionListener;
    /**
     * Gets row taps, long presses, count-input touches and +/- presses. The +/- handlers call it
     * without a null check, so it has to be set before rows with those buttons can be pressed.
     */
    private OnItemMultiClickListener onItemClickListener;

    /**
     * Both flags are read only by manager rows during bind, and an edit button shows only when its
     * flag is true and the product type allows editing.
     */
    private boolean isCanEditProductPrice;
    private boolean isCanEditProductInfo;

    /**
     * Chooses the holder class in onCreateViewHolder and the switch branch in MyViewHolder.update.
     * It is compared both with ShopCartScenes constants and with raw case numbers.
     */
    private int scenesType;

    /**
     * 是否支持选中展示
     */
    private boolean supportSelectedShow = false;

    /**
     * scenesType is fixed for the adapter's life. PRODUCT_MANAGER builds manager rows and PRODUCT_SORT builds sort rows.
     * Every other value builds MyViewHolder rows, whose content then varies by scene.
     */
    public ProductAdapter(Context context, int scenesType) {
        // Only the adapter-level scene code is stored here; data and listeners arrive later
        // through the setters.
        this.context = context;
        this.scenesType = scenesType;
    }

    /**
     * Swaps in the new list and rebinds every row, so cached holders drop their old content.
     * Models already parsed keep their isParseJson flag and are not parsed again.
     */
    public void setDataList(List<ProductModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Replaces the listener for all holders at once, because every holder reads the adapter field
     * at the moment of the event rather than caching it.
     */
    public void setOnItemClickListener(OnItemMultiClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Rebinds everything, so the previously marked row clears and the new one shows its marker.
     * This has an effect only while supportSelectedShow is true.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    /**
     * No rebind happens here. MyViewHolder reads this flag in its constructor to pick INVISIBLE or
     * GONE for the marker, so it should be set before the first rows are created.
     */
    public void supportSelectedShow(boolean isSupport) {
        this.supportSelectedShow = isSupport;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: the whole adapter uses one layout, decided by scenesType alone.
        View view = null;
        BaseViewHolder holder = null;
        if (scenesType == ShopCartScenes.PRODUCT_MANAGER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_product_manager_layout_new, parent, false);
            holder = new ProductManagerViewHolder(view);
        } else if (scenesType == ShopCartScenes.PRODUCT_SORT) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_sort, parent, false);
            holder = new ProductSortViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_product_temp, parent, false);
            holder = new MyViewHolder(view);
        }

        return holder;

    }

    /**
     * Returns the default type for every position, which keeps all rows in one view pool and
     * matches onCreateViewHolder ignoring viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // All binding logic lives in the holders; the position passed here becomes the holder's
        // index and is reported back by its listeners.
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // Guards the null list from setDataList so that an adapter with no data shows nothing
        // instead of failing.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Does not notify; call it before setDataList or follow it with a rebind so that manager rows
     * pick up the new button visibility.
     */
    public void setCanType(boolean isCanEditProductPrice, boolean isCanEditProductInfo) {
        this.isCanEditProductPrice = isCanEditProductPrice;
        this.isCanEditProductInfo = isCanEditProductInfo;
    }

    public void setOnActionListener(OnItemActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    /**
     * Non-static inner class, so each holder reads the adapter's list, listeners and flags
     * directly. Subclasses call update first to get model and index set.
     */
    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

        /**
         * Left unchanged when update returns early, so after an out-of-range call it still holds
         * the model from the previous bind.
         */
        protected ProductModel model;
        /**
         * The position at the last bind. Listeners report this value, so if the list changes
         * without a rebind they report a stale position.
         */
        protected int index = 0;

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Sets index before the range check, so even an ignored position updates what the click
         * listeners report.
         */
        public void update(int i) {
            this.index = i;
            if (i >= dataList.size()) {
                return;
            }
            model = dataList.get(i);
            if (model == null) {
                return;
            }
            // The isParseJson flag lives on the model, not on the holder. Parsing and the
            // promotion lookup therefore run once per model object, however many holders or
            // rebinds use it. The flag is set before parsing, so a parse that throws is not
            // retried on the next bind.
            if (!model.isParseJson) {
                model.isParseJson = true;
                model.parseWithJSON();
                // The promotion is looked up by goods id only at this first parse, so later edits
                // to the stored promotions do not reach a model that has already been parsed.
                model.setPromotionModel(SqliteProductManager.getInstance()
                        .findProductPromotionByProductId(model.getGoodsId()));
            }
        }

        /**
         * Shared row-click handler; it passes the clicked view along with index so the listener
         * can tell the row apart from child views that use the same handler.
         */
        protected View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reads the adapter's listener when the click happens, so setting a listener
                    // after binding still works.
                    onItemClickListener.onItemClick(index,v);
                }
            }
        };
    }

    /**
     * Row used by the sort scene: name, monthly sales, stock and price, with an up arrow that
     * moves the product one place earlier.
     */
    public class ProductSortViewHolder extends BaseViewHolder {

        /**
         * Assigned the same view that ViewHolder.itemView holds; it only shadows the inherited
         * field.
         */
        public View itemView;
        TextView productNameTv;
        TextView stockAndSellNmTv;
        TextView priceTv;
        ImageView sortUpIv;  //上移
        ImageView longClickIv; //长按


        /**
         * Shadows BaseViewHolder.model, and update assigns it again from the list after the base
         * class has set its own copy.
         */
        ProductModel model;

        public ProductSortViewHolder(View itemView) {
            super(itemView);
            this.itemView=itemView;
            productNameTv = itemView.findViewById(R.id.productNameTv);
            stockAndSellNmTv = itemView.findViewById(R.id.stockAndSellNmTv);
            priceTv = itemView.findViewById(R.id.priceTv);
            sortUpIv = itemView.findViewById(R.id.sortUpIv);
            longClickIv = itemView.findViewById(R.id.longClickSortUpIv);
            // The new order lives only in dataList; nothing here saves it, so the caller has to
            // read the list back to keep the result.
            sortUpIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Debounces repeated taps so that one quick double tap does not move the row
                    // two places.
                    if (ClickUtils.isFastDoubleClick()){
                        return;
                    }
                    // The first row has nowhere to move; its arrow is also hidden in update.
                    if (index==0){
                        return;
                    }
                    int upPosition=index-1;
                    // Example: tapping the arrow on index 3 swaps entries 3 and 2. The full rebind
                    // then updates every row's index and arrow visibility.
                    Collections.swap(dataList,index,upPosition);
                    notifyDataSetChanged();
                }
            });

        }

        @Override
        public void update(int i) {
            super.update(i);
            if (i >= dataList.size()){
                return;
            }
             // Indexes the list directly, so unlike MyViewHolder a null entry here would fail at
             // getGoodsName.
             model=dataList.get(i);
            productNameTv.setText(model.getGoodsName());
            // Shows the discount price formatted by formatSymbolMoneyFen, followed by "/" and the
            // stock unit.
            priceTv.setText(StringHelp.formatSymbolMoneyFen(this.model.getDiscountPrice()) + "/" + model.getStockZhUnit());
            stockAndSellNmTv.setText("月售：" + this.model.getMonthSaleCnt() + "    库存：" + this.model.getGoodsCount());
            // INVISIBLE rather than GONE keeps the arrow's space, so the first row stays aligned
            // with the rows below it.
            if (i==0){
                sortUpIv.setVisibility(View.INVISIBLE);
            }else {
                sortUpIv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Row used by the product-manager scene: prices, stock, type tags, sell state and three action
     * buttons whose presses go to onActionListener.
     */
    public class ProductManagerViewHolder extends BaseViewHolder {
        TextView nameTv;
        TextView discountPriceTv;
        TextView memberPriceTv;
        TextView productTypeTv;
        TextView stateTv;
        TextView countTv;
        View actionBtnLayout;
        Button editInfoBtn;
        Button editPriceBtn;
        Button overStockBtn;

        ImageView picIv;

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
            picIv = (ImageView) itemView.findViewById(R.id.picIv);
            // A tap on the row itself goes to the item listener, while the buttons below go to the
            // action listener.
            itemView.setOnClickListener(onClickListener);
            sell_out_iv = (ImageView) itemView.findViewById(R.id.sell_out_iv);
            // All three buttons share one handler, which passes the clicked view's id so the
            // listener can tell which action was chosen.
            editInfoBtn.setOnClickListener(onViewClickListener);
            editPriceBtn.setOnClickListener(onViewClickListener);
            overStockBtn.setOnClickListener(onViewClickListener);
            // The button bar is always shown; whether each button inside it appears is decided per
            // bind.
            actionBtnLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void update(int i) {
            // Continues even if super.update returned early, so the list should hold no null
            // entries at positions that get bound.
            super.update(i);
            nameTv.setText(model.getGoodsName());
            // Base price is the discount price; parent and package products later blank the stock
            // line built after it.
            discountPriceTv.setText("基础价：" + StringHelp.formatSymbolMoneyFen(model.getDiscountPrice()));
            countTv.setText("库存：" +
                    StringHelp.formatDoubleCount(model.getGoodsCount()) + "/" +
                    model.getStockZhUnit()
            );
            // The logged-in user's setting gates all member prices; when it is off, every row
            // shows the dash.
            boolean isShowMemberPrice = LoginCtrl.getInstance().getUserModel().isShowMemberPrice();
            if (isShowMemberPrice) {
                StringBuffer memberSB = new StringBuffer("");
                // Four cases. With a price and points the text is "<price> + <points>积分", with
                // only a price it is the price, with only points it is the points count, and with
                // neither it is a dash.
                if (model.hasMemberPrice() && model.hasMemberPoint()) {
                    memberSB.append(StringHelp.formatSymbolMoneyFen(model.getMemberPrice()))
                            .append(" + ")
                            .append(model.getMemberPoints()).append("积分");
                    memberPriceTv.setText("会员价：" + memberSB.toString());
                } else if (model.hasMemberPrice()) {
                    memberSB.append(StringHelp.formatSymbolMoneyFen(model.getMemberPrice()))
                            .append("");
                    memberPriceTv.setText("会员价：" + memberSB.toString());
                } else if (model.hasMemberPoint()) {
                    memberSB.append(model.getMemberPoints()).append("积分");
                    memberPriceTv.setText("会员价：" + memberSB.toString());
                } else {
                    memberPriceTv.setText("会员价：" + "-");
                }

            } else {
                memberPriceTv.setText("会员价：" + "-");
            }


            // Small-size picture path for the product; the placeholder covers the time until Glide
            // finishes loading.
            String picNameByType = FileUtils.getProductPic(model, ProductConst.ProductPicType.SMALL);
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.pic_new_smalls);
            RequestOptions requestOptions = new RequestOptions()
                    .transform(new RoundedCorners(8))
                    .placeholder(R.mipmap.pic_new_smalls);
            // Glide's into() replaces any request still running on a recycled picIv, so a reused
            // row does not show the old product's image.
            GlideHelp.requestManager().load(picNameByType).apply(requestOptions).into(picIv);
            picIv.setVisibility(View.VISIBLE);


            // Starts true and is cleared by parent, package and gas products, which then show no
            // edit buttons.
            boolean isShowState = true;
            // Tags are appended in a fixed order, each with its own color span. A product with no
            // tags gives an empty text, which also clears a recycled row.
            SpannableStringBuilder nameStrs = new SpannableStringBuilder("");
            Resources resources = itemView.getResources();
            if (model.isHasSpecRelate()) {
                nameStrs.append("[属性]", new ForegroundColorSpan(resources.getColor(R.color.gray_80)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (model.isChildProduct()) {
                nameStrs.append("[子商品]", new ForegroundColorSpan(resources.getColor(R.color.green)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (model.isParentProduct()) {
                nameStrs.append("[规格]", new ForegroundColorSpan(resources.getColor(R.color.gray_80)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                isShowState = false;
                // Parent and package rows blank the stock text set above, since they carry no
                // single stock figure here.
                countTv.setText("");
            }
            if (model.isPackage()) {
                nameStrs.append("[套餐]", new ForegroundColorSpan(resources.getColor(R.color.red)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                isShowState = false;
                countTv.setText("");
            }
            if (model.isGasProduct()) {
                nameStrs.append("[油品]", new ForegroundColorSpan(resources.getColor(R.color.orange_hign)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                isShowState = false;
            }
            if (model.isLabelPrint()) {
                nameStrs.append("(标签)", new ForegroundColorSpan(resources.getColor(R.color.color_c3)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (model.isWeighGoods()) {
                nameStrs.append("(称重)", new ForegroundColorSpan(resources.getColor(R.color.blue)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            productTypeTv.setText(nameStrs);
            SpannableStringBuilder stateStrs = new SpannableStringBuilder("");
            // The permission check sets overStockBtn's visibility first. The sell state, the
            // sold-out icon and the row background are only updated when the button ends up
            // visible.
            AppPermissionHelps.viewCheckPermission(overStockBtn, "501121");
            if (overStockBtn.getVisibility()==View.VISIBLE){
                // A not-for-sale product gets the sold-out icon, a gray row and a button that
                // offers to cancel the sell-out. The other branch restores the icon, row and
                // button, because holders are reused.
                if (model.isNotSell()){
                    sell_out_iv.setVisibility(View.VISIBLE);
                    overStockBtn.setText("取消沽清");
                    overStockBtn.setBackgroundResource(R.drawable.bg_organe_round_btn);
                    stateStrs.append("不可销售", new ForegroundColorSpan(Color.RED), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    itemView.setBackgroundColor(itemView.getResources().getColor(R.color.gray_30));
                }else {
                    sell_out_iv.setVisibility(View.GONE);
                    stateStrs.append("正常", new ForegroundColorSpan(resources.getColor(R.color.gray_80)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    overStockBtn.setText("沽   清");
                    overStockBtn.setBackgroundResource(R.drawable.bg_gray_round_btn);
                    itemView.setBackgroundColor(itemView.getResources().getColor(R.color.white));
                }
            }


            // When the sell-out button is hidden, stateStrs stays empty and the label appears with
            // no state after it.
            stateTv.setText(new SpannableStringBuilder("状态：").append(stateStrs));
            // Both conditions must hold. For example, a package product with both edit flags true
            // still hides both edit buttons because isShowState is false.
            editInfoBtn.setVisibility(isCanEditProductInfo && isShowState ? View.VISIBLE : View.GONE);
            editPriceBtn.setVisibility(isCanEditProductPrice && isShowState ? View.VISIBLE : View.GONE);
        }

        ImageView sell_out_iv;

        /**
         * Reports the adapter, the pressed button's id, the model bound last and its index. The
         * action therefore applies to whatever product the row showed at its last bind.
         */
        View.OnClickListener onViewClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionListener != null) {
                    onActionListener.onItemAction(ProductAdapter.this, v.getId(), model, index);
                }
            }
        };
        View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null){
                    onItemClickListener.onItemLongClick(index);
                }
                return false;
            }
        };



    }

    /**
     * Row used by every scene other than manager and sort. It shows the price, cart count, +/-
     * buttons, stock and badges, and the switch in update decides which of them appear for the
     * scene.
     */
    public class MyViewHolder extends BaseViewHolder {
        TextView promotionTv;
        ImageView labelIv;
        ImageView picIv;
        TextView nameTv;
        TextView priceTv;
        TextView couTv;
        TextView gzTv;
        TextView countTv;
        TextView selectCountTv;
        TextView overSoldTv;
        ImageView hyIv;
        TextView memberPriceTv;
        ImageView noStockIv;
        TextView discountTypeTv;
        TextView formulaSpecTv;  //配方规格展示
        TextView productNoTv;
        TextView stockLimitTv;
        TextView whsTv;
        View pirceLl;
        View memberPriceRl;
        //选中标记
        View selectEdView;


        View addFl;
        View decFl;

        public MyViewHolder(View itemView) {
            super(itemView);
            discountTypeTv = itemView.findViewById(R.id.discountTypeTv);
            promotionTv = itemView.findViewById(R.id.promotionTv);
            picIv = (ImageView) itemView.findViewById(R.id.picIv);
            labelIv = (ImageView) itemView.findViewById(R.id.labelIv);
            nameTv = (TextView) itemView.findViewById(R.id.nameTv);
            priceTv = (TextView) itemView.findViewById(R.id.priceTv);
            memberPriceTv = (TextView) itemView.findViewById(R.id.memberPriceTv);
            countTv = (TextView) itemView.findViewById(R.id.countTv);
            addFl = itemView.findViewById(R.id.addFl);
            couTv = (TextView) itemView.findViewById(R.id.couTv);
            gzTv = (TextView) itemView.findViewById(R.id.gzTv);
            decFl = itemView.findViewById(R.id.decFl);
            selectCountTv = (TextView) itemView.findViewById(R.id.selectCountTv);
            selectEdView = itemView.findViewById(R.id.selectEdView);
            hyIv = (ImageView) itemView.findViewById(R.id.hyIv);
            pirceLl = itemView.findViewById(R.id.pirceLl);
            memberPriceRl = itemView.findViewById(R.id.memberPriceRl);
            productNoTv = itemView.findViewById(R.id.productNoTv);
            formulaSpecTv = itemView.findViewById(R.id.formulaSpecTv);
            whsTv = itemView.findViewById(R.id.whsTv);
            stockLimitTv = itemView.findViewById(R.id.stockLimitTv);
            overSoldTv = (TextView) itemView.findViewById(R.id.overSoldTv);
            noStockIv = (ImageView) itemView.findViewById(R.id.noStockIv);
            // The row click may later be removed for sold-out products in the order scene and
            // restored by showSellOutProduct on the next bind.
            itemView.setOnClickListener(onClickListener);
            // Only the order scene registers long press and the count-input touch; other scenes
            // leave these views without such handlers.
            if (scenesType == ShopCartScenes.ORDER_PRODUCT_SCENES) {
                itemView.setOnLongClickListener(onLongClickListener);
                // onTouch runs for every MotionEvent of a gesture (down, move, up), so the
                // callback fires only on the up event. Returning true consumes the touch, so
                // the view's own click handling does not run.
                selectCountTv.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (onItemClickListener != null && event.getAction() == MotionEvent.ACTION_UP){
                            onItemClickListener.onItemInputCountClick(index);
                        }
                        return true;
                    }
                });
            }
            // INVISIBLE keeps room for the selection marker that update later toggles, and GONE
            // removes it for adapters that never mark a row.
            if (supportSelectedShow) {
                selectEdView.setVisibility(View.INVISIBLE);
            } else {
                selectEdView.setVisibility(View.GONE);
            }


        }


        /**
         * Returns false, so the long press is not consumed and the row's click listener can still
         * run when the finger lifts.
         */
        View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null){
                    onItemClickListener.onItemLongClick(index);
                }
                return false;
            }
        };


        @Override
        public void update(int i) {
            // Checked before super.update, so an out-of-range position leaves the row exactly as
            // it was.
            if (i >= dataList.size()) {
                return;
            }
            super.update(i);
            if (model == null) {
                return;
            }

            // Weighed goods get a scale symbol in front of the name.
            String name = model.isWeighGoods() ? ("⚖" + model.getGoodsName()) : model.getGoodsName();
            // Every optional view is reset first because holders are reused; later steps switch on
            // only what the product and the scene need.
            picIv.setVisibility(View.VISIBLE);
            whsTv.setVisibility(View.GONE);
            stockLimitTv.setVisibility(View.GONE);
            countTv.setVisibility(View.INVISIBLE);
            labelIv.setVisibility(View.GONE);
            noStockIv.setVisibility(View.GONE);
            discountTypeTv.setVisibility(View.GONE);
            overSoldTv.setVisibility(View.GONE);
            nameTv.setText(name);
            promotionTv.setVisibility(View.INVISIBLE);
            promotionTv.setText("");

            // A promotion takes the badge slot. The package mark shows only when there is no
            // promotion, so a package with a promotion shows only the promotion text.
            if (model.getPromotionModel() != null) {
                promotionTv.setVisibility(View.VISIBLE);
                promotionTv.setText(ConstHelps.getProductPromotionStr(model, model.getPromotionModel()));
            } else {
                if (model.isPackage()) {
                    discountTypeTv.setText("套");
                    discountTypeTv.setVisibility(View.VISIBLE);
                } else {
                    discountTypeTv.setVisibility(View.GONE);
                }
            }
            if (model.isChangePriceProduct() && !isStockScenesType()) {
                SpannableString priceStr = new SpannableString("时令价" + "/" + model.getStockZhUnit());
                // Only the first three characters are shrunk to 80%. With unit "kg" the text is
                // "时令价/kg", and "/kg" stays full size.
                priceStr.setSpan(new RelativeSizeSpan(0.8f), 0, "时令价".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                priceTv.setText(priceStr);
                memberPriceTv.setText("");
                hyIv.setVisibility(View.GONE);
            } else {
                // Stock scenes show the purchase price and other scenes the order price. In
                // warehouse mode, CHECK_PRODUCT_SCENES, STOCK_SCENES, SHIFT_PRODUCT and RETURN_PRODUCT replace either with the cost price.
                String priceText = StringHelp.formatSymbolMoneyFen(isStockScenesType() ?
                        model.getPurchasePrice() : model.getOrderPrice());
                //仓库模式下这些场景使用商品成本价
                if ((ShopCartScenes.STOCK_SCENES == scenesType || ShopCartScenes.RETURN_PRODUCT == scenesType || ShopCartScenes.SHIFT_PRODUCT == scenesType || ShopCartScenes.CHECK_PRODUCT_SCENES == scenesType) && LoginCtrl.getInstance().getUserModel().isStoreHouse()) {
                    // Unlike the other branch, this uses formatMoneyFen instead of
                    // formatSymbolMoneyFen. The list here leaves out BOOK_PRODUCT, so that scene
                    // keeps the purchase price even in warehouse mode.
                    priceText = StringHelp.formatMoneyFen(model.getCostPrice());
                }
                // Without a stock unit no slash is added, so the text never ends in a bare "/".
                if (StringHelp.isEmpty(model.getStockZhUnit())) {
                    priceTv.setText(priceText);
                } else {
                    priceTv.setText(priceText + "/" + model.getStockZhUnit());
                }
            }

            //商品标签
            if (model.isLabelPrint()) {
                // The label icon uses INVISIBLE rather than GONE when absent, so names line up
                // across rows.
                labelIv.setVisibility(View.VISIBLE);
            } else {
                labelIv.setVisibility(View.INVISIBLE);
            }
            //购物车中商品的数量
            double shopCartCount = ShopCartManager.getInstance().getCountByProductId(model.getId());
            // A positive cart count always shows the counter; a negative one shows it only in
            // CHECK_PRODUCT_SCENES and REPORTED_LOSS_OF_GOODS. For example, -2 shows in CHECK_PRODUCT_SCENES but is hidden in ORDER_PRODUCT_SCENES, while 0
            // is hidden everywhere.
            if (shopCartCount > 0 || (shopCartCount != 0
                    && ((ShopCartScenes.CHECK_PRODUCT_SCENES == scenesType)
                    || (ShopCartScenes.REPORTED_LOSS_OF_GOODS == scenesType)))) {
                selectCountTv.setVisibility(View.VISIBLE);
                selectCountTv.setText(StringHelp.formatDoubleCount(shopCartCount));
                decFl.setVisibility(View.VISIBLE);
                addFl.setVisibility(View.VISIBLE);
                gzTv.setVisibility(View.GONE);
                couTv.setVisibility(View.GONE);
                // Products with attributes or specs cannot be added straight away. They show the
                // select button and put the cart count in couTv, next to that button, instead of
                // between +/-.
                if (model != null && (model.isHasSpecRelate() || model.isParentProduct())) {
                    gzTv.setVisibility(View.VISIBLE);
                    addFl.setVisibility(View.GONE);
                    decFl.setVisibility(View.GONE);
                    selectCountTv.setVisibility(View.INVISIBLE);
                    couTv.setVisibility(View.VISIBLE);
                    couTv.setText(StringHelp.formatDoubleCount(shopCartCount));
                }
            } else {
                // Nothing in the cart means no minus and no count, but add stays available unless
                // the product needs spec selection first.
                selectCountTv.setVisibility(View.INVISIBLE);
                decFl.setVisibility(View.GONE);
                gzTv.setVisibility(View.GONE);
                couTv.setVisibility(View.GONE);
                addFl.setVisibility(View.VISIBLE);
                if (model != null && (model.isHasSpecRelate() || model.isParentProduct())) {
                    gzTv.setVisibility(View.VISIBLE);
                    addFl.setVisibility(View.GONE);
                    decFl.setVisibility(View.GONE);
                    selectCountTv.setVisibility(View.INVISIBLE);
                }
            }
            //无主规格商品 或者 父商品 隐藏库存
            if (model.isNoMainSpcProduct() || model.isParentProduct()) {
                countTv.setVisibility(View.INVISIBLE);
            } else {
                countTv.setVisibility(View.VISIBLE);
            }
            // Becomes true only outside the order scene, and then highlights the count badge in
            // red.
            boolean isShowSelected = false;
            if (isOrderScenesType()) {
                // The order scene never shows stock in this row. For weighed goods in desk
                // business it also hides minus, so the quantity is not reduced one step at a time.
                countTv.setVisibility(View.GONE);
                if (model.isWeighGoods() && LoginCtrl.getInstance().getUserModel().isDeskBusi()) {
                    decFl.setVisibility(View.GONE);
                }
            } else {
                decFl.setVisibility(View.GONE);
                addFl.setVisibility(View.GONE);
                // Outside the order scene the +/- buttons are hidden and the counter becomes a
                // small wrap-content badge. The cast requires selectCountTv's parent to be a
                // LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) selectCountTv.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                // Padding is given in raw pixels, not dp.
                selectCountTv.setPadding(5, 1, 5, 1);
                selectCountTv.setLayoutParams(layoutParams);
                // A positive count always highlights. In the check and loss scenes a negative
                // count highlights too, and a zero count highlights only if the cart holds a
                // product with this goods id. For example, a parent row at 0 whose child was added
                // returns true from hasThisProduct.
                if (shopCartCount > 0) {
                    isShowSelected = true;
                } else if ((ShopCartScenes.CHECK_PRODUCT_SCENES == scenesType)
                        || (ShopCartScenes.REPORTED_LOSS_OF_GOODS == scenesType)) {
                    if (shopCartCount == 0) {
                        //表示是属于父商品 从当前参考中查询购物车参考
                        boolean isTmp = ShopCartManager.getInstance().hasThisProduct(model.getGoodsId());
                        //父商品shopCartCount 为 0 但是isTmp为true
                        isShowSelected = isTmp;
                    } else {
                        //属于子商品 表示属于 选属性之后的 子商品
                        isShowSelected = true;
                    }
                }
                if (isShowSelected) {
                    selectCountTv.setBackgroundColor(context.getResources().getColor(R.color.red));
                    selectCountTv.setTextColor(context.getResources().getColor(R.color.white));
                }
            }


            // The select button reads "选规格" for parent products and "选属性" for everything else.
            if (model.isParentProduct()) {
                gzTv.setText("选规格");
            } else {
                gzTv.setText("选属性");
            }
            // Member price is cleared for every scene; only ORDER_PRODUCT_SCENES fills it back in.
            memberPriceTv.setText("");
            memberPriceTv.setVisibility(View.GONE);
            hyIv.setVisibility(View.GONE);
            // The switch uses raw scene numbers instead of the ShopCartScenes constants. Case 14
            // has no break and falls through into case 7.
            switch (scenesType) {
                case 1:
                    memberPriceRl.setVisibility(View.VISIBLE);
                    // For non-parent products isHasStock stays true, so only the parent lookup can
                    // make it false.
                    double count = model.getGoodsCount();
                    boolean isHasStock = true;
                    if (model.isParentProduct()) {
                        // Returns whether the parent has any stock and its count, which replace
                        // the product's own goods count for the sold-out test.
                        Pair<Boolean, Double> result = SqliteProductManager.getInstance().findParentProductStockCount(model);
                        isHasStock = result.first;
                        count = result.second;
                    }

                    // Example: a non-parent product with count 0 keeps isHasStock true, so the
                    // first clause is false and only isNotSell can show the sold-out icon. A
                    // parent with no stock, not oversold and self-take shows it.
                    boolean isShowSellOutIcon = (!model.isOverSold() && model.isTakeSelf() && count <= 0 && (!isHasStock)) || model.isNotSell();
                    showSellOutProduct(model, isShowSellOutIcon);//展示在售商品 处理
                    if (isShowSellOutIcon) {
                        //说明商品不可售分 其库存数量由变化, 都不可进行规格操作
                        gzTv.setVisibility(View.GONE);
                    }

                    boolean isShowMemberPrice = LoginCtrl.getInstance().getUserModel().isShowMemberPrice();
                    // The member price needs both the user setting and a price on the product.
                    // When points are also present they go on a second line.
                    if (isShowMemberPrice && model.hasMemberPrice()) {
                        memberPriceTv.setText(StringHelp.formatSymbolMoneyFen(model.getMemberPrice()));
                        StringBuffer memberSB = new StringBuffer();
                        if (model.hasMemberPrice() && model.hasMemberPoint()) {
                            memberSB.append(StringHelp.formatSymbolMoneyFen(model.getMemberPrice()))
                                    .append("\n")
                                    .append(model.getMemberPoints()).append("积分");
                            memberPriceTv.setText(memberSB.toString());
                        } else if (model.hasMemberPrice()) {
                            memberSB.append(StringHelp.formatSymbolMoneyFen(model.getMemberPrice()));
                            memberPriceTv.setText(memberSB.toString());
                        } else if (model.hasMemberPoint()) {
                            memberSB.append(model.getMemberPoints()).append("积分");
                            memberPriceTv.setText(memberSB.toString());
                        }
                        memberPriceTv.setVisibility(View.VISIBLE);
                        hyIv.setVisibility(View.VISIBLE);
                    }
                    break;
                case 21:
                    // These settings override the spec and stock choices made above, so add is
                    // offered even for products with attributes.
                    addFl.setVisibility(View.VISIBLE);
                    countTv.setVisibility(View.GONE);
                    gzTv.setVisibility(View.GONE);
                    couTv.setVisibility(View.GONE);
                    // STORE_WINE always offers add; minus and the counter appear only once the item
                    // is in the cart.
                    if (shopCartCount > 0) {
                        decFl.setVisibility(View.VISIBLE);
                        selectCountTv.setVisibility(View.VISIBLE);
                    } else {
                        decFl.setVisibility(View.GONE);
                        selectCountTv.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 6:
                    // Stock text comes from the string resource with the formatted goods count.
                    countTv.setText(context.getString(R.string.stock, StringHelp.formatDoubleCount(model.getGoodsCount())));
                    if (model.hasStockLimit()) {
                        stockLimitTv.setText("库存上限：" + StringHelp.formatDoubleCount(model.getStockLimit()));
                        stockLimitTv.setVisibility(View.VISIBLE);
                    } else {
                        stockLimitTv.setVisibility(View.GONE);
                    }
                    // With this permission the stock count is hidden but keeps its space. Without
                    // it, products with no main spec drop the count entirely.
                    boolean showBatch = AppPermissionHelps.actionCheckPermission("501125");
                    if (showBatch) {
                        countTv.setVisibility(View.INVISIBLE);
                    } else {
                        countTv.setVisibility(model.isNoMainSpcProduct() ? View.GONE : View.VISIBLE);
                    }
                    productNoTv.setVisibility(View.VISIBLE);
                    productNoTv.setText(model.getCheckStockDisplayTxt());
                    // A non-zero count shows the counter with the text set earlier. A zero count
                    // is shown as "0" only when the parent check above marked the row as selected.
                    if (shopCartCount != 0) {
                        selectCountTv.setVisibility(View.VISIBLE);
                    } else if (isShowSelected) {
                        selectCountTv.setVisibility(View.VISIBLE);
                        selectCountTv.setText(StringHelp.formatDoubleCount(shopCartCount));
                    } else {
                        selectCountTv.setVisibility(View.INVISIBLE);
                    }
                    // Price visibility follows the permission that showPrice read when the adapter
                    // was built.
                    priceTv.setVisibility(showPrice ? View.VISIBLE : View.GONE);
                    couTv.setVisibility(View.GONE);
                    gzTv.setVisibility(View.GONE);

                    whsTv.setVisibility(View.INVISIBLE);
                    break;
                case 15:
                    // A temporary warehouse stock figure, when present, replaces the goods count
                    // and carries its own label.
                    if (model.getTmpStockCount() != null) {
                        countTv.setText("仓库库存：" + StringHelp.formatDoubleCount(model.getTmpStockCount()));
                    } else {
                        countTv.setText(context.getString(R.string.stock, StringHelp.formatDoubleCount(model.getGoodsCount())));
                    }
                    if (model.hasStockLimit()) {
                        stockLimitTv.setText("库存上限：" + StringHelp.formatDoubleCount(model.getStockLimit()));
                        stockLimitTv.setVisibility(View.VISIBLE);
                    } else {
                        stockLimitTv.setVisibility(View.GONE);
                    }
                    // The wholesale line reads "(<price>/<unit> <batch><unit>起)" in 9sp. Products
                    // without wholesale keep the space with INVISIBLE.
                    if (model.isSupportWholesale()) {
                        SpannableStringBuilder whsPriceSPSb = new SpannableStringBuilder();
                        whsPriceSPSb.append("(");
                        SpannableString priceSPStr = new SpannableString(StringHelp.formatSymbolMoneyFen(model.getWholesalePrice()));
                        whsPriceSPSb.append(priceSPStr);
                        whsPriceSPSb.append("/").append(model.getStockZhUnit()).append(" ").append(StringHelp.formatDoubleCount(model.getBatchNumber())).append(model.getStockZhUnit()).append("起)");
                        whsTv.setText(whsPriceSPSb);
                        whsTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                        whsTv.setVisibility(View.VISIBLE);
                    } else {
                        whsTv.setVisibility(View.INVISIBLE);
                    }
                    gzTv.setVisibility(View.GONE);
                    formulaSpecTv.setVisibility(View.VISIBLE);
                    formulaSpecTv.setText(model.getFormulaSpec());
                    formulaSpecTv.setTextColor(Color.RED);
                    priceTv.setVisibility(showPrice ? View.VISIBLE : View.GONE);
                    selectCountTv.setVisibility(shopCartCount > 0 ? View.VISIBLE : View.INVISIBLE);
                    couTv.setVisibility(View.GONE);
                    // Checked only when stock is visible, so this permission can hide stock but
                    // never reveal it.
                    if (countTv.getVisibility()==View.VISIBLE){
                        AppPermissionHelps.viewCheckPermission(countTv, "501140");
                    }
                    break;
                case 9:
                case 13:
                    // Cases 9 and 13 share one layout: stock, stock limit and formula spec, price
                    // by permission, and a count only when positive.
                    countTv.setText(context.getString(R.string.stock, StringHelp.formatDoubleCount(model.getGoodsCount())));
                    if (model.hasStockLimit()) {
                        stockLimitTv.setText("库存上限：" + StringHelp.formatDoubleCount(model.getStockLimit()));
                        stockLimitTv.setVisibility(View.VISIBLE);
                    } else {
                        stockLimitTv.setVisibility(View.GONE);
                    }
                    whsTv.setVisibility(View.INVISIBLE);
                    gzTv.setVisibility(View.GONE);
                    formulaSpecTv.setVisibility(View.VISIBLE);
                    formulaSpecTv.setText(model.getFormulaSpec());
                    priceTv.setVisibility(showPrice ? View.VISIBLE : View.GONE);
                    selectCountTv.setVisibility(shopCartCount > 0 ? View.VISIBLE : View.INVISIBLE);
                    couTv.setVisibility(View.GONE);
                    break;
                case 14:
                    // Sets price and count visibility, then continues into case 7 for the stock
                    // and formula spec.
                    priceTv.setVisibility(showPrice ? View.VISIBLE : View.GONE);
                    selectCountTv.setVisibility(shopCartCount > 0 ? View.VISIBLE : View.INVISIBLE);
                    couTv.setVisibility(View.GONE);
                    // 继续执行下面的库存与配方规格展示
                case 7:
                    // Case 7 alone does not touch price or count visibility, so those keep the
                    // values set before the switch.
                    countTv.setText(context.getString(R.string.stock, StringHelp.formatDoubleCount(model.getGoodsCount())));
                    formulaSpecTv.setVisibility(View.VISIBLE);
                    formulaSpecTv.setText(model.getFormulaSpec());
                    gzTv.setVisibility(View.GONE);
                    couTv.setVisibility(View.GONE);
                    break;
                case 12:
                    // Uses the same counter rule as case 6, but without the stock-limit and
                    // price-permission handling.
                    countTv.setText(context.getString(R.string.stock, StringHelp.formatDoubleCount(model.getGoodsCount())));
                    whsTv.setVisibility(View.INVISIBLE);
                    if (shopCartCount != 0) {
                        selectCountTv.setVisibility(View.VISIBLE);
                    } else if (isShowSelected) {
                        selectCountTv.setVisibility(View.VISIBLE);
                        selectCountTv.setText(StringHelp.formatDoubleCount(shopCartCount));
                    } else {
                        selectCountTv.setVisibility(View.INVISIBLE);
                    }
                    productNoTv.setVisibility(View.VISIBLE);
                    productNoTv.setText(model.getCheckStockDisplayTxt());
                    couTv.setVisibility(View.GONE);
                    gzTv.setVisibility(View.GONE);
                    break;
                case 16:
                    // Uses isNotSell alone. SELL_OUT is not the order scene, so the row stays
                    // clickable even when sold out.
                    showSellOutProduct(model, model.isNotSell());
                    gzTv.setVisibility(View.GONE);
                    couTv.setVisibility(View.GONE);
                    break;
                default:
                    // Any scene without its own case shows the stock text and hides the spec
                    // count.
                    couTv.setVisibility(View.GONE);
                    countTv.setText(context.getString(R.string.stock, StringHelp.formatDoubleCount(model.getGoodsCount())));
                    break;
            }

            // When selection display is off, the marker keeps the visibility the constructor gave
            // it.
            if (supportSelectedShow) {
                selectEdView.setVisibility(index == selectedIndex ? View.VISIBLE : View.INVISIBLE);
            }
            overSoldTv.setVisibility(model.isOverSold()?View.VISIBLE:View.INVISIBLE);
            // Only picture type 0 shows a picture. Any other setting clears the image so that a
            // recycled row does not keep the last product's picture.
            ProductConst.ProductPicType showPic = SSAppConfig.getProductConfig().getShowPicType() == 0 ? ProductConst.ProductPicType.SMALL : null;
            if (showPic == null) {
                picIv.setImageBitmap(null);
                picIv.setVisibility(View.GONE);
            } else {
                String picNameByType = FileUtils.getProductPic(model, showPic);
                RequestOptions options = new RequestOptions()
                        .error(R.mipmap.pic_new_smalls);
                RequestOptions requestOptions = new RequestOptions()
                        .transform(new RoundedCorners(4))
                        .placeholder(R.mipmap.pic_new_smalls);
                // Both callbacks return false, so Glide goes on to apply the placeholder or the
                // loaded image as usual.
                GlideHelp.requestManager().load(picNameByType).apply(requestOptions).listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(picIv);
                picIv.setVisibility(View.VISIBLE);
            }

            // Set on every bind because the handler depends on the scene; outside STORE_WINE a tap
            // on add acts as a tap on the row.
            addFl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (scenesType == ShopCartScenes.STORE_WINE) {
                        onItemClickListener.onItemDeleteOrAddClick(index, false);
                    } else {
                        itemView.callOnClick();
                    }
                }
            });

            // The boolean tells the listener which button was pressed: true for minus here, false
            // for add in STORE_WINE.
            decFl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemDeleteOrAddClick(index, true);
                }
            });


        }

        /**
         * 展示在售商品 处理
         *
         * @param model
         */
        private boolean showSellOutProduct(ProductModel model, boolean isSell) {
            // Returns true only for a product on sale whose stock is shown and that has a main
            // spec; false in every other case.
            boolean isNoChild = false;
            if (isSell) {
                // Only the order scene drops the row click; SELL_OUT keeps it.
                if (isOrderScenesType()) {
                    // A sold-out row also hides its counter and +/- with INVISIBLE, which keeps
                    // the row's layout unchanged.
                    itemView.setOnClickListener(null);
                }
                noStockIv.setVisibility(View.VISIBLE);
                selectCountTv.setVisibility(View.INVISIBLE);
                decFl.setVisibility(View.INVISIBLE);
                addFl.setVisibility(View.INVISIBLE);
            } else {
                // Restores the shared row click, because a recycled holder may have had it removed
                // by an earlier sold-out bind.
                itemView.setOnClickListener(onClickListener);
                noStockIv.setVisibility(View.GONE);
                // Stock is shown only if the product config allows it and the product has neither
                // attributes nor specs.
                if (SSAppConfig.getProductConfig().isShowCount() && !model.isHasSpecRelate() && !model.isParentProduct()) {
                    isNoChild = !model.isNoMainSpcProduct();
                    countTv.setVisibility(View.VISIBLE);
                    countTv.setText(context.getString(R.string.stock, StringHelp.formatDoubleCount(model.getGoodsCount())));
                } else {
                    countTv.setVisibility(View.GONE);
                }
            }
            return isNoChild;
        }

    }


    /**
     * Stock scenes are CHECK_PRODUCT_SCENES, STOCK_SCENES, SHIFT_PRODUCT, RETURN_PRODUCT and BOOK_PRODUCT. These show the purchase price and never the
     * seasonal-price label.
     */
    private boolean isStockScenesType() {
        // Read by the price branch of MyViewHolder.update, which uses this set to choose between
        // the purchase price and the order price.
        return (ShopCartScenes.RETURN_PRODUCT == scenesType
                || ShopCartScenes.SHIFT_PRODUCT == scenesType
                || ShopCartScenes.BOOK_PRODUCT == scenesType
                || ShopCartScenes.STOCK_SCENES == scenesType
                || ShopCartScenes.CHECK_PRODUCT_SCENES == scenesType
        );
    }

    /**
     * Only ORDER_PRODUCT_SCENES is the order scene, where rows keep +/- controls and sold-out rows ignore taps.
     */
    private boolean isOrderScenesType() {
        // Decides the +/- layout in update and whether sold-out rows lose their row click in
        // showSellOutProduct.
        return (ShopCartScenes.ORDER_PRODUCT_SCENES == scenesType);
    }
}
