/*
 * Decides whether a product or cart package may be sold and runs the edit, price-change and
 * sell-out actions for a product list. isCanBuy and isItemCanBuy read sale windows from the local
 * product store and ask PromotionHelp whether the current time falls inside them, toasting the
 * reason when a sale is refused. The spec-item helpers keep a spec group's chosen package items
 * within that group's allowed count. The three action methods run a server call or a dialog, then
 * write the result back into the model, the local store or the adapter row at the given index.
 */
package com.talvatia.pay.saas.utils;

import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.activity.AddNewProductActivity;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.ProductPriceDialog;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.AddProductData;
import com.talvatia.pay.saas.model.ProductExpireModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.SpecItemModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProductUtils {

    /**
     * Checks the product's own sale window first, then the window stored under its related goods
     * id; when no window record is found, that side does not restrict the sale. isProductExpire
     * returns true while the current time is inside the window, so a false result here blocks the
     * sale. For packages, the package JSON is then parsed, and every linked item product in a
     * must-choose spec group that is marked not for sale has its name collected into a single
     * toast.
     */
    public static boolean isCanBuy(ProductModel model) {
        if (model.isPackage()) {
            ProductExpireModel expireModel1 = SqliteProductManager.getInstance().findProductExpireByProductId(model.getGoodsId());
            if (expireModel1 != null && !PromotionHelp.isProductExpire(expireModel1)) {
                AppInfoUtils.toast("套餐不在销售时间范围");
                return false;
            }
            expireModel1 = SqliteProductManager.getInstance().findProductExpireByProductId(model.getRelateGoodsId());
            if (expireModel1 != null && !PromotionHelp.isProductExpire(expireModel1)) {
                AppInfoUtils.toast("套餐不在销售时间范围。");
                return false;
            }
            model.parsePckJSON();
            StringBuffer stringBuffer = new StringBuffer();
            for (ProductSpecModel productSpecModel : model.getSpecList()) {
                if (productSpecModel.isMust()) {
                    for (SpecItemModel specItemModel : productSpecModel.getSpecItemList()) {
                        ProductModel productModel = specItemModel.productModel;
                        if (productModel != null && productModel.isNotSell()) {
                            // The buffer is empty until the first name is added, so a newline is
                            // placed before every name after the first.
                            if (stringBuffer.length() > 1) {
                                stringBuffer.append("\n");
                            }
                            stringBuffer.append(productModel.getProductSpecName());
                            stringBuffer.append("已沽清了");
                        }
                    }
                }
            }
            // One sold-out item in any required group makes the whole package unsellable.
            if (!TextUtils.isEmpty(stringBuffer)) {
                AppInfoUtils.toast(stringBuffer.toString());
                return false;
            }
        } else {
            ProductExpireModel expireModel1 = SqliteProductManager.getInstance().findProductExpireByProductId(model.getGoodsId());
            if (expireModel1 != null && !PromotionHelp.isProductExpire(expireModel1)) {
                AppInfoUtils.toast("商品不在销售时间范围");
                return false;
            }
            expireModel1 = SqliteProductManager.getInstance().findProductExpireByProductId(model.getRelateGoodsId());
            if (expireModel1 != null && !PromotionHelp.isProductExpire(expireModel1)) {
                AppInfoUtils.toast("商品不在销售时间范围。");
                return false;
            }
        }
        return true;
    }

    /**
     * 结算购物车套餐校验
     */
    public static boolean isItemCanBuy(ProductModel model) {
        // Unlike isCanBuy, no sale-window check is made here. Only packages are checked, and only
        // against the items already chosen in the cart (one list per group in getSelectSpecItems),
        // not the full spec list. A null selection map is reported as a package with no goods, and
        // non-package products always pass.
        if (model.isPackage()) {
            if (model.getSelectSpecItems() == null) {
                AppInfoUtils.toast("该套餐商品下没有商品，请联系门店管理员。");
                return false;
            }

            StringBuffer stringBuffer = new StringBuffer();
            for (List<SpecItemModel> list : model.getSelectSpecItems().values()) {
                for (SpecItemModel specItemModel : list) {
                    ProductModel productModel = specItemModel.productModel;
                    if (productModel != null && productModel.isNotSell()) {
                        if (stringBuffer.length() > 1) {
                            stringBuffer.append("\n");
                        }
                        stringBuffer.append(productModel.getProductSpecName());
                        stringBuffer.append("已沽清了");
                    }
                }
            }
            if (!TextUtils.isEmpty(stringBuffer)) {
                AppInfoUtils.toast(stringBuffer.toString());
                return false;
            }
        }
        return true;
    }

    /**
     * indexOf matches with equals, so the result is the instance held in the list, which may
     * differ from the argument. Returns null for a null or empty list, or when nothing matches.
     */
    public static SpecItemModel specItemsFindModel(List<SpecItemModel> list, SpecItemModel value) {
        if (list == null || list.size() < 1) return null;
        int index = list.indexOf(value);
        if (index >= 0 && index < list.size()) {
            return list.get(index);
        }
        return null;
    }

    /**
     * Linear scan that matches on spec detail id only; a null or empty list gives false.
     */
    public static boolean isSpecItemsExists(List<SpecItemModel> list, long specDetailId) {
        if (list == null || list.size() < 1) {
            return false;
        }
        for (SpecItemModel specItem : list) {
            if (specItem.getSpecDetailId() == specDetailId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clamps the counts in one spec group's selection list so that their total never exceeds the
     * group's select count. Items with no count, or with no room left, are removed, and the total
     * is stored in currentCount. targetItem, the item just changed, is served first and the others
     * keep list order. Example: select count 3, target count 2, others with counts 1 and 4; the
     * target keeps 2 (total 2), the next item keeps 1 (total 3), and the last is removed, so
     * currentCount is 3.
     */
    public static void specItemCountUpdate(ProductSpecModel productSpecModel, List<SpecItemModel> list, SpecItemModel targetItem) {
        if (list == null || list.size() < 1) {
            return;
        }
        int selectCount = productSpecModel.getSelectCount();
        boolean isUpdate = targetItem != null;
        int specItemCountTemp = 0;
        if (isUpdate) {
            // A target above the limit is cut to the limit, e.g. count 5 with select count 3
            // becomes 3, which leaves no room for any other item.
            if (targetItem.count > 0) {
                if (targetItem.count > selectCount) {
                    targetItem.count = selectCount;
                }
                specItemCountTemp += targetItem.count;
            } else {
                list.remove(targetItem);
                isUpdate = false;
            }
        }
        // The iterator's own remove is used because items are deleted during the walk.
        Iterator<SpecItemModel> iterator = list.iterator();
        while (iterator.hasNext()) {
            SpecItemModel specItemTemp = iterator.next();
            // The target was already counted above, so it is skipped here to avoid counting it
            // twice.
            if (isUpdate && specItemTemp.equals(targetItem)) {
                continue;
            }
            if (specItemTemp.count <= 0 || specItemCountTemp >= selectCount) {
                iterator.remove();
            } else {
                // An item that would overflow is trimmed to the remaining room, e.g. with a total
                // of 2 out of 3, a count of 4 becomes 1.
                if (specItemCountTemp + specItemTemp.count > selectCount) {
                    specItemTemp.count = selectCount - specItemCountTemp;
                }
                specItemCountTemp += specItemTemp.count;
            }
        }
        productSpecModel.currentCount = specItemCountTemp;
    }

    /**
     * 商品编辑
     */
    public static void prouctEditAction(final BaseActivity activity, ProductModel model, int index) {
        // The progress dialog is dismissed first thing in the callback, whatever the outcome.
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().querySpProductInfo(model.getGoodsId(), new OnDataListener<AddProductData>() {
            @Override
            public void callBack(HttpStatus<AddProductData> httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    // The fetched product data and the caller's list index go to
                    // AddNewProductActivity; on failure only the server message is shown.
                    Intent intent = new Intent(activity, AddNewProductActivity.class);
                    intent.putExtra("intent_product_index", index);
                    intent.putExtra("_model", httpStatus.obj);
                    activity.startActivity(intent);
                } else {
                    AppInfoUtils.toast(httpStatus.msg);
                }
            }
        });
    }

    /**
     * 修改商品价格
     */
    public static void prouctEditPriceAction(final BaseActivity activity, ProductModel model, final RecyclerView.Adapter productAdapter, int index) {
        // When the dialog returns an edited product, its prices and raw JSON are copied into the
        // caller's model only if the goods ids match. The adapter row is refreshed either way.
        DialogUtils.showProductEditPrice(activity, model, new ProductPriceDialog.OnProductEditPriceListener() {
            @Override
            public void onEditProductPrice(ProductModel pd) {
                try {
                    if (model.getGoodsId() == pd.getGoodsId()) {
                        model.setDiscountPrice(pd.getDiscountPrice());
                        model.setCashierDisAmt(pd.getCashierDisAmt());
                        model.setMemberPrice(pd.getMemberPrice());
                        model.setJsonNoParse(pd.getJson());
                    }
                    productAdapter.notifyItemChanged(index);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 商品沽清
     */
    public static void prouctSellOutAction(final ProductModel model, final RecyclerView.Adapter productAdapter, final int index) {
        // Toggles the sold-out flag: a product currently not for sale is sent status 0 (back on
        // sale), and any other product is sent status 1 (sold out).
        ActivityManager.getInstance().showDialog();

        final String sellOutStatus;
        if (model.isNotSell()) {
            sellOutStatus = "0"; // "商品是否沽清状态 0-否 1-是"
        } else {
            sellOutStatus = "1"; // "商品是否沽清状态 0-否 1-是"
        }
        ArrayList<Long> list = new ArrayList<Long>();
        list.add(model.getGoodsId());
        DataManager.getInstance().sellOutProduct(list, sellOutStatus, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        // The local copy changes only after the server reports success: the model,
                        // the local product store and the adapter row are updated, and a
                        // BaseMessage is posted on the default EventBus for other listeners.
                        model.setIsSellOut(sellOutStatus);
                        SqliteProductManager.getInstance().saveOrUpdateSimpleProduct(model);
                        productAdapter.notifyItemChanged(index);
                        EventBus.getDefault().post(new BaseMessage(49));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The server message is toasted on success and failure alike.
                AppInfoUtils.toast(httpStatus.msg);
            }
        });
    }

}
