/*
 * Renders a list of OrderModel objects as rows, each filled by a HolderView. The holder shows
 * order details and picks which action buttons to show from the order's channel code, its order
 * state and the logged-in user. It also wires those buttons to DataManager requests. getView
 * stores the row position in the holder and calls update, which reads the order from mList at that
 * position, so every click handler acts on whatever order the holder last bound.
 * notifyDataSetChanged recomputes the shared printBack flag before rows rebind, and server
 * callbacks refresh either through notifyDataSetChanged or through the OnRefreshDataListener.
 * Requests that fail with certain codes go through handleError and checkTermBinding, which obtain
 * a key or terminal binding and then call back so the caller can retry its action.
 */
package com.talvatia.pay.saas.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.collection.ArraySet;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.dialog.R;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.activity.DeskListActivity;
import com.talvatia.pay.saas.activity.OrderDetailActivity;
import com.talvatia.pay.saas.config.utils.ConfigResHelper;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.constants.DataConstants.CancelType;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.databinding.OdItemOrderLayoutNewUiBinding;
import com.talvatia.pay.saas.dialog.BaseDialog;
import com.talvatia.pay.saas.dialog.BindTermHitDialog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.MorePrintDialog;
import com.talvatia.pay.saas.dialog.MorePrintDialog.ORDER_PRINT_ACTION;
import com.talvatia.pay.saas.dialog.OnCancelReasonListener;
import com.talvatia.pay.saas.dialog.OrderRefundDialog;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.manager.UserLoginManager;
import com.talvatia.pay.saas.model.BindTermIndoModel;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.params.RufendOrderParams;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.AppUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.voice.VoiceSpeaker;

import java.util.List;
import java.util.Set;

/**
 * 订单列表
 */
public class OrderListAdapter extends BaseAdapter {
    /**
     * Set through setSearchTxt and read only by searchHigh, which returns at once while it is
     * empty.
     */
    private String searchTxt = "";//搜索的关键字
    /**
     * Stays null until setList is called. getCount treats null as an empty list, but getItem and
     * HolderView.update read it directly, so rows must not bind before a list is set.
     */
    private List<OrderModel> mList;
    private LayoutInflater inflater;
    /**
     * Used as the Context for every dialog and activity launch, and finished by the repeat-order
     * button after it fills the cart.
     */
    private BaseActivity mContext;
    /**
     * Replaced by a new dialog on every tap of a row's more-print button, so only the most
     * recently opened dialog is held here.
     */
    private MorePrintDialog morePrintPopView;
    /**
     * Recomputed in notifyDataSetChanged before rows rebind; HolderView.update reads it to decide
     * whether PRINT_BACK is offered.
     */
    private boolean printBack = true;//是否有后厨打印机
    private DataConstants.OrderReceiveType orderType = null;
    /**
     * May be null; every caller checks for null before calling updateData.
     */
    private OnRefreshDataListener refreshDataListener;

    /**
     * mList starts null, so the adapter reports zero rows until setList supplies data.
     */
    public OrderListAdapter(BaseActivity context) {
        this.mContext = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Has no bounds or null check; it relies on the AdapterView only asking for positions
        // below getCount.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow row order and change when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holder;
        // A recycled view without a HolderView tag gets a fresh binding and holder instead of a
        // failing cast.
        if (convertView == null || !(convertView.getTag() instanceof HolderView)) {
            OdItemOrderLayoutNewUiBinding binding = OdItemOrderLayoutNewUiBinding.inflate(inflater);
            convertView = binding.getRoot();
            holder = new HolderView(convertView, binding);
            convertView.setTag(holder);
        } else {
            holder = (HolderView) convertView.getTag();
        }
        // sortIndex must be set before update, because update loads the order with
        // mList.get(sortIndex).
        holder.sortIndex = position;
        holder.update();
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        // True when DataManager holds at least one back-kitchen printer entry. For example, a hash
        // of size 2 gives true and size 0 gives false.
        printBack = DataManager.getInstance().getPrintBackDeviceHash().size() > 0;
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        // Retail-business users never get the back-kitchen print option, whatever printers are
        // registered.
        if (userModel != null && userModel.isRetailBusi()) {
            printBack = false;
        }
        // The superclass call comes after the flag is set so that rows rebinding from this
        // notification see the new value.
        super.notifyDataSetChanged();
    }

    public void setList(List<OrderModel> mList) {
        // Stores the caller's list reference, so later changes the caller makes to that list
        // appear on the next notify.
        this.mList = mList;
        notifyDataSetChanged();
    }

    public void setOrderType(DataConstants.OrderReceiveType orderType) {
        // Only stores the value.
        this.orderType = orderType;
    }

    public void setRefreshDataListener(OnRefreshDataListener refreshDataListener) {
        this.refreshDataListener = refreshDataListener;
    }

    public void setSearchTxt(String searchTxt) {
        this.searchTxt = searchTxt;
    }

    /**
     * Holds one row's binding, the order currently bound and a product adapter that is reused
     * across rebinds. Subclasses must assign model before calling update.
     */
    private abstract class BaseHolder extends RecyclerView.ViewHolder {
        protected OdItemOrderLayoutNewUiBinding binding;
        protected OrderModel model;
        public int sortIndex;
        /**
         * Created once per holder; HolderView.update gives it the current order's products and
         * sets it on productListView on every bind.
         */
        OrderProductAdapter productListAdapter;

        public BaseHolder(OdItemOrderLayoutNewUiBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            productListAdapter = new OrderProductAdapter(mContext);
            // Turns off press, enabled, click and focus on the nested product list.
            binding.productListView.setPressed(false);
            binding.productListView.setEnabled(false);
            binding.productListView.setClickable(false);
            binding.productListView.setFocusable(false);
        }

        protected void changeProducts() {
            // Passes the currently bound order with false to the product adapter;
            // HolderView.update calls this after giving the adapter a new product list.
            productListAdapter.setShowAll(model, false);
        }

