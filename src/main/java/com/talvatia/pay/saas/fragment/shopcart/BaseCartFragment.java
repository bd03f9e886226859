/*
 * Shows the cart of a scene as a list and keeps it in step with the ShopCartManager singleton. The
 * subclass's getCartType picks the adapter mode, the manager's scene type, the clear-dialog text
 * and how a row is deleted. EventBus messages drive updates: SHOP_CART rereads the list and total
 * from the manager, and the other cart messages go to overridable hooks. Row taps record the
 * selected row and pass it to the abstract onItemClick. The clear button asks for confirmation,
 * then clearData empties the manager. The EventBus registration made in initView is undone in
 * onDestroyView.
 */
package com.talvatia.pay.saas.fragment.shopcart;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.ShopCartAdapter;
import com.talvatia.pay.saas.constants.AppConst.ShopCartScenes;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.message.ShopCartMessage;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车列表
 *
 */

public abstract class BaseCartFragment extends BaseFragment implements OnItemClickListener {

    /**
     * 购物车列表
     */
    protected ListView cartListView;
    protected ShopCartAdapter adapter;
    /**
     * 统计结算单品数量
     */
    protected double rowCount;


    /**
     * Replaced by the manager's list on each updateShopCart; positions from list taps and adapter
     * deletes index into it, so it must match what the adapter shows.
     */
    protected List<CartProductModel> cartProductList;
    /**
     * The last row tapped through the ListView listener, returned by getSelectCartModel; null
     * until the first tap.
     */
    protected CartProductModel cartProductModel;
    protected Button clearBtn;
    /**
     * 收到校验通过消息后置为 true
     */
    protected boolean isVerify = false;


