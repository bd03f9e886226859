/*
 * Builds a print job as an ordered list of items plus an optional gray level, which
 * PrinterHelper.startPrint replays. Each add method appends one item object. startPrint tells the
 * item kinds apart with instanceof checks against the empty PrinterItem marker interface. It
 * clears the list once the items are sent, so a message prints only once unless items are added
 * again.
 */
package com.talvatia.pay.a8device.printer;

import java.util.LinkedList;
import java.util.List;

/**
 * 打印的消息
 */
public class PrinterMessage {
    /**
     * -1 lies outside the 0 to 10 range that startPrint accepts, so no gray level is sent unless a
     * caller assigns a value in that range.
     */
    public int gray = -1;
    /**
     * Package-private so that PrinterHelper, in the same package, can read and clear it. The
     * LinkedList keeps insertion order, which is the print order.
     */
    List<PrinterItem> list = new LinkedList<>();

    public void addText(int font,int align,boolean underline, boolean autoTrunc, String text) {
        list.add(new Text(font,align, underline,autoTrunc,text));
    }

    public void addBarCode(int align,int height,String barcode){
        list.add(new BarCode(align,height,barcode));
    }

    public void addQrCode(int offest,int height,String qrcode){
        list.add(new Qrcode(offest,height,qrcode));
    }

    /**
     * Height and width are stored, but startPrint passes 0 for both, and PrinterHelper.addImage
     * sends only the offset.
     */
    public void addImage(int offest,int height,int width,byte[] image){
        list.add(new Image(offest,height,width,image));
    }

    public void feedLine(int line){
        list.add(new Feedline(line));
    }

    interface PrinterItem {
    }

    static final class Feedline implements PrinterItem{
        public int line;

        public Feedline(int line) {
            this.line = line;
        }
    }

    static final class Image implements PrinterItem {
        public int offest;
        public int width;
        public int height;
        public byte[] image;

        public Image(int offest, int height, int width, byte[] image) {
            this.offest = offest;
            this.height =height;
            this.width = width;
            this.image = image;
        }
    }

    static final class Qrcode implements PrinterItem {
        public int offest;
        public int height;
        public String qrcode;

        public Qrcode(int offest, int height, String qrcode) {
            this.offest = offest;
            this.height = height;
            this.qrcode = qrcode;
        }
    }

    static final class BarCode implements PrinterItem{
        public int align;
        public int height;
        public String barcode;

        public BarCode(int align, int height, String barcode) {
            this.align = align;
            this.height = height;
            this.barcode = barcode;
        }
    }

    /**
     * Unlike the other item types this class is not final, so a subclass would still print as text
     * through startPrint's instanceof check.
     */
    static class Text implements PrinterItem{
        public int font;
        public int align;
        public boolean autoTrunc;
        public boolean underline;
        public String text;

        public Text(int font,int align, boolean underline, boolean autoTrunc, String text) {
            this.font = font;
            this.align = align;
            this.underline = underline;
            this.autoTrunc = autoTrunc;
            this.text = text;
        }
    }
}
