/*
 * Builds receipt, kitchen, label and report tickets for the point-of-sale app from order and
 * statistics models. The finished TicketPrintBean or LabelPrintBean objects go to
 * SSDeviceManager's local ticket or label task, or to network printers named by printer id. Order
 * receipts start in printOrder, which queues them on one background thread; printPayTicket or
 * printRefundTicket then checks a stored print-state record that can block automatic repeats,
 * builds the header, and leaves items, totals, QR codes and printer routing to addProductInfo.
 * Kitchen slips from printHeavyOrder and printOrderProduct are spread across printers by
 * addBackPrint, which fills one NetTicketBean per device UUID that is sent after every dish is
 * placed. A cached logo bean and merchant QR bean live on the singleton and appear on tickets only
 * after loadTicketLogo and loadTicketQrcode have filled them, while most other public methods each
 * build one fixed-layout document on the caller's thread.
 */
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
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.NetTicketBean;
import com.talvatia.pay.saas.model.CouponModel;
import com.talvatia.pay.saas.model.OfferPriceModel;
import com.talvatia.pay.saas.model.PriceModel;
import com.talvatia.pay.saas.model.PriceTitleModel;
import com.talvatia.pay.saas.model.PrintColumnModel;
import com.talvatia.pay.saas.model.TypeProductListModel;
import com.talvatia.pay.saas.model.vip.CustomerModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.TicketHelps;
import java.util.List;
import java.util.Map;
import java.util.Set;
import android.content.Context;
import android.graphics.Paint;
import com.talvatia.pay.device.bean.LabelPrintBean;
import com.talvatia.pay.dialog.printset.LabelModel;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSConfigManager;
import com.talvatia.pay.saas.config.utils.ConfigResHelper;
import com.talvatia.pay.saas.model.CashierShiftStatisticsModel;
import com.talvatia.pay.saas.model.SingleRechargeModel;
import com.talvatia.pay.saas.model.WineInfoModel;
import com.talvatia.pay.saas.model.WineStoreRecordModel;
import com.talvatia.pay.saas.model.vip.TimesCardRechargeModel;
import com.talvatia.pay.saas.template.TemplateLabelOrder;
import com.talvatia.pay.saas.utils.PrinterUtil;
import com.talvatia.pay.saas.model.SalesGoodsSpacModel;
import com.talvatia.pay.saas.model.ShiftChangeItemModel;
import com.talvatia.pay.saas.model.ShiftStatisticsItemModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import java.util.ArrayList;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.SalesGoodsStatisModel;
import com.talvatia.pay.saas.utils.ArrayUtils;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.model.LogisticsManageOrderModel;
import com.talvatia.pay.saas.model.LogistiscManageGoodsModel;
import com.talvatia.pay.saas.params.StockProductParams;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.model.ChangeOrderProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import com.talvatia.pay.saas.model.PrintTakeWineModel;
import java.util.Arrays;
import android.os.Build;
import com.talvatia.pay.saas.model.RechargePrintModel;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import java.util.Iterator;

/**
 * Lazily created singleton. Callers reach it through getInstance, so the cached image beans and
 * the one-thread executor below are shared by every print call in the process.
 */
public class PrintManager {
    private static final String TAG = "PrintManager";

    /**
     * Holds the single shared object. It is written only inside getInstance, whose class-level
     * lock stops two threads calling at the same moment from each building their own copy.
     */
    private static PrintManager instance;

    /**
     * Synchronized on the class, so the null check and the construction run as one step. Later
     * calls just return the stored object.
     */
    public synchronized static PrintManager getInstance() {

        if (PrintManager.instance == null) {
            PrintManager.instance = new PrintManager();
        }

        return PrintManager.instance;
    }

    /**
     * One worker thread, so order prints submitted by printOrder run one after another in
     * submission order and never build or send receipts at the same time through this path. Every
     * other print method here runs on its caller's thread.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();

    /**
     * Cached logo line, created centered on first use and then reused. The same object is added to
     * many tickets, so loadTicketLogo and clearLogo change what every later ticket shows.
     */
    private TicketImageBean ticketImageBean;
    /**
     * Cached merchant QR line. It is filled by loadTicketQrcode, and addProductInfo shows it near
     * the end of receipts when the login user has an advertising URL.
     */
    private TicketImageBean ticketQrBean;

    /**
     * Creates the logo bean on first call and returns the same centered bean afterwards, so
     * callers get a non-null result even before any logo has been loaded.
     */
    private TicketImageBean getTicketImageBean() {
        if (ticketImageBean == null) {
            ticketImageBean = new TicketImageBean();
            ticketImageBean.align = TicketAlign.CENTER;
        }
        return ticketImageBean;
    }

    /**
     * Same lazy pattern as the logo bean, here for the merchant QR code line.
     */
    private TicketImageBean getTicketQrBean() {
        if (ticketQrBean == null) {
            ticketQrBean = new TicketImageBean();
            ticketQrBean.align = TicketAlign.CENTER;
        }
        return ticketQrBean;
    }

    /**
     * Both getters run first so the fields exist; without them a call made before any load would
     * dereference a null field. Afterwards tickets print with neither logo nor merchant QR until
     * the load methods run again.
     */
    public void clearLogo() {
        getTicketImageBean();
        getTicketQrBean();
        ticketImageBean.image = null;
        ticketQrBean.image = null;
    }

    // 只加载小票LOGO
    public void loadTicketLogo() {
        // Makes sure the cached logo bean exists, because the branches below write its image field
        // directly.
        getTicketImageBean();
        LoginCtrl loginCtrl = LoginCtrl.getInstance();
        UserModel userModel = loginCtrl.getUserModel();
        // Only the length of the receipt logo value is checked: anything longer than one character
        // counts as set. The picture itself comes from the locally saved shop logo file, not from
        // that value.
        if (userModel.getReceiptLogo().length() > 1) {
            String shopLogo = FileUtils
                    .getShopPic(ProductConst.ShopPicType.logo);
            // The shop logo file is scaled to fit within 250 by 250 before it is cached.
            Bitmap image = BitmapUtils.getImage(shopLogo, false, 250, 250);

            ticketImageBean.image = image;

        } else {
            // With no logo configured the image is cleared, so a logo loaded for an earlier login
            // stops printing.
            ticketImageBean.image = null;
        }

    }

    /**
     * Builds the merchant QR image from the receipt advertising URL when the ticket config turns
     * QR printing on. If the config is off or the URL is empty, the existing image is left as it
     * was; clearLogo is the call that resets it.
     */
    public void loadTicketQrcode() {
        getTicketQrBean();

        LoginCtrl loginCtrl = LoginCtrl.getInstance();
        UserModel userModel = loginCtrl.getUserModel();
        if (SSAppConfig.getTicketPrintCfg().isPrintQrcode()) {

            if (userModel != null && userModel.getReceiptAdUrl().length() > 0) {
                // The bitmap is generated at 200 by 200, the same size used for the pay, invoice
                // and points QR codes on receipts.
                ticketQrBean.image = QRCodeUtil.createQRCodeBitmap(userModel.getReceiptAdUrl(), 200, 200);
            }
        }
    }

    /**
     * Convenience overload: PrintHelps.getTicketCount works out the number of copies from the
     * order, then the full overload queues the work.
     */
    public void printOrder(final OrderModel model, boolean autoPrint) {
        int count = PrintHelps.getTicketCount(model);
        printOrder(model, count, autoPrint);
    }

