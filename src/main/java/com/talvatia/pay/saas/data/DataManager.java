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
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.BindTermIndoModel;
import com.talvatia.pay.saas.model.DeleteTypeModel;
import com.talvatia.pay.saas.model.GasTermModel;
import com.talvatia.pay.saas.model.OilMainInfoModel;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.PageObjectModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.PromoterModel;
import com.talvatia.pay.saas.model.ShopSpecModel;
import com.talvatia.pay.saas.model.StockRemarkModel;
import com.talvatia.pay.saas.model.vip.GasTimeCardInfoModel;
import com.talvatia.pay.saas.model.vip.QueryShortPhoneVipInfoModel;
import com.talvatia.pay.saas.model.vip.UserCardModel;
import com.talvatia.pay.saas.mqtt.MQTTManager;
import com.talvatia.pay.saas.params.ChangeProductCountParams;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.google.gson.Gson;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;
import android.util.Pair;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.http.HttpFile;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.FileModel;
import com.talvatia.pay.saas.model.KeepWinePositionModel;
import com.talvatia.pay.saas.model.OCRDishModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.WineStoreRecordModel;
import com.talvatia.pay.saas.params.KeepWineParams;
import com.talvatia.pay.saas.params.NetTicketUpdateParams;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.params.TakeWineParams;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import java.util.Collection;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.OrderProductModel;
import com.talvatia.pay.saas.model.RechargeRuleModel;
import com.talvatia.pay.saas.model.ShopSimpleInfoModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.params.FindVipPwdParams;
import com.talvatia.pay.saas.params.OrderAddProductParams;
import com.talvatia.pay.saas.params.ProductDiscountParams;
import com.talvatia.pay.saas.params.vip.BaseVipChargeParams;
import com.talvatia.pay.saas.utils.StringHelp;
import org.greenrobot.eventbus.EventBus;
import com.talvatia.pay.saas.params.BaseParams;
import com.talvatia.pay.saas.params.VipPayParams;
import com.talvatia.pay.saas.params.vip.CreateUrlForMainScanRechargeParams;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Date;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.utils.ConfigResHelper;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.manager.OrderManager;
import com.talvatia.pay.saas.message.NotifyMessage;
import com.talvatia.pay.saas.voice.VoiceSpeaker;
import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.device.action.BaseAction;
import com.talvatia.pay.http.HttpManager;
import com.talvatia.pay.saas.manager.NetPrintStatusManager;
import com.talvatia.pay.saas.model.ErrorOrderModel;
import com.talvatia.pay.saas.model.SingleRechargeModel;
import com.talvatia.pay.saas.params.OrderQueryParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.OrderInvoiceDialog;
import com.talvatia.pay.saas.model.InvoinceTypeModel;
import com.talvatia.pay.saas.params.OrderInvoiceParams;
import com.talvatia.pay.saas.params.RufendOrderParams;
import com.talvatia.pay.saas.message.BooleanMessage;
import com.talvatia.pay.saas.params.GoodChangeDeskParams;
import com.talvatia.pay.saas.config.netmodel.NetConfigModel;
import com.talvatia.pay.saas.model.CashierShiftStatisticsModel;
import com.talvatia.pay.saas.model.CellStatusModel;
import com.talvatia.pay.saas.model.OrderCourierModel;
import com.talvatia.pay.saas.model.SalesGoodsModel;
import com.talvatia.pay.saas.model.SalesGoodsStatisModel;
import com.talvatia.pay.saas.params.GoodsTypeData;
import com.talvatia.pay.saas.message.ProductCountMessage;
import com.talvatia.pay.saas.model.BookModel;
import com.talvatia.pay.saas.model.LogisticsManageOrderModel;
import com.talvatia.pay.saas.model.ManufacturerModel;
import com.talvatia.pay.saas.model.SalesGoodsSpacModel;
import com.talvatia.pay.saas.model.ShopInfoModel;
import com.talvatia.pay.saas.model.SimpleGoodInfoModel;
import com.talvatia.pay.saas.params.DealGoodsPurchaseParams;
import com.talvatia.pay.saas.params.MakeProductParams;
import com.talvatia.pay.saas.params.StockProductParams;
import com.talvatia.pay.saas.utils.NullCheck;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.manager.DownloadManager;
import com.talvatia.pay.saas.model.BatchModel;
import com.talvatia.pay.saas.model.ProductExpireModel;
import com.talvatia.pay.saas.model.ProductPromotionModel;
import com.talvatia.pay.saas.model.ShopDataModel;
import com.talvatia.pay.saas.params.ProductTypeSortModel;
import com.talvatia.pay.saas.params.QueryShopProductParams;
import com.talvatia.pay.saas.template.PrintTemplateManager;
import com.talvatia.pay.saas.utils.FileUtils;
import com.talvatia.pay.saas.utils.StringUtil;
import com.talvatia.pay.saas.manager.DBConstHelps;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.PaySupportModel;
import com.talvatia.pay.saas.model.RegisterModel;
import com.talvatia.pay.saas.model.SearchBarcodeProductModel;
import com.talvatia.pay.saas.model.ShouldCompleteInfo;
import com.talvatia.pay.saas.params.AddTypeParams;
import java.util.Random;
import java.util.Vector;
import android.util.Log;
import com.talvatia.pay.http.statistical.FUHttpStatistical;
import com.talvatia.pay.log.FULog;
import com.talvatia.pay.saas.model.MchntReserveFieldModel;
import com.talvatia.pay.saas.model.PayCouponListModel;
import com.talvatia.pay.saas.model.PayCouponModel;
import com.talvatia.pay.saas.model.RechargeModel;
import com.talvatia.pay.saas.model.UserConsumeModel;
import com.talvatia.pay.saas.params.HandleCouponParams;
import com.talvatia.pay.saas.params.RegsiterCustomerParams;
import com.talvatia.pay.saas.params.UpdateMemberInfoParams;
import com.talvatia.pay.saas.params.vip.VipChargeListParams;
import com.talvatia.pay.saas.utils.PromotionHelp;
import java.math.BigDecimal;
import com.talvatia.pay.saas.model.CloudPrinterInfoModel;
import com.talvatia.pay.saas.model.FyMessageModel;
import com.talvatia.pay.saas.model.PayMentMode;
import com.talvatia.pay.saas.model.TableInfoModel;
import com.talvatia.pay.saas.params.FyMessageParams;
import java.util.Set;
import okhttp3.HttpUrl;

/**
 * Singleton data manager: keeps cached data and issues the HTTP calls for members,
 * coupons, cards, specs, temp details and goods bindings. Each call builds its
 * parameters, sends the request and hands the parsed result to the caller's listener.
 */
public class DataManager extends SPData implements DataInterface {

    private static final String TAG = DataManager.class.getSimpleName();

    /**
     * Stays null until the first shopCashierList response is parsed, and each later response
     * replaces the whole list. Readers must cope with null or with an empty list.
     */
    private List<CashierInfoModel> cashierInfiList;
    private DeviceStateParams deviceStateParams;
    private List<DiscountItemModel> discountList;
    private long minTodayTime;
    private List<PayTypeModel> payTypeList;
    private List<UnitModel> unitList;

    /**
     * Maps UUID to device for each print role. It is rebuilt by handlePrintList.
     */
    private HashMap<String, PrintDeviceModel> printBackDeviceHash = new HashMap<>();
    private HashMap<String, PrintDeviceModel> printTicketDeviceHash = new HashMap<>();
    private HashMap<String, PrintDeviceModel> printCellDeviceHash = new HashMap<>();

    /**
     * A single thread runs the print notifications one at a time, in the order they were
     * submitted.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Maps payId to display name. It is filled in getPayTypeList and shared through DBConstHelps.
     */
    private HashMap<String, String> payTypeHash = new HashMap<>();
    private HashMap<Long, String> discountHash = new HashMap<>();
    /**
     * Maps unit English id to unit name. It is filled by loadProductUnitList.
     */
    private HashMap<String, String> unitHash = new HashMap<>();

    /**
     * Holds order numbers from getGoodsPurchaseList whose state qualifies, collected across loaded
     * pages.
     */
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

    /*
     * Async methods report through OnDataListener. Methods that return HttpStatus run the request
     * synchronously and put the parsed result on obj.
     */


