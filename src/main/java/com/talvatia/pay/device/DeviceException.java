/*
 * Checked exception carrying an int error code alongside the message, read back with getErrorCode.
 */
package com.talvatia.pay.device;

/**
 * 设备操作异常，errorCode 取值见 DeviceError
 */
public class DeviceException extends Exception {

    private int errorCode;

    public DeviceException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
