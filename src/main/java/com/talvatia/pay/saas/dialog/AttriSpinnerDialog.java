/*
 * Single-pick list of shop specs; a selection cache set is handed to the adapter for display
 * state. When the dialog is shown with an empty list, a background task loads all specs and
 * appends them to that same list. It then posts back to the list view's thread to refresh the
 * adapter and hide the progress dialog. Picking an item sends the cache set and the chosen model
 * to the dialog's listener, then closes the dialog.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.AttriSpinnerAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.model.ShopSpecModel;

import java.util.List;
import java.util.Set;

/**
 * BaseDialog already implements View.OnClickListener; this list relies only on the adapter
 * callback.
 */
public class AttriSpinnerDialog extends BaseDialog {

    private static final String TAG = "SpinnerDialog";

    private ListView spinListView;
    private AttriSpinnerAdapter adapter;
    private List<ShopSpecModel> list;
    private Set<ShopSpecModel> cachelist;

    /**
     * setList must be called before the dialog is first shown, because onCreate and onShow both
     * read list. The references are kept, not copied, so the specs loaded in onShow are appended
     * to the caller's own list.
     */
    public void setList(List<ShopSpecModel> list, Set<ShopSpecModel> cachelist) {
        this.list = list;
        this.cachelist = cachelist;
    }

    public AttriSpinnerDialog(Context context) {
        super(context, R.style.Dialog);
    }

    public AttriSpinnerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_attri_spinner);
        init();
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // 列表为空时在后台加载全部规格
                if (list.isEmpty()) {
                    // A shared progress dialog covers the load; it is dismissed in the posted
                    // runnable whether or not the request succeeded.
                    ActivityManager.getInstance().showDialog();
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            // Runs off the UI thread, since the data request is blocking.
                            HttpStatus httpStatus = DataManager.getInstance().getAllProductSpecList(true);
                            if (httpStatus.success) {
                                // httpStatus.obj is cast to a list of specs. On failure nothing is
                                // added, and the adapter is refreshed with the unchanged list.
                                list.addAll((List<ShopSpecModel>) httpStatus.obj);
                            }
                            // Posting to the view moves the adapter update and the progress-dialog
                            // dismiss back onto the UI thread.
                            spinListView.post(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.setList(list, cachelist);
                                    ActivityManager.getInstance().dismissDialog();
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    private void init() {
        spinListView = (ListView) findViewById(R.id.spinListView);

        adapter = new AttriSpinnerAdapter(getContext());
        adapter.setList(list, cachelist);
        // The adapter's pick is relayed to the dialog's own listener without a null check.
        // setListener must therefore be called before the user can pick.
        adapter.setListener(new OnComfirmListener() {
            @Override
            public void spinerCallback(Set<ShopSpecModel> set, ShopSpecModel model) {
                listener.spinerCallback(set, model);
                dismiss();
            }
        });
        spinListView.setAdapter(adapter);

    }


    private OnComfirmListener listener;

    public void setListener(OnComfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    public interface OnComfirmListener {
        void spinerCallback(Set<ShopSpecModel> set, ShopSpecModel model);
    }

}
