/*
 * Lets a BaseActivity pick one image, either by taking a photo or choosing one from the gallery,
 * through the PictureSelector library, and hands the resulting file path to a SelectImgListener.
 * The constructor registers the delegate as a lifecycle observer on the activity.
 * showPicSelectorWindow opens a popup whose buttons start the camera with request code 2 or the
 * gallery with request code 3. The host activity must forward onActivityResult and
 * onWindowFocusChanged here. onActivityResult then picks a path for each returned item in
 * handleResult. The shared customPopWindow reference gates reopening the popup and is cleared on
 * cancel, result, regained focus and destroy.
 */
package com.talvatia.pay.saas.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.pictureselector.GlideEngine;
import com.talvatia.pay.saas.pictureselector.PicSelectorListener;
import com.talvatia.pay.saas.views.CustomPopWindow;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureSelectorUIStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;

import java.io.File;
import java.util.List;

/**
 * 图片选择生命周期协助类
 * 避免出现生命周期的问题
 */
public class PickImgDetegate implements LifecycleObserver {
    /**
     * Prefix added to every log line written by logPrint.
     */
    private final String TAG = "PickImgManager";

    /**
     * While this is non-null, showPicSelectorWindow does nothing, so every place that nulls it
     * allows the popup to be opened again.
     */
    public CustomPopWindow customPopWindow;

    /**
     * Threshold in KB passed to minimumCompressSize, so smaller images are not compressed; it
     * starts at 1024.
     */
    private int ignoreSize = MIN_IGNORE_BY_SIZE;
    /**
     * 选择图片压缩忽略的大小，单位 KB
     */
    private static final int MIN_IGNORE_BY_SIZE = 1024;

    BaseActivity activity;
    SelectImgListener selectImgListener;
    /**
     * Read each time a selector is built, so a change affects the next launch only; cropping uses
     * a fixed 1:1 ratio.
     */
    private boolean isEnableCrop = true;

    public PickImgDetegate(BaseActivity activity) {
        this.activity = activity;
        // Registration is what makes destroyFun run when the activity reaches ON_DESTROY.
        activity.getLifecycle().addObserver(this);
    }

    public void setEnableCrop(boolean enableCrop) {
        isEnableCrop = enableCrop;
    }

    public void setIgnoreSize(int ignoreSize) {
        // Values of 100 or less fall back to the default, e.g. 50 or 100 give 1024 while 200 stays
        // 200.
        if (ignoreSize <= 100) {
            this.ignoreSize = MIN_IGNORE_BY_SIZE;
        } else {
            this.ignoreSize = ignoreSize;
        }
    }

    public void setSelectImgListener(SelectImgListener selectImgListener) {
        this.selectImgListener = selectImgListener;
    }

    public CustomPopWindow getCustomPopWindow() {
        return customPopWindow;
    }

    /**
     * 激活图片选择框体
     *
     */
    public void showPicSelectorWindow() {
        // The null check keeps a second popup from being stacked while one is tracked.
        if (customPopWindow == null && activity != null) {
            customPopWindow = DialogUtils.showPicSelectorWindow(activity, activity.mRootView, new PicSelectorListener() {
                @Override
                public void onTakePic(CustomPopWindow popWindow) {
                    // Picking an option leaves the reference set; it is cleared later by
                    // onActivityResult or by the activity regaining focus.
                    doTakeCarema(activity);
                }

                @Override
                public void onGallery(CustomPopWindow popWindow) {
                    doGallery(activity);
                }

                @Override
                public void onCancel() {
                    // Cancelling clears the reference so the next showPicSelectorWindow call can
                    // open a new popup.
                    customPopWindow = null;
                }
            });
        }
    }


