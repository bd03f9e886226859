package com.talvatia.pay.saas.data;

import android.text.TextUtils;
import android.util.Pair;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DownloadManager;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.AddProductData;
import com.talvatia.pay.saas.model.BatchModel;
import com.talvatia.pay.saas.model.ProductExpireModel;
import com.talvatia.pay.saas.model.ProductPromotionModel;
import com.talvatia.pay.saas.model.ShopDataModel;
import com.talvatia.pay.saas.model.ShopInfoModel;
import com.talvatia.pay.saas.model.UnitModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.params.ProductTypeSortModel;
import com.talvatia.pay.saas.params.QueryShopProductParams;
import com.talvatia.pay.saas.template.PrintTemplateManager;
import com.talvatia.pay.saas.utils.Convert;
import com.talvatia.pay.saas.utils.FileUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringUtil;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads shop data over HTTP and hands results to OnDataListener callbacks. Several loaders cache
 * the raw response in SharedPreferences and reuse that cache when the request fails, so callers
 * can get stale data.
 */
public class DataManager extends SPData implements DataInterface {

    private List<UnitModel> unitList;
    /**
     * Maps unit English id to unit name. It is filled by loadProductUnitList.
     */
    private HashMap<String, String> unitHash = new HashMap<>();

    @Override
    public void getGoodsBatchList(long goodsId, OnDataListener onDataListener) {
        // Wraps the single id in a one-element list and uses the list request.
        ArrayList<Long> goodsIdList = new ArrayList<>();
        goodsIdList.add(goodsId);
        getGoodsBatchList(goodsIdList, onDataListener);
    }