    /**
     * Returns at once. The logging reports the current width and copy-count settings, and the real
     * work goes onto the single print thread, so receipts for several orders come out in the order
     * they were requested.
     */
    public void printOrder(final OrderModel orderModel, final int ticketCount,
                           final boolean autoPrint) {
        XLog.d("start printOrder: " + orderModel.needPrint + ",ticketCount:" + ticketCount);

        XLog.d("打印宽度: " + SSAppConfig.getTicketPrintCfg().getWidth());
        XLog.d("结账单/预结单张数: " + SSAppConfig.getTicketPrintCfg().getPrintCount());
        XLog.d("小程序订单打印张数: " + SSAppConfig.getTicketPrintCfg().getMiniAppPrintCount());
        XLog.d("外卖小票打印张数: " + SSAppConfig.getTicketPrintCfg().getExpressReceiptPrintCount());


        // The task captures the order and flags. An exception escaping it would be held by the
        // Future that submit returns, and that Future is dropped, so the try blocks inside are the
        // only place failures get reported.
        executorService.submit(new Runnable() {

            @Override
            public void run() {

                // needPrint is read when the task runs on the worker thread, not when it was
                // submitted, so a change to the order in between decides whether anything prints.
                if (orderModel.needPrint) {
                    // Receipt and labels sit in separate try blocks. An exception while building
                    // or sending the receipt is logged, and the labels for the same order are
                    // still attempted.
                    try {
                        printTicket(orderModel, ticketCount, autoPrint);
                    } catch (Exception e) {
                        XLog.d("exception:" + e.getMessage());
                        e.printStackTrace();
                    }

                    // Labels follow the receipt. With autoPrint true they face their own stored
                    // print-state check inside printLabel.
                    try {
                        printLabel(orderModel, autoPrint);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Dispatches on the refund flag. A refund or cancel receipt is printed as a single copy here,
     * whatever ticketCount the caller computed; the count reaches only ordinary pay receipts.
     */
    public void printTicket(OrderModel model, int ticketCount, boolean autoPrint) throws Exception {
        XLog.d("printTicket refund:" + model.isRefundOrder());

        if (model.isRefundOrder()) {
            this.printRefundTicket(model, 1, autoPrint);
        } else {
            this.printPayTicket(model, ticketCount, autoPrint);
        }
    }

    /**
     * Builds the header part of an order receipt and ends by calling addProductInfo, which adds
     * items and totals and sends the ticket; this method submits nothing itself. Only the phone
     * POS project prints here.
     */
    public void printPayTicket(OrderModel model, int ticketCount, boolean autoPrint) {
        XLog.d("printPayTicket ispad:" + LMAppConfig.IS_PAD);

        // Any other project returns before touching the print-state record, so nothing is stored
        // or printed.
        if (!LMAppConfig.isPhonePosProject()) {
            XLog.d("IS_CALLPAY:" + LMAppConfig.IS_CALLPAY);
            return;
        }

        // The heavy-order flag picks the title wording below and is also handed to addProductInfo.
        boolean isHeavyOrder = model.isHeavyOrder();

        // 是否支持自动打印
        PrintStateModel printStateModel = SqliteProductManager.getInstance().findPrintState(model.getOrderNo(), 0);
        // The per-order print-state record, looked up with kind 0 for pay receipts, decides
        // whether an automatic print may go ahead. Manual prints (autoPrint false) skip this check
        // and always continue.
        if (autoPrint && !PrintStateModel.isCanPrint(printStateModel)) {
            // 防止重复打印
            XLog.i("自动打印小票已拦截，防止重复打印");
            return;
        }

        // Captured before printAddIndex below, so it holds the stored count as it was before this
        // print. It is the number shown on the reprint line further down when it exceeds 1.
        int printIndex = printStateModel.getPrintIndex();

        // The record is marked and saved before any ticket line is built, so it is updated even if
        // building or sending throws later.
        printStateModel.setState("2");
        printStateModel.printAddIndex();
        SqliteProductManager.getInstance().saveOrUpdatePrintState(printStateModel);

        // The fetched template is cast to TemplateTicketOrder. Its field visibility and text sizes
        // drive most of the lines that follow, including those added in addProductInfo.
        TemplateTicketOrder template = (TemplateTicketOrder) PrintTemplateManager.getTemplast().getTemplate("07");

        TicketPrintBean bean = new TicketPrintBean();
        // This copy count from the ticket config is overwritten later by addProductInfo, which
        // sets the count passed in as ticketCount just before sending.
        bean.setPrintCount(SSAppConfig.getTicketPrintCfg().getPrintCount());

        // The logo prints only when one was loaded and the template's logo field is visible.
        if (getTicketImageBean().image != null && template.isShow("mchntLogo")) {
            bean.addLineBean(getTicketImageBean());

        }

        // The top remark is optional: a missing field or empty text adds no line.
        PrintField field = template.getField("topRemark");
        if (field != null && !TextUtils.isEmpty(field.text)) {
            bean.addLineBean(new SimpleLineBean(template.getTextSize("topRemark"), field.align, field.text));
        }

        // 商户名称
        bean.addLineBean(new SimpleLineBean(template.getTextSize("shopName"),
                TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel()
                .getShopName()));

        // Title choice: heavy orders get a settlement, anti-checkout or pre-settlement title from
        // their paid state; third-party orders use the order-type text; retail shops tell channel
        // 01 apart from other channels; all others get a generic order slip title with the order
        // type in brackets.
        String orderTypeStr = "";
        boolean temp_print = model.isNotPay();
        TicketTextSize orderSize = template.getTextSize("invoiceName");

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

        // printIndex holds the count before this print, so an order printed before shows which
        // print this is. Desk businesses never get this line.
        if (printIndex > 1 && !LoginCtrl.getInstance().getUserModel().isDeskBusi()) {
            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "第" + printIndex + "次打印"));
        }

        // 订单条码
        addOrderNo(template, model, bean);

        // Adds the order number and guest count line after the barcode, desk, meal code and time
        // lines that addOrderNo wrote.
        addOrdeNoAndGuests(template, model, bean);

        // 收银员
        String cashierName;

        // Gas businesses name the pump attendant instead of the cashier. The first detail whose
        // goods name ends with one of the two pump suffixes supplies a user id, which is mapped to
        // a name. With no such detail no operator line prints, and gas receipts never show a total
        // goods count.
        if (LoginCtrl.getInstance().getUserModel().isBusiGas()) {
            cashierName = "";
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
            // Other businesses show the order's cashier, except that channel 00 orders replace it
            // with the customer self-order text. An empty name suppresses the line.
            cashierName = getCashierName(model.getCashierId());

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
            // The settlement time appears only on paid orders; unpaid pre-settlement receipts skip
            // it.
            bean.addLineBean(new SimpleLineBean(template.getTextSize("settleTime"), TicketAlign.LEFT, "结账时间：" + model.getPayTm()));
        }

        // 打印时间
        bean.addLineBean(new SimpleLineBean(template.getTextSize("printTime"), TicketAlign.LEFT,
                "打印时间：" + StringHelp.currentDateAndTime() + (autoPrint ? "。" : ".")));


        // -------------------------------------------------
        if (!TextUtils.isEmpty(model.getUserMemo())) {
            // The order remark uses the template size, except that third-party orders always print
            // it big.
            TicketTextSize fontSize = template.getTextSize("userMemo");
            if (model.isThirdOrder()) {
                fontSize = TicketTextSize.FONT_SIZE_BIG;
            }
            bean.addLineBean(new SimpleLineBean(fontSize, TicketAlign.LEFT, "整单备注：" + model.getUserMemo()));
        }

        // Separator before the product table. Everything from here to sending is done by
        // addProductInfo, which receives ticketCount as the final copy count.
        bean.addLineStr();

        // 商品列表
        addProductInfo(autoPrint, template, isHeavyOrder, model, bean, ticketCount);
    }

    /**
     * Maps a cashier id to a display name through DataManager. Receipts and change-desk tickets
     * use it for their operator lines.
     */
    private String getCashierName(String cashierId) {
        return DataManager.getInstance().getCashierNameById(cashierId);
    }

    /**
     * Synchronized overload that derives the copy count from the order. The three-argument version
     * it calls has no lock of its own.
     */
    public synchronized boolean printRefundTicket(OrderModel model, boolean autoPrint) {
        int ticketCount = PrintHelps.getTicketCount(model);
        return printRefundTicket(model, ticketCount, autoPrint);
    }

    /**
     * Builds a refund or cancel receipt. The print-state record looked up with kind 3 blocks
     * automatic prints as for pay receipts, but no print index is incremented. Returns false only
     * when an automatic print is blocked; true means the ticket was built and queued, not that it
     * came out of the printer.
     */
    public boolean printRefundTicket(OrderModel model, int ticketCount, boolean autoPrint) {

        PrintStateModel printStateModel = SqliteProductManager.getInstance().findPrintState(model.getOrderNo(), 3);
        if (autoPrint && !PrintStateModel.isCanPrint(printStateModel)) {
            return false;
        }
        // Marked and saved before the ticket is built, as for pay receipts.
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

        // Order state 00 picks the cancel wording and any other state the refund wording. The same
        // word is reused in the title, time and reason lines below.
        String cancelOrRefundStr = "00".equals(model.getOrderState()) ? "取消" : "退款";
        bean.addLineBean(new SimpleLineBean(template.getTextSize("invoiceName"),
                TicketAlign.CENTER, "--" + cancelOrRefundStr + "单(" + ConstHelps.getOrderTypeStr(model.getChannelType(), model.getOrderType()) + ")--"));
        bean.addLineStr();

        // 订单条码
        addOrderNo(template, model, bean);

        // isOrder false makes addPayInfo add the payment method line, which pay receipts do not
        // get.
        addPayInfo(template, model, bean, false);

        // 退款时间
        bean.addLineBean(new SimpleLineBean(TicketAlign.LEFT, cancelOrRefundStr + "时间：" + model.getRecUpdTm()));
        // The reason line is added unconditionally, whatever the stored cancel reason holds.
        bean.addLineBean(new SimpleLineBean(TicketAlign.LEFT, cancelOrRefundStr + "原因：" + model.getOrderCancelReason()));
        bean.addLineStr();

        // Items, totals and routing follow as for pay receipts, using the order's own heavy-order
        // flag.
        addProductInfo(autoPrint, template, model.isHeavyOrder(), model, bean, ticketCount);

        return true;

    }

    /**
     * Shared header block for receipts and customer tickets: optional order barcode, desk name,
     * meal code, expected delivery and meal times (left out for refunds), and the third-party
     * order number prefixed with its channel name.
     */
    private void addOrderNo(BaseTemplate template, OrderModel orderModel, TicketPrintBean bean) {

        // 订单条码
        if (template.isShow("orderBarCode")) {
            bean.addLineBean(new BarCodeBean(orderModel.getOrderNoStr()));
        }

        // The desk name and meal code lines appear only when their strings are non-empty.
        if (orderModel.getDeskName().length() > 0) {
            bean.addLineBean(new SimpleLineBean(template.getTextSize("tableName"),
                    TicketAlign.CENTER, orderModel.getDeskName()));
        }

        if (orderModel.getMealCodeStr().length() > 0) {
            bean.addLineBean(new SimpleLineBean(template.getTextSize("mealCode"),
                    TicketAlign.CENTER, "#" + orderModel.getMealCodeStr()));
        }

        // Refund receipts leave out the expected delivery and meal times even when the order has
        // them.
        if (!orderModel.isRefundOrder()) {

            if (!TextUtils.isEmpty(orderModel.getDeliverTm())) {
                bean.addLineBean(new SimpleLineBean(template.getTextSize("expectDeliverTime"), TicketAlign.LEFT, "期望送达时间:" + orderModel.getDeliverTm()));
            }

            if (!TextUtils.isEmpty(orderModel.getMealTm())) {
                // For a delivery order the meal time is labelled as delivery time, otherwise as
                // pick-up time.
                bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, (orderModel.isCellOrder() ? "配送时间:" : "自提时间:") + orderModel.getMealTm()));
            }
        }

        // 外卖单号
        if (orderModel.getThirdOrderNo().length() > 0) {
            // Third-party order number line, shown only when that number is non-empty.
            bean.addLineBean(new SimpleLineBean(template.getTextSize("otherOrderNO"), TicketAlign.LEFT,
                    ConstHelps.getChannelTypeStr(orderModel.getChannelType()) + "订单号:"
                            + orderModel.getThirdOrderNo()));
        }
    }

    /**
     * Builds one two-column line: order number on the left, guest count on the right, each sized
     * by its own template key. Gas businesses and orders with no guests leave the right column
     * empty; 4 guests put the count text with 4 in the right column.
     */
    private void addOrdeNoAndGuests(BaseTemplate template, OrderModel orderModel,
                                    TicketPrintBean bean) {
        String guestsCount = "";

        if (LoginCtrl.getInstance().getUserModel().isBusiGas()) {
            guestsCount = "";
        } else {
            if (orderModel.getGuestsCount() > 0) {
                guestsCount = "人数:" + orderModel.getGuestsCount() + "人";
            }
        }
        String orderNo = "订单号:" + orderModel.getOrderNoStr();
        // PrintHelps lays out both texts as one line using the orderNo and guestsCount fields of
        // the template.
        bean.addLineBean(PrintHelps.getDoubleColum(template, "orderNo", "guestsCount", orderNo, guestsCount));
    }

    /**
     * Adds the order number line, then the payment method for non-order receipts, then the total
     * goods count.
     */
    private void addPayInfo(TemplateTicketOrder template, OrderModel orderModel,
                            TicketPrintBean bean, boolean isOrder) {

        addOrdeNoAndGuests(template, orderModel, bean);

        // The extra payment type is appended after a plus sign when it has text: main type A with
        // extra type B prints as A+B, and with no extra type just A.
        String payTypeStr = ConstHelps.getPayTypeStr(orderModel.getPayTypeExtra());

        if (!isOrder) {

            bean.addLineBean(new SimpleLineBean(template.getTextSize("payType"), TicketAlign.LEFT,
                    "支付方式：" + ConstHelps.getPayTypeStr(orderModel.getPayType()) + (payTypeStr.length() > 0 ? ("+" + payTypeStr) : "")));
        }

        bean.addLineBean(new SimpleLineBean(template.getTextSize("goodsTotalNumber"),
                TicketAlign.LEFT, "商品总数："
                + (StringHelp.formatDoubleCount(orderModel
                .getProductCount()))));
    }

  // 商品列表,支付信息打印
  private void addProductInfo(final boolean lastTicket, BaseTemplate template,
                              boolean isThirdTicket, OrderModel orderModel, TicketPrintBean bean, int printCount) {
    // Finishes a receipt that a caller started: items, price summary, member and address details,
    // QR codes and footer, then routing and sending. The first boolean is only logged; the second
    // is passed through to each item row.
    XLog.d("addProductInfo:" + lastTicket);
    // Number of order details. The price list below is read from this index onward, so only
    // price-list entries at positions from the detail count up are printed.
    int size = orderModel.getDetailList().size();
    PrintColumnModel head = null;

    TicketTextSize disPercentageSize = TicketTextSize.FONT_SIZE_NORMAL;
    // Discount-related output (member saving hint and pay QR code) needs an order that is not
    // third-party and can still be paid.
    boolean canDiscount = !orderModel.isThirdOrder() && orderModel.isCanPay();
    // Column model for name, unit price, quantity and amount. The table header and rows print only
    // if the template shows at least one of these keys.
    head = PrintHelps.getColumnModel(template, new String[]{"goodsName", "goodsUnitPrice", "goodsNumber", "goodsAmt"});


    // The grouping and merging switches are stored as text sizes: any value other than HIDE turns
    // them on.
    boolean isShowGroupName = template.getTextSize("isShowGroupName") != TicketTextSize.HIDE;
    disPercentageSize = template.getTextSize("goodsDisPercentage");
    boolean isMergeSameGoods = template.getTextSize("isMergeSameGoods") != TicketTextSize.HIDE;
    if (!head.keys.isEmpty()) {
      bean.addLineBean(PrintHelps.getColumnBean(template, head, new String[]{"名称", "单价", "数量", "金额"}));
      // Orders split into baskets print one section per basket, each headed by the basket name
      // with its position, then the order number, then its typed product lists.
      if (orderModel.isThirdIsBasketsGroup()) {// 多订篮分类
        Map<String, Map<Long, TypeProductListModel>> basketProductMap = TicketHelps.productListToBasketMap(isShowGroupName, isMergeSameGoods, orderModel.getDetailList());

        int index = 1;
        Set<String> basketName = basketProductMap.keySet();
        for (String key : basketName) {
          Map<Long, TypeProductListModel> basketMap = basketProductMap.get(key);
          // With two baskets the headers read name A (1/2) and name B (2/2); the total is the
          // number of basket keys in the map.
          bean.addLineStr(key + "（" + index + "/" + basketName.size() + "）", "*");
          bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "订单号:" + orderModel.getOrderNoStr()));
          for (TypeProductListModel model : basketMap.values()) {
            if (isShowGroupName) {
              bean.addLineStr(model.typeModel.getTypeName());
            }
            for (OrderProductModel productModel : model.list) {
              // A package prints its own row with price, then each sub-item as a detail row
              // carrying a dash tag and no amount.
              if (productModel.isPackage()) {// 组合商品和普通商品状态不一样
                addTicketOrderProduct(canDiscount, disPercentageSize, template, head, isThirdTicket, productModel, bean, false);
                List<OrderProductModel> list = productModel.getPackageDetailList();
                for (OrderProductModel detailModel : list) {
                  addTicketOrderProduct(canDiscount, disPercentageSize, template, head, isThirdTicket, detailModel, bean, true);
                }
              } else {
                addTicketOrderProduct(canDiscount, disPercentageSize, template, head, isThirdTicket, productModel, bean, false);
              }
            }
          }
          // A blank line separates baskets, but none follows the last one.
          if (index < basketName.size()) {
            bean.addEmptyLine();
          }
          index = index + 1;
        }
      } else {
        // Without baskets the details are grouped by product type. A null map leaves the table
        // with only its header.
        Map<Long, TypeProductListModel> map = TicketHelps.productListToTypeMap(isShowGroupName, isMergeSameGoods, orderModel.getDetailList());
        if (map != null) {
          for (TypeProductListModel model : map.values()) {
            if (isShowGroupName) {
              bean.addLineStr(model.typeModel.getTypeName());
            }
            for (OrderProductModel productModel : model.list) {
              if (productModel.isPackage()) {// 组合商品和普通商品状态不一样
                addTicketOrderProduct(canDiscount, disPercentageSize, template, head, isThirdTicket, productModel, bean, false);
                List<OrderProductModel> list = productModel.getPackageDetailList();
                for (OrderProductModel detailModel : list) {
                  addTicketOrderProduct(canDiscount, disPercentageSize, template, head, isThirdTicket, detailModel, bean, true);
                }
              } else {
                addTicketOrderProduct(canDiscount, disPercentageSize, template, head, isThirdTicket, productModel, bean, false);
              }
            }
          }
        }
      }
    }

    // 付款信息
    TicketTextSize payTypeSize = template.getTextSize("payType");

    // Starts after the detail entries: with 3 details and 7 price entries, entries 3 to 6 are
    // printed.
    for (int i = size; i < orderModel.getPriceList().size(); i++) {
      int type = 0;
      PriceModel priceBean = orderModel.getPriceList().get(i);
      type = priceBean.getType();
      switch (type) {
        // A title entry with a key prints only when the key is payType and the payType field is
        // not hidden, so every other keyed title is dropped. Titles without a key always print.
        case PriceModel.TYPE_TITLE:// 标题
          PriceTitleModel priceTitleBean = (PriceTitleModel) priceBean;
          if (priceTitleBean.getKey() != null) {
            if ("payType".equals(priceTitleBean.getKey()) && payTypeSize != TicketTextSize.HIDE) {
              bean.addLineStr(priceTitleBean.getTitle());
            }
          } else {
            bean.addLineStr(priceTitleBean.getTitle());
          }

          break;
        // Offer entries are sized by their key when they have one. The payment entry is a single
        // right-aligned name:value line; every other entry is a two-column line split 60 to 40,
        // name left and value right.
        case PriceModel.TYPE_OFFER:// 价格
          OfferPriceModel offerPriceBean = (OfferPriceModel) priceBean;
          TicketTextSize textSize = TicketTextSize.FONT_SIZE_NORMAL;

          if (offerPriceBean.getKey() != null) {
            textSize = template.getTextSize(offerPriceBean.getKey());
          }

          if ("payType".equals(offerPriceBean.getKey())) {
            bean.addLineBean(new SimpleLineBean(textSize, TicketAlign.RIGHT, offerPriceBean.getName() + ":" + offerPriceBean.getValue()));
          } else {
            bean.addLineBean(new ColumnLineBean(textSize, new String[]{offerPriceBean.getName(), offerPriceBean.getValue()},// 左右对齐
                new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{60, 40}// 列宽
            ));
          }
          break;
      }
    }

    bean.addLineStr();

    // 会员卡余额 & 手机号
    if (orderModel.isDoneOrder() || orderModel.isCanComplete()) {
      // 显示余额 是否成会员支付
      if ("YFK".equals(orderModel.getPayType())) {
        // The member balance appears only when the order was paid with the YFK type, formatted
        // from fen with the currency symbol.
        String amt = StringHelp.formatSymbolMoneyFen(orderModel.getUserBalance());
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.RIGHT, "会员卡余额:" + amt));
      }
      // 会员名称
      if (!TextUtils.isEmpty(orderModel.getMemberNickName()) && template.isShow("memberName")) {
        bean.addLineBean(new SimpleLineBean(template.getTextSize("memberName"), TicketAlign.RIGHT, "会员名称:" + orderModel.getMemberNickName()));
      }
      // 手机号
      if (!TextUtils.isEmpty(orderModel.getMemberPhone())) {
        // The field's text doubles as a masking switch: when it is 0 the phone number is masked
        // before printing, and any other text prints it in full.
        PrintField model = template.getField("memberPhone");
        if (model.show) {
          String phone = orderModel.getMemberPhone();
          if ("0".equals(model.text)) {
            phone = StringHelp.keepPhoneScreat(phone);
          }
          bean.addLineBean(new SimpleLineBean(template.getTextSize(model), TicketAlign.RIGHT, "会员手机号:" + phone));
        }
      }
      bean.addLineStr();
    }

    bean.beginEmptyLine();

    // The member-price saving hint is added only for discountable orders with a saving above zero.
    if (canDiscount && orderModel.getMemberPriceDisAmt() > 0) {// 会员优惠信息
      addMemberAmt(bean, orderModel);
      bean.autoAddEmptyLine();
    }
    // 下单手机号
    if (!TextUtils.isEmpty(orderModel.getContactMobile())) {
      // The order's contact mobile prints whenever it is set.
      bean.addLineBean(new SimpleLineBean(template.getTextSize("orderPhone"), TicketAlign.LEFT, "下单手机号:" + orderModel.getContactMobile()));
    }
    // 地址
    if (orderModel.isCellOrder() && orderModel.getOrderAddressInfo() != null) {

      // For delivery orders the address line is followed by one line joining consignee name and
      // phone. It uses the name's size when the name is shown, else the phone's size; with both
      // shown it reads name, space, phone, and with both hidden no line is added.
      bean.addLineBean(new SimpleLineBean(template.getTextSize("address"), TicketAlign.LEFT, orderModel.getAddress()));
      TicketTextSize hide = TicketTextSize.HIDE;
      TicketTextSize consigneeNameSize = template.getTextSize("consigneeName");
      TicketTextSize consigneePhoneSize = template.getTextSize("consigneePhone");
      String text = null;
      TicketTextSize textSize = null;
      if (consigneeNameSize != hide) {
        text = orderModel.getOrderAddressInfo().getContacterName();
        textSize = consigneeNameSize;
      }

      if (consigneePhoneSize != hide) {
        text = (text != null ? text + " " : "") + orderModel.getOrderAddressInfo().getPhone();
        textSize = textSize != null ? textSize : consigneePhoneSize;
      }
      if (text != null) {
        bean.addLineBean(new SimpleLineBean(textSize, TicketAlign.LEFT, text));
      }
      bean.autoAddEmptyLine();
    }

    // 门店地址
    if (LoginCtrl.getInstance().getUserModel().getAddress().length() > 0) {
      bean.addLineBean(new SimpleLineBean(template.getTextSize("shopAddr"), TicketAlign.LEFT, "门店地址:" + LoginCtrl.getInstance().getUserModel().getAddress()));
    }
    // 门店电话
    if (LoginCtrl.getInstance().getUserModel().getPhone().length() > 0) {
      bean.addLineBean(new SimpleLineBean(template.getTextSize("shopPhone"), TicketAlign.LEFT, "门店电话:" + LoginCtrl.getInstance().getUserModel().getPhone()));
    }


    // 打印二维码
    // 扫码付
    if (canDiscount && template.isShow("payQRCode") && (!orderModel.allTicketPrint || !orderModel.isAntiCheckouted())) {
      // The pay QR code needs a discountable order and the template flag. It is left out for
      // full-ticket orders in the anti-checkout state.
      TicketImageBean imageBean = new TicketImageBean();

      // The payment URL is the obj field of DataManager's result; the call also depends on whether
      // the order allows more than one payment.
      String url = DataManager.getInstance().getPayQrcode(orderModel.getOrderNoStr(), orderModel.isMorePay()).obj;
      imageBean.image = QRCodeUtil.createQRCodeBitmap(url, 200, 200);
      bean.addLineBean(imageBean);
      bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER, "扫一扫二维码立即支付"));
    }
    // 开发票二维码
    if (LoginCtrl.getInstance().getUserModel().isSupportInvoice() && orderModel.displayPayAmt() - orderModel.getRefundAmt() > 100 && template.isShow("billQRCode") && (orderModel
        .isDoneOrder() || orderModel.isCanComplete()) && !orderModel.isCreditPayWait()) {
      // The invoice QR needs invoice support, paid amount minus refunds above 100 in the order's
      // amount units, the template field, a done or completable order, and no pending credit
      // payment; paid 250 with 200 refunded leaves 50, so no QR.
      TicketImageBean imageBean = new TicketImageBean();
      String url = LMAppConfig.getDrawInvoiceURL(orderModel.getOrderNo());
      imageBean.image = QRCodeUtil.createQRCodeBitmap(url, 200, 200);
      bean.addLineBean(imageBean);
      bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER, "扫一扫开发票"));
    }

    // 加积分二维码
    if (LoginCtrl.getInstance().getUserModel().isCanUsePoint() && orderModel.isAddPointFlag() && template.isShow("integralQrCode")) {
      // The points QR needs point support for the shop, the order's add-point flag and the
      // template field.
      TicketImageBean imageBean = new TicketImageBean();
      String url = LMAppConfig.getMemberPointsURL(orderModel.getOrderNo());
      imageBean.image = QRCodeUtil.createQRCodeBitmap(url, 200, 200);
      bean.addLineBean(imageBean);
      bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER, "扫一扫 加积分"));
    }
    // The cached merchant QR bean prints only when the user has an advertising URL and
    // loadTicketQrcode has produced an image.
    if (LoginCtrl.getInstance().getUserModel().getReceiptAdUrl().length() > 0) {
      if (getTicketQrBean().image != null && template.isShow("mchntQRCode")) {
        bean.addLineBean(ticketQrBean);
      }
    }
    // 提示
    PrintField remark = template.getField("remark");
    // When the remark field has no text, the default thanks message is written into the field
    // object itself before use, so that value stays on the field afterwards.
    if (remark != null) {
      if (TextUtils.isEmpty(remark.text)) {
        remark.text = "谢谢惠顾，欢迎下次光临";
      }
      bean.addLineBean(new SimpleLineBean(template.getTextSize(remark), remark.align, remark.text));
    }
    // Footer with the app version name and code in small type.
    bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, "V" + AppInfoUtils.VERSION_NAME + "(" + AppInfoUtils.VERSION_CODE + ")"));
    // Replaces any copy count set earlier by the caller with the count passed in.
    bean.setPrintCount(printCount);
    bean.setPrintType(template.getType());
    // The order number is the action id that ties this ticket to its order.
    bean.setActionId(orderModel.getOrderNo());

    // For desk-print orders confirmed on a pad, usePadPrint is set before the printer ids are
    // looked up on the next line.
    if (orderModel.useDeskPrint && orderModel.isPadConfirm()) {
      orderModel.usePadPrint = true;
    }
    List<String> printIds = TicketHelps.getPrintId(orderModel);
    XLog.d("提交小票打印:" + orderModel.getOrderNoStr() + " useDeskPrint: " + orderModel.useDeskPrint + " printIds:  " + printIds);
    // With desk printing, ids other than the main ticket go to network printing and main ids print
    // on the local ticket task; a full-ticket order with no main id also prints locally once. Ids
    // [main, k1] send to k1 and print locally once; [k1] with the full-ticket flag does both as
    // well.
    if (orderModel.useDeskPrint) {// 非主小票使用网络打印
      boolean single = false;
      for (String id : printIds) {
        if (!TicketHelps.isMainTicket(id)) {
          XLog.d("isMainticket false");
          SSDeviceManager.getInstance().printTicket(new NetTicketBean(id, bean));
        } else {
          single = true;
          XLog.d("isMainticket true");
          SSDeviceManager.getInstance().getTicketTask().execute(bean);
        }
      }
      if (orderModel.allTicketPrint && !single) { // 全单打印
        SSDeviceManager.getInstance().getTicketTask().execute(bean);
      }
    } else {
      // Without desk printing the ticket prints locally exactly once.
      SSDeviceManager.getInstance().getTicketTask().execute(bean);
    }
  }


  /**
   * Prints a coupon redemption slip for a member. A null member or coupon prints nothing.
   */
  public void printHandelCoupon(CustomerModel model, CouponModel couponModel) {
    if (model == null || couponModel == null) {
      return;
    }
    TicketPrintBean printBean = new TicketPrintBean();

    //  会员–核销券
    printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, "会员-核销券"));
    printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
    printBean.addLineStr();
    // 核销门店
    printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "核销门店:" + LoginCtrl.getInstance().getUserModel().getShopName()));
    // 收银员
    printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "收 银 员:" + getCurrentCashierName()));
    // 核销时间
    printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "核销时间:" + StringHelp.currentDateAndTime()));
    printBean.addLineStr();
    // 会员名称
    printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "会员名称:" + model.getShowName()));
    // 手机号
    if (!TextUtils.isEmpty(model.getPhone())) {
      // Members with a phone show it masked; others show the offline card number instead.
      printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "手 机 号:" + StringHelp.keepPhoneScreat(model.getPhone())));
    } else {
      printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "实体卡号:" + model.getOfflineCardNo()));
    }
    // 优惠券类型
    printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "优惠券类型:" + couponModel.getCouponTypeName()));
    // 优惠券名称
    printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "优惠券名称:" + couponModel.getCouponName()));
    // 抵扣金额
    if (!"02".equals(couponModel.getFavbType())) {
      // The deduction line is skipped for coupons of favour type 02; otherwise the coupon fee is
      // turned into a long and formatted as fen with the symbol.
      printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "抵扣金额:" + StringHelp.formatSymbolMoneyFen(couponModel.getCouponFee().longValue())));
    }
    SSDeviceManager.getInstance().getTicketTask().execute(printBean);
  }

  /**
   * Adds one receipt table row for an order item, with a tag before the name, unit price after
   * cashier discount, quantity and line amount, followed by the cashier memo line when there is
   * one.
   */
  private void addTicketOrderProduct(boolean canDiscount, TicketTextSize disPercentageSize, BaseTemplate template, PrintColumnModel head, boolean isShowOrderName, OrderProductModel
      detailModel, TicketPrintBean bean, boolean isDetail) {
    // Quantity is the total goods number with an x prefix, so 2 prints as x2 in StringHelp's count
    // format.
    String number = "x" + StringHelp.formatDoubleCount(detailModel.getTotalGoodsNumber());// 数量

    String amount = "";
    String memo = null;
    String canelTag = "";
    // Returned items get a return tag and neither amount nor memo. Package sub-items (isDetail)
    // get a dash and no amount. Normal items get their discounted amount, a bracketed discount tag
    // when one applies, and their cashier memo.
    if (detailModel.isDelete()) {// 取消的商品
      canelTag = "(退)";
    } else {// 正常打印价格标签，组合商品（单品）不显示金额
      if (isDetail) {
        canelTag = "-";
      } else {
        amount = StringHelp.formatSymbolMoneyFen(detailModel.getTotalDisAmt());
        String percentage;
        // With the discount-percentage field shown, the tag is the item's discount percentage;
        // otherwise it compares list price with cashier price. A null result from either helper
        // leaves no tag.
        if (disPercentageSize != TicketTextSize.HIDE) {// 显示折扣百分比
          percentage = ConstHelps.getAmtDiscount(detailModel.getTotalDiscount());
        } else {
          percentage = ConstHelps.getAmtDisPriceTag(detailModel.getGoodsPrice(), detailModel.getCashierDisPrice());
        }

        if (percentage != null) {
          canelTag = "(" + percentage + ")";
        }
      }
      memo = detailModel.getDishCashierMemo();
    }
    // With "attrs" hidden the goods name alone is printed, otherwise the name with its picked specs.
    String name = template.getTextSize("attrs") == TicketTextSize.HIDE ? detailModel.getGoodsName() : detailModel.getProductSpecName();
    // The tag is joined straight onto the chosen name; amount stays empty for returned items and
    // package sub-items.
    bean.addLineBean(PrintHelps.getColumnBean(template, head, new String[]{canelTag + name, StringHelp.formatSymbolMoneyFen(detailModel.getCashierDisPrice()), number, amount}));

    // The memo line is sized by the dishUserMemo field and appears only when memo was set, which
    // excludes returned items.
    if (!TextUtils.isEmpty(memo)) {
      bean.addLineBean(new SimpleLineBean(template.getTextSize("dishUserMemo"), TicketAlign.LEFT, "[备注:" + memo + "]"));
    }

  }

    /*
     * 打印管理类，商家打印机打印小票和标签相关
     */

    /**
     * 打印存酒单
     */
    public void printWineOrder(WineStoreRecordModel wineStore){
        // Prints a wine storage slip in one copy; a null record prints nothing. The title depends
        // on the desk-business flag, and each stored item gets a name, unit and kept-count row.
        if (wineStore == null) {
            return;
        }
        TicketPrintBean ticket = new TicketPrintBean();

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

        // Each stored item prints its goods name, unit and kept count; string concatenation turns
        // the count into text.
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
        // One big left-aligned line: a fixed prompt followed by the order's member-price saving,
        // formatted from fen with the currency symbol.
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.LEFT,
                "\u5982\u679c\u60a8\u662f\u5546\u5bb6\u4f1a\u5458\uff0c\u53ef\u4eab\u53d7\u5546\u54c1\u4f1a\u5458\u4ef7\uff0c\u6b64\u5355\u6700\u5927\u53ef\u4e3a\u60a8\u8282\u7701\uff1a"
                + StringHelp.formatSymbolMoneyFen(orderModel.getMemberPriceDisAmt())));
    }

    /**
     * Manual label print: passes false, so the stored label print state cannot block it.
     */
    public void printLabel(OrderModel orderModel) {
        printLabel(orderModel, false);
    }

    /**
     * 按商品数量逐张打印标签，返回下一张标签的序号
     */
    private int addLabel(int labelIndex, OrderModel orderModel, String orderType, OrderProductModel orderProductModel, String[] disFavour, TemplateLabelOrder labelOrder) {
        // Only items flagged for printing get labels. The label count is the goods number rounded
        // up: 2.3 gives 3 labels, 1 gives 1, 0 gives none. Returns the next running index so
        // numbering continues across items.
        if (orderProductModel.isPrintProduct()) {
            long size = (int) Math.ceil(orderProductModel.getGoodsNumber());

            // The remark starts with the item's cashier memo and appends, comma separated, each
            // order memo part not already in it: memo A with parts [A, B] gives A,B, and an empty
            // memo with parts [B] gives B. The contains test is a substring match.
            StringBuilder remake =new StringBuilder(orderProductModel.getDishCashierMemo());
            if (disFavour != null && disFavour != null) {
                for (String item : disFavour) {
                    if(!remake.toString().contains(item)) {
                        if (!TextUtils.isEmpty(remake.toString())) {
                            remake.append(",");
                        }
                        remake.append(item);
                    }
                }
            }

            // Visibility flags are read once per item and reused for each of its labels.
            boolean showChannel = labelOrder.isShow("channelType");
            boolean showLabelIndex = labelOrder.isShow("serialNo");
            boolean showPrice = labelOrder.isShow("price");
            boolean showUnit = labelOrder.isShow("unit");

            for (int i = 1; i <= size; i++) {
                LabelPrintBean labelPrintBean = new LabelPrintBean();
                // Position across the whole order: the third label of an order with 5 label items
                // reads [3/5].
                String index = "[" + labelIndex + "/" + orderModel.getLabelProductCount()
                        + "]" + "  ";
                // Top line: channel only prints the order type, serial number only prints the
                // position right-aligned, both print them as two columns, and neither prints no
                // top line.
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
                // Price and unit together print price/unit, dropping the slash and unit when the
                // unit name is empty; price alone or unit alone each print on their own line.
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

                if (labelOrder.isShow("remark") && !TextUtils.isEmpty(remake)) {
                    labelPrintBean.applyText(
                            "\u5907\u6ce8\uff1a" + remake
                            , true);
                }
                if (labelOrder.isShow("printTime")) {
                    String currentTime = StringHelp.currentDateAndTime();
                    labelPrintBean.addTexts(new String[]{currentTime}, new Paint.Align[]{Paint.Align.CENTER}, new int[]{1});
                }
                // Each label is finished and submitted separately to the label task, so an item
                // with 3 pieces sends 3 jobs.
                labelPrintBean.endPrint();
                SSDeviceManager.getInstance().getLabelTask().execute(labelPrintBean);

                // Advanced per label, not per item, so the returned value is one past the last
                // label printed.
                labelIndex++;
            }
        }
        return labelIndex;
    }

    /**
     * 打印带开票二维码的充值小票
     */
    public void printRechargeInvoice(SingleRechargeModel order, CustomerModel customerModel,String qrCode) {
        // Prints a recharge receipt with an invoice QR code; empty QR text prints nothing. Texts
        // come from string resources and the QR is drawn at 300 by 300.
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
        // The recharge amount uses the formatter without the currency symbol, unlike most amounts
        // on these slips.
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,ConfigResHelper.getString(R.string.shift_change_recharge_total_cash) + ":" + StringHelp.formatMoneyFen(order.orderAmt)));
        // The print time is the current system time formatted by StringHelp.
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL,TicketAlign.LEFT,ConfigResHelper.getString(R.string.card_print_time) + ":" + StringHelp.formatDateSDF10(System.currentTimeMillis())));

        //打印二维码
        TicketImageBean qrImage = new TicketImageBean();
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
        // Prints a times-card or fuel-card recharge slip; a null model prints nothing. The copy
        // count comes from the recharge print setting. A cover reprint adds a small marker line at
        // the top and leaves out the free amount and card name.
        if(timesCardRechargeModel == null){
            return;
        }
        TicketPrintBean bean = new TicketPrintBean();
        bean.setPrintCount(SSConfigManager.getInstance().getTicketConfig().getVipChargePrintCount());
        if(isCoverPrint){
            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.LEFT, "\uff08\u8865\u6253\uff09"));
        }
        // The isTimesCard flag chooses between the two title texts.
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
        if (!isCoverPrint) {
            if(!TextUtils.isEmpty(timesCardRechargeModel.freeAmt)){
                bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "\u8d60\u9001\u91d1\u989d:" + timesCardRechargeModel.freeAmt));
            }
            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "\u5361   \u540d:" + timesCardRechargeModel.cardName));
        }
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "\u652f\u4ed8\u65b9\u5f0f:" + timesCardRechargeModel.getPayTypeTxt()));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "\u5145\u503c\u6e20\u9053:" + timesCardRechargeModel.getOrderSourceTxt()));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "\u8ba2\u5355\u53f7:" + timesCardRechargeModel.mchntOrderNo));
        // A trailing empty line ends the slip.
        bean.addEmptyLine();
        SSDeviceManager.getInstance().getTicketTask().execute(bean);
    }

    /**
     * 打印自定义标签
     */
    public void printLabel(List<LabelModel> productModels,int labelCount) {
        // Prints one custom label from a list of checked items. A negative count or a null or
        // empty list prints nothing, while a count of 0 is passed on to LabelPrintBean.
        if (labelCount < 0 || productModels == null || productModels.isEmpty()) {
            return;
        }
        LabelPrintBean labelPrintBean = new LabelPrintBean(labelCount);
        boolean showBarcode = false;
        String barcode = null;
        String text;
        for (int i = 0; i < productModels.size(); i++) {
            LabelModel print = productModels.get(i);
            // Item id 4 is the barcode switch: its checked state alone sets showBarcode and it
            // never adds text. Item id 5 supplies the barcode value when checked. Each other
            // checked item adds a name and value line; unchecked items are skipped.
            if(print.getId()==4){
                showBarcode = print.isCheck();
                continue;
            }

            if (!print.isCheck()) {
                continue;
            }

            if (print.getId()==5) {
                barcode = print.getVal();
            } else {
                text = print.getLabelName() + "\uff1a" + print.getVal();
                labelPrintBean.applyText(text);
            }
        }
        // barcode stays null when item 5 is absent or unchecked. It is passed with the switch, and
        // LabelPrintBean decides what to draw.
        labelPrintBean.applyBarcode(barcode, showBarcode);
        labelPrintBean.endPrint();
        SSDeviceManager.getInstance().getLabelTask().execute(labelPrintBean);
    }

    /**
     * 打印班结单
     */
    public void printCashierShiftInfo(Context activity, CashierShiftStatisticsModel model, boolean isCover) {
        // isCustomize is always false from here, and the flag passed in becomes the last argument
        // of the full method.
        printCashierShiftInfo(activity, model, false, isCover);
    }


    /**
     * Builds the shift handover report and sends it to the local ticket task; pads and a null
     * model print nothing. Sections follow the shift template: totals, per-payment counts, amounts
     * and ratios, discounts, recharges, refunds, goods or fuel statistics, then free and returned
     * items.
     */
    public void printCashierShiftInfo(Context context, CashierShiftStatisticsModel statisticsModel, boolean isCustomize,
                                      boolean unionStaticis) {
        if (LMAppConfig.IS_PAD) {
            return;
        }
        if (statisticsModel == null) {
            return;
        }
        TicketPrintBean ticketPrintBean = new TicketPrintBean();
        // The copy count comes from the shift print setting.
        ticketPrintBean.setPrintCount(SSConfigManager.getInstance().getTicketConfig().getShiftPrintCount());
        BaseTemplate shiftChangeTemplate = PrintTemplateManager.getTemplast().getTemplate("09");  //交接班适配

        // The user model may be null here, so the shop name line and several later sections check
        // it before use.
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        if (userModel != null) {
            ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("shopName"),
                    TicketAlign.CENTER, userModel.getShopName()));
        }
        ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("invoiceName"),
                TicketAlign.CENTER, "--交接班打印--"));
        // A custom time range adds a subtitle and labels the two times as start and end instead of
        // login and logout.
        if (isCustomize) {
            ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER, "自定义时间"));
        }
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
        ticketPrintBean.addLineStr();
        ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("cashierId"),
                TicketAlign.LEFT, "收银员:" + PrinterUtil.getCurrentCashierName()));
        ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("appSn"),
                TicketAlign.LEFT, "收银机序列号:" + LMAppConfig.appSn));
        if (isCustomize) {
            ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("loginTime"),
                    TicketAlign.LEFT, "起始时间:" + statisticsModel.loginTimeStr));
            ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("logoutTime"),
                    TicketAlign.LEFT, "结束时间:" + statisticsModel.logoutTimeStr));
        } else {
            ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("loginTime"),
                    TicketAlign.LEFT, "登入时间:" + statisticsModel.loginTimeStr));
            ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("logoutTime"),
                    TicketAlign.LEFT, "登出时间:" + statisticsModel.logoutTimeStr));
        }
        ticketPrintBean.addLineStr();

        ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("orderAmt"),
                TicketAlign.LEFT, context.getString(R.string.origin_order_amt, StringHelp.formatSymbolMoneyFen(statisticsModel.totalOrderDisAmt))));
        ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("realAmt"),
                TicketAlign.LEFT, context.getString(R.string.real_collect_amt, StringHelp.formatSymbolMoneyFen(statisticsModel.totalAmt))));

        // Desk businesses report order count and average per order. The average is an integer
        // division in fen: 1000 over 3 orders gives 333, and a zero count prints 0 instead of
        // dividing. Other shops print guest count and the precomputed guest average.
        if (userModel != null && userModel.isDeskBusi()) {
            ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("guestsCount"),
                    TicketAlign.LEFT, context.getString(R.string.order_count, String.valueOf(statisticsModel.totalCount))));
            if (statisticsModel.totalCount != 0L) {
                ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("guestsAvgAmt"),
                        TicketAlign.LEFT, context.getString(R.string.order_average_amt, StringHelp.formatSymbolMoneyFen(statisticsModel.totalAmt / statisticsModel.totalCount))));
            } else {
                ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("guestsAvgAmt"),
                        TicketAlign.LEFT, context.getString(R.string.order_average_amt, StringHelp.formatSymbolMoneyFen(0L))));
            }
        } else {
            ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("guestsCount"),
                    TicketAlign.LEFT, context.getString(R.string.saas_heavy_people_count, String.valueOf(statisticsModel.totalGuestsCount))));
            ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("guestsAvgAmt"),
                    TicketAlign.LEFT, context.getString(R.string.saas_heavy_average_amt, StringHelp.formatSymbolMoneyFen(statisticsModel.avgGuestsAmt))));
        }
        ticketPrintBean.addLineStr();

        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
        boolean needHorizontalArrange;//是否需要打印横排
        // The table layout is used when the count or amount column is shown and marked horizontal,
        // or when the ratio is marked horizontal; the ratio's own visibility flag is not checked.
        needHorizontalArrange = (shiftChangeTemplate.isShow("netSalesCnt") && shiftChangeTemplate.isHorizontalArrange("netSalesCnt")) ||
                (shiftChangeTemplate.isShow("netSalesAmt") && shiftChangeTemplate.isHorizontalArrange("netSalesAmt")) ||
                shiftChangeTemplate.isHorizontalArrange("salesRatio");
        XLog.i("printCashierShiftInfo-isHorizontalArrange:" + needHorizontalArrange);
        if (needHorizontalArrange) {
            /**横排*/
            try {
                List needDatas;
                List<Integer> lineWidths = new ArrayList<>();
                List<TicketAlign> aligns = new ArrayList<>();
                List<String> dataList = new ArrayList<>();
                // Widths, alignments and header texts grow together, so the three lists always
                // have the same length: payment 90, optional count 90, optional amount 120, ratio
                // 100. Both optional columns shown gives [90, 90, 120, 100]; neither gives [90,
                // 100].
                lineWidths.add(90);
                aligns.add(TicketAlign.LEFT);
                dataList.add("支付方式");
                if (shiftChangeTemplate.isShow("netSalesCnt")) {
                    lineWidths.add(90);
                    aligns.add(TicketAlign.CENTER);
                    dataList.add("净销售单数");
                }
                if (shiftChangeTemplate.isShow("netSalesAmt")) {
                    lineWidths.add(120);
                    aligns.add(TicketAlign.LEFT);
                    dataList.add("净销售金额");
                }
                lineWidths.add(100);
                aligns.add(TicketAlign.RIGHT);
                dataList.add("销售占比");
                int[] widths = new int[lineWidths.size()];
                for (int i = 0; i < lineWidths.size(); i++) {
                    widths[i] = lineWidths.get(i);
                }
                TicketAlign[] alignsArray = aligns.toArray(new TicketAlign[0]);
                String[] strDataArray = dataList.toArray(new String[0]);
                ticketPrintBean.addLineBean(new ColumnLineBean(strDataArray, alignsArray, widths));
                ticketPrintBean.addLineStr();
                List<ShiftStatisticsItemModel<Long>> horizontalArrangeList = statisticsModel.getHorizontalArrangeList();
                // Each row adds the same optional cells in the same order as the header, so cell i
                // sits under header i. The amount is cast to Long and formatted as fen, and the
                // ratio gets a percent sign.
                for (ShiftStatisticsItemModel itemModel : horizontalArrangeList) {
                    needDatas = new ArrayList();
                    needDatas.clear();
                    needDatas.add(itemModel.name);
                    if (shiftChangeTemplate.isShow("netSalesCnt")) {
                        needDatas.add(itemModel.count + "");
                    }
                    if (shiftChangeTemplate.isShow("netSalesAmt")) {
                        needDatas.add(StringHelp.formatSymbolMoneyFen((Long) itemModel.num));
                    }
                    needDatas.add(itemModel.total + "%");
                    String[] dataArray = (String[]) needDatas.toArray(new String[0]);
                    ticketPrintBean.addLineBean(new ColumnLineBean(dataArray, alignsArray, widths));
                }
                ticketPrintBean.addLineStr();
                ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
            } catch (Exception e) {
                // A failure in the table section is only logged. Lines added before it stay on the
                // ticket, and the rest of the report still prints.
                e.printStackTrace();
            }
        } else {// 竖排打印
            // The vertical layout prints each enabled list as two columns of 100 and 100 under its
            // own total line. The ratio list prints in this layout whether or not its field is
            // shown.
            if (shiftChangeTemplate.isShow("netSalesCnt")) {
                ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("netSalesCnt"),
                        TicketAlign.LEFT, "净销售单数:" + statisticsModel.totalCount));
                ticketPrintBean.addLineStr();
                List<ShiftChangeItemModel<Long>> countList = statisticsModel.getCountList();
                for (ShiftChangeItemModel itemModel : countList) {
                    ticketPrintBean.addLineBean(new ColumnLineBean(new String[]{itemModel.name, "" + itemModel.num}, // 支付方式
                            new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT},
                            new int[]{100, 100}));
                }
                ticketPrintBean.addLineStr();
                ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
            }
            if (shiftChangeTemplate.isShow("netSalesAmt")) {
                ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("netSalesAmt"),
                        TicketAlign.LEFT, "净销售金额:" + StringHelp.formatSymbolMoneyFen(statisticsModel.totalAmt)));
                ticketPrintBean.addLineStr();
                List<ShiftChangeItemModel<Long>> amtList = statisticsModel.getAmtList();
                for (ShiftChangeItemModel itemModel : amtList) {
                    ticketPrintBean.addLineBean(new ColumnLineBean(new String[]{itemModel.name, "" + StringHelp.formatSymbolMoneyFen((Long) itemModel.num)}, // 支付方式
                            new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT},
                            new int[]{100, 100}));
                }
                ticketPrintBean.addLineStr();
                ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
            }
            ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("salesRatio"),
                    TicketAlign.LEFT, "销售占比:" + statisticsModel.totalRate + "%"));
            ticketPrintBean.addLineStr();
            List<ShiftChangeItemModel<Double>> rateList = statisticsModel.getRateList();
            for (ShiftChangeItemModel itemModel : rateList) {
                ticketPrintBean.addLineBean(new ColumnLineBean(new String[]{itemModel.name, itemModel.num + "%"},//支付方式
                        new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT},
                        new int[]{100, 100}));
            }
            ticketPrintBean.addLineStr();
        }

        if (shiftChangeTemplate.isShow("couponAmt")) {
            // Discount rows use the formatter without the currency symbol. The closing separator
            // is added only when there is at least one row.
            List<ShiftChangeItemModel<Long>> discountList = statisticsModel.getDiscountList();
            ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
            ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("couponAmt"),
                    TicketAlign.LEFT, "优惠金额:" + StringHelp.formatSymbolMoneyFen(statisticsModel.discountAmt)));
            ticketPrintBean.addLineStr();
            for (ShiftChangeItemModel itemModel : statisticsModel.getDiscountList()) {
                ticketPrintBean.addLineBean(new ColumnLineBean(new String[]{itemModel.name, StringHelp.formatMoneyFen((Long) itemModel.num)},
                        new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT},
                        new int[]{100, 100}));
            }
            if (statisticsModel.getDiscountList().size() > 0) {
                ticketPrintBean.addLineStr();
            }
        }
        // The recharge section needs the template field, at least one recharge row and the action
        // permission checked through AppPermissionHelps.
        if (shiftChangeTemplate.isShow("rechargeAmt") && statisticsModel.getRechargeList().size() > 0
                && AppPermissionHelps.actionCheckPermission("501137")) {
            List<ShiftChangeItemModel<Long>> rechargeList = statisticsModel.getRechargeList();
            ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
            ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("rechargeAmt"),
                    TicketAlign.LEFT, "充值金额:" + StringHelp.formatSymbolMoneyFen(statisticsModel.rechargeTotalAmt)));
            ticketPrintBean.addLineStr();
            for (ShiftChangeItemModel itemModel : rechargeList) {
                ticketPrintBean.addLineBean(new ColumnLineBean(new String[]{itemModel.name, StringHelp.formatMoneyFen((Long) itemModel.num)},
                        new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT},
                        new int[]{100, 100}));
            }
            ticketPrintBean.addLineStr();
        }

        // 退款
        if (shiftChangeTemplate.isShow("refund")) {
            // The refund section shows count and amount as two fixed rows.
            ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
            ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("refund"), TicketAlign.LEFT, "退款"));
            ticketPrintBean.addLineStr();
            ticketPrintBean.addLineBean(new ColumnLineBean(new String[]{"退款笔数", statisticsModel.refundCount + ""},
                    new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT},
                    new int[]{100, 100}));
            ticketPrintBean.addLineBean(new ColumnLineBean(new String[]{"退款金额", StringHelp.formatSymbolMoneyFen(statisticsModel.refundAmt)},
                    new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT},
                    new int[]{100, 100}));
            ticketPrintBean.addLineStr();
        }

        // 统计
        if (LMAppConfig.isOilApp() || LoginCtrl.getInstance().getUserModel().isBusiNewGas()) {//加油台与加油新版本
            // Fuel apps and new gas businesses print the spec list under a fuel title when
            // groupStatistics or commodity is shown, sized by the first shown field, and a
            // per-pump table from tableDataList; each needs a non-empty list.
            XLog.i("printCashierShiftInfo-shiftChangeTemplate.isShow(FieldKey.groupStatistics):" + shiftChangeTemplate.isShow("groupStatistics"));
            XLog.i("printCashierShiftInfo-shiftChangeTemplate.isShow(FieldKey.commodity):" + shiftChangeTemplate.isShow("commodity"));
            if (shiftChangeTemplate.isShow("groupStatistics") || shiftChangeTemplate.isShow("commodity")) {
                if (statisticsModel.specDataList != null && statisticsModel.specDataList.size() > 0) {
                    int[] COLUMN_WARTH_GOODS_1 = {200, 100, 100};
                    TicketAlign[] aligns_goods1 = {TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT};
                    ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
                    if (shiftChangeTemplate.isShow("groupStatistics")) {
                        ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("groupStatistics"), TicketAlign.LEFT, "油品统计"));
                    } else if (shiftChangeTemplate.isShow("commodity")) {
                        ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("commodity"), TicketAlign.LEFT, "油品统计"));
                    }
                    ticketPrintBean.addLineStr();
                    ticketPrintBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL, new String[]{"名称", "数量", "实收金额"},
                            aligns_goods1, COLUMN_WARTH_GOODS_1));
                    ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
                    for (int i = 0; i < statisticsModel.specDataList.size(); i++) {
                        SalesGoodsSpacModel salesGoodsSpacModel = statisticsModel.specDataList.get(i);
                        ticketPrintBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL, new String[]{salesGoodsSpacModel.goodsName, salesGoodsSpacModel.goodsNumber + "",
                                StringHelp.formatSymbolMoneyFen(salesGoodsSpacModel.totalGoodsPrice)}, aligns_goods1, COLUMN_WARTH_GOODS_1));
                    }
                    ticketPrintBean.addLineStr();
                }
            }
            if (shiftChangeTemplate.isShow("tableStatistics")) {
                if (statisticsModel.tableDataList != null && statisticsModel.tableDataList.size() > 0) {
                    int[] COLUMN_WARTH_GOODS_1 = {200, 100, 100};
                    TicketAlign[] aligns_goods1 = {TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT};
                    ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
                    ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("tableStatistics"), TicketAlign.LEFT, "油枪统计"));
                    ticketPrintBean.addLineStr();
                    ticketPrintBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL, new String[]{"名称", "数量", "实收金额"},
                            aligns_goods1, COLUMN_WARTH_GOODS_1));
                    ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
                    for (int i = 0; i < statisticsModel.tableDataList.size(); i++) {
                        SalesGoodsSpacModel salesGoodsSpacModel = statisticsModel.tableDataList.get(i);
                        ticketPrintBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL, new String[]{salesGoodsSpacModel.tableTermName, salesGoodsSpacModel.goodsNumber + "",
                                StringHelp.formatSymbolMoneyFen(salesGoodsSpacModel.tableTotalPayAmt)}, aligns_goods1, COLUMN_WARTH_GOODS_1));
                    }
                    ticketPrintBean.addLineStr();
                }
            }
        } else {//其余情况
            // Other businesses print only grouped goods statistics. Their closing separator is
            // added whenever the field is shown, even with no rows.
            if (shiftChangeTemplate.isShow("groupStatistics")) {
                if (statisticsModel.specDataList != null && statisticsModel.specDataList.size() > 0) {
                    int[] COLUMN_WARTH_GOODS_1 = {200, 100, 100};
                    TicketAlign[] aligns_goods1 = {TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT};
                    ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
                    ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("groupStatistics"), TicketAlign.LEFT, "商品统计"));
                    ticketPrintBean.addLineStr();
                    ticketPrintBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL, new String[]{"分组名称", "数量", "实收金额"},
                            aligns_goods1, COLUMN_WARTH_GOODS_1));
                    ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
                    for (int i = 0; i < statisticsModel.specDataList.size(); i++) {
                        SalesGoodsSpacModel salesGoodsSpacModel = statisticsModel.specDataList.get(i);
                        ticketPrintBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL, new String[]{salesGoodsSpacModel.goodsName, salesGoodsSpacModel.goodsNumber + "",
                                StringHelp.formatSymbolMoneyFen(salesGoodsSpacModel.totalGoodsPrice)}, aligns_goods1, COLUMN_WARTH_GOODS_1));
                    }
                }
                ticketPrintBean.addLineStr();
            }
        }
        // Free and returned item totals are skipped for retail shops and when no user is logged
        // in. Fuel apps use gift and goods-return wording, others dish wording.
        if (shiftChangeTemplate.isShow("feeAmt") && userModel != null && !userModel.isRetailBusi()) {
            if (LMAppConfig.isOilApp() || LoginCtrl.getInstance().getUserModel().isBusiNewGas()) {//加油台与加油新版本
                ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("feeAmt"),
                        TicketAlign.LEFT, "赠送数量:" + statisticsModel.shiftGoodsSpecData.totalFreeNum));
                ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("feeAmt"),
                        TicketAlign.LEFT, "赠送金额:" + StringHelp.formatSymbolMoneyFen(statisticsModel.shiftGoodsSpecData.totalFreeAmt)));
            } else {//其余情况
                ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("feeAmt"),
                        TicketAlign.LEFT, "赠菜数量:" + statisticsModel.shiftGoodsSpecData.totalFreeNum));
                ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("feeAmt"),
                        TicketAlign.LEFT, "赠菜金额:" + StringHelp.formatSymbolMoneyFen(statisticsModel.shiftGoodsSpecData.totalFreeAmt)));
            }
        }
        if (shiftChangeTemplate.isShow("refundAmt") && userModel != null && !userModel.isRetailBusi()) {
            if (LMAppConfig.isOilApp() || LoginCtrl.getInstance().getUserModel().isBusiNewGas()) {//加油台与加油新版本
                ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("refundAmt"),
                        TicketAlign.LEFT, "退货数量:" + statisticsModel.shiftGoodsSpecData.totalBackNum));
                ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("refundAmt"),
                        TicketAlign.LEFT, "退货金额:" + StringHelp.formatSymbolMoneyFen(statisticsModel.shiftGoodsSpecData.totalBackAmt)));
            } else {//其余情况
                ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("refundAmt"),
                        TicketAlign.LEFT, "退菜数量:" + statisticsModel.shiftGoodsSpecData.totalBackNum));
                ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("refundAmt"),
                        TicketAlign.LEFT, "退菜金额:" + StringHelp.formatSymbolMoneyFen(statisticsModel.shiftGoodsSpecData.totalBackAmt)));
            }
        }

        SSDeviceManager.getInstance().getTicketTask().execute(ticketPrintBean);
    }

    /**
     * 打印所有商品
     * 
     * @param typeList 商品分类
     * @param productList 商品列表，已按分类打印的商品会从中移除
     */
    public void printAllProducts(List<ProductTypeModel> typeList, List<ProductModel> productList) {
        // Prints a stock-taking list grouped by type and changes productList: each product printed
        // under a type is removed, so a product in several types appears only under the first
        // match in typeList order, and what remains prints under the ungrouped heading.
        TicketPrintBean printBean = new TicketPrintBean();
        int[] widths = new int[] { 200, 50, 100 };
        // 打印门店名称
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER,
                LoginCtrl.getInstance().getUserModel().getShopName()));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, "--盘点单据--"));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
        printBean.addLineStr();

        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                "收银员：" + LoginCtrl.getInstance().getUserModel().getCashierId()));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                "时  间：" + StringHelp.currentDateAndTime()));
        printBean.addLineStr();
        // 添加列头
        printBean.addLineBean(new ColumnLineBean(new String[] { "名称", "单位", "数量" }, new TicketAlign[] {
                TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT }, widths));
        printBean.addLineStr();
        // 打印明细
        for (ProductTypeModel typeModel : typeList) {
            // Type id 0 is skipped, so its products stay in the list and fall through to the
            // ungrouped section unless another type takes them.
            if (typeModel.getTypeId() == 0)
                continue;
            // 打印分类
            printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, typeModel
                    .getTypeName()));
            // 找到该分类下的商品
            for (int i = 0; i < productList.size(); i++) {
                ProductModel productModel = productList.get(i);

                // Products with no type array, or whose array converts to null, never match here
                // and end up ungrouped.
                long[] typearray = productModel.getTypeIdArray();
                if (typearray == null)
                    continue;
                List<Long> typeIds = ArrayUtils.arrayToList(typearray);
                if (typeIds == null)
                    continue;
                
                if (typeIds.contains(typeModel.getTypeId())) {
                    // 该商品属于此分类
                    printBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL, new String[] {
                            productModel.getGoodsName(), StringHelp.getUnitName(productModel.getStockUnit()),
                            StringHelp.formatDoubleCount(productModel.getGoodsCount()) }, new TicketAlign[] {
                            TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT }, widths));

                    // Removing shifts later elements down one place, so the index steps back to
                    // look at the element that moved into this slot.
                    productList.remove(i);
                    i--;
                }
            }
            // A blank line follows each type, even one with no products under it.
            printBean.addEmptyLine();

        }
        // 剩余未归入任何分类的商品
        if (productList.size() > 0) {
            printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "无分组商品"));
            
            for (ProductModel productModel : productList) {

                printBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL, new String[] {
                        productModel.getGoodsName(), StringHelp.getUnitName(productModel.getStockUnit()),
                        StringHelp.formatDoubleCount(productModel.getGoodsCount()) }, new TicketAlign[] {
                        TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT }, widths));

            }
            
        }
        printBean.addLineStr();
        SSDeviceManager.getInstance().getTicketTask().execute(printBean);

    }

    /**
     * 打印充值退款
     * 
     * @param rechargeModel 充值记录
     * @param customerModel 会员信息
     */
    public void printRechargeRufundInfo(SingleRechargeModel rechargeModel, CustomerModel customerModel) {
        // Prints a member recharge refund slip. Only a null recharge model is rejected; the member
        // model is used directly.
        if (rechargeModel == null)
            return;

        TicketPrintBean printTicketBean = new TicketPrintBean();
        printTicketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER,
                ConfigResHelper.getString(R.string.vip_print_refund_ticket)));
        printTicketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
        printTicketBean.addLineStr();

        printTicketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                ConfigResHelper.getString(R.string.vip_order_no) + ":" + rechargeModel.mchntOrderNo));
        if (!TextUtils.isEmpty(customerModel.getPhone())) {
            printTicketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                    ConfigResHelper.getString(R.string.vip_phone) + ":"
                            + StringHelp.keepPhoneScreat(customerModel.getPhone())));
        }
        printTicketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                ConfigResHelper.getString(R.string.vip_name) + ":" + customerModel.getShowName()));
        printTicketBean.addLineStr();

        printTicketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                ConfigResHelper.getString(R.string.vip_refund_shop) + ":"
                        + LoginCtrl.getInstance().getUserModel().getShopName()));

        printTicketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                ConfigResHelper.getString(R.string.vip_refund_amt) + ":"
                        + StringHelp.formatSymbolMoneyFen(rechargeModel.orderAmt)));
        printTicketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                ConfigResHelper.getString(R.string.vip_refund_gift_amt) + ":"
                        + StringHelp.formatSymbolMoneyFen(rechargeModel.refundFreeAmt)));
        printTicketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                ConfigResHelper.getString(R.string.vip_balance_after_refund) + ":"
                        + StringHelp.formatSymbolMoneyFen(rechargeModel.balance)));
        printTicketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                ConfigResHelper.getString(R.string.pay_type) + ":" + rechargeModel.getPayTypeTxt()));
        printTicketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                ConfigResHelper.getString(R.string.vip_recharge_time) + ":" + rechargeModel.payTime));
        printTicketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                ConfigResHelper.getString(R.string.vip_refund_time) + ":" + StringHelp.currentDateAndTime()));

        // 执行打印
        SSDeviceManager.getInstance().getTicketTask().execute(printTicketBean);
    }

    /**
     * 打印报损单据
     * 
     * @param cartList 报损商品
     * @param strapMethod 报损原因
     */
    public void printsStrapGoodsInfo(List<CartProductModel> cartList, String strapMethod) {
        int[] width = null;
        // Prints a loss report; a null or empty list prints nothing. Each row shows the old stock
        // and the loss quantity, and the summary counts lines, so 3 cart lines give a count of 3
        // whatever their quantities.
        if (cartList == null || cartList.size() < 1)
            return;

        TicketPrintBean printBean = new TicketPrintBean();
        width = new int[] { 200, 100, 100 };
        
        String printDesc = "报  损：" + cartList.size() + "款";
        // 打印门店名称
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER,
                LoginCtrl.getInstance().getUserModel().getShopName()));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, "--报损单据--"));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
        printBean.addLineStr();

        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                "收银员：" + LoginCtrl.getInstance().getUserModel().getCashierId()));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "时  间："
                + StringHelp.currentDateAndTime()));
        printBean.addLineStr();
        // 添加列头
        printBean.addLineBean(new ColumnLineBean(new String[] { "商品名", "原库存", "报损" }, new TicketAlign[] {
                TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT }, width));
        printBean.addLineStr();
        double oldCount;
        double nowCount;
        
        for (CartProductModel bean : cartList) {
            oldCount = bean.getOldProductCount();
            nowCount = bean.getCount();
            
            printBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL, new String[] {
                    bean.getProductModel().getGoodsName(), StringHelp.formatDoubleCount(oldCount),
                    StringHelp.formatDoubleCount(nowCount) }, new TicketAlign[] { TicketAlign.LEFT,
                    TicketAlign.CENTER, TicketAlign.RIGHT }, width));
        }
        printBean.addLineStr();
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, printDesc));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "报损原因："
                + strapMethod));
        SSDeviceManager.getInstance().getTicketTask().execute(printBean);

    }

    /**
     * 打印盘点单据
     * 
     * @param cartList 盘点商品
     */
    public void printCheckGoodsInfo(List<CartProductModel> cartList) {
        // Prints a stock check; a null or empty list prints nothing. spuCount counts lines whose
        // checked count differs from the old stock by exact double comparison: 3 lines with one
        // changed give 3 checked and 1 changed.
        if (cartList == null || cartList.size() < 1)
            return;
        double newCount;
        double oldCount;
        int spuCount = 0;
        int[] width = null;
        width = new int[] { 200, 100, 100 };
        TicketPrintBean printBean = new TicketPrintBean();
        // 打印门店名称
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER,
                LoginCtrl.getInstance().getUserModel().getShopName()));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, "--盘点单据--"));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
        printBean.addLineStr();

        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                "收银员：" + LoginCtrl.getInstance().getUserModel().getCashierId()));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                "时  间：" + StringHelp.currentDateAndTime()));
        printBean.addLineStr();
        // 添加列头
        printBean.addLineBean(new ColumnLineBean(new String[] { "商品名", "原库存", "盘后" }, new TicketAlign[] {
                TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT }, width));
        printBean.addLineStr();
        for (CartProductModel cartModel : cartList) {
            oldCount = cartModel.getOldProductCount();
            newCount = cartModel.getCount();

            // 统计库存有变更的商品数
            if (oldCount != newCount) {
                spuCount++;
            }
            printBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL, new String[] {
                    cartModel.getProductModel().getGoodsName(), StringHelp.formatDoubleCount(oldCount),
                    StringHelp.formatDoubleCount(newCount) }, new TicketAlign[] { TicketAlign.LEFT,
                    TicketAlign.CENTER, TicketAlign.RIGHT }, width));
        }
        printBean.addLineStr();
        printBean.addLineBean(new ColumnLineBean(new String[] { "盘点：" + cartList.size() + "款",
                "变更：" + spuCount + "款" }, new TicketAlign[] { TicketAlign.LEFT, TicketAlign.RIGHT }, new int[] {
                100, 150 }));
        printBean.addEmptyLine();
        SSDeviceManager.getInstance().getTicketTask().execute(printBean);
    }

    /**
     * 打印商品销售统计
     * 
     * @param salesGoodsStatisModel 销售统计数据
     * @param isPrintCashName 是否打印收银员名字
     * @param isDetailedSate 是否为明细报表
     * @param totalNumber 销售总数
     * @param totalAmt 销售总金额（分）
     */
    public void printSalesGoodsSpacStatis(SalesGoodsStatisModel salesGoodsStatisModel,boolean isPrintCashName,boolean isDetailedSate,
            double totalNumber, long totalAmt) {
        // Prints a goods sales report in one copy. The detailed variant adds a column header and
        // spaces out statistic rows; the totals are passed in by the caller rather than summed
        // here.
        TicketPrintBean printBean = new TicketPrintBean();
        printBean.setPrintCount(1);
        int[] width = new int[] { 200, 100, 100 };
        TicketAlign[] values = new TicketAlign[] { TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT };
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, LoginCtrl
                .getInstance().getUserModel().getShopName()));
        String reportDesc=isDetailedSate?"--商品销售报表(明细)--":"--商品销售报表(汇总)--";
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, reportDesc));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
        printBean.addLineStr();

        if (isPrintCashName) {
            printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "收银员:" + getCurrentCashierName()));
            printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "设备序列号:" + LMAppConfig.appSn));
        }
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "开始时间:"
                + salesGoodsStatisModel.loginTimeStr));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "结束时间:"
                + salesGoodsStatisModel.logoutTimeStr));
        // totalNumber is a double joined straight into the text, so a whole count such as 12
        // prints as 12.0.
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "销售总数:" + totalNumber));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "销售总金额:"
                + StringHelp.formatSymbolMoneyFen(totalAmt)));
        printBean.addLineStr();
        if (isDetailedSate) {
            printBean.addLineBean(new ColumnLineBean(new String[] { "名称", "数量", "金额" }, values, width));
            printBean.addLineStr();
        }
        String specDesc;
        for (int i = 0; i < salesGoodsStatisModel.specDataList.size(); i++) {
            SalesGoodsSpacModel model = salesGoodsStatisModel.specDataList.get(i);
            // Spec descriptions are bracketed after the name only for ordinary rows; statistic
            // rows print the name alone.
            specDesc = model.getSpecDescList();
            if (!TextUtils.isEmpty(specDesc) && !model.isStatis) {
                specDesc = "(" + specDesc + ")";
            } else {
                specDesc = "";
            }
            // In the detailed report each statistic row gets two small blank lines before it and a
            // separator after it, except after the last row.
            if (model.isStatis && isDetailedSate) {
                printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
                printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
            }
            printBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL, new String[] { model.goodsName + specDesc, model.goodsNumber + "", StringHelp.formatSymbolMoneyFen(model.totalGoodsPrice) }, values,
                    width));
            if (model.isStatis && isDetailedSate && i != (salesGoodsStatisModel.specDataList.size() - 1))
                printBean.addLineStr();
        }
        // Non-retail shops also get the free and returned dish totals.
        if (!LoginCtrl.getInstance().getUserModel().isRetailBusi()) {
            printBean.addLineStr();
            printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "赠菜数量:" + salesGoodsStatisModel.totalFreeNum));
            printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "赠菜金额:" + StringHelp.formatSymbolMoneyFen(salesGoodsStatisModel.totalFreeAmt)));
            printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "退菜数量:" + salesGoodsStatisModel.totalBackNum));
            printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "退菜金额:" + StringHelp.formatSymbolMoneyFen(salesGoodsStatisModel.totalBackAmt)));
        }
        
        SSDeviceManager.getInstance().getTicketTask().execute(printBean);
    }



    /**
     * 退货单信息
     */
    private void printLogisticsGoodsInfoReturn(LogisticsManageOrderModel model) {


        // Return slip from a logistics order. The operator is the applicant id, and each goods row
        // shows name with unit, return count and unit price without currency symbol, in columns of
        // 360, 120 and 240.
        TicketPrintBean ticketPrintBean = new TicketPrintBean();

        ticketPrintBean.setPrintCount(1);

        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, "--退货单信息--"));
        ticketPrintBean.addLineStr();

        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "操作人：" + model.applyId));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "供货商：" + model.mftName));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "商品总数：" + StringHelp.formatDoubleCount(model.orderCount)));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "总  价：" + StringHelp.formatSymbolMoneyFen(model.orderAmt)));

        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "操作时间：" + model.finshTm));

        int[] columns = {360, 120, 240};
        TicketAlign[] alignTypeList = new TicketAlign[]{TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT};
        ticketPrintBean.addLineStr();
        ticketPrintBean.addLineBean(new ColumnLineBean(new String[]{"商品名", "数量", "退货单价"}, alignTypeList, columns));

        ticketPrintBean.addLineStr();

        for (LogistiscManageGoodsModel goodsModel : model.detailList) {

            // The stock unit name is appended in brackets only when the unit code is non-empty.
            String productName = (goodsModel.goodsName + (StringHelp.isEmpty(goodsModel.stockUnit) ? "" : ("(" + StringHelp.getUnitName(goodsModel.stockUnit) + ")")));
            ticketPrintBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL, new String[]{productName,
                    StringHelp.formatDoubleCount(goodsModel.incomeCount), StringHelp.formatMoneyFen(goodsModel.incomePrice)}, alignTypeList, columns));
        }
        ticketPrintBean.addLineStr();

        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "备注：" + model.getRemarks()));

        SSDeviceManager.getInstance().getTicketTask().execute(ticketPrintBean);
    }

    /**
     * Same return slip layout built from request parameters: the current cashier id and current
     * time stand in for the applicant and finish time. Null parameters print nothing.
     */
    public void printLogisticsInfo(StockProductParams stockProductParams, String supplierName) {

        if (stockProductParams == null) {
            return;
        }

        TicketPrintBean ticketPrintBean = new TicketPrintBean();
        ticketPrintBean.setPrintCount(1);

        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, "--退货单信息--"));
        ticketPrintBean.addLineStr();

        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "操作人：" + LoginCtrl.getInstance().getUserModel().getCashierId()));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "供货商：" + supplierName));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "商品总数：" + StringHelp.formatDoubleCount(stockProductParams.orderCount)));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "总  价：" + StringHelp.formatSymbolMoneyFen(stockProductParams.orderAmt)));

        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "操作时间：" + StringHelp.currentDateAndTime()));

        int[] columns = {360, 120, 240};
        TicketAlign[] alignTypeList = new TicketAlign[]{TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT};
        ticketPrintBean.addLineStr();
        ticketPrintBean.addLineBean(new ColumnLineBean(new String[]{"商品名", "数量", "退货单价"}, alignTypeList, columns));

        ticketPrintBean.addLineStr();

        for (StockProductParams.StockProduct stockProduct : stockProductParams.detailList) {
            String productName = (stockProduct.goodsName + (StringHelp.isEmpty(stockProduct.stockUnit) ? "" : ("(" + StringHelp.getUnitName(stockProduct.stockUnit) + ")")));
            ticketPrintBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL, new String[]{productName,
                    StringHelp.formatDoubleCount(stockProduct.incomeCount), StringHelp.formatMoneyFen(stockProduct.incomePrice)}, alignTypeList, columns));
        }
        ticketPrintBean.addLineStr();

        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "备注：" + stockProductParams.remarks));

        SSDeviceManager.getInstance().getTicketTask().execute(ticketPrintBean);
    }

    /**
     * Chooses the layout from the order type. A null order, a missing or empty detail list, or any
     * other type prints nothing, and types 03 and 05 share one layout.
     */
    public void printLogisticsInfo(LogisticsManageOrderModel orderModel) {
        if (orderModel == null || orderModel.detailList == null || orderModel.detailList.size() < 1) {
            return;
        }

        switch (orderModel.orderType) {
            case "01"://进货
                printLogisticsInfoStock(orderModel);
                break;
            case "02"://退货
                printLogisticsGoodsInfoReturn(orderModel);
                break;
            case "03"://调货
                printLogisticsInfoShift(orderModel);
                break;
            case "05"://订货
                printLogisticsInfoShift(orderModel);
                break;

        }
    }

    /**
     * 调货|订货 单信息
     */
    private void printLogisticsInfoShift(LogisticsManageOrderModel model) {
        String orderTitle = "";
        String goodPriceTitle = "";
        // Only type 03 gets the transfer title and price header; every other type reaching here,
        // which from the dispatcher is 05, gets the ordering ones.
        if ("03".equals(model.orderType)) {
            orderTitle = "--调货单信息--";
            goodPriceTitle = "调货单价";
        } else {
            goodPriceTitle = "订货单价";
            orderTitle = "--订货单信息--";
        }
        TicketPrintBean ticketPrintBean = new TicketPrintBean();
        ticketPrintBean.setPrintCount(1);
        int[] columns = {250, 100, 200};
        TicketAlign[] alignTypeList = new TicketAlign[]{TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT};

        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, orderTitle));
        ticketPrintBean.addLineStr();

        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "申请人：" + model.applyId));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "申请门店：" + model.shopName));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "出货方：" + model.transShopName));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "商品总数：" + StringHelp.formatDoubleCount(model.cfmOrderCount)));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "总   价：" + StringHelp.formatSymbolMoneyFen(model.orderAmt)));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "申请时间：" + model.crtTm));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "完成时间：" + model.finshTm));

        ticketPrintBean.addLineStr();
        ticketPrintBean.addLineBean(new ColumnLineBean(new String[]{"商品名", "数量", goodPriceTitle}, alignTypeList, columns));

        ticketPrintBean.addLineStr();
        for (LogistiscManageGoodsModel detailModel : model.detailList) {
            // For purchase type 02 the unit price is multiplied by the goods conversion scale
            // through AmtHelps and truncated to a long before formatting; other rows use
            // incomePrice unchanged.
            double goodPrice = detailModel.incomePrice;
            if ("02".equals(detailModel.goodPurchaseType)) {
                goodPrice = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(detailModel.incomePrice), detailModel.goodsConvertScale).longValue();
            }
            String productName = (detailModel.goodsName + (StringHelp.isEmpty(detailModel.stockUnit) ? "" : ("(" + StringHelp.getUnitName(detailModel.stockUnit) + ")")));
            ticketPrintBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL, new String[]{productName,
                    StringHelp.formatDoubleCount(detailModel.cfmOrderGoodsCount),
                    StringHelp.formatMoneyFen(goodPrice)}, alignTypeList, columns));
        }
        SSDeviceManager.getInstance().getTicketTask().execute(ticketPrintBean);
    }

    /**
     * 进货物流单信息
     */
    private void printLogisticsInfoStock(LogisticsManageOrderModel model) {
        // Stock-in slip whose goods are grouped under the shop's product types from the local
        // product store, followed by any goods left ungrouped.
        TicketPrintBean ticketPrintBean = new TicketPrintBean();
        ticketPrintBean.setPrintCount(1);
        // Working copy, so the removals below leave the order's own detail list untouched.
        List<LogistiscManageGoodsModel> listGoods = new ArrayList<LogistiscManageGoodsModel>();
        listGoods.addAll(model.detailList);
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, "--进货单信息--"));
        ticketPrintBean.addLineStr();
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "申请人：" + model.applyId));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "供货商：" + model.mftName));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "商品总数：" + StringHelp.formatDoubleCount(model.cfmOrderCount)));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "总  价：" + StringHelp.formatSymbolMoneyFen(model.orderAmt)));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "预付金额：" + StringHelp.formatSymbolMoneyFen(model.advancePayment)));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "申请时间：" + model.crtTm));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "完成时间：" + model.finshTm));

        ticketPrintBean.addLineStr();
        int[] columns = {300, 100, 200};
        TicketAlign[] alignTypeList = new TicketAlign[]{TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT};
        ticketPrintBean.addLineBean(new ColumnLineBean(new String[]{"商品名", "实收", "进货单价"}, alignTypeList, columns));

        ticketPrintBean.addLineStr();

        // Insertion-ordered and keyed by type name, so groups print in the order the store returns
        // types, and two types sharing a name merge their rows.
        Map<String, List<ColumnLineBean>> mapType = new LinkedHashMap<>();
        List<ProductTypeModel> listType = SqliteProductManager.getInstance().findProductTypesWithSceneType(0, 0);
        for (ProductTypeModel typeModel : listType) {

            if (typeModel.getTypeId() == 0) {
                continue;
            }
            List<ColumnLineBean> listColumnLine;
            if (mapType.containsKey(typeModel.getTypeName())) {
                listColumnLine = mapType.get(typeModel.getTypeName());
            } else {
                listColumnLine = new ArrayList<>();
            }

            for (int i = 0; i < listGoods.size(); i++) {
                LogistiscManageGoodsModel detailModel = listGoods.get(i);

                // Goods not found locally, without types, or not in this type stay in the working
                // list for later types or the ungrouped section.
                ProductModel productModel = SqliteProductManager.getInstance().findProduct(detailModel.goodsId);
                if (productModel == null) {
                    continue;
                }

                long[] typeIdList = productModel.getTypeIdArray();
                if (typeIdList == null) {
                    continue;
                }
                List<Long> listGoodTypes = ArrayUtils.arrayToList(typeIdList);
                if (listGoodTypes == null || listGoodTypes.contains(typeModel.getTypeId()) == false) {
                    continue;
                }
                double goodPrice = detailModel.incomePrice;
                if ("02".equals(detailModel.goodPurchaseType)) {
                    goodPrice = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(detailModel.incomePrice), detailModel.goodsConvertScale).longValue();
                }

                String productName = (detailModel.goodsName + (StringHelp.isEmpty(detailModel.stockUnit) ? "" : ("(" + StringHelp.getUnitName(detailModel.stockUnit) + ")")));
                listColumnLine.add(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL, new String[]{productName, StringHelp.formatDoubleCount(detailModel.cfmOrderGoodsCount), StringHelp.formatMoneyFen(goodPrice)},
                        alignTypeList, columns));
                // A row placed under a type is removed so it prints only once; the index steps
                // back to recheck the shifted slot.
                listGoods.remove(i);
                i--;
            }

            if (listColumnLine.size() > 0) {
                mapType.put(typeModel.getTypeName(), listColumnLine);
            }

        }

        // Drains the map in insertion order, printing each type name and its rows, with a blank
        // line whenever another group or ungrouped goods follow.
        while (mapType.keySet().size() > 0) {
            String typeName = (String) mapType.keySet().toArray()[0];
            ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, typeName));
            ticketPrintBean.addLineBeanList(mapType.get(typeName));
            mapType.remove(typeName);
            if (mapType.size() > 0 || listGoods.size() > 0) {
                ticketPrintBean.addEmptyLine();
            }
        }

        if (listGoods.size() > 0) {
            ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "无分组商品"));
            for (LogistiscManageGoodsModel detailModel : listGoods) {
                double goodPrice = detailModel.incomePrice;
                if ("02".equals(detailModel.goodPurchaseType)) {
                    goodPrice = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(detailModel.incomePrice), detailModel.goodsConvertScale).longValue();
                }
                String productName = (detailModel.goodsName + (StringHelp.isEmpty(detailModel.stockUnit) ? "" : ("(" + StringHelp.getUnitName(detailModel.stockUnit) + ")")));
                ticketPrintBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL, new String[]{productName, StringHelp.formatDoubleCount(detailModel.cfmOrderGoodsCount), StringHelp.formatMoneyFen(goodPrice)},
                        alignTypeList, columns));
            }
        }

        ticketPrintBean.addLineStr();
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "备注：" + model.getRemarks()));

        SSDeviceManager.getInstance().getTicketTask().execute(ticketPrintBean);

    }

    /**
     * The overloads below all end in the four-argument printHeavyOrder. The default ticket type
     * ca_9 matches no case there and takes its default branch.
     */
    public void printHeavyOrder(OrderModel orderModel) {
        printHeavyOrder(orderModel, false);
    }

    public void printHeavyOrder(OrderModel orderModel, boolean isUploadOrder) {
        printHeavyOrder("ca_9", orderModel, isUploadOrder);
    }

    /**
     * The string given here is passed on as the ticket type.
     */
    public void printHeavyOrder(String cashierName, OrderModel orderModel) {
        printHeavyOrder(cashierName, orderModel, false);
    }

    public void printHeavyOrder(String cashierName, OrderModel orderModel, boolean isUploadOrder) {
        printHeavyOrder(cashierName, orderModel, isUploadOrder, null);
    }

    /**
     * 制作单/客单/加菜单/撤单/崔菜单 打印
     *
     * @param orderDetailNoList 催菜时只打印其中包含的明细，为空时打印全部
     */
    public synchronized void printHeavyOrder(String ticketType, OrderModel model, boolean onlyReprint, List<Long> orderDetailNoList) {
        // Builds kitchen tickets and, for heavy orders, a customer ticket. It picks the changed
        // items from the order state and ticket type, builds the customer ticket while handing
        // each kitchen item to addBackPrint, records the printed detail numbers, then sends the
        // customer ticket and each per-printer kitchen ticket. Synchronized so two calls never
        // interleave.
        if (model == null) {
            return;
        }
        boolean isHeavyOrder = model.isHeavyOrder();
        // This terminal's id, compared with each order and dish terminal id to decide what this
        // device prints.
        final String localTermId = LoginCtrl.getInstance().getUserModel().getTermId();
        // The order template drives the customer ticket; a second template chosen below by run
        // kind drives the kitchen tickets.
        final BaseTemplate orderTemplate = PrintTemplateManager.getTemplast().getTemplate("02");
        XLog.i("制作单/客单/加菜单/撤单/崔菜单打印。");
        boolean isPrintFirst;

        if (isHeavyOrder) {
            // A heavy order counts as a first print when its update time string equals its
            // creation time string; light orders always count as first.
            isPrintFirst = model.getRecUpdTm().equals(model.getCrtTmStr());
        } else {
            isPrintFirst = true;
        }
        boolean showAllPackageDetail;
        // In bar mode, when the meal confirm channel is "01", only the terminal whose id matches
        // the order's tmTalvatiaId prints; every other terminal returns here.
        if (isHeavyOrder && (LoginCtrl.getInstance().getUserModel().isBarBusi() && "01".equals(model.getMealConfirmChannel()))) {
            if (!localTermId.equals(model.getTmTalvatiaId())) {
                return;
            }
            showAllPackageDetail = true;
        } else {
            showAllPackageDetail = false;
        }
        boolean isCancelPrint;
        boolean isReprint;
        boolean cashierFromOrder;
        boolean needCheckGoods;
        boolean printCustomerTicket;
        boolean printPassTicket;
        List<ChangeOrderProductModel> list;
        // Orders in a third-party refund state print cancel tickets. That is skipped when cancel
        // printing is off, for merged orders, for heavy non-bar orders in state 99, for bar-mode
        // cancels, and for cancelled light orders that are not third-party.
        if (DataConstants.OrderStatus.thirdRefundStates.contains(model.getOrderState())) {
            XLog.d("撤单打印小票");
            // 撤单打印菜单
            if (!SSAppConfig.getTicketPrintCfg().isCancelPrintReceipt()) {
                XLog.d("撤单不打印菜单【设置isCancelPrintReceipt = false】");
                return;
            }
            if (model.isMergeOrder()) {
                XLog.d("撤单不打印菜单【合单】");
                //撤销合单订单不补打
                return;
            }
            boolean isAll;
            if (isHeavyOrder) {
                if (!ConstHelps.isBarBusiOrder(model)) {
                    if ("99".equals(model.getOrderState())) {
                        XLog.d("撤单不打印菜单【重餐退款不打单】");
                        return;
                    }
                    isAll = false;
                } else {
                    if (model.isCancelOrder()) {
                        XLog.d("撤单不打印菜单【酒吧模式撤单不打单】");
                        //酒吧模式撤单不打单
                        return;
                    }
                    isAll = true;
                }
            } else {
                if (!model.isThirdOrder() && model.isCancelOrder()) {
                    XLog.d("轻餐取消订单不打印");
                    return;
                }
                isAll = true;
            }

            // With isAll, each deleted detail becomes a delete line, and third-party or call
            // orders turn every detail into one; heavy non-bar orders instead turn the details not
            // yet deleted into delete lines. A third-party order with 3 live items prints all 3 as
            // returned.
            boolean isThirdOrCallOrder = model.isThirdOrder() || model.isFyThirdOrder();
            list = new ArrayList<>(model.getDetailList().size());
            for (OrderProductModel detail : model.getDetailList()) {
                if (isAll) {
                    if (detail.isDelete() || isThirdOrCallOrder) {
                        list.add(new ChangeOrderProductModel(detail, ChangeOrderProductModel.DELETE));
                    }
                } else {
                    if (!detail.isDelete()) {
                        list.add(new ChangeOrderProductModel(detail, ChangeOrderProductModel.DELETE));
                    }
                }
            }
            // Cancel tickets aim at both kitchen and customer, with the cashier not taken from the
            // order and no goods check. The kitchen and customer ticket settings checked further
            // down apply only to the other branch.
            isCancelPrint = true;
            printPassTicket = true;
            isReprint = false;
            cashierFromOrder = false;
            needCheckGoods = false;
            printCustomerTicket = true;
        } else {
            // ca_10 checks goods for a customer ticket only; ca_3 puts all live items on a
            // customer ticket and ca_4 reprints them to the kitchen; ca_5 sends them to the
            // kitchen as a first print; ca_20 prints both with all package details; ca_6 goes to
            // the kitchen only; ca_1 urges items; other types check goods for both.
            switch (ticketType) {
                case "ca_10":
                    list = null;
                    needCheckGoods = true;
                    printPassTicket = false;
                    printCustomerTicket = true;
                    isReprint = false;
                    cashierFromOrder = true;
                    break;
                case "ca_3":
                case "ca_4":
                    list = new ArrayList<>(model.getDetailList().size());
                    for (OrderProductModel detail : model.getDetailList()) {
                        if (!detail.isDelete()) {
                            list.add(new ChangeOrderProductModel(detail, ChangeOrderProductModel.ADD));
                        }
                    }
                    if ("ca_4".equals(ticketType)) {
                        needCheckGoods = false;
                        printPassTicket = true;
                        printCustomerTicket = false;
                        isReprint = true;
                    } else {
                        needCheckGoods = false;
                        printPassTicket = false;
                        printCustomerTicket = true;
                        isReprint = false;
                    }
                    cashierFromOrder = true;
                    break;
                case "ca_5":
                    list = new ArrayList<>(model.getDetailList().size());
                    for (OrderProductModel detail : model.getDetailList()) {
                        if (!detail.isDelete()) {
                            list.add(new ChangeOrderProductModel(detail, ChangeOrderProductModel.ADD));
                        }
                    }
                    isPrintFirst = true;
                    needCheckGoods = false;
                    printPassTicket = true;
                    printCustomerTicket = false;
                    isReprint = false;
                    cashierFromOrder = true;
                    break;
                case "ca_20":
                    list = new ArrayList<>(model.getDetailList().size());
                    for (OrderProductModel detail : model.getDetailList()) {
                        if (!detail.isDelete()) {
                            list.add(new ChangeOrderProductModel(detail, ChangeOrderProductModel.ADD));
                        }
                    }
                    isPrintFirst = true;
                    showAllPackageDetail = true;
                    needCheckGoods = false;
                    printPassTicket = true;
                    printCustomerTicket = true;
                    isReprint = false;
                    cashierFromOrder = false;
                    break;
                case "ca_6":
                    list = new ArrayList<>(model.getDetailList().size());
                    for (OrderProductModel detail : model.getDetailList()) {
                        if (!detail.isDelete()) {
                            list.add(new ChangeOrderProductModel(detail, ChangeOrderProductModel.ADD));
                        }
                    }
                    needCheckGoods = false;
                    printPassTicket = true;
                    printCustomerTicket = false;
                    isReprint = false;
                    cashierFromOrder = false;
                    break;
                case "ca_1":
                    list = new ArrayList<>(model.getDetailList().size());
                    // With detail numbers given, only matching live items are urged; with null or
                    // empty numbers every live item is.
                    if (orderDetailNoList != null && ! orderDetailNoList.isEmpty()) {
                        for (OrderProductModel detail : model.getDetailList()) {
                            if (!detail.isDelete() && orderDetailNoList.contains(detail.getDetailNo())) {
                                list.add(new ChangeOrderProductModel(detail, ChangeOrderProductModel.ADD));
                            }
                        }
                    } else {
                        for (OrderProductModel detail : model.getDetailList()) {
                            if (!detail.isDelete()) {
                                list.add(new ChangeOrderProductModel(detail, ChangeOrderProductModel.ADD));
                            }
                        }
                    }
                    isPrintFirst = false;
                    showAllPackageDetail = true;
                    needCheckGoods = false;
                    printPassTicket = true;
                    printCustomerTicket = false;
                    isReprint = false;
                    cashierFromOrder = false;
                    break;
                default:
                    list = null;
                    needCheckGoods = true;
                    printPassTicket = true;
                    printCustomerTicket = true;
                    isReprint = false;
                    cashierFromOrder = true;
                    break;
            }
            // The change list comes from the order's own goods comparison. An exception there
            // shows its message as a toast and prints nothing.
            if (needCheckGoods) {
                try {
                    list = model.checkGoodsUpdate();
                } catch (Exception e) {
                    e.printStackTrace();
                    XLog.i(" 制作单/客单/加菜单/撤单/崔菜单打印。 异常 " + e.getMessage());
                    AppInfoUtils.toast(e.getMessage());
                    return;
                }
            }
            // The ticket config can switch off kitchen or customer tickets; with both off nothing
            // prints.
            if (printPassTicket && !SSAppConfig.getTicketPrintCfg().isPrintBackTicket()) {
                // 设置不打印后厨单
                printPassTicket = false;
            }
            if (printCustomerTicket && !SSAppConfig.getTicketPrintCfg().isPrintCustomerTicket()) {
                // 设置不打印客单
                printCustomerTicket = false;
            }
            XLog.d("打印内容状态和数量：printBackTicket=" + printPassTicket + " printCustomerTicket=" + printCustomerTicket + " list.size=" + list.size());
            if (!printPassTicket && !printCustomerTicket) {
                // 设置不打印后厨和客单，无打印内容
                XLog.i("设置不打印后厨和客单，无打印内容");
                return;
            }
            isCancelPrint = false;
        }
        // A change list without entries stops here with nothing printed.
        if (list == null || list.size() < 1) {
            XLog.i("没有可打印的内容");
            return;
        }

        // The order memo, with any platform name appended, is split on commas so each part can be
        // merged into item memos.
        StringBuilder orderMenoSb = getOrderMenoSb(model);
        String[] orderMemos = TextUtils.isEmpty(orderMenoSb) ? null : orderMenoSb.toString().split(",");

        TicketPrintBean bean = new TicketPrintBean();
        bean.setPrintCount(1);
        // Customer ticket header: optional logo, then shop name. The title is inserted later at
        // position 1 once its wording is known.
        if (getTicketImageBean().image != null && orderTemplate.isShow("mchntLogo")) {// 不为空添加logo
            bean.addLineBean(getTicketImageBean());// 打印Logo
        }
        bean.addLineBean(new SimpleLineBean(orderTemplate.getTextSize("shopName"), TicketAlign.CENTER, LoginCtrl
                .getInstance().getUserModel().getShopName()));
        // 店铺名称

        ChangeOrderProductModel productModel = list.get(0);
        // The first change entry decides whether this whole run counts as adding dishes or
        // returning them.
        boolean isAddOrbackDish = productModel.type == ChangeOrderProductModel.ADD;// 加菜(非退菜)
        String invoiceName;
        boolean isUrge;
        BaseTemplate template;
        // Kitchen template and title: a first add prints a making ticket with template 03, ca_1 an
        // urge ticket with 06, any other add an add-dish ticket with 05; reprints and ca_6 change
        // only the title. Cancels and delete runs use template 04 and the return title.
        if (!isCancelPrint && isAddOrbackDish) {
            String printCodeType;
            if (isAddOrbackDish && isPrintFirst) {
                // 第一次下单为制作单
                printCodeType = "03";
                invoiceName = "制作单";
                isUrge = false;
            } else if ("ca_1".equals(ticketType)) {
                printCodeType = "06";// 崔菜单
                invoiceName = "催菜单";
                isUrge = true;
            } else {
                printCodeType = "05";// 加菜单
                invoiceName = "加菜单";
                isUrge = false;
            }
            if (isReprint) {
                invoiceName = "补打制作单";
            } else if (ticketType.equals("ca_6")) {
                invoiceName = "换桌单";
            }
            template = PrintTemplateManager.getTemplast().getTemplate(printCodeType);
        } else {
            // 撤单/退货/退菜
            template = PrintTemplateManager.getTemplast().getTemplate("04");
            invoiceName = "退菜单";
            isUrge = false;
        }
        bean.addLineStr();
        addOrderNo(orderTemplate, model, bean);
        addOrdeNoAndGuests(orderTemplate, model, bean);
        SimpleLineBean orderMemoLineBeanBack;
        // For add runs the order memo goes on the customer ticket, and a copy sized by the kitchen
        // template is kept for the kitchen tickets.
        if (!TextUtils.isEmpty(orderMenoSb) && isAddOrbackDish) {
            // 备注
            SimpleLineBean item = new SimpleLineBean(orderTemplate.getTextSize("userMemo"), TicketAlign.LEFT, "整单备注:" + orderMenoSb, false);
            orderMemoLineBeanBack = new SimpleLineBean(template.getTextSize("userMemo"), TicketAlign.LEFT, "整单备注:" + orderMenoSb, false);
            bean.addLineBean(item);// 添加备注。
        } else {
            orderMemoLineBeanBack = null;
        }
        // The order's cancel reason, when set, prints on the customer ticket whatever the run
        // kind.
        if (!TextUtils.isEmpty(model.getOrderCancelReason())) {
            bean.addLineBean(new SimpleLineBean(orderTemplate.getTextSize("dishCancelReason"), TicketAlign.LEFT, "退菜备注:" + model.getOrderCancelReason(), false));// 添加备注。
        }
        bean.addLineStr();
        AbstractLineBean deskLineBean;
        // Heavy orders show desk and guest count in two columns on kitchen tickets; light orders
        // show the meal code, then the desk name when there is one.
        if (isHeavyOrder) {
            deskLineBean = PrintHelps.getDoubleColumNotByWeight(
                    template,
                    "tableName",
                    "guestsCount",
                    "桌号:" + model.getDeskName(),
                    "人数:" + model.getGuestsCount() + "人"
            );
        } else {
            deskLineBean = new SimpleLineBean(
                    template.getTextSize("tableName"),
                    TicketAlign.CENTER,
                    "#" + model.getMealCodeStr() + (TextUtils.isEmpty(model.getDeskName()) ? "" : "  " + model.getDeskName())
            );
        }
        // Operation time uses the order's update time; the same line object is reused on kitchen
        // tickets after being resized.
        SimpleLineBean crtTimeLineBean = new SimpleLineBean(orderTemplate.getTextSize("crtTm"), TicketAlign.LEFT, "操作时间:" + model.getRecUpdTm());
        // PrinterUtil resolves the operator from the order or from the first changed item,
        // depending on cashierFromOrder. The text is reused on the customer ticket and in the
        // kitchen footer.
        String cashierStr = "操作人:" + PrinterUtil.getOrderProductCashier(cashierFromOrder, model, productModel.model);
        SimpleLineBean cashierLineBean = new SimpleLineBean(orderTemplate.getTextSize("cashierId"), TicketAlign.LEFT, cashierStr);
        // Kitchen footer line joining order number and operator in two columns.
        AbstractLineBean orderNoLineBeanBack = PrintHelps.getDoubleColum(template, "orderNo", "cashierId", "订单号:" + model.getOrderNo(), cashierStr);

        boolean isSplit = false;
        // With the goodsClose field hidden, blank lines go around the header and after each item
        // row to space them out.
        if (!orderTemplate.getField("goodsClose").show) {
            isSplit = true;
        }
        String[] weights = new String[]{"goodsName", "goodsNumber", "goodsAmt"};
        // Customer ticket columns for name, quantity and amount.
        PrintColumnModel printColumnModel = PrintHelps.getColumnModel(orderTemplate, weights);
        if (isSplit)
            bean.addEmptyLine();
        bean.addLineBean(PrintHelps.getColumnBean(orderTemplate,
                printColumnModel,
                new String[]{"名称", "数量", "金额"})
        );
        if (isSplit)
            bean.addEmptyLine();

        // Dish memo size for the customer ticket; the kitchen sizes come from the run's own
        // template.
        TicketTextSize dishMemoSize = orderTemplate.getTextSize("dishUserMemo");
        TicketTextSize curgoodsname = template.getTextSize("goodsName");
        TicketTextSize curgoodsnumber = template.getTextSize("goodsNumber");
        template.getTextSize("userMemo");
        TicketTextSize cancelMemo = template.getTextSize("dishUserMemo");
        TicketTextSize canclereason = template.getTextSize("dishCancelReason");
        TicketTextSize invoiceSizeBack = template.getTextSize("invoiceName");
        boolean isShowUnitPrice = template.getField("goodsUnitPrice").show;
        // Kitchen column title, showing unit price only when that field is visible; its text size
        // is forced to normal.
        AbstractLineBean titleColumBack = PrintHelps.getDoubleColum(template, curgoodsname, curgoodsnumber, "菜品", (isShowUnitPrice ? "单价 " : "") + "数量");

        if (titleColumBack != null) {
            titleColumBack.textSize = TicketTextSize.FONT_SIZE_NORMAL;
        }

        // Devices that may print this order. mapTicket collects one NetTicketBean per device UUID
        // as addBackPrint places dishes.
        HashMap<String, PrintDeviceModel> mapDevice = TicketHelps.getPrintDeviceMap(model);
        // 网络打印机集合
        HashMap<String, NetTicketBean> mapTicket = new HashMap<>(mapDevice.size());
        // Starts at the number of change entries and grows by each package's child count, giving
        // addBackPrint the total it uses to decide when a separator follows a dish.
        int itemCount = list.size();
        TicketTextSize isShowGroupName = template.getTextSize("isShowGroupName");
        // Detail numbers of added entries, later sent to the print-state update.
        List<Long> printDetailNoList = new ArrayList<>(list.size() + 10);
        List<OrderProductModel> printProductList = new ArrayList<>();
        long totalAmt = 0L;
        boolean isContainsPrinterType = false;
        for (int i = 0; i < list.size(); i++) {
            ChangeOrderProductModel changeModel = list.get(i);
            // Return entries show a minus sign before the quantity, added entries an x.
            String operation = changeModel.isDeleteProduct() ? "-" : "x";
            OrderProductModel dishModel1 = changeModel.model;
            // For heavy orders only dishes whose dishTalvatiaId matches this terminal are printed,
            // unless showAllPackageDetail is set. Light orders always print every entry.
            if (showAllPackageDetail || !isHeavyOrder || dishModel1.getDishTalvatiaId().equals(localTermId)) {
                if (!isContainsPrinterType) {
                    isContainsPrinterType = true;
                }
                // Only added entries contribute detail numbers to the print-state update and
                // amounts to the customer total. The total sums each entry's discounted amount, so
                // package children add nothing to it.
                if (changeModel.type == ChangeOrderProductModel.ADD) {
                    printDetailNoList.add(dishModel1.getDetailNo());
                    totalAmt += changeModel.model.getTotalDisAmt();
                }

                // Each package is followed by its children, and each of them gets a row on the
                // customer ticket.
                List<OrderProductModel> dishList = new ArrayList<>();
                dishList.add(dishModel1);
                if (dishModel1.isPackage()) {
                    // 套餐子商品
                    dishList.addAll(dishModel1.getPackageDetailList());
                    itemCount += dishModel1.getPackageDetailList().size();
                }
                for (OrderProductModel dishModel : dishList) {
                    // Looked up from the local product store and later attached to the dish for
                    // kitchen grouping.
                    ProductModel productModel1 = SqliteProductManager.getInstance().findProductSimple(dishModel.getGoodsId());
                    String stockZhUnit = "";
                    if (!TextUtils.isEmpty(dishModel.getStockZhUnit())) {
                        stockZhUnit = "/" + dishModel.getStockZhUnit();
                    }
                    // Package children get a dash prefix and no price; a free-item tag, when
                    // present, goes before the dash.
                    String weighTp = "";
                    if (dishModel.isPckProduct()) {
                        weighTp = "-";
                    }
                    String freeTipsSub = ConstHelps.getFreeProductTag(dishModel);
                    if (!TextUtils.isEmpty(freeTipsSub)) {
                        weighTp = freeTipsSub + weighTp;
                    }
                    String priceStr;
                    if (dishModel.isPckProduct()) {
                        priceStr = " ";
                    } else {
                        priceStr = StringHelp.formatSymbolMoneyFen(dishModel.getTotalDisAmt());
                    }
                    bean.addLineBean(PrintHelps.getColumnBean(
                            orderTemplate,
                            printColumnModel,
                            new String[]{
                                    weighTp + dishModel.getProductSpecName(),
                                    operation + StringHelp.formatDoubleCount(dishModel.getGoodsNumber()) + stockZhUnit,
                                    priceStr
                            })
                    );
                    if (isSplit)
                        bean.addEmptyLine();


                    // Added items: a cashier memo prints and is merged with the order memo parts
                    // into remakeProductOrderOne for the kitchen, so memo A with parts [A, B]
                    // gives A,B; without one the full order memo or null is used. A customer memo
                    // replaces the cashier memo line, so at most one memo line prints.
                    if (changeModel.type == ChangeOrderProductModel.ADD) {

                        SimpleLineBean memoLineBean = null;
                        if (dishModel.getDishCashierMemo().length() > 0) {
                            StringBuilder orderPorductMemo = getProductOrderMemo(dishModel.getDishCashierMemo(), orderMemos);
                            memoLineBean = new SimpleLineBean(dishMemoSize, TicketAlign.LEFT, "[备注:" + dishModel.getDishCashierMemo() + "]", false);
                            dishModel.remakeProductOrderOne = orderPorductMemo.toString();
                        } else {
                            if (!TextUtils.isEmpty(orderMenoSb)) {
                                dishModel.remakeProductOrderOne = orderMenoSb.toString();
                            } else {
                                dishModel.remakeProductOrderOne = null;
                            }
                        }
                        if (dishModel.getDishUserMemo().length() > 0) {
                            memoLineBean = new SimpleLineBean(dishMemoSize, TicketAlign.LEFT, "[顾客备注:" + dishModel.getDishUserMemo() + "]");
                        }
                        if (memoLineBean != null) {
                            bean.addLineBean(memoLineBean);// 添加备注
                        }

                    } else if (changeModel.type == ChangeOrderProductModel.DELETE) {
                        // Returned items print their return reason when it is non-empty.
                        SimpleLineBean reasonLineBean = null;
                        if (dishModel.getDishCancelReason().length() > 0) {
                            reasonLineBean = new SimpleLineBean(dishMemoSize, TicketAlign.LEFT, "[退菜原因:" + dishModel.getDishCancelReason() + "]");
                        }
                        if (reasonLineBean != null) {
                            bean.addLineBean(reasonLineBean);// 添加退菜原因
                        }
                    }

                    // Package parents are not queued for the kitchen; their children and ordinary
                    // items are, when kitchen tickets are on, with the locally stored product
                    // attached for grouping.
                    if (!dishModel.isPackage()) {
                        // 不是套餐商品需要判断打印
                        if (printPassTicket) {
                            // 打印后厨单
                            dishModel.productModell = productModel1;
                            printProductList.add(dishModel);
                        }
                    }
                }
            }
        }
        // Starts as every printed detail number. Those that reach at least one printer are
        // removed, and the rest is only logged.
        List<Long> unlinkedDetailNoList = new ArrayList<>();
        unlinkedDetailNoList.addAll(printDetailNoList);
        if (printPassTicket && !printProductList.isEmpty()) {
            // With more than one dish and the sort-by-goods setting on, dishes are sorted in the
            // reverse of OrderProductModel's natural order.
            if (printProductList.size() > 1 && LoginCtrl.getInstance().getUserModel().isDishTicketSortByGoods()) {
                Collections.sort(printProductList, new Comparator<OrderProductModel>() {
                    @Override
                    public int compare(OrderProductModel first, OrderProductModel second) {
                        return second.compareTo(first);
                    }
                });
            }
            // Position of the dish in the kitchen queue, passed to addBackPrint to register
            // per-dish tickets and decide separators.
            int index = 0;
            for (OrderProductModel dish : printProductList) {
                boolean isHurried = "2".equals(dish.getDishHasHurried());
                // The sign comes from the run kind fixed by the first entry, not from each dish.
                String operation = isAddOrbackDish ? "x" : "-";
                String tips = "";
                // Goods-check runs tag hurried dishes as waiting. Urge runs tag hurried dishes as
                // called and switch the title, and that title stays for the dishes that follow.
                if (needCheckGoods && isHurried) {
                    tips = "(等)";
                }
                if (isUrge && isHurried) {
                    if (isHurried) {
                        tips = "(叫)";
                        invoiceName = "起菜单";
                    } else {
                        invoiceName = "催菜单";
                    }
                }
                // Free-item tag goes first, then the status tag, then the package tag for package
                // children.
                String freeProductTag = ConstHelps.getFreeProductTag(dish);
                if (!TextUtils.isEmpty(freeProductTag)) {
                    tips = freeProductTag + tips;
                }
                String nameTips = tips + (dish.isPckProduct() ? "[套]" : "");
                String stockZhUnit = "";
                ProductModel productModell = dish.productModell;
                if (!TextUtils.isEmpty(dish.getStockZhUnit())) {
                    stockZhUnit = "/" + dish.getStockZhUnit();
                }
                // Dishes still waiting to be weighed show a weigh marker instead of a quantity.
                String countStr = dish.isWeighNoConfirm() ? "(称)"
                        : operation + StringHelp.formatDoubleCount(dish.getGoodsNumber()) + stockZhUnit;
                String priceStr = isShowUnitPrice && !dish.isPckProduct()
                        ? StringHelp.formatSymbolMoneyFen(dish.getCashierDisPrice()) : "";
                AbstractLineBean goodsLineBean = PrintHelps.getDoubleColum(template, curgoodsname, curgoodsnumber,
                        nameTips + dish.getProductSpecName(), priceStr + " " + countStr, false, false);
                // Dish memo, merged memo and return reason lines are built here and placed by
                // addBackPrint according to each device's layout.
                SimpleLineBean memoLineBean = !TextUtils.isEmpty(dish.getDishCashierMemo())
                        ? new SimpleLineBean(cancelMemo, TicketAlign.LEFT, "[备注:" + dish.getDishCashierMemo() + "]", false) : null;
                SimpleLineBean orderMemoLineBean = !TextUtils.isEmpty(dish.remakeProductOrderOne)
                        ? new SimpleLineBean(cancelMemo, TicketAlign.LEFT, "[备注:" + dish.remakeProductOrderOne + "]", false) : null;
                SimpleLineBean reasonLineBean = !isAddOrbackDish
                        ? new SimpleLineBean(canclereason, TicketAlign.LEFT, "[退菜原因:" + dish.getDishCancelReason() + "]") : null;
                // The detail number and amount ride on the line so each kitchen ticket can list
                // its items and later sum the goodsAmt tags into its own total.
                goodsLineBean.infoId = dish.getDetailNo();
                goodsLineBean.tag = "goodsAmt";
                goodsLineBean.tagValue = dish.getTotalDisAmt();
                // 已关联后厨打印机的明细从未关联列表中移除
                if (addBackPrint(template, model, isShowGroupName, invoiceSizeBack, index, itemCount, productModel.type, invoiceName,
                        productModell, dish, mapDevice, mapTicket, goodsLineBean, deskLineBean, titleColumBack, memoLineBean,
                        orderMemoLineBean, orderMemoLineBeanBack, reasonLineBean)) {
                    // A dish that reached at least one printer no longer counts as unlinked.
                    unlinkedDetailNoList.remove(Long.valueOf(dish.getDetailNo()));
                }
                index++;
            }
        }
        // No entry passed the terminal filter, so the print state is not updated and no ticket is
        // sent.
        if (!isContainsPrinterType) {
            XLog.i("没有可打印的内容 " + "needPrint（localTermId=" + localTermId + " dishTalvatiaId=" + productModel.model.getDishTalvatiaId() + "）");
            return;
        }
        // 修改打印状态
        if (! printDetailNoList.isEmpty()) {
            // The device-list logging has its own try, so a failure there does not stop the
            // print-state update.
            try {
                XLog.i("当前网络打印机列表(堂食)：" + DataManager.getInstance().getPrintBackDeviceHash().keySet().toString());
                XLog.i("当前网络打印机列表(外卖)：" + DataManager.getInstance().getPrintCellDeviceHash().keySet().toString());
                XLog.i("后厨打印 订单号:" + model.getOrderNoStr() + " 后厨列表:" + mapDevice.keySet().toString());
                XLog.i("后厨打印 订单号:" + model.getOrderNoStr() + " 全部的DetailNo:" + printDetailNoList.toString());
                XLog.i("后厨打印 订单号:" + model.getOrderNoStr() + " 未关联的DetailNo:" + unlinkedDetailNoList.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Records the printed detail numbers for the order through DataManager.
            DataManager.getInstance().orderUpdatePrintState(model.getOrderNo(), printDetailNoList, null);
        }
        // Only heavy orders get a customer ticket from this method, and only when that ticket is
        // turned on.
        if (isHeavyOrder) {
            if (printCustomerTicket) {
                bean.addLineStr();
                String backPageInvoiceName = "";
                BaseTemplate needTemplate = orderTemplate;
                if (productModel.type == ChangeOrderProductModel.ADD) {
                    // 菜品
                    backPageInvoiceName = "--客单--";
                    // Add runs print the customer title with the copy count from the customer
                    // ticket setting, the total when shown, open-table time when the desk is
                    // known, order time and operator.
                    bean.setPrintCount(SSConfigManager.getInstance().getTicketConfig().getCustomerPintCount());
                    if (needTemplate.getTextSize("totalAmt") != TicketTextSize.HIDE) {
                        bean.addLineBean(PrintHelps.getDoubleColum(
                                needTemplate,
                                "totalAmt",
                                "totalAmt",
                                "总金额",
                                StringHelp.formatSymbolMoneyFen(totalAmt)));// 添加总价
                        bean.addLineStr();
                    }
                    DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(model.getTableTalvatiaId());
                    if (deskInfoModel != null) {
                        // 开台时间
                        bean.addLineBean(
                                new SimpleLineBean(needTemplate.getTextSize("openTableTm"), TicketAlign.LEFT, "开台时间:" + deskInfoModel.getOpenTm()));
                    }
                    // 下单时间
                    bean.addLineBean(
                            new SimpleLineBean(needTemplate.getTextSize("crtTm"), TicketAlign.LEFT, "下单时间:" + model.getRecUpdTm()));
                    bean.addLineBean(cashierLineBean);
                }
                // Return runs use the cancel title for cancelled orders and the return title
                // otherwise, followed by operation time and operator.
                if (productModel.type == ChangeOrderProductModel.DELETE) {
                    // 退菜单
                    backPageInvoiceName = model.isCancelOrder() ? "--撤单--" : "--退菜单--";
                    bean.addLineBean(crtTimeLineBean);
                    bean.addLineBean(cashierLineBean);
                }
                // The title goes in at position 1, after whatever line came first: the logo when
                // one prints, otherwise the shop name.
                bean.insertLineBean(1, new SimpleLineBean(needTemplate.getTextSize("invoiceName"), TicketAlign.CENTER, backPageInvoiceName));
                bean.setPrintType(needTemplate.getType());

                // Printer ids are looked up with the last change entry's item.
                List<String> printIdList = TicketHelps.getPrintId(model, list.get(list.size() - 1).model);
                for (String printId : printIdList) {
                    // Ids other than the main ticket go to network printers, except in the desk
                    // project; each main id prints on the local ticket task.
                    if (!TicketHelps.isMainTicket(printId)) {
                        //非默认打印机队列打印
                        if (!LMAppConfig.isDeskProject()) {
                            SSDeviceManager.getInstance().printTicket(new NetTicketBean(printId, bean));
                        }
                    } else
                        SSDeviceManager.getInstance().getTicketTask().execute(bean);
                }
            }
        }
        // Kitchen tickets are sent only outside the desk project. Each per-device ticket gets a
        // separator, a total unless the device is unknown, its print type is 03 or this is a
        // return run, then order number and operator, time, kitchen template type and printer
        // name.
        if (!LMAppConfig.isDeskProject() && ! mapTicket.isEmpty()) {
            PrintDeviceModel deviceModel;
            // The shared time line is resized with the kitchen template before it is added to the
            // kitchen tickets.
            crtTimeLineBean.textSize = template.getTextSize("crtTm");
            for (NetTicketBean beanTemp : mapTicket.values()) {
                deviceModel = mapDevice.get(beanTemp.printId);
                boolean isPrintTotalAmt = isAddOrbackDish && deviceModel != null;
                for (TicketPrintBean ticketPrintBean : beanTemp.beans.values()) {
                    ticketPrintBean.addLineStr();
                    // 打印类型为03的打印机不打印总金额
                    if (isPrintTotalAmt && !"03".equals(deviceModel.getPrintType())) {
                        long totaolAmt = 0L;
                        // The total is summed from this ticket's own tagged lines, so it covers
                        // only dishes routed to it: lines of 1200 and 800 give 2000.
                        for (AbstractLineBean beanLine : ticketPrintBean.getLineList()) {
                            if (beanLine.tag != null && "goodsAmt".equals(beanLine.tag)) {
                                totaolAmt += (Long) beanLine.tagValue;
                            }
                        }
                        // 合计
                        ticketPrintBean.addLineBean(PrintHelps.getDoubleColum(
                                template,
                                "totalAmt",
                                "totalAmt",
                                "总金额",
                                StringHelp.formatSymbolMoneyFen(totaolAmt)));// 添加总价
                    }
                    ticketPrintBean.addLineBean(orderNoLineBeanBack);
                    ticketPrintBean.addLineBean(crtTimeLineBean);
                    ticketPrintBean.setPrintType(template.getType());
                    addPrintEnd(ticketPrintBean, template, beanTemp.printId);
                }
                // Each device's whole NetTicketBean, including any per-portion copies, goes out in
                // one call.
                SSDeviceManager.getInstance().printNetTicket(beanTemp);
            }
        }
    }

    /**
     * 小票底部添加打印机名称
     */
    private void addPrintEnd(TicketPrintBean bean, BaseTemplate template, String printId) {
        // Adds the printer's display name, right-aligned, to the bottom of a ticket. Ids not found
        // in the back device table add nothing.
        PrintDeviceModel printDeviceModel = DataManager.getInstance().getPrintBackDeviceHash().get(printId);
        if (printDeviceModel == null) {
            return;
        }
        TicketTextSize textSize = template.getTextSize("printerName");
        bean.addLineBean(new SimpleLineBean(textSize, TicketAlign.RIGHT, printDeviceModel.getTmNameCn()));
    }

    /**
     * 获取订单备注，逗号分隔
     */
    private StringBuilder getOrderMenoSb(OrderModel orderModel) {
        // Order memo plus platform tag: channels 03 and 04 append one platform name and channel 02
        // another, after a comma when the memo has text. Memo A on channel 02 gives A, a comma and
        // the name; other channels keep the memo as it is.
        StringBuilder stringBuilder = new StringBuilder(orderModel.getUserMemo());
        StringBuilder meiTuanAndEleMemo = new StringBuilder(orderModel.getUserMemo());
        switch (orderModel.getChannelType()) {
            case "03":  // 美团
            case "04":  // 美团
                if (!TextUtils.isEmpty(stringBuilder)) {
                    stringBuilder.append(",");
                }
                stringBuilder.append("美团");
                break;
            case "02":  // 饿了么
                if (!TextUtils.isEmpty(stringBuilder)) {
                    stringBuilder.append(",");
                }
                stringBuilder.append("饿了么");
                break;
        }

        return stringBuilder;
    }

    /**
     * 把菜品备注合并到整单备注后，已包含的备注不重复添加
     */
    public StringBuilder getProductOrderMemo(String order, String[] productMemoList) {
        // Starts from the given memo and appends each list entry it does not already contain, so A
        // with [A, B] gives A,B. A null list returns the memo unchanged, and the contains test is
        // a substring match.
        StringBuilder orderRdInfo = new StringBuilder(order);
        if (productMemoList != null) {
            for (String productMemo : productMemoList) {
                if (!orderRdInfo.toString().contains(productMemo)) {
                    orderRdInfo.append(",").append(productMemo);
                }
            }
        }

        return orderRdInfo;
    }

    /**
     * 把商品行加入该商品关联的各台打印机的小票，没有可用的打印机时返回 false
     *
     * @param orderedNumber 当前商品在订单中的序号
     * @param detailsCount  订单中商品的数量
     */
    private boolean addBackPrint(BaseTemplate template, OrderModel orderModel, TicketTextSize orderNoTextSize,
                                 TicketTextSize printTitleSize, int orderedNumber, int detailsCount, int printKind,
                                 String printTitle, ProductModel product, OrderProductModel orderProduct,
                                 Map<String, PrintDeviceModel> printDeviceMap, HashMap<String, NetTicketBean> printMap,
                                 AbstractLineBean lineMidBean, AbstractLineBean lineLineBean, AbstractLineBean lineBottomBean,
                                 SimpleLineBean lineMemoBean, SimpleLineBean lineMemoBean2,
                                 SimpleLineBean memoAccountBean, SimpleLineBean printCountTextBean) {

        // Places one dish line on the tickets of each printer that should make it, creating
        // tickets in printMap as needed. As called here, the first size argument is the group-name
        // visibility, lineLineBean the desk line, lineBottomBean the column title, memoAccountBean
        // the order memo, and a non-null printCountTextBean the return reason.
        List<PrintDeviceModel> deviceList = null;

        // A dish fixed to a printer serial number goes only to that printer. If that serial is not
        // in the device map no printer is used, with no fallback to goods matching.
        String printSerialNo = orderProduct.getPrintSerialNo(); // 单品指定的打印机编号，长度不为0的时候表示固定打印到指定的打印机

        if (!TextUtils.isEmpty(printSerialNo)) {
            PrintDeviceModel printDeviceModel = printDeviceMap.get(printSerialNo);
            if (printDeviceModel != null) {
                deviceList = Arrays.asList(printDeviceModel);  // 打印到指定的打印机
            }
        } else {
            // Otherwise each device whose goods list is empty or contains this goods id is used.
            deviceList = getPrintDeviceList(orderProduct.getGoodsId(), printDeviceMap);	// 根据商品id获取关联的打印机列表
        }

        // No device means nothing was placed, and the caller keeps the dish as unlinked.
        if (deviceList == null || deviceList.isEmpty()) {
            return false;
        }

        ColumnLineBean colLineBean = null; // 商品列行
        // Only a column line can be copied for the per-portion split below.
        if (lineMidBean.getType() == 1) { // 是列行
            colLineBean = (ColumnLineBean) lineMidBean;
        }

        // 模板类型为 05 或 03 时按数量拆分打印
        boolean isByWidthPrint = template.getType() == "05" || template.getType() == "03";

        // 遍历每台打印机打印
        for (PrintDeviceModel deviceModel : deviceList) {
            TicketPrintBean printBean = null; // 小票数据
            AbstractLineBean lineToAdd = null; // 要插入的商品行
            boolean isNewTicket = false; // 本商品单独新建小票
            boolean isSplitByCount = false; // 是否按数量拆成多张小票
            long groupId = 0L; // 商品分组编号

            // Device print type picks the ticket: 01 and 03 start a separate ticket per dish; 00
            // shares one ticket per run kind on the device, laid out in product groups when group
            // names show; 02 shares one per run kind and first product type. Any other type leaves
            // no ticket, so the device is skipped.
            switch (deviceModel.getPrintType()) {
                case "01":
                case "03":
                    printBean = new TicketPrintBean();
                    printBean.setActionId(orderModel.getOrderNo());
                    NetTicketBean netTicketBean = printMap.get(deviceModel.getUUID());
                    if (netTicketBean == null) {
                        netTicketBean = new NetTicketBean();
                        netTicketBean.printId = deviceModel.getUUID();
                        printMap.put(netTicketBean.printId, netTicketBean);
                    }
                    // Per-portion splitting applies to non-weighed dishes on type 03 devices when
                    // the template type matches. The copied line keeps the layout and text but
                    // shows a quantity of one: -1 with unit for returns, X1 otherwise.
                    isSplitByCount = !orderProduct.isWeighGoods() && isByWidthPrint
                            && "03".equals(deviceModel.getPrintType());
                    if (isSplitByCount && colLineBean != null) { // 拆为单品，一份数量对应一张小票
                        lineToAdd = new ColumnLineBean(); // 复制商品列行，数量列改为 X1
                        ColumnLineBean lineToAddColLineBean = (ColumnLineBean) lineToAdd;
                        lineToAddColLineBean.aligns = colLineBean.aligns;
                        lineToAddColLineBean.isByWidthsPrintLine = colLineBean.isByWidthsPrintLine;
                        lineToAddColLineBean.textEmphasized = colLineBean.textEmphasized;
                        lineToAddColLineBean.widths = colLineBean.widths;
                        lineToAddColLineBean.texts = new String[colLineBean.texts.length];
                        System.arraycopy(colLineBean.texts, 0, lineToAddColLineBean.texts, 0, colLineBean.texts.length);
                        String unitDesp = "";
                        if (!TextUtils.isEmpty(orderProduct.getStockZhUnit())) {
                            unitDesp = "/" + orderProduct.getStockZhUnit();
                        }
                        String oredSign = printCountTextBean != null ? "-" : "X";
                        lineToAddColLineBean.texts[1] = oredSign + 1 + unitDesp; // 菜品数量X1方式显示
                    } else {
                        // Unsplit per-dish tickets are registered under the dish's position now;
                        // split ones are registered further down once the line is in place.
                        netTicketBean.put(orderedNumber, -1, printBean);
                    }
                    isNewTicket = true;
                    break;
                case "00":
                    printBean = getTicketPrintBean(orderModel.getOrderNo(), printKind, -2, deviceModel.getUUID(),
                            printMap); // 找到当前要打印的打印机的小票对象
                    // Group layout needs grouping to be shown; the group key is the product's
                    // first type id, or 0 when none is known.
                    if (printBean != null && orderNoTextSize != TicketTextSize.HIDE) { // 按商品分组排版
                        if (printBean.groupMap == null) {
                            printBean.groupMap = new HashMap<>();
                        }
                        if (product != null && product.getTypeIdArray() != null
                                && product.getTypeIdArray().length > 0) {
                            groupId = product.getTypeIdArray()[0];
                        }
                    }
                    break;
                case "02":
                    long typeId = 0;
                    // 以商品的第一个分组编号取小票
                    if (product != null && product.getTypeIdArray() != null
                            && product.getTypeIdArray().length > 0) {
                        typeId = product.getTypeIdArray()[0];
                    }
                    printBean = getTicketPrintBean(orderModel.getOrderNo(), printKind, typeId, deviceModel.getUUID(),
                            printMap); // 找到当前要打印的打印机的小票对象
                    break;
            }
            if (lineToAdd == null) {
                lineToAdd = lineMidBean;
            }
            if (printBean == null) {
                continue;
            }

            // The list of detail numbers on a ticket is created on first use.
            if (printBean.getInfoIdList() == null) {
                printBean.setInfoIdList(new ArrayList<Long>(10));
            }

            // A ticket with no lines yet gets the device width, one copy and its header: title,
            // order type, on shared tickets the order memo and return reason, then the desk line
            // and column title between separators.
            if (printBean.getLineList().isEmpty()) {
                printBean.setWidth(deviceModel.getWidth());
                printBean.setPrintCount(1);
                // 先输出标题
                SimpleLineBean titleLine = new SimpleLineBean(printTitleSize, TicketAlign.CENTER, printTitle);
                printBean.addLineBean(titleLine); // 标题
                TicketTextSize orderTypeTextSize = template.getTextSize("orderType");
                SimpleLineBean orderTypeLine = new SimpleLineBean(orderTypeTextSize, TicketAlign.CENTER,
                        "【" + ConstHelps.getOrderTypeStr(orderModel.getChannelType(), orderModel.getOrderType()) + "】");
                printBean.addLineBean(orderTypeLine);
                if (!isNewTicket) { // 填充头部
                    if (memoAccountBean != null) {
                        printBean.addLineBean(memoAccountBean);
                    }
                    if (printCountTextBean != null) {
                        printBean.addLineBean(printCountTextBean);
                    }
                }

                printBean.addLineStr();
                printBean.addLineBean(lineLineBean);
                printBean.addLineStr();
                printBean.addLineBean(lineBottomBean);
                printBean.addLineStr();
            }

            // Grouped tickets insert the dish after its group's last line. An unknown group throws
            // while its missing value is converted to int, which becomes -1; then a blank line and
            // the group name (or the ungrouped text) are appended and the dish goes at the end.
            int initPosition = -1;
            if (printBean.groupMap != null) {
                try {
                    initPosition = printBean.groupMap.get(groupId);
                } catch (Exception e) {
                    initPosition = -1;
                }
                if (initPosition < 1) {
                    // 插入分组
                    ProductTypeModel model = SqliteProductManager.getInstance().findProductType(groupId);
                    printBean.addEmptyLine();
                    if (model != null) {
                        printBean.addLineStr(model.getTypeName());
                    } else {
                        printBean.addLineStr("无分组商品");
                    }
                    initPosition = printBean.getLineList().size();
                }
            } else {
                // 默认追加到最后面
                initPosition = printBean.getLineList().size();
            }

            int insertPositionFlag = initPosition;
            // The dish and any memo lines after it are inserted at successive positions, and the
            // dish's detail number is recorded on the ticket.
            printBean.insertLineBean(insertPositionFlag++, lineToAdd); // 实际数据
            printBean.getInfoIdList().add(lineToAdd.infoId);

            // Per-dish tickets carry one memo, preferring the merged memo, then the dish memo,
            // then the order memo, followed by the return reason. Shared tickets add only the dish
            // memo under the line, since the rest sits in their header.
            if (isNewTicket) { // 商品行后附加的信息
                if (lineMemoBean2 != null) {
                    printBean.insertLineBean(insertPositionFlag++, lineMemoBean2);
                } else if (lineMemoBean != null) {
                    printBean.insertLineBean(insertPositionFlag++, lineMemoBean);
                } else if (memoAccountBean != null) {
                    printBean.insertLineBean(insertPositionFlag++, memoAccountBean);
                }
                if (printCountTextBean != null) {
                    printBean.insertLineBean(insertPositionFlag++, printCountTextBean);
                }
            } else {
                if (lineMemoBean != null) {
                    printBean.insertLineBean(insertPositionFlag++, lineMemoBean);
                }
            }

            // 记录分组下一行的插入位置
            if (printBean.groupMap != null) {
                // The position after the inserted lines becomes the group's next insertion point.
                printBean.groupMap.put(groupId, insertPositionFlag);
            } else {
                // Shared ungrouped tickets get a separator while the dish's position is below the
                // item count minus one: with 3 items, positions 0 and 1 get one and position 2
                // does not.
                if (!isNewTicket && orderedNumber < detailsCount - 1) { // 不是最后一个商品时加分割线
                    printBean.addLineStr();
                }

                // Split dishes get one ticket copy per portion, the goods number rounded up: 2.5
                // makes 3 copies stored under line keys -10, -11 and -12, and one portion or less
                // keeps the ticket under -10.
                if (isSplitByCount) {
                    NetTicketBean bean = printMap.get(deviceModel.getUUID());
                    int goodCount = (int) Math.ceil(orderProduct.getGoodsNumber());
                    int lineIndex = -10;
                    if (goodCount > 1) { // 商品数量大于1时，每一份都用独立的小票打印
                        TicketPrintBean printBean2 = null;
                        while (goodCount > 0) {
                            printBean2 = new TicketPrintBean();
                            printBean2.copy(printBean);
                            bean.put(orderedNumber, lineIndex--, printBean2);
                            goodCount--;
                        }
                    } else {
                        bean.put(orderedNumber, -10, printBean);
                    }
                }
            }
        }
        // True once a device list was found, even if every device in it had an unknown print type.
        return true;
    }

    /**
     * 打印取酒单
     */
    public void printTakeWineOrder(PrintTakeWineModel printBean) {
        // Prints a wine take-out slip in one copy; a null model prints nothing. The title wording
        // follows the desk-business flag, as on the storage slip.
        if (printBean == null)
            return;
        // 默认1
        TicketPrintBean bean = new TicketPrintBean();
        bean.setPrintCount(1);
        SimpleLineBean line = new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER,
                LoginCtrl.getInstance().getUserModel().getShopName());
        bean.addLineBean(line);
        line = new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER,
                LoginCtrl.getInstance().getUserModel().isDeskBusi() ? "--取酒单--" : "--取出单--");
        bean.addLineBean(line);
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                "手  机  号: " + StringHelp.keepPhoneScreat(printBean.phone)));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                "操  作  人: " + printBean.opertarName));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                "存放位置: " + printBean.keepPosition));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                "取出总数: " + printBean.totalCount));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                "取出时间: " + printBean.takeTime));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                "到期时间: " + printBean.overTime));
        bean.addLineStr();
        // Widths 300, 150 and 150 are shared by the header and every row.
        int[] info = {300, 150, 150};
        TicketAlign[] aligns = new TicketAlign[]{
                TicketAlign.LEFT,
                TicketAlign.CENTER,
                TicketAlign.RIGHT
        };
        ColumnLineBean columnBean = new ColumnLineBean(
                new String[]{"商品名", "剩余", "取出"},
                aligns, info);
        bean.addLineBean(columnBean);
        bean.addLineStr();
        for (PrintTakeWineModel.Wine wine : printBean.list) {
            columnBean = new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL,
                    new String[]{wine.getNameWithUint(), wine.keepCount, wine.takeCount},
                    aligns, info);
            bean.addLineBean(columnBean);
        }
        bean.addLineStr();
        SSDeviceManager.getInstance().getTicketTask().execute(bean);
    }

    /**
     * 打印客单
     */
    public void printCustomerOrder(OrderModel orderModel) {
        // Prints the customer ticket for an order, on the phone POS project only; a null order or
        // one without items prints nothing. The copy count comes from the customer ticket setting.
        if (orderModel == null) {
            return;
        }
        if (orderModel.getDetailList().isEmpty()) {
            return;
        }

        if (!LMAppConfig.isPhonePosProject()) {
            return;
        }

        // The order memo is split on commas for merging into item memos.
        String memoStr = orderModel.getUserMemo();

        String[] memoArr = null;
        if (!TextUtils.isEmpty(memoStr)) {
            memoArr = memoStr.split(",");
        }
        TicketPrintBean printBean = new TicketPrintBean();
        printBean.setPrintCount(SSConfigManager.getInstance().getTicketConfig().getCustomerPintCount());

        BaseTemplate template = PrintTemplateManager.getTemplast().getTemplate("02");
        if (getTicketImageBean().image != null && template.isShow("mchntLogo")) { // 需要显示LOGO，需要加载商户logo
            printBean.addLineBean(getTicketImageBean());
        }

        // 店铺名称
        SimpleLineBean lineMchntNm = new SimpleLineBean(template.getTextSize("shopName"),
                TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName());
        printBean.addLineBean(lineMchntNm);
        printBean.addLineStr();

        addOrderNo(template, orderModel, printBean);
        addOrdeNoAndGuests(template, orderModel, printBean);

        // 判断并设置订单备注
        if (!TextUtils.isEmpty(memoStr)) {
            SimpleLineBean lineOrderMemo = new SimpleLineBean(template.getTextSize("userMemo"),
                    TicketAlign.LEFT, "整单备注：" + memoStr, false);
            printBean.addLineBean(lineOrderMemo);
        }

        // The cancel note appears only for cancelled orders that have a reason.
        if (!TextUtils.isEmpty(orderModel.getOrderCancelReason()) && orderModel.isCancelOrder()) {
            SimpleLineBean cancelLine = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                    "撤单备注：" + orderModel.getOrderCancelReason(), false);
            printBean.addLineBean(cancelLine);
        }
        printBean.addLineStr();
        PrintColumnModel columnModelName = PrintHelps.getColumnModel(template, new String[]{
                "goodsName",
                "goodsNumber",
                "goodsAmt"});
        printBean.addLineBean(PrintHelps.getColumnBean(template, columnModelName, new String[]{"名称", "数量", "金额"}));

        SimpleLineBean cashierBean = null;
        for (OrderProductModel model : orderModel.getDetailList()) {
            // The operator line is fixed by the first item: channel 00 on it gives the self-order
            // text, otherwise the order's cashier id.
            if (cashierBean == null) {
                String create = "操作人：" + orderModel.getCashierId();
                if ("00".equals(model.getAddDishChannel())) {
                    create = "操作人：顾客自助下单";
                }
                cashierBean = new SimpleLineBean(template.getTextSize("cashierId"), TicketAlign.LEFT,
                        create);
            }
            addCustomProduct(template, columnModelName, printBean, model, memoArr);
        }
        printBean.addLineStr();
        // The total uses the order's discounted goods amount when the total field is visible.
        if (template.getTextSize("totalAmt") != TicketTextSize.HIDE) {
            printBean.addLineBean(PrintHelps.getDoubleColum(template, "totalAmt",
                    "totalAmt", "总金额", StringHelp.formatSymbolMoneyFen(orderModel.getGoodsDisAmt())));
            printBean.addLineStr();
        }
        // The open-table time prints only when the desk is found in the local store.
        DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(orderModel.getTableTalvatiaId());
        if (deskInfoModel != null) {
            SimpleLineBean lineTableName = new SimpleLineBean(template.getTextSize("openTableTm"),
                    TicketAlign.LEFT, "开台时间：" + deskInfoModel.getOpenTm());
            printBean.addLineBean(lineTableName);
        }
        SimpleLineBean lineUserMemo = new SimpleLineBean(template.getTextSize("crtTm"),
                TicketAlign.LEFT, "下单时间：" + orderModel.getRecUpdTm());
        printBean.addLineBean(lineUserMemo);

        // 生成下单员显示
        printBean.addLineBean(cashierBean);
        // 客单标题
        SimpleLineBean line = new SimpleLineBean(template.getTextSize("invoiceName"), TicketAlign.CENTER, "--客单--");
        // The title goes in at position 1, after the logo or the shop name, as on the kitchen
        // customer ticket.
        printBean.insertLineBean(1, line);
        printBean.setPrintType("02");
        printBean.setActionId(orderModel.getOrderNo());
        SSDeviceManager.getInstance().getTicketTask().execute(printBean);
    }
    /**
     * Adds one item and, recursively, its package children to a customer ticket: return or
     * package-child tag, name with specs, quantity with unit, discounted amount, then at most one
     * memo line. Children are called with no memo parts.
     */
    private void addCustomProduct(BaseTemplate templat, PrintColumnModel columnModel, TicketPrintBean ticketBean, OrderProductModel product, String[] goodsRemakeArr) {
        AbstractLineBean columnBean;
        String uinitStr = TextUtils.isEmpty(product.getStockZhUnit()) ? "" : "/" + product.getStockZhUnit();
        String ignore = "";
        if (product.isDelete()) {
            ignore = "(退)";
        } else if (product.isPckProduct()) {
            ignore = "-";
        }
        columnBean = PrintHelps.getColumnBean(templat, columnModel, new String[]{ignore + product.getProductSpecName(), "X" +
                StringHelp.formatDoubleCount(product.getGoodsNumber()) + uinitStr, StringHelp.formatSymbolMoneyFen(product.getTotalDisAmt())});
        if (columnBean != null) ticketBean.addLineBean(columnBean);

        if (product.isPackage()) {
            for (OrderProductModel productModel : product.getPackageDetailList()) {
                // Devices whose manufacturer string matches this constant skip the blank lines
                // before package children and after items; all others get them.
                if ("SUNMI".equals(Build.MANUFACTURER)) {
                    XLog.d("sunmi print");
                } else {
                    ticketBean.addEmptyLine();
                }
                addCustomProduct(templat, columnModel, ticketBean, productModel, null);
            }
        }
        StringBuilder sb;

        SimpleLineBean tempBean = null;
        if (product.getDishCashierMemo().length() > 0) {
            sb = new StringBuilder(product.getDishCashierMemo());
            if (goodsRemakeArr != null) {
                for (String rk : goodsRemakeArr) {
                    if (!sb.toString().contains(rk)) {
                        sb.append(",").append(rk);
                    }
                }
            }
            tempBean = new SimpleLineBean(TicketAlign.LEFT, "[备注：" + product.getDishCashierMemo() + "]", false);
        }
        // A customer memo replaces the cashier memo line, so at most one memo line prints per
        // item.
        if (product.getDishUserMemo().length() > 0) {
            tempBean = new SimpleLineBean(TicketAlign.LEFT, "[顾客备注：" + product.getDishUserMemo() + "]");
        }
        if (tempBean != null) {
            tempBean.textSize = templat.getTextSize("dishUserMemo");
            ticketBean.addLineBean(tempBean);
        }
        if (!product.isPckProduct()) {
            if ("SUNMI".equals(Build.MANUFACTURER)) {
                XLog.d("sunmi print");
            } else {
                ticketBean.addEmptyLine();
            }
        }
    }

    /**
     * Prints one item change to kitchen printers and, for heavy returns, a customer return ticket.
     * printType 2 is a cancel or return and follows the kitchen and customer ticket settings; any
     * other value is a confirmation that goes to the kitchen only with template 06.
     */
    public void printOrderProduct(int printType, OrderModel order, OrderProductModel orderProduct) {
        //非手机pos项目不打印
        if (!LMAppConfig.isPhonePosProject()) return;
        if (orderProduct == null || order == null) return;
        TicketPrintBean ticketBean;
        BaseTemplate template = PrintTemplateManager.getTemplast().getTemplate("02");
        BaseTemplate productTemplate;
        //true:打印顾客小票，false:不打印
        boolean isSysTkt = false;
        //true:打印后端票，false:不打印
        boolean isBkTkt = false;
        String symbolStr = "-";
        // Return mode exits when both ticket kinds are off, otherwise turns on each kind that is
        // on, using template 04.
        if (printType == 2) {//取消，退菜
            int backTicketFlg = SSAppConfig.getTicketPrintCfg().isPrintBackTicket() ? 1 : 0;
            int customerTicketFlg = SSAppConfig.getTicketPrintCfg().isPrintCustomerTicket() ? 1 : 0;
            if (backTicketFlg == 0 && customerTicketFlg == 0) return;//两种票类型没有打开
            if (backTicketFlg == 1) isBkTkt = true;
            if (customerTicketFlg == 1) isSysTkt = true;
            productTemplate = PrintTemplateManager.getTemplast().getTemplate("04");
        } else {//每次提交打印
            isBkTkt = true;
            isSysTkt = false;
            symbolStr = "x";
            productTemplate = PrintTemplateManager.getTemplast().getTemplate("06");
        }
        boolean isHeavy = order.isHeavyOrder();

        // Order memo with platform tag, split into parts for merging into item memos.
        StringBuilder goodsRemakeSB = getOrderMenoSb(order);
        String[] goodsRemakeArr = null;
        if (!TextUtils.isEmpty(goodsRemakeSB)) {
            goodsRemakeArr = goodsRemakeSB.toString().split(",");
        }
        ticketBean = new TicketPrintBean();
        ticketBean.setPrintCount(1);

        if (getTicketImageBean().image != null && template.isShow("mchntLogo")) {
            ticketBean.addLineBean(getTicketImageBean());
        }
        ticketBean.addLineBean(new SimpleLineBean(template.getTextSize("shopName"), TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));
        ticketBean.addLineStr();
        addOrderNo(template, order, ticketBean);
        addOrdeNoAndGuests(template, order, ticketBean);
        ticketBean.addLineStr();
        AbstractLineBean deskBean;
        // Heavy orders show desk and guests in two columns; light orders show only the meal code.
        if (isHeavy) {
            deskBean = PrintHelps.getDoubleColumNotByWeight(productTemplate, "tableName", "guestsCount", "桌号:" + order.getDeskName(), "人数:" + order.getGuestsCount() + "人");
        } else {
            deskBean = new SimpleLineBean(template.getTextSize("tableName"), TicketAlign.CENTER, "#" + order.getMealCodeStr());
        }
        SimpleLineBean timeBean = new SimpleLineBean(template.getTextSize("crtTm"), TicketAlign.LEFT, "操作时间:" + StringHelp.currentDateAndTime());
        String name = "操作人:" + getCashierName(order.getCashierId());
        // Changes made from the pad get a suffix on the operator name.
        if (orderProduct.isOprByPad()) {
            name = name + " (点餐宝)";
        }
        AbstractLineBean columnBean;
        PrintColumnModel columnModel = PrintHelps.getColumnModel(template, new String[]{"goodsName", "goodsNumber", "goodsAmt"});
        ticketBean.addLineBean(PrintHelps.getColumnBean(template, columnModel, new String[]{"名称", "数量", "金额"}));

        TicketTextSize nameTemplateTextSize = template.getTextSize("dishUserMemo");
        //打台单产品模板
        TicketTextSize orderNameSize = productTemplate.getTextSize("goodsName");
        TicketTextSize orderProductNumSize = productTemplate.getTextSize("goodsNumber");

        AbstractLineBean ticketTitle;
        TicketTextSize cashOttenSize = productTemplate.getTextSize("userMemo");//后端整单备注字号
        TicketTextSize cashNameSize = productTemplate.getTextSize("dishUserMemo");//后端菜品备注字号
        TicketTextSize cashDishCancelSize = productTemplate.getTextSize("dishCancelReason");//后端退菜原因字号
        TicketTextSize invoiceNamePrintSize = productTemplate.getTextSize("invoiceName");//后端小票标题字号
        boolean isShowPrice = productTemplate.getField("goodsUnitPrice").show;
        ticketTitle = PrintHelps.getDoubleColum(productTemplate, orderNameSize, orderProductNumSize, "菜品",
                (isShowPrice ? "单价 " : "") + "数量");
        if (ticketTitle != null) ticketTitle.textSize = TicketTextSize.FONT_SIZE_NORMAL;
        SimpleLineBean cashOpeName = new SimpleLineBean(template.getTextSize("cashierId"), TicketAlign.LEFT, name);
        AbstractLineBean orderNoBean = PrintHelps.getDoubleColum(productTemplate, "orderNo", "cashierId",
                "订单号:" + order.getOrderNo(), name);
        String uinitStr = TextUtils.isEmpty(orderProduct.getStockZhUnit()) ? "" : "/" + orderProduct.getStockZhUnit();

        String freeTip = ConstHelps.getFreeProductTag(orderProduct);
        if (!TextUtils.isEmpty(freeTip)) {
            freeTip = "" + freeTip;
        } else {
            freeTip = "";
        }

        columnBean = PrintHelps.getColumnBean(template, columnModel, new
                String[]{freeTip + orderProduct.getProductSpecName(), symbolStr + StringHelp.formatDoubleCount(orderProduct.getGoodsNumber()) + uinitStr,
                StringHelp.formatSymbolMoneyFen(orderProduct.getTotalDisAmt())});
        ticketBean.addLineBean(columnBean);
        List<OrderProductModel> list;
        list = new ArrayList();
        list.add(orderProduct);
        boolean isHurried;
        // A package is followed by its children in the list handed to the kitchen loop.
        if (orderProduct.isPackage()) {
            list.addAll(orderProduct.getPackageDetailList());
        }
        HashMap<String, PrintDeviceModel> printDeviceMap = TicketHelps.getPrintDeviceMap(order);
        HashMap<String, NetTicketBean> printTicketMap = new HashMap<>(printDeviceMap.size());
        isHurried = "2".equals(orderProduct.getDishHasHurried());
        String offTitle;
        // printType 1 uses the call-up title for hurried items and the urge title otherwise; every
        // other value uses the return title.
        if (printType == 1) offTitle = isHurried ? "起菜单" : "催菜单";
        else {
            offTitle = "退菜单";
        }
        //打印订单备注
        SimpleLineBean remarkTitle = null;
        SimpleLineBean remark = null;
        // The order memo prints on the front ticket, and a copy sized by the kitchen template goes
        // to addBackPrint.
        if (!TextUtils.isEmpty(goodsRemakeSB)) {
            remarkTitle = new SimpleLineBean(template.getTextSize("userMemo"), TicketAlign.LEFT, "整单备注:" + goodsRemakeSB, false);
            remark = new SimpleLineBean(productTemplate.getTextSize("userMemo"), TicketAlign.LEFT, "整单备注:" + goodsRemakeSB, false);
            ticketBean.addLineBean(remarkTitle);
        }
        SimpleLineBean cashierFmt = null;
        SimpleLineBean orderFmt = null;
        AbstractLineBean dishFmt = null;
        SimpleLineBean remakeFmt = null;
        SimpleLineBean nameRemark = null;
        TicketTextSize productIsShowGroupName = productTemplate.getTextSize("isShowGroupName");
        int size = list.size();
        for (int i = 0; i < size; i++) {
            OrderProductModel productModel = list.get(i);
            // Package children skip this block, so they reuse the memo and reason lines built for
            // the entry before them.
            if (!productModel.isPckProduct()) {
                if (printType == 1) {//确认
                    // Confirmations: a cashier memo builds the kitchen memo, a front memo and a
                    // memo merged with the order memo parts; without one only the order memo goes
                    // to the kitchen. A customer memo replaces the front memo line, which takes
                    // the order template's dish memo size.
                    if (productModel.getDishCashierMemo().length() > 0) {
                        StringBuilder productOrderMemo = getProductOrderMemo(productModel.getDishCashierMemo(), goodsRemakeArr);
                        nameRemark = new SimpleLineBean(cashNameSize, TicketAlign.LEFT, "[备注:" +
                                productModel.getDishCashierMemo() + "]", false);//前后端独自备注
                        remakeFmt = new SimpleLineBean(TicketAlign.LEFT, "[备注:" + productModel.getDishCashierMemo() + "]", false);//前台备注
                        orderFmt = new SimpleLineBean(cashNameSize, TicketAlign.LEFT, "[备注:" + productOrderMemo + "]", false);//后台备注
                    } else {
                        remakeFmt = null;
                        nameRemark = null;
                        if (!TextUtils.isEmpty(goodsRemakeSB)) {
                            orderFmt = new SimpleLineBean(cashOttenSize, TicketAlign.LEFT, "[备注:" + goodsRemakeSB + "]", false);//后端整单备注
                        } else {
                            orderFmt = null;
                        }
                    }
                    if (productModel.getDishUserMemo().length() > 0) {//顾客备注
                        remakeFmt = new SimpleLineBean(cashOttenSize, TicketAlign.LEFT, "[顾客备注:" +
                                productModel.getDishUserMemo() + "]");
                    }
                    if (remakeFmt != null) {
                        remakeFmt.textSize = nameTemplateTextSize;
                        ticketBean.addLineBean(remakeFmt);
                    }
                } else {//取消 退菜
                    // Returns add the return reason of the item passed in, for package children as
                    // well.
                    cashierFmt = new SimpleLineBean(template.getTextSize("dishCancelReason"), TicketAlign.LEFT, "[退菜原因:" + orderProduct.getDishCancelReason() + "]");
                    ticketBean.addLineBean(cashierFmt);
                }

            }
            // Non-package entries go to the kitchen when kitchen tickets are on. The entry index
            // and list size give addBackPrint its position and separator rule.
            if (!productModel.isPackage()) {
                if (isBkTkt) {
                    // The reason line is the same object already on the front ticket, so resizing
                    // it here changes its size there too.
                    if (cashierFmt != null) cashierFmt.textSize = cashDishCancelSize;
                    ProductModel tempProduct = SqliteProductManager.getInstance().findProductSimple(productModel.getGoodsId());
                    // The unit suffix comes from the item passed in, also for its package
                    // children.
                    uinitStr = TextUtils.isEmpty(orderProduct.getStockZhUnit()) ? "" : "/" + orderProduct.getStockZhUnit();
                    // Hurried items on confirmations get the called tag, package children the
                    // package tag, with any free tag before both.
                    String dishIsHurried = (printType == 1 && isHurried) ? "(叫)" : "";
                    if (productModel.isPckProduct()) dishIsHurried += "[套]";
                    freeTip = ConstHelps.getFreeProductTag(productModel);
                    if (!TextUtils.isEmpty(freeTip)) {
                        dishIsHurried = freeTip + dishIsHurried;
                    }
                    String numStr;
                    if (productModel.isWeighNoConfirm()) {
                        numStr = "(称)";
                    } else {
                        numStr = symbolStr + StringHelp.formatDoubleCount(productModel.getGoodsNumber()) + uinitStr;
                    }
                    String priceStr = "";
                    if (isShowPrice && !productModel.isPckProduct()) {
                        priceStr = StringHelp.formatSymbolMoneyFen(productModel.getCashierDisPrice());
                    }

                    dishFmt = PrintHelps.getDoubleColum(productTemplate, orderNameSize, orderProductNumSize, dishIsHurried + productModel.getProductSpecName(),
                            priceStr + " " + numStr, false, false);
                    dishFmt.infoId = productModel.getDetailNo();
                    //打印后端菜品
                    addBackPrint(productTemplate, order, productIsShowGroupName, invoiceNamePrintSize, i, size, printType, offTitle, tempProduct, productModel,
                            printDeviceMap, printTicketMap, dishFmt, deskBean,
                            ticketTitle, nameRemark, orderFmt, remark, cashierFmt);
                }
            }
        }
        // The customer ticket is sent only for heavy orders in return mode, with time, operator
        // and the return title at position 1; in other cases it is built but not sent.
        if (isSysTkt) {
            if (isHeavy && printType != 1) {
                ticketBean.addLineStr();
                ticketBean.addLineBean(timeBean);
                ticketBean.addLineBean(cashOpeName);
                ticketBean.setPrintType(template.getType());
                ticketBean.insertLineBean(1, new SimpleLineBean(template.getTextSize("invoiceName"), TicketAlign.CENTER, "--退菜单--"));
                ticketBean.setActionId(order.getOrderNo());
                SSDeviceManager.getInstance().getTicketTask().execute(ticketBean);
            }
        }
        try {
            // A 100 ms pause before kitchen tickets are sent; an interrupt is only logged.
            Thread.sleep(100l);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Kitchen tickets are sent outside the desk project only, each closed with order number,
        // time and printer name.
        if (!LMAppConfig.isDeskProject() && !printTicketMap.isEmpty()) {
            timeBean.textSize = productTemplate.getTextSize("crtTm");
            for (NetTicketBean bean : printTicketMap.values()) {
                for (TicketPrintBean ticketPrintBean : bean.beans.values()) {
                    ticketPrintBean.addLineStr();
                    ticketPrintBean.addLineBean(orderNoBean);
                    ticketPrintBean.addLineBean(timeBean);
                    addPrintEnd(ticketPrintBean, productTemplate, bean.printId);
                    ticketPrintBean.setPrintType(productTemplate.getType());
                }
                SSDeviceManager.getInstance().printNetTicket(bean);
            }
        }
    }

    /**
     * 取当前登录的收银员名称
     */
    private String getCurrentCashierName() {
        // Name of the logged-in cashier, looked up by id through DataManager.
        return DataManager.getInstance().getCashierNameById(LoginCtrl.getInstance().getUserModel().getCashierId());
    }

    /**
     * Prints a member recharge receipt with the recharge template; a null model prints nothing.
     * The copy count comes from the recharge print setting.
     */
    public void printRechargeInfo(RechargePrintModel reModel) {
        if (reModel == null) return;
        BaseTemplate templat = PrintTemplateManager.getTemplast().getTemplate("10");
        TicketPrintBean ticketBean = new TicketPrintBean();
        ticketBean.setPrintCount(SSAppConfig.getTicketPrintCfg().getVipChargePrintCount());
        ticketBean.addLineBean(new SimpleLineBean(templat.getTextSize("invoiceName"), TicketAlign.CENTER, ConfigResHelper.getString(R.string.vip_print_recharge_ticket)));
        // The physical card line appears only when the model has a card number.
        if (!TextUtils.isEmpty(reModel.cardNo)) {
            ticketBean.addLineBean(new SimpleLineBean(templat.getTextSize("memberCard"), TicketAlign.LEFT, "会员实体卡号：" + reModel.cardNo));
        }
        ticketBean.addLineStr();
        ticketBean.addLineBean(new SimpleLineBean(templat.getTextSize("phone"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_phone) + ":" + StringHelp.keepPhoneScreat(reModel.phone)));
        ticketBean.addLineBean(new SimpleLineBean(templat.getTextSize("memberName"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_name) + ":" + reModel.name));
        ticketBean.addLineStr();
        ticketBean.addLineBean(new SimpleLineBean(templat.getTextSize("shopName"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_recharge_shop) + ":" + reModel.shop));
        ticketBean.addLineBean(new SimpleLineBean(templat.getTextSize("rechargeAmt"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_recharge_amt) + ":" + StringHelp.formatSymbolMoneyFen(reModel.charge)));
        ticketBean.addLineBean(new SimpleLineBean(templat.getTextSize("donationAmt"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_recharge_gift_amt) + ":" + StringHelp.formatSymbolMoneyFen(reModel.free)));
        ticketBean.addLineBean(new SimpleLineBean(templat.getTextSize("donationPoint"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_recharge_gift_point) + ":" + reModel.freePoint));
        ticketBean.addLineBean(new SimpleLineBean(templat.getTextSize("currBalance"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_current_blance) + ":" + StringHelp.formatSymbolMoneyFen(reModel.curMoney)));
        ticketBean.addLineBean(new SimpleLineBean(templat.getTextSize("rechargeTime"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_recharge_time) + ":" + reModel.time));
        ticketBean.addLineBean(new SimpleLineBean(templat.getTextSize("payType"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.pay_type) + ":" + ConstHelps.getPayTypeStr(reModel.payType)));
        ticketBean.addLineBean(new SimpleLineBean(templat.getTextSize("promoter"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_promoter) + ":" + reModel.getPromoter()));
        ticketBean.setPrintType(templat.getType());
        SSDeviceManager.getInstance().getTicketTask().execute(ticketBean);
    }

    /**
     * 换桌小票打印
     *
     * @param oldDeskCode 原桌台名称
     * @param newOrder    换桌后的订单
     */
    public void printChangeDeskTicket(String oldDeskCode, OrderModel newOrder) {
        // Prints a change-desk ticket on each network printer of the new order, listing only the
        // goods that printer handles; pads and a null order print nothing.
        if (LMAppConfig.IS_PAD) {
            return;
        }
        if (newOrder == null) {
            return;
        }

        BaseTemplate template = PrintTemplateManager.getTemplast().getTemplate("08");
        boolean printBackOrderFullName = SSAppConfig.getTicketPrintCfg().isPrintBackOrderFullName();
        boolean showDishPrice = template.getTextSize("goodsUnitPrice") != TicketTextSize.HIDE;

        TicketTextSize goodsNameTextSize = template.getTextSize("goodsName");
        TicketTextSize goodsCountSize = template.getTextSize("goodsNumber");
        TicketTextSize dishMemoTextSize = template.getTextSize("dishUserMemo");
        TicketTextSize userMemoSize = template.getTextSize("userMemo");
        TicketTextSize dishUserMemoSize = template.getTextSize("dishUserMemo");

        StringBuilder memoStr = getOrderMenoSb(newOrder);// 订单备注
        SimpleLineBean orderMemoLine = null;
        if (!TextUtils.isEmpty(memoStr)) {
            orderMemoLine = new SimpleLineBean(template.getTextSize("userMemo"), TicketAlign.LEFT, "整单备注:" + memoStr, false);
        }

        List<OrderProductModel> mProducts = newOrder.getDetailList();
        Iterator<OrderProductModel> iterator = mProducts.iterator();
        List<OrderProductModel> allList = new ArrayList<>(mProducts.size() + 10);
        while (iterator.hasNext()) {
            OrderProductModel item = iterator.next();
            // Finished or deleted items are removed from the order's own detail list through the
            // iterator, so the order passed in is changed and those items are not printed.
            if (item.isFinshStateDish() || item.isDelete()) {
                iterator.remove();
            }

            allList.add(item);
            if (item.isPackage()) {
                allList.addAll(item.getPackageDetailList());
            }
        }

        HashMap<String, PrintDeviceModel> usePrintDeviceMap = TicketHelps.getPrintDeviceMap(newOrder);
        if (!usePrintDeviceMap.isEmpty()) {
            for (PrintDeviceModel deviceModel : usePrintDeviceMap.values()) {// 每个小票机打印该类菜信息
                // Each ticket gets width 80 here instead of the device's own width.
                int ticketWidth = 80;// 宽度
                TicketPrintBean printBean = new TicketPrintBean();
                printBean.setWidth(ticketWidth);
                printBean.addLineBean(new SimpleLineBean(template.getTextSize("invoiceName"), TicketAlign.CENTER, ConfigResHelper.getString(R.string.turntable_ticket)));
                printBean.addLineStr();
                printBean.addLineBean(new SimpleLineBean(template.getTextSize("orgTableName"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.order_print_original_table_name) + oldDeskCode));
                printBean.addLineBean(new SimpleLineBean(template.getTextSize("tableName"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.order_print_new_table_name) + newOrder.getDeskName()));
                printBean.addLineBean(new SimpleLineBean(template.getTextSize("guestsCount"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.order_print_guests_count) + newOrder.getGuestsCount()));

                if (orderMemoLine != null) {
                    printBean.addLineBean(orderMemoLine);
                }

                printBean.addLineStr();

                if (mProducts != null && mProducts.size() > 0) {
                    String tag = "";
                    for (OrderProductModel pm : mProducts) {// 只打印该小票机负责的菜品
                        if (!hasGoodPrintDevice(pm.getGoodsId(), deviceModel)) {
                            continue;
                        }

                        String weightUnit = "";
                        if (!TextUtils.isEmpty(pm.getStockZhUnit())) {
                            weightUnit = "/" + pm.getStockZhUnit();
                        }

                        // Package children are tagged with the full package name or a short tag,
                        // depending on the full-name setting.
                        if (pm.isPckProduct()) {
                            if (printBackOrderFullName) {
                                tag = "[" + pm.getPackageName() + "]";
                            } else {
                                tag = "[" + ConfigResHelper.getString(R.string.order_print_tag_tao) + "]";
                            }
                        } else {
                            tag = "";
                        }
                        String orderTag = ConstHelps.getFreeProductTag(pm);
                        if (!TextUtils.isEmpty(orderTag) && !pm.isPckProduct()) {
                            tag = orderTag + tag;
                        }
                        String leftStr = "";
                        String rightStr = "";
                        if (pm.isWeighNoConfirm()) {
                            rightStr = "(" + ConfigResHelper.getString(R.string.order_print_tag_weight) + ")";
                        } else {
                            rightStr = "X" + StringHelp.formatDoubleCount(pm.getGoodsNumber()) + weightUnit;
                        }
                        // Unit price appears only when the price field is shown and the item is
                        // not a package child; a space always separates it from the quantity.
                        leftStr = showDishPrice ? !pm.isPckProduct() ? StringHelp.formatSymbolMoneyFen(pm.getCashierDisPrice()) : "" : "";
                        leftStr += " ";
                        AbstractLineBean line = PrintHelps.getDoubleColum(template, goodsNameTextSize, goodsCountSize, tag + pm.getProductSpecName(), leftStr + rightStr, false, false);
                        printBean.addLineBean(line);

                        // For items other than package children, the customer memo line prints
                        // before the cashier memo line.
                        if (!pm.isPckProduct()) {
                            SimpleLineBean cashierMemo = null;
                            if (pm.getDishCashierMemo().length() > 0) {
                                StringBuilder memoSb = getProductOrderMemo(pm.getDishCashierMemo(), null);
                                cashierMemo = new SimpleLineBean(dishMemoTextSize, TicketAlign.LEFT, "[" + ConfigResHelper.getString(R.string.order_print_sale_memo) + memoSb + "]", false);
                            }
                            SimpleLineBean userMemo = null;
                            if (pm.getDishUserMemo().length() > 0) {
                                userMemo = new SimpleLineBean(userMemoSize, TicketAlign.LEFT, "[" + ConfigResHelper.getString(R.string.order_print_guests_remark) + ":" + pm.getDishUserMemo() + "]");
                            }
                            if (userMemo != null) {
                                userMemo.textSize = dishUserMemoSize;
                                printBean.addLineBean(userMemo);
                            }
                            if (cashierMemo != null) {
                                printBean.addLineBean(cashierMemo);
                            }
                        }
                    }
                    printBean.addLineStr();
                }

                printBean.addLineBean(new SimpleLineBean(template.getTextSize("orderNo"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_order_no) + ":" + newOrder.getOrderNo()));
                printBean.addLineBean(new SimpleLineBean(template.getTextSize("cashierId"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.print_operator) + ":" + getCashierName(newOrder.getCashierId())));
                printBean.addLineBean(new SimpleLineBean(template.getTextSize("crtTm"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.operation_time) + ":" + newOrder.getRecUpdTm()));
                printBean.setPrintType(template.getType());
                printBean.setActionId(newOrder.getOrderNo());
                // Each device's ticket is sent to that device by UUID as soon as it is built.
                NetTicketBean netTicketBean = new NetTicketBean(deviceModel.getUUID(), printBean);
                SSDeviceManager.getInstance().printNetTicket(netTicketBean);
            }
        }
    }

    /**
     * A device with an empty goods list prints every goods item; otherwise the id, as text, must
     * be in its list.
     */
    private boolean hasGoodPrintDevice(long goodsId, PrintDeviceModel deviceModel) {
        String goodsIdStr = "" + goodsId;
        List<String> printGoodsIds = deviceModel.getGoodsList();
        if (printGoodsIds.isEmpty()) {// 空就是没有限制，等于全部
            return true;
        }
        if (printGoodsIds.contains(goodsIdStr)) {
            return true;
        }

        return false;
    }

    /**
     * Collects each device that accepts this goods id under the same rule, in the map's iteration
     * order.
     */
    private List<PrintDeviceModel> getPrintDeviceList(long goodsId, Map<String, PrintDeviceModel> devices) {
        List<PrintDeviceModel> resultList = new ArrayList<>(devices.size());
        for (PrintDeviceModel deviceModel : devices.values()) {
            List<String> printGoodsIds = deviceModel.getGoodsList();
            if (printGoodsIds.isEmpty()) {// 空就是没有限制，等于全部
                resultList.add(deviceModel);
            } else {
                String goodsIdStr = "" + goodsId;
                if (printGoodsIds.contains(goodsIdStr)) {
                    resultList.add(deviceModel);
                }
            }
        }

        return resultList;
    }

    /**
     * Finds or creates the ticket for one printer and key pair. The printer's NetTicketBean is
     * created and stored on first use, and a missing ticket under (printType, groupId) is created
     * with the order number and type 05 when printType is 1, otherwise 04.
     */
    private TicketPrintBean getTicketPrintBean(long actionId, int printType, long groupId, String printId, HashMap<String, NetTicketBean> netTicketBeans) {
        NetTicketBean netTicketBean = netTicketBeans.get(printId);
        TicketPrintBean printBean = null;
        if (netTicketBean != null) {
            printBean = netTicketBean.get(printType, groupId);
        } else {
            netTicketBean = new NetTicketBean();
            netTicketBean.printId = printId;
            netTicketBeans.put(netTicketBean.printId, netTicketBean);
        }
        if (printBean == null) {
            printBean = new TicketPrintBean();
            printBean.setActionId(actionId);
            String typeDefault = "04";
            if (1 == printType) {
                typeDefault = "05";
            }
            printBean.setPrintType(typeDefault);
            netTicketBean.put(printType, groupId, printBean);
        }

        return printBean;
    }

    /**
     * 网络打印测试
     *
     * @param networkTicketPrint 待测试的网络打印机
     */
    public void testPrint(NetworkTicketPrint networkTicketPrint) {
        // Sends a one-copy test ticket with the device serial and the printer host.
        final TicketPrintBean msg = new TicketPrintBean();

        msg.setPrintCount(1);// 打印测试固定1份
        msg.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "设备序列号： " + LMAppConfig.appSn));
        msg.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "测试打印： " + networkTicketPrint.getHost()));

        // The receipt printer set on the device page (no kitchen printer id) prints the ticket
        // itself; any exception there is only logged, and the toast below is shown in both cases.
        if (NetworkTicketPrint.MAIN_TICKET.equals(networkTicketPrint.getId())) {
            try {
                List<TicketPrintBean> printQueen = new ArrayList<>(1);
                printQueen.add(msg);
                networkTicketPrint.startTask(printQueen);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Kitchen printers receive the test through network printing under their own id.
            NetTicketBean netTicketBean = new NetTicketBean(networkTicketPrint.getId(), msg);
            SSDeviceManager.getInstance().printNetTicket(netTicketBean);
        }
        // The toast appears right after submitting, whatever then happens to the print.
        AppInfoUtils.toast("已发起测试打印");
    }

    /**
     * 小票打印测试
     *
     * @param deviceType 小票机连接方式
     */
    public void testTicketPrint(DeviceConnectType deviceType) {
        // Test ticket for the chosen connection type, showing shop name, time and the configured
        // width in millimetres.
        TicketPrintBean printBean = new TicketPrintBean();
        printBean.setPrintCount(1);
        printBean.deviceType = deviceType;
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, "测试小票打印"));
        printBean.addLineBean(new SimpleLineBean(TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));
        printBean.addLineBean(new SimpleLineBean(TicketAlign.CENTER, StringHelp.currentDateAndTime()));
        int width = SSConfigManager.getInstance().getTicketConfig().getWidth();
        printBean.addLineBean(new SimpleLineBean(TicketAlign.LEFT, "  设置的打印宽度 ： " + width + " mm "));
        SSDeviceManager.getInstance().getTicketTask().execute(printBean);
    }

    /**
     * 标签打印测试
     */
    public void testLabelPrint() {
        // Three centered lines, finished and sent to the label task.
        LabelPrintBean printBean = new LabelPrintBean();
        printBean.addTexts(new String[]{"测试标签打印"}, new Paint.Align[]{Paint.Align.CENTER}, new int[]{1});
        printBean.addTexts(new String[]{LoginCtrl.getInstance().getUserModel().getShopName()}, new Paint.Align[]{Paint.Align.CENTER}, new int[]{1});
        printBean.addTexts(new String[]{StringHelp.currentDateAndTime()}, new Paint.Align[]{Paint.Align.CENTER}, new int[]{1});
        printBean.endPrint();
        SSDeviceManager.getInstance().getLabelTask().execute(printBean);
    }

    /**
     * 打印开票单
     */
    public void printOrderInvoice(OrderModel orderModel, String address) {
        // Prints an invoice slip with a 300 by 300 QR code of the given address; an empty address
        // prints nothing.
        if (TextUtils.isEmpty(address)) {
            return;
        }
        TicketPrintBean msg = new TicketPrintBean();
        msg.setPrintCount(1);
        msg.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));
        msg.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, "--开票单(" + ConstHelps.getOrderTypeStr(orderModel.getChannelType(), orderModel.getOrderType()) + ")--"));
        msg.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "订单号：" + orderModel.getOrderNo()));
        msg.addLineBean(new SimpleLineBean(TicketAlign.LEFT, "下单时间：" + orderModel.getCrtTmStr()));
        msg.addLineBean(new SimpleLineBean(TicketAlign.LEFT, "结账时间：" + orderModel.getPayTm()));
        int qrCodeSize = 300;
        TicketImageBean image = new TicketImageBean();
        image.image = QRCodeUtil.createQRCodeBitmap(address, qrCodeSize, qrCodeSize);
        msg.addLineBean(image);
        msg.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER, "扫一扫开发票"));
        SSDeviceManager.getInstance().getTicketTask().execute(msg);
    }

    /**
     * 打印会员积分二维码
     *
     * @param orderModel 订单
     */
    public void printMemberPoint(OrderModel orderModel) {
        // Prints a points slip with a 300 by 300 QR code of the member points URL for the order; a
        // null order prints nothing.
        if (orderModel == null) {
            return;
        }
        TicketPrintBean msg = new TicketPrintBean();
        msg.setPrintCount(1);
        msg.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));
        msg.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, "--会员积分码--"));
        msg.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "订单号：" + orderModel.getOrderNo()));
        msg.addLineBean(new SimpleLineBean(TicketAlign.LEFT, "下单时间：" + orderModel.getCrtTmStr()));
        msg.addLineBean(new SimpleLineBean(TicketAlign.LEFT, "结账时间：" + orderModel.getPayTm()));
        int qrCodeSize = 300;
        TicketImageBean image = new TicketImageBean();
        image.image = QRCodeUtil.createQRCodeBitmap(LMAppConfig.getMemberPointsURL(orderModel.getOrderNo()), qrCodeSize, qrCodeSize);
        msg.addLineBean(image);
        msg.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER, "扫一扫 加积分"));
        SSDeviceManager.getInstance().getTicketTask().execute(msg);
    }

    /**
     * 打印标签：订单中的标签商品逐件一张（套餐按其子商品），自动打印时同一订单只打一次
     */
    public void printLabel(OrderModel orderModel, boolean backupModel) {
        // Type 1 is the label print record; like the pay ticket's, it blocks only automatic prints.
        PrintStateModel printStateModel = SqliteProductManager.getInstance().findPrintState(orderModel.getOrderNo(), 1);
        // backupModel is the automatic flag: only automatic prints can be blocked by the stored
        // record, and the record is marked and saved before any label is built.
        if (backupModel && !PrintStateModel.isCanPrint(printStateModel)) {
            return;
        }
        printStateModel.setState("2");
        SqliteProductManager.getInstance().saveOrUpdatePrintState(printStateModel);

        TemplateLabelOrder labelOrder = (TemplateLabelOrder) PrintTemplateManager.getTemplast().getTemplate("11");
        String orderType = ConstHelps.getOrderTypeStr(orderModel.getChannelType(), orderModel.getOrderType());
        StringBuilder orderMenoSb = getOrderMenoSb(orderModel);
        // Order memo parts, split on commas, are merged into each label's remark.
        String[] disFavour = TextUtils.isEmpty(orderMenoSb) ? null : orderMenoSb.toString().split(",");
        int labelIndex = 1;
        // The running index is threaded through every call. Package parents get no label
        // themselves, only their children.
        for (OrderProductModel product : orderModel.getDetailList()) {
            if (product.isPackage()) {
                for (OrderProductModel model : product.getPackageDetailList()) {
                    labelIndex = addLabel(labelIndex, orderModel, orderType, model, disFavour, labelOrder);
                }
            } else {
                labelIndex = addLabel(labelIndex, orderModel, orderType, product, disFavour, labelOrder);
            }
        }
    }
}
