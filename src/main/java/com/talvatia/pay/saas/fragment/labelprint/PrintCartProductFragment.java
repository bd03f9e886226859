/*
 * Shows the cart for label printing, using the LABEL_PRINT_SCENES cart type of the shared cart
 * fragment. The title-bar back button and the next button both finish the hosting activity. Search
 * is posted as an event. Each cart update shows how many products are in the cart against the
 * total product count for the current scene.
 */
package com.talvatia.pay.saas.fragment.labelprint;

import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.AppConst.ShopCartScenes;
import com.talvatia.pay.saas.fragment.shopcart.BaseCartFragment;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;

import org.greenrobot.eventbus.EventBus;

/**
 * 标签打印-菜品界面
 */
public class PrintCartProductFragment extends BaseCartFragment {
    TextView numberTv;//菜品数量

    @Override
    protected void initView() {
        numberTv = (TextView) findViewById(R.id.numberTv);
        findViewById(R.id.nextLayout).setOnClickListener(this);
        super.initView();
        titleBarLayout.setLeftTitle("标签打印");
        titleBarLayout.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().finish();
            }
        });
        titleBarLayout.setRightBackViewVisible(View.VISIBLE);
        titleBarLayout.setRightIconRes(R.mipmap.icon_white_search);
        titleBarLayout.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search is not handled here; SEARCH_PRODUCT_SHOW is posted for a subscriber to act on.
                EventBus.getDefault().post(new BaseMessage(MessageType.SEARCH_PRODUCT_SHOW));
            }
        });
    }


    /**
     * Tapping an item does nothing on this screen.
     */
    @Override
    public void onItemClick(int position, CartProductModel cartProductModel) {

    }


    @Override
    public int getCartType() {
        return ShopCartScenes.LABEL_PRINT_SCENES;
    }

    /**
     * 更新数量显示
     */
    @Override
    public void updateShopCart() {
        super.updateShopCart();
        // Example: with 3 cart items and 40 products in the current scene, the text reads "3/40".
        numberTv.setText(cartProductList.size() + "/" + SqliteProductManager.getInstance().getProductCount(ShopCartManager.getInstance().getSceneType()));
        // The clear button's count is only rewritten when the cart is non-empty; with zero items
        // its text is left as it was.
        if (cartProductList.size() > 0) {
            clearBtn.setText("清空" + "（" + cartProductList.size() + "）");
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first; the next button then closes the activity,
        // just as the back button does.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.nextLayout: {//对应为下一步
                requireActivity().finish();
            }
            break;
        }
    }

    @Override
    protected Object contentViewId() {
        return R.layout.fragment_label_print_cart;
    }
}
