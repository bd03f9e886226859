/*
 * Turns a list of cart product entries into rows for several stock-handling screens, choosing a
 * row layout and holder subclass from the scene type given to the constructor. getView binds each
 * row by giving a holder its position and entry and calling update(), which reads the entry's
 * ProductModel and fills the row's views. Edits made through the shared pop-up numeric keyboard,
 * the unit chooser or the price verification flow write back into the CartProductModel or
 * ProductModel, then usually call ShopCartManager.notifyChange for the goods id and
 * notifyUpdateUI, which may post an UPDATE_STOCK_PRODUCT event and redraws the list. Row deletion
 * and date picking are handed to a StockItemOpertaListener set by the host screen. The context
 * must be an Activity, because the constructor casts it for the keyboard dialog.
 */
package com.talvatia.pay.saas.adapter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.stock.BookStockConfrimActivity;
import com.talvatia.pay.saas.activity.stock.StockInConfrimActivity;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.constants.AppConst.ShopCartScenes;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.dialog.ChooseListDialog;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.KeyValueModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.EditItemView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 进销存功能 购物车商品列表适配器
 */
public class CartStockProductsAdapter extends BaseAdapter {

    /**
     * Host context, used to build the keyboard dialog and the unit chooser; it is cast to
     * Activity, so passing any other Context fails at construction.
     */
    private Context mContext;

    private LayoutInflater inflater;
    /**
     * Entries being shown, held by reference rather than copied, so the host's later changes to
     * the list appear only after a notify call; null gives zero rows through getCount.
     */
    List<CartProductModel> dataList;

    /**
     * Scene constant from ShopCartScenes, fixed at construction; it decides the row layout, the
     * holder class, which fields are editable and whether notifyUpdateUI posts an event.
     */
    private int scenesType;



    /**
     * One keyboard dialog shared by every row; each touch handler first dismisses it if it is
     * already showing, so a tap while it is open closes it instead of opening a second one.
     */
    private KeyBoardDialog keyBoardDialog = null;


    /**
     * Receives delete and date-selection taps from rows; every call site checks for null, so rows
     * still bind when no listener is set.
     */
    private StockItemOpertaListener listener;
    private DatePickerDialog dialog;
    private int selectIndex = -1;
    /**
     * Read once from the logged-in user model; passed to the price lookups whose result depends on
     * whether the login is a store house.
     */
    private boolean isStoreLogin = false;
    /**
     * Used only by return rows: while true (the default) the price field is disabled, gets no
     * touch handler, and the unit chooser is hidden; ReturnStockHolder reads it in its
     * constructor, so it should be set before rows are created.
     */
    private boolean isReutrnStore = true;

    /**
     * Permission result taken once when the adapter is built; when false, rows hide the price
     * area, the price prefix of the product text and the subtotal.
     */
    boolean showPrice = AppPermissionHelps.actionCheckPermission("501138");

    /**
     * Goods id whose check row should flash once on the next redraw; 0 means none, and the first
     * CheckStockHolder that matches resets it to 0.
     */
    long changeId = 0;

    /**
     * Takes the store-house flag and creates the keyboard dialog here, so both reflect the login
     * state and the context at construction time.
     */
    public CartStockProductsAdapter(Context context,
                                    int type) {
        mContext = context;
        isStoreLogin = LoginCtrl.getInstance().getUserModel().isStoreHouse();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        keyBoardDialog = new KeyBoardDialog((Activity) mContext);
        this.scenesType = type;
    }

    /**
     * Existing rows keep the enabled state their constructor set on the price field, but every
     * later update() reads the new value when attaching listeners and the unit chooser.
     */
    public void setReutrnStore(boolean reutrnStore) {
        this.isReutrnStore = reutrnStore;
    }

    /**
     * Swaps the list reference and redraws at once; holders read this field directly on every
     * bind.
     */
    public void setDataList(List<CartProductModel> dataList) {
        this.dataList = dataList;
        this.notifyDataSetChanged();
    }

    /**
     * Despite the name, the same listener also receives delete requests from the rows.
     */
    public void setDateSelectListener(StockItemOpertaListener listener) {
        this.listener = listener;
    }

    /**
     * Redraws with changeId 0, so no check row flashes.
     */
    public void notifyUpdateUI() {
        notifyUpdateUI(0);
    }

    /**
     * Example: notifyUpdateUI(123) stores 123, and on the redraw the check row whose product goods
     * id is 123 shows its checkbox ticked for about 200 ms, then clears changeId.
     */
    public void notifyUpdateUI(long changeId) {
        this.changeId = changeId;
        // CHECK_PRODUCT_SCENES redraws without posting UPDATE_STOCK_PRODUCT. All other scenes post it before
        // redrawing.
        if (this.scenesType != ShopCartScenes.CHECK_PRODUCT_SCENES) {
            EventBus.getDefault().post(new BaseMessage(MessageType.UPDATE_STOCK_PRODUCT));
        }
        this.notifyDataSetChanged();
    }

