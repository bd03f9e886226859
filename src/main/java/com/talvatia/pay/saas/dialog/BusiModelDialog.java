/*
 * Lets the user choose a business model from the modes the logged-in user supports, shown in a
 * three-column grid. init preselects the user's current mode, showing other light modes as mode
 * "1". A tap changes the selection and the highlight. Submit reports the chosen model through the
 * callback. The dialog cannot be cancelled by back or by an outside touch, so only its two buttons
 * close it.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.BusiModelAdapter;
import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.BusiTypeModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.views.recyclerview.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class BusiModelDialog extends BaseDialog implements View.OnClickListener {

    private static final String TAG = "BusiModelDialog";

    RecyclerView busiGridView;
    Button cancelBtn;
    Button submitBtn;
    BusiModelAdapter adapter;

    private String busiType;
    BusiTypeModel busiTypeModel;

    private Callback<BusiTypeModel> callback;

    private boolean firstSetting = false;

    List<BusiTypeModel> list = new ArrayList<>();

    public BusiModelDialog(Context context) {
        super(context, R.style.fullDialog);
    }

    public BusiModelDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_busi_model_layout);
        init();
    }


    private void init() {
        // Both cancel paths are turned off, so cancelBtn is the only way to leave without
        // choosing.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        busiGridView = findViewById(R.id.busiGridView);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        busiGridView.setLayoutManager(manager);
        busiGridView.addItemDecoration(new GridItemDecoration(getContext(), ContextCompat.getDrawable(getContext(), R.drawable.product_driver_line)));

        cancelBtn = findViewById(R.id.cancelBtn);
        cancelBtn.setOnClickListener(this);
        submitBtn = findViewById(R.id.submitBtn);
        submitBtn.setOnClickListener(this);
        list.clear();
        // A null list of supported modes leaves the grid empty, so nothing can be preselected or
        // tapped.
        if (LoginCtrl.getInstance().getUserModel().getSupportBusiModelList() != null) {
            list.addAll(LoginCtrl.getInstance().getUserModel().getSupportBusiModelList());
        }
        busiType = LoginCtrl.getInstance().getUserModel().getBusiModel();
        // 其他轻量经营模式按模式 "1" 展示
        if (AppConst.BusiModel.Companion.getOTHERLIGHT_BUSI_LIST().contains(busiType))
            busiType = "1";
        adapter = new BusiModelAdapter(getContext());
        busiGridView.setAdapter(adapter);
        adapter.setDataList(list);
        // If no listed model has the current type, busiTypeModel stays null until the user taps
        // one, and submit shows a toast instead.
        for (BusiTypeModel model : list) {
            if (model.getBusiModelType().equals(busiType)) {
                busiTypeModel = model;
                break;
            }
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerView.Adapter recyclerAdapter) {
                // The tapped model becomes the pending choice; nothing is saved until submit.
                busiTypeModel = list.get(position);
                busiType = busiTypeModel.getBusiModelType();
                updateUI();
            }
        });
    }

    /**
     * Marks the dialog as part of first-time setup, which changes what submit does when the mode
     * is left unchanged.
     */
    public void setFirstSetting(boolean firstSetting) {
        this.firstSetting = firstSetting;
    }

    public void updateUI() {
        adapter.setType(busiType);
    }


    public void setCallback(Callback<BusiTypeModel> callback) {
        this.callback = callback;
    }


    @Override
    public void show() {
        super.show();
        updateUI();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.submitBtn) {
            if (busiTypeModel == null) {
                AppInfoUtils.toast("请选择经营模式");
                return;
            }
            // Compares against the user's stored mode. Example: a stored light mode was shown as
            // "1", so keeping that tile selected differs from the stored value and takes the else
            // branch.
            if (LoginCtrl.getInstance().getUserModel().getBusiModel().equals(busiTypeModel.getBusiModelType())) {
                // An unchanged choice is reported only during first-time setup; otherwise the
                // dialog just closes.
                if (firstSetting && callback != null) {
                    callback.onCallback(true, "成功", busiTypeModel);
                }
                dismiss();
            } else {
                // With no callback set, a changed choice leaves the dialog open.
                if (callback != null) {
                    callback.onCallback(true, "成功", busiTypeModel);
                    dismiss();
                }
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
