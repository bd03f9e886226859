/*
 * Runs the cashier screen for one dine-in desk: it shows the desk's order lines and totals and
 * lets the user add dishes, pay, and run desk-level or per-dish actions. A desk arrives from
 * getModel() or from DESK_SELECT and UPDATE_DESK_INFO events; deskSelect stores it and fills the
 * request params, refreshLocalOrderProducts reads its order through SqliteProductManager and
 * showOrderProductList draws it, while refreshOrderProducts asks the server first. Actions call
 * DataManager and, on success, reload the local order and post UPDATE_DESK on EventBus.
 * setSelectIndex or updateLockState rewrite the enable flags in cartActionList before the action
 * dialog opens.
 */
package com.talvatia.pay.saas.fragment.heavyMeal;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.MyNumberDialog;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.ProductListActivity;
import com.talvatia.pay.saas.adapter.OrderActionsAdapter;
import com.talvatia.pay.saas.adapter.ShopCartAdapter;
import com.talvatia.pay.saas.amount.ProductAmtCale;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.NopaperDialog;
import com.talvatia.pay.saas.dialog.OnCancelReasonListener;
import com.talvatia.pay.saas.dialog.OperateTableDialog;
import com.talvatia.pay.saas.dialog.ProductCountDialog;
import com.talvatia.pay.saas.dialog.ReturnProductDialog;
import com.talvatia.pay.saas.dialog.SelectCashierListDialog;
import com.talvatia.pay.saas.dialog.SplitProductDialog;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.listener.OnProductCountListener;
import com.talvatia.pay.saas.listener.OnProductDiscountListener;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.manager.ProductSyncManager;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.BooleanMessage;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.model.CartActionModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.OrderProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.params.InitDiglogParams;
import com.talvatia.pay.saas.params.OrderAddProductParams;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.params.ProductDiscountParams;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 重餐收银页
 */
public class DeskOrderProductFragment extends BaseFragment {
    protected ListView cartListView;
    /**
     * Rows built from deskOrderModel by showOrderProductList, or null while no order is loaded.
     * setSelectIndex reads it only for an index of 0 or more, so the many setSelectIndex(-1) calls
     * never dereference it.
     */
    protected List<CartProductModel> cartProductList;
    protected ShopCartAdapter adapter;
    /**
     * Row last chosen by long-press and read by every per-dish action through getSelectCartModel.
     * setSelectIndex(-1) clears the adapter highlight but leaves this field at its previous value.
     */
    protected CartProductModel selectCartModel;
    protected TextView shopName;

    /**
     * True from the moment refreshOrderProducts sends its request until its callback runs.
     */
    private boolean requestOrderInfo = false;
    /**
     * Comes from the launching intent; showOrderProductList resets it and clicks the pay button
     * the first time an order is drawn, so the automatic payment happens at most once per screen.
     */
    private boolean isImmediatePayment = false;
    protected TextView countTv;//购物车订单数量
    protected TextView totalAmtTv;//购物车订单总额
    protected TextView disAmtTv;
    protected TextView payAmtTv;//应付金额
    protected TextView discountAmtTv;
    /**
     * Filled by deskSelect with the desk id, name and guest count and flagged as a meal pre-order;
     * createPayOrder builds its own local OrderParams rather than reusing this one.
     */
    OrderParams orderParams = new OrderParams();
    /**
     * Desk id and name come from deskSelect and the order number from changeDeskInfo, so it
     * reflects the last desk passed through both.
     */
    OrderAddProductParams addProductParams = new OrderAddProductParams();
    private ImageView lockIv;
    TextView orderRemarkTv;
    TextView orderNoTv;
    TextView userCountTv;
    Button addProductBtn;
    Button refreshOrderBtn;
    Button clearDeskBtn;
    SmartRefreshLayout smartRefreshLayout;
    Button payBtn;
    /**
     * Latched to true by deskSelect when the desk state is "01" or by the add-dish button, and
     * never set back to false in this class; initView reads it to open the product list straight
     * away.
     */
    private boolean isAddProduct;
    TextView ktrTv;
    private View ktrLl;
    MyNumberDialog keyBoardDialog;
    /**
     * Set by changeDeskInfo from whether the desk state is "01".
     */
    private boolean needCreateOrder;
    TextView xdTv;
    TextView ktTv;
    /**
     * Order drawn on screen. Each local reload replaces it with what
     * SqliteProductManager.findOrder returns for the desk's order number, so it becomes null when
     * nothing is stored; most actions return early on null.
     */
    private OrderModel deskOrderModel;

    /**
     * Area tabs handed to OperateTableDialog: the stored areas for the current scene type plus an
     * all-desks entry that initView inserts at index 0.
     */
    List<DeskAreaModel> deskTypeList = new ArrayList<>();
    /**
     * Actions the acting cashier holds permission for, rebuilt by loadCartAction; setSelectIndex
     * and updateLockState rewrite each model's enable flag in place, and showActionDialog lists
     * only the enabled ones.
     */
    List<CartActionModel> cartActionList = new ArrayList<>(2);
    /**
     * Desk shown here; deskSelect sets it, payOrderNoVerify may reload it from
     * SqliteProductManager, and goHomeFragment clears it. The id filters in onEventMainThread
     * compare incoming desks with it.
     */
    DeskInfoModel deskInfoModel;

    @Override
    protected Object contentViewId() {
        return R.layout.fragment_desk_order_product;
    }

