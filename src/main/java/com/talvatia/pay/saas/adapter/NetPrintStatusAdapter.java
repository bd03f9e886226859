/*
 * Binds each NetPrintSatusModel to a RecyclerView row that describes a network ticket printer. The
 * row shows a heading by printer type, the name, serial, IP and cut type, and a connected or not
 * connected label taken from NetPrintStatusManager. Each row offers three actions: changing the IP
 * through ModifiyIpDialog, a test print through PrintManager, and unbinding after a confirmation.
 * Changes are written to SSDeviceManager, and the owner is then told through
 * NetPrintStatusListener.onRefreshData to reload the list. bindItemView looks the views up, then
 * calls setData and setListener in that order on those views.
 */
package com.talvatia.pay.saas.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.ModifiyIpDialog;
import com.talvatia.pay.saas.manager.NetPrintStatusManager;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.model.NetPrintSatusModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.saas.utils.TicketHelps;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;

import java.util.List;

public class NetPrintStatusAdapter extends BaseAdapter<NetPrintSatusModel> {
    private Context context;
    private NetPrintStatusListener netPrintStatusListener;


    /**
     * Row views are held in adapter fields rather than in the holder. Each bind overwrites them
     * and they are valid only during that bind, so setData and setListener must run right after
     * the lookups.
     */
    private TextView netPrintStatusItemNameTv, netPrintStatusItemSnTv, netPrintStatusItemIpTv,
            netPrintStatusItemModifyTv, netPrintStatusItemUnbindTv, netPrintStatusItemIsConnectTv, netPrintStatusItemTitleTv, netPrintStatusItemTestTv, cutTypeTv;

    public NetPrintStatusAdapter(Context context, List<NetPrintSatusModel> mList, int layoutId, NetPrintStatusListener netPrintStatusListener) {
        // The list and row layout go to the base adapter. The listener is called later without a
        // null check, so it must be non-null.
        super(mList, layoutId);
        this.context = context;
        this.netPrintStatusListener = netPrintStatusListener;
    }

    @Override
    protected void bindItemView(int position, BaseHolder<NetPrintSatusModel> holder, NetPrintSatusModel item) {
        netPrintStatusItemNameTv = (TextView) holder.getView(R.id.netPrintStatusItemNameTv);
        netPrintStatusItemSnTv = (TextView) holder.getView(R.id.netPrintStatusItemSnTv);
        netPrintStatusItemIpTv = (TextView) holder.getView(R.id.netPrintStatusItemIpTv);
        netPrintStatusItemModifyTv = (TextView) holder.getView(R.id.netPrintStatusItemModifyTv);
        netPrintStatusItemTestTv = (TextView) holder.getView(R.id.netPrintStatusItemTestTv);
        netPrintStatusItemIsConnectTv = (TextView) holder.getView(R.id.netPrintStatusItemIsConnectTv);
        netPrintStatusItemUnbindTv = (TextView) holder.getView(R.id.netPrintStatusItemUnbindTv);
        netPrintStatusItemTitleTv = (TextView) holder.getView(R.id.netPrintStatusItemTitleTv);
        cutTypeTv = (TextView) holder.getView(R.id.cutTypeTv);
        setData(item);
        setListener(item);
    }

    /***
     * 监听
     */
    private void setListener(final NetPrintSatusModel netPrintModel) {
        // The listeners capture the item rather than the field views, so a click still targets the
        // model that was bound when the listener was set.
        netPrintStatusItemModifyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) return;

