/*
 * Drives several cashier screens end to end under Robolectric, each test starting logged in with
 * the backend from LoggedInTest answering the app's HTTP calls. A test builds the screen from the
 * intent the previous screen started, taps views or calls listeners, then polls with until() until
 * the UI, the backend's stored data, a USB connection's outgoing bytes or a WebView's loaded URL
 * shows the expected result. USB devices are faked through ShadowUsbManager with hand-built
 * UsbDevice objects from usbPrinter. The device manager is a static singleton that tests
 * initialise, and closeDevices drops it after each test so its state does not leak into later test
 * classes.
 */
package com.talvatia.pay.saas.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.huawei.hms.hmsscankit.RemoteView;
import com.amap.api.services.core.PoiItem;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvatia.pay.ability.scan.HMSScanActivity;
import com.talvatia.pay.baselibrary.ui.FyBaseActivity;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.webviewAc.WebViewFuncActivity;
import com.talvatia.pay.saas.adapter.OrderListAdapter;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.ModifiyIpDialog;
import com.talvatia.pay.saas.dialog.MorePrintDialog;
import com.talvatia.pay.saas.dialog.ProductCountDialog;
import com.talvatia.pay.saas.fragment.DataHtmlFragment;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.FuncMenuManager;
import com.talvatia.pay.saas.manager.NetPrintStatusManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.FuncMenuModel;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ShopSimpleInfoModel;
import com.talvatia.pay.saas.model.vip.CustomerModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.route.FyRoute;
import com.talvatia.pay.saas.views.TitleEditView;
import com.talvatia.pay.saas.views.webView.datahtml.NewDataHtmlActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsbManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/** The map picker's result on the shop profile, the kitchen and cloud printers pages, the USB binding steps, the back-office web page, the data dashboard, the camera scan, the order list's label print and the cart line's count dialog, logged in as the seed cashier. */
@RunWith(RobolectricTestRunner.class)
public class MiscScreensTest extends LoggedInTest {

    /**
     * The Robolectric application, used for system services, permissions and explicit intents in
     * every test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Drops the device manager this class's tests opened, so the next test class starts without it as
     * a fresh start does (its "_ticket" printer would otherwise stay bound to this run's objects).
     */
    @After
    public void closeDevices() {
        // Writes the private static field by name through reflection, so a rename of that field in
        // SSDeviceManager breaks this hook rather than the compile.
        ReflectionHelpers.setStaticField(SSDeviceManager.class, "manager", null);
    }

