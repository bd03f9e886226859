/*
 * Routes the enter or confirm action from a KeyBoardDialog's current input box into that dialog's
 * confirm handling. One shared instance is used: doListener must be called first, which stores the
 * dialog and registers the instance as the box's editor-action listener. Each later action is then
 * checked against the dialog's flags.
 */
package com.talvatia.pay.dialog.listener;

import android.view.KeyEvent;
import android.widget.TextView;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.utils.DialogLogUtil;

/**
 * <pre>
 *     desc   : 回车键点击处理监听器，设置EditText，监听回车按键，然后自定义处理对应行为
 * </pre>
 */
public class ConfirmKeyListener implements TextView.OnEditorActionListener {
    private final static String TAG = "ConfirmKeyListener";

    private KeyBoardDialog keyBoardDialog;

    private static ConfirmKeyListener mInstance = null;

    private ConfirmKeyListener() {
    }

    public static synchronized ConfirmKeyListener getInstance() {
        if (mInstance == null) {
            mInstance = new ConfirmKeyListener();
        }
        return mInstance;
    }

    /**
     * Only the most recently passed dialog is kept, so after attaching to a second dialog, every
     * later action is handled by that second dialog.
     */
    public void doListener(KeyBoardDialog keyBoardDialog) {
        this.keyBoardDialog = keyBoardDialog;

        keyBoardDialog.getEtCurrentShow().setOnEditorActionListener(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        DialogLogUtil.i("onEditorAction-v:" + v);
        DialogLogUtil.i("onEditorAction-actionId:" + actionId);
        DialogLogUtil.i("onEditorAction-event:" + event);

        // Returning false leaves the action unconsumed, so the default enter handling still runs.
        // The true at the end consumes it.
        if (!keyBoardDialog.isUseEnterEvent()) {
            DialogLogUtil.e("onEditorAction-不处理处理确认按键");
            return false;
        }

        if (!keyBoardDialog.isShowing()) {
            DialogLogUtil.e("onEditorAction-弹窗没有展示,本次监听忽略");
            return false;
        }
        DialogLogUtil.i("onEditorAction-处理确认按键");
        keyBoardDialog.handleConfirmButtonClick();
        return true;
    }
}