    /**
     * 添加临时商品
     */
    public void addTempGoods(final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.ADD_TEMP_GOODS, httpParams, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus hs) {
                super.onParseRspData(hs);
                if (hs.success) {
                    try {
                        ProductModel model = ObjectJsonMapper.parseJsonObject(hs.obj.toString(), ProductModel.class);
                        // The raw response JSON is kept on the model next to the parsed fields
                        // before it is stored locally.
                        model.setJson(hs.obj.toString());
                        SqliteProductManager.getInstance().saveOrUpdateProduct(model);
                    } catch (Exception e) {
                        e.printStackTrace();
                        XLog.i("  添加临时商品报错 ！ ：" + e.getMessage());
                        // A parse or local save failure changes the shared status to failure, with
                        // a message asking to resync the shop's goods.
                        hs.success = false;
                        hs.msg = "添加临时商品失败，请同步门店商品！！!";
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus hs) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(hs);
                }
            }
        });
    }


    /**
     * 查询用户卡列表
     */
    public void getUserCardList(String orderNo, String openId, final OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("orderNo", orderNo);
        httpParams.putSignParam("openId", openId);
        HttpUtils.asyncWithUri(HttpUri.GET_USER_CARD_LIST, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus hs) {
                if (hs.success) {
                    // If parsing throws, obj becomes null while success stays true, so listeners
                    // must check for null.
                    UserCardModel model = null;
                    try {
                        model = ObjectJsonMapper.parseJsonObject(hs.obj.toString(), UserCardModel.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    hs.obj = model;
                }
                if (listener != null) {
                    listener.callBack(hs);
                }
            }
        });
    }

    /**
     * 查询油卡信息
     */
    public void queryGasCardInfo(String timesCardId,
                                 String openId, final OnDataListener<GasTimeCardInfoModel> onDataListener) {

        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("timesCardId", timesCardId);
        httpParams.putSignParam("openId", openId);
        HttpUtils.asyncWithUri(HttpUri.QUERY_OIL_CARD_INFO, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus hs) {
                if (hs.success) {
                    try {
                        // Unlike the user card list, a parse failure leaves obj as the raw
                        // response rather than null.
                        GasTimeCardInfoModel model = ObjectJsonMapper.parseJsonObject(hs.obj.toString(), GasTimeCardInfoModel.class);
                        hs.obj = model;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(hs);
                }
            }
        });

    }

    /**
     * 查询加油订单统计
     */
    public void queryOrderTotal(final OnDataListener<OilMainInfoModel> listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        Calendar cld = Calendar.getInstance();
        SimpleDateFormat sdf = DateFormatCacher.getSDF10();
        String currDate = sdf.format(cld.getTime());
        // The range covers the whole current local day: the formatted date with 00:00:00 and
        // 23:59:59 appended.
        String queryDateEnd = currDate + " 23:59:59";
        httpParams.put("queryDateStart", currDate + " 00:00:00");
        httpParams.put("queryDateEnd", queryDateEnd);
        httpParams.put("queryOrderListType", "01");
        HttpUtils.asyncWithUri(HttpUri.QUERY_ORDER_TOTAL, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus hs) {
                if (hs.success) {
                    OilMainInfoModel model = null;
                    try {
                        model = ObjectJsonMapper.parseJsonObject(hs.obj.toString(), OilMainInfoModel.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    hs.obj = model;
                }
                if (listener != null) {
                    listener.callBack(hs);
                }
            }
        });
    }


    /**
     * 验证短信验证码
     */
    public void verifySmsCode(String phone, String smcode, final OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("phone", phone);
        httpParams.put("smsCode", smcode);
        HttpUtils.asyncWithUri(HttpUri.VERIFY_SMS_CODE, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus hs) {
                if (listener != null) {
                    listener.callBack(hs);
                }
            }
        });
    }


    /**
     * 短手机号查询会员列表
     */
    public void queryByShortPhone(String shortPhone, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("shortPhone", shortPhone);
        HttpUtils.asyncWithUri(HttpUri.QUERY_BY_SHORYT_PHONE, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus hs) {
                // The dialog is dismissed before parsing, whether or not the request succeeded.
                ActivityManager.getInstance().dismissDialog();
                if (hs.success) {
                    List<QueryShortPhoneVipInfoModel> models = ObjectJsonMapper.parseJsonList(hs.obj.toString(), new TypeToken<List<QueryShortPhoneVipInfoModel>>() {
                    });
                    hs.obj = models;
                }

                if (onDataListener != null) {
                    onDataListener.callBack(hs);
                }
            }
        });
    }


    /**
     * 获取门店推荐人
     */
    public void loadShopPromoterList(final OnDataListener<List<PromoterModel>> onDataListener) {


        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_SHOP_PROMOTER_LIST, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus hs) {
                if (hs.success) {
                    List<PromoterModel> list = ObjectJsonMapper.parseJsonList(hs.obj.toString(), new TypeToken<List<PromoterModel>>() {
                    });

                    for (PromoterModel model : list) {
                        // Each promoter's key is its name and its value is its number.
                        model.setKeyAndValue(model.promoterName, model.promoterNo);
                    }

                    hs.obj = list;

                }
                if (onDataListener != null) {
                    onDataListener.callBack(hs);
                }


            }
        });
    }


    /**
     * 删除商品分类
     */
    public void deleteGoodsType(final DeleteTypeModel deleteTypeModel, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        Gson gson = new Gson();
        // The model is turned into a Map through its JSON form, so the request field names match
        // ObjectJsonMapper's serialisation.
        String json = ObjectJsonMapper.toJson(deleteTypeModel);
        Map<String, Object> map = gson.fromJson(json, Map.class);
        httpParams.put("goodsTypeData", map);
        HttpUtils.asyncWithUri(HttpUri.DELETE_GOODS_TYPE, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus hs) {
                if (hs.success) {
                    // The local type is deleted only after the server confirms. On failure the
                    // local data is left as it is.
                    SqliteProductManager.getInstance().deleteProductType(deleteTypeModel.typeId);
                }
                if (onDataListener != null) {
                    onDataListener.callBack(hs);
                }
            }
        });
    }

    /**
     * 获取常用备注列表
     */
    public void getCommonRemarkList(String remarkType, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("remarkType", remarkType);
        HttpUtils.asyncWithUri(HttpUri.GET_COMMON_REMARK_LIST, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus hs) {
                // The listener always gets a list. It is empty on failure or on a JSON error, and
                // entries with an empty remarkDesc are dropped.
                List<String> retList = new ArrayList<>();
                if (hs.success) {

                    try {
                        JSONArray jsonArray = new JSONArray(hs.obj.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Object jo = jsonArray.opt(i);
                            StockRemarkModel model = ObjectJsonMapper.parseJsonObject(jo.toString(), StockRemarkModel.class);
                            if (model != null && !TextUtils.isEmpty(model.remarkDesc)) {
                                retList.add(model.remarkDesc);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                hs.obj = retList;
                if (onDataListener != null) {
                    onDataListener.callBack(hs);
                }
                // This pairs with the dialog shown in onHttpStart and runs after the listener has
                // been called.
                ActivityManager.getInstance().dismissDialog();


            }
        });
    }


    /**
     * 获取微信刷脸授权信息
     */
    public void getWxAuthInfo(String rawData, String nOrderAmt, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("rawdata", rawData);
        httpParams.put("wxFaceConsumeType", "02");
        HttpUtils.asyncWithUri(HttpUri.GET_WX_AUTH_INFO, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus hs) {
                boolean success = hs.success;
                onDataListener.callBack(hs);
            }
        });

    }

    /**
     * 通知服务端可以打印小票
     */
    public void advanceOrderCouldPrint(final OrderModel model, final OnDataListener listener) {
        orderCouldPrint(model, false);
    }

    /**
     * 通知服务端可以打印小票
     */
    public void orderCouldPrint(final OrderModel orderModel, final boolean isBackTicket) {
        // The request is built and sent inside the task, so the caller returns at once and never
        // sees the result.
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                HttpParams httpParams = HttpUtils.getHttpParams();
                httpParams.put("orderNo", orderModel.getOrderNoStr());//订单号


                // Refund orders send "2" for a back ticket and "99" otherwise. Other orders send
                // "0" for a back ticket, "6" for a payable heavy order and "7" in every other
                // case.
                String printType;//打印类型
                if (orderModel.isRefundOrder()) {
                    printType = isBackTicket ? "2" : "99";
                } else {
                    if (isBackTicket) {
                        printType = "0";
                    } else {
                        if (orderModel.isCanPay()) {
                            if (orderModel.isHeavyOrder()) {
                                // This is a blocking call, made on the executor thread rather than
                                // the caller's. If it fails, the print request still goes out with
                                // type "6" but without payByCardUrl.
                                HttpStatus<String> httpStatus = DataManager.getInstance().getPayQrcode(orderModel.getOrderNoStr(), orderModel.isMorePay());
                                if (httpStatus.success) {
                                    httpParams.put("payByCardUrl", httpStatus.obj);
                                }
                                printType = "6";
                            } else {
                                printType = "7";
                            }
                        } else {
                            printType = "7";
                        }
                    }
                }
                httpParams.put("printType", printType);

                HttpUtils.asyncWithUri(HttpUri.ORDER_COULD_PRINT, httpParams, new HttpCallback() {
                    @Override
                    public void onResponse(HttpStatus hs) {
                    }
                });
            }
        });

    }


    public void loadGasTermList(final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_GAS_TERM_LIST, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus hs) {
                if (hs.success) {
                    try {
                        List<GasTermModel> list = ObjectJsonMapper.parseJsonList(hs.obj.toString(), new TypeToken<List<GasTermModel>>() {
                        });
                        // Parsed terminals are saved locally before they are placed on the status.
                        SqliteProductManager.getInstance().saveOrUpdateGasTermList(list);
                        hs.obj = list;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (onDataListener != null) {
                        onDataListener.callBack(hs);
                    }
                }
            }
        });
    }


    /**
     * 获取扫码支付链接
     */
    public HttpStatus<String> xmfPayScancode(String payType, String orderNo) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        httpParams.putSignParam("orderNo", orderNo);
        //Hzg 类型商户不传支付方式
        httpParams.put("payType", userModel.isMerTypeHzg() ? "" : payType);
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.XMF_PAY_SCANCODE, httpParams);
        if (httpStatus.success) {
            try {
                // If obj is not a JSONObject, the cast throws and the status turns into a parse
                // failure. A missing payUrl yields an empty string, not a failure.
                httpStatus.obj = ((JSONObject) httpStatus.obj).optString("payUrl");
            } catch (Exception e) {
                e.printStackTrace();
                httpStatus.msg = "数据解析失败";
                httpStatus.success = false;
            }
        }
        return httpStatus;
    }


    public void mqttConfig(final boolean showProgress, final OnDataListener onDataListener) {
        // When MQTT is disabled, no request is made and the listener is never called.
        if (!LMAppConfig.MQTT_ENABLE) {
            return;
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.MQTT_CONFIG, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showProgress) {
                    ActivityManager.getInstance().showDialog("");
                }
            }

            @Override
            public void onResponse(HttpStatus hs) {
                if (hs.success) {
                    String json = hs.obj.toString();
                    MQTTManager.getInstance().changeMqttInfo(json);
                } else {
                    // On failure the MQTT manager is asked to connect again, without new
                    // connection info.
                    MQTTManager.getInstance().requestConnect();
                }

                if (onDataListener != null) {
                    onDataListener.callBack(hs);
                }
            }
        });
    }


    /**
     * 商品分类
     *
     * @return 组分类 id 为 key，组内分类列表为 value
     */
    public HttpStatus<LongSparseArray<List<ProductTypeModel>>> productTypeList() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.PRODUCT_TYPE_LIST, httpParams);
        LongSparseArray<List<ProductTypeModel>> productMap = new LongSparseArray<>();
        if (httpStatus.success) {
            try {
                JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());

                for (int i = 0; i < jsonArray.length(); i++) {
                    String json = jsonArray.opt(i).toString();
                    ProductTypeModel productModel = ObjectJsonMapper.parseJsonObject(json, ProductTypeModel.class);
                    productModel.setJson(json);
                    long groupId;
                    if (productModel.isSubType()) {
                        groupId = productModel.getPid();
                    } else {
                        groupId = productModel.getTypeId();
                    }


                    // A top-level type is keyed by its own typeId and a subtype by its pid, so
                    // both land in the same group. For example, [sub A (pid 5), type 5, sub B (pid
                    // 5)] gives group 5 = [type 5, A, B].
                    List<ProductTypeModel> group = null;
                    if (productMap.indexOfKey(groupId) > -1) {
                        group = productMap.get(groupId);
                    }

                    if (group == null) {
                        group = new LinkedList<>();

                    }
                    if (productModel.isSubType()) {
                        group.add(productModel);
                    } else {
                        // The parent type goes to the front, so it leads its group however late it
                        // appears in the response. Subtypes keep their response order. LinkedList
                        // keeps the insert at index 0 cheap.
                        group.add(0, productModel);
                    }


                    // Putting the group back is needed only when it was just created. For an
                    // existing key it stores the same list again.
                    productMap.put(groupId, group);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The map is set even on failure, so obj is never null after this method. On failure it is
        // just empty.
        httpStatus.obj = productMap;
        return httpStatus;
    }

    /**
     * 查询商品列表,每页分页
     *
     * @param pageNum  页码
     * @param pageSize 每页数据条数
     */
    public HttpStatus<PageObjectModel<ProductModel>> productListWithPage(int pageNum, int pageSize) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("pageSize", pageSize);
        httpParams.put("pageNum", pageNum);
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.PRODUCT_LIST_PAGE, httpParams);
        if (httpStatus.success) {
            PageObjectModel<ProductModel> pageModel = new PageObjectModel<>();
            try {
                JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                pageModel.list = new ArrayList<>(jsonArray.length());
                for (int i = 0; i < jsonArray.length(); i++) {
                    String json = jsonArray.opt(i).toString();
                    ProductModel productModel = ObjectJsonMapper.parseJsonObject(json, ProductModel.class);
                    productModel.setJson(json);
                    pageModel.list.add(productModel);
                }

                pageModel.pageNum = pageNum;
                pageModel.pageSize = pageSize;
                // Paging totals come from the outer response object, not from obj. If a field is
                // missing, optInt gives 0.
                pageModel.totalPages = httpStatus.rspJSONObject.optInt("totalPages");
                pageModel.totalCount = httpStatus.rspJSONObject.optInt("totalCount");

            } catch (Exception e) {
                e.printStackTrace();
                httpStatus.success = false;
                httpStatus.msg = "商品列表数据获取失败";
            }

            System.gc();
            httpStatus.obj = pageModel;
        }
        return httpStatus;
    }

    /**
     * 查询商品库存
     *
     * @return 商品库存列表
     */
    @Override
    public HttpStatus<List<ChangeProductCountParams.CountProduct>> productCountList(ChangeProductCountParams requestModel) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams = HttpUtils.getHttpParamJSON(httpParams, requestModel);
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.GET_GOODS_STOCK, httpParams);
        if (httpStatus.success) {
            List<ChangeProductCountParams.CountProduct> products = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                    // optJSONObject gives null for an element that is not an object. The exception
                    // that follows is caught, leaving a partial list with success still true.
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    ChangeProductCountParams.CountProduct product = new ChangeProductCountParams.CountProduct(
                            Long.valueOf(jsonObject.optLong("goodsId")), Double.valueOf(jsonObject.optDouble("goodsCount")));
                    products.add(product);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            httpStatus.obj = products;
        }
        return httpStatus;
    }


    /**
     * 获取到所有的商品规格列表
     */
    public HttpStatus<List<ShopSpecModel>> getAllProductSpecList() {
        return getAllProductSpecList(false);
    }

    public HttpStatus<List<ShopSpecModel>> getAllProductSpecList(boolean saveToDb) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.ALL_PRODUCT_SPEC_LIST, httpParams);
        if (httpStatus.success) {
            List<ShopSpecModel> list = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                    String json = jsonArray.opt(i).toString();
                    ShopSpecModel specModel = ObjectJsonMapper.parseJsonObject(json, ShopSpecModel.class);
                    specModel.setJson(json);
                    list.add(specModel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Local specs are only written when at least one spec parsed. An empty or failed
            // response leaves the database untouched, while a partial parse still saves what was
            // read.
            if (saveToDb && !list.isEmpty()) {
                SqliteProductManager.getInstance().saveOrUpdateShopSpecs(list);
            }
            httpStatus.obj = list;
        }
        return httpStatus;
    }


    public void checkTermBinding(final boolean bindToShop, final boolean bindToMer, final OnDataListener dataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams(true);
        httpParams.put("bindToMer", Boolean.valueOf(bindToMer));
        httpParams.put("bindToShop", Boolean.valueOf(bindToShop));
        HttpUtils.asyncWithUri(HttpUri.CHECK_TERM_BINDNG, httpParams, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus hs) {
                super.onParseRspData(hs);
            }

            @Override
            public void onResponse(HttpStatus hs) {
                // Only the codes listed here get special handling. Any other code reaches the
                // listener with obj unchanged.
                switch (hs.code) {
                    case "000000":
                        UserModel userModel = LoginCtrl.getInstance().getUserModel();
                        if (userModel != null) {
                            // The shift step runs only for the POS project with a non-mobile
                            // login, and only when a binding was requested or the cashier has not
                            // shifted in.
                            if (LMAppConfig.isPosProjectForMoblie() && !userModel.isMoblieLogin()
                                        && (bindToShop || bindToMer || !LoginCtrl.getInstance().getUserModel().getCashierShiftIn())) {
                                    spCashierShift();
                                }
                        }

                        break;
                    case "SAAS100003":
                    case "SAAS100006":
                        // For these codes obj is replaced with the parsed binding info, tagged
                        // with the code that produced it.
                        BindTermIndoModel indoModel = ObjectJsonMapper.parseJsonObject(hs.obj.toString(), BindTermIndoModel.class);
                        indoModel.setErrorCode(hs.code);
                        hs.obj = indoModel;
                        break;
                }
                if (dataListener != null) {
                    dataListener.callBack(hs);
                }
            }
        });
    }

    /*
     * Wraps the shop's server endpoints. Async methods pass the HttpStatus to the listener, and on
     * success they usually replace obj with parsed models. The product methods run synchronously and
     * return the status to the caller.
     */

    public void loadAddProductPrintDevices(final OnDataListener onDataListener) {
        // The shared device list is emptied before the request is sent. Until the response is
        // parsed, callers see no printers.
        if (SSDeviceManager.getInstance().getAllPrintDeviceList() != null)
            SSDeviceManager.getInstance().getAllPrintDeviceList().clear();
        HttpParams params = HttpUtils.getHttpParams();
        params.put("tpye", "1");
        HttpUtils.asyncWithUri(HttpUri.GET_ADD_PRINT_DEVICE_LIST, params, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                String content = "";
                if (httpStatus.success) {
                    content = httpStatus.obj.toString();
                    // Keeps the last good response so that a later failed request can still fill
                    // the device list.
                    SharedPreferencesUtil.put("networkDeviceList2",content);
                }else {
                    // The cache defaults to an empty string. If nothing has been cached, nothing
                    // is parsed and the status stays failed.
                    content = SharedPreferencesUtil.get("networkDeviceList2","");
                }
                if (!TextUtils.isEmpty(content)) {
                    try {
                        List<PrintDeviceModel> list = ObjectJsonMapper.parseJsonList(content, new TypeToken<List<PrintDeviceModel>>() {
                        });
                        SSDeviceManager.getInstance().setDeviceModelList(list);
                        // Forces success whenever content parses. This includes content read from
                        // the cache after a failed request, so the listener cannot tell cached
                        // data from fresh data.
                        httpStatus.success = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus params) {
                if (null != onDataListener)
                    onDataListener.callBack(params);
            }
        });
    }

    public void keepWine(KeepWineParams keepWineParams, final OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParamJSON(HttpUtils.getHttpParams(), keepWineParams);
        HttpUtils.asyncWithUri(HttpUri.KEEP_WINE, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus params) {
                if (params.success) {
                    try {
                        JSONArray jsonArray = new JSONArray(params.obj.toString());
                        // Only the first record of the returned array is kept. An empty array
                        // leaves success true with obj null. If parsing throws, obj stays as the
                        // raw response text.
                        params.obj = jsonArray.length() > 0 ? ObjectJsonMapper.parseJsonObject(jsonArray.optString(0), WineStoreRecordModel.class) : null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (null != listener)
                    listener.callBack(params);
            }
        });
    }

    public void loadKeepWinePositionList(final OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_KEEP_WINE_POSITION, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus params) {
                if (params.success) {
                    try {
                        JSONArray jsonArray = new JSONArray(params.obj.toString());
                        List<KeepWinePositionModel> list = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            KeepWinePositionModel item = ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), KeepWinePositionModel.class);
                            list.add(item);
                        }
                        // On JSONException, obj is left as the raw response text rather than a
                        // list.
                        params.obj = list;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (null != listener)
                    listener.callBack(params);
            }
        });
    }

    public void takeWine(TakeWineParams keepWineParams, final OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParamJSON(HttpUtils.getHttpParams(), keepWineParams);
        HttpUtils.asyncWithUri(HttpUri.TAKE_WINE, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus params) {
                if (params.success) {
                }
                if (null != listener)
                    listener.callBack(params);
            }
        });
    }

    public void createWinePlace(List<String> params, final OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("cabinetNameList", params);
        HttpUtils.asyncWithUri(HttpUri.CREATE_WINE_CABINET, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus params) {
                if (params.success) {
                    // On success, obj becomes the cabinet list returned by the server. The
                    // listener runs before the dialog is dismissed.
                    params.obj = ObjectJsonMapper.parseJsonList(params.obj.toString(), new TypeToken<List<KeepWinePositionModel>>() {
                    });
                }
                if (null != listener)
                    listener.callBack(params);
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }


    public void deleteWinePlace(int position, final OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // The cabinet number is sent as an int under "cabinetNo".
        httpParams.put("cabinetNo", position);
        HttpUtils.asyncWithUri(HttpUri.DETELE_WINE_CABINET, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus params) {
                if (params.success) {
                    params.obj = ObjectJsonMapper.parseJsonList(params.obj.toString(), new TypeToken<List<KeepWinePositionModel>>() {
                    });
                }
                if (null != listener)
                    listener.callBack(params);
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }

    /**
     * Requests the full product list. Each model keeps its own raw JSON. If an element fails
     * mid-array, the models parsed so far are kept and the status stays successful.
     */
    @Override
    public HttpStatus<List<ProductModel>> productList(long oldTimes) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.PRODUCT_LIST, httpParams);
        if (httpStatus.success) {
            List<ProductModel> result = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                    Object obj = jsonArray.opt(i);
                    String json = obj.toString();
                    ProductModel model = ObjectJsonMapper.parseJsonObject(json, ProductModel.class);
                    model.setJson(json);
                    result.add(model);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // On success, obj is always a list, possibly empty or partial, never the raw text.
            httpStatus.obj = result;
        }
        return httpStatus;
    }

    @Override
    public HttpStatus<List<ProductSpecModel>> productSpecList(long oldTimes) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // The argument is sent as the goodsId string, so 1024 becomes "1024".
        httpParams.put("goodsId", oldTimes + "");
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.PRODUCT_SPEC_LIST, httpParams);
        if (httpStatus.success) {
            List<ProductSpecModel> result = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                    Object obj = jsonArray.opt(i);
                    String json = obj.toString();
                    ProductSpecModel model = ObjectJsonMapper.parseJsonObject(json, ProductSpecModel.class);
                    model.setJson(json);
                    result.add(model);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            httpStatus.obj = result;
        }
        return httpStatus;
    }

    @Override
    public HttpStatus<List<ProductModel>> productUpdate(String version) {
        // A null version is sent as an empty string, so the key is always present. The response is
        // returned unparsed.
        if (null == version) {
            version = "";
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("lastUpdTimeStr", version);
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.PRODUCT_UPDATE, httpParams);
        return httpStatus;
    }

    public void recognizeMenuTimes(final OnDataListener<Integer> callback) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.RECOGNIZE_MENU_TIMES, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus params) {
                if (params.success) {
                    // Expects obj to already be an Integer. Any other type throws
                    // ClassCastException here.
                    params.obj = ((Integer) params.obj).intValue();
                }
                if (null != callback)
                    callback.callBack(params);
            }
        });
    }

    public void ocrRecognizeDish(String path, final long categoryId, final OnDataListener<Pair<List<OCRDishModel>, String>> callback) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpFile httpFile = new HttpFile();
        httpFile.setKey("file");//文件对应的key
        httpFile.setFilePath(path);//文件路径
        // Uploads exactly one file, under the form key "file".
        httpParams.httpFiles = Arrays.asList(httpFile);

        HttpUtils.asyncWithUri(HttpUri.OCR_RECOGNIZE_DISH, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                // 正在识别中 is shown until onResponse dismisses it.
                ActivityManager.getInstance().showDialog("正在识别中...");
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    List<OCRDishModel> items = new ArrayList<>();
                    String json = httpStatus.obj.toString();
                    try {
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            // Every recognized dish gets typeIds set to a one-element array of the
                            // chosen category. For example, categoryId 12 gives "typeIds":[12],
                            // replacing any typeIds the server sent.
                            List<Long> list = Arrays.asList(categoryId);
                            JSONArray ids = new JSONArray(list);
                            jsonObject.put("typeIds", ids);
                            OCRDishModel OCRDishModel = new OCRDishModel();
                            OCRDishModel.parseWithJSON(jsonObject);
                            items.add(OCRDishModel);

                        }
                        // The returned JSON is the modified array, including typeIds. If a
                        // JSONException occurs, json stays as the original text and items holds
                        // only the dishes parsed before the failure.
                        json = jsonArray.toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        XLog.i("  JSONException   " + e.getMessage());
                    }
                    // On success, obj is a Pair: first the parsed dishes, second the JSON string.
                    httpStatus.obj = new Pair<>(items, json);
                }
            }

            @Override
            public void onResponse(HttpStatus params) {
                if (null != callback)
                    callback.callBack(params);
                // The dialog is dismissed after the callback has run.
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }

    @Override
    public void productPicZip(final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.PRODUCT_PIC_ZIP, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus params) {
                if (params.success) {
                    params.obj = ObjectJsonMapper.parseJsonObject(params.obj.toString(), FileModel.class);
                }
                if (null != onDataListener)
                    onDataListener.callBack(params);
            }
        });
    }

    /**
     * Opens a table on the server. On success, the local desk record is reset to state "01" with
     * order number and amount 0 and unlocked, then saved, and obj becomes that model.
     */
    public void saasOpenDesk(boolean forceOpenTable, final DeskInfoModel model, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("tableTalvatiaId", model.getTermId());
        httpParams.put("tableTermName", model.getTableNm());
        httpParams.put("guestsCount", Long.valueOf(model.getCurSeatNum()));
        httpParams.put("forceOpenTable", Boolean.valueOf(forceOpenTable));
        // Marks the request as one that may be sent offline.
        httpParams.offlineRequest = true;
        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_ORDER_OPEN_DESK, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus params) {
                // Dismissed before the callback, so the listener may open its own dialog.
                ActivityManager.getInstance().dismissDialog();
                if (params.success) {
                    try {
                        model.setOrderNo(0L);
                        model.setOrderAmt(0L);
                        model.setTableState("01");
                        model.setIsOrderLocked("0");
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(model);
                        params.obj = model;
                    } catch (Exception e) {
                        e.printStackTrace();
                        params.msg = "异常错误";
                        XLog.i("  saasOpenDesk  异常错误 : " + e.getMessage());
                        // A failure to save locally turns a server success into a failure with the
                        // message 异常错误.
                        params.success = false;
                    }
                }
                if (null != onDataListener)
                    onDataListener.callBack(params);
            }
        });
    }

    /**
     * Clears a table. On success, the local record returns to state "00", unlocked, with order
     * number and amount 0.
     */
    public void saasClearDesk(final DeskInfoModel model, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("tableTalvatiaId", model.getTermId());
        httpParams.put("tableTermName", model.getTableNm());
        HttpUtils.asyncWithUri(HttpUri.DESK_CLEAR, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus params) {
                ActivityManager.getInstance().dismissDialog();
                if (params.success) {
                    try {
                        model.setTableState("00");
                        model.setIsOrderLocked("0");
                        model.setOrderNo(0L);
                        model.setOrderAmt(0L);
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(model);
                    } catch (Exception e) {
                        e.printStackTrace();
                        params.msg = "异常错误";
                        XLog.i("  saasClearDesk  异常错误 : " + e.getMessage());
                        params.success = false;
                    }
                }
                if (null != onDataListener)
                    onDataListener.callBack(params);
            }
        });
    }

    public void getKeepWineRecords(String phone, OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("phone", phone);
        HttpUtils.asyncWithUri(HttpUri.GET_KEEP_WINE_LIST, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus params) {
                if (params.success) {
                    try {
                        JSONArray jsonArray = new JSONArray(params.obj.toString());
                        List<WineStoreRecordModel> list = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            WineStoreRecordModel item = ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), WineStoreRecordModel.class);
                            list.add(item);
                        }
                        params.obj = list;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (null != listener)
                    listener.callBack(params);
            }
        });
    }

    public void saasDeskState(OnDataListener onDataListener) {
        // With no termId, the state of every table is requested.
        saasDeskState(null, onDataListener);
    }

    public void saasDeskState(String termId, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        final boolean hasTermId = !TextUtils.isEmpty(termId);
        if (hasTermId)
            httpParams.put("tableTalvatiaId", termId);
        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_QUERY_DESK_STATE, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                // Each returned table is matched to a local record by tableTalvatiaId. Tables with no
                // local record are skipped.
                if (httpStatus.success && httpStatus.obj != null) {
                    try {
                        String json = httpStatus.obj.toString();
                        JSONArray jsonArray = new JSONArray(json);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            final JSONObject jsonObject = jsonArray.optJSONObject(i);
                            DeskInfoModel model = SqliteProductManager.getInstance().findDeskInfo(jsonObject.optString("tableTalvatiaId"));
                            if (model != null) {
                                model.loadInfo(jsonObject);
                                SqliteProductManager.getInstance().saveOrUpdateDeskInfo(model);
                                // When a termId was given, obj becomes the matched model.
                                // Otherwise, or if no record matched, obj keeps the raw JSON.
                                if (hasTermId)
                                    httpStatus.obj = model;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XLog.i("  saasDeskState  异常错误 : " + e.getMessage());
                        // Any exception marks the whole call failed, even though tables handled
                        // earlier have already been saved.
                        httpStatus.success = false;
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus params) {
                if (null != onDataListener)
                    onDataListener.callBack(params);
            }
        });
    }

    /**
     * Reports the host of every network ticket printer that has a device model. If there are none,
     * or building the list throws, the method returns without calling the listener.
     */
    public void netTicketUpdateAll(final OnDataListener onDataListener) {
        NetTicketUpdateParams netTicketUpdateParams;
        try {
            Collection<NetworkTicketPrint> networkTicketPrints = SSDeviceManager.getInstance().getNetTicketActions(1);
            netTicketUpdateParams = new NetTicketUpdateParams();
            netTicketUpdateParams.setPrintTermList(new ArrayList<>(networkTicketPrints.size()));
            for (NetworkTicketPrint networkTicketPrint : networkTicketPrints) {
                if (networkTicketPrint.getPrintDeviceModel() != null)
                    netTicketUpdateParams.getPrintTermList().add(new NetTicketUpdateParams.PrintTermInfoReq(networkTicketPrint.getPrintDeviceModel().getTmTalvatiaId(), networkTicketPrint.getHost()));
            }
            if (netTicketUpdateParams.getPrintTermList().isEmpty())
                return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        HttpParams httpParams = HttpUtils.getHttpParamJSON(HttpUtils.getHttpParams(), netTicketUpdateParams);
        HttpUtils.asyncWithUri(HttpUri.UPDATE_PRINT_DEVICE_LIST, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus params) {
                if (null != onDataListener)
                    onDataListener.callBack(params);
            }
        });
    }

    @Override
    public void saasCreateOrder(OrderParams orderParams, OnDataListener onDataListener) {
        saasCreateOrHandleOrder(orderParams, false, onDataListener);
    }

    public void saasCreateOrHandleOrder(final OrderParams orderParams, final boolean isHandleErrorOrder, final OnDataListener onDataListener) {
        // The request is built for the order's cashier id.
        HttpParams httpParams = HttpUtils.getHttpParams(orderParams.getOrderCashierId());
        HttpUtils.getBaseParamJSON(httpParams, orderParams);
        // Non-meal orders use SAAS_CREATE_ORDER. Meal orders use PRE_CREATE when isPreOrder is
        // set, and the heavy create URI otherwise.
        HttpUri httpUri = HttpUri.SAAS_CREATE_ORDER;
        if (orderParams.isMealOrder()) {
            if (orderParams.isPreOrder())
                httpUri = HttpUri.SAAS_HEAVY_ORDER_PRE_CREATE;
            else
                httpUri = HttpUri.SAAS_HEAVY_ORDER_CREATE;
        }
        // Effectively final copy, so the callback can compare against it.
        final HttpUri finalHttpUri = httpUri;
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    OrderModel orderModel = null;
                    try {
                        String json = httpStatus.obj.toString();
                        orderModel = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        orderModel.setJson(json);
                        orderModel.setPendingOrder(orderParams.pendingOrder);
                        //预下单且非酒吧业务订单时打印
                        boolean isOnlyPrint2Order = HttpUri.SAAS_HEAVY_ORDER_PRE_CREATE == finalHttpUri && !ConstHelps.isBarBusiOrder(orderModel);
                        // With doNotPrint, the order is saved with the extra flag and the customer
                        // copy is printed. Otherwise the heavy-order print happens, only for
                        // pre-orders, before the save.
                        if (orderParams.doNotPrint) {
                            SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel, true);
                            PrintManager.getInstance().printCustomerOrder(orderModel);
                        } else {
                            if (isOnlyPrint2Order)
                                PrintManager.getInstance().printHeavyOrder(orderModel);
                            SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                        }
                        // On success, obj becomes the OrderModel, and that model keeps the raw
                        // JSON.
                        httpStatus.obj = orderModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = "异常错误";
                        XLog.i("  saasCreateOrHandleOrder  异常错误 : " + e.getMessage());
                        httpStatus.success = false;
                    }
                    // Kept in a separate try, so a failed desk update neither changes the status
                    // nor stops the response. This block still runs when the parse succeeded but a
                    // later print or save threw.
                    try {
                        // Credit orders, and orders that failed to parse, leave the table record
                        // unchanged.
                        if (orderParams.isMealOrder() && orderModel != null && !orderModel.isCreditOrder()) {
                            DeskInfoModel model = SqliteProductManager.getInstance().findDeskInfo(orderParams.getTableTalvatiaId());
                            if (model != null) {
                                // The order number is set in both branches. In the error-order
                                // branch, reset() runs after it.
                                model.setOrderNo(orderModel.getOrderNo());
                                if (!isHandleErrorOrder) {
                                    // "02" marks a table with an open order. The amount comes from
                                    // cashierDisAmt.
                                    model.setTableState("02");
                                    model.setOrderAmt(orderModel.getCashierDisAmt());
                                    model.setIsOrderLocked(orderModel.getIsOrderLocked());
                                    model.setIsPrintSettleList(orderModel.getIsPrintSettleList());
                                    SqliteProductManager.getInstance().saveOrUpdateDeskInfo(model);
                                } else {
                                    model.reset();
                                    SqliteProductManager.getInstance().saveOrUpdateDeskInfo(model);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus params) {
                // Dismissed before the callback, so the listener may show its own dialog.
                ActivityManager.getInstance().dismissDialog();
                if (null != onDataListener)
                    onDataListener.callBack(params);
            }
        });
    }

    /*
     * Issues the cashier-side order, cashier, shop and member-recharge requests. Most callbacks
     * replace httpStatus.obj with the parsed model before handing the status to the listener, so on
     * success listeners receive a model rather than the raw JSON.
     */


    /**
     * Sends orderNo both as a signed parameter and inside the JSON body built from params. On
     * success the desk's order amount follows the returned cashierDisAmt.
     */
    @Override
    public void orderUpdateCountProduct(final DeskInfoModel deskInfoModel, ProductDiscountParams params, final OnDataListener<OrderModel> onDataListener) {
        // 收银台更新 菜品数量  参数与输出 都与整单优惠一致
        HttpUri httpUri = HttpUri.SAAS_HEAVY_ORDER_UPDATE_COUNT;
        HttpParams httpParams = HttpUtils.getHttpParams();
        // The empty-string prefix turns the order number into a String so it can go through
        // putSignParam.
        httpParams.putSignParam("orderNo", "" + params.getOrderNo());
        HttpUtils.asyncWithUri(httpUri, HttpUtils.getHttpParamJSON(httpParams, params), new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    // A parse failure is ignored and success stays true. The listener then gets
                    // the unparsed obj, and the desk info is still saved.
                    try {
                        String data = httpStatus.obj.toString();
                        OrderModel orderModel = ObjectJsonMapper.parseJsonObject(data, OrderModel.class);
                        if (orderModel != null) {
                            orderModel.setJson(data);
                            deskInfoModel.setOrderAmt(orderModel.getCashierDisAmt());
                        }
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                        httpStatus.obj = orderModel;
                    } catch (Exception e) {
                    }
                    SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }




    /**
     * The dialog is dismissed on every path, including when no user is logged in, so a dialog the
     * caller has already shown always closes. The response body is never read.
     */
    @Override
    public void printCouldCashierShiftInfo(String queryType, String startTimeStr, String endTimeStr) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        if (!TextUtils.isEmpty(queryType)) {
            httpParams.put("queryType", queryType);
        }
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        if (userModel != null) {
            httpParams.put("termId", userModel.getTermId());
            if (!TextUtils.isEmpty(startTimeStr)) {
                httpParams.put("startTimeStr", startTimeStr);
            }
            // queryOli is set to "1" either for a gas business or for the oil app or a new-gas
            // business. Only the second case also sends dataPrecision "01".
            if (userModel.isBusiGas()) {
                httpParams.put("queryOli", "1");
            }
            //油站
            if (LMAppConfig.isOilApp() || LoginCtrl.getInstance().getUserModel().isBusiNewGas()) {
                httpParams.put("queryOli", "1");
                httpParams.put("dataPrecision", "01");
            }

            if (!TextUtils.isEmpty(endTimeStr)) {
                httpParams.put("endTimeStr", endTimeStr);
            }
            HttpUtils.asyncWithUri(HttpUri.PRINT_CASHIER_SHFT_INFO, httpParams, new HttpCallback() {
                @Override
                public void onResponse(HttpStatus httpStatus) {
                    ActivityManager.getInstance().dismissDialog();
                }
            });
        } else {
            ActivityManager.getInstance().dismissDialog();
        }
    }

    /**
     * The logged-in user's busiModel is changed and saved only when the server reports success. On
     * failure the local value stays as it was.
     */
    public void shopChangeBusiModel(final String busiModel, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("busiModel", busiModel);
        HttpUtils.asyncWithUri(HttpUri.SHOP_CHANGE_BUSI_MODEL, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    LoginCtrl.getInstance().getUserModel().setBusiModel(busiModel);
                    LoginCtrl.getInstance().saveUserInfo();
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
     * Unlike the other order calls, a failure while parsing or saving sets success to false and
     * sets a message. The listener therefore never sees success with an unparsed obj here.
     */
    @Override
    public void orderAddProducts(final String tableId, final DeskInfoModel deskInfoModel, final OrderAddProductParams params, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.getHttpParamJSON(httpParams, params);
        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_ORDER_ADD_GOODS, httpParams, new HttpCallback() {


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
                        String data = httpStatus.obj.toString();
                        OrderModel orderModel = ObjectJsonMapper.parseJsonObject(data, OrderModel.class);
                        orderModel.setJson(data);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                        deskInfoModel.setOrderAmt(orderModel.getCashierDisAmt());
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                        httpStatus.obj = orderModel;
                        // When the returned order carries an amount error, refreshErrorOrder runs
                        // without a listener. The caller is still answered with the order as it
                        // was returned.
                        if (orderModel.isErrorAmt()) {
                            refreshErrorOrder(orderModel, null);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = "异常错误";
                        XLog.i("  orderAddProducts  异常错误 : " + e.getMessage());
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
     * Every removal goes through VerifyMenuAction.OrderRemoveProduct first. When verification is
     * refused, no request is sent and onDataListener is never called.
     */
    @Override
    public void orderRemovePartProduct(final DeskInfoModel deskInfoModel, final String dishCashierId, final CartProductModel cartProductModel, final Double backNumber, final String cancelReson, final boolean isBackStock, final OnDataListener<OrderModel> onDataListener) {

        ActivityManager.getInstance().verifyMenuAction(VerifyAction.OrderRemoveProduct, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean isOk, String message, VerifyMenuModel verifyMenuModel) {
                if (isOk) {
                    orderRemovePartProductNoVerify(deskInfoModel, dishCashierId, cartProductModel, backNumber, cancelReson, isBackStock, onDataListener);
                }
            }
        });

    }

    /**
     * Falls back to the id itself when no cashier matches, so the result is null only when
     * cashierUserId is null.
     */
    @Override
    public String getCashierNameById(String cashierUserId) {

        CashierInfoModel cashierInfoModel = getCashierInfoById(cashierUserId);
        return cashierInfoModel != null ? cashierInfoModel.getCashierName() : cashierUserId;
    }

    /**
     * Returns null for an empty id, for no match, or for any exception during the lookup.
     */
    public CashierInfoModel getCashierInfoById(String cashierUserId) {
        if (TextUtils.isEmpty(cashierUserId)) {
            return null;
        }
        try {
            // When no list is cached, a fetch is started without a dialog and without a listener.
            // The list is checked again only after that call returns. If it is still null, this
            // lookup returns null and a later call can succeed.
            if (cashierInfiList == null) {
                shopCashierList(false, null);
            }

            if (cashierInfiList != null) {
                for (CashierInfoModel cashierInfoModel : cashierInfiList) {
                    // A cashier matches on either its cashierId or its userId.
                    if (cashierInfoModel.getCashierId().equals(cashierUserId) || cashierUserId.equals(cashierInfoModel.getUserId())) {
                        return cashierInfoModel;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public List<CashierInfoModel> getCashierInfiList() {
        // Hands out a fresh empty list while nothing is loaded. That list is not stored, so adding
        // to it does not fill the cache.
        return cashierInfiList == null ? new ArrayList<CashierInfoModel>() : cashierInfiList;
    }

    @Override
    public synchronized void shopCashierList(final boolean isshowDialog, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.SHOP_CASHIER_LIST, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (isshowDialog) {
                    ActivityManager.getInstance().showDialog();
                }
            }


            // A successful response is also cached as raw JSON under "shopCashierJson". A failed
            // request falls back to that cache and is reported as success when the cached list is
            // non-empty. The listener can therefore see success after a network error.
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                String data;

                if (httpStatus.success) {
                    data = httpStatus.obj.toString();
                    SharedPreferencesUtil.put("shopCashierJson", data);
                } else {
                    data = SharedPreferencesUtil.get("shopCashierJson", null);
                }

                try {
                    // The field is overwritten even when parsing yields null or an empty list.
                    cashierInfiList = ObjectJsonMapper.parseJsonList(data, new TypeToken<List<CashierInfoModel>>() {
                    });
                    if (cashierInfiList != null && !cashierInfiList.isEmpty()) {
                        httpStatus.obj = cashierInfiList;
                        httpStatus.success = true;
                    } else {
                        httpStatus.success = false;
                        httpStatus.msg = "收银员列表为空";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    httpStatus.success = false;
                    httpStatus.msg = "收银员列表数据解析失败";
                }


            }


            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (isshowDialog) {
                    ActivityManager.getInstance().dismissDialog();
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });

    }


    /**
     * Removes backNumber units of one order detail without the menu-permission check. When
     * backNumber equals the cart count, the whole-removal endpoint is used instead of the partial
     * one.
     */
    public void orderRemovePartProductNoVerify(final DeskInfoModel deskInfoModel, final String dishCashierId, final CartProductModel cartProductModel, final Double backNumber, final String cancelReson, final boolean isBackStock, final OnDataListener<OrderModel> onDataListener) {
        HttpUri httpUri = HttpUri.SAAS_HEAVY_ORDER_REMOVE_PART_GOODS;
        HttpParams httpParams = HttpUtils.getHttpParams();
        boolean isFullRemove = cartProductModel.getCount() == backNumber;
        httpParams.put("cancelReason", cancelReson);
        httpParams.put("tableTalvatiaId", deskInfoModel.getTermId());
        httpParams.put("tableTermName", deskInfoModel.getTableNm());
        httpParams.put("orderNo", deskInfoModel.getOrderNo());
        // The server flag has the opposite sense: isBackStock true is sent as isNotBackStock
        // "false".
        httpParams.put("isNotBackStock", Boolean.toString(!isBackStock));
        httpParams.put("dishCashierId", dishCashierId);
        if (isFullRemove) {// 全部退还当前产品
            httpUri = HttpUri.SAAS_HEAVY_ORDER_REMOVE_GOODS;
            // The whole-removal endpoint takes a list of detail numbers. It always receives
            // exactly one element here, together with cashierDisAmt 0.
            List<Long> removeDetailLists = new ArrayList<>(1);
            removeDetailLists.add(cartProductModel.getProductModel().getDetailNo());
            httpParams.put("removeDetailList", removeDetailLists);
            httpParams.put("cashierDisAmt", 0L);
        } else {
            // A partial return sends the formatted count and the single detailNo. For example,
            // returning 1.0 of 3.0 units uses this branch.
            httpParams.put("backNumber", StringHelp.formatDoubleCount(backNumber));
            httpParams.put("detailNo", cartProductModel.getProductModel().getDetailNo());
        }

        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {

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
                        String data = httpStatus.obj.toString();
                        OrderModel orderModel = ObjectJsonMapper.parseJsonObject(data, OrderModel.class);
                        if (orderModel != null) {
                            orderModel.setJson(data);
                            deskInfoModel.setOrderAmt(orderModel.getCashierDisAmt());
                        }

                        // After the call, the cart model holds the returned quantity and the
                        // cancel reason, not the remaining quantity.
                        cartProductModel.setCount(backNumber);
                        cartProductModel.getProductModel().setDishCashierMemo(cancelReson);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel, true);
                        OrderProductModel printProduct = null;

                        // The product to print is the detail in the returned order that has the
                        // same detailNo. If none matches, printProduct stays null and is passed
                        // that way.
                        for (OrderProductModel productModel : orderModel.getDetailList()) {
                            if (productModel.getDetailNo() == cartProductModel.getProductModel().getDetailNo()) {
                                printProduct = productModel;
                                break;
                            }
                        }

                        PrintManager.getInstance().printOrderProduct(2, orderModel, printProduct);
                        httpStatus.obj = orderModel;

                        if (orderModel.isErrorAmt()) {
                            refreshErrorOrder(orderModel, null);
                        }

                    } catch (Exception e) {
                    }
                    SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }

        });
    }

    /**
     * On success the desk is reset locally: no order, zero seats and amount, and both flags "0".
     * Its state becomes "00" when auto-clear is enabled and "04" otherwise. The change is then
     * posted on EventBus as message 23.
     */
    @Override
    public void updateErrorOrderAmt(long cashierDisAmt, final OrderModel orderModel, final OnDataListener onDataListener) {
        //修改订单 统计金额

        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("orderNo", "" + orderModel.getOrderNo());
        httpParams.put("cashierDisAmt", cashierDisAmt);
        HttpUtils.asyncWithUri(HttpUri.REFRESH_ERROR_ORDER_AMT, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {// 刷新桌位状态数据
                    DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(orderModel.getTableTalvatiaId());

                    if (LoginCtrl.getInstance().getUserModel().isAutoClearDesk()) {
                        deskInfoModel.setTableState("00");
                    } else {
                        deskInfoModel.setTableState("04");
                    }
                    deskInfoModel.setOrderNo(0L);
                    deskInfoModel.setCurSeatNum(0L);
                    deskInfoModel.setOrderAmt(0L);
                    deskInfoModel.setIsPrintSettleList("0");
                    deskInfoModel.setIsOrderLocked("0");
                    SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                    EventBus.getDefault().post(new ModelMessage<DeskInfoModel>(MessageType.UPDATE_DESK_INFO, deskInfoModel));
                }
            }
        });
    }


    /**
     * Filters the rules to supported types and keeps only the first rule of the BiLi type and the
     * first of the manual type. Other rules are prepended, which reverses their order. Example: [A
     * fixed, B BiLi, C manual, D fixed, E BiLi] gives [D, A, B, C]; E is dropped.
     */
    public void getMerRule(String openId, final OnDataListener<List<RechargeRuleModel>> onDataListener) {
        final HttpUri httpUri = HttpUri.GET_MER_RULE;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("openId", openId);
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    List<RechargeRuleModel> rechargeRuleModels = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(),
                            new TypeToken<List<RechargeRuleModel>>() {
                            });
                    List<RechargeRuleModel> results = new LinkedList<>();
                    boolean haveBiLi = false;
                    boolean haveFree = false;
                    for (RechargeRuleModel ruleModel : rechargeRuleModels) {
                        if (ruleModel.isSupportRuleType()) {
                            //充值比例 放在总尾部
                            if (ruleModel.isBiLiType()) {
                                if (haveBiLi) continue;
                                haveBiLi = true;
                                // When the manual rule is already last, the BiLi rule goes just
                                // before it. This keeps the manual rule at the very end whichever
                                // of the two arrives first.
                                if (haveFree) {
                                    results.add(results.size() - 1, ruleModel);
                                } else {
                                    results.add(ruleModel);
                                }
                            } else if (ruleModel.isManualType()) {
                                if (haveFree) continue;
                                haveFree = true;
                                results.add(ruleModel);
                            } else {
                                results.add(0, ruleModel);
                            }
                        }
                    }
                    httpStatus.obj = results;
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    //充值
    public void rechagrePay(BaseVipChargeParams.VipChargeParams params, final OnDataListener onDataListener) {
        final HttpUri httpUri = HttpUri.RECHARGE_PAY;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("ruleId", String.valueOf(params.ruleId));
        httpParams.put("balance", params.balance);
        if (!TextUtils.isEmpty(params.phone)) {
            httpParams.put("phone", params.phone);
        }
        if (!TextUtils.isEmpty(params.barCode)) {
            httpParams.put("barCode", params.barCode);
        }
        if (!TextUtils.isEmpty(params.payType)) {
            httpParams.put("payType", params.payType);
        }
        if (params.chargeAmt > 0) {
            httpParams.put("chargeAmt", params.chargeAmt);
        }
        if (params.freePoint > 0) {
            httpParams.put("freePoint", params.freePoint);
        }
        if (params.freeAmt > 0) {
            httpParams.put("freeAmt", params.freeAmt);
        }

        // promoterNo, terminal and balance are always sent, even when empty or zero.
        httpParams.put("promoterNo", params.promoterNo);
        httpParams.putSignParam("mchntOrderNo", params.mchntOrderNo);
        httpParams.put("terminal", params.terminal);
        httpParams.putSignParam("openId", params.openId);

        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    ActivityManager.getInstance().dismissDialog();

                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });

    }


    /**
     * No dialog is shown or dismissed here; the listener gets the raw status.
     */
    public void findNewPwd(FindVipPwdParams params, final OnDataListener onDataListener) {
        final HttpUri httpUri = HttpUri.FIND_NEW_VIP_PWD;
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(httpUri, HttpUtils.getHttpParamJSON(httpParams, params), new HttpCallback() {

            @Override
            public void onResponse(HttpStatus httpStatus) {

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });

    }

    /**
     * Both identifiers are signed. The dialog is dismissed only on success.
     */
    public void rechargeQuery(String mchn_rec_order_id, String open_promoter_no,
                              final OnDataListener onDataListener) {
        final HttpUri httpUri = HttpUri.RECHARGE_QUERY;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("mchntOrderNo", mchn_rec_order_id);
        httpParams.putSignParam("openId", open_promoter_no);
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    ActivityManager.getInstance().dismissDialog();

                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });

    }

    /**
     * On success obj becomes a ShopSimpleInfoModel and the dialog is dismissed. On failure the
     * dialog stays open.
     */
    public void getShopInfo(final OnDataListener onDataListener) {
        final HttpUri httpUri = HttpUri.GET_SHOP_INFO;
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    ShopSimpleInfoModel shopSimpleInfoModel = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), ShopSimpleInfoModel.class);
                    ActivityManager.getInstance().dismissDialog();
                    httpStatus.obj = shopSimpleInfoModel;
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    // 更新商户信息
    public void updateShopInfo(ShopSimpleInfoModel infoModel, final OnDataListener onDataListener) {
        final HttpUri httpUri = HttpUri.UPDATE_SHOP_INFO;
        HttpParams httpParams = HttpUtils.getHttpParamJSON(infoModel);
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    ActivityManager.getInstance().dismissDialog();

                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }



    /**
     * The request body is only the JSON of params, with no separately signed orderNo. Otherwise
     * this follows the update-count flow: a parse failure is ignored and the desk info is saved
     * anyway.
     */
    @Override
    public void orderDiscuontProduct(final DeskInfoModel deskInfoModel, final ProductDiscountParams params, final OnDataListener<OrderModel> onDataListener) {
        HttpUri httpUri = HttpUri.SAAS_HEAVY_ORDER_DISCOUNT_GOODS;
        HttpUtils.asyncWithUri(httpUri, HttpUtils.getHttpParamJSON(params), new HttpCallback() {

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
                        String data = httpStatus.obj.toString();
                        OrderModel orderModel = ObjectJsonMapper.parseJsonObject(data, OrderModel.class);
                        if (orderModel != null) {
                            orderModel.setJson(data);
                            deskInfoModel.setOrderAmt(orderModel.getCashierDisAmt());
                        }
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                        httpStatus.obj = orderModel;
                    } catch (Exception e) {
                    }
                    SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }


            }

        });
    }

    @Override
    public void saasPayOrder(OrderModel orderModel, String s, String payType,
                             long cashAmt, OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        // A null order returns before any request is built, so the listener is never called.
        if (orderModel == null) {
            return;
        }
        if (s == null) {
            s = "";
        }
        // orderNo is a signed parameter; openId from the order is optional and is sent only when
        // non-empty.
        params.putSignParam("orderNo", orderModel.getOrderNoStr());
        if(!TextUtils.isEmpty(orderModel.getOpenid())){
            params.put("openId", orderModel.getOpenid());
        }
        //C扫B 没有流水号
        if (!"scte".equals(payType)) {
            params.put("payType", payType);
            params.putSignParam("barCode", "");
            params.put("cashReceivedAmt", cashAmt + "");
        } else {
            // For "scte" the scanned code is required: an empty s returns without calling the
            // listener.
            if (TextUtils.isEmpty(s)) {
                return;
            }
            params.putSignParam("barCode", s);
        }
        // This runs after the branch above, so for "YFK" it replaces the order's openId with s and
        // blanks barCode again.
        if ("YFK".equals(payType)) {
            params.put("payType", payType);
            params.put("openId", s);
            params.putSignParam("barCode", "");
        }
        saasGoPay(params, onDataListener);
    }


    /**
     * Variant built from BaseParams; here s is always sent as barCode unless payType is "YFK".
     */
    public void saasPayOrder(BaseParams baseParams, String orderNo, String s, String payType, long l,
                                OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params = HttpUtils.getHttpParamJSON(params, baseParams);
        if(s==null){
            s = "";
        }
        params.putSignParam("barCode",s );
        params.putSignParam("orderNo", orderNo);
        // Only "SCAN" omits payType and cashReceivedAmt; any other value, null included, sends
        // both.
        if(!"SCAN".equals(payType)){
            params.put("payType",payType);
            params.put("cashReceivedAmt",l+"");
        }
        if("YFK".equals(payType)){
            params.put("payType", payType);
            params.put("openId",s);
            params.putSignParam("barCode", "");
        }
        saasGoPay(params, onDataListener);
    }

    /**
     * Shared by every pay entry point: adds ver=3, shows the progress dialog when the request
     * starts and dismisses it before the listener runs.
     */
    private void saasGoPay(HttpParams params, final OnDataListener onDataListener) {
        params.put("ver", "3");
        HttpUtils.asyncWithUri(HttpUri.PAY_GO, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    // The payload is turned into a CustomerModel only when the response sets
                    // showCouponList; otherwise obj is passed on unchanged.
                    if (httpStatus.obj != null && httpStatus.rspJSONObject != null &&
                            httpStatus.rspJSONObject.optBoolean("showCouponList")) {
                        try {
                            httpStatus.obj = ObjectJsonMapper.parseJsonObject(
                                    httpStatus.obj.toString(), CustomerModel.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse failure leaves success as it was but clears obj, so
                            // listeners must check obj for null.
                            httpStatus.obj = null;
                        }
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    @Override
    public void saasPayStateQuery(String orderNo, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.putSignParam("orderNo", orderNo);
        HttpUtils.asyncWithUri(HttpUri.PAY_STATE_QUERY, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {

                }
                // The listener receives the status whether or not the query succeeded.
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });

    }

    public void saasSyncCallPayOrderInfo(String oderNo, String remark,
                                         String payMount, final OnDataListener onDataListener) {
        // Built from a fresh HttpParams rather than HttpUtils.getHttpParams(), with each field set
        // here; remark must be non-null because it is upper-cased.
        HttpParams params = new HttpParams();
        UserModel user = LoginCtrl.getInstance().getUserModel();
        params.putSignParam("mchntCd", LMAppConfig.mchntCd);
        params.putSignParam("appId", "");
        params.putSignParam("openId", "");
        params.putSignParam("termId", user.getTermId());
        params.putSignParam("orderNo", oderNo);
        params.putSignParam("mchntOrderNo", remark.toUpperCase());
        params.putSignParam("orderType", "BRUSHCARD");
        params.putSignParam("tradeAmt", payMount);
        params.putSignParam("payState", "01");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // createTime uses the pattern "yyyy-MM-dd HH:mm:ss" and is added with put, not
        // putSignParam.
        params.put("createTime", sdf.format(new Date()));
        params.calcMd5SignForSynoOrder("SIGN_KEY_PLACEHOLDER");
        // Order matters: the dedicated MD5 signature is computed first, then the generic signing
        // flag is cleared.
        params.enableSign = false;

        HttpUtils.asyncWithUri(HttpUri.CALL_PAY_SYNC, params, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {

                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });

    }

    public void saasPayOrderWithScan(OrderModel orderModel, String s,
                                     OnDataListener onDataListener) {
        // Always goes through the "scte" path with a cash amount of 0, so an empty s means no
        // request and no callback.
        saasPayOrder(orderModel, s, "scte", 0, onDataListener);
    }

    public void saasPayCustomer(VipPayParams vipPayParams, OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.putSignParam("orderNo", vipPayParams.getOrderNo());
        params.put("payType", vipPayParams.getPayType());
        params.put("openId", vipPayParams.getOpenId());
        params.put("appId", vipPayParams.getAppId());
        //营销前后枚举 01营销前（默认）02营销后
        params.put("discountType", vipPayParams.getDiscountType());
        //营销第三方优惠券ID
        params.put("thirdCouponId", vipPayParams.getThirdCouponId());
        if (!TextUtils.isEmpty(vipPayParams.getUserPw())) {
            params.put("userPw", vipPayParams.getUserPw());
        }
        //商家入账金额
        if (vipPayParams.isMixRechargePay()) {
            params.put("balance", vipPayParams.getBalance());
        }
        params.put("mixRechargePay", Boolean.toString(vipPayParams.isMixRechargePay()));
        //优惠券ID
        params.put("couponId", vipPayParams.getCouponId());
        //积分抵扣
        params.put("decutPoint", vipPayParams.getDecutPoint());
        //商品信息
        params.put("cardsGoodsJson", vipPayParams.getCardsGoodsJson());
        //优惠券抵扣金额
        params.put("couponAmt", vipPayParams.getCouponAmt());
        //次数卡支付
        params.put("timesCardPay", Boolean.toString(vipPayParams.isTimesCardPay()));
        // getPayType() must be non-null here; stored-value ("YFK") payments send an empty barCode.
        if (vipPayParams.getPayType().equals("YFK")) {//储值卡支付
            params.putSignParam("barCode", "");
        } else {
            params.putSignParam("barCode", vipPayParams.getBarCode());
            switch (vipPayParams.getDiscountType()) {
                case "01"://营销前
                    break;
                case "02"://营销后
                    break;
            }
        }
        saasGoPay(params, onDataListener);
    }

    public void goBuyCard(BaseVipChargeParams.VipBuyCardParams bp, OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        // payType, barCode and cardAmt are sent only when non-empty or greater than zero.
        if(!TextUtils.isEmpty(bp.payType)){
            params.put("payType",bp.payType);
        }
        if(!TextUtils.isEmpty(bp.barCode)){
            params.put("barCode",bp.barCode);
        }
        if(bp.cardAmt>0){
            params.put("cardAmt",bp.cardAmt);
        }

        params.putSignParam("mchntOrderNo", bp.mchntOrderNo);//商户订单号
        params.putSignParam("openId", bp.openId);//openId
        params.putSignParam("timesCardId", bp.timesCardId + "");//次数卡编号
        params.put("userCardId", bp.userCardId);//会员次数卡id
        params.put("chargeRuleId", bp.chargeRuleId);//成长值营销规则编码
        HttpUtils.asyncWithUri(HttpUri.GO_BUY_CARD, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void buyCardQuery(BaseVipChargeParams.VipBuyCardParams bp, OnDataListener onDataListener) {
        if (bp == null) {
            return;
        }
        HttpParams params = HttpUtils.getHttpParams();
        // When the main-scan flow is used, the query uses the main-scan order number instead of
        // the merchant order number.
        params.putSignParam("mchntOrderNo", bp.isUseMainScan ? bp.mainScanOrderNo : bp.mchntOrderNo);//商户订单号
        params.putSignParam("openId", bp.openId);//openId
        params.putSignParam("timesCardId", bp.timesCardId + "");//次数卡编号

        HttpUtils.asyncWithUri(HttpUri.BUY_CARD_QUERY, params, new HttpCallback() {

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void createUrlForMainScan(CreateUrlForMainScanRechargeParams params, OnDataListener onDataListener) {
        // Only balance, openId, orderNo, type and shopName are always sent; the other fields are
        // added when non-empty, and orderAmt only when greater than zero.
        HttpParams p = HttpUtils.getHttpParams(true);
        p.put("balance", params.balance);

        if (params.orderAmt > 0) {
            p.put("orderAmt", params.orderAmt);
        }
        p.put("openId", params.openId);
        p.put("orderNo", params.orderNo);

        if(!TextUtils.isEmpty(params.promoterNo)){
            p.put("promoterNo", params.promoterNo);
        }

        if (!TextUtils.isEmpty(params.freePoint)) {
            p.put("freePoint", params.freePoint);
        }
        if (!TextUtils.isEmpty(params.timesCardId)) {
            p.put("timesCardId", params.timesCardId);
        }
        if (!TextUtils.isEmpty(params.userCardId)) {
            p.put("userCardId", params.userCardId);
        }
        if (!TextUtils.isEmpty(params.free)) {
            p.put("free", params.free);
        }
        if (!TextUtils.isEmpty(params.levelValue)) {
            p.put("levelValue", params.levelValue);
        }
        if (!TextUtils.isEmpty(params.ruleId)) {
            p.put("ruleId", params.ruleId);
        }
        p.put("type", params.type);
        p.put("shopName", params.shopName);
        HttpUtils.asyncWithUri(HttpUri.CREATE_URL_BY_MAIN_SCAN, p, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                //解析返回的扫码跳转地址
                String _url = "";
                if (httpStatus.success) {
                    try {
                        JSONObject jsonObject = new JSONObject(httpStatus.obj.toString());
                        if (jsonObject.has("url")) {
                            _url = jsonObject.optString("url");
                            try {
                                // The returned url is URL-decoded as UTF-8; if decoding fails, the
                                // raw value is kept.
                                _url = URLDecoder.decode(_url, "utf-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // A successful response without a url is reported as a failure.
                if(TextUtils.isEmpty(_url)){
                    httpStatus.success = false;
                }
                httpStatus.obj = _url;
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }

            }
        });
    }

    /**
     * Defaults GetType to 2 and save to true.
     */
    public void getOrderInfo(OrderModel orderModel, String orderNo, OnDataListener<OrderModel> dataListener) {
        getOrderInfo(orderModel, orderNo, 2, true, dataListener);
    }

    public void getOrderInfo(OrderModel orderModel, String orderNo, int GetType, OnDataListener<OrderModel> dataListener) {
        getOrderInfo(orderModel, orderNo, GetType, true, dataListener);
    }

    /**
     * Same as the default overload, but with the fourth flag true and save false.
     */
    public void getOrderInfoSaveNoCheck(OrderModel orderModel, String orderNo, OnDataListener<OrderModel> dataListener) {
        getOrderInfo(orderModel, orderNo, 2, true, false,dataListener);
    }

    public void getOrderInfo(OrderModel orderModel, String orderNo, boolean save, OnDataListener<OrderModel> dataListener) {
        getOrderInfo(orderModel, orderNo, 2, false, save, dataListener);
    }

    public void getOrderInfo(OrderModel orderModel, String orderNo, int GetType, boolean save, OnDataListener<OrderModel> dataListener) {
        getOrderInfo(orderModel, orderNo, GetType, false, save, dataListener);
    }

    /**
     * Fetches one order's details and, unless saveNoCheck is set, decides from the server copy and
     * the local copy whether this device prints, announces or refreshes a desk. It then saves the
     * order. orderModel may be null when orderNo is given. The listener gets the HttpStatus, whose
     * obj is the parsed OrderModel on success.
     */
    public void getOrderInfo(OrderModel orderModel, String orderNo, int fromType, boolean saveNoCheck, boolean saveOrder, OnDataListener<OrderModel> onDataListener) {
        if (orderModel != null && TextUtils.isEmpty(orderNo)) {
            orderNo = orderModel.getOrderNoStr();
        }
        // A missing or one-character number fails with status "0" without any request.
        if (orderNo == null || orderNo.length() < 2) {
            if (onDataListener != null) onDataListener.callBack(new HttpStatus("0", "请求的订单号不存在"));
            return;
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        // Creation time and the credit marker are sent only for orders opened from the order list.
        if (orderModel != null && orderModel.formOrderList) {
            httpParams.put("orderCrtTm", orderModel.getCrtTmStr());
            if (orderModel.isCreditOrder()) {
                httpParams.put("accountOrder", "1");
            }
        }
        httpParams.putSignParam("orderNo", orderNo);
        // orderNo is reassigned above, so the callback needs an effectively final copy.
        String finalOrderNo = orderNo;
        HttpUtils.asyncWithUri(HttpUri.SAAS_ORDER_INFO, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
                if (status.success) {
                    try {
                        // fromType 1 marks a real-time push. It gates credit settlement printing
                        // and the desk-project silence below.
                        boolean isOrderRealTime = fromType == 1;
                        String obj = status.obj.toString();
                        OrderModel newOrderInfo = ObjectJsonMapper.parseJsonObject(obj, OrderModel.class);
                        newOrderInfo.setHasPckList(true);
                        newOrderInfo.setJson(obj);
                        SqliteProductManager.getInstance().deleteErrorInfoById(newOrderInfo.getOrderNo());
                        boolean printOrder = false;
                        boolean heavyOrder = newOrderInfo.isHeavyOrder();
                        boolean cancelOrder = newOrderInfo.isCancelOrder();
                        boolean busiOrder = ConstHelps.isBarBusiOrder(newOrderInfo);
                        newOrderInfo.isCellOrder();
                        boolean creditOrder = newOrderInfo.isCreditOrder();
                        boolean creditPayWait = newOrderInfo.isCreditPayWait();
                        //挂帐订单 只在待结帐时打印
                        boolean atOnceOrder = !creditOrder || creditPayWait;
                        boolean voiceOrder = false;
                        // Runs before the saveNoCheck split, so done or cancelled heavy orders
                        // always drop their queued tickets.
                        if (heavyOrder && (newOrderInfo.isDoneOrder() || cancelOrder)) {
                            SqliteProductManager.getInstance().deleteDBTicketByActionId(newOrderInfo.getOrderNo());
                        }
                        // saveNoCheck saves the server copy with no print, voice or desk handling.
                        if (saveNoCheck) {
                            SqliteProductManager.getInstance().saveOrUpdateOrder(newOrderInfo, true);
                        } else {
                            //查找本地订单
                            OrderModel localOrder = SqliteProductManager.getInstance().findOrder(newOrderInfo.getOrderNo());
                            boolean hasLocalOrder = localOrder != null;
                            boolean isWaitOrder = hasLocalOrder && localOrder.isCanPay();
                            //本地已有同版本的订单 不再处理
                            boolean sameVersion = heavyOrder && hasLocalOrder && localOrder.getOrderVersion().equals(newOrderInfo.getOrderVersion());
                            // With the same version or saveOrder false, nothing is printed, spoken
                            // or saved, but status.obj is still replaced below.
                            if (!sameVersion && saveOrder) {
                                boolean waitAcceptOrder = newOrderInfo.getOrderState().equals("02");
                                String channelType = newOrderInfo.getChannelType();
                                // channelType must be non-null. Switching on a null String throws,
                                // which the catch turns into a failed status.
                                switch (channelType) {
                                    case "03": {
                                        //美团订单
                                        if (!newOrderInfo.getOrderState().equals("00")) {
                                            boolean newOrder = !hasLocalOrder && waitAcceptOrder;
                                            boolean getOrder = !hasLocalOrder && newOrderInfo.getOrderState().equals("03");
                                            boolean doneOrder = !hasLocalOrder && newOrderInfo.getOrderState().equals("05");
                                            // Each of the three flags already needs
                                            // !hasLocalOrder, so voice here equals !hasLocalOrder.
                                            // Printing happens on first sight in "03" or on a
                                            // local "02" to "03" move.
                                            voiceOrder = !hasLocalOrder || newOrder || getOrder || doneOrder;
                                            printOrder = getOrder || (hasLocalOrder && localOrder.getOrderState().equals("02")
                                                    && newOrderInfo.getOrderState().equals("03"));
                                            XLog.i(finalOrderNo + "  美团下单 打印 ：" + printOrder + " 语音播报 ：  " + voiceOrder + "  hasLocal ： " + hasLocalOrder);
                                        } else {
                                            voiceOrder = false;
                                            printOrder = false;
                                        }
                                        break;
                                    }
                                    case "04":
                                    case "02": {
                                        //外卖订单
                                        if (!newOrderInfo.getOrderState().equals("00")) {
                                            boolean deliveryWaitReceive = newOrderInfo.getOrderState().equals("03");
                                            boolean selfDeliveryWaitReceive = newOrderInfo.getOrderState().equals("04");
                                            // Voice only on first sight in "02", "03" or "04".
                                            // Print on first sight in "03" or "04", or on a local
                                            // "02" to "03" move.
                                            voiceOrder = !hasLocalOrder && (waitAcceptOrder || deliveryWaitReceive || selfDeliveryWaitReceive);
                                            printOrder = (!hasLocalOrder && (deliveryWaitReceive || selfDeliveryWaitReceive))
                                                    || (hasLocalOrder && localOrder.getOrderState().equals("02") && deliveryWaitReceive);
                                            XLog.i(finalOrderNo + "  美团聚宝盆 ==  打印 ：" + printOrder + " 语音播报 ：  " + voiceOrder + "  isGetOrder ：" + deliveryWaitReceive
                                                    + " hasLocal  ： " + hasLocalOrder + " isReceive ： " + selfDeliveryWaitReceive);
                                            // Auto-accept sends "01" for channel "02" under the
                                            // ELM flag and channel "04" under the MT flag. Its
                                            // result is ignored, and the decisions below still use
                                            // the state just received.
                                            if (waitAcceptOrder && ((SSAppConfig.getShopConfig().isAutoOrderELM() && "02".equals(channelType))
                                                    || (SSAppConfig.getShopConfig().isAutoOrderMT() && "04".equals(channelType)))) {
                                                //自动接单
                                                DataManager.this.orderHandle(newOrderInfo, true, "01", new OnDataListener() {
                                                    @Override
                                                    public void callBack(HttpStatus status) {

                                                    }
                                                });
                                            }
                                        } else {
                                            voiceOrder = false;
                                            printOrder = false;
                                        }
                                        break;
                                    }
                                    case "01": {
                                        // Non-heavy orders print when the local state was "01" and
                                        // the new one is not unpaid. Heavy orders print on the
                                        // first time they are seen as done.
                                        printOrder = !heavyOrder ?
                                                (hasLocalOrder && "01".equals(localOrder.getOrderState()) && !newOrderInfo.isNotPay()) :
                                                (hasLocalOrder && !localOrder.isDoneOrder() && newOrderInfo.isDoneOrder()) || (!hasLocalOrder && newOrderInfo.isDoneOrder());
                                        if (newOrderInfo.isCreditPayDone()) {
                                            // Credit settlement prints only for real-time pushes,
                                            // and only if the order is new locally or was waiting
                                            // for credit payment.
                                            printOrder = isOrderRealTime && (!hasLocalOrder || localOrder.isCreditPayWait());
                                        }
                                        voiceOrder = printOrder;
                                        break;
                                    }
                                    default: {
                                        if (!heavyOrder) {
                                            //小程序订单
                                            boolean allAutoAcceptOrder = !SSAppConfig.getShopConfig().isAutoOrderWXMiNi() && waitAcceptOrder;
                                            boolean getOrder = (!hasLocalOrder || isWaitOrder) && SSAppConfig.getShopConfig().isAutoOrderWXMiNi()
                                                    && newOrderInfo.getOrderState().equals("03");
                                            boolean doneOrder = (!hasLocalOrder || isWaitOrder) && SSAppConfig.getShopConfig().isAutoOrderWXMiNi()
                                                    && (newOrderInfo.getOrderState().equals("05") || newOrderInfo.getOrderState().equals("04"));
                                            printOrder = getOrder || doneOrder;
                                            voiceOrder = !hasLocalOrder || allAutoAcceptOrder || getOrder || doneOrder;
                                            XLog.i(" =====小程序订单==== "
                                                    + " \n订单号：" + finalOrderNo
                                                    + " \n订单状态：" + newOrderInfo.getOrderState()
                                                    + " \n打印：" + printOrder
                                                    + " \nhasLocal：" + hasLocalOrder
                                                    + " \n语音播报：" + voiceOrder
                                                    + " \nisWaitOrder：" + isWaitOrder
                                                    + " \n本地设置 isAutoOrderWXMiNi：" + SSAppConfig.getShopConfig().isAutoOrderWXMiNi()
                                                    + " \n本地设置 isAutoComplete：" + SSAppConfig.getShopConfig().isAutoComplete()
                                                    + " \n" + "=================== ");
                                        } else {
                                            printOrder = (hasLocalOrder && !localOrder.isDoneOrder() && newOrderInfo.isDoneOrder())
                                                    || (!hasLocalOrder && newOrderInfo.isDoneOrder());
                                            voiceOrder = printOrder;
                                        }
                                        break;
                                    }
                                }
                                if (printOrder) {
                                    // Unless all tickets print everywhere, only one device prints.
                                    // That is the store default device for channel "00" (meal
                                    // confirm channel for heavy orders), otherwise the terminal
                                    // whose id matches getTmTalvatiaId. This can only turn printing
                                    // off, never on.
                                    if (!SSAppConfig.getTicketPrintCfg().isPrintAllTicket()) {
                                        if (heavyOrder && "00".equals(newOrderInfo.getMealConfirmChannel())
                                                || !heavyOrder && "00".equals(newOrderInfo.getChannelType())) {
                                            //只有门店默认终端打印
                                            printOrder = LoginCtrl.getInstance().getUserModel().isDefaultDevice();
                                            XLog.i(" 终端号： " + LoginCtrl.getInstance().getUserModel().getTermId() + "   门店默认终端号 : " + LoginCtrl.getInstance().getUserModel().getDefaultTermId());
                                        } else {
                                            //只有下单的终端打印
                                            printOrder = newOrderInfo.getTmTalvatiaId().equals(LoginCtrl.getInstance().getUserModel().getTermId());
                                        }
                                    } else {
                                        newOrderInfo.allTicketPrint = true;
                                    }
                                }
                                // Gas orders in states "03" or "05" override both print and voice.
                                // When a gun is bound, only a device whose binding matches a
                                // detail's goodsId prints and announces. An unbound device
                                // announces only if it prints.
                                if (!LoginCtrl.getInstance().getUserModel().isBusiNewGas()
                                        && LoginCtrl.getInstance().getUserModel().isBusiGas()
                                        && LMAppConfig.isPhonePosProject()
                                        && "00".equals(newOrderInfo.getChannelType())
                                        && (newOrderInfo.getOrderState().equals("03")
                                        || newOrderInfo.getOrderState().equals("05"))) {
                                    //加油订单 只有绑定了该油枪的设备打印和播报
                                    String bindGasGunIdStr = SharedPreferencesUtil.get("bind_gas_gun", "");
                                    XLog.i("该设备 绑定的油枪 bindGasGunIdStr ： " + bindGasGunIdStr);
                                    boolean needPrintGasTicket = true;
                                    // A single temporary-good line skips the gas override
                                    // entirely, so the earlier print and voice flags stand.
                                    if (newOrderInfo.getDetailList().size() == 1 && newOrderInfo.getDetailList().get(0) != null) {
                                        OrderProductModel productModel = newOrderInfo.getDetailList().get(0);
                                        ProductModel goodsModel = SqliteProductManager.getInstance().findProduct(productModel.getGoodsId());
                                        if (goodsModel != null && goodsModel.isTempGood()) {
                                            needPrintGasTicket = false;
                                            XLog.i("该设备 有临时商品 ");
                                        }
                                    }
                                    if (needPrintGasTicket) {
                                        if (!TextUtils.isEmpty(bindGasGunIdStr)) {
                                            printOrder = false;
                                            voiceOrder = false;
                                            for (OrderProductModel productModel : newOrderInfo.getDetailList()) {
                                                // Matching is by substring of the stored string.
                                                // With "12,34" stored, goodsId 2 also matches.
                                                if (bindGasGunIdStr.contains(productModel.getGoodsId() + "")) {
                                                    XLog.i("该订单有 绑定的油枪 商品 ： " + productModel.getGoodsName());
                                                    printOrder = true;
                                                    voiceOrder = true;
                                                    break;
                                                }
                                            }
                                        } else {
                                            voiceOrder = printOrder;
                                        }
                                    }
                                }
                                if (hasLocalOrder) {
                                    // The pending flag is kept from the local copy so the save
                                    // below does not overwrite it.
                                    newOrderInfo.setPendingOrder(localOrder.getPendingOrder());
                                }
                                boolean waitRefund = newOrderInfo.isThirdOrder() || newOrderInfo.isFyThirdOrder();
                                boolean wxRefundOrder = hasLocalOrder && localOrder.getOrderState().equals("99") && newOrderInfo.getOrderState().equals("99");
                                //第三方订单 退款中
                                boolean thirdRefundOrder = hasLocalOrder && DataConstants.OrderStatus.thirdRefundStates.contains(newOrderInfo.getOrderState());
                                // Third-party orders print a refund when a local copy exists and
                                // the new state is in thirdRefundStates. Others print only when
                                // both copies are in "99".
                                boolean printRefund = waitRefund ? thirdRefundOrder : wxRefundOrder;
                                // Real-time pushes on the desk project print and speak nothing,
                                // refunds included, but are still saved.
                                if (LMAppConfig.isDeskProject() && isOrderRealTime) {
                                    XLog.i("   点餐宝 推送订单不打印 不语音播报 ");
                                    printOrder = false;
                                    voiceOrder = false;
                                    printRefund = false;
                                }
                                XLog.i("该设备  print ： " + printOrder + "  newOrderVoice ： " + voiceOrder);
                                newOrderInfo.needPrint = printOrder;
                                newOrderInfo.newOrderVoice = voiceOrder;
                                boolean thirdOrder = newOrderInfo.isThirdOrder();
                                DeskInfoModel deskInfoModel = null;
                                // The refund branch skips the normal ticket, the unconfirmed-dish
                                // voice and printOrder, while speak below still runs.
                                if (printRefund) {
                                    PrintManager.getInstance().printRefundTicket(newOrderInfo, true);
                                    if (waitRefund) {
                                        PrintManager.getInstance().printHeavyOrder("501111", newOrderInfo, true);
                                    }
                                } else {
                                    newOrderInfo.useDeskPrint = isOrderRealTime;
                                    // Orders without a table print here. Table orders first update
                                    // the desk so the refresh and tip can use it.
                                    if (!heavyOrder || newOrderInfo.getTableTalvatiaId().length() <= 0) {
                                        if (newOrderInfo.needPrint && atOnceOrder) {
                                            PrintManager.getInstance().printHeavyOrder(newOrderInfo, thirdOrder);
                                        }
                                    } else {
                                        deskInfoModel = orderInfoUpdateDeskInfo(localOrder, newOrderInfo);
                                        if (!busiOrder) {
                                            if (newOrderInfo.newOrderVoice && deskInfoModel != null
                                                    && "00".equals(newOrderInfo.getMealConfirmChannel())) {
                                                //提示餐位信息
                                                EventBus.getDefault().post(new NotifyMessage("【" + newOrderInfo.getDeskName() + "】" +
                                                        ConfigResHelper.getString(R.string.dialog_desk_hint, StringHelp.formatSymbolMoneyFen(newOrderInfo.displayPayAmt()))));
                                            }
                                            boolean orderChanged = hasLocalOrder && !localOrder.isCancelOrder();
                                            // A cancel ticket prints only for real-time desk
                                            // printing and only when a local, not yet cancelled
                                            // copy existed.
                                            boolean printCancel = newOrderInfo.useDeskPrint && cancelOrder && orderChanged;
                                            if (!cancelOrder || printCancel) {
                                                if (atOnceOrder) {
                                                    PrintManager.getInstance().printHeavyOrder(newOrderInfo);
                                                }
                                            }
                                        } else {
                                            // Orders matched by isBarBusiOrder print "ca_5" only
                                            // once done with a desk to refresh. needPrint is
                                            // cleared otherwise, before printOrder and the save
                                            // read it.
                                            if (deskInfoModel != null && newOrderInfo.isDoneOrder()) {
                                                if (atOnceOrder) {
                                                    PrintManager.getInstance().printHeavyOrder("ca_5", newOrderInfo);
                                                }
                                            } else {
                                                newOrderInfo.needPrint = false;
                                            }
                                        }
                                    }
                                    if (newOrderInfo.getNotConfirmDishCount() > 0L) {
                                        VoiceSpeaker.getInstance().speakWaitConfirmOrder();
                                    }
                                    PrintManager.getInstance().printOrder(newOrderInfo, thirdOrder);
                                }
                                VoiceSpeaker.getInstance().speak(newOrderInfo);
                                if (newOrderInfo.isCustomerCancel()) {
                                    //用户申请取消订单 语音播报
                                    VoiceSpeaker.getInstance().speakRefundConfirmOrder();
                                    OrderManager.getInstance().sendRefundConfirmMsg();
                                }
                                // Saved after all flags are set, so the stored needPrint,
                                // newOrderVoice and pending flag match what was done.
                                SqliteProductManager.getInstance().saveOrUpdateOrder(newOrderInfo);
                                if (deskInfoModel != null) {
                                    // The desk refresh is posted only after the order is saved.
                                    EventBus.getDefault().post(new ModelMessage<>(MessageType.UPDATE_DESK_INFO, deskInfoModel));
                                }
                            }
                        }
                        // Replaced on every successful parse, including saveNoCheck, so the
                        // listener gets an OrderModel rather than the raw response.
                        status.obj = newOrderInfo;
                    } catch (Exception e) {
                        XLog.e("DataManager getOrderInfo 订单详情解析失败", e);
                        // Parse or processing errors are reported as a failed status instead of
                        // propagating.
                        status.msg = "异常错误";
                        status.success = false;
                    }
                } else {
                    ActivityManager.getInstance().handleHttpError(status);
                }
            }

            @Override
            public void onResponse(HttpStatus status) {
                if (onDataListener != null)
                    onDataListener.callBack(status);
            }
        });
    }

    /**
     * 订单信息更新 餐台信息
     *
     * @param localModel 本地订单
     * @param orderModel 新的订单
     * @return 需要刷新的餐台, 没有则为 null
     */
    private DeskInfoModel orderInfoUpdateDeskInfo(OrderModel localModel, OrderModel orderModel) {
        try {
            DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(orderModel.getTableTalvatiaId());
            if (deskInfoModel == null) return null;
            boolean updateDeskInfo = false;
            // A desk in state "04" that still holds a different order is taken over by the new
            // payable order.
            boolean updateOrderNoInfo = "04".equals(deskInfoModel.getTableState()) && deskInfoModel.getOrderNo() != orderModel.getOrderNo();
            // Payable, non-credit orders bind to the desk when it is empty (orderNo 0), already
            // holds this order, or is taken over. The desk is then marked "02".
            if (orderModel.isCanPay() && !orderModel.isCreditOrder()) {
                if (deskInfoModel.getOrderNo() != 0) {
                    if (deskInfoModel.getOrderNo() == orderModel.getOrderNo() || updateOrderNoInfo) {
                        //当前餐台订单号有值 相同或者为切单 直接更新订单信息
                        deskInfoModel.setOrderNo(orderModel.getOrderNo());
                        deskInfoModel.setCurSeatNum(orderModel.getGuestsCount());
                        deskInfoModel.setOrderAmt(orderModel.getCashierDisAmt());
                        //总商品数
                        deskInfoModel.setTotalGoodsNum((long) orderModel.getProductCount());
                        updateDeskInfo = true;
                        deskInfoModel.setTableState("02");
                        deskInfoModel.setIsOrderLocked(orderModel.getIsOrderLocked());
                        deskInfoModel.setIsPrintSettleList(orderModel.getIsPrintSettleList());
                    }
                } else {
                    updateDeskInfo = true;
                    deskInfoModel.setOrderNo(orderModel.getOrderNo());
                    deskInfoModel.setCurSeatNum(orderModel.getGuestsCount());
                    deskInfoModel.setOrderAmt(orderModel.getCashierDisAmt());
                    //总商品数
                    deskInfoModel.setTotalGoodsNum((long) orderModel.getProductCount());
                    updateDeskInfo = true;
                    deskInfoModel.setTableState("02");
                    deskInfoModel.setIsOrderLocked(orderModel.getIsOrderLocked());
                    deskInfoModel.setIsPrintSettleList(orderModel.getIsPrintSettleList());
                }
            } else {
                // The order has left the payable state. Auto-clear resets the desk. Otherwise "02"
                // becomes "04", and a desk already in "04" returns null, so nothing is saved or
                // refreshed.
                if (deskInfoModel.getOrderNo() == orderModel.getOrderNo()) {
                    if (LoginCtrl.getInstance().getUserModel().isAutoClearDesk()) {
                        deskInfoModel.reset();
                    } else {
                        if ("04".equals(deskInfoModel.getTableState())) {
                            return null;
                        }
                        if ("02".equals(deskInfoModel.getTableState())) {
                            deskInfoModel.setTableState("04");
                        }
                    }
                    updateDeskInfo = true;
                } else if (deskInfoModel.getOrderNo() < 1 && (localModel == null || (!orderModel.isAntiCheckouted() && (localModel != null && localModel.isCanPay() && orderModel.isDoneOrder())))) {
                    Date orderDate = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(orderModel.getPayTm());
                    long diff = new Date(System.currentTimeMillis()).getTime() - orderDate.getTime();//时间差
                    //5分钟内支付的订单
                    if (diff <= 300000L) {
                        return deskInfoModel;
                    }
                }
            }
            if (updateDeskInfo) {
                SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                return deskInfoModel;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * orderModel must be non-null. The order number is sent as its decimal string.
     */
    public void refreshErrorOrder(OrderModel orderModel, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("orderNo", orderModel.getOrderNo() + "");
        HttpUtils.asyncWithUri(HttpUri.REFRESH_ERROR_ORDER, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
            }
        });
    }

    @Override
    public void orderHandle(OrderModel orderModel, String dealType, OnDataListener onDataListener) {
        // Delegates to the four-argument overload with the boolean set to false.
        orderHandle(orderModel, false, dealType, onDataListener);
    }

    /**
     * @desc 查询异常订单列表
     */
    public void loadErrorOrderList(OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_ERROR_ORDER_LIST, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus rsp) {
                if (rsp.success) {
                    List<ErrorOrderModel> list = new ArrayList<>();
                    try {
                        // Each element is read twice: once into ErrorOrderModel, and once to keep
                        // the raw orderInfo string as the order's JSON. Each order is written to
                        // SQLite before the list is returned. If a JSONException occurs, rsp.obj
                        // stays the raw body and success stays true.
                        JSONArray array = new JSONArray(rsp.obj.toString());
                        for (int i = 0; i < array.length(); i++) {
                            ErrorOrderModel errorOrderModel = ObjectJsonMapper.parseJsonObject(array.opt(i).toString(), ErrorOrderModel.class);
                            String orderJson = array.getJSONObject(i).optString("orderInfo");
                            OrderModel orderModel = errorOrderModel.getOrderInfo();
                            orderModel.setHasPckList(true);
                            orderModel.setJson(orderJson);
                            SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);//数据库
                            list.add(errorOrderModel);
                        }
                        rsp.obj = list;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(rsp);
                }
            }
        });
    }

    /**
     * 会员充值开票
     *
     * @param model
     * @param customerModel
     */
    public void rechargeVipInvoince(final SingleRechargeModel model, final CustomerModel customerModel, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("mchntOrderNo", model.mchntOrderNo);
        httpParams.putSignParam("openId", model.openId);
        HttpUtils.asyncWithUri(HttpUri.RECHARGE_INVOCICING, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus rsp) {
                // The dialog is dismissed before the listener runs, whether the call succeeded or
                // not. On success the returned string is passed as the url for the printed
                // invoice.
                ActivityManager.getInstance().dismissDialog();
                if (rsp.success) {
                    String url = rsp.obj.toString();
                    PrintManager.getInstance().printRechargeInvoice(model, customerModel, url);

                }
                if (onDataListener != null) {
                    onDataListener.callBack(rsp);
                }
            }
        });
    }
    /**
     * 查询会员充值开票状态
     *
     * @param model
     * @param onDataListener
     */
    public void queryRechargeVipInvoinceStatus(final SingleRechargeModel model, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("mchntOrderNo", model.mchntOrderNo);
        httpParams.putSignParam("openId", model.openId);
        HttpUtils.asyncWithUri(HttpUri.QUERY_RECHARGE_INVOCICING, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus rsp) {
                // The dialog is dismissed whether or not the query succeeded.
                ActivityManager.getInstance().dismissDialog();
                if (rsp.success) {
                    rsp.obj = rsp.obj.toString();
                }
                if (onDataListener != null) {
                    onDataListener.callBack(rsp);
                }
            }
        });
    }

    /**
     * 更新桌台信息
     *
     * @param orderModel
     * @param dbOrderModel
     */
    private DeskInfoModel updateDeskInfo(OrderModel orderModel, OrderModel dbOrderModel) {
        DeskInfoModel deskInfoModel = null;
        try {
            deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(dbOrderModel.getTableTalvatiaId());
            if (deskInfoModel != null) {
                boolean updateDesk = false;
                if (dbOrderModel.isCanPay()) {
                    // A table is claimed only when it is free (order number 0) or already holds
                    // this order. A table bound to another order is left as it is, and null is
                    // returned.
                    if (deskInfoModel.getOrderNo() == 0 || deskInfoModel.getOrderNo() == dbOrderModel.getOrderNo()) {
                        updateDesk = true;
                        deskInfoModel.setOrderNo(dbOrderModel.getOrderNo());
                        deskInfoModel.setCurSeatNum(dbOrderModel.getGuestsCount());
                        deskInfoModel.setOrderAmt(dbOrderModel.getCashierDisAmt());
                        deskInfoModel.setTotalGoodsNum((long) dbOrderModel.getProductCount());
                        deskInfoModel.setTableState("02");
                        deskInfoModel.setIsOrderLocked(dbOrderModel.getIsOrderLocked());
                        deskInfoModel.setIsPrintSettleList(dbOrderModel.getIsPrintSettleList());
                    }
                } else {
                    // For an order that can no longer be paid, only a table still pointing at this
                    // same order is changed.
                    if (deskInfoModel.getOrderNo() == dbOrderModel.getOrderNo()) {
                        updateDesk = true;
                        // With auto-clear on, the table goes back to state "00" with order number,
                        // seat count and amount at 0 and both flags at "0".
                        if (LoginCtrl.getInstance().getUserModel().isAutoClearDesk()) {
                            deskInfoModel.setTableState("00");
                            deskInfoModel.setOrderNo(0L);
                            deskInfoModel.setCurSeatNum(0L);
                            deskInfoModel.setOrderAmt(0L);
                            deskInfoModel.setIsPrintSettleList("0");
                            deskInfoModel.setIsOrderLocked("0");
                        } else {
                            // Without auto-clear, only a table in state "02" moves to "04". Other
                            // states are kept, but the row is still saved.
                            if ("02".equals(deskInfoModel.getTableState())) {
                                deskInfoModel.setTableState("04");
                            }
                        }
                    }
                }
                if (updateDesk) {
                    SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                } else {
                    // Null tells the caller that no desk row was written.
                    deskInfoModel = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deskInfoModel;
    }

    /**
     * 订单列表
     */
    @Override
    public void getOrderList(OrderQueryParams queryParams, OnDataListener<List<OrderModel>> onDataListener) {
        // With no logged-in user, the listener gets a failed status built locally and no request
        // is sent.
        if (LoginCtrl.getInstance().getUserModel() != null) {
            getOrderList(queryParams, LoginCtrl.getInstance().getUserModel().getCashierId(), onDataListener);
        } else {
            HttpStatus<List<OrderModel>> httpStatus = new HttpStatus<>();
            httpStatus.success = false;
            httpStatus.msg = "用户信息有误，请重新登录！";
            if (onDataListener != null) {
                onDataListener.callBack(httpStatus);
            }
        }
    }

    public void getOrderList(final OrderQueryParams queryParams, String cashierId, final OnDataListener<List<OrderModel>> onDataListener) {
        HttpParams params = HttpUtils.getHttpParams(cashierId, false);
        // A single-day query wins over a range. The start/end pair is sent only when both are
        // non-empty. These query fields must be non-null because length() is called on them.
        if (queryParams.queryDateCurr.length() > 0) {
            params.put("queryDateCurr", queryParams.queryDateCurr);
        } else if (queryParams.queryDateStart.length() > 0 && queryParams.queryDateEnd.length() > 0) {
            params.put("queryDateStart", queryParams.queryDateStart);
            params.put("queryDateEnd", queryParams.queryDateEnd);
        }

        if (queryParams.orderStateCoalition.length() > 0) {
            params.put("orderStateCoalition", queryParams.orderStateCoalition);
        }

        if (!TextUtils.isEmpty(queryParams.orderStatus)) {
            params.put("orderState", queryParams.orderStatus);
        }
        if (queryParams.phone.length() > 0) {
            params.put("phone", queryParams.phone);
        }
        if (queryParams.mealCode.length() > 0) {
            params.put("mealCode", queryParams.mealCode);
        }
        if (queryParams.tableTalvatiaId.length() > 0) {
            params.put("tableTalvatiaId", queryParams.tableTalvatiaId);
        }
        if (queryParams.orderNo.length() > 0) {
            params.put("orderNo", queryParams.orderNo);
        }

        // The user model is dereferenced without a check, so this overload needs a logged-in user.
        params.put("needAudit", LoginCtrl.getInstance().getUserModel().isOrderRefundAudit());
        params.put("unhideAccountType", Boolean.toString(queryParams.unhideAccountType));

        params.put("onlyQueryChargeOffOrder", Boolean.toString(queryParams.onlyQueryChargeOffOrder));
        // 支付方式
        params.put("payType", queryParams.payType);
        params.put("accountMemo", queryParams.accountMemo);
        // 分页
        params.put("startIndex", (queryParams.pageIndex - 1) * queryParams.pageSize);
        params.put("pageSize", queryParams.pageSize);
        params.put("queryOrderListType", queryParams.queryOrderListType);

        HttpUtils.asyncWithUri(HttpUri.SAAS_ORDER_LIST, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus rsp) {
                super.onParseRspData(rsp);
                if (rsp.success) {
                    List<OrderModel> list = new ArrayList<>();
                    try {
                        String orderListStr = rsp.obj.toString();
                        JSONArray jsonArray = new JSONArray(orderListStr);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String json = jsonArray.optJSONObject(i).toString();
                            OrderModel orderModel = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                            // Orders from the list carry no product list, unlike the error orders,
                            // which are marked as having one.
                            orderModel.setHasPckList(false);
                            orderModel.setJson(json);
                            // The pending-order flag is taken from the local row, so the server
                            // copy keeps the locally set value.
                            OrderModel dbOrderModel = SqliteProductManager.getInstance().findSimpleOrder(orderModel.getOrderNo());
                            if (dbOrderModel != null) {
                                orderModel.setPendingOrder(dbOrderModel.getPendingOrder());
                            }
                            orderModel.formOrderList = true;
                            list.add(orderModel);

                        }
                        // The list is cached locally only when the caller asks for it and the user
                        // is not a desk-business account.
                        if (queryParams.save && !LoginCtrl.getInstance().getUserModel().isDeskBusi()) {
                            //订单信息本地保存
                            SqliteProductManager.getInstance().saveOrUpdateOrder(list);
                        }
                    } catch (Exception e) {
                        XLog.e("DataManager 订单列表失败", e);
                        rsp.msg = ConfigResHelper.getString(R.string.toast_excption_error);
                        rsp.success = false;
                    }
                    rsp.obj = list;
                }
            }


            @Override
            public void onResponse(HttpStatus rsp) {
                // The dialog is dismissed after parsing, whatever the outcome.
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(rsp);
                }
            }
        });

    }

    /**
     * 获取验证码
     *
     * @param phone
     * @param onDataListener
     */
    public void getSmsCode(String phone, OnDataListener onDataListener) {
        // "normal" is the default sendType.
        getSmsCode(phone, "normal", onDataListener);
    }

    /**
     * 获取验证码
     *
     * @param phone
     * @param sendType 发送方式
     * @param onDataListener
     */
    public void getSmsCode(String phone, String sendType, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("phone", phone);
        httpParams.put("sendType", sendType);
        HttpUtils.asyncWithUri(HttpUri.GET_SMS_CODE, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus rsp) {
                if (onDataListener != null) {
                    onDataListener.callBack(rsp);
                }
            }
        });
    }

    /**
     * 查询未推送的MQTT订单
     *
     * @param onDataListener
     */
    public void getMqttNoSendOrder(OnDataListener<List<String>> onDataListener) {
        // With MQTT disabled, the method returns without calling the listener.
        if (!LMAppConfig.MQTT_ENABLE) {
            return;
        }


        HttpParams httpParams = HttpUtils.getScanAppBaseParams();

        // This request goes to the scan-app host with scan-app base params, not the default ones.
        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(), HttpUri.SAAS_MQTT_NO_SEND_ORDER, httpParams, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus rsp) {
                super.onParseRspData(rsp);
                if (rsp.success) {
                    List<String> list = new ArrayList<String>();
                    try {
                        String orderListStr = rsp.obj.toString();
                        JSONArray jsonArray = new JSONArray(orderListStr);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String json = jsonArray.optString(i);
                            list.add(json);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        rsp.msg = "异常错误";
                        XLog.e("DataManager getMqttNoSendOrder 订单详情解析失败" + e.getMessage());
                        rsp.success = false;
                    }
                    // The list replaces the raw body even if parsing failed partway. In that case
                    // success is false.
                    rsp.obj = list;
                }
            }

            @Override
            public void onResponse(HttpStatus rsp) {
                if (onDataListener != null) {
                    onDataListener.callBack(rsp);
                }
            }
        });
    }

    /**
     * 通知订单消息已送达
     *
     * @param orderNo
     * @param onDataListener
     */
    public void mqttSendSuccess(String orderNo, OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getScanAppBaseParams();
        params.put("orderNo", orderNo);

        // Sent to the scan-app host, like the unsent-order query.
        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(),HttpUri.SAAS_MQTT_SEND_SUCCESS, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus rsp) {
                if (onDataListener != null) {
                    onDataListener.callBack(rsp);
                }
            }
        });
    }

    /**
     * 上报设备状态并同步查询待处理的MQTT消息
     */
    public HttpStatus getMqttWaitList(boolean isPrinterTimer) {
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        // With no logged-in shop, a failed status with an empty message is returned and nothing is
        // sent.
        if (userModel == null || TextUtils.isEmpty(userModel.getShopId())) {
            HttpStatus<List<String>> responseBean = new HttpStatus<List<String>>();
            responseBean.success = false;
            responseBean.msg = "";
            return responseBean;
        }
        // Outside the printer timer, the report is sent only when MQTT_MAKEUP is on. Otherwise a
        // default HttpStatus is returned.
        if (!isPrinterTimer) {
            if (!LMAppConfig.MQTT_MAKEUP) {
                HttpStatus<List<String>> responseBean = new HttpStatus<List<String>>();
                return responseBean;
            }
        }
        HttpParams params = HttpUtils.getHttpParams();
        params.showDialog = false;
        try {
            // deviceStateParams is reused across calls. Fields set only in some branches, such as
            // ethIp or cashierId, keep their earlier values. For the same reason the net ticket
            // list is cleared before it is refilled.
            if (deviceStateParams == null) {
                deviceStateParams = new DeviceStateParams();
            }
            StringBuilder builder = new StringBuilder();
            if (LMAppConfig.isDeskProject()) {
                builder.append("点餐宝 ");
                builder.append(AppInfoUtils.VERSION_NAME);
                deviceStateParams.setAppSn(LMAppConfig.padAppSn);
                if (userModel != null) {
                    deviceStateParams.setEthIp("绑定收银机：" + userModel.getAppSn());
                }
            } else if (LMAppConfig.isStockProject()) {
                deviceStateParams.setAppSn(LMAppConfig.padAppSn);
                builder.append("供应链App ");
                builder.append(AppInfoUtils.VERSION_NAME);
            } else if (LMAppConfig.isPhonePosProject()) {
                deviceStateParams.setAppSn(LMAppConfig.appSn);
                builder.append("掌中宝 ");
                builder.append(AppInfoUtils.VERSION_NAME);
            }
            deviceStateParams.setAppVersion(builder.toString());
            builder = new StringBuilder();
            if (userModel != null && !TextUtils.isEmpty(userModel.getPhone())) {
                builder.append("门店电话:");
                builder.append(userModel.getPhone());
            }
            deviceStateParams.setCenterHost(builder.toString());
            deviceStateParams.setAppCode(AppInfoUtils.VERSION_CODE + "");
            if (userModel != null) {
                deviceStateParams.setCashierId(userModel.getCashierId() + "");
            }
            deviceStateParams.setDeviceTime(System.currentTimeMillis());

            deviceStateParams.setEthConnect(HttpManager.getInstance().isHasETH());
            deviceStateParams.setWifiConnect(HttpManager.getInstance().useWifiNetwork());
            deviceStateParams.setWifiIp(AppInfoUtils.getIPAddress(AppGlobals.INSTANCE.get()));
            deviceStateParams.setHttpType(HttpManager.getInstance().useWifiNetwork() ? "01" : "00");
            // POS devices not running in mobile mode report the MQTT connection. All others report
            // FyAbility registration.
            if (AppGlobals.INSTANCE.isPosDevice() && !LMAppConfig.isPosProjectForMoblie()) {
                deviceStateParams.setMqttConnect(MQTTManager.getInstance().isConnected() ? "1" : "0");
            } else {
                deviceStateParams.setMqttConnect(FyAbility.INSTANCE.isRegisterSuccess() ? "1" : "0");
            }
            if (userModel != null) {
                deviceStateParams.setControllerHost(userModel.isDefaultDevice() ? "1" : "0");
            }


            SSDeviceManager deviceManager = SSDeviceManager.getInstance();
            BaseAction ticketAction = deviceManager.getInTicketAction();
            // With no in-ticket action, no in-ticket printer is reported.
            boolean canTask = ticketAction != null ? ticketAction.isCanTask() : false;
            deviceStateParams.setHasInTicket(canTask);
            deviceStateParams.setHasUsbLabel(false);
            deviceStateParams.setHasUsbTicket(false);
            deviceStateParams.setTicketInternet(false);
            deviceStateParams.setTicketType(0);
            Collection<NetworkTicketPrint> networkTicketPrints = deviceManager.getNetTicketActions().values();
            deviceStateParams.getNetTicketStateParams().clear();
            NetPrintStatusManager netPrintStatusManager = NetPrintStatusManager.getInstance();
            // One ping start time is shared by every net printer entry in this report.
            long startCheckPingTime = netPrintStatusManager.getStartPingTime();
            if (networkTicketPrints != null && !networkTicketPrints.isEmpty()) {
                for (NetworkTicketPrint ticketPrint : networkTicketPrints) {
                    // Printers without a term id are left out of the report.
                    if (ticketPrint != null && ticketPrint.getTermId() != null) {
                        deviceStateParams.getNetTicketStateParams().add(new DeviceStateParams.NetTicketStateParams(ticketPrint.getTermId(), ticketPrint.getHost(), startCheckPingTime, netPrintStatusManager.getPrintCanUse(ticketPrint)));
                    }
                }
            }
            params.put("data", ObjectJsonMapper.toJson(deviceStateParams));
        } catch (Exception e) {
            e.printStackTrace();
            params.put("msg", e.getMessage());
        }

        HttpStatus rsp = HttpUtils.syncWithUri(HttpUri.MQTT_QUERY_WAIT_LIST, params);
        if (rsp.success) {
            List<String> list = new ArrayList<String>();
            try {
                String orderListStr = rsp.obj.toString();
                JSONArray jsonArray = new JSONArray(orderListStr);
                for (int i = 0; i < jsonArray.length(); i++) {
                    String json = jsonArray.optString(i);
                    list.add(json);
                }
            } catch (Exception e) {
                e.printStackTrace();
                rsp.msg = "异常错误";
                rsp.success = false;
            }
            // The parsed list replaces the raw body even when parsing stopped partway.
            rsp.obj = list;
        }
        return rsp;
    }


    public void mqttUpdateMsgState(String mqttId, OnDataListener onDataListener) {
        // A blank id sends nothing, and the listener is never called.
        if (TextUtils.isEmpty(mqttId)) {
            return;
        }
        mqttUpdateMsgState(Arrays.asList(mqttId), onDataListener);
    }

    /**
     * 二次确认消息已接受成功
     *
     * @param mqttIds
     */
    public void mqttUpdateMsgState(List<String> mqttIds, OnDataListener onDataListener) {
        // A null or empty list sends nothing, and the listener is never called.
        if (mqttIds == null || mqttIds.isEmpty()) {
            return;
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("mqttIdList", mqttIds);
        HttpUtils.asyncWithUri(HttpUri.MQTT_UPDATE_MSG_STATE, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus rsp) {
                if (onDataListener != null) {
                    onDataListener.callBack(rsp);
                }
            }
        });

    }

    /**
     * 发送销售出单信息
     *
     * @param orderModel
     * @param ticketType
     */
    public void sendPrintMsg(OrderModel orderModel, String ticketType, OnDataListener httpCallback) {
        // Delegates with detailNo 0.
        sendPrintMsg(orderModel, 0, ticketType, httpCallback);
    }

    /**
     * 发送销售出单信息
     *
     * @param orderModel
     * @param ticketType
     */
    public void sendPrintMsg(OrderModel orderModel, long detailNo, String ticketType, OnDataListener httpCallback) {
        // This map is serialized by sendMsgToCashier into the "message" field.
        Map<String, Object> params = new HashMap(3);
        // Needs a logged-in user, because getUserModel is not null-checked here.
        String appSn = LoginCtrl.getInstance().getUserModel().getAppSn();
        params.put("orderNo", orderModel.getOrderNo());
        params.put("ticketType", ticketType);
        params.put("type", 1);
        params.put("phoneSn", LMAppConfig.padAppSn);
        // Falls back to this device's appSn when the user has no bound appSn.
        params.put("bindAppsn", TextUtils.isEmpty(appSn) ? LMAppConfig.appSn : appSn);
        params.put("detailNo", detailNo);
        sendMsgToCashier(params, httpCallback);
    }

    /**
     * 发送信息给收银台
     *
     * @param params
     * @param httpCallback
     */
    public void sendMsgToCashier(Map<String, Object> params, final OnDataListener httpCallback) {
        // Null or empty params send nothing, and the listener is never called.
        if (params == null || params.isEmpty()) {
            return;
        }
        HttpParams httpParams = HttpUtils.getHttpParams();

        // All params travel as one JSON string under "message".
        httpParams.put("message", new JSONObject(params).toString());
        HttpUtils.asyncWithUri(HttpUri.SEND_MESSAGE_TO_CASHIER, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus rsp) {
                if (httpCallback != null) {
                    httpCallback.callBack(rsp);
                }
            }
        });
    }

    /*
     * Sends order operations to the server. Channel "01" uses signed base params and no scan-app base
     * URL. Every other channel uses LMAppConfig.getScanAppUrl() with scan-app base params, and orderNo
     * is put unsigned.
     */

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

    /*
     * 选单相关接口，调用使用数据都从接口获取并保存到本地数据库,其他
     * 本地数据直接从数据库获取
     */

    public void deskCancel(OrderModel model, String cancelReason, final OnDataListener onDataListener)
    {
        // A null cancelReason skips the permission check and cancels at once. Any non-null reason,
        // even an empty one, goes through OrderDeskCancel verification first.
        if (cancelReason == null) {
            deskCancelNoVerify(model, cancelReason, onDataListener);
        } else {
            ActivityManager.getInstance().verifyMenuAction(VerifyAction.OrderDeskCancel, new OnVerifyActionListener() {
                @Override
                public void onVerifyAction(boolean isVerify, String newCfgCode, VerifyMenuModel menuModel) {
                    if (isVerify) {
                        deskCancelNoVerify(model, cancelReason, onDataListener);
                    } else {
                        // Failed verification is reported as status "-2" with newCfgCode as its
                        // message, and no request is sent.
                        onDataListener.callBack(new HttpStatus("-2", newCfgCode));
                    }
                }
            });

        }

    }

    public void deskCancelNoVerify(final OrderModel model, String cancelReason, final OnDataListener onDataListener) {
        HttpUri uri = HttpUri.SAAS_HEAVY_ORDER_CANCEL;
        HttpParams map = HttpUtils.getHttpParams();

        map.put("cancelReason", cancelReason);
        map.put("tableTalvatiaId", model.getTableTalvatiaId());
        map.put("tableTermName", model.getDeskName());
        // This is the inverse of the cancel-print setting: true is sent when printing on cancel is
        // turned off.
        map.put("isNotPrintOrder", !SSAppConfig.getTicketPrintCfg().isCancelPrintReceipt());


        HttpUtils.asyncWithUri(uri, map, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        // The desk is found by the order's number, not by its table id. When no
                        // desk holds this order, the desk reset and message 23 are skipped, but
                        // the order below is still updated.
                        DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfoWithOrderNo(model.getOrderNo());
                        if (deskInfoModel != null) {
                            deskInfoModel.setTableState("00");
                            deskInfoModel.setOrderNo(0L);
                            deskInfoModel.setCurSeatNum(0L);
                            SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);

                            EventBus.getDefault().post(new ModelMessage(MessageType.UPDATE_DESK_INFO, deskInfoModel));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = "异常错误";
                        XLog.e(" deskCancelNoVerify 异常错误" + e.getMessage());
                        // A local database failure turns a server success into a failure for the
                        // caller and replaces msg. The order refresh below still runs, because its
                        // block was entered on the original success.
                        httpStatus.success = false;
                    }

                    try {
                        // A null or unparseable obj is swallowed here. The caller's model and the
                        // local order stay unchanged while success is still reported.
                        String json = httpStatus.obj.toString();
                        OrderModel orderModelNew = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        orderModelNew.setJson(json);

                        // Local tickets stored under this order number are removed before the new
                        // order state is saved.
                        SqliteProductManager.getInstance().deleteDBTicketByActionId(orderModelNew.getOrderNo());

                        // Only state, update time and JSON are copied into the caller's model, so
                        // screens holding that object see the change without receiving a new
                        // instance.
                        model.setOrderState(orderModelNew.getOrderState());
                        model.setRecUpdTm(orderModelNew.getRecUpdTm());
                        model.setJson(orderModelNew.getJson());

                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModelNew);
                    } catch (Exception e) {
                    }
                }
                // The listener is called once, after the local updates, whether or not they
                // succeeded.
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void deskCancel(DeskInfoModel model, String cancelReason, final OnDataListener onDataListener) {

        // A null cancelReason skips the permission check and cancels at once. Any non-null reason,
        // even an empty one, goes through OrderDeskCancel verification first.
        if (cancelReason == null) {
            deskCancelNoVerify(model, cancelReason, onDataListener);
        } else {
            ActivityManager.getInstance().verifyMenuAction(VerifyAction.OrderDeskCancel, new OnVerifyActionListener() {
                @Override
                public void onVerifyAction(boolean isVerify, String newCfgCode, VerifyMenuModel menuModel) {
                    if (isVerify) {
                        deskCancelNoVerify(model, cancelReason, onDataListener);
                    } else {
                        // Failed verification is reported as status "-2" with newCfgCode as its
                        // message, and no request is sent.
                        onDataListener.callBack(new HttpStatus("-2", newCfgCode));
                    }
                }
            });

        }
    }

    public void deskCancelNoVerify(final DeskInfoModel model, String cancelReason, final OnDataListener onDataListener) {
        HttpUri uri = HttpUri.SAAS_HEAVY_ORDER_CANCEL;
        HttpParams map = HttpUtils.getHttpParams();

        map.put("cancelReason", cancelReason);
        map.put("tableTalvatiaId", model.getTermId());
        map.put("tableTermName", model.getTableNm());
        map.put("isNotPrintOrder", !SSAppConfig.getTicketPrintCfg().isCancelPrintReceipt());


        HttpUtils.asyncWithUri(uri, map, new HttpCallback() {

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
                        // The passed desk is reset directly rather than looked up, and no
                        // ModelMessage is posted here.
                        model.setTableState("00");
                        model.setOrderNo(0L);
                        model.setCurSeatNum(0L);
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(model);

                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = "异常错误";
                        XLog.e(" deskCancelNoVerify 异常错误" + e.getMessage());
                        httpStatus.success = false;
                    }

                    try {
                        String json = httpStatus.obj.toString();
                        OrderModel orderModelNew = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        orderModelNew.setJson(json);

                        SqliteProductManager.getInstance().deleteDBTicketByActionId(orderModelNew.getOrderNo());

                        // Unlike the order variant, the returned order is printed before it is
                        // saved. A print exception therefore also skips the save.
                        PrintManager.getInstance().printHeavyOrder(orderModelNew);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModelNew);
                    } catch (Exception e) {
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void getDrawInvoice(final OrderModel orderModel, final OrderInvoiceParams orderInvoiceParams, final OnDataListener onDataListener) {

        HttpUri uri = HttpUri.GET_DRAW_INVOICE;
        HttpParams map = HttpUtils.getHttpParams();

        // The order number is sent as a signed string parameter.
        map.putSignParam("orderNo", orderModel.getOrderNo() + "");
        map.put("invoiceAmt", orderInvoiceParams.invoiceAmt);
        // The rate and code are sent only when non-empty. Amount, cashier, checker and drawer are
        // always sent.
        if (!TextUtils.isEmpty(orderInvoiceParams.invoiceFySpbm)) {
            map.put("invoiceFySpbm", orderInvoiceParams.invoiceFySpbm);
        }
        if (!TextUtils.isEmpty(orderInvoiceParams.invoiceRate)) {
            map.put("invoiceRate", orderInvoiceParams.invoiceRate);
        }
        map.put("cashier", orderInvoiceParams.cashier);
        map.put("checker", orderInvoiceParams.checker);
        map.put("drawer", orderInvoiceParams.drawer);

        HttpUtils.asyncWithUri(uri, map, new HttpCallback() {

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
                        // An amount of zero or less leaves the order's stored amount untouched.
                        // The invoice state is set in every case.
                        if (orderInvoiceParams.invoiceAmt > 0) {
                            orderModel.setInvoiceAmt(orderInvoiceParams.invoiceAmt);
                        }


                        orderModel.setInvoiceState("8");
                        // The raw response JSON goes to the printer. A print exception skips the
                        // save below, leaving the changes in memory only.
                        PrintManager.getInstance().printOrderInvoice(orderModel, json);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);

                    } catch (Exception e) {
                    }

                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void antiCheckoutNoVerify(final OrderModel orderModel, final OnDataListener onDataListener) {
        HttpUri uri = HttpUri.SAAS_ORDER_ANTI_CHECKOUT;
        HttpParams map = HttpUtils.getHttpParams();

        map.putSignParam("orderNo", orderModel.getOrderNo() + "");

        HttpUtils.asyncWithUri(uri, map, new HttpCallback() {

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
                        // The desk is found by the order's table id. It takes back this order's
                        // number and cashier discounted amount, and returns to state "02".
                        DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(orderModel.getTableTalvatiaId());
                        if (deskInfoModel != null) {
                            deskInfoModel.setOrderNo(orderModel.getOrderNo());
                            deskInfoModel.setTableState("02");
                            deskInfoModel.setOrderAmt(orderModel.getCashierDisAmt());
                            SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        String json = httpStatus.obj.toString();
                        OrderModel orderModelNew = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        orderModelNew.setJson(json);

                        orderModel.setOrderState(orderModelNew.getOrderState());
                        orderModel.setRecUpdTm(orderModelNew.getRecUpdTm());
                        orderModel.setJson(orderModelNew.getJson());

                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModelNew);
                    } catch (Exception e) {
                    }

                    // Stored print state for the order is cleared even if the refresh above
                    // failed. BooleanMessage 20 is posted only after every local update.
                    SqliteProductManager.getInstance().deletePrintState(orderModel.getOrderNo(), 0);

                    EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));

                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void hurryDish(DeskInfoModel deskInfoModel, long detailNo, final OnDataListener onDataListener) {
        HttpUri uri = HttpUri.SAAS_HEAVY_ORDER_HURRY_DISH;
        HttpParams map = HttpUtils.getHttpParams();

        map.put("tableTalvatiaId", deskInfoModel.getTermId());
        // The order number comes from the desk, so the desk must currently hold an order.
        map.put("orderNo", deskInfoModel.getOrderNo());
        map.put("detailNo", detailNo);

        HttpUtils.asyncWithUri(uri, map, new HttpCallback() {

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
                        OrderModel orderModel = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        orderModel.setJson(json);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                    } catch (Exception e) {
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * A single dish is wrapped in a one-element list and sent through the batch call.
     */
    public void updateOneDishFinishState(DeskInfoModel deskInfoModel, long finishDetailNo, OnDataListener listener) {
        ArrayList<Long> finishDetailNoList = new ArrayList<>();
        finishDetailNoList.add(Long.valueOf(finishDetailNo));
        this.updateDishFinishState(deskInfoModel, finishDetailNoList, listener);
    }

    public void updateDishFinishState(final DeskInfoModel deskInfoModel, ArrayList<Long> finishDetailNoList, final OnDataListener listener) {
        HttpUri uri = HttpUri.SAAS_HEAVY_DISH_FINISH_STATE;
        HttpParams map = HttpUtils.getHttpParams();
        // The whole list goes in one request, and the order number is sent as a signed string.
        map.put("finishDetailList", finishDetailNoList);
        map.put("tableTalvatiaId", deskInfoModel.getTermId());
        map.putSignParam("orderNo", deskInfoModel.getOrderNo() + "");
        HttpUtils.asyncWithUri(uri, map, new HttpCallback() {
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        String json = httpStatus.obj.toString();
                        OrderModel orderModel = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        orderModel.setJson(json);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                    } catch (Exception e) {
                    }
                }

                if (listener != null) {
                    listener.callBack(httpStatus);
                }

            }
        });
    }

    public void splitDish(DeskInfoModel deskInfoModel, long detailNo, double dishNumber, final OnDataListener listener) {
        HttpUri uri = HttpUri.SAAS_HEAVY_ORDER_SPLIT_DISH;
        HttpParams map = HttpUtils.getHttpParams();
        map.put("orderNo", deskInfoModel.getOrderNo());
        map.put("detailNo", detailNo);
        map.put("tableTalvatiaId", deskInfoModel.getTermId());
        map.put("dishNumber", dishNumber);
        HttpUtils.asyncWithUri(uri, map, new HttpCallback() {
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        String json = httpStatus.obj.toString();
                        OrderModel orderModel = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        orderModel.setJson(json);
                        // The returned order replaces the local copy through the two-argument
                        // save, as in dishChangeTable.
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel, true);
                    } catch (Exception e) {
                    }
                }

                if (listener != null) {
                    listener.callBack(httpStatus);
                }

            }
        });
    }

    public void dishChangeTable(final DeskInfoModel fromModel, final DeskInfoModel toModel, ProductModel dishCodeStart, long detailNo, boolean isChangePart, double dishNumber, final OnDataListener listener) {
        HttpUri uri = HttpUri.SAAS_HEAVY_ORDER_DISH_CHANGE_TABLE;
        GoodChangeDeskParams params = new GoodChangeDeskParams();
        params.tableTalvatiaId = fromModel.getTermId();
        params.newTableTalvatiaId = toModel.getTermId();
        params.orderNo = fromModel.getOrderNo();
        params.srcDetailNo = detailNo;
        params.isChangePart = isChangePart;
        params.dishNumber = dishNumber;
        // A new-order request is attached only when the target desk is in state "01". It uses the
        // target's seat count and the logged-in cashier. Other states send no orderReq, and a null
        // state throws before any request is made.
        if (toModel.getTableState().equals("01")) {
            GoodChangeDeskParams.OrderReq orderReq = new GoodChangeDeskParams.OrderReq();
            orderReq.setIsOrderLocked("1");
            orderReq.setIsPrintSettleList("1");
            orderReq.setMealOrder(true);
            orderReq.setTableTermName(toModel.getTableNm());
            orderReq.setTableTalvatiaId(toModel.getTermId());

            orderReq.setPreOrder(false);
            orderReq.setGuestsCount(toModel.getCurSeatNum());
            orderReq.cashierId = LoginCtrl.getInstance().getUserModel().getCashierId();
            params.orderReq = orderReq;
        }

        // This request is sent as a JSON body built from the params object, not as the form map
        // the other calls use.
        HttpUtils.asyncWithUri(uri, HttpUtils.getHttpParamJSON(params), new HttpCallback() {
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    // The response must be a JSONObject holding srcOrderData and destOrderData.
                    // Each half has its own try, so a failure in one still lets the other be
                    // saved.
                    JSONObject obj = (JSONObject) httpStatus.obj;

                    try {
                        String srcOrderData = obj.optString("srcOrderData");
                        OrderModel srcOrderModel = ObjectJsonMapper.parseJsonObject(srcOrderData, OrderModel.class);
                        srcOrderModel.setJson(srcOrderData);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(srcOrderModel, true);
                        fromModel.setOrderAmt(srcOrderModel.getCashierDisAmt());
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(fromModel);
                    } catch (Exception e) {
                    }

                    try {
                        String destOrderData = obj.optString("destOrderData");
                        OrderModel destOrderModel = ObjectJsonMapper.parseJsonObject(destOrderData, OrderModel.class);
                        destOrderModel.setJson(destOrderData);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(destOrderModel, true);
                        // The target desk takes the returned destination order's number and
                        // amount, and is put in state "02".
                        toModel.setTableState("02");
                        toModel.setOrderAmt(destOrderModel.getCashierDisAmt());
                        toModel.setOrderNo(destOrderModel.getOrderNo());
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(toModel);

                    } catch (Exception e) {
                    }

                }

                // The dialog is closed only after both local updates, whatever their outcome.
                ActivityManager.getInstance().dismissDialog();
                if (listener != null) {
                    listener.callBack(httpStatus);
                }

            }
        });
    }

    public void deskLock(DeskInfoModel deskInfoModel, boolean lock, OnDataListener listener) {

        // Passing guestsCount 0 leaves the local seat count as it is, and the null settle flag is
        // left out of the request.
        updateDeskInfo(deskInfoModel, 0L, lock ? "1" : "0", null, listener);

    }

    public void deskPrintSettle(DeskInfoModel deskInfoModel, boolean isPrintSettle, OnDataListener listener) {
        // Passing guestsCount 0 leaves the local seat count as it is, and the null lock flag is
        // left out of the request.
        updateDeskInfo(deskInfoModel, 0L, null, isPrintSettle ? "1" : "0", listener);
    }

    public void modifyOrderGuestsCount(DeskInfoModel deskInfoModel, long guestsCount, OnDataListener listener) {
        updateDeskInfo(deskInfoModel, guestsCount, null, null, listener);
    }


    public void updateDeskInfo(final DeskInfoModel deskInfoModel, final long guestsCount, String isOrderLocked, String isPrintSettleList, final OnDataListener listener) {
        HttpUri uri = HttpUri.SAAS_HEAVY_ORDER_MODIFY_ORDER_BASE_INFO;
        HttpParams map = HttpUtils.getHttpParams();
        map.put("tableTalvatiaId", deskInfoModel.getTermId());
        map.put("orderNo", deskInfoModel.getOrderNo());
        // guestsCount is always sent, even when it is 0.
        map.put("guestsCount", guestsCount);

        // Each flag is sent only when non-null, so one call can change a single setting.
        if (isOrderLocked != null) {
            map.put("isOrderLocked", isOrderLocked);
        }

        if (isPrintSettleList != null) {
            map.put("isPrintSettleList", isPrintSettleList);
        }

        HttpUtils.asyncWithUri(uri, map, new HttpCallback() {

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
                        OrderModel orderModel = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        orderModel.setJson(json);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);

                        // Lock and settle flags come from the returned order, not from the request
                        // values, so the desk matches what the server stored.
                        deskInfoModel.setIsOrderLocked(orderModel.getIsOrderLocked());
                        deskInfoModel.setIsPrintSettleList(orderModel.getIsPrintSettleList());
                    } catch (Exception e) {
                    }

                    // The seat number changes only for a positive count. deskLock and
                    // deskPrintSettle pass 0, so they keep the desk's current count.
                    if (guestsCount > 0) {
                        deskInfoModel.setCurSeatNum(guestsCount);
                    }

                    // The desk is saved even when the response could not be parsed. In that case
                    // only a positive guest count is applied to it.
                    SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);

                }
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    /*
     * Every request here follows the same pattern. Build params, send asynchronously, and on success
     * replace status.obj with the parsed model where one applies. The same HttpStatus is then passed
     * to the listener if one is given. Callbacks that show a dialog in onHttpStart dismiss it first
     * thing in onResponse.
     */

    @Override
    public void loadSystemConfig(String configVersion, OnDataListener onDataListener) {
        // When not logged in, no request is made and the listener is never called.
        if (!LoginCtrl.getInstance().isLogin()) {
            return;
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        // An empty or "0" version is sent as "01". For example, null becomes "01" and "03" stays
        // "03".
        httpParams.put("configVersion", TextUtils.isEmpty(configVersion) || "0".equals(configVersion) ? "01" : configVersion);
        HttpUtils.asyncWithUri(HttpUri.GET_SETTING_CONFIG, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                if (status.success) {
                    try {
                        // If parsing fails, success stays true and status.obj keeps the raw
                        // response, so listeners cannot rely on getting a NetConfigModel.
                        NetConfigModel netConfigModel = ObjectJsonMapper.parseJsonObject(status.obj.toString(), NetConfigModel.class);
                        status.obj = netConfigModel;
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
    public void uploadSystemConfig(NetConfigModel netConfigModel, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParamJSON(netConfigModel);
        HttpUtils.asyncWithUri(HttpUri.SAVE_SETTING_CONFIG, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                if (status.success) {
                    try {
                        // Same rule as in loadSystemConfig: a parse failure leaves success true
                        // and the raw response in status.obj.
                        NetConfigModel netConfigModel = ObjectJsonMapper.parseJsonObject(status.obj.toString(), NetConfigModel.class);
                        status.obj = netConfigModel;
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
    public void orderCourierLocation(String orderNo, OnDataListener onDataListener) {
        // The courier location comes from the scan-app host with its own base parameters, not the
        // default parameters.
        HttpParams appBaseParams = HttpUtils.getScanAppBaseParams();
        appBaseParams.put("orderNo", orderNo);
        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(), HttpUri.SCANAPP_COURIER_LOCATION, appBaseParams,
                new HttpCallback() {
                    @Override
                    public void onResponse(HttpStatus status) {
                        if (status.success) {
                            try {
                                OrderCourierModel courierModel = ObjectJsonMapper.parseJsonObject(status.obj.toString(),
                                        OrderCourierModel.class);
                                status.obj = courierModel;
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

    public void orderCourierLog(OrderModel orderModel, OnDataListener onDataListener) {
        HttpParams appBaseParams = HttpUtils.getScanAppBaseParams();
        // Concatenating with "" turns a missing order number into a string, so a null is sent as
        // the text "null".
        appBaseParams.put("orderNo", orderModel.getOrderNo() + "");
        String tempUrl = LMAppConfig.getScanAppUrl();
        // 按订单渠道类型选择配送日志接口
        int logcourierType = -1;
        String channelType = orderModel.getChannelType();
        // A switch on a String throws NullPointerException when channelType is null, so orders
        // must carry a channel type. Unknown codes leave logcourierType at -1.
        switch (channelType) {
            case "02":
                logcourierType = 0;
                break;
            case "03":
                logcourierType = 2;
                break;
            case "04":
                logcourierType = 1;
                break;
            case "05":
                logcourierType = 3;
                break;
            case "06":
                logcourierType = 4;
                break;
        }
        HttpUri uri;
        // Several channel codes share one log endpoint. For example, "03" maps to 2 and "04" maps
        // to 1, and both use MT_ORDER_COURIER_LOG. Anything unmapped falls back to
        // SCANAPP_ORDER_COURIER_LOG.
        switch (logcourierType) {
            case 0:
                uri = HttpUri.ELE_ORDER_COURIER_LOG;
                break;
            case 1:
            case 2:
                uri = HttpUri.MT_ORDER_COURIER_LOG;
                break;
            case 3:
            case 4:
                uri = HttpUri.FM_ORDER_COURIER_LOG;
                break;
            default:
                uri = HttpUri.SCANAPP_ORDER_COURIER_LOG;
                break;
        }


        HttpUtils.asyncWithUri(tempUrl, uri, appBaseParams,
                new HttpCallback() {
                    @Override
                    public void onHttpStart() {
                        super.onHttpStart();
                        ActivityManager.getInstance().showDialog();
                    }

                    @Override
                    public void onResponse(HttpStatus status) {
                        ActivityManager.getInstance().dismissDialog();
                        if (status.success) {
                            try {
                                List<CellStatusModel> cellStatusModelList = ObjectJsonMapper.parseJsonList(status.obj.toString(),
                                        new TypeToken<List<CellStatusModel>>() {
                                        });
                                // The parsed cell statuses are stored on the passed orderModel.
                                // status.obj stays as the raw response.
                                orderModel.setCellStatusList(cellStatusModelList);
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


    public void changeTable(DeskInfoModel from, final DeskInfoModel to, boolean printLabel, OnDataListener onDataListener) {
        HttpUri uri = HttpUri.SAAA_HEAVY_ORDER_CHANGE_TABLE;
        HttpParams originParams = HttpUtils.getHttpParams();
        // When either desk is null the request is still sent, just without the table and order
        // fields. On failure the message is then replaced with a "table changed" hint.
        if (to != null && from != null) {
            originParams.put("newTableTalvatiaId", to.getTermId());
            originParams.put("newTableTermName", to.getTableNm());
            originParams.put("tableTalvatiaId", from.getTermId());
            originParams.put("tableTermName", from.getTableNm());
            originParams.put("orderNo", Long.valueOf(from.getOrderNo()));
        }
        HttpUtils.asyncWithUri(uri,
                originParams,
                new HttpCallback() {
                    @Override
                    public void onHttpStart() {
                        super.onHttpStart();
                        ActivityManager.getInstance().showDialog();
                    }

                    @Override
                    public void onResponse(HttpStatus status) {
                        ActivityManager.getInstance().dismissDialog();
                        if (status.success) {
                            try {
                                // Copy the order state onto the new desk before from.reset() on
                                // line 219. Reset runs after these reads, so moving it earlier
                                // would copy the cleared values instead.
                                to.setTableState(from.getTableState());
                                to.setOrderNo(from.getOrderNo());
                                to.setOrderAmt(from.getOrderAmt());
                                to.setCurSeatNum(from.getCurSeatNum());
                                // The new desk's open time is set to the local clock at the moment
                                // of success, not to the original open time.
                                to.setOpenTm(DateFormatCacher.getYYYY_MM_dd_HHmmss().format(new Date()));
                                from.reset();//重置原来的桌位
                                SqliteProductManager.getInstance().saveOrUpdateDeskInfo(from);
                                SqliteProductManager.getInstance().saveOrUpdateDeskInfo(to);
                            } catch (Exception e) {
                                e.printStackTrace();
                                status.msg = "异常错误";
                                XLog.e(" changeTable 异常错误    " + e.getMessage());
                                status.success = false;
                            }
                            // This block runs even when the desk update above has failed and set
                            // success to false, so the order can still be saved and the ticket
                            // printed. Any failure here is swallowed and leaves status unchanged.
                            try {
                                String json = status.obj.toString();
                                OrderModel rspModel = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                                rspModel.setJson(json);
                                SqliteProductManager.getInstance().saveOrUpdateOrder(rspModel);
                                if (printLabel) {
                                    PrintManager.getInstance().printChangeDeskTicket(from.getTableNm(), rspModel);
                                }
                            } catch (Exception e) {

                            }
                        } else if (from == null || to == null) {
                            //桌位状态已经变化，提示刷新
                            status.msg = "桌台状态已变";
                        }
                        if (onDataListener != null) {
                            onDataListener.callBack(status);
                        }
                    }
                });
    }

    public void mergeOrder(final DeskInfoModel tagertModel, final List<DeskInfoModel> deskInfoModels, final OnDataListener onDataListener) {
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.OrderDeskMerge, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean isAllow, String msg, VerifyMenuModel verifyMenuModel) {
                if (isAllow) {
                    mergeOrderNoVerify(tagertModel, deskInfoModels, onDataListener);
                } else {
                    // On denial the listener is called without a null check, unlike the other
                    // paths, so callers must pass a non-null listener. "-2" is the code used for a
                    // denied action.
                    onDataListener.callBack(new HttpStatus<>("-2", msg));
                }
            }
        });
    }

    public void updateAndUpdateGoodsType(boolean isUpdate, GoodsTypeData goodsTypeData, OnDataListener onDataListener) {
        HttpParams originParams = HttpUtils.getHttpParams();
        Gson gson = new Gson();
        // The object is sent as a plain Map by going through JSON and back. Gson reads untyped
        // numbers as Double, so an integer field such as 5 is sent as 5.0.
        Map map = gson.fromJson(ObjectJsonMapper.toJson(goodsTypeData), Map.class);
        originParams.put("goodsTypeData", map);
        HttpUri uri = isUpdate ? HttpUri.UPDATE_GOODS_TYPE : HttpUri.ADD_GOODS_TYPE;
        HttpUtils.asyncWithUri(uri,
                originParams,
                new HttpCallback() {

                    @Override
                    public void onParseRspData(HttpStatus status) {
                        super.onParseRspData(status);
                        if (status.success) {
                            try {
                                //更新分类到数据库
                                JSONArray rsp = new JSONArray(status.obj.toString());
                                SqliteProductManager.getInstance().saveOrUpdateProductTypes(rsp);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onResponse(HttpStatus status) {
                        ActivityManager.getInstance().dismissDialog();
                        if (onDataListener != null) {
                            onDataListener.callBack(status);
                        }
                    }
                });
    }

    public void mergeOrderNoVerify(final DeskInfoModel tagertModel, final List<DeskInfoModel> mergedDeskInfoModels, final OnDataListener onDataListener) {
        HttpUri uri = HttpUri.SAAA_HEAVY_ORDER_MERGE_ORDER;
        HttpParams originParams = HttpUtils.getHttpParams();
        originParams.put("tableTalvatiaId", tagertModel.getTermId());
        originParams.put("tableTermName", tagertModel.getTableNm());
        List<Long> mergedOrderList = new ArrayList<>();
        List mergedTableList = new ArrayList<>();
        // This removes the target desk from the caller's own list, so the list the caller passed
        // in has changed after the call. The target's own order is therefore never sent in
        // mergedOrderList or mergedTableList. Removal relies on DeskInfoModel equality, and only
        // the first match is removed.
        mergedDeskInfoModels.remove(tagertModel);
        for (DeskInfoModel deskInfoModel : mergedDeskInfoModels) {
            mergedOrderList.add(Long.valueOf(deskInfoModel.getOrderNo()));
            mergedTableList.add(deskInfoModel.getTermId());
        }
        originParams.put("mergedOrderList", mergedOrderList);
        originParams.put("mergedTableList", mergedTableList);
        originParams.put("orderNo", Long.valueOf(tagertModel.getOrderNo()));

        HttpUtils.asyncWithUri(uri,
                originParams,
                new HttpCallback() {
                    @Override
                    public void onHttpStart() {
                        super.onHttpStart();
                        ActivityManager.getInstance().showDialog();
                    }

                    @Override
                    public void onResponse(HttpStatus status) {
                        ActivityManager.getInstance().dismissDialog();
                        if (status.success) {
                            try {
                                String json = status.obj.toString();
                                OrderModel rspModel = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                                rspModel.setJson(json);
                                // The merged order is saved from the response. A parse or save
                                // failure here is ignored and does not change status.
                                SqliteProductManager.getInstance().saveOrUpdateOrder(rspModel, true);
                            } catch (Exception e) {
                            }
                            try {
                                List<OrderModel> orderModelList = new ArrayList<>(mergedTableList.size());
                                long sumSeatSize = tagertModel.getCurSeatNum();
                                Long sumAmt = tagertModel.getOrderAmt();
                                for (DeskInfoModel deskInfoModel : mergedDeskInfoModels) {
                                    if (deskInfoModel.getTermId() != tagertModel.getTermId()) {
                                        // Each merged desk is cleared to state "00" with 0 seats
                                        // and order number 0. Its local order, if one is found, is
                                        // set to "00" as well. Orders are saved first, then the
                                        // merged desks, and the target desk last.
                                        deskInfoModel.setTableState("00");
                                        sumSeatSize += deskInfoModel.getCurSeatNum();
                                        deskInfoModel.setCurSeatNum(0L);
                                        // sumAmt is a boxed Long, so a null order amount from
                                        // either desk throws NullPointerException. The catch below
                                        // then reports the merge as failed, although the server
                                        // request already succeeded. Example: target 1000 with 2
                                        // seats plus one merged desk of 500 with 3 seats leaves
                                        // the target at 1500 and 5.
                                        sumAmt = sumAmt + deskInfoModel.getOrderAmt();
                                        OrderModel orderModel = SqliteProductManager.getInstance().findOrder(deskInfoModel.getOrderNo());
                                        if (orderModel != null) {
                                            orderModel.setOrderState("00");
                                            orderModelList.add(orderModel);
                                        }
                                        deskInfoModel.setOrderNo(0L);
                                    }
                                }
                                SqliteProductManager.getInstance().saveOrUpdateOrder(orderModelList);
                                SqliteProductManager.getInstance().saveOrUpdateDeskInfos(mergedDeskInfoModels);
                                tagertModel.setOrderAmt(sumAmt);
                                tagertModel.setCurSeatNum(sumSeatSize);
                                SqliteProductManager.getInstance().saveOrUpdateDeskInfo(tagertModel);
                            } catch (Exception e) {
                                e.printStackTrace();
                                status.msg = "异常错误";
                                XLog.e(" mergeOrderNoVerify 异常错误    " + e.getMessage());
                                status.success = false;
                            }

                        }
                        if (onDataListener != null) {
                            onDataListener.callBack(status);
                        }
                    }
                });
    }

    public void orderDishConfirm(OrderModel orderModel, List<Long> confirMap, List<Long> cacelMap,
                                 final OnDataListener onDataListener) {
        HttpUri uri = HttpUri.SAAS_HEAVY_ORDER_DISH_CONFIRM;
        HttpParams originParams = HttpUtils.getHttpParams();
        originParams.putSignParam("orderNo", "" + orderModel.getOrderNo());
        originParams.put("tableTalvatiaId", orderModel.getTableTalvatiaId());
        originParams.put("tableTermName", orderModel.getDeskName());
        // A null list is left out of the request, while an empty list is still sent.
        if (cacelMap != null) {
            originParams.put("cancelDetailList", cacelMap);
        }
        if (confirMap != null) {
            originParams.put("confirmDetailList", confirMap);
        }
        HttpUtils.asyncWithUri(uri,
                originParams,
                new HttpCallback() {
                    @Override
                    public void onHttpStart() {
                        super.onHttpStart();
                        ActivityManager.getInstance().showDialog();
                    }

                    @Override
                    public void onResponse(HttpStatus status) {
                        ActivityManager.getInstance().dismissDialog();
                        if (status.success) {
                            try {
                                String json = status.obj.toString();
                                OrderModel rspModel = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                                rspModel.setJson(json);
                                // Printing comes before the local save. If printing throws, the
                                // order is not saved and no event is posted, while the listener
                                // still sees success.
                                PrintManager.getInstance().printHeavyOrder(rspModel);
                                SqliteProductManager.getInstance().saveOrUpdateOrder(rspModel, true);
                                // The event is posted only after the order has been saved locally.
                                EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));
                            } catch (Exception e) {
                            }
                        }

                        if (onDataListener != null) {
                            onDataListener.callBack(status);
                        }
                    }
                });
    }

    @Override
    public void cashierShiftInfo(String queryType, OnDataListener<CashierShiftStatisticsModel> onDataListener) {
        // Queries with no start or end time.
        cashierShiftInfo(queryType, null, null, onDataListener);
    }

    @Override
    public void cashierShiftInfo(String queryType, String startTime, String endTime, OnDataListener<CashierShiftStatisticsModel> onDataListener) {
        // Empty queryType, startTime or endTime values are left out. termId is always sent and
        // needs a logged-in user model.
        HttpParams params = HttpUtils.getHttpParams();
        if (!TextUtils.isEmpty(queryType)) {
            params.put("queryType", queryType);
        }

        params.put("termId", LoginCtrl.getInstance().getUserModel().getTermId());

        if (!TextUtils.isEmpty(startTime)) {
            params.put("startTimeStr", startTime);
        }

        if (!TextUtils.isEmpty(endTime)) {
            params.put("endTimeStr", endTime);
        }

        // Oil apps and new-gas merchants also request oil data with dataPrecision "01".
        if (LMAppConfig.isOilApp() || LoginCtrl.getInstance().getUserModel().isBusiNewGas()) {
            params.put("queryOli", "1");
            params.put("dataPrecision", "01");
        }
        HttpUtils.asyncWithUri(HttpUri.CASHIER_SHIFT_INFO, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    try {
                        // Unlike loadSystemConfig, a parse failure here turns the result into a
                        // failure with a generic message.
                        CashierShiftStatisticsModel model =
                                ObjectJsonMapper.parseJsonObject(status.obj.toString(), CashierShiftStatisticsModel.class);
                        status.obj = model;
                    } catch (Exception e) {
                        e.printStackTrace();
                        status.msg = "异常错误";
                        XLog.e(" cashierShiftInfo 异常错误    " + e.getMessage());
                        status.success = false;
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    public void logout(OnDataListener<CashierShiftStatisticsModel> onDataListener) {
        // Defaults to a local query with shiftLogoutType "2".
        logout(DataConstants.ShiftChangeType.LOCAL_QUERY.param, "2", onDataListener);
    }

    @Override
    public void logout(String queryType, String shiftLogoutType, OnDataListener<CashierShiftStatisticsModel> onDataListener) {
        LoginCtrl.getInstance().getUserModel();
        HttpParams params;
        HttpUri url = HttpUri.CASHIER_LOGOUT;
        // On mobile POS builds the SP parameter set and SP_LOGOUT are used, and no termId is
        // added.
        if (LMAppConfig.isPosProjectForMoblie()) {
            params = HttpUtils.getSPHttpParams();
            url = HttpUri.SP_LOGOUT;
        } else {
            params = HttpUtils.getHttpParams(true);
            params.put("termId", LoginCtrl.getInstance().getUserModel().getTermId());
        }

        if (!TextUtils.isEmpty(queryType)) {
            params.put("queryType", queryType);
        }
        if (!TextUtils.isEmpty(shiftLogoutType)) {
            params.put("shiftLogoutType", shiftLogoutType);
        }
        if (LMAppConfig.isOilApp() || LoginCtrl.getInstance().getUserModel().isBusiNewGas()) {
            params.put("queryOli", "1");
            params.put("dataPrecision", "01");
        }

        // SP_LOGOUT must go through asyncWithUriForSP. The return below stops a second request
        // from being sent on the default path.
        if (url == HttpUri.SP_LOGOUT) {
            HttpUtils.asyncWithUriForSP(url, params, new HttpCallback() {
                @Override
                public void onResponse(HttpStatus status) {
                    ActivityManager.getInstance().dismissDialog();
                    if (status.success) {
                        try {
                            CashierShiftStatisticsModel model =
                                    ObjectJsonMapper.parseJsonObject(status.obj.toString(), CashierShiftStatisticsModel.class);
                            status.obj = model;
                        } catch (Exception e) {
                            e.printStackTrace();
                            status.msg = "异常错误";
                            XLog.e(" logout 异常错误    " + e.getMessage());
                            status.success = false;
                        }
                    }
                    if (onDataListener != null) {
                        onDataListener.callBack(status);
                    }
                }
            });
            return;
        }
        HttpUtils.asyncWithUri(url, params,
                new HttpCallback() {
                    @Override
                    public void onResponse(HttpStatus status) {
                        ActivityManager.getInstance().dismissDialog();
                        if (status.success) {
                            try {
                                CashierShiftStatisticsModel model =
                                        ObjectJsonMapper.parseJsonObject(status.obj.toString(), CashierShiftStatisticsModel.class);
                                status.obj = model;
                            } catch (Exception e) {
                                e.printStackTrace();
                                status.msg = "异常错误";
                                XLog.e(" logout 异常错误    " + e.getMessage());
                                status.success = false;
                            }
                        }
                        if (onDataListener != null) {
                            onDataListener.callBack(status);
                        }
                    }
                });
    }


    @Override
    public void getSalesGoodsList(String queryType, OnDataListener<SalesGoodsStatisModel> onDataListener) {
        // termId and dataPrecision "01" are always sent here, whatever the app type.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("termId", LoginCtrl.getInstance().getUserModel().getTermId());
        if (!TextUtils.isEmpty(queryType)) {
            httpParams.put("queryType", queryType);
        }
        httpParams.put("dataPrecision", "01");
        HttpUtils.asyncWithUri(HttpUri.GET_SALES_GOODS_LIST, httpParams,
                new HttpCallback() {
                    @Override
                    public void onHttpStart() {
                        super.onHttpStart();
                        ActivityManager.getInstance().showDialog();
                    }

                    @Override
                    public void onResponse(HttpStatus status) {
                        ActivityManager.getInstance().dismissDialog();
                        if (status.success) {
                            try {
                                JSONObject data = new JSONObject(status.obj.toString());
                                SalesGoodsStatisModel model = new SalesGoodsStatisModel();
                                model.loginTimeStr = data.optString("loginTimeStr");
                                model.logoutTimeStr = data.optString("logoutTimeStr");
                                // Missing fields do not fail the call: optString gives "",
                                // optDouble gives NaN and optLong gives 0.
                                model.totalNumber = data.optDouble("totalNumber");
                                model.totalSaleAmt = data.optLong("totalSaleAmt");
                                List<SalesGoodsModel> goodsModelList = new ArrayList<>();
                                // A missing goodsDataList throws, and so does a non-object
                                // element, because optJSONObject returns null and toString() then
                                // fails. Either case turns the whole result into a failure.
                                JSONArray goodsDataList = data.getJSONArray("goodsDataList");
                                for (int i = 0; i < goodsDataList.length(); i++) {
                                    JSONObject jsonObject = goodsDataList.optJSONObject(i);
                                    SalesGoodsModel productModel = ObjectJsonMapper.parseJsonObject(jsonObject.toString(), SalesGoodsModel.class);
                                    goodsModelList.add(productModel);
                                }
                                model.goodsDataList = goodsModelList;
                                status.obj = model;
                            } catch (Exception e) {
                                e.printStackTrace();
                                status.msg = "异常错误";
                                XLog.e(" logout 异常错误    " + e.getMessage());
                                status.success = false;
                            }
                        }
                        if (onDataListener != null) {
                            onDataListener.callBack(status);
                        }
                    }
                });
    }

    @Override
    public void getSalesGoodsSpacList(String queryType, OnDataListener<SalesGoodsStatisModel> onDataListener) {
        // Queries with no start or end time.
        getSalesGoodsSpacList(queryType, null, null, onDataListener);
    }

    /*
     * Sends the stock, sales statistics, purchase, shop and customer requests. Most of them show the
     * shared dialog during the request. On success they replace obj in the HttpStatus with parsed
     * models before handing it to the listener.
     */

    /**
     * 工作站商品 规格属性统计
     *
     * @param termWorkTypeEnum 上机统计
     * @param onDataListener
     */
    @Override
    public void getSalesGoodsSpacList(String termWorkTypeEnum, String starTimeStr, String endTimeStr
                                        , final OnDataListener<SalesGoodsStatisModel> onDataListener) {
        // termId is always sent. Each of the other three filters is sent only when it is
        // non-empty.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("termId", LoginCtrl.getInstance().getUserModel().getTermId());
        if (!TextUtils.isEmpty(termWorkTypeEnum))
            httpParams.put("queryType", termWorkTypeEnum);
        if (!TextUtils.isEmpty(starTimeStr))
            httpParams.put("startTimeStr", starTimeStr);
        if (!TextUtils.isEmpty(endTimeStr))
            httpParams.put("endTimeStr", endTimeStr);
        HttpUtils.asyncWithUri(HttpUri.GET_SALES_GOODS_SPAC_LIST, httpParams, new HttpCallback() {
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
                        String goodStatisJson = httpStatus.obj.toString();

                        JSONObject jsonObject = new JSONObject(goodStatisJson);
                        SalesGoodsStatisModel salesGoodsStatisModel = new SalesGoodsStatisModel();
                        salesGoodsStatisModel.loginTimeStr = jsonObject.optString("loginTimeStr");
                        salesGoodsStatisModel.logoutTimeStr = jsonObject.optString("logoutTimeStr");
                        // If the key is missing, optDouble yields NaN; optLong on the next line
                        // yields 0.
                        salesGoodsStatisModel.totalNumber = jsonObject.optDouble("totalNumber");
                        salesGoodsStatisModel.totalSaleAmt = jsonObject.optLong("totalSaleAmt");

                        List<SalesGoodsSpacModel> specDataList = new ArrayList<>();
                        // getJSONArray throws if specDataList is absent. The catch then marks the
                        // whole response failed with msg "异常错误".
                        JSONArray specDataJson = jsonObject.getJSONArray("specDataList");
                        for (int i = 0; i < specDataJson.length(); i++) {
                            SalesGoodsSpacModel spec = ObjectJsonMapper.parseJsonObject(specDataJson.optJSONObject(i).toString(), SalesGoodsSpacModel.class);
                            specDataList.add(spec);
                        }
                        salesGoodsStatisModel.specDataList = specDataList;
                        // Free and back totals are summed over all specs. For example, free prices
                        // of 100 and 250 give a totalFreeAmt of 350. The quantities are combined
                        // through StringHelp.getDoubleNum.
                        for (SalesGoodsSpacModel salesGoodsSpacModel : specDataList) {
                            salesGoodsStatisModel.totalFreeAmt += salesGoodsSpacModel.freeGoodsPrice;
                            salesGoodsStatisModel.totalBackAmt += salesGoodsSpacModel.backGoodsPrice;
                            salesGoodsStatisModel.totalFreeNum = StringHelp.getDoubleNum(salesGoodsStatisModel.totalFreeNum, salesGoodsSpacModel.freeGoodsNumber);
                            salesGoodsStatisModel.totalBackNum = StringHelp.getDoubleNum(salesGoodsStatisModel.totalBackNum, salesGoodsSpacModel.backGoodsNumber);
                        }

                        //商品的分类及描述
                        salesGoodsStatisModel.productTypeModels = SqliteProductManager.getInstance().findProductTypes();
                        if (salesGoodsStatisModel.specDataList != null && salesGoodsStatisModel.specDataList.size() > 0) {
                            for (SalesGoodsSpacModel specDataModel : salesGoodsStatisModel.specDataList) {
                                // goodsId is a string here. A value that is not a number makes
                                // parseLong throw, which fails the whole response.
                                List<ProductTypeModel> findProductTypes = SqliteProductManager.getInstance().findProductTypesWithGoods(Long.parseLong(specDataModel.goodsId));
                                String groupDecs = "";
                                if (NullCheck.listNotEmpty(findProductTypes)) {
                                    int size = findProductTypes.size();
                                    // Type names are joined with "/", e.g. A, B and C become
                                    // "A/B/C". A goods with no types gets "".
                                    for (int i = 0; i < size; i++) {
                                        if (i < size - 1) {
                                            groupDecs += findProductTypes.get(i).getTypeName() + "/";
                                        } else {
                                            groupDecs += findProductTypes.get(i).getTypeName();
                                        }
                                    }
                                }
                                specDataModel.groupDescList = groupDecs;
                                specDataModel.productTypeModels = findProductTypes;
                            }
                        }

                        // On success obj is replaced by the model. On any exception obj keeps the
                        // raw response, success becomes false, and msg is set.
                        httpStatus.obj = salesGoodsStatisModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = "异常错误";
                        XLog.e(" logout 异常错误    " + e.getMessage());
                        httpStatus.success = false;
                    }
                }
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * 库存报损/盘点
     *
     * @param isStrap
     * @param remark
     * @param countParams
     * @param onDataListener
     */
    @Override
    public void takeStock(final boolean isStrap, final String remark, final ChangeProductCountParams countParams, final OnDataListener onDataListener) {
        // isStrap selects the permission checked here: ProductAcrap for a scrap,
        // UpdateProductCount for a stock count. It also selects the endpoint used in
        // takeStockNoVerify.
        ActivityManager.getInstance().verifyMenuAction(isStrap ? VerifyAction.ProductAcrap : VerifyAction.UpdateProductCount, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean isSuccess, String msg, VerifyMenuModel verifyMenuModel) {
                if (isSuccess) {
                    takeStockNoVerify(isStrap, remark, countParams, onDataListener);
                } else {
                    // When verification is refused, the listener receives status "-2" with the
                    // verifier's message. onDataListener must be non-null on this path.
                    onDataListener.callBack(new HttpStatus("-2", msg));
                }
            }
        });
    }

    public void takeStockNoVerify(final boolean isStrap, final String remark, final ChangeProductCountParams countParams, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams = HttpUtils.getHttpParamJSON(httpParams, countParams);
        HttpUtils.asyncWithUri(isStrap ? HttpUri.PRODUCT_SCRAP : HttpUri.TAKE_STOCK, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    // Local counts and the event change only for checkState "12" or "02". For any
                    // other state, the server result is just passed to the listener.
                    if (countParams.checkState == "12" || countParams.checkState == "02") {
                        List<Long> goodIds = new ArrayList<>();
                        List<Double> counts = new ArrayList<>();
                        for (ChangeProductCountParams.CountProduct mCountProduct : countParams.detailList) {
                            goodIds.add(mCountProduct.goodsId);
                            // A scrap passes negated counts to addProductCount, so scrapping 2 is
                            // sent as -2. A count check passes its counts unchanged to
                            // updateProductCount.
                            counts.add(isStrap ? -mCountProduct.incomeCount : mCountProduct.incomeCount);
                        }
                        if (isStrap) {
                            SqliteProductManager.getInstance().addProductCount(goodIds, counts);
                        } else {
                            SqliteProductManager.getInstance().updateProductCount(goodIds, counts);
                        }
                        // The event carries the same ids and signed counts that were applied
                        // locally.
                        EventBus.getDefault().post(new ProductCountMessage(goodIds, counts));
                    }
                }
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);
            }
        });
    }


    /**
     * 商品售罄
     */
    public void sellOutProduct(List<Long> goodsIdList, String sellOutState, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("goodsIdList", goodsIdList);
        httpParams.put("sellOutState", sellOutState);
        HttpUtils.asyncWithUri(HttpUri.SELL_OUT, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);
            }
        });
    }


    /**
     * 商品进货/退货
     */
    public void prouctStock(final StockProductParams stockProductParams, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams = HttpUtils.getHttpParamJSON(httpParams, stockProductParams);
        HttpUtils.asyncWithUri(HttpUri.PRODUCT_STOCK, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                // Local stock counts change only when the server call succeeded and
                // isManualConfirm is "0". Otherwise the local table is left untouched.
                if (httpStatus.success && stockProductParams.isManualConfirm.equals("0")) {
                    // Stock-in "01" and transfer in "03" (goods come from the chosen shop) add the counts;
                    // any other order type subtracts them.
                    boolean isIncome = stockProductParams.orderType.equals("01") || stockProductParams.orderType.equals("03");
                    List<Long> goodIds = new ArrayList<>();
                    List<Double> counts = new ArrayList<>();
                    for (StockProductParams.StockProduct mProduct : stockProductParams.detailList) {
                        // The tmpGoodsId entry is always added. A separate goodsId entry is added
                        // only when the two ids differ. For example, on an income order with
                        // goodsId 5 (incomeCount 3) and tmpGoodsId 9 (tmpGoodsCount 2), ids are
                        // [5, 9] and counts are [3, 2].
                        if (mProduct.tmpGoodsId != mProduct.goodsId) {
                            goodIds.add(mProduct.goodsId);
                            counts.add(isIncome ? mProduct.incomeCount : -mProduct.incomeCount);
                        }
                        goodIds.add(mProduct.tmpGoodsId);
                        counts.add(isIncome ? mProduct.tmpGoodsCount : -mProduct.tmpGoodsCount);
                    }
                    // The local table is updated before the event is posted, so subscribers that
                    // read it see the new counts.
                    SqliteProductManager.getInstance().addProductCount(goodIds, counts);
                    EventBus.getDefault().post(new ProductCountMessage(goodIds, counts));
                }
                // There is no null check here, so onDataListener must be non-null for this method.
                onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * 商品进货/退货
     */
    public void prouctStock(final StockProductParams stockProductParams, final List<HttpFile> httpFiles, final OnDataListener onDataListener) {
        // With no files there is nothing to upload, so the order is submitted directly and paidPic
        // is left as it is.
        if (httpFiles == null || httpFiles.isEmpty()) {
            prouctStock(stockProductParams, onDataListener);
            return;
        }
        // The latch starts at one per file, and every upload callback counts it down exactly once,
        // whether the upload succeeded, was a duplicate or failed. The wait below therefore ends
        // once all files have reported or after one minute.
        final CountDownLatch countDownLatch = new CountDownLatch(httpFiles.size());
        // This is a one-element array so the anonymous callback can increment it; a local int
        // captured by the callback would have to be final.
        final int[] failCount = {0};
        final StringBuilder sb = new StringBuilder();
        // The uploads and the wait run on a new thread because await blocks until every callback
        // has arrived.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (int i = 0; i < httpFiles.size(); i++) {
                        final HttpFile httpFile = httpFiles.get(i);
                        uploadFile(Arrays.asList(httpFile), new OnDataListener() {
                            @Override
                            public void callBack(HttpStatus httpStatus) {
                                if (httpStatus.success) {
                                    String path= (String) httpStatus.obj;
                                    // A path already present in the list is not appended again.
                                    // The latch is still counted down, so the wait does not stall
                                    // on duplicates.
                                    if (!TextUtils.isEmpty(sb.toString())) {
                                        if (sb.toString().contains(path)){
                                            countDownLatch.countDown();
                                            return;
                                        }
                                        // The separator goes before every path except the first.
                                        // For example, paths a and b give "a,b", with no leading
                                        // or trailing comma.
                                        sb.append(",");
                                    }
                                    sb.append(path);
                                } else {
                                    failCount[0]++;
                                }
                                countDownLatch.countDown();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    countDownLatch.notify();
                }
                try {
                    // Waits at most one minute. On timeout the order still goes out, with only the
                    // paths that have arrived so far.
                    countDownLatch.await(1, TimeUnit.MINUTES);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    if (failCount[0] != 0) {
                        AppInfoUtils.toast("有" + failCount[0] + "张图片上传失败！！");
                    }
                    // The collected paths are stored in paidPic before the plain overload
                    // serializes the params into the request.
                    stockProductParams.paidPic = sb.toString();
                    prouctStock(stockProductParams, onDataListener);
                }
            }
        }).start();
    }


    /**
     * 商品制作
     */
    public void makeProuct(MakeProductParams makeProductParams, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams = HttpUtils.getHttpParamJSON(httpParams, makeProductParams);
        HttpUtils.asyncWithUri(HttpUri.MAKE_PRODUCT, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * 获取进货记录
     */
    @Override
    public void getGoodsPurchaseList(final PageParams pageParams, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams = HttpUtils.getHttpParamJSON(httpParams, pageParams);
        HttpUtils.asyncWithUri(HttpUri.GET_GOODS_PURCHASE_LIST, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    // stockOrderList accumulates across pages. It is cleared only when pageIndex
                    // is 1 or lower, so each later page appends to it.
                    if (pageParams.pageIndex <= 1) stockOrderList.clear();
                    List<LogisticsManageOrderModel> models = new ArrayList<>();
                    try {
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            LogisticsManageOrderModel logisticsManageOrderModel = ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), LogisticsManageOrderModel.class);
                            models.add(logisticsManageOrderModel);
                            // An order number is kept when orderState is "02" or "15", or when
                            // either check-shift flag is set.
                            if ("02".equals(logisticsManageOrderModel.orderState)
                                    || logisticsManageOrderModel.isSelfShopCheckShift()
                                    || logisticsManageOrderModel.isTransShopCheckShift()
                                    || "15".equals(logisticsManageOrderModel.orderState)) {
                                stockOrderList.add(logisticsManageOrderModel.orderNo);
                            }
                        }
                    } catch (Exception e) {
                        // On a parse error, the models read so far become obj and success stays
                        // true, so the listener gets a partial list.
                        e.printStackTrace();
                    }
                    httpStatus.obj = models;
                }
                if (onDataListener != null) onDataListener.callBack(httpStatus);
            }
        });
    }

    public void dealGoodsPurchase(final DealGoodsPurchaseParams dealGoodsPurchaseParams, final double issueGoodsCount, boolean isSure, final OnDataListener onDataListener) {
        // Only a confirmation (isSure) requires the StockUpdateCountConfirm permission. Otherwise
        // the request is sent at once.
        if (isSure) {
            ActivityManager.getInstance().verifyMenuAction(VerifyAction.StockUpdateCountConfirm, new OnVerifyActionListener() {
                @Override
                public void onVerifyAction(boolean isSuccess, String msg, VerifyMenuModel verifyMenuModel) {
                    if (isSuccess) {
                        dealGoodsPurchaseNoVerify(dealGoodsPurchaseParams, issueGoodsCount, onDataListener);
                    } else {
                        onDataListener.callBack(new HttpStatus("-2", msg));
                    }
                }
            });
        } else {
            dealGoodsPurchaseNoVerify(dealGoodsPurchaseParams, issueGoodsCount, onDataListener);
        }
    }

    /**
     * 处理进货记录
     */
    public void dealGoodsPurchaseNoVerify(final DealGoodsPurchaseParams dealGoodsPurchaseParams, final double issueGoodsCount, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams = HttpUtils.getHttpParamJSON(httpParams, dealGoodsPurchaseParams);
        HttpUtils.asyncWithUri(HttpUri.DEAL_GOODS_PURCHASE, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * 获取生成厂商列表
     */
    @Override
    public void getManufacturerList(final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_MANUFACTURER_LIST, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        List<ManufacturerModel> manufacturerModels = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ManufacturerModel manufacturer = ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), ManufacturerModel.class);
                            // Each manufacturer is keyed by its name, with its id as the value.
                            manufacturer.setKeyAndValue(manufacturer.mftName, manufacturer.id);
                            manufacturerModels.add(manufacturer);
                        }
                        httpStatus.obj = manufacturerModels;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null) onDataListener.callBack(httpStatus);
            }
        });
    }

    public void getRepositoryGoodsList(final long shopId, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("transShopId", shopId);
        HttpUtils.asyncWithUri(HttpUri.GET_REPOSITORY_GOODS_LIST, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                // The listener is called only when the response succeeded and parsed. On a failed
                // status or a JSONException it is never called.
                if (httpStatus.success) {
                    try {
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        BookModel bookModel = new BookModel();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            SimpleGoodInfoModel simpleGoodInfoModel = ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), SimpleGoodInfoModel.class);

                            ProductModel productModel = SqliteProductManager.getInstance().findProduct(simpleGoodInfoModel.getGoodsId());
                            // Goods not found locally, and temporary goods, are left out of the
                            // map and are not updated.
                            if (productModel != null && !productModel.isTempGood()) {
                                // This also writes the transfer count onto the ProductModel
                                // returned by findProduct.
                                productModel.setTmpStockCount(simpleGoodInfoModel.getTransGoodsCount());
                                bookModel.map.put(productModel.getGoodsId(), simpleGoodInfoModel.getTransGoodsCount());
                                // isOverOrdering ends up holding the value of the last goods that
                                // was included.
                                bookModel.isOverOrdering = simpleGoodInfoModel.isOverOrder();
                            }
                        }

                        httpStatus.obj = bookModel;
                        if (onDataListener != null) onDataListener.callBack(httpStatus);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void getShopList(final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("shopType", "03");
        HttpUtils.asyncWithUri(HttpUri.GET_SHOP_LIST, httpParams, new HttpCallback() {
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
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        List<ShopInfoModel> models = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ShopInfoModel model = ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), ShopInfoModel.class);
                            // Each shop is keyed by its name, with its id as the value.
                            model.setKeyAndValue(model.getShopName(), model.getShopId());
                            models.add(model);
                        }
                        httpStatus.obj = models;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null) onDataListener.callBack(httpStatus);
            }
        });
    }

    public void queryCustomerInfosNoOrder(PageParams pageParams, String phone, OnDataListener onDataListener) {
        if (pageParams == null) {
            pageParams = new PageParams();
        }
        // -1 is passed as the no-order value, so this overload always takes the phone lookup path
        // with paging.
        queryCustomerInfos(pageParams, -1, phone, onDataListener);
    }

    public void queryCustomerInfos(long orderNo, String phone, OnDataListener onDataListener) {
        // A null pageParams is fine here, because paging is read only on the no-order path.
        queryCustomerInfos(null, orderNo, phone, onDataListener);
    }

    //orderNo 订单号  -1 无订单号
    public void queryCustomerInfos(PageParams pageParams, long orderNo, String phone, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUri httpUri;
        if (!TextUtils.isEmpty(phone)) {
            // The phone is added through putSignParam, unlike the other fields, and only when it
            // is non-empty.
            httpParams.putSignParam("phone", phone);
        }
        // An orderNo of -1 means there is no order. Customers are then looked up by phone, with
        // optional paging. Any other value queries coupons for that order number.
        if (orderNo == -1) {//无订单号
            httpUri = HttpUri.QUERY_CUSTOMER_BY_PHONE;

            if (pageParams != null) {
                // pageIndex is sent under the name pageNum.
                httpParams.put("pageSize", pageParams.pageSize);
                httpParams.put("pageNum", pageParams.pageIndex);
            }
        } else {
            httpUri = HttpUri.QUERY_CUSTOMER_COUPON_BY_PHONE;
            httpParams.put("orderNo", orderNo + "");
        }
        httpParams.put("ver","3");
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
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
                        List<CustomerModel> customerModels =ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<CustomerModel>>() {
                        });
                        httpStatus.obj = customerModels;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null) onDataListener.callBack(httpStatus);
            }
        });
    }

    /*
     * Loads shop data over HTTP and hands results to OnDataListener callbacks. Several loaders cache
     * the raw response in SharedPreferences and reuse that cache when the request fails, so callers
     * can get stale data.
     */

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
                    EventBus.getDefault().post(new BaseMessage(MessageType.SYNC_SHOP_DATA));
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

    /*
     * Runs the remote calls for products, registration, desks, printers and pay types, and caches the
     * pay type, unit and printer lookups they need.
     */

    public void saveProductInfo(boolean isEdit, AddProductData data, OnDataListener onDataListener) {
        JSONObject jsonObject = null;
        try {
            String json = ObjectJsonMapper.toJson(data);
            jsonObject = new JSONObject(json);
            XLog.i("  AddProductData  参数 : " + data.toString());
        } catch (Exception e) {
            XLog.e("saveProductInfo 处理失败", e);
            // When serialization fails, no request is sent and the listener gets status "-1".
            onDataListener.callBack(new HttpStatus<>("-1", "处理数据失败"));
            return;
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("goodsInfoData", jsonObject);
        HttpUtils.asyncWithUri(isEdit ? HttpUri.EDIT_PRODUCT_INFO : HttpUri.ADD_NEW_PRODUCT, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                // This runs in the parse phase for every response, success or not, before
                // onResponse reaches the listener.
                if (data != null && data.getCashierInfo() != null) {
                    SqliteProductManager.getInstance().updateBindProductTypeProductId(data.getGoodsId(), data.getCashierInfo().getTypeIdArr());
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

    public void productSeachBarcode(String barcode, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("barcode", barcode);
        HttpUtils.asyncWithUri(HttpUri.PRODUCT_QUERY_BARCODE, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                // The listener always gets a list of zero or one product. A parse failure leaves
                // it empty with success unchanged.
                List<SearchBarcodeProductModel> productList = new ArrayList<>(1);
                if (httpStatus.success) {
                    try {
                        productList.add(ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), SearchBarcodeProductModel.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                httpStatus.obj = productList;
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void addGoodsType(String id, String name, Long pid, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        AddTypeParams addTypeParams = new AddTypeParams("00", name, id);
        // The parent id is sent only when it is positive, so null or 0 creates a top-level type.
        if (pid != null && pid > 0) {
            addTypeParams.pid = pid;
        }
        // The Gson round trip turns the params object into a Map for the request body.
        httpParams.put("goodsTypeData", new Gson().fromJson(ObjectJsonMapper.toJson(addTypeParams), Map.class));
        HttpUtils.asyncWithUri(HttpUri.ADD_GOODS_TYPE, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    try {
                        // Returned types are saved locally before onResponse runs. Failures go to
                        // handleHttpError and still reach the listener.
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        SqliteProductManager.getInstance().saveOrUpdateProductTypes(jsonArray);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ActivityManager.getInstance().handleHttpError(httpStatus);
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

    public void isShouldCompleteInfo(String mobile, OnDataListener listener) {
        HttpParams params = HttpUtils.getRegisterHttpParams();
        // An empty mobile returns without calling the listener.
        if (TextUtils.isEmpty(mobile)) {
            return;
        }
        params.put("mobile", mobile);
        if (TextUtils.isEmpty(LMAppConfig.mchntCd)) {
            LoginCtrl.getInstance().getUserModel();
        }
        params.put("mchntCd", LMAppConfig.mchntCd);

        HttpUtils.asyncAppStore(HttpUri.isShouldCompleteInfo, params, new HttpCallback() {

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ShouldCompleteInfo shouldCompleteInfo = null;
                // The global value is cleared first, so any failure leaves it null. isCanUseScan
                // changes only when a result is parsed.
                CustomApplicaiton.shouldCompleteInfo = null;
                if (httpStatus.success) {
                    shouldCompleteInfo = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), ShouldCompleteInfo.class);
                    if (shouldCompleteInfo != null) {
                        LMAppConfig.isCanUseScan = !shouldCompleteInfo.getShouldCompleteInfo();
                        CustomApplicaiton.shouldCompleteInfo = shouldCompleteInfo;
                    }
                }
                httpStatus.obj = shouldCompleteInfo;
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });

    }

    public void getInviteCode(String mobile, String userName, String MchntName, String licenceNo, OnDataListener listener) {
        HttpParams params = HttpUtils.getRegisterHttpParams();
        params.put("mobile", mobile);
        params.put("contactName", userName);
        params.put("shopName", MchntName);
        // licenceNo is sent under the key "address".
        params.put("address", licenceNo);
        HttpUtils.asyncAppStore(HttpUri.LOGIN_GET_INIVITE_CODE, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });

    }


    public void registerShop(String mobile, String userId, String authCode, String businessType, String MchntName, String inviteCode, String userName, String userPwd, OnDataListener listener) {
        HttpParams params = HttpUtils.getRegisterHttpParams();
        params.put("mobile", mobile);
        // userId is sent as bizId and userPwd as userId.
        params.put("bizId", userId);
        params.put("authCode", authCode);
        params.put("mchntName", MchntName);
        params.put("inviteCode", inviteCode);
        params.put("userName", userName);
        params.put("userId", userPwd);
        params.put("busiModel", businessType);

        HttpUtils.asyncAppStore(HttpUri.REGISITER, params, new HttpCallback() {

            @Override
            public void onResponse(HttpStatus httpStatus) {
                // On failure obj is set to null, so listeners must check success before using it.
                httpStatus.obj = httpStatus.success ? ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), RegisterModel.class) : null;
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    public void loadDeskArea(boolean isSyncDeskInfo, final OnDataListener<List<DeskAreaModel>> onDataListener) {
        HttpUtils.asyncWithUri(HttpUri.DESK_AREA_LIST, HttpUtils.getHttpParams(), new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        // Local desk data is cleared before parsing, so a parse failure leaves the
                        // local tables empty while the listener still sees success.
                        SqliteProductManager.getInstance().clearDeskData();
                        JSONArray jsonArray = (JSONArray) httpStatus.obj;
                        List<DeskAreaModel> list = null;
                        // An empty or missing array gives a null list, which is both saved and
                        // handed to the listener.
                        if (jsonArray != null && jsonArray.length() > 0) {
                            list = new ArrayList<>(jsonArray.length());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.optJSONObject(i);
                                DeskAreaModel deskAreaModel = new DeskAreaModel();
                                deskAreaModel.setAreaId(jsonObject.optLong("areaId"));
                                deskAreaModel.setAreaName(jsonObject.optString("areaName"));
                                deskAreaModel.setAreaSn(jsonObject.optLong("areaSn"));
                                deskAreaModel.setAreaState(jsonObject.optString("areaState"));
                                deskAreaModel.setJson(jsonObject.toString());
                                list.add(deskAreaModel);
                            }
                        }
                        SqliteProductManager.getInstance().saveOrUpdateDeskAreas(list);
                        httpStatus.obj = list;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The desk info request runs with the same listener, while this callback still
                    // reports the area result right away. A failed area request skips desk info.
                    if (isSyncDeskInfo) {
                        loadDeskInfoList(onDataListener);
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }

        });
    }

    public void loadDeskInfoList(OnDataListener onDataListener) {
        HttpUtils.asyncWithUri(HttpUri.DESK_INFO_LIST, HttpUtils.getHttpParams(), new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        List<DeskInfoModel> list;
                        list = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<DeskInfoModel>>() {
                        });
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfos(list);
                        httpStatus.obj = list;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // On success the listener is passed on to saasDeskState and not called here.
                    // Only failures reach it directly.
                    saasDeskState(onDataListener);
                } else {
                    if (onDataListener != null) {
                        onDataListener.callBack(httpStatus);
                    }
                }

            }
        });
    }

    public void loadNetPrintAndPdTypes(OnDataListener onDataListener) {
        HttpUtils.asyncWithUri(HttpUri.GET_PRINT_DEVICE_PD_TYPES, HttpUtils.getHttpParams(), new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                String deviceJson = "";
                if (httpStatus.success) {
                    deviceJson = httpStatus.obj.toString();
                    SharedPreferencesUtil.put("networkDeviceList", deviceJson);
                }
                // The request's success flag is replaced by whether a device list could be
                // applied, so a failed request with a cached list still reports success, and a
                // successful one whose JSON fails to parse reports failure.
                httpStatus.success = handlePrintList(deviceJson);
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
     * An empty argument falls back to the last cached list and marks it as not from the network.
     * Returns false only when there is no list at all or parsing throws.
     */
    private boolean handlePrintList(String deviceListJson) {
        boolean isNet = true;
        if (TextUtils.isEmpty(deviceListJson)) {
            deviceListJson = SharedPreferencesUtil.get("networkDeviceList", "");
            isNet = false;
        }
        if (!TextUtils.isEmpty(deviceListJson)) {
            try {
                // The three maps are cleared before parsing, so a parse exception leaves them all
                // empty. One device can sit in more than one map.
                printBackDeviceHash.clear();
                printTicketDeviceHash.clear();
                printCellDeviceHash.clear();
                List<PrintDeviceModel> list = ObjectJsonMapper.parseJsonList(deviceListJson, new TypeToken<List<PrintDeviceModel>>() {
                });
                if (list != null && !list.isEmpty()) {
                    for (PrintDeviceModel item : list) {
                        //桌位打印小票的打印机
                        if (item.isBindDesk()) {
                            printTicketDeviceHash.put(item.getUUID(), item);
                        }
                        if (item.isBindBack()) {
                            printBackDeviceHash.put(item.getUUID(), item);
                        }
                        if (item.isCellPrint()) {
                            printCellDeviceHash.put(item.getUUID(), item);
                        }
                    }

                }
                SSDeviceManager.getInstance().loadNetTickets(list, isNet);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public HttpStatus<String> getPayQrcode(String remark, boolean useCoupon) {
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        if (userModel == null) {
            HttpStatus httpStatus = new HttpStatus();
            httpStatus.success = false;
            httpStatus.obj = "信息有误,请重新登录";
            return httpStatus;
        }
        // HZG merchants get their code from xmfPayScancode with an empty first argument instead of
        // a URL built here.
        if (userModel.isMerTypeHzg()) {
            return DataManager.getInstance().xmfPayScancode("", "" + remark);
        }
        String urlPay = "";
        if (LMAppConfig.isPhonePosProject()) {
            String shopCode = userModel.getTermId();
            String mchntCode = userModel.getMchntCd();
            // Only the last 7 characters of the merchant code go into the URL. For example,
            // "0001234567890" becomes "4567890". Shorter codes are used whole.
            int mchntLen = 7;
            if (!TextUtils.isEmpty(mchntCode) && mchntCode.length() >= mchntLen) {
                mchntCode = mchntCode.substring(mchntCode.length() - mchntLen);
            }
            // 待支付的url
            urlPay = String.format(LMAppConfig.payUrl + "%s?rmk=%s&v=%s&t=%d", mchntCode + "_" + shopCode, remark, AppInfoUtils.VERSION_NAME, new Random().nextInt(100));

        } else {
            // A remark of 12 or more characters leaves the URL empty, yet the status still reports
            // success.
            if (remark.length() < 12) {
                urlPay = String.format(LMAppConfig.payUrl + "%s?rmk=%s&v=%s&t=%d&cp=%s", userModel.getTermId(), remark, AppInfoUtils.VERSION_NAME, new Random().nextInt(100), useCoupon ? "1" : "0");
            }
        }

        XLog.i("DataManager payUrl=" + urlPay);

        HttpStatus httpStatus = new HttpStatus();
        httpStatus.success = true;
        httpStatus.obj = urlPay;
        return httpStatus;
    }

    public String getUnitName(String unitEnName) {
        if (TextUtils.isEmpty(unitEnName)) {
            return "";
        }
        // An empty map triggers a lazy load of the unit list.
        if (unitHash.isEmpty()) {
            getUnitList();
        }
        String mCHString = unitHash.get(unitEnName);
        // Falls back to the given id when there is no mapping or the mapped name is empty.
        return mCHString == null || mCHString.length() < 1 ? unitEnName : mCHString;
    }

    public synchronized List<PayTypeModel> getFastCasiherPayTypeList() {
        PayTypeModel payModel;
        List<PayTypeModel> list = new ArrayList<>();
        for (PayTypeModel item : getPayTypeList()) {
            payModel = item;
            if (!payModel.hasDiscount() && !payModel.isFreePayType()
                    && !payModel.isCreditPay() && !DataConstants.SSPayType.FAST_PAY_LIST_NOT_SUPPORT.contains(payModel.getPayId())) {
                // Each match is inserted at the front, so the later one wins the first slot. With
                // the base order scte then CASH, CASH ends up first and scte second.
                if ("scte".equals(payModel.getPayId())) {
                    list.add(0, payModel);
                } else if ("CASH".equals(payModel.getPayId())) {
                    list.add(0, payModel);
                } else {
                    list.add(payModel);
                }
            }
        }
        return list;
    }

    public synchronized List<PayTypeModel> getPayTypeList() {
        if (payTypeList == null) {
            payTypeList = new Vector<>(12);
        }
        Vector<PayTypeModel> vector = new Vector<PayTypeModel>(12);
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        // The list and name map are built only while the cached list is empty. clearPayTypes
        // empties it so the next call rebuilds from the current user.
        if (payTypeList.size() < 1) {
            // These and the SCAN/CASH entries below only give display names. They do not add the
            // types to the list.
            payTypeHash.put("DIGICCY", "数字人民币");
            payTypeHash.put("GC", "汽油卡支付");
            payTypeHash.put("TC", "次卡支付");
            payTypeHash.put("DC", "柴油卡支付");
            payTypeHash.put("NC", "天然气卡支付");
            if (userModel.isSupportScanPay()) {
                payTypeList.addAll(getScanCodePay());
            } else {
                payTypeHash.put("SCAN", "扫码支付");
            }
            if (userModel.isSupportCashPay()) {
                payTypeList.add(getCashPay());
            } else {
                payTypeHash.put("CASH", "现金支付");
            }
            if (isSupportShowBankCardType()) {
                payTypeList.add(getCardPay());
            }

            // This overrides the recharge flags set by the factory methods. Only SCAN keeps "01",
            // and only for non-HZG merchants. scte and CASH end up "00" here.
            for (PayTypeModel item : payTypeList) {
                if (!"SCAN".equals(item.getPayType())) {
                    item.setSupportRecharge("00");
                } else {
                    item.setSupportRecharge(userModel.isMerTypeHzg() ? "00" : "01");
                }
            }
            // Shop settings, matched by payType ignoring case, win over the defaults above. A
            // setting with no matching type is ignored.
            if (userModel.getShopPayTypeList() != null && !userModel.getShopPayTypeList().isEmpty()) { //传了,就用传的
                for (PaySupportModel paySupportModel : userModel.getShopPayTypeList()) {
                    for (PayTypeModel item : payTypeList) {
                        if (item.getPayType().equalsIgnoreCase(paySupportModel.getPayType())) {
                            item.setSupportRecharge(paySupportModel.getSupportRecharge());
                            break;
                        }
                    }
                }
            }

            for (PayTypeModel item : payTypeList) {
                payTypeHash.put(item.getPayId(), item.getPayName());
            }
            // Every user pay type gets a name entry, but only enabled ones that support group
            // coupons are offered, all with the coupon icon.
            if (userModel.getPayTypeList() != null) {
                for (PayTypeModel item : userModel.getPayTypeList()) {
                    payTypeHash.put(item.getPayId(), item.getPayName());
                    if (item.isEnable() && !item.isNotSupportPayGroupCoupon()) {
                        if (item.isNormalDefinePayType()) {
                            item.isCommondPay = true;
                        }
                        item.setImgRsId(R.mipmap.pic_new_coupon_type);
                        payTypeList.add(item);
                    }
                }
            }

            PayTypeModel accountPay;
            if (LMAppConfig.isPhonePosProject()) {
                if (userModel.isSupportAccountPay()) {
                    accountPay = new PayTypeModel("account", "挂账", R.mipmap.pic_new_account_type);
                    accountPay.setPayType("account");
                    accountPay.setTypes("00");
                    accountPay.setSupportRecharge("00");
                    payTypeList.add(accountPay);
                }
                // The name is registered on phone POS builds even when account pay is not offered,
                // so existing records still show a name.
                payTypeHash.put("account", "挂账");
            }
            DBConstHelps.setPayTypeHash(payTypeHash);
        }
        // Every call resets the selection state on the shared cached items and returns a new
        // Vector in the original order. For example, [A,B,C] added at index 0 gives [C,B,A], and
        // the reverse gives back [A,B,C].
        for (PayTypeModel item : payTypeList) {
            item.disable = false;
            item.check = false;
            item.resetDiscountSelect();
            vector.add(0, item);
        }
        Collections.reverse(vector);
        return vector;

    }

    /**
     * True only on POS devices, which are the only ones offered bank card payment.
     */
    public boolean isSupportShowBankCardType() {
        if (AppGlobals.INSTANCE.isPosDevice()) {
            return true;
        }
        return false;
    }


    public PayTypeModel getCardPay() {
        PayTypeModel cardPayType = new PayTypeModel("BRUSHCARD", "刷卡支付", R.mipmap.pic_new_card);
        cardPayType.setPayType("BRUSHCARD");
        cardPayType.isCommondPay = true;
        cardPayType.setSupportRecharge("00");
        return cardPayType;
    }

    public PayTypeModel getCashPay() {
        PayTypeModel cashPay = new PayTypeModel("CASH", "现金支付", R.mipmap.pic_new_cash);
        cashPay.setPayType("CASH");
        cashPay.isCommondPay = true;
        cashPay.setSupportRecharge("01");
        return cashPay;
    }

    public List<PayTypeModel> getScanCodePay() {
        List<PayTypeModel> list = new ArrayList<>();

        PayTypeModel scanType = new PayTypeModel("scte", "我扫客人", R.mipmap.pic_new_scan_type);
        scanType.setPayType("scte");
        scanType.isCommondPay = true;
        scanType.setSupportRecharge("01");
        list.add(scanType);

        PayTypeModel scanMeType = new PayTypeModel("SCAN", "客人扫我", R.mipmap.pic_new_scan_type);
        scanMeType.setPayType("SCAN");
        scanMeType.isCommondPay = true;
        scanMeType.setSupportRecharge("01");
        list.add(scanMeType);
        return list;

    }

    /**
     * After this, the next getPayTypeList call rebuilds the list and name map, and discount data
     * is dropped.
     */
    public synchronized void clearPayTypes() {
        if (payTypeList != null) {
            payTypeList.clear();
        }
        payTypeHash.clear();
        if (discountList != null) {
            discountList.clear();
            discountHash.clear();
            discountList = null;
        }

    }

    public List<UnitModel> getUnitList() {
        // Loading order is the saved preference first, then the bundled units.json asset. The map
        // is rebuilt only when parsing gives a non-null list.
        if (unitList == null || unitList.isEmpty()) {
            String json = SharedPreferencesUtil.get("unitList", "");
            try {
                if (TextUtils.isEmpty(json)) {
                    json = StringUtil.getJson(CustomApplicaiton.applicaiton, "units.json");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (json != null && json.length() > 0) {
                unitList = ObjectJsonMapper.parseJsonList(json, new TypeToken<List<UnitModel>>() {
                });
                if (unitList != null) {
                    unitHash.clear();
                    for (UnitModel model : unitList) {
                        unitHash.put(model.getUnitEngId(), model.getUnitName());
                    }
                }

            }

        }
        return unitList;
    }

    public List<DiscountItemModel> getDiscountList() {
        // Built once per instance, and nothing here rebuilds it. discountHash receives every
        // discount name, but the list keeps only those that are both enabled and usable.
        if (discountList == null) {
            discountList = new ArrayList<>();
            if (LoginCtrl.getInstance().getUserModel().getDiscountList() != null) {
                for (DiscountItemModel model : LoginCtrl.getInstance().getUserModel().getDiscountList()) {
                    discountHash.put(model.getDisId(), model.getDisName());
                    if (model.isEnable() && model.isCanUse()) {
                        discountList.add(model);
                    }
                }
            }
        }
        return discountList;
    }


    /**
     * Returns the discounts whose minimum amount is met by the truncated deal value. Example: 99.9
     * becomes 99 and does not meet a threshold of 100. Both values must be in the same unit.
     */
    public List<DiscountItemModel> getDiscountList(BigDecimal dealValue) {
        getDiscountList();
        List<DiscountItemModel> list = new ArrayList<>();
        if (discountList != null && discountList.size() > 0) {
            final long tempPayPrice = dealValue.longValue();
            for (DiscountItemModel model : discountList) {
                if (tempPayPrice >= model.getUseInitAmt() && PromotionHelp.isDiscountItemSupport(model)) {
                    // These are the same objects held in the cached list, so this reset of the
                    // selected count also changes them there.
                    model.setSelectCount(0);
                    list.add(model);
                }
            }
        }

        return list;
    }


    public void mqttStockOrders(JSONArray array) {
        // A null or empty array leaves the previous orders in place. A non-empty one replaces them
        // all, and an entry without orderNo adds 0.
        if (array != null && array.length() > 0) {
            stockOrderList.clear(); //每次刷新都清空
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                stockOrderList.add(object.optLong("orderNo"));
            }

        }
    }


    /**
     * Returns the live list, so it changes on the next non-empty refresh.
     */
    public List<Long> getStockOrderList() {
        return stockOrderList;
    }



    public HashMap<String, PrintDeviceModel> getPrintBackDeviceHash() {
        // An empty map triggers handlePrintList(""), which refills it before it is returned. The
        // map can still be empty afterwards.
        if (printBackDeviceHash == null || printBackDeviceHash.isEmpty()) {
            handlePrintList("");
        }
        return printBackDeviceHash;
    }

    public HashMap<String, PrintDeviceModel> getPrintTicketDeviceHash() {
        if (printTicketDeviceHash == null || printTicketDeviceHash.isEmpty()) {
            handlePrintList("");
        }
        return printTicketDeviceHash;
    }

    public HashMap<String, PrintDeviceModel> getPrintCellDeviceHash() {
        if (printCellDeviceHash == null || printCellDeviceHash.isEmpty()) {

            handlePrintList("");
        }
        return printCellDeviceHash;
    }


    /**
     * Sends the member fields as JSON and passes the response on unchanged.
     */
    public void applementMemInfo(final UpdateMemberInfoParams memberInfoParams, final String initPhone, final String initName, final OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams = HttpUtils.getHttpParamJSON(httpParams, memberInfoParams);
        HttpUtils.asyncWithUri(HttpUri.CUSTONER_EDIT, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus data) {
                if (listener != null) {
                    listener.callBack(data);
                }

            }
        });
    }

    public void regsiterCustomer(RegsiterCustomerParams params, final OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams = HttpUtils.getHttpParamJSON(httpParams, params);
        httpParams.put("userName", params.userName);
        httpParams.put("userbirth", params.userbirth);
        httpParams.put("sex", params.sex);
        if (!TextUtils.isEmpty(params.pwd)) {
            httpParams.put("pwd", params.pwd);
        }

        if (!TextUtils.isEmpty(params.offlineCardNo)) {
            httpParams.put("offlineCardNo", params.offlineCardNo);
        }

        if (!TextUtils.isEmpty(params.phone)) {
            httpParams.put("phone", params.phone);
        }
        // The level is sent only when it is 1 or more. The optional text fields above are sent
        // only when non-empty.
        if (params.levelValue >= 1) {
            httpParams.put("levelValue", params.levelValue);
        }

        httpParams.put("experience", params.experience);
        httpParams.put("merchantCode", LMAppConfig.mchntCd);
        // reservelistStr must not be null, since isEmpty() is called on it directly.
        if (!params.reservelistStr.isEmpty()) { //这个没有传的时候不能传
            httpParams.put("reservelistStr", params.reservelistStr);
        }


        HttpUtils.asyncWithUri(HttpUri.REGSIT_CUSTOMER, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                // The dialog is shown here but not dismissed in this callback, so the caller has
                // to dismiss it.
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus data) {
                if (listener != null) {
                    listener.callBack(data);
                }

            }
        });
    }


    public void queryMchntReserveFields(final OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.QUERY_MCHNT_RESERVE_FIELDS, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus data) {
                if (data.success) {
                    // On success obj is replaced by the parsed list of reserve fields, and
                    // otherwise it is passed on unchanged.
                    data.obj = ObjectJsonMapper.parseJsonList(data.obj.toString(), new TypeToken<List<MchntReserveFieldModel>>() {
                    });
                }

                if (listener != null)
                    listener.callBack(data);

            }
        });
    }


    public void rechargeRefund(final String openId, final String mchntOrderNo, final OnDataListener onDataListener) {
        // The menu action must pass verification first. A refusal reports code "-2" with the
        // verification message and sends no request.
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.CUSTOMER_RECHARGE_RUFUND, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean isPass, String msg, VerifyMenuModel recordModel) {
                if (isPass) {
                    ActivityManager.getInstance().showDialog();
                    rechargeRefundNoVerify(openId, mchntOrderNo, onDataListener);
                } else {
                    onDataListener.callBack(new HttpStatus<>("-2", msg));
                }
            }
        });
    }


    /**
     * Sends the refund with no permission check, so callers must already have passed verification.
     * On success obj becomes a SingleRechargeModel.
     */
    public void rechargeRefundNoVerify(String openId, String mchntOrderNo, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("mchntOrderNo", mchntOrderNo);
        httpParams.putSignParam("openId", openId);
        HttpUtils.asyncWithUri(HttpUri.CUSTOMER_REFUND, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus data) {
                if (data.success) {
                    data.obj = ObjectJsonMapper.parseJsonObject(data.obj.toString(), SingleRechargeModel.class);
                }

                if (onDataListener != null) {
                    onDataListener.callBack(data);
                }

            }
        });
    }


    /**
     * Only a successful response reaches the listener, while the dialog is dismissed either way.
     */
    public void getSpToken(final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams(true);
        HttpUtils.asyncWithUri(HttpUri.GET_TOKEN, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus data) {
                ActivityManager.getInstance().dismissDialog();
                if (data.success) {

                    if (onDataListener != null) {
                        onDataListener.callBack(data);
                    }

                }
            }
        });
    }

    public void rechargeDetailWithOpenId(PageParams params, String openId, String queryType, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("pageSize", params.pageSize);
        httpParams.put("pageIndex", params.pageIndex);
        httpParams.put("openId", openId);
        httpParams.put("queryType", queryType);
        HttpUtils.asyncWithUri(HttpUri.RECHARGE_DETAIL_WITH_OPENID, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus data) {
                if (data.success) {
                    // On success obj becomes a list of SingleRechargeModel.
                    data.obj = ObjectJsonMapper.parseJsonList(data.obj.toString(), new TypeToken<List<SingleRechargeModel>>() {
                    });
                }
                if (onDataListener != null) {
                    onDataListener.callBack(data);
                }

            }
        });
    }

    public void getUserConmeList(PageParams params, String openId, final OnDataListener<UserConsumeModel> onDataListener) {
        HttpUri httpUri = HttpUri.GET_USER_CONSUME_LIST;
        HttpParams httpParams = HttpUtils.getHttpParams();
        // openId and showType go in as signed parameters and must be strings. The page number is
        // sent as "pageNum" here.
        httpParams.putSignParam("openId", openId); //签名 都是String
        httpParams.putSignParam("showType", "0");
        httpParams.put("pageSize", params.pageSize);
        httpParams.put("pageNum", params.pageIndex);
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus data) {
                ActivityManager.getInstance().dismissDialog();
                if (data.success) {
                    // If parsing throws, the listener still gets a successful response, with obj
                    // left unparsed.
                    try {
                        data.obj = ObjectJsonMapper.parseJsonList(data.obj.toString(), new TypeToken<List<UserConsumeModel>>() {
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(data);
                }
            }
        });
    }

    public void rechargeDetail(VipChargeListParams rechargeHistoryParams, final OnDataListener<List<RechargeModel>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParamJSON(rechargeHistoryParams);
        HttpUtils.asyncWithUri(HttpUri.RECHARGE_DETAIL, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus data) {
                if (data.success) {
                    // On success obj becomes a list of RechargeModel.
                    data.obj = ObjectJsonMapper.parseJsonList(data.obj.toString(), new TypeToken<List<RechargeModel>>() {
                    });
                }
                if (onDataListener != null) {
                    onDataListener.callBack(data);
                }

            }
        });
    }


    public void uploadLog(List<HttpFile> files, OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getSPBaseParams();
        httpParams.httpFiles = files;
    }

    public void uploadFile(List<HttpFile> files, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getSPBaseParams();
        // Flags the upload as coming from the cashier.
        httpParams.put("isCashierUpload", "1");
        httpParams.httpFiles = files;
        HttpUtils.asyncIpFileUploadWithUri(HttpUri.UPLOAD_FILE, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus data) {
                if (onDataListener != null) {
                    onDataListener.callBack(data);
                }

            }
        });
    }

    /**
     * The flag, set under the lock, lets only one upload run at a time. It is cleared when there
     * is no zip or when the response arrives, and a call made while it is set is dropped with no
     * callback.
     */
    public synchronized void appLogUpload(final OnDataListener onDataListener) {
        if (isUploadLog == true) {
            return;
        }
        isUploadLog = true;
        // Zipping the logs and starting the upload run on a separate thread, off the caller's
        // thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                HttpParams httpParams = HttpUtils.getSPBaseParams();
                String zipPath = FULog.logToZipPath();
                if (zipPath == null) {
                    Log.d("DataManager", "上传的zip文件为空");
                    isUploadLog = false;
                    return;
                }
                HttpFile httpFile = new HttpFile();
                httpFile.setKey("file");
                httpFile.setFilePath(zipPath);
                List<HttpFile> list = Arrays.asList(httpFile);
                httpParams.httpFiles = list;
                HttpUtils.asyncIpFileUploadWithUri(HttpUri.APP_LOG_UPLOAD, httpParams, new HttpCallback() {
                    @Override
                    public void onResponse(HttpStatus data) {
                        isUploadLog = false;
                        if (onDataListener != null) {
                            onDataListener.callBack(data);
                        }

                    }
                });
            }
        });
        thread.start();
    }

    /**
     * Same single-upload guard as appLogUpload, but for the HTTP statistics zip.
     */
    public synchronized void appHttpStatisticalUpload(final OnDataListener onDataListener) {
        if (isUploadHttpStatistical == true) {
            return;
        }
        isUploadHttpStatistical = true;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                HttpParams httpParams = HttpUtils.getSPBaseParams();
                String zipPath = FUHttpStatistical.getInstance().logToZipPath();
                if (zipPath == null) {
                    Log.d("DataManager", "上传的zip文件为空");
                    isUploadHttpStatistical = false;
                    return;
                }
                HttpFile httpFile = new HttpFile();
                httpFile.setKey("file");
                httpFile.setFilePath(zipPath);
                List<HttpFile> list = Arrays.asList(httpFile);
                httpParams.httpFiles = list;
                // The statistics are reset only after a successful upload, so a failed upload
                // keeps them for the next attempt.
                HttpUtils.asyncIpFileUploadWithUri(HttpUri.APP_HTTP_STATISTICAL_UPLOAD, httpParams, new HttpCallback() {
                    @Override
                    public void onResponse(HttpStatus data) {
                        isUploadHttpStatistical = false;
                        if (data.success) {
                            FUHttpStatistical.getInstance().resetData();
                        }
                        if (onDataListener != null) {
                            onDataListener.callBack(data);
                        }

                    }
                });
            }
        });
        thread.start();
    }


    public void payCouponConsume(final String srcPayType, PayCouponListModel payCouponListModel,
                                 String orderNo, final int counts, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getScanAppBaseParams();

        List<PayCouponModel> payCouponModels = payCouponListModel.getList();
        // The coupon list must hold at least one entry, and at least counts entries when the
        // joined multi-code path below runs, or get() throws. The first coupon supplies the single
        // couponCode and the amount fields sent for every pay type.
        final PayCouponModel tempCoupon = payCouponModels.get(0);

        httpParams.put("couponCode", tempCoupon.getCouponCode());
        httpParams.put("counts", counts);
        httpParams.put("dealValue", tempCoupon.getDealValue());
        httpParams.put("couponBuyPrice", tempCoupon.getCouponBuyPrice());
        httpParams.put("dealTitle", tempCoupon.getDealTitle());
        httpParams.put("payType", srcPayType);
        httpParams.put("verifyToken", payCouponListModel.getVerifyToken());

        // An empty or "0" order number is sent as an empty string, so the orderNo field is always
        // present.
        if (!TextUtils.isEmpty(orderNo) && !"0".equals(orderNo)) {
            httpParams.put("orderNo", orderNo);
        } else {
            httpParams.put("orderNo", "");
        }

        final HashMap<String, PayCouponModel> couponHash = new HashMap<>();

        // Only pay type "7" with more than one coupon sends several codes, joined with commas, in
        // place of the single couponCode. Example: counts 3 with codes A, B, C sends "A,B,C".
        // couponHash maps each sent code back to its model so the per-coupon results can pick up
        // their amounts.
        if (counts > 1 && "7".equals(srcPayType)) {

            StringBuffer sb = new StringBuffer("");
            for (int i = 0; i < counts; i++) {
                PayCouponModel couponModel = payCouponListModel.getList().get(i);
                sb.append(couponModel.getCouponCode());
                if (i < counts - 1) {
                    sb.append(",");
                }
                couponHash.put(couponModel.getCouponCode(), couponModel);
            }
            httpParams.put("couponCode", sb);

        } else {
            couponHash.put(tempCoupon.getCouponCode(), tempCoupon);
        }


        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(), HttpUri.PAY_COUPON_CONSUME, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus data) {
                ActivityManager.getInstance().dismissDialog();
                if (data.success) {
                    List<PayCouponModel.CouponResultModel> couponResultModels = new ArrayList<>();

                    String payType = srcPayType;
                    String msg = null;
                    // The shape of data.obj depends on the pay type sent, so the cast in each
                    // branch must match it or a ClassCastException is thrown inside the callback.
                    switch (payType) {
                        case "5":
                            // 返回对象，couponCodes 为券码数组的字符串
                            JSONObject jsonObject = (JSONObject) data.obj;
                            JSONArray ja1 = null;
                            try {
                                // couponCodes arrives as a string that itself holds a JSON array.
                                // If it does not parse, no results are built and the call is
                                // turned into a failure below.
                                ja1 = new JSONArray(jsonObject.optString("couponCodes"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (ja1 != null && ja1.length() > 0) {
                                for (int i = 0; i < ja1.length(); i++) {
                                    PayCouponModel.CouponResultModel couponResultModel = new PayCouponModel.CouponResultModel();
                                    couponResultModel.setCouponCode(ja1.optString(i));
                                    // Every code in this branch takes dealValue and couponBuyPrice
                                    // from the response object, not from the coupon sent.
                                    couponResultModel.setDealValue(jsonObject.optLong("dealValue"));
                                    couponResultModel.setCouponBuyPrice(jsonObject.optLong("couponBuyPrice"));
                                    couponResultModels.add(couponResultModel);
                                }
                            }

                            break;
                        case "7":
                            // 每张券一条核销结果，失败时记下 message
                            JSONArray resultJsonArray = (JSONArray) data.obj;
                            if (resultJsonArray != null && resultJsonArray.length() > 0) {
                                for (int i = 0; i < resultJsonArray.length(); i++) {
                                    JSONObject tempObj = resultJsonArray.optJSONObject(i);
                                    String couponCode = tempObj.optString("couponCodes");
                                    PayCouponModel couponModel = couponHash.get(couponCode);
                                    // A non-zero result skips the item and keeps its message. When
                                    // several items fail, the last message is the one reported.
                                    if (tempObj.optInt("result") != 0) {
                                        msg = tempObj.optString("message");
                                        continue;
                                    }

                                    // Results whose code was not among the codes sent are dropped.
                                    if (couponModel == null) {
                                        continue;
                                    }

                                    PayCouponModel.CouponResultModel couponResultModel = new PayCouponModel.CouponResultModel();
                                    // The result code is read from originCode, while the lookup
                                    // above uses couponCodes.
                                    couponResultModel.setCouponCode(tempObj.optString("originCode"));
                                    couponResultModel.setDealValue(couponModel.getDealValue());
                                    couponResultModel.setCouponBuyPrice(couponModel.getCouponBuyPrice());
                                    couponResultModels.add(couponResultModel);
                                }
                            }

                            break;
                        default:
                            // 返回券码字符串数组
                            JSONArray tempJsonArray = (JSONArray) data.obj;
                            for (int i = 0; i < tempJsonArray.length(); i++) {
                                PayCouponModel.CouponResultModel couponResultModel = new PayCouponModel.CouponResultModel();
                                couponResultModel.setCouponCode(tempJsonArray.optString(i));
                                // Every returned code takes its amounts from the first coupon
                                // sent.
                                couponResultModel.setDealValue(tempCoupon.getDealValue());
                                couponResultModel.setCouponBuyPrice(tempCoupon.getCouponBuyPrice());
                                couponResultModels.add(couponResultModel);
                            }
                            break;
                    }
                    data.obj = couponResultModels;
                    // A success with no usable coupon is turned into a failure, using the last
                    // per-coupon message or the default text, so callers only see success when at
                    // least one coupon was consumed.
                    if (couponResultModels.size() < 1) {
                        // 核销结果为0
                        if (TextUtils.isEmpty(msg)) {
                            msg = "核销失败或无核销的券信息";
                        }
                        data.success = false;
                        data.msg = msg;
                    }
                }

                if (onDataListener != null) {
                    onDataListener.callBack(data);
                }

            }

        });
    }


    public void payCouponCancel(String couponCode, String payType, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getScanAppBaseParams();
        httpParams.put("couponCode", couponCode);
        httpParams.put("payType", payType);
        // Sent to the scan-app host rather than the default one. The dialog opens when the request
        // starts and closes on the response.
        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(), HttpUri.PAY_COUPON_CANCEL, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus data) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(data);
                }

            }
        });
    }


    public void handUsdConpon(HandleCouponParams params, final OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // Only openId and couponId are signed, and the other fields are sent as plain parameters.
        httpParams.putSignParam("openId", params.openId);
        httpParams.putSignParam("couponId", params.couponId);
        httpParams.put("couponAmt", params.couponAmt);
        httpParams.put("userName", params.userName);
        httpParams.put("phone", params.phone);
        httpParams.put("offlineCardNo", params.offlineCardNo);
        httpParams.put("couponName", params.couponName);
        httpParams.put("couponNum", params.couponNum);
        HttpUtils.asyncWithUri(HttpUri.HAND_USE_COUPON, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus data) {
                if (listener != null) {
                    listener.callBack(data);
                }

            }
        });
    }

    /*
     * Wraps the app's server calls. Each method builds its parameters, sends the request
     * asynchronously and passes the resulting HttpStatus to the listener. On success it often replaces
     * obj with a parsed model first. The response path checks the listener for null; early-return
     * paths do not always do so.
     */

    /**
     * 根据订单号查询优惠券列表
     */
    public void payCouponListByOrder(final String orderNo, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getScanAppBaseParams();
        httpParams.put("orderNo", orderNo);
        // The three coupon queries go to the scan-app base URL and show a blocking dialog while
        // the request is in flight.
        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(), HttpUri.PAY_COUPON_QUERY_BY_ORDER, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                // The dialog is closed before any parsing, so it goes away on failure as well as
                // success.
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    JSONArray array = (JSONArray) httpStatus.obj;
                    // Builds one entry per coupon code, not per deal, so a deal with three codes
                    // gives three entries sharing the same title, face value and price.
                    ArrayList<DiscountItemModel> items = new ArrayList<>(10);
                    for (int i = 0, len = array.length(); i < len; i++) {
                        JSONObject item = array.optJSONObject(i);
                        JSONArray tempArr = null;
                        try {
                            String couponCodes = item.optString("couponCodes");
                            // couponCodes arrives as a string holding an escaped JSON array;
                            // stripping every backslash lets it parse, e.g. [\"A1\",\"B2\"]
                            // becomes ["A1","B2"] and yields two items. If parsing still fails,
                            // tempArr stays null and this deal adds nothing.
                            couponCodes = couponCodes.replace("\\", "");
                            tempArr = new JSONArray(couponCodes);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                        if (tempArr != null && tempArr.length() > 0) {
                            for (int j = 0, len2 = tempArr.length(); j < len2; j++) {
                                DiscountItemModel itemModel = new DiscountItemModel();
                                // Each entry stands for exactly one code, so both counts start at
                                // 1.
                                itemModel.setSelectCount(1);
                                itemModel.setTempCount(1);
                                itemModel.setDisName(item.optString("dealTitle"));
                                itemModel.setFaceValue(item.optLong("dealValue"));
                                itemModel.setActualReceipts(item.optLong("couponBuyPrice"));
                                itemModel.setDisType("05");
                                itemModel.couponCode = tempArr.optString(j);
                                items.add(itemModel);
                            }

                        }
                    }
                    // obj is replaced only on success; on failure the listener gets the status
                    // exactly as the server returned it.
                    httpStatus.obj = items;
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 根据订单号和券码查询优惠券列表
     */
    public void payTypesCouponListByOrder(final String orderNo, final String couponCode, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getScanAppBaseParams();
        // A null or empty order number is sent as "0" rather than left out, so the query can run
        // by coupon code alone.
        httpParams.put("orderNo", TextUtils.isEmpty(orderNo) ? "0" : orderNo);
        httpParams.put("couponCode", couponCode);
        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(), HttpUri.PAY_COUPONS_QUERY_BY_ORDER, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    JSONArray array = (JSONArray) httpStatus.obj;
                    ArrayList<DiscountItemModel> items = new ArrayList<>(10);
                    for (int i = 0, len = array.length(); i < len; i++) {
                        JSONObject item = array.optJSONObject(i);
                        JSONArray tempArr = null;
                        try {
                            String couponCodes = item.optString("couponCodes");
                            couponCodes = couponCodes.replace("\\", "");
                            tempArr = new JSONArray(couponCodes);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                        // Read once per deal and copied to every code's groupId, so entries from
                        // the same deal can be grouped back together.
                        String orderId = item.optString("orderId");
                        if (tempArr != null && tempArr.length() > 0) {
                            for (int j = 0, len2 = tempArr.length(); j < len2; j++) {
                                DiscountItemModel itemModel = new DiscountItemModel();
                                itemModel.setSelectCount(1);
                                itemModel.setTempCount(1);
                                itemModel.setDisName(item.optString("dealTitle"));
                                itemModel.setFaceValue(item.optLong("dealValue"));
                                itemModel.setActualReceipts(item.optLong("couponBuyPrice"));
                                itemModel.setDisType("05");
                                // Keeps the deal's pay type on each entry so it can be passed on
                                // to payCouponQuery later.
                                itemModel.srcThirdPay = item.optString("payType");
                                itemModel.couponCode = tempArr.optString(j);
                                itemModel.groupId = orderId;
                                items.add(itemModel);
                            }

                        }
                    }
                    httpStatus.obj = items;
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 优惠券查券接口
     */
    public void payCouponQuery(final String srcPayType, final String couponCode, final String orderId, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getScanAppBaseParams();
        params.put("payType", srcPayType);
        params.put("couponCode", couponCode);
        params.put("orderNo", orderId);
        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(), HttpUri.PAY_COUPON_PREPAR, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    PayCouponListModel model = new PayCouponListModel();
                    // For pay type "7" the response is an object carrying a verify token and a
                    // coupon array. Every other type returns one coupon object, which is wrapped
                    // in a list so callers always read model's list.
                    if ("7".equals(srcPayType)) {
                        //支付类型7返回验券token和券列表
                        JSONObject object = (JSONObject) httpStatus.obj;
                        model.setVerifyToken(object.optString("verifyToken"));
                        List<PayCouponModel> list = ObjectJsonMapper.parseJsonList(object.optString("coupons"), new TypeToken<List<PayCouponModel>>() {
                        });
                        model.setList(list);
                    } else {
                        PayCouponModel model1 = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), PayCouponModel.class);
                        // Copied into an ArrayList because Arrays.asList gives a fixed-size list,
                        // and callers may need to add or remove entries.
                        List<PayCouponModel> coupons = new ArrayList<>(Arrays.asList(model1));
                        model.setList(coupons);
                    }


                    httpStatus.obj = model;
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    public void getRedirectURL(final boolean showProgress, final String url, final OnDataListener<HttpUrl> onDataListener) {
        // Rejects bad input at once with code "-1" and sends no request; on this path
        // onDataListener must not be null.
        if (TextUtils.isEmpty(url) || !StringUtil.isURL(url)) {
            onDataListener.callBack(new HttpStatus<HttpUrl>("-1", "URL地址不合法"));
            return;
        }
        // The progress dialog is shown and hidden only when showProgress is true, so both calls
        // stay paired.
        HttpManager.getInstance().getRedirectURL(url, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showProgress) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (showProgress) {
                    ActivityManager.getInstance().dismissDialog();
                }
                // httpUrl stays null in the log line below unless the status succeeded.
                HttpUrl httpUrl = null;
                if (httpStatus.success) {
                    // A failed cast or a failed read of the query parameters turns the status into
                    // a failure with its own message, so the listener never gets a half-read URL.
                    try {
                        httpUrl = (HttpUrl) httpStatus.obj;
                        Set<String> querys = httpUrl.queryParameterNames();
                        for (String p : querys) {
                            httpUrl.queryParameter(p);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.success = false;
                        httpStatus.msg = "URL连接处理失败！";
                    }

                }
                // The request URL and the result are logged on every response, including failures.
                XLog.d("getRedirectURL=" + url
                        + "\n" + "httpUrl=" + httpUrl + " " + httpStatus.msg);
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void getMessageList(FyMessageParams params, OnDataListener<List<FyMessageModel>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParamJSON(params);
        // Messages load without a progress dialog.
        httpParams.showDialog = false;
        HttpUtils.asyncWithUri(HttpUri.QUERY_NOTICE_LIST, httpParams, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    // If the list cannot be parsed, obj becomes null while success stays true, so
                    // the listener must allow a null list on a successful status.
                    try {
                        List<FyMessageModel> list = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<FyMessageModel>>() {
                        });
                        httpStatus.obj = list;
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.obj = null;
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

    public void readMessageList(Set<Long> ids, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // The whole id set is sent in one request under noticeIdList.
        httpParams.put("noticeIdList", ids);
        httpParams.showDialog = false;
        HttpUtils.asyncWithUri(HttpUri.READ_NOTICE_LIST, httpParams, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void testCloudPrint(String tmTalvatiaId, OnDataListener<List<CloudPrinterInfoModel>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tmTalvatiaId", tmTalvatiaId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpParams.put("printer", jsonObject);
        HttpUtils.asyncWithUri(HttpUri.TEST_CLOUD_PRINT, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void deleteCloudPrinter(String tmTalvatiaId, String userCd, String tmSerialNo, OnDataListener<List<CloudPrinterInfoModel>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tmTalvatiaId", tmTalvatiaId);
            jsonObject.put("userCd", userCd);
            jsonObject.put("tmSerialNo", tmSerialNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpParams.put("printer", jsonObject);
        HttpUtils.asyncWithUri(HttpUri.DELETE_CLOUD_PRINTER, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    public void getCloudPrinterList(OnDataListener<List<CloudPrinterInfoModel>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_CLOUD_PRINTER_LIST, httpParams, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                // Here the list replaces obj before the base parsing step is called, whereas
                // getMessageList converts after it; keep this order in mind when changing either
                // method.
                if (httpStatus.success) {
                    List<CloudPrinterInfoModel> cloudPrinterInfoModels = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<CloudPrinterInfoModel>>() {
                    });
                    httpStatus.obj = cloudPrinterInfoModels;
                }
                super.onParseRspData(httpStatus);
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void upCloudPrintByTermParam(String tmSerialNo, String printOpType, String volume, boolean isAllCancel, OnDataListener<List<CloudPrinterInfoModel>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("printOpType", printOpType);
            jsonObject.put("volume", volume);
            // isAllCancel goes out as a JSON boolean and volume as a string, as received.
            jsonObject.put("isAllCancel", isAllCancel);
            jsonObject.put("tmSerialNo", tmSerialNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        httpParams.put("oprData", jsonObject);
        HttpUtils.asyncWithUri(HttpUri.UP_CLOUD_PRINT_BY_TERM_PARAM, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    public void editOrCreateCloudPrint(CloudPrinterInfoModel printInfoModels, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        JSONObject jsonObject = null;
        try {
            // Serializes the model to JSON and then reads it back as a JSONObject, so the request
            // carries the model's own field names.
            String json = ObjectJsonMapper.toJson(printInfoModels);
            jsonObject = new JSONObject(json);
            XLog.i("  editOrCreateCloudPrint  参数 : " + printInfoModels.toString());
        } catch (Exception e) {
            XLog.e("saveProductInfo 处理失败", e);
            onDataListener.callBack(new HttpStatus("-1", "处理数据失败"));
            return;
        }
        httpParams.put("printer", jsonObject);
        HttpUtils.asyncWithUri(HttpUri.EDIT_OR_ADD_CLOUD_PRINTER, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void orderUpdatePrintState(long tabRecId, List<Long> prdTypeSeq, OnDataListener onDataListener) {


    }

    public void payTypeCreate(final PayMentMode payTypeItem, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        // If serialization fails here, the request is still sent, just without a payType entry.
        try {
            params.put("payType", new JSONObject(ObjectJsonMapper.toJson(payTypeItem)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.asyncWithUri(HttpUri.PAY_TYPE_CREATE, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void payTypeEdit(final PayMentMode payTypeItem, final OnDataListener onDataListener) {
        // A null item fails at once with success false and no request is made.
        if (payTypeItem == null) {
            if (onDataListener != null) {
                HttpStatus<Boolean> httpStatus = new HttpStatus();
                httpStatus.success = false;
                httpStatus.msg = "数据有误！";
                onDataListener.callBack(httpStatus);
            }
            return;
        }
        HttpParams params = HttpUtils.getHttpParams();
        try {
            params.put("payType", new JSONObject(ObjectJsonMapper.toJson(payTypeItem)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //判断是否是自定义支付方式修改自定义支付方式接口,否走分配支付方式修改接口
        HttpUri url = HttpUri.PAY_TYPE_EDIT_ALLOCATION;
        // Custom pay types go to PAY_TYPE_EDIT; all others use the allocation edit endpoint.
        url = payTypeItem.isDefine() ? HttpUri.PAY_TYPE_EDIT : url;
        HttpUtils.asyncWithUri(url, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void payTypeDetele(long id, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("payId", id);
        HttpUtils.asyncWithUri(HttpUri.PAY_TYPE_DELETE, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void loadPayTypeList(final OnDataListener<List<PayMentMode>> onDataListener) {

        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.PAY_TYPE_LIST, params, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    List<PayMentMode> list = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<PayMentMode>>() {
                    });
                    List<PayMentMode> list2 = new ArrayList<>();
                    //过滤不需要的支付方式
                    for (PayMentMode item : list) {
                        // Pay types whose srcThirdPay is in NOT_SUPPORT_COUPON_LIST are dropped
                        // during parsing, so the listener only ever sees the filtered list.
                        if (!DataConstants.SrcThirdPay.NOT_SUPPORT_COUPON_LIST.contains(item.getSrcThirdPay())) {
                            list2.add(item);
                        }
                    }

                    // obj is replaced with the filtered list before the base parsing step runs.
                    httpStatus.obj = list2;
                }
                super.onParseRspData(httpStatus);
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });

    }


    public void getTableQRCodeUrl(long tableId, String qrCodeType, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("tableId", tableId);
        params.put("qrCodeType", qrCodeType);
        HttpUtils.asyncWithUri(HttpUri.TABLE_BAR_CODE_GET, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        JSONObject jsonObject = new JSONObject(httpStatus.obj.toString());
                        String qrCodeUrl = "";
                        // obj is replaced only when the key is present. Otherwise it keeps the raw
                        // response.
                        if (jsonObject.has("qrCodeUrl")) {
                            qrCodeUrl = jsonObject.optString("qrCodeUrl");
                            httpStatus.obj = qrCodeUrl;
                        }

                        // A missing or empty URL swaps in a fresh failed status, so the server's
                        // own code and message are not passed on.
                        if (TextUtils.isEmpty(qrCodeUrl)) {
                            httpStatus = new HttpStatus<>();
                            httpStatus.success = false;
                            httpStatus.msg = "为获取到付款码！";
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void getTableListForQRCode(final OnDataListener<List<TableInfoModel>> onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_TABLE_QR_CODE_LIST, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    List<TableInfoModel> list = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<TableInfoModel>>() {
                    });
                    httpStatus.obj = list;

                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void changeTableQrCode(final TableInfoModel infoModel, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tableNm", infoModel.getTableNm());
            jsonObject.put("seatNum", infoModel.getSeatNum());
            jsonObject.put("areaId", infoModel.getAreaId());
            jsonObject.put("tableId", infoModel.getTableId());
            // Added inside the try, so if any field fails to add, the request goes out with no
            // qrcode entry at all.
            params.put("qrcode", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.asyncWithUri(HttpUri.TABLE_BAR_CODE_EDIT, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    // On success the listener gets a TableInfoModel rather than the raw response.
                    TableInfoModel infoModel = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), TableInfoModel.class);
                    httpStatus.obj = infoModel;
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void generateQRCode(String tableNm, long tid, final OnDataListener<TableInfoModel> onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("tableNm", tableNm);
        // The tid argument is sent under the key tableSn.
        params.put("tableSn", tid);
        HttpUtils.asyncWithUri(HttpUri.TABLE_QR_CODE_CREATE, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    TableInfoModel infoModel = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), TableInfoModel.class);
                    httpStatus.obj = infoModel;
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 删除餐桌
     */
    public void tableDelete(long tableId, final OnDataListener<TableInfoModel> onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        // The one id is wrapped in a one-element list because the request field takes a list of
        // table ids.
        params.put("tableIdList", Arrays.asList(tableId));
        HttpUtils.asyncWithUri(HttpUri.TABLE_DELETE, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }
}
