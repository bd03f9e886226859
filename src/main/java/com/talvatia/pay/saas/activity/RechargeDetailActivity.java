/*
 * Shows one member's recharge records in a paged, pull-to-refresh list and lets staff invoice or
 * refund a record from its row. initViews wires the refresh layout and row adapter to a shared
 * list, then loads the first page. Every load goes through loadRechargeDetailList, which owns the
 * page index and fills that list in place. After a successful invoice or refund the first page is
 * reloaded; a refund also posts a VipUpdateMessage on EventBus and prints a refund slip.
 */
package com.talvatia.pay.saas.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.message.VipUpdateMessage;
import com.talvatia.pay.saas.model.SingleRechargeModel;
import com.talvatia.pay.saas.model.vip.CustomerModel;
import com.talvatia.pay.saas.params.PageParams;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;
import com.talvatia.pay.saas.utils.StringHelp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RechargeDetailActivity extends BaseActivity {

    /**
     * Paging state shared by refresh and load-more: refresh sets pageIndex to 1, load-more adds
     * one, and a failed load-more takes it back.
     */
    private PageParams rechargeDetailpageParams = new PageParams();
    /**
     * The same instance goes to the adapter and is only cleared and appended to, never replaced,
     * so notifyDataSetChanged shows its current rows.
     */
    private List<SingleRechargeModel> rechargeDetailList = new ArrayList<>();
    private QuickAdapter<SingleRechargeModel> adapter;
    private RecyclerView rechargeRw;
    private View emptyView;
    private SmartRefreshLayout smartRefreshLayout;
    private CustomerModel customerModel;
    /**
     * Created on the first refund click and reused afterwards; its listener is replaced on each
     * click, so a confirm refunds the row clicked last.
     */
    private CommomDialog refundDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_detail);
    }

    @Override
    protected void initViews() {
        // The customer's open id is used by every request below, so it must be read before the
        // load at the end of this method.
        customerModel = (CustomerModel) getModel();
        rechargeRw = findViewById(R.id.rechargeRw);
        emptyView = findViewById(R.id.emptyDataView);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        // Load-more appends the next page, and refresh replaces the list with page 1.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadRechargeDetailList(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadRechargeDetailList(false);
            }
        });
        RecyclerViewUitl.setVertcal(rechargeRw);
        adapter = new QuickAdapter<SingleRechargeModel>(rechargeDetailList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_customer_recharge_detial;
            }

            @Override
            public void convert(VH holder, SingleRechargeModel data, int position) {
                // Amounts come in fen and are formatted with a currency symbol.
                holder.setText(R.id.chargeAmtTv, StringHelp.formatSymbolMoneyFen(data.orderAmt));
                holder.setText(R.id.payTypeTv, data.getPayTypeTxt());
                holder.setText(R.id.chagreOrderStateTv, data.getPayStateTxt());
                holder.setText(R.id.orderNoTv, data.mchntOrderNo);
                holder.setText(R.id.payTmTv, data.payTime);
                TextView makeInvoiceBtn = (TextView) holder.getView(R.id.makeInvoiceBtn);
                TextView refundBtn = (TextView) holder.getView(R.id.refundBtnTv);
                View refundAmtlayout = holder.getView(R.id.refundAmtLl);
                // A refund is offered only on the first row, only for a successful payment, only
                // while the customer's balance is above zero, and not when the pay type text is
                // "POS支付". For example, a paid second row or a zero balance hides the button. When
                // all four hold, visibility is left to the permission check for code "501129".
                boolean isRefuneBtn = position == 0 && data.isPaySuccess() && customerModel.getBalance() > 0 && !"POS支付".equalsIgnoreCase(data.getPayTypeTxt());
                if (isRefuneBtn) {
                    AppPermissionHelps.viewCheckPermission(refundBtn, "501129");
                } else {
                    refundBtn.setVisibility(View.GONE);
                }
                // The refunded amount line appears only for records not in the paid-success state.
                if (data.isPaySuccess()) {
                    refundAmtlayout.setVisibility(View.GONE);
                } else {
                    refundAmtlayout.setVisibility(View.VISIBLE);
                    holder.setText(R.id.refundAmtTv, StringHelp.formatSymbolMoneyFen(data.refundAmt));
                }
                if (data.isCanPrintInvoiceBarcode()) {
                    makeInvoiceBtn.setVisibility(View.VISIBLE);
                    makeInvoiceBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Repeated fast taps are ignored so only one invoice request starts.
                            if (ClickUtils.isFastDoubleClick()) {
                                return;
                            }
                            //开发票

                            makeInvoice(data);

                        }
                    });
                } else {
                    makeInvoiceBtn.setVisibility(View.GONE);
                }
                // The listener is attached even when the button is hidden.
                refundBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        if (refundDialog == null) {
                            refundDialog = new CommomDialog(RechargeDetailActivity.this, getString(R.string.refun_confim_hint));
                        }
                        // Only a confirm is handled here; it dismisses the dialog and then starts
                        // the refund for this row.
                        refundDialog.setPositiveButton(getString(R.string.confrim)).setListener(new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    dialog.dismiss();
                                    rechargeRefund(data);
                                }
                            }
                        });
                        refundDialog.show();
                    }
                });
            }
        };
        rechargeRw.setAdapter(adapter);
        loadRechargeDetailList(false);
    }

    /**
     * 开发票
     *
     * @param singleRechargeModel
     */
    public void makeInvoice(final SingleRechargeModel singleRechargeModel) {
        // The shared dialog shown here is dismissed in this method only in the "1" branch.
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().queryRechargeVipInvoinceStatus(singleRechargeModel, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    // The status result is compared as a string. "1" updates the record locally,
                    // clearing its invoice flag and setting invoiceState to "0", with no reload.
                    // Any other value goes on to request the invoice.
                    String invoiceState = status.obj.toString();
                    // status.obj has already been read by this point, so the null check only
                    // guards the switch.
                    if (singleRechargeModel == null) {
                        return;
                    }
                    switch (invoiceState) {
                        case "1":
                            ActivityManager.getInstance().dismissDialog();
                            singleRechargeModel.isInvoiceFlag = false;
                            singleRechargeModel.invoiceState = "0";
                            break;
                        default:
                            getRechargeVipInvoiceUrl(singleRechargeModel);
                            break;
                    }
                } else {
                    AppInfoUtils.toast(status.msg);
                }
            }
        });
    }

    /**
     * 会员充值开票
     *
     * @param singleRechargeModel
     */
    private void getRechargeVipInvoiceUrl(SingleRechargeModel singleRechargeModel) {
        // On success, page 1 is reloaded so the row shows the new invoice state.
        DataManager.getInstance().rechargeVipInvoince(singleRechargeModel, customerModel, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    loadRechargeDetailList(false);
                } else {
                    AppInfoUtils.toast(status.msg);
                }
            }
        });

    }

    // 退款
    private void rechargeRefund(SingleRechargeModel singleRechargeModel) {
        // The dialog is dismissed at the end of the callback on both success and failure.
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().rechargeRefund(customerModel.getOpenId(), singleRechargeModel.mchntOrderNo, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    // Subscribers get the customer's query text so they can refresh that member's
                    // data after the balance changes.
                    EventBus.getDefault().post(new VipUpdateMessage(customerModel.getQueryTxt()));
                    AppInfoUtils.toast(getString(R.string.refune_success));
                    SingleRechargeModel rechargeInfo = (SingleRechargeModel) status.obj;
                    // The reload runs asynchronously. The lines after it update the clicked row
                    // object, not the reloaded rows.
                    loadRechargeDetailList(false);
                    // The refunded amount is copied into orderAmt, so the printed slip shows the
                    // refund as its amount. Balance and refundFreeAmt are copied from the same
                    // response.
                    singleRechargeModel.orderAmt = rechargeInfo.refundAmt;
                    singleRechargeModel.balance = rechargeInfo.balance;
                    singleRechargeModel.refundFreeAmt = rechargeInfo.refundFreeAmt;
                    PrintManager.getInstance().printRechargeRufundInfo(singleRechargeModel, customerModel);
                } else {
                    AppInfoUtils.toast(status.msg);
                }
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }

    /**
     * For example, from page 3 a load-more asks for page 4; if that request fails, pageIndex goes
     * back to 3 so the next load-more asks for page 4 again. A refresh always asks for page 1.
     */
    private void loadRechargeDetailList(boolean isLoadMore) {
        if (isLoadMore) {
            rechargeDetailpageParams.pageIndex++;
        } else {
            rechargeDetailpageParams.pageIndex = 1;
        }
        DataManager.getInstance().rechargeDetailWithOpenId(rechargeDetailpageParams, customerModel.getOpenId(), "01", new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    List<SingleRechargeModel> modes = (List<SingleRechargeModel>) status.obj;
                    // The list is cleared only after a successful refresh, so a failed refresh
                    // keeps the rows already shown.
                    if (!isLoadMore) {
                        rechargeDetailList.clear();
                    }
                    rechargeDetailList.addAll(modes);
                } else {
                    if (isLoadMore) {
                        rechargeDetailpageParams.pageIndex--;
                    }
                    AppInfoUtils.toast(status.msg);
                    ActivityManager.getInstance().handleHttpError(status);
                }
                // Once the list is updated, exactly one of the empty view and the list is shown.
                // The list is made INVISIBLE rather than GONE.
                if (rechargeDetailList.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                    rechargeRw.setVisibility(View.INVISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    rechargeRw.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                // Both finish calls run on every callback because this method does not track which
                // gesture started the load.
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * The customer travels as the "_model" extra, so CustomerModel has to be Serializable or
     * Parcelable for putExtra to accept it.
     */
    public static void toThere(Context context, CustomerModel customerModel) {
        Intent intent = new Intent();
        intent.putExtra("_model", customerModel);
        intent.setClass(context, RechargeDetailActivity.class);
        context.startActivity(intent);
    }
}
