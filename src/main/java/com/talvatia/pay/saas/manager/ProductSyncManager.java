/*
 * Keeps the local product database in step with the server and reports progress through a
 * listener. sync starts a full or count-only run on a three-thread pool. In a full run,
 * getProductType fetches categories, specs, every product page and then per-product spec lists. It
 * wipes and rewrites local data only after the category, product and per-product spec fetches have
 * all succeeded. startUpdate is a separate incremental path: the handler's MSG_UPDATE triggers it,
 * and delayedUpdateProduct queues it again every ten minutes. Both paths share the isSync flag to
 * keep a second run from starting, and most listener callbacks reach the caller through the
 * handler rather than from worker threads.
 */
package com.talvatia.pay.saas.manager;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.LongSparseArray;

import com.bumptech.glide.Glide;
import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.listener.OnProductCountListener;
import com.talvatia.pay.saas.listener.OnSyncProductListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.message.BooleanMessage;
import com.talvatia.pay.saas.message.UpdateProductMessage;
import com.talvatia.pay.saas.model.PageObjectModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.params.ChangeProductCountParams;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.DateUtil;
import com.talvatia.pay.saas.utils.FileUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class ProductSyncManager {

    public static final String TAG = "ProductSyncManager";

    public static final boolean DOWLOAD_IMAGE = false;

    /**
     * The same string is the JSON field holding the server time in list and update responses and
     * the SharedPreferences key that stores that time.
     */
    private static final String KEY_UPDATE_TIME = "sysCurTime";

    /* 同步进度各阶段所占比例 */
    private static final float PROGRESS_PRODUCT_TYPE_LIST = 0.02F;
    private static final float PROGRESS_PRODUCT_LIST = 0.08F;
    /**
     * The three weights add up to about 1, so progress runs from 0 to 100 percent: 2 for
     * categories, 8 for product pages, and the rest spread over the products one by one.
     */
    private static final float PROGRESS_PRODUCT_SPEC_LIST = 0.90000004F;

    private Logger Log;
    private static ProductSyncManager instance;

    /**
     * Lazily creates the shared instance, and synchronized keeps two first callers from each
     * building one.
     */
    public static synchronized ProductSyncManager getInstance() {
        if (instance == null) {
            instance = new ProductSyncManager();
        }
        return instance;
    }

    private OnSyncProductListener onSyncProductListener;

    public void setOnSyncProductListener(OnSyncProductListener listener) {
        onSyncProductListener = listener;
    }

    public void removeOnSyncProductListener() {
        onSyncProductListener = null;
    }

    /* 同步状态通知 id */
    private static final int MSG_START = 1;
    private static final int MSG_PROGRESS = 2;
    private static final int MSG_END = 3;
    private static final int MSG_UPDATE_COUNT = 4;
    /**
     * MSG_UPDATE is the delayed trigger for the incremental update; delayedUpdateProduct removes
     * any pending one before queueing, and sync and nowUpdateProduct remove it.
     */
    private static final int MSG_UPDATE = 100;

    /**
     * Size of the product list of the current full sync; it is the denominator of per-product
     * progress, so it must be set by the page fetch before any product is processed.
     */
    private int productCount;
    private int pIndex;
    private int ptIndex;

    /**
     * Last non-null title and text given to notifyProgress; a call passing null keeps sending the
     * previous wording.
     */
    private String updateTitle;
    private String updateText;

    /**
     * isSync: true -正在同步 | false -没有同步.
     */
    private boolean isSync;

    /**
     * 上一次查询服务器的时间 用于控制增量更新时间
     */
    private String syncUpdateTime = null;

    /**
     * Built with the no-argument constructor during construction, so messages are handled on the
     * Looper of the thread that first created the singleton. Listeners are read when a message is
     * handled, not when it is sent, so a listener removed meanwhile receives nothing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_PROGRESS:
                    if (onSyncProductListener != null) {
                        onSyncProductListener.onSyncProductProgress(msg.arg1, msg.getData().getString("title"),
                                msg.getData().getString("text"));
                    }
                    break;
                case MSG_END:
                    if (onSyncProductListener != null) {
                        // msg.obj is always a non-null String here: notifyResult callers pass
                        // literals, and failSync substitutes a fallback for null.
                        onSyncProductListener.onSyncProductEnd(msg.arg1 == 1, msg.obj.toString());
                    }
                    break;
                case MSG_UPDATE:
                    // Runs on the handler thread, but startUpdate only checks state there and
                    // hands the network work to the pool.
                    startUpdate();
                    break;
                case MSG_UPDATE_COUNT:
                    if (onProductCountListener != null) {
                        onProductCountListener.onProductCountChange(msg.arg1 == 1, msg.obj.toString());
                    }
                    break;
            }
        }
    };
    private OnProductCountListener onProductCountListener;

    /**
     * 使用它把所有任务加入队列中执行
     */
    private ExecutorService executorService = Executors.newFixedThreadPool(3);

    public ProductSyncManager() {
        this.Log = XLog.tag(TAG).build();
    }

    /**
     * 清除全部数据
     */
    public void clearData() {
        // Removes all product rows, resets the stored picture version and deletes the product and
        // shop picture folders from disk.
        SqliteProductManager.getInstance().clearProductAll();

        LoginCtrl.getInstance().setProductPicVersion("");
        FileUtils.deleteFile(FileUtils.productPicParent);
        FileUtils.deleteFile(FileUtils.shopPicParent);

        Log.i("清除本地数据完成");
    }

    /**
     * The wipe itself happens inside getProductType, after the new data has been fetched.
     */
    public void clearAndSync() {
        sync(true);
    }

    public boolean isSync() {
        return isSync;
    }

    public void sync(final boolean all) {
        // A call during a running sync sends a failure end message but passes true, so isSync
        // stays set and the running sync is not disturbed.
        if (isSync) {
            notifyResult(false, "正在同步中", true);
            return;
        }
        // onSyncProductStart runs synchronously on the caller's thread, unlike the progress and
        // end callbacks, which come through the handler.
        if (onSyncProductListener != null) {
            onSyncProductListener.onSyncProductStart();
        }
        isSync = true;

        // Drops a queued incremental update; nothing in sync queues a new one, so the ten-minute
        // loop stays stopped until delayedUpdateProduct is called again.
        if (handler.hasMessages(MSG_UPDATE)) {
            handler.removeMessages(MSG_UPDATE);
        }

        executorService.execute(new Runnable() {
            @Override
            public void run() {
                getProductType(all);
                // Runs after getProductType returns. Unless getProductType already ended the sync,
                // this is what clears isSync and ends the sync for the listener.
                if (isSync) {
                    notifyResult(true, "成功", false);
                }
            }
        });

    }

    /**
     * Page size for getProductWithPage; 250 products on the server come back as 3 pages of up to
     * 100.
     */
    int pageSize = 100;

    /**
     * 同步商品类目
     */
    public void getProductType(boolean isFull) {
        // Full mode fetches everything and replaces local data; non-full mode only refreshes sales
        // counts and ends the sync itself. Failures go through failSync, which clears isSync so
        // the runnable in sync does not also report success.
        notifyProgress(0f, "商品类目", "开始更新商品类目");

        if (isFull) {
            try {
                Log.d("开始清除图片缓存");
                // Glide requires clearDiskCache off the main thread, which holds here since this
                // runs on the pool; a failure is only logged.
                Glide.get(CustomApplicaiton.applicaiton).clearDiskCache();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // These three requests run in both modes; only a failed category request stops a full
        // sync, while a failed spec request just skips saving shop specs.
        HttpStatus typeStatus = DataManager.getInstance().productTypeList();
        //规格
        HttpStatus specStatus = DataManager.getInstance().getAllProductSpecList();
        //打印机
        DataManager.getInstance().loadAddProductPrintDevices(null);

        // Number of products per category id, built from each product's type ids and saved
        // together with the categories.
        LongSparseArray<Integer> productTypeCount = new LongSparseArray<>();
        LongSparseArray catageMap = (LongSparseArray) typeStatus.obj;

        if (isFull) {
            if (!typeStatus.success) {
                failSync(typeStatus.msg);
                return;
            }
            List<ProductModel> productList = null;
            //商品
            try {
                productList = getProductWithPage();
            } catch (Exception e) {
                e.printStackTrace();
                failSync(e.getMessage());
                return;
            }

            List<ProductSpecModel> specList = new LinkedList<ProductSpecModel>();
            if (productList != null) {
                productCount = productList.size();
                for (int i = 0; i < productCount; i++) {
                    ProductModel productModel = productList.get(i);
                    if (productModel.getTypeIdArray() != null) {
                        for (long id : productModel.getTypeIdArray()) {
                            if (id != 0) {
                                // Example: three products tagged with type 7, one of them listing
                                // 7 twice, give 7 a count of 4; id 0 is never counted.
                                int count = productTypeCount.indexOfKey(id) > -1 ? productTypeCount.get(id) + 1 : 1;
                                productTypeCount.put(id, count);
                            }
                        }
                    }
                    /* 选配属性*/
                    if (!productModel.isHasSpecRelate()) {
                        // Products without spec relations only advance progress. Example with 200
                        // products: i = 100 gives 0.02 + 0.08 + 100 × 0.9 / 200 = 0.55, which is
                        // sent as 55.
                        notifyProgress(PROGRESS_PRODUCT_TYPE_LIST + PROGRESS_PRODUCT_LIST
                                        + i * 1f * PROGRESS_PRODUCT_SPEC_LIST / (productCount * 1f), "更新商品[" + (i + 1) + "/"
                                        + productCount + "]",
                                productModel.getGoodsName());
                    } else {
                        List<ProductSpecModel> productSpec = null;
                        try {
                            // One spec request per product, in list order; a single failure aborts
                            // the whole full sync before any local data is cleared.
                            productSpec = getProductSpec(productModel, i);
                        } catch (Exception e) {
                            e.printStackTrace();
                            failSync(e.getMessage());
                            return;
                        }
                        if (productSpec != null) {
                            specList.addAll(productSpec);
                        }
                    }
                }

            }

            // Reached only when every fetch above succeeded, so a failed full sync leaves the
            // previous local data in place.
            clearData();

            /* 规格 */
            if (specStatus.success) {
                List comSpecList = (List) specStatus.obj;
                SqliteProductManager.getInstance().saveOrUpdateShopSpecs(comSpecList);
            }

            // 跟新类目与商品
            SqliteProductManager.getInstance()
                    .saveOrUpdateProductTypes(catageMap, productTypeCount);
            // isSync is still true here; the success result is sent by the runnable in sync once
            // this method returns.
            SqliteProductManager.getInstance().saveOrUpdateProduct(productList);
            SqliteProductManager.getInstance().saveOrUpdateProductSpecs(specList);

            /* 保存  上一次获取商品列表的时间 */
            saveSysTime();
            Log.i("上次全量更新时间：" + syncUpdateTime);
        } else {
            try {
                // A failed count refresh is only logged, and non-full mode still reports success.
                getProductCount();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Passing false clears isSync, so the runnable in sync sees it cleared and does not
            // send a second result.
            notifyResult(true, "成功", false);
        }

    }

    /**
     * 根据本地所有商品，请求销量数据，更新到商品表，
     */
    public void getProductCount() throws Exception {

        // Sends the ids of all local products in one request and writes each returned incomeCount
        // back as the goods count. With no local products it returns before any request; a failed
        // request or a null result throws and leaves local counts unchanged.
        long start = System.currentTimeMillis();

        // 获取所有商品列表
        LinkedList<ProductModel> productList = new LinkedList<>(SqliteProductManager.getInstance().findProducts(null));

        if (productList.size() < 1) {
            return;
        }

        // 制作查询 请求 商品 列表参数
        ChangeProductCountParams params = new ChangeProductCountParams();
        for (ProductModel product : productList) {
            ChangeProductCountParams.CountProduct countProduct = new ChangeProductCountParams.CountProduct(
                    product.getGoodsId());
            params.detailList.add(countProduct);
        }

        HttpStatus httpStatus = DataManager.getInstance().productCountList(params);
        if (!httpStatus.success || httpStatus.obj == null) {
            throw new Exception(httpStatus.msg);
        }

        LinkedList<ChangeProductCountParams.CountProduct> countProducts = new LinkedList<>(
                (Collection<ChangeProductCountParams.CountProduct>) httpStatus.obj);

        // 遍历对比，更新 本地 商品的 销量

        // 设计一个从接口返回的数组中缓存数据的迭代器
        Iterator<ChangeProductCountParams.CountProduct> spIter = countProducts.iterator();
        // 遍历本地商品列表
        for (ProductModel product : productList) {
            // 遍历迭代器，对比 商品id
            while (spIter.hasNext()) {
                // Example: response ids [5, 3], local products 3 then 5. Product 3 passes 5,
                // matches 3 and removes it; product 5 then matches at once. A product missing from
                // the response keeps its old count.
                ChangeProductCountParams.CountProduct cp = spIter.next();
                // 如果找到相同的id 将调用当前 商品对象 更新 销量
                if (product.getGoodsId() == cp.goodsId) {
                    product.setGoodsCount(cp.incomeCount);

                    // 对比命中 将 接口数组 对应的元素删除
                    // 防止 重复对比，提高效率
                    spIter.remove();
                    break;
                }
            }
            // 重置迭代器
            spIter = countProducts.iterator();
        }

        // 更新商品 销量（坑库存）字段
        SqliteProductManager.getInstance().changeProductCount(productList);

        XLog.d("更新全部商品的库存耗时：" + (System.currentTimeMillis() - start) + "   productList ： " + productList);
    }

    /**
     * 返回所有商品
     *
     * @return
     * @throws Exception
     */
    public List<ProductModel> getProduct() throws Exception {
        // Single-request variant of getProductWithPage: it sets productCount and syncUpdateTime
        // from one response and returns that response's list as it is.
        notifyProgress(PROGRESS_PRODUCT_TYPE_LIST, "商品更新", "请求更新商品");

        HttpStatus goodsStatus = DataManager.getInstance().productList(0L);
        if (!goodsStatus.success) {
            throw new Exception(goodsStatus.msg);
        }

        syncUpdateTime = goodsStatus.rspJSONObject.optString(KEY_UPDATE_TIME);
        productCount = ((List<ProductModel>) goodsStatus.obj).size();

        Log.i("全量共" + productCount + "条数据 syncUpdateTime=" + syncUpdateTime);
        return (List<ProductModel>) goodsStatus.obj;
    }

    /**
     * 返回所有商品
     *
     * @return
     * @throws Exception
     */
    public List<ProductModel> getProductWithPage() throws Exception {
        notifyProgress(PROGRESS_PRODUCT_TYPE_LIST, "正在请求商品数据",
                "商品列表数据请求中，请稍等");

        // Page 1 supplies totalCount and totalPages for the loop below; a failure or a missing
        // body throws before anything is stored.
        HttpStatus goodsStatus = DataManager.getInstance().productListWithPage(1, pageSize);
        if (!goodsStatus.success || goodsStatus.obj == null) {
            throw new Exception(goodsStatus.msg);
        }

        PageObjectModel pageObject = (PageObjectModel) goodsStatus.obj;

        List<ProductModel> productList = new ArrayList<ProductModel>(pageObject.totalCount + 20);
        productList.addAll(pageObject.list);

        // Page 1 was already read above. A failed page throws and an empty page is skipped, so the
        // list can end up shorter than totalCount. Example: with 5 pages, page 2 gives 0.02 + 2 × 0.08 / 5 =
        // 0.052.
        for (int i = 2, l = pageObject.totalPages; i <= l; i++) {
            // 计算进度
            float proListSize = PROGRESS_PRODUCT_LIST;
            float proNow = 0;
            proNow = PROGRESS_PRODUCT_TYPE_LIST + i * 1f * proListSize / (l * 1f);
            notifyProgress(proNow, "正在请求【第" + i + "页/" + l + "页】商品数据", "商品列表数据请求中，请稍等【共：" + pageObject.totalCount + "条商品】");

            HttpStatus httpStatus = DataManager.getInstance().productListWithPage(i, pageSize);
            if (!httpStatus.success) {
                throw new Exception(httpStatus.msg);
            }
            if (httpStatus.success && httpStatus.obj != null && (((PageObjectModel) httpStatus.obj).list) != null) {
                productList.addAll((((PageObjectModel) httpStatus.obj).list));
            }
        }

        productCount = productList.size();
        // The server time is taken from the first page's response, which was received before the
        // later pages were requested.
        syncUpdateTime = goodsStatus.rspJSONObject.optString(KEY_UPDATE_TIME);

        Log.i("全量共" + productCount + "条数据 syncUpdateTime=" + syncUpdateTime);
        return productList;
    }

    /**
     * 同步商品的属性
     *
     * @param productModel
     * @param i
     * @throws Exception
     */
    public List<ProductSpecModel> getProductSpec(ProductModel productModel, int i) throws Exception {
        // Records the index in pIndex and reports progress only after the spec request succeeded,
        // using the same formula as products without specs.
        this.pIndex = i;
        HttpStatus specStatus = DataManager.getInstance().productSpecList(productModel.getGoodsId());
        if (!specStatus.success) {
            throw new Exception(specStatus.msg);
        }

        notifyProgress(PROGRESS_PRODUCT_TYPE_LIST + PROGRESS_PRODUCT_LIST
                        + i * 1f * PROGRESS_PRODUCT_SPEC_LIST / (productCount * 1f),
                "更新商品[" + (i + 1) + "/" + productCount + "]", productModel.getGoodsName());
        return (List<ProductSpecModel>) specStatus.obj;
    }

    /**
     * 同步结果进度
     *
     * @param progress
     * @param title
     * @param text
     */
    private void notifyProgress(float progress, String title, String text) {
        // Progress is capped at 1 and sent as a truncated percent, so 0.552 becomes 55.
        if (progress > 1) {
            progress = 1f;
        }
        if (title != null) {
            updateTitle = title;
        }
        if (text != null) {
            updateText = text;
        }
        Message msg = Message.obtain();
        msg.what = MSG_PROGRESS;
        msg.arg1 = (int) (100 * progress);
        msg.getData().putString("title", updateTitle);
        msg.getData().putString("text", updateText);
        handler.sendMessage(msg);
    }

    /**
     * 同步结束
     *
     * @param isSuccess
     * @param text
     */
    private void failSync(String text) {
        // A null message, such as from an exception without one, becomes the generic failure text.
        notifyResult(false, text != null ? text : "同步失败", false);
    }

    private void notifyResult(boolean isSuccess, String text, boolean isSync) {
        // The third argument becomes the new isSync value; only the rejection of a second sync
        // passes true.
        ProductSyncManager.this.isSync = isSync;

        Message msg = Message.obtain();
        msg.what = MSG_END;
        msg.arg1 = isSuccess ? 1 : 0;
        msg.obj = text;
        handler.sendMessage(msg);
    }

    // 10分钟更新一次
    private final static long UPDATE_GAP = 10 * 60 * 1000;

    /**
     * 延迟同步
     */
    public void delayedUpdateProduct() {
        // On a pad build no timer is queued, so incremental updates there run only through
        // nowUpdateProduct.
        if (LMAppConfig.IS_PAD) {
            return;
        }

        if (handler.hasMessages(MSG_UPDATE)) {
            handler.removeMessages(MSG_UPDATE);
        }

        // Removing the pending message first keeps a single timer; 10 × 60 × 1000 gives 600000 ms.
        handler.sendEmptyMessageDelayed(MSG_UPDATE, UPDATE_GAP);
    }

    // 更新
    public void nowUpdateProduct() {
        // 停止根据 上次更新时间更新数据的 任务
        handler.removeMessages(MSG_UPDATE);
        // 根据 上次更新时间更新数据
        startUpdate();
    }

    private static final int MAX_SIZE = 500;

    /**
     * Returns early when the user is not logged in or a sync is running. Either way no MSG_UPDATE
     * is left queued, so the ten-minute loop stops until delayedUpdateProduct is called again.
     */
    private void startUpdate() {
        if (!LoginCtrl.getInstance().isLogin()) {
            return;
        }
        Log.i("开始增量更新商品");
        if (isSync) {
            return;
        }

        // Set on the calling thread before the task is queued, so a second call in between returns
        // at the check above.
        isSync = true;

        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // The base time comes from memory, then SharedPreferences, then the newest local
                // product. It is moved back 5 seconds for a stored server time, or 1 second for a
                // product time, so the requested window overlaps the previous one; for example,
                // 12:00:05 becomes 12:00:00.
                int shiftSeconds = -5;
                if (TextUtils.isEmpty(syncUpdateTime)) {
//缓存没有  查看  缓存时间
                    syncUpdateTime = (String) SharedPreferencesUtil.get(KEY_UPDATE_TIME, null);
                }

                if (TextUtils.isEmpty(syncUpdateTime)) {
// 缓存也没有   查看  最新一条商品的时间
                    ProductModel product = SqliteProductManager.getInstance().getNewProduct();
                    if (product != null) {
                        syncUpdateTime = product.getUpdateTime();
                        shiftSeconds = -1;
                    }
                }

                if (!TextUtils.isEmpty(syncUpdateTime)) {
                    try {
                        DateFormat format = DateFormatCacher.getYYYY_MM_dd_HHmmss();
                        Date date = format.parse(syncUpdateTime);

                        date = DateUtil.updateTime(date, Calendar.SECOND, shiftSeconds);
                        syncUpdateTime = format.format(date);
                    } catch (Exception e) {
                        // If parsing fails, the time is sent unshifted.
                        e.printStackTrace();
                    }
                }

                // 请求 增量更新 商品列表
                HttpStatus httpStatus = DataManager.getInstance().productUpdate(syncUpdateTime);
                // When goodsCount is above 0, the changes are not applied here:
                // UpdateProductMessage carries the count and base time to subscribers, and no new
                // timer is queued. When it is 0, goodsList is saved, the new server time is
                // stored, and the next run is queued.
                if (httpStatus.success) {
                    boolean hasMore = false;
                    int count = 0;
                    JSONObject jo;
                    try {
                        jo = new JSONObject(httpStatus.obj.toString());
                        count = jo.optInt("goodsCount");
                        hasMore = count > 0;
                        if (!hasMore) {
                            syncUpdateTime = jo.optString(KEY_UPDATE_TIME);
                            List<ProductModel> productList = parseProductList(jo.optJSONArray("goodsList"));
                            Log.i("增量更新" + productList.size() + "条商品数据");
                            if (productList != null && productList.size() > 0) {
                                SqliteProductManager.getInstance().saveOrUpdateProduct(productList, false);
                                EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_PRODUCT, true));
                            }
                            // 保存  本次获取商品列表的时间
                            saveSysTime();
                        }

                    } catch (Exception e) {
                        Log.e("增量更新失败", e);
                    }
                    // Cleared before rescheduling in every branch. A JSON error is only logged and
                    // then handled like a response with nothing more to fetch.
                    isSync = false;

                    if (!hasMore) {
                        delayedUpdateProduct();
                    } else {
                        EventBus.getDefault().post(
                                new UpdateProductMessage(count, syncUpdateTime));
                    }
                } else {
                    // A failed request simply retries after the normal gap.
                    isSync = false;
                    delayedUpdateProduct();
                }
            }
        });
    }

    private void checkPicUpdate(ProductModel productModel) {
    }

    /**
     * 保存  本次获取商品列表的时间
     */
    private void saveSysTime() {
        // An empty time is not written, so the last stored value stays the fallback for
        // startUpdate.
        if (StringHelp.isEmpty(syncUpdateTime)) {
            return;
        }
        SharedPreferencesUtil.put(KEY_UPDATE_TIME, syncUpdateTime);
    }

    private List<ProductModel> parseProductList(JSONArray array) {
        List<ProductModel> productList = new ArrayList<>();
        // A null or empty array gives an empty list, never null.
        if (array != null && array.length() > 0) {
            for (int i = 0, l = array.length(); i < l; i++) {
                JSONObject joProduct = array.optJSONObject(i);
                String json = joProduct.toString();
                ProductModel product = ObjectJsonMapper.parseJsonObject(json, ProductModel.class);
                // Each product keeps its raw JSON, and its nested goodsSpecRelates entries become
                // its spec list, each spec keeping its own raw JSON too.
                product.setJson(json);

                JSONArray specArray = joProduct.optJSONArray("goodsSpecRelates");
                if (specArray != null && specArray.length() > 0) {
                    List<ProductSpecModel> specList = new ArrayList<>();
                    for (int si = 0, sl = specArray.length(); si < sl; si++) {
                        JSONObject joSpec = specArray.optJSONObject(si);
                        String specJson = joSpec.toString();
                        ProductSpecModel spec = ObjectJsonMapper.parseJsonObject(specJson, ProductSpecModel.class);
                        spec.setJson(specJson);

                        specList.add(spec);
                    }

                    product.setSpecList(specList);
                }

                productList.add(product);
            }
        }
        return productList;
    }

    /**
     * The download id is goodId and type id joined by an underscore, and the file is the type tag
     * plus .jpg inside a folder per product. Any existing file is deleted first, and null or empty
     * urls are skipped.
     */
    private void addDownloadPic(long goodId, String url, ProductConst.ProductPicType type) {
        if (url == null || url.length() < 1) {
            return;
        }
        DownloadManager.DownloadBean bean = new DownloadManager.DownloadBean();
        bean.setDownloadId(goodId + "_" + type.getId());
        bean.setUrl(url);
        bean.setFileName(type.getTag() + ".jpg");
        bean.setDirPath(FileUtils.productPicParent + File.separator + goodId);
        FileUtils.deleteFile(bean.getSavePath());
        DownloadManager.getInstance().addDownload(bean);
    }

    /**
     * Replaces any previous count listener and runs getProductCount on the pool without touching
     * isSync. The result is reported through MSG_UPDATE_COUNT, with arg1 1 for success and the
     * error text or a fallback otherwise.
     */
    public void asyncUpdateCount(OnProductCountListener onProductCountListener) {
        this.onProductCountListener = onProductCountListener;
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                String msg = "成功";
                boolean success = true;
                try {
                    getProductCount();
                } catch (Exception e) {
                    e.printStackTrace();
                    msg = e.getMessage() != null ? e.getMessage() : "失败";
                    success = false;
                }
                Message message = Message.obtain();
                message.what = MSG_UPDATE_COUNT;
                message.arg1 = success ? 1 : 0;
                message.obj = msg;
                handler.sendMessage(message);
            }
        });
    }
}
