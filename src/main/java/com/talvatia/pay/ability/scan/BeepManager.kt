/*
 * Plays a short beep and an optional vibration after a successful scan. updatePrefs creates or
 * releases the tone generator according to the beep flag and the ringer mode, and
 * playBeepSoundAndVibrate uses whatever generator exists, so updatePrefs must run after
 * setPlayBeep for the change to take effect. The synchronized methods share the generator across
 * threads.
 */
package com.talvatia.pay.ability.scan

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Vibrator

/**
 * 扫码成功的提示音和震动
 */
class BeepManager(private val activity: Activity) {

    private var playBeep = true
    private var vibrate = false
    private var toneGenerator: ToneGenerator? = null

    fun setPlayBeep(playBeep: Boolean) {
        this.playBeep = playBeep
    }

    fun setVibrate(vibrate: Boolean) {
        this.vibrate = vibrate
    }

    /**
     * 静音、震动模式下不响
     */
    @Synchronized
    fun updatePrefs() {
        val audioService = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        val shouldBeep = playBeep && audioService?.ringerMode == AudioManager.RINGER_MODE_NORMAL
        if (shouldBeep && toneGenerator == null) {
            // Creating a ToneGenerator can throw a RuntimeException; the manager then stays silent
            // instead of crashing.
            toneGenerator = try {
                ToneGenerator(AudioManager.STREAM_MUSIC, 80)
            } catch (e: RuntimeException) {
                null
            }
        } else if (!shouldBeep) {
            close()
        }
    }

    @Synchronized
    fun playBeepSoundAndVibrate() {
        toneGenerator?.startTone(ToneGenerator.TONE_PROP_BEEP, 150)
        if (vibrate) {
            (activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?)?.vibrate(200L)
        }
    }

    @Synchronized
    fun close() {
        toneGenerator?.release()
        toneGenerator = null
    }
}
