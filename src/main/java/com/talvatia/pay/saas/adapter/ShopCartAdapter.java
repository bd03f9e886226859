/*
 * Binds cart product rows into a ListView. The scene code passed to the constructor picks one row
 * layout and one holder subclass for the whole adapter. getView inflates that layout once for each
 * new view, and the holder tags itself onto that view so later calls can get it back through the
 * tag. Each bind sets the holder's index and model and then calls update, which each subclass runs
 * after the base name and background logic, or, in its ORDER_PAY_SCENES branch, in place of it.
 * Holders are inner classes, so they read the adapter's shared state directly: dataList,
 * orderDataList, goodOtherMap, selectIndex, isShowAdd, scenesType and the current cashier id.
 * Order rows change quantities through ShopCartManager and pass weigh confirmation to
 * OnActionItemListener, while package rows nest a second adapter of this class to list their
 * components.
 */
package com.talvatia.pay.saas.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.baselibrary.util.FyRes;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.constants.AppConst.ShopCartScenes;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.OrderProductModel;
import com.talvatia.pay.saas.utils.AppUtils;
import com.talvatia.pay.saas.utils.StringHelp;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

public class ShopCartAdapter extends BaseAdapter {

    /**
     * Rows shown by the adapter; getCount treats null as empty, and holders read this list by
     * index on every bind.
     */
    List<CartProductModel> dataList;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Position drawn with the selected background; -1 matches no row.
     */
    private int selectIndex = -1;
    /**
     * Read by OrderProductHolder on each bind to decide whether the plus and minus buttons appear.
     */
    private boolean isShowAdd = false;
    /**
     * Cashier id of the logged-in user, taken once in the constructor; order rows show the dish
     * cashier's name only when it differs from this id.
     */
    private String currentCashierId = "";

    /**
     * Order lines that holders use in place of dataList in ORDER_PAY_SCENES, looked up at the same
     * index.
     */
    List<OrderProductModel> orderDataList;
    /**
     * Per-goods message map read by MakeProductHolder, keyed by goods id, with values cast to
     * String when read.
     */
    Map<Long, ?> goodOtherMap;
    private OnActionItemListener onActionItemListener;
    private DeleteCartItemListener listener;

    /**
     * Only stores the position; the highlight appears when the rows are next bound.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    /**
     * Scene code fixed for the adapter's life; it picks the row layout in getView and branches
     * inside several holders. Because every row of one adapter uses the same holder type, the tag
     * of a recycled view always holds a matching holder.
     */
    private int scenesType;

    /**
     * Reads the logged-in user's cashier id through LoginCtrl, so a user model must exist when the
     * adapter is built.
     */
    public ShopCartAdapter(Context context, int scenesType) {
        mContext = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        currentCashierId = LoginCtrl.getInstance().getUserModel().getCashierId();
        this.scenesType = scenesType;

    }

