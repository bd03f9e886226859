/*
 * Holds the single shared weighing-scale connection. init picks a path from the device model. On
 * models whose name contains "S2", readings come through a lazily created ScalePresenter.
 * Otherwise they come through the DaHuaBalanceAction that init builds, and the callback is
 * forwarded at once. The expected order is init, setOnWeightCallback, startListener, then
 * stopListener.
 */
package com.talvatia.pay.device.balance;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.Build;

import com.talvatia.pay.device.balance.company.DaHuaBalanceAction;
import com.talvatia.pay.device.listener.OnWeightCallback;

import java.text.DecimalFormat;

public class WeightManager {

    /**
     * volatile so the double-checked lock in getInstance never hands another thread a half-built
     * instance.
     */
    private static volatile WeightManager manager;
    private OnWeightCallback weightCallback;
    private boolean isS2Device = false;
    private DaHuaBalanceAction blanceAction;
    private Context context;
    private ScalePresenter scalePresenter;
    private DecimalFormat decimalFormat = new DecimalFormat("0.000");
    private DecimalFormat meonyFormat = new DecimalFormat("0.00");

    private WeightManager() {
    }

    public static WeightManager getInstance() {
        if (manager == null) {
            synchronized (WeightManager.class) {
                if (manager == null) {
                    manager = new WeightManager();
                }
            }
        }
        return manager;
    }

    /**
     * Must run before the serial, USB and listener methods, which use blanceAction without a null
     * check; each call builds a fresh DaHuaBalanceAction.
     */
    public void init(Context context) {
        this.context = context;
        String model = Build.MODEL;
        if (model.contains("S2")) {
            isS2Device = true;
        } else {
            isS2Device = false;
        }

        loadBalanceWeight();
    }

    public void loadBalanceWeight() {
        blanceAction = new DaHuaBalanceAction(context);
    }

    /**
     * Call after init and before startListener, since on S2 devices the stored callback is only
     * handed over when the presenter starts.
     */
    public void setOnWeightCallback(OnWeightCallback callback) {
        this.weightCallback = callback;
        if (!isS2Device && blanceAction != null) {
            blanceAction.setOnWeightCallback(callback);
        }
    }

    public boolean checkWeightSerialPort() {
        return blanceAction.connectSerilPort();
    }

    /**
     * true attaches the given device and opens it; false closes the current connection.
     */
    public void checkWeightUsb(boolean uAddOrRmove, UsbDevice device) {
        if (uAddOrRmove) {//此秤已经连接
            blanceAction.setUsbDevice(device);
            blanceAction.open();
        } else {//不是电子秤
            blanceAction.close();
        }
    }

    public boolean isCanWork() {
        if (blanceAction != null) {
            return blanceAction.isCanTask();
        }
        return false;
    }

    public void startListener() {
        if (isS2Device) {
            if (scalePresenter == null) {
                scalePresenter = new ScalePresenter(context);
            }
            scalePresenter.setCallback(weightCallback);
        } else {
            try {
                blanceAction.startWeight();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Zeroing and taring only act on the S2 path, because scalePresenter is created only there, by
     * startListener.
     */
    public void blanceClearToZero() {
        //清零
        if (scalePresenter != null) {
            scalePresenter.zero();
        }
    }

    public void blanceTare() {
        //去皮
        if (scalePresenter != null) {
            scalePresenter.tare();
        }
    }

    /**
     * The callback is cleared, so setOnWeightCallback must be called again before the next
     * startListener.
     */
    public void stopListener() {
        try {
            if (blanceAction != null) {
                blanceAction.stopWeight();
            }
            weightCallback = null;
            if (scalePresenter != null) {
                scalePresenter.onDestroy();
                scalePresenter = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public DaHuaBalanceAction getBlanceAction() {
        return blanceAction;
    }
}