    /** The shop profile's address row opens the map picker for the shop; the place it returns is shown and stored with its coordinates. */
    @Test
    public void mapPickerOpensFromTheShopProfileAndThePickedPlaceIsStored() throws Exception {
        // A bare activity serves as the launcher, so the routed intent can be read from its shadow
        // with started().
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FyRoute.INSTANCE.startActivity(home, SupportFuncMenuModel.SHOP_MANAGE, null, -1);
        // The shop page is built from the exact intent the route produced, so extras set by the
        // route reach it.
        ShopManagerActivity shop = Robolectric.buildActivity(ShopManagerActivity.class, started(home)).setup().get();
        // The shop name is filled from the backend's shop answer, so waiting for it ensures the
        // page's load finished before its edit button is tapped.
        until(() -> "样例门店".contentEquals(((TextView) shop.findViewById(R.id.shopNameTv)).getText()));
        tap(shop.findViewById(R.id.editShopTv));
        EditShopInfoActivity edit = Robolectric.buildActivity(EditShopInfoActivity.class, started(shop)).setup().get();
        ((EditText) edit.findViewById(R.id.shopContractEt)).setText("李四");

        tap(edit.findViewById(R.id.shopSiteTv));
        // The address row starts the picker for a result, so it is read with
        // getNextStartedActivityForResult rather than started().
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(PoiAroundSearchActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(PoiAroundSearchActivity.POI_REQUEST_CODE, pick.requestCode);
        // The picker is given the current shop model under the "_model" extra.
        assertEquals("样例门店", ((ShopSimpleInfoModel) pick.intent.getSerializableExtra("_model")).getShopName());

        // 地图页不在此运行 (地图 SDK 连它自己的服务器, 搜索替身找不到地点); 选中地点后它的回传 (sumbitBtn: SELECT_POINT, RESULT_OK)
        PoiItem place = new PoiItem(new LatLonPoint(31.2304, 121.4737), "人民广场", "黄浦区人民大道1号");
        // Delivers the picker's answer to the edit page's onActivityResult as if the picker had
        // returned, carrying the PoiItem under SELECT_POINT.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra(PoiAroundSearchActivity.SELECT_POINT, place));
        assertEquals("黄浦区人民大道1号", ((TextView) edit.findViewById(R.id.shopSiteTv)).getText().toString());
        // Submitting sends the edit to the backend asynchronously, hence the polling on the
        // backend's own shop answer below.
        tap(edit.findViewById(R.id.sumbitTv));
        // Asks the backend directly each poll until the saved shop record holds the picked
        // address.
        until(() -> BACKEND.answer("getShopInfo.action", null, null, "{}".getBytes(StandardCharsets.UTF_8)).contains("黄浦区人民大道1号"));
        JsonObject stored = JsonParser.parseString(BACKEND.answer("getShopInfo.action", null, null, "{}".getBytes(StandardCharsets.UTF_8)))
                .getAsJsonObject().getAsJsonObject("data");
        // LatLonPoint takes latitude first, so 31.2304 lands in "titu" and 121.4737 in "gitu".
        assertEquals("31.2304", stored.get("titu").getAsString());
        assertEquals("121.4737", stored.get("gitu").getAsString());
    }

    /**
     * The device page's kitchen-printer row lists the shop's kitchen printers (not its desk ones) with their
     * reachability; an IP changed there stays over the backend's one.
     */
    @Test
    public void kitchenPrintersPageListsTheShopsKitchenPrintersAndTheirState() throws Exception {
        // 主界面打开设备, 门店同步加载网络打印机
        SSDeviceManager.getInstance().init(app);
        // The holder stays null until the load's callback fires; until() keeps the main looper
        // running meanwhile.
        AtomicReference<HttpStatus> printers = new AtomicReference<>();
        DataManager.getInstance().loadNetPrintAndPdTypes(printers::set);
        until(() -> printers.get() != null);

        try (ServerSocket kitchen = new ServerSocket(9100, 5, InetAddress.getByName("127.0.0.2"))) {
            // The type extra tells DeviceInfoActivity which device list to show; the title is only
            // the page caption.
            Intent intent = new Intent(app, DeviceInfoActivity.class).putExtra("type", "005003_net").putExtra("title", "后厨打印机");
            DeviceInfoActivity page = Robolectric.buildActivity(DeviceInfoActivity.class, intent).setup().get();
            // The list lives in the fragment the page places in deviceInfoFragmentRl, so it is
            // reached through the fragment manager once setup() has run.
            RecyclerView list = page.getSupportFragmentManager().findFragmentById(R.id.deviceInfoFragmentRl).getView().findViewById(R.id.cfg_net_print_list);
            until(() -> list.getAdapter().getItemCount() == 1 && NetPrintStatusManager.getInstance().getPrintCanUse("127.0.0.2"));
            View row = row(list, 0);
            assertEquals("后厨", ((TextView) row.findViewById(R.id.netPrintStatusItemNameTv)).getText().toString());
            assertEquals("127.0.0.2", ((TextView) row.findViewById(R.id.netPrintStatusItemIpTv)).getText().toString());
            assertEquals("(已连接)", ((TextView) row.findViewById(R.id.netPrintStatusItemIsConnectTv)).getText().toString());

            // 本机改过的 IP 在下次门店同步后仍优先于后台的 IP
            tap(row.findViewById(R.id.netPrintStatusItemModifyTv));
            // The modify link opens a dialog, so the newest dialog Robolectric saw is the IP
            // editor.
            ModifiyIpDialog ip = (ModifiyIpDialog) ShadowDialog.getLatestDialog();
            ((EditText) ip.findViewById(R.id.fourthIpEt)).setText("4");
            ip.findViewById(R.id.submitBtn).performClick();
            // The row is bound again on each poll, because the list's data changes after the
            // dialog submits.
            until(() -> "127.0.0.4".contentEquals(((TextView) row(list, 0).findViewById(R.id.netPrintStatusItemIpTv)).getText()));
            // Clearing the holder makes the next until() wait for this second sync's answer
            // instead of passing on the first one.
            printers.set(null);
            DataManager.getInstance().loadNetPrintAndPdTypes(printers::set);
            until(() -> printers.get() != null);
            // After the second sync the printer with this id still has the locally edited host,
            // not the backend's one.
            assertEquals("127.0.0.4", SSDeviceManager.getInstance().getNetworkTicketById("NP100101").getHost());
        }
    }

    /**
     * The USB bind steps: a printer already plugged in when the first step is passed is not taken;
     * the one plugged in afterwards is opened and saved as the receipt printer.
     */
    @Test
    public void usbBindingSavesThePrinterPluggedInAfterTheFirstStep() throws Exception {
        SSDeviceManager.getInstance().init(app);
        // The shadow lets the test attach and detach devices that the app's UsbManager then
        // reports.
        ShadowUsbManager usb = shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE));
        UsbDevice old = usbPrinter("/dev/bus/usb/001/002", 1111), plugged = usbPrinter("/dev/bus/usb/001/003", 2222);
        // The second argument grants permission for the device, so no permission request is needed
        // when the app opens it.
        usb.addOrUpdateUsbDevice(old, true);

