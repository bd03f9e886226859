/*
 * Shows a web page in a ProgressbarWebView and answers the page's file-input requests with a photo
 * from the camera or the gallery. toThere packs a URL and title into WebParams under the "_model"
 * extra, and initViews loads that URL. When the page asks for a file, MyWebChromeClient1 stores
 * the WebView callback and opens a selector popup. Camera or gallery picking runs through
 * PictureSelector, and onActivityResult passes the pick to handleResult, which turns it into a
 * content Uri for the stored callback. customPopWindow works as a guard so that only one selector
 * is open at a time; it is cleared on focus return, back, cancel and on any result.
 */
package com.talvatia.pay.saas.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.HiStatusBar;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.params.WebParams;
import com.talvatia.pay.saas.pictureselector.GlideEngine;
import com.talvatia.pay.saas.pictureselector.PicSelectorListener;
import com.talvatia.pay.saas.utils.AnimatorUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.FileUtils;
import com.talvatia.pay.saas.views.CustomPopWindow;
import com.talvatia.pay.saas.views.webView.AndroidBug5497Workaround;
import com.talvatia.pay.saas.views.webView.ProgressbarWebView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureSelectorUIStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

public class WebActivity extends BaseActivity {
    /**
     * Launch parameters read in initViews; when they are null the page is never loaded and only a
     * log line is written.
     */
    private WebParams webParams;
    /**
     * Non-null while a selector popup is showing or its picker is pending; showPicSelectorWindow
     * returns early while this is set.
     */
    CustomPopWindow customPopWindow;
    /**
     * Pending callback from the single-Uri openFileChooser entry points. It always gets a Uri or
     * null, and handleResult clears it after delivery.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending callback from onShowFileChooser. Cancel, failure and empty picks answer it with an
     * empty array rather than null.
     */
    private ValueCallback<Uri[]> mFilePathCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HiStatusBar.INSTANCE.setStatusBar(this, false, Color.parseColor("#00000000"), true);
        setContentView(R.layout.activity_web_view);
        AndroidBug5497Workaround.assistActivity(this);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Works together with the immersive flags that onWindowFocusChanged sets, so the layout
        // draws behind the status and navigation bars.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Applied again on every focus gain, because another window such as the selector popup
            // or the picker activity can take focus and reset the system UI flags.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        // Regaining focus means the popup or picker has closed, so the guard is dropped and the
        // next file request can open a selector again.
        if (hasFocus) {
            // 资料选择的弹窗返回Activity时
            customPopWindow = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is passed to the web view's own callOnClickBak and consumed by returning true, so
        // the default back handling does not run here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //back键
            customPopWindow = null;
            mWebView.callOnClickBak();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private ProgressbarWebView mWebView;
    private ImageView refreshBtn;

    @Override
    protected void initViews() {
        webParams = (WebParams) getModel();

        mWebView = (ProgressbarWebView) findViewById(R.id.fyWebView);
        refreshBtn = (ImageView) findViewById(R.id.refreshBtn);
        if (webParams != null) {
            mWebView.load(webParams.getUrl());
            mWebView.setTitle(webParams.getTitle());
            XLog.i(" web 跳转 地址：" + webParams.getUrl());
        } else {
            XLog.i(" web 跳转 地址为null");
        }
        // Replaces the chrome client so that both page progress and file-chooser requests go
        // through MyWebChromeClient1.
        mWebView.getWebView().setWebChromeClient(new MyWebChromeClient1());
        refreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come too quickly after the previous one are ignored, so one tap does
                // not trigger several reloads.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                AnimatorUtils.setRotateAnim(refreshBtn);
                if (mWebView != null) {
                    mWebView.getWebView().reload();
                }
            }
        });
    }

    /**
     * Shows the camera/gallery popup unless one is already pending. onTakePic and onGallery start
     * the picker and leave the guard set until focus or a result clears it. onCancel answers
     * whichever callback is pending, with null or an empty array, so the page is not left waiting.
     */
    private void showPicSelectorWindow(final int requestCode) {
        if (customPopWindow != null) {
            return;
        }
        customPopWindow = DialogUtils.showPicSelectorWindow(WebActivity.this, mRootView, new PicSelectorListener() {
            @Override
            public void onTakePic(CustomPopWindow window) {
                doTakeCarema(WebActivity.this, requestCode);
            }

            @Override
            public void onGallery(CustomPopWindow window) {
                doGallery(WebActivity.this, requestCode);
            }

            @Override
            public void onCancel() {
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                }
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(new Uri[]{});
                }
                customPopWindow = null;
            }
        });
    }

    /**
     * Opens the camera for a single image, compressed synchronously at quality 80 into the cache
     * directory, with MIN_IGNORE_BY_SIZE as the minimum compress size. The result returns under
     * PHOTO_FROM_TAKE_PIC, which later marks the shot for deletion.
     */
    private void doTakeCarema(Activity activity, int requestCode) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofCustomWindowAnimationStyle(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out))
                .isWeChatStyle(true)
                .maxSelectNum(1)
                .minSelectNum(1)
                .cameraFileName(System.currentTimeMillis() + ".jpg")
                .renameCompressFile(System.currentTimeMillis() + ".jpg")// 重命名压缩文件名
                .isCamera(true)
                .isCompress(true)
                .compressFocusAlpha(false)
                .compressQuality(80)// 图片压缩质量
                .synOrAsy(false)//同步true或异步false 压缩
                .compressSavePath(getCacheDir().getPath())
                .minimumCompressSize(MIN_IGNORE_BY_SIZE)
                .forResult(PHOTO_FROM_TAKE_PIC);
    }

    /**
     * Opens the image gallery for exactly one pick in a four-column grid without a camera tile,
     * compressed asynchronously at quality 60 into the cache directory. The result returns under
     * PHOTO_FROM_GALLERYG.
     */
    public synchronized void doGallery(Activity activity, final int requestCode) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .setPictureUIStyle(PictureSelectorUIStyle.ofNewStyle())
                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofCustomWindowAnimationStyle(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out))
                .isWeChatStyle(true)
                .isMaxSelectEnabledMask(true)
                .setCaptureLoadingColor(ContextCompat.getColor(activity, R.color.nav_color))
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isCamera(false)
                .isZoomAnim(true)
                .isCompress(true)
                .compressFocusAlpha(false)
                .renameCompressFile(System.currentTimeMillis() + ".jpg")// 重命名压缩文件名
                .compressQuality(60)
                .synOrAsy(true)// 同步true或异步false 压缩
                .compressSavePath(getCacheDir().getPath())
                .minimumCompressSize(MIN_IGNORE_BY_SIZE)
                .forResult(PHOTO_FROM_GALLERYG);
    }

    public static Uri getImageContentUri(Context context, String imagePath) {
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                , new String[]{MediaStore.Images.Media._ID}
                , MediaStore.Images.Media.DATA + "=? "
                , new String[]{imagePath}
                , null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, id + "");
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (!TextUtils.isEmpty(imagePath)) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, imagePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * Picks the best file path for each result, then resolves a Uri in three steps: insertImage,
     * then a MediaStore lookup or insert, then the raw path parsed as a Uri. The Uri goes to
     * mUploadMessage if set, otherwise to mFilePathCallback, and the receiving callback is
     * cleared. A null or empty result answers both callbacks with null or an empty array.
     */
    private void handleResult(List<LocalMedia> result, boolean onSelectResultFromCarmer) {
        if (result != null && !result.isEmpty()) {
            for (LocalMedia media : result) {
                String path;
                // Cut but not compressed uses the cut file. Any compressed result, whether cut or
                // not, uses the compressed file. Otherwise the original is used, preferring the
                // Android Q copy path when it is present.
                if (media.isCut() && !media.isCompressed()) {
                    // 裁剪过
                    path = media.getCutPath();
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = media.getCompressPath();
                } else {
                    // 原图地址
                    if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                        path = media.getAndroidQToPath();
                    } else {
                        path = media.getPath();
                    }
                }
                Uri testPath = null;
                try {
                    // insertImage copies the file into the gallery and returns its content URI
                    // string, or null. It throws FileNotFoundException when the path does not
                    // exist, and that case falls through to the next lookup.
                    String url = MediaStore.Images.Media.insertImage(getContentResolver(), path, media.getFileName(), null);
                    XLog.i(" Uri testPath  : " + url);
                    if (url != null) {
                        testPath = Uri.parse(url);
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                if (testPath == null) {
                    testPath = getImageContentUri(getApplicationContext(), path);
                }
                if (testPath == null) {
                    testPath = Uri.parse(media.getPath());
                }
                // Only one callback is answered and then nulled, so any later item in the loop
                // finds nothing to deliver to.
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(testPath);
                    mUploadMessage = null;
                } else if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(new Uri[]{testPath});
                    mFilePathCallback = null;
                }
                logPrint(media, path);
                // Only camera shots have their original file deleted; gallery originals stay in
                // place.
                if (onSelectResultFromCarmer) {
                    FileUtils.deleteFile(media.getRealPath());
                }
            }
        } else {
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage = null;
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(new Uri[]{});
            }
            mFilePathCallback = null;
        }
    }

    /**
     * Writes debug log lines about the media's paths. The compressed size is shown in whole
     * kilobytes by integer division, so 153600 bytes prints as 150k. Exceptions are swallowed so
     * logging cannot break the result flow.
     */
    private void logPrint(LocalMedia media, String path) {
        try {
            XLog.i(TAG + " 原图地址::" + media.getPath());
            if (media.isCut()) {
                XLog.i(TAG + " 裁剪地址::" + media.getCutPath());
            }
            if (media.isCompressed()) {
                XLog.i(TAG + " 压缩地址::" + media.getCompressPath());
                XLog.i(TAG + " 压缩后文件大小::" + new File(media.getCompressPath()).length() / 1024 + "k");
            }
            if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                XLog.i(TAG + " Android Q特有地址::" + media.getAndroidQToPath());
            }
            if (media.isOriginal()) {
                XLog.i(TAG + " 是否开启原图功能::true");
                XLog.i(TAG + " 开启原图功能后地址::" + media.getOriginalPath());
            }

            XLog.i(TAG + " handleResult()-path: " + path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returning result means the picker is gone, so the guard is dropped before the result
        // is handled.
        customPopWindow = null;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片选择
                case PHOTO_FROM_TAKE_PIC:
                case PHOTO_FROM_GALLERYG:
                    // 结果回调
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    handleResult(result, requestCode == PHOTO_FROM_TAKE_PIC);
                    break;
                // An unknown request code or a cancelled picker still answers the pending
                // callbacks, with null or an empty array, so the page is not left waiting.
                default:
                    if (mUploadMessage != null) {
                        mUploadMessage.onReceiveValue(null);
                    }
                    if (mFilePathCallback != null) {
                        mFilePathCallback.onReceiveValue(new Uri[]{});
                    }
                    break;
            }
        } else {
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(new Uri[]{});
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a popup that is still open so it does not outlive the activity.
        if (customPopWindow != null) {
            customPopWindow.dissmiss();
            customPopWindow = null;
        }
        mWebView.onDestroy();
    }

    public class MyWebChromeClient1 extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
            int progress = i;
            // Sets the bar to the reported percentage and hides it once loading reaches 100.
            if (mWebView != null && mWebView.getProgressBar() != null) {
                mWebView.getProgressBar().setProgress(progress);
                if (progress == 100) {
                    mWebView.getProgressBar().setVisibility(View.GONE);
                }
                XLog.i("webView 3 。onProgressChanged  s :" + progress);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
            // Answers any older-style pending callback with null first, so that only the array
            // callback is live for this request. Returning true tells the WebView the app will
            // deliver the result itself.
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
            mFilePathCallback = valueCallback;
            showPicSelectorWindow(1);
            return true;
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            // Older WebView entry points store the callback and show the same selector.
            mUploadMessage = valueCallback;
            showPicSelectorWindow(1);
        }

        /**
         * Like the three-argument form, these shorter overloads ignore the accept type, so the
         * popup offers images whatever the page asked for.
         */
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
            mUploadMessage = valueCallback;
            showPicSelectorWindow(1);
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            mUploadMessage = valueCallback;
            showPicSelectorWindow(1);
        }


    }

    @Override
    public void finish() {
        // Cleanup runs before super.finish on every path that calls finish, not only when the
        // activity is destroyed.
        onWebviewInit();
        super.finish();
    }

    /**
     * Deletes the app's WebView.db database, destroys the web view and deletes the cache
     * directory. Any exception is caught and printed so finish still goes ahead.
     */
    private void onWebviewInit() {
        try {
            this.deleteDatabase("WebView.db");
            mWebView.onDestroy();
            File file = getCacheDir();
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void toThere(Activity activity, String url, String title) {
        // Empty or null URLs are ignored and nothing is launched.
        if (TextUtils.isEmpty(url)) return;
        WebParams webParams = new WebParams(url, title);
        WebActivity.toThere(activity, webParams);
    }

    public static void toThere(Activity activity, WebParams params) {
        if (params == null) return;
        Intent intent = new Intent();
        intent.setClass(activity, WebActivity.class);
        // The params travel as an intent extra under "_model", so WebParams must be Serializable
        // or Parcelable.
        intent.putExtra("_model", params);
        activity.startActivity(intent);
    }
}
