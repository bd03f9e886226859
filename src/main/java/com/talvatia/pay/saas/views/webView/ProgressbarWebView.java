/*
 * A web page panel inflated from LayoutWebViewBinding, with a title bar, a progress bar and a
 * com.tencent.smtt web view. load shows the progress bar and starts loading. The title bar's left
 * button and callOnClickBak both call the web view's back(), and onDestroy forwards to the web
 * view.
 */
package com.talvatia.pay.saas.views.webView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.talvatia.pay.saas.databinding.LayoutWebViewBinding;
import com.tencent.smtt.sdk.WebView;

/**
 * 带标题栏、加载进度条和刷新按钮的网页
 */
public class ProgressbarWebView extends FrameLayout {

    private LayoutWebViewBinding binding;

    public ProgressbarWebView(Context context) {
        this(context, null);
    }

    public ProgressbarWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutWebViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.titleBar.setLeftClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callOnClickBak();
            }
        });
    }

    public void load(String url) {
        // The bar is only made visible here; hiding it is left to whatever uses getProgressBar.
        binding.progressBar.setVisibility(VISIBLE);
        binding.cWebView.loadUrl(url);
    }

    public void setTitle(String title) {
        binding.titleBar.setTitle(title);
    }

    public WebView getWebView() {
        return binding.cWebView;
    }

    public ProgressBar getProgressBar() {
        return binding.progressBar;
    }

    /**
     * 返回：交给网页处理，网页不处理时关闭所在页面
     */
    public void callOnClickBak() {
        binding.cWebView.back();
    }

    public void onDestroy() {
        binding.cWebView.onDestroy();
    }
}
