/*
 * Prints TicketPrintBean tickets through SunmiTicketPrint to the terminal's built-in printer
 * service, bound in-process through Robolectric, and checks what the service receives and which
 * callbacks fire. The shadow application maps the service intent to the service object, so open()
 * binds to it. Idling the main looper delivers the connection before any printing. Each printed
 * element lands in service.printed in order. Text lines arrive with a trailing newline, column
 * lines as their array text, and the QR code as its content.
 */
package com.talvatia.pay.device.ticket.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.QrcodeBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.listener.OnActionCallback;
import com.talvatia.pay.log.FULog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import woyou.aidlservice.jiuiv5.StandInWoyouService;

/** A ticket on the terminal's built-in printer: each shown line reaches the printer service, hidden ones do not. */
@RunWith(RobolectricTestRunner.class)
public class SunmiTicketPrintTest {

    @Test
    public void ticketLinesReachTheBuiltInPrinterAndTheResultIsReported() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Logging is set up before the printer is created.
        FULog.init(app, false, "");
        StandInWoyouService service = new StandInWoyouService();
        Intent intent = new Intent("woyou.aidlservice.jiuiv5.IWoyouService").setPackage("woyou.aidlservice.jiuiv5");
        // From here on, any bindService call with this intent connects to the service object, so
        // no separate printer app is involved.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("woyou.aidlservice.jiuiv5", "woyou.aidlservice.jiuiv5.IWoyouService"), service);
        // Each callback is recorded as a short string, so the order of events can be compared.
        List<String> results = new ArrayList<>();
        SunmiTicketPrint printer = new SunmiTicketPrint(app);
        printer.setActionCallback(new OnActionCallback() {
            @Override
            public void onActionResult(int what, String msg) {
                results.add("result " + what);
            }

            @Override
            public void onOpenResult(boolean isSuccess, String msg) {
                results.add("open " + isSuccess);
            }

            @Override
            public void onActionNopaper(boolean isSuccess, TicketPrintBean bean) {
            }
        });
        printer.open();
        // Runs the queued bind result, so the printer is connected before doPrint.
        shadowOf(Looper.getMainLooper()).idle();
        // Marks the printer as ready, which isCanTask then reports.
        printer.setPrintStatus(true);
        assertTrue(printer.isCanTask());

        TicketPrintBean ticket = new TicketPrintBean();
        ticket.setWidth(58);
        ticket.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, "进货单"));
        ticket.addLineStr("明细");
        // The hidden line sits between the divider and the column line, and the expected list has
        // nothing in that place.
        ticket.addLineBean(new SimpleLineBean(TicketTextSize.HIDE, TicketAlign.LEFT, "不打印"));
        ticket.addLineBean(new ColumnLineBean(new String[]{"可乐", "2", "7.00"}, null, new int[]{2, 1, 1}));
        QrcodeBean qr = new QrcodeBean();
        qr.qrcoddeStr = "NO123";
        ticket.addLineBean(qr);
        printer.doPrint(ticket);

        // Only the first four entries are checked; anything recorded after them is not compared.
        assertEquals(Arrays.asList("进货单\n", "--------------明细--------------\n", "[可乐, 2, 7.00]", "NO123"),
                service.printed.subList(0, 4));
        // The open succeeds first, then one action result with code 0 follows the print.
        assertEquals(Arrays.asList("open true", "result 0"), results);
    }

    @Test
    public void ticketWithTwoCopiesPrintsItsLinesTwice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FULog.init(app, false, "");
        StandInWoyouService service = new StandInWoyouService();
        Intent intent = new Intent("woyou.aidlservice.jiuiv5.IWoyouService").setPackage("woyou.aidlservice.jiuiv5");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("woyou.aidlservice.jiuiv5", "woyou.aidlservice.jiuiv5.IWoyouService"), service);
        // Here no callback and no print status are set before printing.
        SunmiTicketPrint printer = new SunmiTicketPrint(app);
        printer.open();
        shadowOf(Looper.getMainLooper()).idle();

        TicketPrintBean ticket = new TicketPrintBean();
        ticket.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "结账单"));
        // With two copies, the ticket's line list is sent once per copy.
        ticket.setPrintCount(2);
        printer.doPrint(ticket);

        // The whole list is compared, so each copy contributes exactly its one line and nothing
        // more.
        assertEquals(Arrays.asList("结账单\n", "结账单\n"), service.printed);
    }
}
