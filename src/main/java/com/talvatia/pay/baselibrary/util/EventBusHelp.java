/*
 * Static helpers around the default EventBus instance; register and unregister first check the
 * current state, so repeated calls do nothing extra.
 */
package com.talvatia.pay.baselibrary.util;

import com.elvishew.xlog.XLog;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 注册、注销、发送
 */
public class EventBusHelp {

    /**
     * 已注册的不再注册，避免重复注册抛出异常
     */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        // An object that is not registered is skipped, so this can be called from teardown code
        // whether or not registration happened.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * @param log 发送前记录的日志
     */
    public static void post(String log, Object event) {
        XLog.i(log);
        EventBus.getDefault().post(event);
    }
}
