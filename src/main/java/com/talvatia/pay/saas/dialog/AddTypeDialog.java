/*
 * Dialog that creates a product group, either top-level or as a child of the parent passed in,
 * from a name and an optional sequence number. Submitting checks the name, turns an all-zero
 * sequence into "0", and sends the request through DataManager. The result arrives asynchronously
 * in an OnDataListener. On success the listener is told the new name and the dialog closes; on
 * failure a toast shows the server message and the dialog stays open.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;

public class AddTypeDialog extends Dialog implements View.OnClickListener {

    private EditText typeNameEt;
    private EditText typeXhEt;
    private OnTypeListener listener;

    private ProductTypeModel parentModel = null;


    /**
     * parentModel may be null; null means the new group has no parent, and it also picks the title
     * shown in init.
     */
    public AddTypeDialog(Context context, ProductTypeModel parentModel) {
        super(context);
        this.parentModel = parentModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_type);

        // Widens the window to match the parent width after the content view is set, so the form
        // spans the screen instead of wrapping its content.
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(p);


        init();
    }


    private void init() {
        typeNameEt = (EditText) findViewById(R.id.typeNameEt);
        typeXhEt = (EditText) findViewById(R.id.typeXhEt);
        TextView titleTv = (TextView) findViewById(R.id.titleTv);

        if (parentModel != null) {
            titleTv.setText("新建子分组");
        } else {
            titleTv.setText("新建分组");
        }
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);
    }


    public void setListener(OnTypeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.submitBtn) {
            // The name is trimmed, so input of only spaces counts as empty. The sequence is not
            // trimmed, so " 0" skips the zero check below.
            String typeName = typeNameEt.getText().toString().trim();
            String typeXh = typeXhEt.getText().toString();
            if (TextUtils.isEmpty(typeName)) {
                AppInfoUtils.toast("分组名称不能为空");
            } else {
                // 全零的序号统一按 0 处理
                if (TextUtils.isEmpty(typeXh) || typeXh.equals("00") ||
                        typeXh.equals("000") ||
                        typeXh.equals("0000") ||
                        typeXh.equals("00000") ||
                        typeXh.equals("000000")) {
                    // Example: "000" or an empty field becomes "0". Text such as "010" or seven
                    // zeros is sent unchanged.
                    typeXh = "0";
                }
                // The parent id goes through Long.valueOf, and null is sent for a top-level group.
                DataManager.getInstance().addGoodsType(typeName, typeXh, parentModel != null ? Long.valueOf(parentModel.getTypeId()) : null,
                        new OnDataListener() {
                            @Override
                            public void callBack(HttpStatus status) {
                                // On success the listener gets the trimmed name before the toast
                                // and dismiss. On failure the input is kept so the user can
                                // correct it and submit again.
                                if (status.success) {
                                    if (listener != null) {
                                        listener.typeCallback(typeName);
                                    }
                                    AppInfoUtils.toast("新增分组成功");
                                    dismiss();
                                } else {
                                    AppInfoUtils.toast(status.msg);
                                }
                            }
                        });
            }
        }
    }

    /**
     * Hides the soft keyboard for both inputs before closing, so the keyboard does not stay on
     * screen after the dialog is gone.
     */
    @Override
    public void dismiss() {
        //隐藏键盘
        KeyboardUtils.hideInput(typeNameEt, getContext());
        KeyboardUtils.hideInput(typeXhEt, getContext());
        super.dismiss();
    }

    /**
     * Receives only the new group's name, not a model or id.
     */
    public interface OnTypeListener {
        void typeCallback(String typeName);
    }
}
