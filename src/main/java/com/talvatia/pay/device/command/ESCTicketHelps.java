/*
 * Turns a TicketPrintBean's ordered list of lines into a finished ESCCommand queue, with one
 * branch per line type. It then feeds four lines, optionally sends the right-move command and
 * cuts. The other methods are separate static helpers: a Unicode-block punctuation test, the
 * status-query bytes for a connection type, conversion between id lists and comma strings, and
 * makeupESC. makeupESC edits a ticket's stored hex command string to add the makeup text once.
 */
package com.talvatia.pay.device.command;

import android.text.TextUtils;

import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.BarCodeBean;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.QrcodeBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.http.utils.Convert;
import com.talvatia.pay.saas.model.DBTicketModel;

import java.util.ArrayList;
import java.util.List;

public class ESCTicketHelps {

    /**
     * 获取自定义小票指令
     *
     * @param ticketPrintBean
     * @return
     */
    public static ESCCommand print(TicketPrintBean ticketPrintBean) {
        // Same as print(bean, true), so speedRight(3) is sent before the cut.
        return print(ticketPrintBean, true);
    }

    /**
     * 获取自定义小票指令
     *
     * @param ticketPrintBean
     * @return
     */
    public static ESCCommand print(TicketPrintBean ticketPrintBean, boolean speedOn) {
        // The bean's width picks the line budget of the ESCCommand: 32, 42 or 48 characters.
        ESCCommand command = new ESCCommand(ticketPrintBean.getWidth());
        command.initializePrinter();
        for (int i = 0; i < ticketPrintBean.getLineList().size(); i++) {
            AbstractLineBean lineBean = ticketPrintBean.getLineList().get(i);
            // Lines with size HIDE produce no commands.
            if (lineBean.textSize == TicketTextSize.HIDE) {
                continue;
            }
            switch (lineBean.getType()) {
                case TicketPrintBean.SIMPLE_LINE_BEAN:
                    SimpleLineBean simpleLineBean = (SimpleLineBean) lineBean;
                    // Alignment, size and bold are sent again for every simple line because
                    // ESC/POS settings stay in force until changed.
                    command.selectAlignment(simpleLineBean.align.getVal());
                    command.selectTextSize(simpleLineBean.textSize);
                    command.addTurnEmphasizedModeOnOrOff(simpleLineBean.textEmphasized);
                    command.setText(simpleLineBean.text);
                    command.printAndFeedLine();
                    break;
                case TicketPrintBean.COLUMN_LINE_BEAN:
                    ColumnLineBean columnLineBean = (ColumnLineBean) lineBean;
                    // ESC @ clears the alignment, size and bold left by earlier lines before
                    // columns, QR codes and barcodes are drawn.
                    command.initializePrinter();
                    command.addTurnEmphasizedModeOnOrOff(columnLineBean.textEmphasized);
                    command.addTextRow(columnLineBean.textSize, columnLineBean.texts, columnLineBean.widths, columnLineBean.aligns,
                            columnLineBean.isByWidthsPrintLine);
                    break;
                case TicketPrintBean.QRCODE_BEAN:
                    QrcodeBean qrcodeBean = (QrcodeBean) lineBean;
                    command.initializePrinter();
                    command.selectAlignment(qrcodeBean.align.getVal());
                    command.printQRCode(qrcodeBean.qrcoddeStr);
                    command.printAndFeedLine();
                    break;
                case TicketPrintBean.IMAGE_BEAN:
                    TicketImageBean ticketPrintLineEntity = (TicketImageBean) lineBean;
                    // addImage sets centre alignment itself and ends with a line feed.
                    command.addImage(ticketPrintLineEntity.image);
                    break;
                case TicketPrintBean.BARCODE_BEAN:
                    BarCodeBean barCodeBean = (BarCodeBean) lineBean;
                    command.initializePrinter();
                    command.selectAlignment(barCodeBean.align.getVal());
                    command.addOneBarCode(barCodeBean.content, barCodeBean.barHeight, barCodeBean.barWidth);
                    break;
            }
        }
        // Every ticket built here ends this way: a four-line feed, then the optional move, then
        // the cut.
        command.printAndMoveLine(4);
        if (speedOn) {
            command.speedRight(3);
        }
        command.cutPaper();
        return command;
    }


    /**
     * 判断是否是中文标点
     * <p>
     *
     * @param c
     * @return
     */
    public static boolean isChinesePunctuation(char c) {
        // Returns true for any char in these five blocks, so besides CJK marks it also accepts
        // fullwidth 'Ａ' (U+FF21) and the em dash (U+2014, General Punctuation). An ASCII ',' is in
        // Basic Latin and gives false.
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        if (ub == Character.UnicodeBlock.GENERAL_PUNCTUATION || ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS
                || ub == Character.UnicodeBlock.VERTICAL_FORMS) {
            return true;
        }
        return false;
    }