    /**
     * Keeps the caller's list reference and refreshes at once; later edits to that list need
     * another notifyDataSetChanged.
     */
    public void setDataList(List<CartProductModel> dataList) {
        this.dataList = dataList;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    /**
     * The position doubles as the id, so ids do not stay with an item when the list changes.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Splits rows into two recycling groups by the product's isWaitCall flag, so a recycled view
     * is only handed back for a row of the same group. Positions past the end, or an empty or null
     * list, fall into group 0. The chosen layout does not depend on the group.
     */
    @Override
    public int getItemViewType(int position) {
        if (dataList == null || dataList.isEmpty() || dataList.size() <= position) {
            return 0;
        }

        return dataList.get(position).getProductModel().isWaitCall() ? 1 : 0;
    }


    @SuppressLint("ResourceType")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // A position past the end of the list returns the recycled view unchanged, without
        // binding.
        if (i >= dataList.size()) {
            return view;
        }
        ShopCartHolder holder = null;
        CartProductModel model = dataList.get(i);
        // New views get the layout and holder for the adapter's scene. Several scenes share one
        // holder, for example STOCK_SCENES, SHIFT_PRODUCT, RETURN_PRODUCT and BOOK_PRODUCT all use
        // StockProductHolder.
        if (view == null) {

            switch (scenesType) {
                case ShopCartScenes.ORDER_PRODUCT_SCENES:
                    view = inflater.inflate(R.layout.item_layout_cart_order_new_product, null);
                    holder = new OrderProductHolder(view);
                    break;
                case ShopCartScenes.ORDER_PACKAGE_PRODUCT_SCENES:
                    view = inflater.inflate(R.layout.item_layout_cart_order_pkg_product, null);
                    holder = new OrderPckProductHolder(view);
                    break;
                case ShopCartScenes.PRESENTATION_PRODUCT_SCENES:
                    view = inflater.inflate(R.layout.item_layout_cart_presentation_product, null);
                    holder = new PresentationProductHolder(view);
                    break;
                case ShopCartScenes.PRESENTATION_PRODUCT_SIMPLE_SCENES:
                case ShopCartScenes.ORDER_PAY_SCENES:
                    view = inflater.inflate(R.layout.item_layout_cart_presentation_simple_product, null);
                    holder = new PresentationSimpleProductHolder(view);
                    break;
                case ShopCartScenes.MAKE_PRODUCT:
                    view = inflater.inflate(R.layout.item_layout_cart_make_product, null);
                    holder = new MakeProductHolder(view);
                    break;
                case ShopCartScenes.CHECK_PRODUCT_SCENES:
                case ShopCartScenes.REPORTED_LOSS_OF_GOODS:
                case ShopCartScenes.SELL_OUT:
                    view = inflater.inflate(R.layout.check_list_left_layout, null);
                    holder = new CheckProductHolder(view);
                    break;
                case ShopCartScenes.STOCK_SCENES:
                case ShopCartScenes.SHIFT_PRODUCT:
                case ShopCartScenes.RETURN_PRODUCT:
                case ShopCartScenes.BOOK_PRODUCT:
                    view = inflater.inflate(R.layout.item_layout_cart_stock, null);
                    holder = new StockProductHolder(view);
                    break;
                case ShopCartScenes.LABEL_PRINT_SCENES:
                    view = inflater.inflate(R.layout.item_layout_cart_label_print, null);
                    holder = new LabelPrintHolder(view);
                    break;
                default:
                    break;
            }
        } else {
            // The holder constructor stored itself as the tag, so a recycled view yields its
            // holder here.
            holder = (ShopCartHolder) view.getTag();
        }
        // Index and model must be set before update, since update and the click handlers read
        // both.
        holder.index = i;
        holder.model = model;
        holder.update();

        return view;
    }

    /**
     * Uses RecyclerView.ViewHolder only as a holder for itemView; this ListView adapter drives it
     * through getView and update.
     */
    protected abstract class ShopCartHolder extends RecyclerView.ViewHolder {
        TextView productNameTv;
        CartProductModel model;
        int index;

        public ShopCartHolder(View itemView) {
            super(itemView);
            // Registers the holder as the view tag so getView can reuse it for a recycled view.
            itemView.setTag(this);
            productNameTv = itemView.findViewById(R.id.productNameTv);

        }

        /**
         * Re-reads the model from dataList at the current index and shows the spec name; if the
         * index is out of range, the model set by getView is kept.
         */
        public void update() {
            if (index < dataList.size()) {
                model = dataList.get(index);
                productNameTv.setText(model.getProductModel().getProductSpecName());
            }

            // The selected row gets orange; otherwise new-order items are white and earlier items
            // gray. Some subclasses paint over this afterwards.
            if (selectIndex == index) {
                itemView.setBackgroundColor(itemView.getResources().getColor(R.color.orange_20));
            } else {
                if (model.newOrder) {
                    itemView.setBackgroundColor(itemView.getResources().getColor(R.color.white));
                } else {
                    itemView.setBackgroundColor(itemView.getResources().getColor(R.color.gray_5));
                }
            }

        }
    }

    /**
     * Row for order-product scenes with quantity buttons, promotion, status icons, price tags and
     * an expandable package list. Click handlers read the holder's model and index when the click
     * happens, so after recycling they act on whatever row was bound last.
     */
    public class OrderProductHolder extends ShopCartAdapter.ShopCartHolder {

        TextView productTimeTv, productRemarkTv, dishCashierNameTv;
        TextView priceTv, countTv;
        TextView discountTv;
        ImageView hurryDishIv;
        View rowActionLayout;
        TextView promotionTv, promotionInfoTv;
        ImageView showPckBtn;
        ListView pckProductListView;
        ShopCartAdapter adapter;

