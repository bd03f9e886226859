/*
 * Exercises the shared shopping cart and the CartHelps static helpers. It covers merging lines,
 * fen totals, turning cart lines into order parameters, spec and package pricing, promotion
 * eligibility, stock and minimum-sale limits, and the pre-packaged barcode check digit. Every test
 * works on the one ShopCartManager instance. The @After method empties and unlocks it, so neither
 * lines nor the lock carry over. Products are built in code from their price JSON and re-keyed
 * with refreshUUID after each change. Tests that need the local product store first check that it
 * opened, and are skipped otherwise.
 */
package com.talvatia.pay.saas.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.ProductInfoActivity;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.OrderProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductPromotionModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.saas.params.OrderParams;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** The cart the cashier jobs fill: lines merged, totals in fen, lines sent as order params, promotions and stock limits. */
@RunWith(RobolectricTestRunner.class)
public class CartAmountTest {

    /**
     * The singleton is held for the whole class, and each test's lines stay in it until emptyCart
     * runs.
     */
    private final ShopCartManager cart = ShopCartManager.getInstance();

    @After
    public void emptyCart() {
        cart.clearProducts(false);
        // One test locks the cart; if it stayed locked, every later addProduct would be ignored.
        cart.lockCart = false;
    }

    /** A product as the product sync stores it (json) and the cart keys it (refreshUUID). */
    private static ProductModel product(long id, String json) {
        ProductModel p = new ProductModel();
        p.setGoodsId(id);
        p.setGoodsName("商品" + id);
        // The JSON carries the price fields; discountPrice is in fen.
        p.setJson(json);
        p.refreshUUID(0);
        return p;
    }

    /** The local store loads on x86-64 only. */
    private static void assumeStoreLoaded() throws Exception {
        Field store = SqliteProductManager.class.getDeclaredField("boxStore");
        store.setAccessible(true);
        // assumeTrue marks the test as skipped, not failed, when the store field is null.
        assumeTrue(store.get(SqliteProductManager.getInstance()) != null);
    }

    private static ProductModel promoted(long id, long promotionId, String way) {
        ProductModel p = product(id, "{\"discountPrice\":500}");
        p.setPromotionId(promotionId);
        p.setGoodsPromotionWay(way);
        // The key is refreshed again because product() computed it before the promotion id and way
        // were set.
        p.refreshUUID(0);
        return p;
    }

    @Test
    public void itemEditorPricesTheLineAtTheMemberPrice() {
        // 加购时带上会员价 8 折 (CartHelps.addProductToCart 的做法), 再打开商品详情页
        ProductPromotionModel memberPrice = new ProductPromotionModel();
        memberPrice.setPromotionType("03");
        memberPrice.setPromotionId(5L);
        memberPrice.setGoodsId(41L);
        memberPrice.setGoodsDiscount(80);
        memberPrice.setPromotionMemo("会员8折");
        ProductModel tea = product(41, "{\"discountPrice\":1000,\"overSold\":\"1\"}");
        tea.setPromotionModel(memberPrice);
        // The line is placed on the cart's cartProductModel field before the item editor is built.
        cart.cartProductModel = new CartProductModel(1, tea);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductInfoActivity.class);
        ProductInfoActivity editor = Robolectric.buildActivity(ProductInfoActivity.class, intent).setup().get();
        assertEquals("会员8折", ((TextView) editor.findViewById(R.id.promotionTxtTv)).getText().toString());
        // A member-price line shows its promotion memo and starts with the discount box ticked.
        assertTrue(((CheckBox) editor.findViewById(R.id.discountCheckBox)).isChecked());

