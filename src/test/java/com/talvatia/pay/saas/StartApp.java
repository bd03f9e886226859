/*
 * Runs the app under Robolectric as a command, not a test: it grants the permissions and all-files
 * access a user would, follows the launcher intent and every activity the app starts, logs in once
 * through the login screen's own fields, and prints each distinct screen. The loop in start is the
 * only driver. Each pass advances the main looper, switches to any newly started activity, then
 * prints and snapshots the current screen whenever its text changes. The system properties
 * start.log, start.seconds, start.account and start.password adjust the run.
 */
package com.talvatia.pay.saas;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Binder;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import standin.backend.BackendStandIn;

/**
 * The start command (README "Start"): Robolectric is the host. It starts the backend stand-in, points
 * the app at it, builds the manifest's Application, launches the launcher activity and every activity
 * the app starts, types the seed account into the login screen and taps login as a user would, then
 * prints each screen reached (and writes target/start/&lt;Activity&gt;.png). Everything in between is the
 * app's own code. Not a test (no *Test name): run it with {@code mvn -B test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Started before the Application exists and stopped at the end of start.
     */
    static BackendStandIn BACKEND;

    /** Runs before Robolectric builds the Application, so LMAppConfig.init already reads the setting. */
    @BeforeClass
    public static void startBackend() throws Exception {
        BACKEND = BackendStandIn.start(0);
        System.setProperty(LMAppConfig.CLOUD_CONFIG_URL_SETTING, BACKEND.url());
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Android log output goes to stdout only when -Dstart.log=true.
        if (Boolean.getBoolean("start.log")) ShadowLog.stream = System.out;
        // 用户在系统里授予的权限
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // 设备的外部存储, 以及用户在系统设置里打开的"所有文件访问权限"
        ShadowEnvironment.addExternalDir("sdcard");
        // Maps each uid the checks might use to this package and allows MANAGE_EXTERNAL_STORAGE
        // for it, so the all-files check passes whichever uid it asks about.
        for (int uid : new int[] {Process.myUid(), app.getApplicationInfo().uid, Binder.getCallingUid()}) {
            shadowOf(app.getPackageManager()).setPackagesForUid(uid, app.getPackageName());
            shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                    AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        }
        System.out.println("Application: " + app.getClass().getName() + ", backend stand-in at " + BACKEND.url());

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> current = null;
        boolean typed = false;
        String shown = "", lastToast = null;
        // Deadline in wall time, 60 s by default; start.seconds=10 gives 10 * 1000 = 10000 ms.
        long end = System.currentTimeMillis() + Long.getLong("start.seconds", 60) * 1000;
        while (System.currentTimeMillis() < end) {
            // Only an intent with an explicit component can be built; an intent with just an
            // action is dropped when intent is set to null below.
            if (intent != null && intent.getComponent() != null) {
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                // The previous activity is paused and stopped unless it is already finishing, as
                // happens when one screen replaces another.
                if (current != null && !current.get().isFinishing()) current.pause().stop();
                current = Robolectric.buildActivity(cls, intent).setup();
            }
            intent = null;
            // 200 ms of looper time per pass, then 50 ms of real time for background threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
            Intent next = shadowOf(app).getNextStartedActivity();
            // A newly started activity is launched at the top of the next pass, before anything is
            // printed for this one.
            if (next != null) {
                intent = next;
                continue;
            }
            String toast = ShadowToast.getTextOfLatestToast();
            // Each new toast text is printed once; the same text seen again is not repeated.
            if (toast != null && !toast.equals(lastToast)) System.out.println("  toast: " + (lastToast = toast));
            Activity a = current == null ? null : current.get();
            if (a == null) continue;
            String screen = describe(a);
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing()) screen += "  dialog:\n" + texts(d.getWindow().getDecorView(), new StringBuilder());
            // Prints and snapshots only when the screen text, with any showing dialog, differs
            // from the last one printed, so a screen that stays idle is printed once.
            if (!screen.equals(shown)) {
                shown = screen;
                System.out.println("\n== showing " + a.getClass().getName() + "\n" + screen);
                snapshot(a);
            }
            // 在登录页输入种子账号和密码, 勾选协议, 点登录
            EditText account = find(a, "account"), pass = find(a, "account_pass");
            // typed limits the login to once per run, even if the login screen shows again.
            if (!typed && account != null && pass != null) {
                account.setText(System.getProperty("start.account", "8001"));
                pass.setText(System.getProperty("start.password", "123456"));
                View agree = a.findViewById(id(a, "agreeIv"));
                if (agree != null && agree.getVisibility() == View.VISIBLE && !agree.isSelected()) agree.performClick();
                // One second of looper time lets the agreement click's handlers run before login
                // is tapped.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                a.findViewById(id(a, "user_logon")).performClick();
                typed = true;
            }
        }
        System.out.println("\nEnded on " + (current == null ? "nothing" : current.get().getClass().getName()));
        BACKEND.stop();
    }

    private static int id(Activity a, String name) {
        // Resolves an id by name at run time, giving 0 when the app has no such id.
        return a.getResources().getIdentifier(name, "id", a.getPackageName());
    }

    private static EditText find(Activity a, String name) {
        int id = id(a, name);
        View v = id == 0 ? null : a.findViewById(id);
        // Only a shown EditText counts, so the login step starts only once both fields are
        // actually on screen.
        return v instanceof EditText && v.isShown() ? (EditText) v : null;
    }

    private static String describe(Activity a) {
        return texts(a.getWindow().getDecorView(), new StringBuilder());
    }

    /**
     * Depth-first walk that adds each shown, non-empty TextView's text on its own line with
     * newlines flattened to spaces. A hidden view ends the walk of its subtree, and buttons and
     * edit fields are included as TextView subclasses.
     */
    private static String texts(View v, StringBuilder sb) {
        if (!v.isShown()) return sb.toString();
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append("  ").append(((TextView) v).getText().toString().replace('\n', ' ')).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
        }
        return sb.toString();
    }

    private static void snapshot(Activity a) {
        try {
            View root = a.getWindow().getDecorView();
            // A decor view not yet laid out has width 0, and a 0-width bitmap cannot be created,
            // so no picture is taken.
            if (root.getWidth() == 0) return;
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            File dir = new File("target/start");
            dir.mkdirs();
            // One file per activity class, so a later snapshot of the same class overwrites the
            // earlier one.
            try (FileOutputStream out = new FileOutputStream(new File(dir, a.getClass().getSimpleName() + ".png"))) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Exception | LinkageError e) {
            System.out.println("  (no picture: " + e + ")");
        }
    }
}
