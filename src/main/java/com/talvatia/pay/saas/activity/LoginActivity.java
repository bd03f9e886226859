/*
 * Collects an account and password, validates them and runs a chain of asynchronous steps that
 * ends on the main screen. A successful login starts the product update; its callback starts both
 * the config load and the shop info sync, and the config load opens the main activity on either
 * outcome. Permission requests happen at view setup and again on each valid login attempt. Their
 * grant fills the device IDs shown on screen, and a denial offers a retry or exit. Account,
 * remember flag and password are kept in shared preferences between launches.
 */
package com.talvatia.pay.saas.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.baselibrary.util.FyRes;
import com.talvatia.pay.device.utils.DeviceNmUtil;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.dialog.utils.Tools;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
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
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.utils.AnimatorUtils;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.Convert;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.service.phone.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {

	private AutoCompleteTextView acountEditText;

	private EditText password;

	ImageView saveIv;

	private TextView buildTypeTv;

	/**
	 * The permission set is chosen in onCreate by API level and reused by every permission request
	 * here.
	 */
	private String[] permissions;
	/**
	 * This request code is used when checkValue asks for permissions again.
	 */
	private final int LOGIN_REQUEST_PERMISSION = 100;
	

	private static final String TAG = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//权限，读取手机状态信息，不同阶段不同权限，万一被拒绝的权限，下一个阶段需要再次请求；
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //手机设备信息，无法获取，默认使用uuid作为设备唯一标识；
            permissions = new String[] { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        } else {
            permissions = new String[] {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }

		setContentView(R.layout.activity_login);
	}

	@Override
	protected void initViews() {
		appIntoTv = findViewById(R.id.appIntoTv);

		// Permissions are requested as soon as the views are set up; a grant leads to
		// onPermissionsGranted, a denial to the retry dialog.
		appRequestPermissions(permissions, "为保证程序正常使用，请授权访问手机信息权限", 1);

		setTitle("登录");

		logoIv = findViewById(R.id.logoIv);
		acountEditText = findViewById(R.id.account);
		agreeTitleTv = findViewById(R.id.agreeTitleTv);
		agreeIv = findViewById(R.id.agreeIv);
		password = (EditText) findViewById(R.id.account_pass);

		findViewById(R.id.checkbox_remem_pass).setOnClickListener(this);
		saveIv = (ImageView) findViewById(R.id.saveIv);

		buildTypeTv =  findViewById(R.id.buildTypeTv);

		findViewById(R.id.user_logon).setOnClickListener(this);
		findViewById(R.id.user_cancel).setOnClickListener(this);
		findViewById(R.id.next).setOnClickListener(this);

		// Prefills the account saved after the last successful login.
		acountEditText.setText(SharedPreferencesUtil.get("lastLoginAct", ""));

		buildTypeTv.setVisibility(View.GONE);

		// Enter or numpad Enter on key down runs validation and consumes the key; other keys pass
		// through.
		password.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				switch (event.getAction()) {
				case KeyEvent.ACTION_DOWN:
					if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
						// 这里只是对回车键监听
						checkValue(true);
						return true;
					}
					break;
				default:
					break;
				}
				return false;
			}
		});

		// 记住密码

		if (SharedPreferencesUtil.get("savePwd", false)) {
			// With remembering on, the stored password fills the field; an empty stored value
			// leaves it blank.
			saveIv.setSelected(true);
			// 读取缓存密码
			String pwd = SharedPreferencesUtil.get("pwd", "");
			if (!TextUtils.isEmpty(pwd)) {
				this.password.setText(pwd);
			}
		} else {
			saveIv.setSelected(false);
		}

		// On API levels above 28, and on devices from neither of the two excluded makers, the
		// fifth logo tap regenerates the pad serial, refreshes the device text and resets URL
		// info. The counter returns to 0 at that tap, so every fifth tap triggers it again.
		if (Build.VERSION.SDK_INT > 28 && !AppInfoUtils.DEVICE_COMPANY.equalsIgnoreCase("SUNMI")
				&& !AppInfoUtils.DEVICE_COMPANY.equalsIgnoreCase("LANDI")) {
			logoIv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					clickCount++;
					if (clickCount == 5) {
						clickCount = 0;
						try {
							LMAppConfig.padAppSn = DeviceNmUtil.generateSerialNm(true, "GYL");
							showDeviceInfo();
							LMAppConfig.resetUrlInfo();
							AppInfoUtils.toast("更新设备ID成功！");
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			});
		}

		// The agreement defaults to accepted. Only mobile POS builds show the checkbox unticked,
		// and checkValue refuses to log in until it is ticked.
		agreeIv.setSelected(true);
		//隐私条款和用户协议
		if (LMAppConfig.isPosProjectForMoblie()) {
			agreeTitleTv.setVisibility(View.VISIBLE);
			agreeIv.setSelected(false);
			agreeIv.setVisibility(View.VISIBLE);
			agreeIv.setOnClickListener(this);

			SpannableString s = new SpannableString("已阅读并同意《个人信息保护政策》和《用户协议》");
			ForegroundColorSpan fSpan = new ForegroundColorSpan(Color.parseColor("#666666"));
			ClickableSpan cSpan = new ClickableSpan() {
				@Override
				public void onClick(View widget) {
					AgreementWebActivity.toThere(LoginActivity.this, FyRes.INSTANCE.getString(CustomApplicaiton.privacy_policy_url), "");
				}
			};
			ClickableSpan cSpan2 = new ClickableSpan() {
				@Override
				public void onClick(View widget) {
					AgreementWebActivity.toThere(LoginActivity.this, FyRes.INSTANCE.getString(CustomApplicaiton.user_agreement_url), "");
				}
			};

			// Span ends are exclusive: 6 to 16 covers the first bracketed title with both
			// brackets, and 17 to 23 covers the second, which leaves the joining character at 16
			// plain.
			s.setSpan(fSpan, 6, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			s.setSpan(cSpan, 6, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			s.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 17, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			s.setSpan(cSpan2, 17, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			// LinkMovementMethod is what lets the clickable spans receive taps.
			agreeTitleTv.setMovementMethod(LinkMovementMethod.getInstance());
			agreeTitleTv.setText(s);

		} else {
			agreeTitleTv.setVisibility(View.GONE);
			agreeIv.setVisibility(View.GONE);
		}

		buildTypeTv.setVisibility(View.GONE);

		// A long press hands appSn to StringHelp.copyString only when appSn is non-empty, and
		// always consumes the event.
		appIntoTv.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (!TextUtils.isEmpty(LMAppConfig.appSn)) {
					StringHelp.copyString(LMAppConfig.appSn);
					AppInfoUtils.toast("复制完成！");
				}

				return true;
			}
		});
	}

	private int clickCount = 0;
	TextView appIntoTv;
	private TextView agreeTitleTv;
	ImageView logoIv, agreeIv;

	/**
	 * The serial line is added only when non-empty: padAppSn on pad builds, otherwise appSn.
	 * Version name and code, maker, model and SDK level follow.
	 */
	private void showDeviceInfo() {
		StringBuilder sb = new StringBuilder();
		String sn;
		if (LMAppConfig.isPadProject()) {
			sn = LMAppConfig.padAppSn;
		} else {
			sn = LMAppConfig.appSn;
		}
		if (!TextUtils.isEmpty(sn)) {
			sb.append("序列号：").append(sn);
		}
		sb.append("\n版本号：").append(AppInfoUtils.VERSION_NAME).append("（").append(AppInfoUtils.VERSION_CODE).append(")");
		sb.append("\n设备型号：").append(AppInfoUtils.DEVICE_COMPANY).append(" ").append(AppInfoUtils.DEVICE_MODEL);
		sb.append(" ").append(Build.VERSION.SDK_INT);

		appIntoTv.setText(sb.toString());
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
		super.onPermissionsGranted(requestCode, perms);

		// Pad builds use the device UUID as appSn, and padAppSn gets the same UUID on every build.
		if (LMAppConfig.isPadProject()) { //平板获取uuid作为产品sn
			LMAppConfig.appSn = AppInfoUtils.getDeviceUUID(this);
		}

		LMAppConfig.padAppSn = AppInfoUtils.getDeviceUUID(this);

		showDeviceInfo();

	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		//设备信息权限是否有权限，检测
		if (perms.contains(Manifest.permission.READ_PHONE_STATE) || perms.contains(Manifest.permission.READ_EXTERNAL_STORAGE) || perms.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

			CommomDialog cd = new CommomDialog(this, "为了保证程序正常使用，需读取设备信息权限。");
			cd.setPositiveButton("重新获取");
			cd.setNegativeButton("退出程序");
			cd.setListener(new CommomDialog.OnCloseListener() {
				@Override
				public void onClick(Dialog dialog, boolean confirm) {
					if (confirm) {
						getSystemService();
					} else {
						ActivityManager.getInstance().exitApp();
					}
				}
			});
			cd.show();

		}
	}

	private synchronized void getSystemService() {

		appRequestPermissions(permissions, "为保证程序正常使用，请授权访问手机信息和读写权限", 0);

	}

	public void getKey() {
		loginAction(false, false);
	}

	@Override
	protected boolean checkValue(boolean compelRequestLocal) {
		// Rules are checked in order: account non-empty, password non-empty, password at least 6
		// characters, then agreement ticked. The first rule that fails shows its toast and returns
		// false.
		if (acountEditText.getText() == null || acountEditText.getText().length() < 1) {
			toast("请输入帐号");
			return false;
		} else if (password.getText() == null || password.getText().length() < 1) {
			toast("登录密码不能为空");
			return false;
		} else if (password.getText().length() < 6) {
			toast("登录密码长度不能少于6位");
			return false;
		}

		if (!agreeIv.isSelected()) {
			toast("请确认是否已阅读《个人信息保护政策》和《用户协议》");
			KeyboardUtils.hideInput(acountEditText, this);
			agreeIv.clearAnimation();
			agreeIv.setAnimation(AnimatorUtils.shakeAnimation(2));
			return false;
		}

		// Permissions are requested again after every local check that passes, before the base
		// class gives the final answer.
		appRequestPermissions(permissions, "为保证程序正常使用，请授权访问手机信息和读写权限", LOGIN_REQUEST_PERMISSION);

		return super.checkValue(compelRequestLocal);
	}

	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.next) {
			acountEditText.showDropDown();

		} else if (v.getId() == R.id.user_logon) {
			// The tap is ignored whenever Tools.isFastClick(500) returns false.
			if (!Tools.isFastClick(500))
				return;

			// URL info is reset on every login tap, before validation.
			LMAppConfig.resetUrlInfo();

			if (checkValue(true)) {
				loginAction(false, false);
			}

		} else if (v.getId() == R.id.user_cancel) {
			ActivityManager.getInstance().exitApp();

		} else if (v.getId() == R.id.checkbox_remem_pass) {
			// This toggles and saves the remember flag at once; the password itself is written
			// only after a successful login.
			if (saveIv.isSelected()) {
				saveIv.setSelected(false);
				SharedPreferencesUtil.put("savePwd", false);
			} else {
				saveIv.setSelected(true);
				SharedPreferencesUtil.put("savePwd", true);
			}

		} else if (v.getId() == R.id.agreeIv) {
			agreeIv.setSelected(!agreeIv.isSelected());

		} else if (v.getId() == R.id.appIntoTv) {
			// After a switch, only the hidden buildTypeTv text is refreshed.
			DialogUtils.showSwitchUrlDialog(this, new SwitchUrlDialog.OnSwitchListener() {
				@Override
				public void onSwitch(int type) {
					buildTypeInfo();
				}
			});
		}
	}

	private void buildTypeInfo() {
		buildTypeTv.setText(LMAppConfig.getAppConfigStr());
	}

	/**
	 * Notifications start, the main activity opens and this one finishes; the LOGIN event is
	 * posted 200 ms later through mRootView.
	 */
	private void toMain() {

		CustomApplicaiton.applicaiton.startNotification();

		startActivity(new Intent(LoginActivity.this, AppGlobals.INSTANCE.getMainAct()));

		finish();

		mRootView.postDelayed(new Runnable() {
			@Override
			public void run() {
				EventBus.getDefault().post(new BaseMessage(MessageType.LOGIN));
			}
		}, 200);
	}

	private void updateProduct() {

		// The flag tells the dialog whether no new product exists locally. Whatever the callback
		// reports, the config load and the shop info sync both start.
		DialogUtils.updateProduct(LoginActivity.this, SqliteProductManager.getInstance().getNewProduct() == null, new Callback() {
			@Override
			public void onCallback(boolean isSuccess, String errMsg, Object data) {
				loadConfig();

				DataManager.getInstance().syncShopInfo(false, true, new OnDataListener() {
					@Override
					public void callBack(HttpStatus responseInfo) {
						EventBus.getDefault().post(new UpdateMainMenuMessage(responseInfo.success, responseInfo.msg));
						if (responseInfo.success) {
							EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));
						}
					}
				});

			}
		});
	}

	private void loadConfig() {

		// Success and failure both dismiss the dialog and go to the main screen, so a config load
		// failure does not block entry.
		SystemConfigSyncManager.getIntance().configLoad(new SystemConfigSyncManager.OnLoadListener() {

			@Override
			public void OnLoadSuccess() {
				ActivityManager.getInstance().dismissDialog();
				toMain();
			}

			@Override
			public void OnLoadFail(String errMsg) {
				ActivityManager.getInstance().dismissDialog();
				toMain();
			}
		});
	}

	@Override
	protected boolean onBackAction() {
		// Back only shows the exit prompt and returns false.
		onExitPrompt();
		return false;
	}

	private void loginAction(boolean overIpdLimit, boolean jumpCheck) {

		// The server receives the lowercase hex MD5 of the typed password; the typed text itself
		// is stored only when remember is on.
		String pwd = Convert.MD5EncodeToHex(this.password.getText().toString()).toLowerCase();

		UserLoginManager.INSTANCE.login(acountEditText.getText().toString(), pwd, overIpdLimit, jumpCheck, new OnDataListener() {
			@Override
			public void callBack(HttpStatus response) {
				dismissProgress();
				if (response.success) {
					UserModel data = (UserModel) response.obj;

					// The typed account becomes the cashier id on the shared user model.
					LoginCtrl.getInstance().getUserModel().setCashierId(acountEditText.getText().toString());

					updateProduct();

					SharedPreferencesUtil.put("lastLoginAct", acountEditText.getText().toString());
					if (saveIv.isSelected()) {
						SharedPreferencesUtil.put("pwd", LoginActivity.this.password.getText().toString());
					} else {
						SharedPreferencesUtil.put("pwd", "");
					}

				} else {

					// On non-pad builds the two SAAS codes show a warning whose button repeats the
					// login with overIpdLimit or jumpCheck set to true, reading the fields again.
					// Pad builds show the device hint for those codes and 400001; other codes
					// toast the message and pass the response to the HTTP error handler.
					if (!LMAppConfig.isPadProject()) {
						if ("SAAS100001".equals(response.code)) {

							DialogUtils.showWarnDialog(getActivity(), "提示", response.msg, null, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									loginAction(true, false);
								}
							});

						} else if ("SAAS100002".equals(response.code)) {

							DialogUtils.showWarnDialog(getActivity(), "提示", response.msg, null, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									loginAction(false, true);
								}
							});

						} else {
							AppInfoUtils.toast(response.msg);
							ActivityManager.getInstance().handleHttpError(response);

						}
					} else {
						if ("SAAS100001".equals(response.code) || "SAAS100002".equals(response.code) || "400001".equals(response.code)) {
							DialogUtils.showUnDeviceHint(getActivity());
						} else {
							AppInfoUtils.toast(response.msg);
							ActivityManager.getInstance().handleHttpError(response);
						}

					}

				}
			}
		});

	}
}