    /**
     * A null list counts as empty, so the list view draws nothing before setDataList is called.
     */
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CartProductModel model = dataList.get(position);
        StockCartHolder holder;
        // The layout and holder depend on the scene type fixed in the constructor: CHECK_PRODUCT_SCENES, REPORTED_LOSS_OF_GOODS and SELL_OUT
        // use the check layout; STOCK_SCENES and SHIFT_PRODUCT use in-stock; RETURN_PRODUCT uses return; BOOK_PRODUCT uses book. A recycled
        // view therefore always carries the same holder type in its tag.
        if (convertView == null) {
            //根据场景类型选择条目布局
            switch (scenesType) {
                case ShopCartScenes.CHECK_PRODUCT_SCENES:
                case ShopCartScenes.REPORTED_LOSS_OF_GOODS:
                case ShopCartScenes.SELL_OUT:
                    convertView = inflater.inflate(R.layout.item_check_product, null);
                    holder = new CheckStockHolder(convertView);
                    break;
                case ShopCartScenes.STOCK_SCENES:
                case ShopCartScenes.SHIFT_PRODUCT:
                    convertView = inflater.inflate(R.layout.item_layout_cart_stock, null);
                    holder = new InStockHolder(convertView);
                    break;
                case ShopCartScenes.RETURN_PRODUCT:
                    convertView = inflater.inflate(R.layout.item_layout_cart_stock, null);
                    holder = new ReturnStockHolder(convertView);
                    break;
                case ShopCartScenes.BOOK_PRODUCT:
                    convertView = inflater.inflate(R.layout.item_layout_cart_stock, null);
                    holder = new BookStockHolder(convertView);
                    break;
                default:
                    holder = null;
                    break;
            }
        } else {
            // A recycled view carries the holder that StockCartHolder's constructor stored in its
            // tag.
            holder = (StockCartHolder) convertView.getTag();
        }
        // Index and entry are reassigned on every bind because a recycled holder still points at
        // the position it showed before.
        holder.index = position;
        holder.model = model;
        holder.update();
        return convertView;
    }

    /**
     * The position doubles as the row id, so ids shift whenever entries are inserted or removed.
     */
    public long getItemId(int position) {
        return position;
    }


    /**
     * Base row holder shared by all scenes: the constructor stores the holder in the view tag so
     * getView can get it back, and update() is the single bind entry that subclasses extend.
     */
    protected abstract class StockCartHolder extends RecyclerView.ViewHolder {
        int index;
        TextView productNameTv;
        CartProductModel model;

        public StockCartHolder(View view) {
            super(view);
            view.setTag(this);
            productNameTv = (TextView) view.findViewById(R.id.productNameTv);
        }

        /**
         * Reloads the entry from dataList at the current index, replacing the one getView set;
         * subclasses call this first and then read model, so the name text is always filled before
         * their own fields.
         */
        public void update() {
            model = dataList.get(index);
            if(index<dataList.size() ){
                CartProductModel  model = dataList.get(index);
                productNameTv.setText(model.getProductModel().getGoodsName());
            }


        }
    }

    /**
     * Row for STOCK_SCENES and SHIFT_PRODUCT: quantity is edited through the keyboard up to an
     * allowed maximum, the unit can switch between stock and purchase unit with the price
     * converted, and in the stock scene the price and shelf-life date can also be edited.
     */
    protected class InStockHolder extends StockCartHolder {
        private TextView productTxtTv;
        private TextView indexTv;
        private EditItemView inStockUntiTe;
        private TextView stockLimitTv;
        private EditText inStockEt;
        private EditText inPriceEt;
        private TextView totalAmtTv;
        private EditItemView inStockDateEi;
        private ImageView deleteIv;
        private View priceRl;
        /**
         * Product of the last bound entry, refreshed in update(); the touch handler and handleUnit
         * read it, so they act on whatever the row showed most recently.
         */
        private ProductModel pm;

        public InStockHolder(View view) {
            super(view);
            productTxtTv = (TextView) view.findViewById(R.id.productTxtTv);
            inStockEt = (EditText) view.findViewById(R.id.inStockEt);
            inPriceEt = (EditText) view.findViewById(R.id.inPriceEt);
            inStockUntiTe = (EditItemView) view.findViewById(R.id.inStockUntiTe);
            indexTv = (TextView) view.findViewById(R.id.indexTv);
            totalAmtTv = (TextView) view.findViewById(R.id.totalAmtTv);
            inStockDateEi = (EditItemView) view.findViewById(R.id.inStockDateEi);
            stockLimitTv = (TextView) view.findViewById(R.id.stockLimitTv);
            deleteIv = (ImageView) view.findViewById(R.id.deleteIv);
            priceRl = view.findViewById(R.id.priceRl);

            // Price input is enabled only in STOCK_SCENES. update() may disable it again depending on
            // the verify action.
            inPriceEt.setEnabled(scenesType == ShopCartScenes.STOCK_SCENES );
        }

        /**
         * One listener per holder, shared by the quantity and price fields and told apart by view
         * id; returning true consumes the finger-up event once it is handled, while false after
         * dismissing an open keyboard lets the event continue.
         */
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //抬起
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (keyBoardDialog != null && keyBoardDialog.isShown()) {
                        keyBoardDialog.dismissWithAnimation();
                        return false;
                    }
                    int id = v.getId();
                    if (id == R.id.inStockEt) {//输入数量
                            // Maximum quantity comes from getCanInStockNum for this scene; a value
                            // of 0 or less means no room, so a toast is shown and the keyboard
                            // does not open. Example: with 5 allowed, the keyboard caps input at
                            // "5".
                            double counts =  pm.getCanInStockNum(scenesType,true);

                            if(counts<=0){
                                AppInfoUtils.toast("此商品库存量已达库存上限或已超限！");
                                return true;
                            }

                            inStockEt.setFocusable(true);
                            keyBoardDialog.changeSceneType(SceneType.NORMAL)
                                    .setEtCurrentShow(inStockEt)
                                    .setEtFirstSelected(true)
                                    .setIsDecimalInput(true)
                                    .setMaxNumber(StringHelp.formatDoubleCount(counts))
                                    .creat(KeyBoardDialogType.POP_BUBBLE)
                                    .setGravity(Gravity.BOTTOM)
                                    .setBubbleOffset(ViewHelps.dipToPx(0))
                                    .setMinNumber("0")
                                    .setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                                        @Override
                                        public void onClick(KeyBoardDialog dialog) {

                                            // Only a changed count is stored and announced; if the
                                            // field reads "3" and the entry already holds 3.0,
                                            // closing the keyboard does nothing.
                                            double num = AmtHelps.strToBigDecimal(inStockEt.getText().toString()).doubleValue();
                                            if (num != model.getCount()) {
                                                model.setCount(num);
                                                ShopCartManager.getInstance().notifyChange(pm.getGoodsId());
                                                notifyUpdateUI();
                                            }

                                        }
                                    })
                                    .show();
                    } else if (id == R.id.inPriceEt) {//输入价格
                            // Price entry is accepted only in STOCK_SCENES. The field is also disabled
                            // for other scenes when the holder is built.
                            if (scenesType != ShopCartScenes.STOCK_SCENES) {
                                return false;
                            }
                            if (keyBoardDialog == null) {
                                keyBoardDialog = new KeyBoardDialog((Activity) mContext);
                            }
                            inPriceEt.setFocusable(true);
                            keyBoardDialog.changeSceneType(SceneType.AMT_STOCK_INPUT)
                                    .setEtCurrentShow(inPriceEt)
                                    .setEtFirstSelected(true)
                                    .setMaxNumber("99999")
                                    .setIsDecimalInput(true)
                                    .creat(KeyBoardDialogType.POP_BUBBLE)
                                    .setGravity(Gravity.BOTTOM)
                                    .setBubbleOffset(ViewHelps.dipToPx(0))
                                    .setStockInput(false)
                                    .setMinNumber("0")
                                    .setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                                        @Override
                                        public void onClick(KeyBoardDialog dialog) {

                                            // An unchanged temp price returns early. A different
                                            // price goes to verification unless an earlier
                                            // approval set the static priceVerify flag or the
                                            // price equals the login-based stock price. Example:
                                            // base price 10, no prior approval, enter 12 and
                                            // verifyShop(12) runs; enter 10 and it is stored
                                            // directly.
                                            double price = AmtHelps.strToAmt(inPriceEt.getText().toString()).doubleValue();
                                            if (pm.getTmpPrice() == price) {
                                                return;
                                            }
                                            //改价需先通过审核
                                            if (!StockInConfrimActivity.priceVerify && price != pm.getStockPriceByLoginInfo(isStoreLogin)) {
                                                verifyShop(price);
                                            } else {
                                                pm.setTmpStockPrice(price);
                                                ShopCartManager.getInstance().notifyChange(pm.getGoodsId());
                                                notifyUpdateUI();
                                            }
                                        }
                                    })
                                    .show();
                    }
                    return true;
                }
                return false;
            }
        };

        /**
         * Runs the StockInSubmit verification through ActivityManager; on approval the price is
         * stored, the static priceVerify flag is set so later price changes in any row skip this
         * step, and the list redraws; on refusal only the flag is cleared and the price stays as
         * it was.
         */
        private void verifyShop(final double price) {

            ActivityManager.getInstance().verifyMenuAction(VerifyAction.StockInSubmit, new OnVerifyActionListener() {

                @Override
                public void onVerifyAction(boolean isAgree, String actionId, VerifyMenuModel verifyMenuModel) {
                    if (isAgree) {
                        pm.setTmpStockPrice(price);
                        StockInConfrimActivity.priceVerify = true;
                        notifyUpdateUI();
                    }else{
                        StockInConfrimActivity.priceVerify = false;
                    }
                }
            });
        }

        /**
         * Converts the price held in inPriceEt's tag, which update() sets from the temp stock
         * price, into the newly chosen unit. Example with scale 12: price 24.0 and the stock unit
         * chosen gives 24 ÷ 12 = 2.0; price 2.0 and the purchase unit chosen gives 2 × 12 = 24.0.
         */
        private void handleUnit(KeyValueModel keyValueModel) {
            inStockUntiTe.setContentText(keyValueModel.key);
            String value = (String) keyValueModel.value;
            //和原单位一致
            if (value.equals(pm.getTmpUnit())) {
                return;
            }
            double price;
            if (pm.isGoodsPurchaseTypeIsStockUint(value)) {//大单位转小单位
                price = AmtHelps.getConverAmtByDevide(
                        BigDecimal.valueOf(((Double) inPriceEt.getTag()).doubleValue()),
                        BigDecimal.valueOf(pm.getGoodsConvertScale())).doubleValue();
            } else {//小单位转大单位
                price = AmtHelps.getConverNumByMultiply(
                        BigDecimal.valueOf(((Double) inPriceEt.getTag()).doubleValue()),
                        pm.getGoodsConvertScale()).doubleValue();
            }
            pm.setTmpUnit(value);
            pm.setTmpStockPrice(price);
            // The count is cleared only when the product has a stock limit; otherwise the number
            // entered earlier is kept and now read in the new unit.
            if (pm.hasStockLimit()) {
                this.model.setCount(0.0);
            }
            ShopCartManager.getInstance().notifyChange(pm.getGoodsId());

            notifyUpdateUI();
        }

        /**
         * Rebuilds every field of the row from pm and the entry; listeners are re-attached on each
         * bind so that recycled rows act on their current entry.
         */
        @Override
        public void update() {
            super.update();
            pm = model.getProductModel();
            indexTv.setText(index + 1 + "");
            priceRl.setVisibility(showPrice?View.VISIBLE:View.GONE);
            // With a purchase unit the label shows an arrow and opens a chooser of two entries,
            // stock unit and purchase unit, each holding the display name as key and the unit code
            // as value; the first selected entry is passed to handleUnit.
            if (pm.hasGoodsPurchaseUnit()) {
                //存在商品采购单位  显示单位名称的箭头符号
                List<KeyValueModel> kvs = new ArrayList<>();
                KeyValueModel kv = new KeyValueModel();
                KeyValueModel kv1 = new KeyValueModel();
                kv.setKeyAndValue(StringHelp.getUnitName( pm.getStockUnit()), pm.getStockUnit());
                kv1.setKeyAndValue(StringHelp.getUnitName(pm.getGoodsPurchaseUnit()), pm.getGoodsPurchaseUnit());
                kvs.add(kv);
                kvs.add(kv1);
                inStockUntiTe.getIconIv().setVisibility(View.VISIBLE);
                inStockUntiTe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChooseListDialog dialog2 = new ChooseListDialog(mContext);
                        dialog2.setPositiveButton("确认");
                        //自定义dialog的选择回调
                        dialog2.setListener(new ChooseListDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm, List chooseList) {
                                if (confirm) {
                                    dialog.dismiss();
                                    List<KeyValueModel> list = (List<KeyValueModel>) chooseList;
                                    if (!list.isEmpty()) {
                                        KeyValueModel keyValueModel = list.get(0);
                                        handleUnit(keyValueModel);
                                    }
                                }
                            }
                        });
                        dialog2.setTitle(scenesType == ShopCartScenes.SHIFT_PRODUCT?"选择调货单位":"选择进货单位");
                        dialog2.setChooseList(kvs);
                        dialog2.show();
                    }
                });
            } else {
                //不存在采购单位
                inStockUntiTe.getIconIv().setVisibility(View.GONE);
                inStockUntiTe.setOnClickListener(null);
            }

            // Product line: price per temp unit when prices may be shown, then the stock count in
            // parentheses unless isNoMainSpcProduct is true, so with prices hidden it may show
            // only the stock part or nothing.
            StringBuffer buffer = new StringBuffer();
            if(showPrice){
                buffer.append(StringHelp.formatSymbolMoneyFen(pm.getTmpStockPrice(isStoreLogin,scenesType)));
                buffer.append("/");
                buffer.append(StringHelp.getUnitName(pm.getTmpUnit()));
            }
            if (!pm.isNoMainSpcProduct()){

                buffer.append("(");
                buffer.append("库存：");
                buffer.append(StringHelp.formatDoubleCount(Double.valueOf(pm.getGoodsCount())));
                buffer.append(")");
            }
            productTxtTv.setText(buffer);

            // INVISIBLE rather than GONE keeps the row height the same whether or not a limit line
            // is shown.
            if (pm.hasStockLimit()) {
                stockLimitTv.setVisibility(View.VISIBLE);
                stockLimitTv.setText("上限库存：" + StringHelp.formatDoubleCount(Double.valueOf(pm.getStockLimit())));
            } else {
                stockLimitTv.setVisibility(View.INVISIBLE);
            }

            inStockUntiTe.setContentText(StringHelp.getUnitName(pm.getTmpUnit()));
            // Text and tag come from the same temp price; handleUnit reads the tag as a Double, so
            // both must be set together.
            inPriceEt.setText(StringHelp.formatMoneyFen(pm.getTmpStockPrice(isStoreLogin,scenesType)));
            inPriceEt.setTag(pm.getTmpStockPrice(isStoreLogin,scenesType));
            inStockEt.setText(StringHelp.formatDoubleCount(Double.valueOf(this.model.getCount())));
            // Subtotal is temp price × count computed through BigDecimal; example: 2.5 × 4 gives
            // 10.0.
            double subAmt = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(pm.getTmpStockPrice(isStoreLogin,scenesType)), this.model.getCount()).doubleValue();
            totalAmtTv.setText(showPrice? "小计：" + StringHelp.formatSymbolMoneyFen(subAmt):"");

            // The quantity field gets the handler in every scene this holder serves; the price
            // field gets it only in the stock branch below.
            inStockEt.setOnTouchListener(onTouchListener);
            if (scenesType == ShopCartScenes.STOCK_SCENES) {
                // In STOCK_SCENES, when the IN_STOCK_NOT_CHANGE_PRICE verify action is shop-confirmed,
                // the price field is disabled and no touch listener is attached. Otherwise it is
                // editable.
                VerifyMenuModel verifyMenuModel = ActivityManager.getInstance().getVerifyAction(VerifyAction.IN_STOCK_NOT_CHANGE_PRICE);
                if (verifyMenuModel != null && verifyMenuModel.isShopConfirm()) {
                    inPriceEt.setEnabled(false);
                } else {
                    inPriceEt.setEnabled(true);
                    inPriceEt.setOnTouchListener(onTouchListener);
                }
                // A shelf-life product shows the date row with the entry's inStockDate, and a tap
                // asks the host to pick a date for this entry; otherwise the row is hidden and its
                // click handler removed.
                if (pm.hasShelfLife()) {
                    inStockDateEi.setVisibility(View.VISIBLE);
                    inStockDateEi.setContentText(model.inStockDate);
                    inStockDateEi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.selectDate(model);
                            }
                        }
                    });
                } else {
                    inStockDateEi.setOnClickListener(null);
                    inStockDateEi.setVisibility(View.GONE);
                }
            } else {
                inStockDateEi.setVisibility(View.GONE);
            }
            // Only the row position is passed on, so the host must remove that entry from its list
            // and redraw.
            deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.deleteItem(index);
                    }
                }
            });
        }
    }
    /**
     * Row for RETURN_PRODUCT: the quantity maximum depends on current stock plus the entry's own
     * count, price and unit are editable only when isReutrnStore is false, and the date row shows
     * the product's expiry date.
     */
    protected class ReturnStockHolder extends StockCartHolder {
        private TextView productTxtTv;
        private TextView indexTv;
        private EditItemView inStockUntiTe;
        private TextView stockLimitTv;
        private EditText inStockEt;
        private EditText inPriceEt;
        private TextView totalAmtTv;
        private EditItemView inStockDateEi;
        private ImageView deleteIv;
        private View priceRl;
        private ProductModel pm;

        public ReturnStockHolder(View view) {
            super(view);
            productTxtTv = (TextView) view.findViewById(R.id.productTxtTv);
            inStockEt = (EditText) view.findViewById(R.id.inStockEt);
            inPriceEt = (EditText) view.findViewById(R.id.inPriceEt);
            priceRl = view.findViewById(R.id.priceRl);
            inStockUntiTe = (EditItemView) view.findViewById(R.id.inStockUntiTe);
            indexTv = (TextView) view.findViewById(R.id.indexTv);
            totalAmtTv = (TextView) view.findViewById(R.id.totalAmtTv);
            inStockDateEi = (EditItemView) view.findViewById(R.id.inStockDateEi);
            stockLimitTv = (TextView) view.findViewById(R.id.stockLimitTv);
            deleteIv = (ImageView) view.findViewById(R.id.deleteIv);


            // Read once here; a later setReutrnStore call does not change the enabled state of
            // rows built before it.
            inPriceEt.setEnabled(!isReutrnStore );
        }

        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //抬起
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (keyBoardDialog != null && keyBoardDialog.isShown()) {
                        keyBoardDialog.dismissWithAnimation();
                        return false;
                    }
                    int id = v.getId();
                    if (id == R.id.inStockEt) {//输入数量
                            // Maximum = goods count minus the cart count of related spec items
                            // (only when a main spec id exists), plus the current count. Example:
                            // stock 10, spec items 3, current 2 gives 9; stock 3, spec items 5
                            // gives −2, so the maximum falls back to the current 2.
                            double inputNum = model.getCount();
                            double counts =  pm.getGoodsCount()-(pm.getMainSpecGoodsId()>0?CartHelps.getCartSpecProductCount(pm.getMainSpecGoodsId(),pm.getGoodsId(),pm.getSpecStockConvert()):0);
                            if (counts>0){
                                counts+=inputNum;
                            } else {
                                counts = inputNum;
                            }
                            inStockEt.setFocusable(true);
                            keyBoardDialog.changeSceneType(SceneType.NORMAL)
                                    .setEtCurrentShow(inStockEt)
                                    .setEtFirstSelected(true)
                                    .setIsDecimalInput(true)
                                    .setMaxNumber(StringHelp.formatDoubleCount(counts))
                                    .creat(KeyBoardDialogType.POP_BUBBLE)
                                    .setGravity(Gravity.BOTTOM)
                                    .setBubbleOffset(ViewHelps.dipToPx(0))
                                    .setMinNumber("0")
                                    .setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                                        @Override
                                        public void onClick(KeyBoardDialog dialog) {
                                            // Unlike the in-stock row, the count is stored and
                                            // announced even when it did not change.
                                            double num = AmtHelps.strToBigDecimal(inStockEt.getText().toString()).doubleValue();
                                            model.setCount(num);
                                            ShopCartManager.getInstance().notifyChange(pm.getGoodsId());
                                            notifyUpdateUI();
                                        }
                                    })
                                    .show();
                    } else if (id == R.id.inPriceEt) {//输入价格
                            // Return-store mode keeps the price fixed, so the event is left
                            // unhandled.
                            if (isReutrnStore){
                                return false;
                            }
                            if (keyBoardDialog == null) {
                                keyBoardDialog = new KeyBoardDialog((Activity) mContext);
                            }
                            inPriceEt.setFocusable(true);
                            keyBoardDialog.changeSceneType(SceneType.AMT_STOCK_INPUT)
                                    .setEtCurrentShow(inPriceEt)
                                    .setEtFirstSelected(true)
                                    .setMaxNumber("99999")
                                    .setIsDecimalInput(true)
                                    .creat(KeyBoardDialogType.POP_BUBBLE)
                                    .setGravity(Gravity.BOTTOM)
                                    .setBubbleOffset(ViewHelps.dipToPx(0))
                                    .setStockInput(false)
                                    .setMinNumber("0")
                                    .setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                                        @Override
                                        public void onClick(KeyBoardDialog dialog) {
                                            // The typed price is stored directly; no verification
                                            // runs in this scene.
                                            double price = AmtHelps.strToAmt(inPriceEt.getText().toString()).doubleValue();
                                            pm.setTmpStockPrice(price);
                                            ShopCartManager.getInstance().notifyChange(pm.getGoodsId());
                                            notifyUpdateUI();
                                        }
                                    })
                                    .show();
                    }
                    return true;
                }
                return false;
            }
        };


        /**
         * Same unit conversion as the in-stock row, but the count is always kept.
         */
        private void handleUnit(KeyValueModel keyValueModel) {
            inStockUntiTe.setContentText(keyValueModel.key);
            String value = (String) keyValueModel.value;
            //和原单位一致
            if (value.equals(pm.getTmpUnit())) {
                return;
            }
            double price;
            if (pm.isGoodsPurchaseTypeIsStockUint(value)) {//大单位转小单位
                price = AmtHelps.getConverAmtByDevide(
                        BigDecimal.valueOf(((Double) inPriceEt.getTag()).doubleValue()),
                        BigDecimal.valueOf(pm.getGoodsConvertScale())).doubleValue();
            } else {//小单位转大单位
                price = AmtHelps.getConverNumByMultiply(
                        BigDecimal.valueOf(((Double) inPriceEt.getTag()).doubleValue()),
                        pm.getGoodsConvertScale()).doubleValue();
            }
            pm.setTmpUnit(value);
            pm.setTmpStockPrice(price);
            ShopCartManager.getInstance().notifyChange(pm.getGoodsId());

            notifyUpdateUI();
        }

        @Override
        public void update() {
            super.update();
            pm = model.getProductModel();
            indexTv.setText(index + 1 + "");
            priceRl.setVisibility(showPrice?View.VISIBLE:View.GONE);
            if (pm.hasGoodsPurchaseUnit()&& !isReutrnStore) {
                //存在商品采购单位  显示单位名称的箭头符号
                List<KeyValueModel> kvs = new ArrayList<>();
                KeyValueModel kv = new KeyValueModel();
                KeyValueModel kv1 = new KeyValueModel();
                kv.setKeyAndValue(StringHelp.getUnitName( pm.getStockUnit()), pm.getStockUnit());
                kv1.setKeyAndValue(StringHelp.getUnitName(pm.getGoodsPurchaseUnit()), pm.getGoodsPurchaseUnit());
                kvs.add(kv);
                kvs.add(kv1);
                inStockUntiTe.getIconIv().setVisibility(View.VISIBLE);
                inStockUntiTe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChooseListDialog dialog2 = new ChooseListDialog(mContext);
                        dialog2.setPositiveButton("确认");
                        //自定义dialog的选择回调
                        dialog2.setListener(new ChooseListDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm, List chooseList) {
                                if (confirm) {
                                    dialog.dismiss();
                                    List<KeyValueModel> list = (List<KeyValueModel>) chooseList;
                                    if (!list.isEmpty()) {
                                        KeyValueModel keyValueModel = list.get(0);
                                        handleUnit(keyValueModel);

                                    }
                                }
                            }
                        });
                        dialog2.setTitle("选择退货单位");
                        dialog2.setChooseList(kvs);
                        dialog2.show();
                    }
                });
            } else {
                inStockUntiTe.getIconIv().setVisibility(View.GONE);
                inStockUntiTe.setOnClickListener(null);
            }

            StringBuffer buffer = new StringBuffer();
            if(showPrice){
                // The header uses the base stock price for the login type and the stock unit, not
                // the temp values, so it stays the same when the user switches unit or edits the
                // price.
                buffer.append(StringHelp.formatSymbolMoneyFen(pm.getStockPriceByLoginInfo(isStoreLogin)));
                buffer.append("/");
                buffer.append(StringHelp.getUnitName(pm.getStockUnit()));
            }
            if (!pm.isNoMainSpcProduct()){
                buffer.append("(");
                buffer.append("库存：");
                buffer.append(StringHelp.formatDoubleCount(Double.valueOf(pm.getGoodsCount())));
                buffer.append(")");
            }
            productTxtTv.setText(buffer);

            // Return rows never show a stock limit line.
            stockLimitTv.setVisibility(View.INVISIBLE);

            // Falls back to the stock unit while no temp unit has been chosen.
            inStockUntiTe.setContentText(StringHelp.getUnitName(TextUtils.isEmpty(pm.getTmpUnit()) ? pm.getStockUnit() : pm.getTmpUnit()));
            inPriceEt.setText(StringHelp.formatMoneyFen(pm.getTmpStockPrice(isStoreLogin,scenesType)));
            inPriceEt.setTag(pm.getTmpStockPrice(isStoreLogin,scenesType));
            inStockEt.setText(StringHelp.formatDoubleCount(Double.valueOf(this.model.getCount())));
            double subAmt = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(pm.getTmpStockPrice(isStoreLogin,scenesType)), this.model.getCount()).doubleValue();
            totalAmtTv.setText(showPrice? "小计：" + StringHelp.formatSymbolMoneyFen(subAmt):"");


            inStockEt.setOnTouchListener(onTouchListener);

            if(!isReutrnStore) {
                inPriceEt.setOnTouchListener(onTouchListener);
            }

            if (pm.hasShelfLife()) {
                inStockDateEi.setVisibility(View.VISIBLE);
                // The title is set on every bind, and the date comes from the product's temp date
                // rather than the entry's inStockDate used by in-stock rows.
                inStockDateEi.setTitle("到期日期");
                inStockDateEi.setContentText(pm.getTmpDate());
                inStockDateEi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.selectDate(model);
                        }
                    }
                });
            } else {
                inStockDateEi.setOnClickListener(null);
                inStockDateEi.setVisibility(View.GONE);
            }

            deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.deleteItem(index);
                    }
                }
            });
        }
    }


    /**
     * Row for BOOK_PRODUCT: the price is recalculated on every bind from purchase and wholesale
     * prices, the price field is disabled, only the quantity can be typed, and the date row stays
     * hidden.
     */
    protected class BookStockHolder extends StockCartHolder {
        private TextView productTxtTv;
        private TextView indexTv;
        private EditItemView inStockUntiTe;
        private TextView stockLimitTv;
        private EditText inStockEt;
        private EditText inPriceEt;
        private TextView totalAmtTv;
        private EditItemView inStockDateEi;
        private ImageView deleteIv;
        private TextView inStockMTv;
        private TextView inPriceTv;
        private View priceRl;
        private ProductModel pm;

        /**
         * Purchase price, wholesale price and wholesale threshold expressed in the temp unit;
         * update() recomputes all three before they are used.
         */
        double overPrice;
        double overBatchPrice;
        double overBatchNum;

        public BookStockHolder(View view) {
            super(view);
            productTxtTv = (TextView) view.findViewById(R.id.productTxtTv);
            inStockEt = (EditText) view.findViewById(R.id.inStockEt);
            inPriceEt = (EditText) view.findViewById(R.id.inPriceEt);
            priceRl = view.findViewById(R.id.priceRl);
            inStockUntiTe = (EditItemView) view.findViewById(R.id.inStockUntiTe);
            indexTv = (TextView) view.findViewById(R.id.indexTv);
            totalAmtTv = (TextView) view.findViewById(R.id.totalAmtTv);
            inStockDateEi = (EditItemView) view.findViewById(R.id.inStockDateEi);
            stockLimitTv = (TextView) view.findViewById(R.id.stockLimitTv);
            deleteIv = (ImageView) view.findViewById(R.id.deleteIv);
            inStockDateEi.setVisibility(View.GONE);
            inStockMTv = (TextView) view.findViewById(R.id.inStockMTv);
            inPriceTv = (TextView) view.findViewById(R.id.inPriceTv);

            inPriceEt.setEnabled(false);
        }

        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //抬起
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (keyBoardDialog != null && keyBoardDialog.isShown()) {
                        keyBoardDialog.dismissWithAnimation();
                        return false;
                    }
                    if (v.getId() == R.id.inStockEt) {//输入数量
                            // Maximum comes from getCanInStockNumWithOverStock, which also reads
                            // the static IS_OVER_ORDER_PRODUCT flag of the booking screen; 0 or
                            // less blocks input with a toast.
                            double counts = pm.getCanInStockNumWithOverStock(scenesType,BookStockConfrimActivity.IS_OVER_ORDER_PRODUCT);
                            if(counts<=0){
                                AppInfoUtils.toast("此商品库存量已达库存上限或已超限！");
                                return true;
                            }
                            inStockEt.setFocusable(true);
                            keyBoardDialog.changeSceneType(SceneType.NORMAL)
                                    .setEtCurrentShow(inStockEt)
                                    .setEtFirstSelected(true)
                                    .setIsDecimalInput(true)
                                    .setMaxNumber(StringHelp.formatDoubleCount(counts))
                                    .creat(KeyBoardDialogType.POP_BUBBLE)
                                    .setGravity(Gravity.BOTTOM)
                                    .setBubbleOffset(ViewHelps.dipToPx(0))
                                    .setMinNumber("0")
                                    .setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                                        @Override
                                        public void onClick(KeyBoardDialog dialog) {
                                            // An empty field leaves the count untouched; any other
                                            // value is stored and announced even when it equals
                                            // the old count.
                                            String numStr = inStockEt.getText().toString();
                                            if(!TextUtils.isEmpty(numStr)) {
                                                double num = AmtHelps.strToBigDecimal(numStr).doubleValue();
                                                model.setCount(num);
                                                ShopCartManager.getInstance().notifyChange(pm.getGoodsId());
                                                notifyUpdateUI();
                                            }
                                        }
                                    })
                                    .show();
                    }
                    return true;
                }
                return false;
            }
        };

        @Override
        public void update() {
            super.update();
            pm = model.getProductModel();
           // With a purchase unit, prices are multiplied and the threshold divided by the convert
           // scale. Example: scale 12, purchase 2, wholesale 1.5, batch 24 gives 24, 18 and 2;
           // without a purchase unit the raw values are used.
           if(pm.hasGoodsPurchaseUnit()){
               overPrice = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(pm.getPurchasePrice()),pm.getGoodsConvertScale()).doubleValue();
               overBatchPrice = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(pm.getWholesalePrice()),pm.getGoodsConvertScale()).doubleValue();
               overBatchNum = AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(pm.getBatchNumber()),BigDecimal.valueOf(pm.getGoodsConvertScale())).doubleValue();
           }else{
               overPrice = pm.getPurchasePrice();
               overBatchPrice = pm.getWholesalePrice();
               overBatchNum = pm.getBatchNumber();
           }
            //支持批发时达到批发数量使用批发价
            if (pm.isSupportWholesale()){
                pm.setTmpStockPrice(model.getCount()>=overBatchNum?overBatchPrice:overPrice);
            }else{
                pm.setTmpStockPrice(overPrice);
            }
            indexTv.setText(index + 1 + "");

            inStockUntiTe.getIconIv().setVisibility(View.GONE);
            inStockUntiTe.setOnClickListener(null);

            // This permission is checked on every bind; when granted, the warehouse stock from
            // getTmpStockCount is appended in parentheses.
            if(AppPermissionHelps.actionCheckPermission("501140")){
                productTxtTv.setText((showPrice?StringHelp.formatSymbolMoneyFen(pm.getTmpStockPrice(isStoreLogin,scenesType)) +
                        "/" + StringHelp.getUnitName(pm.getTmpUnit()):"")+ "(仓库库存：" + StringHelp.formatDoubleCount(pm.getTmpStockCount())+")");
            }else{
                productTxtTv.setText((showPrice?StringHelp.formatSymbolMoneyFen(pm.getTmpStockPrice(isStoreLogin,scenesType)) +
                        "/" + StringHelp.getUnitName(pm.getTmpUnit()):""));
            }

            if (pm.hasStockLimit()) {
                stockLimitTv.setVisibility(View.VISIBLE);
                stockLimitTv.setText("上限库存：" + StringHelp.formatDoubleCount(Double.valueOf(pm.getStockLimit())));
            } else {
                stockLimitTv.setVisibility(View.INVISIBLE);
            }

            // Label, text and tag are all taken from the price just written above, so the subtotal
            // follows the wholesale switch as soon as the count crosses the threshold.
            inStockUntiTe.setContentText(StringHelp.getUnitName(pm.getTmpUnit()));
            inPriceEt.setText(StringHelp.formatMoneyFen(pm.getTmpStockPrice(isStoreLogin,scenesType)));
            inPriceEt.setTag(pm.getTmpStockPrice(isStoreLogin,scenesType));
            priceRl.setVisibility(showPrice?View.VISIBLE:View.GONE);
            inStockEt.setText(StringHelp.formatDoubleCount(Double.valueOf(this.model.getCount())));
            double subAmt = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(pm.getTmpStockPrice(isStoreLogin,scenesType)), this.model.getCount()).doubleValue();
            totalAmtTv.setText(showPrice? "小计：" + StringHelp.formatSymbolMoneyFen(subAmt):"");

            inStockEt.setOnTouchListener(onTouchListener);
            inPriceEt.setOnTouchListener(onTouchListener);
            inStockDateEi.setTitle("生产日期");

            // The date row is hidden in both branches; with a shelf life it still gets the date
            // text and a click handler.
            if (pm.hasShelfLife()) {
                inStockDateEi.setVisibility(View.GONE);
                inStockDateEi.setContentText(model.getProductModel().getTmpDate());
                inStockDateEi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.selectDate(model);
                        }
                    }
                });
            } else {
                inStockDateEi.setOnClickListener(null);
                inStockDateEi.setVisibility(View.GONE);
            }

            // Same delete hand-off as the other rows: only the position goes to the listener.
            deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.deleteItem(index);
                    }
                }
            });
        }
    }

    /**
     * Row for CHECK_PRODUCT_SCENES, REPORTED_LOSS_OF_GOODS and SELL_OUT: shows the name, an
     * optional display text, the counted quantity and, when it differs, the book stock struck
     * through; its checkbox briefly ticks for the product just changed.
     */
    protected class CheckStockHolder extends StockCartHolder {
        CheckBox view;
        private TextView barcodeTv;
        private TextView checkCountTv;
        private TextView stockCountTv;


        public CheckStockHolder(View view) {
            super(view);
            this.view = (CheckBox) view.findViewById(R.id.selectIv);
            barcodeTv = (TextView) view.findViewById(R.id.barcodeTv);
            checkCountTv = (TextView) view.findViewById(R.id.checkCountTv);
            stockCountTv = (TextView) view.findViewById(R.id.stockCountTv);
        }

        @Override
        public void update() {
            super.update();
            ProductModel pm = model.getProductModel();
            this.productNameTv.setText(pm.getGoodsName());

            //刚变动的商品短暂选中作为提示
            if (changeId == pm.getGoodsId()) {
                // Clearing changeId right away means only the first matching bind flashes; redraws
                // from scrolling leave the box unticked.
                changeId = 0;
                view.setChecked(true);
                // Posted through the count view's handler, so the untick runs on the UI thread 200
                // ms later on this holder's checkbox.
                checkCountTv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setChecked(false);
                    }
                }, 200);
            } else {
                view.setChecked(false);
            }

            // The extra line is hidden whenever the product supplies no display text.
            String showStr = pm.getCheckStockDisplayTxt();
            if (TextUtils.isEmpty(showStr)){
                barcodeTv.setVisibility(View.GONE);
            }else{
                barcodeTv.setVisibility(View.VISIBLE);
                barcodeTv.setText(showStr);
            }

            double count = model.getCount();
            checkCountTv.setText(StringHelp.formatDoubleCount(Double.valueOf(count)));

            // The struck-through stock appears only when the counted value differs from the stock
            // count and the product is not flagged by isNoMainSpcProduct. Example: stock 10,
            // counted 8 shows "库存：10" struck through; counted 10 hides it but keeps its space.
            if ((pm.getGoodsCount() != model.getCount())&&!pm.isNoMainSpcProduct()) {
                stockCountTv.setVisibility(View.VISIBLE);
                stockCountTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                stockCountTv.setText("库存："+StringHelp.formatDoubleCount(Double.valueOf(pm.getGoodsCount())));
            } else {
                stockCountTv.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * Callbacks the host implements: deleteItem gets the row position, selectDate gets the entry
     * whose date should be chosen; after changing data the host should call a notify method so
     * rows rebind.
     */
    public interface StockItemOpertaListener {
        void deleteItem(int index);

        void selectDate(CartProductModel cartProductModel);


    }
}
