/*
 * Shows a full-screen dialog explaining recharge without an amount, as a banner of two bundled
 * images and a close button. onCreate sets the layout, connects the close button to dismiss, binds
 * the image resources through Glide with rounded corners and starts the banner.
 */
package com.talvatia.pay.saas.dialog.vip;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.BaseDialog;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.Arrays;
import java.util.List;

/**
 * 无金额充值说明
 */
public class VipNoChargeRuleHintDialog extends BaseDialog {

    Banner bannerView;

    /**
     * Drawable resource ids that Glide loads directly, one per banner page.
     */
    List<Integer> imgs = Arrays.asList(R.mipmap.ic_sp_vip_charge_1, R.mipmap.ic_sp_vip_charge_2);

    public VipNoChargeRuleHintDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public VipNoChargeRuleHintDialog(Context context) {
        // Defaults to the full-screen dialog style.
        this(context, R.style.fullDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_vip_no_charge_rule);

        bannerView = findViewById(R.id.bannerView);

        findViewById(R.id.closeBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        bannerView.setAdapter(new BannerImageAdapter<Integer>(imgs) {
            @Override
            public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                // Each page loads its resource id into the holder's image view and rounds the
                // corners with a 4-pixel radius.
                Glide.with(holder.itemView).load(data).apply(RequestOptions.bitmapTransform(new RoundedCorners(4))).into(holder.imageView);
            }
        });

        // Called after the adapter is set, so the banner starts with both pages already bound.
        bannerView.start();
    }
}
