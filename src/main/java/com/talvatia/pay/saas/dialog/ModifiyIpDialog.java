/*
 * Collects an IPv4 address through four separate octet fields in a dialog configured by the nested
 * Builder. The constructor copies the builder's title, prefill, scan-link flag and scene. onCreate
 * binds the views, splits the prefill into the four fields and only then installs the text
 * watchers. Each watcher keeps its octet in a String field, strips dots, clamps values above 255,
 * moves focus forward and writes the cleaned text back. Button clicks go to an OnBtnClickListener,
 * and the caller reads the address with getText.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;

public class ModifiyIpDialog extends Dialog implements View.OnClickListener {
	private static final String SP_KEY_LAST_BALANCE_TYPE="SP_KEY_LAST_BALANCE_TYPE";
	private EditText firstIpEt;
	private EditText    secondIpEt;
	private  EditText   thirdIpEt;
	private  EditText   fourthIpEt;
	private TextView scanIpTv;
	private Button    submitBtn;
	private Button    cancelBtn;
	private TextView titleTv;
	private Context                mContext;
	private ModifiyIpDialog.OnBtnClickListener listener;
	private String                 title;
	private String                 ipContent;
	private boolean                isShowScanView;

	private RadioGroup balanceTypeRg;
	private RadioButton balanceTypeDahuaRb;
	private RadioButton balanceTypeAclasRb;

	/**
	 * NORMAL hides the balance-type radio group in initView, and BARCODE_BALANCE leaves it
	 * visible.
	 */
	private Scene mScene=Scene.NORMAL;


	public enum Scene{
		NORMAL(0),BARCODE_BALANCE(1);

		int code;

		Scene(int code) {
			this.code = code;
		}
	}

	private ModifiyIpDialog(Context context) {
		super(context);

	}

	/**
	 * These octet strings are shared by the four watchers and getText. The watchers rewrite them
	 * on every edit, and getText overwrites them from the fields.
	 */
	private String firstIP = "";
	private String secondIP = "";
	private String thirdIP = "";
	private String fourthIP = "";

	private ModifiyIpDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);

	}

	/**
	 * mContext is set only here. show() returns without showing when it is null, and builde throws
	 * in that case.
	 */
	public ModifiyIpDialog(Builder builder) {
		super(builder.context, R.style.Dialog);
		this.mContext = builder.context;
		this.title = builder.title;
		this.ipContent = builder.ipContent;
		this.isShowScanView = builder.isShowScanView;
		this.mScene=builder.mScene;
	}

	private ModifiyIpDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_dialog_ip_modify);
		// Touching outside the dialog does not dismiss it, so it closes through the buttons.
		this.setCanceledOnTouchOutside(false);
		// initView must run first because the next two calls use its fields. initData runs before
		// setListener, so the first prefill is not rewritten by the watchers.
		initView();
		initData();
		setListener();
	}

	public void setListener() {
		scanIpTv.setOnClickListener(ModifiyIpDialog.this);
		submitBtn.setOnClickListener(ModifiyIpDialog.this);
		cancelBtn.setOnClickListener(ModifiyIpDialog.this);

		firstIpEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// A lone dot clears the octet, and afterTextChanged writes back the empty string.
				// Typing "." into an empty field therefore leaves it empty.
				if (s.toString().trim().equals(".")) {
					firstIP = "";

				} else {
					//防止输入的长度大于默认输入长度，因为最多输入3位
					if (s.length() <= 2 && !s.toString().trim().contains(".")) {
						// Up to two characters without a dot are kept as typed. A third character
						// or any dot takes the else branch. For example, "25" followed by "6"
						// gives "256", which is clamped to "255", and focus moves to the second
						// field.
						firstIP = s.toString().trim();
					} else {
						//当检测到用户输入 完第3位跳到下一级编辑框不应该存在".",主要是因为点击输入的时候点击.会跳到下一级编辑框
						firstIP = s.toString().trim().replace(".", "");
						if (Integer.parseInt(firstIP) > 255) {
							firstIP = "255";
						}
						//直接跳转到对应的ip输入框
						secondIpEt.setFocusable(true);
						secondIpEt.requestFocus();
						secondIpEt.setSelection(secondIpEt.length());
					}
				}
			}

			@Override
			public void afterTextChanged(Editable s) {



				// The watcher detaches itself before setText so that its own write-back does not
				// re-enter it, then puts the cursor at the end and reattaches.
				firstIpEt.removeTextChangedListener(this);
				firstIpEt.setText(firstIP);
				firstIpEt.setSelection(firstIpEt.length());
				firstIpEt.addTextChangedListener(this);
			}
		});
		secondIpEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// This works like the first watcher, but it returns at once after clearing on a
				// lone dot, and it advances focus to the third field.
				if (s.toString().trim().equals(".")) {
					secondIP = "";

					return;
				} else {
					//防止输入的长度大于默认输入长度，因为最多输入3位
					if (s.length() <= 2 && !s.toString().trim().contains(".")) {
						secondIP = s.toString().trim();
					} else {
						//当检测到用户输入 完第3位跳到下一级编辑框不应该存在".",主要是因为点击输入的时候点击.会跳到下一级编辑框
						secondIP = s.toString().trim().replace(".", "");
						if (Integer.parseInt(secondIP) > 255) {
							secondIP = "255";
						}
						//直接跳转到对应的ip输入框
						thirdIpEt.setFocusable(true);
						thirdIpEt.requestFocus();
						thirdIpEt.setSelection(thirdIpEt.length());
					}
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

				secondIpEt.removeTextChangedListener(this);
				secondIpEt.setText(secondIP);
				secondIpEt.setSelection(secondIP.length());
				secondIpEt.addTextChangedListener(this);
			}
		});
		thirdIpEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The same rules apply here, with focus advancing to the fourth field.
				if (s.toString().trim().equals(".")) {
					thirdIP = "";

					return;
				} else {
					//防止输入的长度大于默认输入长度，因为最多输入3位
					if (s.length() <= 2 && !s.toString().trim().contains(".")) {
						thirdIP = s.toString().trim();
					} else {
						//当检测到用户输入 完第3位跳到下一级编辑框不应该存在".",主要是因为点击输入的时候点击.会跳到下一级编辑框
						thirdIP = s.toString().trim().replace(".", "");
						if (Integer.parseInt(thirdIP) > 255) {
							thirdIP = "255";
						}
						//直接跳转到对应的ip输入框
						fourthIpEt.setFocusable(true);
						fourthIpEt.requestFocus();
						fourthIpEt.setSelection(fourthIpEt.length());
					}
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

				thirdIpEt.removeTextChangedListener(this);
				thirdIpEt.setText(thirdIP);
				thirdIpEt.setSelection(thirdIP.length());
				thirdIpEt.addTextChangedListener(this);
			}
		});
		fourthIpEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The fourth octet has no next field, so this watcher only strips dots and clamps,
				// and focus stays here.
				if (s.toString().trim().equals(".")) {
					fourthIP = "";

					return;
				} else {
					//防止输入的长度大于默认输入长度，因为最多输入3位
					if (s.length() <= 2 && !s.toString().trim().contains(".")) {
						fourthIP = s.toString().trim();
					} else {
						fourthIP = s.toString().trim().replace(".", "");
						if (Integer.parseInt(fourthIP) > 255) {
							fourthIP = "255";
						}
					}
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

				fourthIpEt.removeTextChangedListener(this);
				fourthIpEt.setText(fourthIP);
				fourthIpEt.setSelection(fourthIP.length());
				fourthIpEt.addTextChangedListener(this);

			}
		});
	}

	private void initData() {
		// A null or empty prefill leaves all four fields blank.
		if (TextUtils.isEmpty(ipContent)) {
			return;
		}
		String[] mips = ipContent.split("\\.");
		if (mips.length == 4) {
			firstIpEt.setText("" + mips[0]);
			secondIpEt.setText("" + mips[1]);
			thirdIpEt.setText("" + mips[2]);
			fourthIpEt.setText("" + mips[3]);
			firstIpEt.setFocusable(true);
			firstIpEt.requestFocus();
			firstIpEt.setSelection(firstIpEt.length());
		}
	}

	/**
	 * Replaces the prefill and, once the views exist, runs initData again. After onCreate, the new
	 * text passes through the field watchers.
	 */
	public void setIpContent(String ipContent) {
		this.ipContent = ipContent;
		// Before onCreate the views are null, so only the value is stored, and onCreate's initData
		// applies it later.
		if (firstIpEt != null) initData();
	}


	public String getText(boolean isShowWaring) {
		// The field text is read fresh here rather than relying on the watcher state.
		firstIP = "" + firstIpEt.getText().toString().trim();
		secondIP = "" + secondIpEt.getText().toString().trim();
		thirdIP = "" + thirdIpEt.getText().toString().trim();
		fourthIP = "" + fourthIpEt.getText().toString().trim();
		// If any octet is empty, the method returns "" and shows the incomplete-IP toast only when
		// isShowWaring is true.
		if (TextUtils.isEmpty(firstIP) || TextUtils.isEmpty(secondIP) ||
				TextUtils.isEmpty(thirdIP) || TextUtils.isEmpty(fourthIP)) {
			if (isShowWaring)Toast.makeText(mContext, "请输入完整的IP", Toast.LENGTH_LONG).show();
            return "";
		}
		if (Integer.parseInt(firstIP) > 255 || Integer.parseInt(secondIP) > 255 || Integer.parseInt(thirdIP) > 255 || Integer.parseInt(fourthIP) > 255) {
			if (isShowWaring) Toast.makeText(mContext, "请输入合法的ip地址", Toast.LENGTH_LONG).show();
			return "";
		}
		return firstIP + "." + secondIP + "." + thirdIP + "." + fourthIP ;
	}

	protected void initView() {
		 firstIpEt = findViewById(R.id.firstIpEt);
		 secondIpEt = findViewById(R.id.secondIpEt);
		 thirdIpEt = findViewById(R.id.thirdIpEt);
		 fourthIpEt = findViewById(R.id.fourthIpEt);
		titleTv    =findViewById(R.id.titleTv);
         scanIpTv=    findViewById(R.id.scanIpTv);
		submitBtn=    findViewById(R.id.submitBtn);
		cancelBtn=    findViewById(R.id.cancelBtn);
		balanceTypeRg=findViewById(R.id.balanceTypeRg);
		balanceTypeDahuaRb=findViewById(R.id.balanceTypeDahuaRb);
		balanceTypeAclasRb=findViewById(R.id.balanceTypeAclasRb);

		// With the scan link shown, the submit button reads "连接"; otherwise it reads "确定".
		if (isShowScanView) {
			scanIpTv.setVisibility(View.VISIBLE);
			submitBtn.setText("连接");
		} else {
			scanIpTv.setVisibility(View.GONE);
			submitBtn.setText("确定");
		}
		// When no title was given, "修改IP" is used as the default title.
		titleTv.setText(TextUtils.isEmpty(title)?"修改IP":title);

		switch (mScene){
			case BARCODE_BALANCE:
				break;
			case NORMAL:
			default:
				balanceTypeRg.setVisibility(View.GONE);
				break;
		}
	}


	/**
	 * This stores the click callback and returns the dialog for chaining. It differs from the
	 * no-argument setListener, which onCreate uses to install the view listeners.
	 */
	public ModifiyIpDialog setListener(ModifiyIpDialog.OnBtnClickListener listener) {
		this.listener = listener;
		return this;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.cancelBtn) {
			// Cancel reports confirm=false to the listener and always dismisses the dialog
			// afterwards.
			if (listener != null) listener.onClose(ModifiyIpDialog.this, false);
			ModifiyIpDialog.this.dismiss();
		} else if (id == R.id.submitBtn) {
			// With a listener, submit only reports confirm=true. The listener must then read
			// getText and dismiss the dialog itself. Without a listener, submit just closes the
			// dialog.
			if (listener != null) listener.onClose(ModifiyIpDialog.this, true);
			else ModifiyIpDialog.this.dismiss();
		} else if (id == R.id.scanIpTv) {
			// Scan is only forwarded, and with no listener it does nothing.
			if (listener != null) listener.onScan(ModifiyIpDialog.this);
		}
	}

	@Override
	public void show() {
		// Exceptions thrown by Dialog.show are printed and not rethrown.
		if (mContext == null) return;
		try {
			super.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public interface OnBtnClickListener {
		public void onClose(ModifiyIpDialog dialog, boolean confirm);

		public void onScan(ModifiyIpDialog dialog);
	}


	public static final class Builder {
		private Context                context;
		private String                 title;
		private String                 ipContent;
		private boolean                isShowScanView;
		private ModifiyIpDialog.Scene mScene = Scene.NORMAL;

		public Builder(Context context) {
			this.context = context;
		}

		/**
		 * These setters store values and return the builder. The values take effect when builde
		 * creates the dialog.
		 */
		public ModifiyIpDialog.Builder setTitlle(String title) {
			this.title = title;
			return this;
		}


		public ModifiyIpDialog.Builder setIpContent(String ipContent) {
			this.ipContent = ipContent;
			return this;
		}

		public ModifiyIpDialog.Builder isShowScanView(boolean isShowScanView) {
			this.isShowScanView = isShowScanView;
			return this;
		}

		public ModifiyIpDialog.Builder setScene(ModifiyIpDialog.Scene scene){
			mScene=scene;
			return this;
		}

		public ModifiyIpDialog builde() {
			ModifiyIpDialog modifiy = new ModifiyIpDialog(this);
			// A builder created with a null context fails here rather than when the dialog is
			// shown.
			if (modifiy.mContext == null) throw new RuntimeException("can’t init");
			return modifiy;
		}
	}

	private void saveSpBalanceType(int checkType){
		// Stores the given int under SP_KEY_LAST_BALANCE_TYPE through SharedPreferencesUtil.
		SharedPreferencesUtil.put(SP_KEY_LAST_BALANCE_TYPE,checkType);
	}
}
