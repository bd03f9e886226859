/*
 * A full-screen dialog that edits one temporary cart product: its name, barcode, price, count,
 * unit or weighed mode, cashier memo, and the back-print devices it goes to. The caller passes a
 * cart index to the constructor and then calls setModel, which fills the views and builds the
 * device tags; update reads views bound in onCreate, so the dialog must be created first. The
 * count field is the shared quantity, kept in step by the +/- buttons, a text watcher and the
 * custom keyboard. On confirm the inputs are checked and written into the model, which is then
 * added to or refreshed in ShopCartManager before the dialog closes.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvatia.pay.device.balance.WeightManager;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.UnitSelectAdapter;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.UnitModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加临时商品
 */
public class TempProductDialog extends Dialog implements View.OnClickListener, View.OnTouchListener {
    private static final String TAG = "TimeProductDialog";
    /**
     * Created on the first touch of the count field and reused after that, while the price
     * keyboard is built anew on each touch.
     */
    KeyBoardDialog keyBoardDialog = null;
    TextView pdNameTitle;
    /**
     * Working quantity that confirm writes to the model; it is changed by the +/- buttons, the
     * count text watcher and the keyboard dismiss listener.
     */
    Double count = 0.0;
    EditText productNameEt;
    ImageView removeCountIv;
    ImageView addCountIv;
    EditText countEt;
    EditText remarkTxtEt;
    private EditText priceEt;
    List<PrintDeviceModel> deviceList;
    private GridView unitGv;
    private List<UnitModel> unitList = new ArrayList<>();
    private UnitSelectAdapter adapter;
    private View unitLy;
    Context context;
    private CartProductModel model;
    // -1 表示新增到购物车，否则为要刷新的购物车位置
    private int cartIndex = -1;
    /**
     * Model count captured in setModel; it refills the count field when the keyboard closes with
     * the field empty.
     */
    private double cartProductCount = 0;
    private boolean isDeskProject = false;
    TagFlowLayout tagFlowLayout;
    private View printLl;
    EditText barcodeEt;
    CheckBox weightCheckRb;

    /**
     * Uses the full-screen dialog style.
     */
    public TempProductDialog(Context ctx, int cartIndex) {
        this(ctx, cartIndex, R.style.fullDialog);
    }

    public TempProductDialog(Context ctx, int cartIndex, int themeResId) {
        super(ctx, themeResId);
        this.context = ctx;
        this.cartIndex = cartIndex;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_temp_product);
        // Desk-business shops lock the count controls for weighed items, both in the check
        // listener and on each show.
        isDeskProject = LoginCtrl.getInstance().getUserModel().isDeskBusi();
       
