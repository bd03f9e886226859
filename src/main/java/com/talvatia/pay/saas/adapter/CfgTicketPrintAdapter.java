/*
 * Binds each printer configuration row by turning its itemKey suffix (usb, net, ble, in) into a
 * type code, then showing or hiding the test, unbind, modify, add and status views to fit that
 * printer. Network rows ask NetPrintStatusManager whether the printer at itemValue can be used.
 * Bluetooth rows read a saved device through DeviceSharePrefUtil and ask BleManager whether it is
 * connected. Button taps go to the TicketPrintItemListener given to the constructor. bindItemView
 * must fill the view fields before setData and setListener run, since both work only through those
 * fields.
 */
package com.talvatia.pay.saas.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.device.bean.SaveBleModel;
import com.talvatia.pay.device.ble.BleManager;
import com.talvatia.pay.device.help.SystemConfigHelp;
import com.talvatia.pay.device.utils.DeviceSharePrefUtil;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.item.TitleCustomItem;
import com.talvatia.pay.saas.manager.NetPrintStatusManager;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;

import java.util.List;

public class CfgTicketPrintAdapter extends BaseAdapter<TitleCustomItem> {

    /**
     * These fields hold only the views of the row bound most recently; every bindItemView call
     * overwrites them, so they are valid only during that bind.
     */
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvUnbind;
    private TextView tvTest;
    private TextView tvMofiy;
    private TextView isConnectStatusTv;
    private View bottomRl;
    /**
     * May be null; every click handler checks it before calling.
     */
    private TicketPrintItemListener ticketPrintItemListener;
    private TextView addPrintTv;
    private LinearLayout llPrint;

    public CfgTicketPrintAdapter(List<TitleCustomItem> list, int resId, TicketPrintItemListener ticketPrintItemListener) {
        super(list, resId);
        this.ticketPrintItemListener = ticketPrintItemListener;
    }

    @Override
    protected void bindItemView(int position, BaseHolder<TitleCustomItem> holder, final TitleCustomItem titleCustomItem) {
        // All nine views are looked up first because setData and setListener reach them through
        // the fields, not through the holder.
        tvTitle = (TextView) holder.getView(R.id.tv_print_title);
        tvContent = (TextView) holder.getView(R.id.tv_print_content);
        isConnectStatusTv = (TextView) holder.getView(R.id.isConnectStatusTv);
        tvTest = (TextView) holder.getView(R.id.tv_print_test);
        tvMofiy = (TextView) holder.getView(R.id.tv_modfiy);
        bottomRl = holder.getView(R.id.bottomRl);
        addPrintTv = (TextView) holder.getView(R.id.addNetPrintBtn);
        tvUnbind = (TextView) holder.getView(R.id.tv_print_unbind);
        llPrint = (LinearLayout) holder.getView(R.id.ll_ticket_print);
        setData(titleCustomItem);
        setListener(titleCustomItem);
    }