                // The dialog opens prefilled with the printer's current host.
                new ModifiyIpDialog.Builder(context)
                .setTitlle("修改IP")
                .setIpContent(netPrintModel.networkTicketPrint.getHost())
                    .builde()
                    .setListener(new ModifiyIpDialog.OnBtnClickListener() {
                        @Override
                        public void onScan(ModifiyIpDialog dialog) {

                        }

                        @Override
                        public void onClose(ModifiyIpDialog dialog, boolean isConfirm) {
                            // Cancel only closes the dialog. On confirm, an empty entry leaves the
                            // dialog open so the user can retype.
                            if (!isConfirm) {
                                dialog.dismiss();
                            } else {
                                String ip = dialog.getText(true);
                                XLog.i("输入IP为：" + ip);
                                if(!TextUtils.isEmpty(ip)) {
                                    dialog.dismiss();
                                    // The device is looked up again by id because it may have been
                                    // removed since the row was bound. If it is gone, the change
                                    // is abandoned with a toast saying the device does not exist.
                                    NetworkTicketPrint orign = SSDeviceManager.getInstance()
                                            .getNetworkTicketById(netPrintModel.networkTicketPrint.getId());
                                    if (orign == null) {
                                        AppInfoUtils.toast("设备不存在！");
                                        return;
                                    }
                                    // The new host is saved first, then a ping is started through
                                    // NetPrintStatusManager, and then the owner reloads so the row
                                    // shows the new IP and status.
                                    SSDeviceManager.getInstance().setNetTicketHost(netPrintModel.networkTicketPrint.getId(), ip);
                                    NetPrintStatusManager.getInstance().pingPrintIp(netPrintModel);
                                    netPrintStatusListener.onRefreshData();
                                    AppInfoUtils.toast("修改成功！");
                                }
                            }
                        }
                    }).show();

            }
        });
        netPrintStatusItemTestTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) return;

                // Sends a test ticket to this printer; nothing is shown here about the result.
                PrintManager.getInstance().testPrint(netPrintModel.networkTicketPrint);
            }
        });
        netPrintStatusItemUnbindTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) return;

                // There is nothing to unbind when the printer has no host; setData also hides this
                // button in that case.
                if (TextUtils.isEmpty(netPrintModel.networkTicketPrint.getHost())) {
                    return;
                }

                // The dialog asks whether to unbind the old device. Confirming clears the host to
                // an empty string, which setData treats as unbound by hiding the unbind button,
                // and then reloads the list.
                CommomDialog dialog = new CommomDialog(context, R.style.Dialog, "我们将解绑老设备。是否继续？", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                            SSDeviceManager.getInstance().setNetTicketHost(netPrintModel.networkTicketPrint.getId(), "");
                            netPrintStatusListener.onRefreshData();
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
                dialog.setTitle("提示").setNegativeButton("取消").setPositiveButton("继续").show();
            }
        });
    }

    /****
     * 填充数据
     */
    private void setData(NetPrintSatusModel netPrintModel) {
        // Any exception here is only printed, and the row's texts are then cleared so that the
        // reused row does not show another printer's data.
        try {
            // Only rows flagged isShowTitle show the heading. The others hide it explicitly so
            // that a recycled row does not keep one.
            if (netPrintModel.isShowTitle) {//设置大标题
                // 按打印类型选择标题，未知类型再看是否兼作桌台和后厨
                switch (netPrintModel.networkTicketPrint.getPrintDeviceModel().getNewType()) {
                    case "0":
                    case "2":
                        netPrintStatusItemTitleTv.setText("后厨打印机");
                        break;
                    case "1":
                    case "3":
                    case "4":
                        netPrintStatusItemTitleTv.setText("桌台打印机");
                        break;
                    default:
                        if (netPrintModel.networkTicketPrint.getPrintDeviceModel().isBackOrDesk()) {
                            netPrintStatusItemTitleTv.setText("桌台+后厨打印机");
                        } else {
                            netPrintStatusItemTitleTv.setText("后厨打印机");
                        }
                        break;
                }

                netPrintStatusItemTitleTv.setVisibility(View.VISIBLE);
            } else {
                netPrintStatusItemTitleTv.setVisibility(View.GONE);
            }
            final NetworkTicketPrint networkTicketPrint = netPrintModel.networkTicketPrint;
            // Cell printers get a cell icon to the left of the name. Other rows clear the drawable
            // because the view may be reused.
            if (networkTicketPrint.getPrintDeviceModel() != null && networkTicketPrint.getPrintDeviceModel().isCellPrint()) {
                netPrintStatusItemNameTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_cell, 0, 0, 0);
            } else {
                netPrintStatusItemNameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }


            // These reads use the device model without a null check, so a missing model also ends
            // in the catch block.
            String mark = netPrintModel.networkTicketPrint.getPrintDeviceModel().getTmProducer();
            String name = netPrintModel.networkTicketPrint.getPrintDeviceModel().getTmNameCn();
            // With a producer the name reads producer-name, so producer A and name B give "A-B";
            // without one only the name is shown.
            if (TextUtils.isEmpty(mark)) {
                netPrintStatusItemNameTv.setText(NullCheck.getString(name));
            } else {
                netPrintStatusItemNameTv.setText(NullCheck.getString(mark) + "-" + NullCheck.getString(name));
            }
            netPrintStatusItemSnTv.setText(NullCheck.getString(netPrintModel.networkTicketPrint.getPrintDeviceModel().getUUID()));
            netPrintStatusItemIpTv.setText(NullCheck.getString(netPrintModel.networkTicketPrint.getHost()));
            if (TextUtils.isEmpty(netPrintModel.networkTicketPrint.getHost())) {
                netPrintStatusItemUnbindTv.setVisibility(View.GONE);
            } else {
                netPrintStatusItemUnbindTv.setVisibility(View.VISIBLE);
            }

            // The label reflects NetPrintStatusManager's state at bind time, green when the
            // printer is usable and red otherwise; it only changes on the next bind.
            if (NetPrintStatusManager.getInstance().getPrintCanUse(netPrintModel.networkTicketPrint)) {
                netPrintStatusItemIsConnectTv.setText("(已连接)");
                netPrintStatusItemIsConnectTv.setTextColor(ContextCompat.getColor(context, R.color.green));
            } else {
                netPrintStatusItemIsConnectTv.setText("(未连接)");
                netPrintStatusItemIsConnectTv.setTextColor(ContextCompat.getColor(context, R.color.red));
            }

            cutTypeTv.setText(TicketHelps.getTicketPrintTypeStr(netPrintModel.networkTicketPrint.getPrintDeviceModel()));

            // These visibilities are set on every successful bind so that recycled rows come back
            // visible.
            netPrintStatusItemUnbindTv.setVisibility(TextUtils.isEmpty(netPrintModel.networkTicketPrint.getHost()) ? View.GONE : View.VISIBLE);
            netPrintStatusItemModifyTv.setVisibility(View.VISIBLE);
            netPrintStatusItemIsConnectTv.setVisibility(View.VISIBLE);
            netPrintStatusItemIpTv.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            netPrintStatusItemTitleTv.setText("");
            netPrintStatusItemNameTv.setText("");
            netPrintStatusItemSnTv.setText("");
            netPrintStatusItemIpTv.setText("");
            netPrintStatusItemIsConnectTv.setText("");
            cutTypeTv.setText("");
        }
    }


    /**
     * Implemented by the owner of the list and called after an IP change or an unbind so that it
     * can reload the printers.
     */
    public interface NetPrintStatusListener {
        void onRefreshData();
    }
}
