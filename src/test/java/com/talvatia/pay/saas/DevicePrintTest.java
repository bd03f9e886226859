/*
 * Drives the device screens and dialogs under Robolectric against one backend per class, whose
 * address is put in a system property before any test logs in. Tests that need a session call
 * login, which goes through UserLoginManager and then waits on the main looper with until. The
 * logout method runs after each test and clears the LoginCtrl singleton, so login state does not
 * carry over between tests. Screens come from Robolectric.buildActivity, their RecyclerView rows
 * are forced into layout by row, and taps go through tap so the ClickUtils repeat guard lets each
 * one through. The LAN printer test serves loopback ports 9100 and 4000 itself and reads back the
 * bytes the app writes.
 */
package com.talvatia.pay.saas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fuioupay.deviceservice.StandInDeviceService;
import com.talvatia.pay.saas.activity.vip.VipFlowsTest;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.SaveBleModel;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.ble.BleManager;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.listener.OnPrintListener;
import com.talvatia.pay.device.socket.SocketClientManager;
import com.talvatia.pay.device.utils.DeviceSharePrefUtil;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.http.utils.Convert;
import com.talvatia.pay.saas.activity.DeviceInfoActivity;
import com.talvatia.pay.saas.activity.ExplainActivity;
import com.talvatia.pay.saas.activity.LoginActivity;
import com.talvatia.pay.saas.activity.MoreSetActivity;
import com.talvatia.pay.saas.activity.SupportFuncMenuModel;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.ModifiyIpDialog;
import com.talvatia.pay.saas.dialog.NopaperDialog;
import com.talvatia.pay.saas.dialog.UnbindDeviceDialog;
import com.talvatia.pay.saas.fragment.ScanBleFragment;
import com.talvatia.pay.saas.fragment.config.TicketPrintFragment;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.UserLoginManager;
import com.talvatia.pay.saas.route.FyRoute;
import com.talvatia.pay.saas.utils.ClickUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import standin.backend.BackendStandIn;

/** Device screens and dialogs: the device page, the receipt printer's test print and the print queue. */
@RunWith(RobolectricTestRunner.class)
public class DevicePrintTest {

    /**
     * Shared by every test in the class: started in startBackend, stopped in stopBackend.
     */
    static BackendStandIn BACKEND;
    /**
     * The Application Robolectric built for the current test, used for system services, permission
     * grants and the record of started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() throws Exception {
        // Port 0 lets the backend take any free port, and url() is read right after, so the
        // property names the port actually bound.
        BACKEND = BackendStandIn.start(0);
        // Set once before the first test, so the URL reset in login picks up this backend's
        // address.
        System.setProperty(LMAppConfig.CLOUD_CONFIG_URL_SETTING, BACKEND.url());
    }

    @AfterClass
    public static void stopBackend() {
        BACKEND.stop();
    }

    /** Logs out and drops the login singleton, so the next test starts logged out as a fresh start does. */
    @After
    public void logout() {
        // setLogin(false) runs on the old instance before the reference is dropped, so its own
        // logout steps still happen; clearing the static field then makes the next getInstance
        // build a new object.
        LoginCtrl.getInstance().setLogin(false);
        ReflectionHelpers.setStaticField(LoginCtrl.class, "instance", null);
    }

    /**
     * Polls done up to 200 times, each pass advancing the paused main looper 50 ms and sleeping 25
     * ms of real time so network and pool threads can progress, about 5 s of wall time at most.
     * The final assertTrue fails the test if done is still false, so callers need no assert of
     * their own.
     */
    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    /** As the login tap: resetUrlInfo, then account and MD5 password through UserLoginManager.login. */
    private static void login(String account) throws InterruptedException {
        // Reloads the URL info first, so the request goes to this class's backend rather than to
        // URLs kept from an earlier test.
        LMAppConfig.resetUrlInfo();
        AtomicReference<HttpStatus> result = new AtomicReference<>();
        // The password is sent as lower-case hex MD5 of the plain text, and the callback stores
        // the single HttpStatus it receives.
        UserLoginManager.INSTANCE.login(account, Convert.MD5EncodeToHex("123456").toLowerCase(), false, false, result::set);
        until(() -> result.get() != null);
        // Needs both a successful status and LoginCtrl reporting logged in; the status message
        // becomes the failure text.
        assertTrue(result.get().msg, result.get().success && LoginCtrl.getInstance().isLogin());
    }