        editor.findViewById(R.id.addCountTv).performClick();
        assertEquals("2", ((TextView) editor.findViewById(R.id.buyCountTv)).getText().toString());
        // 2 x 8 元, 每件减免 2 元 (确认时要查本地库里的售卖时段, 这里不确认)
        assertEquals("16", ((TextView) editor.findViewById(R.id.totalAmtTv)).getText().toString());
        assertEquals("订单已减免￥2", ((TextView) editor.findViewById(R.id.discountInfoTv)).getText().toString());
    }

    @Test
    public void memberPriceLineIsSentWithItsDiscountInPercent() {
        // 会员价 8 折：折扣按百分比 80 送出 (100 为不打折)；0 元商品不打折
        ProductPromotionModel memberPrice = new ProductPromotionModel();
        memberPrice.setPromotionType("03");
        memberPrice.setPromotionId(5L);
        memberPrice.setGoodsDiscount(80);
        ProductModel tea = product(41, "{\"discountPrice\":1000}");
        tea.setPromotionModel(memberPrice);
        // assertEquals with a delta of 0 requires the percent to match exactly.
        assertEquals(80, CartHelps.cartProductToParam(tea, 1).getGoodsCashierDiscount(), 0);
        ProductModel free = product(42, "{\"discountPrice\":0}");
        free.setPromotionModel(memberPrice);
        assertEquals(100, CartHelps.cartProductToParam(free, 1).getGoodsCashierDiscount(), 0);
    }

    @Test
    public void sameLinesMergeAndTotalsAreTruncatedFen() {
        // Same goods id and same price, so 1.5 and 1 merge into one line of 2.5.
        cart.addProduct(new CartProductModel(1.5, product(1, "{\"discountPrice\":333}")));
        cart.addProduct(new CartProductModel(1, product(1, "{\"discountPrice\":333}")));
        cart.addProduct(new CartProductModel(2, product(2, "{\"discountPrice\":1000}")));
        assertEquals(2, cart.getCount());
        // getCount counts lines, while getTotalCount sums quantities: 2.5 + 2 = 4.5.
        assertEquals(4.5, cart.getTotalCount(), 0);
        // 2.5 x 3.33 = 8.325 元, 截为 832 分
        assertEquals(832 + 2000, cart.getPayAmt());
        cart.setNoDiscountList(new ArrayList<>(Collections.singletonList(2L)));
        // Excluding goods 2 leaves only goods 1's 832 fen as discountable.
        assertEquals(832, cart.getCanDiscountAmt());

        // 另一个价格是另一行
        cart.addProduct(new CartProductModel(1, product(1, "{\"discountPrice\":300}")));
        assertEquals(3, cart.getCount());
        // getCountByProductId sums across all lines of one goods: 2.5 + 1 = 3.5.
        assertEquals(3.5, cart.getCountByProductId(1), 0);

        CartProductModel line = cart.getProductList().get(2);
        // The third line has a count of 1, so a single removal takes the whole line out of the
        // cart.
        cart.removeOneCount(line);
        assertFalse(cart.hasCartProductModel(line));
        // 结账中锁定的购物车不再加入商品
        cart.lockCart = true;
        cart.addProduct(new CartProductModel(1, product(3, "{\"discountPrice\":100}")));
        assertFalse(cart.hasThisProduct(3));
    }

    @Test
    public void reorderedLinesOfOneGoodsKeepTheirSpecsAndPrices() throws Exception {
        // Skipped when the local store did not load.
        assumeStoreLoaded();
        // 一单里同一商品两种规格: 中杯 5 元 x1, 大杯 8 元 x2, 再来一单
        OrderModel order = new OrderModel();
        order.setDetailList(new ArrayList<>(Arrays.asList(orderLine(1, "奶茶/中杯", 500, 1), orderLine(2, "奶茶/大杯", 800, 2))));
        // Both detail lines share goods id 990051 yet stay as two cart lines, each keeping its
        // spec name and price: 500 × 1 + 800 × 2 = 2100.
        cart.buyOrderProduct(order);
        assertEquals(2, cart.getCount());
        assertEquals("奶茶/大杯", cart.getProductList().get(1).getProductModel().getProductSpecName());
        assertEquals(2, cart.getProductList().get(1).getCount(), 0);
        assertEquals(500 + 1600, cart.getPayAmt());
    }

    private static OrderProductModel orderLine(long detailNo, String specName, long price, int count) throws Exception {
        OrderProductModel line = new OrderProductModel();
        // The keys are those parseWithJSON reads from an order detail; goodsPrice is in fen and
        // goodsNumber is the quantity.
        line.parseWithJSON(new JSONObject().put("detailNo", detailNo).put("goodsId", 990051).put("goodsName", "奶茶")
                .put("productSpecName", specName).put("goodsPrice", price).put("goodsNumber", count));
        return line;
    }

    @Test
    public void cartLinesBecomeOrderLinesWithTheirPrices() {
        ProductModel plain = product(11, "{\"discountPrice\":1200}");
        // goodsPrice comes from the JSON's discountPrice of 1200; the cashier price is the
        // separately set 1000.
        plain.setCashierDisAmt(1000L);
        OrderParams.ProductParam p = CartHelps.cartProductToParam(plain, 2);
        assertEquals(2, p.goodsNumber, 0);
        assertEquals(1200, p.getGoodsPrice());
        assertEquals(1000, p.getCashierDisPrice());

        // 改价商品: 原价取优惠价, 收银价取改后的价
        ProductModel changed = product(12, "{\"discountPrice\":1500}");
        changed.setIsChangePrice("1");
        changed.setCashierDisAmt(1300L);
        p = CartHelps.cartProductToParam(changed, 1);
        assertEquals(1500, p.getGoodsPrice());
        assertEquals(1300, p.getCashierDisPrice());

        ProductModel temp = product(13, "{\"discountPrice\":0}");
        temp.setTempGoods("1");
        temp.setProductSpecName("散装糖");
        temp.setStockUnit("jin");
        temp.setCashierDisAmt(880L);
        // For a temporary goods line, the order name and unit come from the spec name and stock
        // unit set on the product.
        p = CartHelps.cartProductToParam(temp, 1);
        assertEquals("散装糖", p.goodsName);
        assertEquals("jin", p.goodsUnit);
        assertEquals(880, p.getCashierDisPrice());

        // 预包装商品带条码上的总金额
        ProductModel pre = product(14, "{\"discountPrice\":2000}");
        pre.setCalcModel("1");
        pre.setTotalCashierDisAmt(2345);
        // A fractional quantity of 1.25 passes through unchanged, alongside the 2345 fen total.
        p = CartHelps.cartProductToParam(pre, 1.25);
        assertEquals(2345, p.getPrePackageedAmt());
        assertEquals(1.25, p.goodsNumber, 0);

        // 整单: 已删除的不下单, 取餐号 0000 全部催菜, 不打印时不厨打
        ProductModel deleted = product(15, "{\"discountPrice\":100}");
        deleted.isDelete = true;
        OrderParams order = new OrderParams();
        order.setMealCode("0000");
        order.doNotPrint = true;
        CartHelps.orderProductToParams(Arrays.asList(new CartProductModel(1, plain),
                new CartProductModel(1, deleted), new CartProductModel(3, changed)), order);
        // The deleted line is left out, and the remaining two come out in reverse order: goods 12
        // first, then 11.
        assertEquals(2, order.detailList.size());
        assertEquals(12, order.detailList.get(0).goodsId);
        assertEquals(11, order.detailList.get(1).goodsId);
        assertEquals("3", order.detailList.get(0).getDishHasHurried());
        assertEquals("0", order.detailList.get(1).kitchenPrint);
    }

    /**
     * Price and base price are both set to the same extra charge in fen.
     */
    private static SpecItemModel option(long specId, long id, String name, long price) {
        SpecItemModel item = new SpecItemModel();
        item.setSpecId(specId);
        item.setSpecDetailId(id);
        item.setDetailDesc(name);
        item.setPrice(price);
        item.setBasePrice(price);
        return item;
    }

    private static ProductModel milkTea(ProductSpecModel... specs) {
        ProductModel tea = new ProductModel();
        tea.setGoodsId(51L);
        tea.setGoodsName("奶茶");
        // Base price 1000 and member price 800 fen; the chosen options add to both, as the asserts
        // below show.
        tea.setJson("{\"discountPrice\":1000,\"memberPrice\":800}");
        tea.setHasSpecRelate(true);
        tea.setSpecList(Arrays.asList(specs));
        tea.refreshUUID(0);
        return tea;
    }

    @Test
    public void specOptionsAddToThePriceAndKeepLinesApart() {
        SpecItemModel medium = option(5, 51, "中杯", 0), large = option(5, 52, "大杯", 300);
        SpecItemModel none = option(6, 61, "无", 0), pearl = option(6, 62, "珍珠", 200);
        ProductSpecModel size = new ProductSpecModel();
        size.setSpecId(5L);
        size.setSpecName("杯型");
        size.setSpecItemList(new ArrayList<>(Arrays.asList(medium, large)));
        ProductSpecModel topping = new ProductSpecModel();
        topping.setSpecId(6L);
        topping.setSpecName("加料");
        topping.setSpecItemList(new ArrayList<>(Arrays.asList(none, pearl)));

        // 奶茶 10 元, 会员价 8 元; 默认选每个规格的第一项
        ProductModel tea = milkTea(size, topping);
        // Both default choices add 0, so the price stays at 1000.
        assertEquals(1000, tea.getGoodsSpecsPrice());
        // "无" 不进名称
        assertEquals("奶茶/中杯", tea.getProductSpecName());
        cart.addProduct(new CartProductModel(1, tea));

        ProductModel big = milkTea(size, topping);
        // getSelectSpecItems returns the product's own selection map, keyed by spec id; putting a
        // list replaces that spec's choice.
        big.getSelectSpecItems().put(5L, new ArrayList<>(Collections.singletonList(large)));
        big.getSelectSpecItems().put(6L, new ArrayList<>(Collections.singletonList(pearl)));
        // Re-keying after the choice changes keeps this line apart from the default one, as the
        // line count of 2 below shows.
        big.refreshUUID(0);
        // 1000 + 300 + 200 = 1500; on the member price, 800 + 300 + 200 = 1300.
        assertEquals(1500, big.getGoodsSpecsPrice());
        assertEquals(1300, big.getMemberSpecsAmt());
        // 名称按规格 id 倒序拼
        assertEquals("奶茶/珍珠/大杯", big.getProductSpecName());
        cart.addProduct(new CartProductModel(2, big));
        assertEquals(2, cart.getCount());
        // 1 × 1000 + 2 × 1500 = 4000 fen.
        assertEquals(1000 + 3000, cart.getPayAmt());

        OrderParams.ProductParam line = CartHelps.cartProductToParam(big, 2);
        assertEquals(1500, line.getGoodsPrice());
        assertEquals(2, line.getSpecList().size());
        // The first spec entry is the size choice 大杯, carrying its 300 fen extra.
        assertEquals(300, line.getSpecList().get(0).getDetailExtraPrice());
    }

    @Test
    public void packageChoicesAddTheirPriceTimesCopies() {
        // 套餐 20 元: 汉堡必选, 饮料选 2 份 (可乐每份加 1 元)
        SpecItemModel burger = option(7, 71, "汉堡", 0);
        burger.setMust(true);
        burger.productModel = product(72, "{\"discountPrice\":1500}");
        ProductSpecModel main = new ProductSpecModel();
        main.setSpecId(7L);
        main.setMust(true);
        main.setSpecItemList(new ArrayList<>(Collections.singletonList(burger)));
        SpecItemModel cola = option(8, 81, "可乐", 100);
        cola.count = 2;
        cola.productModel = product(82, "{\"discountPrice\":300}");
        ProductSpecModel drink = new ProductSpecModel();
        drink.setSpecId(8L);
        drink.setSpecItemList(new ArrayList<>(Collections.singletonList(cola)));

        ProductModel meal = new ProductModel();
        meal.setGoodsId(70L);
        meal.setGoodsName("汉堡套餐");
        meal.setJson("{\"discountPrice\":2000}");
        meal.setIsPackageGoods("1");
        meal.setHasSpecRelate(true);
        meal.setSpecList(Arrays.asList(main, drink));
        meal.refreshUUID(0);
        // Only option surcharges add to the package price: 2000 + 2 × 100 = 2200. The component
        // products' own prices, 1500 and 300, do not count.
        assertEquals(2000 + 2 * 100, meal.getGoodsSpecsPrice());
        // currentCount tallies the chosen copies per spec: 2 from the cola's count, and 1 for the
        // required burger.
        assertEquals(2, drink.currentCount);
        assertEquals(1, main.currentCount);
    }

    @Test
    public void packageItemLoadsWhenNoneOfItsSizesIsStored() throws Exception {
        assumeStoreLoaded();
        // 套餐里的可乐只给 "超大杯", 本地可乐的杯型 (单选) 只有中杯、大杯
        SqliteProductManager store = SqliteProductManager.getInstance();
        ProductModel cola = product(990061, "{\"discountPrice\":300}");
        store.insertProducts(Collections.singletonList(cola));
        ProductSpecModel size = new ProductSpecModel();
        size.setSpecId(990062L);
        size.setGoodsId(990061L);
        size.setSpecName("杯型");
        size.setJson("{\"multiChoice\":\"00\",\"goodsSpecList\":[{\"specId\":990062,\"specDetailId\":1,\"detailDesc\":\"中杯\"},"
                + "{\"specId\":990062,\"specDetailId\":2,\"detailDesc\":\"大杯\"}]}");
        store.saveOrUpdateProductSpecs(Collections.singletonList(size));
        ProductModel meal = product(990060, "{\"packageGoodsList\":[{\"optionIndex\":1,\"optionNumber\":1,\"combineDesc\":\"饮料\","
                + "\"packageGoodsDetailList\":[{\"goodsId\":990061,\"goodsNumber\":1,\"pkgGoodsSpecInfoList\":"
                + "[{\"specName\":\"杯型\",\"specType\":\"0\",\"detailNames\":[\"超大杯\"]}]}]}]}");
        meal.setIsPackageGoods("1");
        // Parsing runs while the cola and its spec are still stored, so the deletes come after it.
        meal.parsePckJSON();
        store.delete(size);
        store.delete(cola);

        // 可乐仍在饮料组里, 杯型没有可选项, 也不预选
        assertEquals(1, meal.getSpecList().get(0).getSpecItemList().size());
        SpecItemModel item = meal.getSpecList().get(0).getSpecItemList().get(0);
        // The selection list for the size spec exists but is empty, because 超大杯 matches no stored
        // option.
        assertTrue(item.productModel.getSelectSpecItems().get(990062L).isEmpty());
    }

    @Test
    public void promotionGiftsAreEarnedPerBatch() {
        ProductPromotionModel nth = new ProductPromotionModel();
        nth.setPromotionType("01");
        nth.setGoodsId(21L);
        nth.setPromotionId(9L);
        nth.setDisStartNumber(3);
        // 第3件折扣: 5 件正价可得 2 件折扣价
        cart.addProduct(new CartProductModel(5, promoted(21, 9, "1")));
        cart.addProduct(new CartProductModel(1, promoted(21, 9, "2")));
        ProductModel regular = promoted(21, 9, "1");
        // With 5 regular lines and 1 discounted line in the cart, another discounted one is still
        // allowed; once a second is added, it is refused.
        assertTrue(CartHelps.isCanPromotion(regular, nth));
        cart.addProduct(new CartProductModel(1, promoted(21, 9, "2")));
        assertFalse(CartHelps.isCanPromotion(regular, nth));
        // A product whose own promotion way is "2" is refused.
        assertFalse(CartHelps.isCanPromotion(promoted(21, 9, "2"), nth));

        // 满3赠2: 7 件得 2 批共 4 件赠品
        ProductPromotionModel gift = new ProductPromotionModel();
        gift.setPromotionType("02");
        gift.setGoodsId(22L);
        gift.setPromotionId(8L);
        gift.setDisStartNumber(3);
        gift.setGiftGoodsId(23L);
        gift.setGiftGoodsNumber(2);
        cart.addProduct(new CartProductModel(7, promoted(22, 8, "1")));
        cart.addProduct(new CartProductModel(2, promoted(23, 8, "2")));
        // With 7 / 3 = 2 batches earned, there are 4 gifts in all; 2 gifts already in the cart
        // pass.
        assertTrue(CartHelps.isCanPromotion(promoted(22, 8, "1"), gift));
        cart.addProduct(new CartProductModel(1, promoted(23, 8, "2")));
        // 3 gifts in the cart fail, even though 4 were earned.
        assertFalse(CartHelps.isCanPromotion(promoted(22, 8, "1"), gift));
    }

    @Test
    public void nthItemDiscountOfGoodsNotInTheStoreIsRefusedWithAToast() throws Exception {
        assumeStoreLoaded();
        // 第3件折扣, 已买 4 件正价, 但该商品不在本地商品库
        ProductPromotionModel nth = new ProductPromotionModel();
        nth.setPromotionType("01");
        nth.setGoodsId(990024L);
        nth.setPromotionId(7L);
        nth.setDisStartNumber(3);
        cart.addProduct(new CartProductModel(4, promoted(990024, 7, "1")));
        // A freshly built activity serves as the context for the refusal toast.
        CartHelps.addPromotionProduct(Robolectric.buildActivity(Activity.class).setup().get(), promoted(990024, 7, "1"), nth);
        // Idles the main looper so the toast is shown before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("赠品不存在", ShadowToast.getTextOfLatestToast());
        // The cart still holds only the 4 regular items.
        assertEquals(4, cart.getTotalCount(), 0);
    }

    @Test
    public void addedQuantityKeepsToStockAndMinimumSale() {
        ProductModel stocked = product(31, "{\"discountPrice\":100,\"overSold\":\"0\",\"startSellCopies\":0}");
        // Stock type 01 with 5 in stock, and overselling off ("0"), so stock caps the quantity.
        stocked.setStockType("01");
        stocked.setGoodsCount(5);
        cart.addProduct(new CartProductModel(3, stocked));
        // 库存 5, 购物车 3, 再加 3 只给 2
        assertEquals(2, CartHelps.isCanBuyCount(stocked, 3, 0), 0);
        cart.addProduct(new CartProductModel(2, stocked));
        // With all 5 in the cart, -1 refuses any more.
        assertEquals(-1, CartHelps.isCanBuyCount(stocked, 1, 0), 0);

        // 起售 3 件: 首次加购给 3, 之后每次 1; 减到 3 件以下不行
        ProductModel minimum = product(32, "{\"discountPrice\":100,\"overSold\":\"1\",\"startSellCopies\":3}");
        assertEquals(3, CartHelps.isCanBuyCount(minimum, 0, 0), 0);
        cart.addProduct(new CartProductModel(3, minimum));
        assertEquals(1, CartHelps.isCanBuyCount(minimum, 0, 0), 0);
        assertEquals(-1, CartHelps.isCanBuyCount(minimum, 2, 3), 0);

        // 库存少于起售数量, 或已沽清
        ProductModel few = product(33, "{\"discountPrice\":100,\"overSold\":\"0\",\"startSellCopies\":3}");
        few.setStockType("01");
        few.setGoodsCount(2);
        // 2 in stock cannot meet a minimum sale of 3, so -1.
        assertEquals(-1, CartHelps.isCanBuyCount(few, 0, 0), 0);
        ProductModel soldOut = product(34, "{\"discountPrice\":100}");
        soldOut.setIsSellOut("1");
        // The sold-out flag refuses the product even without stock tracking.
        assertEquals(-1, CartHelps.isCanBuyCount(soldOut, 1, 0), 0);
    }

    @Test
    public void prePackagedBarcodeCheckDigitIsEan() {
        // The first 12 digits are weighted 1, 3, 1, 3 and so on. For 123456789012 the sum is 26 +
        // 3 × 22 = 92, and (10 − 92 mod 10) mod 10 = 8.
        assertEquals(8, CartHelps.calcCheckCode("1234567890128"));
        // For 200001200150, 9 + 3 × 2 = 15, which gives a check digit of 5.
        assertEquals(5, CartHelps.calcCheckCode("2000012001505"));
        // 加权和以 0 结尾时校验位为 0
        assertEquals(0, CartHelps.calcCheckCode("7000000000010"));
        // A 5-digit code yields 0.
        assertEquals(0, CartHelps.calcCheckCode("12345"));
    }
}
