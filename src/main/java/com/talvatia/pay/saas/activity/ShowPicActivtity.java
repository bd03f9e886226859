/*
 * Displays one image full screen. Callers start it through toThere with an image URL in the
 * intent, and initViews loads that URL with Glide, fit-centered and with a placeholder, while the
 * back button closes the screen.
 */
package com.talvatia.pay.saas.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.talvatia.pay.baselibrary.util.HiStatusBar;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.databinding.ActiviityShowPicBinding;
import com.talvatia.pay.saas.utils.GlideHelp;

/**
 * 查看大图
 */
public class ShowPicActivtity extends BaseActivity {

    private static final String INTENT_PIC_URL = "intent_pic_url";

    private ActiviityShowPicBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HiStatusBar.INSTANCE.setStatusBar(this, false, 0, true);
        binding = ActiviityShowPicBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initViews() {
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String picUrl = getIntent().getStringExtra(INTENT_PIC_URL);
        // With a null or empty URL nothing is loaded, and the image view keeps its layout content.
        if (!TextUtils.isEmpty(picUrl)) {
            GlideHelp.requestManager()
                    .load(picUrl)
                    .placeholder(R.mipmap.icon_defaut_pic)
                    .fitCenter()
                    .into(binding.imgIv);
        }
    }

    /**
     * Static entry point whose extra key matches the one initViews reads, so callers need not
     * build the intent themselves.
     */
    public static void toThere(Activity activity, String picUrl) {
        Intent intent = new Intent(activity, ShowPicActivtity.class);
        intent.putExtra(INTENT_PIC_URL, picUrl);
        activity.startActivity(intent);
    }
}
