/*
 * Shows a three-column grid of check models taken from a sales statistics record, either its group
 * models or its spec models, and reports the choice through OnSalesListSelectDialogSubmitListener.
 * setData may come before or after onCreate: before, setValues builds the adapter from the chosen
 * list; after, the existing adapter is handed the new list. The dialog implements the listener
 * interface itself, and each button forwards to the outer listener and then dismisses.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.SpecListAdapter;
import com.talvatia.pay.saas.listener.OnSalesListSelectDialogSubmitListener;
import com.talvatia.pay.saas.model.BaseSalesCheckModel;
import com.talvatia.pay.saas.model.SalesGoodsStatisModel;

import java.util.ArrayList;
import java.util.List;

public class SalesListSelectDialog extends Dialog implements View.OnClickListener, OnSalesListSelectDialogSubmitListener {

    private Context mContext;
    RecyclerView specRv;
    TextView submit;
    TextView cancel;
    private SpecListAdapter specListAdapter;
    private SalesGoodsStatisModel salesGoodsStatisModel;
    private boolean isGroup;
    /**
     * True until the first group-mode setData call. It makes group entries start all checked only
     * once, so later calls keep the cashier's ticks.
     */
    private boolean isFirst;
    private List<BaseSalesCheckModel> specCheckModels = new ArrayList<>();

    private OnSalesListSelectDialogSubmitListener mListener;

    public SalesListSelectDialog(Context context) {
        super(context);
        this.mContext = context;
        isFirst = true;
    }

    public SalesListSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        isFirst = true;
    }

    public void setOnSpecSelectDialogSubmitListener(OnSalesListSelectDialogSubmitListener mListener) {
        this.mListener = mListener;
    }

    public void setData(SalesGoodsStatisModel salesGoodsStatisModel, boolean isGroup) {
        this.salesGoodsStatisModel = salesGoodsStatisModel;
        this.isGroup = isGroup;
        specCheckModels = isGroup ? salesGoodsStatisModel.getGroupCheckModels() : salesGoodsStatisModel.getSpecCheckModels();
        // Spec models are left as they come; group models are checked on the first group call
        // only.
        if (isGroup && isFirst) {
            for (BaseSalesCheckModel specCheckModel : specCheckModels) {
                specCheckModel.setCheck(true);
            }
            isFirst = false;
        }

        // The adapter is null before onCreate, and setValues then builds it from specCheckModels
        // instead.
        if (specListAdapter != null) {
            specListAdapter.setData(specCheckModels);
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_spec_select);
        // Outside taps do not close the dialog, so it ends through its buttons or the back key.
        setCanceledOnTouchOutside(false);
        initView();


    }

    private void initView() {
        // The submit and cancel IDs come from the dialog library's R class while specRv uses this
        // module's, so dialog_spec_select must contain all three.
        submit = (TextView) findViewById(com.talvatia.pay.dialog.R.id.submit);
        cancel = (TextView) findViewById(com.talvatia.pay.dialog.R.id.cancel);
        specRv = (RecyclerView) findViewById(R.id.specRv);
        submit.setOnClickListener(this);
        cancel.setOnClickListener(this);
        specRv.setLayoutManager(new GridLayoutManager(mContext,3));
        // The cancel button is relabelled and routed to onEmpty instead of just closing.
        cancel.setText("置空");
        setValues();
    }

    private void setValues() {
        specListAdapter = new SpecListAdapter(salesGoodsStatisModel,specCheckModels, R.layout.layout_spec_select_item);
        specRv.setAdapter(specListAdapter);
    }


    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (R.id.submit == vId) {
            onSubmit(isGroup);
        } else if (R.id.cancel == vId) {
            onEmpty(isGroup);
        }

    }

    /**
     * Forwards the mode stored by setData to the outer listener, if one is set, and closes in
     * every case.
     */
    @Override
    public void onSubmit(boolean isGroup) {
        if (mListener != null) {
            mListener.onSubmit(isGroup);
        }
        dismiss();


    }

    @Override
    public void onEmpty(boolean isGroup) {
        if (mListener != null) {
            mListener.onEmpty(isGroup);
        }
        dismiss();
    }
}
