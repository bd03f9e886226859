/*
 * Shows the shop cart's product lines in a StockProductListView and feeds it codes typed into an
 * EditText, for subclasses that supply the scene type and the way a line's quantity is edited.
 * Text in the field is looked up when the key listener sees key code 66 or 80, and tapping or
 * adding a line both go to the abstract showKeyBoard. Event bus messages arrive on the main thread
 * between registration in initView and unregistration in onDestroy. Scanner codes fill the field
 * unless the fragment is hidden, and a message with what 6 refreshes the row for its goods id. The
 * list is reloaded from ShopCartManager when the view is created and each time the fragment is
 * shown again.
 */
package com.talvatia.pay.saas.fragment.checkStock;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.stock.BaseStockConfrimActivity;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.message.PosScannerCodeMessage;
import com.talvatia.pay.saas.message.ShopCartMessage;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.views.StockProductListView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

abstract public class BaseStockRedInFragment extends BaseFragment {

    private StockProductListView productListView;

    /** 是否展示库存*/
    protected boolean isShowStockTxt = true;

    private EditText editText;

    /**
     * Created in initView and used by the subclasses' showKeyBoard implementations to configure
     * and show the quantity dialog.
     */
    protected KeyBoardDialog keyBoardDialog;

    /**
     * Holds the last value passed to onHiddenChanged; while it is true, scanner codes are dropped.
     */
    private boolean isHide = false;

    /**
     * Evaluated once when the instance is constructed, so a permission change made later is not
     * picked up by this fragment.
     */
    protected boolean showPrice = AppPermissionHelps.actionCheckPermission("501138");

    @Override
    protected Object contentViewId() {
        return R.layout.fragment_check_red;
    }


    @Override
    protected void initView() {
        keyBoardDialog = new KeyBoardDialog(requireActivity());
        productListView = (StockProductListView) findViewById(R.id.checkProductLv);
        productListView.setReutrnStore(BaseStockConfrimActivity.isStore);
        productListView.setScenseType(getScenesType());

        editText = (EditText) findViewById(R.id.editText);
        EventBusHelp.register(this);


        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one key press runs a single lookup. The field is
                // cleared even when it was empty, and returning false leaves the event unconsumed.
                if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == 80 || keyCode == 66)) {
                    if (!TextUtils.isEmpty(editText.getText().toString())) {
                        productListView.findProduct(editText.getText().toString());
                    }
                    editText.setText("");
                }
                return false;
            }
        });

        productListView.setCallBack(new StockProductListView.CPListViewCallBack() {
            @Override
            public void onItemOnClick(CartProductModel cartProduct) {
                showKeyBoard(cartProduct);
            }

            @Override
            public void addProduct(CartProductModel cartProduct) {
                showKeyBoard(cartProduct);
            }

        });
    }

    protected abstract void showKeyBoard(CartProductModel cartProduct);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // productListView must already be assigned by initView at this point, or this call throws.
        productListView.setCheckData(ShopCartManager.getInstance().getProductList());
    }


    @Override
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEventMainThread(BaseMessage message) {
        String barCode;
        switch (message.what) {
            case MessageType.A8_BAR_CODE_SCANNER:
                if(isHide){
                    return;
                }
                // Messages with what A8_BAR_CODE_SCANNER must be PosScannerCodeMessage and those
                // with 6 must be ShopCartMessage, or the cast throws.
                PosScannerCodeMessage codeMessage = (PosScannerCodeMessage) message;
                barCode = codeMessage.barCode;
                // setText does not fire the key listener, so no lookup happens here; the code only
                // sits in the field.
                editText.setText(barCode);
                break;
            case 6:
                ShopCartMessage message1 = (ShopCartMessage) message;
                productListView.updateUI(message1.goodsId);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initView, so the destroyed fragment stops receiving
        // events.
        EventBusHelp.unregister(this);
        super.onDestroy();

    }

    /**
     * 获取场景type
     */
    public abstract int getScenesType();

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHide = hidden;
        if(!hidden){
            // Reloading on becoming visible shows cart changes that were made while the fragment
            // was hidden.
            productListView.setCheckData(ShopCartManager.getInstance().getProductList());
        }
    }

}
