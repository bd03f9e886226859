package com.talvatia.pay.saas.data;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.LongSparseArray;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.dialog.models.DiscountItemModel;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.model.AddProductData;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.DetailTempBindGoodInfoModel;
import com.talvatia.pay.saas.model.DetailTempBindGoodModel;
import com.talvatia.pay.saas.model.DetailTempBindGoodsParams;
import com.talvatia.pay.saas.model.DeviceStateParams;
import com.talvatia.pay.saas.model.GoodsMenuModel;
import com.talvatia.pay.saas.model.GoodsTypeModel;
import com.talvatia.pay.saas.model.MemberLevelInfo;
import com.talvatia.pay.saas.model.PayTypeModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.QueryGoodsParams;
import com.talvatia.pay.saas.model.SimpleProductModel;
import com.talvatia.pay.saas.model.SortSpecParam;
import com.talvatia.pay.saas.model.SpecModel;
import com.talvatia.pay.saas.model.SpecTempParams;
import com.talvatia.pay.saas.model.UnitModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.model.vip.CustomerModel;
import com.talvatia.pay.saas.model.vip.TMCardModel;
import com.talvatia.pay.saas.params.PageParams;
import com.talvatia.pay.saas.utils.Convert;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton data manager: keeps cached data and issues the HTTP calls for members,
 * coupons, cards, specs, temp details and goods bindings. Each call builds its
 * parameters, sends the request and hands the parsed result to the caller's listener.
 */
public class DataManager extends SPData implements DataInterface {

