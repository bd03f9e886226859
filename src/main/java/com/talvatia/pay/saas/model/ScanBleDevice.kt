/*
 * List item for a Bluetooth scan list. It is either a title row (type 1) or a device row (type 2),
 * built by the two factory methods.
 */
package com.talvatia.pay.saas.model

import android.bluetooth.BluetoothDevice
import android.text.TextUtils

class ScanBleDevice : BaseModel(){

    /**
     * The default of 1 equals DeviceType.TITLE.
     */
    var type: Int = 1
    var device: BluetoothDevice? = null
    var name = ""

    val showName : String get() {
        // Each read reloads name from the device, using empty when the device has no name. Title
        // rows without a device keep their given name.
        if (device != null) if (TextUtils.isEmpty(device!!.name)) name = "" else name = device!!.name
        return name
    }

    interface DeviceType {
        companion object {
            const val TITLE = 1//设备标题
            const val DEVICE = 2//设备
        }
    }

    companion object{
        fun getTitleInstance(name: String) : ScanBleDevice{
            val item = ScanBleDevice()
            item.type = DeviceType.TITLE
            item.name = name
            return item
        }

        fun getDeviceInstance(bleDevice: BluetoothDevice?): ScanBleDevice? {
            // A null device yields no item.
            bleDevice ?: return null

            val item = ScanBleDevice()
            item.type = DeviceType.DEVICE
            item.name = if (bleDevice.name == null) "" else bleDevice.name
            item.device = bleDevice

            return item
        }
    }

}