    @Override
    protected void initView() {
        // Registered before the first updateShopCart so later SHOP_CART messages are not missed;
        // paired with the unregister in onDestroyView.
        EventBusHelp.register(this);
        // clearBtn must be bound before updateShopCart runs, because that method sets its text and
        // visibility.
        clearBtn = findViewById(R.id.clearBtn);
        clearBtn.setOnClickListener(this);
        cartListView = findViewById(R.id.cartListView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // The adapter must exist before updateShopCart, which hands it the list.
        adapter = new ShopCartAdapter(requireContext(), getCartType());
        adapter.setDeleteListener(deleteCartItemListener);
        // The scene type is set on the shared manager before the list and total are read from it.
        ShopCartManager.getInstance().setSceneType(getCartType());
        updateShopCart();
        cartListView.setAdapter(adapter);
        cartListView.setOnItemClickListener(listener);
    }

    @Override
    public void onResumeCommon() {
        super.onResumeCommon();
    }

    public abstract int getCartType();

    AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Stores the tapped row so getSelectCartModel can return it later, then forwards to
            // the abstract hook.
            cartProductModel = cartProductList.get(position);
            BaseCartFragment.this.onItemClick(position, cartProductModel);
        }

    };

    /**
     * Reads the list and the summed count from the manager. With rows present the clear button
     * shows the total; for example a total of 5.5 is passed through formatDoubleCount into the
     * label. An empty list hides the button.
     */
    public void updateShopCart() {
        cartProductList = ShopCartManager.getInstance().getProductList();
        rowCount = ShopCartManager.getInstance().getTotalCount();
        if (cartProductList.size() > 0) {
            clearBtn.setText(getString(R.string.btn_clear_list_with_account, StringHelp.formatDoubleCount(rowCount)));
            clearBtn.setVisibility(View.VISIBLE);
        } else {
            clearBtn.setVisibility(View.GONE);
        }
        adapter.setDataList(cartProductList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(BaseMessage message) {
        // SHOP_CART reloads the whole list. ADD_CART_MODEl, DELETE_CART_MODEl and ADD_SELL_OUT_RPODUCT cast the message to ModelMessage and
        // hand its model to the hooks below, which do nothing unless overridden. VERIFY_SHOP_PWD sets
        // isVerify, which nothing here resets.
        switch (message.what) {
            case MessageType.SHOP_CART:
                ShopCartMessage shopCartMessage = (ShopCartMessage) message;
                updateShopCart();
                break;
            case MessageType.ADD_CART_MODEl:
                addProductStock((CartProductModel) ((ModelMessage) message).model);
                break;
            case MessageType.DELETE_CART_MODEl:
                deleteProductStock((CartProductModel) ((ModelMessage) message).model);
                break;
            case MessageType.ADD_SELL_OUT_RPODUCT:
                addSellOutProduct((ProductModel) ((ModelMessage) message).model);
                break;
            case MessageType.VERIFY_SHOP_PWD:
                isVerify = true;
                break;
        }
    }

    /**
     * 添加商品到库存
     *
     * @param model
     */
    protected void addProductStock(CartProductModel model) {

    }

    /**
     * 移除出库商品
     *
     * @param model
     */
    protected void deleteProductStock(CartProductModel model) {

    }

    /**
     * 添加售罄商品
     *
     * @param model
     */
    protected void addSellOutProduct(ProductModel model) {

    }

    /**
     * 移除售罄商品
     *
     * @param model
     */
    protected void removeSellOutProduct(ProductModel model) {

    }

    /**
     * Only the clear button is handled here; other clicks go to the superclass.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.clearBtn:
                int strId = 0;
                // Picks the confirmation text for the current scene, so each scene names what it
                // is clearing.
                switch (getCartType()) {
                    case ShopCartScenes.ORDER_PRODUCT_SCENES:
                        strId = R.string.clear_cart_shops;
                        break;
                    case ShopCartScenes.STOCK_SCENES:
                        strId = R.string.clear_cart_stock_shops;
                        break;
                    case ShopCartScenes.LABEL_PRINT_SCENES:
                        strId = R.string.clear_cart_label_shops;
                        break;
                    case ShopCartScenes.CHECK_PRODUCT_SCENES:
                        strId = R.string.clear_cart_check_shops;
                        break;
                    case ShopCartScenes.SHIFT_PRODUCT:
                        strId = R.string.clear_cart_shfit_product;
                        break;
                    case ShopCartScenes.RETURN_PRODUCT:
                        strId = R.string.clear_cart_return_product;
                        break;
                    case ShopCartScenes.BOOK_PRODUCT:
                        strId = R.string.clear_cart_order_product;
                        break;
                    case ShopCartScenes.SELL_OUT:
                        strId = R.string.clear_cart_sell_out_product;
                        break;
                    case ShopCartScenes.MAKE_PRODUCT:
                        strId = R.string.clear_cart_produce_shops;
                        break;
                    case ShopCartScenes.REPORTED_LOSS_OF_GOODS:
                        strId = R.string.clear_cart_loss_shops;
                        break;
                }
                CommomDialog commomDialog = new CommomDialog(requireActivity(),
                        getResources().getString(strId));
                commomDialog.setPositiveButton(getString(R.string.confrim)).setListener(new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // Only a confirmed choice dismisses the dialog here and clears the cart.
                        if (confirm) {
                            dialog.dismiss();
                            clearData();
                        }
                    }
                });
                commomDialog.show();
                break;
        }
    }

    /**
     * 清空购物车内商品
     */
    protected void clearData() {
        // 移除所有商品
        ShopCartManager.getInstance().clearProducts();
    }

    /**
     * RecyclerView path: an out-of-range position throws, and the exception is printed and
     * swallowed. Unlike the ListView listener, this path does not update cartProductModel.
     */
    @Override
    public void onItemClick(int position, RecyclerView.Adapter adapter1) {
        try {
            onItemClick(position, cartProductList.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract void onItemClick(int position, CartProductModel cartProductModel);

    ShopCartAdapter.DeleteCartItemListener deleteCartItemListener = new ShopCartAdapter.DeleteCartItemListener() {
        @Override
        public void deleteItem(int position) {
            // For cart type SELL_OUT, deletion goes to the removeSellOutProduct hook instead of removing
            // the row from the manager by index. The base hook does nothing.
            if (ShopCartScenes.SELL_OUT == getCartType()) {
                removeSellOutProduct(cartProductList.get(position).getProductModel());
            } else {
                // Other scenes remove the row by position directly from the shared manager.
                ShopCartManager.getInstance().removeIndexProduct(position);

            }
        }
    };


    @Override
    public void onDestroyView() {
        // Unregistered before super so no message reaches the fragment while its view is torn
        // down.
        EventBusHelp.unregister(this);
        super.onDestroyView();
    }

    /**
     * Set only by ListView taps, not by the RecyclerView onItemClick path.
     */
    protected CartProductModel getSelectCartModel() {
        return cartProductModel;
    }

}
