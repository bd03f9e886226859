/*
 * Base Activity that wires each screen into EventBus, a shared loading dialog, lifecycle logging
 * and intent helpers. Both setContentView overloads record the first child of the content frame as
 * mRootView, register with EventBus, build the dialog in initBaseView and then call the subclass's
 * initViews. A subclass that never sets content gets none of that from this class. onDestroy
 * unregisters and drops the dialog. Extras travel under KEY_MODEL or KEY_INDEX, and getModel reads
 * KEY_MODEL back.
 */
package com.talvatia.pay.baselibrary.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.dialog.LoadDialog;

import java.io.Serializable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class FyBaseActivity extends AppCompatActivity {
    /**
     * Created in initBaseView and nulled in onDestroy. The show and dismiss methods swallow any
     * exception, including one from a call made while this is still null.
     */
    protected LoadDialog mProgressDialog;
    /**
     * Mirrors the last window-focus callback, and stays false until the window first gains focus.
     */
    protected boolean mTheActivityFocus = false;
    /**
     * True from onPause until the next onResume, so a dialog still showing on return is dismissed
     * there.
     */
    private boolean mPausedSinceResume = false;
    public static final String KEY_MODEL = "_model";
    public static final String KEY_INDEX = "_index";

    public static final int REQUEST_READ_PHONE_STATE = 1;
    public static final int REQUEST_CAMERA = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // The first child of android.R.id.content is the root of the layout just set.
        mRootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        EventBusHelp.register(this);
        // The dialog is built before initViews, so it exists even if the subclass's setup throws.
        initBaseView();
        initViews();
    }

    public View mRootView;

    /**
     * 初始化Views
     */
    protected abstract void initViews();

    /**
     * 在setContentView中先于initViews()执行，子类的initViews发生异常崩溃时，baseview已初始化完成
     */
    protected void initBaseView() {
        mProgressDialog = new LoadDialog(this);
        mProgressDialog.setMessage("请求中...");
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        this.mTheActivityFocus = hasFocus;
    }

    /**
     * Subclasses override this to receive BaseMessage posts on the main thread. It also gives
     * every subclass a subscriber method, which EventBus requires at registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        mPausedSinceResume = true;
        XLog.i("Activity " + getClass().getSimpleName() + " onPause");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        XLog.i("Activity " + getClass().getSimpleName() + " onNewIntent");
    }

    @Override
    protected void onResume() {
        // Dismisses only after a pause, so a dialog shown before the first onResume is left alone.
        if (mPausedSinceResume && mProgressDialog != null && mProgressDialog.isShowing()) {
            dismissProgress();
        }
        mPausedSinceResume = false;
        super.onResume();
        XLog.i("Activity " + getClass().getSimpleName() + " onResume " + " ");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed before the reference is cleared, so its window is not left on a
        // finishing Activity.
        EventBusHelp.unregister(this);
        if (mProgressDialog != null) {
            dismissProgress();
        }
        mProgressDialog = null;
        XLog.i("Activity " + getClass().getSimpleName() + " onDestroy");
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void showProgress() {
        try {
            // Always resets the text to the default loading message, whatever was set before.
            mProgressDialog.setMessage("正在加载中...");
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 显示加载进度框
     */
    public void showProgress(String msg, boolean isCanCancel) {
        try {
            // A null message falls back to the default text. The cancel flag set here persists for
            // later shows, because showProgress(String) does not reset it.
            if (msg == null) {
                msg = "请求中...";
            }
            mProgressDialog.setMessage(msg);
            mProgressDialog.setCanCancel(isCanCancel);
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 关闭加载进度框
     */
    public void dismissProgress() {
        try {
            mProgressDialog.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * Toast
     */
    public void toast(String message) {

    }

    /**
     * 显示加载进度框
     */
    public void showProgress(String msg) {
        try {
            if (msg == null) {
                msg = "请求中...";
            }
            mProgressDialog.setMessage(msg);
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        mRootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        EventBusHelp.register(this);
        initBaseView();
        initViews();
    }


    /**
     * @param message 显示toast
     */
    public void showToast(String message){
        // A null or empty message shows nothing.
        if (TextUtils.isEmpty(message))return;
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }

    /**
     * @param cls 跳转页面
     */
    public void startActivity(Class cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    public void startActivity(Class cls, Serializable serializable) {
        Intent intent = new Intent(this, cls);
        // A null model adds no extra, so getModel in the target returns null.
        if (serializable != null) {
            intent.putExtra(KEY_MODEL, serializable);
        }
        startActivity(intent);
    }

    public void startActivity(Class cls, String index) {
        Intent intent = new Intent(this, cls);
        if (index != null) {
            intent.putExtra(KEY_INDEX, index);
        }
        startActivity(intent);
    }

    public void startActivity(Class cls, int index) {
        Intent intent = new Intent(this, cls);
        // The int is stored under the same KEY_INDEX as the String overload, so the receiver must
        // read it with the matching type.
        intent.putExtra(KEY_INDEX, index);
        startActivity(intent);
    }

    /**
     * Returns what startActivity(Class, Serializable) stored, or null when no model was passed.
     */
    public Serializable getModel() {
        return getIntent().getSerializableExtra(KEY_MODEL);
    }
}
