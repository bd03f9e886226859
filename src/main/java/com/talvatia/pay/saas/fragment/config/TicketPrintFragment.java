/*
 * Configures the ticket printer. The page lists printer connection entries from TicketPrintHelps
 * and lets the user change a network printer's IP, pair a Bluetooth printer, run a test print,
 * unbind a printer and pick a width of 58 or 80. onViewCreated binds the layout, looks up the
 * width radio item under config key "003", and calls initView(View). That method routes the
 * adapter callbacks to the handle methods and then calls initData. A confirmed IP change or a
 * SET_DEVICE_UNBIND_UPDATE event calls refreshData, and that refresh runs initData again. Setting
 * a network host also clears the stored Bluetooth printer address.
 */
package com.talvatia.pay.saas.fragment.config;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.ble.BleManager;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.help.TicketPrintHelps;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.device.utils.DeviceSharePrefUtil;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.CfgTicketPrintAdapter;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.SSConfigManager;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.config.item.BaseItem;
import com.talvatia.pay.saas.config.item.TitleCustomItem;
import com.talvatia.pay.saas.config.item.TitleItem;
import com.talvatia.pay.saas.config.item.TitleRadioItem;
import com.talvatia.pay.saas.config.item.childitem.RadioModel;
import com.talvatia.pay.saas.databinding.FragmentCfgTicketPrintBinding;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.ModifiyIpDialog;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.fragment.ScanBleFragment;
import com.talvatia.pay.saas.manager.NetPrintStatusManager;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.model.NetPrintSatusModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TicketPrintFragment extends BaseFragment {

    private CfgTicketPrintAdapter mAdapter;

    private List<TitleCustomItem> list = null;
    private List<BaseItem> titleItems = new ArrayList<>();

    FragmentCfgTicketPrintBinding binding;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentCfgTicketPrintBinding.bind(view);
        TitleItem item = SSConfigManager.getInstance().getConfigItem("003");
        titleItems.clear();
        if (item != null) {
            printWidthItem = SSConfigManager.getInstance().getRadioItem(item, "003002");
        }
        // initView(View) ends by calling initData, which calls selectPagerSize, so printWidthItem
        // has to be looked up before this line for the first width selection to update it.
        initView(view);

    }


    @Override
    protected Object contentViewId() {
        return R.layout.fragment_cfg_ticket_print;
    }

    /**
     * Registers for SET_DEVICE_UNBIND_UPDATE. onDestroy unregisters, so the two calls must stay paired.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
    }

    protected void initView(View view) {
        // A new list is made each time the view is created, but the adapter is built only once. On
        // a later view, the adapter gets the new list only when initData passes it through
        // setData.
        list = new ArrayList<>();

        binding.cfgTicketPrintRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.cfgTicketPrintRecyclerView.addItemDecoration(new RecycleViewDivider(requireContext(), LinearLayoutManager.VERTICAL));


        if (mAdapter == null) {
            mAdapter = new CfgTicketPrintAdapter(list, R.layout.recycler_cfg_ticket_print_item, new CfgTicketPrintAdapter.TicketPrintItemListener() {
                @Override
                public void clickContent(TitleCustomItem titleCustomItem) {
                    handleClickContent(titleCustomItem);
                }

                @Override
                public void clickTest(TitleCustomItem titleCustomItem, String ip) {
                    handleClickTest(titleCustomItem, ip);
                }

                @Override
                public void clickUnbind(TitleCustomItem titleCustomItem) {
                    handleClickUnbind(titleCustomItem);
                }
            });
        }
        binding.cfgTicketPrintRecyclerView.setAdapter(mAdapter);

        binding.cfgTicketPrintSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        binding.cfgTicketPrintSmartRefreshLayout.setEnableRefresh(true);
        binding.cfgTicketPrintSmartRefreshLayout.setEnableLoadMore(false);
        // The fragment itself handles taps on both width rows in onClick.
        binding.select58Ll.setOnClickListener(this);
        binding.select80Ll.setOnClickListener(this);

        // The first load calls initData directly rather than going through autoRefresh and the
        // refresh listener.
        initData();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The base onClick has already seen the tap; only the width handling below is skipped for
        // fast repeated taps.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.select_58_ll) {
            selectPagerSize(true);
        } else if (id == R.id.select_80_ll) {
            selectPagerSize(false);
        }
    }

    /**
     * Stays null when config item "003" or its "003002" radio item is missing. In that case
     * selectPagerSize updates only the stored width and the views.
     */
    TitleRadioItem printWidthItem;

    /**
     * Keeps three things in step: the stored ticket print width, the radio item (index 0 of
     * getPrintWidths for 58, index 1 for 80), and the selected state of both rows, with one row
     * always the opposite of the other.
     */
    private void selectPagerSize(boolean is58) {
        //默认58
        SSAppConfig.getTicketPrintCfg().setWidth(is58 ? 58 : 80);
        if (printWidthItem != null) {
            List<RadioModel> radios = SettingConst.getPrintWidths();
            printWidthItem.radioModel = is58 ? radios.get(0) : radios.get(1);
        }

        binding.select58Iv.setSelected(is58);
        binding.select58Tv.setSelected(is58);
        binding.select58Ll.setSelected(is58);
        // INVISIBLE keeps the check mark's space in the layout while it is hidden.
        binding.selected58Iv.setVisibility(is58 ? View.VISIBLE : View.INVISIBLE);

        binding.select80Ll.setSelected(!is58);
        binding.select80Iv.setSelected(!is58);
        binding.select80Tv.setSelected(!is58);
        binding.selected80Iv.setVisibility(!is58 ? View.VISIBLE : View.INVISIBLE);

    }


    /**
     * Rebuilds the list from TicketPrintHelps. When there are entries, a configured network host
     * clears the Bluetooth address, then the network printer is pinged and the list is shown.
     */
    public void initData() {
        list.clear();
        list.addAll(TicketPrintHelps.getTicketPrintDatas());
        if (list.size() > 0) {
            // The status goes to pingPrintIp whether or not it is null or has a host.
            NetPrintSatusModel netPrintSatus = NetPrintSatusModel.getNetTicketPrintStatus();
            //是网口并且ip不为null
            if (netPrintSatus != null && netPrintSatus.networkTicketPrint != null &&
                    !TextUtils.isEmpty(netPrintSatus.networkTicketPrint.getHost())) {
                // A saved network host wipes both the stored Bluetooth MAC and the live Bluetooth
                // printer's address, so the two connection types are not kept at the same time.
                DeviceSharePrefUtil.saveObject(BleManager.KEY_BLE_PRINT_MAC, null);
                //清除蓝牙地址
                if (SSDeviceManager.getInstance().getBleTicketPrint() != null) {
                    SSDeviceManager.getInstance().getBleTicketPrint().setBlueAddress("");
                }
            }
            NetPrintStatusManager.getInstance().pingPrintIp(netPrintSatus);
            showContent();
            mAdapter.setData(list);
        } else {
            showNoData();
        }
        binding.cfgTicketPrintSmartRefreshLayout.finishRefresh(true);
        binding.cfgTicketPrintSmartRefreshLayout.finishLoadMore(true);
        // Any stored width other than 80 counts as 58. For example, 0 or 76 selects the 58 row,
        // and selectPagerSize then rewrites the stored width to 58.
        if (SSAppConfig.getTicketPrintCfg().getWidth() != 80) {
            selectPagerSize(true);
        } else {
            selectPagerSize(false);
        }
    }

    public void refreshData() {
        binding.cfgTicketPrintSmartRefreshLayout.autoRefresh();
    }

    private void showContent() {
        binding.cfgTicketPrintSmartRefreshLayout.setVisibility(View.VISIBLE);
    }

    /**
     * There is no separate empty-state view here; an empty list only hides the refresh layout.
     */
    private void showNoData() {
        binding.cfgTicketPrintSmartRefreshLayout.setVisibility(View.GONE);
    }

    /**
     * Routes a row tap by its item key: the network entry opens an IP edit dialog, the Bluetooth
     * entry opens the scan sheet, and any other key opens the bind-device dialog.
     */
    public void handleClickContent(TitleCustomItem titleCustomItem) {
        switch (titleCustomItem.itemKey) {
            case "005001_net":
                new ModifiyIpDialog.Builder(getMainActivity()).setTitlle("修改IP").setIpContent(titleCustomItem.itemValue).builde().setListener(new ModifiyIpDialog.OnBtnClickListener() {
                    @Override
                    public void onScan(ModifiyIpDialog dialog) {

                    }

                    @Override
                    public void onClose(ModifiyIpDialog dialog, boolean isConfirm) {
                        // Cancel only dismisses the dialog. A confirmed but empty text returns
                        // early and leaves the dialog open.
                        if (!isConfirm) {
                            dialog.dismiss();
                            return;
                        }
                        String text = dialog.getText(true);
                        if (TextUtils.isEmpty(text)) {
                            return;
                        }
                        // The new host is stored first, and the status is read and pinged
                        // afterwards. As in initData, setting a host then clears the Bluetooth
                        // address and saved MAC, and refreshData reloads the list.
                        SSDeviceManager.getInstance().networkTicketPrintHost(text);
                        NetPrintSatusModel netPrintSatus = NetPrintSatusModel.getNetTicketPrintStatus();
                        NetPrintStatusManager.getInstance().pingPrintIp(netPrintSatus);
                        dialog.dismiss();
                        titleCustomItem.itemValue = text;
                        //重置蓝牙
                        if (SSDeviceManager.getInstance().getBleTicketPrint() != null) {
                            SSDeviceManager.getInstance().getBleTicketPrint().setBlueAddress("");
                        }
                        //清除蓝牙地址
                        DeviceSharePrefUtil.saveObject(BleManager.KEY_BLE_PRINT_MAC, null);
                        toast("修改成功！");
                        refreshData();
                    }
                }).show();

                break;

            case "005001_ble":
                // One scan sheet is created and then reused. Its callback is set again on each
                // tap, and a successful connection starts a refresh of this page.
                if (scanBleFragment == null) {
                    scanBleFragment = ScanBleFragment.Companion.newInstance();
                }
                scanBleFragment.setCallBack(new ScanBleFragment.CallBack() {
                    @Override
                    public void connceted() {
                        binding.cfgTicketPrintSmartRefreshLayout.autoRefresh();
                    }
                });
                scanBleFragment.show(getChildFragmentManager(), "scan_ble");
                break;
            default:
                DialogUtils.showBindDeviceDialog(requireActivity(), titleCustomItem.itemKey);
                break;
        }
    }

    ScanBleFragment scanBleFragment;

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(BaseMessage baseMessage) {
        // Only SET_DEVICE_UNBIND_UPDATE refreshes the page. Unlike MoreFragment, the base handler is not called.
        switch (baseMessage.what) {
            case MessageType.SET_DEVICE_UNBIND_UPDATE:
                refreshData();
                break;
        }

    }


    //点击测试
    private void handleClickTest(TitleCustomItem item, String ip) {
        try{
            switch (item.itemKey) {
                case "005001_net":
                    NetworkTicketPrint netPrint = new NetworkTicketPrint();
                    netPrint.setHost(ip);
                    PrintManager.getInstance().testPrint(netPrint);
                    break;
                case "005001_ble":
                    PrintManager.getInstance().testTicketPrint(DeviceConnectType.BLE_DEVICE);
                    break;
                case "005001_in":
                    PrintManager.getInstance().testTicketPrint(DeviceConnectType.IN_DEVICE);
                    break;
                case "005001_usb":
                    PrintManager.getInstance().testTicketPrint(DeviceConnectType.USB);
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //点击解绑
    private void handleClickUnbind(TitleCustomItem item) {
        // Only the net, Bluetooth and USB keys open the unbind dialog; "005001_in" and any other
        // key do nothing here.
        switch (item.itemKey) {
            case "005001_net":
                DialogUtils.showUnBindDeviceDialog(requireActivity(), item.itemKey);
                break;
            case "005001_ble":
                DialogUtils.showUnBindDeviceDialog(requireActivity(), item.itemKey);
                break;
            case "005001_usb":
                DialogUtils.showUnBindDeviceDialog(requireActivity(), item.itemKey);
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Posts TICKET_PRINT_CAN_USE_NUM whenever this page detaches.
        EventBus.getDefault().post(new BaseMessage(MessageType.TICKET_PRINT_CAN_USE_NUM));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
