/*
 * Runs the member-query route end to end on Robolectric. ARouter is set up against the test
 * application, and a bare host activity asks FyRoute for the entry. The test then polls until the
 * routed intent appears. It checks three things: that FuncInterceptor logged, which class was
 * started, and the routeAction the new screen received.
 */
package com.talvatia.pay.saas.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.activity.QueryMemberActivity;
import com.talvatia.pay.saas.activity.SupportFuncMenuModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The member-query menu entry goes by its ARouter path, through FuncInterceptor, to QueryMemberActivity. */
@RunWith(RobolectricTestRunner.class)
public class FyRouteTest {

    @Test
    public void vipQueryPathStartsQueryMemberActivityWithRouteActionInjected() throws Exception {
        List<String> logs = new CopyOnWriteArrayList<>();
        // Every log message goes into a copy-on-write list, because the interceptor may add to it
        // from ARouter's pool thread while the test thread reads it.
        XLog.init(new LogConfiguration.Builder().build(), (level, tag, msg) -> logs.add(msg));
        // 同 InitUtils.initThreeSDK
        ARouter.init(RuntimeEnvironment.getApplication());
        // A plain activity is the caller, so its shadow records whatever FyRoute starts from it.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();

        FyRoute.INSTANCE.startActivity(home, SupportFuncMenuModel.VIP_QUERY, null, -1);

        // 拦截器在 ARouter 的线程池里跑完，才在主线程启动页面
        Intent started = null;
        // The test polls for at most 100 rounds of 50 ms, about 5 seconds in all. Each round
        // drains the main looper so a posted start can run, then checks for it.
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(home).getNextStartedActivity();
        }
        assertNotNull(started);
        // Passing the captured logs as the message shows them if the check fails.
        assertTrue(logs.toString(), logs.stream().anyMatch(msg -> msg.contains("FuncInterceptor")));
        assertEquals(QueryMemberActivity.class.getName(), started.getComponent().getClassName());

        // The screen is built from the very intent the router started, and only create() runs
        // before routeAction is read.
        QueryMemberActivity vip = Robolectric.buildActivity(QueryMemberActivity.class, started).create().get();
        assertEquals(SupportFuncMenuModel.VIP_QUERY.getFuncName(), vip.routeAction);
    }
}
