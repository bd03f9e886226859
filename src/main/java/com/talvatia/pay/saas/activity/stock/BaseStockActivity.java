/*
 * Builds a shared screen for stock flows: subclasses set productsFragment and optionally a scan
 * fragment before initViews runs, and supply getScenesType and confirm. initViews puts those
 * fragments into a ViewPager and labels the title bar and bottom cart bar by scene type. It fills
 * the cart totals from the ShopCartManager singleton, and SHOP_CART events arriving on EventBus
 * refresh them later. A title-bar popup switches between the product page and the scan page and
 * stores a scan-or-keyboard input choice in shared preferences. Back handling asks the product
 * fragment first, then may show an exit dialog depending on the scene.
 */
package com.talvatia.pay.saas.activity.stock;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.constants.AppConst.ShopCartScenes;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.fragment.checkStock.BaseStockRedInFragment;
import com.talvatia.pay.saas.fragment.checkStock.BaseStockScanInFragment;
import com.talvatia.pay.saas.fragment.product.BaseProductTypeFragmentTest;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.CustomPopWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @API 盘点、调货、退货、进货基类
 */
public abstract class BaseStockActivity extends BaseActivity {
    private ViewPager viewPager;
    /**
     * Set by subclasses; only one of these two scan fragments becomes the second ViewPager page,
     * chosen by supportRedLight.
     */
    protected BaseStockScanInFragment baseStockScanInFragment = null;
    protected BaseStockRedInFragment redInFragment = null;
    /**
     * Page 0 is always this fragment, and onBackAction calls it directly, so a subclass must set
     * it before initViews runs.
     */
    protected BaseProductTypeFragmentTest productsFragment = null;
    /**
     * Mirrors the ViewPager's selected page; it is updated only in onPageSelected and read by the
     * back handling and the popup menu.
     */
    private int currentFragmentIndex = 0;
    List<Fragment> fragments = new ArrayList<>();
    private TextView cartProductStockCountTv, stockOpertaTxtTv;
    private TextView submitProductBtn;
    private TextView cartProductCountTv;
    private TextView bottomCartHintTv;
    /**
     * Kept so a back key press and a menu click can dismiss the open popup; it is null until the
     * menu is first shown.
     */
    private CustomPopWindow mCustomPopWindow;
    protected boolean supportRedLight = false; //是否支持红光扫码
    /**
     * Written by the popup menu and read each time the menu opens; any value other than 0 marks
     * keyboard input as selected.
     */
    public static final String STOCK_OPERTE = "STOCK_OPERTE"; //盘点操作方式 - 0 扫码    1键盘输入

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // True when this device's upper-cased model name is in the configured red-light scanner
        // list; initViews reads it to pick the second page and the popup reads it to disable one
        // scan item.
        supportRedLight = AppGlobals.NO_POS_DEVICE.INSTANCE.getSupply_red_scan_device_list().contains(Build.MODEL.toUpperCase());
        setContentView(R.layout.activity_stock);
        super.onCreate(savedInstanceState);
        this.isSupportA8Scan = false;
    }

    @Override
    protected void initViews() {
        this.useScannerKey = false;
        viewPager = findViewById(R.id.viewPager);
        cartProductStockCountTv = findViewById(R.id.cartProductStockCountTv);
        submitProductBtn = findViewById(R.id.submitProductBtn);
        cartProductCountTv = findViewById(R.id.cartProductCountTv);

        bottomCartHintTv = findViewById(R.id.bottomCartHintTv);

        //title
        titleBarLayout.setVisibility(View.VISIBLE);
        EventBusHelp.register(this);
        // The scan page is added only if a subclass set one of the two scan fragments, so the
        // pager may hold a single page.
        fragments.add(productsFragment);
        if (redInFragment != null || baseStockScanInFragment != null) {
            fragments.add(supportRedLight ? redInFragment : baseStockScanInFragment);
        }
        // The adapter reads the fragments list directly, so the list must be complete before it is
        // set.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentFragmentIndex = position;
                // ViewPager does not hide off-screen pages itself, so each fragment is told here
                // whether it is the visible one.
                hideFragment(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        stockOpertaTxtTv = findViewById(R.id.stockOpertaTxtTv);

        //右上角选择
        titleBarLayout.setRightIconRes(R.mipmap.icon_more_white);
        titleBarLayout.setRightBackViewVisible(View.VISIBLE);

        titleBarLayout.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopTopWithDarkBg();
            }
        });

        titleBarLayout.setRightTitleTvClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a second tap that comes too soon, so confirm is not run twice for one
                // submit.
                if (ClickUtils.isFastDoubleClick()) return;

                confirm();
            }
        });

        submitProductBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bottom button only closes this screen; submitting goes through the title-bar
                // text and confirm.
                finish();
            }
        });

        // The submit text stays visible only for scene 6, scene 12 and any value not listed below;
        // the other cases hide it.
        this.titleBarLayout.getRightTitleTv().setText("提交");
        switch (getScenesType()) {
            case 9:
                this.stockOpertaTxtTv.setText("共进货");
                this.bottomCartHintTv.setText(" 款商品,进货总数 ");
                titleBarLayout.setTitle("进货");
                this.titleBarLayout.getRightTitleTv().setVisibility(View.GONE);
                break;
            case 6:
                this.stockOpertaTxtTv.setText("共盘点");
                this.bottomCartHintTv.setText(" 款商品,盘点总数 ");
                titleBarLayout.setTitle("盘点");
                break;

            case 14:
                this.stockOpertaTxtTv.setText("共退货");
                this.bottomCartHintTv.setText(" 款商品,退货总数 ");
                titleBarLayout.setTitle("退货");
                this.titleBarLayout.getRightTitleTv().setVisibility(View.GONE);
                break;
            case 13:
                this.stockOpertaTxtTv.setText("共调货");
                this.bottomCartHintTv.setText(" 款商品,调货总数 ");
                titleBarLayout.setTitle("调货");
                this.titleBarLayout.getRightTitleTv().setVisibility(View.GONE);
                break;
            case 15:
                this.stockOpertaTxtTv.setText("共订货");
                this.bottomCartHintTv.setText(" 款商品,订货总数 ");
                titleBarLayout.setTitle("订货");
                this.titleBarLayout.getRightTitleTv().setVisibility(View.GONE);
                break;
            case 12:
                this.stockOpertaTxtTv.setText("共报损");
                this.bottomCartHintTv.setText(" 款商品,报损总数 ");
                titleBarLayout.setTitle("报损");
                break;
        }
        ActivityManager.getInstance().dismissDialog();
        // The count shows how many distinct products are in the cart, and the second view shows
        // the summed quantity.
        this.cartProductCountTv.setText("" + ShopCartManager.getInstance().getProductList().size());
        this.cartProductStockCountTv.setText(StringHelp.formatDoubleCount(ShopCartManager.getInstance().getTotalCount()));
        // For these two scenes the bottom button keeps the visibility the layout gives it; for
        // other scenes it appears only once the cart holds at least one product, e.g. 0 products
        // hides it and 1 shows it.
        if (getScenesType() == ShopCartScenes.CHECK_PRODUCT_SCENES || getScenesType() == ShopCartScenes.REPORTED_LOSS_OF_GOODS) {
            return;
        }
        submitProductBtn.setVisibility(ShopCartManager.getInstance().getProductList().size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * EventBus delivers this on the main thread, so views can be updated here; any message type
     * other than SHOP_CART is ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage msg) {
        switch (msg.what) {
            // SHOP_CART means the cart changed. It repeats the refresh done at the end of
            // initViews.
            case MessageType.SHOP_CART: {
                this.cartProductCountTv.setText("" + ShopCartManager.getInstance().getProductList().size());
                this.cartProductStockCountTv.setText(StringHelp.formatDoubleCount(ShopCartManager.getInstance().getTotalCount()));
                // Same rule as in initViews: these two scenes never change the bottom button's
                // visibility.
                if (getScenesType() == ShopCartScenes.CHECK_PRODUCT_SCENES || getScenesType() == ShopCartScenes.REPORTED_LOSS_OF_GOODS) {
                    return;
                }
                submitProductBtn.setVisibility(ShopCartManager.getInstance().getProductList().size() > 0 ? View.VISIBLE : View.GONE);
            }
            break;
        }
    }

    /**
     * 确定按钮点击
     */
    protected abstract void confirm();

    /**
     * Returns false when back was taken over here: the product fragment handled it, the stocktake
     * exit dialog was shown, or the loss report cart is not empty and a confirm dialog was shown.
     * Otherwise it returns true.
     */
    @Override
    protected boolean onBackAction() {
        // Only the product page is asked; if its onBackAction returns false, nothing further
        // happens on this press.
        if (currentFragmentIndex == 0) {
            if (!productsFragment.onBackAction()) return false;
        }

        switch (getScenesType()) {
            case 6:
                DialogUtils.showCheckExitDialog(this);
                return false;
            case 12:
                // An empty loss report cart skips the dialog and falls through to return true.
                if (!ShopCartManager.getInstance().getProductList().isEmpty()) {
                    CommomDialog dialog = new CommomDialog(getActivity(), "清空当前报损数据并退出！");
                    dialog.setTitle("提示");
                    dialog.setNegativeButton("取消").setPositiveButton("确定");
                    dialog.setListener(new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            // Confirming finishes the activity; cancelling only closes the dialog
                            // and keeps the screen open.
                            if (confirm) {
                                finish();
                            }
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                    return false;
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * A back press first closes any open popup and then runs onBackAction, whose result is not
     * used; every key, back or not, makes this method return false without calling
     * super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.mCustomPopWindow != null) {
                this.mCustomPopWindow.dissmiss();
            }
            onBackAction();
        }
        return false;
    }

    /**
     * 隐藏fragment
     *
     * @param position
     */
    private void hideFragment(int position) {
        // For example, selecting page 1 of two calls onHiddenChanged(true) on page 0 and
        // onHiddenChanged(false) on page 1.
        for (int i = 0; i < fragments.size(); i++) {
            if (i == position) {
                fragments.get(i).onHiddenChanged(false);
            } else {
                fragments.get(i).onHiddenChanged(true);
            }
        }
    }

    private void showPopTopWithDarkBg() {
        View popView = LayoutInflater.from(this).inflate(R.layout.stock_check_pop_menu, null);
        // The menuTv item is marked selected while the product page shows.
        TextView menuTextView = (TextView) popView.findViewById(R.id.menuTv);
        TextView cameraTextView = (TextView) popView.findViewById(R.id.redLightScanTv);
        TextView usbScannerTv = (TextView) popView.findViewById(R.id.cameraScanTv);

        TextView scanTV = (TextView) popView.findViewById(R.id.scanInputTv);
        TextView keyboardTV = (TextView) popView.findViewById(R.id.keyboardInputTv);

        // Only one scan item stays usable: the cameraScanTv item is struck through with red-light
        // support, and the redLightScanTv item is struck through without it.
        if (this.supportRedLight) {
            usbScannerTv.setEnabled(false);
            usbScannerTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        } else {
            cameraTextView.setEnabled(false);
            cameraTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // With this reassignment, the selection marking below applies to whichever scan item
            // is still enabled.
            cameraTextView = usbScannerTv;
        }

        // The stored value defaults to 0, so the scan input item is selected until keyboard input
        // has been chosen.
        int stockOperte = SharedPreferencesUtil.get(STOCK_OPERTE, 0);
        scanTV.setSelected(stockOperte == 0);
        keyboardTV.setSelected(stockOperte != 0);

        // Nothing is marked if the index is outside 0 and 1.
        if (currentFragmentIndex == 0) {
            menuTextView.setSelected(true);
            cameraTextView.setSelected(false);
        } else if (currentFragmentIndex == 1) {
            menuTextView.setSelected(false);
            cameraTextView.setSelected(true);
        }

        handleLogic(popView);
        this.mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(popView).
                enableBackgroundDark(true).setBgDarkAlpha(0.7f).setOnDissmissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Focus is reported as lost before the popup shows and as regained when it is
                // dismissed, and onWindowFocusChanged passes both to the scan fragment.
                onWindowFocusChanged(true);
            }
        }).create();
        onWindowFocusChanged(false);
        this.mCustomPopWindow.showAsDropDown(titleBarLayout.getRightImageView(), 200, -20);
    }

    private void handleLogic(final View popView) {
        // One listener serves all five items; it closes the popup before acting on the tapped
        // item.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                int id = v.getId();
                if (id == R.id.redLightScanTv || id == R.id.cameraScanTv) {
                    // The page change in either direction goes through onPageSelected, which
                    // updates currentFragmentIndex and the hidden state of the fragments.
                    if (currentFragmentIndex != 0) return;
                    viewPager.setCurrentItem(1);
                } else if (id == R.id.menuTv) {
                    if (currentFragmentIndex == 0) return;
                    viewPager.setCurrentItem(0);
                } else if (id == R.id.scanInputTv) {
                    // Only the preference is written here; it takes effect where it is read,
                    // including the selection marks the next time this menu opens.
                    SharedPreferencesUtil.put(STOCK_OPERTE, 0);
                } else if (id == R.id.keyboardInputTv) {
                    SharedPreferencesUtil.put(STOCK_OPERTE, 1);
                }
            }
        };
        popView.findViewById(R.id.redLightScanTv).setOnClickListener(listener);
        popView.findViewById(R.id.cameraScanTv).setOnClickListener(listener);
        popView.findViewById(R.id.menuTv).setOnClickListener(listener);

        popView.findViewById(R.id.scanInputTv).setOnClickListener(listener);
        popView.findViewById(R.id.keyboardInputTv).setOnClickListener(listener);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only baseStockScanInFragment gets focus changes; the red-light fragment is not passed
        // them here.
        if (baseStockScanInFragment != null)
            baseStockScanInFragment.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The scanner listener is cleared and the cart's scene type is set again on every resume,
        // because both managers are singletons other screens can change.
        InputScannerManager.getInstance().setOnScannerListener(null);
        ShopCartManager.getInstance().setSceneType(getScenesType());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initViews.
        EventBusHelp.unregister(this);
        // Only this scene's cart is cleared when the screen is destroyed; the other scenes leave
        // their products in the shared cart manager.
        if (getScenesType() == ShopCartScenes.CHECK_PRODUCT_SCENES) {
            ShopCartManager.getInstance().clearProducts();
        }
    }

    /**
     * These static fields belong to the class, not to an instance, so every subclass shares them
     * and they outlive any single screen.
     */
    public static DataConstants.SCREEN_PRODUCT screenProduct = DataConstants.SCREEN_PRODUCT.ALL_PRODUCT; //商品筛选

    public static boolean isReturnStockToSupplier = false; //是否退货给供应商

    public static String inStockSupplier = ""; //进货供应商

    /**
     * Holds no map until something assigns it, so readers must allow for null.
     */
    public static Map<Long, Double> bookGoodsIds;//订货数据

    /**
     * Chooses the labels in initViews, the back behaviour in onBackAction, the cart visibility
     * rules and the cart scene set in onResume.
     */
    protected abstract int getScenesType();
}
