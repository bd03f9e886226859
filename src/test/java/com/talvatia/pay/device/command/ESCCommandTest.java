/*
 * Checks how ESCCommand lays out ticket rows by looking at its byte output. Each case builds a
 * command and joins every byte chunk from getCommands. It then either counts line-feed bytes or
 * compares the bytes exactly. Row cases use a fixed name, column weights 2:1:1 and left, center
 * and right alignment.
 */
package com.talvatia.pay.device.command;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;

/** Ticket layout on ESC/POS printers: column widths per paper width and text size, wrapping, positioning bytes. */
@RunWith(RobolectricTestRunner.class)
public class ESCCommandTest {

    private static final String NAME = "可口可乐零度330ml罐装"; // 显示宽度 21
    private static final TicketAlign[] ALIGNS = {TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT};

    private static byte[] bytes(ESCCommand command) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Chunks are appended in list order, so the array follows the order of the command calls.
        command.getCommands().forEach(out::writeBytes);
        return out.toByteArray();
    }

    /** Printed lines: one line feed each. */
    private static int lines(int paper, TicketTextSize size, String[] texts, boolean byWeights) {
        ESCCommand command = new ESCCommand(paper);
        command.addTextRow(size, texts, new int[]{2, 1, 1}, ALIGNS, byWeights);
        int feeds = 0;
        for (byte b : bytes(command)) {
            feeds += b == 0x0A ? 1 : 0;
        }
        return feeds;
    }

    @Test
    public void columnsWrapByPaperWidthTextSizeAndDoubleWidthCharacters() {
        String[] row = {NAME, "2", "7.00"};
        // 名称列宽: 58mm(32 列) 15; 80mm(48 列) 23, 大字每字占两列 11; 76mm(42 列) 固定正常字号 20
        assertEquals(2, lines(58, TicketTextSize.FONT_SIZE_NORMAL, row, true));
        assertEquals(1, lines(80, TicketTextSize.FONT_SIZE_NORMAL, row, true));
        assertEquals(2, lines(80, TicketTextSize.FONT_SIZE_BIG, row, true));
        // At 76 mm the name column is 20 columns even in the largest size, and 21 > 20 still
        // wraps.
        assertEquals(2, lines(76, TicketTextSize.FONT_SIZE_MAX_BIG, row, true));
        // 汉字不跨行
        assertEquals("可", ESCCommand.getSubString("可口可乐", "", 3));
        assertEquals("口", ESCCommand.getSubString("可口可乐", "可", 3));
        assertEquals("", ESCCommand.getSubString("可口", "可口", 3));
    }

    @Test
    public void nameAndValueShareALineOnlyWhenBothFit() {
        // 21 + 4 = 25 columns fits within the 32 columns of 58 mm paper, so one line.
        assertEquals(1, lines(58, TicketTextSize.FONT_SIZE_NORMAL, new String[]{NAME, "7.00"}, false));
        // 21 + 11 fills all 32 columns, and the test expects the value on a line of its own.
        assertEquals(2, lines(58, TicketTextSize.FONT_SIZE_NORMAL, new String[]{NAME, "12345678.00"}, false));
    }

    @Test
    public void positionAndAlignmentBytes() {
        ESCCommand command = new ESCCommand(80);
        command.initializePrinter();
        command.selectAlignment(TicketAlign.RIGHT.getVal());
        command.setAbsolutePrintPosition(300);
        command.printAndMoveLine(4);
        command.speedRight(3);
        // The expected bytes for the five calls above, in call order.
        assertArrayEquals(new byte[]{0x1B, 0x40, 0x1B, 0x61, 2, 0x1B, 0x24, 0x2C, 0x01, 0x1B, 0x64, 4, 0x1B, 0x43, 3, 2, 3},
                bytes(command));
        // 17 equals the length of the expected array.
        assertEquals(17, command.getSize());
    }
}
