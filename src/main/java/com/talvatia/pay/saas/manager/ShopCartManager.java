/*
 * Holds one shared cart, a list of CartProductModel rows, used by both ordering and stock pages.
 * After a change, methods post a ShopCartMessage on EventBus's default bus carrying sceneType and
 * a goods id. The methods that change the list lock the instance, but readers such as getPayAmt do
 * not, and getProductList hands out the live list. lockCart blocks addProduct and the adding step
 * of orderModelToCartList, but not replacing, removing or clearing rows. Counts are doubles
 * combined with AmtHelps, and amounts are long values summed row by row.
 */
package com.talvatia.pay.saas.manager;

import android.text.TextUtils;

import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.message.ShopCartMessage;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.MechanicModel;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.OrderProductModel;
import com.talvatia.pay.saas.model.ProductModel;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 购物车：点单、库存等页面共用一个购物车，sceneType 标识当前使用购物车的场景，
 * 变化时发送 ShopCartMessage(sceneType, goodsId)
 */
public class ShopCartManager {

    private static ShopCartManager instance;

    /**
     * For sceneType values in this list, an added row replaces a matching row instead of adding to
     * its count, and its uuid is not refreshed.
     */
    private static final List<Integer> STOCK_SCENES = Arrays.asList(6, 9, 12, 13, 14, 15);

    private final List<CartProductModel> productList = new ArrayList<>();
    private int sceneType;
    /**
     * Holds the list passed to setNoDiscountList itself, so clearProducts empties the caller's
     * list as well.
     */
    private List<Long> noDiscountList = new ArrayList<>();
    private MechanicModel mechanicModel;

    /**
     * 正在编辑的购物车商品
     */
    public CartProductModel cartProductModel;
    /**
     * 点菜人
     */
    public CashierInfoModel selectCashierModel;
    /**
     * 结账中锁定购物车，不能再加入商品
     */
    public boolean lockCart = false;

    /**
     * Lazy singleton; synchronized so two first calls cannot create two carts.
     */
    public static synchronized ShopCartManager getInstance() {
        if (instance == null) {
            instance = new ShopCartManager();
        }
        return instance;
    }

    public List<CartProductModel> getProductList() {
        return productList;
    }

    public int getSceneType() {
        return sceneType;
    }

    public void setSceneType(int sceneType) {
        // Set this before changing the cart so the messages carry the right scene.
        this.sceneType = sceneType;
    }

    /**
     * 离开页面时解除购物车锁定
     */
    public void exitSceneType() {
        // Only the lock is released; the rows and sceneType stay as they are.
        lockCart = false;
    }

    public void addProduct(CartProductModel model) {
        addProduct(model, true);
    }

    /**
     * 加入购物车，相同商品（规格、价格相同）合并数量；库存场景（盘点、进货、报损、调货、退货、订货）
     * 键盘输入的是该商品的数量，新行替换原行
     */
    public synchronized void addProduct(CartProductModel model, boolean notify) {
        // A null row is dropped silently, and so is any row while the cart is locked.
        if (model == null || model.getProductModel() == null || lockCart) {
            return;
        }
        // 新加的行先刷新规格价、名称与 uuid（库存场景与订单带回的行保持原样）
        if (model.isNewOrder() && !STOCK_SCENES.contains(sceneType)) {
            // For a row not yet in the cart, indexOf gives -1, so getCartIndex returns -1; a row
            // that is already present keeps its own index.
            model.getProductModel().refreshUUID(getCartIndex(productList.indexOf(model), model.getProductModel()));
        }
        CartProductModel exist = findSame(model);
        // Case by case: in a stock scene a different matching row is replaced at the same
        // position; otherwise counts merge, for example 2 + 1.5 = 3.5, and the new object is
        // discarded; when exist is model itself, the row is already listed and only the
        // notification happens.
        if (exist != null && exist != model && STOCK_SCENES.contains(sceneType)) {
            productList.set(productList.indexOf(exist), model);
        } else if (exist != null && exist != model) {
            exist.setCount(AmtHelps.add(exist.getCount(), model.getCount()));
        } else if (exist == null) {
            productList.add(model);
        }
        if (notify) {
            notifyChange(model.getProductModel().getGoodsId());
        }
    }

    /**
     * Returns the first row in list order that is the same object or matches. A non-empty uuid
     * must match exactly, so two specs of the same goods stay separate rows. An empty uuid matches
     * a row with the same goods id that also has an empty uuid.
     */
    private CartProductModel findSame(CartProductModel model) {
        String uuid = model.getProductModel().getUuid();
        for (CartProductModel cart : productList) {
            if (cart == model) {
                return cart;
            }
            ProductModel p = cart.getProductModel();
            if (TextUtils.isEmpty(uuid) ? p.getGoodsId() == model.getProductModel().getGoodsId() && TextUtils.isEmpty(p.getUuid())
                    : uuid.equals(p.getUuid())) {
                return cart;
            }
        }
        return null;
    }