    private void setListener(TitleCustomItem titleCustomItem) {
        // Copies the content view into a local because tvContent is reassigned on the next row's
        // bind; without the copy, a later tap on this row's test button would read another row's
        // text.
        final TextView content = tvContent;
        // The add button and the modify button below both report clickContent, so the listener
        // cannot tell which of the two was tapped.
        addPrintTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ticketPrintItemListener != null) {
                    ticketPrintItemListener.clickContent(titleCustomItem);
                }
            }
        });
        tvUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ticketPrintItemListener != null) {
                    ticketPrintItemListener.clickUnbind(titleCustomItem);
                }
            }
        });
        tvMofiy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ticketPrintItemListener != null) {
                    ticketPrintItemListener.clickContent(titleCustomItem);
                }
            }
        });
        tvTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the trimmed text of this row's content as it reads at click time.
                if (ticketPrintItemListener != null) {
                    ticketPrintItemListener.clickTest(titleCustomItem, content.getText().toString().trim());
                }
            }
        });
    }

    private void setData(TitleCustomItem titleCustomItem) {
        tvTitle.setText(titleCustomItem.title);
        tvContent.setText(titleCustomItem.itemValue);
        tvUnbind.setText("解绑");
        int nType = -1;
        // Maps the itemKey suffix to a type code: usb gives 1, net 2, ble 3 and in 0, and any
        // other key keeps -1 and falls to the default branch; itemKey must not be null, since a
        // switch on a null String throws NullPointerException.
        switch (titleCustomItem.itemKey) {
            case "005001_usb":
                nType = 1;
                break;
            case "005001_net":
                nType = 2;
                break;
            case "005001_ble":
                nType = 3;
                break;
            case "005001_in":
                nType = 0;
                break;
        }
        switch (nType) {
            // The in type always shows test and content and hides unbind and the add button.
            case 0:
                tvTest.setVisibility(View.VISIBLE);
                tvUnbind.setVisibility(View.GONE);
                tvContent.setVisibility(View.VISIBLE);
                addPrintTv.setVisibility(View.GONE);
                break;
            case 1:
                tvTest.setVisibility(View.GONE);
                tvUnbind.setVisibility(View.GONE);
                // USB rows start with test and unbind hidden and reveal test only when
                // SystemConfigHelp reports the device on, and unbind only when it reports the
                // device added.
                if (SystemConfigHelp.isDeviceOn(titleCustomItem)) {
                    tvTest.setVisibility(View.VISIBLE);
                }
                if (SystemConfigHelp.isDeviceAdded(titleCustomItem)) {
                    tvUnbind.setVisibility(View.VISIBLE);
                }
                break;

            case 2:
                // The status label reads "已连接" when the manager reports the printer usable for
                // this itemValue and "未连接" otherwise, and the same flag drives the label's
                // selected state.
                boolean isCanUse = NetPrintStatusManager.getInstance().getPrintCanUse(titleCustomItem.itemValue);
                if (isCanUse) {
                    isConnectStatusTv.setText("已连接");
                } else {
                    isConnectStatusTv.setText("未连接");
                }
                isConnectStatusTv.setSelected(isCanUse);
                isConnectStatusTv.setVisibility(View.VISIBLE);
                // The default network layout is the add button with content invisible; an
                // itemValue containing a dot, for example "a.b", switches to content plus the
                // bottom bar, while "abc" keeps the add button.
                bottomRl.setVisibility(View.GONE);
                addPrintTv.setVisibility(View.VISIBLE);
                tvContent.setVisibility(View.INVISIBLE);
                if (titleCustomItem.itemValue.contains(".")) {
                    addPrintTv.setVisibility(View.GONE);
                    tvContent.setVisibility(View.VISIBLE);
                    bottomRl.setVisibility(View.VISIBLE);
                }
                break;

            case 3:
                SaveBleModel saveBleModel = null;
                // The stored entry is cast to SaveBleModel only when present; a missing entry
                // leaves saveBleModel null.
                Object bleObj = DeviceSharePrefUtil.getObject(BleManager.KEY_BLE_PRINT_MAC);
                if (bleObj != null) {
                    saveBleModel = (SaveBleModel) bleObj;
                }
                tvUnbind.setText("解绑");
                tvMofiy.setVisibility(View.VISIBLE);
                isConnectStatusTv.setVisibility(View.INVISIBLE);
                // The saved device name is shown only when an entry exists and BleManager reports
                // a connection; if either is missing, the row falls back to the add-button layout,
                // and in both cases the status label stays invisible while only its selected state
                // changes.
                if (saveBleModel != null && BleManager.getInstance().isConnected()) {
                    isConnectStatusTv.setSelected(true);
                    tvContent.setText(saveBleModel.getName());
                    addPrintTv.setVisibility(View.GONE);
                    tvContent.setVisibility(View.VISIBLE);
                    bottomRl.setVisibility(View.VISIBLE);
                } else {
                    isConnectStatusTv.setSelected(false);
                    bottomRl.setVisibility(View.GONE);
                    addPrintTv.setVisibility(View.VISIBLE);
                    tvContent.setVisibility(View.INVISIBLE);
                }
                break;

            default:
                // Unknown keys hide only test and unbind; every other view keeps the visibility it
                // already had.
                tvTest.setVisibility(View.GONE);
                tvUnbind.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Callbacks for the row buttons; each receives the row's TitleCustomItem.
     */
    public interface TicketPrintItemListener {
        void clickUnbind(TitleCustomItem titleCustomItem);//解绑

        void clickTest(TitleCustomItem titleCustomItem, String content);//测试

        void clickContent(TitleCustomItem titleCustomItem);//点击内容
    }
}
