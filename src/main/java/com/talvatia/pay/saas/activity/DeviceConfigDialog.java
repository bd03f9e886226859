/*
 * Walks the user through binding a USB receipt printer, label printer or scale, or a serial-port
 * scale, as a step wizard driven by the Next and Back buttons. initViews picks the device action
 * from the "_index" extra, registers this activity as its callback and records the UUIDs already
 * bound to the other USB device types. The step counter index selects the prompt and the visible
 * widgets in btnShow. Next first takes a baseline USB scan with the device unplugged, then rescans
 * after it is plugged in and treats a device missing from the baseline as the new one. setDevice
 * hands that device to the action, whose onOpenResult callback saves the binding and broadcasts
 * it.
 */
package com.talvatia.pay.saas.activity;

import android.hardware.usb.UsbDevice;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.action.BaseAction;
import com.talvatia.pay.device.balance.WeightManager;
import com.talvatia.pay.device.balance.company.DaHuaBalanceAction;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.help.SystemConfigHelp;
import com.talvatia.pay.device.label.company.USBGpLabelPrint;
import com.talvatia.pay.device.listener.OnActionCallback;
import com.talvatia.pay.device.ticket.company.USBTicketPrint;
import com.talvatia.pay.device.utils.DeviceUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.message.DeviceBindMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DeviceConfigDialog extends BaseActivity implements SettingConst.SystemConfigType.DeviceConfigType, OnActionCallback {
    public final static String DEVICE_TYPE = "deviceType";
    private String deviceType = "";
    private BaseAction baseAction;
    ImageView imageView;
    private Button lastBtn;
    private Button nextBtn;
    private Button finishBtn;
    private boolean configSuccess;
    private TextView notifyTv;
    private RadioGroup blanceTypeRg;
    private View imageLy;
    ImageView usbIv;
    ImageView serialPortIv;
    private RadioButton usbBlanceRb;
    private RadioButton serialPortRb;
    /**
     * Set only by the serial radio button's listener; when true, Next on the first step opens the
     * serial port instead of scanning USB.
     */
    private boolean isSerialPort = false;
    /**
     * Rescan taken by findDevice after the device is plugged in; entries that also appear in
     * usbList are removed from it.
     */
    private List<UsbDevice> newUsbList;
    /**
     * Baseline scan taken at step 0 while the device is unplugged; cleared whenever btnShow
     * returns to the first step, so an old baseline is not compared later.
     */
    private List<UsbDevice> usbList;
    /**
     * Current wizard step: printers use 0..1, and the scale starts at -1 for the connection-type
     * choice; btnShow maps it to notifyText[index] or weightNotifyText[index + 1].
     */
    private int index = 0;
    /**
     * Indices 0 and 1 are step prompts, 2 is shown by findEmpty and 3 on success.
     */
    private String[] notifyText = {"1.请先断开您要连接的USB打印机。", "2.请先插入您要连接的USB打印机，完成后等待10秒后点击下一步。", "3.抱歉，找不到您的USB打印机！您可以换一个USB接口或者换一台打印机重试。", "恭喜您，添加成功"};
    /**
     * Shifted by one against notifyText because of the extra connection-type step at index -1;
     * index 3 is the not-found prompt.
     */
    private String[] weightNotifyText = {"1.请选择连接方式", "2.请先断开您要连接的USB电子秤。", "3.请先插入您要连接的USB电子秤，完成后等待10秒后点击下一步。", "4.抱歉，找不到您的USB电子秤！您可以换一个USB接口或者换一台电子秤重试。", "恭喜您，添加成功"};
    private UsbDevice usbDevice;
    private String scanType;
    private boolean isBlance = false;
    /**
     * Starts as the three USB type keys and, after initViews, holds the device UUIDs saved for the
     * types other than this dialog's own, so scans skip devices bound elsewhere.
     */
    private List<String> otherUsbList = new ArrayList<>(3);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_config_dialog);
    }

    @Override
    protected void initViews() {
        imageView = findViewById(R.id.imageView);
        lastBtn = findViewById(R.id.lastBtn);
        nextBtn = findViewById(R.id.nextBtn);
        finishBtn = findViewById(R.id.finishBtn);
        notifyTv = findViewById(R.id.notifyTv);
        blanceTypeRg = findViewById(R.id.blanceRg);
        usbIv = findViewById(R.id.usbIv);
        serialPortIv = findViewById(R.id.serialPortIv);
        usbBlanceRb = findViewById(R.id.usbBalnceRb);
        serialPortRb = findViewById(R.id.serialBlanceRb);
        imageLy = findViewById(R.id.imageLy);
        lastBtn.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        finishBtn.setOnClickListener(this);
        usbIv.setOnClickListener(this);
        serialPortIv.setOnClickListener(this);
        usbBlanceRb.setOnCheckedChangeListener(onCheckedChangeListener);
        serialPortRb.setOnCheckedChangeListener(onCheckedChangeListener);
        // The extra must be present, because a switch on a null String throws
        // NullPointerException; unmatched keys leave baseAction null.
        deviceType = getIntent().getStringExtra("_index");
        scanType = "01";
        isBlance = false;
        switch (deviceType) {
            case "005001_usb":
                setTitle("添加小票打印机");
                baseAction = SSDeviceManager.getInstance().getTicketActions().get(DeviceConnectType.USB);
                break;
            case "005002_usb":
                baseAction = SSDeviceManager.getInstance().getLabelAction();
                setTitle("添加标签打印机");
                break;
            case "005004_usb":
                // The scale begins one step earlier, at -1, for choosing USB or serial, and
                // filters scans with "02" instead of "01".
                isBlance = true;
                index = -1;
                setTitle("添加电子秤");
                scanType = "02";
                baseAction = WeightManager.getInstance().getBlanceAction();
                break;
            // No action is chosen for this key, so no callback is registered and setDevice later
            // does nothing.
            case "005002":
                setTitle("添加标签打印机");
                break;
        }
        otherUsbList.add("005002_usb");
        otherUsbList.add("005001_usb");
        otherUsbList.add("005004_usb");
        // Example: for "005001_usb" the list keeps "005002_usb" and "005004_usb", whose saved
        // UUIDs replace them below; for "005002" nothing matches, so all three keys remain.
        otherUsbList.remove(deviceType);
        for (int i = 0; i < otherUsbList.size(); i++) {
            String uuid = SSAppConfig.getDeviceConfig().getDevice(otherUsbList.get(i));
            // A type with no saved binding yields null, stored as "" so the list holds no null.
            if (uuid == null) {
                uuid = "";
            }
            otherUsbList.set(i, uuid);
        }
        if (baseAction != null) {
            // Registers for onOpenResult; finish removes the registration again.
            baseAction.setActionCallback(this);
        }
        btnShow();
    }

    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // Only the serial button is checked here; since both buttons sit in one radio group,
            // checking USB unchecks serial and resets isSerialPort to false.
            if (compoundButton.getId() == R.id.serialBlanceRb) {
                isSerialPort = b;
            }
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.usbIv) {
            // Returning early avoids re-firing the change listener when the image of an already
            // selected option is tapped.
            if (usbBlanceRb.isChecked()) {
                return;
            }
            usbBlanceRb.setChecked(true);
        } else if (id == R.id.serialPortIv) {
            if (serialPortRb.isChecked()) {
                return;
            }
            serialPortRb.setChecked(true);

        } else if (id == R.id.lastBtn) {
            // Back is clamped at the first step, -1 for the scale and 0 otherwise.
            index--;
            if (isBlance) {
                if (index < -1) {
                    index = -1;
                }
            } else {
                if (index < 0) {
                    index = 0;
                }
            }
            btnShow();
        } else if (id == R.id.nextBtn) {
            if (!isSerialPort) {
                // Scale USB flow: step -1 only advances to the unplug prompt without scanning.
                if (index == -1) {
                    index++;
                    btnShow();
                    return;
                }


                // Step 0: the user has unplugged the device, so this scan is the baseline that
                // findDevice compares against.
                if (index == 0) {
                    usbList = scanUsbList();
                    index++;
                    btnShow();
                    return;
                }
                // Step 1 rescans and picks the new device; index stays at 1, so pressing Next
                // again retries the search.
                if (index == 1) {
                    findDevice();

                }
            } else {
                //串口点击
                if (index == -1) {
                    //代表第一步。
                    findDevice();
                }
            }
        } else if (id == R.id.finishBtn) {
            finish();
        }
    }

    /**
     * 扫描所有USB列表，并且排除不符合条件规则
     * 1、已经添加在列表的；根据不同类型(小票、标签、秤)判断
     */
    private List<UsbDevice> scanUsbList() {
        // scanType "01" or "02" is passed on unchanged; a null result is returned as null.
        List<UsbDevice> usbList = SSDeviceManager.getInstance().findUSBDeviceList(scanType);
        if (usbList != null && usbList.size() > 0) {
            Iterator<UsbDevice> iterator = usbList.iterator();
            while (iterator.hasNext()) {
                UsbDevice tmpDevice = iterator.next();
                String tmpTypeDevice = DeviceUtils.getDeviceUUID(tmpDevice);
                // Removing through the iterator keeps the loop valid while filtering out any
                // device whose UUID is saved for another type.
                if (otherUsbList.contains(tmpTypeDevice)) {
                    iterator.remove();
                }
            }
        }
        return usbList;
    }

    /**
     * In serial mode both USB blocks are skipped and setDevice is reached directly.
     */
    private void findDevice() {
        if (!isSerialPort) {
            usbDevice = null;
            newUsbList = scanUsbList();
        }
        if (!isSerialPort) {
            if (newUsbList == null || newUsbList.size() < 1) {
                //提示发现没有找到设备
                findEmpty();
                return;
            }
            // With a baseline, equal sizes take the first rescanned device; otherwise baseline
            // devices are removed and the first remaining one is taken, e.g. baseline [A] and
            // rescan [A, B] leave [B], so B is chosen. Without a baseline the first rescanned
            // device is used.
            if (usbList != null && usbList.size() >= 1) {
                if (usbList.size() == newUsbList.size()) {
                    //找新的设备做联系
                    usbDevice = newUsbList.get(0);
                } else {
                    //去除旧设备重复的添加，找到新设备
                    for (UsbDevice oldDevice : usbList) {
                        // List.remove matches each baseline device by equals.
                        newUsbList.remove(oldDevice);
                    }
                    if (newUsbList.size() < 1) {
                        findEmpty();
                        return;
                    }
                    usbDevice = newUsbList.get(0);
                }
            } else {
                usbDevice = newUsbList.get(0);
            }
        }
        setDevice();
    }

    /**
     * For the scale, step -1 shows the connection choice instead of the image; any step above 0
     * shows the image with both Next and Back.
     */
    private void btnShow() {
        if (isBlance) {
            notifyTv.setText(weightNotifyText[index + 1]);
        } else {
            notifyTv.setText(notifyText[index]);
        }
        switch (index) {
            case -1:
                if (isBlance) {
                    imageView.setVisibility(View.GONE);
                    blanceTypeRg.setVisibility(View.VISIBLE);
                    imageLy.setVisibility(View.VISIBLE);
                }
                // Returning to the first step discards the baseline, so the next run scans afresh.
                usbList = null;
                imageView.setImageResource(R.mipmap.device_usb_first);
                lastBtn.setVisibility(View.INVISIBLE);
                break;
            case 0:
                if (isBlance) {
                    imageView.setVisibility(View.VISIBLE);
                    imageLy.setVisibility(View.GONE);
                    blanceTypeRg.setVisibility(View.GONE);
                    nextBtn.setVisibility(View.VISIBLE);
                    lastBtn.setVisibility(View.VISIBLE);
                } else {
                    usbList = null;
                    imageView.setImageResource(R.mipmap.device_usb_first);
                    lastBtn.setVisibility(View.INVISIBLE);
                }
                break;

            default:
                imageView.setVisibility(View.VISIBLE);
                imageLy.setVisibility(View.GONE);
                blanceTypeRg.setVisibility(View.GONE);
                nextBtn.setVisibility(View.VISIBLE);
                lastBtn.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 发现USB连接，并且可以获取
     */
    private void setDevice() {
        // The USB path requires a found device; the serial scale path needs none.
        if (usbDevice == null && !isSerialPort) {
            toast("未发现新设备");
            return;
        }
        switch (deviceType) {
            case "005002_usb":
                setLabelDevice();
                break;
            case "005001_usb":
                setTicketDevice();
                break;
            case "005004_usb":
                setWeightDevice();
                break;
            case "005002":
                break;
        }
    }

    /**
     * 没发现设备,设置UI
     */
    private void findEmpty() {
        toast("没有发现任何USB设备");
        imageView.setImageResource(R.mipmap.device_usb_fail);
        // Picks the not-found prompt of the current text list; index is unchanged, so Next retries
        // the search.
        notifyTv.setText(isBlance ? weightNotifyText[3] : notifyText[2]);
    }

    /**
     * 设置标签打印机
     */
    private void setLabelDevice() {
        // The cast relies on initViews having picked the label action for this key.
        USBGpLabelPrint usbGpLabelPrint = (USBGpLabelPrint) baseAction;
        usbGpLabelPrint.setUsbDevice(usbDevice);
        usbGpLabelPrint.open();
    }

    /**
     * 设置小票打印机
     */
    private void setTicketDevice() {
        USBTicketPrint ticketPrint = (USBTicketPrint) baseAction;
        ticketPrint.setUsbDevice(usbDevice);
        ticketPrint.open();
    }

    /**
     * 设置电子秤
     */
    private void setWeightDevice() {
        DaHuaBalanceAction blanceAction = WeightManager.getInstance().getBlanceAction();
        // Serial mode clears any USB device on the scale action before connecting the port.
        if (isSerialPort) {
            //串口
            blanceAction.setUsbDevice(null);
            blanceAction.connectSerilPort();
        } else {
            //USB
            blanceAction.setUsbDevice(usbDevice);
            blanceAction.open();
        }
    }


    /**
     * Called by the action after opening; hides the connection-choice widgets in either case. On
     * success it posts a DeviceBindMessage and saves the binding under deviceType, with
     * SERIAL_DEVICE for the serial port or the USB device's UUID, then leaves only the Finish
     * button. On USB failure the action's message is shown; a failed serial open changes no text.
     */
    @Override
    public void onOpenResult(boolean result, String message) {
        blanceTypeRg.setVisibility(View.GONE);
        imageLy.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        if (result) {
            toast(getTitle() + "成功");
            imageView.setImageResource(R.mipmap.device_usb_success);
            if (isSerialPort) {
                //发送串口绑定通知
                EventBus.getDefault().post(new DeviceBindMessage(deviceType, SystemConfigHelp.SERIAL_DEVICE));
                SSAppConfig.getDeviceConfig().setDevice(deviceType, SystemConfigHelp.SERIAL_DEVICE);
                notifyTv.setText("已成功打开串口，连接电子秤即可使用");
                toast("已成功打开串口");
            } else {
                EventBus.getDefault().post(new DeviceBindMessage(deviceType, DeviceUtils.getDeviceUUID(usbDevice)));
                SSAppConfig.getDeviceConfig().setDevice(deviceType, DeviceUtils.getDeviceUUID(usbDevice));
                notifyTv.setText(notifyText[3]);
                toast(getTitle() + "成功");
            }
            nextBtn.setVisibility(View.GONE);
            lastBtn.setVisibility(View.GONE);
            finishBtn.setVisibility(View.VISIBLE);
        } else {
            if (!isSerialPort) {
                imageView.setImageResource(R.mipmap.device_usb_fail);
                notifyTv.setText(message);
                toast(message);
            }

        }
    }

    @Override
    public void finish() {
        // Detaches the callback so the action no longer reports results to this finished activity.
        if (baseAction != null) {
            baseAction.setActionCallback(null);
        }
        super.finish();
    }

    /**
     * Other callback results are not used by the wizard.
     */
    @Override
    public void onActionResult(int amt, String message) {

    }

    @Override
    public void onActionNopaper(boolean result, TicketPrintBean ticketPrintBean) {

    }
}
