/*
 * Helpers used when printing: a usability check for the network ticket printer and lookups that
 * turn cashier ids into display names.
 */
package com.talvatia.pay.saas.utils;

import android.text.TextUtils;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.NetPrintStatusManager;
import com.talvatia.pay.saas.model.NetPrintSatusModel;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.OrderProductModel;

public class PrinterUtil {
    /**
     * Non-mobile builds report true without checking. Otherwise the configured network printer is
     * pinged and its host's usability is read back. The result is false if there is no printer or
     * it cannot take tasks.
     */
    public boolean isCheckNetPrintCanUse() {
        if (!LMAppConfig.isPosProjectForMoblie()) {
            // 设备
            return true;
        }

        final NetworkTicketPrint netTicketPrint = SSDeviceManager.getInstance().getNetworkTicketPrint();
        if (netTicketPrint != null && netTicketPrint.isCanTask()) {
            NetPrintSatusModel mNetPrintModel = NetPrintSatusModel.getNetTicketPrintStatus();
            NetPrintStatusManager.getInstance().pingPrintIp(mNetPrintModel);
            return NetPrintStatusManager.getInstance().getPrintCanUse(netTicketPrint.getHost());
        }

        return false;
    }

    public static String getCashierName(String cashierId) {
        return DataManager.getInstance().getCashierNameById(cashierId);
    }

    public static String getCurrentCashierName() {
        return DataManager.getInstance().getCashierNameById(LoginCtrl.getInstance().getUserModel().getCashierId());
    }

    /**
     * Products from channel "00" get a fixed self-order label instead of a name. Otherwise the
     * product's own cashier is used when requested, falling back to the order's cashier when that
     * id is empty.
     */
    public static String getOrderProductCashier(boolean useDishCashier, OrderModel order, OrderProductModel product) {
        String dCashierId = "";
        if ("00".equals(product.getAddDishChannel())) {
            dCashierId = "顾客自助下单";
        } else {
            if (useDishCashier && product != null) {
                dCashierId = product.getDishCashierId();
            } else {
                dCashierId = "";
            }
            dCashierId = getCashierName(TextUtils.isEmpty(dCashierId) ? order.getCashierId() : dCashierId);
        }
        return dCashierId;
    }
}
