/*
 * Tests what the order and coupon tickets print: template columns, merged goods lines, copies per
 * order channel, and a ticket reaching a printer. `printed()` binds a woyou service object through
 * Robolectric's bind shadow, opens a `SunmiTicketPrint` on it and adds it to the device ticket
 * task. It then runs the print call and polls the service's `printed` list until it stops growing.
 * The template tests load server-style JSON into the `PrintTemplateManager` singleton and inspect
 * the beans built by `PrintHelps`. Each test that changes the shared singleton or the ticket-count
 * config restores it in a `finally` block.
 */
package com.talvatia.pay.saas.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.task.TicketTask;
import com.talvatia.pay.device.ticket.company.SunmiTicketPrint;
import com.talvatia.pay.log.FULog;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.model.TicketPrintConfig;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.CouponModel;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.OrderProductModel;
import com.talvatia.pay.saas.model.PrintColumnModel;
import com.talvatia.pay.saas.model.TypeProductListModel;
import com.talvatia.pay.saas.model.vip.CustomerModel;
import com.talvatia.pay.saas.template.BaseTemplate;
import com.talvatia.pay.saas.template.PrintTemplateManager;
import com.talvatia.pay.saas.utils.PrintHelps;
import com.talvatia.pay.saas.utils.TicketHelps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import woyou.aidlservice.jiuiv5.StandInWoyouService;

/** What the order and coupon tickets print: template columns, merged goods lines, copies per channel, and a ticket reaching the built-in printer. */
@RunWith(RobolectricTestRunner.class)
public class PrintTemplateTest {

    /**
     * Product row columns in order: name, unit price, quantity, amount; every row array in these
     * tests follows this order.
     */
    private static final String[] PRODUCT_COLUMNS = {"goodsName", "goodsUnitPrice", "goodsNumber", "goodsAmt"};

