/*
 * Builds printable ticket lines from a template, where a text size of HIDE removes a field or
 * column. getTicketCount maps an order's channel code to the configured number of copies.
 * getColumnModel takes a column list and works out the visible keys, their widths, alignments and
 * text size. getColumnBean then turns one row of data into a line bean using that model. The
 * getDoubleColum overloads resolve text sizes from template keys and end in one method. That
 * method builds a two-column line, a single line, or nothing.
 */
package com.talvatia.pay.saas.utils;

import android.text.TextUtils;

import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.utils.StringUtils;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.PrintColumnModel;
import com.talvatia.pay.saas.template.BaseTemplate;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 打印辅助类
 */
public final class PrintHelps {
    /**
     * 根据渠道类型，获取打印份数
     *
     * @param order
     * @return
     */
    public static int getTicketCount(OrderModel order) {
        // Stays 1 for any channel code not listed below.
        int ticketCount = 1;
        int orderChannel;

        // The channel code is first mapped to an internal number, and the second switch groups
        // those numbers by config setting.
        switch (order.getChannelType()) {
            case "00": // 现场
                orderChannel = 1;
                break;
            case "01":
                orderChannel = 0;
                break;
            case "06":// 小程序
                orderChannel = 2;
                break;
            case "02": // 饿了么
                orderChannel = 3;
                break;
            case "03": // 美团外卖
                orderChannel = 5;
                break;
            case "04": // 零售外卖
                orderChannel = 4;
                break;
            default:
                orderChannel = -1;
                break;
        }
        // Groups used: "01" uses the general print count; "02", "03" and "04" use the delivery
        // receipt count; "00" and "06" use the mini-program count.
        switch (orderChannel) {
            case 0:
                ticketCount = SSAppConfig.getTicketPrintCfg().getPrintCount();
                break;
            case 3:
            case 4:
            case 5:
                ticketCount = SSAppConfig.getTicketPrintCfg().getExpressReceiptPrintCount();
                break;

            case 1:
            case 2:
                ticketCount = SSAppConfig.getTicketPrintCfg().getMiniAppPrintCount();
                break;
            default: //other check
        }
        return ticketCount;
    }


    public static AbstractLineBean getDoubleColum(BaseTemplate template, String leftKey, String rightKey, String leftTxt, String rightTxt, boolean isBold, boolean isAutoWeight) {
        TicketTextSize leftTxtSize = template.getTextSize(leftKey);
        TicketTextSize rightTxtSize = template.getTextSize(rightKey);
        return getDoubleColum(template, leftTxtSize, rightTxtSize, leftTxt, rightTxt, isBold, isAutoWeight);
    }

    public static AbstractLineBean getDoubleColum(BaseTemplate template, TicketTextSize leftTxtSize, TicketTextSize rightTxtSize, String leftTxt, String rightTxt) {
        // Defaults to regular text with widths split by text length.
        return getDoubleColum(template, leftTxtSize, rightTxtSize, leftTxt, rightTxt, false, true);
    }


    public static AbstractLineBean getDoubleColumNotByWeight(BaseTemplate template, String leftKey, String rightKey, String leftTxt, String rightTxt) {
        // Without auto weighting, the two texts go into a ColumnLineBean that takes no width
        // array.
        return getDoubleColum(template, leftKey, rightKey, leftTxt, rightTxt, false, false);
    }

