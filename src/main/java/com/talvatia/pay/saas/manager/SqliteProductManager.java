/*
 * Wraps one ObjectBox store as a process-wide singleton and exposes typed read, write and clear
 * operations for products, categories, specs, promotions, orders, print and speech state, tickets,
 * tables, fuel nozzles and a key/value cache. init must run first: it opens the store, creates
 * every Box field the other methods use, purges stale orders and wipes product tables when
 * DB_VERSION rises. Product queries are built up in layers, with category, scene, fuel and search
 * filters each added to one shared QueryBuilder before a single find or count. The merchant
 * business model, cashier id and storehouse flag are held in fields and change how later queries
 * filter. Most methods end by calling closeThreadResources so the calling thread's cached readers
 * are released, and the two async methods run on a cached thread pool and post results through the
 * Handler made in init.
 */
package com.talvatia.pay.saas.manager;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.Pair;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.db.params.ProductQueryParams;
import com.talvatia.pay.saas.listener.OnDBDataListener;
import com.talvatia.pay.saas.model.Cache;
import com.talvatia.pay.saas.model.Cache_;
import com.talvatia.pay.saas.model.CheckProductModel;
import com.talvatia.pay.saas.model.DBBaseModel;
import com.talvatia.pay.saas.model.DBOrderModel;
import com.talvatia.pay.saas.model.DBTicketModel;
import com.talvatia.pay.saas.model.DBTicketModel_;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskAreaModel_;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskInfoModel_;
import com.talvatia.pay.saas.model.ErrorOrderInfoModel;
import com.talvatia.pay.saas.model.GasTermModel;
import com.talvatia.pay.saas.model.GasTermModel_;
import com.talvatia.pay.saas.model.MyObjectBox;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.OrderModel_;
import com.talvatia.pay.saas.model.OrderPrintModel;
import com.talvatia.pay.saas.model.OrderPrintModel_;
import com.talvatia.pay.saas.model.PrintStateModel;
import com.talvatia.pay.saas.model.PrintStateModel_;
import com.talvatia.pay.saas.model.ProductExpireModel;
import com.talvatia.pay.saas.model.ProductExpireModel_;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductModel_;
import com.talvatia.pay.saas.model.ProductPromotionModel;
import com.talvatia.pay.saas.model.ProductPromotionModel_;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.ProductSpecModel_;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.ProductTypeModel_;
import com.talvatia.pay.saas.model.ShopSpecModel;
import com.talvatia.pay.saas.model.ShopSpecModel_;
import com.talvatia.pay.saas.model.SpeakStateModel;
import com.talvatia.pay.saas.model.SpeakStateModel_;
import com.talvatia.pay.saas.model.TypeBindProductModel;
import com.talvatia.pay.saas.model.TypeBindProductModel_;
import com.talvatia.pay.saas.params.OrderQueryParams;
import com.talvatia.pay.saas.utils.ArrayUtils;
import com.talvatia.pay.saas.utils.DBFileUtils;
import com.talvatia.pay.saas.utils.DBSharedUtil;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.DateUtil;
import com.talvatia.pay.saas.utils.PromotionHelp;
import com.talvatia.pay.saas.utils.StringUtil;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.TxCallback;
import io.objectbox.query.QueryBuilder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.annotation.Nullable;

import org.json.JSONArray;

public class SqliteProductManager {

    /**
     * 5 h in milliseconds: 5 × 60 × 60 × 1000 = 18,000,000. deleteOldData uses it to push the
     * order purge cutoff back past midnight and the 05:00 boundary.
     */
    public final static long DELETE_ORDER_TIME = 5L * 60 * 60 * 1000;//单据删除的临界时间

    /**
     * 30 min = 1,800,000 ms. Ticket queries only see rows whose systemTime is newer than now minus
     * this, and deleteDBTicketWithInvalid removes rows older than it.
     */
    private static final int TICKET_PRINT_INVALID_TIME = 30 * 60 * 1000;//未打印的小票失效时间
    /**
     * Compared in init against the "VERSION" value kept in DBSharedUtil (default 0); when this
     * constant is larger, all product tables are cleared and the new value is stored, so the clear
     * runs once per raise.
     */
    public static final int DB_VERSION = 202204010;//数据库版本，版本号变大时重新拉取所有商品数据
    public static final boolean needUpdateProduct = true;//是否需要强制更新商品信息
    /**
     * Null until init succeeds; init uses a non-null value to skip re-opening, and every Box field
     * below is derived from it.
     */
    private BoxStore boxStore;
    /**
     * Created in init with the no-arg Handler constructor, so it is bound to the looper of
     * whichever thread called init; async results are posted through it.
     */
    private Handler mHandler;//回调到主线程
    private static SqliteProductManager instance;
    /**
     * Lazily creates the single instance under the class lock; the instance is not usable for data
     * access until init has been called on it.
     */
    public static synchronized SqliteProductManager getInstance() {
        if (instance == null) {
            instance = new SqliteProductManager();
        }
        return instance;
    }
    /**
     * Read only by the STOCK_SCENES and RETURN_PRODUCT branches of the scene filter: when true,
     * the own-purchase restriction there is skipped.
     */
    private boolean isStoreHouse = false;
    /**
     * Merchant business-mode code; in the order-product scene with no search text it decides
     * whether parent products and package-info products are filtered.
     */
    private String busiModel="";//商户业务模式

    public void setStoreHouse(boolean storeHouse) {
        isStoreHouse = storeHouse;
    }
    /**
     * Public entry point; always the first-attempt path, so a failed open may trigger one
     * delete-and-retry in the private overload.
     */
    public void init(Context context, boolean isWriteTable) {
        init(context,isWriteTable,false);
    }
    /**
     * isReInstall marks the retry after deleting the store files; the catch block only retries
     * when it is false, so at most one retry ever happens and recursion stops.
     */
    private void init(Context context, boolean isWriteTable,boolean isReInstall) {
        // Runs on every call, even when the store is already open, so the shared-preferences
        // helper is ready before the VERSION check below.
        DBSharedUtil.init(context);
        //数据库已经打开，其他人员在初始化则无效
        if(boxStore !=null){
            return;
        }
        mHandler = new Handler();
        try {
            // queryAttempts(2) lets a query be retried once on failure and maxReaders(500) raises
            // the limit on concurrent read transactions; failed read transactions are only logged
            // through the callback.
            boxStore = MyObjectBox.builder().androidContext(context)
                    .queryAttempts(2)
                    .maxReaders(500)
                    .failedReadTxAttemptCallback(new TxCallback() {
                        @Override
                        public void txFinished(@Nullable Object result, @Nullable Throwable error) {
                            XLog.i("  数据库异常 读取事务失败callback :   线程名称 ： " + Thread.currentThread().getName()+error.getMessage());
                        }
                    })
                    .build();
        }catch (Exception | LinkageError e){
            // Catches LinkageError as well as Exception so a native library load failure also
            // leads to the delete-and-retry path instead of crashing the caller.
            e.printStackTrace();
            if(!isReInstall) {
                boxStore = null;
                XLog.d("数据库异常，准备删除老的数据库重新初始化");
                try {
                    String name = "objectbox";
                    // Points at filesDir/objectbox/objectbox, the store directory that is removed
                    // so the retry builds a fresh, empty database.
                    File storeFile = new File(new File(context.getFilesDir(), "objectbox"), name);
                    DBFileUtils.deleteFile(storeFile.getPath());
                    init(context,isWriteTable,true);
                } catch (Exception | LinkageError e1) {
                    e1.printStackTrace();
                }
            }
            // Returns on both the failed first attempt and the failed retry; when the retry
            // failed, boxStore stays null and the Box fields below are never assigned.
            return;
        }
        // Every Box field is assigned here and nowhere else; methods that use these fields without
        // a null check throw if called before a successful init.
        orderModelBox = boxStore.boxFor(OrderModel.class);
        orderPrintModelBox = boxStore.boxFor(OrderPrintModel.class);
        printStateModelBox = boxStore.boxFor(PrintStateModel.class);
        speakStateModelBox = boxStore.boxFor(SpeakStateModel.class);
        errorOrderInfoModelBox = boxStore.boxFor(ErrorOrderInfoModel.class);
        dbOrderModelBox = boxStore.boxFor(DBOrderModel.class);
        productModelBox = boxStore.boxFor(ProductModel.class);
        productSpecModelBox = boxStore.boxFor(ProductSpecModel.class);
        productTypeModelBox = boxStore.boxFor(ProductTypeModel.class);
        typeBindProductModelBox = boxStore.boxFor(TypeBindProductModel.class);
        productPromotionModelBox = boxStore.boxFor(ProductPromotionModel.class);
        productExpireModelBox = boxStore.boxFor(ProductExpireModel.class);
        deskAreaModelBox = boxStore.boxFor(DeskAreaModel.class);
        deskInfoModelBox = boxStore.boxFor(DeskInfoModel.class);
        cacheBox = boxStore.boxFor(Cache.class);
        shopSpecModelBox = boxStore.boxFor(ShopSpecModel.class);
        dbTicketModelBox = boxStore.boxFor(DBTicketModel.class);
        gasTermModelBox = boxStore.boxFor(GasTermModel.class);

        // Purging old orders runs on each successful open, before the version check, so stale
        // orders are dropped at every start.
        deleteOldData();
        // Example: a stored VERSION of 0 (first install) is less than DB_VERSION, so product
        // tables are cleared and DB_VERSION is saved; the next start compares equal and skips the
        // clear.
        if(DB_VERSION>DBSharedUtil.get("VERSION", 0)) {//当版本号变化时，清除商品信息，以便因表数据结构变化需要重新获取所有的商品信息
            clearProductAll();
            DBSharedUtil.put("VERSION",DB_VERSION);
        }
    }
    //标准版 规格信息
    public void saveOrUpdateShopSpecs(List<ShopSpecModel> list) {
        if (list != null && list.size() > 0) {
            shopSpecModelBox.put(list);
        }
    }
    public List<ShopSpecModel> findShopSpecs() {
        // Returns every stored shop spec ordered by its sort field, with no state filter.
        QueryBuilder<ShopSpecModel> queryBuilder = shopSpecModelBox.query();
        queryBuilder.order(ShopSpecModel_.sort);
        List<ShopSpecModel> list = queryBuilder.build().find();
        return list;
    }
    //标准版和连锁版 商户业务模式
    public void setBusiModel(String busiModel) {
        this.busiModel = busiModel;
    }

    //服务员编号 （收银台编号）
    private String cashierId = null;

    /**
     * When non-empty, order queries that call addOrderCashierId keep only this cashier's orders
     * plus orders with an empty cashierId; null or empty disables the filter.
     */
    public void setCashierId(String cashierId) {
        this.cashierId = cashierId;
    }

    /**
     * 清除 : 商品信息、打印信息、桌台信息和其他表数据
     */
    public void clearData(){
        clearProductAll();
        clearPrintData();
        clearDeskData();
        clearOtherData();
    }
    /**
     * 清除商品所有信息
     */
    public void clearProductAll(){
        productModelBox.removeAll();//商品信息，
        productTypeModelBox.removeAll();//商品分类，
        productSpecModelBox.removeAll();//商品规格（自定义），
        shopSpecModelBox.removeAll();//商品规格（平台），
        typeBindProductModelBox.removeAll();//商品与分类关联
        cleanGasTermModel();//油枪信息
    }

    /**
     * 打印信息：订单数据、打印状态、打印信息、小票信息、语音播报状态、差评订单数据
     */
    public void clearPrintData(){
        //打印信息
        orderModelBox.removeAll();//订单管理表
        printStateModelBox.removeAll();//打印状态
        orderPrintModelBox.removeAll();//订单打印信息表
        dbTicketModelBox.removeAll();//小票信息表
        speakStateModelBox.removeAll();//语音播报状态表
        errorOrderInfoModelBox.removeAll();//差评订单数据
    }

