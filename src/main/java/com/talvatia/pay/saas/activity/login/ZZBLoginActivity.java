/*
 * Runs the sign-in screen, which offers account-and-password login, phone-plus-SMS-code login and
 * a way into shop registration. The login button or Enter in the password field calls checkValue,
 * which validates the visible form and requests permissions with code 100. The permission
 * callbacks, whether granted or denied, refresh the device serial and call getKeyAndLogin, which
 * picks registration, phone or password login. Both login requests end in loginCallBack, which
 * records the account, then either syncs products and config before opening the main screen or
 * sends shop-role users to role or shop selection. Saved accounts are kept as a JSON list under
 * the preference key savePwdNew and are shared by initViews, the drop-down picker and
 * loginCallBack.
 */
package com.talvatia.pay.saas.activity.login;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.baselibrary.util.FyRes;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.dialog.utils.Tools;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.AgreementWebActivity;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.activity.CreateShopActivity;
import com.talvatia.pay.saas.activity.SelectRoleActivity;
import com.talvatia.pay.saas.activity.SelectShopActivity;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.SwitchUrlDialog;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.manager.SystemConfigSyncManager;
import com.talvatia.pay.saas.manager.UserLoginManager;
import com.talvatia.pay.saas.message.BooleanMessage;
import com.talvatia.pay.saas.message.UpdateMainMenuMessage;
import com.talvatia.pay.saas.model.RegisterModel;
import com.talvatia.pay.saas.model.SaveLoginUserModel;
import com.talvatia.pay.saas.model.ShopInfoModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.utils.AnimatorUtils;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.Convert;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.CustomPopWindow;
import com.talvatia.pay.saas.views.SmsButton;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ZZBLoginActivity extends BaseActivity {



    TextView phoneLoginTv;
    TextView pwdLoginTv;
    ImageView selectUserIv;

    private TextView agreeTitle1Tv;
    private TextView agreeTitleTv;

    View userRl;

    TextView phoneLoginHintTv;
    private Callback sendSmsCallBack;


    /**
     * Request codes given to appRequestPermissions and matched in the permission callbacks: 100
     * continues into login and 101 opens shop creation. The startup phone-state request in
     * initViews uses code 1, which only refreshes the device info.
     */
    private final int LOGIN_REQUEST_PERMISSION = 100;
    private final int REQUEST_PERMISSION_FOR_CREATE_SHOP = 101;
    private final int REQUEST_PERMISSION_FOR_SEND_SMS = 102;
    /**
     * Permissions asked for on every login and registration attempt. It stays empty on Android 10
     * and later and holds READ_PHONE_STATE below that, as set in initViews. onPermissionsGranted
     * compares the granted count against its length.
     */
    private String[] permissions = new String[]{};

    private AutoCompleteTextView acountEditText;
    private EditText password;

    private final static String TAG = null;

    private CustomPopWindow memberLevelPW;
    /**
     * Saved account/password pairs, newest first. The list is loaded from savePwdNew, checked for
     * null wherever it is used, and written back whenever an entry is added or deleted.
     */
    List<SaveLoginUserModel> mUserList;



    private AutoCompleteTextView phoneEt;
    private EditText smsCodeEt;
    SmsButton smsButton;
    private TextView phoneRegisterTv;

    private View pwdLoginRl;
    private View phoneLoginRl;

    private View seePwdFl;

    /**
     * Hidden at start; it shows the config string only after a URL switch in buildTypeInfo.
     */
    private TextView buildTypeTv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_zzb);
    }

    TextView appIntoTv;
    ImageView logoIv;
    ImageView seeIv;
    ImageView saveIv;
    @Override
    protected void initViews() {
        appIntoTv = findViewById(R.id.appIntoTv);
        setTitle("登录");
        logoIv = findViewById(R.id.logoIv);
        seePwdFl =  findViewById(R.id.seePwdFl);
        seeIv = findViewById(R.id.seeIv);
        selectUserIv = findViewById(R.id.selectUserIv);

        acountEditText = findViewById(R.id.account);
        agreeTitleTv= findViewById(R.id.agreeTitleTv);
        agreeTitle1Tv= findViewById(R.id.agreeTitle1Tv);
        agreeTitle1Tv.setOnClickListener(this);
        agreeIv = findViewById(R.id.agreeIv);

        password = findViewById(R.id.account_pass);
        pwdLoginTv = findViewById(R.id.pwdLoginTv);

        userRl = findViewById(R.id.userRl);


        pwdLoginTv.setSelected(true);

        phoneEt = findViewById(R.id.phoneEt);
        smsCodeEt = findViewById(R.id.smsCodeEt);
        smsButton = findViewById(R.id.smsCodeBtn);
        phoneLoginHintTv = findViewById(R.id.phoneLoginHintTv);
        smsButton.setPhoneEt(phoneEt);


        phoneRegisterTv = findViewById(R.id.phoneRegisterTv);

        phoneLoginTv = findViewById(R.id.phoneLoginTv);

        pwdLoginRl = findViewById(R.id.pwdLoginRl);
        phoneLoginRl = findViewById(R.id.phoneLoginRl);


        // Password login is the starting mode. The panels are swapped with INVISIBLE rather than
        // GONE, and checkValue and getKeyAndLogin test phoneLoginRl's visibility to tell which
        // mode is active.
        pwdLoginRl.setVisibility(View.VISIBLE);
        phoneLoginRl.setVisibility(View.INVISIBLE);

        findViewById(R.id.checkbox_remem_pass).setOnClickListener(this);
        saveIv = findViewById(R.id.saveIv);
        buildTypeTv = findViewById(R.id.buildTypeTv);

        findViewById(R.id.user_logon).setOnClickListener(this);
        findViewById(R.id.createShopBtn).setOnClickListener(this);
        selectUserIv.setOnClickListener(this);

        pwdLoginTv.setSelected(true);




        // Prefills the last account used for password login. When the saved list is non-empty, its
        // first entry overwrites this value further down.
        acountEditText.setText(SharedPreferencesUtil.get("lastLoginAct",""));

        buildTypeTv.setVisibility(View.GONE);

        // A long press copies the device serial, but only once it has been read into
        // LMAppConfig.appSn.
        appIntoTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if(!TextUtils.isEmpty(LMAppConfig.appSn)){
                    StringHelp.copyString(LMAppConfig.appSn);
                    AppInfoUtils.toast("复制完成！");
                }
                return true;
            }
        });

        phoneRegisterTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        phoneRegisterTv.getPaint().setAntiAlias(true);

        phoneRegisterTv.setOnClickListener(this);

        seeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(!v.isSelected());
                togglePassword(v.isSelected());
            }
        });

        // Below Android 10 the phone-state permission is requested at startup with code 1, and the
        // serial is read in the permission callbacks. From Android 10 on, no permission is asked
        // and the serial is read at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissions = new String[]{Manifest.permission.READ_PHONE_STATE};
            appRequestPermissions(permissions, "为保证程序正常使用，请授权访问手机信息权限", 1);
        } else {
            LMAppConfig.appSn = AppInfoUtils.getAppSN();
        }
        showDeviceInfo();
        // Enter on the password field submits the form the same way the login button does. The
        // event is consumed only on key-down of either Enter key, so other keys still reach the
        // field.
        password.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER)) {
                    checkValue(true);
                    return true;
                }
                return false;
            }
        });




        //加载保存的用户
        mUserList = ObjectJsonMapper.parseJsonList(SharedPreferencesUtil.get("savePwdNew", ""), new TypeToken<List<SaveLoginUserModel>>(){});
        // With no saved accounts, remember-password starts off and the picker is hidden. With
        // exactly one account the picker is also hidden because there is nothing to choose. In
        // every non-empty case the first entry fills both fields and remember-password starts on.
        if(mUserList == null || mUserList.isEmpty()){
            saveIv.setSelected(false);
            selectUserIv.setVisibility(View.GONE);
        }else {
            if(mUserList.size() == 1){
                selectUserIv.setVisibility(View.GONE);
            }else {
                selectUserIv.setVisibility(View.VISIBLE);
            }
            acountEditText.setText(mUserList.get(0).getUserName());
            acountEditText.setSelection(acountEditText.getText().length());
            password.setText(mUserList.get(0).getPwd());
            saveIv.setSelected(true);
        }


        // Agreement starts accepted so that builds without the checkbox pass the check in
        // checkValue. POS-mobile builds start unchecked and need a tap on agreeIv or
        // agreeTitle1Tv.
        agreeIv.setSelected(true);
        if(LMAppConfig.isPosProjectForMoblie()) {
            agreeTitleTv.setVisibility(View.VISIBLE);
            agreeIv.setSelected(false);
            agreeIv.setVisibility(View.VISIBLE);
            agreeIv.setOnClickListener(this);
            String strUserAgreement = "《个人信息保护政策》和《用户协议》";
            SpannableString spannableString = new SpannableString(strUserAgreement);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#666666"));

            //协议
            ClickableSpan clickableSpanUser = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    AgreementWebActivity.toThere(ZZBLoginActivity.this, FyRes.INSTANCE.getString(CustomApplicaiton.user_agreement_url), "");
                }
            };