    /**
     * 获取表格分配大小
     *
     * @param template
     * @param columns
     * @return
     */
    public static PrintColumnModel getColumnModel(BaseTemplate template, String[] columns) {
        // allKeys keeps every requested column in order, so row data can be found by its original
        // position even when some columns are hidden.
        PrintColumnModel model = new PrintColumnModel();
        //全部标题
        model.allKeys = Arrays.asList(columns);
        //隐藏的就不显示
        model.keys = new ArrayList<>(columns.length);
        for (String s : columns) {
            // Visible keys keep their original order, which the weight and alignment arrays below
            // follow.
            if (template.getTextSize(s) != TicketTextSize.HIDE) {
                model.keys.add(s);
            }
        }

        //计算各列占比
        int total = model.keys.size();
        if (total > 0) {
            // Preset widths add up to 100 for each count. Any visible count other than 2, 3 or 4
            // gets the single 100 width and left alignment.
            if (total == 4) {
                model.weights = new int[]{50, 18, 12, 18};
                model.aligns = new TicketAlign[]{TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT, TicketAlign.RIGHT};
            } else if (total == 3) {
                model.weights = new int[]{56, 18, 26};
                model.aligns = new TicketAlign[]{TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT};
            } else if (total == 2) {
                model.weights = new int[]{60, 40};
                model.aligns = new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT};
            } else {
                model.weights = new int[]{100};
                model.aligns = new TicketAlign[]{TicketAlign.LEFT};
            }
            // The whole row uses the first visible column's text size. With no visible column,
            // weights, aligns and textSize are not set here.
            model.textSize = template.getTextSize(model.keys.get(0));
        }
        return model;
    }

    public static AbstractLineBean getDoubleColum(BaseTemplate template, String leftKey, String rightKey, String leftTxt, String rightTxt) {
        return getDoubleColum(template, leftKey, rightKey, leftTxt, rightTxt, false);
    }

    public static AbstractLineBean getDoubleColum(BaseTemplate template, String leftTxtKey, String rightTxtKey, String leftTxt, String rightTxt, boolean useBold) {
        TicketTextSize leftSize = template.getTextSize(leftTxtKey);
        TicketTextSize rightSize = template.getTextSize(rightTxtKey);
        return getDoubleColum(template, leftSize, rightSize, leftTxt, rightTxt, useBold, true);
    }

    /**
     * Returns a two-column line only when both sides are visible. If one side is hidden, the
     * result is a single left-aligned line of the visible text, or null if that text is empty. If
     * both are hidden, the result is null, so callers must handle null.
     */
    public static AbstractLineBean getDoubleColum(BaseTemplate template, TicketTextSize leftSize, TicketTextSize rightSize, String leftTxt, String rightTxt, boolean useBold, boolean autoWeight) {
        AbstractLineBean lineBean = null;
        if (leftSize != TicketTextSize.HIDE && rightSize != TicketTextSize.HIDE) {
            if (!autoWeight) {
                lineBean = new ColumnLineBean(leftSize, leftTxt, rightTxt, useBold);
            } else {
                int totalLen = leftTxt.length() + rightTxt.length();
                TicketAlign[] aligns = new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT};
                // Widths are proportional to character counts and truncated. For example, "Amount"
                // and "3" give 6/7 → 85 and 1/7 → 14, which sum to 99. Two empty texts give 0/0.0,
                // which is NaN, and the int cast turns that into 0 for both widths.
                int leftW = (int) (leftTxt.length() / (double) totalLen * 100.0);
                int rightW = (int) (rightTxt.length() / (double) totalLen * 100.0);
                int[] widths = new int[]{leftW, rightW};
                lineBean = new ColumnLineBean(leftSize, new String[]{leftTxt, rightTxt}, aligns, widths, useBold);
            }
        } else if (leftSize != TicketTextSize.HIDE && rightSize == TicketTextSize.HIDE) {
            if (!TextUtils.isEmpty(leftTxt)) {
                lineBean = new SimpleLineBean(leftSize, TicketAlign.LEFT, leftTxt);
            }
        } else if (leftSize == TicketTextSize.HIDE && rightSize != TicketTextSize.HIDE) {
            if (!TextUtils.isEmpty(rightTxt)) {
                // The right-hand text is printed with its own size but aligned left.
                lineBean = new SimpleLineBean(rightSize, TicketAlign.LEFT, rightTxt);
            }
        }
        return lineBean;
    }



    public static AbstractLineBean getColumnBean(BaseTemplate template, PrintColumnModel model, String[] columnDatas) {
        return getColumnBean(template, model, columnDatas, false, true);
    }

    /**
     * columnDatas is indexed by the position of each key in allKeys, so it needs one entry per
     * original column, including hidden ones.
     */
    public static AbstractLineBean getColumnBean(BaseTemplate template, PrintColumnModel model, String[] columnDatas, boolean useBold, boolean autoWeight) {
        AbstractLineBean columnBean = null;
        int columnSize = model.keys.size();
        if (columnSize == 1) {
            // 一列
            int index = model.allKeys.indexOf(model.keys.get(0));
            columnBean = new SimpleLineBean(model.textSize, TicketAlign.LEFT, columnDatas[index]);
        } else {
            String[] text = new String[columnSize];
            int i = 0;
            double len = 0;
            for (String k : model.keys) {
                int index = model.allKeys.indexOf(k);
                text[i] = columnDatas[index];
                // The length total comes from the visible cell texts.
                len += StringUtils.getStringLength(text[i]);
                i++;
            }
            if (columnSize == 2) {
                if (autoWeight) {
                    //自动分配，限制在 32%~68% 之间
                    int wei1 = (int) (StringUtils.getStringLength(text[0]) / len * 100);
                    if (wei1 > 68) {
                        wei1 = 68;
                    } else if (wei1 < 32) {
                        wei1 = 32;
                    }
                    int[] weidth = new int[]{wei1, 100 - wei1};
                    columnBean = new ColumnLineBean(model.textSize, text, model.aligns, weidth, useBold);
                } else {
                    //等分
                    columnBean = new ColumnLineBean(model.textSize, text[0], text[1], useBold);
                }

            } else {
                //按预设权重分配宽度
                columnBean = new ColumnLineBean(model.textSize, text, model.aligns, model.weights, useBold);
            }
        }
        return columnBean;
    }



}
