/*
 * Shows one logistics order handed to the screen as its model, lays out its fields according to
 * the order type, and sets up its bottom buttons according to the order state, the user's
 * warehouse role and whether the order's isTransShopId() holds. onCreate stores the role and the
 * order before setContentView, and initViews and the per-type layout methods read both. A confirm,
 * cancel or reject click goes through a dialog into dealGoodsPurchase. That method maps the action
 * and order type to a target state, copies each goods line into DealGoodsPurchaseParams with
 * totals and a count-mismatch check, and sends the request through DataManager. On success the
 * screen closes with result code 99.
 */
package com.talvatia.pay.saas.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.LogisticsManageGoodsAdapter;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.OnCancelReasonListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.LogisticsManageOrderModel;
import com.talvatia.pay.saas.model.LogistiscManageGoodsModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.params.DealGoodsPurchaseParams;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.EditItemView;
import com.talvatia.pay.saas.views.UploadPicView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 物流订单详情
 */
public class LogisticsModelDetailActivity extends BaseActivity {

    /**
     * Each click path passes one of these actions to dealGoodsPurchase, which combines it with the
     * order type and state to choose the state it sends.
     */
    private enum ActionBtn {
        BTN_CANCEL, BTN_REJECT, BTN_PART_IN_STOCK, BTN_SUMBIT,
    }

    //运输订单编号
    private EditItemView stockOrderNoEI;
    //运输订单状态
    private EditItemView stockOrderStatusEI;
    //进货门店
    private EditItemView shopNameEI;
    //供货商，或者出货仓库
    private EditItemView shopBusEI;
    //门店备注
    private EditItemView remarkEI;
    //联系电话
    private EditItemView orderPhoneEI;
    //送货地址
    private EditItemView orderAdrrEI;
    //预付金额
    private EditItemView prePayEI;
    /**
     * Starts out showing crtTm; the return and in-stock layouts overwrite it with updateTime.
     */
    private EditItemView timeEI;
    /**
     * Shows orderCount followed by a piece-count suffix; each order-type layout gives it its own
     * title.
     */
    private EditItemView countEI;
    /**
     * Lists the order's detailList lines through logisticsManageGoodsAdapter.
     */
    private RecyclerView goodsRv;
    /**
     * Order total, formatted from orderAmt as fen; initViews shows it only when showPrice is true.
     */
    private EditItemView priceEI;
    private Button rejectBtn;
    /**
     * Its current text decides what onClick does: "确定" leads to a submit, and any other text (the
     * cancel string) leads to a cancel.
     */
    private Button submitOrCancelBtn;
    private LogisticsManageGoodsAdapter logisticsManageGoodsAdapter;
    /**
     * Evaluated once, when the activity object is built, from a permission check. It only controls
     * whether the price row is visible.
     */
    protected boolean showPrice = AppPermissionHelps.actionCheckPermission("501138");
    private Button partInStockBtn;
    /**
     * It gets the activity as click listener, but onClick has no branch for it beyond
     * super.onClick.
     */
    private Button printeBtn;
    /**
     * Holds the bottom buttons; the layout methods hide it as a whole in states where no action is
     * offered.
     */
    private View btnRl;

    /**
     * Row of paid-receipt pictures, shown by the in-stock and book layouts only when hasPaidPic()
     * is true.
     */
    private View paidPicLl;
    private UploadPicView picOnePv;
    private UploadPicView picTwoPv;
    private UploadPicView picThreePv;
    private UploadPicView picFourPv;
    private UploadPicView picFivePv;