    /**
     * 桌台信息：桌台区域、桌台信息
     */
    public void clearDeskData(){
        deskAreaModelBox.removeAll();//桌位区域表
        deskInfoModelBox.removeAll();//桌位信息表
    }

    /**
     * 清除其他表，促销、过期商品信息
     */
    public void clearOtherData (){
        productPromotionModelBox.removeAll();//商品促销信息
        productExpireModelBox.removeAll();//商品小程序过期信息
    }


    /**
     * Adds ticket filters to the given builder and returns it. querytype 1 keeps state 0 or 2
     * (state < 3 when isAll), querytype 2 keeps state < 3 and systemTime older than 5 s, and
     * querytype 3 with isAll keeps fromId > 0, rspState 0 and state 1 or 3; other values add only
     * the age limit.
     */
    private QueryBuilder<DBTicketModel> dbTicketModelQueryBuilder(QueryBuilder<DBTicketModel> queryBuilder, boolean isAll, int querytype) {
        switch (querytype) {
            case 1://未打印= 判断state 为 0 或2
                if (isAll) {
                    queryBuilder.less(DBTicketModel_.state, 3);
                } else {
                    queryBuilder.in(DBTicketModel_.state, new int[]{0, 2});
                }
                break;
            case 2://未上传= 判断 state小于3
                if (isAll) {
                    queryBuilder.less(DBTicketModel_.state, 3);
                } else {
                    queryBuilder.less(DBTicketModel_.state, 3);
                }
                // Example for querytype 2: at now = 1,000,000,000 ms a ticket passes only if
                // systemTime is below 999,995,000 here and above 998,200,000 from the age limit, a
                // window from 5 s to 30 min old.
                queryBuilder.less(DBTicketModel_.systemTime, System.currentTimeMillis() - 5 * 1000);
                break;
            case 3://待处理= fromId 大于0
                if (isAll) {
                    queryBuilder.greater(DBTicketModel_.fromId, 0)
                            .equal(DBTicketModel_.rspState, 0)
                            .in(DBTicketModel_.state, new int[]{1, 3});
                }
                break;

        }

        // Always applied, whatever querytype is, so tickets older than TICKET_PRINT_INVALID_TIME
        // are never counted or returned through this builder.
        queryBuilder.greater(DBTicketModel_.systemTime, System.currentTimeMillis() - TICKET_PRINT_INVALID_TIME);
        return queryBuilder;
    }

    /**
     * Counts tickets with actionId greater than the string "1" that pass the querytype 2 filters,
     * i.e. state below 3 and age between 5 s and 30 min.
     */
    public int findDBTicketOrderCountNoPrint(boolean isAll) {
        QueryBuilder<DBTicketModel> queryBuilder = dbTicketModelBox.query().greater(DBTicketModel_.actionId, "" + 1);
        dbTicketModelQueryBuilder(queryBuilder, isAll, 2);
        int count = (int) queryBuilder.build().count();
        return count;
    }

    /**
     * 删除单个Model
     *
     * @param model
     */
    public void delete(DBBaseModel model) {
        // Looks up the Box by the model's runtime class, so any DBBaseModel subclass that is an
        // ObjectBox entity can be removed by its id.
        boxStore.boxFor(model.getClass()).remove(model.getId());

    }

    /**
     * 查询一个临时商品
     */
    public ProductModel findTempProduct() {
        // Matches sellState "01", tempGoods "1" and isSellGoods "1"; only the first match is
        // returned, so with several temp products the others are ignored.
        QueryBuilder<ProductModel> queryBuilder = productModelBox.query();
        queryBuilder.equal(ProductModel_.sellState, "01").equal(ProductModel_.tempGoods, "1").equal(ProductModel_.isSellGoods, "1");
        ProductModel result = queryBuilder.build().findFirst();
        if (result != null) {
            result.parseWithJSON();
        }
        productModelBox.closeThreadResources();
        return result;
    }


    /**
     * Restricts the product query to goodsIds bound to the category in the binding table; typeId
     * below 1 adds no filter at all.
     */
    private void getProductIdsWithType(QueryBuilder<ProductModel> queryBuilder, long typeId) {
        //查询指定分类的id
        if (typeId < 1) return;
        List<TypeBindProductModel> typeList = typeBindProductModelBox.query().equal(TypeBindProductModel_.typeId, typeId).build().find();
        if (typeList != null && typeList.size() > 0) {
            int count = typeList.size();
            long ids[] = new long[count];
            for (int j = 0; j < count; j++) {
                TypeBindProductModel tempProductModel = typeList.get(j);
                ids[j] = tempProductModel.getProductId();
            }
            // Filters on goodsId, not the entity id, because the binding rows store each product's
            // goodsId.
            queryBuilder.in(ProductModel_.goodsId, ids);
        } else {
            // A category with no bindings still gets a goodsId filter, limited to 0, instead of
            // leaving the query unrestricted to every product.
            queryBuilder.in(ProductModel_.goodsId, new long[]{0L});
        }

        typeBindProductModelBox.closeThreadResources();
    }

    /**
     * Applies the scene-specific product filters. Products with specialGoodsType "02" are always
     * excluded; parent products are kept, and package-info and package-wrapper products are
     * dropped, unless a branch changes these defaults.
     */
    private void productQueryApplySceneType(QueryBuilder<ProductModel> queryBuilder, ProductQueryParams queryParams) {
        queryBuilder.notEqual(ProductModel_.specialGoodsType, "02");
        boolean filterParent = false;//过滤父商品  true:过滤父商品  false:不过滤父商品
        boolean filterConfSpec = true;//套餐信息类型信息,true 过滤
        boolean filterPackage = true;//套餐包装商品     true 过滤
        // sceneType values not listed here add nothing beyond the defaults and the
        // specialGoodsType exclusion.
        switch (queryParams.sceneType) {
            case AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES://查商品
                queryBuilder.equal(ProductModel_.isSellGoods, "1").equal(ProductModel_.isFormulaGoods, "0").equal(ProductModel_.sellState, "01");
                // Parent-product and package-info filtering is only decided when no search text is
                // set, so a search in this scene can still find parent products.
                if (TextUtils.isEmpty(queryParams.seachText)) {//搜索不过滤父商品
                    int count = -1;
                    // Maps the business mode to a count: "1"→4, "2"→3, "3"→2, "4"→5, "5"→0, "6"→1,
                    // anything else stays −1. Example: busiModel "2" gives 3, which hits the
                    // filtering case below; "5" gives 0, which does not.
                    switch (busiModel){
                        case "1":
                            count=4;
                            break;
                        case "2":
                            count=3;
                            break;
                        case "3":
                            count=2;
                            break;
                        case "4":
                            count=5;
                            break;
                        case "5":
                            count=0;
                            break;
                        case "6":
                            count=1;
                            break;
                    }
                    // Counts 2 to 5 turn on parent filtering and turn off the package-info filter;
                    // 0, 1 and −1 keep the defaults.
                    switch (count){
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                            filterParent =true;//过滤父商品
                            filterConfSpec = false;//套餐信息类型信息,不过滤
                            break;
                    }

                }
                // In the order scene package-wrapper products are always kept, with or without
                // search text.
                filterPackage = false;//包装商品     不过滤
                break;
            case AppConst.ShopCartScenes.CHECK_PRODUCT_SCENES://按原材料筛选
                queryBuilder.notEqual(ProductModel_.stockType, "02");
                // NO_MARERIAL keeps non-formula products, RAW_MARERIAL keeps formula products; any
                // other screenProduct value, including null, adds no formula filter.
                if (DataConstants.SCREEN_PRODUCT.NO_MARERIAL == queryParams.screenProduct) {
                    queryBuilder.equal(ProductModel_.isFormulaGoods, "0");
                } else if (DataConstants.SCREEN_PRODUCT.RAW_MARERIAL == queryParams.screenProduct) {
                    queryBuilder.equal(ProductModel_.isFormulaGoods, "1");
                }
                break;
            case AppConst.ShopCartScenes.STOCK_SCENES://入库
                // Outside storehouse mode stock-in is limited to own-purchase products; in
                // storehouse mode every product without single-item stock management is listed.
                if (!isStoreHouse) {
                    queryBuilder.equal(ProductModel_.isOwnPurchase, "1");//只展示自有采购商品
                }
                queryBuilder.notEqual(ProductModel_.stockType, "02");//商品 库存类型 01-无库存管理 02-单品库存管理
                break;
            // Literal 11 selects products with hasFormula "02" and stockType "01"; the remaining
            // defaults still apply.
            case 11://仅展示非大规格商品
                queryBuilder.equal(ProductModel_.hasFormula, "02").
                        equal(ProductModel_.stockType, "01")
                ;
                break;
            case AppConst.ShopCartScenes.SHIFT_PRODUCT:
                queryBuilder.notEqual(ProductModel_.stockType, "02");
                break;
            case AppConst.ShopCartScenes.RETURN_PRODUCT:
                // The own-purchase limit is added only when returning to a supplier outside
                // storehouse mode; other returns just exclude single-item-stock products.
                if (queryParams.isRuternStockToSupplier && !isStoreHouse) {
                    //退货给供应商 只展示自有采购商品
                    queryBuilder.equal(ProductModel_.isOwnPurchase, "1");
                }
                queryBuilder.notEqual(ProductModel_.stockType, "02");//商品 库存类型 01-无库存管理 02-单品库存管理
                break;
            // Literal 16 only keeps package-wrapper products; the parent and package-info defaults
            // still apply.
            case 16:
                filterPackage = false;
                break;
            case AppConst.ShopCartScenes.STORE_WINE:
                queryBuilder.equal(ProductModel_.isSellGoods, "1").equal(ProductModel_.isFormulaGoods, "0");
                break;
        }
        if (filterParent) {
            // Compares parentGoodsId with 0, so only products without a parent remain.
            queryBuilder.equal(ProductModel_.parentGoodsId, 0);//不显示按规格/重量售卖的商品父商品
        }
        if (filterConfSpec) {//是否过滤 套餐信息类型信息
            queryBuilder.notEqual(ProductModel_.confSpecGoods, "1");
        }
        if (filterPackage) {
            queryBuilder.notEqual(ProductModel_.isPackageGoods, "1");//不显示套餐的包装商品
        }
    }
    /**
     * Convenience overload that wraps sceneType and screenProduct in fresh params; seachText stays
     * unset, so the order scene treats it as a search-free query and applies the business-mode
     * rules.
     */
    private void productQueryApplySceneType(int sceneType,QueryBuilder<ProductModel> queryBuilder, DataConstants.SCREEN_PRODUCT screenProduct) {
        ProductQueryParams queryParams = new ProductQueryParams();
        queryParams.sceneType = sceneType;
        queryParams.screenProduct = screenProduct;
        productQueryApplySceneType(queryBuilder,queryParams);
    }
    /**
     * 查询商品分类
     *
     * @param parentId 父分类id，-1 查询全部
     * @return 分类
     */
    public List<ProductTypeModel> findProductTypesWithSceneTypeIgnoreCount(long parentId) {
        // Called before the query, so resources cached by an earlier read on this thread are
        // dropped and the query starts from fresh ones.
        productTypeModelBox.closeThreadResources();
        QueryBuilder<ProductTypeModel> queryBuilder = productTypeModelBox.query();
        queryBuilder.equal(ProductTypeModel_.tState, "01");
        if (parentId != -1L) {
            queryBuilder.equal(ProductTypeModel_.pid, parentId);
        }
        List<ProductTypeModel> list = queryBuilder.order(ProductTypeModel_.sort).build().find();
        return list;
    }

