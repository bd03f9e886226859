package com.talvatia.pay.saas.utils;

import com.tencent.bugly.Bugly;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

/**
 * The Robolectric host reports no crashes: before each Application is built, Bugly is marked as
 * already started, so InitUtils' Bugly.init returns at once and starts none of its modules. On this
 * host one JVM runs every test class, and Bugly's crash handler would end it (System.exit) on an
 * uncaught exception in any thread, its own reporting threads included, which fail here without its
 * servers. Registered in META-INF/services.
 */
public class HostWithoutBugly implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            // Bugly.init's own once-only flag
            Field started = Bugly.class.getDeclaredField("a");
            started.setAccessible(true);
            started.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
