/*
 * Hosts the ordering screen: a product-list fragment fills the content area, and a bottom bar
 * shows the cart's item count and payable amount from ShopCartManager. If the screen was started
 * with a DeskInfoModel, the desk is passed to the fragment and checkout goes to
 * ConfirmDishsActivity for that desk. Otherwise checkout opens ConfirmOrderActivity with an empty
 * remark. The bottom bar refreshes on start and on each SHOP_CART event handled on the main
 * thread, and back presses are handed to the fragment.
 */
package com.talvatia.pay.saas.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.databinding.ActivityProductBinding;
import com.talvatia.pay.saas.fragment.product.ProductListFragment;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 点餐：上方为分类商品列表，下方为购物车合计与去结算；带桌台（_model）时为桌台点餐
 */
@Route(path = "/product/List", extras = 1)
public class ProductListActivity extends BaseActivity {

    private ActivityProductBinding binding;
    private ProductListFragment productListFragment;
    /**
     * Null unless the screen was started with a DeskInfoModel; null selects the plain
     * ConfirmOrderActivity checkout path.
     */
    private DeskInfoModel deskInfoModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProductBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initViews() {
        useScannerKey = true;
        if (getModel() instanceof DeskInfoModel) {
            deskInfoModel = (DeskInfoModel) getModel();
        }
        productListFragment = new ProductListFragment();
        // The desk is passed even when null, so the fragment works in the same mode as this
        // activity.
        productListFragment.setModel(deskInfoModel);
        // commitAllowingStateLoss lets the transaction run even if state was already saved, but
        // the change may then be lost on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.contentFl, productListFragment)
                .commitAllowingStateLoss();

        binding.bottomRL.goBillTv.setOnClickListener(this);
        binding.bottomRL.pendingOrderBtn.setOnClickListener(this);
        updateBottomView();
    }

    /**
     * 购物车数量与应付金额
     */
    private void updateBottomView() {
        ShopCartManager cartManager = ShopCartManager.getInstance();
        binding.bottomRL.countTv.setText(StringHelp.formatDoubleCount(cartManager.getTotalCount()));
        binding.bottomRL.payAmtTv.setText(StringHelp.formatSymbolMoneyFen(cartManager.getPayAmt()));
        // The count badge is hidden when the cart is empty; a total of 0 gives GONE.
        binding.bottomRL.countTv.setVisibility(cartManager.getTotalCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped so checkout is not opened twice.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        if (v.getId() == binding.bottomRL.goBillTv.getId()) {
            // Checkout needs at least one item; a zero or negative total only shows a toast.
            if (ShopCartManager.getInstance().getTotalCount() <= 0) {
                toast("您还没有加购商品！！！");
                return;
            }
            if (deskInfoModel != null) {
                ConfirmDishsActivity.toThere(this, deskInfoModel, false);
            } else {
                Intent intent = new Intent(this, ConfirmOrderActivity.class);
                // An empty remark is passed explicitly for counter orders.
                intent.putExtra(BaseConfirmOrderActivity.INTENT_KEY_REMARK, "");
                startActivity(intent);
            }
        } else if (v.getId() == binding.bottomRL.pendingOrderBtn.getId()) {
            startActivity(PendingDishsActivity.class);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(BaseMessage msg) {
        super.onEventMainThread(msg);
        // Only cart-change messages refresh the bar, and only while the activity is still alive.
        if (msg.what == MessageType.SHOP_CART && isActivityExist()) {
            updateBottomView();
        }
    }

    @Override
    protected boolean onBackAction() {
        // 由商品页处理购物车提示与关闭
        if (productListFragment != null) {
            productListFragment.onBackAction();
        } else {
            finish();
        }
        // Returning true marks the back press as handled in both branches.
        return true;
    }
}