    /**
     * 替换第 index 行商品，index 无效时加入购物车
     */
    public synchronized void refreshProduct(int index, CartProductModel model) {
        // A valid index replaces the row directly, with no merge and no lock check; an invalid one
        // goes through addProduct, which merges and respects lockCart.
        if (index >= 0 && index < productList.size()) {
            productList.set(index, model);
            notifyChange(model.getProductModel().getGoodsId());
        } else {
            addProduct(model, true);
        }
    }

    public synchronized void removeIndexProduct(int index) {
        if (index >= 0 && index < productList.size()) {
            CartProductModel model = productList.remove(index);
            notifyChange(model.getProductModel().getGoodsId());
        }
    }

    public synchronized void removeProductModel(CartProductModel model) {
        // Removes the first element equal to model; nothing is posted if none matched.
        if (productList.remove(model)) {
            notifyChange(model.getProductModel().getGoodsId());
        }
    }

    /**
     * 数量减一，减到 0 时移除
     */
    public synchronized void removeOneCount(CartProductModel model) {
        // For example 1.5 becomes 0.5 and is kept, while 1 or 0.5 fall to 0 or below and the row
        // is removed; the message is posted either way.
        double count = AmtHelps.subtract(model.getCount(), 1);
        if (count <= 0) {
            productList.remove(model);
        } else {
            model.setCount(count);
        }
        notifyChange(model.getProductModel().getGoodsId());
    }

    public void clearProducts() {
        clearProducts(true);
    }

    public synchronized void clearProducts(boolean notify) {
        productList.clear();
        // Also clears the row being edited and the no-discount ids; lockCart and sceneType are
        // untouched.
        cartProductModel = null;
        noDiscountList.clear();
        if (notify) {
            notifyChange();
        }
    }

    public void notifyChange() {
        // Passes 0 rather than the id of any goods.
        notifyChange(0);
    }

    public void notifyChange(long goodsId) {
        EventBus.getDefault().post(new ShopCartMessage(sceneType, goodsId));
    }

    /**
     * Only the first row with this goods id is returned, even if other rows (other specs) share
     * it.
     */
    public CartProductModel findByProductId(long goodsId) {
        for (CartProductModel cart : productList) {
            if (cart.getProductModel().getGoodsId() == goodsId) {
                return cart;
            }
        }
        return null;
    }

    public boolean hasThisProduct(long goodsId) {
        return findByProductId(goodsId) != null;
    }

    public boolean hasCartProductModel(CartProductModel model) {
        return productList.contains(model);
    }

    public boolean hasCartProductModel(ProductModel model) {
        return model != null && hasThisProduct(model.getGoodsId());
    }

    public double getCountByProductId(long goodsId) {
        return getCountByProductId(goodsId, false);
    }

    /**
     * 购物车中该商品的数量；containChild 为 true 时包含其子商品（规格商品）
     */
    public double getCountByProductId(long goodsId, boolean containChild) {
        // Rows of goods 10 ×2 and a child with parent 10 ×3 give 2 without children and 5 with
        // them.
        double count = 0;
        for (CartProductModel cart : productList) {
            ProductModel p = cart.getProductModel();
            if (p.getGoodsId() == goodsId || (containChild && p.getParentGoodsId() == goodsId)) {
                count = AmtHelps.add(count, cart.getCount());
            }
        }
        return count;
    }

    /**
     * 计算商品标识用的位置：编辑购物车中同一商品时保留其位置，新加入的商品返回 -1 以便合并
     */
    public int getCartIndex(int cartIndex, ProductModel model) {
        // Keeps cartIndex only when it is in range and the row there has the same goods id; every
        // other case gives -1.
        if (cartIndex >= 0 && cartIndex < productList.size()
                && productList.get(cartIndex).getProductModel().getGoodsId() == model.getGoodsId()) {
            return cartIndex;
        }
        return -1;
    }

    /**
     * 参与促销 promotionId 的商品数量，way 为商品变价方式（1 正常价 2 优惠价）
     */
    public double getPromptionCount(long goodsId, long promotionId, String way) {
        double count = 0;
        for (CartProductModel cart : productList) {
            ProductModel p = cart.getProductModel();
            // A row counts only when goods id, promotion id and change way all match.
            if (p.getGoodsId() == goodsId && p.getPromotionId() == promotionId && way.equals(p.getGoodsPromotionWay())) {
                count = AmtHelps.add(count, cart.getCount());
            }
        }
        return count;
    }