        Activity ticketPage = Robolectric.buildActivity(Activity.class).setup().get();
        // 小票打印机页的绑定入口 (TicketPrintFragment.handleClickContent 的 default 分支; 该页现在只列出网络、蓝牙两行)
        DialogUtils.showBindDeviceDialog(ticketPage, "005001_usb");
        // showBindDeviceDialog starts DeviceConfigDialog as an activity, so it is built from the
        // intent the ticket page started.
        DeviceConfigDialog bind = Robolectric.buildActivity(DeviceConfigDialog.class, started(ticketPage)).setup().get();
        TextView hint = bind.findViewById(R.id.notifyTv);
        assertEquals("1.请先断开您要连接的USB打印机。", hint.getText().toString());
        // Passing step one while the old printer is still attached; the test expects it not to be
        // the one taken.
        bind.findViewById(R.id.nextBtn).performClick();
        assertEquals("2.请先插入您要连接的USB打印机，完成后等待10秒后点击下一步。", hint.getText().toString());

        // Attached only after step one, with product id 2222 where the old printer has 1111.
        usb.addOrUpdateUsbDevice(plugged, true);
        bind.findViewById(R.id.nextBtn).performClick();
        until(() -> "恭喜您，添加成功".contentEquals(hint.getText()));
        // The binding is saved as vendor id and product id joined by an underscore: usbPrinter
        // always sets vendor 1111, so the new printer gives 1111_2222 while the old one would give
        // 1111_1111.
        assertEquals("1111_2222", SSAppConfig.getDeviceConfig().getDevice("005001_usb"));
        // The USB receipt action being able to take tasks shows the saved printer was also opened.
        assertTrue(SSDeviceManager.getInstance().getTicketActions().get(DeviceConnectType.USB).isCanTask());
    }

    /**
     * The order list's print menu prints the order's labels on the bound USB label printer, which the device
     * manager opens after its start: one label per unit of each good, numbered across the order, with the order memo.
     */
    @Test
    public void orderListLabelPrintSendsEachUnitOfTheOrdersGoodsToTheLabelPrinter() throws Exception {
        // Skipped where the local store cannot open, as the label print needs the order's goods
        // from it.
        assumeStore();
        UsbDevice labelPrinter = usbPrinter("/dev/bus/usb/001/004", 3333);
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(labelPrinter, true);
        // Binds the label printer before init, with 1111 from usbPrinter and 3333 as this device's
        // product id, so the manager opens it on start.
        SSAppConfig.getDeviceConfig().setDevice("005002_usb", "1111_3333"); // 绑定的标签打印机
        // Clears label jobs queued by earlier test classes, which would otherwise be written first
        // and be counted in the bytes read below.
        SSDeviceManager.getInstance().getLabelTask().clearTasks(); // 前面的测试类留在队列里、等标签打印机的标签
        SSDeviceManager.getInstance().init(app);
        // Advances the main looper three seconds so the manager's start work that opens the label
        // port runs before the port is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Object port = ReflectionHelpers.getField(SSDeviceManager.getInstance().getLabelAction(), "port");
        // The shadow connection exposes everything the app writes to the USB connection as an
        // input stream, which is how the printed bytes are seen.
        InputStream labels = shadowOf((UsbDeviceConnection) ReflectionHelpers.getField(port, "connection")).getOutgoingDataStream();

        // Two goods: the first with two units and the second with one, three labels in all, and a
        // user memo printed on the labels.
        String json = "{\"orderNo\":202612170002,\"orderState\":\"05\",\"channelType\":\"01\",\"userMemo\":\"少冰\",\"payAmt\":1650,"
                + "\"crtTm\":\"2026-12-17T02:00:00Z\",\"detailList\":[{\"detailNo\":1,\"goodsId\":10003,\"goodsName\":\"奶茶\",\"goodsNumber\":2},"
                + "{\"detailNo\":2,\"goodsId\":20001,\"goodsName\":\"薯片\",\"goodsNumber\":1}]}";
        // Parsed with the app's own mapper, so the model's fields are filled exactly as from a
        // backend answer.
        OrderModel order = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
        order.setHasPckList(true);
        order.setJson(json);
        OrderListActivity host = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        // The adapter is used without a ListView: getView is called directly with a plain
        // FrameLayout parent to get row 0.
        OrderListAdapter rows = new OrderListAdapter(host);
        rows.setList(new ArrayList<>(Collections.singletonList(order)));
        tap(rows.getView(0, null, new FrameLayout(host)).findViewById(R.id.morePrintTv));
        // 菜单的 "补打标签" (PRINT_LABEL) 交给该行的打印
        MorePrintDialog menu = ReflectionHelpers.getField(rows, "morePrintPopView");
        ((MorePrintDialog.OnPrintHListener) ReflectionHelpers.getField(menu, "listener")).print(order, MorePrintDialog.ORDER_PRINT_ACTION.PRINT_LABEL);

        // Collects bytes across polls, since the labels arrive in several writes.
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        // Drains the bytes available so far on each poll and stops once "[3/3]" appears, the count
        // on the third of three labels.
        until(() -> {
            try {
                while (labels.available() > 0) received.write(labels.read());
            } catch (IOException e) {
                // BooleanSupplier cannot throw checked exceptions, so the stream's IOException is
                // wrapped.
                throw new IllegalStateException(e);
            }
            // The label bytes are decoded as GBK so the Chinese names and memo compare as text.
            return new String(received.toByteArray(), Charset.forName("GBK")).contains("[3/3]");
        });
        String tspl = new String(received.toByteArray(), Charset.forName("GBK"));
        // Counts occurrences by splitting on the marker: one PRINT command per unit, three here
        // for 2 + 1 units.
        assertEquals(tspl, 3, tspl.split("PRINT 1,1").length - 1);
        // Two labels for the good with two units and one for the good with one unit.
        assertEquals(2, tspl.split("\"奶茶\"").length - 1);
        assertEquals(1, tspl.split("\"薯片\"").length - 1);
        assertTrue(tspl, tspl.contains("\"备注：少冰\""));
    }

    /**
     * The count dialog as the table order opens it for a cart line (DialogUtils.showProductUpdateCount): the line's
     * count and the scale's titles show; a count typed on its keypad and confirmed reaches the line.
     */
    @Test
    public void countDialogTakesTheCountTypedOnItsKeypadForTheCartLine() throws Exception {
        Activity desk = Robolectric.buildActivity(Activity.class).setup().get();
        ProductModel tea = new ProductModel();
        tea.setGoodsName("奶茶");
        // Both prices are set because the dialog reads the line's product for its price rows.
        tea.setCashierDisAmt(500L);
        tea.setDiscountPrice(500L);
        // The cart line starts at count 2, the value the count field must show on opening.
        CartProductModel line = new CartProductModel(2, tea);
        // The callback copies the confirmed count into the line, which the assertion below reads.
        DialogUtils.showProductUpdateCount(desk, line, (model, count) -> line.setCount(count));
        ProductCountDialog dialog = (ProductCountDialog) ShadowDialog.getLatestDialog();
        EditText count = ((TitleEditView) dialog.findViewById(R.id.discountProductNumTe)).getEditText();
        assertEquals("2", count.getText().toString());
        // The scale's weighing title is shown, whatever the line's count.
        assertTrue(((TextView) dialog.findViewById(R.id.blanceNetDescribeTv)).getText().toString().startsWith("计重"));

        // A touch down on the count field is what opens the dialog's keypad.
        count.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The keypad is kept in a private field, so reflection reaches it.
        KeyBoardDialog keypad = ReflectionHelpers.getField(dialog, "keyBoardDialogProduct");
        // The keypad's digit grid and OK button live in the window of its result field, reached
        // through that field's root view.
        View keys = keypad.getEtSecondTitleLeftResult().getRootView();
        GridView digits = keys.findViewById(R.id.gv_keyboard);
        digits.performItemClick(null, 4, 4); // 5
        digits.performItemClick(null, 11, 11); // .
        digits.performItemClick(null, 4, 4); // 5
        // tap() waits 800 ms before each click, so the OK and the confirm are not dropped as
        // double clicks.
        tap(keys.findViewById(R.id.btn_ok));
        tap(dialog.findViewById(R.id.confirmBtn));
        // The typed 5, point and 5 give exactly 5.5, so the delta is zero.
        assertEquals(5.5, line.getCount(), 0);
        assertFalse(dialog.isShowing());
    }

    /** From the member query: its scan icon opens the camera scan, and the code the camera reads opens that member. */
    @Test
    public void cameraScanFromTheMemberQueryOpensTheScannedMember() throws Exception {
        // Camera and storage permissions are granted up front so the scan opens without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The member query is opened through the same route as its home menu entry.
        QueryMemberActivity vip = Robolectric.buildActivity(QueryMemberActivity.class, route(SupportFuncMenuModel.VIP_QUERY)).setup().get();
        tap(vip.findViewById(R.id.scanVipCodeIv));
        Intent scan = started(vip);
        assertEquals(HMSScanActivity.class.getName(), scan.getComponent().getClassName());
        HMSScanActivity camera = Robolectric.buildActivity(HMSScanActivity.class, scan).setup().get();

        // Hands the code to the scanning view as if the camera had read it.
        RemoteView.deliver("13900000001");
        // The member page is started by the query page, not by the camera page, so the query
        // page's shadow is read.
        Intent profile = started(vip);
        assertEquals(MemberInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("13900000001", ((CustomerModel) profile.getSerializableExtra("_model")).getPhone());
        // The camera page closes itself once it has returned a code.
        assertTrue(camera.isFinishing());
    }

    /** The device page's cloud printer screen lists the shop's cloud printers; a row's test print is made by the backend. */
    @Test
    public void cloudPrinterRowsTestPrintIsMadeByTheBackend() throws Exception {
        // Registers one cloud printer with the backend before the page opens, so the page's first
        // load lists it.
        backend("insertOrUpdateCloudTerm.action", "{\"printer\":{\"tmSerialNo\":\"SN0002\",\"tmNameCn\":\"吧台\"}}");
        Intent intent = new Intent(app, DeviceInfoActivity.class).putExtra("type", "005cloud").putExtra("title", "云打印机");
        DeviceInfoActivity page = Robolectric.buildActivity(DeviceInfoActivity.class, intent).setup().get();
        RecyclerView list = page.getSupportFragmentManager().findFragmentById(R.id.deviceInfoFragmentRl).getView().findViewById(R.id.printRw);
        // The list fills when the backend's printer list answers.
        until(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("SN0002", ((TextView) row.findViewById(R.id.printerSnTv)).getText().toString());

        tap(row.findViewById(R.id.printerTestTv));
        // The success toast confirms the test print call returned.
        until(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject printed = backend("getCloudTermInfoList.action", "{}").getAsJsonArray("data").get(0).getAsJsonObject();
        // The backend counts the test prints per printer, so one tap gives exactly 1.
        assertEquals(1, printed.get("testPrintCount").getAsInt());
    }

    /** A USB printer (interface class 7 with a bulk OUT endpoint) at the given device path. */
    private static UsbDevice usbPrinter(String name, int productId) {
        // UsbDevice has no public constructor, so the hidden one is called by reflection; its
        // third argument carries productId, and vendor id is always 1111.
        UsbDevice device = ReflectionHelpers.callConstructor(UsbDevice.class,
                ClassParameter.from(String.class, name), ClassParameter.from(int.class, 1111), ClassParameter.from(int.class, productId),
                ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 0),
                ClassParameter.from(String.class, null), ClassParameter.from(String.class, null), ClassParameter.from(String.class, "1.0"),
                ClassParameter.from(UsbConfiguration[].class, new UsbConfiguration[0]), ClassParameter.from(IUsbSerialReader.class, new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "";
                    }
                }),
                ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false));
        // One interface with class 7, subclass 1 and protocol 2, the class the app looks for in a
        // printer.
        UsbInterface printer = new UsbInterface(0, 0, null, 7, 1, 2);
        // Endpoint address 0x01 has its direction bit clear, so it is an OUT endpoint; bulk
        // transfer with 64-byte packets.
        printer.setEndpoints(new Parcelable[]{new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        // The interface is set on the private field because the device was built with no
        // configurations to hold it.
        ReflectionHelpers.setField(device, "mInterfaces", new UsbInterface[]{printer});
        return device;
    }

    /** A workbench web menu opens its back-office page; one without a URL opens nothing. */
    @Test
    public void webMenuOpensItsPageAndOneWithoutUrlIsRefused() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The menu has a name, id and action path but no URL yet, so its first run must be
        // refused.
        FuncMenuModel sms = new FuncMenuModel("短信充值");
        sms.setMenuId(700301010000L);
        sms.setAction("/webView/func/activity");
        FuncMenuManager.INSTANCE.funcAction(sms, home);
        // Refusal shows only a toast; the assertion after it checks that no page was started
        // either.
        until(() -> "该功能未支持或未配置URL！！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(home).getNextStartedActivity());

        // With a URL under the backend's base address, the same menu now opens the web page.
        sms.setMenuUrl(BACKEND.url() + "h5/smsCharge");
        FuncMenuManager.INSTANCE.funcAction(sms, home);
        Intent intent = started(home);
        assertEquals(WebViewFuncActivity.class.getName(), intent.getComponent().getClassName());
        WebViewFuncActivity page = Robolectric.buildActivity(WebViewFuncActivity.class, intent).setup().get();
        // Waits for the page to create its WebView and load the menu's URL into it.
        until(() -> page.getWebView() != null && (BACKEND.url() + "h5/smsCharge").equals(shadowOf(page.getWebView()).getLastLoadedUrl()));
        // The page title is the menu's name.
        assertEquals("短信充值", page.title);
    }

    /**
     * The home tile opens the dashboard, which loads the reports page for this cashier's shop and session; a session
     * without a timestamp takes the token and timestamp of a GET_TOKEN answer.
     */
    @Test
    public void dataDashboardLoadsTheReportsPageWithTheSessionToken() throws Exception {
        UserModel user = LoginCtrl.getInstance().getUserModel();
        // An empty timestamp is what sends the dashboard to fetch a token before loading.
        user.setTimestamp("");
        Intent intent = new Intent(app, NewDataHtmlActivity.class).putExtra(FyBaseActivity.KEY_INDEX, "数据看板");
        NewDataHtmlActivity page = Robolectric.buildActivity(NewDataHtmlActivity.class, intent).setup().get();
        // The WebView sits inside the Cordova view of the fragment in the page's container.
        WebView web = ((DataHtmlFragment) page.getSupportFragmentManager().findFragmentById(R.id.container)).getCordovaView().getWebview();
        until(() -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        // The query carries the login id 8001 and the shop id 1001 of the seed cashier, with the
        // merchant code read from the session.
        assertTrue(url, url.contains("?loginId=8001&mchntCd=" + user.getMchntCd() + "&shopId=1001&"));
        // The token must be word characters and the timestamp digits, so both came from the token
        // answer rather than from the emptied session.
        assertTrue(url, url.matches(".*&token=\\w+&isCloud=0&timestamp=\\d+&.*"));
    }

    /** A session holding no token at all fetches one too, rather than loading the page with the text "null" as its token. */
    @Test
    public void dataDashboardFetchesATokenForASessionWithoutOne() throws Exception {
        UserModel user = LoginCtrl.getInstance().getUserModel();
        // A null token in the session would otherwise be turned into the text "null" in the URL.
        user.setToken(null);
        Intent intent = new Intent(app, NewDataHtmlActivity.class).putExtra(FyBaseActivity.KEY_INDEX, "数据看板");
        NewDataHtmlActivity page = Robolectric.buildActivity(NewDataHtmlActivity.class, intent).setup().get();
        WebView web = ((DataHtmlFragment) page.getSupportFragmentManager().findFragmentById(R.id.container)).getCordovaView().getWebview();
        until(() -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        assertFalse(url, url.contains("=null&"));
        assertTrue(url, url.matches(".*&token=\\w+&isCloud=0&timestamp=\\d+&.*"));
    }

    /** Turning the pad while the dashboard is open keeps one reports page: the page restored with the screen gets no second page beside it. */
    @Test
    public void dataDashboardKeepsOnePageWhenThePadIsTurned() throws Exception {
        Intent intent = new Intent(app, NewDataHtmlActivity.class).putExtra(FyBaseActivity.KEY_INDEX, "数据看板");
        ActivityController<NewDataHtmlActivity> controller = Robolectric.buildActivity(NewDataHtmlActivity.class, intent).setup();
        // Recreating the activity runs the same teardown and restore as a screen rotation.
        controller.recreate();
        // Runs the work posted during recreation before the fragments are counted.
        shadowOf(Looper.getMainLooper()).idle();
        NewDataHtmlActivity page = controller.get();
        WebView web = ((DataHtmlFragment) page.getSupportFragmentManager().findFragmentById(R.id.container)).getCordovaView().getWebview();
        until(() -> shadowOf(web).getLastLoadedUrl() != null);
        // Exactly one dashboard fragment after the restore, so none was added beside the one the
        // system restored.
        assertEquals(1, page.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DataHtmlFragment).count());
    }
}
