package com.talvatia.pay.saas.manager;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.LabelPrintBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.dialog.printset.LabelModel;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSConfigManager;
import com.talvatia.pay.saas.config.utils.ConfigResHelper;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.CashierShiftStatisticsModel;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.OrderProductModel;
import com.talvatia.pay.saas.model.SingleRechargeModel;
import com.talvatia.pay.saas.model.WineInfoModel;
import com.talvatia.pay.saas.model.WineStoreRecordModel;
import com.talvatia.pay.saas.model.vip.CustomerModel;
import com.talvatia.pay.saas.model.vip.TimesCardRechargeModel;
import com.talvatia.pay.saas.template.TemplateLabelOrder;
import com.talvatia.pay.saas.utils.PrinterUtil;
import com.talvatia.pay.saas.utils.QRCodeUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import java.util.List;

/**
 * 打印管理类，商家打印机打印小票和标签相关
 */
public class PrintManager
{

    /**
     * 打印存酒单
     */
    public void printWineOrder(WineStoreRecordModel wineStore){
        if (wineStore == null) {
            return;
        }
        TicketPrintBean ticket = new TicketPrintBean();

        // Always one copy, unlike the recharge tickets, which read their count from config.
        ticket.setPrintCount(1);
        //标题-商户名称
        SimpleLineBean line = new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG,TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName());
        ticket.addLineBean(line);
        //标题-单据类型
        String title1 = LoginCtrl.getInstance().getUserModel().isDeskBusi()?"--\u5b58\u9152\u5355--":"--\u5b58\u653e\u5355--";
        line = new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG,TicketAlign.CENTER, title1);
        ticket.addLineBean(line);
        //标题-手机号
        String phone = "\u624b  \u673a  \u53f7: " + StringHelp.keepPhoneScreat(wineStore.getPhone());
        line = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT, phone);
        ticket.addLineBean(line);
        //标题-操作人
        String cashierId = "\u64cd  \u4f5c  \u4eba: " + wineStore.getCashierId();
        line = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT, cashierId);
        ticket.addLineBean(line);
        //标题-存放位置
        String keepPlace = "\u5b58\u653e\u4f4d\u7f6e: " + wineStore.getKeepPlace();
        line = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT, keepPlace);
        ticket.addLineBean(line);
        //标题-存放时间
        String keepTime = "\u5b58\u653e\u65f6\u95f4: " + wineStore.getKeepTime();
        line = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT, keepTime);
        ticket.addLineBean(line);
        //标题-到期时间
        String expireTime= "\u5230\u671f\u65f6\u95f4: " + wineStore.getExpireTimeO();
        line = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT, expireTime);
        ticket.addLineBean(line);

        ticket.addLineStr();
        //表头
        int[] widths = new int[]{300,100,200};
        TicketAlign[] aligns = new TicketAlign[]{TicketAlign.LEFT,TicketAlign.CENTER,TicketAlign.RIGHT};
        String[] blocks = new String[]{"\u5546\u54c1\u540d","\u5355\u4f4d","\u6570\u91cf"};
        ColumnLineBean columnLineBean= new ColumnLineBean(blocks,aligns,widths);
        ticket.addLineBean(columnLineBean);
        ticket.addLineStr();

        // The detail list must be non-null; an empty list prints only the header and separators.
        for(WineInfoModel wineInfo : wineStore.getDetailList()){
            ColumnLineBean columnLine= new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL,new String[]{wineInfo.getGoodsName(),wineInfo.getGoodsUnit(),wineInfo.getKeepNumber()+""},aligns,widths);
            ticket.addLineBean(columnLine);
        }

        ticket.addLineStr();
        String remark= "\u5907\u6ce8: " + wineStore.getRemrak();
        line = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT, remark);
        ticket.addLineBean(line);


        //执行打印
        SSDeviceManager.getInstance().getTicketTask().execute(ticket);


    }

    /**
     * 打印会员价最多可节省金额的提示语
     */
    private void addMemberAmt(TicketPrintBean bean, OrderModel orderModel) {
        // The saving is in fen and formatted with the currency symbol.
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.LEFT,
                "\u5982\u679c\u60a8\u662f\u5546\u5bb6\u4f1a\u5458\uff0c\u53ef\u4eab\u53d7\u5546\u54c1\u4f1a\u5458\u4ef7\uff0c\u6b64\u5355\u6700\u5927\u53ef\u4e3a\u60a8\u8282\u7701\uff1a"
                + StringHelp.formatSymbolMoneyFen(orderModel.getMemberPriceDisAmt())));
    }

    /**
     * Passes false for the second flag.
     */
    public void printLabel(OrderModel orderModel) {
        printLabel(orderModel, false);
    }

    /**
     * 按商品数量逐张打印标签，返回下一张标签的序号
     */
    private int addLabel(int labelIndex, OrderModel orderModel, String orderType, OrderProductModel orderProductModel, String[] disFavour, TemplateLabelOrder labelOrder) {
        if (orderProductModel.isPrintProduct()) {
            // Rounds a fractional quantity up, so 2.3 units print three labels and 0.5 prints one.
            long size = (int) Math.ceil(orderProductModel.getGoodsNumber());

            // The memo must not be null, because the StringBuilder(String) constructor throws
            // NullPointerException on null.
            StringBuilder remake =new StringBuilder(orderProductModel.getDishCashierMemo());
            if (disFavour != null && disFavour != null) {
                for (String item : disFavour) {
                    // Uses a substring match, so a flavour already in the memo, or contained in a
                    // longer word, is skipped. Commas go only between items, so memo "A" with
                    // flavours {"A","B"} gives "A,B".
                    if(!remake.toString().contains(item)) {
                        if (!TextUtils.isEmpty(remake.toString())) {
                            remake.append(",");
                        }
                        remake.append(item);
                    }
                }
            }

            boolean showChannel = labelOrder.isShow("channelType");
            boolean showLabelIndex = labelOrder.isShow("serialNo");
            boolean showPrice = labelOrder.isShow("price");
            boolean showUnit = labelOrder.isShow("unit");

            // Prints one label per unit. The running labelIndex is returned so the caller can keep
            // numbering across products; starting at 3 with two units prints 3/N and 4/N and
            // returns 5, where N comes from getLabelProductCount.
            for (int i = 1; i <= size; i++) {
                LabelPrintBean labelPrintBean = new LabelPrintBean();
                String index = "[" + labelIndex + "/" + orderModel.getLabelProductCount()
                        + "]" + "  ";
                // With channel only, the channel takes a full text line. With index only, the
                // index is right-aligned. With both, they share one row, channel left and index
                // right. With neither, the row is left out.
                if (labelOrder.isShow("channelType") && !showLabelIndex) {
                    labelPrintBean.applyText(orderType);
                } else if (!showChannel && showLabelIndex) {
                    labelPrintBean.addTexts(new String[]{index}, new Paint.Align[]{Paint.Align.RIGHT}, new int[]{1});
                } else if (showChannel && showLabelIndex) {

                    labelPrintBean.addTexts(new String[]{orderType,index}, new Paint.Align[]{Paint.Align.LEFT,Paint.Align.RIGHT}, new int[]{1,1});

                }

                if (labelOrder.isShow("shopName")) {
                    labelPrintBean.addTexts(new String[]{LoginCtrl.getInstance().getUserModel().getShopName()}, new Paint.Align[]{Paint.Align.CENTER}, new int[]{1});
                }
                if (labelOrder.isShow("orderNo")) {
                    labelPrintBean.applyText("\u8ba2\u5355\u53f7\uff1a" + orderModel.getOrderNo());
                }
                if (labelOrder.isShow("goodsName")) {
                    labelPrintBean.applyText(orderProductModel.getProductSpecName());
                }
                if (labelOrder.isShow("mealCode")) {
                    labelPrintBean.applyText("\u53d6\u9910\u7801\uff1a" + orderModel.getMealCode());
                }
                // The unit is added only when both price and unit are enabled and the unit name is
                // non-empty, for example "/unit". With unit alone, it prints on its own line.
                if (showPrice && showUnit) {
                    String unit = StringHelp.getUnitName(orderProductModel.getGoodsUnit());
                    if (!TextUtils.isEmpty(unit)) {
                        unit = "/" + unit;
                    }else {
                        unit = "";
                    }
                    labelPrintBean.applyText("\u552e\u4ef7\uff1a"
                            + StringHelp.formatSymbolMoneyFen(orderProductModel.getCashierDisPrice()) + unit);
                }else if (showPrice) {
                    labelPrintBean.applyText("\u552e\u4ef7\uff1a"
                            + StringHelp.formatSymbolMoneyFen(orderProductModel.getCashierDisPrice()));
                } else if (showUnit) {
                    labelPrintBean.applyText("\u5355\u4f4d\uff1a"
                            + StringHelp.getUnitName(orderProductModel.getGoodsUnit()));
                }

                // An empty memo prints no remark line even when remark is enabled.
                if (labelOrder.isShow("remark") && !TextUtils.isEmpty(remake)) {
                    labelPrintBean.applyText(
                            "\u5907\u6ce8\uff1a" + remake
                            , true);
                }
                if (labelOrder.isShow("printTime")) {
                    // The time is read per label, so the labels of one product may show different
                    // times.
                    String currentTime = StringHelp.currentDateAndTime();
                    labelPrintBean.addTexts(new String[]{currentTime}, new Paint.Align[]{Paint.Align.CENTER}, new int[]{1});
                }
                // Each label is closed and sent as its own label task before the index advances.
                labelPrintBean.endPrint();
                SSDeviceManager.getInstance().getLabelTask().execute(labelPrintBean);

                labelIndex++;
            }
        }
        return labelIndex;
    }

    /**
     * 打印带开票二维码的充值小票
     */
    public void printRechargeInvoice(SingleRechargeModel order, CustomerModel customerModel,String qrCode) {
        // A null or empty QR string prints nothing at all, not even the ticket text.
        if(TextUtils.isEmpty(qrCode)){
            return;
        }
        TicketPrintBean bean = new TicketPrintBean();
        bean.setPrintCount(1);
        //标题
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG,TicketAlign.CENTER,ConfigResHelper.getString(R.string.vip_print_recharge_ticket)));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.CENTER,LoginCtrl.getInstance().getUserModel().getShopName()));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,ConfigResHelper.getString(R.string.vip_name) + ":" + customerModel.getShowName()));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,ConfigResHelper.getString(R.string.vip_phone) + ":" + StringHelp.keepPhoneScreat(customerModel.getPhone())));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,ConfigResHelper.getString(R.string.vip_order_no) + ":" + order.mchntOrderNo));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,ConfigResHelper.getString(R.string.shift_change_recharge_total_cash) + ":" + StringHelp.formatMoneyFen(order.orderAmt)));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,ConfigResHelper.getString(R.string.card_print_time) + ":" + StringHelp.formatDateSDF10(System.currentTimeMillis())));

        //打印二维码
        TicketImageBean qrImage = new TicketImageBean();
        // The QR code is rendered as a 300x300 bitmap.
        qrImage.image = QRCodeUtil.createQRCodeBitmap(qrCode,300,300);
        bean.addLineBean(qrImage);
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.CENTER,ConfigResHelper.getString(R.string.scan_and_invoice)));
        //执行打印
        SSDeviceManager.getInstance().getTicketTask().execute(bean);

    }

    /**
     * 次卡和油卡充值小票打印
     */
    public void printTimesCardRechargeInfo(TimesCardRechargeModel timesCardRechargeModel, boolean isCoverPrint) {
        if(timesCardRechargeModel == null){
            return;
        }
        TicketPrintBean bean = new TicketPrintBean();
        // The copy count comes from the member-recharge setting in the ticket config.
        bean.setPrintCount(SSConfigManager.getInstance().getTicketConfig().getVipChargePrintCount());
        if(isCoverPrint){
            // A reprint is marked with a small first line above the title.
            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.LEFT, "\uff08\u8865\u6253\uff09"));
        }
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, timesCardRechargeModel.isTimesCard ? "\u6b21\u5361-\u5145\u503c\u5355" : "\u6cb9\u5361-\u5145\u503c\u5355"));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
        bean.addLineStr();
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "\u5145\u503c\u95e8\u5e97:" + LoginCtrl.getInstance().getUserModel().getShopName()));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "\u6536 \u94f6 \u5458:" + PrinterUtil.getCurrentCashierName()));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "\u5145\u503c\u65f6\u95f4:" + timesCardRechargeModel.payTime));
        bean.addLineStr();
        if(!TextUtils.isEmpty(timesCardRechargeModel.vipName)){
            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "\u4f1a\u5458\u540d\u79f0:" + timesCardRechargeModel.vipName));
        }
        if(!TextUtils.isEmpty(timesCardRechargeModel.phone)){
            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "\u624b\u673a\u53f7:" + StringHelp.keepPhoneScreat(timesCardRechargeModel.phone)));
        }
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "\u5145\u503c\u91d1\u989d:" + StringHelp.formatSymbolMoneyFen(timesCardRechargeModel.orderAmt)));
        // Reprints leave out the gift amount and card name. The gift amount is printed as stored,
        // without money formatting.
        if (!isCoverPrint) {
            if(!TextUtils.isEmpty(timesCardRechargeModel.freeAmt)){
                bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "\u8d60\u9001\u91d1\u989d:" + timesCardRechargeModel.freeAmt));
            }
            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "\u5361   \u540d:" + timesCardRechargeModel.cardName));
        }
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "\u652f\u4ed8\u65b9\u5f0f:" + timesCardRechargeModel.getPayTypeTxt()));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "\u5145\u503c\u6e20\u9053:" + timesCardRechargeModel.getOrderSourceTxt()));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "\u8ba2\u5355\u53f7:" + timesCardRechargeModel.mchntOrderNo));
        bean.addEmptyLine();
        SSDeviceManager.getInstance().getTicketTask().execute(bean);
    }

    /**
     * 打印自定义标签
     */
    public void printLabel(List<LabelModel> productModels,int labelCount) {
        // A negative count, a null list or an empty list prints nothing. A count of zero is passed
        // on.
        if (labelCount < 0 || productModels == null || productModels.isEmpty()) {
            return;
        }
        // All checked entries go onto one bean, which is sent once with the given count.
        LabelPrintBean labelPrintBean = new LabelPrintBean(labelCount);
        boolean showBarcode = false;
        String barcode = null;
        String text;
        for (int i = 0; i < productModels.size(); i++) {
            LabelModel print = productModels.get(i);
            // The entry with id 4 only switches the barcode on or off. Its check state is read
            // before the unchecked filter, so an unchecked id 4 turns the barcode off.
            if(print.getId()==4){
                showBarcode = print.isCheck();
                continue;
            }

            if (!print.isCheck()) {
                continue;
            }

            // Id 5 supplies the barcode value only when checked. Otherwise barcode stays null when
            // it reaches applyBarcode.
            if (print.getId()==5) {
                barcode = print.getVal();
            } else {
                text = print.getLabelName() + "\uff1a" + print.getVal();
                labelPrintBean.applyText(text);
            }
        }
        labelPrintBean.applyBarcode(barcode, showBarcode);
        labelPrintBean.endPrint();
        SSDeviceManager.getInstance().getLabelTask().execute(labelPrintBean);
    }

    /**
     * 打印班结单
     */
    public void printCashierShiftInfo(Context activity, CashierShiftStatisticsModel model, boolean isCover) {
        // Passes false as the third argument and forwards isCover unchanged.
        printCashierShiftInfo(activity, model, false, isCover);
    }
}