    /**
     * 小票打印机获取小票状态指令
     *
     * @param type
     * @return
     */
    public static byte[] getTicketStateCmd(DeviceConnectType type) {
        byte[] responseBytes = null;
        // Only NETWORK has a query; any other type returns null, which callers must handle.
        switch (type) {
            case NETWORK:
                responseBytes = ESCCommand.READ_NETWORK_TICKET_STATE;
                break;
        }
        return responseBytes;
    }

    /**
     * 小票信息集合转字符串
     *
     * @param ticketInfoIdList
     * @return
     */
    public static String ticketInfoIdToString(List<Long> ticketInfoIdList) {
        // Null or empty input gives an empty string; [3, 7, 9] gives '3,7,9', which
        // ticketInfoStringToList turns back into the list.
        if (ticketInfoIdList == null || ticketInfoIdList.isEmpty()) {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < ticketInfoIdList.size(); i++) {
            buffer.append(ticketInfoIdList.get(i));
            if (i < ticketInfoIdList.size() - 1) {
                buffer.append(",");
            }
        }
        return buffer.toString();
    }

    /**
     * 小票信息字符串转集合
     *
     * @param ticketInfoIds
     * @return
     */
    public static List<Long> ticketInfoStringToList(String ticketInfoIds) {
        // Empty or null input gives null rather than an empty list. Each part goes through
        // Long.parseLong, so a blank part, as in '3,,9', throws NumberFormatException to the
        // caller.
        if (TextUtils.isEmpty(ticketInfoIds)) {
            return null;
        }
        String[] idArray = ticketInfoIds.split(",");
        List<Long> idList = new ArrayList<>(idArray.length);
        for (String idStr : idArray) {
            idList.add(Long.parseLong(idStr));
        }
        return idList;
    }


    /**
     * 补打标识
     *
     * @param ticketsEntity
     * @return
     */
    public static boolean makeupESC(DBTicketModel ticketsEntity) {
        // escCmd holds the ticket as a hex string with two characters per byte, so the byte
        // offsets below are doubled into string offsets.
        String escCmd = ticketsEntity.getEscCmd();
        if (TextUtils.isEmpty(escCmd)) {
            return false;
        }
        byte[] cmdBytes = Convert.hexStringToByte(escCmd);
        int standIndex = -1;
        int lineFeedIndex = -1;
        // Finds the first ESC E (bold) command and the first line feed; the scan stops at that
        // line feed.
        for (int i = 0; i < cmdBytes.length; i++) {
            if (standIndex < 0 && cmdBytes[i] == 0x1B && cmdBytes[i + 1] == 0x45) {
                standIndex = i * 2;
            } else if (cmdBytes[i] == 0x0A) {
                lineFeedIndex = i * 2;
                break;
            }
        }

        // Skips the three bytes of ESC E n to reach the text of that line. Example: in bytes 1B 40
        // 1B 45 01 41 0A, ESC E is at byte 2 (offset 4), the text starts at offset 10 and the line
        // feed is at offset 12, so the text hex is '41'.
        int insertStartIndex = standIndex + 3 * 2;
        // Returns false unless the line feed lies after the computed start of the text.
        if (insertStartIndex <= 0 || lineFeedIndex <= 0 || lineFeedIndex <= insertStartIndex) {
            return false;
        }

        try {
            String nextLineString = escCmd.substring(insertStartIndex, lineFeedIndex);
            // Decodes with the same GBK charset that setText used to encode.
            String nextLineText = new String(Convert.hexStringToByte(nextLineString), ESCCommand.CHARSET_NAME);
            boolean isMakeUpPrint = false;
            if (!TextUtils.isEmpty(nextLineText) && nextLineText.contains(ESCCommand.MAKEUP_TAG)) {
                isMakeUpPrint = true;
            }
            if (!isMakeUpPrint) {
                // The makeup text is encoded as GBK, turned into uppercase hex and inserted before
                // the line feed, so it prints at the end of that line. The entity is updated in
                // place, and true tells the caller it changed.
                String insertStr = Convert.bytesToHexString(ESCCommand.MAKEUP_TEXT.getBytes(ESCCommand.CHARSET_NAME)).toUpperCase();
                StringBuffer escBuffer = new StringBuffer(escCmd);
                escBuffer.insert(lineFeedIndex, insertStr);
                ticketsEntity.setEscCmd(escBuffer.toString());
                return true;
            }
        } catch (Exception e) {
            // A decoding or conversion failure is logged, and the method returns false.
            e.printStackTrace();
        }

        return false;
    }
}
