/*
 * Shows a customer's member details, optionally together with an order, in a dialog whose
 * title-bar right image closes it. setModel only stores the customer and order. The data reaches
 * MemberInfoUView when the dialog is shown, through the show listener calling update. update can
 * be called again while the dialog is showing to refresh the view.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.vip.CustomerModel;
import com.talvatia.pay.saas.views.MemberInfoUView;
import com.talvatia.pay.saas.views.TitleBarView;

public class MemberInfoDialog extends Dialog {

    private MemberInfoUView memberInfoView;
    private TitleBarView    titleBaseView;
    private CustomerModel   model;
    OrderModel orderModel = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_member_info);
        // Zero decor padding lets the layout fill the window, and tapping outside cancels the
        // dialog.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        setCanceledOnTouchOutside(true);
        getWindow().setAttributes(lp);
        initView();
        // Stored data is pushed when the window appears, because update ignores calls made while
        // the dialog is not showing.
        setOnShowListener((dialog) -> {
            update(model, orderModel);
        });
    }

    public MemberInfoDialog(Context context) {
        super(context, R.style.Dialog);
    }

    public MemberInfoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    public void update(CustomerModel model, OrderModel orderModel) {
        // Does nothing before the dialog is shown or with a null customer; a null order is passed
        // through to the view.
        if (!isShowing() || model == null) {
            return;
        }
        if (memberInfoView != null) {
            memberInfoView.setModel(model, orderModel);
        }
    }




    /**
     * Storing alone does not refresh the view, so call this before show or follow it with update.
     */
    public void setModel(CustomerModel model, OrderModel orderModel) {
        this.model = model;
        this.orderModel = orderModel;
    }

    private void initView() {

        titleBaseView = this.findViewById(R.id.titleBaseView);
        memberInfoView = this.findViewById(R.id.memberInfoView);

        titleBaseView.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MemberInfoDialog.this.dismiss();
            }
        });
    }
}
