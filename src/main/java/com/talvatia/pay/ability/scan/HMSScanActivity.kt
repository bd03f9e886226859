/*
 * Hosts a camera scanner view that reads codes inside a centred square box and routes each result
 * according to the launch mode. Callers start it through the companion helpers, which put the mode
 * and hint (and, for continuous scans, the delay) into the Intent. onCreate reads these extras
 * before the scanner is built. In single mode, the first result goes to FyAbility.onScanResult and
 * the screen closes. In continuous mode, each result is posted as a ScanCodeMessage on EventBus,
 * and the saved checkbox state decides whether scanning pauses and resumes or the screen closes;
 * every lifecycle step is forwarded to remoteView.
 */
package com.talvatia.pay.ability.scan

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import com.talvatia.pay.ability.FyAbility
import com.talvatia.pay.ability.databinding.AbilityActivityScanBinding
import com.talvatia.pay.baselibrary.Messaage.ScanCodeMessage
import com.talvatia.pay.baselibrary.ui.FyBaseActivity
import com.talvatia.pay.baselibrary.util.DisplayUtil
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.baselibrary.util.SPUtil
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScan

import org.greenrobot.eventbus.EventBus

/**
 * 华为扫描界面
 */
class HMSScanActivity : FyBaseActivity() {

    lateinit var binding: AbilityActivityScanBinding

    /**
     * Key under which SPUtil stores the continuous-scan checkbox state between openings.
     */
    private val CONTINUOUS_SWITCH = "continuous_switch"


    companion object {
        const val INTENT_CONTINUOUS_DELAY_TIME = "continous_delay"
        const val INTENT_CONTINUOUS = "continous_scan"
        const val INTENT_SCAN_HINT = "scan_hint"
        /**
         * Launches in continuous mode; delayTime is the pause in milliseconds between accepted
         * results.
         */
        fun toThereForContinuouslyScan(
            activity: Activity,
            scanHint: String = "放在取景框内，即可自动扫码",
            delayTime: Long = 1800L,
        ) {
            val intent = Intent()
            intent.setClass(activity, HMSScanActivity::class.java)
            intent.putExtra(INTENT_CONTINUOUS, true)
            intent.putExtra(INTENT_SCAN_HINT, scanHint)
            intent.putExtra(INTENT_CONTINUOUS_DELAY_TIME, delayTime)
            activity.startActivity(intent)
        }

        /**
         * Puts no delay extra, so onCreate falls back to 1800 ms, though single mode never uses
         * it.
         */
        fun toThere(activity: Activity, scanHint: String = "放在取景框内，即可自动扫码") {
            val intent = Intent()
            intent.setClass(activity, HMSScanActivity::class.java)
            intent.putExtra(INTENT_CONTINUOUS, false)
            intent.putExtra(INTENT_SCAN_HINT, scanHint)
            activity.startActivity(intent)
        }
    }

    private lateinit var beepManager: BeepManager

    private lateinit var remoteView: RemoteView

    /**
     * These defaults are overwritten from the launching Intent in onCreate.
     */
    var delayTime = 1800L

    var scanHint = ""

    var isContinuous = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HiStatusBar.setStatusBar(this, false, 0, true)
        binding = AbilityActivityScanBinding.inflate(layoutInflater)

        //开启或关闭连续扫码
        isContinuous = intent.getBooleanExtra(INTENT_CONTINUOUS, false)

        //自定义提示语
        scanHint = intent.getStringExtra(INTENT_SCAN_HINT)!!

        //连续扫码时每次识别结果后的延迟时间
        delayTime = intent.getLongExtra(INTENT_CONTINUOUS_DELAY_TIME, 1800L)


        setContentView(binding.root)

        //初始化蜂鸣对象
        beepManager = BeepManager(this)

        /**
         * 1.设置是否打开蜂鸣音提示
         * value为true：打开，为false：关闭
         */
        beepManager.setPlayBeep(true)

        /**
         * 2.设置是否打开震动提示
         * value为true：打开，为false：关闭
         */
        beepManager.setVibrate(true)

