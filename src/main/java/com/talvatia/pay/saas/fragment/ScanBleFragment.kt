/*
 * Shows a dialog that lists paired and nearby Bluetooth devices and lets the user link one as the
 * ticket printer or unlink it. The first onResume waits 500 ms, checks location and Bluetooth
 * permissions, and then runs initBluetooth. initBluetooth makes sure the adapter is on, then
 * scanLeDevice rebuilds the list from bonded devices and starts discovery. mFindBlueToothReceiver
 * appends each newly found device under a nearby header, keyed by MAC in macSet, and shows the
 * rescan icon when discovery ends. Connect and disconnect results arrive as EventBus messages;
 * these either close the dialog or clear the stored printer address, and then refresh the row
 * labels.
 */
package com.talvatia.pay.saas.fragment

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment

import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.BleInfoMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.device.SSDeviceManager
import com.talvatia.pay.device.ble.BleManager
import com.talvatia.pay.device.bean.SaveBleModel
import com.talvatia.pay.device.utils.DeviceSharePrefUtil
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.databinding.FragmentScanBleDevicesBinding
import com.talvatia.pay.saas.model.ScanBleDevice
import com.talvatia.pay.saas.utils.AnimatorUtils
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pub.devrel.easypermissions.EasyPermissions

/**
 * Acts as the dialog itself, as its own click listener, and as the EasyPermissions callback target
 * that requestPermissions in onResume reports back to.
 */
class ScanBleFragment : AppCompatDialogFragment(), View.OnClickListener, EasyPermissions.PermissionCallbacks {


    companion object {
        /**
         * Attaches an empty arguments bundle; the fragment reads no arguments.
         */
        fun newInstance(): ScanBleFragment {
            val fragment = ScanBleFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set in onCreateView. The receiver, the scan code and onDestroy all reach views through it,
     * so they must not run before the view is inflated.
     */
    lateinit var binding: FragmentScanBleDevicesBinding
    /**
     * Assigned in onViewCreated. It wraps the same list instance, so rows change only when list is
     * mutated in place and then notified.
     */
    var adapter: QuickAdapter<ScanBleDevice>? = null

    // 打印测试用的 ESC/POS 指令（十六进制）
    val printContent = "1B401B64031B61011B213053616D706C650A0A1B21001B61005072696E7420746578740A57656C636F6D6520746F20757365206F7572207072696E746572210AC6B193FEB4F2D3A19943B7B1CCE50A0AB4F2D3A11D5007001B240600CDF8C2E71B240A00C9E8B1B80A5072696E7420636F64653132380A1D48021D683C1D77011D6B49097B42534D41524E45540A5072696E74205152636F64650A1D286B03003145311D286B03003143031D286B0A003150305072696E7465721D286B03003151300A1B6101436F6D706C65746564210D0A1B7001FFFF1B64081D7201"
    /**
     * Holds header rows (type 1, built by getTitleInstance) and device rows in display order. It
     * is shared with the adapter, so it is cleared and refilled but never replaced.
     */
    var list = ArrayList<ScanBleDevice>()
    /**
     * MACs already shown in the current scan. add returns false for a repeat, so each address
     * appears at most once. It is cleared by scanLeDevice and dismiss.
     */
    var macSet = mutableSetOf<String>()
    protected var mBluetoothAdapter: BluetoothAdapter? = null
    /**
     * Request code that onActivityResult matches to recognise the result of the enable-Bluetooth
     * prompt.
     */
    val REQUEST_ENABLE_BT = 2
    var callBack: CallBack? = null
    /**
     * The row button shows one of these two labels. The click handler compares the button text
     * with LINK_TXT to choose between connecting and unlinking, so the labels must stay distinct.
     */
    val LINK_TXT = "链接"
    val NO_LINK = "断开链接"

    var mSet = mutableSetOf<BluetoothDevice>()

    /**
     * Makes the automatic permission check and scan run once per fragment instance; later resumes
     * only show the rescan icon.
     */
    private var autoScanStarted = false

    private val mFindBlueToothReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (BluetoothDevice.ACTION_FOUND == action) {
                var searchDevice: BluetoothDevice? = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)

                // The nearby header is added before any filtering, so it shows even when the found
                // device is then dropped for being bonded or nameless.
                if (list.isEmpty()) {
                    list.add(ScanBleDevice.getTitleInstance("附近的设备"))
                } else {
                    // Adds the nearby-devices header once, while the list does not hold it yet.
                    if (list.none { it.type == 1 && it.showName == "附近的设备" }) {
                        list.add(ScanBleDevice.getTitleInstance("附近的设备"))
                    }
                }
                // Bonded devices are skipped here because scanLeDevice has already listed them
                // under the paired header.
                if (searchDevice?.bondState == BluetoothDevice.BOND_BONDED) {

                } else {

                    // 判断广播是否还有名字，没有名字直接不搜索
                    if (TextUtils.isEmpty(searchDevice?.getName()) || TextUtils.isEmpty(searchDevice?.getAddress())) {
                        return;
                    }

                    // 如果该设备已经搜索过
                    if (!macSet.add(searchDevice?.getAddress()!!)) {

                    } else {
                        // getDeviceInstance may return null. Then no row is added, but the address
                        // stays in macSet, so later broadcasts for that device during this scan
                        // are ignored too.
                        var item = ScanBleDevice.getDeviceInstance(searchDevice)
                        if (item != null) {
                            list.add(item)
                        }
                        adapter!!.notifyDataSetChanged()
                    }
                }


            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED == action) {
                // Discovery has ended, so the rescan icon that scanLeDevice hid comes back.
                binding.reScanDeviceIv.visibility = View.VISIBLE
                if (list.isEmpty()) {
                    binding.noDataView.visibility = View.VISIBLE
                } else {
                    binding.noDataView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Inflates the binding and makes the dialog window borderless and transparent, with the size
     * from ViewHelps and centred on screen.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        var mWindow = dialog?.window
        binding = FragmentScanBleDevicesBinding.inflate(inflater)

        mWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));//去掉边框
        mWindow?.decorView?.setBackgroundColor(Color.TRANSPARENT);//去掉边框
        mWindow?.setLayout(ViewHelps.widthPs, ViewHelps.heightPs);
        mWindow?.setGravity(Gravity.CENTER);

        return binding.root;
    }