    /**
     * The order shown. Every layout method and dealGoodsPurchase read it, and dealGoodsPurchase
     * sends its edited line counts.
     */
    private LogisticsManageOrderModel currentModel;
    //当前登录用户是否是仓库
    private boolean isStoreHouse = false;
    /**
     * Set by the order-type layout method and inserted into the cancel confirmation text. It stays
     * empty for order types initViews does not route.
     */
    private String orderTypeName = "";
    /**
     * Filled in reverse order, five down to one, so the first paid-picture URL lands in picFivePv.
     */
    private List<UploadPicView> uploadPicViews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The role is read first, ahead of super.onCreate, so it is set before any view setup that
        // depends on it.
        isStoreHouse = LoginCtrl.getInstance().getUserModel().isStoreHouse();
        super.onCreate(savedInstanceState);
        // The cast requires that the screen was opened with a LogisticsManageOrderModel; any other
        // model type throws ClassCastException here.
        currentModel = (LogisticsManageOrderModel) getModel();
        setContentView(R.layout.activity_logistics_model_detail);
    }

    @Override
    protected void initViews() {

        stockOrderNoEI = findViewById(R.id.stockOrderNoEI);
        stockOrderStatusEI = findViewById(R.id.stockOrderStatusEI);
        shopNameEI = findViewById(R.id.shopNameEI);
        shopBusEI = findViewById(R.id.shopBusEI);
        remarkEI = findViewById(R.id.remarkEI);
        orderPhoneEI = findViewById(R.id.orderPhoneEI);
        orderAdrrEI = findViewById(R.id.orderAdrrEI);
        prePayEI = findViewById(R.id.prePayEI);
        timeEI = findViewById(R.id.timeEI);
        countEI = findViewById(R.id.countEI);
        rejectBtn = findViewById(R.id.rejectBtn);
        printeBtn = findViewById(R.id.printeBtn);
        picOnePv = findViewById(R.id.picOnePv);
        picTwoPv = findViewById(R.id.picTwoPv);
        picThreePv = findViewById(R.id.picThreePv);
        picFourPv = findViewById(R.id.picFourPv);
        picFivePv = findViewById(R.id.picFivePv);
        paidPicLl = findViewById(R.id.paidPicLl);

        // All five slots share one listener, and only tapping a shown picture does anything.
        picOnePv.setLoadListener(upLoadListener);
        picTwoPv.setLoadListener(upLoadListener);
        picThreePv.setLoadListener(upLoadListener);
        picFourPv.setLoadListener(upLoadListener);
        picFivePv.setLoadListener(upLoadListener);
        // Reverse order: with two URLs, picFivePv and picFourPv get them, and the other three
        // slots become invisible.
        uploadPicViews.add(picFivePv);
        uploadPicViews.add(picFourPv);
        uploadPicViews.add(picThreePv);
        uploadPicViews.add(picTwoPv);
        uploadPicViews.add(picOnePv);

        btnRl = findViewById(R.id.btnRl);
        goodsRv = findViewById(R.id.goodsRv);
        priceEI = findViewById(R.id.priceEI);
        submitOrCancelBtn = findViewById(R.id.submitOrCancelBtn);
        partInStockBtn = findViewById(R.id.partInStockBtn);

        rejectBtn.setOnClickListener(this);
        printeBtn.setOnClickListener(this);
        submitOrCancelBtn.setOnClickListener(this);

        // Hidden by default; only inStockUI shows the prepayment row again.
        prePayEI.setVisibility(View.GONE);

        titleBarLayout.setTitle(currentModel.getOrderName() + (isStoreHouse ? "-仓库" : "-门店"));

        // Concatenating with an empty string turns orderNo into text whatever its field type.
        stockOrderNoEI.setContentText("" + currentModel.orderNo);
        stockOrderStatusEI.setContentText(currentModel.getOrderStateTxt());
        shopNameEI.setContentText(currentModel.shopName);

        goodsRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data and is filled from the model below.
        goodsRv.setAdapter(logisticsManageGoodsAdapter =
                new LogisticsManageGoodsAdapter(null, R.layout.item_layout_logistics_manage_goods_new));

        timeEI.setContentText(currentModel.crtTm);
        countEI.setContentText(currentModel.orderCount + "件");
        priceEI.setContentText(StringHelp.formatSymbolMoneyFen(currentModel.orderAmt));
        logisticsManageGoodsAdapter.setOrderModel(currentModel);
        // detailList is iterated directly, so it must be non-null when the screen opens.
        logisticsManageGoodsAdapter.setData(currentModel.detailList, false);
        for (LogistiscManageGoodsModel m : currentModel.detailList) {
            // tmpCfmOrderGoodsCount is the working count that the goods list can change.
            // cfmOrderGoodsCount keeps the loaded value, and dealGoodsPurchase compares the two to
            // detect edits.
            m.tmpCfmOrderGoodsCount = m.cfmOrderGoodsCount;
        }
        logisticsManageGoodsAdapter.setData(currentModel.detailList);
        // Only types "01", "02", "03" and "05" get a layout. Any other type keeps the generic
        // fields, default button visibility and an empty orderTypeName.
        switch (currentModel.orderType) {
            case "01":
                inStockUI();
                break;
            case "02":
                returnStockUI();
                break;
            case "03":
                shiftStockUI();
                break;
            case "05":
                bookStockUI();
                break;
        }
        // Applied after the per-type layout, so the price permission decides the row's visibility
        // whatever the type method did.
        priceEI.setVisibility(showPrice ? View.VISIBLE : View.GONE);
    }

    /**
     * 退货单
     */
    private void returnStockUI() {
        orderTypeName = "退货单";

        // getRemarks() fills the row first; state "18" below replaces it with the rejection
        // reason.
        remarkEI.setContentText(currentModel.getRemarks());
        prePayEI.setContentText(StringHelp.formatSymbolMoneyFen(currentModel.advancePayment));

        // A non-empty mftName means the goods go back to a supplier. Otherwise the row is
        // relabelled and shows transShopName as the warehouse.
        if (!TextUtils.isEmpty(currentModel.mftName)) {
            shopBusEI.setTitle("供货商");
            shopBusEI.setContentText(currentModel.mftName);
        } else {
            shopBusEI.setTitle("供货仓库");
            shopBusEI.setContentText(currentModel.transShopName);
        }

        timeEI.setContentText(currentModel.updateTime);
        // The prepayment text set above stays hidden for return orders.
        prePayEI.setVisibility(View.GONE);
        submitOrCancelBtn.setBackgroundResource(R.drawable.orange_btn);

        submitOrCancelBtn.setText("确定");
        remarkEI.setTitle("退货原因");

        countEI.setTitle("退货商品");

        partInStockBtn.setVisibility(View.GONE);

        // Only state "17" can show actions, and only when isTransShopId() is true; the other side
        // sees no buttons. Unlisted states fall to default, which hides only the print button.
        switch (currentModel.orderState) {
            case "17":
                if (currentModel.isTransShopId()) {
                    btnRl.setVisibility(View.VISIBLE);

                    rejectBtn.setVisibility(View.VISIBLE);

                    submitOrCancelBtn.setVisibility(View.VISIBLE);
                } else {
                    btnRl.setVisibility(View.GONE);

                    rejectBtn.setVisibility(View.GONE);

                    submitOrCancelBtn.setVisibility(View.GONE);
                }
                break;
            case "20":
                btnRl.setVisibility(View.GONE);
                //隐藏按钮
                rejectBtn.setVisibility(View.GONE);

                submitOrCancelBtn.setVisibility(View.GONE);
                break;
            case "18":
                btnRl.setVisibility(View.GONE);
                //拒绝 显示原因
                remarkEI.setTitle("拒绝原因");
                // In rejected state "18" the remark row reuses its slot for orderCancelReason
                // instead of the remarks.
                remarkEI.setContentText(currentModel.orderCancelReason);

                rejectBtn.setVisibility(View.GONE);

                submitOrCancelBtn.setVisibility(View.GONE);
                break;
            default:
                //不显示打印
                printeBtn.setVisibility(View.GONE);
                break;
        }
    }

    private void inStockUI() {
        orderTypeName = "进货单";

        //有图片才显示
        paidPicLl.setVisibility(currentModel.hasPaidPic() ? View.VISIBLE : View.GONE);
        updatePaidPic();

        remarkEI.setContentText(currentModel.getRemarks());

        prePayEI.setContentText(StringHelp.formatSymbolMoneyFen(currentModel.advancePayment));
        shopBusEI.setContentText(currentModel.mftName);
        timeEI.setContentText(currentModel.updateTime);
        prePayEI.setVisibility(View.VISIBLE);
        submitOrCancelBtn.setBackgroundResource(R.drawable.orange_btn);

        submitOrCancelBtn.setText("确定");
        remarkEI.setTitle("备      注");
        countEI.setTitle("进货商品");

        partInStockBtn.setVisibility(View.GONE);

        // Address and phone rows are shown only when their text is non-empty, so an order without
        // delivery details has no blank rows.
        if (!TextUtils.isEmpty(currentModel.receiveAddress)) {
            orderAdrrEI.setVisibility(View.VISIBLE);
            orderAdrrEI.setContentText(currentModel.receiveAddress);
        } else {
            orderAdrrEI.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(currentModel.receivePhone)) {
            orderPhoneEI.setVisibility(View.VISIBLE);
            orderPhoneEI.setContentText(currentModel.receivePhone);
        } else {
            orderPhoneEI.setVisibility(View.GONE);
        }

        // Maps the order state to the bottom buttons: "02" offers reject and confirm, "01" turns
        // the confirm button into a cancel button, and "03", "04", "05" and "10" hide the actions.
        // States not listed keep whatever visibility the layout starts with.
        switch (currentModel.orderState) {
            case "02":
                rejectBtn.setVisibility(View.VISIBLE);
                submitOrCancelBtn.setVisibility(View.VISIBLE);
                btnRl.setVisibility(View.VISIBLE);
                break;
            case "03":
            case "05":
                btnRl.setVisibility(View.GONE);
                //显示拒绝原因
                remarkEI.setTitle("拒绝原因");
                remarkEI.setContentText(currentModel.orderCancelReason);

                rejectBtn.setVisibility(View.GONE);
                submitOrCancelBtn.setVisibility(View.GONE);
                break;
            case "04":
                rejectBtn.setVisibility(View.GONE);
                btnRl.setVisibility(View.GONE);
                submitOrCancelBtn.setVisibility(View.GONE);
                break;
            case "01":
                submitOrCancelBtn.setVisibility(View.VISIBLE);
                //取消按钮走修改通用取消
                submitOrCancelBtn.setText(R.string.cancel);
                rejectBtn.setVisibility(View.GONE);
                btnRl.setVisibility(View.VISIBLE);
                submitOrCancelBtn.setBackgroundResource(R.drawable.default_btn);
                break;
            case "10":
                rejectBtn.setVisibility(View.GONE);
                submitOrCancelBtn.setVisibility(View.GONE);
                btnRl.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Checked after the state switch, so an order with partPurchase set never shows bottom or
        // print buttons, whatever its state.
        if (currentModel.partPurchase) {
            //底部的按钮全部隐藏
            btnRl.setVisibility(View.GONE);
            printeBtn.setVisibility(View.GONE);
            rejectBtn.setVisibility(View.GONE);
            submitOrCancelBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 点击图片查看大图
     */
    UploadPicView.UpLoadListener upLoadListener = new UploadPicView.UpLoadListener() {
        @Override
        public void viewAddImg(UploadPicView view) {
        }

        @Override
        public void viewselectImg(UploadPicView view) {
            // Uses the URL that updatePaidPic stored on the tapped view.
            ShowPicActivtity.toThere(LogisticsModelDetailActivity.this, view.picUrl);
        }

        @Override
        public void viewdeleteImg(UploadPicView view) {

        }
    };

    /**
     * Loads up to five paid-picture URLs into the slots in uploadPicViews order; URLs beyond the
     * fifth are ignored.
     */
    private void updatePaidPic() {
        if (currentModel.hasPaidPic()) {
            String[] paidPicUrl = currentModel.getPaidPicList();
            // An empty URL array returns early and leaves every slot as the layout defined it.
            if (paidPicUrl.length <= 0) {
                return;
            }
            RequestOptions options = new RequestOptions().error(R.mipmap.icon_defaut_pic);
            // Loads use 4-pixel rounded corners and show the default picture while loading.
            options = RequestOptions.bitmapTransform(new RoundedCorners(4)).placeholder(R.mipmap.icon_defaut_pic);

            for (int i = 0; i < uploadPicViews.size(); i++) {
                UploadPicView view = uploadPicViews.get(i);
                if (i < paidPicUrl.length) {
                    RequestBuilder<Drawable> reques = GlideHelp.requestManager().load(paidPicUrl[i])
                            .apply(options);
                    reques.dontAnimate().into(view.imgIv);
                    // Stores the URL on the slot so a later tap opens the same picture.
                    view.setPicUrl(paidPicUrl[i]);
                    view.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE, so unused slots keep their space and the row
                    // keeps its spacing.
                    view.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * 订货单
     */
    private void bookStockUI() {
        orderTypeName = "订货单";

        paidPicLl.setVisibility(currentModel.hasPaidPic() ? View.VISIBLE : View.GONE);
        updatePaidPic();

        shopBusEI.setTitle("出货仓库");
        countEI.setTitle("订货数量");
        shopNameEI.setTitle("订货门店");

        // For book orders the counterpart is always the shipping warehouse in transShopName;
        // mftName is not consulted.
        shopBusEI.setContentText(currentModel.transShopName);

        prePayEI.setVisibility(View.GONE);
        submitOrCancelBtn.setText("确定");
        partInStockBtn.setVisibility(View.GONE);

        countEI.setTitle("订货商品");
        remarkEI.setTitle("备      注");
        remarkEI.setContentText(currentModel.getRemarks());

        if (!TextUtils.isEmpty(currentModel.receiveAddress)) {
            orderAdrrEI.setVisibility(View.VISIBLE);
            orderAdrrEI.setContentText(currentModel.receiveAddress);
        } else {
            orderAdrrEI.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(currentModel.receivePhone)) {
            orderPhoneEI.setVisibility(View.VISIBLE);
            orderPhoneEI.setContentText(currentModel.receivePhone);
        } else {
            orderPhoneEI.setVisibility(View.GONE);
        }

        // States "19" and "12" offer reject and confirm only to a warehouse user on the shipping
        // side. State "15" does the reverse and offers them to the other party, swapping in the
        // rejection reason when one is present.
        switch (currentModel.orderState) {
            case "19":
            case "12":
                // 仓库且为出货方才显示
                if (isStoreHouse && currentModel.isTransShopId()) {
                    btnRl.setVisibility(View.VISIBLE);

                    rejectBtn.setVisibility(View.VISIBLE);

                    submitOrCancelBtn.setVisibility(View.VISIBLE);
                } else {
                    btnRl.setVisibility(View.GONE);

                    rejectBtn.setVisibility(View.GONE);

                    submitOrCancelBtn.setVisibility(View.GONE);
                }
                break;
            case "22":
            case "13":
                //不显示底部按钮。
                btnRl.setVisibility(View.GONE);

                rejectBtn.setVisibility(View.GONE);

                submitOrCancelBtn.setVisibility(View.GONE);
                break;
            // Rejected book orders show orderCancelReason in the remark row and no actions.
            case "14"://拒绝
                //拒绝原因
                btnRl.setVisibility(View.GONE);


                rejectBtn.setVisibility(View.GONE);

                submitOrCancelBtn.setVisibility(View.GONE);
                remarkEI.setTitle("拒绝原因");
                remarkEI.setContentText(currentModel.orderCancelReason);
                break;
            case "15":
                if (isStoreHouse && currentModel.isTransShopId()) {
                    btnRl.setVisibility(View.GONE);

                    rejectBtn.setVisibility(View.GONE);

                    submitOrCancelBtn.setVisibility(View.GONE);
                } else {
                    btnRl.setVisibility(View.VISIBLE);

                    rejectBtn.setVisibility(View.VISIBLE);

                    submitOrCancelBtn.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(currentModel.orderCancelReason)) {
                        //有拒绝原因时显示
                        remarkEI.setTitle("拒绝原因");
                        remarkEI.setContentText(currentModel.orderCancelReason);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void shiftStockUI() {
        orderTypeName = "调货单";

        // Transfer orders relabel the shop rows as requesting shop and shipping shop.
        shopNameEI.setTitle("申请门店");
        countEI.setTitle("调货数量");
        shopBusEI.setTitle("出货门店");
        shopBusEI.setContentText(currentModel.transShopName);
        shopNameEI.setContentText(currentModel.shopName);
        prePayEI.setVisibility(View.GONE);
        submitOrCancelBtn.setText("确定");
        partInStockBtn.setVisibility(View.GONE);

        countEI.setTitle("调货商品");

        // The remark row is hidden for transfers and comes back only in rejected state "09" to
        // show the reason.
        remarkEI.setVisibility(View.GONE);
        switch (currentModel.orderState) {
            // In state "07" the shipping side gets reject plus confirm, while the requester gets
            // only a grey cancel button, whose text routes onClick to a cancel.
            case "07":
                //隐藏打印
                printeBtn.setVisibility(View.GONE);

                submitOrCancelBtn.setVisibility(View.VISIBLE);

                if (currentModel.isTransShopId()) {
                    rejectBtn.setVisibility(View.VISIBLE);
                } else {
                    rejectBtn.setVisibility(View.GONE);
                    submitOrCancelBtn.setText(R.string.cancel);
                    submitOrCancelBtn.setBackgroundResource(R.drawable.default_btn);
                }
                break;
            case "10":
                //关闭 隐藏全部按钮
                rejectBtn.setVisibility(View.GONE);

                submitOrCancelBtn.setVisibility(View.GONE);

                printeBtn.setVisibility(View.GONE);

                btnRl.setVisibility(View.GONE);
                break;
            case "09":
                //拒绝 原因需要显示 底部按钮不显示
                rejectBtn.setVisibility(View.GONE);

                submitOrCancelBtn.setVisibility(View.GONE);

                printeBtn.setVisibility(View.GONE);

                remarkEI.setVisibility(View.VISIBLE);
                remarkEI.setTitle("拒绝原因");
                remarkEI.setContentText(currentModel.orderCancelReason);
                break;
            case "11":
                // State "11" is the mirror case: the requester sees reject and confirm, and the
                // shipping side sees none.
                if (currentModel.isTransShopId()) {
                    rejectBtn.setVisibility(View.GONE);

                    submitOrCancelBtn.setVisibility(View.GONE);
                } else {
                    rejectBtn.setVisibility(View.VISIBLE);

                    submitOrCancelBtn.setVisibility(View.VISIBLE);
                }
                printeBtn.setVisibility(View.GONE);
                break;
            case "08":
                btnRl.setVisibility(View.GONE);

                submitOrCancelBtn.setVisibility(View.GONE);

                rejectBtn.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // The base class handles its own views first; the branches below only cover this screen's
        // buttons.
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.submitOrCancelBtn) {
            if (currentModel == null) {
                return;
            }
            //确定按钮
            boolean isSubmit = "确定".equals(submitOrCancelBtn.getText());
            // A submit shows a fixed confirmation; a cancel formats orderTypeName into its
            // message, so an unrouted type gets an empty name there.
            CommomDialog dialog = new CommomDialog(getActivity(),
                    isSubmit ? getString(R.string.confirm_tips_logistisc_manage) :
                    getResources().getString(R.string.confirm_tips_logistisc_cancel_manage,
                            orderTypeName));
            dialog.setPositiveButton(getString(R.string.confrim))
                    .setListener(new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                // The request is sent only on confirm; the dialog is dismissed
                                // either way.
                                dealGoodsPurchase(isSubmit ? ActionBtn.BTN_SUMBIT :
                                        ActionBtn.BTN_CANCEL, "");
                            }
                            dialog.dismiss();
                        }
                    });
            dialog.show();
        } else if (id == R.id.rejectBtn) {
            // The reject dialog collects a reason, which is passed on as orderCancelReason; it is
            // closed before the request starts.
            DialogUtils.showRejectInputDialog(this, new OnCancelReasonListener() {
                @Override
                public void onDialogClick(String reason, DialogInterface dialog) {
                    dialog.dismiss();
                    dealGoodsPurchase(ActionBtn.BTN_REJECT, reason);
                }
            });
        } else if (id == R.id.partInStockBtn) {
            // The only path that sets partPurchase to true on the request.
            dealGoodsPurchase(ActionBtn.BTN_PART_IN_STOCK, "");
        }
    }

    private boolean isDoing = false;

    /**
     * 处理商品采购
     */
    private void dealGoodsPurchase(ActionBtn actionBtn, String reason) {
        // The request is built in three stages: the target state from order type and action, then
        // the goods lines with totals and a count check, then an optional state change when counts
        // differ.
        if (currentModel == null) {
            return;
        }
        // isDoing keeps a second action from starting while a request is in flight. It stays set
        // until the callback reports a failure; on success the screen closes. A count mismatch
        // first asks for the shop password, whose cancel never calls back, so it is not held then.
        if (isDoing) {
            return;
        }
        isDoing = true;

        DealGoodsPurchaseParams params;
        if (currentModel.isStoreHouseBookStatusIs_19_Or_12()) {
            params = new DealGoodsPurchaseParams();
        } else {
            params = new DealGoodsPurchaseParams();
        }
        // Every request carries the order number and the reason, which is empty except for
        // rejects. partPurchase defaults to false and is changed only for the partial in-stock
        // action.
        params.purchaseOrderNo = currentModel.orderNo;
        params.orderCancelReason = reason;
        params.partPurchase = false;

        //是否是执行状态的运输单据（1：执行状态，0：非执行状态）
        int orderStateFlag = 0;

        //进货单
        if ("01".equals(currentModel.orderType)) {
            // In-stock order: cancel goes to "10", reject to "05", and confirm and partial
            // in-stock both go to "04". Only a full confirm marks the action for the count check.
            switch (actionBtn) {
                case BTN_CANCEL:
                    params.orderState = "10";
                    break;
                case BTN_SUMBIT:
                    //确定
                    params.orderState = "04";
                    orderStateFlag = 1;
                    break;
                case BTN_REJECT:
                    //拒收
                    params.orderState = "05";
                    break;
                case BTN_PART_IN_STOCK:
                    params.partPurchase = true;
                    params.orderState = "04";
                    break;
            }
        }
        //订货单
        if ("05".equals(currentModel.orderType)) {
            // Book order: a confirm by a warehouse on the shipping side while in "12" moves to
            // "15", and any other confirm moves to "13". A warehouse rejecting in "19" moves to
            // "15", and any other reject moves to "14". Cancel has no mapping here.
            switch (actionBtn) {
                case BTN_SUMBIT:
                    if (isStoreHouse && currentModel.isTransShopId()) {
                        if ("12".equals(currentModel.orderState)) {
                            params.orderState = "15";
                        } else {
                            params.orderState = "13";
                        }
                    } else {
                        params.orderState = "13";
                    }
                    orderStateFlag = 1;
                    break;
                case BTN_REJECT:
                    //仓库需要根据订单状态来修改状态
                    if (isStoreHouse) {
                        if ("19".equals(currentModel.orderState)) {
                            params.orderState = "15";
                        } else {
                            params.orderState = "14";
                        }
                    } else {
                        params.orderState = "14";
                    }
                    break;
            }
        }

        //调货单
        if ("03".equals(currentModel.orderType)) {
            // Transfer order: a confirm by the shipping side goes to "11" without the count check.
            // A confirm by the requester goes to "08" and is count-checked.
            switch (actionBtn) {
                case BTN_CANCEL:
                    //取消-已关闭
                    params.orderState = "10";
                    break;
                case BTN_REJECT:
                    //拒绝
                    params.orderState = "09";
                    break;
                case BTN_SUMBIT:
                    if (currentModel.isTransShopId()) {
                        params.orderState = "11";
                    } else {
                        params.orderState = "08";
                        orderStateFlag = 1;
                    }
                    break;
            }
        }

        // Return orders are picked by isReturnProductOrder() rather than by orderType. A confirm
        // sets "06" only for a warehouse on the shipping side while in "17"; any other confirm
        // leaves orderState as this method found it.
        if (currentModel.isReturnProductOrder()) {
            switch (actionBtn) {
                case BTN_CANCEL:
                    //取消-已关闭
                    params.orderState = "10";
                    break;
                case BTN_SUMBIT:
                    //仓库作为出货方审核未处理的退货单
                    if (currentModel.isTransShopId() && isStoreHouse
                            && "17".equals(currentModel.orderState)) {
                        params.orderState = "06";
                    }
                    break;
                case BTN_REJECT:
                    //拒绝
                    params.orderState = "18";
                    break;
            }
        }

        // Set when the action is count-checked and any line's working count differs from its
        // reference count.
        boolean hasError = false;

        // With an empty or null detailList, no lines, totals or count check are sent and hasError
        // stays false.
        if (NullCheck.listNotEmpty(currentModel.detailList)) {
            for (LogistiscManageGoodsModel goods : currentModel.detailList) {
                DealGoodsPurchaseParams.DealGoodsDetail detail;
                // A warehouse on the shipping side of a book order sends BookProductDetail, which
                // also carries issueGoodsCount.
                if (isStoreHouse && currentModel.isBookProduct() && currentModel.isTransShopId()) {
                    detail = new DealGoodsPurchaseParams.BookProductDetail();
                } else {
                    detail = new DealGoodsPurchaseParams.DealGoodsDetail();
                }
                // The order count adds the raw working counts, while the line count below may be
                // converted, so the two can differ for type "02" goods.
                params.cfmOrderCount += goods.tmpCfmOrderGoodsCount;
                //采购类型为02的商品按换算比例转换数量
                if ("02".equals(goods.goodPurchaseType)) {
                    detail.cfmOrderGoodsCount = AmtHelps.getConverNumByMultiply(
                            BigDecimal.valueOf(goods.tmpCfmOrderGoodsCount), goods.goodsConvertScale)
                            .doubleValue();
                } else {
                    detail.cfmOrderGoodsCount = goods.tmpCfmOrderGoodsCount;
                }

                // Book orders seen by the receiving side compare against issueGoodsCount, the
                // shipped amount; every other checked case compares against the loaded
                // cfmOrderGoodsCount. For example, a loaded count of 10 edited to 8 sets hasError.
                // The double values are compared exactly.
                if (orderStateFlag == 1) {//执行状态，比较调整后的数量是否有变化
                    if (currentModel.isBookProduct() && !currentModel.isTransShopId()) {//订货单
                        if (goods.tmpCfmOrderGoodsCount != goods.issueGoodsCount) {// 订货出货数量
                            hasError = true;
                        }
                    } else {
                        if (goods.tmpCfmOrderGoodsCount != goods.cfmOrderGoodsCount) {
                            hasError = true;
                        }
                    }
                }
                // On confirm the shipped amount equals the confirmed line count. On other actions
                // it keeps issueGoodsCount, or for type "02" goods it is incomeCount converted by
                // goodsConvertScale.
                if (isStoreHouse && currentModel.isBookProduct() && currentModel.isTransShopId()) {
                    if (actionBtn == ActionBtn.BTN_SUMBIT) {
                        ((DealGoodsPurchaseParams.BookProductDetail) detail).issueGoodsCount
                                = detail.cfmOrderGoodsCount;
                    } else {
                        double issueGoodsCount = goods.issueGoodsCount;
                        if ("02".equals(goods.goodPurchaseType)) {
                            issueGoodsCount = AmtHelps.getConverNumByMultiply(
                                    BigDecimal.valueOf(goods.incomeCount), goods.goodsConvertScale)
                                    .doubleValue();
                        }
                        ((DealGoodsPurchaseParams.BookProductDetail) detail).issueGoodsCount
                                = issueGoodsCount;
                    }
                }

                //商品的单价*数量
                BigDecimal temp_1 = BigDecimal.valueOf(goods.incomePrice);
                // The line amount uses the possibly converted count, and longValue drops any
                // fraction. For example, 333 × 0.5 = 166.5 adds 166, and 250 × 2 adds 500.
                BigDecimal temp_3 = temp_1.multiply(BigDecimal.valueOf(detail.cfmOrderGoodsCount));
                params.orderAmt += temp_3.longValue();

                detail.detailsNo = goods.detailsNo;//订单流水号
                detail.goodsId = goods.goodsId;//商品ID
                detail.incomePrice = goods.incomePrice;//进货单价
                detail.isShelfLife = goods.isShelfLife;//是否有保质期
                // Batch number, shelf life and production date are sent only for goods whose
                // hasShelfLife() is true; the batch number reuses detailsNo.
                if (goods.hasShelfLife()) {
                    detail.batchSsn = "" + goods.detailsNo;// 批次号
                    detail.shelfLife = goods.shelfLife;//保质期
                    detail.productDate = goods.productDate;//生产日期
                }
                params.detailList.add(detail);
            }
            // Only the receiving side is affected. Unless the verify setting lets the shop confirm
            // the mismatch itself, a target of "13" becomes "19"; other target states are kept.
            if (hasError) {
                //数量不一致时，根据审核设置决定是否改为待确认状态
                if (!currentModel.isTransShopId()) {
                    VerifyMenuModel verifyMenuModel
                            = ActivityManager.getInstance().getVerifyAction(
                            VerifyAction.STOCK_ERR_NOT_CHECK);
                    if (verifyMenuModel != null && verifyMenuModel.isShopConfirm()) {
                        //门店自行确认，状态不变
                    } else {
                        if ("13".equals(params.orderState)) {
                            params.orderState = "19";
                        }
                    }
                }
            }
        }
        isDoing = !hasError;
        DataManager.getInstance().dealGoodsPurchase(params, -1.0, hasError,
                new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus httpStatus) {
                        AppInfoUtils.toast(httpStatus.msg);
                        // After a reply the lock follows the result: a failure clears it so the
                        // user can retry, and a success keeps it set so no second action runs
                        // during the close delay.
                        isDoing = httpStatus.success;
                        if (httpStatus.success) {
                            // The screen closes one second after a success with result code 99,
                            // which the launching screen receives as its activity result.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    setResult(99);
                                    finish();
                                }
                            }, 1000);
                        }
                    }
                });
    }

}
