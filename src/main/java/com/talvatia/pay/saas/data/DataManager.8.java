package com.talvatia.pay.saas.data;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.utils.ConfigResHelper;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.OrderInvoiceDialog;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.InvoinceTypeModel;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.params.OrderInvoiceParams;
import com.talvatia.pay.saas.params.RufendOrderParams;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.voice.VoiceSpeaker;
import com.google.gson.reflect.TypeToken;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends order operations to the server. Channel "01" uses signed base params and no scan-app base
 * URL. Every other channel uses LMAppConfig.getScanAppUrl() with scan-app base params, and orderNo
 * is put unsigned.
 */
public class DataManager extends SPData implements DataInterface {

	/**
	 * Endpoint is chosen by channelType plus dealType. A combination with no endpoint reports
	 * "不支持当前操作" through the listener and sends nothing. On success the caller's orderModel is
	 * updated and saved, then handed to the listener as obj.
	 */
	public void orderHandle(final OrderModel orderModel, final boolean isPrint, final String dealType, final OnDataListener onDataListener) {
		String baseUrl = null;
		HttpParams params = null;
		HttpUri uri = null;

		String channelType = orderModel.getChannelType();

		// Channel "01" resolves only dealType "03". Any other dealType leaves uri null and ends in
		// the unsupported path.
		if (channelType.equals("01")) {
			params = HttpUtils.getHttpParams(true);
			params.putSignParam("orderNo", orderModel.getOrderNo() + "");

			if (dealType.equals("03")) {
				uri = HttpUri.SAAS_ORDER_FINISH;
			}

		} else {
			baseUrl = LMAppConfig.getScanAppUrl();
			params = HttpUtils.getScanAppBaseParams();
			params.put("orderNo", orderModel.getOrderNo() + "");

			// Channels "02", "03" and "04" resolve only the dealType values listed. For example,
			// channel "03" with "1002" has no endpoint.
			switch (channelType) {
				case "02": {
					switch (dealType){
						case "01": {
							uri = HttpUri.ELE_ORDER_DEAL;
							break;
						}

						case "02": {  //配送
							uri = HttpUri.ELE_ORDER_CALL_COURIER;
							break;
						}

						//完成
						case "03": {
							//饿了么自配送完成
							uri = HttpUri.ELE_ORDER_SELF_FINFISH;
							break;
						}
						case "1002": {
							uri = HttpUri.ELE_ORDER_OUT_FOOD;
							break;
						}
					}
					break;
				}

				case "03": {
					switch (dealType){
						case "01": {
							uri = HttpUri.MT_ORDER_DEAL;
							break;
						}

						case "02": {  //配送
							uri = HttpUri.MT_ORDER_CALL_COURIER;
							break;
						}

						//完成
						case "03": {
							//面交
							uri = HttpUri.MT_ORDER_CONFIRM_FINISH;
							break;
						}

					}
					break;
				}

				case "04": {
					switch (dealType){
						case "01": {
							uri = HttpUri.JBP_ORDER_CONFIRM;
							break;
						}

						case "02": {  //配送
							uri = HttpUri.JBP_ORDER_DISPATCH;
							break;
						}

						//完成
						case "03": {
							uri = HttpUri.JBP_ORDER_COMPLETED;
							break;
						}
						case "1002": {
							uri = HttpUri.JBP_ORDER_OUT_FOOD;
							break;
						}
					}
					break;
				}

				// "05" and "06" share one endpoint and pass dealType through as a parameter, so
				// every dealType resolves.
				case "05":
				case "06": {
					uri = HttpUri.FM_ORDER_DEAL;
					params.put("dealType", dealType);
					break;
				}

				// Unlisted channels never leave uri null: "03" has its own endpoint and everything
				// else goes to the generic one with dealType.
				default: {
					switch (dealType) {
						//完成
						case "03": {
							uri = HttpUri.SCANAPP_ORDER_FINISH;
							break;
						}
						//其他
						default: {
							uri = HttpUri.SCANAPP_ORDER_DEAL;
							params.put("dealType", dealType);
							break;
						}
					}
					break;
				}

			}
		}

		if (uri == null) {
			HttpStatus httpStatus = new HttpStatus();
			httpStatus.msg = "不支持当前操作";
			if (onDataListener != null) {
				onDataListener.callBack(httpStatus);
			}
			return;
		}



		HttpUtils.asyncWithUri(baseUrl, uri, params, new HttpCallback() {

			@Override
			public void onHttpStart() {
				super.onHttpStart();
				ActivityManager.getInstance().showDialog();
			}

			@Override
			public void onResponse(HttpStatus httpStatus) {
				// Dismissed before checking success so that failures also clear the dialog opened
				// in onHttpStart.
				ActivityManager.getInstance().dismissDialog();
				if (httpStatus.success) {
					try {
						String json = httpStatus.obj.toString();
						JSONObject object = new JSONObject(json);
						orderModel.setOrderState(object.optString("orderState"));

						// The meal code and both prints happen only for dealType "01". needPrint
						// is set before printing.
						if (dealType.equals("01")) {
							orderModel.setMealCode(object.optString("mealCode"));
							orderModel.needPrint=true;

							PrintManager.getInstance().printOrder(orderModel, isPrint);
							PrintManager.getInstance().printHeavyOrder(orderModel, isPrint);
						}

						if (dealType.equals("02")) {
							String expressState = object.optString("expressState");
							// optString gives "" for a missing key, so an absent expressState is
							// stored as "0".
							if (expressState == null || expressState.length() < 1) {
								expressState = "0";
							}
							orderModel.setExpressState(expressState);
						}

						SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);

						// Swaps the raw response for the updated model. If parsing throws, success
						// becomes false and obj keeps the raw response.
						httpStatus.obj = orderModel;

					} catch (Exception e) {
						e.printStackTrace();
						httpStatus.msg = "异常错误";
						XLog.e(" orderHandle 异常错误" + e.getMessage());
						httpStatus.success = false;

					}
				}

				if (onDataListener != null) {
					onDataListener.callBack(httpStatus);
				}
			}
		});

	}
	/**
	 * No loading dialog; the server status reaches the listener unchanged.
	 */
	public void errorOrderRefundAmt(OrderModel orderModel, String paySsn, final OnDataListener onDataListener) {
		HttpParams params = HttpUtils.getHttpParams();
		params.putSignParam("orderNo", orderModel.getOrderNo() + "");
		params.put("paySsn", paySsn);
		HttpUri uri = HttpUri.SAAS_ERROR_ORDER_REFUND;
		HttpUtils.asyncWithUri(uri, params, new HttpCallback() {

			@Override
			public void onResponse(HttpStatus httpStatus) {
				if (onDataListener != null) {
					onDataListener.callBack(httpStatus);
				}
			}
		});
	}

	/**
	 * 发起退单申请
	 * @param params 退单参数
	 * @param onDataListener
	 */
	public void orderRefundAmt(final RufendOrderParams params, final OnDataListener onDataListener){

		// The request is sent only after verification passes. On refusal the listener gets code
		// "-2" with the uuid, and it is called with no null check, so a listener is required.
		ActivityManager.getInstance().verifyMenuAction(VerifyAction.RefundOrderAmt, new OnVerifyActionListener() {
			@Override
			public void onVerifyAction(boolean isVerify, String uuid, VerifyMenuModel verifyMenuModel) {
				if (isVerify){
					orderRefundAmtNoVerify(params, onDataListener);
				}else{
					onDataListener.callBack(new HttpStatus<>("-2", uuid));
				}
			}
		});
	}

	/**
	 * Skips verification; orderRefundAmt calls this only after it passes.
	 */
	public void orderRefundAmtNoVerify(RufendOrderParams params, final OnDataListener onDataListener) {
		HttpParams baseParams = HttpUtils.getHttpParams();
		baseParams.putSignParam("orderNo", params.orderNo + "");
		HttpUri uri = HttpUri.SAAS_ORDER_REFUND;
		if (uri == null) {
			HttpStatus httpStatus = new HttpStatus();
			httpStatus.msg = "不支持当前操作";
			if (onDataListener != null) {
				onDataListener.callBack(httpStatus);
			}
			return;
		}
		// Booleans go out as the strings "true"/"false".
		baseParams.put("canBackStock", Boolean.toString(params.canBackStock));
		baseParams.put("needAudit", LoginCtrl.getInstance().getUserModel().isOrderRefundAudit());
		baseParams.put("isOnlyRefund", Boolean.toString(params.isOnlyRefund));
		baseParams.put("refundAmt",params.refundAmt);
		baseParams.put("cancelReason",params.cancelReason);
		// removeDetailList is sent only when non-empty. A serialization error is swallowed and the
		// request still goes out without it.
		if (params.removeDetailList.size()>0) {
			try {
				baseParams.put("removeDetailList", new JSONArray(ObjectJsonMapper.toJson(params.removeDetailList)));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		HttpUtils.asyncWithUri(null, uri, baseParams, new HttpCallback() {

			@Override
			public void onHttpStart() {
				super.onHttpStart();
				ActivityManager.getInstance().showDialog();
			}

			@Override
			public void onResponse(HttpStatus httpStatus) {
				ActivityManager.getInstance().dismissDialog();
				if (httpStatus.success) {
					try {
						String jsonStr = httpStatus.obj.toString();
						// Builds a new OrderModel from the response instead of updating one held
						// by the caller, and keeps the raw JSON on it.
						OrderModel orderModel = ObjectJsonMapper.parseJsonObject(jsonStr, OrderModel.class);
						orderModel.setHasPckList(true);
						orderModel.setJson(jsonStr);
						//打印小票
						orderModel.needPrint=true;
						VoiceSpeaker.getInstance().speak(orderModel);
						PrintManager.getInstance().printOrder(orderModel, false);
						PrintManager.getInstance().printHeavyOrder("501111",orderModel, false);
						SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
						httpStatus.obj = orderModel;
						//发起退单成功
					} catch (Exception e) {
						e.printStackTrace();
						httpStatus.msg = ConfigResHelper.getString(R.string.toast_excption_error);
						httpStatus.success = false;
					}
				}
				if (onDataListener != null) {
					onDataListener.callBack(httpStatus);
				}
			}
		});
	}

	/**
	 * The desk-order check runs first; equals on the constant keeps it from throwing on a null
	 * cancelType.
	 */
	@Override
	public void orderCancel(DataConstants.CancelType cancelType, final OrderModel orderModel, final String reason, final OnDataListener onDataListener) {

		//堂食订单
		if (DataConstants.CancelType.OrderCancel.equals(cancelType) &&  orderModel.isHeavyOrder()){
			getInstance().deskCancel(orderModel, reason, onDataListener);
			return;
		}

		// A null cancelType returns without calling the listener.
		if (cancelType == null) {
			return;
		}

		String baseUrl = null;
		HttpParams params = null;
		HttpUri uri = null;
		String channelType = orderModel.getChannelType();

		// Channel "01" supports only OrderCancel.
		if ("01".equals(channelType)) {
			params = HttpUtils.getHttpParams();
			params.putSignParam("orderNo", orderModel.getOrderNo() + "");

			switch (cancelType) {
				case OrderCancel:
					uri = HttpUri.SAAS_ORDER_CANCEL;
					break;

			}
		} else if ("00".equals(channelType) && orderModel.isCustomerCancel()) {
			params = HttpUtils.getHttpParams();
			params.putSignParam("orderNo", orderModel.getOrderNo() + "");
			params.put("refundSsn", orderModel.getOrderRefundApply().getRefundSsn());
			params.put("refundAmt", orderModel.getOrderRefundApply().getApplyRefundAmt());
			uri = HttpUri.REFUND_APPROVAL;
			switch (cancelType) {
				//审核通过
				case CancelAgree:
					params.put("approvalState", "1");
					break;

				//审核驳回
				case CancelReject:
					params.put("refuseReason", reason);
					params.put("approvalState", "0");
					break;
			}

		} else {

			baseUrl = LMAppConfig.getScanAppUrl();
			params = HttpUtils.getScanAppBaseParams();
			params.put("orderNo", orderModel.getOrderNo() + "");
			switch (channelType) {

				// Agree and reject share one endpoint and differ only by type, "1" or "2".
				case "05":
				case "06": {
					switch (cancelType) {
						case OrderCancel: {
							uri = HttpUri.FM_ORDER_CANCEL;
							break;
						}
						case CancelReject: {
							uri = HttpUri.FM_ORDER_CANCEL_REJECT;
							params.put("type", "2");
							break;
						}

						case CancelAgree: {
							uri = HttpUri.FM_ORDER_CANCEL_REJECT;
							params.put("type", "1");
							break;
						}

					}
					break;
				}
				case "02": {
					switch (cancelType) {
						case OrderCancel: {
							uri = HttpUri.ELE_ORDER_CANCEL;
							break;
						}

						case CancelReject: {
							uri = HttpUri.ELE_CANCEL_REJECT;
							break;
						}

						case CancelAgree: {
							uri = HttpUri.ELE_CANCEL_AGREE;
							break;
						}

					}

					break;
				}
				case "03": {
					switch (cancelType) {
						case OrderCancel: {
							uri = HttpUri.MT_ORDER_CANCEL;
							break;
						}

					}
					break;
				}

				case "04": {
					switch (cancelType) {
						case OrderCancel: {
							uri = HttpUri.JBP_ORDER_CANCEL;
							break;
						}

					}
					break;
				}

				default: {
					switch (cancelType) {
						case OrderCancel: {
							uri = HttpUri.SCANAPP_ORDER_CANCEL;
							break;
						}

						case ExpressCancel: {
							uri = HttpUri.SCANAPP_ORDER_COURIER_CANCEL;
							break;
						}
						default:
							break;
					}


					break;
				}
			}

		}

		// A null reason becomes "", both in the request and in the saved cancel reason.
		final String cancel = reason == null ? "" : reason;

		if (uri == null) {
			HttpStatus httpStatus = new HttpStatus();
			httpStatus.msg = "不支持当前操作";
			if (onDataListener != null) {
				onDataListener.callBack(httpStatus);
			}
			return;
		}

		// Added to every cancel request, approval included.
		params.put("cancelReason", cancel);

		HttpUtils.asyncWithUri(baseUrl, uri, params, new HttpCallback() {

			@Override
			public void onHttpStart() {
				super.onHttpStart();
				ActivityManager.getInstance().showDialog();
			}

			@Override
			public void onResponse(HttpStatus httpStatus) {
				ActivityManager.getInstance().dismissDialog();
				if (httpStatus.success) {
					try {
						String json = httpStatus.obj.toString();
						JSONObject object = new JSONObject(json);
						orderModel.setOrderState(object.optString("orderState"));
						orderModel.setOrderCancelReason(cancel);
						SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
						httpStatus.obj = orderModel;

					} catch (Exception e) {
						e.printStackTrace();
						httpStatus.msg = "异常错误";
						XLog.e(" orderCancel 异常错误" + e.getMessage());
						httpStatus.success = false;
					}

					// Runs after any successful response, even if local parsing failed. The
					// listener then gets the status from this refetch instead of the cancel
					// response, so it is called exactly once, from here.
					DataManager.getInstance().getOrderInfo(orderModel, orderModel.getOrderNo() + "", true, new OnDataListener<OrderModel>() {


						@Override
						public void callBack(HttpStatus<OrderModel> httpStatus) {
							if (httpStatus.success) {
								OrderModel orderModel1 = httpStatus.obj;
								orderModel.setJson(orderModel1.getJson());
								orderModel.setRecUpdTm(orderModel1.getRecUpdTm());
								orderModel.setExpressState(orderModel1.getOrderState());
								SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
							}

							if (onDataListener != null) {
								onDataListener.callBack(httpStatus);
							}
						}
					});

				} else {
					if (onDataListener != null) {
						onDataListener.callBack(httpStatus);
					}
				}
			}
		});
	}




	public void getInvoinceTypeList(OrderModel orderModel, final OnDataListener onDataListener) {

		HttpUri uri = HttpUri.GET_INVOICE_TYPE_LIST;

		HttpParams params = HttpUtils.getHttpParams();
		params.putSignParam("orderNo", orderModel.getOrderNo() + "");

		HttpUtils.asyncWithUri(uri, params, new HttpCallback() {
			@Override
			public void onResponse(HttpStatus httpStatus) {

				if (httpStatus.success) {
					// obj becomes a List<InvoinceTypeModel> for the listener.
					httpStatus.obj = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<InvoinceTypeModel>>() {
					});
				}

				if (onDataListener != null) {
					onDataListener.callBack(httpStatus);
				}
			}
		});

	}

	/**
	 * Checks invoice state, then either opens the invoice dialog ("0"), reports already invoiced
	 * ("1"), or draws directly from saved defaults. The listener is called here only on failure;
	 * otherwise it is passed on to getDrawInvoice.
	 */
	public void queryDrawInvoinceAndDraw(final OrderModel orderModel, final OnDataListener onDataListener) {
		HttpUri uri = HttpUri.QUERY_INVOICE;

		HttpParams params = HttpUtils.getHttpParams();

		params.putSignParam("orderNo", orderModel.getOrderNo() + "");

		HttpUtils.asyncWithUri(uri, params, new HttpCallback() {

			@Override
			public void onHttpStart() {
				super.onHttpStart();
				ActivityManager.getInstance().showDialog();
			}

			@Override
			public void onResponse(HttpStatus httpStatus) {
				if (httpStatus.success) {
					// obj is read as a bare state code.
					String invoiceState = httpStatus.obj.toString();

					switch (invoiceState) {
						//可以开具发票
						case "0": {
							// The loading dialog closes before the invoice dialog opens. The
							// listener is reached only through onInvoiceConfirm, so it is not
							// called unless the user confirms.
							ActivityManager.getInstance().dismissDialog();
							DialogUtils.showDrawInvoice(ActivityManager.getInstance().getCurrentActivity(), orderModel, new OrderInvoiceDialog.OnInvoiceDialogListener() {

								@Override
								public void onInvoiceConfirm(long invoiceAmt, final OrderInvoiceParams orderInvoiceParams) {
									// Saved so later orders in the default branch can draw without
									// the dialog.
									SharedPreferencesUtil.put("invoice_cashier", orderInvoiceParams.cashier);
									SharedPreferencesUtil.put("invoice_checker", orderInvoiceParams.checker);
									SharedPreferencesUtil.put("invoice_drawer", orderInvoiceParams.drawer);
									SharedPreferencesUtil.put("invoice_FySpbm", orderInvoiceParams.invoiceFySpbm);
									SharedPreferencesUtil.put("invoice_rate", orderInvoiceParams.invoiceRate);
									getDrawInvoice(orderModel, orderInvoiceParams, onDataListener);
								}
							});
							break;
						}

						//已开具发票(不可以开)
						case "1": {
							// Turned into a failure so the block below dismisses the dialog and
							// reports it.
							httpStatus.success = false;
							httpStatus.msg = "当前订单已开票";
							orderModel.setInvoiceState(invoiceState);
							SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
							break;
						}

						default: {

							String cashier = SharedPreferencesUtil.get("invoice_cashier", "");
							String checker = SharedPreferencesUtil.get("invoice_checker", "");
							String drawer = SharedPreferencesUtil.get("invoice_drawer", "");
							String ssPBM = SharedPreferencesUtil.get("invoice_FySpbm", "");
							String rate = SharedPreferencesUtil.get("invoice_rate", "");
							// Amount invoiced is the paid amount minus refunds, in the same unit
							// as both. Example: 5000 − 1200 = 3800.
							long payAmt = orderModel.displayPayAmt();
							long refundAmt = orderModel.getRefundAmt();
							long invoiceAmt = payAmt - refundAmt;
							OrderInvoiceParams orderInvoiceParams = new OrderInvoiceParams();
							orderInvoiceParams.invoiceAmt = invoiceAmt;
							orderInvoiceParams.cashier = cashier;
							orderInvoiceParams.checker = checker;
							orderInvoiceParams.drawer = drawer;
							orderInvoiceParams.invoiceFySpbm = ssPBM;
							orderInvoiceParams.invoiceRate = rate;
							getDrawInvoice(orderModel, orderInvoiceParams, onDataListener);
						}
						break;
					}
				}

				// Success paths leave the dialog and the listener to the invoice dialog or
				// getDrawInvoice.
				if (!httpStatus.success) {
					ActivityManager.getInstance().dismissDialog();
					if (onDataListener != null) {
						onDataListener.callBack(httpStatus);
					}
				}
			}
		});
	}

	public void antiCheckout(final OrderModel orderModel, final OnDataListener onDataListener){
		// Same verification gate as orderRefundAmt. On refusal the listener gets code "-2" with
		// the uuid and must not be null.
		ActivityManager.getInstance().verifyMenuAction(VerifyAction.OrderAntiCheckOut, new OnVerifyActionListener() {
			@Override
			public void onVerifyAction(boolean isVerify, String uuid, VerifyMenuModel verifyMenuModel) {
				if (isVerify){
					antiCheckoutNoVerify(orderModel, onDataListener);
				}else{
					onDataListener.callBack(new HttpStatus<>("-2", uuid));
				}
			}
		});
	}

}
