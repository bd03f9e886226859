package com.talvatia.pay.saas.manager;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.bean.BarCodeBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.OrderProductModel;
import com.talvatia.pay.saas.model.PrintStateModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.template.BaseTemplate;
import com.talvatia.pay.saas.template.PrintField;
import com.talvatia.pay.saas.template.PrintTemplateManager;
import com.talvatia.pay.saas.template.TemplateTicketOrder;
import com.talvatia.pay.saas.utils.BitmapUtils;
import com.talvatia.pay.saas.utils.FileUtils;
import com.talvatia.pay.saas.utils.PrintHelps;
import com.talvatia.pay.saas.utils.QRCodeUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Process-wide singleton that builds receipt content for orders; the cached logo and QR image
 * beans are reused by every ticket it builds.
 */
public class PrintManager {
    private static final String TAG = "PrintManager";

    private static PrintManager instance;

    /**
     * Lazily creates the instance; synchronized so two threads cannot each create one.
     */
    public synchronized static PrintManager getInstance() {

        if (PrintManager.instance == null) {
            PrintManager.instance = new PrintManager();
        }

        return PrintManager.instance;
    }

    /**
     * One worker thread, so jobs submitted by printOrder run one at a time in submission order.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();

    private TicketImageBean ticketImageBean;
    private TicketImageBean ticketQrBean;

    private TicketImageBean getTicketImageBean() {
        if (ticketImageBean == null) {
            ticketImageBean = new TicketImageBean();
            ticketImageBean.align = TicketAlign.CENTER;
        }
        return ticketImageBean;
    }

    private TicketImageBean getTicketQrBean() {
        if (ticketQrBean == null) {
            ticketQrBean = new TicketImageBean();
            ticketQrBean.align = TicketAlign.CENTER;
        }
        return ticketQrBean;
    }

    /**
     * The getters run first so both beans exist before their images are set to null.
     */
    public void clearLogo() {
        getTicketImageBean();
        getTicketQrBean();
        ticketImageBean.image = null;
        ticketQrBean.image = null;
    }

    // 只加载小票LOGO
    public void loadTicketLogo() {
        getTicketImageBean();
        LoginCtrl loginCtrl = LoginCtrl.getInstance();
        UserModel userModel = loginCtrl.getUserModel();
        // A receipt logo value of zero or one character counts as no logo and clears the cached
        // image.
        if (userModel.getReceiptLogo().length() > 1) {
            String shopLogo = FileUtils
                    .getShopPic(ProductConst.ShopPicType.logo);
            // The shop logo file is scaled to 250 by 250 before it is cached.
            Bitmap image = BitmapUtils.getImage(shopLogo, false, 250, 250);

            ticketImageBean.image = image;

        } else {
            ticketImageBean.image = null;
        }

    }

    public void loadTicketQrcode() {
        getTicketQrBean();

        LoginCtrl loginCtrl = LoginCtrl.getInstance();
        UserModel userModel = loginCtrl.getUserModel();
        // When the QR option is off or the URL is empty, the QR image cached earlier is left as it
        // was; only clearLogo resets it.
        if (SSAppConfig.getTicketPrintCfg().isPrintQrcode()) {

            if (userModel != null && userModel.getReceiptAdUrl().length() > 0) {
                ticketQrBean.image = QRCodeUtil.createQRCodeBitmap(userModel.getReceiptAdUrl(), 200, 200);
            }
        }
    }

    public void printOrder(final OrderModel model, boolean autoPrint) {
        int count = PrintHelps.getTicketCount(model);
        printOrder(model, count, autoPrint);
    }

