/*
 * Collects the last four digits of a phone number in four one-character boxes, moving focus
 * forward as each box is filled. Each box has a watcher that caches its value in a matching string
 * field. getText reads all four boxes again and joins them, or shows a toast and returns an empty
 * string if any box is blank. The caller learns the result through OnCloseListener: cancel reports
 * false and closes the dialog, while submit reports true and leaves closing to the listener. The
 * hardware Enter and Escape keys trigger submit and cancel.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.AppInfoUtils;

public class InputPhoneDialog extends Dialog implements View.OnClickListener {
    /**
     * Four boxes, each meant to hold one digit, in order from first to fourth.
     */
    private EditText firIPEdit, secIPEdit, thirIPEdit, fourIPEdit;
    /**
     * Cached box values, empty at start; getText reads the boxes again before joining them.
     */
    private String firstIP = "";
    private String secondIP = "";
    private String thirdIP = "";
    private String fourthIP = "";
    private TextView submitTv;
    private TextView cancelTv;
    private View line;
    private OnCloseListener listener;
    private Context mContext;

    public InputPhoneDialog(Context context, OnCloseListener listener) {
        super(context, R.style.Dialog);
        mContext = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_input_phone);
        setCanceledOnTouchOutside(false);
        initView();
        // Watchers are attached after initView because they need all four boxes to be found first.
        setIPEditTextListener(mContext);
    }


    public void setIPEditTextListener(final Context context) {
        firIPEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The watcher removes itself before calling setText below, because setText changes
                // the text again and would call afterTextChanged recursively; it is added back on
                // every exit path.
                firIPEdit.removeTextChangedListener(this);
                // Clearing a box keeps the old cached value and does not move focus.
                if (TextUtils.isEmpty(editable.toString())) {
                    firIPEdit.addTextChangedListener(this);
                    return;
                }

                // Only a single character moves focus to the next box; longer text stays in this
                // box.
                if (editable.toString().length() == 1) {
                    secIPEdit.requestFocus();
                }

                firstIP = editable.toString();
                firIPEdit.setText(firstIP);
                // setText puts the cursor back at the start, so it is moved to the end.
                firIPEdit.setSelection(firIPEdit.length());
                firIPEdit.addTextChangedListener(this);
            }
        });

        secIPEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                secIPEdit.removeTextChangedListener(this);
                if (TextUtils.isEmpty(editable.toString())) {
                    secIPEdit.addTextChangedListener(this);
                    return;
                }

                if (editable.toString().length() == 1) {
                    thirIPEdit.requestFocus();
                }

                secondIP = editable.toString();
                secIPEdit.setText(secondIP);
                secIPEdit.setSelection(secondIP.length());
                secIPEdit.addTextChangedListener(this);
            }
        });

        thirIPEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                thirIPEdit.removeTextChangedListener(this);
                if (TextUtils.isEmpty(editable.toString())) {
                    thirIPEdit.addTextChangedListener(this);
                    return;
                }

                if (editable.toString().length() == 1) {
                    fourIPEdit.requestFocus();
                }

                thirdIP = editable.toString();
                thirIPEdit.setText(thirdIP);
                thirIPEdit.setSelection(thirdIP.length());
                thirIPEdit.addTextChangedListener(this);
            }
        });

        fourIPEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                fourIPEdit.removeTextChangedListener(this);
                if (TextUtils.isEmpty(editable.toString())) {
                    fourIPEdit.addTextChangedListener(this);
                    return;
                }

                // The last box has no box after it; text longer than one character stays in the
                // box, but fourthIP is not updated.
                if (editable.toString().length() > 1) {
                    fourIPEdit.addTextChangedListener(this);
                    return;
                }

                fourthIP = editable.toString();
                fourIPEdit.setText(fourthIP);
                fourIPEdit.setSelection(fourthIP.length());
                fourIPEdit.addTextChangedListener(this);
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN is handled, so each key press acts once; returning true stops the
        // default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                submitTv.callOnClick();
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_ESCAPE) {
                cancelTv.callOnClick();
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                submitTv.callOnClick();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    public String getText() {
        // Values are read from the boxes, not from the cached fields, and trimmed, so a box
        // holding only spaces counts as empty.
        firstIP = "" + firIPEdit.getText().toString().trim();
        secondIP = "" + secIPEdit.getText().toString().trim();
        thirdIP = "" + thirIPEdit.getText().toString().trim();
        fourthIP = "" + fourIPEdit.getText().toString().trim();

        // Example: boxes "1", "2", "", "4" give a toast and "", while "1", "2", "3", "4" give
        // "1234". Callers should treat "" as no input.
        if (TextUtils.isEmpty(firstIP)
                || TextUtils.isEmpty(secondIP)
                || TextUtils.isEmpty(thirdIP)
                || TextUtils.isEmpty(fourthIP)){
            AppInfoUtils.toast("请输入完整手机号后四位");
            return "";
        }

        return firstIP + secondIP + thirdIP + fourthIP;
    }

    /**
     * 初始化
     */
    protected void initView() {
        firIPEdit = (EditText) findViewById(R.id.firstIPfield);
        secIPEdit = (EditText) findViewById(R.id.secondIPfield);
        thirIPEdit = (EditText) findViewById(R.id.thirdIPfield);
        fourIPEdit = (EditText) findViewById(R.id.fourthIPfield);
        submitTv = (TextView) findViewById(R.id.submit);
        submitTv.setOnClickListener(this);
        cancelTv = (TextView) findViewById(R.id.cancel);
        cancelTv.setOnClickListener(this);
        line = findViewById(R.id.view_line);
    }

    public void setListener(OnCloseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel) {
            if (listener != null) {
                listener.onClick(this, false);
            }
            // Cancel always closes the dialog after notifying, even when no listener is set.
            dismiss();
        } else if (v.getId() == R.id.submit) {
            // Submit does not dismiss the dialog; the listener decides whether to close it, for
            // example after checking getText.
            if (listener != null) {
                listener.onClick(this, true);
            }
        }
    }


    public interface OnCloseListener {
        void onClick(InputPhoneDialog dialog, boolean confirm);
    }

    @Override
    public void show() {
        // Without a context nothing is shown; any exception from super.show is printed and
        // swallowed, so a failed show does not crash the caller.
        if (mContext == null){
            return ;
        }
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
