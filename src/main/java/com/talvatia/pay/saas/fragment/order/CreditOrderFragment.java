/*
 * Shows a refreshable list of credit orders, or charge-off orders when created with false,
 * filtered by a date range, an account memo and a cashier. Every reload goes through refreshData
 * or loadMoreData into loadData. loadData rebuilds the shared OrderQueryParams from the date
 * labels, the filter choices and the optional external search box, then requests one page and
 * merges it into dataList. The date pickers, the filter popup, pull-to-refresh and resume all end
 * in refreshData, so any filter change restarts from page 1. Each row can print its ticket, or be
 * reloaded and opened for payment if it is still waiting for credit payment.
 */
package com.talvatia.pay.saas.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.ConfirmOrderActivity;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.CreditSrceenDialog;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.params.OrderQueryParams;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.datepicker.CustomDatePicker;
import com.talvatia.pay.saas.views.datepicker.DateFormatUtils;
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CreditOrderFragment extends BaseFragment {
    private QuickAdapter<OrderModel> adapter;
    /**
     * Chooses the query mode used by loadData; it stays true when the fragment has no arguments.
     */
    private boolean isHangeBill = true;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView listView;
    EditText searchEt;
    private TextView beginTimeTv;
    private TextView endTimeTv;
    private NoDataView noDataViewListView;
    private TextView srceenPropleTv;
    private CreditSrceenDialog srceenDialog;
    /**
     * Cashier ids offered in the filter popup, copied once from DataManager in initView.
     */
    private List<String> screenCashierList = new ArrayList<>();
    /**
     * Account memos offered in the filter popup; loadData appends each new memo it sees and never
     * removes any, so the list grows across reloads and filter changes.
     */
    private List<String> screenOperatorList = new ArrayList<>();
    private CustomDatePicker mTimerPicker;
    private CustomDatePicker mEndTimerPicker;
    /**
     * One params object is reused by every request; its pageIndex carries paging state between
     * refresh, load-more and error rollback.
     */
    private OrderQueryParams params = new OrderQueryParams();
    List<OrderModel> dataList = new ArrayList<>();
    /**
     * mSelectCredit and mSelectCashier hold the popup's current choice; an empty string means no
     * filter on that field.
     */
    private String mSelectCredit = "";
    private String mSelectCashier = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Arguments are read before super.onCreate, so the mode flag is already set while the base
        // class runs its own onCreate.
        if (getArguments() != null) {
            isHangeBill = getArguments().getBoolean("hangBill");
        }
        super.onCreate(savedInstanceState);
    }

    public static CreditOrderFragment newInstance(boolean isHangeBill) {

        Bundle args = new Bundle();
        args.putBoolean("hangBill", isHangeBill);
        CreditOrderFragment fragment = new CreditOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Object contentViewId() {
        return R.layout.fragment_hang_bill;
    }

    @Override
    protected void initView() {
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        smartRefreshLayout.setEnableRefresh(true);
        // Load-more starts disabled; loadData enables it only after a successful response that
        // params reports as having a next page.
        smartRefreshLayout.setEnableLoadMore(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView = (RecyclerView) findViewById(R.id.listView);
        srceenPropleTv = (TextView) findViewById(R.id.srceenPropleTv);
        noDataViewListView = (NoDataView) findViewById(R.id.noDataViewListView);
        noDataViewListView.setNoDataTv(getString(R.string.hangbill_no_data));
        listView.setLayoutManager(linearLayoutManager);
        listView.addItemDecoration(new RecycleViewDivider(requireActivity(), RecyclerView.VERTICAL));
        beginTimeTv = (TextView) findViewById(R.id.beginTimeTv);
        endTimeTv = (TextView) findViewById(R.id.endTimeTv);
        // default range starts 48 hours ago
        beginTimeTv.setText(DateFormatUtils.long2Str(System.currentTimeMillis() - 48 * 60 * 60 * 1000L, false));
        endTimeTv.setText(DateFormatUtils.long2Str(System.currentTimeMillis(), false));
        for (CashierInfoModel model : DataManager.getInstance().getCashierInfiList()) {
            screenCashierList.add(model.getCashierId());
        }
        adapter = new QuickAdapter<OrderModel>(dataList) {
            @Override
            public int getLayoutId(int viewTyp) {
                return R.layout.item_charge_account;
            }

            @Override
            public void convert(VH holder, final OrderModel data, int position) {
                final TextView operatorTv = (TextView) holder.getView(R.id.operatorTv);
                holder.setText(R.id.orderNoTv, data.getOrderNoStr());
                holder.setText(R.id.orderAmtTv, StringHelp.formatSymbolMoneyFen(data.getOrderDisAmt()));
                holder.setText(R.id.cashierTv, data.getCashierId());
                holder.setText(R.id.operatorTv, data.getAccountMemo());
                TextView handleOrderBtn = (TextView) holder.getView(R.id.handleOrderBtn);
                TextView createTimeTv = (TextView) holder.getView(R.id.timeTv);
                createTimeTv.setText(data.getFinshTm());
                View secondRl = holder.getView(R.id.secondRl);
                View bottomBtnLy = holder.getView(R.id.bottomBtnLy);
                holder.setText(R.id.payAmtTv, StringHelp.formatSymbolMoneyFen(data.getPayAmt()));
                // Settled credit orders show the payment row and hide the action buttons. The top
                // time label is hidden, and the finish time moves to the second row beside the pay
                // time and pay type.
                if (data.isCreditPayDone()) {
                    secondRl.setVisibility(View.VISIBLE);
                    bottomBtnLy.setVisibility(View.GONE);
                    createTimeTv.setVisibility(View.GONE);
                    holder.setText(R.id.createTimeTv, data.getFinshTm());
                    holder.getView(R.id.payTypeTv).setVisibility(View.VISIBLE);
                    holder.setText(R.id.payTimeTv, data.getPayTm());
                    holder.setText(R.id.payTypeTv, ConstHelps.getPayTypeStr(data.getPayType(), data.getChannelType()));
                } else {
                    secondRl.setVisibility(View.GONE);
                    bottomBtnLy.setVisibility(View.VISIBLE);
                    createTimeTv.setVisibility(View.VISIBLE);
                    // In desk business mode, the handle button is passed to AppPermissionHelps
                    // with permission code 501117 before the row is shown.
                    if (LoginCtrl.getInstance().getUserModel().isDeskBusi()) {
                        AppPermissionHelps.viewCheckPermission(handleOrderBtn, "501117");
                    }
                    holder.getView(R.id.payTypeTv).setVisibility(View.GONE);
                }
                operatorTv.setTag(data.getAccountMemo());
                operatorTv.setText(data.getAccountMemo());
                holder.getView(R.id.printOrderBtn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A fast second tap is ignored, so one tap starts one print; print
                        // exceptions are only logged and leave the list unchanged.
                        if (ClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        try {
                            PrintManager.getInstance().printTicket(data, 1, false);
                        } catch (Exception e) {
                            XLog.i("  打印挂账单 异常  ： " + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                });
                handleOrderBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String orderNoStr = data.getOrderNoStr();
                        // Reloads the order from the server so the decision uses its current
                        // status, not the listed row. Only an order still waiting for credit
                        // payment is put into the shopping cart and opened in
                        // ConfirmOrderActivity, keyed by order number. A successful fetch in any
                        // other status shows the status-error text, and a failed fetch shows the
                        // server message.
                        DataManager.getInstance().getOrderInfoSaveNoCheck(data, orderNoStr, new OnDataListener<OrderModel>() {
                            @Override
                            public void callBack(HttpStatus<OrderModel> httpStatus) {
                                String msg = httpStatus.msg;
                                if (httpStatus.success) {
                                    OrderModel orderModel = httpStatus.obj;
                                    if (orderModel.isCreditPayWait()) {
                                        ShopCartManager.getInstance().buyHeavyOrderProduct(orderModel, true);
                                        Intent intent = new Intent(getActivity(), ConfirmOrderActivity.class);
                                        intent.putExtra("_index", orderModel.getOrderNo());
                                        startActivity(intent);
                                        return;
                                    } else {
                                        msg = getString(R.string.hangbill_status_error);
                                    }
                                }
                                toast(msg);
                            }
                        });
                    }
                });
            }
        };
        listView.setAdapter(adapter);
        initListener();
        // Triggers the first load; onResumeCommon refreshes only when the fragment is attached.
        onResumeCommon();
    }

    /**
     * 查询订单
     */
    public void queryOrderList() {
        refreshData();
    }

    @Override
    public void onResumeCommon() {
        super.onResumeCommon();
        // Skips loading while the fragment is not added to an activity.
        if (isAdded()) {
            refreshData();
        }
    }

    private void initListener() {
        srceenPropleTv.setOnClickListener(this);
        endTimeTv.setOnClickListener(this);
        beginTimeTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.beginTimeTv) {
            showTimerPicker();
        } else if (id == R.id.endTimeTv) {
            showEndTimerPicker();
        } else if (id == R.id.srceenPropleTv) {
            screen();
        }
    }

    /**
     * The search box belongs to the host; this fragment reads its text in loadData. The watcher
     * reloads only when the box is emptied while this fragment is visible and added, which brings
     * back the list without a keyword filter.
     */
    public void setSearchEt(EditText searchEt) {
        this.searchEt = searchEt;
        searchEt.addTextChangedListener(new OnTextChangeListener() {
            @Override
            public void onTextChange(String keyword) {
                if (!isFragmentHide && isAdded()) {
                    if (TextUtils.isEmpty(keyword)) {
                        refreshData();
                        return;
                    }
                }
            }
        });
    }



    OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            loadMoreData();
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            refreshData();
        }
    };

    /**
     * Advances to the next page; if that request fails, loadData steps pageIndex back so the same
     * page is asked for again. Example: page 2 is loaded, load-more asks for 3, the failure
     * restores 2, and the next load-more asks for 3 again.
     */
    private void loadMoreData() {
        params.pageIndex++;
        loadData();
    }

    /**
     * Resets to page 1; loadData clears dataList when a page-1 response arrives, so the list is
     * replaced instead of appended.
     */
    private void refreshData() {
        params.pageIndex = 1;
        loadData();
    }

    private void loadData() {
        // The progress dialog is dismissed in the callback on both success and failure.
        ActivityManager.getInstance().showDialog();
        // The label text is used as the date part; adding the start-of-day and end-of-day times
        // makes the range cover both whole days.
        params.queryDateStart = beginTimeTv.getText().toString() + " 00:00:00";
        params.queryDateEnd = endTimeTv.getText().toString() + " 23:59:59";
        params.accountMemo = "";
        // A memo chosen in the popup takes priority; the search keyword is used only when no memo
        // is selected.
        params.accountMemo = mSelectCredit;
        String keyWord = searchEt != null ? searchEt.getText().toString() : "";
        if(TextUtils.isEmpty(params.accountMemo)){
            params.accountMemo = keyWord;
        }
        /*顾客挂账*/
        if (isHangeBill) {
            // Hang-bill mode limits the query to payType account and sets unhideAccountType;
            // charge-off mode clears payType and asks only for charge-off orders.
            params.payType = "account";
            params.unhideAccountType = true;
        }else{
            /*销账*/
            params.payType = "";
            /**仅查询销账记录*/
            params.onlyQueryChargeOffOrder = true;
        }
        // With no cashier chosen, the request uses the logged-in cashier's id and list type "01";
        // choosing a cashier clears the list type and queries that cashier instead.
        String cashierId = LoginCtrl.getInstance().getUserModel().getCashierId();
        if (TextUtils.isEmpty(mSelectCashier)) {
            params.queryOrderListType = "01";
        } else {
            params.queryOrderListType = "";
            cashierId = mSelectCashier;
        }
        // The page number is captured now because params.pageIndex can change before the response
        // arrives; whether to clear depends on which page this response answers.
        final int requestPageIndex = params.pageIndex;
        DataManager.getInstance().getOrderList(params, cashierId, new OnDataListener<List<OrderModel>>() {
            @Override
            public void callBack(HttpStatus<List<OrderModel>> httpResult) {
                if (httpResult.success) {
                    XLog.i(isHangeBill?" ==挂账列表==  ": "  ==销账列表==   桌台模式  ： "+LoginCtrl.getInstance().getUserModel().isDeskBusi());
                    if (requestPageIndex == 1) {
                        dataList.clear();
                    }
                    // Load-more is enabled or disabled by params.hasNextPage applied to this
                    // response's items.
                    smartRefreshLayout.setEnableLoadMore(params.hasNextPage(httpResult.obj));
                    if (httpResult.obj != null) {
                        // In hang-bill mode, desk-business users see only heavy orders and others
                        // see only non-heavy ones; charge-off results are kept as returned.
                        // Filtering happens after paging, so a page can add fewer rows than the
                        // server sent, or none.
                        if (isHangeBill) {
                            for (OrderModel adModel : httpResult.obj) {
                                if (LoginCtrl.getInstance().getUserModel().isDeskBusi()) {
                                    if (adModel.isHeavyOrder()) {
                                        dataList.add(adModel);
                                    }
                                } else {
                                    if (!adModel.isHeavyOrder()) {
                                        dataList.add(adModel);
                                    }
                                }
                            }
                        } else {
                            dataList.addAll(httpResult.obj);
                        }
                    }
                    // The empty view is chosen from the whole accumulated list, not from this page
                    // alone.
                    if (dataList.size() > 0) {
                        noDataViewListView.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    } else {
                        noDataViewListView.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                    for (OrderModel model : dataList) {
                        if (!screenOperatorList.contains(model.getAccountMemo())) {
                            screenOperatorList.add(model.getAccountMemo());
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ActivityManager.getInstance().handleHttpError(httpResult);
                    // Only load-more steps back on failure; a failed page-1 refresh leaves
                    // pageIndex at 1 and keeps the old rows.
                    if (params.pageIndex > 1) {
                        params.pageIndex--;
                    }
                }
                ActivityManager.getInstance().dismissDialog();
                // Both finish calls run whichever gesture started the load, so any spinner still
                // showing stops.
                smartRefreshLayout.finishRefresh(true);
                smartRefreshLayout.finishLoadMore(true);
            }
        });
    }

    private void screen() {
        // The popup is built from the current filter lists. Because it is set to null on dismiss,
        // each new opening rebuilds it and picks up memos gathered since.
        if (srceenDialog == null) {
            srceenDialog = new CreditSrceenDialog(requireContext(), screenCashierList, screenOperatorList);
            srceenDialog.setListener(new CreditSrceenDialog.ScreenListener() {
                @Override
                public void callback(String creditTag, String cashierId) {
                    mSelectCredit = creditTag;
                    mSelectCashier = cashierId;
                    // The filter label is marked selected when either choice is non-empty, and
                    // every confirmed choice reloads from page 1.
                    if (TextUtils.isEmpty(mSelectCashier) && TextUtils.isEmpty(mSelectCredit)) {
                        srceenPropleTv.setSelected(false);
                    } else {
                        srceenPropleTv.setSelected(true);
                    }
                    refreshData();
                }
            });
            srceenDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    srceenDialog = null;
                }
            });
        }
        // Tapping the label while the popup is open closes it; otherwise the popup opens at the
        // bottom centre with the current selection preset.
        srceenDialog.setScreen(mSelectCredit, mSelectCashier);
        if (srceenDialog.isShowing()) {
            srceenDialog.dismiss();
            srceenDialog = null;
        } else {
            srceenDialog.showAtLocation(getView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    private void showTimerPicker() {
        // The begin picker is built once and reused, so its upper bound stays at the time it was
        // first built.
        if (mTimerPicker == null) {
            initTimerPicker();
        }
        mTimerPicker.show(System.currentTimeMillis());
    }


    private void initTimerPicker() {
        String nowStr = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
        mTimerPicker = new CustomDatePicker(requireActivity(), new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                String time = DateFormatUtils.long2Str(timestamp, false);
                beginTimeTv.setText(time);
                String endTime = endTimeTv.getText().toString();
                // The labels are compared as strings; when the new begin text sorts after the end
                // text, the end label is set to the same day so the range is not reversed.
                if (time.compareTo(endTime) > 0) {
                    endTimeTv.setText(time);
                }
                refreshData();
            }
        }, "2016-10-17 10:00" /*起始*/, nowStr /*终止*/);
        mTimerPicker.setCancelable(false);
        // 不显示时和分
        mTimerPicker.setCanShowPreciseTime(false);
        // 不允许循环滚动
        mTimerPicker.setScrollLoop(false);
        // 不允许滚动动画
        mTimerPicker.setCanShowAnim(false);
    }

    /**
     * Unlike the begin picker, this one is rebuilt on every tap, so its lower bound follows the
     * current begin label with 18:00 appended, and its upper bound is now. An empty begin label
     * falls back to a fixed early lower bound.
     */
    private void showEndTimerPicker() {
        String beginTime = beginTimeTv.getText().toString();
        String endTime2 = TextUtils.isEmpty(beginTime) ? "1979-10-17 18:00" : beginTime + " 18:00";
        String endTime1 = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
        mEndTimerPicker = new CustomDatePicker(getContext(), new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                endTimeTv.setText(DateFormatUtils.long2Str(timestamp, false));
                refreshData();
            }
        }, endTime2, endTime1);
        mEndTimerPicker.setCancelable(false);
        // 不显示时和分
        mEndTimerPicker.setCanShowPreciseTime(false);
        // 不允许循环滚动
        mEndTimerPicker.setScrollLoop(false);
        // 不允许滚动动画
        mEndTimerPicker.setCanShowAnim(false);
        mEndTimerPicker.show(endTime1);
    }
}