    /**
     * 查询 符合条件的 父商品 库存值
     *
     * @param productModel
     */
    public Pair<Boolean, Double> findParentProductStockCount(ProductModel productModel) {
        if (productModel == null) {
            return null;
        }
        List<ProductModel> list = findChildProducts(productModel.getGoodsId());
        double stockCount = 0;
        boolean isHasStock = false;
        // Example: children with counts 3 and −3 that have no spec stock conversion give
        // stockCount 0 but hasStock true, because any non-zero count sets the flag.
        if (list != null && !list.isEmpty()) {
            for (ProductModel product : list) {
                // For spec-converted children only the main spec's count is added, and hasStock
                // becomes true once the running total goes above 0.
                if (product.isHasSpecStockConvert()) {//规格作为单品进行进出库管理
                    if (product.isMainSpecGoods()) {
                        stockCount += product.getGoodsCount();
                        if (stockCount > 0) {//存在一个大于0的库存即有库存
                            isHasStock = true;
                        }
                    }
                } else {//正常单品库存计算
                    if (product.getGoodsCount() != 0) {
                        isHasStock = true;
                    }
                    stockCount += product.getGoodsCount();
                }
            }
            // An oversold-enabled parent always reports stock, whatever its children add up to.
            isHasStock = productModel.isOverSold() ? true : isHasStock;
        } else {
            // With no children the parent's own count is used, and hasStock depends only on the
            // oversold flag, not on the count.
            stockCount = productModel.getGoodsCount();
            isHasStock = productModel.isOverSold();
        }
        return new Pair<>(isHasStock, stockCount);
    }
    /**
     * Rewrites the whole category table from groups keyed by parent id. Each group is expected to
     * have its parent first, then its subtypes; the caller's localCountArray supplies per-type
     * product counts.
     */
    public void saveOrUpdateProductTypes(LongSparseArray<List<ProductTypeModel>> productTypeModelLongSparseArray, LongSparseArray<Integer> localCountArray){
        if(productTypeModelLongSparseArray == null){
            return;
        }
        // Clearing first means any category missing from the input disappears, so callers must
        // always pass the full category set.
        productTypeModelBox.removeAll();//保存或更新之前 都清空一遍
        ProductTypeModel parentTypeModel;//父级分类数据
        List<ProductTypeModel> subTypeModelList;//当前父级下的子级分类数据，有商品的排在前面
        for (int p = 0; p < productTypeModelLongSparseArray.size(); p++) {
            List<ProductTypeModel> productTypeList = productTypeModelLongSparseArray.valueAt(p);
            parentTypeModel = null;
            // A list is only created when the group has more than one entry, so a lone parent gets
            // no subtype relation.
            subTypeModelList = productTypeList.size() > 1 ? new ArrayList<>() : null;
            boolean isHasSubTypesWithProducts = false;
            for (int i = 0; i < productTypeList.size(); i++) {
                ProductTypeModel typeModel = productTypeList.get(i);
                // The parent is recognised only at index 0; a group with no parent entry, or with
                // a subtype first, gets no relation update.
                if (i == 0 && !typeModel.isSubType()) {
                    parentTypeModel = typeModel;
                }
                typeModel.setHasSubTypesWithProducts(false);
                // Types missing from localCountArray get 0, which sends them to the back of the
                // subtype list.
                int localProductCount = localCountArray != null && localCountArray.indexOfKey(typeModel.getTypeId()) > -1 ? localCountArray.get(typeModel.getTypeId(), 0) : 0;
                typeModel.setLocalProducCount(localProductCount);
                if(subTypeModelList !=null &&typeModel.isSubType()){
                    if(localProductCount>0){
                        // Subtypes with products go to the front. Example: subtypes A(0), B(2),
                        // C(5) in that order end up as C, B, A.
                        subTypeModelList.add(0,typeModel);
                        isHasSubTypesWithProducts = true;
                    }else {
                        subTypeModelList.add(typeModel);
                    }
                }
            }
            // Saving first gives every type an id in the store, which the parent relation below
            // needs.
            productTypeModelBox.put(productTypeList);
            if(parentTypeModel !=null&& subTypeModelList !=null && !subTypeModelList.isEmpty()){
                // Attaching binds the in-memory parent to this Box so its to-many subtype relation
                // can be edited and saved.
                productTypeModelBox.attach(parentTypeModel);//必须是从数据库里取出来的对象才能添加关联数据
                parentTypeModel.setHasSubTypesWithProducts(isHasSubTypesWithProducts);
                parentTypeModel.getDbSubTypeList().addAll(subTypeModelList);
                // A second put on the parent stores the relation and the hasSubTypesWithProducts
                // flag.
                productTypeModelBox.put(parentTypeModel);
            }
        }
    }
    /**
     * Groups a flat list by parent id before delegating. Parents key on their own typeId and go
     * first in their list; subtypes key on pid and are appended, so input order within a group is
     * kept.
     */
    public void saveOrUpdateProductTypes(List<ProductTypeModel> productTypeModelList){
        LongSparseArray<List<ProductTypeModel>> productTypeModelLongSparseArray = new LongSparseArray<>();//按父分类缓存分类列表
        LongSparseArray<Integer> localCountArray = new LongSparseArray<>();//缓存分类和关联的商品数量
        for (ProductTypeModel orgType : productTypeModelList) {
            // Keeps a positive product count already stored for this id, because incoming data may
            // carry none; a stored count of 0 does not overwrite the incoming value.
            ProductTypeModel dbType = findProductType(orgType.getId());
            if(dbType !=null && dbType.getLocalProducCount()>0) {
                orgType.setLocalProducCount(dbType.getLocalProducCount());
            }
            // Counts are narrowed to int for the grouped overload; values beyond int range would
            // wrap.
            localCountArray.put(orgType.getTypeId(),(int) orgType.getLocalProducCount());
            long parentId;
            if (orgType.isSubType()) {//子分类
                parentId = orgType.getPid();
            } else {
                parentId = orgType.getTypeId();
            }
            List<ProductTypeModel> list;
            // indexOfKey returning −1 means the parent has no list yet, so a new LinkedList is
            // started; add(0, …) on it is cheap.
            if (productTypeModelLongSparseArray.indexOfKey(parentId) >-1) {
                list = productTypeModelLongSparseArray.get(parentId);
            } else {
                list = new LinkedList<>();
            }
            if(orgType.isSubType()){
                list.add(orgType);
            }else{//父分类 加在第一个
                list.add(0,orgType);
            }
            productTypeModelLongSparseArray.put(parentId, list);
        }
        saveOrUpdateProductTypes(productTypeModelLongSparseArray,localCountArray);
    }
    /**
     * Same grouping as the list overload, but each element is first parsed from JSON and keeps its
     * raw JSON on the model; any error, including a null array, is logged and the table is left as
     * it was before this call.
     */
    public void saveOrUpdateProductTypes(JSONArray typesArray) {
        try{
            LongSparseArray<List<ProductTypeModel>> productTypeModelLongSparseArray = new LongSparseArray<>();//按父分类缓存分类列表
            LongSparseArray<Integer> localCountArray = new LongSparseArray<>();//缓存分类和关联的商品数量
            for (int i = 0; i < typesArray.length(); i++) {
                String json = typesArray.opt(i).toString();
                ProductTypeModel typeModel = ObjectJsonMapper.parseJsonObject(json, ProductTypeModel.class);
                typeModel.setJson(json);
                ProductTypeModel dbType = findProductType(typeModel.getId());
                if(dbType !=null && dbType.getLocalProducCount()>0) {
                    typeModel.setLocalProducCount(dbType.getLocalProducCount());
                }
                localCountArray.put(typeModel.getTypeId(), (int) typeModel.getLocalProducCount());
                long parentId;
                if (typeModel.isSubType()) {//子分类
                    parentId = typeModel.getPid();
                } else {
                    parentId = typeModel.getTypeId();
                }
                List<ProductTypeModel> list;
                if (productTypeModelLongSparseArray.indexOfKey(parentId) >-1) {
                    list = productTypeModelLongSparseArray.get(parentId);
                } else {
                    list = new LinkedList<>();
                }
                if(typeModel.isSubType()){
                    list.add(typeModel);
                }else{
                    list.add(0,typeModel);//父分类 加在第一个
                }
                productTypeModelLongSparseArray.put(parentId, list);
            }
            saveOrUpdateProductTypes(productTypeModelLongSparseArray,localCountArray);
        }catch (Exception e){
            e.printStackTrace();
            XLog.i("  商品分组 DB 报错："+e.getMessage());
        }
    }

    /**
     * 通过 id 主键查询一个分类
     *
     * @param id 分类id
     * @return
     */
    public ProductTypeModel findProductType(long id) {
        // Ids below 1 are not valid ObjectBox ids, so they return null without a lookup.
        if (id < 1) {
            return null;
        }
        ProductTypeModel model = productTypeModelBox.get(id);
        productTypeModelBox.closeThreadResources();
        return model;
    }
    /**
     * 保存或更新 ErrorOrderInfo 信息
     */
    public void saveOrUpdateErrorOrderInfo(ErrorOrderInfoModel model) {
        // Write failures are only printed, so callers see no error and the record may be missing.
        try{
            errorOrderInfoModelBox.put(model);
        }catch (Exception e){
            e.printStackTrace();
        }
        errorOrderInfoModelBox.closeThreadResources();
    }

    /**
     * 获取 ErrorOrderInfo 列表
     */
    public List<ErrorOrderInfoModel> getErrorOrderInfoList() {
        return errorOrderInfoModelBox.query().build().find();
    }

    /**
     * Removes by entity id; the early return lets it be called before init without throwing.
     */
    public void deleteErrorInfoById(long actionId){
        if (errorOrderInfoModelBox == null) return;
        try{
            errorOrderInfoModelBox.remove(actionId);
        }catch (Exception e){
            e.printStackTrace();
        }
        errorOrderInfoModelBox.closeThreadResources();
    }


    /**
     * 下拉展示第一层分类
     *
     * @return
     */
    public List<ProductTypeModel> findProductTypes() {
        // Top-level categories only (pid 0), ordered by sort, with no search text and no product
        // counting.
        return findProductTypesBySearchText("", false);
    }

    public List<ProductTypeModel> findProductTypesBySearchText(String searchStr, boolean orderByBuiness) {
        return findProductTypes(0, searchStr, false, orderByBuiness);
    }

    /**
     * 查询父商品下的子商品
     *
     * @param parentGoodsId 父商品id
     */
    public List<ProductModel> findChildProducts(long parentGoodsId) {
        // Returns on-sale, non-temporary, non-fuel children of the given parent ordered by
        // goodsSn, each with parsed JSON, its specs and its first supported promotion attached;
        // that costs two extra queries per child.
        productModelBox.closeThreadResources();
        QueryBuilder<ProductModel> queryBuilder = productModelBox.query();
        queryBuilder.equal(ProductModel_.sellState, "01").equal(ProductModel_.parentGoodsId, parentGoodsId).equal(ProductModel_.tempGoods, "0");
        productQueryGas(queryBuilder, false);
        List<ProductModel> list = queryBuilder.order(ProductModel_.goodsSn).build().find();
        for (ProductModel productModel : list) {
            productModel.parseWithJSON();
            List<ProductSpecModel> productSpecModels = findProductSpecs(productModel.getGoodsId());
            productModel.setSpecList(productSpecModels);
            ProductPromotionModel promotionModel = getInstance().findProductPromotionByProductId(productModel.getGoodsId());
            productModel.setPromotionModel(promotionModel);
        }


        return list;
    }

