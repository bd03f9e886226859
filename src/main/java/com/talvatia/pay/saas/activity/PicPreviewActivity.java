/*
 * Full-screen preview of one image, which Glide loads from a string extra. toThere opens the
 * screen for a result, with request code PREVIEW_SHOW and a custom animation. Tapping the
 * right-hand title icon then returns RESULT_OK with the image's position, so the caller can tell
 * which image it was. toThereForPriview opens the screen plainly with the icon hidden, so no
 * result is returned.
 */
package com.talvatia.pay.saas.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import com.talvatia.pay.baselibrary.util.HiStatusBar;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.GlideHelp;

/**
 * 图片预览
 */
public class PicPreviewActivity extends BaseActivity {

    private static final String INTENT_URI = "intent_uri";
    public static final String INTENT_URI_POS = "intent_uri_position";
    /**
     * When this extra is false, the right-hand action is hidden; when it is absent, it defaults to
     * true.
     */
    private static final String INTENT_URI_USE = "intent_uri_not";
    /**
     * Request code sent by toThere; the caller matches it when the result comes back.
     */
    public static final int PREVIEW_SHOW = 99;
    private static final String INTENT_PATH ="intent_path";

    private int position = 0;
    private String uri;
    private ImageView imgIv;
    private boolean isUseUri = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        HiStatusBar.INSTANCE.setStatusBar(this, false, 0, true);
        // The status bar and layout are set before super.onCreate, so they are already in place
        // while the base class's onCreate runs.
        setContentView(R.layout.activity_pi_preview);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        uri = getIntent().getStringExtra(INTENT_URI);
        isUseUri = getIntent().getBooleanExtra(INTENT_URI_USE, true);
        position = getIntent().getIntExtra(INTENT_URI_POS, 0);

        imgIv = findViewById(R.id.imgIv);
        // With no image address, the right-hand action is hidden whatever isUseUri says.
        if(TextUtils.isEmpty(uri)){
            titleBarLayout.setRightBackViewVisible(View.INVISIBLE);
        }

        titleBarLayout.setLeftClickListener(v -> finish());
        if (isUseUri) {
            titleBarLayout.setRightImageClickListener(v -> {
                Intent intent = new Intent();
                intent.putExtra(INTENT_URI_POS, position);
                setResult(Activity.RESULT_OK, intent);
                finish();
            });
        } else {
            titleBarLayout.setRightBackViewVisible(View.INVISIBLE);
        }

        // Glide shows the placeholder while loading, and fitCenter scales the image to fit inside
        // the view while keeping its aspect ratio.
        GlideHelp.requestManager()
                .load(uri)
                .placeholder(R.mipmap.icon_defaut_pic)
                .fitCenter()
                .into(imgIv);
    }

    /**
     * 照片预览
     *
     * @param activity
     * @param uri      图片地址
     */
    public static void toThere(Activity activity, String uri, int position) {
        ActivityOptionsCompat options =
                ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.in,
                        R.anim.out);
        Intent intent = new Intent(activity, PicPreviewActivity.class);
        intent.putExtra(INTENT_URI, uri);
        // This literal is the same key as INTENT_URI_POS, which initViews reads back with a
        // default of 0.
        intent.putExtra("intent_uri_position", position);
        ActivityCompat.startActivityForResult(activity, intent, PREVIEW_SHOW, options.toBundle());
    }

    public static void toThereForPriview(Activity activity, String uri) {
        Intent intent = new Intent(activity, PicPreviewActivity.class);
        intent.putExtra(INTENT_URI, uri);
        // False hides the right-hand action, and because startActivity is used, no result comes
        // back.
        intent.putExtra(INTENT_URI_USE, false);
        activity.startActivity(intent);
    }
}
