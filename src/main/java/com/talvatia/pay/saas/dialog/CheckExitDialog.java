/*
 * Bottom-anchored exit confirmation dialog with three choices for leaving the hosting Activity.
 * Saving turns each cart line from ShopCartManager into a goods-id/count pair, stores the list as
 * JSON under the "STOCK_DATA" preference and finishes the Activity. Exiting without saving writes
 * an empty string to the same key before finishing. The third choice only closes the dialog. The
 * constructor casts its Context to Activity, so the dialog must be created with an Activity
 * context.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.StockCheckProductModel;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CheckExitDialog extends Dialog implements View.OnClickListener{

    Activity activity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_exit_check_stock);


        // Bottom gravity together with a MATCH_PARENT width makes the dialog span the full width
        // along the bottom edge.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager wm = activity.getWindowManager();

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 设置宽度为屏幕的宽度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);


        findViewById(R.id.storgeAndExitTv).setOnClickListener(this);
        findViewById(R.id.noStorgeAndExitTv).setOnClickListener(this);
        findViewById(R.id.noExitTv).setOnClickListener(this);

    }

    public CheckExitDialog(Context context) {
        this(context, R.style.bottom_dialog);
    }


    public CheckExitDialog(Context context, int theme) {
        super(context, theme);
        // A non-Activity context throws ClassCastException here; onCreate and onClick both rely on
        // this reference to reach the Activity.
        activity= (Activity) context;
    }

    @Override
    public void onClick(View v) {
        if(v.getId()== R.id.storgeAndExitTv){
            Gson gson = new Gson();

            List<StockCheckProductModel> storageProductList = new ArrayList<>();
            for (CartProductModel productModel : ShopCartManager.getInstance().getProductList()){
                StockCheckProductModel model = new StockCheckProductModel(productModel.getProductModel().getGoodsId(),productModel.getCount());
                storageProductList.add(model);
            }

            // An empty cart stores "" rather than "[]", so readers of STOCK_DATA see the same
            // value as after the discard choice.
            String result = "";
            if(storageProductList.size()>0){
                result = gson.toJson(storageProductList);
            }
            SharedPreferencesUtil.put("STOCK_DATA",result);
            activity.finish();
        }else if(v.getId()== R.id.noStorgeAndExitTv){
            SharedPreferencesUtil.put("STOCK_DATA","");
            activity.finish();
        }else if(v.getId()== R.id.noExitTv){
            dismiss();
        }
    }

}
