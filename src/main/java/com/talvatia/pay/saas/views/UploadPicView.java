/*
 * Single picture slot that builds an image and a delete icon in code and switches between an empty
 * state and a picture state based on picUrl. A click on the image reaches the listener as add when
 * the slot is empty and as select when a picture is set. The delete icon shows only while there is
 * a picture. updateImg sets both the URL and the shown image, while setPicUrl changes only the URL
 * and the delete icon's visibility. oldPath is stored and returned without being used here.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talvatia.pay.saas.R;

/**
 * 上传图片的格子：无图时显示添加，点击添加；有图时显示图片和右上角删除，点击查看大图
 */
public class UploadPicView extends FrameLayout {

    public ImageView imgIv;
    private ImageView deleteIv;
    //当前显示的图片地址，本地路径或http地址
    public String picUrl = "";
    //原图路径，picUrl可能是压缩后的路径
    private String oldPath = "";
    private UpLoadListener loadListener;

    public UploadPicView(Context context) {
        this(context, null);
    }

    public UploadPicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UploadPicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imgIv = new ImageView(context);
        // Added first so that the delete icon, added next, draws on top of the image.
        addView(imgIv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        deleteIv = new ImageView(context);
        deleteIv.setImageResource(R.mipmap.icon_delete);
        // END and TOP gravity pin the delete icon to the top-end corner of the slot.
        addView(deleteIv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        imgIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loadListener == null) {
                    return;
                }
                // The choice between add and select is made at click time, from the current
                // picUrl.
                if (TextUtils.isEmpty(picUrl)) {
                    loadListener.viewAddImg(UploadPicView.this);
                } else {
                    loadListener.viewselectImg(UploadPicView.this);
                }
            }
        });
        deleteIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loadListener != null) {
                    loadListener.viewdeleteImg(UploadPicView.this);
                }
            }
        });
        // Starts in the empty state, showing the add icon with the delete icon hidden.
        updateImg("");
    }

    /**
     * 显示图片，空地址时回到添加状态
     */
    public void updateImg(String url) {
        // Sets the URL first so that the delete icon's visibility and the branch below both use
        // the normalized value.
        setPicUrl(url);
        if (TextUtils.isEmpty(picUrl)) {
            imgIv.setImageResource(R.mipmap.icon_add);
        } else {
            // Glide loads a local path or a remote address asynchronously and shows the default
            // picture until the load finishes.
            Glide.with(getContext()).load(picUrl).placeholder(R.mipmap.icon_defaut_pic).into(imgIv);
        }
    }

    public void setPicUrl(String picUrl) {
        // Null becomes an empty string, so picUrl is never null after this call.
        this.picUrl = picUrl == null ? "" : picUrl;
        deleteIv.setVisibility(TextUtils.isEmpty(this.picUrl) ? GONE : VISIBLE);
    }

    public String getOldPath() {
        return oldPath;
    }

    public void setOldPath(String oldPath) {
        this.oldPath = oldPath;
    }

    public void setLoadListener(UpLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public interface UpLoadListener {
        void viewAddImg(UploadPicView view);

        void viewdeleteImg(UploadPicView view);

        void viewselectImg(UploadPicView view);
    }
}