        ImageView addBtn, descBtn, deleteIv;
        View addDesLl;

        public OrderProductHolder(View itemView) {
            super(itemView);
            rowActionLayout = itemView.findViewById(R.id.rowActionLayout);
            productTimeTv = itemView.findViewById(R.id.productTimeTv);
            productRemarkTv = itemView.findViewById(R.id.productRemarkTv);
            dishCashierNameTv = itemView.findViewById(R.id.dishCashierNameTv);
            priceTv = itemView.findViewById(R.id.priceTv);
            countTv = itemView.findViewById(R.id.countTv);
            discountTv = itemView.findViewById(R.id.discountTv);
            hurryDishIv = itemView.findViewById(R.id.hurryDishIv);
            showPckBtn = itemView.findViewById(R.id.showPckBtn);
            pckProductListView = itemView.findViewById(R.id.pckProductListView);
            // This nested adapter uses ORDER_PACKAGE_PRODUCT_SCENES, so its rows are built with OrderPckProductHolder.
            // It is created once per holder and reused on every rebind.
            adapter = new ShopCartAdapter(itemView.getContext(), ShopCartScenes.ORDER_PACKAGE_PRODUCT_SCENES);
            promotionInfoTv = itemView.findViewById(R.id.promotionInfoTv);
            promotionTv = itemView.findViewById(R.id.promotionTv);
            addBtn = itemView.findViewById(R.id.addBtn);
            descBtn = itemView.findViewById(R.id.descBtn);
            addDesLl = itemView.findViewById(R.id.addDesLl);
            deleteIv = itemView.findViewById(R.id.deleteIv);

            // Adds the product's promotion to the cart through CartHelps, using the unwrapped
            // context.
            promotionTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CartHelps.addPromotionProduct(AppUtils.unwrap(mContext), model.getProductModel(),
                            model.getProductModel().getPromotionModel());
                }
            });

            // Expands or collapses the package components when the list exists, refreshing the
            // outer adapter so update rebinds the nested list; without components it only shows
            // the package description in an alert.
            showPckBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (model.getPckProductList() != null) {
                        model.showPckProduct = !model.showPckProduct;
                        notifyDataSetChanged();
                    } else {
                        DialogUtils.showAlert(AppUtils.unwrap(mContext), model.getProductModel().getPackageGoodsDesc(), null);
                    }
                }
            });


            // Only items whose weight still needs confirming react: weighed goods not from a new
            // order with a count of zero or less, the same case in which update shows the confirm
            // label.
            countTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (model.getProductModel().isWeighGoods() && !model.newOrder && model.getCount() <= 0) {
                        if (onActionItemListener != null) {
                            onActionItemListener.onActionUpdateCount(model);
                        }
                    }
                }
            });

            // Weighed and pre-amount items have no step change. The proposed count, for example 2
            // becoming 3, is checked by CartHelps.isCanBuyCount against the current count. A
            // negative result rejects the change; otherwise the returned value is stored and the
            // manager refreshes the item at this row's index.
            addBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (model.getProductModel().isWeighGoods() || model.getProductModel().isPreAmt()) {
                        return;
                    }
                    double count = model.getCount();

                    count = count + 1;

                    double c = CartHelps.isCanBuyCount(model.getProductModel(), count, model.getCount());

                    if (c < 0) {
                        return;
                    }

                    model.setCount(c);

                    ShopCartManager.getInstance().refreshProduct(index, model);
                }
            });

            // Removes the whole row: the count is zeroed before the manager drops the item at this
            // index.
            deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 删除商品
                    model.setCount(0);
                    ShopCartManager.getInstance().removeIndexProduct(index);
                }
            });


            // Decrements by one, but removes the row instead when the new count would be zero or
            // less.
            descBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (model.getProductModel().isWeighGoods() || model.getProductModel().isPreAmt()) {
                        return;
                    }

                    double count = model.getCount();
                    count = count - 1;

                    if (count <= 0) {
                        //移除当前的product
                        model.setCount(0);
                        ShopCartManager.getInstance().removeIndexProduct(index);
                        return;
                    }

                    // With a starting sale quantity of 3, a count already at 3 cannot drop
                    // further, so pressing minus removes the item rather than leaving 2; a count
                    // of 5 goes on to 4 through the normal check.
                    double result = model.getProductModel().getStartSellCopies();
                    if (result > 0) {
                        // 有起售分
                        if (model.getCount() <= model.getProductModel().getStartSellCopies()) {
                            // 起售分达到 ，不可以继续减少商品，需要删除商品
                            model.setCount(0);
                            ShopCartManager.getInstance().removeIndexProduct(index);
                            return;
                        }
                    }

                    // A rejected count restores the displayed quantity from the unchanged model
                    // and leaves the cart untouched.
                    double c = CartHelps.isCanBuyCount(model.getProductModel(), count, model.getCount());

                    if (c < 0) {
                        countTv.setText(StringHelp.formatDoubleCount(model.getCount()));
                        return;
                    }
                    model.setCount(c);

                    ShopCartManager.getInstance().refreshProduct(index, model);
                }
            });
        }

        /**
         * Rebinds each view of the row from the model; branches set visibility both ways because
         * recycled views keep what the last row set.
         */
        @Override
        public void update() {
            super.update();

            // The delete icon appears only on new-order items that are pre-amount, or that are
            // weighed while the user is in desk business.
            if (model.isNewOrder() && (model.getProductModel().isPreAmt() ||
                    (model.getProductModel().isWeighGoods() && LoginCtrl.getInstance().getUserModel().isDeskBusi()))) {
                deleteIv.setVisibility(View.VISIBLE);
            } else {
                deleteIv.setVisibility(View.GONE);
            }

            String dishCrtTm = StringHelp.formatDate(model.getProductModel().getDishCrtTm());
            if (!TextUtils.isEmpty(dishCrtTm)) {
                String desc = "[" + "已下单：" + dishCrtTm + "]";
                productTimeTv.setVisibility(View.VISIBLE);
                productTimeTv.setText(desc);
            } else {
                productTimeTv.setVisibility(View.GONE);
            }

            productTimeTv.setVisibility(View.GONE);

            String remark = model.getProductModel().getDishCashierMemo();
            // 判断是否存在商品备注
            if (TextUtils.isEmpty(remark)) {
                productRemarkTv.setVisibility(View.GONE);
            } else {
                productRemarkTv.setVisibility(View.VISIBLE);
                productRemarkTv.setText(CustomApplicaiton.applicaiton.getString(R.string.remark, remark));
            }

            // 判断经手人
            CashierInfoModel cashierInfo = null;
            // A name lookup happens only for items ordered by another cashier; the current
            // cashier's own items, and ids the lookup does not find, show no name.
            if (!TextUtils.equals(currentCashierId, model.getDishCashierId())) {
                cashierInfo = DataManager.getInstance().getCashierInfoById(model.getDishCashierId());
            }

            dishCashierNameTv.setText(cashierInfo == null ? "" : "（" + cashierInfo.getCashierName() + "）");

            String promotionInfoStr = null;
            // INVISIBLE keeps the promotion button's space. It shows only for new-order items
            // whose promotion CartHelps accepts, together with the promotion memo; a rejected
            // promotion still shows its info text when the goods promotion way is "2".
            promotionTv.setVisibility(View.INVISIBLE);
            if (model.newOrder && model.getProductModel().getPromotionModel() != null) {
                if (CartHelps.isCanPromotion(model.getProductModel(), model.getProductModel().getPromotionModel())) {
                    promotionTv.setVisibility(View.VISIBLE);
                    promotionTv.setText(ConstHelps.getPromotionInfoStr(model.getProductModel().getPromotionModel(), false));
                    promotionInfoStr = model.getProductModel().getPromotionModel().getPromotionMemo();
                } else {
                    if (model.getProductModel().getGoodsPromotionWay().equals("2")) {
                        promotionInfoStr = ConstHelps.getPromotionInfoStr(model.getProductModel()
                                .getPromotionModel(), true);
                    }
                }
            }


            promotionInfoTv.setText(promotionInfoStr != null ? promotionInfoStr : "");

            // Weighed items from an earlier order with no count yet show an update icon and a
            // confirm label instead of a quantity. Otherwise the count is followed by the Chinese
            // stock unit, or by the name for the stock unit code when that is empty.
            if (model.getProductModel().isWeighGoods() && !model.newOrder && model.getCount() <= 0) {
                countTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.update_count, 0, 0, 0);
                countTv.setText("称重确认");
            } else {
                countTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                String uName = model.getProductModel().getStockZhUnit();
                if (TextUtils.isEmpty(uName)) {
                    uName = StringHelp.getUnitName(model.getProductModel().getStockUnit());
                }
                countTv.setText(StringHelp.formatDoubleCount(model.getCount()) + uName);
            }

            // Pre-amount items and desk-business weighed items never get plus and minus buttons;
            // others show them only while isShowAdd is on.
            if (model.getProductModel().isPreAmt() || (model.getProductModel().isWeighGoods() && LoginCtrl.getInstance().getUserModel().isDeskBusi())) {
                addBtn.setVisibility(View.GONE);
                descBtn.setVisibility(View.GONE);
            } else {
                if (isShowAdd) {
                    addBtn.setVisibility(View.VISIBLE);
                    descBtn.setVisibility(View.VISIBLE);
                } else {
                    addBtn.setVisibility(View.GONE);
                    descBtn.setVisibility(View.GONE);
                }
            }


            // The status icon is set in steps that overwrite each other: finished, hurried or
            // waiting state first, then the gift icon from the price comparison, then the deleted
            // mark, which wins over both.
            hurryDishIv.setVisibility(View.GONE);

            discountTv.setVisibility(View.GONE);
            if (model.getProductModel().isFinshStateDish()) {
                hurryDishIv.setVisibility(View.VISIBLE);
                hurryDishIv.setImageResource(R.mipmap.pic_new_hua);
            } else {
                if ("1".equals(model.getProductModel().getDishHasHurried())) {
                    hurryDishIv.setVisibility(View.VISIBLE);
                    hurryDishIv.setImageResource(R.mipmap.pic_new_cui);
                } else if ("2".equals(model.getProductModel().getDishHasHurried())) {
                    hurryDishIv.setVisibility(View.VISIBLE);
                    hurryDishIv.setImageResource(R.mipmap.wait_make);
                } else {
                    hurryDishIv.setVisibility(View.GONE);
                }
            }


            priceTv.setText(StringHelp.formatSymbolMoneyFen(model.getProductModel().getCashierDisAmt()));
            // ConstHelps.getAmtDisPriceType compares the spec price with the cashier price; cases
            // 1, 2 and 3 show a gift icon, a discount ratio and a raised-price tag.
            int deTag = ConstHelps.getAmtDisPriceType(model.getProductModel().getGoodsSpecsPrice(), model
                    .getProductModel().getCashierDisAmt());

            switch (deTag) {
                case 0:
                    discountTv.setVisibility(View.GONE);
                    break;
                case 1:

                    discountTv.setVisibility(View.GONE);
                    // 赠
                    hurryDishIv.setVisibility(View.VISIBLE);
                    hurryDishIv.setImageResource(R.mipmap.pic_new_zeng);
                    break;
                case 2:
                    // 折
                    discountTv.setVisibility(View.VISIBLE);
                    // The ratio works out to ten times the cashier price over the spec price: a
                    // spec price of 2000 and a cashier price of 1600 give 160 / 20 = 8.0, shown
                    // with the discount character.
                    double disCount = ((model.getProductModel().getCashierDisAmt() * 0.1) /
                            (model.getProductModel().getGoodsSpecsPrice() * 0.01));
                    DecimalFormat decimalFormat = new DecimalFormat("0.0");

                    discountTv.setText(decimalFormat.format(disCount) + "折");
                    break;
                case 3:
                    discountTv.setVisibility(View.VISIBLE);
                    // 调
                    discountTv.setText(R.string.price_high);
                    break;
            }

            // setFlags replaces all paint flags, so the else branch resets to anti-alias only;
            // otherwise a recycled view would keep the strike-through.
            if (model.getProductModel().isDelete) {
                productNameTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                hurryDishIv.setVisibility(View.VISIBLE);
                hurryDishIv.setImageResource(R.mipmap.pic_new_tui);
            } else {
                productNameTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            }

            // Package component rows are forced to white and show no price, overriding the
            // background set in the base update.
            if (model.getProductModel().isPckProduct()) {
                itemView.setBackgroundColor(itemView.getResources().getColor(R.color.white));
                priceTv.setText("");
            }

            // The nested adapter gets the component list only while the row is expanded; null
            // gives it a count of zero, which empties the nested list.
            adapter.setDataList(model.showPckProduct ? model.getPckProductList() : null);
            pckProductListView.setAdapter(adapter);

            // 有促销说明时也显示操作行
            boolean showRawAction = promotionInfoStr != null;
            // Package items always show the action row so the expand arrow can be reached; the
            // arrow points up only while components are expanded.
            if (model.getProductModel().isPackage()) {
                showRawAction = true;
                if (model.getPckProductList() != null) {
                    showPckBtn.setImageResource(model.showPckProduct ? R.mipmap.arrow_up_black : R.mipmap
                            .arrow_down_black);
                } else {
                    showPckBtn.setImageResource(R.mipmap.arrow_down_black);
                }
                showPckBtn.setVisibility(View.VISIBLE);
            } else {
                showPckBtn.setVisibility(View.GONE);
            }

            if (showRawAction) {
                rowActionLayout.setVisibility(View.VISIBLE);
            } else {
                rowActionLayout.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Row for one component inside an expanded package, bound by the nested adapter. It shows
     * remark and count in gray and always ends with a white background, which overrides the
     * selection color.
     */
    public class OrderPckProductHolder extends ShopCartAdapter.ShopCartHolder {
        TextView productRemarkTv;
        TextView priceTv, countTv;

        public OrderPckProductHolder(View itemView) {
            super(itemView);
            productRemarkTv = itemView.findViewById(R.id.productRemarkTv);
            priceTv = itemView.findViewById(R.id.priceTv);
            countTv = itemView.findViewById(R.id.countTv);
        }

        @Override
        public void update() {
            super.update();
            String remark = model.getProductModel().getDishCashierMemo();

            // 判断是否存在商品备注
            if (TextUtils.isEmpty(remark)) {
                productRemarkTv.setVisibility(View.GONE);
            } else {
                productRemarkTv.setVisibility(View.VISIBLE);
                productRemarkTv.setText(FyRes.INSTANCE.getString(R.string.remark, remark));
            }

            countTv.setText("x" + StringHelp.formatDoubleCount(model.getCount()));

            priceTv.setText(StringHelp.formatSymbolMoneyFen(model.getProductModel().getCashierDisAmt()));

            productNameTv.setTextColor(itemView.getResources().getColor(R.color.gray_60));
            countTv.setTextColor(itemView.getResources().getColor(R.color.gray_60));

            itemView.setBackgroundColor(itemView.getResources().getColor(R.color.white));
            priceTv.setText("");
        }
    }

    /**
     * Numbered row for presentation scenes; the number shown is the position plus one.
     */
    public class PresentationProductHolder extends ShopCartAdapter.ShopCartHolder {

        TextView priceTv, countTv, indexTv;

        public PresentationProductHolder(View itemView) {
            super(itemView);
            indexTv = itemView.findViewById(R.id.indexTv);
            priceTv = itemView.findViewById(R.id.priceTv);
            countTv = itemView.findViewById(R.id.countTv);

        }

        @Override
        public void update() {
            indexTv.setText("" + (index + 1));
            if (scenesType == ShopCartScenes.ORDER_PAY_SCENES) {
                // In ORDER_PAY_SCENES the rows come from orderDataList, but the row count still comes from
                // dataList. orderDataList therefore needs an entry at every index.
                OrderProductModel orderProductModel = orderDataList.get(index);
                productNameTv.setText(orderProductModel.getProductSpecName());
                countTv.setText("x" + orderProductModel.getGoodsNumber());
                priceTv.setText(StringHelp.formatSymbolMoneyFen(orderProductModel.getGoodsDisPrice()));
            } else {
                // Other scenes use the cart model and show the product price rather than the
                // cashier price.
                super.update();
                countTv.setText("x" + StringHelp.formatDoubleCount(model.getCount()));
                priceTv.setText(StringHelp.formatSymbolMoneyFen(model.getProductModel().getProductPrice()));
            }
        }
    }

    /**
     * Compact row shared by PRESENTATION_PRODUCT_SIMPLE_SCENES and ORDER_PAY_SCENES; both end by
     * drawing deleted items struck through in a lighter gray.
     */
    public class PresentationSimpleProductHolder extends ShopCartHolder {
        TextView countTv, discountTv;

        public PresentationSimpleProductHolder(View itemView) {
            super(itemView);
            countTv = itemView.findViewById(R.id.countTv);
            discountTv = itemView.findViewById(R.id.discountTv);
        }

        @SuppressLint("ResourceType")
        @Override
        public void update() {
            boolean delete;
            // ORDER_PAY_SCENES skips the base update because the name, count and prices all come from
            // orderDataList. The background is left as it was.
            if (scenesType != ShopCartScenes.ORDER_PAY_SCENES) {
                super.update();
                delete = this.model.getProductModel().isDelete;
                countTv.setText("x" + StringHelp.formatDoubleCount(model.getCount()));
                // PRESENTATION_PRODUCT_SIMPLE_SCENES compares the spec price with the product price. ORDER_PAY_SCENES compares the
                // goods price with the cashier price.
                int deTag = ConstHelps.getAmtDisPriceType(
                        model.getProductModel().getGoodsSpecsPrice(),
                        model.getProductModel().getProductPrice()
                );
                disTagTextView(deTag, discountTv);
            } else {
                OrderProductModel orderProductModel = orderDataList.get(index);
                productNameTv.setText(orderProductModel.getProductSpecName());
                countTv.setText("x" + StringHelp.formatDoubleCount(orderProductModel.getGoodsNumber()));
                int deTag = ConstHelps.getAmtDisPriceType(
                        orderProductModel.getGoodsPrice(),
                        orderProductModel.getCashierDisPrice());
                disTagTextView(deTag, discountTv);
                delete = orderProductModel.isDelete();
            }

            // Each branch resets both paint flags and text color, because recycled views keep
            // them.
            if (delete) {
                productNameTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                productNameTv.setTextColor(itemView.getResources().getColor(R.color.gray_60));
            } else {
                productNameTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                productNameTv.setTextColor(itemView.getResources().getColor(R.color.gray_80));
            }
        }
    }

    /**
     * Maps a price-comparison code to a tag: 1 shows free on a green tag, 2 discount and 3 raised
     * price on red tags. Any other code, including 0, hides the tag but keeps its space.
     */
    public void disTagTextView(int deTag, TextView discountTv) {
        switch (deTag) {
            default:
                discountTv.setVisibility(View.INVISIBLE);
                break;
            case 1:
                discountTv.setVisibility(View.VISIBLE);
                discountTv.setBackgroundResource(R.mipmap.icon_green_tag_left);
                discountTv.setText(R.string.price_free);
                break;
            case 2:
                discountTv.setVisibility(View.VISIBLE);
                discountTv.setBackgroundResource(R.mipmap.icon_red_tag_left);
                discountTv.setText(R.string.price_discount);
                break;
            case 3:
                discountTv.setVisibility(View.VISIBLE);
                discountTv.setBackgroundResource(R.mipmap.icon_red_tag_left);
                discountTv.setText(R.string.price_high);
                break;
        }

    }

    /**
     * Label-print row showing the name from the base update and the cart count.
     */
    public class LabelPrintHolder extends ShopCartHolder {
        TextView countTv;

        public LabelPrintHolder(View itemView) {
            super(itemView);
            countTv = itemView.findViewById(R.id.countTv);
        }

        @Override
        public void update() {
            super.update();
            countTv.setText(StringHelp.formatDoubleCount(model.getCount()));
        }
    }

    /**
     * 进出库，调读的产品界面
     */
    public class StockProductHolder extends ShopCartHolder {
        TextView priceTv, countTv, unitTv;

        public StockProductHolder(View itemView) {
            super(itemView);
            unitTv = itemView.findViewById(R.id.unitTv);
            countTv = itemView.findViewById(R.id.countTv);
            priceTv = itemView.findViewById(R.id.priceTv);

        }

        @Override
        public void update() {
            super.update();
            // RETURN_PRODUCT shows the stock price and the Chinese unit. STOCK_SCENES, SHIFT_PRODUCT and BOOK_PRODUCT show the
            // temporary price and unit for their scene.
            if(scenesType == ShopCartScenes.RETURN_PRODUCT){
                priceTv.setText(StringHelp.formatSymbolMoneyFen(model.getProductModel().getStockPriceByLoginInfo(LoginCtrl.getInstance().getUserModel().isStoreHouse())));
                unitTv.setText(StringHelp.getUnitName(model.getProductModel().getStockZhUnit()));
            }else {
                priceTv.setText(StringHelp.formatSymbolMoneyFen(model.getProductModel().getTmpStockPrice(LoginCtrl.getInstance().getUserModel().isStoreHouse()
                        ,scenesType)));
                unitTv.setText(StringHelp.getUnitName(model.getProductModel().getTmpUnit()));
            }
            // The goods name replaces the spec name written by the base update.
            productNameTv.setText(model.getProductModel().getGoodsName());
            countTv.setText(StringHelp.formatDoubleCount(model.getCount()));

        }
    }

    /**
     * 盘点报损等进出的产品列表
     */
    public class CheckProductHolder extends ShopCartHolder {
        /**
         * stock shows the product's goods count; stockChange shows the cart count.
         */
        TextView stock, stockChange;

        public CheckProductHolder(View itemView) {
            super(itemView);
            stock = itemView.findViewById(R.id.check_stock);
            stockChange = itemView.findViewById(R.id.check_stock_change);
        }

        @Override
        public void update() {
            super.update();
            // SELL_OUT hides the current stock column but keeps its space. The other check scenes
            // show the current goods count beside the change.
            if (scenesType == ShopCartScenes.SELL_OUT){
                // Since the scene is fixed for the adapter, no row of it ever needs this column
                // made visible again.
                stock.setVisibility(View.INVISIBLE);
                productNameTv.setText(model.getProductModel().getGoodsName());
                stockChange.setText(StringHelp.formatDoubleCount(model.getCount()));
            }else{
                stock.setText(StringHelp.formatDoubleCount(model.getProductModel().getGoodsCount()));
                productNameTv.setText(model.getProductModel().getGoodsName());
                stockChange.setText(StringHelp.formatDoubleCount(model.getCount()));
            }

        }
    }

    /**
     * 制作单的列表
     */
    public class MakeProductHolder extends ShopCartHolder {
        /**
         * countTv shows the cart count; errorTv shows the message stored in goodOtherMap for this
         * goods id.
         */
        TextView countTv, errorTv;

        public MakeProductHolder(View itemView) {
            super(itemView);
            countTv = itemView.findViewById(R.id.countTv);
            errorTv = itemView.findViewById(R.id.errorTv);
        }

        @Override
        public void update() {
            super.update();
            productNameTv.setText(model.getProductModel().getGoodsName());
            countTv.setText(StringHelp.formatDoubleCount(model.getCount()));
            // The message shows only when the map is non-empty and holds an entry for this goods
            // id. Every other case hides errorTv, so recycled rows lose an earlier message.
            if(goodOtherMap != null && goodOtherMap.size() > 0){

                String error = (String) goodOtherMap.get(model.getProductModel().getGoodsId());
                if(error != null){
                    errorTv.setText(error);
                    errorTv.setVisibility(View.VISIBLE);
                }else{
                    errorTv.setVisibility(View.GONE);
                }
            }else{
                errorTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Receives the row model when a weighed order item needs its count confirmed.
     */
    public interface OnActionItemListener {
        void onActionUpdateCount(CartProductModel model);
    }

    public void setOnActionItemListener(OnActionItemListener onActionItemListener) {
        this.onActionItemListener = onActionItemListener;
    }

    /**
     * Stores a callback that takes a row index in the listener field.
     */
    public void setDeleteListener(DeleteCartItemListener listener){
        this.listener = listener;
    }

    public interface DeleteCartItemListener{
        void deleteItem(int index);
    }

    /**
     * Only stores the flag; rows pick it up at their next bind, so the caller refreshes the list
     * if the change must show at once.
     */
    public void setShowAdd(boolean showAdd) {
        isShowAdd = showAdd;
    }
}
