/*
 * Opens a Cordova page whose URL, title and title flag come from the launch intent, then loads
 * that URL into its own layout.
 */
package com.talvatia.pay.saas.cordova;

import android.content.Intent;
import android.os.Bundle;

import com.talvatia.pay.saas.R;

import org.apache.cordova.CordovaActivity;

public class FyCordovaActivity extends CordovaActivity   {

    private String title;
    private boolean showTitle;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before loadUrl, since it sets launchUrl from the intent's "url" extra.
        beforeContentView();
        setContentView(R.layout.activity_fy_cordova);
        loadUrl(launchUrl);//调用loadUrl方法为webview加载url
    }

    public void beforeContentView(){
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        launchUrl = intent.getStringExtra("url");
        // Defaults to true when the extra is absent.
        showTitle = intent.getBooleanExtra("showTitle", true);
    }

}