    /**
     * 查询第一层分类
     *
     * @param sceneType    该商品的使用场景，即在该场景拉取到的商品数量
     * @param searchStr    模糊查找的字段
     * @param isShowEmpty  是否统计分类下的商品数量
     * @param isOderByBuis 按本地商品数量排序
     * @return 分类
     */
    public List<ProductTypeModel> findProductTypes(int sceneType, String searchStr, boolean isShowEmpty, boolean isOderByBuis) {
        QueryBuilder<ProductTypeModel> queryBuilder = productTypeModelBox.query();
        queryBuilder.equal(ProductTypeModel_.tState, "01").equal(ProductTypeModel_.pid, 0);
        if (!TextUtils.isEmpty(searchStr)) {
            queryBuilder.contains(ProductTypeModel_.typeName, searchStr);
        }
        List<ProductTypeModel> list;
        if (!isOderByBuis) {
            list = queryBuilder.order(ProductTypeModel_.sort).build().find();
        } else {
            // Orders by the stored localProducCount, highest first, so categories with more local
            // products come first.
            list = queryBuilder.orderDesc(ProductTypeModel_.localProducCount).build().find();
        }
        if (isShowEmpty && list != null && list.size() > 0) {
            for (int j = 0; j < list.size(); j++) {
                ProductTypeModel typeModel = list.get(j);
                long count = findProductCount(typeModel.getTypeId(), sceneType);
                typeModel.setProductCount(count);
            }
        }
        productTypeModelBox.closeThreadResources();
        return list;
    }

    /**
     * 保存订单
     *
     * @param productModel
     */
    public void saveOrUpdatePendingOrder(DBOrderModel productModel) {
        // Upserts by entity id; an OrderModel with id 0 is inserted and gets a new id.
        dbOrderModelBox.put(productModel);
    }

    /**
     * 获取所有pending订单
     */
    public List<DBOrderModel> getPendingOrderList() {
        return dbOrderModelBox.query().build().find();
    }

