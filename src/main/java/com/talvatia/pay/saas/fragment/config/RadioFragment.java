/*
 * Dialog that lists the choices of a radio setting and records the tapped choice at once, with no
 * confirm step. setData loads the choices from SSConfigManager by the item's radio type. Each row
 * is checked when its key equals the key of the item's current radioModel. select writes the
 * choice into the item and can copy its value into the first input of a linked input item. It then
 * notifies the listener, or dismisses the dialog itself when there is no listener or no title.
 */
package com.talvatia.pay.saas.fragment.config;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.config.SSConfigManager;
import com.talvatia.pay.saas.config.item.TitleInputItem;
import com.talvatia.pay.saas.config.item.TitleItem;
import com.talvatia.pay.saas.config.item.TitleRadioItem;
import com.talvatia.pay.saas.config.item.childitem.InputModel;
import com.talvatia.pay.saas.config.item.childitem.RadioModel;
import com.talvatia.pay.saas.databinding.FragmentCfgRadioBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选设置弹框：列出设置项的可选值，点击即选中并回调
 */
public class RadioFragment extends DialogFragment {

    private TitleRadioItem item;
    private TitleInputItem inputItem;
    private TitleItem titleItem;
    private OnRadioItemClickListener onRadioItemClickListener;
    private final List<RadioModel> radioList = new ArrayList<>();

    public void setData(TitleRadioItem item, TitleItem titleItem) {
        // Form for plain radio items that have no linked input item.
        setData(item, null, titleItem);
    }

    /**
     * @param inputItem 以单选方式编辑的输入设置项（如打印张数），选中后写回其第一个输入值
     */
    public void setData(TitleRadioItem item, TitleInputItem inputItem, TitleItem titleItem) {
        this.item = item;
        this.inputItem = inputItem;
        this.titleItem = titleItem;
        radioList.clear();
        // Clears the list before adding, so a reused dialog shows only the new item's choices.
        radioList.addAll(SSConfigManager.getRadioList(item.radioType));
    }

    public void setOnRadioItemClickListener(OnRadioItemClickListener onRadioItemClickListener) {
        this.onRadioItemClickListener = onRadioItemClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentCfgRadioBinding binding = FragmentCfgRadioBinding.inflate(inflater, container, false);
        if (getDialog() != null && item != null) {
            getDialog().setTitle(item.title);
        }
        binding.cfgRadioList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.cfgRadioList.setAdapter(new QuickAdapter<RadioModel>(radioList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recycler_cfg_radio_item;
            }

            @Override
            public void convert(VH holder, RadioModel model, int position) {
                holder.setText(R.id.cfg_radio_item_title, model.text);
                // Choices are matched by key, not by identity, and a null key on either side means
                // unchecked. Example: with a current key of A, only the row whose key is A is
                // checked.
                boolean checked = item.radioModel != null && model.key != null && model.key.equals(item.radioModel.key);
                holder.<android.widget.RadioButton>getView(R.id.cfg_radio_item_radio).setChecked(checked);
                // Both the row and the radio button select the choice, because a clickable
                // RadioButton takes its own taps and the row listener would not receive them.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        select(model);
                    }
                });
                holder.getView(R.id.cfg_radio_item_radio).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        select(model);
                    }
                });
            }
        });
        return binding.getRoot();
    }

    private void select(RadioModel model) {
        // Changes the setting item directly, since the dialog keeps no separate copy of the
        // selection.
        item.radioModel = model;
        // Only the first input value is written, as String.valueOf of the choice's value. Example:
        // a value of 2 becomes "2".
        if (inputItem != null && inputItem.itemValue != null && !inputItem.itemValue.isEmpty()) {
            InputModel inputModel = inputItem.itemValue.get(0);
            inputModel.value = String.valueOf(model.value);
        }
        // With both a listener and a title, closing the dialog is left to the listener. Otherwise
        // the dialog closes itself.
        if (onRadioItemClickListener != null && titleItem != null) {
            onRadioItemClickListener.onRadioItemClick(item, model, titleItem);
        } else {
            dismiss();
        }
    }

    public interface OnRadioItemClickListener {
        void onRadioItemClick(TitleRadioItem<Object> item, RadioModel<Object> model, TitleItem title);
    }
}
