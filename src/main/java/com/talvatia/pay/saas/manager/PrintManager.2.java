package com.talvatia.pay.saas.manager;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.NetTicketBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.CouponModel;
import com.talvatia.pay.saas.model.OfferPriceModel;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.OrderProductModel;
import com.talvatia.pay.saas.model.PriceModel;
import com.talvatia.pay.saas.model.PriceTitleModel;
import com.talvatia.pay.saas.model.PrintColumnModel;
import com.talvatia.pay.saas.model.TypeProductListModel;
import com.talvatia.pay.saas.model.vip.CustomerModel;
import com.talvatia.pay.saas.template.BaseTemplate;
import com.talvatia.pay.saas.template.PrintField;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.PrintHelps;
import com.talvatia.pay.saas.utils.QRCodeUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.utils.TicketHelps;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PrintManager {

  private TicketImageBean ticketQrBean;

  // 商品列表,支付信息打印
  private void addProductInfo(final boolean lastTicket, BaseTemplate template,
                              boolean isThirdTicket, OrderModel orderModel, TicketPrintBean bean, int printCount) {
    XLog.d("addProductInfo:" + lastTicket);
    int size = orderModel.getDetailList().size();
    PrintColumnModel head = null;

    TicketTextSize disPercentageSize = TicketTextSize.FONT_SIZE_NORMAL;
    // Third-party or unpayable orders get no discount tags, member discount block or pay QR code.
    boolean canDiscount = !orderModel.isThirdOrder() && orderModel.isCanPay();
    head = PrintHelps.getColumnModel(template, new String[]{"goodsName", "goodsUnitPrice", "goodsNumber", "goodsAmt"});


    // A size of HIDE switches the option off; any other size switches it on.
    boolean isShowGroupName = template.getTextSize("isShowGroupName") != TicketTextSize.HIDE;
    disPercentageSize = template.getTextSize("goodsDisPercentage");
    boolean isMergeSameGoods = template.getTextSize("isMergeSameGoods") != TicketTextSize.HIDE;
    // When the template shows none of the four columns, no product lines print, but payment and
    // footer lines still do.
    if (!head.keys.isEmpty()) {
      bean.addLineBean(PrintHelps.getColumnBean(template, head, new String[]{"名称", "单价", "数量", "金额"}));
      if (orderModel.isThirdIsBasketsGroup()) {// 多订篮分类
        Map<String, Map<Long, TypeProductListModel>> basketProductMap = TicketHelps.productListToBasketMap(isShowGroupName, isMergeSameGoods, orderModel.getDetailList());

        int index = 1;
        Set<String> basketName = basketProductMap.keySet();
        for (String key : basketName) {
          Map<Long, TypeProductListModel> basketMap = basketProductMap.get(key);
          // Basket header, e.g. the second of three baskets reads "key（2/3）".
          bean.addLineStr(key + "（" + index + "/" + basketName.size() + "）", "*");
          bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "订单号:" + orderModel.getOrderNoStr()));
          for (TypeProductListModel model : basketMap.values()) {
            if (isShowGroupName) {
              bean.addLineStr(model.typeModel.getTypeName());
            }
            for (OrderProductModel productModel : model.list) {
              // A package prints its own line first, then each component with isDetail set, so
              // components show a "-" prefix and no amount.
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
          // A blank line separates baskets but does not follow the last one.
          if (index < basketName.size()) {
            bean.addEmptyLine();
          }
          index = index + 1;
        }
      } else {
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

    // The first size price entries are skipped, where size is the detail count; if the price list
    // is no longer than the detail list, no payment lines are printed.
    for (int i = size; i < orderModel.getPriceList().size(); i++) {
      int type = 0;
      PriceModel priceBean = (PriceModel) orderModel.getPriceList().get(i);
      type = priceBean.getType();
      // Only type 0 (title) and type 2 (price) entries print; any other type is skipped without
      // output.
      switch (type) {
        case 0:// 标题
          PriceTitleModel priceTitleBean = (PriceTitleModel) priceBean;
          // A keyed title prints only when its key is "payType" and that field is not hidden; a
          // title with any other key never prints, and an unkeyed title always prints.
          if (priceTitleBean.getKey() != null) {
            if ("payType".equals(priceTitleBean.getKey()) && payTypeSize != TicketTextSize.HIDE) {
              bean.addLineStr(priceTitleBean.getTitle());
            }
          } else {
            bean.addLineStr(priceTitleBean.getTitle());
          }

          break;
        case 2:// 价格
          OfferPriceModel offerPriceBean = (OfferPriceModel) priceBean;
          TicketTextSize textSize = TicketTextSize.FONT_SIZE_NORMAL;

          if (offerPriceBean.getKey() != null) {
            textSize = template.getTextSize(offerPriceBean.getKey());
          }

          // The pay type line is a single right-aligned line instead of two columns.
          if ("payType".equals(offerPriceBean.getKey())) {
            bean.addLineBean(new SimpleLineBean(textSize, TicketAlign.RIGHT, offerPriceBean.getName() + ":" + offerPriceBean.getValue()));
          } else {
            // Name on the left and value on the right, split 60/40 across the line width.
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
        String amt = StringHelp.formatSymbolMoneyFen(orderModel.getUserBalance());
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.RIGHT, "会员卡余额:" + amt));
      }
      // 会员名称
      if (!TextUtils.isEmpty(orderModel.getMemberNickName()) && template.isShow("memberName")) {
        bean.addLineBean(new SimpleLineBean(template.getTextSize("memberName"), TicketAlign.RIGHT, "会员名称:" + orderModel.getMemberNickName()));
      }
      // 手机号
      if (!TextUtils.isEmpty(orderModel.getMemberPhone())) {
        PrintField model = template.getField("memberPhone");
        if (model.show) {
          String phone = orderModel.getMemberPhone();
          // A field text of "0" means the member phone is printed masked.
          if ("0".equals(model.text)) {
            phone = StringHelp.keepPhoneScreat(phone);
          }
          bean.addLineBean(new SimpleLineBean(template.getTextSize(model), TicketAlign.RIGHT, "会员手机号:" + phone));
        }
      }
      bean.addLineStr();
    }

    bean.beginEmptyLine();

    if (canDiscount && orderModel.getMemberPriceDisAmt() > 0) {// 会员优惠信息
      addMemberAmt(bean, orderModel);
      bean.autoAddEmptyLine();
    }
    // 下单手机号
    if (!TextUtils.isEmpty(orderModel.getContactMobile())) {
      bean.addLineBean(new SimpleLineBean(template.getTextSize("orderPhone"), TicketAlign.LEFT, "下单手机号:" + orderModel.getContactMobile()));
    }
    // 地址
    if (orderModel.isCellOrder() && orderModel.getOrderAddressInfo() != null) {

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
        // With both fields shown, the name and phone are joined by one space; with only the phone,
        // it stands alone.
        text = (text != null ? text + " " : "") + orderModel.getOrderAddressInfo().getPhone();
        textSize = consigneeNameSize;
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
      TicketImageBean imageBean = new TicketImageBean();

      String url = (String) DataManager.getInstance().getPayQrcode(orderModel.getOrderNoStr(), orderModel.isMorePay()).obj;
      imageBean.image = QRCodeUtil.createQRCodeBitmap(url, 200, 200);
      bean.addLineBean(imageBean);
      bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER, "扫一扫二维码立即支付"));
    }
    // 开发票二维码
    if (LoginCtrl.getInstance().getUserModel().isSupportInvoice() && orderModel.displayPayAmt() - orderModel.getRefundAmt() > 100 && template.isShow("billQRCode") && (orderModel
        .isDoneOrder() || orderModel.isCanComplete()) && !orderModel.isCreditPayWait()) {
      TicketImageBean imageBean = new TicketImageBean();
      String url = LMAppConfig.getDrawInvoiceURL(orderModel.getOrderNo());
      imageBean.image = QRCodeUtil.createQRCodeBitmap(url, 200, 200);
      bean.addLineBean(imageBean);
      bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER, "扫一扫开发票"));
    }

    // 加积分二维码
    if (LoginCtrl.getInstance().getUserModel().isCanUsePoint() && orderModel.isAddPointFlag() && template.isShow("integralQrCode")) {
      TicketImageBean imageBean = new TicketImageBean();
      String url = LMAppConfig.getMemberPointsURL(orderModel.getOrderNo());
      imageBean.image = QRCodeUtil.createQRCodeBitmap(url, 200, 200);
      bean.addLineBean(imageBean);
      bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER, "扫一扫 加积分"));
    }
    if (LoginCtrl.getInstance().getUserModel().getReceiptAdUrl().length() > 0) {
      // The image is checked through getTicketQrBean(), but the field itself is what gets added to
      // the ticket.
      if (getTicketQrBean().image != null && template.isShow("mchntQRCode")) {
        bean.addLineBean(ticketQrBean);
      }
    }
    // 提示
    PrintField remark = template.getField("remark");
    if (remark != null) {
      if (TextUtils.isEmpty(remark.text)) {
        // The default is written into the template's own field, so every later print with this
        // template sees it as already set.
        remark.text = "谢谢惠顾，欢迎下次光临";
      }
      bean.addLineBean(new SimpleLineBean(template.getTextSize(remark), remark.align, remark.text));
    }
    // The app version line is always the last line of the ticket body.
    bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, "V" + AppInfoUtils.VERSION_NAME + "(" + AppInfoUtils.VERSION_CODE + ")"));
    bean.setPrintCount(printCount);
    bean.setPrintType(template.getType());
    bean.setActionId(orderModel.getOrderNo());

    // This flag is set before the print ids are worked out from the order.
    if (orderModel.useDeskPrint && orderModel.isPadConfirm()) {
      orderModel.usePadPrint = true;
    }
    List<String> printIds = TicketHelps.getPrintId(orderModel);
    XLog.d("提交小票打印:" + orderModel.getOrderNoStr() + " useDeskPrint: " + orderModel.useDeskPrint + " printIds:  " + printIds);
    // Each non-main id goes to its network printer and each main id to the local task; with
    // several main ids the local ticket prints once per id.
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
      // For a whole-order print, the local ticket is added only if no main id already sent it, so
      // it is not printed twice.
      if (orderModel.allTicketPrint && !single) { // 全单打印
        SSDeviceManager.getInstance().getTicketTask().execute(bean);
      }
    } else {
      SSDeviceManager.getInstance().getTicketTask().execute(bean);
    }
  }


  /**
   * Prints a coupon write-off ticket; nothing prints if either argument is null.
   */
  public void printHandelCoupon(CustomerModel model, CouponModel couponModel) {
    if (model == null || couponModel == null) {
      return;
    }
    TicketPrintBean printBean = new TicketPrintBean();

    //  会员–核销券
    printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, "会员-核销券"));
    // A small blank line used as a spacer under the title.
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
      printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "抵扣金额:" + StringHelp.formatSymbolMoneyFen(couponModel.getCouponFee().longValue())));
    }
    SSDeviceManager.getInstance().getTicketTask().execute(printBean);
  }

  /**
   * Adds one product row in the head's column order: name, unit price, quantity, amount.
   */
  private void addTicketOrderProduct(boolean canDiscount, TicketTextSize disPercentageSize, BaseTemplate template, PrintColumnModel head, boolean isShowOrderName, OrderProductModel
      detailModel, TicketPrintBean bean, boolean isDetail) {
    // The quantity column always starts with "x" before the formatted count.
    String number = "x" + StringHelp.formatDoubleCount(detailModel.getTotalGoodsNumber());// 数量

    String amount = "";
    String memo = null;
    String canelTag = "";
    // A cancelled item gets the "(退)" prefix, no amount and no memo.
    if (detailModel.isDelete()) {// 取消的商品
      canelTag = "(退)";
    } else {// 正常打印价格标签，组合商品（单品）不显示金额
      if (isDetail) {
        canelTag = "-";
      } else {
        amount = StringHelp.formatSymbolMoneyFen(detailModel.getTotalDisAmt());
        String percentage;
        // With the discount size shown, the tag is the discount percentage; otherwise it comes
        // from the list price and the cashier price, and no tag prints when the helper returns
        // null.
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
    // With "attrs" hidden the spec name is used, otherwise the goods name.
    String name = template.getTextSize("attrs") == TicketTextSize.HIDE ? detailModel.getProductSpecName() : detailModel.getGoodsName();
    bean.addLineBean(PrintHelps.getColumnBean(template, head, new String[]{canelTag + name, StringHelp.formatSymbolMoneyFen(detailModel.getCashierDisPrice()), number, amount}));

    if (!TextUtils.isEmpty(memo)) {
      bean.addLineBean(new SimpleLineBean(template.getTextSize("dishUserMemo"), TicketAlign.LEFT, "[备注:" + memo + "]"));
    }

  }

}
