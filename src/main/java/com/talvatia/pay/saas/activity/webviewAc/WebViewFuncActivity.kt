/*
 * Hosts a Cordova web view that loads a URL taken from the launching Intent, and offers refresh,
 * retry and a back flow that walks the page history before asking to close. The class can also
 * show a camera-or-gallery picker. onActivityResult passes the picked image to handleResult, which
 * resolves it to a Uri and hands it to whichever pending web file-chooser callback is set,
 * mUploadMessage or mFilePathCallback. The popup field and both callbacks are shared state that
 * each exit path resets or answers.
 */
package com.talvatia.pay.saas.activity.webviewAc

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.KeyEvent

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.databinding.ActivityFuncWebViewBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.pictureselector.GlideEngine
import com.talvatia.pay.saas.pictureselector.PicSelectorListener
import com.talvatia.pay.saas.route.FyRoute
import com.talvatia.pay.saas.utils.AnimatorUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.FileUtils
import com.talvatia.pay.saas.views.CustomPopWindow
import com.talvatia.pay.saas.views.webView.CordovaView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureSelectorUIStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.tencent.smtt.sdk.ValueCallback

import java.io.File
import java.io.FileNotFoundException

import org.apache.cordova.engine.SystemWebView

@Route(path = "/webView/func/activity")
class WebViewFuncActivity : BaseActivity() {
    lateinit var binding: ActivityFuncWebViewBinding
    var webView: SystemWebView? = null

    @Autowired
    @JvmField
    var routeAction: String = ""

    @Autowired
    @JvmField
    var title: String = ""

    @Autowired
    @JvmField
    var url: String = ""

    /**
     * Single-Uri chooser callback; handleResult gives it one Uri and then nulls it, so one pick
     * cannot answer it twice.
     */
    private var mUploadMessage: ValueCallback<Uri>? = null

    /**
     * 文件选择回调(Uri数组)
     */
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null

    var cordovaView: CordovaView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The web_title and web_url extras are read after this call, so when present they override
        // the route's title and url values.
        FyRoute.inject(this)
        binding = ActivityFuncWebViewBinding.inflate(layoutInflater)
        HiStatusBar.setStatusBar(this, true, ContextCompat.getColor(this, R.color.white), false)
        if (intent.hasExtra(WEB_TITLE)) {
            title = intent.getStringExtra(WEB_TITLE).toString()
        }

        if (intent.hasExtra(WEB_URL)) {
            this.url = intent.getStringExtra(WEB_URL)!!
        }

        // An empty url stops the screen here, before setContentView, so no layout is ever shown
        // for bad input.
        if (TextUtils.isEmpty(url)) {
            toast("数据有误！")
            finish()
            return
        }

