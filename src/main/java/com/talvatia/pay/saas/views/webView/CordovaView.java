/*
 * A container that hosts a Cordova web view, which does not exist until initCordova runs.
 * initCordova reads the app's Cordova config and builds a SystemWebView with its engine and
 * CordovaWebViewImpl. It then swaps in a web view client that also forwards load errors to the
 * registered listener, and adds the web view at full size. loadUrl, getWebview and callHtml all
 * depend on that call having happened first.
 */
package com.talvatia.pay.saas.views.webView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;

/**
 * 内嵌的 Cordova 网页：initCordova 后才有 webview，加载失败经 OnReceivedErrorListener 回传
 */
public class CordovaView extends FrameLayout {

    private SystemWebView webview;
    private CordovaWebViewImpl cordovaWebView;
    /**
     * May be set before or after initCordova, because the client reads this field each time an
     * error arrives.
     */
    private OnReceivedErrorListener onReceivedErrorListener;

    public CordovaView(Context context) {
        this(context, null);
    }

    public CordovaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CordovaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initCordova(AppCompatActivity activity) {
        ConfigXmlParser parser = new ConfigXmlParser();
        parser.parse(activity);
        webview = new SystemWebView(getContext());
        SystemWebViewEngine engine = new SystemWebViewEngine(webview, parser.getPreferences());
        cordovaWebView = new CordovaWebViewImpl(engine);
        cordovaWebView.init(new CordovaInterfaceImpl(activity), parser.getPluginEntries(), parser.getPreferences());
        // 引擎 init 时装了自己的 client，这里换成带错误回调的
        webview.setWebViewClient(new SystemWebViewClient(engine) {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (onReceivedErrorListener != null) {
                    onReceivedErrorListener.onReceivedError(errorCode, description, failingUrl);
                }
            }
        });
        addView(webview, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public SystemWebView getWebview() {
        return webview;
    }

    public void loadUrl(String url) {
        // Needs initCordova first, because cordovaWebView is null until then.
        cordovaWebView.loadUrl(url);
    }

    /**
     * 让页面重新渲染；页面没有 forceRerender 时重新加载
     */
    public void callHtml() {
        // The callback receives the script's result as JSON text. An empty reply, or the text
        // "null" that WebView reports for an undefined result, triggers a full reload, so a
        // forceRerender that returns no value also reloads the page.
        webview.evaluateJavascript("javascript:forceRerender()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                if (TextUtils.isEmpty(s) || "null".equals(s)) {
                    webview.reload();
                }
            }
        });
    }

    public void setOnReceivedErrorListener(OnReceivedErrorListener onReceivedErrorListener) {
        this.onReceivedErrorListener = onReceivedErrorListener;
    }

    public interface OnReceivedErrorListener {
        void onReceivedError(int errorCode, String description, String failingUrl);
    }
}