    /**
     * 商品总数量
     */
    public double getTotalCount() {
        double count = 0;
        for (CartProductModel cart : productList) {
            count = AmtHelps.add(count, cart.getCount());
        }
        return count;
    }

    /**
     * 商品行数
     */
    public int getCount() {
        return productList.size();
    }

    /**
     * 应付金额（分）
     */
    public long getPayAmt() {
        long amt = 0;
        for (CartProductModel cart : productList) {
            // Each row's total comes from AmtHelps.goodsTotalAmt using its count and cashier
            // discounted price.
            amt += AmtHelps.goodsTotalAmt(cart.getCount(), cart.getProductModel().getCashierDisAmt());
        }
        return amt;
    }

    /**
     * 可参与整单折扣的金额（分）
     */
    public long getCanDiscountAmt() {
        return getPayAmt() - getNoCanDiscountAmt();
    }

    /**
     * 不参与整单折扣的商品金额（分）
     */
    public long getNoCanDiscountAmt() {
        long amt = 0;
        for (CartProductModel cart : productList) {
            // The goods id is boxed to Long, so contains compares values through equals.
            if (noDiscountList.contains(cart.getProductModel().getGoodsId())) {
                amt += AmtHelps.goodsTotalAmt(cart.getCount(), cart.getProductModel().getCashierDisAmt());
            }
        }
        return amt;
    }

    public void setNoDiscountList(List<Long> noDiscountList) {
        // null becomes a new empty list, so later contains and clear calls have a list to work on.
        this.noDiscountList = noDiscountList == null ? new ArrayList<Long>() : noDiscountList;
    }

    public MechanicModel getMechanicModel() {
        return mechanicModel;
    }

    public List<CartProductModel> orderModelToCartList(OrderModel orderModel, boolean addToCart) {
        return orderModelToCartList(orderModel, addToCart, false);
    }

    /**
     * 订单商品转为购物车商品，商品信息取本地商品库，名称规格与价格取订单；addToCart 为 true 时加入购物车
     */
    public List<CartProductModel> orderModelToCartList(OrderModel orderModel, boolean addToCart, boolean notify) {
        List<CartProductModel> list = new ArrayList<>();
        // A null order or detail list returns an empty list and adds or posts nothing.
        if (orderModel == null || orderModel.getDetailList() == null) {
            return list;
        }
        for (OrderProductModel op : orderModel.getDetailList()) {
            if (op.isDelete()) {
                continue;
            }
            // The local product supplies the base data, and the order then overwrites spec name,
            // prices and dish states; when it is not found, only id and name are set.
            ProductModel product = SqliteProductManager.getInstance().findProduct(op.getGoodsId());
            if (product == null) {
                product = new ProductModel();
                product.setGoodsId(op.getGoodsId());
                product.setGoodsName(op.getGoodsName());
            }
            product.setDetailNo(op.getDetailNo());
            product.setProductSpecName(op.getProductSpecName());
            product.setGoodsSpecsAmt(op.getGoodsPrice());
            product.setCashierDisAmt(op.getCashierDisPrice());
            product.setDishHasHurried(op.getDishHasHurried());
            product.setDishHasFinish(op.isFinshStateDish() ? "1" : "");
            CartProductModel cart = new CartProductModel(op.getGoodsNumber(), product);
            cart.setDishCashierId(op.getDishCashierId());
            // Marks the row as not new, so addProduct will not refresh its uuid.
            cart.setNewOrder(false);
            list.add(cart);
        }
        if (addToCart) {
            // Rows are appended without merging, and lockCart is checked for each row; when notify
            // is true the message is posted even if the lock let nothing in.
            synchronized (this) {
                for (CartProductModel cart : list) {
                    if (!lockCart) {
                        productList.add(cart);
                    }
                }
            }
            if (notify) {
                notifyChange();
            }
        }
        return list;
    }

    /**
     * 再来一单：用订单商品重新填充购物车
     */
    public void buyOrderProduct(OrderModel orderModel) {
        // Clears without posting so only one message goes out after the refill; clearing ignores
        // lockCart, but refilling does not.
        clearProducts(false);
        orderModelToCartList(orderModel, true, true);
    }

    /**
     * 桌台订单结账：用订单商品填充购物车
     */
    public void buyHeavyOrderProduct(OrderModel orderModel, boolean notify) {
        clearProducts(false);
        orderModelToCartList(orderModel, true, notify);
    }
}
