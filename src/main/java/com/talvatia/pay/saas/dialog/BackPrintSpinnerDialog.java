/*
 * Multi-select list of print devices. The caller supplies the device list and a set of
 * already-chosen devices through setList. Submit passes the adapter's checked set to the listener
 * and closes; cancel only closes.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.BackPrintAdapter;
import com.talvatia.pay.saas.model.PrintDeviceModel;

import java.util.List;
import java.util.Set;

public class BackPrintSpinnerDialog extends BaseDialog implements View.OnClickListener {

    private static final String TAG = "BackPrintSpinnerDialog";

    private ListView spinListView;
    private BackPrintAdapter adapter;
    private List<PrintDeviceModel> list;
    private Set<PrintDeviceModel> cachelist;

    /**
     * Call this before the dialog is first shown: init passes both references straight to the
     * adapter in onCreate.
     */
    public void setList(List<PrintDeviceModel> list, Set<PrintDeviceModel> cachelist) {
        this.list = list;
        this.cachelist = cachelist;
    }

    public BackPrintSpinnerDialog(Context context) {
        super(context, R.style.Dialog);
    }

    public BackPrintSpinnerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the generic spinner layout, which must contain the spinListView, cancelBtn and
        // submitBtn ids looked up in init.
        setContentView(R.layout.dialog_spinner);
        init();
    }

    private void init() {
        spinListView = (ListView) findViewById(R.id.spinListView);

        adapter = new BackPrintAdapter(getContext());
        adapter.setList(list, cachelist);
        spinListView.setAdapter(adapter);

        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);
    }


    private OnBackComfirmListener listener;

    public void setListener(OnBackComfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.submitBtn) {
            // With no listener set, submit does nothing and the dialog stays open.
            if (listener != null) {
                // The listener receives whatever set the adapter reports as checked at the moment
                // of submit.
                listener.spinerCallback(adapter.getCheckedSet());
                dismiss();
            }
        }

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    public interface OnBackComfirmListener {
        void spinerCallback(Set<PrintDeviceModel> set);
    }

}
