package com.talvatia.pay.dialog.customkeyboard;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.talvatia.pay.dialog.R;
import com.talvatia.pay.dialog.databinding.LayoutKeyboardDiscountDialogNewBinding;
import com.talvatia.pay.dialog.utils.StringResHelper;

/**
 * 简易数字键盘(餐饮用餐人数等)，用法同KeyBoardDialog: changeSceneType -> creat -> 设置 -> showWithDialog
 */
public class MyNumberDialog extends View implements View.OnClickListener {

  private Activity mActivity;
  private LayoutKeyboardDiscountDialogNewBinding binding;
  private MyPopupWindow mMyPopupWindow;
  private OnKeyBoardClickListener mConfirmClickListener;
  private boolean isFirstSelected = true;
  private boolean isDecimalInput = true;
  private String maxNumber = "";

  public MyNumberDialog(Activity activity) {
    super(activity);
    mActivity = activity;
    binding = LayoutKeyboardDiscountDialogNewBinding.inflate(activity.getLayoutInflater());
    Button[] keys = {binding.but0, binding.but1, binding.but2, binding.but3, binding.but4,
        binding.but5, binding.but6, binding.but7, binding.but8, binding.but9};
    for (int i = 0; i < keys.length; i++) {
      keys[i].setTag(String.valueOf(i));
      keys[i].setOnClickListener(this);
    }
    binding.butPoint.setTag(".");
    binding.butPoint.setOnClickListener(this);
    binding.btnDelete.setOnClickListener(this);
    binding.btnOk.setOnClickListener(this);
    binding.ivFirstTitleClose.setOnClickListener(this);
    binding.etSecondTitleLeftResult.setShowSoftInputOnFocus(false);
  }

  public MyNumberDialog changeSceneType(SceneType sceneType) {
    if (sceneType == SceneType.DESK_GUEST_INPUT) {
      binding.etSecondTitleLeftResult.setInputType(InputType.TYPE_CLASS_NUMBER);
      binding.tvSecondTitleLeftTop.setText(StringResHelper.getString(R.string.guest_count));
    }
    return this;
  }

  /**
   * 这个键盘只有居中弹窗一种展示方式
   */
  public MyNumberDialog creat(KeyBoardDialogType dialogType) {
    if (mMyPopupWindow == null) {
      mMyPopupWindow = new MyPopupWindow(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
      mMyPopupWindow.setAnimationStyle(R.style.keyboard_pop_anim_style);
      mMyPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
      mMyPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
          backgroundAlpha(1f);
        }
      });
    }
    return this;
  }

  public MyNumberDialog setFirstTitleLeftName(String name) {
    binding.tvFirstTitleName.setText(name);
    return this;
  }

  public MyNumberDialog setIsDecimalInput(boolean decimalInput) {
    isDecimalInput = decimalInput;
    return this;
  }

  public MyNumberDialog setNoShowPoint(boolean noShowPoint) {
    binding.butPoint.setVisibility(noShowPoint ? View.INVISIBLE : View.VISIBLE);
    return this;
  }

  public MyNumberDialog setEtSecondTitleLeftResult(String result) {
    binding.etSecondTitleLeftResult.setText(result);
    binding.etSecondTitleLeftResult.setSelection(result.length());
    return this;
  }

  /**
   * 第一次选中时，下一次按键替换原有内容
   */
  public MyNumberDialog setEtFirstSelected(boolean etFirstSelected) {
    isFirstSelected = etFirstSelected;
    if (etFirstSelected) {
      binding.etSecondTitleLeftResult.selectAll();
    }
    return this;
  }

  public MyNumberDialog setMaxNumber(String maxNumber) {
    this.maxNumber = maxNumber;
    return this;
  }

  public MyNumberDialog setConfirmClickListener(OnKeyBoardClickListener listener) {
    mConfirmClickListener = listener;
    return this;
  }

  /**
   * 背景变暗后居中显示，需先调用creat
   */
  public MyNumberDialog showWithDialog() {
    backgroundAlpha(0.4f);
    mMyPopupWindow.showAtLocation(binding.getRoot(), Gravity.CENTER, 0, 0);
    return this;
  }

  public void dismissWithAnimation() {
    if (mMyPopupWindow != null) {
      mMyPopupWindow.dismiss();
    }
  }

  /**
   * 输入结果，单独的负号视为空
   */
  public String getSecondTitleLeftBottomNum() {
    String num = binding.etSecondTitleLeftResult.getText().toString().trim();
    return "-".equals(num) ? "" : num;
  }

  private void backgroundAlpha(float alpha) {
    WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
    lp.alpha = alpha;
    mActivity.getWindow().setAttributes(lp);
  }

  @Override
  public void onClick(View v) {
    if (v == binding.btnOk) {
      if (mConfirmClickListener != null) {
        mConfirmClickListener.onClick(this);
      } else {
        dismissWithAnimation();
      }
      return;
    }
    if (v == binding.ivFirstTitleClose) {
      dismissWithAnimation();
      return;
    }
    String text = isFirstSelected ? "" : getSecondTitleLeftBottomNum();
    isFirstSelected = false;
    if (v == binding.btnDelete) {
      if (text.length() > 0) {
        text = text.substring(0, text.length() - 1);
      }
    } else {
      String key = (String) v.getTag();
      if (".".equals(key) && (!isDecimalInput || text.contains("."))) {
        return;
      }
      if (".".equals(key)) {
        text = text.isEmpty() ? "0." : text + key;
      } else {
        // 不能以0开头
        text = "0".equals(text) ? key : text + key;
      }
      if (maxNumber != null && !maxNumber.isEmpty() && Double.parseDouble(text) > Double.parseDouble(maxNumber)) {
        return;
      }
    }
    setEtSecondTitleLeftResult(text);
  }

  public static interface OnKeyBoardClickListener {
    public abstract void onClick(MyNumberDialog dialog);
  }
}
