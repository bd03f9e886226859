package com.talvatia.pay.dialog.customkeyboard;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talvatia.pay.dialog.databinding.KeyboardItemBinding;

import java.util.ArrayList;

/**
 * 数字键盘按键，按list的顺序排列
 */
public class MyKeyBoardAdapter extends BaseAdapter {

  private Activity activity;
  private ArrayList<String> valueList;

  public MyKeyBoardAdapter(Activity activity, ArrayList<String> valueList) {
    this.activity = activity;
    this.valueList = valueList;
  }

  @Override
  public int getCount() {
    return valueList.size();
  }

  @Override
  public Object getItem(int position) {
    return valueList.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    KeyboardItemBinding binding;
    if (convertView == null) {
      binding = KeyboardItemBinding.inflate(activity.getLayoutInflater(), parent, false);
      convertView = binding.getRoot();
    } else {
      binding = KeyboardItemBinding.bind(convertView);
    }
    binding.ivKeyboardItem.setVisibility(View.GONE);
    binding.tvKeyboardItem.setText(valueList.get(position));
    return convertView;
  }
}
