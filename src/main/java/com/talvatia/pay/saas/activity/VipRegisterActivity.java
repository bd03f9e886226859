/*
 * Registers a new member. initViews wires every clickable control to onClick, which dispatches by
 * view id to sex selection, a birthday date picker, a level chooser fed by queryMemLevelInfoList,
 * or register. Each choice writes straight into the shared params object. register then fills in
 * the remaining text fields, checks the phone and password, and submits. On success the phone
 * number goes back to the caller under "intent_query" with RESULT_OK, and card numbers arriving as
 * ReadCardMessage events fill the card field.
 */
package com.talvatia.pay.saas.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.app.AlertDialog;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.databinding.ActivityVipRegisterBinding;
import com.talvatia.pay.saas.message.ReadCardMessage;
import com.talvatia.pay.saas.model.MemberLevelInfo;
import com.talvatia.pay.saas.params.RegsiterCustomerParams;
import com.talvatia.pay.saas.utils.ClickUtils;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会员注册：手机号、姓名、性别、生日、实体卡号、等级、支付密码；注册成功后把手机号交回查询页查询
 */
public class VipRegisterActivity extends BaseActivity {

    /**
     * Request code used by toThere; the caller gets the registration result in onActivityResult
     * under this code.
     */
    private static final int REQUEST_REGISTER = 99;

    private ActivityVipRegisterBinding binding;
    /**
     * One request object that gathers choices from dialogs and form fields until register submits
     * it; values stay set between attempts.
     */
    private final RegsiterCustomerParams params = new RegsiterCustomerParams();

    /**
     * Starts registration for a result so the caller can receive the new member's phone number.
     */
    public static void toThere(Activity activity, long orderNo) {
        Intent intent = new Intent(activity, VipRegisterActivity.class);
        intent.putExtra("orderNo", orderNo);
        activity.startActivityForResult(intent, REQUEST_REGISTER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVipRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initViews() {
        binding.titleCenterTv.setText("会员注册");
        binding.titleLeftIv.setOnClickListener(this);
        binding.cancelTextview.setOnClickListener(this);
        binding.subitTextView.setOnClickListener(this);
        binding.boyLinearL.setOnClickListener(this);
        binding.girlLinearL.setOnClickListener(this);
        binding.birdayTextView.setOnClickListener(this);
        binding.levelLl.setOnClickListener(this);
        // Male is preselected so params.sex is never empty on submit.
        selectSex("男");
    }

    /**
     * Stores the sex in params and marks the matching indicator; a string other than the two shown
     * would deselect both.
     */
    private void selectSex(String sex) {
        params.sex = sex;
        binding.boyIv.setSelected("男".equals(sex));
        binding.girlIv.setSelected("女".equals(sex));
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == binding.titleLeftIv.getId() || id == binding.cancelTextview.getId()) {
            finish();
        } else if (id == binding.boyLinearL.getId()) {
            selectSex("男");
        } else if (id == binding.girlLinearL.getId()) {
            selectSex("女");
        } else if (id == binding.birdayTextView.getId()) {
            selectBirthday();
        } else if (id == binding.levelLl.getId()) {
            selectLevel();
        } else if (id == binding.subitTextView.getId()) {
            register();
        }
    }

    private void selectBirthday() {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, hence month + 1; e.g. month index 0 and day 5
                // give yyyy-01-05 with a four-digit year.
                params.userbirth = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
                binding.birdayTextView.setText(params.userbirth);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void selectLevel() {
        DataManager.getInstance().queryMemLevelInfoList(new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                // A loading dialog is dismissed before either branch so it never stays on screen.
                ActivityManager.getInstance().dismissDialog();
                // A failure or a payload that is not a list goes to the shared HTTP error handler,
                // and no chooser is shown.
                if (!status.success || !(status.obj instanceof List)) {
                    ActivityManager.getInstance().handleHttpError(status);
                    return;
                }
                final List<MemberLevelInfo> levels = (List<MemberLevelInfo>) status.obj;
                // Names are built in the same order as levels, so the dialog's index which maps
                // straight back to levels.get(which).
                String[] names = new String[levels.size()];
                for (int i = 0; i < levels.size(); i++) {
                    names[i] = levels.get(i).levelName;
                }
                new AlertDialog.Builder(getActivity()).setTitle("会员等级").setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MemberLevelInfo level = levels.get(which);
                        try {
                            // levelValue arrives as a string; a non-numeric value falls back to
                            // level 1, e.g. "2" gives 2 and "A" gives 1.
                            params.levelValue = Integer.parseInt(level.levelValue);
                        } catch (NumberFormatException e) {
                            params.levelValue = 1;
                        }
                        binding.levelTv.setText(level.levelName);
                    }
                }).show();
            }
        });
    }

    private void register() {
        String phone = binding.phoneEditText.getText().toString().trim();
        String pwd = binding.pwdEditText.getText().toString().trim();
        // Only the length is checked: exactly 11 characters after trimming.
        if (phone.length() != 11) {
            toast("请输入11位手机号");
            return;
        }
        // The password is optional, but if present it must be 6 characters; an empty password
        // passes here.
        if (!TextUtils.isEmpty(pwd) && pwd.length() != 6) {
            toast("请输入6位支付密码");
            return;
        }
        // The confirmation must match even when both are empty; e.g. empty and empty pass, while
        // empty and "123456" fail.
        if (!pwd.equals(binding.cpwdEditText.getText().toString().trim())) {
            toast("两次输入的密码不一致");
            return;
        }
        params.phone = phone;
        params.pwd = pwd;
        params.userName = binding.nameEditText.getText().toString().trim();
        params.offlineCardNo = binding.cardNoEditText.getText().toString().trim();
        try {
            // An empty or non-numeric experience value becomes 0 instead of blocking the form.
            params.experience = Integer.parseInt(binding.experienceEt.getText().toString().trim());
        } catch (NumberFormatException e) {
            params.experience = 0;
        }
        DataManager.getInstance().regsiterCustomer(params, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    toast("注册成功");
                    // 查询页按手机号查询新会员
                    Intent intent = new Intent();
                    intent.putExtra("intent_query", params.phone);
                    // The phone number stored in params is handed back so the caller can look up
                    // the new member.
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ActivityManager.getInstance().handleHttpError(status);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(BaseMessage msg) {
        super.onEventMainThread(msg);
        // 查询页读到的实体卡号
        if (msg instanceof ReadCardMessage && isActivityExist()) {
            // Overwrites any card number typed by hand with the one from the event.
            binding.cardNoEditText.setText(((ReadCardMessage) msg).cardNo);
        }
    }
}
