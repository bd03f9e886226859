/*
 * Callback that receives the chosen reason text together with the dialog that produced it.
 */
package com.talvatia.pay.saas.dialog;

import android.content.DialogInterface;

/**
 * 原因/备注选择确认回调；弹框不自动关闭，由回调方关闭
 */
public interface OnCancelReasonListener {
    void onDialogClick(String value, DialogInterface dialog);
}
