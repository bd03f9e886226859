/*
 * Handles a push popup notification being opened by restarting the app at WelcomeActivityTest in a
 * fresh task, forwarding the notification's fySaasNotice extra. onCreate and onNewIntent hand the
 * intent to PopupNotifyClick, whose listener only stores the extras; the overridden
 * onSysNoticeOpened stores them and calls gotoMain, which launches and finishes.
 */
package com.talvatia.pay.saas.activity;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.alibaba.sdk.android.push.popup.PopupNotifyClick;
import com.alibaba.sdk.android.push.popup.PopupNotifyClickListener;
import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.saas.R;

import java.util.Map;

public class PopupPushActivity extends AndroidPopupActivity {

    /**
     * Latest notification extras; null until a callback delivers them.
     */
    Map<String, String> map;

    @Override
    protected void onSysNoticeOpened(String title, String summary, Map<String, String> extras) {
        this.map = extras;
        gotoMain();
    }

    private void gotoMain(){
        Intent intent = new Intent();
        intent.setClass(AppGlobals.INSTANCE.get(), WelcomeActivityTest.class);
        intent.putExtra("_index", 1);
        // NEW_TASK is needed because the start goes through the application context; CLEAR_TASK
        // drops activities already in that task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (map != null && map.containsKey("fySaasNotice")) {
            intent.putExtra("fySaasNotice", map.get("fySaasNotice"));
        }
        AppGlobals.INSTANCE.get().startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        PopupNotifyClick click = new PopupNotifyClick(new PopupNotifyClickListener() {
            @Override
            public void onSysNoticeOpened(String title, String summary, Map<String, String> extras) {
                map = extras;
            }
        });
        click.onCreate(this, getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        PopupNotifyClick click = new PopupNotifyClick(new PopupNotifyClickListener() {
            @Override
            public void onSysNoticeOpened(String title, String summary, Map<String, String> extras) {
                map = extras;
            }
        });
        click.onCreate(this, getIntent());
    }
}
