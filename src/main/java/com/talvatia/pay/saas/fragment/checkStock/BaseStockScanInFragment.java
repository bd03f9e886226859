/*
 * Runs a continuous camera barcode scanner over a stock product list and passes each decoded code
 * to that list's lookup. startPreview and stopPreview switch CaptureHelper on and off, and the
 * isPreview flag keeps them from resuming or pausing it twice in a row. The camera runs only while
 * the page is not hidden and its window has focus. A Fragment has no window-focus callback, so the
 * host has to call onWindowFocusChanged. The list is filled from ShopCartManager when the view is
 * created and each time the page is shown again, and shop-cart events refresh single rows. Tapping
 * a row or adding one opens the subclass's quantity keyboard.
 */
package com.talvatia.pay.saas.fragment.checkStock;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.stock.BaseStockConfrimActivity;
import com.talvatia.pay.saas.databinding.FragmentCheckScanInBinding;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.message.ShopCartMessage;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.views.StockProductListView;
import com.king.zxing.CaptureHelper;
import com.king.zxing.OnCaptureCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base camera scan-in page of the stock screens. The camera runs only while the page is shown and
 * its window has focus; each scanned code is looked up in the cart list. Subclasses supply the
 * quantity keyboard and the scene type.
 */
abstract public class BaseStockScanInFragment extends BaseFragment implements OnCaptureCallback {

    private FragmentCheckScanInBinding binding;

    private StockProductListView productListView;

    private CaptureHelper mCaptureHelper;

    protected KeyBoardDialog keyBoardDialog;

    /**
     * Mirrors the last onHiddenChanged value. While it is true, scan results are ignored and
     * onWindowFocusChanged stops the preview instead of starting it.
     */
    private boolean isHide = true;

    /**
     * Tracks whether CaptureHelper is currently resumed, so startPreview and stopPreview each act
     * only on a real change of state.
     */
    private boolean isPreview = false;

    /** 是否显示价格 */
    protected boolean showPrice = AppPermissionHelps.actionCheckPermission("501138");

    @Override
    protected Object contentViewId() {
        return R.layout.fragment_check_scan_in;
    }

    @Override
    protected void initView() {
        binding = FragmentCheckScanInBinding.bind(mRootView);
        keyBoardDialog = new KeyBoardDialog(requireActivity());
        productListView = binding.cpListView;
        productListView.setReutrnStore(BaseStockConfrimActivity.isStore);
        productListView.setScenseType(getScenesType());
        // Registered here and unregistered in onDestroy. Messages arrive on the main thread
        // through onEventMainThread.
        EventBusHelp.register(this);

        // CaptureHelper draws into the surface and viewfinder views and uses the torch icon. Its
        // onCreate here is paired with onDestroy in this class's onDestroy, while its onResume and
        // onPause are left to startPreview and stopPreview.
        mCaptureHelper = new CaptureHelper(requireActivity(), binding.surfaceView, binding.viewfinderView, binding.ivTorch);
        mCaptureHelper.onCreate();
        // Continuous scanning keeps decoding after each hit, and every result is delivered to
        // onResultCallback.
        mCaptureHelper.vibrate(true)
                .fullScreenScan(true)
                .playBeep(true)
                .supportVerticalCode(true)
                .continuousScan(true)
                .setOnCaptureCallback(this);

        // A row tap and the row's add action both open the same quantity keyboard for that cart
        // product.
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

    /**
     * 获取场景type
     */
    public abstract int getScenesType();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads the cart's current products once the views exist, so scanned codes have something
        // to match.
        productListView.setCheckData(ShopCartManager.getInstance().getProductList());
    }

    @Override
    public boolean onResultCallback(String result, Bitmap barcode) {
        // Empty results and results that arrive while the page is hidden are dropped. Any other
        // result makes the list search its rows for the code.
        if (!isHide && !TextUtils.isEmpty(result)) {
            productListView.findProduct(result);
        }
        // 连续扫码，由本页处理结果
        return true;
    }

    /**
     * 所在页面焦点变化（菜单弹出、关闭）时开关相机
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        // Losing focus, for example when a menu opens, stops the camera. Regaining focus restarts
        // it only if the page is currently shown.
        if (hasFocus && !isHide) {
            startPreview();
        } else {
            stopPreview();
        }
    }

    private void startPreview() {
        // mCaptureHelper is null before initView, so calls made earlier do nothing.
        if (mCaptureHelper != null && !isPreview) {
            mCaptureHelper.onResume();
            isPreview = true;
        }
    }

    private void stopPreview() {
        if (mCaptureHelper != null && isPreview) {
            mCaptureHelper.onPause();
            isPreview = false;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {
        // Only shop-cart messages are handled, and the cast relies on SHOP_CART messages being
        // ShopCartMessage instances. Only the row for goodsId is refreshed.
        if (message.what == MessageType.SHOP_CART) {
            ShopCartMessage cartMessage = (ShopCartMessage) message;
            productListView.updateUI(cartMessage.goodsId);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHide = hidden;
        if (hidden) {
            stopPreview();
        } else {
            // Reloads the cart products before restarting the camera, so the first scan after
            // showing the page matches against the current cart.
            productListView.setCheckData(ShopCartManager.getInstance().getProductList());
            startPreview();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing always releases the camera. This class has no onResume, so the camera comes back
        // through onWindowFocusChanged or onHiddenChanged.
        stopPreview();
    }

    @Override
    public void onDestroy() {
        // Unregisters from the event bus before the scanner and the superclass are torn down.
        EventBusHelp.unregister(this);
        if (mCaptureHelper != null) {
            mCaptureHelper.onDestroy();
        }
        super.onDestroy();
    }
}
