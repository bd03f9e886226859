package com.talvatia.pay.saas.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.DeskListActivity;
import com.talvatia.pay.saas.activity.FastCashierActivity;
import com.talvatia.pay.saas.activity.NoticeCenterActivity;
import com.talvatia.pay.saas.activity.ProductManagerActivity;
import com.talvatia.pay.saas.activity.QueryMemberActivity;
import com.talvatia.pay.saas.activity.SelectRoleActivity;
import com.talvatia.pay.saas.activity.ShopManagerActivity;
import com.talvatia.pay.saas.activity.SupportFuncMenuModel;
import com.talvatia.pay.saas.activity.TableListForQrCodeActivity;
import com.talvatia.pay.saas.activity.WineStoreActivity;
import com.talvatia.pay.saas.activity.oil.OilCashierActivity;
import com.talvatia.pay.saas.activity.paytype.PayTypeManagerActivity;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.db.params.ProductQueryParams;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.FuncMenuManager;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.model.FyMessageModel;
import com.talvatia.pay.saas.model.MenuModel;
import com.talvatia.pay.saas.model.OilMainInfoModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.params.FyMessageParams;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.route.FyRoute;
import com.talvatia.pay.saas.utils.AnimatorUtils;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.TextHintView;
import com.talvatia.pay.saas.views.webView.datahtml.NewDataHtmlActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PosHomeFragment extends BaseFragment {

    private RecyclerView menuRw;
    private SmartRefreshLayout refreshRl;
    private ImageView noticeIv;
    private CardView fastCarishCv;
    private CardView makeOrderCv;
    private List<MenuModel> menuModels = new ArrayList<>();
    private QuickAdapter<MenuModel> adapter;
    private GridLayoutManager gridLayoutManager;
    private View noticeView;
    private View redPointTv;
    private TextHintView hintView;
    private ImageView immediateOrderIv;
    private ImageView queryVipIv;
    private TextView oilNewVipCountTv;
    private TextView oilOrderCountTv;
    private TextView oilTodayCollectAmt;
    private TextView oilReceiveRmbIv;
    private ImageView customerCareIv;
    private TextView oilHanleCouponTv;
    private View oilMainView;
    private View zzbLayout;
    private Group hasFastPayGp;
    private View noHasFastView;
    private TextView roleTv;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Object contentViewId() {
        return R.layout.fragment_pos_home;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy. Events 28 and 57 touch views found below,
        // so those must exist before any event arrives.
        EventBusHelp.register(this);
        menuRw = findViewById(R.id.menuRw);
        refreshRl = findViewById(R.id.refreshRl);
        fastCarishCv = findViewById(R.id.fastCarishCv);
        makeOrderCv = findViewById(R.id.makeOrderCv);
        fastCarishCv.setOnClickListener(this);

        noticeView = findViewById(R.id.noticeView);
        hintView = findViewById(R.id.textHintView);
        noHasFastView = findViewById(R.id.noFastPayView);
        hasFastPayGp = findViewById(R.id.has_fast_pay_gp);
        noticeIv = findViewById(R.id.noticeIv);
        immediateOrderIv = findViewById(R.id.immediateOrderIv);
        zzbLayout = findViewById(R.id.zzbCl);
        redPointTv = findViewById(R.id.redPointTv);
        queryVipIv = findViewById(R.id.queryVipIv);
        oilNewVipCountTv = findViewById(R.id.tv_new_vip_count);
        oilOrderCountTv = findViewById(R.id.tv_order_count);
        oilTodayCollectAmt = findViewById(R.id.today_real_amt);
        oilReceiveRmbIv = findViewById(R.id.oilReceiveRmbIv);
        oilHanleCouponTv = findViewById(R.id.oilHanleCouponTv);
        oilMainView = findViewById(R.id.oil_main_view);
        immediateOrderIv.setOnClickListener(this);
        queryVipIv.setOnClickListener(this);
        makeOrderCv.setOnClickListener(this);
        oilHanleCouponTv.setOnClickListener(this);
        oilReceiveRmbIv.setOnClickListener(this);
        customerCareIv = findViewById(R.id.customerCareIv);
        customerCareIv.setOnClickListener(this);
        roleTv = findViewById(R.id.roleTv);
        roleTv.setOnClickListener(this);
        refreshRl.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        // Oil app menus use three columns; all others use four.
        if (LMAppConfig.isOilApp()) {
            gridLayoutManager = new GridLayoutManager(getContext(), 3);
        } else {
            gridLayoutManager = new GridLayoutManager(getContext(), 4);
        }
        menuRw.setLayoutManager(gridLayoutManager);
        menuRw.setAdapter(adapter = new QuickAdapter<MenuModel>(menuModels) {
            @Override
            public int getLayoutId(int position) {
                return R.layout.layout_menu;
            }

            @Override
            public void convert(QuickAdapter.VH holder, final MenuModel data, int position) {
                View itemIv = holder.getView(R.id.imageIv);
                itemIv.setBackgroundResource(data.getImgResId());
                // The wine item's label depends on the business type. With no logged-in user it
                // falls back to the store-and-withdraw label.
                if (data == MenuModel.STORE_WINE) {
                    String label;
                    if (LoginCtrl.getInstance().getUserModel() != null && !LoginCtrl.getInstance().getUserModel().isDeskBusi()) {
                        label = "寄存";
                    } else {
                        label = "存取酒";
                    }
                    holder.setText(R.id.txtTv, label);
                } else {
                    holder.setText(R.id.txtTv, data.getName());
                }

                // The listener is set on every bind so a recycled view opens the item it now
                // shows, not the one it showed before.
                holder.itemView.setOnClickListener(view -> handleMenu(data));
            }
        });
        noticeIv.setOnClickListener(this);
        // Only pull-to-refresh is used; onLoadMore is left empty.
        refreshRl.setEnableLoadMore(false);
        updateUI();

        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        // With no user model, role and customer-care views keep their layout defaults.
        if (userModel != null) {
            if (LoginCtrl.getInstance().getUserModel().isMerTypeHzg()) {
                customerCareIv.setVisibility(View.GONE);
            }
            // 收银员没有选择的余地
            if (!userModel.isCashierRole() && LMAppConfig.isPosProjectForMoblie()) {
                roleTv.setVisibility(View.VISIBLE);
                if (userModel.isRealCashierRole()) {
                    roleTv.setText("收银员");
                } else {
                    roleTv.setText("管理者");
                }
            } else {
                roleTv.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Unread messages, income status and oil totals refresh on every resume, but only when a user
     * model exists and the login check also passes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (LoginCtrl.getInstance().getUserModel() != null) {
            if (LoginCtrl.getInstance().isLogin()) {
                queryNotReadMessage();
                hintView.getIncomePartStatus();
                loadMainOrderInfo();
            }
        }
    }

    /**
     * All menu taps are debounced. Menu models with no case here do nothing.
     */
    private void handleMenu(MenuModel model) {
        if (ClickUtils.isFastDoubleClick()) return;
        switch (model) {
            // The order list is not opened here; GOTO_ORDER_LIST is posted for a subscriber to handle.
            case ORDER_LIST:
                EventBus.getDefault().post(new BaseMessage(MessageType.GOTO_ORDER_LIST));
                break;
            case DATA_HTML:
                startActivity(NewDataHtmlActivity.class, "数据看板");
                break;
            case SHFIT_CHANGE:
                // The shift-change screen opens only after verification passes. A failure with an
                // empty message gives no feedback.
                ActivityManager.getInstance().verifyMenuAction(VerifyAction.ShiftChange, new OnVerifyActionListener() {
                    @Override
                    public void onVerifyAction(boolean verify, String erroMsg, VerifyMenuModel verifyMenuModel) {
                        if (verify) {
                            FyRoute.INSTANCE.startActivity(getMainActivity(), SupportFuncMenuModel.CHANHE_SHIFTS.getAction(), null, 0);
                        } else {
                            if (!TextUtils.isEmpty(erroMsg)) {
                                PosHomeFragment.this.toast(erroMsg);
                            }

                        }


                    }
                });

                break;
            case STORE_WINE:
                startActivity(WineStoreActivity.class);
                break;
            case ADD_MEMBER:
                FuncMenuManager.INSTANCE.funcAction(SupportFuncMenuModel.VIP_QUERY, getActivity());
                break;
            case VIP_CHARGE:
                FuncMenuManager.INSTANCE.funcAction(SupportFuncMenuModel.VIP_CHARGE, getActivity());
                break;
            case CREDIT_ORDER:
                FuncMenuManager.INSTANCE.funcAction(SupportFuncMenuModel.HALL_ORDER, getActivity());
                break;
            case ADD_PRODUCT:
                // The cart is cleared before product management opens, the same as on the
                // order-entry path.
                ShopCartManager.getInstance().clearProducts(false);
                startActivity(ProductManagerActivity.class);
                break;
            case SHOP_MANGER:
                startActivity(ShopManagerActivity.class);
                break;
            case DESK_BAR_CODE:
                startActivity(TableListForQrCodeActivity.class);
                break;
            case PAY_TYPE_MANAGER:
                startActivity(PayTypeManagerActivity.class);
                break;
            case PRODUCT_SHOW_SETTING:
                FuncMenuManager.INSTANCE.funcAction(SupportFuncMenuModel.PRODUCT_SHOW_SETTING, getActivity());
                break;
            case DEVICE_MANAGER:
                FuncMenuManager.INSTANCE.funcAction(SupportFuncMenuModel.DEVICE_MANAGE, getActivity());
                break;
            case TAKE_ORDER_SETTING:
                FuncMenuManager.INSTANCE.funcAction(SupportFuncMenuModel.TAKE_TICKETS_SETTING, getActivity());
                break;

        }

    }

    /**
     * Sets which header is visible, then rebuilds the menu. The order matters: getPermissionData
     * reads noHasFastView's visibility, so running it before the branches below would filter with
     * the previous state.
     */
    private void updateUI() {
        // In the oil app, and when no user is logged in, noHasFastView is not touched, so the menu
        // filter uses whatever visibility it already had.
        if (LMAppConfig.isOilApp()) {
            oilMainView.setVisibility(View.VISIBLE);
            zzbLayout.setVisibility(View.GONE);
        } else {
            UserModel userModel = LoginCtrl.getInstance().getUserModel();
            if (userModel != null) {
                oilMainView.setVisibility(View.GONE);
                if (userModel.isBusiNewGas()) {
                    oilMainView.setVisibility(View.VISIBLE);
                    zzbLayout.setVisibility(View.GONE);
                    roleTv.setBackgroundResource(R.drawable.bg_select_role_white);
                    roleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_white_down, 0);
                    roleTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
                    noticeIv.setImageResource(R.mipmap.icon_notice_white);


                } else {
                    // This permission check decides between the fast-pay header with white role
                    // and notice styling and the header without fast pay with black styling.
                    if (AppPermissionHelps.actionCheckPermission("501146")) {
                        noHasFastView.setVisibility(View.GONE);
                        hasFastPayGp.setVisibility(View.VISIBLE);
                        zzbLayout.setVisibility(View.VISIBLE);
                        noticeIv.setImageResource(R.mipmap.icon_notice_white);
                        roleTv.setBackgroundResource(R.drawable.bg_select_role_white);
                        roleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_white_down, 0);
                        roleTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));

                    } else {
                        zzbLayout.setVisibility(View.VISIBLE);
                        noHasFastView.setVisibility(View.VISIBLE);
                        hasFastPayGp.setVisibility(View.GONE);
                        roleTv.setBackgroundResource(R.drawable.bg_select_role_black);
                        roleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_arrow_down, 0);
                        roleTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
                        noticeIv.setImageResource(R.mipmap.icon_notice_black);
                    }
                }
            }


        }
        getPermissionData();
        // adapter is assigned in initView before its first call to updateUI, so the list change is
        // always pushed to the grid from there.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the shared list in place instead of making a new one, because the adapter was built
     * around this same list object and would keep showing the old list otherwise. The return value
     * is ignored by updateUI.
     */
    private List<MenuModel> getPermissionData() {
        synchronized (menuModels) {
            menuModels.clear();
            List<MenuModel> menuModels0 = MenuModel.getList();
            for (int i = 0; i < menuModels0.size(); i++) {
                MenuModel model = menuModels0.get(i);
                String key = model.getPermissionKey();
                // ADD_MEMBER is left out whenever the no-fast-pay view is showing, so this depends
                // on updateUI having set that view's visibility first. Items are matched by name,
                // not by identity.
                if (noHasFastView.getVisibility() == View.VISIBLE && model.getName().equals(MenuModel.ADD_MEMBER.getName())) {
                    continue;
                }
                // Every other item appears only if its own permission key passes; an empty result
                // leaves an empty grid.
                if (AppPermissionHelps.actionCheckPermission(key)) {
                    menuModels.add(model);
                }
            }

        }


        return menuModels;
    }

    /**
     * SYNC_SHOP_DATA rebuilds the header and the permission-filtered menu. GET_SHOP_INFO starts a
     * pull-to-refresh, which syncs shop info.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {
        super.onEventMainThread(message);
        switch (message.what) {
            case MessageType.SYNC_SHOP_DATA:
                updateUI();

                break;
            case MessageType.GET_SHOP_INFO:
                refreshRl.autoRefresh();
                break;
        }
    }


    /**
     * Load-more is disabled in initView, so only onRefresh does any work. It runs on pull and also
     * on autoRefresh from GET_SHOP_INFO.
     */
    OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Both finish calls run whatever the status is, so the spinner always stops, even
            // after a failed sync.
            DataManager.getInstance().syncShopInfo(true, status -> {
                refreshRl.finishRefresh();
                refreshRl.finishLoadMore();
            });
        }
    };


    /**
     * A failed request is treated the same as having no unread messages. noticeView is only ever
     * made visible here; the else branch hides the red point and stops the rotation but leaves the
     * view shown.
     */
    private void queryNotReadMessage() {
        FyMessageParams params = new FyMessageParams();
        params.queryNotAllRead();
        DataManager.getInstance().getMessageList(params, status -> {
            List<FyMessageModel> list = null;
            if (status.success) {
                list = status.obj;
            }
            if (list != null && list.size() > 0) {
                noticeView.setVisibility(View.VISIBLE);
                redPointTv.setVisibility(View.VISIBLE);
                AnimatorUtils.setRotateAnim(noticeView);
            } else {
                redPointTv.setVisibility(View.INVISIBLE);
                noticeView.clearAnimation();
            }
        });
    }

    /**
     * One params object is reused and changed on every call, so a caller keeping an earlier result
     * will see its fields overwritten. sceneType is always reset to 1.
     */
    ProductQueryParams productQueryParams;

    protected ProductQueryParams getProductQueryParams(long type, String seachText) {
        if (productQueryParams == null) {
            productQueryParams = new ProductQueryParams();
        }
        productQueryParams.type = type;
        productQueryParams.seachText = seachText;
        productQueryParams.sceneType = 1;
        return productQueryParams;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.roleTv) {
            if (ClickUtils.isFastDoubleClick()) return;
            SelectRoleActivity.Companion.toThere(getActivity(), null, true);
        } else if (id == R.id.oilHanleCouponTv) {
            if (ClickUtils.isFastDoubleClick()) return;
            QueryMemberActivity.toThereForHandleCoupon(getActivity());
        } else if (id == R.id.noticeIv) {
            startActivity(NoticeCenterActivity.class);
        } else if (id == R.id.immediateOrderIv || id == R.id.makeOrderCv || id == R.id.oilReceiveRmbIv) {
            if (ClickUtils.isFastDoubleClick()) return;
            ShopCartManager.getInstance().clearProducts(false);
            if (LoginCtrl.getInstance().getUserModel() == null) {
                AppInfoUtils.toast("数据有误，请重新登录!!!");
                return;
            }//新加油模式
            // Precedence: oil app, then desk business, then new-gas business, then the product
            // list. A desk business that is also new-gas goes to the desk list.
            if (LMAppConfig.isOilApp()) {
                startActivity(OilCashierActivity.class);
            } else if (LoginCtrl.getInstance().getUserModel().isDeskBusi()) {
                // Desk businesses open DeskListActivity directly, except on the phone POS project,
                // which goes through the route instead.
                if (!LMAppConfig.isPhonePosProject()) {
                    startActivity(DeskListActivity.class);
                } else {
                    FyRoute.INSTANCE.startActivity(getActivity(), FyRoute.Destination.DESK_LIST.getPath(), null, 0);
                }
            } else if (LoginCtrl.getInstance().getUserModel().isBusiNewGas()) {
                FyRoute.INSTANCE.startActivity(getActivity(), FyRoute.Destination.OIL_CASHIER.getPath(), null, 0);
            } else {
                FyRoute.INSTANCE.startActivity(getActivity(), FyRoute.Destination.ORDER_PRODUCT_LIST.getPath(), null, 0);
            }
        } else if (id == R.id.queryVipIv) {
            if (ClickUtils.isFastDoubleClick()) return;
            QueryMemberActivity.toThere(getMainActivity(), false);
        } else if (id == R.id.customerCareIv) {
            if (ClickUtils.isFastDoubleClick()) return;
            DialogUtils.showCustomerCareDialog(requireActivity());
        } else if (id == R.id.fastCarishCv) {
            if (ClickUtils.isFastDoubleClick()) return;
            FyRoute.INSTANCE.startActivity(getActivity(), FyRoute.Destination.FAST_CASHIER.getPath(), null, 0);
        }
    }

    /**
     * Must run after updateUI, because totals are only requested while the oil header is visible.
     * A failed or empty response resets all three fields to zero rather than keeping stale values.
     */
    private void loadMainOrderInfo() {
        if (oilMainView == null)
            return;
        if (oilMainView.getVisibility() == View.VISIBLE) {
            DataManager.getInstance().queryOrderTotal(new OnDataListener<OilMainInfoModel>() {
                @Override
                public void callBack(HttpStatus<OilMainInfoModel> status) {
                    if (status.success && status.obj != null) {
                        OilMainInfoModel data = status.obj;
                        oilTodayCollectAmt.setText(StringHelp.formatMoneyFen(data.totalPayAmt));
                        oilNewVipCountTv.setText("" + (data.totalAddUser));
                        oilOrderCountTv.setText("" + (data.totalCount));
                    } else {
                        oilTodayCollectAmt.setText("0.00");
                        oilNewVipCountTv.setText("0");
                        oilOrderCountTv.setText("0");
                    }
                }
            });
        }
    }

    private void openFastCashier() {
        DataManager.getInstance().addTempGoods(new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                AppInfoUtils.toast(status.msg);
                if (status.success) {
                    startActivity(FastCashierActivity.class);
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelp.unregister(this);
    }
}