    /** Row i of the list as it is drawn now. */
    private static View row(RecyclerView list, int i) {
        // Runs pending main-looper work first, so adapter changes posted there are bound before
        // layout.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric does not lay views out by itself, so the list is measured at width 1000 and
        // height up to 2000 and then laid out to get real bounds and child views. getChildAt
        // counts only attached children, so i is an index among the rows now laid out, not an
        // adapter position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, list.getMeasuredHeight());
        return list.getChildAt(i);
    }

    private static void tap(View v) {
        // ClickUtils keeps the last click time in a static field to drop quick repeats; setting it
        // to 0 makes every tap here count, however soon after the last one.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        v.performClick();
    }

    @Test
    public void padRefusedForAnotherShopShowsItsSerialToBind() throws Exception {
        // The first login is done through the manager, so the tap below is a second login on a
        // device that is already bound.
        login("8001");   // 本机已绑定门店 1001
        LoginActivity page = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) page.findViewById(R.id.account)).setText("9001");   // 仓库 2001 的账号
        ((EditText) page.findViewById(R.id.account_pass)).setText("123456");
        View agree = page.findViewById(R.id.agreeIv);
        // Clicked only when visible and not yet selected, so the agreement ends up selected
        // whatever its starting state.
        if (agree.getVisibility() == View.VISIBLE && !agree.isSelected()) agree.performClick();
        tap(page.findViewById(R.id.user_logon));
        // The refusal comes back from the backend asynchronously, so the test waits for the dialog
        // instead of reading it at once.
        until(() -> ShadowDialog.getLatestDialog() instanceof UnbindDeviceDialog);

        UnbindDeviceDialog dialog = (UnbindDeviceDialog) ShadowDialog.getLatestDialog();
        TextView hint = dialog.findViewById(R.id.hintTv);
        // startsWith, because more hint text follows the serial.
        assertTrue(hint.getText().toString(), hint.getText().toString().startsWith("本机序列号 " + LMAppConfig.padAppSn));
        assertEquals("添加供应链App说明", ((TextView) dialog.findViewById(R.id.gotoHintTv)).getText().toString());
        // Tapping the hint copies the serial: the clipboard then holds exactly padAppSn and a
        // toast confirms it.
        tap(hint);
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(LMAppConfig.padAppSn, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功！", ShadowToast.getTextOfLatestToast());
        tap(dialog.findViewById(R.id.gotoHintTv));
        // getNextStartedActivity removes the intent it returns, so this reads the start caused by
        // the explanation link.
        assertEquals(ExplainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        tap(dialog.findViewById(R.id.submit));
        // The submit button closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void systemNoticeShowsItsTextUntilAcknowledged() {
        // A plain Activity hosts the dialog, so the notice is tested without the main screen
        // around it.
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        // 主界面消息 51
        DialogUtils.showNoticeDialog(main, "今晚22点系统升级");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("今晚22点系统升级", ((TextView) notice.findViewById(R.id.contentTv)).getText().toString());
        // The acknowledge button is the step that closes the dialog here.
        notice.findViewById(R.id.tv_i_konw).performClick();
        assertFalse(notice.isShowing());
    }

    @Test
    public void deviceMenuRouteOpensTheDevicePage() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Routes the device-manage menu entry through FyRoute with no extras and request code -1.
        FyRoute.INSTANCE.startActivity(home, SupportFuncMenuModel.DEVICE_MANAGE, null, -1);
        // 拦截器在 ARouter 的线程池里跑完, 才在主线程启动页面
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes what it returns, so the first non-null intent is kept in
        // started[0] instead of being polled again and lost.
        until(() -> (started[0] = started[0] != null ? started[0] : shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(MoreSetActivity.class.getName(), started[0].getComponent().getClassName());

        // The captured intent is replayed to build the page, so the page receives the extras the
        // route put on it.
        MoreSetActivity devices = Robolectric.buildActivity(MoreSetActivity.class, started[0]).setup().get();
        // 300 ms of looper time lets the posted fragment setup and list loading finish before the
        // title and list are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("设备管理", devices.getTitleTv().getText().toString());
        // 平板 (SystemConfigSyncManager.init 置 SettingConst.isPad) 不生成外部设备分组 "005", 页面没有设备行
        View list = devices.getSupportFragmentManager().findFragmentById(R.id.moreSetFragmentRl).getView().findViewById(R.id.first_level_lv_list);
        assertEquals(0, ((android.widget.ListView) list).getAdapter().getCount());
    }

    @Test
    public void bluetoothSheetOffersToDisconnectTheSavedPrinter() throws Exception {
        // Location and Bluetooth permissions are granted up front, so permission checks in the
        // device code pass without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bluetooth).setEnabled(true);
        // Two bonded devices with different MACs: only the printer's MAC is saved below as the
        // last connection, so the two rows must show different buttons.
        BluetoothDevice printer = bluetooth.getRemoteDevice("00:11:22:33:44:55");
        BluetoothDevice scale = bluetooth.getRemoteDevice("00:11:22:33:44:66");
        shadowOf(printer).setName("小票机");
        shadowOf(scale).setName("电子秤");
        shadowOf(bluetooth).setBondedDevices(new LinkedHashSet<>(Arrays.asList(printer, scale)));
        // Called after the Bluetooth shadow is set up, so the device manager starts against an
        // enabled adapter and these bonded devices.
        SSDeviceManager.getInstance().init(app);

        // With this type the page hosts TicketPrintFragment, as the cast below requires.
        Intent intent = new Intent(app, DeviceInfoActivity.class).putExtra("type", "005001").putExtra("title", "小票打印机");
        DeviceInfoActivity page = Robolectric.buildActivity(DeviceInfoActivity.class, intent).setup().get();
        TicketPrintFragment fragment = (TicketPrintFragment) page.getSupportFragmentManager().findFragmentById(R.id.deviceInfoFragmentRl);
        RecyclerView rows = fragment.getView().findViewById(R.id.cfgTicketPrintRecyclerView);
        // 上次连上的蓝牙打印机 (BleManager.connect 保存)
        DeviceSharePrefUtil.saveObject(BleManager.KEY_BLE_PRINT_MAC, new SaveBleModel("小票机", printer.getAddress()));
        try {
            // 每行占满列表高度, 第二行 (蓝牙) 要先滚出来
            rows.scrollToPosition(1);
            // Called only to force layout after the scroll; the row it returns is not used.
            row(rows, 0);
            // Looked up by adapter position, because after scrolling the child index no longer
            // matches position 1.
            View ble = rows.findViewHolderForAdapterPosition(1).itemView;
            assertEquals("蓝牙小票打印机", ((TextView) ble.findViewById(R.id.tv_print_title)).getText().toString());
            tap(ble.findViewById(R.id.addNetPrintBtn));
            // 600 ms of looper time lets the sheet's fragment transaction and device list fill
            // complete.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            ScanBleFragment sheet = (ScanBleFragment) fragment.getChildFragmentManager().findFragmentByTag("scan_ble");
            RecyclerView devices = sheet.getBinding().bleDeviceRw;
            Map<String, String> buttons = new HashMap<>();
            // Reads children 1 and 2 and keys each by its MAC text, so the checks do not depend on
            // the order the devices are listed in.
            for (int i = 1; i < 3; i++) {
                View device = row(devices, i);
                buttons.put(((TextView) device.findViewById(R.id.deviceMacTv)).getText().toString(),
                        ((TextView) device.findViewById(R.id.toConnectTv)).getText().toString());
            }
            // The row shows the MAC wrapped in parentheses, so the keys include them.
            assertEquals("断开链接", buttons.get("(00:11:22:33:44:55)"));
            assertEquals("链接", buttons.get("(00:11:22:33:44:66)"));
        } finally {
            // Cleared in finally, so the saved printer does not reach later tests that share the
            // same preferences.
            DeviceSharePrefUtil.saveObject(BleManager.KEY_BLE_PRINT_MAC, null);
        }
    }

    @Test
    public void lanPrinterSetByIpGetsTheTestTicket() throws Exception {
        login("8001");
        // 主界面 (BaseMainActivity.initData) 打开设备
        SSDeviceManager.getInstance().init(app);

        // 局域网打印机: 9100 收打印数据, 4000 应答状态检测
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        // Both servers bind to loopback only with a backlog of 5; if either port is in use the
        // test fails here. Leaving the try closes them, which ends the serve threads' loops.
        try (ServerSocket printPort = new ServerSocket(9100, 5, InetAddress.getLoopbackAddress());
             ServerSocket statePort = new ServerSocket(4000, 5, InetAddress.getLoopbackAddress())) {
            // Only the bytes sent to 9100 are kept; port 4000 gets a throwaway sink, since it only
            // has to accept connections.
            serve(printPort, received);
            serve(statePort, new ByteArrayOutputStream());

            Intent intent = new Intent(app, DeviceInfoActivity.class).putExtra("type", "005001").putExtra("title", "小票打印机");
            DeviceInfoActivity page = Robolectric.buildActivity(DeviceInfoActivity.class, intent).setup().get();
            TicketPrintFragment fragment = (TicketPrintFragment) page.getSupportFragmentManager().findFragmentById(R.id.deviceInfoFragmentRl);
            RecyclerView rows = fragment.getView().findViewById(R.id.cfgTicketPrintRecyclerView);
            View net = row(rows, 0);
            assertEquals("网络小票打印机", ((TextView) net.findViewById(R.id.tv_print_title)).getText().toString());

            net.findViewById(R.id.addNetPrintBtn).performClick();
            // Read right after the click, so the dialog must be shown synchronously by it.
            ModifiyIpDialog ip = (ModifiyIpDialog) ShadowDialog.getLatestDialog();
            int[] fields = {R.id.firstIpEt, R.id.secondIpEt, R.id.thirdIpEt, R.id.fourthIpEt};
            String[] octets = {"127", "0", "0", "1"};
            // Fills the four octet fields with 127, 0, 0 and 1.
            for (int i = 0; i < 4; i++) ((EditText) ip.findViewById(fields[i])).setText(octets[i]);
            ip.findViewById(R.id.submitBtn).performClick();
            // Polls until row 0 shows the new IP, laying out the list again on each pass so a
            // rebound row is read.
            until(() -> "127.0.0.1".contentEquals(((TextView) row(rows, 0).findViewById(R.id.tv_print_content)).getText()));
            assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
            // The address is also stored in the device config under the key 005001_net.
            assertEquals("127.0.0.1", SSAppConfig.getDeviceConfig().getDevice("005001_net"));

            tap(row(rows, 0).findViewById(R.id.tv_print_test));
            // 初始化, 三行 (序号行, 设备序列号, 测试打印的 IP), 文字按 GBK
            until(() -> new String(received.toByteArray(), Charset.forName("GBK")).contains("测试打印： 127.0.0.1"));
            String ticket = new String(received.toByteArray(), Charset.forName("GBK"));
            // The ticket must begin with ESC @, the ESC/POS printer init command, and carry the
            // appSn serial line.
            assertTrue(ticket, ticket.startsWith("\u001b@") && ticket.contains("设备序列号： " + LMAppConfig.appSn));
        } finally {
            SocketClientManager.getInstance().close("127.0.0.1", 9100);
        }
    }

    @Test
    public void ticketQueueReportsANotInitializedPrinterToTheScreensListener() {
        // 主界面 onResume 设的打印结果回调; 设备尚未打开 (initData 之前) 时小票入队
        Object opened = ReflectionHelpers.getStaticField(SSDeviceManager.class, "manager");
        ReflectionHelpers.setStaticField(SSDeviceManager.class, "manager", null);
        try {
            AtomicReference<String> reported = new AtomicReference<>();
            // The listener keeps only the int/String callback, joining code and message as "code
            // msg".
            SSDeviceManager.getInstance().getTicketTask().setOnPrintListener(new OnPrintListener() {
                @Override
                public void onPrintResult(int errorCode, String msg) {
                    reported.set(errorCode + " " + msg);
                }

                @Override
                public void onPrintResult(boolean isSuccess, TicketPrintBean bean) {
                }
            });
            TicketPrintBean ticket = new TicketPrintBean();
            ticket.addLineStr("小票");
            // Queued on a manager that was never initialised, the ticket is expected to come back
            // through the listener as error code 6 with its message.
            SSDeviceManager.getInstance().getTicketTask().execute(ticket);
            // idle delivers the result that the queue posts to the main thread.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("6 小票（内置/USB）打印机未初始化", reported.get());
        } finally {
            ReflectionHelpers.setStaticField(SSDeviceManager.class, "manager", opened);
        }
    }

    /** Accepts connections on a daemon thread and keeps what each sends. */
    private static void serve(ServerSocket server, ByteArrayOutputStream into) {
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket s = server.accept(); InputStream in = s.getInputStream()) {
                    s.setSoTimeout(3000);
                    byte[] buf = new byte[4096];
                    // read returns -1 at end of stream, which ends this loop and closes the
                    // connection.
                    for (int n; (n = in.read(buf)) > 0; ) {
                        synchronized (into) {
                            into.write(buf, 0, n);
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        });
        // A daemon thread, so one blocked in accept never keeps the JVM alive.
        t.setDaemon(true);
        t.start();
    }

    @Test
    public void ipFieldsCapEachOctetAndRejectAnIncompleteAddress() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ModifiyIpDialog dialog = new ModifiyIpDialog.Builder(host).setTitlle("修改IP").setIpContent("192.168.1.20").builde();
        dialog.show();
        EditText first = dialog.findViewById(R.id.firstIpEt), fourth = dialog.findViewById(R.id.fourthIpEt);
        // getText joins the four fields back into the dotted address.
        assertEquals("192.168.1.20", dialog.getText(false));
        first.setText("300");
        // An octet above the range is capped: 300 becomes 255.
        assertEquals("255", first.getText().toString());
        first.setText("12.");
        // A typed dot is stripped from the field, so "12." is left as "12".
        assertEquals("12", first.getText().toString());
        fourth.setText("");
        // With the fourth field empty, getText(true) returns an empty string and shows the toast.
        assertEquals("", dialog.getText(true));
        assertEquals("请输入完整的IP", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void outOfPaperDialogReprintsOnTheTerminalsPrinterThroughTheTicketQueue() throws Exception {
        // 终端的设备服务在时, 内置打印机走它 (SSDeviceManager.loadTicketPrint)
        PackageInfo pkg = new PackageInfo();
        // Installing the package and binding its service intent to the terminal object makes every
        // matching bindService reach terminal, whose printed list records what is printed.
        pkg.packageName = "com.fuioupay.deviceservice";
        shadowOf(app.getPackageManager()).installPackage(pkg);
        StandInDeviceService terminal = new StandInDeviceService();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.fuioupay.device_service").setPackage("com.fuioupay.deviceservice"),
                new ComponentName("com.fuioupay.deviceservice", "DeviceService"), terminal);
        // init runs after the binding is registered, and idle lets the service connection be
        // delivered.
        SSDeviceManager.getInstance().init(app);
        shadowOf(Looper.getMainLooper()).idle();

        TicketPrintBean ticket = new TicketPrintBean();
        // IN_DEVICE sends the ticket to the built-in printer, which is now the bound service.
        ticket.deviceType = DeviceConnectType.IN_DEVICE;
        ticket.addLineStr("补打小票");
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        // 主界面消息 1000: 缺纸提示, 确认后重新放入小票队列
        DialogUtils.showNopaperDialog(main, () -> SSDeviceManager.getInstance().getTicketTask().execute(ticket));
        NopaperDialog dialog = (NopaperDialog) ShadowDialog.getLatestDialog();
        assertEquals("打印机缺纸\n装好纸后点击确认重新打印", ((TextView) dialog.findViewById(R.id.tipText)).getText().toString());
        // Confirming runs the callback, which puts the ticket back on the queue, and closes the
        // dialog.
        dialog.findViewById(R.id.confirmBut).performClick();

        // Waits until the terminal has printed the reprinted line.
        until(() -> terminal.printed.toString().contains("补打小票"));
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void ticketWithTwoCopiesPrintsTwiceOnTheTerminalsPrinter() throws Exception {
        // Gets a bound terminal printer from VipFlowsTest.terminalPrinter, whose printed list is
        // checked below.
        StandInDeviceService terminal = VipFlowsTest.terminalPrinter();

        TicketPrintBean ticket = new TicketPrintBean();
        ticket.deviceType = DeviceConnectType.IN_DEVICE;
        ticket.addLineStr("结账单");
        // Two copies: the number of printed entries containing the text must reach exactly 2.
        ticket.setPrintCount(2);
        SSDeviceManager.getInstance().getTicketTask().execute(ticket);

        until(() -> terminal.printed.stream().filter(t -> t.contains("结账单")).count() == 2);
    }
}