        //确认取消
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.remarkIv).setOnClickListener(this);
        findViewById(R.id.remarkTxtEt).setOnClickListener(this);
        weightCheckRb = findViewById(R.id.weightCheckRb);
        unitGv = findViewById(R.id.unitGv);
        unitLy = findViewById(R.id.unitLy);
        productNameEt = findViewById(R.id.productNameEt);
        removeCountIv = findViewById(R.id.removeCountTv);
        addCountIv = findViewById(R.id.addCountTv);
        countEt = findViewById(R.id.countEt);
        pdNameTitle = findViewById(R.id.pdNameTitle);
        remarkTxtEt = findViewById(R.id.remarkTxtEt);
        priceEt = findViewById(R.id.priceEt);
        tagFlowLayout = (TagFlowLayout) findViewById(R.id.tagFlowLayout);
        barcodeEt = findViewById(R.id.barcodeEt);
        //单位
        unitList.clear();
        if (DataManager.getInstance().getUnitList() != null) {
            unitList.addAll(DataManager.getInstance().getUnitList());
        }
        unitGv.setAdapter(adapter = new UnitSelectAdapter(this.context, unitList));
        // Both fields open the custom keyboard from onTouch instead of the system input.
        priceEt.setOnTouchListener(this);
        countEt.setOnTouchListener(this);
        addCountIv.setOnClickListener(this);
        removeCountIv.setOnClickListener(this);
        this.setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                KeyboardUtils.hideInput(countEt, getContext());
                productNameEt.clearFocus();
                // The desk-business lock on weighed items is applied again on each show. Other
                // shops get the count controls enabled, except for package items.
                if (isDeskProject) {
                    if (weightCheckRb.isChecked()) {
                        addCountIv.setVisibility(View.INVISIBLE);
                        removeCountIv.setVisibility(View.INVISIBLE);
                        countEt.setEnabled(false);
                    }
                } else if (!model.getProductModel().isPackage()) {
                    addCountIv.setVisibility(View.VISIBLE);
                    removeCountIv.setVisibility(View.VISIBLE);
                    countEt.setEnabled(true);
                }
                remarkTxtEt.setText(model.getProductModel().getDishCashierMemo());
                // Unit clicks are wired only once the dialog has been shown.
                unitGv.setOnItemClickListener(onItemClickListener);

            }
        });
        // Calls the overridden dismiss below, which hides the keyboard and detaches the scale
        // callback; any exception is only printed.
        this.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //称重商品
        weightCheckRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Checking hides the unit grid and relabels the count as a weight in kg, and desk
            // shops also lock the count controls. Unchecking shows the units again, passes an
            // empty id to the adapter selection, restores the count controls and detaches the
            // scale.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    unitLy.setVisibility(View.GONE);
                    if (isDeskProject) {
                        addCountIv.setVisibility(View.INVISIBLE);
                        removeCountIv.setVisibility(View.INVISIBLE);
                        countEt.setEnabled(false);
                        pdNameTitle.setText("   重量（kg）");
                    } else {
                        pdNameTitle.setText("重量（kg）");
                    }


                } else {
                    unitLy.setVisibility(View.VISIBLE);
                    adapter.setSelectUnit("");
                    pdNameTitle.setText("商品数量");
                    addCountIv.setVisibility(View.VISIBLE);
                    removeCountIv.setVisibility(View.VISIBLE);
                    countEt.setEnabled(true);
                    WeightManager.getInstance().stopListener();
                    WeightManager.getInstance().setOnWeightCallback(null);
                }
            }
        });
    }

    /**
     * Copies the model into the views: name, barcode, price, count, unit, package and weighed
     * state, and the print-device tags.
     */
    private void update() {
        String name = model.getProductModel().getGoodsName();
        // The placeholder name is not copied, so the field stays empty and confirm asks for a real
        // name.
        if (!"临时菜".equals(name)) {
            productNameEt.setText(name);
            productNameEt.setSelection(productNameEt.getText().length());
        }
        barcodeEt.setText(model.getProductModel().getBarCode());
        priceEt.setText(StringHelp.formatMoneyFen(model.getProductModel().getCashierDisAmt()));
        countEt.setText(StringHelp.formatDoubleCount(cartProductCount));
        // Parses each edit into count. Empty text counts as 1, so clearing the field leaves count
        // at 1, and text that fails to parse leaves count as it was. The 9-character length filter
        // is applied on the first change.
        countEt.addTextChangedListener(new OnTextChangeListener() {
            InputFilter[] filters = {new InputFilter.LengthFilter(9)};

            @Override
            public void onTextChange(String s) {
                countEt.setFilters(filters);
                String text = s;
                if (s.length() < 1) {
                    text = "1";
                }
                try {
                    count = AmtHelps.strToBigDecimal(text).doubleValue();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        // The watcher is added after the setText above, so it did not fire for it and count must
        // be set here.
        count = cartProductCount;

        adapter.setSelectUnit(model.getProductModel().getStockUnit());
        // Package items get a fixed count and no weighing option.
        if (model.getProductModel().isPackage()) {
            addCountIv.setVisibility(View.INVISIBLE);
            removeCountIv.setVisibility(View.INVISIBLE);
            countEt.setEnabled(false);
            weightCheckRb.setVisibility(View.GONE);
            weightCheckRb.setChecked(false);
        } else {
            // Changing the check state runs the listener in onCreate, which switches the layout;
            // setting the state the box already has does not run it.
            if (model.getProductModel().isWeighGoods()) {
                //称重商品
                weightCheckRb.setChecked(true);
            } else {
                weightCheckRb.setChecked(false);
            }
        }
        // The list is new but holds the same device objects as the hash, so clearing isCheck here
        // clears it on those shared objects too.
        deviceList = new ArrayList<>(DataManager.getInstance().getPrintBackDeviceHash().values());
        if (deviceList != null && deviceList.size() > 0) {
            for (PrintDeviceModel model : deviceList) {
                model.isCheck = false;
            }
            ((View) tagFlowLayout.getParent().getParent()).setVisibility(View.VISIBLE);
            final LayoutInflater mInflater = LayoutInflater.from(getContext());
            tagFlowLayout.setAdapter(new TagAdapter<PrintDeviceModel>(deviceList) {
                @Override
                public View getView(FlowLayout parent, int position, PrintDeviceModel item) {
                    CheckedTextView view = (CheckedTextView) mInflater.inflate(R.layout.item_text_tag,
                            tagFlowLayout, false);
                    view.setText(item.getTmNameCn());
                    view.setChecked(item.isCheck);
                    return view;
                }
            });

            // Each tap flips the device's isCheck and redraws the tags; confirm reads these flags.
            tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    PrintDeviceModel tempModel = deviceList.get(position);
                    if (tempModel.isCheck) {
                        tempModel.isCheck = false;
                    } else {
                        tempModel.isCheck = true;
                    }
                    tagFlowLayout.getAdapter().notifyDataChanged();
                    return false;
                }
            });
        } else {
            ((View) tagFlowLayout.getParent().getParent()).setVisibility(View.GONE);
        }
    }

    /**
     * Must come after onCreate, because update writes to views bound there.
     */
    public void setModel(CartProductModel model) {
        this.model = model;
        this.cartProductCount = model.getCount();
        update();
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes DataManager's unit list, the source that unitList was copied
            // from in onCreate.
            String unitId = DataManager.getInstance().getUnitList().get(position).getUnitEngId();
            adapter.setSelectUnit(unitId);
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.confirmBtn) {
            //确认
            if (count <= 0) {
                AppInfoUtils.toast("商品起卖数量要大于0");
                return;
            }
            if (TextUtils.isEmpty(productNameEt.getText())) {
                AppInfoUtils.toast("请输入商品名称");
                return;
            }
            // Joins the UUIDs of checked devices with commas and drops the trailing comma; with A
            // and B checked the result is "A,B", and with none it is an empty string.
            StringBuffer buffer = new StringBuffer("");
            if (deviceList != null && deviceList.size() > 0) {
                for (PrintDeviceModel model : deviceList) {
                    if (model.isCheck) {
                        buffer.append(model.getUUID());
                        buffer.append(",");
                    }
                }
            }
            if (buffer.length() > 0) {
                buffer.delete(buffer.length() - 1, buffer.length());
            }
            model.getProductModel().setPrintId(buffer.toString());

            // Weighed items always get kg units; otherwise a selected unit is required. Returning
            // here leaves the print ids and the weighed flag already written to the model.
            if (weightCheckRb.isChecked()) {
                model.getProductModel().setWeighGoods(true);
                model.getProductModel().setStockZhUnit("千克");
                model.getProductModel().setStockUnit("kg");
            } else {
                model.getProductModel().setWeighGoods(false);
                UnitModel unit = adapter.getSelectUnit();
                if (unit == null) {
                    AppInfoUtils.toast("请选择单位");
                    return;
                }
                model.getProductModel().setStockZhUnit(unit.getUnitName());
                model.getProductModel().setStockUnit(unit.getUnitEngId());
            }
            // The price is written before confirm stores the remaining fields and hands the model
            // to the cart.
            updateProductAmt();
            confirm();
        } else if (id == R.id.addCountTv) {
            // Adds one to any value, so 1.5 becomes 2.5.
            count++;
            countEt.setText(StringHelp.formatDoubleCount(count));
        } else if (id == R.id.removeCountTv) {
            // The count never drops to zero or below: 1 goes to 0, is put back to 1 and a toast is
            // shown; 0.5 goes to -0.5 and back to 0.5.
            if (count > 0) {
                count--;
                if (count <= 0) {
                    count++;
                    AppInfoUtils.toast("商品起卖数量要大于0");
                }
            }
            countEt.setText(StringHelp.formatDoubleCount(count));
        } else if (id == R.id.remarkIv || id == R.id.remarkTxtEt) {
            // The context must be an Activity for this cast. The chosen remark only fills the
            // field; confirm saves it.
            DialogUtils.showRemarkDialog((Activity) this.context, remarkTxtEt.getText().toString(), new SelectRemarkDialog.RemarkListener() {
                @Override
                public void remarkLinster(String remark) {
                    remarkTxtEt.setText(remark);
                }

                @Override
                public void cancel() {

                }
            });
        }
    }

    /**
     * Every close path, including cancel and confirm, hides the input and detaches the scale
     * callback here.
     */
    @Override
    public void dismiss() {
        KeyboardUtils.hideInput(priceEt, getContext());
        WeightManager.getInstance().stopListener();
        WeightManager.getInstance().setOnWeightCallback(null);
        super.dismiss();
    }

    /**
     * The name field fills both the spec name and the goods name. Index -1 adds a new cart line;
     * any other index refreshes that line.
     */
    private void confirm() {

        model.getProductModel().setDishCashierMemo(remarkTxtEt.getText().toString());
        model.getProductModel().setProductSpecName(productNameEt.getText().toString());
        model.getProductModel().setGoodsName(productNameEt.getText().toString());
        model.setCount(count);
        if (cartIndex == -1) {
            ShopCartManager.getInstance().addProduct(model);
        } else {
            ShopCartManager.getInstance().refreshProduct(cartIndex, model);
        }
        dismiss();
    }

    /**
     * An empty price gives 0. The value from AmtHelps.strToAmt goes into all three price fields,
     * and the discount is set to 100.0.
     */
    private void updateProductAmt() {
        long price = 0;
        String priceStr = priceEt.getText().toString();
        if (!TextUtils.isEmpty(priceStr)) {
            price = AmtHelps.strToAmt(priceStr).longValue();
        }
        model.getProductModel().setCashierDisAmt(price);
        model.getProductModel().setDiscountPrice(price);
        model.getProductModel().setGoodsSpecsAmt(price);
        model.getProductModel().setCashierDiscount(100.0);

    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only the press opens a keyboard, so one tap opens it once.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (view == countEt) {
                if (keyBoardDialog == null) {
                    keyBoardDialog = new KeyBoardDialog((Activity) context);
                }
                // Minimum 0 with an empty maximum; when the keyboard closes with the field empty,
                // both the text and count go back to the model's count.
                keyBoardDialog.changeSceneType(SceneType.NORMAL).setEtCurrentShow(countEt).setEtFirstSelected(true).
                        creat(KeyBoardDialogType.POP_BUBBLE).setGravity(Gravity.BOTTOM).setBubbleOffset(ViewHelps.dipToPx(0))
                        .setStockInput(true)
                        .setMinNumber("0")
                        .setMaxNumber("")
                        .setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                            @Override
                            public void onClick(KeyBoardDialog keyBoardDialog) {
                                if (TextUtils.isEmpty(countEt.getText().toString())) {
                                    count = cartProductCount;
                                    countEt.setText(StringHelp.formatDoubleCount(cartProductCount));
                                }
                            }
                        })
                        .show();
            } else if (view == priceEt) {
                try {
                    // A new keyboard is built on each touch, and any exception is only printed.
                    new KeyBoardDialog((Activity) context).setEtCurrentShow(priceEt).setEtFirstSelected(true).
                            changeSceneType(SceneType.AMT_INPUT).creat(KeyBoardDialogType.POP_BUBBLE).setGravity(Gravity.BOTTOM)
                            .setBubbleOffset(ViewHelps.dipToPx(0)).hideSoftInputMethod()
                            .show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Every touch event on both fields is consumed, so the fields get no touch handling of
        // their own.
        return true;
    }
}
