/*
 * Browses product categories and products from the local database and offers a live search panel.
 * Every database read runs on a single background thread and posts its result to a main-thread
 * handler, which drops it when isAlive reports false. Because there is only one worker, queries
 * finish in the order they were submitted. initView loads the categories, the load selects a
 * category, and that selection loads its products. Focusing the search box swaps the category view
 * for the search panel, and typing schedules a search after a 500 ms pause. Event-bus messages
 * refresh the current category, rerun the search, or repaint after cart changes. Taps are resolved
 * to a product from whichever list is showing and then passed to the subclass.
 */
package com.talvatia.pay.saas.fragment.product;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.ProductAdapter;
import com.talvatia.pay.saas.adapter.ProductTypeAdapter;
import com.talvatia.pay.saas.db.params.ProductQueryParams;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.listener.OnItemMultiClickListener;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.ShopCartMessage;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分类 + 商品列表基类：左侧为本地库的商品分类，右侧为所选分类的商品，顶部可按名称/首字母/编号搜索。
 * 子类给出场景类型、查询条件与点击商品的处理
 */
public abstract class BaseProductTypeFragmentTest extends BaseFragment implements
        ProductTypeAdapter.OnProductTypeClickListener, OnItemMultiClickListener {

    protected View backBtn;
    protected TextView titleTv;
    protected EditText redIntEt;
    protected EditText searchEt;
    protected ImageView scanIv;
    protected View mainProductLy;
    protected View searchProductLy;
    protected RecyclerView productTypeListView;
    protected RecyclerView productGridView;
    protected RecyclerView searchListView;
    protected NoDataView emptyGoodsDataView;
    protected NoDataView searchEmptyVew;
    protected SmartRefreshLayout srf;

    protected ProductTypeAdapter productTypeAdapter;
    protected ProductAdapter productAdapter;
    protected ProductAdapter searchAdapter;
    protected KeyBoardDialog keyBoardDialog;
    /**
     * Index of the selected category. It is kept across reloads and events so the same category
     * comes back, and a reload falls back to 0 when the index is out of range.
     */
    protected int productTypeIndex = 0;

    /**
     * These lists are handed to the adapters and then cleared and refilled in place on the main
     * thread, so the adapters keep pointing at them and only need a notify.
     */
    protected List<ProductTypeModel> productTypelList = new ArrayList<>();
    protected List<ProductModel> productList = new ArrayList<>();
    protected List<ProductModel> searchProductList = new ArrayList<>();

    /**
     * Base query built with type id 0 and empty text, used only for loading categories.
     */
    protected ProductQueryParams productQueryParams;

    // 是否显示价格
    protected boolean showPrice = AppPermissionHelps.actionCheckPermission("501138");

    /**
     * 本地库查询在此线程池执行，结果回到主线程刷新
     */
    protected ExecutorService threadExecutors = Executors.newSingleThreadExecutor();

    /**
     * Main-looper handler used to post query results and the debounced search. onDestroy clears
     * all of its callbacks.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Reads the search box when it runs, not when it is scheduled, so only the latest text is
     * searched.
     */
    private final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            searchProduct(searchEt.getText().toString());
        }
    };

    @Override
    protected Object contentViewId() {
        return R.layout.fragment_product_list;
    }

    @Override
    protected void initView() {
        backBtn = findViewById(R.id.backBtn);
        titleTv = findViewById(R.id.titleTv);
        redIntEt = findViewById(R.id.redIntEt);
        searchEt = findViewById(R.id.search_et);
        scanIv = findViewById(R.id.scanIv);
        mainProductLy = findViewById(R.id.mainProductLy);
        searchProductLy = findViewById(R.id.searchProductLy);
        productTypeListView = findViewById(R.id.productTypeListView);
        productGridView = findViewById(R.id.productGridView);
        searchListView = findViewById(R.id.searchListView);
        emptyGoodsDataView = findViewById(R.id.emptyGoodsDataView);
        searchEmptyVew = findViewById(R.id.searchEmptyVew);
        srf = findViewById(R.id.srf);

        productQueryParams = getProductQueryParams(0L, "");
        // The category query uses pageIndex 0, while searchProduct sets 1 on its own params.
        productQueryParams.pageIndex = 0;
        searchEmptyVew.setVisibility(View.GONE);
        backBtn.setOnClickListener(this);
        // Registered here and unregistered in onDestroyView, so it matches the view's lifetime.
        EventBusHelp.register(this);
        // Sets the shared cart manager's scene type to this page's value before any product can be
        // tapped.
        ShopCartManager.getInstance().setSceneType(getScenesType());

        searchEt.clearFocus();
        searchEt.setHint("请输入名称/首字母/编号");
        // Focus drives the two panels. Gaining focus shows the search panel and the soft keyboard,
        // and losing it restores the category view. The text is cleared both times. On focus gain
        // the cleared text schedules an empty search through the text watcher. On focus loss the
        // watcher returns early because the panel is already hidden.
        searchEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    KeyboardUtils.showInput(searchEt, getMainActivity());
                } else {
                    KeyboardUtils.hideInput(searchEt, getMainActivity());
                }
                mainProductLy.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
                searchProductLy.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                searchEt.setText("");
            }
        });
        searchEt.addTextChangedListener(new OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                // Skips changes made while the panel is hidden and the box is unfocused, such as
                // the clear done when leaving search.
                if (searchProductLy.getVisibility() == View.GONE && !searchEt.isFocused()) {
                    return;
                }
                // 输入停顿 500ms 后再搜索
                handler.removeCallbacks(searchRunnable);
                // Removing the old callback first keeps at most one search pending. Example:
                // typing abc quickly runs one search, 500 ms after the c.
                handler.postDelayed(searchRunnable, 500);
            }
        });
        searchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning true consumes Enter and the camera focus key, and every other key gets
                // the default handling.
                return keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_FOCUS;
            }
        });

        productTypeListView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        productTypeAdapter = new ProductTypeAdapter(getScenesType());
        productTypeAdapter.setDataList(productTypelList);
        productTypeAdapter.setOnPositionClickListener(this);
        productTypeListView.setAdapter(productTypeAdapter);

        RecyclerViewUitl.setVertcal(searchListView);
        searchListView.addItemDecoration(new RecycleViewDivider(requireContext(), 0));
        // The search list and the category product list report to the same listener, this class.
        // getClickModel tells them apart by whether the search box has focus.
        searchAdapter = new ProductAdapter(requireContext(), getScenesType());
        searchAdapter.setDataList(searchProductList);
        searchAdapter.setOnItemClickListener(this);
        searchListView.setAdapter(searchAdapter);

        productGridView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        productGridView.addItemDecoration(new RecycleViewDivider(requireContext(), 0));
        productAdapter = new ProductAdapter(requireContext(), getScenesType());
        productAdapter.setDataList(productList);
        productAdapter.setOnItemClickListener(this);
        productGridView.setAdapter(productAdapter);

        // 本页只按分类浏览本地库，不分页
        srf.setEnableRefresh(false);
        srf.setEnableLoadMore(false);
        // The empty view's button retries the category load.
        emptyGoodsDataView.setListener(new NoDataView.NoViewClickListener() {
            @Override
            public void btnClick() {
                loadProductTypes();
            }
        });

        loadProductTypes();
    }

    /**
     * 从本地库加载分类，完成后选中第一个分类
     */
    protected void loadProductTypes() {
        threadExecutors.execute(new Runnable() {
            @Override
            public void run() {
                // The query runs on the worker thread, and only the posted block touches views and
                // lists.
                final List<ProductTypeModel> types = SqliteProductManager.getInstance().findProductTypesWithSceneType(0, productQueryParams);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the update when isAlive reports false, for example when the
                        // fragment was torn down while the query ran.
                        if (!isAlive()) {
                            return;
                        }
                        productTypelList.clear();
                        // A null result is treated as no categories.
                        if (types != null) {
                            productTypelList.addAll(types);
                        }
                        productTypeAdapter.setDataList(productTypelList);
                        // With no categories, shows the prompt to create or sync products and
                        // hides the category list.
                        if (productTypelList.isEmpty()) {
                            emptyGoodsDataView.setNoDataTv("无商品数据，请先创建商品或同步商品数据试试");
                            emptyGoodsDataView.setVisibility(View.VISIBLE);
                            productTypeListView.setVisibility(View.GONE);
                        } else {
                            productTypeListView.setVisibility(View.VISIBLE);
                            // Reselects the remembered category if it still exists, otherwise the
                            // first one. Example: index 5 with 3 categories selects 0.
                            onProductTypeClick(productTypeIndex < productTypelList.size() ? productTypeIndex : 0);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onProductTypeClick(int position) {
        // Ignores stale positions, such as an event that arrives while the category list is empty.
        if (position >= productTypelList.size()) {
            return;
        }
        // The selection is stored and highlighted at once, and the products follow when the query
        // returns.
        productTypeIndex = position;
        productTypeAdapter.setSelectIndex(position);
        // The params are built on the main thread from the subclass, so the worker only runs the
        // query.
        final ProductQueryParams params = getProductQueryParams(productTypelList.get(position).getTypeId(), "");
        threadExecutors.execute(new Runnable() {
            @Override
            public void run() {
                final List<ProductModel> products = SqliteProductManager.getInstance().findProducts(params);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAlive()) {
                            return;
                        }
                        productList.clear();
                        if (products != null) {
                            productList.addAll(products);
                        }
                        productAdapter.notifyDataSetChanged();
                        // New category results start scrolled to the top.
                        productGridView.scrollToPosition(0);
                        productGridView.setVisibility(productList.isEmpty() ? View.GONE : View.VISIBLE);
                        // Replaces the no-categories prompt text. It shows only when this category
                        // has no products.
                        emptyGoodsDataView.setNoDataTv("暂无数据！");
                        emptyGoodsDataView.setVisibility(productList.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
            }
        });
    }

    /**
     * 按名称、首字母或编号搜索，搜索面板关闭后不再执行
     */
    protected void searchProduct(String searchText) {
        // A debounced run that fires after the panel has closed does nothing.
        if (searchProductLy.getVisibility() != View.VISIBLE) {
            return;
        }
        // Searches with type id 0 and the typed text, and pageIndex 1 where the category query
        // used 0.
        final ProductQueryParams params = getProductQueryParams(0L, searchText);
        params.pageIndex = 1;
        threadExecutors.execute(new Runnable() {
            @Override
            public void run() {
                final List<ProductModel> products = SqliteProductManager.getInstance().findProducts(params);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAlive()) {
                            return;
                        }
                        searchProductList.clear();
                        if (products != null) {
                            searchProductList.addAll(products);
                        }
                        searchAdapter.notifyDataSetChanged();
                        searchListView.scrollToPosition(0);
                        searchEmptyVew.setVisibility(searchProductList.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
            }
        });
    }

    /**
     * Search focus decides which list a position refers to, because both adapters report to the
     * same listener. Out-of-range positions return null, which callers skip. A hit in the search
     * list also hides the soft keyboard.
     */
    private ProductModel getClickModel(int position) {
        if (searchEt.isFocused()) {
            if (position >= searchProductList.size()) return null;
            KeyboardUtils.hideInput(searchEt, getMainActivity());
            return searchProductList.get(position);
        }
        if (position >= productList.size()) return null;
        return productList.get(position);
    }

    @Override
    public void onItemClick(int position, View view) {
        ProductModel model = getClickModel(position);
        if (model != null) {
            onClickModel(model);
        }
    }

    @Override
    public void onItemDeleteOrAddClick(int position, boolean add) {
        ProductModel model = getClickModel(position);
        if (model != null) {
            onClickModel(model, add);
        }
    }

    @Override
    public void onItemLongClick(int position) {
    }

    @Override
    public void onItemInputCountClick(int position) {
        // Input-count taps go to the same one-argument handler as a plain tap.
        ProductModel model = getClickModel(position);
        if (model != null) {
            onClickModel(model);
        }
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs for every view, and only the back button is handled here, behind a
        // fast-click guard.
        super.onClick(v);
        if (v.getId() == R.id.backBtn) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            // While searching, this tap only leaves the search panel.
            onBackAction();
        }
    }

    /**
     * 搜索中先退出搜索并返回 false，否则返回 true
     */
    @Override
    public boolean onBackAction() {
        // Clearing focus fires the focus listener, which hides the keyboard and the search panel
        // and shows the categories again.
        if (searchEt != null && searchEt.isFocused()) {
            searchEt.clearFocus();
            return false;
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(BaseMessage message) {
        switch (message.what) {
            case MessageType.UPDATE_PRODUCT:
            case MessageType.UPDATE_SELL_OUT_PRODUCT:
                // 商品更新、估清后刷新当前分类
                onProductTypeClick(productTypeIndex);
                // A visible search is rerun too, replacing any pending run: after 100 ms for a
                // sell-out update and 500 ms for other product updates.
                if (searchProductLy.getVisibility() == View.VISIBLE) {
                    handler.removeCallbacks(searchRunnable);
                    handler.postDelayed(searchRunnable, message.what == MessageType.UPDATE_SELL_OUT_PRODUCT ? 100 : 500);
                }
                break;
            case MessageType.SHOP_CART:
                ShopCartMessage cartMessage = (ShopCartMessage) message;
                // Cart changes from a different scene are ignored.
                if (cartMessage.sceneType != getScenesType()) return;
                if (searchProductLy.getVisibility() == View.VISIBLE) {
                    searchAdapter.notifyDataSetChanged();
                }
                // A cart change clears a non-empty search box. When the panel is open, the watcher
                // then schedules a new search.
                if (!TextUtils.isEmpty(searchEt.getText().toString())) {
                    searchEt.setText("");
                }
                // Category and product rows are repainted so they reflect the current cart.
                productTypeAdapter.notifyDataSetChanged();
                productAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistered together with the view, because the event handlers touch views that are
        // gone after this.
        EventBusHelp.unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending posts and the debounced search, then interrupts the worker. Any result
        // posted after this still has to pass the isAlive check.
        handler.removeCallbacksAndMessages(null);
        threadExecutors.shutdownNow();
    }

    /**
     * 场景类型
     */
    public abstract int getScenesType();

    /**
     * Called with type id 0 and empty text for the category load, with a category's id for its
     * products, and with 0 plus the typed text for search.
     */
    protected abstract ProductQueryParams getProductQueryParams(long typeId, String queryTxt);

    protected abstract void onClickModel(ProductModel model);

    protected abstract void onClickModel(ProductModel model, boolean isDelete);
}
