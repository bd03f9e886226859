package com.talvatia.pay.saas.views.webView;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.talvatia.pay.saas.views.TitleBarView;
import com.tencent.smtt.sdk.WebView;

/**
 * 带标题栏和加载进度条的网页
 */
public class ProgressbarWebView extends LinearLayout {

    private TitleBarView titleBarView;
    private ProgressBar progressBar;
    private WebView webView;

    public ProgressbarWebView(Context context) {
        this(context, null);
    }

    public ProgressbarWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBarView = new TitleBarView(context);
        addView(titleBarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        titleBarView.setLeftClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callOnClickBak();
            }
        });
    }

    public void load(String url) {
        progressBar.setVisibility(VISIBLE);
        webView.loadUrl(url);
    }

    public void setTitle(String title) {
        titleBarView.setTitle(title);
    }

    public WebView getWebView() {
        return webView;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    /**
     * 返回：关闭所在页面
     */
    public void callOnClickBak() {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    public void onDestroy() {
        webView.stopLoading();
        webView.destroy();
    }
}