        protected void update() {
            binding.userMemoTv.setText(model.showUserMemo());
            // The product count label appears only above three items. For example, a count of 5
            // shows "共5件，查看更多"; a count of 3 or fewer hides the label.
            if (model.getProductCount() > 3) {
                binding.countProductTv.setVisibility(View.VISIBLE);
                String count = StringHelp.formatDoubleCount(model.getProductCount());
                binding.countProductTv.setText("共" + count + "件，查看更多");
            } else {
                binding.countProductTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Adds the per-row print option set and all click wiring. The listeners are attached once in
     * the constructor and read the model field when clicked, so they act on the order bound at
     * that moment.
     */
    class HolderView extends BaseHolder {
        /**
         * Kept for the holder's lifetime across rebinds. update and saasBtn add or remove each
         * option on every bind so options left from a previous order are cleared; ArraySet ignores
         * duplicate adds.
         */
        Set<MorePrintDialog.ORDER_PRINT_ACTION> printList = new ArraySet<>();

        public HolderView(View retView, OdItemOrderLayoutNewUiBinding binding) {
            super(binding);
            // Listeners are registered once per holder, not on every bind.
            initEvent();
        }

        /**
         * Only the invoice branch uses the orderModel argument; the other branches print the
         * holder's current model field.
         */
        final void doPrint(OrderModel orderModel, ORDER_PRINT_ACTION type) {
            switch (type) {
                case PRINT_ORDER:
                    // A refund order prints the refund ticket (type 3 in doOrderModel) instead of
                    // the ordinary ticket (type 0).
                    if (model.isRefundOrder()) {
                        printOrderModel(3);  //打印退货票
                    } else {
                        printOrderModel(0);
                    }
                    // After printing, this reports the print to DataManager with false for a
                    // ticket; the back-kitchen branch passes true.
                    DataManager.getInstance().orderCouldPrint(model, false);
                    break;
                case PRINT_BACK:
                    printOrderModel(1);
                    DataManager.getInstance().orderCouldPrint(model, true);
                    break;
                case PRINT_LABEL:
                    printOrderModel(2);
                    break;
                case PRINT_VIP_POINT:
                    //打印会员积分
                    PrintManager.getInstance().printMemberPoint(model);
                    break;
                case PRINT_DRAW_INVOICE:
                    // The list is redrawn on every result, whether the invoice request succeeded
                    // or not.
                    DataManager.getInstance().queryDrawInvoinceAndDraw(orderModel, new OnDataListener() {
                        @Override
                        public void callBack(HttpStatus retData) {
                            notifyDataSetChanged();
                            // Code "400001" goes through handleError, and afterwards only a toast
                            // asks the user to repeat the invoice action; unlike cancel, nothing
                            // is retried automatically. Every other result, success included, goes
                            // to handleHttpError.
                            if ("400001".equals(retData.code)) {
                                handleError(new OnDataListener() {
                                    @Override
                                    public void callBack(HttpStatus retData) {
                                        AppInfoUtils.toast("请重新操作 开发票");
                                    }
                                });
                            } else {
                                ActivityManager.getInstance().handleHttpError(retData);
                            }
                        }
                    });
                    break;
            }
        }

        /**
         * Sends a cancel of the given type. On success it opens the cash box for cash orders and
         * asks the host to reload; on certain failures it recovers the login binding and then
         * repeats itself.
         */
        private void orderCancel(CancelType cancelType, final OrderModel orderModel, String cancelReason) {
            DataManager.getInstance().orderCancel(cancelType, orderModel, cancelReason, new OnDataListener() {
                @Override
                public void callBack(HttpStatus retData) {
                    // The cash box opens when either the pay type or the extra pay type equals
                    // CASH, ignoring case, so "cash" also matches.
                    if (retData.success) {
                        //现金支付需要打开钱箱
                        if ("CASH".equalsIgnoreCase(orderModel.getPayType())
                                || "CASH".equalsIgnoreCase(orderModel.getPayTypeExtra())) {
                            ActivityManager.getInstance().openBox();
                        }
                        if (refreshDataListener != null) {
                            refreshDataListener.updateData();
                        }
                    } else {
                        // For "400001" or "100001", handleError runs and then orderCancel is
                        // called again with the same arguments. A retry that fails the same way
                        // passes through handleError again.
                        if ("400001".equals(retData.code) ||
                                "100001".equals(retData.code)) {
                            handleError(new OnDataListener() {
                                @Override
                                public void callBack(HttpStatus retData) {
                                    //需要登录
                                    orderCancel(cancelType, orderModel, cancelReason);
                                }
                            });
                        } else {
                            ActivityManager.getInstance().handleHttpError(retData);
                        }
                    }
                }
            });
        }

        /**
         * Sets buttons for channel "02". It resets every button to a default, then adjusts by
         * order state, user role, customer cancel request and ticket, in that order, so each later
         * step overrides the earlier ones.
         */
        private void eleBtn() {
            binding.antiCheckoutTv.setVisibility(View.GONE);
            binding.actionBuyTv.setVisibility(View.GONE);
            binding.actionPayTv.setVisibility(View.GONE);
            binding.finishOrderTv.setVisibility(View.GONE);
            binding.finishOrderTv.setText("确认送达");
            binding.cancelOrderTv.setVisibility(View.VISIBLE);
            binding.cancelOrderTv.setText("取消订单");
            binding.cancelExpressTv.setVisibility(View.GONE);
            binding.cancelAgreeTv.setVisibility(View.GONE);
            binding.cancelRejectTv.setVisibility(View.GONE);
            binding.confirmOrderTv.setVisibility(View.GONE);
            // State "01" keeps the reset defaults and hides action. Unknown states also hide cancel and action.
            switch (model.getOrderState()) {
                case "01":
                    binding.actionOrderTv.setVisibility(View.GONE);
                    break;
                // In state "02" the accept button and the confirm-meal button both show.
                case "02":
                    binding.actionOrderTv.setVisibility(View.VISIBLE);
                    binding.confirmOrderTv.setVisibility(View.VISIBLE);
                    binding.actionOrderTv.setText("立即接单");
                    break;
                // In state "03" the action button turns into the delivery call and confirm stays
                // available.
                case "03":
                    binding.actionOrderTv.setText("呼叫配送");
                    binding.confirmOrderTv.setVisibility(View.VISIBLE);
                    binding.actionOrderTv.setVisibility(View.VISIBLE);
                    break;
                // In state "04" the finish button shows with the 确认送达 label set during the reset.
                case "04":
                    binding.actionOrderTv.setVisibility(View.GONE);
                    binding.confirmOrderTv.setVisibility(View.VISIBLE);
                    binding.finishOrderTv.setVisibility(View.VISIBLE);
                    break;
                default:
                    binding.cancelOrderTv.setVisibility(View.GONE);
                    binding.actionOrderTv.setVisibility(View.GONE);
                    break;
            }
            //隐藏订单处理相关按钮
            UserModel userModel = LoginCtrl.getInstance().getUserModel();
            // With no user, or on the mobile POS build when the user can select a merchant-level
            // role, the processing buttons are hidden, but cancel is left as the state switch set
            // it.
            if (userModel == null || (LMAppConfig.isPosProjectForMoblie() && userModel.canSelectMchntLevelRole())) {
                binding.actionOrderTv.setVisibility(View.GONE);
                binding.cancelExpressTv.setVisibility(View.GONE);
                binding.finishOrderTv.setVisibility(View.GONE);
                binding.actionPayTv.setVisibility(View.GONE);
                //再来一单按钮
                binding.actionBuyTv.setVisibility(View.GONE);
                binding.confirmOrderTv.setVisibility(View.GONE);
            }

            //退订处理
            if (model.isCustomerCancel()) {
                // A customer cancel request shows agree and reject. This step is not gated by the
                // role check above, so only the ticket check below can hide these buttons again.
                binding.cancelAgreeTv.setVisibility(View.VISIBLE);
                binding.cancelRejectTv.setVisibility(View.VISIBLE);
                binding.finishOrderTv.setVisibility(View.GONE);
                binding.actionOrderTv.setVisibility(View.GONE);
            }

            // Runs last, so a missing or empty ticket hides every action button regardless of
            // state, role or cancel request.
            if (userModel == null || TextUtils.isEmpty(userModel.getTicket())) {
                binding.finishOrderTv.setVisibility(View.GONE);
                binding.actionPayTv.setVisibility(View.GONE);
                binding.actionBuyTv.setVisibility(View.GONE);
                binding.cancelAgreeTv.setVisibility(View.GONE);
                binding.cancelExpressTv.setVisibility(View.GONE);
                binding.cancelRejectTv.setVisibility(View.GONE);
                binding.confirmOrderTv.setVisibility(View.GONE);
                binding.cancelOrderTv.setVisibility(View.GONE);
                binding.actionOrderTv.setVisibility(View.GONE);
            }
        }

        /**
         * Sets buttons for channels "03" and "04" with the same reset, state and role steps as
         * eleBtn. It has no customer-cancel step, so agree and reject always stay hidden.
         */
        private void meituanBtn() {
            binding.antiCheckoutTv.setVisibility(View.GONE);
            binding.actionBuyTv.setVisibility(View.GONE);
            binding.actionPayTv.setVisibility(View.GONE);
            binding.finishOrderTv.setVisibility(View.GONE);
            binding.finishOrderTv.setText("确认送达");
            binding.cancelOrderTv.setVisibility(View.VISIBLE);
            binding.cancelOrderTv.setText("取消订单");
            binding.cancelExpressTv.setVisibility(View.GONE);
            binding.cancelAgreeTv.setVisibility(View.GONE);
            binding.cancelRejectTv.setVisibility(View.GONE);
            binding.confirmOrderTv.setVisibility(View.GONE);
            switch (model.getOrderState()) {
                case "01":
                    binding.actionOrderTv.setVisibility(View.GONE);
                    break;
                case "02":
                    binding.actionOrderTv.setVisibility(View.VISIBLE);
                    binding.confirmOrderTv.setVisibility(View.VISIBLE);
                    binding.actionOrderTv.setText("立即接单");
                    break;
                case "03":
                    binding.actionOrderTv.setText("呼叫配送");
                    binding.actionOrderTv.setVisibility(View.VISIBLE);
                    binding.confirmOrderTv.setVisibility(View.VISIBLE);
                    break;
                case "04":
                    binding.actionOrderTv.setVisibility(View.GONE);
                    binding.finishOrderTv.setVisibility(View.VISIBLE);
                    binding.confirmOrderTv.setVisibility(View.VISIBLE);
                    break;
                default:
                    binding.cancelOrderTv.setVisibility(View.GONE);
                    binding.actionOrderTv.setVisibility(View.GONE);
                    break;
            }
            //隐藏订单处理相关按钮
            UserModel userModel = LoginCtrl.getInstance().getUserModel();
            if (userModel == null || (LMAppConfig.isPosProjectForMoblie() && userModel.canSelectMchntLevelRole())) {
                binding.actionOrderTv.setVisibility(View.GONE);
                binding.cancelExpressTv.setVisibility(View.GONE);
                binding.finishOrderTv.setVisibility(View.GONE);
                binding.actionPayTv.setVisibility(View.GONE);
                //再来一单按钮
                binding.actionBuyTv.setVisibility(View.GONE);
                binding.confirmOrderTv.setVisibility(View.GONE);
            }

            if (userModel == null || TextUtils.isEmpty(userModel.getTicket())) {
                binding.finishOrderTv.setVisibility(View.GONE);
                binding.actionPayTv.setVisibility(View.GONE);
                binding.actionBuyTv.setVisibility(View.GONE);
                binding.cancelAgreeTv.setVisibility(View.GONE);
                binding.cancelExpressTv.setVisibility(View.GONE);
                binding.cancelRejectTv.setVisibility(View.GONE);
                binding.confirmOrderTv.setVisibility(View.GONE);
                binding.cancelOrderTv.setVisibility(View.GONE);
                binding.actionOrderTv.setVisibility(View.GONE);
            }
        }

        private void fmBtn() {
            // The logging sits in a try block so that an exception from any getter is printed and
            // the button setup below still runs.
            try {
                XLog.i("fmBtn()****************************************************");
                XLog.i("fmBtn()-orderNo: " + model.getOrderNo());
                XLog.i("fmBtn()-thirdOrderNo: " + model.getThirdOrderNo());
                XLog.i("fmBtn()-mealCode: " + model.getMealCode());
                XLog.i("fmBtn()-isCellOrder: " + model.isCellOrder());
                XLog.i("fmBtn()-isCustomerCancel: " + model.isCustomerCancel());
                XLog.i("fmBtn()-orderState: " + model.getOrderState());
                XLog.i("fmBtn()-expressState: " + model.getExpressState());
            } catch (Exception e) {
                e.printStackTrace();
            }

            binding.antiCheckoutTv.setVisibility(View.GONE);
            binding.actionBuyTv.setVisibility(View.GONE);
            binding.actionPayTv.setVisibility(View.GONE);
            binding.finishOrderTv.setVisibility(View.GONE);
            // The finish button's text depends on isCellOrder, and its resource strings come from
            // ConfigResHelper.
            if (model.isCellOrder()) {
                binding.finishOrderTv.setText(ConfigResHelper.getString(com.talvatia.pay.saas.R.string.day_order_confirm_receive));
            } else {
                binding.finishOrderTv.setText(ConfigResHelper.getString(com.talvatia.pay.saas.R.string.day_order_finish_order));
            }
            // Refund orders never show the cancel button.
            binding.cancelOrderTv.setVisibility(model.isRefundOrder() ? View.GONE : View.VISIBLE);
            binding.cancelOrderTv.setText(ConfigResHelper.getString(com.talvatia.pay.saas.R.string.day_order_cancel_order));
            binding.cancelExpressTv.setVisibility(View.GONE);
            binding.cancelAgreeTv.setVisibility(View.GONE);
            binding.cancelRejectTv.setVisibility(View.GONE);
            binding.confirmOrderTv.setVisibility(View.GONE);
            binding.actionOrderTv.setVisibility(View.GONE);
            // Only states "02", "03" and "04" change anything. Any other state keeps the action
            // and finish buttons hidden from the reset above, and keeps cancel as the refund check
            // set it.
            switch (model.getOrderState()) {
                case "02":
                    binding.actionOrderTv.setVisibility(View.VISIBLE);
                    binding.actionOrderTv.setText(ConfigResHelper.getString(com.talvatia.pay.saas.R.string.day_order_action_order));
                    break;
                case "03":
                    // State "03" always shows the action button; isCellOrder only chooses between
                    // the delivery text and the make-finish text.
                    if (model.isCellOrder()) {
                        binding.actionOrderTv.setText(ConfigResHelper.getString(com.talvatia.pay.saas.R.string.day_order_call_delivery));
                        binding.actionOrderTv.setVisibility(View.VISIBLE);
                    } else {
                        binding.actionOrderTv.setText(ConfigResHelper.getString(com.talvatia.pay.saas.R.string.day_order_make_finish));
                        binding.actionOrderTv.setVisibility(View.VISIBLE);
                    }
                    break;
                case "04":
                    binding.finishOrderTv.setVisibility(View.VISIBLE);
                    break;
            }

            //隐藏订单处理相关按钮
            UserModel userModel = LoginCtrl.getInstance().getUserModel();
            // Unlike eleBtn, the role check here applies only while a ticket is present; the
            // empty-ticket case is left to the last block.
            if (userModel == null || (!TextUtils.isEmpty(userModel.getTicket()) && LMAppConfig.isPosProjectForMoblie() &&
                    userModel.canSelectMchntLevelRole())) {
                binding.actionOrderTv.setVisibility(View.GONE);
                binding.cancelExpressTv.setVisibility(View.GONE);
                binding.finishOrderTv.setVisibility(View.GONE);
                binding.actionPayTv.setVisibility(View.GONE);
                //再来一单按钮
                binding.actionBuyTv.setVisibility(View.GONE);
                binding.confirmOrderTv.setVisibility(View.GONE);
            }

            //退订处理
            if (model.isCustomerCancel()) {
                // Here a customer cancel request also hides confirm and cancel, leaving only agree
                // and reject.
                binding.cancelAgreeTv.setVisibility(View.VISIBLE);
                binding.cancelRejectTv.setVisibility(View.VISIBLE);
                binding.confirmOrderTv.setVisibility(View.GONE);
                binding.cancelOrderTv.setVisibility(View.GONE);
                binding.actionOrderTv.setVisibility(View.GONE);
                binding.finishOrderTv.setVisibility(View.GONE);
            }

            // Runs last and hides every action button when there is no user or no ticket.
            if (userModel == null || TextUtils.isEmpty(userModel.getTicket())) {
                binding.finishOrderTv.setVisibility(View.GONE);
                binding.actionPayTv.setVisibility(View.GONE);
                binding.actionBuyTv.setVisibility(View.GONE);
                binding.cancelAgreeTv.setVisibility(View.GONE);
                binding.cancelRejectTv.setVisibility(View.GONE);
                binding.confirmOrderTv.setVisibility(View.GONE);
                binding.cancelOrderTv.setVisibility(View.GONE);
                binding.actionOrderTv.setVisibility(View.GONE);
                binding.finishOrderTv.setVisibility(View.GONE);
            }
        }

        /**
         * Sets buttons for channel "00" and for every channel not matched in update. It adds the
         * invoice and point print options, sets the finish label, then goes through anti-checkout,
         * order state, heavy/desk overrides, role, and the refund-apply and refund-audit steps;
         * later steps override earlier ones.
         */
        private void saasBtn() {
            UserModel userModel = LoginCtrl.getInstance().getUserModel();
            //更多中显示开发票按钮
            if (userModel != null && userModel.isSupportInvoice() && model.isCanDrawInvoice()) {
                // The invoice option needs both a user that supports invoices and an order that
                // can draw one. update has already removed this option before dispatching, so the
                // else branch only repeats that removal.
                printList.add(ORDER_PRINT_ACTION.PRINT_DRAW_INVOICE);
            } else {
                printList.remove(ORDER_PRINT_ACTION.PRINT_DRAW_INVOICE);
            }

            //更多中显示积分打印按钮
            if (userModel != null && userModel.isCanUsePoint() && model.isAddPointFlag()) {
                printList.add(ORDER_PRINT_ACTION.PRINT_VIP_POINT);
            } else {
                printList.remove(ORDER_PRINT_ACTION.PRINT_VIP_POINT);
            }

            // When the express company code is "02", isFM switches labels and, in state "04",
            // shows finish and express cancel.
            boolean isFM = "02".equals(model.getExpressCompany());
            if (isFM) {
                if (model.isCellOrder()) {
                    binding.finishOrderTv.setText("完成配送");
                } else {
                    binding.finishOrderTv.setText("完成订单");
                }
            } else {
                binding.finishOrderTv.setText("完成订单");
            }

            //可以反结账
            binding.antiCheckoutTv.setVisibility(model.isCanAntiCheckout() ? View.VISIBLE : View.GONE);
            // The permission check runs only when anti-checkout is visible, and it uses permission
            // code "501122".
            if (binding.antiCheckoutTv.getVisibility() == View.VISIBLE) {
                AppPermissionHelps.viewCheckPermission(binding.antiCheckoutTv, "501122");
            }
            binding.actionBuyTv.setVisibility(View.GONE);
            binding.cancelExpressTv.setVisibility(View.GONE);
            binding.cancelAgreeTv.setVisibility(View.GONE);
            binding.cancelRejectTv.setVisibility(View.GONE);
            binding.confirmOrderTv.setVisibility(View.GONE);
            // Outline of the states: "88" shows pay only; "01" shows cancel and pay; "02" shows
            // accept; "03" shows finish, plus delivery for cell orders; "04" shows express cancel
            // when allowed and finish for isFM. Any other state hides them all.
            switch (model.getOrderState()) {
                case "88":
                    binding.actionOrderTv.setVisibility(View.GONE);
                    binding.finishOrderTv.setVisibility(View.GONE);
                    binding.cancelOrderTv.setVisibility(View.GONE);
                    binding.cancelOrderTv.setText("取消订单");
                    binding.actionPayTv.setVisibility(View.VISIBLE);
                    break;
                case "01":
                    binding.actionOrderTv.setVisibility(View.GONE);
                    binding.finishOrderTv.setVisibility(View.GONE);
                    binding.cancelOrderTv.setVisibility(View.VISIBLE);
                    binding.cancelOrderTv.setText("取消订单");
                    binding.actionPayTv.setVisibility(View.VISIBLE);
                    break;
                case "02":
                    //立即接单
                    binding.actionPayTv.setVisibility(View.GONE);
                    binding.actionOrderTv.setVisibility(View.VISIBLE);
                    binding.actionOrderTv.setText("立即接单");
                    binding.cancelOrderTv.setVisibility(View.GONE);
                    binding.finishOrderTv.setVisibility(View.GONE);
                    break;
                case "03":
                    //完成订单
                    if (model.isCellOrder()) {
                        // Cell orders in state "03" get 去配送 when isFM is true and 呼叫配送 otherwise.
                        if (isFM) {
                            binding.actionOrderTv.setText("去配送");
                        } else {
                            binding.actionOrderTv.setText("呼叫配送");
                        }
                        binding.actionOrderTv.setVisibility(View.VISIBLE);
                    } else {
                        binding.actionOrderTv.setVisibility(View.GONE);
                    }
                    binding.finishOrderTv.setVisibility(View.VISIBLE);
                    binding.cancelOrderTv.setVisibility(View.GONE);
                    binding.actionPayTv.setVisibility(View.GONE);
                    break;
                case "04":
                    if (model.isCanExpressCancel()) {
                        binding.cancelExpressTv.setVisibility(View.VISIBLE);
                    }
                    binding.cancelOrderTv.setVisibility(View.GONE);
                    binding.actionOrderTv.setVisibility(View.GONE);
                    if (isFM) {
                        binding.finishOrderTv.setVisibility(View.VISIBLE);
                        // For isFM the express cancel button shows even when isCanExpressCancel is
                        // false.
                        binding.cancelExpressTv.setVisibility(View.VISIBLE);
                    } else {
                        binding.finishOrderTv.setVisibility(View.GONE);
                    }
                    binding.actionPayTv.setVisibility(View.GONE);
                    break;
                default:
                    binding.cancelOrderTv.setVisibility(View.GONE);
                    binding.actionOrderTv.setVisibility(View.GONE);
                    binding.finishOrderTv.setVisibility(View.GONE);
                    binding.actionPayTv.setVisibility(View.GONE);
                    break;
            }

            // Heavy orders and desk-business users never show pay or cancel; this overrides states
            // "88" and "01".
            if (model.isHeavyOrder() || (userModel != null && userModel.isDeskBusi())) {
                binding.actionPayTv.setVisibility(View.GONE);
                binding.cancelOrderTv.setVisibility(View.GONE);
            }

            // Requires a non-null user, unlike the other button methods. Cancel and anti-checkout
            // are not touched here.
            if (userModel != null && LMAppConfig.isPosProjectForMoblie() && userModel.canSelectMchntLevelRole()) {
                //隐藏订单处理相关按钮
                binding.actionOrderTv.setVisibility(View.GONE);
                binding.cancelExpressTv.setVisibility(View.GONE);
                binding.finishOrderTv.setVisibility(View.GONE);
                binding.actionPayTv.setVisibility(View.GONE);
                //再来一单按钮
                binding.actionBuyTv.setVisibility(View.GONE);
                binding.confirmOrderTv.setVisibility(View.GONE);
            }

            //退订处理
            if (model.isXiaoChengXuApplyRefund()) {
                // A mini-program refund request hides refund, finish and action. Agree and reject
                // then follow refund audit: with a user whose isOrderRefundAudit is false they
                // show; otherwise, or with no user, they are hidden.
                binding.cancelAgreeTv.setVisibility(View.VISIBLE);
                binding.cancelRejectTv.setVisibility(View.VISIBLE);
                binding.orderRefundTv.setVisibility(View.GONE);
                binding.finishOrderTv.setVisibility(View.GONE);
                binding.actionOrderTv.setVisibility(View.GONE);
                if (userModel != null && !userModel.isOrderRefundAudit()) {
                    binding.cancelRejectTv.setVisibility(View.VISIBLE);
                    binding.cancelAgreeTv.setVisibility(View.VISIBLE);
                } else {
                    binding.cancelRejectTv.setVisibility(View.GONE);
                    binding.cancelAgreeTv.setVisibility(View.GONE);
                }
            }

            // An order waiting for refund audit hides agree, reject and refund whatever the
            // earlier steps set.
            if (model.isRefundWaitAudit()) {
                binding.cancelAgreeTv.setVisibility(View.GONE);
                binding.cancelRejectTv.setVisibility(View.GONE);
                binding.orderRefundTv.setVisibility(View.GONE);
            }
        }

        /**
         * 订单列表 操作打印
         */
        private void printOrderModel(int type) {
            // If the package list is already loaded, it prints at once. Otherwise it fetches order
            // details behind a loading dialog, merges the returned json into the bound model,
            // marks it loaded and then prints.
            if (model.isHasPckList()) {
                doOrderModel(type);
            } else {
                ActivityManager.getInstance().showDialog();
                DataManager.getInstance().getOrderInfo(model, "" + model.getOrderNo(), false, new OnDataListener<OrderModel>() {
                    @Override
                    public void callBack(HttpStatus<OrderModel> retData) {
                        ActivityManager.getInstance().dismissDialog();
                        if (retData.success) {
                            OrderModel data = retData.obj;
                            // A response for a different order number is dropped without printing;
                            // the loading dialog has already been dismissed by then.
                            if (data.getOrderNo() != model.getOrderNo()) {
                                //返回的订单与当前订单不一致
                                return;
                            }
                            // Marking the model loaded lets later prints of the same order skip
                            // the fetch.
                            model.setHasPckList(true);
                            model.setJson(data.getJson());
                            doOrderModel(type);
                        } else {
                            ActivityManager.getInstance().handleHttpError(retData);
                        }
                    }
                });
            }
        }

        /**
         * Maps type to a print call: 0 is the order ticket, 1 is printHeavyOrder with "ca_4", 2 is
         * a label and 3 is the refund ticket. Any other value prints nothing. Exceptions are
         * logged and not rethrown, so a failed print gives the user no message here.
         */
        private void doOrderModel(final int type) {
            Log.d("doOrderModel", "订单列表打印开始:" + model.getOrderNo());
            try {
                switch (type) {
                    case 0:
                        PrintManager.getInstance().printTicket(model, 1, false);  //打印订单小票
                        break;
                    case 1:
                        PrintManager.getInstance().printHeavyOrder("ca_4", model);
                        break;
                    case 2:
                        PrintManager.getInstance().printLabel(model);
                        break;
                    case 3:
                        PrintManager.getInstance().printRefundTicket(model, false);  //打印退货票
                        break;
                }
            } catch (Exception e) {
                XLog.d("   订单列表打印  Exception : " + e.getMessage());
                e.printStackTrace();
            }
        }

        /**
         * Only centers the text and sets it.
         */
        private void updateBtnPadding(TextView textView, String txt) {
            textView.setGravity(Gravity.CENTER);
            textView.setText(txt);
        }

        /**
         * Each listener reads the holder's model field when clicked. Several copy it to a final
         * local first, so their dialog callbacks keep the order shown at click time even if the
         * row rebinds while the dialog is open.
         */
        public void initEvent() {
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fast double-click guard is used here and on most buttons; the cancel,
                    // express cancel, agree and reject buttons do not have it.
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    // Opens the detail screen by order number.
                    OrderDetailActivity.Companion.toThere(AppUtils.unwrap(mContext), model.getOrderNo());
                }
            });

            binding.confirmOrderTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    final OrderModel orderModel = model;
                    final String handleType = "1002";//确认出餐
                    DialogUtils.showWarnDialog(mContext, "温馨提示", "是否确认当前订单出餐？", null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            DataManager.getInstance().orderHandle(orderModel, handleType, new OnDataListener() {
                                @Override
                                public void callBack(HttpStatus retData) {
                                    if (retData.success) {
                                        if (refreshDataListener != null) {
                                            refreshDataListener.updateData();
                                        }
                                    }
                                    // handleHttpError is called on success as well as failure; the
                                    // reload happens only on success.
                                    ActivityManager.getInstance().handleHttpError(retData);
                                }
                            });
                        }
                    });
                }
            });

            binding.cancelOrderTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final OrderModel orderModel = model;
                    DialogUtils.showCancelReasonDialog(mContext, new OnCancelReasonListener() {
                        @Override
                        public void onDialogClick(String cancelReason, DialogInterface dialog) {
                            dialog.dismiss();
                            // Same reason dialog as express cancel, but sends
                            // CancelType.OrderCancel.
                            orderCancel(CancelType.OrderCancel, orderModel, cancelReason);
                        }
                    });
                }
            });

            binding.antiCheckoutTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    final OrderModel orderModel = model;
                    // Orders whose pay type is in the scan-pay list get the warning that money
                    // goes back along the original path; other orders get a plain confirmation.
                    String content = DataConstants.SSPayType.SCAN_PAY_LIST.contains(model.getPayType()) ?
                            "扫码支付订单反结账，款项会原路退回，请谨慎操作！" : "确认反结账当前订单？";
                    CommomDialog dialog = new CommomDialog(mContext, com.talvatia.pay.saas.R.style.Dialog, content, new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            // antiCheckout runs only on the false branch, and the true branch only
                            // dismisses. The negative button carries the red 确定 label and the
                            // positive button carries 取消.
                            if (!confirm) {
                                DataManager.getInstance().antiCheckout(orderModel, new OnDataListener() {
                                    @Override
                                    public void callBack(HttpStatus retData) {
                                        ActivityManager.getInstance().handleHttpError(retData);
                                        // The list is redrawn, and on the phone POS build the desk
                                        // list opens, only for a successful anti-checkout of a
                                        // heavy order.
                                        if (retData.success && orderModel.isHeavyOrder()) {
                                            notifyDataSetChanged();
                                            if (LMAppConfig.isPhonePosProject()) {
                                                DeskListActivity.toThere(mContext);
                                            }
                                        }
                                    }
                                });
                            } else {
                                dialog.dismiss();
                            }
                        }
                    }).setTitle("温馨提示")
                            .setNegativeButton("确定", -1, com.talvatia.pay.saas.R.drawable.bg_red_btn)//确定按钮背景颜色
                            .setPositiveButton("取消", -1, R.drawable.bg_gray_btn)
                            .setContentTextView(ViewHelps.dipToPx(18), Typeface.DEFAULT_BOLD, Color.RED);
                    dialog.setContentTxtGraity(Gravity.LEFT);
                    dialog.show();
                }
            });

            binding.cancelExpressTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final OrderModel orderModel = model;
                    DialogUtils.showCancelReasonDialog(mContext, new OnCancelReasonListener() {
                        @Override
                        public void onDialogClick(String cancelReason, DialogInterface dialog) {
                            dialog.dismiss();
                            // Uses the same reason dialog as order cancel, but sends
                            // CancelType.ExpressCancel.
                            orderCancel(CancelType.ExpressCancel, orderModel, cancelReason);
                        }
                    });
                }
            });

            binding.orderRefundTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    OrderModel orderModel = model;
                    DialogUtils.showRefundReasonDialog(mContext, orderModel, new OrderRefundDialog.OnRefundDialogListener() {
                        @Override
                        public void onRefundConfirm(RufendOrderParams params) {
                            // The refund dialog builds the params; the host reloads only on
                            // success, and handleHttpError sees every result.
                            DataManager.getInstance().orderRefundAmt(params, new OnDataListener() {
                                @Override
                                public void callBack(HttpStatus retData) {
                                    if (retData.success && refreshDataListener != null) {
                                        refreshDataListener.updateData();
                                    }
                                    ActivityManager.getInstance().handleHttpError(retData);
                                }
                            });
                        }
                    });
                }
            });

            binding.cancelAgreeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final OrderModel orderModel = model;
                    // Chooses the prompt by whether the order is a mini-program refund request.
                    String msg = model.isXiaoChengXuApplyRefund() ?
                            "确认同意小程序申请退款?" : "确认同意顾客取消当前订单？";
                    DialogUtils.showWarnDialog(mContext, "温馨提示", msg, null
                            , new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // When a mini-program refund request has no refund application
                                    // loaded, it fetches details first, merges json into the local
                                    // model, then sends the agree using the fetched data object
                                    // rather than the local model.
                                    if (orderModel.isXiaoChengXuApplyRefund() && orderModel.getOrderRefundApply() == null) {
                                        //需要更新订单，处理小程序申请退款
                                        DataManager.getInstance().getOrderInfo(orderModel, orderModel.getOrderNoStr(), false, new OnDataListener<OrderModel>() {
                                            @Override
                                            public void callBack(HttpStatus<OrderModel> retData) {
                                                ActivityManager.getInstance().dismissDialog();
                                                if (retData.success) {
                                                    OrderModel data = retData.obj;
                                                    if (data.getOrderNo() != orderModel.getOrderNo()) {
                                                        return;
                                                    }
                                                    orderModel.setHasPckList(true);
                                                    orderModel.setJson(data.getJson());
                                                    orderCancel(CancelType.CancelAgree, data, null);
                                                } else {
                                                    ActivityManager.getInstance().handleHttpError(retData);
                                                }
                                            }
                                        });
                                    } else {
                                        orderCancel(CancelType.CancelAgree, orderModel, null);
                                    }
                                }
                            });
                }
            });

            binding.cancelRejectTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final OrderModel orderModel = model;
                    DialogUtils.showCancelReasonDialog(mContext, "请选择拒绝原因",
                            mContext.getResources().getStringArray(com.talvatia.pay.saas.R.array.od_cancel_reasons),
                            new OnCancelReasonListener() {
                                @Override
                                public void onDialogClick(final String cancelReason, DialogInterface dialog) {
                                    dialog.dismiss();
                                    // Reject fetches details when the channel is "00" and no
                                    // refund application is loaded; agree instead tests
                                    // isXiaoChengXuApplyRefund.
                                    if ("00".equals(orderModel.getChannelType()) && orderModel.getOrderRefundApply() == null) {
                                        //需要更新订单，处理小程序申请退款
                                        DataManager.getInstance().getOrderInfo(orderModel, orderModel.getOrderNoStr(), false, new OnDataListener<OrderModel>() {
                                            @Override
                                            public void callBack(HttpStatus<OrderModel> retData) {
                                                ActivityManager.getInstance().dismissDialog();
                                                if (retData.success) {
                                                    OrderModel data = retData.obj;
                                                    if (data.getOrderNo() != orderModel.getOrderNo()) {
                                                        return;
                                                    }
                                                    orderModel.setHasPckList(true);
                                                    orderModel.setJson(data.getJson());
                                                    orderCancel(CancelType.CancelReject, data, cancelReason);
                                                } else {
                                                    ActivityManager.getInstance().handleHttpError(retData);
                                                }
                                            }
                                        });
                                    } else {
                                        orderCancel(CancelType.CancelReject, orderModel, cancelReason);
                                    }
                                }
                            });
                }
            });

            binding.actionOrderTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    // Maps the current state to a handle type: "02" sends "01" and "03" sends
                    // "02". Any other state leaves it empty and sends nothing; for example, state
                    // "04" does nothing.
                    String handleType = "";
                    switch (model.getOrderState()) {
                        case "02":
                            handleType = "01";
                            break;
                        case "03":
                            handleType = "02";
                            break;
                    }
                    if (handleType.length() > 0) {
                        DataManager.getInstance().orderHandle(model, handleType, new OnDataListener() {
                            @Override
                            public void callBack(HttpStatus retData) {
                                if (retData.success) {
                                    // Channels "05" and "06" reload through the host listener; all
                                    // other channels only redraw the current list.
                                    switch (model.getChannelType()) {
                                        case "05":
                                        case "06":
                                            if (refreshDataListener != null) {
                                                refreshDataListener.updateData();
                                            }
                                            break;
                                        default:
                                            notifyDataSetChanged();
                                            break;
                                    }
                                } else {
                                    //需要登录
                                    if ("400001".equals(retData.code) ||
                                            "100001".equals(retData.code)) {
                                        handleError(new OnDataListener() {
                                            @Override
                                            public void callBack(HttpStatus retData) {
                                                // Retries by simulating a click, which passes the
                                                // double-click guard again and recomputes the handle
                                                // type from the model's current state.
                                                binding.actionOrderTv.callOnClick();
                                            }
                                        });
                                    } else {
                                        ActivityManager.getInstance().handleHttpError(retData);
                                    }
                                }
                            }
                        });
                    }
                }
            });


            binding.finishOrderTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    final OrderModel orderModel = model;
                    DialogUtils.showWarnDialog(mContext, "确认完成当前订单？"
                            , new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Handle type "03" finishes the order; on success the done
                                    // voice plays before the host reloads.
                                    DataManager.getInstance().orderHandle(orderModel, "03"
                                            , new OnDataListener() {
                                                @Override
                                                public void callBack(HttpStatus retData) {
                                                    if (retData.success) {
                                                        //完成
                                                        VoiceSpeaker.getInstance().orderDoneSpeaker(orderModel);
                                                        if (refreshDataListener != null) {
                                                            refreshDataListener.updateData();
                                                        }
                                                    } else {
                                                        //需要登录
                                                        if ("400001".equals(retData.code) ||
                                                                "100001".equals(retData.code)) {
                                                            handleError(new OnDataListener() {
                                                                @Override
                                                                public void callBack(HttpStatus retData) {
                                                                    // The retry click reopens the confirmation dialog
                                                                    // instead of resending directly.
                                                                    binding.finishOrderTv.callOnClick();
                                                                }
                                                            });
                                                        } else {
                                                            ActivityManager.getInstance().handleHttpError(retData);
                                                        }
                                                    }
                                                }
                                            });
                                }
                            });
                }
            });

            binding.actionPayTv.setOnClickListener(v -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Re-pays through ActivityManager; the list is redrawn only when the callback
                // reports failure.
                ActivityManager.getInstance().rePayOrder(model, mContext, new Callback<HttpStatus<OrderModel>>() {
                    @Override
                    public void onCallback(boolean success, String message, HttpStatus<OrderModel> httpStatus) {
                        if (!success) {
                            notifyDataSetChanged();
                        }
                    }
                });
            });

            binding.actionBuyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    //再来一单
                    ShopCartManager.getInstance().buyOrderProduct(model);
                    // The products are added to the cart before the hosting activity finishes.
                    mContext.finish();
                }
            });

        }

        @Override
        public void update() {
            // Skips binding when sortIndex is greater than the list size.
            if (this.sortIndex > mList.size()) {
                return;
            }
            this.model = mList.get(this.sortIndex);
            // Product expansion is reset to collapsed on every bind.
            this.model.setShowProduct(false);
            super.update();//父类更新

            //创建时间
            binding.createTimeTv.setText(model.getCrtTmStr());

            // The listener is replaced on every bind and uses this holder's printList and current
            // model.
            binding.morePrintTv.setOnClickListener(v -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Any previous dialog reference is dropped and a new dialog is built from the
                // current options.
                morePrintPopView = null;
                morePrintPopView = new MorePrintDialog(mContext);
                morePrintPopView.setData(this.printList);
                morePrintPopView.setAnchor(binding.morePrintTv);
                //订单打印
                morePrintPopView.setOrderModel(model);
                morePrintPopView.setOnPrintListener(new MorePrintDialog.OnPrintHListener() {
                    @Override
                    public void print(OrderModel orderModel, ORDER_PRINT_ACTION type) {
                        doPrint(orderModel, type);
                    }
                });
                morePrintPopView.show();
            });

            // Cancelled orders lose both order and back-kitchen printing. Refund orders keep order
            // printing, which doPrint turns into a refund ticket, but not back-kitchen. Other
            // orders get order printing, plus back-kitchen only when printBack is true.
            if (model.isCancelOrder()) {
                printList.remove(ORDER_PRINT_ACTION.PRINT_BACK);
                printList.remove(ORDER_PRINT_ACTION.PRINT_ORDER);
            } else if (model.isRefundOrder()) {
                printList.remove(ORDER_PRINT_ACTION.PRINT_BACK);
                printList.add(ORDER_PRINT_ACTION.PRINT_ORDER);
            } else {
                printList.add(ORDER_PRINT_ACTION.PRINT_ORDER);
                //非取消单才显示后厨打印
                if (printBack) {
                    printList.add(ORDER_PRINT_ACTION.PRINT_BACK);
                } else {
                    printList.remove(ORDER_PRINT_ACTION.PRINT_BACK);
                }
            }
            binding.smallOrderInfoView.setOrderInfo(model);//设置数据了
            // The paid amount is formatted by StringHelp.formatSymbolMoneyFen.
            binding.payAmtTv.setText(StringHelp.formatSymbolMoneyFen(model.getPayAmt()));
            binding.orderStatusTv.setText(ConstHelps.getOrderStatusTx(model));
            // getOrderCancelReason must not return null here. Part and full refunds get the 退款原因
            // label; everything else gets 取消原因.
            if (model.getOrderCancelReason().length() > 0) {
                binding.orderErrorTv.setVisibility(View.VISIBLE);
                String cancelReason = "";
                if (model.isPartRefundOrder() || model.isRefundOrder()) {
                    cancelReason = model.getOrderCancelReason();
                    binding.orderErrorTv.setText("退款原因：" + cancelReason);
                } else {
                    cancelReason = model.getOrderCancelReason();
                    binding.orderErrorTv.setText("取消原因：" + cancelReason);
                }
            } else {
                binding.orderErrorTv.setVisibility(View.GONE);
                // Clearing the text keeps a recycled row from showing the previous order's reason.
                binding.orderErrorTv.setText("");
            }

            //退款
            if (model.isCanRefund()) {
                // The refund button shows only when the order allows refund, and its visibility is
                // then checked against permission code "501123".
                updateBtnPadding(binding.orderRefundTv, "退款");
                binding.orderRefundTv.setVisibility(View.VISIBLE);
                AppPermissionHelps.viewCheckPermission(binding.orderRefundTv, "501123");
            } else {
                binding.orderRefundTv.setVisibility(View.GONE);
            }


            // 填充数据
            binding.orderTypeTv.setText(model.getOrderTagForUi(true));
            // Cell orders get no copy action, and their listener is cleared so a recycled row does
            // not keep one. Other orders copy the order number and show a toast.
            if (model.isCellOrder()) {
                binding.orderTypeTv.setOnClickListener(null);
            } else {
                binding.orderTypeTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppInfoUtils.toast("复制成功！");
                        StringHelp.copyString(model.getOrderNoStr());
                    }
                });
            }

            // Returns at once when no search text is set.
            searchHigh();

            // The product list is replaced, the show-all flag reapplied and the adapter set again
            // on every bind.
            productListAdapter.setList(model.getPricePckList());
            changeProducts();
            binding.productListView.setAdapter(productListAdapter);

            // Invoice and point options are cleared before dispatch. Only saasBtn adds them back,
            // so channels "02" through "06" never offer them.
            printList.remove(ORDER_PRINT_ACTION.PRINT_DRAW_INVOICE);
            printList.remove(ORDER_PRINT_ACTION.PRINT_VIP_POINT);
            String channelType = model.getChannelType();
            // Switching on a String throws NullPointerException for null, so the channel type must
            // be non-null.
            switch (channelType) {
                case "02"://饿了么
                    binding.channelTv.setBackgroundResource(com.talvatia.pay.saas.R.drawable.bg_channel_order_ele);
                    binding.channelTv.setText("饿了么");
                    eleBtn();
                    break;
                case "03"://美团
                case "04":
                    binding.channelTv.setBackgroundResource(com.talvatia.pay.saas.R.drawable.bg_channel_order_meituan);
                    binding.channelTv.setText("美团");
                    meituanBtn();
                    break;
                case "05"://小程序
                case "06":
                    binding.channelTv.setBackgroundResource(com.talvatia.pay.saas.R.drawable.bg_channel_order_saas);
                    binding.channelTv.setText("小程序");
                    // Repeat-order is hidden for mini-program channels before their button method
                    // runs.
                    binding.actionBuyTv.setVisibility(View.GONE);
                    fmBtn();
                    break;
                case "00":
                    binding.channelTv.setBackgroundResource(com.talvatia.pay.saas.R.drawable.bg_channel_order_saas);
                    binding.channelTv.setText("小程序");
                    binding.actionBuyTv.setVisibility(View.GONE);
                    saasBtn();
                    break;
                default:
                    binding.channelTv.setBackgroundResource(com.talvatia.pay.saas.R.drawable.bg_channel_order_saas);
                    binding.channelTv.setText("收银机");
                    saasBtn();
                    break;
            }

            model.isCancelOrder();

            // The more-print button hides when no options remain. For example, a cancelled order
            // on channel "02" has both print options removed, invoice and point cleared, and
            // nothing added by eleBtn, so the set is empty and the button is hidden.
            if (printList.isEmpty()) {
                binding.morePrintTv.setVisibility(View.GONE);
            } else {
                binding.morePrintTv.setVisibility(View.VISIBLE);
            }
        }

        private void searchHigh() {

            if (TextUtils.isEmpty(searchTxt)) {
                return;
            }
            // Reads the desk name and compares it with searchTxt.
            final String showDesk = model.getDeskName();
            searchTxt.equals(showDesk);
        }
    }

    /**
     * Obtains a key first when the logged-in user has no terminal id or the global sign key is
     * empty; otherwise it goes straight to the terminal binding check. The callback receives null
     * in both paths, and if the key request fails it is never called.
     */
    private void handleError(OnDataListener onDataListener) {
        UserModel model = LoginCtrl.getInstance().getUserModel();
        // With no user and a non-empty sign key, the else branch runs and only the binding check
        // is done.
        if ((model != null && TextUtils.isEmpty(model.getTermId())) || TextUtils.isEmpty(LMAppConfig.signKey)) {
            UserLoginManager.INSTANCE.getKeyNoCheck(false, new OnDataListener<Object>() {
                @Override
                public void callBack(HttpStatus<Object> retData) {
                    if (retData.success) {
                        checkTermBinding(true, true, new OnDataListener() {
                            @Override
                            public void callBack(HttpStatus retData) {
                                if (onDataListener != null) {
                                    // null is passed, so retry callbacks must not read their
                                    // argument.
                                    onDataListener.callBack(null);
                                }
                            }
                        });
                    }
                }
            });
        } else {
            //允许继续登录；允许终端绑定
            checkTermBinding(true, true, new OnDataListener() {
                @Override
                public void callBack(HttpStatus retData) {
                    if (onDataListener != null) {
                        onDataListener.callBack(null);
                    }
                }
            });
        }
    }

    /**
     * Checks terminal binding and, on certain refusals, shows a dialog whose answer calls this
     * method again with new flags. This repeats until the check succeeds or an unhandled failure
     * ends it with a toast; the callback runs only on success.
     */
    private void checkTermBinding(final Boolean allowContinueLogin, final Boolean allowTermBind, final OnDataListener onDataListener) {
        DataManager.getInstance().checkTermBinding(allowContinueLogin, allowTermBind, new OnDataListener() {
            @Override
            public void callBack(HttpStatus retData) {
                if (retData.success) {
                    //无需绑定数据，直接回到页面处理
                    if (onDataListener != null) {
                        // On success the result goes straight back to the caller so the original
                        // action can resume.
                        onDataListener.callBack(retData);
                    }
                } else {
                    // Binding info from the server opens the bind dialog. The retry passes
                    // cancelOrAgree as allowContinueLogin and noAgree as allowTermBind, which is a
                    // different order from the callback's parameters.
                    if (retData.obj instanceof BindTermIndoModel) {
                        //终端绑定信息弹框
                        DialogUtils.showBindTermDialog(mContext, (BindTermIndoModel) retData.obj
                                , new BindTermHitDialog.BindTermCallBack() {
                                    @Override
                                    public void continueBind(BaseDialog dialog, boolean noAgree, boolean cancelOrAgree) {
                                        checkTermBinding(cancelOrAgree, noAgree, onDataListener);
                                    }
                                });
                    } else if ("SAAS100002".equals(retData.code)) {
                        //不允许登录、允许终端绑定
                        DialogUtils.showWarnDialog(mContext, "提示", retData.msg
                                , null
                                , new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // For "SAAS100002" the retry allows binding but not
                                        // continued login.
                                        checkTermBinding(false, true, onDataListener);
                                    }
                                });
                    } else if ("SAAS100001".equals(retData.code)) {
                        //允许登录、不可绑定
                        DialogUtils.showWarnDialog(mContext, "提示", retData.msg
                                , null
                                , new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // For "SAAS100001" the retry allows continued login but
                                        // not binding.
                                        checkTermBinding(true, false, onDataListener);
                                    }
                                });
                    } else {
                        // Other failures only show the server message; the callback is not
                        // invoked, so the pending retry stops here.
                        AppInfoUtils.toast(retData.msg);
                    }
                }
            }
        });
    }

    /**
     * The host implements this to reload orders after a successful server action.
     */
    public interface OnRefreshDataListener {
        void updateData();
    }
}
