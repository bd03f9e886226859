/*
 * Builds a remark from preset tags plus free text and returns it as one comma-joined string
 * through RemarkListener. The constructor copies the preset list and keeps the previous remark.
 * onCreate then creates selectedSet, and initData splits the old remark to preselect presets and
 * fill the text field before binding the tags. Tag taps toggle membership in selectedSet and
 * redraw. Submit joins the selected tags, then the free text.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.saas.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class SelectRemarkDialog extends BaseDialog implements View.OnClickListener {

    TagFlowLayout tagFlowLayout;
    ScrollView scrollView;

    private TextView titleTv;
    private TagAdapter tagAdapter;
    private EditText editRemark;
    /**
     * Copied in the constructor, so the caller's list is not referenced later; a null list there
     * would throw from addAll.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Stays null until onCreate, and getView and the tap handler both read it, so setList works
     * only after the dialog has been created.
     */
    private Set<String> selectedSet;
    private String oldRemark = "";
    private RemarkListener listener;
    private String mDefineRemark = "";

    public SelectRemarkDialog(Context ctx, String oldRemark, List<String> list, int themeId) {
        super(ctx, themeId);
        this.oldRemark = oldRemark;
        this.list = new ArrayList<>();
        this.list.addAll(list);
    }

    public SelectRemarkDialog(Context context, String oldRemark, List<String> list) {
        this(context, oldRemark, list, R.style.fullDialog);
    }

    /**
     * titleTv is assigned only in onCreate, so the title can be set only once the dialog has been
     * shown.
     */
    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void setList(final List<String> list) {
        if (list == null) {
            return;
        }
        final LayoutInflater mInflater = LayoutInflater.from(getContext());
        tagFlowLayout.setAdapter(tagAdapter = new TagAdapter<String>(list) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                CheckedTextView tv = (CheckedTextView) mInflater.inflate(R.layout.item_text_tag, tagFlowLayout, false);
                tv.setText(s);
                tv.setChecked(selectedSet.contains(s));
                return tv;
            }
        });
        tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
            String s = list.get(position);
            // HashSet.add returns false when the tag is already present, so a second tap removes
            // it, making each tap a toggle.
            if (!selectedSet.add(s)) {
                selectedSet.remove(s);
            }
            tagAdapter.notifyDataChanged();
            return false;
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_remark);
        selectedSet = new HashSet<>();
        tagFlowLayout = findViewById(R.id.tagFlowLayout);
        scrollView = findViewById(R.id.scrollView);
        editRemark = findViewById(R.id.defineEt);
        titleTv = findViewById(R.id.titleTv);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
        initData();
    }

    private void initData() {

        // A null or empty old remark leaves the text field as the layout defines it and selects
        // nothing.
        if (!TextUtils.isEmpty(oldRemark)) {
            // Pieces matching a preset are preselected; the rest are joined with commas into
            // the free text, e.g. "A,x,y" with only A preset selects A and fills "x,y".
            String[] old = oldRemark.split(",");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < old.length; i++) {
                if (list.contains(old[i])) {
                    selectedSet.add(old[i]);
                } else {
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(old[i]);
                }
            }
            // When every piece matched a preset, the free-text field is cleared.
            if (TextUtils.isEmpty(sb.toString())) {
                editRemark.setText("");
            } else {
                editRemark.setText(sb);
            }
        }
        setList(list);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.submit) {
            // Tags come out in HashSet iteration order, not preset order, followed by the free
            // text. For example, {A, B} with text "x" gives "A,B,x" or "B,A,x". No tags and no
            // text gives an empty string.
            StringBuilder stringBuilder = new StringBuilder();
            mDefineRemark = editRemark.getText().toString();
            Iterator<String> iterator = selectedSet.iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                stringBuilder.append(next);
                if (iterator.hasNext()) {
                    stringBuilder.append(",");
                }
            }
            if (!TextUtils.isEmpty(mDefineRemark)) {
                if (!TextUtils.isEmpty(stringBuilder)) {
                    stringBuilder.append(",");
                }
            }
            stringBuilder.append(mDefineRemark);
            if (listener != null) {
                listener.remarkLinster(stringBuilder.toString());
            }
            // The keyboard is hidden on both submit and cancel before dismissing, because the
            // remark field may still hold focus.
            KeyboardUtils.hideInput(editRemark, getContext());
            dismiss();
        } else if (i == R.id.cancel) {
            if (listener != null) {
                listener.cancel();
            }
            KeyboardUtils.hideInput(editRemark, getContext());
            dismiss();
        }
    }

    public void setListener(RemarkListener listener) {
        this.listener = listener;
    }

    public interface RemarkListener {
        void remarkLinster(String remark);

        void cancel();
    }

}
