/*
 * Routes receipt, label and scale work to the printers and scales a till can reach, through one
 * lazily created instance. init loads the built-in, Bluetooth and USB receipt actions into a map
 * keyed by connection type and hands that map to a receipt task queue. It also registers a USB
 * label printer with a label task queue and, two seconds later on the main thread, matches
 * attached USB devices against stored device ids. Remote network printers live in a separate map
 * rebuilt by loadNetTickets and shared with a network task queue. Print calls go to one of these
 * three queues.
 */
package com.talvatia.pay.device;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.balance.WeightManager;
import com.talvatia.pay.device.bean.LabelPrintBean;
import com.talvatia.pay.device.bean.NetTicketBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.cardpay.AppUtils;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.label.AbstractLabelAction;
import com.talvatia.pay.device.label.company.USBGpLabelPrint;
import com.talvatia.pay.device.task.LabelTask;
import com.talvatia.pay.device.task.NetTicketTask;
import com.talvatia.pay.device.task.TicketTask;
import com.talvatia.pay.device.ticket.AbstractTicketAction;
import com.talvatia.pay.device.ticket.company.BLETicketPrint;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.device.ticket.company.OtherTicketPrint;
import com.talvatia.pay.device.ticket.company.SunmiTicketPrint;
import com.talvatia.pay.device.ticket.company.USBTicketPrint;
import com.talvatia.pay.device.usb.USBController;
import com.talvatia.pay.device.utils.DeviceSharePrefUtil;
import com.talvatia.pay.device.utils.DeviceUtils;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.model.PrintDeviceModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 设备：打印机、标签打印机、电秤
 */
public class SSDeviceManager implements SettingConst.SystemConfigType.DeviceConfigType {
    private final static String TAG = "SSDeviceManager";
    /**
     * volatile so the double-checked lock in getInstance cannot hand another thread a partly
     * constructed instance.
     */
    private static volatile SSDeviceManager manager;
    /*线程任务*/
    private TicketTask ticketTask = new TicketTask(3);
    /*小票走不同通道的打印*/
    private LinkedHashMap<DeviceConnectType, AbstractTicketAction> ticketActions = new LinkedHashMap<DeviceConnectType, AbstractTicketAction>();
    /*远程打印任务*/
    private NetTicketTask netTicketTask = new NetTicketTask(10);
    /**
     * Keyed by printer UUID, plus the MAIN_TICKET key that loadNetTickets points at the local
     * network receipt printer; the same map object is handed to netTicketTask.
     */
    private LinkedHashMap<String, NetworkTicketPrint> netTicketActions = new LinkedHashMap<String, NetworkTicketPrint>();
    /**
     * Subset of netTicketActions whose printer reports isTicket(); cleared and refilled on each
     * loadNetTickets.
     */
    private LinkedHashMap<String, NetworkTicketPrint> smallNetTicketActions = new LinkedHashMap<String, NetworkTicketPrint>();
    /**
     * Only set and read through setDeviceModelList and getAllPrintDeviceList; nothing else here
     * fills it.
     */
    private List<PrintDeviceModel> deviceModelList;
    /*标签*/
    private LabelTask labelTask = new LabelTask();
    private AbstractLabelAction labelAction;
    private Context context;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public final static String COMPANY_SUNMI = "SUNMI";
    public final static String COMPANY_LIANDI = "LANDI";
    public final static String DEVICE_COMPANY = Build.MANUFACTURER;//返回设备的厂商
    public final static String DEVICE_MODEL = Build.MODEL;//返回设备的型号

    private SSDeviceManager() {
    }

    public static SSDeviceManager getInstance() {
        if (manager == null) {
            synchronized (SSDeviceManager.class) {
                if (manager == null) {
                    // The second null check inside the lock keeps two racing first callers from
                    // creating two instances.
                    manager = new SSDeviceManager();
                }
            }
        }
        return manager;
    }