    /**
     * 从数据库中移除订单
     *
     * @param actionid
     */
    public void removePendingOrder(long actionid) {
        dbOrderModelBox.remove(actionid);
        dbOrderModelBox.closeThreadResources();
    }
    /**
     * 查询商品分类
     *
     * @param pid
     * @return 分类
     */
    public List<ProductTypeModel> findProductTypesWithSceneType(int sceneType,long pid) {
        ProductQueryParams queryParams = new ProductQueryParams();
        queryParams.sceneType = sceneType;
       return  findProductTypesWithSceneType(pid,queryParams);
    }
    /**
     * 查询有商品的分类
     *
     * @param pid 父分类id，-1 查询全部
     * @return 分类
     */
    public synchronized List<ProductTypeModel> findProductTypesWithSceneType(long pid,ProductQueryParams productQueryParams) {
        QueryBuilder<ProductTypeModel> queryBuilder = productTypeModelBox.query();
        queryBuilder.equal(ProductTypeModel_.tState, "01");
        if (pid != -1L) {
            queryBuilder.equal(ProductTypeModel_.pid, pid);
        }
        List<ProductTypeModel> list = queryBuilder.order(ProductTypeModel_.sort).build().find();
        List<ProductTypeModel> listNew = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int j = 0; j < list.size(); j++) {
                ProductTypeModel typeModel = list.get(j);
                long count = findProductCount(typeModel.getTypeId(), productQueryParams);
                typeModel.setLocalProducCount(count);
                if (count > 0) {
                    listNew.add(typeModel);
                }
                if (productQueryParams.sceneType == AppConst.ShopCartScenes.STORE_WINE){//该场景不展示数量
                    typeModel.setLocalProducCount(0L);
                }
            }
        }
        return listNew;
    }

    /**
     * 查询商品所有分类
     *
     * @return 分类
     */
    public List<ProductTypeModel> findProductTypesWithGoods(Long goodSId) {
        // Loads the product without specs and returns the categories whose typeId is in its
        // typeIdArray; an unknown product or one without types gives an empty list, never null.
        ProductModel productModel = findProductSimple(goodSId);
        List<ProductTypeModel> list = null;
        if (productModel != null && productModel.getTypeIdArray() != null) {
            long typeIds[] = productModel.getTypeIdArray();
            list = productTypeModelBox.query().in(ProductTypeModel_.typeId, typeIds).build().find();
        }
        if (list == null) list = new ArrayList<>();
        productTypeModelBox.closeThreadResources();
        return list;
    }

    /**
     * 删除一个分类
     *
     * @param typeId
     */
    public void deleteProductType(Long typeId) {
        // Removes by entity id; a null id is ignored.
        if (typeId == null) return;
        productTypeModelBox.remove(typeId.longValue());
        productTypeModelBox.closeThreadResources();
    }

    /**
     * 删除商品的分类以重新保存
     *
     * @param productId
     */
    public void deleteTypeBindProductByProductId(long productId) {
        typeBindProductModelBox.query().equal(TypeBindProductModel_.productId, productId).build().remove();
        typeBindProductModelBox.closeThreadResources();
    }

    /**
     * 获取商品的分类
     *
     * @param productId
     * @return 分类关联
     */
    public List<TypeBindProductModel> getBindProductTypeByProductId(long productId) {
        return typeBindProductModelBox.query().equal(TypeBindProductModel_.productId, productId).build().find();
    }
    /**
     * 获取商品的分类
     *
     * @param productId
     * @return 分类关联
     */
    public TypeBindProductModel getOneBindProductTypeByProductId(long productId) {
        return typeBindProductModelBox.query().equal(TypeBindProductModel_.productId, productId).build().findFirst();
    }
    /**
     * 更新商品绑定的分类
     */
    public void updateBindProductTypeProductId(long productId, List<Long> typeIds) {
        // Deletes then inserts, so bindings are replaced, not merged; a null or empty typeIds
        // leaves the product with no category bindings.
        deleteTypeBindProductByProductId(productId);//删除上一次的数据
        List<TypeBindProductModel> listNew = new ArrayList<>();
        if (typeIds != null) {
            for (int i = 0; i < typeIds.size(); i++) {
                long tempTypeId = typeIds.get(i);
                listNew.add(new TypeBindProductModel(productId, tempTypeId));
            }
        }
        if (!listNew.isEmpty())
            typeBindProductModelBox.put(listNew);
    }

    /**
     * 查询最新的商品数据
     *
     * @return 商品
     */
    public ProductModel getNewProduct() {
        // Picks the product with the largest updateTime, ignoring sell state; null when the table
        // is empty.
        return productModelBox.query().orderDesc(ProductModel_.updateTime).build().findFirst();
    }

    /**
     * 按条码查询商品
     *
     * @param barcode 条码
     */
    public List<ProductModel> getProductWithBarcode(String barcode, int sceneType) {
        ProductQueryParams queryParams = new ProductQueryParams();
        queryParams.sceneType = sceneType;
        return getProductWithBarcode(barcode, sceneType, null);
    }

    public List<ProductModel> getProductWithBarcode(String barcode, int sceneType, Map<Long, Double> productCountMap) {
        ProductQueryParams queryParams = new ProductQueryParams();
        queryParams.sceneType = sceneType;
        queryParams.productCountMap = productCountMap;
        return getProductWithBarcode(barcode, queryParams);
    }


    /**
     * 按商品条码查询商品
     *
     * @param searchText 条码
     */
    public List<ProductModel> getProductWithBarcode(String searchText, ProductQueryParams queryParams) {
        QueryBuilder<ProductModel> queryBuilder = productModelBox.query();
        queryBuilder.equal(ProductModel_.barCode, searchText);
        queryParams.seachText = searchText;
        if (!TextUtils.isEmpty(queryParams.supplier) && queryParams.sceneType == AppConst.ShopCartScenes.STOCK_SCENES) {//指定了 供应商
            // The or() joins these two conditions, so products whose suppliers list contains the
            // supplier or is empty both match.
            queryBuilder.contains(ProductModel_.suppliers, queryParams.supplier).or().equal(ProductModel_.suppliers, "");
        }
        // Only the BOOK_PRODUCT scene with a map restricts results to the map's keys and gives
        // each product a temporary stock from that map.
        boolean isAllProduct = queryParams.sceneType == AppConst.ShopCartScenes.BOOK_PRODUCT && queryParams.productCountMap != null;//限定在指定商品范围内
        if (isAllProduct) {
            long[] productIds = ArrayUtils.setToArray(queryParams.productCountMap.keySet());
            queryBuilder.in(ProductModel_.goodsId, productIds);
        }
        productQueryApplySceneType(queryBuilder,queryParams);
        List<ProductModel> list = queryBuilder.build().find();
        if (!list.isEmpty()) {
            for (ProductModel productModel : list) {
                if (isAllProduct) {//设置临时库存
                    // The map value may be null for ids with no entry; it is passed as is to
                    // setTmpStockCount.
                    productModel.setTmpStockCount(queryParams.productCountMap.get(productModel.getGoodsId()));
                }
                productModel.parseWithJSON();
                List<ProductSpecModel> productSpecModels = findProductSpecs(productModel.getGoodsId());
                productModel.setSpecList(productSpecModels);//查询商品规格标签值列表
            }
        }
        productModelBox.closeThreadResources();
        return list;
    }

    /**
     * 按条码查询商品
     *
     * @param barcode
     * @param sceneType
     * @param supplier  供应商
     * @return
     */
    public List<ProductModel> getProductWithBarcode(String barcode, int sceneType, String supplier, Map<Long, Double> productCountMap, DataConstants.SCREEN_PRODUCT screenProduct) {
        ProductQueryParams queryParams = new ProductQueryParams();
        queryParams.sceneType = sceneType;
        queryParams.productCountMap = productCountMap;
        queryParams.supplier = supplier;
        queryParams.screenProduct = screenProduct;
        return getProductWithBarcode(barcode, queryParams);
    }

    /**
     * 保存或更新商品信息，不处理关联表
     *
     * @param productModel
     */
    public void saveOrUpdateSimpleProduct(ProductModel productModel) {
        productModelBox.put(productModel);//更新商品信息
        productModelBox.closeThreadResources();
    }

    /**
     * 保存或更新商品信息，更新所有字段与关联表
     *
     * @param productModel
     */
    public void saveOrUpdateProduct(ProductModel productModel) {
        productModelBox.put(productModel);//更新商品信息
        deleteProductSpecByProductId(productModel.getId());
        deleteTypeBindProductByProductId(productModel.getId());
        if (productModel.getTypeIdArray() != null) {
            List<TypeBindProductModel> listNew = new ArrayList<>();
            for (int i = 0; i < productModel.getTypeIdArray().length; i++) {
                long tempTypeId = productModel.getTypeIdArray()[i];
                listNew.add(new TypeBindProductModel(productModel.getGoodsId(), tempTypeId));
            }
            typeBindProductModelBox.put(listNew);
        }
        if (productModel.getSpecList() != null && productModel.getSpecList().size() > 0) {
            List<ProductSpecModel> temp = productModel.getSpecList();
            saveOrUpdateProductSpecs(temp);
        }
        productModelBox.closeThreadResources();
    }

    /**
     * 处理商品关联表数据
     *
     * @param productList
     */
    public void saveOrUpdateProduct(List<ProductModel> productList, boolean isAllReplace) {
        if (productList == null) return;
        for (ProductModel productModel : productList) {
            if (productModel.getTypeIdArray() != null) {
                deleteTypeBindProductByProductId(productModel.getId());
                List<TypeBindProductModel> listNew = new ArrayList<>();
                for (int i = 0; i < productModel.getTypeIdArray().length; i++) {
                    long tempTypeId = productModel.getTypeIdArray()[i];
                    listNew.add(new TypeBindProductModel(productModel.getGoodsId(), tempTypeId));
                }
                typeBindProductModelBox.put(listNew);
            }

            if (productModel.getSpecList() != null && productModel.getSpecList().size() > 0) {
                List<ProductSpecModel> temp = productModel.getSpecList();
                saveOrUpdateProductSpecs(temp);
            }
        }
        productModelBox.put(productList);
        typeBindProductModelBox.closeThreadResources();
        productModelBox.closeThreadResources();
    }

    public void saveOrUpdateProduct(List<ProductModel> productList) {
        saveOrUpdateProduct(productList, true);
    }

    /**
     * Every product query goes through this, so fuel products (specialGoodsType "01") and other
     * goods never appear in the same result.
     */
    private void productQueryGas(QueryBuilder<ProductModel> queryBuilder, boolean isGas) {
        if (isGas) {
            queryBuilder.equal(ProductModel_.specialGoodsType, "01");//加油商品
        } else {
            queryBuilder.notEqual(ProductModel_.specialGoodsType, "01");//非加油商品
        }
    }

    /**
     * 获取所有商品的id
     */
    public List<Long> getAllProductIds() {
        // Returns entity ids, not goodsIds, for all products regardless of state.
        long goodIds[] = productModelBox.query().build().findIds();
        List<Long> productIds = new ArrayList<>(goodIds.length);
        for (int i = 0; i < goodIds.length; i++) {
            productIds.add(goodIds[i]);
        }
        return productIds;
    }

    /**
     * 更新库存
     *
     * @param goodsIdList
     * @param goodCountList
     */
    public void updateProductCount(List<Long> goodsIdList, List<Double> goodCountList) {
        changeProductCount(false, goodsIdList, goodCountList);
    }

    /**
     * Adds the given deltas to stock and writes the new totals back into goodCountList.
     */
    public void addProductCount(List<Long> goodsIdList, List<Double> goodCountList) {
        changeProductCount(true, goodsIdList, goodCountList);
    }

    public void changeProductCount(List<ProductModel> changeProductModels) {
        // Saves the given models as they are; there is no stock calculation here.
        productModelBox.put(changeProductModels);
    }

    /**
     * Fetches every listed product in one query, then matches each result back to its position in
     * goodsIdList to pick its count.
     */
    public void changeProductCount(boolean isAdd, List<Long> goodsIdList, List<Double> goodCountList) {
        if (goodsIdList == null || goodsIdList.size() < 1) {
            return;
        }


        int size = goodsIdList.size();
        long ids[] = new long[size];
        for (int i = 0; i < size; i++) {
            long goodId = goodsIdList.get(i);
            ids[i] = goodId;
        }
        List<ProductModel> changeProductModels = productModelBox.query().in(ProductModel_.goodsId, ids).build().find();
        if (changeProductModels != null) {
            for (ProductModel productModel : changeProductModels) {
                // indexOf returns the first match, so a goodsId listed twice only uses its first
                // count. goodCountList must be at least as long as goodsIdList or the get below
                // fails.
                int changeIndex = goodsIdList.indexOf(productModel.getGoodsId());
                if (changeIndex >= 0) {
                    if (isAdd) {
                        // Example: stock 5 with delta 3 becomes 8, and goodCountList at that index
                        // is changed from 3 to 8 so the caller sees the new total.
                        productModel.setGoodsCount(productModel.getGoodsCount() + goodCountList.get(changeIndex));
                        goodCountList.set(changeIndex, productModel.getGoodsCount());//回写累加后的库存
                    } else {
                        productModel.setGoodsCount(goodCountList.get(changeIndex));
                    }
                }

            }
        }
        productModelBox.put(changeProductModels);
        productModelBox.closeThreadResources();
    }

    /**
     * Raw batch put with no binding or spec handling.
     */
    public void insertProducts(List<ProductModel> productList) {
        productModelBox.put(productList);
    }

    /**
     * Loads by entity id with JSON parsed and specs attached; no sell-state check.
     */
    public ProductModel findProduct(long productId) {
        if (productId < 1) {
            return null;
        }
        ProductModel useModel = productModelBox.get(productId);
        if (useModel != null) {
            useModel.parseWithJSON();
            List<ProductSpecModel> productSpecModels = findProductSpecs(useModel.getGoodsId());
            useModel.setSpecList(productSpecModels);
        }
        productModelBox.closeThreadResources();
        return useModel;

    }
    /**
     * 查询在售商品，不查询规格信息
     */
    public ProductModel findGasProduct(long productId) {
        if (productId < 1) {
            return null;
        }
        QueryBuilder<ProductModel> queryBuilder = productModelBox.query();
        queryBuilder.equal(ProductModel_.sellState, "01");
        queryBuilder.equal(ProductModel_.goodsId, productId);
        ProductModel result = queryBuilder.build().findFirst();
        if(result !=null){
            result.parseWithJSON();
        }
        productModelBox.closeThreadResources();
        return result;
    }
    /**
     * 查询商品 未解析JSON 规格信息
     */
    public ProductModel findProductTable(long productId) {
        if (productId < 1) {
            return null;
        }
        ProductModel useModel = productModelBox.get(productId);
        return useModel;

    }


    /**
     * 查询退款待确认的订单集合
     */
    public long[] getRefundOrderConfirmIds() {
        QueryBuilder<OrderModel> queryBuilder = orderModelBox.query();
        addOrderCashierId(queryBuilder);
        queryBuilder.notEqual(OrderModel_.orderState, "99").
                notEqual(OrderModel_.orderState, "00").
                equal(OrderModel_.expressState, "8");
        return queryBuilder.build().findIds();
    }

    /**
     * 查询商品 不查询规格信息
     */
    public ProductModel findProductSimple(long productId) {
        if (productId < 1) {
            return null;
        }
        ProductModel useModel = productModelBox.get(productId);
        if (useModel != null) {
            useModel.parseWithJSON();
        }
        productModelBox.closeThreadResources();
        return useModel;

    }

    /**
     * 更新本地数据库的库存
     */
    public void updataProduct(long goodId, double goodCount) {

        ProductModel productModel = findProductSimple(goodId);
        productModel.setGoodsCount(goodCount);
        productModelBox.put(productModel);
        productModelBox.closeThreadResources();

    }
    /**
     * Runs every stock update on the pool in list order; the listener, if given, is posted through
     * mHandler once all of them finish.
     */
    public void updataCheckProductList(List<CheckProductModel> checkProductModels, OnDBDataListener onDBDataListener){
        executorService.execute(new Runnable() {//执行在子线程
            @Override
            public void run() {
                for (CheckProductModel checkProductModel : checkProductModels) {
                    updataProduct(checkProductModel.goodsId, checkProductModel.goodsCount);
                }
                if (onDBDataListener != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onDBDataListener.onDbResult(true, null);
                        }
                    });
                }
            }
        });
    }
    /**
     * 查询沽清商品
     */
    public List<ProductModel> findSellOutProducts() {
        return findSellOutProducts("");

    }

    /**
     * Sold-out products (isSellOut "1") optionally filtered by search text, with the same text
     * matching rules as findProducts; no sell-state, scene or fuel filters.
     */
    public List<ProductModel> findSellOutProducts(String searchText) {
        QueryBuilder<ProductModel> queryBuilder = productModelBox.query();
        boolean canSearch = searchText != null && searchText.length() > 0;
        if (canSearch) {
            // The text is upper-cased before matching, so a lower-case search matches upper-case
            // values in these fields.
            searchText = searchText.toUpperCase();
            long searchId = -1;
            try {
                searchId = Long.parseLong(searchText);
            } catch (Exception e) {
            }
            //品名（简/中/英），商品描述，商品条码， 商品编号（精准）
            queryBuilder.contains(ProductModel_.goodsNameFullEn, searchText).or().
                    contains(ProductModel_.goodsNameEn, searchText).or().
                    contains(ProductModel_.goodsDesc, searchText);
            if (StringUtil.isContainChinese(searchText)) {
                queryBuilder.or().contains(ProductModel_.goodsName, searchText);
            }
            if (searchId > 0) {
                queryBuilder.or().startsWith(ProductModel_.barCode, searchText);
                queryBuilder.or().equal(ProductModel_.goodsId, searchId);
            } else {
                queryBuilder.or().contains(ProductModel_.barCode, searchText);
            }
        }
        queryBuilder.equal(ProductModel_.isSellOut, "1");
        List<ProductModel> list = queryBuilder.build().find();
        productModelBox.closeThreadResources();
        return list;
    }

    /**
     * Packs the arguments into ProductQueryParams for the main query.
     */
    public List<ProductModel> findProducts(long typeId, String searchText, String supplier, int sceneType, Map<Long, Double> productCountMap, DataConstants.SCREEN_PRODUCT screenProduct) {
        ProductQueryParams queryParams = new ProductQueryParams(typeId, sceneType, searchText, supplier, productCountMap, screenProduct);
        return findProducts(queryParams);
    }

    /**
     * 查询出售中的商品
     *
     * @return 产品
     */
    public List<ProductModel> findProducts(ProductQueryParams queryParams) {

        long sTime = System.currentTimeMillis();
        QueryBuilder<ProductModel> queryBuilder = productModelBox.query();

        List<ProductModel> list = new ArrayList<>();
        if (queryParams != null) {
            queryBuilder.equal(ProductModel_.sellState, "01").equal(ProductModel_.tempGoods, "0");
            // queryParams.type is the category id; values below 1 add no category filter.
            getProductIdsWithType(queryBuilder, queryParams.type);
            boolean isAllProduct = queryParams.sceneType == AppConst.ShopCartScenes.BOOK_PRODUCT && queryParams.productCountMap != null;//限定在指定商品范围内
            if (isAllProduct) {
                long[] productIds = ArrayUtils.setToArray(queryParams.productCountMap.keySet());
                queryBuilder.in(ProductModel_.goodsId, productIds);
            }
            productQueryApplySceneType(queryBuilder,queryParams);
            productQueryGas(queryBuilder, queryParams.gasProduct);
            //模糊查询
            boolean canSearch = queryParams.seachText != null && queryParams.seachText.length() > 0;
            if (canSearch) {
                String searchText = queryParams.seachText.toUpperCase();
                long searchId = -1;
                try {
                    // Numeric text sets searchId. Example: "123" gives 123, so barcode prefix and
                    // exact goodsId matches are added; "A12" fails to parse, stays −1, and only a
                    // barcode substring match is added.
                    searchId = Long.parseLong(searchText);
                } catch (Exception e) {
                }
                //品名（简/中/英），商品描述，商品条码， 商品编号（精准）
                queryBuilder.contains(ProductModel_.goodsNameFullEn, searchText).or().
                        contains(ProductModel_.goodsNameEn, searchText).or().
                        contains(ProductModel_.goodsDesc, searchText);
                // Product names are matched only when the text contains Chinese characters;
                // otherwise only the English names, description and barcode are checked.
                if (StringUtil.isContainChinese(searchText)){
                    queryBuilder.or().contains(ProductModel_.goodsName, searchText);
                }
                if (searchId > 0) {

                    queryBuilder.or().startsWith(ProductModel_.barCode, searchText);
                    queryBuilder.or().equal(ProductModel_.goodsId, searchId);
                } else {
                    queryBuilder.or().contains(ProductModel_.barCode, searchText);
                }
            }
            if (queryParams.screenSelloutProduct) {
                queryBuilder.notEqual(ProductModel_.isSellOut, "1");//当商品沽清时，不展示此商品。
            }

            String errorEnd = "商品搜索 ";
            try {
                // Sorts by monthly sales or by goodsSn; a query error is logged together with the
                // params, and the empty list from above is returned.
                list = queryBuilder.order(queryParams.sortBySellCount ? ProductModel_.monthSaleCnt : ProductModel_.goodsSn).build().find();
            }catch (Exception e){
                e.printStackTrace();
                errorEnd = "商品搜索  异常 ："+e.getMessage();
            }finally {
                errorEnd+=("  商品查询参数  : "+queryParams.toString());
                XLog.i(errorEnd);
            }
            boolean isNeedQuerySpec = isAllProduct || queryParams.showSpec;
            if (queryParams.sceneType == AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES) {
                // A temp product goes at the top only in the order scene when there is no search
                // text and fuel products were not requested.
                boolean isAddTempProduct = !canSearch && !queryParams.gasProduct;
                if (isAddTempProduct) {//搜索时不添加临时商品
                    ProductModel tempProduct = findTempProduct();
                    if (tempProduct != null) {
                        list.add(0, tempProduct);
                    }
                }
            }
            if (isNeedQuerySpec) {
                for (ProductModel productModel : list) {
                    if (isAllProduct) {//设置临时库存
                        productModel.setTmpStockCount(queryParams.productCountMap.get(productModel.getGoodsId()));
                    }
                    if (queryParams.showSpec) {
                        List<ProductSpecModel> productSpecModels = findProductSpecs(productModel.getGoodsId());
                        productModel.setSpecList(productSpecModels);
                    }
                }
            }
        } else {//查询全部
            queryBuilder.equal(ProductModel_.sellState, "01");
            list = queryBuilder.build().find();
        }
        if (queryParams != null) {
            long queryTime = System.currentTimeMillis() - sTime;
            // Float division: an empty list logs Infinity or NaN for the per-item time instead of
            // throwing.
            XLog.d("查询商品耗时：" + queryTime + " " + list.size() + "个商品  单商品耗时："+(queryTime/(list.size()*1.0f))+"    "+queryParams.toString());
        } else {
            long queryTime = System.currentTimeMillis() - sTime;
            XLog.d("查询商品耗时：" + queryTime + " " + list.size() + "个商品  单商品耗时："+(queryTime/(list.size()*1.0f)));
        }

        productModelBox.closeThreadResources();
        return list;
    }

    /**
     * Returns on-sale fuel products for scene type 1 with all products screened in, ordered by
     * goodsSn, each with its spec list.
     */
    public List<ProductModel> findGasProducts() {

        QueryBuilder<ProductModel> queryBuilder = productModelBox.query();
        queryBuilder.equal(ProductModel_.sellState, "01");
        productQueryApplySceneType(1,queryBuilder, DataConstants.SCREEN_PRODUCT.ALL_PRODUCT);
        productQueryGas(queryBuilder,true);
        List<ProductModel> list = queryBuilder.order(ProductModel_.goodsSn).build().find();
        for (ProductModel productModel : list) {
            List<ProductSpecModel> productSpecModels = findProductSpecs(productModel.getGoodsId());
            productModel.setSpecList(productSpecModels);
        }
        productModelBox.closeThreadResources();
        return list;
    }


    /**
     * 获取商品总条数
     *
     * @return 商品数量
     */
    public long getProductCount(int sceneType) {
        // typeId 0 means no category filter, so this counts every product matching the scene.
        return findProductCount(0, sceneType);
    }

    /**
     * 获取分类下 商品的数量
     *
     * @param typeId
     * @return
     */
    public long findProductCount(long typeId, int sceneType) {
        ProductQueryParams queryParams = new ProductQueryParams();
        queryParams.sceneType = sceneType;
        return findProductCount(typeId, queryParams);
    }
    /**
     * 获取分类下 商品的数量
     *
     * @param typeId
     * @return
     */
    public long findProductCount(long typeId,ProductQueryParams productQueryParams) {
        QueryBuilder<ProductModel> queryBuilder = productModelBox.query();
        if (productQueryParams.productCountMap != null) {
            queryBuilder.in(ProductModel_.goodsId, ArrayUtils.setToArray(productQueryParams.productCountMap.keySet()));
        }
        if (!TextUtils.isEmpty(productQueryParams.supplier) && productQueryParams.sceneType == AppConst.ShopCartScenes.STOCK_SCENES) {//指定了 供应商
            queryBuilder.contains(ProductModel_.suppliers, productQueryParams.supplier).or().equal(ProductModel_.suppliers, "");
        }
        queryBuilder.equal(ProductModel_.sellState, "01");
        getProductIdsWithType(queryBuilder, typeId);
        productQueryGas(queryBuilder, false);
        // The params are rebuilt from sceneType and screenProduct, so text search has no effect on
        // counts.
        productQueryApplySceneType(productQueryParams.sceneType,queryBuilder, productQueryParams.screenProduct);
        long count = queryBuilder.build().count();
        productModelBox.closeThreadResources();
        return count;
    }


    /**
     * 删除商品规格
     */
    public void deleteProductSpecByProductId(long productId) {
        productSpecModelBox.query().equal(ProductSpecModel_.goodsId, productId).build().remove();
        productSpecModelBox.closeThreadResources();
    }

    /**
     * 保存商品促销信息
     */
    public void saveOrUpdateProductPromotion(List<ProductPromotionModel> list) {
        productPromotionModelBox.removeAll();
        if (list != null && list.size() > 0) {
            productPromotionModelBox.put(list);
        }
        productPromotionModelBox.closeThreadResources();
    }

    /**
     * 查询商品支持的促销活动
     */
    public List<ProductPromotionModel> findProductPromotionsByProductId(long productId) {
        List<ProductPromotionModel> productPromotionModels = productPromotionModelBox.query()
                .equal(ProductPromotionModel_.goodsId, productId)
                .orderDesc(ProductPromotionModel_.recUpdTm).build().find();
        if (!productPromotionModels.isEmpty()) {
            Iterator<ProductPromotionModel> it = productPromotionModels.iterator();
            while (it.hasNext()) {
                ProductPromotionModel bean = it.next();
                bean.parseWithJSON();
                //剔除不支持的活动
                if (!PromotionHelp.isProductSupport(bean)) {
                    it.remove();
                }
            }
        }
        return productPromotionModels;
    }

    /**
     * 按活动id查询促销信息
     */
    public ProductPromotionModel findProductPromotionById(long promotionId) {
        if (promotionId < 1) {
            return null;
        }
        ProductPromotionModel promotionModel = productPromotionModelBox.query()
                .equal(ProductPromotionModel_.promotionId, promotionId)
                .build().findFirst();
        if (promotionModel != null) {
            promotionModel.parseWithJSON();
        }
        return promotionModel;
    }

    /**
     * 查询商品第一个支持的促销活动
     */
    public ProductPromotionModel findProductPromotionByProductId(long productId) {
        List<ProductPromotionModel> productPromotionModels = productPromotionModelBox.query()
                .equal(ProductPromotionModel_.goodsId, productId)
                .orderDesc(ProductPromotionModel_.recUpdTm).build().find();
        if (!productPromotionModels.isEmpty()) {
            for (ProductPromotionModel bean : productPromotionModels) {
                bean.parseWithJSON();
                if (PromotionHelp.isProductSupport(bean)) {
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * 保存小程序有效期
     */
    public void saveOrUpdateProductExpireList(List<ProductExpireModel> list) {
        productExpireModelBox.removeAll();
        if (list != null && list.size() > 0) {
            productExpireModelBox.put(list);
        }
        productExpireModelBox.closeThreadResources();
    }

    /**
     * 查询小程序有效期
     */
    public ProductExpireModel findProductExpireById(long expireId) {
        // Looks up by entity id; unlike the goodsId lookup below it does not call
        // closeThreadResources.
        ProductExpireModel expireModel = productExpireModelBox.get(expireId);
        if (expireModel != null) {
            expireModel.parseWithJSON();
        }
        return expireModel;
    }

    /**
     * 查询小程序有效期
     */
    public ProductExpireModel findProductExpireByProductId(long productId) {
        ProductExpireModel expireModel = productExpireModelBox.query()
                .equal(ProductExpireModel_.goodsId, productId)
                .build().findFirst();
        if (expireModel != null) {
            expireModel.parseWithJSON();
        }
        productExpireModelBox.closeThreadResources();
        return expireModel;
    }

    /**
     * 保存商品规格
     */
    public void saveOrUpdateProductSpecs(List<ProductSpecModel> list) {
        // Upserts by entity id; stale specs of a product stay unless deleteProductSpecByProductId
        // was called first.
        if (list != null && list.size() > 0) {
            productSpecModelBox.put(list);
        }
        productSpecModelBox.closeThreadResources();
    }

    /**
     * 查询商品规格
     */
    public ProductSpecModel findProductSpec(long specId) {
        return productSpecModelBox.get(specId);
    }

    /**
     * 查询商品下的规格列表
     */
    public List<ProductSpecModel> findProductSpecs(long productId) {
        // Returns specs for one goodsId ordered by their sort field; an empty list when there are
        // none.
        List<ProductSpecModel> result = productSpecModelBox.query().equal(ProductSpecModel_.goodsId, productId).order(ProductSpecModel_.sort).build().find();
        productSpecModelBox.closeThreadResources();
        return result;
    }

    /**
     * 按规格名称查询商品规格
     */
    public ProductSpecModel findProductSpec(long productId, String specName) {
        // Returns the first spec matching both goodsId and exact name, or null.
        ProductSpecModel specModel = productSpecModelBox.query()
                .equal(ProductSpecModel_.goodsId, productId)
                .equal(ProductSpecModel_.specName, specName).build().findFirst();
        productSpecModelBox.closeThreadResources();
        return specModel;
    }

    /**
     * Each Box is assigned in init from boxStore and stays null if the store failed to open.
     */
    private Box<OrderModel> orderModelBox;
    private Box<OrderPrintModel> orderPrintModelBox;
    private Box<PrintStateModel> printStateModelBox;
    private Box<SpeakStateModel> speakStateModelBox;
    private Box<ErrorOrderInfoModel> errorOrderInfoModelBox;
    private Box<DBOrderModel> dbOrderModelBox;
    private Box<ProductModel> productModelBox;
    private Box<ProductSpecModel> productSpecModelBox;
    private Box<ProductTypeModel> productTypeModelBox;
    private Box<TypeBindProductModel> typeBindProductModelBox;
    private Box<ProductPromotionModel> productPromotionModelBox;
    private Box<ProductExpireModel> productExpireModelBox;
    private Box<DeskAreaModel> deskAreaModelBox;
    private Box<DeskInfoModel> deskInfoModelBox;
    private Box<Cache> cacheBox;
    private Box<ShopSpecModel> shopSpecModelBox;//门店规格
    private Box<DBTicketModel> dbTicketModelBox;//小票信息
    private Box<GasTermModel> gasTermModelBox;//油枪列表

    /**
     * 添加过滤信息添加收银台编号
     *
     * @param queryBuilder
     */
    private void addOrderCashierId(QueryBuilder<OrderModel> queryBuilder) {
        // Adds no filter when cashierId is null or empty; otherwise orders with an empty cashierId
        // still match alongside this cashier's.
        if (!TextUtils.isEmpty(cashierId)) {
            queryBuilder.equal(OrderModel_.cashierId, cashierId).or().equal(OrderModel_.cashierId, "");
        }
    }

    /////////////////////////订单部分   START//////////////////

    /**
     * 当前待处理订单数量
     */

    public long getCurOrderProgressCount() {
        return getCurOrderProgressCount(null);
    }


    /**
     * Counts today's orders, from 00:00:00 to 23:59:59 local time by crtTm, whose orderState is
     * 01, 02, 03 or 04, optionally limited to one orderType and the current cashier.
     */
    public long getCurOrderProgressCount(String orderType) {
        //当天 00:00:00–23:59:59
        String nowDayStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String startDate = nowDayStr + " 00:00:00";
        String endDate = nowDayStr + " 23:59:59";
        QueryBuilder<OrderModel> queryBuilder = orderModelBox.query();
        addOrderCashierId(queryBuilder);
        if (orderType != null) {
            queryBuilder.equal(OrderModel_.orderType, orderType);
        }
        long count = 0;
        String[] orderStates = new String[]{"01", "02", "03", "04"};

        try {
            queryBuilder.between(OrderModel_.crtTm, DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(startDate), DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(endDate));
            // Joins the state conditions with or(), none after the last one; example: 4 states
            // give equal(01).or().equal(02).or().equal(03).or().equal(04).
            for (int i = 0; i < orderStates.length; i++) {
                String strStatus = orderStates[i];
                queryBuilder.equal(OrderModel_.orderState, strStatus);
                if (i < orderStates.length - 1) {
                    queryBuilder.or();
                }
            }
            count = queryBuilder.build().count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        orderModelBox.closeThreadResources();
        return count;

    }

    /**
     * 保存订单
     */
    public void saveOrUpdateOrder(OrderModel orderModel) {
        saveOrUpdateOrder(orderModel, false);
    }

    /**
     * With isSaveOrderPrint the order's current goods JSON and version are also saved as an
     * OrderPrintModel keyed by order number.
     */
    public void saveOrUpdateOrder(OrderModel orderModel, boolean isSaveOrderPrint) {
        //保存订单
        orderModelBox.put(orderModel);
        if (isSaveOrderPrint) {//同时保存打印信息
            OrderPrintModel orderPrintModel = new OrderPrintModel(orderModel.getOrderNo(), orderModel.getCurGoodsListJSON(), orderModel.getOrderVersion());
            saveOrUpdateOrderPrint(orderPrintModel);
        }
        orderModelBox.closeThreadResources();
    }

    /**
     * Batch upsert of orders.
     */
    public void saveOrUpdateOrder(List<OrderModel> orderModelList) {
        orderModelBox.put(orderModelList);
        orderModelBox.closeThreadResources();
    }

    /**
     * Removes orders whose recUpdTmDate is before a cutoff and the matching print, print-state and
     * speak rows, using the removed order ids as keys. It returns early when there are no orders;
     * any error is only printed.
     */
    public void deleteOldData() {
        try {
            OrderModel model = orderModelBox.query().orderDesc(OrderModel_.recUpdTmDate).build().findFirst();
            if (model == null) {
                return;
            }
            Date orderCurDay = new Date();
            String endDate = DateFormatCacher.getSDF10().format(new Date()) + " 05:00:00";
            Date curDay = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(endDate);
            // Example at 10:00: diff is 5 h, not below DELETE_ORDER_TIME, so the cutoff stays
            // today 05:00 and every order older than that goes.
            long diffTime = orderCurDay.getTime() - curDay.getTime();
            if (diffTime < DELETE_ORDER_TIME) {
                // Example at 08:00: diff 3 h > 0, so the cutoff is 05:00 − 5 h = 00:00 today. At
                // 03:00: diff −2 h, so it is 03:00 − 5 h = 22:00 the previous day.
                long saveCurDay = diffTime <= 0 ? orderCurDay.getTime() : curDay.getTime();
                long newTime = saveCurDay - DELETE_ORDER_TIME;
                curDay = new Date(newTime);//历史订单延时5小时后失效
            }

            long ids[] = orderModelBox.query().less(OrderModel_.recUpdTmDate, curDay).build().findIds();//移除无效
            if (ids != null && ids.length > 0) {
                orderModelBox.remove(ids);
                orderPrintModelBox.query().in(OrderPrintModel_.orderNo, ids).build().remove();
                printStateModelBox.query().in(PrintStateModel_.actionId, ids).build().remove();
                speakStateModelBox.query().in(SpeakStateModel_.actionId, ids).build().remove();
            }
            speakStateModelBox.closeThreadResources();
            orderPrintModelBox.closeThreadResources();
            speakStateModelBox.closeThreadResources();
            orderModelBox.closeThreadResources();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads by entity id and parses JSON; ids below 1 return null.
     */
    public OrderModel findOrder(long orderId) {
        if (orderId < 1) {
            return null;
        }
        OrderModel orderModel = orderModelBox.get(orderId);
        if (orderModel != null)
            orderModel.parseWithJSON();
        orderModelBox.closeThreadResources();
        return orderModel;

    }

    /**
     * 查询订单   未解析 JSON 数据
     */
    public OrderModel findSimpleOrder(long orderId) {
        if (orderId < 1) {
            return null;
        }
        OrderModel orderModel = orderModelBox.get(orderId);
        return orderModel;

    }

    public List<OrderModel> findOrders() {
        return findOrders(null);
    }

    /**
     * Optional exact state and order-number substring filters, newest crtTm first; with null
     * params every order is returned. JSON is not parsed.
     */
    public List<OrderModel> findOrders(OrderQueryParams queryParams) {
        QueryBuilder<OrderModel> queryBuilder = orderModelBox.query();
        if (queryParams != null) {
            if (queryParams.orderStatus != null && queryParams.orderStatus.length() > 0)
                queryBuilder.equal(OrderModel_.orderState, queryParams.orderStatus);
            if (queryParams.orderNo != null && queryParams.orderNo.length() > 0) {
                queryBuilder.contains(OrderModel_.orderNo, queryParams.orderNo);
            }
        }
        queryBuilder.orderDesc(OrderModel_.crtTm);
        List<OrderModel> list = queryBuilder.build().find();

        orderModelBox.closeThreadResources();
        return list;
    }

    /**
     * 查询有未确认菜品的订单
     */

    public long[] findOrderCountByDishConfirm() {
        QueryBuilder<OrderModel> queryBuilder = orderModelBox.query();
        queryBuilder.greater(OrderModel_.notConfirmDishCount, 0);
        long ids[] = queryBuilder.build().findIds();
        orderModelBox.closeThreadResources();
        return ids;

    }

    /**
     * Same match as the id version, newest first, with each order's JSON parsed.
     */
    public List<OrderModel> findOrderListByDishConfirm() {
        List<OrderModel> list = null;
        QueryBuilder<OrderModel> queryBuilder = orderModelBox.query();
        queryBuilder.greater(OrderModel_.notConfirmDishCount, 0);
        queryBuilder.orderDesc(OrderModel_.crtTm);
        list = queryBuilder.build().find();
        if (list != null) {
            for (OrderModel orderModel : list) {
                orderModel.parseWithJSON();
            }
        }
        orderModelBox.closeThreadResources();
        return list;
    }

    /**
     * 创建超过15分钟仍待支付的订单号
     *
     * @return
     */
    public List<String> getWaitPayOrderList() {
        List<String> idList = new ArrayList<>();
        try {
            // Formatting and reparsing with the same pattern cuts the cutoff down to whole
            // seconds.
            String sdFinish = DateFormatCacher.getYYYY_MM_dd_HHmmss().format(DateUtil.updateTime(new Date(), Calendar.MINUTE, -15));
            QueryBuilder<OrderModel> queryBuilder = orderModelBox.query();
            addOrderCashierId(queryBuilder);
            List<OrderModel> waitList = queryBuilder.equal(OrderModel_.orderState, "01")
                    .less(OrderModel_.crtTm, DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(sdFinish))
                    .notEqual(OrderModel_.isMealOrder, "1")
                    .build().find();
            for (OrderModel order : waitList) {
                idList.add(order.getOrderNo() + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        orderModelBox.closeThreadResources();
        return idList;

    }

    /**
     * Cached pool: each task may start a new thread, and idle threads are reused for later tasks.
     */
    private ExecutorService executorService = Executors.newCachedThreadPool();//需要执行在子线程的方法使用

    public void findOrderList(DataConstants.OrderReceiveType orderStatus, final OnDBDataListener<List<OrderModel>> onResultListener) {
        findOrderList(false, orderStatus, onResultListener);
    }

    /**
     * Runs today's order query on the pool and posts the parsed list to the listener through
     * mHandler, even when it is empty; isAllOrder skips the cashier filter.
     */
    public void findOrderList(boolean isAllOrder, DataConstants.OrderReceiveType orderStatus, final OnDBDataListener<List<OrderModel>> onResultListener) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                String nowDayStr = DateFormatCacher.getSDF10().format(new Date());
                String startDate = nowDayStr + " 00:00:00";
                String endDate = nowDayStr + " 23:59:59";
                QueryBuilder<OrderModel> queryBuilder = orderModelBox.query();
                try {
                    queryBuilder.between(OrderModel_.crtTm, DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(startDate), DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(endDate));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                List<String> stateList = new ArrayList<>();
                // Each receive type maps to a set of orderState values, some with expressState
                // conditions as well; the default adds none, leaving only the date range and other
                // filters.
                switch (orderStatus) {

                    case NEW_ORDER://新外卖订单
                        stateList.add("01");
                        stateList.add("02");
                        stateList.add("03");
                        stateList.add("04");
                        break;
                    case WAIT_PAY://待支付
                        stateList.add("01");
                        break;

                    case PENDING_ORDER://查询缓存的订单
                        stateList.add("01");
                        break;
                    case EXPRESS_NOT_ORDER://美团待接单
                        queryBuilder.equal(OrderModel_.expressState, "1");
                        stateList.add("04");
                        break;
                    case EXPRESS_SENDING://美团 进行中
                        queryBuilder.equal(OrderModel_.expressState, "2").or().equal(OrderModel_.expressState, "3").or().equal(OrderModel_.expressState, "9");
                        stateList.add("04");
                        break;
                    case FINISH://完成
                        stateList.add("05");
                        stateList.add("06");
                        break;
                    case CANCEL://取消
                        stateList.add("00");
                        stateList.add("99");
                        break;
                    default:
                        break;
                }
                if (!stateList.isEmpty()) {
                    for (int i = 0; i < stateList.size(); i++) {
                        String strStatus = stateList.get(i);
                        queryBuilder.equal(OrderModel_.orderState, strStatus);
                        if (i < stateList.size() - 1) {
                            queryBuilder.or();
                        }
                    }
                }
                // Pending orders share state "01" with WAIT_PAY; the pendingOrder flag tells them
                // apart.
                if (orderStatus == DataConstants.OrderReceiveType.PENDING_ORDER) {
                    queryBuilder.equal(OrderModel_.pendingOrder, true);
                }

                if (!isAllOrder) {
                    addOrderCashierId(queryBuilder);
                }
                // Newest payTm first.
                queryBuilder.orderDesc(OrderModel_.payTm);
                final List<OrderModel> list = queryBuilder.build().find();
                for (OrderModel orderModel : list) {
                    orderModel.parseWithJSON();
                }
                orderModelBox.closeThreadResources();
                mHandler.post(new Runnable() {
                    public void run() {
                        onResultListener.onDbResult(true, list);
                    }
                });
            }
        });
    }

    /**
     * 全局打印商品信息保存下
     *
     * @param orderPrintModel
     */
    public void saveOrUpdateOrderPrint(OrderPrintModel orderPrintModel) {
        // Upserts without closeThreadResources; saveOrUpdateOrder closes the order Box afterwards
        // but not this one.
        orderPrintModelBox.put(orderPrintModel);
    }


    /////////////////////////订单部分   end//////////////////

    /////////////////////////门店桌位部分   start//////////////////

    public OrderPrintModel findOrderPrintModel(long id) {
        OrderPrintModel orderPrintModel = orderPrintModelBox.get(id);
        orderPrintModelBox.closeThreadResources();
        return orderPrintModel;
    }

    public void saveOrUpdateDeskAreas(List<DeskAreaModel> list) {
        if (list == null) {
            return;
        }
        deskAreaModelBox.put(list);
        deskAreaModelBox.closeThreadResources();
    }

    /**
     * int overload: raw lookup with no id check or JSON parsing, unlike the long overload below.
     */
    public DeskAreaModel findDeskArea(int id) {
        return deskAreaModelBox.get(id);
    }

    /**
     * Ids of 0 or below return null; a found area gets its JSON parsed.
     */
    public DeskAreaModel findDeskArea(long id) {
        if (id <= 0) {
            return null;
        }
        DeskAreaModel deskAreaModel = deskAreaModelBox.get(id);
        if (deskAreaModel != null) {
            deskAreaModel.parseWithJSON();
        }
        return deskAreaModel;
    }

    public List<DeskAreaModel> findDeskAreas() {
        return findDeskAreas(0);
    }

    /**
     * Returns areas with areaState "01" ordered by areaSn, each given its table count from
     * findDeskCount.
     */
    public List<DeskAreaModel> findDeskAreas(int deskType) {
        List<DeskAreaModel> list = deskAreaModelBox.query().equal(DeskAreaModel_.areaState, "01").order(DeskAreaModel_.areaSn).build().find();
        if (list != null && list.size() > 0) {
            for (int j = 0; j < list.size(); j++) {
                DeskAreaModel typeModel = list.get(j);
                long count = findDeskCount(typeModel.getId(), deskType);
                typeModel.setDeskCount(count);
            }
        }
        deskAreaModelBox.closeThreadResources();
        return list;
    }

    /**
     * 保存桌台信息
     *
     * @param info
     */
    public void saveOrUpdateDeskInfo(DeskInfoModel info) {
        deskInfoModelBox.put(info);
    }

    public void saveOrUpdateDeskInfos(List<DeskInfoModel> list) {
        deskInfoModelBox.put(list);
    }

    /**
     * First table with this exact termId, or null.
     */
    public DeskInfoModel findDeskInfo(String termId) {
        return deskInfoModelBox.query().equal(DeskInfoModel_.termId, termId).build().findFirst();
    }

    public DeskInfoModel findDeskInfoWithOrderNo(long orderNo) {
        return deskInfoModelBox.query().equal(DeskInfoModel_.orderNo, orderNo).build().findFirst();
    }

    /**
     * 桌台数量
     *
     * @param areaId
     * @return 桌台数量
     */
    public long findDeskCount(long areaId, int deskType) {
        QueryBuilder<DeskInfoModel> queryBuilder = deskInfoModelBox.query();
        if (areaId > 0) {
            queryBuilder.equal(DeskInfoModel_.areaId, areaId);
        }
        long count = queryBuilder.build().count();
        return count;
    }

    /**
     * 桌台信息
     *
     * @return 桌台列表
     */
    public List<DeskInfoModel> findDeskInfoList() {
        // −1 for every area, deskType 0, no state filter, main tables only.
        return findDeskInfoList(-1, 0);
    }

    public List<DeskInfoModel> findDeskInfoList(long areaId, int deskType) {
        return findDeskInfoList(areaId, deskType, new String[]{});
    }

    public List<DeskInfoModel> findDeskInfoList(long areaId, int deskType, String... deskState) {
        return findDeskInfoList(areaId, null, deskType, deskState);
    }

    public List<DeskInfoModel> findDeskInfoList(long areaId, String excludeTermId, int deskType, String... deskState) {
        return findDeskInfoList(areaId, excludeTermId, "", deskType, deskState);
    }


    public List<DeskInfoModel> findDeskInfoList(long areaId, String excludeTermId, String isOrderLocked, int deskType, String... deskState) {
        return findDeskInfoList(false, areaId, excludeTermId, isOrderLocked, deskType, deskState);

    }

    /**
     * Builds a table query from optional filters and orders by tableSn. Without isAll only main
     * tables are kept (parentTermId "" or "0"); each given deskState is joined with or().
     */
    public List<DeskInfoModel> findDeskInfoList(boolean isAll, long areaId, String excludeTermId, String isOrderLocked, int deskType, String... deskState) {
        QueryBuilder<DeskInfoModel> queryBuilder = deskInfoModelBox.query();
        if (!isAll) {//不是全部，则只要主桌台
            // Both "" and "0" mark a table with no parent, so both count as main tables.
            queryBuilder.in(DeskInfoModel_.parentTermId, new String[]{"", "0"});
        }
        if (areaId > 0) {
            queryBuilder.equal(DeskInfoModel_.areaId, areaId);
        }
        if (!TextUtils.isEmpty(excludeTermId)) {
            queryBuilder.notEqual(DeskInfoModel_.termId, excludeTermId);
        }
        if (!TextUtils.isEmpty(isOrderLocked)) {
            queryBuilder.equal(DeskInfoModel_.isOrderLocked, isOrderLocked);
        }
        if (deskState != null && deskState.length > 0) {
            for (int j = 0; j < deskState.length; j++) {
                queryBuilder.equal(DeskInfoModel_.tableState, deskState[j]);
                if (j < deskState.length - 1) {
                    queryBuilder.or();
                }
            }
        }
        queryBuilder.order(DeskInfoModel_.tableSn);
        List<DeskInfoModel> listData = queryBuilder.build().find();
        deskInfoModelBox.closeThreadResources();
        return listData;
    }

    /**
     * 查询拼桌的主桌所有子桌
     *
     * @param parentTermId
     * @param deskState
     * @return
     */
    public List<DeskInfoModel> findDeskChildList(String parentTermId, String... deskState) {
        if (!TextUtils.isEmpty(parentTermId) && !"0".equals(parentTermId)) {
            QueryBuilder<DeskInfoModel> queryBuilder = deskInfoModelBox.query();
            queryBuilder.equal(DeskInfoModel_.parentTermId, parentTermId);
            if (deskState != null && deskState.length > 0) {
                for (int j = 0; j < deskState.length; j++) {
                    queryBuilder.equal(DeskInfoModel_.tableState, deskState[j]);
                    if (j < deskState.length - 1) {
                        queryBuilder.or();
                    }
                }
            }
            queryBuilder.order(DeskInfoModel_.tableSn);
            return queryBuilder.build().find();
        }
        return null;
    }

    public void saveOrUpdatePrintState(PrintStateModel printStateModel) {
        printStateModelBox.put(printStateModel);
    }

    /**
     * 从本地缓存数据中查询需要打印的信息
     *
     * @param actionId
     * @param type
     * @return
     */
    public PrintStateModel findPrintState(long actionId, int type) {
        PrintStateModel printStateModel = printStateModelBox.query().equal(PrintStateModel_.actionId, actionId)
                .equal(PrintStateModel_.type, type).build().findFirst();
        if (printStateModel == null) {
            printStateModel = new PrintStateModel(actionId, type, "0");
        }
        printStateModelBox.closeThreadResources();
        return printStateModel;
    }

    public void deletePrintState(long actionId, int type) {
        printStateModelBox.query().equal(PrintStateModel_.actionId, actionId).equal(PrintStateModel_.type, type).build().remove();
        printStateModelBox.closeThreadResources();
    }

    /**
     * 从本地缓存数据中查询需要打印的信息
     *
     * @param actionId
     * @param type
     * @return
     */
    public boolean isCanPrint(long actionId, int type) {
        PrintStateModel printStateModel = findPrintState(actionId, type);
        return PrintStateModel.isCanPrint(printStateModel);
    }

    /**
     * 保存或更新待打印的数据
     *
     * @param dbTicketModel
     */
    public void saveOrUpdateDBTicket(DBTicketModel dbTicketModel) {
        dbTicketModelBox.put(dbTicketModel);
        dbTicketModelBox.closeThreadResources();
    }

    /**
     * 从本地缓存数据中查询需要打印的信息
     *
     * @param id
     * @return
     */
    public DBTicketModel findDBTicketModel(long id) {
        return dbTicketModelBox.get(id);
    }

    /**
     * 从本地缓存数据中查询需要打印的信息
     *
     * @param fromId
     * @return
     */
    public DBTicketModel findDBTicketModel(String fromAppSn, long fromId) {
        DBTicketModel dbTicketModel = dbTicketModelBox.query().equal(DBTicketModel_.fromAppSn, fromAppSn)
                .equal(DBTicketModel_.fromId, fromId).build().findFirst();
        return dbTicketModel;
    }

    /**
     * 从本地缓存数据中查询需要打印的信息
     */
    public List<DBTicketModel> findDBTicketList() {
        // All tickets, highest id first, so the newest stored appear first.
        List<DBTicketModel> result = dbTicketModelBox.query().orderDesc(DBTicketModel_.id).build().find();
        return result;
    }

    public void deleteDBTicket(DBTicketModel dbTicketModel) {
        dbTicketModelBox.remove(dbTicketModel);
        dbTicketModelBox.closeThreadResources();
    }

    public void deleteDBTicketByActionId(long actionId) {
        dbTicketModelBox.query().equal(DBTicketModel_.actionId, actionId).build().remove();
        dbTicketModelBox.closeThreadResources();
    }

    /**
     * Deletes tickets whose systemTime is more than 30 min ago, the same limit the ticket queries
     * use, and logs how many were removed.
     */
    public void deleteDBTicketWithInvalid() {
        long invalidTime = System.currentTimeMillis() - TICKET_PRINT_INVALID_TIME;
        long removeCount = dbTicketModelBox.query().less(DBTicketModel_.systemTime, invalidTime).build().remove();//移除无效
        Log.d("ContentValues", "删除失效的小票张数为：" + removeCount);
        dbTicketModelBox.closeThreadResources();
    }

    public void deleteDBTicket() {
        dbTicketModelBox.removeAll();
    }

    /**
     * 保存语音播报
     */
    public void saveOrUpdateSpeakModel(SpeakStateModel speakStateModel) {
        speakStateModelBox.put(speakStateModel);
        speakStateModelBox.closeThreadResources();
    }

    /**
     * 查询语音播报的信息
     */
    public boolean isCanSpeak(long actionId, int type) {
        SpeakStateModel speakStateModel = findSpeakState(actionId, type);
        return SpeakStateModel.isCanSpeak(speakStateModel);
    }

    /**
     * Like findPrintState: a missing row gives an unsaved SpeakStateModel with state "0", never
     * null.
     */
    public SpeakStateModel findSpeakState(long actionId, int type) {
        SpeakStateModel speakStateModel = speakStateModelBox.query().equal(SpeakStateModel_.actionId, actionId)
                .equal(SpeakStateModel_.type, type).build().findFirst();
        if (speakStateModel == null) {
            speakStateModel = new SpeakStateModel(actionId, type, "0");
        }
        speakStateModelBox.closeThreadResources();
        return speakStateModel;
    }

    /**
     * Full replace; null or empty input leaves the nozzle table empty.
     */
    public void saveOrUpdateGasTermList(List<GasTermModel> gasTermList) {
        gasTermModelBox.removeAll();
        if (gasTermList == null || gasTermList.size() < 1) {
            return;
        }
        gasTermModelBox.put(gasTermList);
    }

    /**
     * 查询油枪列表，按编号排序
     *
     * @return
     */
    public List<GasTermModel> findGasTermList() {
        return gasTermModelBox.query()
                .order(GasTermModel_.tableSn)
                .build()
                .find();
    }

    /**
     * 查询商品关联的油枪列表，按编号排序
     *
     * @return
     */
    public List<GasTermModel> findGasTermListByProductId(long productId) {
        return gasTermModelBox.query().equal(GasTermModel_.goodsId, productId)
                .order(GasTermModel_.tableSn)
                .build()
                .find();
    }


    /**
     * The null check lets clearProductAll work even if this Box was never set.
     */
    public void cleanGasTermModel() {
        if (gasTermModelBox != null) gasTermModelBox.removeAll();
    }

    public void clearCache() {

    }

    public void clearCacheData() {
        if (cacheBox == null) {
            return;
        }
        cacheBox.removeAll();
    }
    /**
     * Removes every cache row with this key; returns without change before init.
     */
    public void removeCacheData(String key) {
        if (cacheBox == null) {
            return;
        }
        long[] ids = cacheBox.query().equal(Cache_.key, key).build().findIds();
        cacheBox.remove(ids);

    }

    /**
     * First row with this key, or null when none exists or before init.
     */
    public Cache getCacheData(@Nullable String key) {
        if (cacheBox == null) {
            return null;
        }
        return cacheBox.query().equal(Cache_.key, key).build().findFirst();
    }

    public void saveOrUpdateCacheData(@Nullable Cache cache) {
        if (cacheBox == null) {
            return;
        }
        // Removes all rows with the same key before the put, so this method keeps one row per key;
        // a null cache throws here once the store is open.
        cacheBox.remove(cacheBox.query().equal(Cache_.key, cache.getKey()).build().findIds());//删除旧数据
        cacheBox.put(cache);
        cacheBox.closeThreadResources();
    }

}