    /** Runs the print call with the terminal's built-in printer (the woyou service stand-in) on the ticket queue; returns what it printed. */
    private static List<String> printed(Runnable print) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        FULog.init(app, false, "");
        StandInWoyouService service = new StandInWoyouService();
        // The action and package here must match the `ComponentName` registered below, so that the
        // printer's `bindService` resolves to this service object.
        Intent intent = new Intent("woyou.aidlservice.jiuiv5.IWoyouService").setPackage("woyou.aidlservice.jiuiv5");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("woyou.aidlservice.jiuiv5", "woyou.aidlservice.jiuiv5.IWoyouService"), service);
        SunmiTicketPrint printer = new SunmiTicketPrint(app);
        printer.open();
        // Robolectric delivers the service connection through the main looper, so this idle
        // connects the printer before anything prints.
        shadowOf(Looper.getMainLooper()).idle();
        printer.setPrintStatus(true);
        TicketTask task = SSDeviceManager.getInstance().getTicketTask();
        // Added to the task's actions so tickets queued by the print call reach this printer; it
        // is removed in `finally` so later tests do not print to it.
        task.getActions().add(printer);
        try {
            print.run();
            int size = -1;
            // Polls every 50 ms, up to 100 times (about five seconds), and stops once something
            // has printed and the count is unchanged since the last poll.
            for (int i = 0; i < 100 && (service.printed.isEmpty() || size != service.printed.size()); i++) {
                size = service.printed.size();
                Thread.sleep(50);
            }
            // A copy is returned, so later writes by the service do not change the caller's list.
            return new ArrayList<>(service.printed);
        } finally {
            task.getActions().remove(printer);
        }
    }

    @Test
    public void couponWriteOffTicketReachesThePrinter() throws Exception {
        // Sets the shop name on the shared logged-in user, where the coupon ticket takes its shop
        // line.
        LoginCtrl.getInstance().getUserModel().setShopName("一号店");
        CustomerModel member = new Gson().fromJson("{\"realName\":\"张三\",\"phone\":\"13812345678\"}", CustomerModel.class);
        CouponModel coupon = new Gson().fromJson("{\"couponId\":\"1\",\"couponName\":\"满50减5\",\"favbType\":\"00\",\"couponFee\":500}", CouponModel.class);
        List<String> lines = printed(() -> PrintManager.getInstance().printHandelCoupon(member, coupon));
        assertTrue(lines.toString(), lines.contains("会员-核销券\n"));
        assertTrue(lines.toString(), lines.contains("核销门店:一号店\n"));
        assertTrue(lines.toString(), lines.contains("会员名称:张三\n"));
        // The phone number 13812345678 prints as 138****5678, with the middle four digits masked.
        assertTrue(lines.toString(), lines.contains("手 机 号:138****5678\n"));
        assertTrue(lines.toString(), lines.contains("优惠券类型:满减券\n"));
        // The `couponFee` of 500 prints as ￥5, so the fee is divided by 100 for printing.
        assertTrue(lines.toString(), lines.contains("抵扣金额:￥5\n"));

        // 单品兑换券不打抵扣金额
        CouponModel exchange = new Gson().fromJson("{\"couponId\":\"2\",\"couponName\":\"换购\",\"favbType\":\"02\",\"couponFee\":0}", CouponModel.class);
        lines = printed(() -> PrintManager.getInstance().printHandelCoupon(member, exchange));
        assertTrue(lines.toString(), lines.contains("优惠券类型:单品兑换券\n"));
        assertFalse(lines.toString(), lines.stream().anyMatch(s -> s.startsWith("抵扣金额")));
    }

    @Test
    public void hiddenTemplateFieldsDropOutOfTheProductRows() throws Exception {
        try {
            // 服务端模板: 单价不打印, 商品名大字
            PrintTemplateManager.getTemplast().loadTemplast("[{\"invoiceType\":\"07\",\"fieldList\":["
                    + "{\"fieldCode\":\"goodsUnitPrice\",\"showState\":\"00\"},"
                    + "{\"fieldCode\":\"goodsName\",\"showState\":\"01\",\"fontSize\":\"03\"},"
                    + "{\"fieldCode\":\"orderNo\",\"showState\":\"00\"}]}]", true);
            BaseTemplate template = PrintTemplateManager.getTemplast().getTemplate("07");
            PrintColumnModel head = PrintHelps.getColumnModel(template, PRODUCT_COLUMNS);
            ColumnLineBean row = (ColumnLineBean) PrintHelps.getColumnBean(template, head, new String[]{"可乐", "¥3.50", "x2", "¥7.00"});
            // The hidden unit price drops out, leaving three texts with their own three widths.
            assertArrayEquals(new String[]{"可乐", "x2", "¥7.00"}, row.texts);
            assertArrayEquals(new int[]{56, 18, 26}, row.widths);
            assertEquals(TicketTextSize.FONT_SIZE_BIG, row.textSize);

            // 订单号隐藏: 只剩人数一栏; 人数为空时整行不打
            SimpleLineBean guests = (SimpleLineBean) PrintHelps.getDoubleColum(template, "orderNo", "guestsCount", "订单号:1001", "人数:3人");
            assertEquals("人数:3人", guests.text);
            // With the first field hidden and the second text empty, no line is built and null
            // comes back.
            assertNull(PrintHelps.getDoubleColum(template, "orderNo", "guestsCount", "订单号:1001", ""));

            // 只剩一列时打成一行文字
            PrintTemplateManager.getTemplast().loadTemplast("[{\"invoiceType\":\"07\",\"fieldList\":["
                    + "{\"fieldCode\":\"goodsName\",\"showState\":\"00\"},{\"fieldCode\":\"goodsUnitPrice\",\"showState\":\"00\"},"
                    + "{\"fieldCode\":\"goodsNumber\",\"showState\":\"00\"}]}]", true);
            template = PrintTemplateManager.getTemplast().getTemplate("07");
            head = PrintHelps.getColumnModel(template, PRODUCT_COLUMNS);
            // With name, unit price and quantity hidden, only the amount is left, and it comes
            // back as a plain text line.
            assertEquals("¥7.00", ((SimpleLineBean) PrintHelps.getColumnBean(template, head, new String[]{"可乐", "¥3.50", "x2", "¥7.00"})).text);
        } finally {
            // An empty list puts the singleton back in the state the other tests expect.
            PrintTemplateManager.getTemplast().loadTemplast("[]", true);
        }
    }

    /** A template that the server's full list no longer holds prints as the default again, also after the app restarts. */
    @Test
    public void templateLeftOutOfTheFullListFallsBackToTheDefault() throws Exception {
        PrintTemplateManager.getTemplast().loadTemplast("[{\"invoiceType\":\"07\",\"fieldList\":["
                + "{\"fieldCode\":\"goodsUnitPrice\",\"showState\":\"00\"}]}]", true);
        // 重启: 新进程里还没有读过模板, 登录时拉取的全部模板里已没有 07
        java.lang.reflect.Field instance = PrintTemplateManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clearing the singleton's static `instance` makes the next `getTemplast()` build a new
        // manager, as a fresh process would.
        instance.set(null, null);
        PrintTemplateManager.getTemplast().loadTemplast("[]", true);
        BaseTemplate template = PrintTemplateManager.getTemplast().getTemplate("07");
        PrintColumnModel head = PrintHelps.getColumnModel(template, PRODUCT_COLUMNS);
        ColumnLineBean row = (ColumnLineBean) PrintHelps.getColumnBean(template, head, new String[]{"可乐", "¥3.50", "x2", "¥7.00"});
        // All four texts print, so none of the hidden unit price from the earlier load survives.
        assertArrayEquals(new String[]{"可乐", "¥3.50", "x2", "¥7.00"}, row.texts);
    }

    private static List<OrderProductModel> details(String json) {
        // The anonymous `TypeToken` subclass keeps the generic list type, so Gson builds
        // `OrderProductModel` elements.
        return new Gson().fromJson(json, new TypeToken<List<OrderProductModel>>() { }.getType());
    }

    @Test
    public void sameGoodsAtTheSamePriceMergeIntoOneTicketLine() {
        String json = "["
                + "{\"goodsId\":1,\"goodsName\":\"可乐\",\"goodsNumber\":1,\"cashierDisPrice\":350,\"totalDisAmt\":350},"
                + "{\"goodsId\":2,\"goodsName\":\"雪碧\",\"goodsNumber\":1,\"cashierDisPrice\":300,\"totalDisAmt\":300},"
                + "{\"goodsId\":1,\"goodsName\":\"可乐\",\"goodsNumber\":2,\"cashierDisPrice\":350,\"totalDisAmt\":700},"
                + "{\"goodsId\":1,\"goodsName\":\"可乐\",\"goodsNumber\":1,\"cashierDisPrice\":300,\"totalDisAmt\":300},"
                + "{\"goodsId\":1,\"goodsName\":\"可乐\",\"goodsNumber\":1,\"cashierDisPrice\":350,\"totalDisAmt\":350,\"dishState\":\"0\"},"
                + "{\"goodsId\":3,\"goodsName\":\"散称糖\",\"goodsNumber\":0.5,\"cashierDisPrice\":2000,\"isWeighGoods\":\"1\"},"
                + "{\"goodsId\":3,\"goodsName\":\"散称糖\",\"goodsNumber\":0.3,\"cashierDisPrice\":2000,\"isWeighGoods\":\"1\"}]";
        // The second flag turns merging on. The 3.50 cola rows (quantities 1 and 2, amounts 350
        // and 700) become one row with 3 items and 1050. The repriced cola, the cola with
        // `dishState` "0" and each of the two weighed rows stay separate, with the other drink
        // that makes six rows.
        Map<Long, TypeProductListModel> types = TicketHelps.productListToTypeMap(false, true, details(json));
        assertEquals(1, types.size());
        TypeProductListModel ungrouped = types.get(0L);
        assertEquals("未分组商品", ungrouped.typeModel.getTypeName());
        // 可乐 3.50 合并为 3 件; 改价的, 退菜的, 称重的各占一行
        assertEquals(6, ungrouped.list.size());
        assertEquals(3, ungrouped.list.get(0).getTotalGoodsNumber(), 0);
        assertEquals(1050, ungrouped.list.get(0).getTotalDisAmt());
        // With merging off, each of the seven input rows stays its own line.
        assertEquals(7, TicketHelps.productListToTypeMap(false, false, details(json)).get(0L).list.size());
    }

    @Test
    public void ticketCopiesFollowTheOrderChannel() {
        // This is the shared config object, so the counts set here are put back in `finally`.
        TicketPrintConfig config = SSAppConfig.getTicketPrintCfg();
        config.setPrintCount(2);
        config.setMiniAppPrintCount(3);
        config.setExpressReceiptPrintCount(4);
        try {
            OrderModel order = new OrderModel();
            // Channel "01" uses `printCount` (2); "00" and "06" use the mini-app count (3); "02",
            // "03" and "04" use the express count (4); "09" gets 1.
            int[] expected = {2, 3, 3, 4, 4, 4, 1};
            String[] channels = {"01", "00", "06", "02", "03", "04", "09"};
            for (int i = 0; i < channels.length; i++) {
                order.setChannelType(channels[i]);
                assertEquals(channels[i], expected[i], PrintHelps.getTicketCount(order));
            }
        } finally {
            config.setPrintCount(1);
            config.setMiniAppPrintCount(1);
            config.setExpressReceiptPrintCount(0);
        }
    }
}
