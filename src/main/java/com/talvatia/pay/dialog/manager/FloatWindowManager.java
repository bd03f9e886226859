/*
 * Holds one application-wide context and uses it to build and show an order payment result
 * floating window. init must be called before showOrderPayResult, because the stored context is
 * passed straight to the window.
 */
package com.talvatia.pay.dialog.manager;

import android.content.Context;

import com.talvatia.pay.dialog.floatwindow.window.OrderPayResultFW;
import com.talvatia.pay.dialog.models.OrderPayResultModel;

public class FloatWindowManager {
    private static final String TAG = FloatWindowManager.class.getSimpleName();

    private static FloatWindowManager instance;

    private Context context;

    public static synchronized FloatWindowManager getInstance() {
        if (instance == null) {
            instance = new FloatWindowManager( );
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    /**
     * A new window object is created on each call.
     */
    public void showOrderPayResult(OrderPayResultModel model){
        OrderPayResultFW orderPayResultFW = new OrderPayResultFW(context,model);
        orderPayResultFW.show();
    }

}