    public void printOrder(final OrderModel orderModel, final int ticketCount,
                           final boolean autoPrint) {
        XLog.d("start printOrder: " + orderModel.needPrint + ",ticketCount:" + ticketCount);

        XLog.d("打印宽度: " + SSAppConfig.getTicketPrintCfg().getWidth());
        XLog.d("结账单/预结单张数: " + SSAppConfig.getTicketPrintCfg().getPrintCount());
        XLog.d("小程序订单打印张数: " + SSAppConfig.getTicketPrintCfg().getMiniAppPrintCount());
        XLog.d("外卖小票打印张数: " + SSAppConfig.getTicketPrintCfg().getExpressReceiptPrintCount());


        // needPrint is read when the job runs, not when it is submitted.
        executorService.submit(new Runnable() {

            @Override
            public void run() {

                if (orderModel.needPrint) {
                    // Each step has its own catch, so a failure printing the ticket does not stop
                    // the label print.
                    try {
                        printTicket(orderModel, ticketCount, autoPrint);
                    } catch (Exception e) {
                        XLog.d("exception:" + e.getMessage());
                        e.printStackTrace();
                    }

                    try {
                        printLabel(orderModel, autoPrint);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void printTicket(OrderModel model, int ticketCount, boolean autoPrint) throws Exception {
        XLog.d("printTicket refund:" + model.isRefundOrder());

        if (model.isRefundOrder()) {
            // Refund and cancel receipts always print with a count of 1, whatever ticketCount was
            // passed.
            this.printRefundTicket(model, 1, autoPrint);
        } else {
            this.printPayTicket(model, ticketCount, autoPrint);
        }
    }

    public void printPayTicket(OrderModel model, int ticketCount, boolean autoPrint) {
        XLog.d("printPayTicket ispad:" + LMAppConfig.IS_PAD);

        // Only phone POS builds print pay tickets here; other builds log and return.
        if (!LMAppConfig.isPhonePosProject()) {
            XLog.d("IS_CALLPAY:" + LMAppConfig.IS_CALLPAY);
            return;
        }

        boolean isHeavyOrder = model.isHeavyOrder();

        // 是否支持自动打印
        PrintStateModel printStateModel = SqliteProductManager.getInstance().findPrintState(model.getOrderNo(), 0);
        // Type 0 is the pay-ticket print record. The stored state blocks only automatic prints;
        // manual reprints always get through.
        if (autoPrint && !PrintStateModel.isCanPrint(printStateModel)) {
            // 防止重复打印
            XLog.i("自动打印小票已拦截，防止重复打印");
            return;
        }

        // Read before printAddIndex, so the ticket shows the count from before this print; a
        // stored index of 2 prints "第2次打印" and saves 3.
        int printIndex = printStateModel.getPrintIndex();

        // The state is saved before the ticket is built, so a later failure still leaves this
        // order marked as printed and blocks further automatic prints.
        printStateModel.setState("2");
        printStateModel.printAddIndex();
        SqliteProductManager.getInstance().saveOrUpdatePrintState(printStateModel);

        TemplateTicketOrder template = (TemplateTicketOrder) PrintTemplateManager.getTemplast().getTemplate("07");

        TicketPrintBean bean = new TicketPrintBean();
        bean.setPrintCount(SSAppConfig.getTicketPrintCfg().getPrintCount());

        if (getTicketImageBean().image != null && template.isShow("mchntLogo")) {
            bean.addLineBean(getTicketImageBean());

        }

        PrintField field = template.getField("topRemark");
        if (field != null && !TextUtils.isEmpty(field.text)) {
            bean.addLineBean(new SimpleLineBean(template.getTextSize("topRemark"), field.align, field.text));
        }

        // 商户名称
        bean.addLineBean(new SimpleLineBean(template.getTextSize("shopName"),
                TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel()
                .getShopName()));

        String orderTypeStr = "";
        boolean temp_print = model.isNotPay();
        TicketTextSize orderSize = template.getTextSize("invoiceName");

        // For heavy orders, a paid order gives 结账单. An unpaid one gives 反结账 only when
        // allTicketPrint is set and the order was anti-checked-out, otherwise 预结单.
        if (isHeavyOrder) {
            if (!temp_print) {
                orderTypeStr = "--结账单--";
            } else if (model.allTicketPrint && model.isAntiCheckouted()) {
                orderTypeStr = "--反结账--";
            } else {
                orderTypeStr = "--预结单--";
            }
        } else if (model.isThirdOrder()) {
            orderTypeStr = ConstHelps.getOrderTypeStr(model.getChannelType(), model.getOrderType());
        } else if (LoginCtrl.getInstance().getUserModel().isRetailBusi()) {
            // In retail, channel "01" prints the plain voucher title; any other channel is
            // labelled as a mini-app self-order.
            if ("01".equals(model.getChannelType())) {
                orderTypeStr = "-- 下单凭条 --";
            } else {
                orderTypeStr = "小程序自助下单凭条";
            }
        } else {
            orderTypeStr = "--下单凭条(" + ConstHelps.getOrderTypeStr(model.getChannelType(), model.getOrderType()) + ")--";
        }

        bean.addLineBean(new SimpleLineBean(orderSize, TicketAlign.CENTER, orderTypeStr));
        bean.addLineStr();

        // The repeat counter is left off the first print and never shown for desk businesses.
        if (printIndex > 1 && !LoginCtrl.getInstance().getUserModel().isDeskBusi()) {
            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "第" + printIndex + "次打印"));
        }

        // 订单条码
        addOrderNo(template, model, bean);

        addOrdeNoAndGuests(template, model, bean);

        // 收银员
        String cashierName;

        // Gas businesses print an attendant line in place of the operator and never print the
        // product total.
        if (LoginCtrl.getInstance().getUserModel().isBusiGas()) {
            cashierName = "";
            // The attendant comes from the first line item whose name ends in one of the pump
            // suffixes; if none matches, no attendant line is printed.
            for (OrderProductModel productModel : model.getDetailList()) {
                if (productModel.getGoodsName().endsWith("号油枪") || productModel.getGoodsName().endsWith("号枪")) {
                    cashierName = productModel.getDishUserId();
                    break;
                }
            }
            if (!TextUtils.isEmpty(cashierName)) {

                cashierName = getCashierName(cashierName);
                bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "加油员:" + cashierName));
            }
        } else {
            cashierName = getCashierName(model.getCashierId());

            // Channel "00" replaces the cashier name with the self-order label, even when the
            // cashier id resolves to a name.
            if ("00".equals(model.getChannelType())) {
                cashierName = "顾客自助下单";
            }

            if (!TextUtils.isEmpty(cashierName)) {
                bean.addLineBean(new SimpleLineBean(template.getTextSize("cashierId"), TicketAlign.LEFT, "操作人:" + cashierName));
            }

            // 商品总数
            bean.addLineBean(new SimpleLineBean(template.getTextSize("goodsTotalNumber"), TicketAlign.LEFT,
                    "商品总数:" + StringHelp.formatDoubleCount(model.getProductCount())));
        }

        // 下单时间
        bean.addLineBean(new SimpleLineBean(template.getTextSize("crtTm"), TicketAlign.LEFT, "下单时间:" + model.getCrtTmStr()));


        // 结账时间
        if (!temp_print) {
            bean.addLineBean(new SimpleLineBean(template.getTextSize("settleTime"), TicketAlign.LEFT, "结账时间：" + model.getPayTm()));
        }

        // 打印时间
        bean.addLineBean(new SimpleLineBean(template.getTextSize("printTime"), TicketAlign.LEFT,
                "打印时间：" + StringHelp.currentDateAndTime() + (autoPrint ? "。" : ".")));


        // -------------------------------------------------
        if (!TextUtils.isEmpty(model.getUserMemo())) {
            TicketTextSize fontSize = template.getTextSize("userMemo");
            // Notes on third-party orders always use the big font, overriding the template size.
            if (model.isThirdOrder()) {
                fontSize = TicketTextSize.FONT_SIZE_BIG;
            }
            bean.addLineBean(new SimpleLineBean(fontSize, TicketAlign.LEFT, "整单备注：" + model.getUserMemo()));
        }

        bean.addLineStr();

        // 商品列表
        addProductInfo(autoPrint, template, isHeavyOrder, model, bean, ticketCount);
    }

    private String getCashierName(String cashierId) {
        return DataManager.getInstance().getCashierNameById(cashierId);
    }

    public synchronized boolean printRefundTicket(OrderModel model, boolean autoPrint) {
        int ticketCount = PrintHelps.getTicketCount(model);
        return printRefundTicket(model, ticketCount, autoPrint);
    }

    public boolean printRefundTicket(OrderModel model, int ticketCount, boolean autoPrint) {

        // Type 3 is the refund print record; unlike pay tickets, its print index is not
        // incremented.
        PrintStateModel printStateModel = SqliteProductManager.getInstance().findPrintState(model.getOrderNo(), 3);
        // Returns false only when an automatic print is blocked; every other path returns true.
        if (autoPrint && !PrintStateModel.isCanPrint(printStateModel)) {
            return false;
        }
        printStateModel.setState("2");
        SqliteProductManager.getInstance().saveOrUpdatePrintState(printStateModel);

        XLog.d("printRefundTicket");

        TemplateTicketOrder template = (TemplateTicketOrder) PrintTemplateManager.getTemplast().getTemplate("07");
        TicketPrintBean bean = new TicketPrintBean();

        if (getTicketImageBean().image != null && template.isShow("mchntLogo")) {
            bean.addLineBean(getTicketImageBean());
        }

        // 商户名称
        bean.addLineBean(new SimpleLineBean(template.getTextSize("shopName"),
                TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));

        // Order state "00" labels the ticket as a cancellation, any other state as a refund; the
        // same word also prefixes the time and reason lines.
        String cancelOrRefundStr = "00".equals(model.getOrderState()) ? "取消" : "退款";
        bean.addLineBean(new SimpleLineBean(template.getTextSize("invoiceName"),
                TicketAlign.CENTER, "--" + cancelOrRefundStr + "单(" + ConstHelps.getOrderTypeStr(model.getChannelType(), model.getOrderType()) + ")--"));
        bean.addLineStr();

        // 订单条码
        addOrderNo(template, model, bean);

        addPayInfo(template, model, bean, false);

        // 退款时间
        bean.addLineBean(new SimpleLineBean(TicketAlign.LEFT, cancelOrRefundStr + "时间：" + model.getRecUpdTm()));
        bean.addLineBean(new SimpleLineBean(TicketAlign.LEFT, cancelOrRefundStr + "原因：" + model.getOrderCancelReason()));
        bean.addLineStr();

        addProductInfo(autoPrint, template, model.isHeavyOrder(), model, bean, ticketCount);

        return true;

    }

    private void addOrderNo(BaseTemplate template, OrderModel orderModel, TicketPrintBean bean) {

        // 订单条码
        if (template.isShow("orderBarCode")) {
            bean.addLineBean(new BarCodeBean(orderModel.getOrderNoStr()));
        }

        if (orderModel.getDeskName().length() > 0) {
            bean.addLineBean(new SimpleLineBean(template.getTextSize("tableName"),
                    TicketAlign.CENTER, orderModel.getDeskName()));
        }

        if (orderModel.getMealCodeStr().length() > 0) {
            bean.addLineBean(new SimpleLineBean(template.getTextSize("mealCode"),
                    TicketAlign.CENTER, "#" + orderModel.getMealCodeStr()));
        }

        // Expected delivery and pickup times appear only on non-refund tickets.
        if (!orderModel.isRefundOrder()) {

            if (!TextUtils.isEmpty(orderModel.getDeliverTm())) {
                bean.addLineBean(new SimpleLineBean(template.getTextSize("expectDeliverTime"), TicketAlign.LEFT, "期望送达时间:" + orderModel.getDeliverTm()));
            }

            if (!TextUtils.isEmpty(orderModel.getMealTm())) {
                // Cell orders label the time as delivery, all others as pickup.
                bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, (orderModel.isCellOrder() ? "配送时间:" : "自提时间:") + orderModel.getMealTm()));
            }
        }

        // 外卖单号
        if (orderModel.getThirdOrderNo().length() > 0) {
            bean.addLineBean(new SimpleLineBean(template.getTextSize("otherOrderNO"), TicketAlign.LEFT,
                    ConstHelps.getChannelTypeStr(orderModel.getChannelType()) + "订单号:"
                            + orderModel.getThirdOrderNo()));
        }
    }

