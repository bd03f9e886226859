/*
 * A phone-verification-code button that checks the number, sends the code request, and then locks
 * itself behind a countdown. XML attributes choose the scene (login, register or other) and the
 * send type, and the send type sets the countdown length. A click validates the number, optionally
 * asks an interceptor for approval, then calls DataManager. A successful reply starts the timer
 * and an error re-enables the button. For login and register the reply's object is kept as the
 * bizId.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;

public class SmsButton extends AppCompatButton {
    private CountDownTimer timer;
    /**
     * Set from the sendType attribute before initView runs, because the timer reads its time when
     * it is built.
     */
    private SEND_TYPE sendType = null;
    private String mobile;
    private EditText phoneEt;
    /**
     * 短信场景  0-02 登录，1-01 注册，2-其他
     */
    final int LOGIN = 0;
    final int REGISTER = 1;
    final int OTHER = 2;
    /**
     * The scene. Any attribute value above OTHER is clamped to OTHER, so only 0 (login) and 1
     * (register) take the auth-code request path.
     */
    private int value = OTHER;
    /**
     * The number from the last successful OTHER-scene send. The login and register path never sets
     * it, so there it stays empty and every click resets the button.
     */
    private String oldMobile = "";
    /**
     * Cleared before each login or register request and filled from the reply on success, so a
     * failed request leaves it empty.
     */
    private String bizId = "";
    private OnInterceptorListener onInterceptorListener;

    public SmsButton(Context context) {
        this(context, null);
    }

    public SmsButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmsButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray attributes = getContext().obtainStyledAttributes(attrs,
                R.styleable.SmsButton);
        value = attributes.getInt(R.styleable.SmsButton_sms_value, OTHER);
        sendType = getSendType(attributes.getString(R.styleable.SmsButton_sendType));
        attributes.recycle();
        if (value > OTHER) {
            value = OTHER;
        }
        initView();
    }

    /**
     * An empty string, or any value other than "balSms", falls back to NORMAL.
     */
    public SEND_TYPE getSendType(String type) {
        if (TextUtils.isEmpty(type)) {
            return SEND_TYPE.NORMAL;
        }
        if (SEND_TYPE.BALANCE_SMS.name.equals(type)) {
            return SEND_TYPE.BALANCE_SMS;
        } else {
            return SEND_TYPE.NORMAL;
        }
    }

    private void initView() {
        setOnClickListener(sendSmsListener);
        // Counts down over sendType.time in 1-second ticks: 60 s for NORMAL, 30 s for BALANCE_SMS.
        timer = new CountDownTimer(sendType.time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setEnabled(false);
                // Integer division truncates, so 59500 ms shows as 59s.
                setText("获取验证码（" + (millisUntilFinished / 1000) + "s）");
            }

            @Override
            public void onFinish() {
                setEnabled(true);
                setText("重新获取验证码");
            }
        };
        // Calling onFinish directly only enables the button; it does not start or stop the timer.
        // The next line then replaces the retry text with the first-use label.
        timer.onFinish();
        setText("获取验证码");
    }

    public String getBizId() {
        return bizId;
    }

    public void setPhoneEt(EditText phoneEt) {
        this.phoneEt = phoneEt;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    private View.OnClickListener sendSmsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (phoneEt != null) {
                // A bound EditText overrides any number given through setMobile.
                mobile = phoneEt.getText().toString();
            }
            if (TextUtils.isEmpty(mobile)) {
                AppInfoUtils.toast("发送短信手机号不能为空");
                return;
            }
            if (mobile.length() != 11) {
                AppInfoUtils.toast("请输入11位手机号");
                return;
            }
            // Accepts 11-digit numbers that start with 1 and whose second digit is not 1 or 2. For
            // example, 13800000000 passes and 12345678901 is rejected.
            if (!mobile.startsWith("1") || mobile.startsWith("11") || mobile.startsWith("12")) {
                AppInfoUtils.toast("请输入合法的手机号");
                return;
            }

            if (!mobile.equals(oldMobile)) {// 修改手机号后重新发送验证码
                SmsButton.this.stop();
            }
            if (onInterceptorListener != null) {
                // Sending waits for the interceptor's callback. The boolean returned by
                // onInterceptor is not read here.
                onInterceptorListener.onInterceptor(new Callback<Object>() {
                    @Override
                    public void onCallback(boolean success, String msg, Object data) {
                        if (success) {
                            sendSms();
                        } else {
                            AppInfoUtils.toast(msg);
                        }
                    }
                });
            } else {
                sendSms();
            }
        }
    };

    private void sendSms() {
        if (value != OTHER) {
            bizId = "";
            // Login sends scene code "02" and register sends "01", matching the scene comment on
            // the constants.
            DataManager.getInstance().loginGetAuthCode(mobile, value == LOGIN ? "02" : "01", new OnDataListener() {
                @Override
                public void callBack(HttpStatus httpStatus) {
                    if (httpStatus.success) {
                        bizId = (String) httpStatus.obj;
                        AppInfoUtils.toast("已向" + StringHelp.keepPhoneScreat(mobile) + "发送验证码，请查收!");
                        if (timer != null)
                            timer.start();
                    } else {
                        if (timer != null)
                            timer.onFinish();
                        AppInfoUtils.toast(httpStatus.msg);
                    }
                }
            });
        } else {
            // The other scene sends the send type's name ("normal" or "balSms") as the SMS type.
            DataManager.getInstance().getSmsCode(mobile, sendType.name, new OnDataListener() {
                @Override
                public void callBack(HttpStatus httpStatus) {
                    if (httpStatus.success) {
                        oldMobile = mobile;
                        AppInfoUtils.toast("已向" + StringHelp.keepPhoneScreat(mobile) + "发送验证码，请查收!");
                        if (timer != null)
                            timer.start();
                    } else {
                        if (timer != null)
                            timer.onFinish();
                        AppInfoUtils.toast(httpStatus.msg);
                    }
                }
            });
        }
    }


    /**
     * Re-enables the button and shows the retry text through onFinish. Unlike release, it does not
     * cancel the timer.
     */
    public void stop() {
        if (timer != null)
            timer.onFinish();
    }

    /**
     * Cancels the timer, resets the button and drops the timer. Later sends still reach the
     * server, but the null checks then skip the countdown.
     */
    public void release() {
        try {
            if (timer != null) {
                timer.cancel();
                timer.onFinish();
                timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setOnInterceptorListener(OnInterceptorListener onInterceptorListener) {
        this.onInterceptorListener = onInterceptorListener;
    }

    enum SEND_TYPE {
        NORMAL("normal", 60 * 1000),
        BALANCE_SMS("balSms", 30 * 1000);
        public String name;
        public long time;

        SEND_TYPE(String name, long time) {
            this.name = name;
            this.time = time;
        }
    }

    public interface OnInterceptorListener {
        boolean onInterceptor(Callback callback);
    }
}