        val rect = Rect()

        val screenWidth = DisplayUtil.getDisplayWidthInPx(this)
        val screenHeight = DisplayUtil.getDisplayHeightInPx(this)
        val scanFrameSize = DisplayUtil.dp2px(240f)
        // Integer halves centre the square box; for example, a 1080 px wide screen with a 720 px
        // frame gives left 180 and right 900.
        rect.left = screenWidth / 2 - scanFrameSize / 2
        rect.right = screenWidth / 2 + scanFrameSize / 2
        rect.top = screenHeight / 2 - scanFrameSize / 2
        rect.bottom = screenHeight / 2 + scanFrameSize / 2

        // The continuous flag comes from the Intent, so the mode is fixed for the life of this
        // screen.
        remoteView = RemoteView.Builder().setContext(this).setBoundingBox(rect).setContinuouslyScan(isContinuous)
            .setFormat(HmsScan.ALL_SCAN_TYPE).build()

        remoteView.setOnResultCallback {
            // Only the first code of each delivered batch is handled.
            showResult(it[0])
        }

        // The flash button is shown once light is reported visible; nothing here hides it again.
        remoteView.setOnLightVisibleCallback { visible ->
            if (visible) {
                if (binding.flushBtn.visibility != View.VISIBLE) {
                    binding.flushBtn.visibility = View.VISIBLE
                }
            }
        }

        // Starts the scanner view's own lifecycle; the onStart to onDestroy overrides below
        // forward each later step to it.
        remoteView.onCreate(savedInstanceState)


        //add the view
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        binding.container.addView(remoteView, params)
    }

    /**
     * Reads isContinuous and scanHint, so it depends on onCreate having already read them from the
     * Intent.
     */
    override fun initViews() {
        if (isContinuous) {
            binding.continuousScanCb.isChecked = SPUtil.getBoolean(CONTINUOUS_SWITCH)
            binding.continuousScanRl.visibility = View.VISIBLE
            // showResult reads the checkbox state on each result. The choice is saved under
            // CONTINUOUS_SWITCH and restored the next time this screen opens in
            // continuous mode.
            binding.continuousScanCb.setOnCheckedChangeListener { buttonView, isChecked ->
                SPUtil.putBoolean(CONTINUOUS_SWITCH, isChecked)
            }
        } else {
            binding.continuousScanRl.visibility = View.INVISIBLE
        }
        binding.scanHint.text = scanHint

        binding.backIv.setOnClickListener {
            finish()
        }
        binding.flushBtn.setOnClickListener {
            // The state is read before toggling, so the button's selected flag matches the light's
            // new state.
            binding.flushBtn.isSelected = !remoteView.lightStatus
            remoteView.switchLight()
        }
    }

    private fun showResult(hmsScan: HmsScan) {
        beepManager.playBeepSoundAndVibrate()
        if (isContinuous) {
            // Pausing stops further results while the message is posted and during the delay.
            remoteView.pauseContinuouslyScan()
            EventBus.getDefault().post(ScanCodeMessage(hmsScan.originalValue))
            if (!binding.continuousScanCb.isChecked) {
                finish()
            } else {
                // With the default 1800 ms, recognition stays paused for about 1.8 s before the
                // next code can be read.
                remoteView.postDelayed(object : Runnable {
                    override fun run() {
                        remoteView.resumeContinuouslyScan()
                    }
                }, delayTime)
            }
        } else {
            // In single mode, the result is returned through FyAbility instead of EventBus.
            FyAbility.onScanResult(hmsScan)
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        /**
         * 声明周期
         */
        remoteView.onStart()
    }

    override fun onResume() {
        super.onResume()
        beepManager.updatePrefs()

        /**
         * 声明周期
         */
        remoteView.onResume()
    }


    override fun onPause() {
        super.onPause()
        /**
         * 声明周期
         */
        remoteView.onPause()
    }

    override fun onStop() {
        super.onStop()

        /**
         * 声明周期
         */
        remoteView.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        beepManager.close()

        /**
         * 声明周期
         */
        remoteView.onDestroy()
    }
}