    /**
     * Left empty on purpose: each clickable view gets its own listener in onViewCreated.
     */
    override fun onClick(view: View?) {


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //配置广播监听
        val filter = IntentFilter(BluetoothDevice.ACTION_FOUND)
        // Subscribes onEventMainThread to BLE_CONNECT and BLE_DISCONNECT; onDestroy undoes this.
        EventBusHelp.register(this)
        activity?.registerReceiver(mFindBlueToothReceiver, filter) // Don't forget to unregister during onDestroy
        val finishedFilter = IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        // The second registration adds the discovery-finished action to the same receiver, and a
        // single unregisterReceiver call in onDestroy removes both.
        activity?.registerReceiver(mFindBlueToothReceiver, finishedFilter) // Don't forget to unregister during onDestroy

        RecyclerViewUitl.setVertcal(binding.bleDeviceRw)
        binding.reScanDeviceIv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Drops rapid repeat taps so that two rescans are not queued.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                AnimatorUtils.setRotateAnim(binding.reScanDeviceIv)
                // The icon spins for 1000 ms, then hides and starts a fresh scan through
                // initBluetooth.
                binding.reScanDeviceIv.postDelayed(object : Runnable {
                    override fun run() {
                        binding.reScanDeviceIv.visibility = View.GONE
                        initBluetooth()
                    }
                }, 1000)
            }
        })

        adapter = object : QuickAdapter<ScanBleDevice>(list) {
            override fun getItemViewType(position: Int): Int {
                return super.getItemViewType(position)
            }

            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_ble_device;
            }

            override fun convert(holder: VH?, data: ScanBleDevice, position: Int) {

                // Read on every bind so that the label reflects the printer that is saved right
                // now; null means no printer is linked.
                var obj = DeviceSharePrefUtil.getObject(BleManager.KEY_BLE_PRINT_MAC) as SaveBleModel?

                var toConnectBtn = holder?.getView(R.id.toConnectTv) as TextView?
                var deviceMacTv = holder?.getView(R.id.deviceMacTv) as TextView?

                if (data.type == 1) {

                    // Header rows get a clear background and no button or MAC, which keeps them
                    // visually apart from the white device rows.
                    holder?.itemView?.setBackgroundColor(0);
                    holder?.setText(R.id.deviceNameTv, data.showName);
                    toConnectBtn?.visibility = View.GONE

                    deviceMacTv?.visibility = View.GONE

                } else {
                    deviceMacTv?.visibility = View.VISIBLE
                    toConnectBtn?.visibility = View.VISIBLE
                    holder?.itemView?.setBackgroundColor(Color.WHITE);
                    holder?.setText(R.id.deviceNameTv, data.showName);

                    // Shows the device's MAC address inside parentheses under its name.
                    deviceMacTv?.text = "(" + data.device?.address + ")"


                    // The listener is set again on each bind because row views are recycled
                    // between devices.
                    toConnectBtn?.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            if (ClickUtils.isFastDoubleClick()) {
                                return
                            }
                            // Discovery is stopped before any connect or unlink attempt.
                            mBluetoothAdapter?.cancelDiscovery()

                            var btnText = (toConnectBtn as TextView).getText().toString();
                            // All devices are disconnected before either branch runs, so at most
                            // one device stays linked.
                            BleManager.getInstance().disconnectAllDevice()
                            // 链接状态
                            if (LINK_TXT.equals(btnText)) {
                                // On success, only the printer's address is set here; the dialog
                                // closes when the BLE_CONNECT event reaches onEventMainThread.
                                BleManager.getInstance()
                                    .connectDevice(data.device?.address, object : BleManager.ConnectListener {
                                        override fun connect(flag: Boolean) {
                                            if (!flag) {
                                                AppInfoUtils.toast("连接失败，请检查是否是可用设备/重启设备")
                                                return
                                            }
                                            SSDeviceManager.getInstance().bleTicketPrint?.setBlueAddress(data.device?.address)
                                        }
                                    })
                            } else {
                                // Unlinking clears both the printer address and the saved model.
                                // Rebinding this row then finds obj null, so the button shows
                                // LINK_TXT again.
                                SSDeviceManager.getInstance().bleTicketPrint?.setBlueAddress("")
                                DeviceSharePrefUtil.saveObject(BleManager.KEY_BLE_PRINT_MAC, null)
                                notifyItemChanged(position)
                            }

                        }
                    })
                    // Example: if the saved model's macAddress equals this row's address, the
                    // button reads NO_LINK, and a tap takes the unlink branch above. Every other
                    // row reads LINK_TXT.
                    toConnectBtn?.setText(if (obj != null && obj.macAddress == data.device?.address) NO_LINK else LINK_TXT);
                }
            }
        }

        binding.bleDeviceRw.adapter = adapter

        // The title bar's left button closes the dialog through dismiss, which also notifies
        // callBack.
        binding.titleBarTitle.setLeftClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })
    }


    override fun onResume() {
        super.onResume()
        // The rescan icon is shown on every resume so the user can always start a scan by hand.
        binding.reScanDeviceIv.visibility = View.VISIBLE;
        if (autoScanStarted) {
            return
        }
        autoScanStarted = true
        binding.reScanDeviceIv.postDelayed(object : Runnable {
            override fun run() {
                // Starts initBluetooth when the permissions are held, otherwise requests them and
                // onPermissionsGranted starts it. The 500 ms delay runs this after the view is
                // resumed.
                val ctx = context ?: return
                val perms = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH)
                if (EasyPermissions.hasPermissions(ctx, *perms)) {
                    initBluetooth()
                } else {
                    // Request code 0. The answer passes through onRequestPermissionsResult into
                    // onPermissionsGranted or onPermissionsDenied.
                    EasyPermissions.requestPermissions(this@ScanBleFragment, "需要定位和蓝牙权限以搜索设备", 0, *perms)
                }
            }
        }, 500)
    }


    /**
     * 初始化蓝牙
     */
    fun initBluetooth() {
        // The default adapter is fetched once and reused; it stays null on hardware without
        // Bluetooth.
        if (mBluetoothAdapter == null) {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        }
        if (mBluetoothAdapter == null) {
            AppInfoUtils.toast("Bluetooth is not supported by the device")
            return
        } else {
            // When the adapter is off, the system enable prompt is shown, and onActivityResult
            // starts the scan only if the user turns it on.
            if (!mBluetoothAdapter!!.isEnabled) {
                val enableBtIntent =
                    Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                startActivityForResult(
                    enableBtIntent,
                    REQUEST_ENABLE_BT
                )
            } else {
                scanLeDevice(true)
            }
        }
    }

    /**
     * null means a disconnect: the saved printer is cleared. Non-null means a connect: the dialog
     * closes. In both cases the rows are rebound so their labels are recomputed from the saved
     * model.
     */
    fun deviceInfo(info: BleInfoMessage?) {
        if (info == null) {
            SSDeviceManager.getInstance().bleTicketPrint?.setBlueAddress("")
            DeviceSharePrefUtil.saveObject(BleManager.KEY_BLE_PRINT_MAC, null)
        } else {
            dismiss()
        }
        adapter?.notifyDataSetChanged()
    }


    /**
     * Runs on the main thread because it touches the adapter and the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(message: BaseMessage) {
        when (message.what) {
            // A device connected. The fragment closes because a printer is now linked.
            MessageType.BLE_CONNECT -> {
                deviceInfo(message as BleInfoMessage)
                AppInfoUtils.toast("设备已经链接")
            }
            // The device disconnected. The saved address and stored model are cleared.
            MessageType.BLE_DISCONNECT -> {
                deviceInfo(null)
                AppInfoUtils.toast("设备已经断开")
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == Activity.RESULT_OK) {
                // The user turned Bluetooth on from the prompt raised in initBluetooth, so
                // scanning can start.
                scanLeDevice(true);
            } else {
                AppInfoUtils.toast("蓝牙没有开启");
            }

        }
    }

    /**
     * The scan starts only when both the enable flag and BleManager agree that Bluetooth is on;
     * otherwise it returns at once and the rescan icon stays visible.
     */
    private fun scanLeDevice(enable: Boolean) {
        // 未开启蓝牙，直接跳过显示已配库设备
        if (!BleManager.getInstance().isBleEnable && enable) {
            binding.reScanDeviceIv.visibility = View.VISIBLE
            return
        }
        // All per-scan state is reset, so a rescan lists every device again from scratch.
        macSet.clear()
        mSet.clear()
        list.clear()
        binding.noDataView.visibility = View.VISIBLE

        // 已配对设备
        var mBondedDevices = BleManager.getInstance().bondedDevices
        if (!mBondedDevices.isEmpty()) {
            mSet.addAll(mBondedDevices)
        }
        // The paired header is always added, so list is never empty after this point. Example:
        // with zero bonded devices, list holds one header row and noDataView is hidden below.
        list.add(ScanBleDevice.getTitleInstance("已配对设备"))

        for (item in mBondedDevices) {
            // This also puts bonded addresses into macSet, so a bonded device reported again by
            // discovery is not added twice.
            if (macSet.add(item.address)) {

                var deviceInstance = ScanBleDevice.getDeviceInstance(item)
                if (deviceInstance != null) {
                    list.add(deviceInstance)
                }
            }
        }

        if (list.isNotEmpty()) {
            binding.noDataView.visibility = View.GONE
        }
        adapter?.notifyDataSetChanged()

        // If we're already discovering, stop it
        if (mBluetoothAdapter != null && mBluetoothAdapter!!.isDiscovering) {
            mBluetoothAdapter?.cancelDiscovery()
        }
        // Hidden while discovery runs; the ACTION_DISCOVERY_FINISHED branch of the receiver shows
        // it again.
        binding.reScanDeviceIv.visibility = View.GONE;
        // Request discover from BluetoothAdapter
        mBluetoothAdapter?.startDiscovery()
    }


    /**
     * Clears the per-scan sets and calls callBack before closing. This happens on every dismiss,
     * whether or not a device was linked.
     */
    override fun dismiss() {
        macSet.clear()
        mSet.clear()
        callBack?.connceted();
        super.dismiss()
    }

    /**
     * callBack is a public field that the host sets; connceted fires from dismiss.
     */
    open interface CallBack {
        fun connceted()
    }

    /**
     * Undoes both registrations made in onViewCreated: the EventBus subscription and the Bluetooth
     * receiver.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.reScanDeviceIv.visibility = View.VISIBLE
        EventBusHelp.unregister(this)
        activity?.unregisterReceiver(mFindBlueToothReceiver)
        mFindBlueToothReceiver.clearAbortBroadcast()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        XLog.i("  dev-a  onPermissionsGranted  ：  " + perms.toString());

        // Permissions requested from onResume have been granted, so the deferred Bluetooth setup
        // and scan start now.
        initBluetooth();
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Denial is only logged. The rescan icon still calls initBluetooth directly, without
        // asking for permissions again.
        XLog.i("  dev-a  权限拒绝  ");

    }

}