//隐私
            ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    AgreementWebActivity.toThere(ZZBLoginActivity.this, FyRes.INSTANCE.getString(CustomApplicaiton.privacy_policy_url), "");
                }
            };

            // Spans are set by character index over the 17-character text. Indices 0 to 9 are the
            // privacy-policy title with its brackets, so the end is 10. Index 10 is the joining
            // character, and indices 11 to 16 are the user-agreement title, so the end is 11 + 6 =
            // 17.
            int spanStart = 0;
            spannableString.setSpan(colorSpan, spanStart, spanStart + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(clickableSpanPrivacy, spanStart, spanStart + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spanStart = 11;
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), spanStart, spanStart + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(clickableSpanUser, spanStart, spanStart + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is required for the ClickableSpans to receive taps.
            agreeTitleTv.setMovementMethod(LinkMovementMethod.getInstance());
            agreeTitleTv.setText(spannableString);
        }else {
            agreeTitleTv.setVisibility(View.GONE);
            agreeTitle1Tv.setVisibility(View.GONE);
            agreeIv.setVisibility(View.GONE);
        }

        pwdLoginTv.setOnClickListener(this);
        phoneLoginTv.setOnClickListener(this);

        LMAppConfig.resetUrlInfo();
    }

    /**
     * Changing the input type switches between masked and plain text. The selection is captured
     * first and restored afterwards so the caret stays where the user left it.
     */
    private void togglePassword(boolean isShow){
        int end = password.getSelectionEnd();
        int start = password.getSelectionStart();
        int passwordFlag = isShow? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD:InputType.TYPE_TEXT_VARIATION_PASSWORD;
        password.setInputType(InputType.TYPE_CLASS_TEXT | passwordFlag);
        password.setSelection(start, end);//设置当前光标为之前光标位置
    }

    ImageView agreeIv;

    /**
     * Pad builds show padAppSn and other builds show appSn. The serial line is left out while it
     * is empty, so the text can start with the version line, e.g. "\n版本号：<name>（<code>)" followed
     * by the device maker, model and SDK level.
     */
    private void showDeviceInfo() {
        StringBuilder sb = new StringBuilder();
        String appSn = LMAppConfig.isPadProject() ? LMAppConfig.padAppSn : LMAppConfig.appSn;
        if (!TextUtils.isEmpty(appSn))
            sb.append("序列号：" + appSn);
        sb.append("\n版本号：").append(AppInfoUtils.VERSION_NAME).append("（")
                .append(AppInfoUtils.VERSION_CODE).append(")")
                .append("\n设备型号：").append(AppInfoUtils.DEVICE_COMPANY)
                .append(" ").append(AppInfoUtils.DEVICE_MODEL).append(" ").append(android.os.Build.VERSION.SDK_INT);
        appIntoTv.setText(sb.toString());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // The branch runs when every requested permission came back, or always for login code 100.
        // On Android 10 and later permissions is empty, so an empty granted list also matches.
        if (perms.size() == permissions.length || requestCode == 100) {
            if (LMAppConfig.isPadProject()) {
                LMAppConfig.appSn = AppInfoUtils.getAppSN();
                LMAppConfig.padAppSn = AppInfoUtils.getDeviceUUID(this);
                // Pad builds need a device UUID. Without one, a dialog is shown whose close exits
                // the app, and login does not continue.
                if (LMAppConfig.padAppSn == null) {

                    try {
                        CommomDialog dialog = new CommomDialog(getActivity(), "请检查wifi权限或设备信息权限是否开启");
                        dialog.setPositiveButton(null).setNegativeButton("确定").setListener(new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                ActivityManager.getInstance().exitApp();
                            }
                        });
                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            } else {
                LMAppConfig.appSn = AppInfoUtils.getAppSN();
            }
            // getAppSN returns this marker when the required payment service is absent. The user
            // is told to install it, and closing the dialog exits the app. If the dialog cannot be
            // shown, a toast is used instead.
            if ("nopayservice".equals(LMAppConfig.appSn)) {
                try {
                    CommomDialog dialog = new CommomDialog(getActivity(), "未检测到星联服务，请至应用市场下载安装后重新进入");
                    dialog.setPositiveButton(null).setNegativeButton("确定").setListener(new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            ActivityManager.getInstance().exitApp();
                        }
                    });
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                    toast("未检测到星联服务");
                }
                return;
            }

            showDeviceInfo();
            // Code 100 re-reads the serial and performs the login. Code 101 opens shop creation
            // with the typed phone number and passes observer to receive the registration result.
            // The startup code 1 stops after refreshing the device info.
            if (requestCode == LOGIN_REQUEST_PERMISSION) {
                LMAppConfig.appSn = AppInfoUtils.getAppSN();
                getKeyAndLogin();
            }  else if(requestCode == REQUEST_PERMISSION_FOR_CREATE_SHOP){
                CreateShopActivity.Companion.toThere(ZZBLoginActivity.this, phoneEt.getText().toString(), observer);
            }
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Denials for codes 100 and 101 go to the granted handler, so login and registration are
        // still attempted. There, code 100 always passes the gate, while code 101 passes only when
        // the denied list's size equals permissions.length. Other codes just read the serial.
        if (requestCode == LOGIN_REQUEST_PERMISSION
                || requestCode == REQUEST_PERMISSION_FOR_CREATE_SHOP) {
            onPermissionsGranted(requestCode, perms);
            return;
        }
        LMAppConfig.appSn = AppInfoUtils.getAppSN();
        showDeviceInfo();
    }

    /**
     * A pending registration result takes priority and logs in with its stored data. Otherwise the
     * visible panel decides between phone and password login, first without the force or
     * risk-check flags.
     */
    public void getKeyAndLogin() {
        if(mRegisterModel != null){
            loginByMobileFormRegister(mRegisterModel.getMobile(), mRegisterModel.getBizId(), mRegisterModel.getBusiModel(), mRegisterModel.getLoginCode());
        }else {


            if(phoneLoginRl.getVisibility() == View.VISIBLE){
                loginByMobileNoRegister(false, false);
            }else {
                loginAction(false, false);
            }
        }
    }




    @Override
    protected boolean checkValue(boolean fromUser){
        // Clears any earlier registration result so that a manual login uses the form fields
        // instead.
        mRegisterModel = null;
        if(phoneLoginRl.getVisibility() == View.VISIBLE){
            String phone = phoneEt.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                AppInfoUtils.toast("请输入手机号！");
                return false;
            }

            if (phone.length() != 11) {
                AppInfoUtils.toast("请输入11位手机号");
                return false;
            }

            // The number must be 11 digits and start with 1, but not with 11 or 12. For example,
            // "13800000000" passes and "12800000000" is rejected.
            if (!phone.startsWith("1") || phone.startsWith("11") || phone.startsWith("12")) {
                AppInfoUtils.toast("请输入合法的手机号");
                return false;
            }

            String smsCode = smsCodeEt.getText().toString();
            if (TextUtils.isEmpty(smsCode)) {
                AppInfoUtils.toast("请输入验证码！");
                return false;
            }

            // The code needs at least 6 characters and a non-empty biz id from smsButton, which
            // the phone login sends together with the code.
            if (smsCode.length() < 6 || TextUtils.isEmpty(smsButton.getBizId())) {
                AppInfoUtils.toast("请检查输入的验证码是否正确！");
                return false;
            }
        }else {
            // Password mode requires a non-empty account and a password of at least 6 characters,
            // e.g. "12345" is rejected.
            if (acountEditText.getText() == null || acountEditText.getText().length() < 1) {
                toast("请输入帐号");
                return false;
            }

            if (password.getText() == null || password.getText().length() < 1) {
                toast("登录密码不能为空");
                return false;
            }
            if (password.getText().length() < 6) {
                toast("登录密码长度不能少于6位");
                return false;
            }
        }

        // Hides the keyboard and shakes the checkbox so the unchecked agreement is visible to the
        // user.
        if(!agreeIv.isSelected()){
            toast("请确认是否已阅读《个人信息保护政策》和《用户协议》");
            KeyboardUtils.hideInput(acountEditText, this);
            agreeIv.clearAnimation();
            agreeIv.setAnimation(AnimatorUtils.shakeAnimation(2));
            return false;
        }
        appRequestPermissions(permissions, "为保证程序正常使用，请授权访问手机信息和读写权限", LOGIN_REQUEST_PERMISSION);
        return super.checkValue(fromUser);
    }





    /**
     * Shows the saved accounts in a full-width, non-focusable popup placed 4 px below userRl. The
     * popup is stored in memberLevelPW so the next tap on the picker can close it.
     */
    private void selectUserAccount(List<SaveLoginUserModel> bankList){
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_login_account_list, null);
        handleScreenListView(contentView, bankList);
        memberLevelPW = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .setFocusable(false)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(userRl,0, 4);
    }

    private void handleScreenListView(View parentView, List<SaveLoginUserModel> bankList) {

        RecyclerView recyclerView = parentView.findViewById(R.id.recyclerView);
        RecyclerViewUitl.setVertcal(recyclerView);
        recyclerView.setAdapter(new QuickAdapter<SaveLoginUserModel>(bankList) {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_select_user;
            }

            @Override
            public void convert(VH holder, SaveLoginUserModel data, int position) {
                ImageView selectIv = holder.getView(R.id.selectIv);
                TextView accountTv = holder.getView(R.id.accountTv);
                accountTv.setText(data.getUserName());
                ImageView deleteIv = holder.getView(R.id.deleteIv);

                holder.itemView.setBackgroundColor(getResources().getColor(R.color.white));
                // The row whose name matches the account field gets the highlight color and a
                // visible check mark.
                if(data.getUserName().equals(acountEditText.getText().toString())){
                    selectIv.setVisibility(View.VISIBLE);
                    accountTv.setTextColor(getResources().getColor(R.color.nav_color));

                }else {
                    accountTv.setTextColor(getResources().getColor(R.color.color_c12));
                    selectIv.setVisibility(View.INVISIBLE);
                }

                // Tapping a row fills in that account and its stored password, then closes the
                // popup.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        acountEditText.setText(data.getUserName());
                        acountEditText.setSelection(acountEditText.getText().length());
                        password.setText(data.getPwd());
                        memberLevelPW.dissmiss();
                    }
                });

                deleteIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deleting is guarded against double taps. The entry is removed from
                        // mUserList, the shortened list is written back to savePwdNew, and the
                        // rows are refreshed.
                        if(ClickUtils.isFastDoubleClick()){
                            return;
                        }
                        mUserList.remove(data);

                        SharedPreferencesUtil.put("savePwdNew", ObjectJsonMapper.toJson(mUserList));
                        notifyDataSetChanged();
                    }
                });

            }
        });
    }

    /**
     * Registration result delivered by observer. checkValue clears it, and getKeyAndLogin reads it
     * to choose the registration login.
     */
    private RegisterModel mRegisterModel = null;
    /**
     * Receives the account created in CreateShopActivity. A null result is ignored. Otherwise the
     * phone and code are copied into the form and the code-100 permission request is issued, which
     * then logs in through getKeyAndLogin.
     */
    Observer<RegisterModel> observer = new Observer<RegisterModel>() {
        @Override
        public void onChanged(RegisterModel model) {
            if(model == null){
                return;
            }
            mRegisterModel = model;
            phoneEt.setText(mRegisterModel.getMobile());
            smsCodeEt.setText(mRegisterModel.getSmsCode());
            appRequestPermissions(permissions, "为保证程序正常使用，请授权访问手机信息和读写权限", LOGIN_REQUEST_PERMISSION);

        }
    };

    @Override
    public void onClick(View v) {
        // The picker is gated by Tools.isFastClick(500) and needs a loaded list. Each tap toggles
        // the popup, and closing it drops the reference.
        if (v.getId() == R.id.selectUserIv){

            if(!Tools.isFastClick(500) || mUserList == null){
                return;
            }
            if (memberLevelPW != null && memberLevelPW.getPopupWindow().isShowing()) {
                memberLevelPW.dissmiss();
                memberLevelPW = null;
            }else {
                selectUserAccount(mUserList);
            }

        }else if(v.getId() == R.id.next){
            acountEditText.showDropDown();
        }
        else if (v.getId() == R.id.user_logon) {
            if(!Tools.isFastClick(500)){
                return;
            }
            checkValue(true);

        }else if(v.getId() == R.id.createShopBtn || v.getId() == R.id.phoneRegisterTv){
            if(ClickUtils.isFastDoubleClick()){
                return;
            }

            appRequestPermissions(permissions, "为保证程序正常使用，请授权访问手机信息和读写权限", REQUEST_PERMISSION_FOR_CREATE_SHOP);
        }else if(v.getId() == R.id.checkbox_remem_pass){
           if(saveIv.isSelected()){
               saveIv.setSelected(false);
               SharedPreferencesUtil.put("savePwd", false);
           }else {
               saveIv.setSelected(true);
               SharedPreferencesUtil.put("savePwd", true);
           }
        }else if(v.getId() == R.id.agreeIv || v.getId() == R.id.agreeTitle1Tv){
            agreeIv.setSelected(!agreeIv.isSelected());
        }else if(v.getId() == R.id.pwdLoginTv){
            pwdLoginTv.setSelected(true);
            phoneLoginTv.setSelected(false);
            pwdLoginRl.setVisibility(View.VISIBLE);
            phoneLoginHintTv.setVisibility(View.INVISIBLE);
            phoneLoginRl.setVisibility(View.INVISIBLE);
        }else if(v.getId() == R.id.phoneLoginTv){
            pwdLoginTv.setSelected(false);
            phoneLoginTv.setSelected(true);
            phoneLoginHintTv.setVisibility(View.VISIBLE);
            pwdLoginRl.setVisibility(View.INVISIBLE);
            phoneLoginRl.setVisibility(View.VISIBLE);
        }else if(v.getId() == R.id.appIntoTv){
            // After the URL switch dialog reports a change, the current config string is shown in
            // buildTypeTv.
            DialogUtils.showSwitchUrlDialog(this, new SwitchUrlDialog.OnSwitchListener() {
                @Override
                public void onSwitch(int form) {
                    buildTypeInfo();
                }
            });
        }
    }

    private void buildTypeInfo(){
        buildTypeTv.setText(LMAppConfig.getAppConfigStr());
    }




    /**
     * Starts the notification, opens the main activity and finishes this one. The LOGIN event is
     * posted on mRootView 200 ms later rather than straight away.
     */
    private void toMain(){
        CustomApplicaiton.applicaiton.startNotification();
        startActivity(new Intent(this, AppGlobals.INSTANCE.getMainAct()));
        finish();
        mRootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new BaseMessage(MessageType.LOGIN));
            }
        }, 200);
    }

    private void updateProduct(){
        // The first argument is true when no product is stored locally. Whatever the callback
        // reports, config loading and shop sync both start. Shop sync posts menu and desk update
        // events, while loadConfig performs the navigation.
        DialogUtils.updateProduct(this, SqliteProductManager.getInstance().getNewProduct() == null, new Callback() {
            @Override
            public void onCallback(boolean isSuccess, String msg, Object object) {
                loadConfig();
                DataManager.getInstance().syncShopInfo(false,true, new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus status) {
                        EventBus.getDefault().post(new UpdateMainMenuMessage(status.success, status.msg));
                        if(status.success){
                            EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));
                        }
                    }
                });
            }
        });
    }

    private void loadConfig() {

        // Success and failure both dismiss the dialog and go to the main screen, so a failed
        // config load does not block login.
        SystemConfigSyncManager.getIntance().configLoad(new SystemConfigSyncManager.OnLoadListener() {
            @Override
            public void OnLoadSuccess() {
                ActivityManager.getInstance().dismissDialog();
                toMain();
            }

            @Override
            public void OnLoadFail(String msg) {
                ActivityManager.getInstance().dismissDialog();
                toMain();
            }
        });
    }

    @Override
    protected boolean onBackAction() {
        // Back shows the exit prompt instead of closing the screen.
        onExitPrompt();
        return false;
    }

    private void loginByMobileNoRegister(boolean isForceLogin, boolean isCheckRisk) {


        // Uses the typed phone, SMS code and the biz id from smsButton, with empty busiModel and
        // loginCode since there is no registration result.
        loginByMobile(isForceLogin, isCheckRisk, phoneEt.getText().toString(),smsCodeEt.getText().toString(), smsButton.getBizId(), "", "");
    }

    private void loginByMobileFormRegister(String phone, String bizId, String busiModel, String loginCode){
        showProgress("正在登录中...");
        // After registration the force and risk-check flags are both set and the SMS code is
        // empty. The registration's login code and business model are sent instead.
        loginByMobile(true, true, phone, "", bizId, busiModel, loginCode);
    }

    private void loginByMobile(boolean isForceLogin, boolean isCheckRisk, String phone, String smsCode, String bizId, String busiModel, String loginCode) {


        UserLoginManager.INSTANCE.loginByMobile(isForceLogin, isCheckRisk, phone, smsCode, bizId, busiModel, loginCode, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                loginCallBack(status, true);
            }
        });
    }

    private void loginAction(boolean isForceLogin, boolean isCheckRisk) {

        // The password is sent as a lowercase MD5 hex digest; the saved-account list below keeps
        // the text as typed.
        String phone_pass=  Convert.MD5EncodeToHex(password.getText().toString()).toLowerCase();
        UserLoginManager.INSTANCE.login(acountEditText.getText().toString(), phone_pass, isForceLogin, isCheckRisk, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                loginCallBack(status, false);
            }
        });

    }

    /**
     * Mobile logins record the phone number. Password logins record the cashier id, the last
     * account name and the saved list. A successful login is then routed by project type and role.
     * Failures may offer a retry with the force or risk-check flag set.
     */
    public void loginCallBack(HttpStatus status, boolean isMoblieLogin) {
        dismissProgress();
        if(status.success){

            UserModel userModel  = (UserModel) status.obj;
            if(isMoblieLogin) {
                //登录成功
                LoginCtrl.getInstance().getUserModel().setMobile(phoneEt.getText().toString());
                SharedPreferencesUtil.put("mobile_login", true);
            }else {
                LoginCtrl.getInstance().getUserModel().setCashierId(acountEditText.getText().toString());
                SharedPreferencesUtil.put("mobile_login", false);
                SharedPreferencesUtil.put("lastLoginAct", acountEditText.getText().toString());




                //保存过这个登录名就删除
                String cashierId = acountEditText.getText().toString();

                //记住密码为选中，mUserList又是空
                if(saveIv.isSelected() && mUserList == null){
                    mUserList = new ArrayList<>();
                }

                // When remember is off and no list exists, the iterator is null, so nothing is
                // removed or added.
                Iterator<SaveLoginUserModel> it = mUserList == null?null:mUserList.iterator();
                while (it != null && it.hasNext()){
                    String un = it.next().getUserName();
                    if(TextUtils.equals(un, cashierId)){
                        it.remove();
                    }
                }
                SaveLoginUserModel userLoginModel = new SaveLoginUserModel(cashierId, password.getText().toString());

                //把这次登录记住密码的存上
                if(saveIv.isSelected()){
                    mUserList.add(0, userLoginModel);
                }
                SharedPreferencesUtil.put("savePwdNew", ObjectJsonMapper.toJson(mUserList));
            }

            // Non-POS-mobile builds and cashier roles go straight to product and config sync and
            // then the main screen. Other roles pick a role or shop first.
            if (!LMAppConfig.isPosProjectForMoblie() ||
                    userModel.isCashierRole()){
                updateProduct();
            }else {
                // A user tied to a single shop who has a shop id goes to role selection. Everyone
                // else goes to shop selection.
                if(userModel.onlyOnShopRole() && !TextUtils.isEmpty(userModel.getShopId())){
                    ShopInfoModel shopInfoModel = new ShopInfoModel();
                    shopInfoModel.setShopId(Long.valueOf(userModel.getShopId()));

                    SelectRoleActivity.Companion.toThere(ZZBLoginActivity.this, null,false);
                }else {
                    startActivity(SelectShopActivity.class);

                }
            }
        }else{
            if(!LMAppConfig.isPadProject()){
                // On non-pad builds this code asks for confirmation and then repeats the same kind
                // of login with isForceLogin set.
                if ("SAAS100001".equals(status.code)) {
                    DialogUtils.showWarnDialog(getActivity(), "提示", status.msg, null,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    if(isMoblieLogin) {
                                        loginByMobileNoRegister(true, false);
                                    }else {
                                        loginAction(true, false);
                                    }
                                }});
                }else if ("SAAS100002".equals(status.code)) {
                    // This code asks for confirmation and then repeats the login with isCheckRisk
                    // set instead.
                    DialogUtils.showWarnDialog(getActivity(), "提示", status.msg, null,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if(isMoblieLogin) {
                                        loginByMobileNoRegister(false, true);
                                    }else {
                                        loginAction(false, true);
                                    }

                                }});
                }else {
                    AppInfoUtils.toast(status.msg);
                    ActivityManager.getInstance().handleHttpError(status);
                }
            }else {
                // Pad builds show the device-binding hint for both retry codes and for 400001
                // instead of offering a retry.
                if ("SAAS100001".equals(status.code) || "SAAS100002".equals(status.code)
                        || "400001".equals(status.code)
                ) {
                    DialogUtils.showUnDeviceHint(getActivity());
                }else {
                    AppInfoUtils.toast(status.msg);
                    ActivityManager.getInstance().handleHttpError(status);
                }
            }



        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // SmsButton.release() runs when the screen is destroyed.
        smsButton.release();
    }
}