    /**
     * Binds views and listeners, builds the area list, then loads the desk from getModel(). The
     * immediate-payment flag is read before loadDeskInfo so the first drawn order can trigger
     * payment, and the order-time label is set after it so deskOrderModel already holds the
     * locally stored order.
     */
    @Override
    protected void initView() {
        // Paired with EventBusHelp.unregister in onDestroyView, so desk events reach
        // onEventMainThread only while the view exists.
        EventBusHelp.register(this);
        isImmediatePayment = getActivity().getIntent().getBooleanExtra("immediate_Payment", false);

        cartListView = (ListView) findViewById(R.id.cartListView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new ShopCartAdapter(requireContext(), 1);
        cartListView.setAdapter(adapter);

        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        // Pull-to-refresh shows the global progress dialog and forces a server reload; each return
        // path of refreshOrderProducts dismisses that dialog and ends the refresh animation.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ActivityManager.getInstance().showDialog();
                refreshOrderProducts(true);
            }
        });
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);//禁止加载

        shopName = (TextView) findViewById(R.id.shopName);
        xdTv = (TextView) findViewById(R.id.xdTv);
        ktrTv = (TextView) findViewById(R.id.ktrTv);
        ktTv = (TextView) findViewById(R.id.ktTv);
        ktrLl = findViewById(R.id.ktrLl);
        lockIv = (ImageView) findViewById(R.id.lockIv);
        // Back finishes the activity; the hand icon opens the action list the same way as the
        // title-bar icon.
        findViewById(R.id.backBtn).setOnClickListener(this);
        findViewById(R.id.handIv).setOnClickListener(this);

        countTv = (TextView) findViewById(R.id.countTv);
        totalAmtTv = (TextView) findViewById(R.id.totalAmtTv);
        payAmtTv = (TextView) findViewById(R.id.payAmtTv);
        disAmtTv = (TextView) findViewById(R.id.disAmtTv);
        discountAmtTv = (TextView) findViewById(R.id.discountAmtTv);
        titleBarLayout.setRightIconRes(R.mipmap.icon_more_white);
        // The title-bar icon first recomputes the enable flags with no dish selected, via
        // updateLockState, and opens the action list only once an order is loaded.
        titleBarLayout.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateLockState();
                if (deskOrderModel == null)
                    return;
                showActionDialog();
            }
        });

        // Draws the pre-discount total struck through, while payAmtTv beside it shows the amount
        // due set by showOrderProductList.
        totalAmtTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        orderRemarkTv = (TextView) findViewById(R.id.orderRemarkTv);
        orderNoTv = (TextView) findViewById(R.id.orderNoTv);
        userCountTv = (TextView) findViewById(R.id.userCountTv);
        // Every button here routes to onClick below and so passes its fast double-click guard.
        payBtn = (Button) findViewById(R.id.payBtn);
        payBtn.setOnClickListener(this);
        addProductBtn = (Button) findViewById(R.id.addProductBtn);
        addProductBtn.setOnClickListener(this);
        refreshOrderBtn = (Button) findViewById(R.id.refreshOrderBtn);
        refreshOrderBtn.setOnClickListener(this);
        clearDeskBtn = (Button) findViewById(R.id.clearDeskBtn);
        clearDeskBtn.setOnClickListener(this);

        DeskAreaModel deskAreaModel = null;

        // Synthetic first tab: areaId 0 and deskCount -1, labelled with the desk count that
        // findDeskCount returns for -1L in the current scene type.
        deskTypeList.addAll(SqliteProductManager.getInstance().findDeskAreas(ShopCartManager.getInstance().getSceneType()));

        deskAreaModel = new DeskAreaModel();
        deskAreaModel.setAreaName("全部桌台(" + SqliteProductManager.getInstance().findDeskCount(-1L, ShopCartManager.getInstance().getSceneType()) + ")");
        deskAreaModel.setDeskCount(-1L);
        deskAreaModel.setAreaId(0L);
        deskTypeList.add(0, deskAreaModel);

        // Desk handed in by the host screen; loadDeskInfo logs its getTableNm() right away, so
        // this model has to be non-null.
        DeskInfoModel selectInfoModel = (DeskInfoModel) getModel();

        loadDeskInfo(selectInfoModel);
        // Long-press selects a row, which also opens the action dialog through setSelectIndex, but
        // only once an order is loaded; returning true consumes the press.
        cartListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                updateLockState();
                if (deskOrderModel == null)
                    return false;
                setSelectIndex(position);
                return true;
            }
        });

        // deskSelect, run inside loadDeskInfo above, may have latched isAddProduct for a desk in
        // state "01", so such a desk goes straight to the product list; moving this check before
        // loadDeskInfo would lose that.
        if (isAddProduct)
            showProductList();

        // The adapter's count control opens the quantity dialog for that row, and the chosen count
        // is sent to the server through sendProductCount.
        adapter.setOnActionItemListener(new ShopCartAdapter.OnActionItemListener() {


            @Override
            public void onActionUpdateCount(CartProductModel model) {
                customProductCount(model);
            }
        });
        // Server times use the full date-time pattern and only the clock part is shown, so a value
        // ending in 14:05:09 displays as 14:05:09; a parse failure is printed and leaves the label
        // unchanged.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
        if (selectInfoModel != null) {
            if ((!TextUtils.isEmpty(selectInfoModel.getOpenTm()))) {
                try {
                    ktTv.setText("开台时间:" + timeFormat.format(simpleDateFormat.parse(selectInfoModel.getOpenTm())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // At this point deskOrderModel holds what the local reload in loadDeskInfo found; the
        // server reply arrives later and does not touch this label.
        if (deskOrderModel != null && !TextUtils.isEmpty(deskOrderModel.getCrtTmStr())) {
            try {
                xdTv.setText("下单时间:" + timeFormat.format(simpleDateFormat.parse(deskOrderModel.getCrtTmStr())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The opener row is clickable only with permission 501141; without it the name is shown
        // but cannot be changed.
        if (AppPermissionHelps.actionCheckPermission("501141"))
            ktrLl.setOnClickListener(this);

        ktrTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Picks up the cashier chosen on this or another screen from ShopCartManager, rebuilds the
     * action list under that cashier's permissions, and shows the cashier name, or the logged-in
     * user's cashier id when none is chosen.
     */
    @Override
    public void onResume() {
        super.onResume();
        currentCashierInfoModel = ShopCartManager.getInstance().selectCashierModel;
        loadCartAction();
        ktrTv.setText(currentCashierInfoModel != null ? currentCashierInfoModel.getCashierName() : LoginCtrl.getInstance().getUserModel().getCashierId());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Opens the quantity dialog for one cart row and forwards the new count with a fixed reason
     * text; a null row does nothing.
     */
    private void customProductCount(CartProductModel pm) {
        if (pm == null)
            return;

        DialogUtils.showProductUpdateCount(getMainActivity(), pm, new ProductCountDialog.OnProductCountListener() {
            @Override
            public void onProductDisCount(ProductModel model, double count) {
                sendProductCount(pm, count, "收银员修改数量");
            }
        });
    }

    /**
     * Builds a one-line ProductDiscountParams that restates the row's price, specs, memo, hurry
     * flag and cashier discount with the new goodsNumber, then asks the server to update the
     * count; success posts UPDATE_DESK and reloads the local order.
     */
    private void sendProductCount(CartProductModel cartProductModel, double goodsNumber, String reason) {
        // A detailNo below 1 means the row has no server detail to address, so the user is told
        // the dishes were refreshed and asked to retry.
        if (cartProductModel.getProductModel().getDetailNo() < 1) {
            toast("菜品已刷新，请重试");
            return;
        }


        ProductDiscountParams productDiscountParams = new ProductDiscountParams();
        // Order number, desk id and name all come from deskInfoModel, so a desk has to be loaded
        // before this runs.
        productDiscountParams.setOrderNo(deskInfoModel.getOrderNo());
        productDiscountParams.setTableTalvatiaId(deskInfoModel.getTermId());
        productDiscountParams.setTableTermName(deskInfoModel.getTableNm());
        // notDiscountProductNum is 0, so every unit of the new count is sent on this one line.
        productDiscountParams.setNotDiscountProductNum(0.0);

        OrderParams.ProductParam op = new OrderParams.ProductParam();
        op.goodsId = cartProductModel.getProductModel().getId();
        op.goodsNumber = goodsNumber;
        op.setDishHasHurried(cartProductModel.getProductModel().getDishHasHurried());
        op.setDishCashierMemo(cartProductModel.getProductModel().getDishCashierMemo());

        op.setGoodsPrice(cartProductModel.getProductModel().getGoodsSpecsPrice());
        op.setDetailNo(cartProductModel.getProductModel().getDetailNo());
        op.setDisDiscountReason(reason);

        op.setStockZhUnit(cartProductModel.getProductModel().getStockZhUnit());
        op.setGoodsUnit(cartProductModel.getProductModel().getStockUnit());

        // Selected spec items are held in a map of lists under Long keys; every item of every list
        // becomes one ProductSpecParam, so lists holding 1 and 2 picks yield three entries.
        if (cartProductModel.getProductModel().isHasSpecRelate()) {
            for (Long key : cartProductModel.getProductModel().getSelectSpecItems().keySet()) {
                List<SpecItemModel> specModels = cartProductModel.getProductModel().getSelectSpecItems().get(key);
                for (SpecItemModel im : specModels) {
                    op.getSpecList().add(new OrderParams.ProductSpecParam(im.getSpecId(), im.getSpecDetailId()));
                }
            }
        }

        // The row's current cashier price and rate are resent unchanged alongside the new count.
        op.setCashierDisPrice(cartProductModel.getProductModel().getCashierDisAmt());
        op.goodsCashierDiscount = cartProductModel.getProductModel().getCashierDiscount();

        // A cashier discount other than 100, or promotion way "2", sends promotion id "0" with an
        // empty promotion way; for example a discount of 85 drops the promotion, while 100 with
        // way "1" keeps the row's promotion id and way.
        boolean isHasCashierDis = op.goodsCashierDiscount != 100 || cartProductModel.getProductModel().getGoodsPromotionWay().equals("2");

        if (isHasCashierDis) {
            op.setPromotionId("0");
            op.setGoodsPromotionWay("");
        } else {
            op.setPromotionId(cartProductModel.getProductModel().getPromotionId() + "");
            op.setGoodsPromotionWay(cartProductModel.getProductModel().getGoodsPromotionWay());
        }

        productDiscountParams.getDetailList().add(op);

        DataManager.getInstance().orderUpdateCountProduct(deskInfoModel, productDiscountParams, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> httpStatus) {
                if (httpStatus.success) {
                    EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));
                    refreshLocalOrderProducts(false);
                } else
                    ActivityManager.getInstance().handleHttpError(httpStatus);
            }
        });
    }

    /**
     * 简单操作
     */
    private void showActionDialog() {
        // Shows only the actions whose enable flag is set, as prepared by setSelectIndex or
        // updateLockState; with none enabled no dialog appears.
        if (cartActionList.isEmpty())
            return;

        List<CartActionModel> enableCartList = new ArrayList<>(cartActionList.size());
        for (CartActionModel model : cartActionList) {
            if (model.enable) {
                enableCartList.add(model);
            }
        }

        if (enableCartList.isEmpty())
            return;

        // A click on an entry goes to doWorkAction, which re-checks the enable flag before acting.
        DialogUtils.showOrderActionsDialog(getMainActivity(), enableCartList, new OrderActionsAdapter.OnOrderItemListener() {
            @Override
            public void onItemClick(CartActionModel model) {
                doWorkAction(model);
            }
        });
    }

    /**
     * Runs one menu action and ignores a disabled one. Keys are either ca_ action ids or numeric
     * permission codes, the same strings loadCartAction passed to addCartAction.
     */
    private void doWorkAction(CartActionModel model) {
        if (!model.enable)
            return;

        switch (model.actionId) {
            case "ca_1":
                hurryDish();
                break;
            case "501112":
                lockOrder();
                break;
            case "501111":
                // null lets orderCancel build its default question from the desk state.
                orderCancel(null);
                break;
            case "ca_6":
                changeTable();
                break;

            case "501116":
                // printorder true and aferPayOrder false: the settle request prints but does not
                // move on to payment.
                createPayOrder(true, false);
                break;

            case "501113":
                removeCartModel();
                break;

            case "501114":
                customProductDiscount();
                break;

            case "501115":
                revertProductDiscount();
                break;

            case "ca_13":
                finshDish();
                break;

            case "ca_2":
                dishChangeTable();
                break;

            // Print for the customer: phone POS builds print locally through PrintManager; other
            // builds send print message type "02" through DataManager and ignore the reply.
            case "ca_3":
                if (deskOrderModel == null)
                    return;
                if (LMAppConfig.isPhonePosProject()) {
                    PrintManager.getInstance().printCustomerOrder(deskOrderModel);
                } else
                    DataManager.getInstance().sendPrintMsg(deskOrderModel, "02", new OnDataListener() {
                        @Override
                        public void callBack(HttpStatus httpStatus) {

                        }
                    });
                break;

            case "ca_8":
                deskErrorUpdate();
                break;
            case "ca_7":
                mergeOrder();
                break;
            case "ca_12":
                splitDish();
                break;
        }
    }

    /**
     * Membership in DataConstants.CartAction.simpleProductAction marks an action as needing a
     * selected dish; setSelectIndex and updateLockState use it to gate those entries.
     */
    private boolean isProductAction(String action) {
        return DataConstants.CartAction.simpleProductAction.contains(action);
    }

    /**
     * Locked only when the loaded order reports isOrderLocked "1"; false while no order is loaded.
     */
    public boolean isLockDesk() {
        return deskOrderModel != null && "1".equals(deskOrderModel.getIsOrderLocked());
    }

    /**
     * True only for a desk in state "04"; in that state the action flags allow only
     * clearDeskAction entries and the add button becomes the clean-and-reopen button.
     */
    public boolean isWaitClear() {
        return deskInfoModel != null && "04".equals(deskInfoModel.getTableState());
    }

    /**
     * Highlights a row and, for a valid index, stores it as selectCartModel, rewrites every
     * action's enable flag from the desk state and the row's kind, and opens the action dialog.
     */
    private void setSelectIndex(int index) {
        adapter.setSelectIndex(index);

        CartProductModel selectModel = null;
        boolean enableAction = false;

        //计算选择状态
        if (index >= 0 && index < cartProductList.size()) {
            selectModel = cartProductList.get(index);

            // Per-dish actions are possible only for a row that is not newOrder, not deleted and
            // not isPckProduct; for example a row with newOrder true gets enableAction false.
            enableAction = !selectModel.newOrder && !selectModel.getProductModel().isDelete && !selectModel.getProductModel().isPckProduct();
        }
        // An index of -1 or out of range stops here, after the adapter highlight is cleared, with
        // selectCartModel and the flags left as they were and no dialog shown; most internal calls
        // pass -1.
        if (selectModel == null)
            return;

        selectCartModel = selectModel;

        //修改按钮状态
        boolean isWaitClear = isWaitClear();
        boolean isDeskLock = isLockDesk();

        // Precedence: a wait-clear desk allows only clearDeskAction ids; an unlocked desk gates
        // dish actions on the chosen row and enables the rest; a locked desk disables
        // simpleProductAction ids and enables the rest.
        for (CartActionModel model : cartActionList) {
            if (isWaitClear) {
                if (DataConstants.CartAction.clearDeskAction.contains(model.actionId)) {
                    model.enable = true;
                } else {
                    model.enable = false;
                }
            } else if (!isDeskLock) {
                if (isProductAction(model.actionId)) {
                    model.enable = enableAction;

                    if (selectModel != null && !selectModel.getProductModel().isDelete) {

                        // Package rows may use only simplePackageAction ids and change-price rows
                        // only timeProductAction ids; these checks replace enableAction, so for a
                        // package row an id in simplePackageAction is enabled even when
                        // enableAction was false.
                        if (selectModel.getProductModel().isPackage()) {
                            model.enable = DataConstants.CartAction.simplePackageAction.contains(model.actionId);
                        } else if (selectModel.getProductModel().isChangePriceProduct()) {
                            model.enable = DataConstants.CartAction.timeProductAction.contains(model.actionId);
                        }

                        if (model.actionId == "501115" && !selectModel.getProductModel().isCashierAmt()) {
                            model.enable = false;
                        }

                        if (model.actionId == "ca_12" && selectModel.getCount() <= 1) {
                            model.enable = false;
                        }
                    }
                } else
                    model.enable = true;
            } else {
                if (DataConstants.CartAction.simpleProductAction.contains(model.actionId)) {
                    model.enable = false;
                } else
                    model.enable = true;
            }
        }

        // The dialog opens straight after a long-press, so the flags set above are exactly what
        // the user sees.
        showActionDialog();
    }

    @Override
    public void onResumeCommon() {
        super.onResumeCommon();

    }

    /**
     * Handles desk events on the main thread: DESK_SELECT reloads everything, DESK_UPDATE_LOCAL
     * only redraws from local storage, UPDATE_DESK_INFO re-applies desk data, and NO_PAPER offers
     * to reprint.
     */
    @Override
    public void onEventMainThread(BaseMessage msg) {
        super.onEventMainThread(msg);

        switch (msg.what) {
            case MessageType.DESK_SELECT:
                DeskInfoModel deskInfoModel = ((ModelMessage<DeskInfoModel>) msg).model;
                // Same desk filter as UPDATE_DESK_INFO: a reload only happens for the desk shown here or
                // when either side is null.
                if (deskInfoModel != null && this.deskInfoModel != null && deskInfoModel.getId() != this.deskInfoModel.getId())
                    return;

                // Goes through loadDeskInfo, so the current order is dropped and fetched again
                // from the server.
                loadDeskInfo(deskInfoModel);

                break;
            case MessageType.DESK_UPDATE_LOCAL:
                // Redraws from local storage without a server request.
                refreshLocalOrderProducts(true);
                break;

            case MessageType.UPDATE_DESK_INFO:
                DeskInfoModel selectModel = ((ModelMessage<DeskInfoModel>) msg).model;
                if (selectModel != null && this.deskInfoModel != null && selectModel.getId() != this.deskInfoModel.getId())
                    return;
                Log.d(TAG, "更新桌台：" + selectModel.getTableNm());
                // Unlike DESK_SELECT, this keeps the current order and makes no server request of
                // its own.
                deskSelect(selectModel);
                if (!requestOrderInfo)
                    refreshLocalOrderProducts(false);
                break;

            case MessageType.NO_PAPER:
                // Only a live, visible fragment shows the out-of-paper dialog; confirming re-runs
                // the ticket task with the same TicketPrintBean the message carried.
                if (!isAlive() || isHidden()) {
                    return;
                }

                XLog.d("DeskOrderProductFragment no paper");
                ModelMessage<TicketPrintBean> modelMessage = (ModelMessage<TicketPrintBean>) msg;

                DialogUtils.showNopaperDialog(getMainActivity(), new NopaperDialog.OnSubitListener() {
                    @Override
                    public void onConfirm() {
                        SSDeviceManager.getInstance().getTicketTask().execute(modelMessage.model);
                    }
                });

                break;
        }
    }

    /**
     * Full reload for a newly chosen desk: resets the order number label, applies the desk, drops
     * the current order, redraws from local storage at once, then asks the server.
     */
    private void loadDeskInfo(DeskInfoModel selectInfoModel) {
        orderNoTv.setText("--");
        Log.d(TAG, "选中桌台：" + selectInfoModel.getTableNm());
        deskSelect(selectInfoModel);
        // Cleared before the reloads so nothing from a previous desk is drawn if the new desk has
        // no stored order; the local redraw then hands refreshOrderProducts the order it sends
        // with its request.
        deskOrderModel = null;
        refreshLocalOrderProducts(true);
        refreshOrderProducts(true);
    }

    /**
     * Stores the desk and reacts to its state: "00" leaves the screen, "02" with an order number
     * below 1 offers cancel recovery, and any other state fills orderParams and addProductParams,
     * clears the selection and refreshes the header.
     */
    private void deskSelect(DeskInfoModel deskInfoModel) {
        this.deskInfoModel = deskInfoModel;

        // Runs before the null check, so a null desk also clears what DeskStateManager listens to.
        DeskStateManager.getInstance().setListenerDeskInfo(this.deskInfoModel);
        if (this.deskInfoModel == null)
            return;

        if (this.deskInfoModel.getTableState().equals("00")) {
            goHomeFragment();
            return;
        }
        // A desk in state "02" with orderNo 0 has no order to show, so instead of loading it the
        // dialog from orderCancel is offered with a recovery message.
        if (this.deskInfoModel.getTableState().equals("02") && this.deskInfoModel.getOrderNo() < 1) {
            ActivityManager.getInstance().dismissDialog();
            //异常状态
            orderCancel("【" + this.deskInfoModel.getTableNm() + "】" + "桌台可能存在异常，是否进行异常恢复？");
            return;
        }

        // Meal pre-order settings; the guest count is the desk's current seat count.
        orderParams.setMealOrder(true);
        orderParams.setTableTalvatiaId(this.deskInfoModel.getTermId());
        orderParams.setTableTermName(this.deskInfoModel.getTableNm());
        orderParams.setPreOrder(true);
        orderParams.setGuestsCount(this.deskInfoModel.getCurSeatNum());

        addProductParams.setTableTalvatiaId(this.deskInfoModel.getTermId());
        addProductParams.setTableTermName(this.deskInfoModel.getTableNm());
        addProductParams.setPreOrder(false);

        if (!isAddProduct) {
            // Latched: once true, later desks in other states do not reset it.
            isAddProduct = this.deskInfoModel.getTableState().equals("01");
        }

        // Clears the row highlight for the new desk before the header is refreshed.
        setSelectIndex(-1);

        changeDeskInfo();
    }

    /**
     * Rebuilds the action list in a fixed order, which is the order shown in the dialog; each
     * entry is added only if the acting cashier holds its permission, and ca_7 and ca_6 also
     * require a desk-business user on a phone POS build.
     */
    private void loadCartAction() {
        cartActionList.clear();
        addCartAction(cartActionList, "ca_1");
        addCartAction(cartActionList, "501113");
        addCartAction(cartActionList, "501114");
        addCartAction(cartActionList, "501115");
        addCartAction(cartActionList, "501111");
        addCartAction(cartActionList, "ca_13");
        addCartAction(cartActionList, "501116");
        addCartAction(cartActionList, "ca_3");

        if (LoginCtrl.getInstance().getUserModel().isDeskBusi() && LMAppConfig.isPhonePosProject()) {
            addCartAction(cartActionList, "ca_7");
            addCartAction(cartActionList, "ca_6");
        }

        addCartAction(cartActionList, "501112");
    }

    /**
     * Permission is checked against getCashierUserModel, so switching the opener cashier changes
     * which actions appear.
     */
    private void addCartAction(List<CartActionModel> mList, String action) {
        if (AppPermissionHelps.actionCheckPermission(action, getCashierUserModel()))
            mList.add(CartActionModel.getCartActionModel(action));
    }

    /**
     * 锁单
     */
    private void lockOrder() {
        String msg;
        // The action toggles: a locked order is offered unlock and an unlocked one lock, and the
        // target state is captured before the confirm dialog opens; a failed request leaves the
        // screen unchanged.
        final boolean isLock = !isLockDesk();
        if (isLock) {
            msg = "是否要【锁定】当前订单?（锁定后不可操作订单）";
        } else {
            msg = "是否要【解锁】当前订单？";
        }
        // The first listener only dismisses; the second confirms and sends the captured target
        // state.
        DialogUtils.showWarnDialog(requireActivity(), "温馨提示", msg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                DataManager.getInstance().deskLock(deskInfoModel, isLock, new OnDataListener<OrderModel>() {
                    @Override
                    public void callBack(HttpStatus<OrderModel> data) {
                        if (data.success) {
                            refreshLocalOrderProducts(false);
                            EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));
                        }
                    }
                });
            }
        });
    }

    /**
     * Refreshes the header for the current desk: title, order number, seat count, the guest-count
     * click handler and the button set. The wait-clear branch sets the final pay-button visibility
     * and relabels the add button, and the permission checks run last, each only on a button left
     * visible.
     */
    private void changeDeskInfo() {
        if (deskInfoModel == null || deskInfoModel.getTableState().equals("00"))
            return;

        setTitle(deskInfoModel.getTableNm());
        shopName.setText(deskInfoModel.getTableNm());
        orderNoTv.setText("订单号：" + deskInfoModel.getOrderNo());
        updateSeatNum();
        needCreateOrder = deskInfoModel.getTableState().equals("01");

        userCountTv.setOnClickListener(this);
        if (needCreateOrder) {
            payBtn.setVisibility(View.GONE);

        } else {
            payBtn.setVisibility(View.VISIBLE);

        }

        addProductParams.setOrderNo(deskInfoModel.getOrderNo());
        if (isWaitClear()) {
            clearDeskBtn.setVisibility(View.VISIBLE);
            addProductBtn.setText("继续加菜");

            payBtn.setVisibility(View.GONE);
            AppPermissionHelps.viewCheckPermission(clearDeskBtn, "501130");
        } else {
            clearDeskBtn.setVisibility(View.GONE);
            payBtn.setVisibility(View.VISIBLE);
            addProductBtn.setText("加菜");
        }
        if (payBtn.getVisibility() == View.VISIBLE)
            AppPermissionHelps.viewCheckPermission(payBtn, "501117");

        if (addProductBtn.getVisibility() == View.VISIBLE)
            AppPermissionHelps.viewCheckPermission(addProductBtn, "501132");
    }

    /**
     * Shows the lock icons and disables the add button only when it reads "加菜" and the order is
     * locked; any other label, such as the wait-clear one, keeps the button enabled whatever the
     * lock. The lockIv change happens before the isAdded check, the rest only while attached.
     */
    private void showLockState() {
        boolean lock = isLockDesk();

        if (lock)
            lockIv.setVisibility(View.VISIBLE);
        else
            lockIv.setVisibility(View.GONE);

        if (!isAdded()) {
            return;
        }

        orderNoTv.setCompoundDrawablesWithIntrinsicBounds(lock ? R.mipmap.icon_red_lock : 0, 0, 0, 0);
        if ("加菜".equals(addProductBtn.getText().toString())) {
            addProductBtn.setEnabled(!lock);
        } else
            addProductBtn.setEnabled(true);
    }

    /**
     * Shows current guests over seats; for example 3 current and 8 seats reads 人数：3/8.
     */
    private void updateSeatNum() {
        userCountTv.setText("人数：" + deskInfoModel.getCurSeatNum() + "/" + deskInfoModel.getSeatNum());
    }

    /**
     * 拉取购物车的最新信息
     */
    private void refreshOrderProducts(final boolean clealLocal) {
        // Fetches the desk's order from the server. Every early return and the callback dismiss
        // the global dialog and end the pull-to-refresh animation; a desk with orderNo below 1
        // hides the refresh button and makes no request.
        setSelectIndex(-1);

        if (deskInfoModel == null) {
            ActivityManager.getInstance().dismissDialog();
            smartRefreshLayout.finishRefresh(true);
            return;
        }

        if (deskInfoModel.getOrderNo() < 1) {
            ActivityManager.getInstance().dismissDialog();
            refreshOrderBtn.setVisibility(View.GONE);
            smartRefreshLayout.finishRefresh(true);
            return;
        }

        // Set before the request and cleared in every callback path, so UPDATE_DESK_INFO can tell that a
        // server reload is in flight.
        requestOrderInfo = true;
        XLog.i("  请求 refreshOrderProducts  ");
        // The currently held deskOrderModel goes along with the order number. On success the reply
        // becomes deskOrderModel, after which refreshLocalOrderProducts reads the order back from
        // SqliteProductManager and uses that result instead.
        DataManager.getInstance().getOrderInfoSaveNoCheck(deskOrderModel, deskInfoModel.getOrderNo() + "", new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> data) {
                ActivityManager.getInstance().dismissDialog();

                if (data.success) {
                    deskOrderModel = data.obj;
                    refreshLocalOrderProducts(clealLocal);
                    refreshOrderBtn.setVisibility(View.GONE);
                    showLockState();
                } else {
                    ActivityManager.getInstance().handleHttpError(data);
                }
                smartRefreshLayout.finishRefresh(true);
                requestOrderInfo = false;
            }
        });
    }

    /**
     * Redraws from local storage: clears the selection, looks up the order by the desk's order
     * number, remembers the order's cashier id in SharedPreferences under the desk's term id
     * (removed again after a successful clear), and shows the result, which may be null.
     */
    private void refreshLocalOrderProducts(boolean isClear) {
        if (deskInfoModel == null)
            return;

        setSelectIndex(-1);

        OrderModel orderModel = SqliteProductManager.getInstance().findOrder(deskInfoModel.getOrderNo());

        if (orderModel != null) {
            SharedPreferencesUtil.put(deskInfoModel.getTermId(), orderModel.getCashierId());
        }
        deskOrderModel = orderModel;

        showOrderProductList();
    }

    /**
     * Synchronized on the fragment, so two calls cannot interleave the list and total updates.
     * With an order it converts it to cart rows and fills the counters; without one every figure
     * shows "-" and the adapter receives null.
     */
    synchronized private void showOrderProductList() {
        if (deskOrderModel != null) {
            cartProductList = ShopCartManager.getInstance().orderModelToCartList(deskOrderModel, false);
            refreshOrderBtn.setVisibility(View.GONE);

            countTv.setText(StringHelp.formatDoubleCount(deskOrderModel.getProductCount()));
            // The count is truncated to a whole number and capped for display: 3.5 items show 3,
            // while 100 or more show •••.
            long count = (long) deskOrderModel.getProductCount();
            countTv.setText(count < 100 ? count + "" : "•••");
            totalAmtTv.setText("总额 " + StringHelp.formatMoneyFen(deskOrderModel.getOrderDisAmt()));
            // The discount is the order amount minus the amount due: with 5000 and 4500 it shows
            // -500 in formatted money; if the amount due is higher, say 5200, disAmt is -200 and
            // the text shows +200.
            long payAmt = deskOrderModel.getCashierDisAmt();
            long disAmt = deskOrderModel.getOrderDisAmt() - payAmt;
            if (disAmt >= 0)
                discountAmtTv.setText("折扣 -" + StringHelp.formatMoneyFen(disAmt));
            else {
                discountAmtTv.setText("折扣 +" + StringHelp.formatMoneyFen(Math.abs(disAmt)));
            }
            // The same disAmt and payAmt also go to the money-symbol labels.
            disAmtTv.setText(StringHelp.formatSymbolMoneyFen(disAmt));
            payAmtTv.setText(StringHelp.formatSymbolMoneyFen(payAmt));
            deskOrderModel.getCashierDisAmt();
            deskOrderModel.getOrderDisAmt();
            // The order's user memo is shown only when non-empty.
            if (!TextUtils.isEmpty(deskOrderModel.getUserMemo())) {
                orderRemarkTv.setText(deskOrderModel.getUserMemo());
                orderRemarkTv.setVisibility(View.VISIBLE);
            } else {
                orderRemarkTv.setVisibility(View.GONE);
            }
            // One-shot automatic payment requested by the launching intent, done through the pay
            // button so its checks still apply.
            if (isImmediatePayment) {
                isImmediatePayment = false;
                payBtn.callOnClick();
            }
        } else {
            cartProductList = null;
            payAmtTv.setText("-");
            discountAmtTv.setText("-");
            disAmtTv.setText("-");
            totalAmtTv.setText("-");
            countTv.setText("-");
            orderRemarkTv.setText("");
            orderRemarkTv.setVisibility(View.GONE);
        }
        // The adapter gets the new list, or null, on both branches.
        adapter.setDataList(cartProductList);

        showLockState();
    }

    /**
     * Opens the numeric keypad for the guest count, whole numbers up to 999 prefilled with the
     * current value; nothing happens on a wait-clear desk.
     */
    private void modifyGuestsCount() {
        if (isWaitClear())
            return;

        // Created once and reused for later edits.
        if (keyBoardDialog == null)
            keyBoardDialog = new MyNumberDialog(requireActivity());

        keyBoardDialog.changeSceneType(SceneType.DESK_GUEST_INPUT)
                .creat(KeyBoardDialogType.POP)
                .setEtFirstSelected(true)
                .setNoShowPoint(true)
                .setFirstTitleLeftName("请输入用餐人数")
                .setEtSecondTitleLeftResult(String.valueOf(deskInfoModel.getCurSeatNum()))
                .setMaxNumber("999")
                .setIsDecimalInput(false)
                .setConfirmClickListener(new MyNumberDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(MyNumberDialog dialog) {
                        dialog.dismissWithAnimation();
                        // Empty input sends nothing, and neither does a value equal to the current
                        // guest count; for example 4 against 4 makes no request.
                        long count = 0;
                        String temp = dialog.getSecondTitleLeftBottomNum();
                        if (!StringHelp.isEmpty(temp)) {
                            count = Long.valueOf(temp);
                            if (deskInfoModel != null && count != deskInfoModel.getCurSeatNum()) {
                                long finalCount = count;
                                DataManager.getInstance().modifyOrderGuestsCount(deskInfoModel, finalCount, new OnDataListener<OrderModel>() {
                                    @Override
                                    public void callBack(HttpStatus<OrderModel> data) {
                                        if (data.success) {
                                            // deskSelect is re-run on the same desk object to
                                            // refill the params and header, and the guest count
                                            // shown comes from that object.
                                            deskSelect(deskInfoModel);
                                            EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));
                                        } else {
                                            toast(data.msg);
                                        }
                                    }
                                });
                            }
                        }
                    }
                })
                .showWithDialog();
    }

    /**
     * Recomputes action flags when no dish is chosen, as from the title-bar icon: a wait-clear
     * desk allows only clearDeskAction ids; otherwise lockAction ids follow the unlocked state,
     * enabled dish actions are switched off, and the 501112 entry gets the lock or unlock text and
     * icon.
     */
    private void updateLockState() {
        boolean isLock = isLockDesk();

        boolean isUnLock = !isLock;

        if (isWaitClear()) {
            for (CartActionModel model : cartActionList) {
                if (DataConstants.CartAction.clearDeskAction.contains(model.actionId)) {
                    model.enable = true;
                } else {
                    model.enable = false;
                }
            }
            return;
        }

        for (CartActionModel model : cartActionList) {
            if (DataConstants.CartAction.lockAction.contains(model.actionId)) {
                model.enable = isUnLock;
            }

            // Because of the else-if, the 501112 text and icon are updated only when that entry is
            // not an enabled dish action.
            if (model.enable && isProductAction(model.actionId)) {
                model.enable = false;
            } else if (model.actionId == "501112") {
                if (isLock) {
                    model.text = "解锁";
                    model.icon = R.mipmap.action_lock_off;
                } else {
                    model.text = "锁定";
                    model.icon = R.mipmap.action_lock_on;
                }
            }
        }
    }

    /**
     * The fast double-click guard runs before super.onClick, so a repeated tap reaches neither
     * this class nor the base handling.
     */
    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.refreshOrderBtn) {
            refreshOrderProducts(true);
        } else if (id == R.id.orderRemarkTv) {
            if (isLockDesk())
                return;
        } else if (id == R.id.userCountTv) {
            //选择用餐人数
            modifyGuestsCount();
        } else if (id == R.id.addProductBtn) {
            // On a wait-clear desk the add button clears and reopens the desk instead of adding
            // dishes.
            if (isWaitClear()) {
                cleanDeskAndOpen();
                return;
            }
            // Latches add mode, clears the selection and refreshes the header before the product
            // list opens.
            isAddProduct = true;
            setSelectIndex(-1);
            changeDeskInfo();

            showProductList();
        } else if (id == R.id.payBtn) {
            // Pay needs a loaded order with at least one row; verification and the remaining
            // checks follow in payOrder.
            if (deskOrderModel == null || cartProductList.size() < 1) {
                toast("您还没有选择商品");
                return;
            }
            payOrder();
        } else if (id == R.id.ktrLl) {
            //选择开台人
            selectCashier();
        } else if (id == R.id.clearDeskBtn) {
            // Without a desk the button just leaves the screen.
            if (deskInfoModel == null) {
                goHomeFragment();
                return;
            }

            // On success the cashier id stored under this desk's term id is removed before
            // leaving; on failure the server message is shown and the screen stays.
            DataManager.getInstance().saasClearDesk(deskInfoModel, new OnDataListener() {
                @Override
                public void callBack(HttpStatus httpStatus) {
                    if (httpStatus.success) {
                        if (deskInfoModel != null)
                            SharedPreferencesUtil.remove(deskInfoModel.getTermId());
                        toast("清台成功");
                        goHomeFragment();
                    } else
                        toast(httpStatus.msg);
                }
            });
        } else if (id == R.id.backBtn) {
            getActivity().finish();
        } else if (id == R.id.handIv) {
            // Same path as the title-bar icon.
            updateLockState();
            if (deskOrderModel == null)
                return;
            showActionDialog();
        }
    }

    private CartProductModel getSelectCartModel() {
        return selectCartModel;
    }

    /**
     * 选择开台人
     */
    private void selectCashier() {
        // Loads the cashier list and lets the user pick the desk opener; the isAdded guard covers
        // a reply that arrives after the fragment was detached.
        DataManager.getInstance().shopCashierList(true, new OnDataListener<List<CashierInfoModel>>() {
            @Override
            public void callBack(HttpStatus<List<CashierInfoModel>> data) {
                if (!isAdded())
                    return;

                if (data.success) {
                    DialogUtils.selectCashierDialog(getActivity(), data.obj, false, new SelectCashierListDialog.OnSelectCahierListener() {
                        @Override
                        public void onSelectCashier(CashierInfoModel selectModel) {
                            currentCashierInfoModel = selectModel;

                            // Stored in ShopCartManager so onResume here or on a later screen
                            // picks up the same cashier; the action list is rebuilt under the new
                            // cashier's permissions.
                            ShopCartManager.getInstance().selectCashierModel = currentCashierInfoModel;
                            loadCartAction();
                            changeDeskInfo();
                            ktrTv.setText(currentCashierInfoModel != null ? currentCashierInfoModel.getCashierName() : LoginCtrl.getInstance().getUserModel().getCashierId());
                        }
                    });
                } else
                    toast(data.msg);
            }
        });
    }

    /**
     * Cashier chosen as opener, or null to fall back to the logged-in user in getCashierUserModel,
     * getDishCashierId and getGoosCommission.
     */
    private CashierInfoModel currentCashierInfoModel;

    /**
     * 清台并开台
     */
    private void cleanDeskAndOpen() {
        // Asks the server to clear and reopen this desk. On success the local cart is cleared, the
        // desk is flagged and re-broadcast, the product list opens for it and this screen closes;
        // code 600002 only triggers a desk-state request whose reply is ignored, and other
        // failures go to handleHttpError.
        DataManager.getInstance().saasOpenDesk(true, deskInfoModel, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    deskOrderModel = null;
                    ShopCartManager.getInstance().clearProducts();
                    adapter.notifyDataSetChanged();
                    // isClearAndOpen is set on the same desk object that is then broadcast and
                    // passed to ProductListActivity.
                    deskInfoModel.isClearAndOpen = true;
                    // This fragment also receives the UPDATE_DESK_INFO it posts, and the id filter
                    // lets it through because it is the same desk.
                    EventBus.getDefault().post(new ModelMessage<>(MessageType.UPDATE_DESK_INFO, deskInfoModel));
                    startActivity(ProductListActivity.class, deskInfoModel);

                    if (isAdded())
                        getMainActivity().finish();
                }else if("600002".equals(httpStatus.code)){
                    DataManager.getInstance().saasDeskState(deskInfoModel.getTermId(), new OnDataListener() {
                        @Override
                        public void callBack(HttpStatus httpStatus) {

                        }
                    });
                } else
                    ActivityManager.getInstance().handleHttpError(httpStatus);
            }
        });
    }

    /**
     * 催菜
     */
    private void hurryDish() {
        // Finds the order detail matching the chosen row's detailNo; no chosen row, no order or no
        // match means nothing is sent.
        final CartProductModel cartProductModel = getSelectCartModel();
        if (cartProductModel == null)
            return;

        if (deskOrderModel == null)
            return;
        OrderProductModel orderProductModel = null;

        for (OrderProductModel pm : deskOrderModel.getDetailList()) {
            if (pm.getDetailNo() == cartProductModel.getProductModel().getDetailNo()) {
                orderProductModel = pm;
                break;
            }
        }

        if (orderProductModel == null)
            return;

        long detailNo = orderProductModel.getDetailNo();
        // The single detail number, wrapped in a list for printHeavyOrder.
        ArrayList<Long> dishIdList = new ArrayList<Long>();
        dishIdList.add(detailNo);
        OrderModel orderModel = deskOrderModel;

        // Desk builds send print message "06" and call the hurry API 1000 ms after the print
        // reply, whatever its result; other builds print the single detail locally and call the
        // API at once. Success reloads locally and toasts the server message.
        if (LMAppConfig.isDeskProject()) {
            DataManager.getInstance().sendPrintMsg(orderModel, detailNo, "06", new OnDataListener() {
                @Override
                public void callBack(HttpStatus httpStatus) {
                    // Posted on mRootView, so the delayed call runs on the main thread.
                    mRootView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DataManager.getInstance().hurryDish(deskInfoModel, cartProductModel.getProductModel().getDetailNo(), new OnDataListener() {
                                @Override
                                public void callBack(HttpStatus httpStatus) {
                                    if (httpStatus.success) {
                                        refreshLocalOrderProducts(false);
                                        AppInfoUtils.toast(httpStatus.msg);
                                    }
                                }
                            });
                        }
                    }, 1000);
                }
            });
        } else {
            PrintManager.getInstance().printHeavyOrder("ca_1", deskOrderModel, false, dishIdList);

            DataManager.getInstance().hurryDish(deskInfoModel, cartProductModel.getProductModel().getDetailNo(), new OnDataListener() {
                @Override
                public void callBack(HttpStatus httpStatus) {
                    if (httpStatus.success) {
                        refreshLocalOrderProducts(false);
                        AppInfoUtils.toast(httpStatus.msg);
                    }
                }
            });
        }
    }

    /**
     * 上菜
     */
    private void finshDish() {
        // Marks the chosen dish as served after the same detailNo lookup as hurryDish; the local
        // reload runs whatever the result.
        final CartProductModel cartProductModel = getSelectCartModel();
        if (cartProductModel == null)
            return;

        if (deskOrderModel == null)
            return;
        OrderProductModel orderProductModel = null;

        for (OrderProductModel pm : deskOrderModel.getDetailList()) {
            if (pm.getDetailNo() == cartProductModel.getProductModel().getDetailNo()) {
                orderProductModel = pm;
                break;
            }
        }

        if (orderProductModel == null)
            return;

        DataManager.getInstance().updateOneDishFinishState(deskInfoModel, cartProductModel.getProductModel().getDetailNo(), new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                refreshLocalOrderProducts(false);
            }
        });
    }

    /**
     * 结账
     */
    private void payOrder() {
        // Payment runs only after verifyMenuAction approves OrderPayOrder; a refusal does nothing
        // here.
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.OrderPayOrder, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean isAction, String verifyMsg, VerifyMenuModel verifyMenuModel) {
                if (isAction)
                    payOrderNoVerify();
            }
        });
    }

    /**
     * Reloads the order from local storage, stops on a null order, unconfirmed dishes or a missed
     * minimum spend (all through hasNoConfirmDish), then on unweighed items, and only then hands
     * off to rePayOrder.
     */
    private void payOrderNoVerify() {
        if (deskInfoModel == null)
            return;
        // Re-read here so the payment checks see the latest stored order rather than what was
        // drawn earlier.
        deskOrderModel = SqliteProductManager.getInstance().findOrder(deskInfoModel.getOrderNo());

        if (hasNoConfirmDish())
            return;

        // Any count above 0 blocks payment, and the alert states how many items still need
        // weighing.
        if (deskOrderModel.getNoWeightCount() > 0) {
            DialogUtils.showAlert(getActivity(), "桌台中有 " + deskOrderModel.getNoWeightCount() + " 个未称重确认商品，请确认后结账", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            return;
        }

        // This callback acts only on failure.
        ActivityManager.getInstance().rePayOrder(deskOrderModel, getMainActivity(), new Callback<HttpStatus<OrderModel>>() {
            @Override
            public void onCallback(boolean success, String errMsg, HttpStatus<OrderModel> data) {
                // On failure the desk is re-read from local storage; if it is now "00" the screen
                // closes, otherwise the header is refreshed, and the error text is toasted in both
                // cases.
                if (!success) {
                    if (deskInfoModel == null)
                        return;
                    deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(deskInfoModel.getTermId());
                    if (deskInfoModel.getTableState().equals("00")) {
                        goHomeFragment();
                    } else
                        changeDeskInfo();

                    toast(errMsg);
                }
            }
        });
    }

    /**
     * 单菜转台
     */
    private void dishChangeTable() {
        // Moves the chosen dish to another desk. Rows with promotion way "1" are refused with a
        // toast; candidate desks are those findDeskInfoList returns for states "01" and "02".
        final CartProductModel cartProductModel = getSelectCartModel();
        if (cartProductModel == null)
            return;
        if (cartProductModel.getProductModel().getGoodsPromotionWay().equals("1")) {
            toast("该商品有关联打折商品/赠品，不能转桌");
            return;
        }
        List<DeskInfoModel> notUseDesks = new ArrayList<>();
        notUseDesks.addAll(SqliteProductManager.getInstance().findDeskInfoList(true, 0L, deskInfoModel.getTermId(), "0", 0, "01", "02"));

        final InitDiglogParams params = new InitDiglogParams();
        params.deskList = notUseDesks;
        params.deskTypelList = deskTypeList;
        params.dialogType = 3;
        params.count = cartProductModel.getCount();
        params.tagertModel = deskInfoModel;
        // isPartCount is false only for package lines.
        params.isPartCount = !cartProductModel.getProductModel().isPackage();
        params.str = cartProductModel.getProductModel().getProductSpecName();
        params.setDeskStatus("01", "02");
        final OperateTableDialog dialog = new OperateTableDialog(requireContext(), params);
        dialog.setOnConfrimListener(new OperateTableDialog.OnConfrimListener() {
            @Override
            public void onConfirm(DeskInfoModel model, double count, boolean isChecked, boolean lessPrint, boolean type) {
                if (model != null) {
                    // dishCountChanged tells the server whether only part of the line moves: a
                    // line of 3 moved with 2 sends true, moving all 3 sends false.
                    boolean dishCountChanged = cartProductModel.getCount() != count;
                    DataManager.getInstance().dishChangeTable(deskInfoModel, model, cartProductModel.getProductModel(), cartProductModel.getProductModel().getDetailNo(), dishCountChanged, count, new OnDataListener() {
                        @Override
                        public void callBack(HttpStatus httpStatus) {
                            if (httpStatus.success) {
                                EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));
                                refreshLocalOrderProducts(true);
                                toast("转菜成功");
                            } else
                                ActivityManager.getInstance().handleHttpError(httpStatus);
                            // The dialog is closed after the reply, whether it succeeded or
                            // failed.
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
        dialog.show();
    }

    /**
     * 退菜
     */
    private void removeCartModel() {
        // Returns part or all of the chosen dish with a reason; a count of 0 sends nothing. The
        // acting cashier id goes with the request, and on success the local order reloads and
        // UPDATE_DESK is posted.
        final CartProductModel cartProductModel = getSelectCartModel();
        if (cartProductModel == null)
            return;

        DialogUtils.showReturnProductDialog(requireActivity(), cartProductModel, new ReturnProductDialog.ReturnProductListener() {
            @Override
            public void callBack(Double count, String reason, boolean printTicket) {
                if (count == 0)
                    return;
                DataManager.getInstance().orderRemovePartProduct(deskInfoModel, getDishCashierId(), cartProductModel, count, reason, printTicket, new OnDataListener<OrderModel>() {
                    @Override
                    public void callBack(HttpStatus<OrderModel> data) {
                        if (data.success) {
                            refreshLocalOrderProducts(false);
                            EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));
                        }
                        // Runs for success and failure alike.
                        ActivityManager.getInstance().handleHttpError(data);
                    }
                });
            }
        });
    }

    /**
     * 执行打折
     */
    private void customProductDiscount() {
        // Applies a manual discount to the chosen dish. Rows with promotion way "1" are refused,
        // and every cart row is stamped with the acting cashier id and commission before the
        // dialog opens.
        final CartProductModel cartProductModel = getSelectCartModel();
        if (cartProductModel == null) {
            return;
        }
        if (cartProductModel.getProductModel().getGoodsPromotionWay().equals("1")) {

            toast("该商品有关联打折商品/赠品，不能参与手动打折");
            return;
        }
        // Stamping happens before the dialog, so every row, not just the chosen one, carries the
        // acting cashier.
        setProductCashierId();

        DialogUtils.showProductDiscount(getMainActivity(), cartProductModel, new OnProductDiscountListener() {
            @Override
            public void onProductDisCount(ProductModel model, ProductAmtCale amtCale, double notDiscountCount, String reason) {
                // A dialog result equal to the product price sends no request; for example price
                // 3000 with a discount amount of 3000 returns here.
                if (cartProductModel.getProductModel().getProductPrice() == amtCale.getDiscountAmt().longValue()) {
                    return;
                }
                sendProductDiscount(cartProductModel, cartProductModel.getCount(), notDiscountCount, amtCale, reason);
            }
        });
    }

    /**
     * Undoes a dish's discount after a reason is picked, by sending a fresh ProductAmtCale seeded
     * only with the spec price and notDiscountCount 0, so the whole count goes on the line.
     */
    private void revertProductDiscount() {
        final CartProductModel cartProductModel = getSelectCartModel();
        if (cartProductModel == null) {
            return;
        }

        String msg = "是否取消当前菜品【" + cartProductModel.getProductModel().getProductSpecName() + "】折扣？";

        // Cancel reasons come from the product_discount_cancel_ransons resource.
        String[] ransonsArrays = getResources().getStringArray(R.array.product_discount_cancel_ransons);
        DialogUtils.showCancelReasonDialog(getMainActivity(), msg, ransonsArrays, new OnCancelReasonListener() {
            @Override
            public void onDialogClick(final String reason, DialogInterface dialogInterface) {
                try {
                    // Dismiss errors are swallowed so the request still goes out.
                    dialogInterface.dismiss();
                } catch (Exception e) {

                }
                ProductAmtCale amtCale = new ProductAmtCale();
                amtCale.setProductAmt(BigDecimal.valueOf(cartProductModel.getProductModel().getGoodsSpecsPrice()));
                sendProductDiscount(cartProductModel, cartProductModel.getCount(), 0, amtCale, reason);
            }
        });
    }

    /**
     * 拆菜
     */
    private void splitDish() {
        // Splits the chosen line by a count from the dialog; the split result is not checked
        // before the reload.
        final CartProductModel cartProductModel = getSelectCartModel();
        if (cartProductModel == null)
            return;
        DialogUtils.showSplitProductDialog(getMainActivity(), cartProductModel, new SplitProductDialog.SplitProductListener() {
            @Override
            public void callBack(Double splitCount) {
                // A split count equal to the line count sends nothing: a line of 4 with splitCount
                // 4 returns, while 1 sends the request.
                if (splitCount == cartProductModel.getCount())
                    return;
                DataManager.getInstance().splitDish(deskInfoModel, cartProductModel.getProductModel().getDetailNo(), splitCount, new OnDataListener<OrderModel>() {
                    @Override
                    public void callBack(HttpStatus<OrderModel> data) {
                        // The list is reloaded and UPDATE_DESK is posted whatever the split result.
                        EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));
                        refreshLocalOrderProducts(true);
                    }
                });
            }
        });
    }

    /**
     * Builds a one-line discount request. Units kept at full price are split off: with count 5 and
     * notDiscountCount 2, goodsNumber is 3 and notDiscountProductNum is 2. The discounted price
     * and rate come from amtCale when given, else from the row, and the acting cashier id and
     * commission are attached.
     */
    private void sendProductDiscount(CartProductModel cartProductModel, double count, double notDiscountCount, ProductAmtCale amtCale, String reason) {
        if (cartProductModel.getProductModel().getDetailNo() < 1) {
            toast("菜品已刷新，请重试");
            return;
        }

        ProductDiscountParams productDiscountParams = new ProductDiscountParams();
        productDiscountParams.setOrderNo(deskInfoModel.getOrderNo());
        productDiscountParams.setTableTalvatiaId(deskInfoModel.getTermId());
        productDiscountParams.setTableTermName(deskInfoModel.getTableNm());
        productDiscountParams.setNotDiscountProductNum(notDiscountCount);

        OrderParams.ProductParam op = new OrderParams.ProductParam();
        op.goodsId = cartProductModel.getProductModel().getId();
        op.goodsNumber = count - notDiscountCount;

        op.setDishCashierMemo(cartProductModel.getProductModel().getDishCashierMemo());

        op.setGoodsPrice(cartProductModel.getProductModel().getGoodsSpecsPrice());
        op.setDetailNo(cartProductModel.getProductModel().getDetailNo());
        op.setDisDiscountReason(reason);

        if (cartProductModel.getProductModel().isHasSpecRelate()) {
            for (Long key : cartProductModel.getProductModel().getSelectSpecItems().keySet()) {
                List<SpecItemModel> specModels = cartProductModel.getProductModel().getSelectSpecItems().get(key);
                for (SpecItemModel im : specModels) {
                    op.getSpecList().add(new OrderParams.ProductSpecParam(im.getSpecId(), im.getSpecDetailId()));
                }
            }
        }

        if (amtCale != null) {
            op.setCashierDisPrice(amtCale.getDiscountAmt().longValue());
            // getMinDiscount turns the percentage string into the goodsCashierDiscount number that
            // the promotion check below compares with 100.
            op.goodsCashierDiscount = StringHelp.getMinDiscount(amtCale.getDiscountPctStr());
        } else {
            op.setCashierDisPrice(cartProductModel.getProductModel().getCashierDisAmt());
            op.goodsCashierDiscount = cartProductModel.getProductModel().getCashierDiscount();
        }

        // Same promotion rule as in sendProductCount, now driven by the rate from the dialog.
        boolean isHasCashierDis = op.goodsCashierDiscount != 100 || cartProductModel.getProductModel().getGoodsPromotionWay().equals("2");

        if (isHasCashierDis) {
            op.setPromotionId("0");
            op.setGoodsPromotionWay("");
        } else {
            op.setPromotionId(cartProductModel.getProductModel().getPromotionId() + "");
            op.setGoodsPromotionWay(cartProductModel.getProductModel().getGoodsPromotionWay());
        }
        op.setDishCashierId(getDishCashierId());
        op.setGoodsEmployeeCommission(getGoosCommission());

        productDiscountParams.getDetailList().add(op);
        DataManager.getInstance().orderDiscuontProduct(deskInfoModel, productDiscountParams, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> httpStatus) {
                if (httpStatus.success) {
                    EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));
                    refreshLocalOrderProducts(false);
                } else
                    ActivityManager.getInstance().handleHttpError(httpStatus);
            }
        });
    }

    /**
     * 转桌
     */
    private void changeTable() {
        // Moves the whole order to one of the desks findDeskInfoList returns for state "00" in the
        // current scene type. On success the fragment switches to that desk, posts UPDATE_DESK,
        // reloads and then closes the activity.
        final List<DeskInfoModel> notUseDesks = new ArrayList<>();
        notUseDesks.addAll(SqliteProductManager.getInstance().findDeskInfoList(false, 0L, null, null, ShopCartManager.getInstance().getSceneType(), "00"));

        final InitDiglogParams params = new InitDiglogParams();
        params.deskList = notUseDesks;
        params.deskTypelList = deskTypeList;
        params.dialogType = 1;
        params.setDeskStatus("00");
        final OperateTableDialog dialog = new OperateTableDialog(requireContext(), params);
        dialog.setOnConfrimListener(new OperateTableDialog.OnConfrimListener() {
            @Override
            public void onConfirm(final DeskInfoModel model, double count, boolean isChecked, boolean lessPrint, boolean type) {
                if (model != null) {
                    DataManager.getInstance().changeTable(deskInfoModel, model, type, new OnDataListener() {
                        @Override
                        public void callBack(HttpStatus httpStatus) {
                            if (httpStatus.success) {
                                // deskSelect switches this fragment to the target before the
                                // reload, so the local order is looked up under the target desk's
                                // order number.
                                deskSelect(model);
                                EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));
                                refreshLocalOrderProducts(true);
                                toast("换桌成功");
                                // The activity closes right after the switch.
                                getMainActivity().finish();
                            } else
                                ActivityManager.getInstance().handleHttpError(httpStatus);
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
        dialog.show();
    }

    /**
     * 合单并台
     */
    private void mergeOrder() {
        // Merges desks listed for state "02" into this one. The picked model is only checked for
        // non-null; the request sends the dialog's full selection list.
        final List<DeskInfoModel> notUseDesks = new ArrayList<>();
        notUseDesks.addAll(SqliteProductManager.getInstance().findDeskInfoList(true, 0L, deskInfoModel.getTermId(), "0", ShopCartManager.getInstance().getSceneType(), "02"));

        final InitDiglogParams params = new InitDiglogParams();
        params.deskList = notUseDesks;
        params.deskTypelList = deskTypeList;
        params.dialogType = 2;
        params.tagertModel = deskInfoModel;
        params.setDeskStatus("02");
        final OperateTableDialog dialog = new OperateTableDialog(requireContext(), params);
        dialog.setOnConfrimListener(new OperateTableDialog.OnConfrimListener() {
            @Override
            public void onConfirm(final DeskInfoModel model, double count, boolean isChecked, boolean lessPrint, boolean type) {
                if (model != null) {
                    DataManager.getInstance().mergeOrder(deskInfoModel, dialog.getSelectList(), new OnDataListener() {
                        @Override
                        public void callBack(HttpStatus httpStatus) {
                            if (httpStatus.success) {
                                // deskSelect re-applies the same desk to refill its params and
                                // header after the merge.
                                deskSelect(deskInfoModel);
                                EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));
                                refreshLocalOrderProducts(true);
                                toast("合单成功");
                            } else
                                ActivityManager.getInstance().handleHttpError(httpStatus);
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
        dialog.show();
    }

    /**
     * Cancels the desk after a reason is picked. A null msg builds a default question from whether
     * the state is "01"; deskSelect passes its own recovery text instead.
     */
    private void orderCancel(String msg) {
        if (deskInfoModel == null) {
            AppInfoUtils.toast("数据有误，请刷新桌台数据！");
            return;
        }
        if (msg == null) {
            if (deskInfoModel.getTableState().equals("01")) {
                msg = "【" + deskInfoModel.getTableNm() + "】桌台已开台，您确定撤销开台吗？";
            } else {
                msg = "【" + deskInfoModel.getTableNm() + "】桌台已经在就餐中，您确定撤销当前桌台吗？";
            }
        }
        // Every cancel attempt is logged with the term id and the question shown.
        XLog.e("【撤单操作】" + deskInfoModel.getTermId() + " " + msg);
        final String finalMsg = msg;
        // Reasons come from remark list type "08"; a non-empty server list gets "其他原因" appended if
        // missing, while an empty list or failed call falls back to the desk_cancel_ransons
        // resource.
        DataManager.getInstance().getCommonRemarkList("08", new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                List<String> mList = new ArrayList<>();
                if (httpStatus.success) {
                    mList.addAll(((ArrayList<String>) httpStatus.obj));
                }
                String[] ransonsArrays = null;
                if (!mList.isEmpty()) {
                    if (!mList.contains("其他原因"))
                        mList.add("其他原因");

                    ransonsArrays = new String[mList.size()];
                    for (int i = 0; i < mList.size(); i++) {
                        ransonsArrays[i] = mList.get(i);
                    }
                } else
                    ransonsArrays = getResources().getStringArray(R.array.desk_cancel_ransons);

                DialogUtils.showCancelReasonDialog(getMainActivity(), finalMsg, ransonsArrays, new OnCancelReasonListener() {
                    @Override
                    public void onDialogClick(final String reason, DialogInterface dialogInterface) {
                        // The desk is checked again when the reason is chosen, since it may have
                        // changed while the dialog was open: null, "00" or "04" leaves the screen
                        // without cancelling.
                        if (deskInfoModel == null || deskInfoModel.getTableState().equals("00") || deskInfoModel.getTableState().equals("04")) {
                            AppInfoUtils.toast("桌台状态已改变");
                            goHomeFragment();
                            return;
                        }
                        DataManager.getInstance().deskCancel(deskInfoModel, reason, new OnDataListener() {
                            @Override
                            public void callBack(HttpStatus httpStatus) {
                                try {
                                    dialogInterface.dismiss();
                                } catch (Exception e) {

                                }
                                // The screen closes after the cancel reply whether it succeeded or
                                // not.
                                goHomeFragment();
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Resets the desk after a warning: deskCancel is sent with a null reason, and only success
     * leaves the screen.
     */
    private void deskErrorUpdate() {
        String msg = "确认还原【" + deskInfoModel.getTableNm() + "】桌台到【空闲】状态？（菜品数据将被抹掉）";

        getResources().getStringArray(R.array.desk_cancel_ransons);
        DialogUtils.showWarnDialog(getMainActivity(), msg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialogInterface, int i) {
                try {
                    dialogInterface.dismiss();
                } catch (Exception e) {

                }
                DataManager.getInstance().deskCancel(deskInfoModel, null, new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus httpStatus) {
                        if (httpStatus.success) {
                            goHomeFragment();
                        } else
                            ActivityManager.getInstance().handleHttpError(httpStatus);
                    }
                });
            }
        });
    }

    /**
     * Leaves the desk: clears deskInfoModel and the DeskStateManager target, posts UPDATE_DESK,
     * and finishes the activity.
     */
    private void goHomeFragment() {
        Log.d(TAG, "重餐回到主界面");
        deskInfoModel = null;
        DeskStateManager.getInstance().setListenerDeskInfo(null);
        EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));

        // finish is skipped once the fragment is no longer alive.
        if (isAlive())
            getMainActivity().finish();
    }

    @Override
    public boolean onBackAction() {
        return super.onBackAction();
    }

    /**
     * Syncs product counts first, then opens ProductListActivity for this desk with an empty cart.
     * This screen stays open beneath only when the order already has rows; otherwise it closes.
     */
    private void showProductList() {
        ActivityManager.getInstance().showDialog();
        ProductSyncManager.getInstance().asyncUpdateCount(new OnProductCountListener() {
            @Override
            public void onProductCountChange(boolean isSuccess, String msg) {
                ActivityManager.getInstance().dismissDialog();
                if (!isAdded())
                    return;

                // The cart is cleared only after the sync reply, right before ProductListActivity
                // starts.
                ShopCartManager.getInstance().clearProducts();
                startActivity(ProductListActivity.class, deskInfoModel);
                if (cartProductList == null || cartProductList.size() <= 0)
                    getMainActivity().finish();
            }
        });
    }

    /**
     * Sends the order with isOrderLocked and isPrintSettleList set to "1". printorder prints the
     * returned order, locally on phone POS or through print message "07" elsewhere; aferPayOrder
     * chains into payOrder; each success reloads locally and posts UPDATE_DESK.
     */
    private void createPayOrder(boolean printorder, boolean aferPayOrder) {
        // Needs a loaded order with orderNo of 1 or more and no blocking result from
        // hasNoConfirmDish.
        if (deskOrderModel == null || deskOrderModel.getOrderNo() < 1) {
            return;
        }

        if (hasNoConfirmDish())
            return;

        // A local OrderParams, separate from the field of the same name.
        OrderParams orderParams = new OrderParams();
        orderParams.setIsOrderLocked("1");
        orderParams.setIsPrintSettleList("1");
        orderParams.setMealOrder(true);
        orderParams.setTableTermName(deskOrderModel.getDeskName());
        orderParams.setTableTalvatiaId(deskOrderModel.getTableTalvatiaId());
        orderParams.setPreOrder(false);

        orderParams.setOrderNo(deskInfoModel.getOrderNo());

        orderParams.setGuestsCount(deskOrderModel.getGuestsCount());

        // No detail lines or cashier discount entries are sent, only the order-level amount and
        // discount.
        orderParams.detailList.clear();

        orderParams.setNotInDiscountAmt(0L);
        orderParams.setUserMemo("");

        orderParams.setCashierDisAmt(deskOrderModel.getCashierDisAmt());
        orderParams.setCashierDiscount(deskOrderModel.getCashierDiscount());
        orderParams.getCashierDisList().clear();

        // Cash received is set to the full amount due, with no extra pay type or amount.
        orderParams.setCashReceivedAmt(deskOrderModel.getCashierDisAmt());
        orderParams.setPayTypeExtra("");

        orderParams.setPayAmtExtra(0L);

        // Only desk-business users send an order cashier id, taken from the loaded order.
        if (LoginCtrl.getInstance().getUserModel().isDeskBusi())
            orderParams.setOrderCashierId(deskOrderModel != null ? deskOrderModel.getCashierId() : LoginCtrl.getInstance().getUserModel().getCashierId());

        DataManager.getInstance().saasCreateOrder(orderParams, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> httpStatus) {
                if (httpStatus.success) {
                    if (printorder) {
                        OrderModel orderModel = httpStatus.obj;
                        // On phone POS the order is flagged needPrint, printed by PrintManager and
                        // then passed to advanceOrderCouldPrint with a null listener.
                        if (LMAppConfig.isPhonePosProject()) {
                            orderModel.needPrint = true;
                            PrintManager.getInstance().printOrder(orderModel, false);
                            DataManager.getInstance().advanceOrderCouldPrint(orderModel, null);
                        } else
                            DataManager.getInstance().sendPrintMsg(orderModel, "07", new OnDataListener() {
                                @Override
                                public void callBack(HttpStatus httpStatus) {
                                    toast(httpStatus.msg);
                                }
                            });
                    }
                    if (aferPayOrder) {
                        // payOrder runs after printing starts and before the local reload.
                        payOrder();
                    }
                    refreshLocalOrderProducts(true);
                    EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));
                } else {
                    ActivityManager.getInstance().handleHttpError(httpStatus);
                }
            }
        });
    }

    /**
     * Returns true when payment must stop: no order, unconfirmed dishes or a missed minimum spend;
     * false lets the caller continue.
     */
    private boolean hasNoConfirmDish() {
        if (deskOrderModel == null) {
            XLog.i(" hasNoConfirmDish  deskOrderModel null  ");
            return true;
        }

        // The warning offers to open the dish-confirm dialog; either way this returns true so the
        // caller stops.
        if (deskOrderModel.hasNotConfirmDish()) {
            DialogUtils.showWarnDialog(getActivity(), "当前订单有" + deskOrderModel.getNotConfirmDishCount() + "菜品未被确认，是否去确认？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    DialogUtils.showConfirmDishDialog(getActivity());
                }
            });

            return true;
        }

        if (!isDeskMinPayAmt(deskOrderModel, deskInfoModel))
            return true;

        return false;
    }

    /**
     * 桌台最低消费判断
     *
     * @param orderModel
     * @param tableInfoModel
     * @return 满足最低消费返回true
     */
    public boolean isDeskMinPayAmt(OrderModel orderModel, DeskInfoModel tableInfoModel) {
        // Passes when either the amount due or the order amount reaches the area's minimum: with a
        // minimum of 10000, amounts 9000 and 10500 pass; a missing desk, order or area also
        // passes.
        boolean isHasCost = true;
        if (tableInfoModel == null || orderModel == null)
            return true;

        DeskAreaModel areaModel = SqliteProductManager.getInstance().findDeskArea(tableInfoModel.getAreaId());

        if (areaModel == null)
            return true;

        isHasCost = orderModel.getCashierDisAmt() >= areaModel.getMinCostAmt()
                || orderModel.getOrderDisAmt() >= areaModel.getMinCostAmt();
        XLog.i("  orderModel.getCashierDisAmt() :  " + orderModel.getCashierDisAmt() + "  orderModel.getOrderDisAmt() : " + orderModel.getOrderDisAmt());
        if (!isHasCost) {
            DialogUtils.showAlert(getMainActivity(), "当前桌台不满足最低消费金额（最低消费为：" + StringHelp.formatSymbolMoneyFen(areaModel.getMinCostAmt()) + "）", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            return false;
        }

        return isHasCost;
    }

    /**
     * Permission subject for addCartAction: the chosen cashier's user model when both exist, else
     * the logged-in user.
     */
    public UserModel getCashierUserModel() {
        UserModel userModel = LoginCtrl.getInstance().getUserModel();

        if (currentCashierInfoModel != null && currentCashierInfoModel.getUserModel() != null)
            userModel = currentCashierInfoModel.getUserModel();

        return userModel;
    }

    /**
     * Cashier id attached to dish returns and discounts, from the chosen cashier or else the
     * logged-in user.
     */
    public String getDishCashierId() {

        if (currentCashierInfoModel != null)
            return currentCashierInfoModel.getCashierId();

        return LoginCtrl.getInstance().getUserModel().getCashierId();
    }

    /**
     * Stamps every cart row with the acting cashier id and commission; it iterates
     * cartProductList, so it needs an order already drawn.
     */
    private void setProductCashierId() {
        String cashierId = getDishCashierId();
        String commission = getGoosCommission();
        for (CartProductModel carpm : cartProductList) {
            carpm.setDishCashierId(cashierId);
            carpm.setGoodsEmployeeCommission(commission);
        }
    }

    /**
     * Commission of the chosen cashier, else of the logged-in user.
     */
    public String getGoosCommission() {

        if (currentCashierInfoModel != null)
            return currentCashierInfoModel.getEmployeeCommission();

        return LoginCtrl.getInstance().getUserModel().getEmployeeCommission();
    }

    /**
     * Unregisters before the base teardown, matching the registration in initView.
     */
    @Override
    public void onDestroyView() {
        EventBusHelp.unregister(this);
        super.onDestroyView();
    }
}
