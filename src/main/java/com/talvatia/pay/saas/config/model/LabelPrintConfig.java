/*
 * Mutable label-print layout, with sizes in millimetres and a paper-direction flag.
 */
package com.talvatia.pay.saas.config.model;

/**
 * 标签打印设置，单位 mm
 */
public class LabelPrintConfig {

    /**
     * Defaults are pointX and pointY 10 mm, gap 1.5 mm, width 40 mm and height 30 mm, kept until a
     * setter replaces them.
     */
    private double pointX = 10;
    private double pointY = 10;
    private double gap = 1.5;
    private double width = 40;
    private double height = 30;
    /**
     * 向后出纸
     */
    private boolean backPrint;

    public double getPointX() {
        return pointX;
    }

    /**
     * Setters accept any double, including zero or negative, without checks.
     */
    public void setPointX(double pointX) {
        this.pointX = pointX;
    }

    public double getPointY() {
        return pointY;
    }

    public void setPointY(double pointY) {
        this.pointY = pointY;
    }

    public double getGap() {
        return gap;
    }

    public void setGap(double gap) {
        this.gap = gap;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    /**
     * Defaults to false.
     */
    public boolean isBackPrint() {
        return backPrint;
    }

    public void setBackPrint(boolean backPrint) {
        this.backPrint = backPrint;
    }
}
