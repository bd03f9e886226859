/*
 * PopupWindow whose dismiss can be switched off, so back presses and outside taps no longer hide
 * it, while close always hides it by calling the parent dismiss directly.
 */
package com.talvatia.pay.dialog.customkeyboard;

import android.view.View;
import android.widget.PopupWindow;

/**
 * setIsDismiss(false)之后dismiss不再关闭窗口(如点击外部、返回键)，只有close能关闭
 */
public class MyPopupWindow extends PopupWindow {

  private boolean isDismiss = true;

  public MyPopupWindow(View contentView, int width, int height, boolean focusable) {
    super(contentView, width, height, focusable);
  }

  public void setIsDismiss(boolean isDismiss) {
    this.isDismiss = isDismiss;
  }

  @Override
  public void dismiss() {
    if (isDismiss) {
      super.dismiss();
    }
  }

  /**
   * 无论isDismiss都关闭窗口
   */
  public void close() {
    super.dismiss();
  }
}