        binding.titleBar.setTitle(title)
        setContentView(binding.root)
    }

    /**
     * initCordova must run before getWebview and loadUrl, because the web view is taken from the
     * initialised CordovaView.
     */
    override fun initViews() {
        cordovaView = binding.cWebView
        cordovaView?.initCordova(this)
        webView = cordovaView?.getWebview()
        // WebView timers are process-wide; this undoes the pauseTimers call made in onDestroy by
        // any earlier instance.
        webView?.resumeTimers()
        webView?.requestFocus()
        cordovaView?.loadUrl(url)

        binding.refreshBtn.setOnClickListener {
            AnimatorUtils.setRotateAnim(binding.refreshBtn)
            cordovaView?.callHtml()
        }
        binding.retryBtn.setOnClickListener {
            // Drops a second tap that arrives too quickly, so a double tap does not trigger a
            // double reload.
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            webView?.reload()
        }
        binding.gotoBrowerBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
        }

        binding.titleBar.setLeftClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setLeftClickListener
            }

            exit()
        }
    }

    /**
     * Back first walks the web history. For example, after opening two links, two presses go back
     * twice, and only the third press shows the confirm dialog.
     */
    fun exit() {
        XLog.i(" webView  canGoBack   : ${webView?.canGoBack()}")
        // A null web view skips history and goes straight to the confirm dialog.
        if (webView != null && webView!!.canGoBack()) {
            webView?.goBack()
        } else {
            val dialog = CommomDialog(this, "确认是否关闭此界面？")
            dialog.setTitle("温馨提示")

            dialog.setPositiveButton("确认")
            dialog.setNegativeButton("取消")

            // Both buttons dismiss the dialog, but only the positive one finishes the activity.
            dialog.setListener { dialog, isPositive ->
                if (isPositive) {
                    dialog.dismiss()
                    finish()
                } else {
                    dialog.dismiss()
                }
            }
            dialog.show()
        }
    }

    companion object {
        const val WEB_TITLE = "web_title"
        const val WEB_URL = "web_url"

        /**
         * A null or empty title leaves WEB_TITLE out of the Intent, so onCreate keeps the title
         * field as it was.
         */
        fun toThere(act: Activity, url: String, title: String?) {
            val intent = Intent(act, WebViewFuncActivity::class.java)
            intent.putExtra(WEB_URL, url)
            if (!TextUtils.isEmpty(title)) {
                intent.putExtra(WEB_TITLE, title)
            }
            act.startActivity(intent)
        }
    }


    /**
     * The back key is always consumed here, so the system never finishes the activity directly and
     * exit decides instead.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * Runs on every return to the foreground, including when the camera or gallery screen closes.
     */
    override fun onResume() {
        super.onResume()
        cordovaView?.callHtml()
    }

    override fun finish() {
        super.finish()
    }

    var customPopWindow: CustomPopWindow? = null
    var isShowing = false
    /**
     * A non-null customPopWindow blocks a second popup. It is cleared in onCancel and in
     * onActivityResult, so the picker can open again after either path.
     */
    private fun showPicSelectorWindow(requstCode: Int) {
        if (customPopWindow != null) {
            return
        }
        customPopWindow = DialogUtils.showPicSelectorWindow(this, mRootView, object : PicSelectorListener {
            override fun onTakePic(popWindow: CustomPopWindow) {
                this@WebViewFuncActivity.doTakeCarema(this@WebViewFuncActivity, requstCode)
            }

            override fun onGallery(popWindow: CustomPopWindow) {
                this@WebViewFuncActivity.doGallery(this@WebViewFuncActivity, requstCode)
            }

            override fun onCancel() {
                // Cancelling answers any pending callback with an empty result: null for the
                // single-Uri form, an empty array for the array form.
                if (mUploadMessage != null) mUploadMessage?.onReceiveValue(null)
                if (mFilePathCallback != null) mFilePathCallback?.onReceiveValue(arrayOf<Uri>())
                customPopWindow = null
            }

        })
    }

    /**
     * Takes one photo named after the current time in milliseconds. It compresses at quality 80
     * synchronously into cacheDir and returns under PHOTO_FROM_TAKE_PIC, not under requstCode.
     */
    private fun doTakeCarema(act: Activity, requstCode: Int) {
        PictureSelector.create(act)
            .openCamera(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
            .setPictureWindowAnimationStyle(
                PictureWindowAnimationStyle.ofCustomWindowAnimationStyle(
                    R.anim.picture_anim_up_in,
                    R.anim.picture_anim_down_out
                )
            )
            .isWeChatStyle(true)
            .maxSelectNum(1)// 最大图片选择数量
            .minSelectNum(1) // 最小选择数量 int
            .cameraFileName(System.currentTimeMillis().toString() + ".jpg")
            .renameCompressFile(System.currentTimeMillis().toString() + ".jpg")
            .isCamera(true)
            .isCompress(true)
            .compressFocusAlpha(false)
            .compressQuality(80)// 图片压缩后输出质量 0~ 100
            .synOrAsy(false)//同步true或异步false 压缩
            .compressSavePath(cacheDir.path)//压缩图片保存地址
            .minimumCompressSize(MIN_IGNORE_BY_SIZE)// 小于该大小(kb)的图片不压缩
            .forResult(BaseActivity.PHOTO_FROM_TAKE_PIC)
    }

    /**
     * Locks on the activity instance. It picks one image without a camera tile, and isReturnEmpty
     * lets the user confirm with nothing selected. Compression runs asynchronously at quality 60,
     * and the result comes back under PHOTO_FROM_GALLERYG.
     */
    @Synchronized
    fun doGallery(act: Activity, requstCode: Int) {
        PictureSelector.create(act)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
            .setPictureUIStyle(PictureSelectorUIStyle.ofNewStyle()) // 设置相册Activity风格样式
            .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofCustomWindowAnimationStyle(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out))
            .isWeChatStyle(true) //  改微信风格
            .isMaxSelectEnabledMask(true)// 配合最大数使用
            .setCaptureLoadingColor(ContextCompat.getColor(act, R.color.nav_color))// 拍照加载颜色
            .maxSelectNum(1)// 最大图片选择数量
            .minSelectNum(1) // 最小选择数量 int
            .imageSpanCount(4)//图片列表每行个数
            .isReturnEmpty(true) //未选择点击确认就直接退出操作
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//屏幕方向不限定
            .isCamera(false)
            .isZoomAnim(true)//图片列表点击 缩放效果
            .isCompress(true)
            .compressFocusAlpha(false)
            .renameCompressFile(System.currentTimeMillis().toString() + ".jpg")
            .compressQuality(60)
            .synOrAsy(true)
            .compressSavePath(cacheDir.path)//压缩图片保存地址
            .minimumCompressSize(MIN_IGNORE_BY_SIZE)// 小于该大小(kb)的图片不压缩
            .forResult(BaseActivity.PHOTO_FROM_GALLERYG)
    }

    /**
     * 根据图片文件路径获取媒体库中的内容Uri
     *
     * @param context 上下文
     * @param filePath 图片文件路径
     * @return Uri
     */
    fun getImageContentUri(context: Context, filePath: String): Uri? {
        val cr = context.contentResolver
        // Looks up the media store row whose DATA column equals the file path exactly.
        val cursor = cr.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.ImageColumns._ID), MediaStore.Images.ImageColumns.DATA + "=? ",
            arrayOf(filePath), null
        )
        return if (cursor != null && cursor.moveToFirst()) {
            val id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
            cursor.close()
            val baseUri = Uri.parse("content://media/external/images/media")
            Uri.withAppendedPath(baseUri, "" + id)
        } else {
            // If no row is found, a new row is inserted with DATA set to the path and insert's Uri
            // is returned, which may be null. An empty path returns null without inserting.
            cursor?.close()
            if (!TextUtils.isEmpty(filePath)) {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DATA, filePath)
                cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            } else {
                null
            }
        }
    }


    /**
     * 将选择的图片回传给网页的文件选择回调
     */
    private fun handleResult(
        result: List<LocalMedia>?, isNeedDel: Boolean
    ) {
        if (result != null && result.isNotEmpty()) {
            for (media in result) {
                // Picks the final file. Cut but not compressed gives cutPath, and any compressed
                // result gives compressPath: cut plus compressed falls in the second branch.
                // Otherwise it uses androidQToPath when non-empty, else path.
                val path = if (media.isCut && !media.isCompressed) {
                    //裁剪过
                    media.cutPath
                } else if (media.isCompressed || media.isCut && media.isCompressed) {
                    //压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    media.compressPath
                } else {
                    //原图地址
                    if (!TextUtils.isEmpty(media.androidQToPath)) {
                        media.androidQToPath
                    } else {
                        media.path
                    }
                }

                // 依次尝试：写入媒体库、查询媒体库Uri、直接解析原路径
                var uri :Uri? = null
                try {
                    // insertImage copies the file into the media store and returns its Uri string
                    // or null. Only FileNotFoundException is caught; other exceptions propagate.
                    val testPath = MediaStore.Images.Media.insertImage(contentResolver, path, media.fileName, null)
                    XLog.i(" Uri testPath  : ${testPath}")
                    uri  = if (testPath != null) Uri.parse(testPath) else null
                } catch ( e: FileNotFoundException) {
                    e.printStackTrace();
                }
                // If the insert gave no Uri, it falls back to a media store lookup, and then to
                // parsing the raw media path.
                if (uri == null) {
                    uri = getImageContentUri(applicationContext, path!!)
                }
                if (uri == null) {
                    uri = Uri.parse(media.path)
                    XLog.i(" Uri 22222  : ${uri}")
                }

                // Only one callback is answered, with mUploadMessage checked first. Each is nulled
                // once used, so with several media only the first would reach a callback;
                // maxSelectNum is 1.
                if (null != mUploadMessage) {
                    mUploadMessage!!.onReceiveValue(uri)
                    mUploadMessage = null
                } else if (null != mFilePathCallback) {
                    mFilePathCallback!!.onReceiveValue(arrayOf(uri!!))
                    mFilePathCallback = null
                }
                logPrint(media, path)
                // Set only for camera results, so the captured original is deleted after its Uri
                // has been produced.
                if (isNeedDel) {
                    FileUtils.deleteFile(media.realPath)
                }
            }
        } else {
            // A null or empty result still answers and clears both callbacks with an empty value.
            if (null != mUploadMessage) {
                mUploadMessage!!.onReceiveValue(null)
            }
            mUploadMessage = null
            if (null != mFilePathCallback) {
                mFilePathCallback!!.onReceiveValue(arrayOf())
            }
            mFilePathCallback = null
        }
    }

    /**
     * Logs every path the picker reported. Any exception is caught, so logging cannot interrupt
     * handleResult.
     */
    private fun logPrint(
        media: LocalMedia, path: String?
    ) {
        try {
            XLog.i("$TAG 原图地址::" + media.path)
            if (media.isCut) {
                XLog.i("$TAG 裁剪地址::" + media.cutPath)
            }
            if (media.isCompressed) {
                XLog.i("$TAG 压缩地址::" + media.compressPath)
                // Size is in whole kilobytes by integer division; for example, 150000 bytes logs
                // as 146k.
                XLog.i("$TAG 压缩后文件大小::" + File(media.compressPath).length() / 1024 + "k")
            }
            if (!TextUtils.isEmpty(media.androidQToPath)) {
                XLog.i("$TAG Android Q特有地址::" + media.androidQToPath)
            }
            if (media.isOriginal) {
                XLog.i("$TAG 是否开启原图功能::" + true)
                XLog.i("$TAG 开启原图功能后地址::" + media.originalPath)
            }
            XLog.i("$TAG handleResult()-path: $path")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Cleared first so the picker popup can be opened again whatever the outcome.
        customPopWindow = null
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // 2: 拍照, 3: 相册
                BaseActivity.PHOTO_FROM_TAKE_PIC, BaseActivity.PHOTO_FROM_GALLERYG -> {
                    val result = PictureSelector.obtainMultipleResult(intent)
                    // The second argument is true only for the camera request code, which makes
                    // handleResult delete the captured file.
                    handleResult(result, requestCode == BaseActivity.PHOTO_FROM_TAKE_PIC)
                }

                else -> {
                    // An unknown request code or a non-OK result answers pending callbacks with an
                    // empty value but does not null them.
                    if (mUploadMessage != null) mUploadMessage?.onReceiveValue(null)
                    if (mFilePathCallback != null) mFilePathCallback?.onReceiveValue(arrayOf<Uri>())
                }
            }
        } else {
            if (mUploadMessage != null) mUploadMessage?.onReceiveValue(null)
            if (mFilePathCallback != null) mFilePathCallback?.onReceiveValue(arrayOf<Uri>())
        }
        super.onActivityResult(requestCode, resultCode, intent)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Dismisses a still-open picker popup so it does not outlive the activity.
        customPopWindow?.let {
            it.dissmiss()
            customPopWindow = null
        }
        webView?.let {
            // Stops loading, detaches both clients, and pauses the global WebView timers;
            // initViews resumes them in the next instance.
            it.stopLoading()
            it.setWebChromeClient(null)
            it.setWebViewClient(null)
            it.pauseTimers()
        }
    }
}
