/*
 * Shows a dialog listing labels in a three-column grid. Each label has a checkbox and, for INPUT
 * labels, a description box; the dialog also has a remark field and a selected-count display.
 * setListDatas must be called before the dialog is first shown, because onCreate hands that list
 * to the adapter once. Checking and typing write straight back into the LabelModel list. On
 * submit, the listener set by setResultListener receives the list, the slash-joined names of the
 * checked labels and the remark text.
 */
package com.talvatia.pay.dialog.printset;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.dialog.R;
import com.talvatia.pay.saas.adapter.QuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description: 打印
 */
public class PrintSetDialog extends Dialog implements View.OnClickListener {

    /**
     * Each LabelModel's check flag and val are changed in place by the checkboxes and description
     * boxes.
     */
    List<LabelModel> listDatas = new ArrayList<>();
    GridLayoutManager gridLayoutManager;
    RecyclerView label;
    LinearLayout remark;
    EditText remark_edit;
    TextView remark_text;
    TextView submit, count,cancel;
    /**
     * Description text typed for each adapter position, restored when a recycled row is bound to
     * that position again.
     */
    HashMap<Integer, String> hashMap = new HashMap<>();
    Context context;
    ImageView close;

    public PrintSetDialog(Context context) {
        super(context);
    }

    public PrintSetDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected PrintSetDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Returns this so calls can be chained. A call after onCreate does not reach the adapter,
     * which keeps the list it was given.
     */
    public PrintSetDialog setListDatas(List<LabelModel> listDatas) {
        this.listDatas = listDatas;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_print);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        label = (RecyclerView) this.findViewById(R.id.label_menu);
        remark = (LinearLayout) this.findViewById(R.id.remark);
        remark_edit = (EditText) this.findViewById(R.id.remark_edit);
        count = (TextView) this.findViewById(R.id.tags_count);
        remark_text = (TextView) this.findViewById(R.id.remark_text);
        submit = (TextView) this.findViewById(R.id.submit);
        cancel = (TextView) this.findViewById(R.id.cancel);
        submit.setOnClickListener(this);
        cancel.setOnClickListener(this);
        gridLayoutManager = new GridLayoutManager(context, 3);
        label.setLayoutManager(gridLayoutManager);
        setValues(listDatas);

    }


    private void setValues(List<LabelModel> listDatas) {
        label.setAdapter(new QuickAdapter<LabelModel>(listDatas) {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.layout_print_set_item;
            }

            @Override
            public void convert(VH holder, LabelModel data, int position) {
                // The counter is refreshed on every bind as well as on every checkbox change.
                count.setText(changeSelectCount()+"/"+listDatas.size());
                holder.setText(R.id.label_name, data.getLabelName());
                CheckBox view = (CheckBox) holder.getView(R.id.label_name);
                // The row may be recycled, so the old checked listener is removed before
                // setChecked. Otherwise it would fire and write this row's state into the position
                // the row was last bound to.
                view.setOnCheckedChangeListener(null);
                view.setChecked(data.check);
                EditText descripe = (EditText) holder.getView(R.id.descripe);
                // The previous watcher is kept in the view's tag. Removing it stops a recycled box
                // from writing text into another position.
                Object oldWatcher = descripe.getTag(R.id.descripe);
                if (oldWatcher instanceof TextWatcher) {
                    descripe.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                // The description box is shown for INPUT labels with a non-empty value. Otherwise
                // its text is cleared and it is shown only while an INPUT label is checked.
                if (!"".equals(data.getVal()) && data.getType() == LabelModel.LabelType.INPUT) {
                    descripe.setVisibility(View.VISIBLE);
                    descripe.setText(data.getVal());
                } else {
                    descripe.setText("");
                    descripe.setVisibility(data.check && data.getType() == LabelModel.LabelType.INPUT
                            ? View.VISIBLE : View.GONE);
                }

                // Added after the text from data.getVal() is set, so that value is not echoed
                // back. The later restore from hashMap does pass through it and rewrites the same
                // text.
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        hashMap.put(position, s.toString());
                        listDatas.get(position).setVal(s.toString());

                    }
                };
                descripe.addTextChangedListener(watcher);
                descripe.setTag(R.id.descripe, watcher);
                if (hashMap.get(position) != null) {
                    descripe.setText(hashMap.get(position));
                }
                if (view != null) {
                    view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Unchecking hides the description box but keeps any val already
                            // stored for that label.
                            listDatas.get(position).setCheck(buttonView.isChecked());

                            if (buttonView.isChecked() && data.type == LabelModel.LabelType.INPUT) {
                                descripe.setVisibility(View.VISIBLE);
                            } else {
                                descripe.setVisibility(View.GONE);
                            }
                            count.setText(changeSelectCount()+"/"+listDatas.size());
                        }
                    });
                }

            }
        });
    }


    public void setResultListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }
    OnConfirmListener onConfirmListener;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit) {
            // The dialog closes only when a listener is set; without one, submit does nothing.
            String remarkStr = remark_edit.getText().toString();

            if(onConfirmListener!=null){
                onConfirmListener.onConfirm( listDatas,getLabels(listDatas), remarkStr);
                dismiss();
            }

        }
        else if (v.getId() == R.id.cancel) {
            dismiss();
        }
    }

    /**
     * Counts checked labels in the field list; for example, 2 checked out of 5 gives the counter
     * text "2/5".
     */
    public int changeSelectCount(){
       int count = 0;
       for (LabelModel data:listDatas){
           if (data.isCheck()){
               count++;
           }
       }
       return count;
    }

    /**
     * Each checked name is followed by a slash, so checked "A" and "C" give "A/C/". With none
     * checked, the result is empty.
     */
    public String getLabels(List<LabelModel> labels){
        StringBuffer sb = new StringBuffer();
        for (LabelModel data:labels){
            if (data.isCheck()){
                sb.append(data.getLabelName());
                sb.append("/");
            }
        }
        return  sb.toString();
    }
    /**
     * labels is the full list, checked or not, and tagStr is the getLabels result.
     */
    public interface OnConfirmListener{
        void onConfirm(List<LabelModel> labels,String tagStr,String remark);
    }

}
