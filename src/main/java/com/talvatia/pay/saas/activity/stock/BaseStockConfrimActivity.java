/*
 * Base class for stock-in confirmation screens. It keeps a draft of the shopping cart and handles
 * up to MAX_PIC_COUNT attached photos. initViews binds the cart to this scene and shows or hides
 * the amount view. checkCacheData offers to restore a JSON draft stored under a per-scene
 * preference key, and onDestroy writes the cart back under that key before clearing it. Photo
 * paths go from the picture-selector result into imgUris, then a Handler loop compresses them one
 * at a time into uploadUrls, and showImg binds the results to the UploadPicView slots. Subclasses
 * supply the scene type and the restore logic.
 */
package com.talvatia.pay.saas.activity.stock;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArraySet;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.activity.ShowPicActivtity;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.model.CacheStockData;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.FileUtils;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.views.UploadPicView;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 入库 序列号 确认 基类
 */
public abstract class BaseStockConfrimActivity extends BaseActivity {

    protected ImageView addImgIv;

    /**
     * Evaluated once at construction from permission code 501138; initViews uses it to show or
     * hide productTotalAmtTv.
     */
    protected boolean showPrice = AppPermissionHelps.actionCheckPermission("501138");// 是否显示金额

    protected TextView productTotalTv, productTotalAmtTv;

    /**
     * getSceneType() runs during base-class field initialisation, before any subclass field is
     * set, so it must return a value that does not depend on those fields; a scene type of 6 gives
     * the key stock_cache_6.
     */
    protected final String STOCK_CACHE_NAME = "stock_cache_" + getSceneType();

    public RequestOptions options;

    /**
     * 门店出入库
     */
    public static boolean isStore = true;


    private final int REQUEST_CODE_CHOOSE = 22;

    /**
     * Message id that drives the one-image-at-a-time compression loop in handler.
     */
    private final int HANDLER_MSG = 29;


    /**
     * productTotalAmtTv is dereferenced without a null check, so it must already be bound when
     * this runs; isStoreLogin is read here and used later for cached prices.
     */
    @Override
    protected void initViews() {
        isStoreLogin = LoginCtrl.getInstance().getUserModel().isStoreHouse();
        if (options == null) {
            RequestOptions requestOptions = new RequestOptions().
                    error(R.mipmap.icon_defaut_pic);
            // Built only once per instance, with 4-pixel rounded corners and the default picture
            // as placeholder; showImg applies it to every slot.
            options = RequestOptions.bitmapTransform(new RoundedCorners(4)).placeholder(R.mipmap.icon_defaut_pic);
        }

        // The cart is bound to this scene here and reset to 0 in onDestroy.
        ShopCartManager.getInstance().setSceneType(getSceneType());

        if (addImgIv != null) addImgIv.setOnClickListener(this);

        if (showPrice) {
            productTotalAmtTv.setVisibility(View.VISIBLE);
        } else {
            productTotalAmtTv.setVisibility(View.GONE);
        }
    }


