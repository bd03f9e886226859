/*
 * Shows a dialog of toggleable remark tags plus a free-text box and returns the chosen remark as
 * one comma-joined string. The constructor copies the options and the previous remark. onCreate
 * binds the views and calls initData, which adds the custom tag if it is missing, splits the
 * previous remark into preselected tags and custom text, and then builds the tag adapter through
 * setList. Tag clicks toggle entries in selectedSet and show or hide the edit box along with the
 * custom tag. Submit joins the tags and custom text and passes them, with the print checkbox
 * state, to the ActionListener; cancel reports isCancel true with an empty remark.
 */
package com.talvatia.pay.saas.dialog.stock;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.BaseDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CheckHintDilog extends BaseDialog implements View.OnClickListener {

    TagFlowLayout tagFlowLayout;

    private TextView titleTv;
    private EditText editRemark;
    private CheckBox printCheck;


    /**
     * Option texts shown as tags. It is a private copy, so initData can append the custom tag
     * without touching the caller's list.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Texts of the currently selected tags. It is created in onCreate, before initData fills it,
     * and the adapter reads it to set each tag's checked state.
     */
    private Set<String> selectedSet;
    private TagAdapter tagAdapter;

    private ActionListener listener;

    /**
     * Comma-separated remark that initData splits to restore the earlier selection.
     */
    private String oldRemark = "";

    private String mDefineRemark = "";

    /**
     * A null list throws at addAll. The copy is taken here, but nothing is parsed until onCreate.
     */
    public CheckHintDilog(Context context, String oldRemark, List<String> list, int themeResId) {
        super(context, themeResId);
        this.oldRemark = oldRemark;
        this.list = new ArrayList<>();
        this.list.addAll(list);
    }

    public CheckHintDilog(Context context, String oldRemark, List<String> list) {
        this(context, oldRemark, list, R.style.base_dialog);
    }

    /**
     * titleTv is assigned only in onCreate, so call this after the dialog has been created.
     */
    public void setTitle(String title) {
        this.titleTv.setText(title);
    }

    /**
     * Does nothing for a null list. The click listener reads tags from this same list object, so
     * positions must match the adapter's data.
     */
    public void setList(final List<String> list) {
        if (list == null) {
            return;
        }
        final LayoutInflater mInflater = LayoutInflater.from(getContext());
        tagAdapter = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                CheckedTextView tv = (CheckedTextView) mInflater.inflate(R.layout.item_text_tag,
                        tagFlowLayout, false);
                tv.setText(s);
                // Checked state comes only from selectedSet, so every notifyDataChanged redraws
                // all tags from the set.
                tv.setChecked(selectedSet.contains(s));
                return tv;
            }
        };

        tagFlowLayout.setAdapter(tagAdapter);

        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String str = list.get(position);
                // add returns false when the text is already selected, so a second click on a tag
                // removes it.
                if (!selectedSet.add(str)) {
                    selectedSet.remove(str);
                }
                tagAdapter.notifyDataChanged();

                // Deselecting the custom tag also clears its text, so submit never appends hidden
                // custom text.
                if (selectedSet.contains("自定义")) {
                    editRemark.setVisibility(View.VISIBLE);
                } else {
                    editRemark.setVisibility(View.GONE);
                    editRemark.setText("");
                }
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_check_hint);

        // Must exist before initData, which adds the preselected tags to it.
        selectedSet = new HashSet<>();
        printCheck = findViewById(R.id.checktv_title);
        tagFlowLayout = findViewById(R.id.tagFlowLayout);
        editRemark = findViewById(R.id.editRemark);
        titleTv = findViewById(R.id.titleTv);

        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);

        initData();
    }

    /**
     * 初始化数据，设置已选择的选项
     */
    private void initData() {
        // Ensures the custom tag is always offered, whatever list the caller passed.
        if (!list.contains("自定义")) {
            list.add("自定义");
        }
        if (!TextUtils.isEmpty(oldRemark)) {
            // Each comma-separated part of oldRemark that matches a list entry is preselected. The
            // other parts are joined with commas into the custom text, so "A,foo,bar" with
            // list [A] selects A and fills the edit box with "foo,bar".
            String[] s = oldRemark.split(",");
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < s.length; i++) {
                if (list.contains(s[i])) {
                    selectedSet.add(s[i]);
                } else {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(s[i]);
                }
            }

            // Every part matched a tag, so there is no custom text and the edit box stays hidden.
            if (TextUtils.isEmpty(stringBuilder.toString())) {
                editRemark.setText("");
                editRemark.setVisibility(View.GONE);

            } else {
                // Leftover text implies the custom tag, so it is selected, which keeps the edit
                // box visible and its content included on submit.
                selectedSet.add("自定义");
                editRemark.setVisibility(View.VISIBLE);
                editRemark.setText(stringBuilder);
            }

        }
        // Runs after the selection is restored, so the tags render already checked.
        setList(list);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                // Tags are joined in HashSet iteration order, so their order in the result is not
                // fixed. Example: iterating A, B, custom with text "foo" gives "A,B," and then the
                // trailing comma is removed, giving "A,B"; after that ",foo" is appended, giving
                // "A,B,foo".
                StringBuilder stringBuilder = new StringBuilder();
                mDefineRemark = editRemark.getText().toString();
                Iterator iterator = selectedSet.iterator();
                while (iterator.hasNext()) {
                    String s = (String) iterator.next();
                    if ("自定义".equals(s)) {
                        // When the custom tag comes last, the comma already written after the
                        // previous tag is removed. When it comes earlier, no comma is lost because
                        // the next tag follows directly.
                        if (!iterator.hasNext() && !TextUtils.isEmpty(stringBuilder)) {
                            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                        }
                    } else {
                        stringBuilder.append(s);
                        if (iterator.hasNext()) {
                            stringBuilder.append(",");
                        }

                    }
                }
                // A separator is added only when both tags and custom text are present, so neither
                // part alone starts or ends with a comma.
                if (!TextUtils.isEmpty(mDefineRemark) && !TextUtils.isEmpty(stringBuilder)) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(mDefineRemark);
                if (listener != null) {
                    listener.action(false, printCheck.isChecked(), stringBuilder.toString());
                }

                // The soft keyboard may be open for the edit box, so it is hidden before the
                // dialog goes away.
                KeyboardUtils.hideInput(editRemark, getContext());
                dismiss();
                break;
            case R.id.cancel:
                if (listener != null) {
                    // Cancel always reports an unchecked print flag and an empty remark, whatever
                    // is on screen.
                    listener.action(true, false, "");
                }
                KeyboardUtils.hideInput(editRemark, getContext());
                dismiss();
                break;

        }
    }


    /**
     * isCancel tells the two buttons apart; isChecked is the print checkbox state and remark is
     * the joined text.
     */
    public interface ActionListener {


        void action(boolean isCancel, boolean isChecked, String remark);
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }


}