    private void addOrdeNoAndGuests(BaseTemplate template, OrderModel orderModel,
                                    TicketPrintBean bean) {
        String guestsCount = "";

        // Gas businesses and orders with zero guests leave the guest column empty, so only the
        // order number fills the row.
        if (LoginCtrl.getInstance().getUserModel().isBusiGas()) {
            guestsCount = "";
        } else {
            if (orderModel.getGuestsCount() > 0) {
                guestsCount = "人数:" + orderModel.getGuestsCount() + "人";
            }
        }
        String orderNo = "订单号:" + orderModel.getOrderNoStr();
        bean.addLineBean(PrintHelps.getDoubleColum(template, "orderNo", "guestsCount", orderNo, guestsCount));
    }

    private void addPayInfo(TemplateTicketOrder template, OrderModel orderModel,
                            TicketPrintBean bean, boolean isOrder) {

        addOrdeNoAndGuests(template, orderModel, bean);

        // The extra pay type is appended after a "+" only when it maps to a non-empty label.
        String payTypeStr = ConstHelps.getPayTypeStr(orderModel.getPayTypeExtra());

        // The refund path calls this with isOrder false, so refund tickets always include the pay
        // type line.
        if (!isOrder) {

            bean.addLineBean(new SimpleLineBean(template.getTextSize("payType"), TicketAlign.LEFT,
                    "支付方式：" + ConstHelps.getPayTypeStr(orderModel.getPayType()) + (payTypeStr.length() > 0 ? ("+" + payTypeStr) : "")));
        }

        bean.addLineBean(new SimpleLineBean(template.getTextSize("goodsTotalNumber"),
                TicketAlign.LEFT, "商品总数："
                + (StringHelp.formatDoubleCount(orderModel
                .getProductCount()))));
    }
}
