/*
 * Dialog that edits every input value of one setting item and writes the values back only on
 * confirm. setData copies the item's InputModel entries and their current values into two parallel
 * lists. The rows edit only the values list, the submit button copies values into the models, and
 * cancel leaves the models untouched. Every dismissal tells the listener whether the user
 * confirmed, together with the title item. The rows are built from what setData stored, so setData
 * has to run before the view is created.
 */
package com.talvatia.pay.saas.fragment.config;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.config.item.TitleInputItem;
import com.talvatia.pay.saas.config.item.TitleItem;
import com.talvatia.pay.saas.config.item.childitem.InputModel;
import com.talvatia.pay.saas.databinding.FragmentCfgInputBinding;
import com.talvatia.pay.saas.listener.OnTextChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入设置弹框：编辑设置项的各输入值，确定后写回设置项
 */
public class InputFragment extends DialogFragment {

    private TitleInputItem item;
    private TitleItem titleItem;
    private OnInputDismissListener onInputDismissListener;
    /**
     * Same size and order as values: index i in one list matches index i in the other.
     */
    private final List<InputModel> inputList = new ArrayList<>();
    /**
     * 编辑中的值，确定时才写回
     */
    private final List<String> values = new ArrayList<>();
    /**
     * Reset in onCreateView and set only by the submit button, so any other way of closing reports
     * false.
     */
    private boolean isConfirm = false;

    public void setData(TitleInputItem item, TitleItem titleItem) {
        this.item = item;
        this.titleItem = titleItem;
        inputList.clear();
        values.clear();
        // A null itemValue leaves both lists empty, which gives a dialog with no rows.
        if (item.itemValue != null) {
            for (InputModel model : item.itemValue) {
                inputList.add(model);
                // Keeps the current value as the starting text, so typing changes nothing in the
                // models until submit.
                values.add(model.value);
            }
        }
    }

    public void setOnInputDismissListener(OnInputDismissListener onInputDismissListener) {
        this.onInputDismissListener = onInputDismissListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentCfgInputBinding binding = FragmentCfgInputBinding.inflate(inflater, container, false);
        // Each new view starts unconfirmed, so a reopened dialog does not report an earlier
        // confirm.
        isConfirm = false;
        if (getDialog() != null && item != null) {
            getDialog().setTitle(item.title);
        }
        binding.cfgInputList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.cfgInputList.setAdapter(new QuickAdapter<InputModel>(inputList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_layout_cfg_input;
            }

            @Override
            public void convert(VH holder, InputModel model, int position) {
                holder.setText(R.id.cfg_input_item_tv_title, model.title);
                holder.setText(R.id.cfg_input_item_tv_unit, model.unit);
                // The unit label shows only when the model's showable flag is set.
                holder.getView(R.id.cfg_input_item_tv_unit).setVisibility(model.showable ? View.VISIBLE : View.GONE);
                EditText inputEt = holder.getView(R.id.cfg_input_item_et_input);
                inputEt.setInputType(getInputType(model.inputType));
                // A recycled row still carries the previous binding's watcher in a view tag. It is
                // removed before setText, or the new text would be written into the old row's
                // position.
                Object oldWatcher = inputEt.getTag(R.id.cfg_input_item_et_input);
                if (oldWatcher instanceof TextWatcher) {
                    inputEt.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                // setText runs before the new watcher is attached, so filling the field does not
                // write back into values.
                inputEt.setText(values.get(position));
                TextWatcher watcher = new OnTextChangeListener() {
                    @Override
                    public void onTextChange(String text) {
                        // Writes to the position captured for this binding. The watcher is
                        // replaced on every rebind, so it always matches the row being shown.
                        values.set(position, text);
                    }
                };
                inputEt.addTextChangedListener(watcher);
                inputEt.setTag(R.id.cfg_input_item_et_input, watcher);
            }
        });
        binding.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the edited strings into the models by index. This is the only place the
                // models change.
                for (int i = 0; i < inputList.size(); i++) {
                    inputList.get(i).value = values.get(i);
                }
                isConfirm = true;
                dismiss();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for cancel, submit and any other dismissal alike; isConfirm tells them apart.
        if (onInputDismissListener != null && titleItem != null) {
            onInputDismissListener.onDismiss(isConfirm, titleItem);
        }
    }

    /**
     * Maps the setting's input kind to an Android input type. Example: NUMBER allows digits with a
     * decimal point, NUMBER_INTEGER allows digits only, and any other value gives plain text.
     */
    private static int getInputType(int inputType) {
        switch (inputType) {
            case SettingConst.InputType.NUMBER:
                return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
            case SettingConst.InputType.NUMBER_INTEGER:
                return InputType.TYPE_CLASS_NUMBER;
            default:
                return InputType.TYPE_CLASS_TEXT;
        }
    }

    public interface OnInputDismissListener {
        void onDismiss(boolean flag, TitleItem item);
    }
}
