/*
 * On Android 8.0 and later, registers one channel group and two channels inside it. The first
 * channel has high importance, lights, a vibration pattern and do-not-disturb bypass. The second
 * has default importance, vibration off and a sound from a raw resource. A no-clear status
 * notification is then built for the second channel. setNotification becomes true after every
 * call, on any release.
 */
package com.talvatia.pay.saas.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.talvatia.pay.saas.R;

public class NotificationUtils {

    public static final String NOTIFICATION_GROUP = "group_1";
    /**
     * Holds the same value as NOTIFICATION_GROUP; the channels are attached through GROUP_ID.
     */
    public static final String GROUP_ID = "group_1";
    public static final String CHANNEL_ID = "1";
    public static final String CHANNEL_HUAWEI_ID = "com.huawei.android.pushagent";
    private static boolean setNotification = false;

    public static void setNotificationChanl(Context context) {
        // Channels and groups exist only from API 26; on older releases the whole block is
        // skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            manager.getActiveNotifications();
            manager.getNotificationChannelGroups();
            manager.getNotificationChannels();
            // 创建NotificationChannelGroup


            NotificationChannelGroup pushGroup = new NotificationChannelGroup(GROUP_ID,
                    "掌中宝");
            manager.createNotificationChannelGroup(pushGroup);
            // Creating a channel whose ID already exists keeps its earlier importance, sound and
            // vibration, so edits here reach only fresh installs or a deleted channel.
            NotificationChannel pushChannel = new NotificationChannel(CHANNEL_ID,
                    "通知",
                    NotificationManager.IMPORTANCE_HIGH);

            pushChannel.setGroup(GROUP_ID);
            pushChannel.setDescription("掌中宝");
            pushChannel.enableLights(true);
            pushChannel.setLightColor(Color.RED);
            pushChannel.enableVibration(true);
            pushChannel.setBypassDnd(true);
            pushChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            pushChannel.setShowBadge(true);
            // Milliseconds alternating off and on, starting with a delay: wait 100, vibrate 200,
            // wait 300, vibrate 400, and so on.
            long[] pattern = {100, 200, 300, 400, 500, 400, 300, 200, 400};
            pushChannel.setVibrationPattern(pattern);
            manager.createNotificationChannel(pushChannel);
            Uri uri = null;
            try {
                // If this throws, uri stays null and the second channel is created with no sound.
                uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.no_sound);
            } catch (Exception e) {
                e.printStackTrace();
            }
            NotificationChannel pushChannelHuawei = new NotificationChannel(CHANNEL_HUAWEI_ID,
                    "消息通知",
                    NotificationManager.IMPORTANCE_DEFAULT);

            // Sharing GROUP_ID puts both channels under one heading in system settings.
            pushChannelHuawei.setGroup(GROUP_ID);
            pushChannelHuawei.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            pushChannelHuawei.enableVibration(false);
            // 设置通知出现时声音，默认通知是有声音的

            pushChannelHuawei.setSound(uri, new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build());
            manager.createNotificationChannel(pushChannelHuawei);


            // 华为通知

            NotificationCompat.Builder huaweiBuilder = new NotificationCompat.Builder(context, CHANNEL_HUAWEI_ID);
            // 设置通知标题
            huaweiBuilder.setContentTitle(context.getResources().getString(R.string.app_name) + "正在运行");
            // 设置通知内容
            huaweiBuilder.setContentText("");
            // 设置通知小图标
            huaweiBuilder.setSmallIcon(R.mipmap.alicloud_notification_small_icon);
            // 设置通知的默认效果，当通知出现时振动
            huaweiBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
            // 设置通知的优先级
            huaweiBuilder.setPriority(4);

            huaweiBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);
            Notification huaweiMsgNotify = huaweiBuilder.build();
            // FLAG_NO_CLEAR stops the user's clear-all action from removing this notification.
            huaweiMsgNotify.flags = Notification.FLAG_NO_CLEAR;

        }
        setNotification = true;
    }
}
