package com.talvatia.pay.dialog.customkeyboard;

/**
 * 软键盘展示方式
 */
public enum KeyBoardDialogType {
  /*
   * 居中弹窗
   */
  POP,
  /*
   * 指向输入框的气泡弹窗
   */
  POP_BUBBLE,
  /*
   * 底部弹窗
   */
  POP_BOTTOM
}