    /**
     * 检测缓存
     */
    protected void checkCacheData() {
        // An empty string means no draft was saved, or the last cart was empty when saved.
        String cache = SharedPreferencesUtil.get(STOCK_CACHE_NAME, "");
        if (!TextUtils.isEmpty(cache)) {
            CacheStockData data = ObjectJsonMapper.parseJsonObject(cache, CacheStockData.class);
            // The dialog is not offered when the JSON fails to parse, when the draft reports it
            // cannot be used, or when it was saved in a different store mode than the static
            // isStore flag.
            if (data == null || !data.isCanUse() || isStore != data.isStore) return;
            CommomDialog dialog = new CommomDialog(getActivity(), "您有未完成的编辑，是否继续编辑？");
            dialog.setTitle("提示").setNegativeButton("取消").setPositiveButton("继续").setListener(new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        showProgress("加载缓存数据...");
                        // Restoration runs synchronously between showing and dismissing the
                        // progress dialog.
                        handleCacheData(data);
                        dismissProgress();
                    }
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * 缓存页面数据
     */
    protected void cacheStockData() {
        // Each non-null cart line becomes one cached product, and the draft is stamped with the
        // current time and store mode. An empty or null cart stores an empty string, so
        // checkCacheData finds nothing next time. The list object returned here is cleared at the
        // end.
        List<CartProductModel> products = ShopCartManager.getInstance().getProductList();
        if (products != null && !products.isEmpty()) {
            CacheStockData data = new CacheStockData();
            for (CartProductModel model : products) {
                if (model == null) continue;
                CacheStockData.StockCacheProduct product = new CacheStockData.StockCacheProduct();
                product.count = model.getCount();
                product.batchSsn = model.getProductModel().getTmpGoodsSn();
                product.goodsId = model.getProductModel().getGoodsId();
                product.date = model.getProductModel().getTmpDate();
                // The cached price depends on both the login type and the scene type.
                product.price = model.getProductModel().getTmpStockPrice(isStoreLogin, getSceneType());
                product.goodPurchaseType = model.getProductModel().getTmpUnit();// 采购单位
                data.products.add(product);
            }
            data.storeTm = System.currentTimeMillis();
            data.isStore = isStore;
            try {
                // If serialisation throws, nothing is written, and the previously stored draft
                // stays under the key.
                SharedPreferencesUtil.put(STOCK_CACHE_NAME, ObjectJsonMapper.toJson(data));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            SharedPreferencesUtil.put(STOCK_CACHE_NAME, "");
        }
        if (products != null) products.clear();
    }

    @Override
    protected void onDestroy() {
        FileUtils.deleteAllCacheImage(this);
        // The draft must be written before clearProducts runs; in the other order the cart would
        // be empty and the draft would be erased.
        cacheStockData();
        ShopCartManager.getInstance().clearProducts(false);
        EventBus.getDefault().unregister(this);
        ShopCartManager.getInstance().setSceneType(0);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 21 is the request code passed to PictureSelector in selectPicture. A cropped result
        // already has a file path, and an uncropped one is resolved from its Uri.
        if (requestCode == 21) {
            if (data != null) {
                PictureBean pictureBean = data.getParcelableExtra("picture_result");
                Log.i(TAG, "是否裁剪: " + pictureBean.isCut());
                Log.i(TAG, "原图地址: " + pictureBean.getPath());
                Log.i(TAG, "图片 Uri: " + pictureBean.getUri());

                if (pictureBean.isCut()) {
                    handleImgData(Arrays.asList(pictureBean.getPath()));
                } else {
                    handleImgData(Arrays.asList(FileUtils.getPathFromUri(this, pictureBean.getUri())));
                }
            }
        } else if (requestCode == 99) {
            if (resultCode == RESULT_OK) {
                int position = data.getIntExtra("intent_uri_position", 0);
                if (imgUris.size() > position) {
                    String uri1 = (String) imgUris.toArray()[position];
                    imgUris.remove(imgUris.toArray()[position]);
                    uploadUrls.keySet().remove(uri1);
                    showImg();
                }
            }
        }
    }

    /**
     * imgUris is a set, so adding a path it already holds returns false; that sets hasAdd and
     * shows the already-selected toast. A path is skipped once the set holds more than
     * MAX_PIC_COUNT entries. cutImgCount is reset so the handler walks every path again from index
     * 0.
     */
    protected void handleImgData(List<String> imgs) {
        boolean hasAdd = false;
        for (String uri : imgs) {
            if (imgUris.size() > MAX_PIC_COUNT) continue;
            if (!imgUris.add(uri)) {
                hasAdd = true;
            }
        }
        if (hasAdd) {
            AppInfoUtils.toast("图片已选");
        }
        cutImgCount = 0;
        handler.sendEmptyMessage(HANDLER_MSG);
    }


    /**
     * Slot i shows the i-th key of uploadUrls (original path) and its value (compressed path).
     * loadImgViewList must hold at least MAX_PIC_COUNT views. With 3 images, slots 0 to 2 are
     * visible, slots 3 and 4 are hidden, and the add button stays visible; with 5 images it is
     * hidden.
     */
    protected void showImg() {
        boolean hasNext = false;
        for (int i = 0; i < MAX_PIC_COUNT; i++) {
            UploadPicView v = loadImgViewList.get(i);
            if (i < uploadUrls.size()) {
                String key = (String) uploadUrls.keySet().toArray()[i];
                String newPath = uploadUrls.get(key);
                v.setOldPath(key);
                v.setPicUrl(newPath);
                GlideHelp.requestManager().load(newPath).apply(options).dontAnimate().into(v.imgIv);
                v.setVisibility(View.VISIBLE);
            } else {
                v.setVisibility(View.INVISIBLE);
                v.setOldPath("");
                v.setPicUrl("");
                hasNext = true;
            }
        }
        if (addImgIv != null)
            addImgIv.setVisibility(hasNext ? View.VISIBLE : View.GONE);
    }


    public void selectPicture() {
        PictureSelector
                .create(this, 21)
                .selectPicture(false);
    }


    /**
     * Index of the next entry of imgUris for the compression loop to process.
     */
    int cutImgCount = 0;

    /**
     * Each message handles at most one path. A path already in uploadUrls is skipped by posting
     * the next message after 100 ms. Otherwise picCompress runs, and its callback posts the next
     * message, so only one compression is in flight at a time. The loop ends when the index
     * reaches MAX_PIC_COUNT or the set size, then closes the progress dialog and redraws.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == HANDLER_MSG) {
                if (cutImgCount >= MAX_PIC_COUNT || cutImgCount >= imgUris.size()) {
                    dismissProgress();
                    showImg();
                    return;
                }
                String path = (String) imgUris.toArray()[cutImgCount];
                cutImgCount += 1;

                if (uploadUrls.containsKey(path)) {
                    sendEmptyMessageDelayed(HANDLER_MSG, 100);
                    return;
                }

                picCompress(path);
            }
        }
    };

    /**
     * 图片压缩
     */
    private synchronized void picCompress(final String path) {
        // Files of 100 KB or less are left as they are, and empty or .gif paths are filtered out.
        // On error the original path maps to itself, so the slot still shows the image and the
        // loop still advances.
        showProgress("加载图片..");
        Luban.with(this)
                .load(path)                                   //传人要压缩的图片
                .ignoreBy(100)                                  // 不压缩的阈值，单位为K
                .setFocusAlpha(false)                     // 设置 tga 格式图片是否保留透明通道
                .setTargetDir(FileUtils.cachePicParent + "/")                        //缓存压缩图片路径
                .filter(new CompressionPredicate() {        //设置是否压缩此图片
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        uploadUrls.put(path, file.getAbsolutePath());
                        handler.sendEmptyMessageDelayed(HANDLER_MSG, 100);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        uploadUrls.put(path, path);
                        handler.sendEmptyMessageDelayed(HANDLER_MSG, 100);
                    }
                }).launch();    //启动压缩

    }

    /**
     * Decodes only the bounds and returns {width, height}; BitmapFactory sets both to -1 when the
     * file cannot be decoded.
     */
    private int[] computeSize(File file) {
        int orgSize[] = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;// 设置成了true,不占用内存，只获取bitmap宽高
        options.inSampleSize = 1;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        orgSize[0] = options.outWidth;
        orgSize[1] = options.outHeight;
        return orgSize;
    }


    /**
     * Its index order is what the handler and the result for request 99 rely on.
     */
    public Set<String> imgUris = new ArraySet<>(5);
    /**
     * Also the number of slots that showImg walks.
     */
    protected int MAX_PIC_COUNT = 5;
    List<UploadPicView> loadImgViewList = new ArrayList<>();

    /**
     * Maps an original path to its compressed path, or to itself on failure; a present key means
     * the path has already been processed.
     */
    public Map<String, String> uploadUrls = new HashMap<>(MAX_PIC_COUNT);

    public UploadPicView.UpLoadListener upLoadListener = new UploadPicView.UpLoadListener() {
        @Override
        public void viewAddImg(UploadPicView view) {

        }

        @Override
        public void viewdeleteImg(UploadPicView view) {
            // Only occupied slots, whose index is below the number of selected paths, can be
            // deleted. The put followed by the key removal leaves no entry for that path.
            if (loadImgViewList.indexOf(view) < imgUris.size()) {
                imgUris.remove(view.getOldPath());
                uploadUrls.put(view.getOldPath(), "");
                uploadUrls.keySet().remove(view.getOldPath());
                showImg();
            }
        }

        @Override
        public void viewselectImg(UploadPicView view) {
            // Opens the compressed image of the tapped slot in the full-size viewer.
            ShowPicActivtity.toThere(BaseStockConfrimActivity.this, view.picUrl);
        }
    };

    protected void selectImg() {
        selectPicture();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Tapping add image asks for camera and storage permissions; picking starts from
        // onPermissionsGranted, not from here.
        if (v.getId() == R.id.addImgIv) {
            appRequestPermissions(permissions, getString(R.string.app_name) + "需要请求相关权限", 0);
        }
    }

    private String[] permissions = new String[]{
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Opens the picker for a grant under any request code.
        selectImg();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
    }

    /**
     * 获取 商品类型
     */
    public abstract int getSceneType();

    /**
     * 处理缓存数据
     *
     * @param cacheStockData 缓存数据
     */
    protected abstract void handleCacheData(CacheStockData cacheStockData);

    /**
     * Set from the logged-in user in initViews and passed when computing cached prices.
     */
    protected boolean isStoreLogin = false;
}