    private static final String TAG = DataManager.class.getSimpleName();
    private List<CashierInfoModel> cashierInfiList;
    private DeviceStateParams deviceStateParams;
    private List<DiscountItemModel> discountList;
    private long minTodayTime;
    private List<PayTypeModel> payTypeList;
    private List<UnitModel> unitList;
    private HashMap<String, PrintDeviceModel> printBackDeviceHash = new HashMap<>();
    private HashMap<String, PrintDeviceModel> printTicketDeviceHash = new HashMap<>();
    private HashMap<String, PrintDeviceModel> printCellDeviceHash = new HashMap<>();
    /**
     * This executor runs submitted tasks one at a time, in submission order.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();
    private HashMap<String, String> payTypeHash = new HashMap<>();
    private HashMap<Long, String> discountHash = new HashMap<>();
    private HashMap<String, String> unitHash = new HashMap<>();
    private List<Long> stockOrderList = new ArrayList<>();
    private boolean isUploadLog = false;
    private boolean isUploadHttpStatistical = false;

    private static DataManager instance;

    private DataManager() {
    }

    /**
     * The instance is created lazily on first call. The method is synchronized so concurrent first
     * calls still create only one instance.
     */
    public static synchronized DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }


    /**
     * 查询会员等级信息组合
     */
    public void queryMemLevelInfoList(final OnDataListener listener) {
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.QUERT_MEMLEVEL_INFO_LIST, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        // On a parse exception obj stays as the raw response and the listener is
                        // still called.
                        httpStatus.obj.toString();

                        List<MemberLevelInfo> memList = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(),
                                new TypeToken<List<MemberLevelInfo>>() {
                                });
                        httpStatus.obj = memList;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 获取更多优惠券数据
     *
     * @param pageParams
     * @param orderNo
     * @param listener
     */

    public void getMoreCoupons(PageParams pageParams, String orderNo, String openId, final OnDataListener listener) {
        HttpParams params = HttpUtils.getHttpParams();
        // pageNum is filled from pageIndex. The same mapping is used in the other paged queries
        // here.
        params.put("pageSize", pageParams.pageSize);
        params.put("pageNum", pageParams.pageIndex);
        params.put("orderNo", orderNo);
        // openId goes through putSignParam, while the paging and order fields use plain put.
        params.putSignParam("openId", openId);
        HttpUtils.asyncWithUri(HttpUri.GET_MORE_COUPONS, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        List<CustomerModel> cusList = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<CustomerModel>>() {
                        });
                        CustomerModel customerModel = null;
                        // Only the first customer in the list is used. An empty or missing list
                        // gives the listener a null obj rather than an empty coupon list.
                        if (cusList != null && !cusList.isEmpty()) {
                            customerModel = cusList.get(0);
                        }
                        // obj becomes that customer's usable coupon list, not the customer itself.
                        httpStatus.obj = customerModel != null ? customerModel.getCanUseCouponList() : null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 验证密码是否一致，不一致，返回验证不一致，否则，返回正常信息
     *
     * @param dishCashierPwd    收银员密码
     * @param onDataListener    回调
     */
    public void verifyOtherCashierPwd(String dishCashierId, String dishCashierPwd, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        HttpUri httpUrl = HttpUri.VERIFY_OTHER_CASHIER_PWD;
        params.put("dishCashierId", dishCashierId);
        // The password is never sent as entered. Only the lowercase hex MD5 digest is put in the
        // request.
        params.put("dishCashierPwd", Convert.MD5EncodeToHex(dishCashierPwd).toLowerCase());
        HttpUtils.asyncWithUri(httpUrl, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                // Parsing is attempted whatever the success flag says. A null parse result turns
                // the status into a failure with a parse-error message. An exception leaves obj as
                // the raw body and the status unchanged.
                try {
                    UserModel saasDishCashierModel = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), UserModel.class);
                    if (saasDishCashierModel != null) {
                        httpStatus.obj = saasDishCashierModel;
                    } else {
                        httpStatus.success = false;
                        httpStatus.msg = "数据解析失败";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This runs after the try/catch, so the dialog opened in onHttpStart is dismissed
                // before the callback on every path.
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 获取加油卡信息
     */
    public void getGasCardList(String openId, OnDataListener<List<TMCardModel>> onDataListener) {
        getMerCardList("01", openId, onDataListener);
    }

    /**
     * 获取门店次卡
     */
    public void getMerCardList(String cardType, String openId, final OnDataListener<List<TMCardModel>> onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        // An empty or null cardType leaves the filter out of the request entirely, so no card type
        // is sent.
        if (!TextUtils.isEmpty(cardType)) {
            params.put("cardType", cardType);
        }
        params.put("openId", openId);
        HttpUtils.asyncWithUri(HttpUri.GET_MER_CARD_LIST, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                // The dialog is dismissed before the response is checked, so it closes on failures
                // too. If parsing fails, obj stays as the raw body.
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        List<TMCardModel> list = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<TMCardModel>>() {
                        });
                        httpStatus.obj = list;
                    } catch (Exception e) {
                        XLog.i(" 获取门店次卡 解析失败 ： " + e.getMessage());
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 添加商品规格详情模板
     *
     * @param specTempId
     * @param detailDesc
     * @param price
     * @param detailSn
     * @param onDataListener
     */
    public void addSpecDetailTemp(long specTempId, String detailDesc,
                                  long price, Long detailSn, final OnDataListener<SpecModel> onDataListener) {
        SpecTempParams.DetailTempParams tempParams = new SpecTempParams.DetailTempParams();
        tempParams.setDetailDesc(detailDesc);
        tempParams.setDetailSn(detailSn);
        tempParams.setPrice(price);
        // The single template becomes a one-element fixed-size list, so it shares the batch
        // request and response handling.
        List<SpecTempParams.DetailTempParams> tempParamList = Arrays.asList(tempParams);
        addSpecDetailTempBatch(specTempId, tempParamList, onDataListener);
    }

    public void addSpecDetailTempBatch(long specTempId,
                                       List<SpecTempParams.DetailTempParams> tempParams,
                                       final OnDataListener<SpecModel> onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("specTempId", specTempId);
        JSONArray jsonArray = null;
        String jsonString = ObjectJsonMapper.toJson(tempParams);
        // If conversion fails it is only logged. The request is still sent, with specTempId but
        // without detailTempList.
        try {
            jsonArray = new JSONArray(jsonString);
            params.put("detailTempList", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
            XLog.i("  " + e.getMessage());
        }
        HttpUtils.asyncWithUri(HttpUri.ADD_SPEC_DETAIL_TEMP, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    // A successful response replaces obj with a SpecModel. There is no try/catch
                    // here, unlike the list queries.
                    httpStatus.obj = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), SpecModel.class);
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }

        });
    }

    /**
     * 添加或编辑商品规格模板
     *
     * @param params
     * @param onDataListener
     */
    public void addOrEditSpecTemp(boolean addOrEdit, SpecTempParams params, final OnDataListener<SpecModel> onDataListener) {
        HttpParams httpParamJSON = HttpUtils.getHttpParamJSON(params);
        // true selects the edit endpoint and false the add endpoint. Both take the same JSON
        // parameters.
        HttpUtils.asyncWithUri(addOrEdit ? HttpUri.EDIT_SPEC_TEMP : HttpUri.ADD_SPEC_TEMP, httpParamJSON, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    httpStatus.obj = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), SpecModel.class);
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });

    }

    /**
     * 查询各菜单下商品分类
     *
     * @param onDataListener
     */
    public void queryGoodsTypeLink(long menuId, List<String> channelTypeList,
                                   final OnDataListener<List<GoodsTypeModel>> onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("menuId", menuId);
        params.put("channelTypeList", channelTypeList);
        params.put("isPackageGoods", "0");
        params.put("isFormulaGoods", "0");
        params.put("isConfSpecGoods", "0");
        HttpUtils.asyncWithUri(HttpUri.QUERY_GOODS_TYPE_LINK, params, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    List<GoodsTypeModel> typeModelList = null;
                    try {
                        // On a parse exception obj is left as the raw body, and the listener still
                        // receives the status.
                        typeModelList = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(),
                                new TypeToken<List<GoodsTypeModel>>() {
                                });
                        httpStatus.obj = typeModelList;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 根据分类查询商品信息列表
     *
     * @param params
     * @param onDataListener
     */
    public void getGoodsInfoPageListByTypeId(QueryGoodsParams params,
                                             final OnDataListener<List<SimpleProductModel>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("menuId", params.getMenuId());
        // A non-empty queryParam takes precedence and typeId is then not sent at all. If both are
        // missing, neither filter is sent, only the menu and channel restrictions.
        if (!TextUtils.isEmpty(params.getQueryParam())) {
            httpParams.put("queryParam", params.getQueryParam());
        } else if (params.getTypeId() != null) {
            httpParams.put("typeId", params.getTypeId());
        }
        httpParams.put("channelTypeList", params.getChannelTypeList());
        httpParams.put("pageNum", params.pageIndex);
        httpParams.put("pageSize", params.pageSize);
        // These three flags are always sent as "0", the same as in queryGoodsTypeLink.
        httpParams.put("isPackageGoods", "0");
        httpParams.put("isFormulaGoods", "0");
        httpParams.put("isConfSpecGoods", "0");
        HttpUtils.asyncWithUri(HttpUri.GET_GOODS_INFO_PAGE_LIST_BY_TYPE_ID, httpParams, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    try {
                        List<SimpleProductModel> dataList = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(),
                                new TypeToken<List<SimpleProductModel>>() {
                                });
                        httpStatus.obj = dataList;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);

                }
            }
        });
    }


    /**
     * 商品菜单
     */
    public void getGoodsMenuList(final OnDataListener<List<GoodsMenuModel>> onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_GOODS_MENU_LIST, params, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    // The list starts empty and replaces obj even if parsing fails, so a bad body
                    // gives the listener an empty list rather than raw JSON. Entries parsed before
                    // the failure are kept.
                    List<GoodsMenuModel> menuList = new ArrayList<>();
                    JSONArray jsonArray;
                    try {
                        jsonArray = new JSONArray(httpStatus.obj.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            GoodsMenuModel menuModel = ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), GoodsMenuModel.class);
                            // The menu name and id are stored as the key/value pair on each model
                            // before it is added to the list.
                            menuModel.setKeyAndValue(menuModel.getMenuName(), menuModel.getMenuId());
                            menuList.add(menuModel);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    httpStatus.obj = menuList;
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }

            }
        });
    }


    /**
     * 获取规格模板详情已经绑定了的商品信息
     *
     * @param detailTempId
     * @param onDataListener
     */
    public void getSpecTempBindGoods(Long detailTempId, final OnDataListener onDataListener) {
        // The single id is wrapped in a one-element list, so both overloads share the same request
        // and grouping logic.
        getSpecTempBindGoods(Arrays.asList(detailTempId), onDataListener);
    }

    public void getSpecTempBindGoods(List<Long> detailTempIdList, final OnDataListener<DetailTempBindGoodInfoModel> onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("detailTempIdList", detailTempIdList);
        HttpUtils.asyncWithUri(HttpUri.QUERY_SPEC_TEMP_BIND_GOODS, params, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                // The raw JSON is turned into typed data in onParseRspData, so onResponse receives
                // httpStatus.obj already converted. Without a success flag, obj stays as the
                // server sent it.
                if (httpStatus.success) {
                    LinkedList<DetailTempBindGoodModel> arrayList = new LinkedList<>();
                    LinkedList<DetailTempBindGoodModel> arrayLists = new LinkedList<>();
                    // Each menu id maps to the set of goods ids bound under it. The HashSet keeps
                    // a goods id once even when several detail templates bind the same goods.
                    LongSparseArray<HashSet<Long>> mapSet = new LongSparseArray<>();
                    ArrayMap<Long, String> arrayMap = new ArrayMap<>();
                    long bindCount = 0;
                    try {
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        for (int i = 0, n = jsonArray.length(); i < n; i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            if (object.has("relateGoodsInfoList")) {
                                String stringList = object.optString("relateGoodsInfoList");
                                List<DetailTempBindGoodModel> bindGoodModels = ObjectJsonMapper.parseJsonList(stringList, new TypeToken<List<DetailTempBindGoodModel>>() {
                                });
                                for (DetailTempBindGoodModel model : bindGoodModels) {
                                    HashSet<Long> goodsIds;
                                    // On an existing menu the goods id is added here and again
                                    // below. A set ignores the second add, and put then stores the
                                    // same set back.
                                    if (mapSet.indexOfKey(model.getMenuId()) > -1) {
                                        goodsIds = mapSet.get(model.getMenuId());
                                        goodsIds.add(model.getGoodsId());
                                    } else {
                                        goodsIds = new HashSet<Long>();
                                    }
                                    goodsIds.add(model.getGoodsId());
                                    mapSet.put(model.getMenuId(), goodsIds);
                                    // Duplicates are detected with the model's own equals. Only a
                                    // model not seen before is counted in bindCount and gets its
                                    // menu name recorded in arrayMap, so bindCount is the number
                                    // of distinct bound goods, not the number of raw entries.
                                    if (!arrayList.contains(model)) {
                                        arrayMap.put(model.getMenuId(), model.getMenuName());
                                        bindCount++;
                                        arrayList.add(model);
                                    }
                                }

                            }
                        }


                        // The sort puts the goods in ascending menu id order, so all goods of one
                        // menu sit next to each other. The header pass below relies on this:
                        // without the sort, a menu could appear in two separate runs but still get
                        // only one header.
                        Collections.sort(arrayList, new Comparator<DetailTempBindGoodModel>() {
                            @Override
                            public int compare(DetailTempBindGoodModel o1, DetailTempBindGoodModel o2) {
                                return (int) (o1.getMenuId() - o2.getMenuId());
                            }
                        });
                        // A header entry (-8888) is inserted before the first goods of each menu
                        for (DetailTempBindGoodModel model : arrayList) {
                            // arrayMap holds each menu id once, and the id is removed after its
                            // header is written, so each menu gets exactly one header. For
                            // example, goods in menus 2, 1, 2 sort to 1, 2, 2 and come out as
                            // header(1), goods, header(2), goods, goods.
                            if (arrayMap.containsKey(model.getMenuId())) {
                                arrayLists.add(new DetailTempBindGoodModel(-8888L, model.getMenuName(), model.getMenuName(), model.getMenuId()));
                                arrayMap.remove(model.getMenuId());
                            }
                            // Every real goods entry gets tmpNm set to -1, while header rows keep
                            // whatever their constructor gives them.
                            model.setTmpNm(-1);
                            arrayLists.add(model);
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        // This runs even when JSON parsing stops partway. On a successful
                        // response, obj is always replaced by the info model, holding whatever was
                        // collected before the failure. If the failure came before the header
                        // pass, the bind list is empty while bindCount and the menu map may be
                        // partly filled.
                        DetailTempBindGoodInfoModel infoModel = new DetailTempBindGoodInfoModel();
                        infoModel.setBindCount(bindCount);
                        infoModel.setBindGoods(arrayLists);
                        infoModel.setMenuMapGoods(mapSet);
                        httpStatus.obj = infoModel;
                    }


                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);

                }
            }
        });

    }


    /**
     * 批量添加商品信息
     */
    public void bacthAddGoodsInfo(List<AddProductData> productList, final OnDataListener listener) {
        HttpParams params = HttpUtils.getHttpParams();

        JSONArray batchGoodsList;
        // If the list cannot be turned into a JSON array, no request is made. The listener gets a
        // "-1" status with a local message instead.
        try {
            String s = ObjectJsonMapper.toJson(productList);
            batchGoodsList = new JSONArray(s);
        } catch (Exception e) {
            // The listener is called here without a null check, unlike in onResponse, so callers
            // must always pass one.
            listener.callBack(new HttpStatus("-1", "处理数据失败"));
            return;
        }
        params.put("batchGoodsList", batchGoodsList);

        HttpUtils.asyncWithUri(HttpUri.BATCH_ADD_GOODS_INFO, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (listener != null) {
                    listener.callBack(httpStatus);
                }

            }
        });
    }


    /**
     * 商品和规格模板绑定
     *
     * @param params
     * @param onDataListener
     */
    public void specTempBindGoods(DetailTempBindGoodsParams params, final OnDataListener onDataListener) {
        HttpParams httpParamJSON = HttpUtils.getHttpParamJSON(params);
        HttpUtils.asyncWithUri(HttpUri.SPEC_TEMP_BIND_GOODS, httpParamJSON, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }



    public void deleteDetiaTemp(long specTempId, List<Long> detailTempIds, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("specTempId", specTempId);
        params.put("detailTempIdList", detailTempIds);
        HttpUtils.asyncWithUri(HttpUri.DELETE_DETAIL_TEMP, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                // The dialog is closed before the callback whether or not the delete succeeded.
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 查询规格模板及规格模板详情
     *
     * @param specTempId     模版id
     * @param onDataListener 回调
     */
    public void querySpecTempWhitDetail(final Long specTempId, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("specTempId", specTempId);
        HttpUtils.asyncWithUri(HttpUri.QUERY_SPEC_TEMP_WHIT_DETAIL, params, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    httpStatus.obj = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), SpecModel.class);
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                // Dismissal comes before the callback, so the listener sees the dialog already
                // closed.
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);

                }
            }
        });
    }


    /**
     * 分页查询规格模板列表
     *
     * @param pageParams
     * @param onDataListener
     */
    public void querySpecTempPageList(PageParams pageParams, final OnDataListener<List<SpecModel>> onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        // specType is always "02" for this page query. Callers cannot choose another type.
        params.put("specType", "02");
        params.put("pageNum", pageParams.pageIndex);
        params.put("pageSize", pageParams.pageSize);
        HttpUtils.asyncWithUri(HttpUri.QUERY_SPEC_TEMP_PAGE_LIST, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                // This parse has no try/catch. Any exception thrown here propagates before the
                // listener is called.
                if (httpStatus.success) {
                    List<SpecModel> specModels = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(),
                            new TypeToken<List<SpecModel>>() {
                            });
                    httpStatus.obj = specModels;
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    public void batchUpdateSpecTemp(List<SortSpecParam> sortSpecParams, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        JSONArray jsonArray;
        // As in bacthAddGoodsInfo, a conversion failure returns a "-1" status at once without
        // sending anything. onDataListener must not be null on that path.
        try {
            String json = ObjectJsonMapper.toJson(sortSpecParams);
            jsonArray = new JSONArray(json);
        } catch (Exception e) {
            onDataListener.callBack(new HttpStatus("-1", "处理数据失败"));
            return;
        }
        params.put("goodsSpecTempList", jsonArray);
        HttpUtils.asyncWithUri(HttpUri.BATCH_UPDATE_SPEC_TEMP, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


}