    /**
     * Starts the camera for one image with request code 2, compressing synchronously at quality 80
     * into the activity cache directory.
     */
    private void doTakeCarema(Activity act) {
        /**
         * 打开相机拍照
         */
        PictureSelector.create(act)
                .openCamera(PictureMimeType.ofImage())
                /**
                 * 使用Glide加载图片大小，用于优化列表滚动时的图片加载速度，
                 * 开发者可以根据自己的需求 切换成Picasso或Fresco
                 */
                .imageEngine(GlideEngine.createGlideEngine())
                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofCustomWindowAnimationStyle(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out))
                /**
                 * 设置是否是微信图片列表样式
                 */
                .isWeChatStyle(true)
                /**
                 * 设置最大图片选择数量
                 */
                .maxSelectNum(1).minSelectNum(1)
                .cameraFileName(System.currentTimeMillis() + ".jpg")    //重命名拍照文件名
                .renameCompressFile(System.currentTimeMillis() + ".jpg")//重命名压缩文件名
                .isCamera(true)
                .isEnableCrop(isEnableCrop)//裁剪
                .withAspectRatio(1, 1)
                .isCompress(true)
                .compressFocusAlpha(false)//压缩
                .compressQuality(80)//压缩质量// 1-100越大，文件越大
                .synOrAsy(false)//同步压缩线程模式
                .compressSavePath(activity.getCacheDir().getPath())//压缩图片保存地址
                .minimumCompressSize(ignoreSize)//小于该大小(KB)的图片不压缩
                .forResult(2);
    }

    /**
     * Picks one path per returned item and delivers it to the listener. Example: an item that was
     * cropped and also compressed fails the first two tests and ends in the last branch, which
     * takes the compressed path. Source files are deleted only when isdeleteSource is true, and
     * onActivityResult passes false.
     */
    private void handleResult(List<LocalMedia> resultList, boolean isdeleteSource) {
        if (resultList != null && !resultList.isEmpty()) {
            for (LocalMedia media : resultList) {
                // 2.media.getAndroidQToPath();为Android Q版本特有返回的字段，此字段有值就用来做上传使用
                String path = "";
                // Cropped but not compressed, so the crop output is the newest file.
                if (media.isCut() && !media.isCompressed()) {
                    // 裁剪过
                    path = media.getCutPath();
                } else if (!media.isCompressed() && !(media.isCut() && media.isCompressed())) {
                    // Neither compressed nor cropped: the Android Q copy is preferred when
                    // present, otherwise the original path.
                    path = TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath();

                } else {
                    // Any compressed item, cropped or not, uses the compressed file.
                    path = media.getCompressPath();
                }
                // With no listener set, the path is only logged.
                if (selectImgListener != null) {
                    selectImgListener.selectImg(path);
                }
                // Logging runs after delivery and catches its own exceptions, so a logging failure
                // cannot block the listener.
                logPrint(media, path);
                if (isdeleteSource) {
                    FileUtils.deleteFile(media.getRealPath());
                }
            }

        }
    }

    private void logPrint(LocalMedia media, String path) {
        try {
            XLog.i(TAG + " 原图地址::" + media.getPath());


            if (media.isCut()) {
                // 裁剪地址
                XLog.i(TAG + " 裁剪地址::" + media.getCutPath());
            }
            if (media.isCompressed()) {
                // 压缩地址
                XLog.i(TAG + " 压缩地址::" + media.getCompressPath());

                // Integer division gives whole KB, e.g. 2500 bytes logs as 2k.
                XLog.i(TAG + " 压缩后文件大小::" + new File(media.getCompressPath()).length() / 1024 + "k");
            }

            // 2.media.getAndroidQToPath();为Android Q版本特有返回的字段，此字段有值就用来做上传使用
            if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                XLog.i(TAG + " Android Q特有地址::" + media.getAndroidQToPath());
            }
            if (media.isOriginal()) {
                // 是否开启原图功能
                XLog.i(TAG + " 是否开启原图功能::true");
                // 开启原图功能后，就应该是原图的地址了
                XLog.i(TAG + " 开启原图功能后地址::" + media.getOriginalPath());

            }
            XLog.i(TAG + " handleResult()-path: " + path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the gallery for one image with request code 3, compressing asynchronously at quality
     * 60. isReturnEmpty lets confirm return with no selection, and handleResult skips an empty
     * list. The cache path comes from the constructor's activity, not from the context argument.
     */
    public synchronized void doGallery(Activity context) {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage()) /* 构建一个默认的媒体选择器*/
                .imageEngine(GlideEngine.createGlideEngine()) /* 使用Glide加载图片大小，用于优化列表滚动时的图片加载速度 ， 开发者可以根据自己的需求 切换成Picasso或Fresco */
                .setPictureUIStyle(PictureSelectorUIStyle.ofNewStyle())
                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofCustomWindowAnimationStyle(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out))
                .isWeChatStyle(true)    /* 是否是微信图片列表样式*/
                .isMaxSelectEnabledMask(true)    /*是否显示已达到最大选择时不可选的蒙层*/
                .setCaptureLoadingColor(ContextCompat.getColor(context, R.color.nav_color))
                .maxSelectNum(1)    /* 设置最大图片选择数量*/
                .minSelectNum(1)
                .imageSpanCount(4)
                .isEnableCrop(isEnableCrop) /* 是否裁剪*/
                .withAspectRatio(1, 1)
                .isReturnEmpty(true) //选择时点击确定时即使没有选择文件也不提示用户
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isCamera(false)
                .isZoomAnim(true) /* 图片列表点击 缩放效果*/
                .isCompress(true)   /* 是否压缩*/
                .compressFocusAlpha(false)
                .renameCompressFile(System.currentTimeMillis() + ".jpg")    /* 压缩文件名*/
                .compressQuality(60)/* 图片压缩后输出质量 0~ 100*/
                .synOrAsy(true)
                .compressSavePath(activity.getCacheDir().getPath())    /* 自定义压缩图片保存地址*/
                .minimumCompressSize(ignoreSize)    /* 小于该大小(KB)的图片不压缩*/
                .forResult(3);    /*结果回调 onActivityResultCode*/
    }

    /**
     * activity 点击后和 外部 popwin 不在一个activity 时， 返回外部界面不能收到 onWindowFocusChanged
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cleared before checking resultCode, so even a cancelled pick lets the popup be reopened.
        customPopWindow = null;
        if (resultCode == Activity.RESULT_OK) {
            // Only this delegate's request codes are handled, so the host can forward every result
            // here.
            if (requestCode == 2 || requestCode == 3) {
                // 图片选择
                handleResult(PictureSelector.obtainMultipleResult(data), false);
            }
        }
    }

    /**
     * 在当前Activity中获取当前焦点
     *
     * @param hasFocus
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        // Regaining focus means the popup is gone, so the reference is dropped to allow a new one.
        if (hasFocus) {
            // 获得焦点时清空弹窗引用
            customPopWindow = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    // activity 生命周期销毁
    public void destroyFun() {
        // Dismisses a popup that is still showing so it does not outlive the destroyed activity.
        if (customPopWindow != null
                && customPopWindow.getPopupWindow().isShowing()) {
            customPopWindow.dissmiss();
        }
        customPopWindow = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resumeFun() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void startFun() {
        // activity 生命周期 开始
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void stopFun() {
        // activity 生命周期停止

    }

    /**
     * Called once per returned item with the path chosen in handleResult.
     */
    public interface SelectImgListener {
        void selectImg(String path);
    }
}