    public void init(Context context) {
        // The preference store must be initialised before anything reads saved printer hosts
        // through DeviceSharePrefUtil.
        this.context = context;
        DeviceSharePrefUtil.init(context);
        loadTicketPrint();
        loadLabelPrint();
        // USB matching runs two seconds later on the main looper, after both print loaders have
        // registered the USB receipt and label actions that checkUsbAction casts and uses.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkUsbDevice();
            }
        }, 2000);
    }

    public void runUI(Runnable runnable) {
        mainHandler.post(runnable);
    }
    public List<UsbDevice> findUSBDeviceList(String vid) {
        return USBController.getInstance().findAllUsbPrinter(vid);
    }

    /**
     * 所有的打印
     */
    private void loadTicketPrint() {
        //初始化小票打印
        AbstractTicketAction inTicketPrint = null;
        // Picks the built-in receipt printer from the manufacturer string: SUNMI gets the Sunmi
        // driver and LANDI gets none. Any other maker gets one only when the named device service
        // app is installed.
        switch (DEVICE_COMPANY) {
            case COMPANY_SUNMI:
                inTicketPrint = new SunmiTicketPrint(this.context);
                ((SunmiTicketPrint) inTicketPrint).setPrintStatus(true);
                break;
            case COMPANY_LIANDI:
                break;
            default:
                if (AppUtils.isAppInstalled(this.context, "com.fuioupay.deviceservice")) {
                    XLog.d("other print ticket");
                    inTicketPrint = new OtherTicketPrint(this.context);
                }
                break;
        }

        bleTicketPrint = new BLETicketPrint(this.context);
        // With no built-in printer, Bluetooth takes its place and is opened and registered once
        // below. Otherwise Bluetooth is opened and registered on its own, next to the built-in
        // one.
        if (inTicketPrint == null) {
            inTicketPrint = bleTicketPrint;
        } else {
            bleTicketPrint.open();
            addTicketAction(bleTicketPrint);
        }
        changeTicketConfig();
        //保存内置的action
        if (inTicketPrint != null) {
            inTicketPrint.open();
            // Actions are keyed by their connection type, so a later action with the same type
            // replaces an earlier one in the map.
            addTicketAction(inTicketPrint);
        }

        //usb 打印机
        USBTicketPrint usbTicketPrint = new USBTicketPrint(this.context);
        // The USB receipt action is registered but not opened here; checkUsbAction opens it once
        // the configured USB device is found.
        addTicketAction(usbTicketPrint);
        //网络打印机
        networkTicketPrint = new NetworkTicketPrint();
        String ticketIP = SSAppConfig.getDeviceConfig().getDevice("005001_net");
        networkTicketPrint.setHost(ticketIP);
        networkTicketPrint.setTicket(true);
        // The task gets this map object itself, so actions added to the map later are visible to
        // it too.
        ticketTask.setActions(ticketActions);
    }

    public void exit() {
        USBController.getInstance().unbindUSBReceiver();
        // Only the USB receiver and context are dropped; the instance and its action maps stay
        // alive.
        context = null;
    }


    private void addTicketAction(AbstractTicketAction action) {
        ticketActions.put(action.getDeviceConnectType(), action);
        // Each action receives the current receipt print configuration at the moment it is
        // registered.
        action.setConfig(SSAppConfig.getTicketPrintCfg());
    }

    public void printNetTicket(TicketPrintBean ticket) {
        // Despite its name, this sends the bean to the local receipt queue, not to the remote
        // network queue.
        ticketTask.execute(ticket);
    }

    public LinkedHashMap<DeviceConnectType, AbstractTicketAction> getTicketActions() {
        return ticketActions;
    }

    public AbstractTicketAction getInTicketAction() {
        // Goes through getInstance rather than this, so it reads the same map either way.
        return SSDeviceManager.getInstance().getTicketActions().get(DeviceConnectType.IN_DEVICE);
    }

    private NetworkTicketPrint networkTicketPrint;

    public NetworkTicketPrint getNetworkTicketPrint() {
        return networkTicketPrint;
    }

    BLETicketPrint bleTicketPrint;

    public BLETicketPrint getBleTicketPrint() {
        return bleTicketPrint;
    }

    /**
     * 配置IP
     *
     * @param host
     */
    public void networkTicketPrintHost(String host) {
        if (networkTicketPrint == null) {
            return;
        }
        // The new host is saved under the same key that loadTicketPrint reads, and the network
        // task then reloads its host list.
        networkTicketPrint.setHost(host);

        SSAppConfig.getDeviceConfig().setDevice("005001_net", host);
        netTicketTask.reloadHostList();
    }

    /**
     * 判断是否能走打印指定的
     *
     * @param ticketAction
     * @return
     */
    public boolean ticketCanPrint(AbstractTicketAction ticketAction) {
        if (ticketAction == null) {
            return false;
        }
        // A null action counts as not printable; otherwise the action decides for itself.
        return ticketAction.isCanTask();
    }

    public TicketTask getTicketTask() {
        return ticketTask;
    }

    public void clearTicketTask() {
        ticketTask.clearTasks();
    }

    private void loadLabelPrint() {
        // Only this one label driver is registered, and checkUsbAction relies on that by casting
        // labelAction to USBGpLabelPrint.
        AbstractLabelAction labelAction = new USBGpLabelPrint(context);
        labelTask.getActions().add(labelAction);
        this.labelAction = labelAction;
        changeLabelConfig();
    }

    /**
     * 重新读取秤
     */

    public void checkSerialDevice() {
        WeightManager.getInstance().checkWeightSerialPort();
    }

    /**
     * 监测USB设备
     */
    public void checkUsbDevice() {
        //标签、秤、通过走USB的打印机
        List<UsbDevice> usbDevices = findUSBDeviceList("01");
        // After every matching device has been opened, refreshUseAction runs even when the list is
        // empty, so the receipt task can react to devices that were closed.
        if (usbDevices.size() > 0) {
            for (UsbDevice usb : usbDevices) {
                checkUsbAction(true, usb);
            }
        }
        getTicketTask().refreshUseAction();
    }

    /**
     * 检查USB的可用性
     *
     * @param isInsert
     * @param deviceSecond
     */
    public void checkUsbAction(boolean isInsert, UsbDevice deviceSecond) {
        // The device's UUID is compared with three saved ids: receipt, label and scale. One device
        // may match more than one of them.
        String uuid = DeviceUtils.getDeviceUUID(deviceSecond);
        String ticketUsbUuid = SSAppConfig.getDeviceConfig().getDevice("005001_usb");
        String labelUsbUuid = SSAppConfig.getDeviceConfig().getDevice("005002_usb");
        String weightUsbUuid = SSAppConfig.getDeviceConfig().getDevice("005004_usb");
        Log.d(TAG, "监测USB=" + uuid);
        Log.d(TAG, "     " + deviceSecond);
        //检查标签USB
        USBGpLabelPrint labelPrint = (USBGpLabelPrint) labelAction;
        do {
            // With no saved label id, the label printer is closed on every USB event, whichever
            // device triggered it. A device whose UUID differs from the saved id leaves the
            // printer as it was.
            if (labelUsbUuid == null) {
                labelPrint.close();
                break;
            }

            if (uuid.equals(labelUsbUuid)) {
                if (isInsert) {
                    labelPrint.setUsbDevice(deviceSecond);
                    labelPrint.open();
                } else {
                    labelPrint.close();
                }
                break;
            }

        } while (false);

        //检查小票在线打印

        USBTicketPrint usbTicketPrint = (USBTicketPrint) ticketActions.get(DeviceConnectType.USB);
        // Same rule as the label block: no saved receipt id closes the USB receipt action, and
        // only a matching UUID opens it on insert or closes it on removal.
        do {
            if (ticketUsbUuid == null) {
                usbTicketPrint.close();
                break;
            }

            if (ticketUsbUuid.equals(uuid)) {
                if (isInsert) {
                    usbTicketPrint.setUsbDevice(deviceSecond);
                    usbTicketPrint.open();
                } else {// 拔出
                    usbTicketPrint.close();
                }
                break;
            }
        } while (false);

        //称
        do {
            // The scale is told only about the device whose UUID equals the saved scale id; a
            // missing id or any other device is ignored.
            if (weightUsbUuid == null || !weightUsbUuid.equals(uuid)) {
                break;
            }
            WeightManager.getInstance().checkWeightUsb(isInsert, deviceSecond);

        } while (false);
    }

    public void changeLabelConfig() {
        // A null check here, since this can run before loadLabelPrint has set labelAction.
        if (labelAction != null)
            labelAction.setConfig(SSAppConfig.getLabelPrintCfg());
    }

    public void changeBalanceConfig() {

    }

    public void changeTicketConfig() {
    }

    public void printLabel(LabelPrintBean ticket) {
        labelTask.execute(ticket);
    }

    public AbstractLabelAction getLabelAction() {
        return labelAction;
    }

    public LabelTask getLabelTask() {
        return labelTask;
    }

    public void clearLabelTask() {
        labelTask.clearTasks();
    }

    public NetTicketTask getNetTicketTask() {
        return netTicketTask;
    }

    public NetworkTicketPrint getNetworkTicketById(String printId) {
        return netTicketActions.get(printId);
    }

    public LinkedHashMap<String, NetworkTicketPrint> getSmallNetTicketActions() {
        return smallNetTicketActions;
    }

    public LinkedHashMap<String, NetworkTicketPrint> getNetTicketActions() {
        return netTicketActions;
    }

    /**
     * 按类型筛选：0 全部，1 有设备信息的，2 台前，3 后厨
     *
     * @return
     */
    public Collection<NetworkTicketPrint> getNetTicketActions(int type) {
        // Type 0 returns the live values view of the map, not a copy. Every other type builds a
        // new filtered list, and any type outside 1 to 3 yields an empty one.
        if (netTicketActions == null)
            return new ArrayList<NetworkTicketPrint>();

        if (type == 0) {
            return netTicketActions.values();
        } else {
            List<NetworkTicketPrint> copyPrintList = new ArrayList<>(netTicketActions.size());
            for (NetworkTicketPrint nt : netTicketActions.values()) {
                if (nt == null) {
                    continue;
                }
                // Printers without a device model are left out of every filtered type, including
                // type 1.
                PrintDeviceModel model = nt.getPrintDeviceModel();
                if (model == null) {
                    continue;
                }
                switch (type) {
                    case 1:
                        copyPrintList.add(nt);
                        break;
                    case 2://台前
                        if (model.isBindDesk()) {
                            copyPrintList.add(nt);
                        }
                        break;
                    case 3://后厨
                        if (model.isBindBack()) {
                            copyPrintList.add(nt);
                        }
                        break;
                }
            }
            return copyPrintList;
        }
    }

    /**
     * printList must not be null. Existing entries are reused by UUID so their connection objects
     * survive a reload. Example: with keys {A, B, _ticket} and a list of [A, C], A is reused and C
     * is created. Removal then targets B and _ticket, _ticket is spared, and the map ends as A,
     * _ticket, C in insertion order.
     */
    public void loadNetTickets(List<PrintDeviceModel> printList, boolean isUseBind) {
        smallNetTicketActions.clear();
        List<String> removeKeyList = new ArrayList<>();
        if (!netTicketActions.isEmpty()) {
            removeKeyList.addAll(netTicketActions.keySet());
        }
        for (PrintDeviceModel pd : printList) {

            String uuid = pd.getUUID();
            // A host saved earlier under the printer UUID, for example by setNetTicketHost, wins
            // over the IP in the model. Only when none is saved is the model's IP used and stored.
            String host = DeviceSharePrefUtil.get(uuid, "");

            if (TextUtils.isEmpty(host)) {
                host = pd.getPrintIp();
                DeviceSharePrefUtil.put(uuid, host);
            }
            NetworkTicketPrint networkTicketPrint = netTicketActions.get(uuid);
            if (networkTicketPrint == null) {
                networkTicketPrint = new NetworkTicketPrint();
                netTicketActions.put(pd.getUUID(), networkTicketPrint);
            } else {
                //仍在使用，不删除
                removeKeyList.remove(uuid);
            }
            networkTicketPrint.setHost(host);
            networkTicketPrint.setPrintDeviceModel(pd);
            if (networkTicketPrint.isTicket()) {
                smallNetTicketActions.put(uuid, networkTicketPrint);
            }
        }
        // Here networkTicketPrint is the field, since the loop variable is out of scope. The local
        // network receipt printer is added under "_ticket" only if that key was not already in the
        // map.
        NetworkTicketPrint.MAIN_TICKET = "_ticket";
        if (removeKeyList.contains(NetworkTicketPrint.MAIN_TICKET)) {
            removeKeyList.remove(NetworkTicketPrint.MAIN_TICKET);
        } else {
            netTicketActions.put(NetworkTicketPrint.MAIN_TICKET, networkTicketPrint);
        }

        if (!removeKeyList.isEmpty()) {
            for (String key : removeKeyList) {
                netTicketActions.remove(key);
            }
        }

        // Hands the rebuilt map to the network task on every load.
        netTicketTask.setNetworkTicketPrintMaps(this.netTicketActions);
    }

    public void setNetTicketHost(String uuid, String host) {
        NetworkTicketPrint networkTicket = getNetworkTicketById(uuid);
        // Unknown UUIDs are ignored, so nothing is saved for a printer that is not loaded.
        if (networkTicket == null)
            return;
        DeviceSharePrefUtil.put(uuid, host);
        networkTicket.setHost(host);
        netTicketTask.reloadHostList();
    }

    //通知小票打印
    public void printTicket(NetTicketBean netTicketBean) {
        // A bean addressed to MAIN_TICKET is split into its receipt beans, which go through the
        // local receipt queue one by one. Any other printer id goes to the network queue as a
        // whole.
        if (netTicketBean.printId.equals(NetworkTicketPrint.MAIN_TICKET)) {
            for (TicketPrintBean te : netTicketBean.beans.values()) {
                ticketTask.execute(te);
            }
        } else {
            netTicketTask.execute(netTicketBean);
        }

    }

    public List<PrintDeviceModel> getAllPrintDeviceList() {
        return deviceModelList;
    }

    public void setDeviceModelList(List<PrintDeviceModel> modelList) {
        this.deviceModelList = modelList;
    }

    /**
     * 远程打印机小票
     *
     * @param bean
     */
    public void printNetTicket(NetTicketBean bean) {
        netTicketTask.execute(bean);
    }

    /**
     * 远程打印机小票
     *
     * @param beans
     */
    public void printNetTickets(Collection<NetTicketBean> beans) {
        netTicketTask.execute(beans);
    }

    /**
     * 远程打印机小票
     *
     * @param bean
     */
    public void printBleTicket(NetTicketBean bean) {
        // The Bluetooth variants also queue on the network task, exactly as printNetTicket and
        // printNetTickets do.
        netTicketTask.execute(bean);
    }

    /**
     * 远程打印机小票
     *
     * @param beans
     */
    public void printBleTickets(Collection<NetTicketBean> beans) {
        netTicketTask.execute(beans);
    }


}
