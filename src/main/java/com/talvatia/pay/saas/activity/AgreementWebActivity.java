/*
 * Displays a web page in a fullscreen WebView, with the page's URL and title passed in as a
 * WebParams. The static toThere methods put the WebParams into an intent under "_model". initViews
 * reads it back through getModel, loads the URL, sets the title and then configures the WebView
 * settings. The back key and the title bar's left image both end in finish, which wipes WebView
 * databases, history, form data, cache and the app cache directory before the activity closes.
 * onDestroy then tears the WebView down.
 */
package com.talvatia.pay.saas.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import java.io.File;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.HiStatusBar;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.params.WebParams;
import com.talvatia.pay.saas.views.TitleBarView;
import com.talvatia.pay.saas.views.webView.AndroidBug5497Workaround;

public class AgreementWebActivity extends BaseActivity {

    /**
     * Read from the launching intent in initViews; stays null when the activity was started
     * without a "_model" extra.
     */
    private WebParams webParams;

    private WebView webView;
    private TitleBarView titleBar;
    private ImageView leftImgView;
    private WebSettings webSetting;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The colour "#00000000" has zero alpha, so the status bar colour is fully transparent.
        HiStatusBar.INSTANCE.setStatusBar(this, false, Color.parseColor("#00000000"), true);
        setContentView(R.layout.activity_origin_web_view);
        AndroidBug5497Workaround.assistActivity(this);

        // On API 19 and above, both system bars are made translucent so the layout can extend
        // behind them.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied on every focus gain rather than once in onCreate, so immersive fullscreen is
        // restored each time the window comes back into focus.
        if(hasFocus && Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Both ids lead to finish(), so leaving this screen always runs the WebView data wipe in
     * onWebviewInit.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()){
                case R.id.leftImgView:
                case R.id.leftTitle:
                    if(webView.canGoBack()){
                        finish();
                    }else{
                        finish();
                    }
                    break;
            }
        }
    };

    /**
     * Sends the back key through the left image's click path, so both ways out run the same
     * cleanup; leftImgView must already be set by initViews.
     */
    public void callOnClickBak() {
        leftImgView.callOnClick();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back press is consumed here, so the WebView never steps back through its history;
        // the activity closes instead.
        if (keyCode == KeyEvent.KEYCODE_BACK
        ) {
            callOnClickBak();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initViews() {
        // The cast assumes the "_model" extra is a WebParams, as toThere stores it.
        this.webParams = (WebParams) getModel();
        titleBar = findViewById(R.id.titleBar);
        leftImgView = titleBar.findViewById(R.id.leftImgView);
        leftImgView.setOnClickListener(onClickListener);

        webView = findViewById(R.id.fyWebView);
        // Without params nothing is loaded and the title is left unchanged, but the WebView is
        // still configured below.
        if (webParams != null) {
            webView.loadUrl(webParams.getUrl());
            titleBar.setTitle(webParams.getTitle());
            XLog.i(" web 跳转 地址：" + webParams.getUrl());
        } else {
            XLog.i( " web 跳转 地址为null" );
        }
        initWebView();
    }

    private void initWebView() {

        webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDisplayZoomControls(true);
        webSetting.setDomStorageEnabled(true);
        // A wide viewport together with overview mode scales the page to fit the screen width.
        webSetting.setUseWideViewPort(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setLoadsImagesAutomatically(true);

        webView.requestFocus(View.FOCUS_DOWN);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Overrides the earlier call by API level: images load automatically only on API 19 and
        // above.
        if (Build.VERSION.SDK_INT >= 19) {
            webSetting.setLoadsImagesAutomatically(true);
        } else {
            webSetting.setLoadsImagesAutomatically(false);
        }

        webSetting.setBlockNetworkImage(false);
        webSetting.setAppCacheEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // finish has already run onWebviewInit against the live WebView; after destroy the field
        // is nulled so nothing later touches the destroyed instance.
        webView.removeAllViews();
        webView.clearHistory();
        webView.destroy();
        webView = null;
    }

    @Override
    public void finish() {
        // Cleanup runs before super.finish, while webView is still set; onDestroy destroys it
        // later.
        onWebviewInit();
        super.finish();
    }

    private void onWebviewInit() {
        // Any exception during cleanup is printed and swallowed, so finish always goes on to close
        // the activity.
        try {
            //清除数据库
            this.deleteDatabase("WebView.db");
            this.deleteDatabase("WebViewCache.db");
            //清除历史记录
            webView.clearHistory();
            //清除表单数据
            this.webView.clearFormData();
            //清除缓存
            this.webView.clearCache(true);
            //删除缓存文件
            deleteRecursively(this.getCacheDir());
        } catch ( Exception e ) {
            e.printStackTrace();
        }

    }

    /**
     * Deletes depth-first, because File.delete fails on a non-empty directory; for cache/a/b.txt
     * the order is b.txt, then a, then cache itself. listFiles returns null for a plain file,
     * which ends the recursion, and failed deletes are ignored.
     */
    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /**
     * 跳转
     *
     * @param url
     * @param title
     */
    public static void toThere(Activity activity,String url, String title) {
        // A null or empty URL starts nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        WebParams webParams = new WebParams(url, title);
        toThere(activity, webParams);
    }

    /**
     * 跳转
     *
     * @param activity
     */
    public static void toThere(Activity activity,WebParams webParams) {

        // A null WebParams starts nothing.
        if (webParams == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(activity, AgreementWebActivity.class);

        // "_model" is the key that BaseActivity.getModel reads back.
        intent.putExtra( "_model",webParams );
        activity.startActivity(intent);
    }
}
