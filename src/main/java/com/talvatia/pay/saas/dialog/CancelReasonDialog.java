/*
 * Builds a non-cancelable AlertDialog whose spinner lists the given reasons, and shows a free-text
 * field only while the last entry is selected. The close icon and the cancel button both hide the
 * keyboard and dismiss. Submit works out the reason: the selected spinner text, or the trimmed
 * typed text when the field is visible. It passes that reason and the dialog to the listener
 * without dismissing. Everything is wired in the constructor, so show() only displays the prepared
 * dialog.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.saas.R;

/**
 * 原因选择弹框：下拉选择原因，选最后一项（其他原因）时输入原因内容
 */
public class CancelReasonDialog {

    /**
     * Created once in the constructor; the close listener and the submit callback both act on this
     * same instance.
     */
    private final AlertDialog alertDialog;

    public CancelReasonDialog(final Activity activity, String title, final String[] reasons, final OnCancelReasonListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        View contentView = activity.getLayoutInflater().inflate(R.layout.od_view_cancel_reason_layout, null);
        builder.setView(contentView);
        // Back key and outside touches cannot close it, so it closes only through the close views
        // or through the listener.
        builder.setCancelable(false);
        alertDialog = builder.create();

        final Spinner spinner = contentView.findViewById(R.id.typeSp);
        final EditText otherEt = contentView.findViewById(R.id.otherEt);
        View rightIv = contentView.findViewById(R.id.rightIv);
        TextView cancelTv = contentView.findViewById(R.id.cancel);
        TextView submitTv = contentView.findViewById(R.id.submit);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, reasons);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // Visibility is recomputed on every selection; with three reasons, position 2 shows the
        // field, while positions 0 and 1 hide it.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // 最后一项为其他原因，需手动输入
                otherEt.setVisibility(position == reasons.length - 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // One listener is shared by the close icon and the cancel text, so both close paths behave
        // the same and neither calls the listener.
        View.OnClickListener closeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideInput(otherEt, activity);
                alertDialog.dismiss();
            }
        };
        rightIv.setOnClickListener(closeListener);
        cancelTv.setOnClickListener(closeListener);
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty reasons array gives an empty reason instead of indexing the spinner,
                // which then has no valid selection.
                String reason = reasons.length == 0 ? "" : reasons[spinner.getSelectedItemPosition()];
                // The field's visibility is the only marker that the last ("other") reason is
                // chosen.
                if (otherEt.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(otherEt.getText().toString().trim())) {
                        // The hint text is shown as the error, and the early return keeps the
                        // dialog open with no callback.
                        otherEt.setError(otherEt.getHint());
                        return;
                    }
                    reason = otherEt.getText().toString().trim();
                }
                // Submit never dismisses; with a null listener the dialog stays open after a valid
                // submit.
                KeyboardUtils.hideInput(otherEt, activity);
                if (listener != null) {
                    listener.onDialogClick(reason, alertDialog);
                }
            }
        });
    }

    public void show() {
        alertDialog.show();
    }
}
