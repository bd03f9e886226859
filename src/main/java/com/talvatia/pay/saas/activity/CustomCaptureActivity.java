/*
 * Shows a camera barcode scanner whose label, pay mode and continuous-scan permission come from
 * launch extras, and forwards decoded codes over EventBus. toThere packs those extras and starts
 * the screen for a result under REQUEST_CODE_SCAN. initViews reads the extras, sets the viewfinder
 * label and configures CaptureHelper, and the lifecycle and touch methods forward to that helper.
 * The continuous-scan switch decides whether this activity is registered as the capture callback.
 * While it is, each result is posted as a ScanCodeMessage and decoding restarts two seconds later.
 */
package com.talvatia.pay.saas.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import com.talvatia.pay.baselibrary.Messaage.ScanCodeMessage;
import com.talvatia.pay.baselibrary.util.HiStatusBar;
import com.talvatia.pay.saas.R;
import com.king.zxing.CaptureHelper;
import com.king.zxing.OnCaptureCallback;
import com.king.zxing.ViewfinderView;
import com.king.zxing.camera.FrontLightMode;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CustomCaptureActivity extends BaseActivity implements OnCaptureCallback {

    private CaptureHelper mCaptureHelper;

    private SurfaceView surfaceView;
    private ViewfinderView viewfinderView;
    private View ivTorch;
    private Switch continuousScanCb;
    private View continuousScanRl;
    /**
     * Default label, kept when the launch intent carries no KEY_CONTENT or an empty one.
     */
    public   String content = "将商品条码放入取景框中即可自动扫描";
    public boolean continuousScan = false;
    public boolean isPay = true;
    public final static int REQUEST_CODE_SCAN = 0X01;
    public final static String KEY_CONTENT = "key_content";
    public final static String KEY_IS_CONTINUOUS = "key_continuous";
    public final static String KEY_IS_PAY = "key_PAY";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HiStatusBar.INSTANCE.setStatusBar(this,false,0,true);
        setContentView(R.layout.custom_capture_activity);
    }
    @Override
    protected void initViews() {
        continuousScanRl = findViewById(R.id.continuousScanRl);
        surfaceView = findViewById(R.id.surfaceView);
        viewfinderView = findViewById(R.id.viewfinderView);
        continuousScanCb = findViewById(R.id.continuousScanCb);
         ivTorch = findViewById(R.id.ivFlash);
         ivTorch.setVisibility(View.INVISIBLE);
        // This local shadows the field, so the field's default changes only when the extra is
        // non-empty.
        String  content = getIntent().getStringExtra(KEY_CONTENT);
         continuousScan = getIntent().getBooleanExtra(KEY_IS_CONTINUOUS,false);
       isPay = getIntent().getBooleanExtra(KEY_IS_PAY,true);
        if(!TextUtils.isEmpty(content)){
            this.content = content;
        }
        viewfinderView.setLabelText(this.content);
        mCaptureHelper = new CaptureHelper(this, surfaceView, viewfinderView, ivTorch);
        mCaptureHelper.onCreate();
        // Continuous scanning is on only if the extra allows it and the switch starts checked;
        // with the extra false it stays off whatever the switch shows.
        mCaptureHelper.vibrate(true)//设置是否开启震动提醒
                .fullScreenScan(true)//设置是否全屏识别
                .playBeep(true)//设置是否开启扫描成功后的声音提醒
                .framingRectRatio(0.8f)//设置扫描框大小比例
                .supportAutoZoom(true)//设置是否支持二维码太小时自动缩放
                //设置闪光灯模式为自动
                .frontLightMode(FrontLightMode.AUTO)
                //设置自动识别太暗时自动打开灯光的阈值
                .tooDarkLux(45)
                //设置自动关闭灯光的阈值
                .brightEnoughLux(100)
                //设置是否支持竖向条码扫描
                .supportVerticalCode(true)
                //设置是否支持亮度过高反色二维码扫描
                .supportLuminanceInvert(true)
                .continuousScan(continuousScan? continuousScanCb.isChecked():false);//设置是否支持连续扫描;

        // In pay mode, or when continuous scanning is not allowed, the switch row is hidden, so
        // the switch keeps its initial state.
        if(!continuousScan || isPay){
            continuousScanRl.setVisibility(View.GONE);
        }
        // onResultCallback is reached only while the switch is checked; otherwise no callback is
        // registered with the helper.
        if (continuousScanCb.isChecked()) {
            mCaptureHelper.setOnCaptureCallback(this);
        } else {
            mCaptureHelper.setOnCaptureCallback(null);
            }

        List<String> list = new ArrayList<>();
        boolean  pay = isPay;


        findViewById(com.king.zxing.R.id.cameraBackIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });


        // Toggling keeps the helper's continuous mode and the callback registration in step with
        // the switch.
        continuousScanCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCaptureHelper.continuousScan(isChecked);
                if (isChecked) {
                    mCaptureHelper.setOnCaptureCallback(CustomCaptureActivity.this);
                } else {
                    mCaptureHelper.setOnCaptureCallback(null);
                }
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        mCaptureHelper.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mCaptureHelper.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCaptureHelper.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes to the helper first, then to the default activity handling, whose
        // return value is used.
        mCaptureHelper.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    public static void toThere(Activity activity, String content, boolean isPay) {
        toThere(activity,content,isPay,false);
    }

    /**
     * Opens with custom enter and exit animations, and any result comes back to the caller under
     * REQUEST_CODE_SCAN.
     */
    public static void toThere(Activity activity, String content, boolean isPay, boolean isContinuous) {
        ActivityOptionsCompat options = ActivityOptionsCompat.
                makeCustomAnimation(activity, R.anim.in, R.anim.out);
        Intent intent = new Intent(activity,CustomCaptureActivity.class);
        intent.putExtra(KEY_CONTENT,content);
        intent.putExtra(KEY_IS_PAY,isPay);
        intent.putExtra(KEY_IS_CONTINUOUS,isContinuous);
        ActivityCompat.startActivityForResult(activity,intent,REQUEST_CODE_SCAN,options.toBundle());
    }


    @Override
    public boolean onResultCallback(String result, Bitmap barcode) {

        // Posts the decoded text to EventBus subscribers; the bitmap is not used.
        EventBus.getDefault().post(new ScanCodeMessage(result));
        // Posting on a view runs the restart on the main thread after 2000 ms, which leaves a
        // pause before the next code can be decoded.
        continuousScanCb.postDelayed(new Runnable() {
            @Override
            public void run() {
                mCaptureHelper.restartPreviewAndDecode();
            }
        },2000);

        return true;
    }

}
