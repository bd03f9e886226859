/*
 * Builds tickets, turns them into ESC/POS commands with ESCTicketHelps.print, and checks both the
 * divider text and the bytes. Dividers count a Chinese character as two columns, which gives 32
 * columns on 58 mm paper and 48 on 80 mm.
 */
package com.talvatia.pay.device.command;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.QrcodeBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A ticket built from its lines: dividers sized to the paper, one ESC a per text line, hidden lines left out, feed and cut at the end. */
@RunWith(RobolectricTestRunner.class)
public class ESCTicketHelpsTest {

    @Test
    public void dividersSpanThePaperWithTheirTitleCentred() {
        TicketPrintBean ticket = new TicketPrintBean();
        ticket.setWidth(58);
        // 小计 takes four of the 32 columns, so the other 28 dashes split evenly, 14 on each side.
        assertEquals("--------------小计--------------", ticket.getLineStr("小计"));
        ticket.setWidth(80);
        // A null title gives a divider made only of fill, one character for each of the 48
        // columns.
        assertEquals(48, ticket.getLineStr(null).length());
        // LINE_TAG_MI fills with "*". The 43 columns left around TOTAL cannot split evenly, so one
        // side gets one extra star.
        assertEquals("*********************TOTAL**********************", ticket.getLineStr("TOTAL", TicketPrintBean.LINE_TAG_MI));
    }

    @Test
    public void aDividerTitleWiderThanThePaperIsPrintedWhole() {
        TicketPrintBean ticket = new TicketPrintBean();
        ticket.setWidth(58);
        // 17 Chinese characters take 34 columns on a 32-column line.
        String title = "进口水果礼盒季节限定鲜果拼盘组合装";
        assertEquals(title, ticket.getLineStr(title));
    }

    @Test
    public void ticketBytesFollowItsLines() {
        TicketPrintBean ticket = new TicketPrintBean();
        ticket.setWidth(58);
        ticket.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, "进货单"));
        ticket.addLineStr();
        // The line is right-aligned on purpose: if this hidden line reached the bytes, its
        // alignment value 2 would show up in the scan below.
        ticket.addLineBean(new SimpleLineBean(TicketTextSize.HIDE, TicketAlign.RIGHT, "不打印"));
        ticket.addLineBean(new ColumnLineBean(new String[]{"可乐", "2", "7.00"}, null, new int[]{2, 1, 1}));
        QrcodeBean qr = new QrcodeBean();
        qr.align = TicketAlign.CENTER;
        qr.qrcoddeStr = "NO123";
        ticket.addLineBean(qr);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ESCTicketHelps.print(ticket).getCommands().forEach(out::writeBytes);
        byte[] b = out.toByteArray();

        List<Integer> aligns = new ArrayList<>();
        // Each ESC a (0x1B 0x61) is followed by its alignment value. Stopping at i + 2 keeps the
        // read inside the array. The expected list has no entry for the column line.
        for (int i = 0; i + 2 < b.length; i++) {
            if (b[i] == 0x1B && b[i + 1] == 0x61) {
                aligns.add((int) b[i + 2]);
            }
        }
        // 标题居中, 分割线靠左, 隐藏行不出现, 二维码居中
        assertEquals(Arrays.asList(1, 0, 1), aligns);
        // The stream opens with ESC @, which resets the printer.
        assertEquals(0x1B, b[0]);
        assertEquals(0x40, b[1]);
        // The last eleven bytes end the ticket: ESC d 4 feeds four lines and GS V 0 cuts the
        // paper.
        assertArrayEquals(new byte[]{0x1B, 0x64, 4, 0x1B, 0x43, 3, 2, 3, 0x1D, 0x56, 0}, Arrays.copyOfRange(b, b.length - 11, b.length));
    }
}