    @Override
    public void getGoodsBatchList(ArrayList<Long> goodsIdList, OnDataListener onDataListener) {
        HttpUri uri = HttpUri.GET_GOODS_BATCH_LIST;
        HttpParams params = HttpUtils.getHttpParams();
        params.put("goodsIdList", goodsIdList);
        HttpUtils.asyncWithUri(uri, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                if (status.success) {
                    // Keyed by goods id. If a goods id repeats, the later batch list replaces the
                    // earlier one.
                    Map<Long, List<BatchModel.ListBean>> map = new HashMap<>(); //批次集合，key=商品id
                    try {
                        JSONArray data = new JSONArray(status.obj.toString());
                        for (int i = 0; i < data.length(); i++) {
                            BatchModel dataBean = ObjectJsonMapper.parseJsonObject(data.opt(i).toString(), BatchModel.class);
                            map.put(dataBean.getGoodsId(), dataBean.getList());

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    status.obj = map;
                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    @Override
    public void queryShopListInfos(QueryShopProductParams bean, OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParamJSON(HttpUtils.getHttpParams(), bean);
        HttpUtils.asyncWithUri(HttpUri.QUERY_SHOP_LIST, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                // The dialog is dismissed whether or not the request succeeded.
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    try {
                        JSONArray jsonArray = new JSONArray(status.obj.toString());

                        List<ShopInfoModel> shopInfoModels = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ShopInfoModel model = ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), ShopInfoModel.class);
                            // Sets the display key to the shop name and the value to the shop id.
                            model.setKeyAndValue(model.getShopName(), model.getShopId());
                            shopInfoModels.add(model);
                        }
                        // On any parse error this line is not reached, and status.obj keeps the
                        // raw response with success still true.
                        status.obj = shopInfoModels;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }

        });

    }

    @Override
    public void syncShopInfo(boolean isChangeShop, OnDataListener onDataListener) {
        // isChangeShop is passed through as isGoodsTypeSync. It later becomes
        // loadProductUnitList's isLoadAll, which forces loadDeskArea.
        syncShopInfo(true, false, isChangeShop, onDataListener);
    }

    @Override
    public void syncShopInfo(boolean isSimpleSyncShop, boolean isGoodsTypeSync, OnDataListener onDataListener) {
        // isGoodsTypeSync reaches loadProductUnitList as isLoadAll.
        syncShopInfo(true, isSimpleSyncShop, isGoodsTypeSync, onDataListener);
    }

    public synchronized void syncShopInfo(boolean isLogin, boolean isSimpleSyncShop, boolean isGoodsTypeSync, OnDataListener onDataListener) {
        HttpUri uri = HttpUri.SHOP_SYNC_DATA;
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(uri, params, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
                String shopJson;
                if (status.success) {
                    shopJson = status.obj.toString();
                    SharedPreferencesUtil.put("shopJson", shopJson);
                } else {
                    shopJson = SharedPreferencesUtil.get("shopJson", null);
                }

                if (!TextUtils.isEmpty(shopJson)) {
                    ShopDataModel shopSyncModel = ObjectJsonMapper.parseJsonObject(shopJson, ShopDataModel.class);
                    UserModel userModel = LoginCtrl.getInstance().getUserModel();
                    if (userModel != null) {
                        // Applies only when the request failed and the cache was read. If the
                        // cached shop is the user's current shop, the cache is cleared and the
                        // method returns early, so status stays failed and onResponse skips the
                        // follow-up syncs.
                        if (!status.success && TextUtils.equals(shopSyncModel.getShopId(), userModel.getShopId())) {
                            //同一个店铺，接口返回异常，清空缓存数据
                            SharedPreferencesUtil.put("shopJson", "");
                            return;
                        }
                        //刷新用户信息
                        userModel.setShopDataModel(shopSyncModel);
                        LoginCtrl.getInstance().saveUserInfo();
                        // These SettingConst flags are globals read elsewhere, so they must be
                        // copied again after every shop refresh.
                        SettingConst.isNewGasBusi = userModel.isBusiNewGas();
                        SettingConst.isGasBusi = userModel.isBusiGas();
                        SettingConst.isBarBusi = userModel.isBarBusi();
                        SettingConst.isHeavyBusi = userModel.isHeavyBusi();
                        if (userModel.isBusiNewGas()) {
                            loadGasTermList(null);
                        }
                        PrintManager.getInstance().loadTicketQrcode();
                        //下载小票logo
                        DownloadManager.getInstance().addDownloadBean(userModel.getReceiptLogo(), ProductConst.ShopPicType.logo.getTag(), FileUtils.shopPicParent);
                    }
                    if (LoginCtrl.getInstance().isLogin()) {
                        //清除支付方式，重新初始化
                        clearPayTypes();
                        getPayTypeList();
                    }
                    //同步商品规格
                    getAllProductSpecList(true);
                    EventBus.getDefault().post(new BaseMessage(28));
                    // Forces success whenever usable JSON was found, including cached JSON from
                    // another shop or with no user. The flag set here is what onResponse checks
                    // before starting the follow-up loaders.
                    status.success = true;
                }
            }


            @Override
            public void onResponse(HttpStatus status) {
                if (status.success) {


                    // A simple sync reports as soon as the shop data is applied and starts none of
                    // the follow-up loaders.
                    if (isSimpleSyncShop) {
                        if (onDataListener != null) {
                            onDataListener.callBack(status);
                        }
                    } else {
                        getGoodsExpireList(false, null);
                        getGoodsPromotionList(false, null);
                        // Only loadProductUnitList receives the caller's listener, so the caller
                        // is notified through that chain. The other follow-ups run without a
                        // listener, and their results are never reported to the caller.
                        loadProductUnitList(isGoodsTypeSync, onDataListener);
                        loadNetPrintAndPdTypes(null);
                        queryPrintTemplate(false, null, null);
                        shopCashierList(false, null);

                    }

                } else {
                    if (onDataListener != null) {
                        onDataListener.callBack(status);
                    }
                }
            }
        });
    }


    // 查询商品销售时段
    public synchronized void getGoodsExpireList(boolean isLoading, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_GOODS_EXPIRE_LIST, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (isLoading)
                    ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
                String data;
                if (status.success) {
                    data = status.obj.toString();
                    SharedPreferencesUtil.put("pkgGoodsExpireList", data);
                } else {
                    // 缓存
                    data = SharedPreferencesUtil.get("pkgGoodsExpireList", null);
                }

                // With no response and no cache, nothing is saved and status keeps the original
                // failure.
                if (data != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(data);
                        List<ProductExpireModel> list = null;
                        // An empty array leaves list null, and that null is what gets saved. The
                        // promotion loader passes an empty list instead.
                        if (jsonArray.length() > 0) {
                            list = new ArrayList<>(jsonArray.length());
                            JSONObject jsonObject;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                jsonObject = jsonArray.optJSONObject(i);
                                ProductExpireModel expireModel = new ProductExpireModel();
                                expireModel.setId(jsonObject.optLong("id"));
                                // The stored goods id is the package goods id from the response.
                                expireModel.setGoodsId(jsonObject.optLong("packageGoodsId"));
                                expireModel.setJson(jsonObject.toString());

                                list.add(expireModel);
                            }
                        }
                        SqliteProductManager.getInstance().saveOrUpdateProductExpireList(list);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A bad response or cached payload flips an otherwise successful status to
                        // failed, so the listener sees the message below. A non-object array
                        // element also lands here, because optJSONObject returns null.
                        status.success = false;
                        status.msg = "解析销售时段数据异常";
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus status) {
                if (isLoading)
                    ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }

        });
    }

    // 查询商品优惠
    public void getGoodsPromotionList(boolean isLoading, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_GOODS_PROMOTION_LIST, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (isLoading)
                    ActivityManager.getInstance().showDialog();

            }

            @Override
            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
                String data;
                if (status.success) {
                    data = status.obj.toString();
                    SharedPreferencesUtil.put("goodsPromotionList", data);
                } else {
                    // 缓存
                    data = SharedPreferencesUtil.get("goodsPromotionList", null);

                }

                if (data != null) {
                    try {
                        List<ProductPromotionModel> list = new LinkedList<>();
                        JSONArray jsonArray = new JSONArray(data);
                        //组装商品优惠数据库存储模型
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject parentData = jsonArray.optJSONObject(i);
                                long goodsId = parentData.optLong("goodsId");
                                JSONArray promosArray = parentData.optJSONArray("goodsPromotionList");
                                if (promosArray != null && promosArray.length() > 0) {
                                    for (int j = 0; j < promosArray.length(); j++) {
                                        ProductPromotionModel model = new ProductPromotionModel();
                                        model.setGoodsId(goodsId);
                                        model.setJson(promosArray.optString(j));
                                        list.add(model);
                                    }
                                }

                            }
                        }
                        // Called even when the array is empty, with an empty list.
                        SqliteProductManager.getInstance().saveOrUpdateProductPromotion(list);
                    } catch (Exception e) {
                        e.printStackTrace();
                        status.success = false;
                        status.msg = "解析商品优惠数据异常";
                    }

                }
            }

            @Override
            public void onResponse(HttpStatus status) {
                if (isLoading)
                    ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    public void queryPrintTemplate(boolean isLoading, String type, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        // A null type requests every template by sending an empty invoiceType. isAll is also
        // passed to loadTemplast.
        final boolean isAll = type == null;
        params.put("invoiceType", isAll ? "" : type);
        HttpUtils.asyncWithUri(HttpUri.QUERY_PRINT_TEMLATE, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (isLoading)
                    ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
                if (status.success) {
                    String data = status.obj.toString();
                    try {
                        //解析并保存打印模板
                        PrintTemplateManager.getTemplast().loadTemplast(data, isAll);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }

            @Override
            public void onResponse(HttpStatus status) {
                if (isLoading)
                    ActivityManager.getInstance().dismissDialog();
                boolean success = status.success;
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    public void verifyShopPwd(String meanNumber, String shopPwd, OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        HttpUri uri;
        // Cashier-verify actions use a separate endpoint and send an MD5 hex digest of the
        // password. Other actions send the menu id with shopPwd as given.
        final boolean isCashierVerify = VerifyAction.VERIFY_CASHIER_ACTIONS.contains(meanNumber);
        if (isCashierVerify) {
            uri = HttpUri.VERIFY_SHOP_CASHIER_PWD;
            params.put("selfCashierPwd", Convert.MD5EncodeToHex(shopPwd));
        } else {
            uri = HttpUri.VERIFY_SHOP_PWD;
            params.put("menuId", meanNumber);
            params.put("shopPwd", shopPwd);
        }
        HttpUtils.asyncWithUri(uri, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                //同步最新权限数据
                if (status.success) {
                    //校验收银台密码，跳过同步数据
                    if (!isCashierVerify) {
                        try {
                            // If status.obj is not a JSONObject, the cast throws. The exception is
                            // caught, so the re-sync is skipped and the listener is still called.
                            String value = ((JSONObject) status.obj).optString("syncVerifyMenu");
                            if ("00".equals(value)) {
                                // Runs a simple sync (isSimpleSyncShop true, isGoodsTypeSync
                                // false) to refresh permissions. No listener is attached.
                                syncShopInfo(true, false, null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }


    // 查询商品单位
    public void loadProductUnitList(boolean isLoadAll, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_GOODS_UNIT_LIST, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onResponse(HttpStatus status) {
                String data;
                if (status.success) {
                    data = status.obj.toString();
                    SharedPreferencesUtil.put("unitList", data);
                } else {
                    // Fallback order is network, then the cached "unitList", then the bundled
                    // "units.json". A failure reading units.json leaves data empty, so the unit
                    // list is left unchanged.
                    data = SharedPreferencesUtil.get("unitList", "");
                    try {
                        if (TextUtils.isEmpty(data)) {
                            data = StringUtil.getJson(CustomApplicaiton.applicaiton, "units.json");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (data != null && data.length() > 0) {
                    unitList = ObjectJsonMapper.parseJsonList(data, new TypeToken<List<UnitModel>>() {
                    });
                    // unitHash is rebuilt only when parsing yields a list. If parsing returns
                    // null, unitList becomes null but unitHash keeps its previous entries.
                    if (unitList != null) {
                        unitHash.clear();
                        for (UnitModel unit : unitList) {
                            // Keyed by unitEngId. If two units share an id, the later one's name
                            // wins.
                            unitHash.put(unit.getUnitEngId(), unit.getUnitName());
                        }
                    }
                }
                // 重餐饮且本地无桌台数据时，加载桌台区域
                if ((LoginCtrl.getInstance().getUserModel() != null && LoginCtrl.getInstance().getUserModel().isHeavyBusi() && SqliteProductManager.getInstance().findDeskCount(0, 0) < 1) || isLoadAll) {
                    loadDeskArea(true, onDataListener);
                } else {
                    saasDeskState(onDataListener);
                }

            }
        });

    }

    //根据邀请码查询用户名
    public void getNameByInviteCode(String inviteCode, final OnDataListener listener) {
        // Uses the register params and the app-store endpoint, not the shop API.
        HttpParams params = HttpUtils.getRegisterHttpParams();
        params.put("inviteCode", inviteCode);
        HttpUtils.asyncAppStore(HttpUri.GET_NAME_BY_INVITE_CODE, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                // status.obj ends up as either a (userName, userId) pair or null. Missing fields
                // become "", and a failure or parse error gives null.
                Pair<String, String> result = null;
                if (status.success) {
                    try {
                        JSONObject data = new JSONObject(status.obj.toString());
                        String userName = "", userId = "";
                        if (data.has("userName")) {
                            userName = data.optString("userName");
                        }
                        if (data.has("userId")) {
                            userId = data.optString("userId");
                        }
                        result = new Pair<>(userName, userId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                status.obj = result;
                if (listener != null) {
                    listener.callBack(status);
                }
            }
        });
    }

    //获取登录短信验证码
    public void loginGetAuthCode(String mobile, String bizCode, final OnDataListener listener) {
        HttpParams params = HttpUtils.getRegisterHttpParams();
        params.put("mobile", mobile);
        params.put("bizCode", bizCode);
        HttpUtils.asyncAppStore(HttpUri.LOGIN_GET_SMS_CODE, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                if (status.success) {
                    try {
                        JSONObject data = new JSONObject(status.obj.toString());
                        // status.obj becomes the bizId, or "" if absent. A parse error leaves the
                        // raw response in place.
                        status.obj = data.has("bizId") ? data.optString("bizId") : "";
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (listener != null) {
                    listener.callBack(status);
                }
            }
        });
    }


    /**
     * 修改商品价格
     *
     * @param addProductData
     * @param onDataListener
     */
    public void updateProductPrice(AddProductData addProductData, OnDataListener onDataListener) {
        JSONObject goodsInfoData;
        try {
            // AddProductData is turned into a JSONObject by serializing to JSON text and parsing
            // it back.
            String mebJson = ObjectJsonMapper.toJson(addProductData);
            goodsInfoData = new JSONObject(mebJson);
        } catch (Exception e) {
            XLog.e("saveProductInfo 处理失败", e);
            // This path calls the listener without a null check and sends no request, so callers
            // must pass a listener. The error code is "-1".
            onDataListener.callBack(new HttpStatus<>("-1","处理数据失败"));
            return;
        }
        HttpParams params = HttpUtils.getHttpParams();
        params.put("goodsInfoData", goodsInfoData);
        HttpUtils.asyncWithUri(HttpUri.EDIT_PRODUCT_PRICE, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null)
                    onDataListener.callBack(status);
            }
        });
    }

    /**
     * 商品类型批量排序
     *
     * @param typeSortModels
     * @param onDataListener
     */
    public void batchProductTypesSort(List<ProductTypeSortModel> typeSortModels, OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        JSONArray goodsTypeDataList;
        try {
            String mebJson = ObjectJsonMapper.toJson(typeSortModels);
            goodsTypeDataList = new JSONArray(mebJson);
        } catch (Exception e) {
            XLog.e("batchProductTypesSort 处理失败", e);
            // As in updateProductPrice, the listener must be non-null here, and no request is
            // sent.
            onDataListener.callBack(new HttpStatus<>("-1","处理数据失败"));
            return;
        }
        params.put("goodsTypeDataList", goodsTypeDataList);
        HttpUtils.asyncWithUri(HttpUri.UPDATE_PRODUCT_TYPE_SORT, params, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
                if (status.success) {
                    try {
                        JSONArray typeListJson = new JSONArray(status.obj.toString());
                        // The response holds the updated type list, which is written to the local
                        // database before the listener runs. Save errors are only logged.
                        SqliteProductManager.getInstance().saveOrUpdateProductTypes(typeListJson);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null)
                    onDataListener.callBack(status);
            }
        });
    }

    /**
     * 获取商品具体信息
     *
     * @param goodsId
     * @param onDataListener
     */
    public void querySpProductInfo(long goodsId,OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("goodsId", goodsId);
        HttpUtils.asyncWithUri(HttpUri.QUERY_PRODUCT_INFO, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                if(status.success){
                    try {
                        // On success status.obj is replaced by the parsed AddProductData. A parse
                        // error flips status to failed with a message.
                        AddProductData addProductData = ObjectJsonMapper.parseJsonObject(status.obj.toString(),AddProductData.class);
                        status.obj = addProductData;
                    }catch (Exception e){
                        XLog.e("selectSpProduct 处理失败",e);
                        status.success =false;
                        status.msg = "商品数据处理失败";
                    }
                }
                if (onDataListener != null)
                    onDataListener.callBack(status);
            }

        });
    }

}
