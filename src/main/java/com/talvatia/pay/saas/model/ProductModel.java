/*
 * Models one sellable product together with its state as a line in an order: prices, stock limits,
 * spec selections, promotion data and print flags. Basic columns arrive through setters, while
 * setJson stores the full JSON text and parseWithJSON fills prices, units and limits from it.
 * parsePckJSON turns package groups into specList entries, and parseChildProducts does the same
 * for child SKUs. specList holds every choice, and selectSpecItems maps each spec id to the items
 * chosen from it; specSelect and updateChildSpecItems edit that map. After selections or prices
 * change, refreshUUID totals the chosen items into goodsSpecsAmt, memberSpecsAmt and cashierDisAmt
 * and rebuilds the uuid and display name, which setPromotionModel, the price getters and
 * getCanInStockNum then read.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.google.gson.annotations.Expose;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductModel  extends DBBaseModel {
        
    private static final String TAG = "ProductModel";
    
    /**
     * Identity of the product: getId returns it, refreshUUID puts it first in the uuid, and
     * parseChildProducts uses it both as the parent spec id and to look up children.
     */
    private long goodsId = 0L;
    //父品项ID
    private long parentGoodsId = 0L;
    //是否为品项主品 0不是 1是
    private String confSpecGoods = "0";
    private long relateGoodsId = 0L;

    private long goodsSn = 0L;
    private String goodsName;
    private String goodsNameEn;
    private String goodsNameFullEn;
    private String goodsDesc;

    // 0否 1是
    private String sellState;
    //在售状态-堂食
    //两个都为1的 堂食和外带都可销售
    //其余值，以哪个值为1则哪个销售方式生效
    private String eatInState;
    //外带
    private String takeOut;
    //是否打印标签
    private String markPrint;
    //是否特殊商品 ”01“煤气
    private String specialGoodsType = "";
    //是否是套餐商品,1是；0否
    private String isPackageGoods;

    private String isSellGoods;
    private String isFormulaGoods;
    private String isOwnPurchase;
    /**
     * "1" makes isNotSell true; parseChildProducts uses that to flag a child item as over-sold and
     * to skip it when picking the default child.
     */
    private String isSellOut = "0";
    /**
     * "1" makes isMustSelectSpec true.
     */
    private String requiredAttr = "0";
    private String isChangePrice;
    /**
     * Read by both isHasFormula and hasFormula, which each return true only for "02".
     */
    private String hasFormula;
    private String hasSplitFormula;
    /**
     * isSplitProduct tests "02" and isSeftProduct tests "01"; either one makes isCanBookProduct
     * true.
     */
    private String formulaType;
    /**
     * parseWithJSON falls back to "0" when the key is missing; isFixedPriceGoods and isFixPrice
     * both test for "1".
     */
    private String fixedPriceGoods;
    private String suppliers;
    private double monthSaleCnt;

    /**
     * List price; refreshUUID writes it into the uuid before the '|', so two lines with different
     * list prices never share a uuid.
     */
    private long price = 0L;
    //成本价
    @Expose(deserialize = false, serialize = false)
    private double costPrice = 0;
    //进价
    @Expose(deserialize = false, serialize = false)
    private double purchasePrice = 0;
    /**
     * Shown by getCheckStockDisplayTxt together with the barcode.
     */
    private String articleNumber = "";


    //保质期 默认0
    @Expose(deserialize = false, serialize = false)
    private double shelfLife;
    //是否有保质期
    private String isShelfLife;
    @Expose(deserialize = false, serialize = false)
    public String plateUUID = "";
    //是否称重商品
    private boolean isWeighGoods = false;
    //套餐描述
    @Expose(deserialize = false, serialize = false)
    private String packageGoodsDesc = "";

    /**
     * Base sale price without spec items: refreshUUID starts its total from it, parseWithJSON
     * copies it into cashierDisAmt, and setPromotionModel computes promotion amounts from it.
     */
    private long discountPrice = 0L;

    private String goodsPicBig;
    private String goodsPicMiddle;
    private String goodsPicTiny = "";
    /**
     * "1" marks a temporary product, and refreshUUID then appends goodsName to the uuid so
     * temporary lines with different names stay separate.
     */
    private String tempGoods = "0";
    private String updateTime;

    /**
     * Quantity counted against stockLimit: getCanInStockNum subtracts it from the limit, and
     * updateChildSpecItems copies it from the selected child.
     */
    private double goodsCount = 0;
    private long specRelateCount = 0L;

    //款式列表
    @Expose(deserialize = false, serialize = false)
    private List<ProductSpecModel> specList;

    /**
     * Gates the lazy build in getSelectSpecItems and the merge of child specs in
     * updateChildSpecItems; parsePckJSON sets it for packages that have groups.
     */
    private boolean hasSpecRelate;

    //条码
    private String barCode;

    /**
     * Fallback for getTmpUnit and the unit that hasGoodsPurchaseUnit and
     * isGoodsPurchaseTypeIsStockUint compare against.
     */
    private String stockUnit = "";
    //显示的中文库存单位
    @Expose(deserialize = false, serialize = false)
    private String stockZhUnit = "";
    /**
     * refreshUUID resets it to an empty string on every run.
     */
    @Expose(deserialize = false, serialize = false)
    private String simpleUUID = "";

    /**
     * Line amount after a cashier change or price promotion. It starts at -1 until parseWithJSON
     * copies discountPrice or refreshUUID copies goodsSpecsAmt. isCashierAmt treats any value that
     * differs from goodsSpecsAmt as a cashier amount in force.
     */
    @Expose(deserialize = false, serialize = false)
    private long cashierDisAmt = -1;
    /**
     * A value of 0 means no member price: hasMemberPrice tests for a value above 0, and
     * refreshUUID skips the member price difference when it is 0.
     */
    @Expose(deserialize = false, serialize = false)
    private long memberPrice = 0;
    /**
     * Exactly 100 means no cashier discount; refreshUUID, getExtraProductDisPrice and
     * updateGoodsExtraDisPrice all branch on that value, and setPromotionModel rewrites it as a
     * percent.
     */
    @Expose(deserialize = false, serialize = false)
    private double cashierDiscount = 100;

    //本品总共品项优惠金额
    @Expose(deserialize = false, serialize = false)
    private long totalCashierDisAmt = 0;

    //0后算金额，1先算总金额，2先算品项金额
    @Expose(deserialize = false, serialize = false)
    private String calcModel = "0";


    /**
     * Base price plus the chosen spec items. refreshUUID sets it while canChangeGoodsSpecsAmt is
     * true, and both getGoodsSpecsPrice and getGoodsSpecsAmt return it.
     */
    @Expose(deserialize = false, serialize = false)
    private long goodsSpecsAmt = 0L;

    /**
     * Key that refreshUUID builds to find identical lines in memory; for packages it embeds each
     * chosen item's own uuid as it stood at that moment.
     */
    @Expose(deserialize = false, serialize = false)
    private String uuid;

    //各款式下选中的品项条目
    @Expose(deserialize = false, serialize = false)
    private LinkedHashMap<Long, List<SpecItemModel>> selectSpecItems;

    //refreshUUID 时是否更新 goodsSpecsAmt
    @Expose(deserialize = false, serialize = false)
    private boolean canChangeGoodsSpecsAmt = true;

    /**
     * Display name such as "Cola/Zero" or "Cola(Zero)", rebuilt by refreshUUID.
     */
    @Expose(deserialize = false, serialize = false)
    private String productSpecName;

    //会员价格 用于存储会员价格减会员优惠
    @Expose(deserialize = false, serialize = false)
    private long memberSpecsAmt = 0L;
    /**
     * parseWithJSON resets it to 0; refreshUUID places it after the '-' in the uuid.
     */
    @Expose(deserialize = false, serialize = false)
    private long detailNo = 0L;
    //第三方点单详情编号
    private String thirdDetailNo = "";
    private String scteCartNo = "";
    public String goodsBasket = "";

    /**
     * Comma-separated type ids; getTypeIdArray parses them once and caches the result.
     */
    @Expose(deserialize = false, serialize = false)
    private String typeId;

    /**
     * Together with mainSpecGoodsId, this drives isNoMainSpcProduct and therefore the conversion
     * in caulNoMainSpcProdcuCount.
     */
    private String isMainSpecGoods;
    // 当前商品品项主商品ID
    private long mainSpecGoodsId = -1L;
    // 当前品项是否单独配置库存换算成主商品
    private String hasSpecStockConvert;
    //存储 单独配置品项库存换算成主商品。例 1份 = 0.5瓶；则specStockConvert = 0.5
    private double specStockConvert;


    //制作单位名称
    @Expose(deserialize = false, serialize = false)
    private String goodsPurchaseUnit = "";
    //制作单位-库存单位换算系数 库存=该系数*goodsPurchaseUnit
    @Expose(deserialize = false, serialize = false)
    private double goodsConvertScale = 0.0;

    /**
     * Per the comments in getCanInStockNum, this is the daily stock limit; any value above 0 turns
     * the limit on.
     */
    @Expose(deserialize = false, serialize = false)
    private double stockLimit = 0;


    //批量售卖情况下的临时字段
    @Expose(deserialize = false, serialize = false)
    private double tmpPrice = -1;
    private double wholesalePrice = 0;
    private double batchNumber = 0;
    private String supportWholesale = "0";
    /**
     * The value -1 means not yet seeded; getTmpStockPrice fills it from the cost or the purchase
     * price.
     */
    @Expose(deserialize = false, serialize = false)
    private double tmpStockPrice = -1;
    /**
     * An empty value stands for stockUnit; getCanInStockNum converts by goodsConvertScale only
     * when this equals goodsPurchaseUnit.
     */
    @Expose(deserialize = false, serialize = false)
    private String tmpUnit = "";
    @Expose(deserialize = false, serialize = false)
    private String tmpDate = "";
    /**
     * Stock figure that caps the quantity in the order-confirm branch of getCanInStockNum.
     */
    @Expose(deserialize = false, serialize = false)
    private double tmpStockCount;
    /**
     * Exposed through getTmpGoodsSn and setTmpGoodsSn, despite the different field name.
     */
    @Expose(deserialize = false, serialize = false)
    private String tmpbatchSsn = "";

    /**
     * Stays 0 when no promotion applies; setPromotionModel(null) resets it, and getPromotionUuid
     * needs it to be at least 1.
     */
    @Expose(deserialize = false, serialize = false)
    private long promotionId = 0L;
    /**
     * setPromotionModel sets "2" for price-discount promotions, and from then on refreshUUID no
     * longer overwrites cashierDisAmt with the spec total.
     */
    @Expose(deserialize = false, serialize = false)
    private String goodsPromotionWay = "";
    //空: 代表未参加活动
    private String promotionType = "";
    @Expose(deserialize = false, serialize = false)
    private ProductPromotionModel promotionModel;
    /**
     * "1" makes isOverSold true.
     */
    @Expose(deserialize = false, serialize = false)
    private String overSold;

    //品项加收费用
    @Expose(deserialize = false, serialize = false)
    private long goodsExtraPrice = 0L;
    /**
     * Extra charge after cashierDiscount; refreshUUID and updateGoodsExtraDisPrice recompute it
     * from goodsExtraPrice.
     */
    @Expose(deserialize = false, serialize = false)
    private long goodsExtraDisPrice = 0L;

    @Expose(deserialize = false, serialize = false)
    protected long memberPoints = 0L;
    //起售份数
    @Expose(deserialize = false, serialize = false)
    private double startSellCopies = 1.0d;

    @Expose(deserialize = false, serialize = false)
    private String dishCashierMemo = "";
    //优惠折扣原因备注
    @Expose(deserialize = false, serialize = false)
    private String disDiscountReason = "";
    /**
     * If this is empty and the barcode has seven characters, parseWithJSON fills it from the last
     * four characters of the barcode.
     */
    @Expose(deserialize = false, serialize = false)
    private String goodsPluCode = "";

    @Expose(deserialize = false, serialize = false)
    private String dishCrtTm;
    @Expose(deserialize = false, serialize = false)
    private String dishHasFinish;
    @Expose(deserialize = false, serialize = false)
    private String dishHasHurried;

    @Expose(deserialize = false, serialize = false)
    private boolean kitchenPrint = true;
    @Expose(deserialize = false, serialize = false)
    private String dishPrintState = "0";
    @Expose(deserialize = false, serialize = false)
    private String printId = "";

    @Expose(deserialize = false, serialize = false)
    public boolean isDelete = false;
    @Expose(deserialize = false, serialize = false)
    public boolean isPayDone = false;

    @Expose(deserialize = false, serialize = false)
    public String payRecordPayState="";

    @Expose(deserialize = false, serialize = false)
    public String detailPayState="";
    //是否套餐商品
    @Expose(deserialize = false, serialize = false)
    private boolean  isPckProduct = false;
    //是否有非必选的套餐选择项
    @Expose(deserialize = false, serialize = false)
    private boolean  isPckOption = false;
    /**
     * When true, refreshUUID wraps the chosen item names in parentheses instead of joining them
     * with slashes.
     */
    @Expose(deserialize = false, serialize = false)
    private boolean  isPkgItemProduct =false;
    //JSON串，存储商品所有信息
    @Expose(deserialize = false, serialize = false)
    private String json;
    public boolean isParseJson;

    //公式品详情描述
    private String formulaSpec;

    /**
     * isFormulaStockType tests "02", isTakeSelf tests "01" and isTakeSelfSpec tests "03".
     */
    private String stockType;

    //扫码商品
    public boolean isScanCode = false;

    public long getGoodsId() {
        return goodsId;
    }

    /**
     * Takes a boxed Long and unboxes it into the primitive field, so a null argument throws
     * NullPointerException; the same holds for the other Long and Double setters.
     */
    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public String getPrintId() {
        return printId;
    }

    public void setPrintId(String printId) {
        this.printId = printId;
    }

    public long getParentGoodsId() {
        return parentGoodsId;
    }

    public void setParentGoodsId(long parentGoodsId) {
        this.parentGoodsId = parentGoodsId;
    }

    /**
     * A null value is replaced by "0" and stored, so callers always get a non-null flag.
     */
    public String getConfSpecGoods() {
        if(confSpecGoods==null) {
            confSpecGoods = "0";
        }
        return confSpecGoods;
    }

    public void setConfSpecGoods(String confSpecGoods) {
        this.confSpecGoods = confSpecGoods;
    }

    public long getRelateGoodsId() {
        return relateGoodsId;
    }

    public void setRelateGoodsId(long relateGoodsId) {
        this.relateGoodsId = relateGoodsId;
    }

    public long getGoodsSn() {
        if(goodsSn==0)
            goodsSn = 0;
        return goodsSn;
    }

    public void setGoodsSn(Long goodsSn) {
        this.goodsSn = goodsSn;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getTakeOut() {
        return takeOut;
    }

    public void setTakeOut(String takeOut) {
        this.takeOut = takeOut;
    }

    public String getSellState() {
        return sellState;
    }

    public void setSellState(String sellState) {
        this.sellState = sellState;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public String getTmpDate() {
        return tmpDate;
    }

    public void setTmpDate(String tmpDate) {
        this.tmpDate = tmpDate;
    }

    public boolean isHasFormula() {
        //商品关联原料标识 00-无需关联 01-可能有 02-必有
        return "02".equals(hasFormula);
    }

    public double getCostPrice() {
        return costPrice;
    }

    /**
     * Picks the cost price when isCost is true, otherwise the purchase price.
     */
    public double getStockPriceByLoginInfo(boolean isCost){
        if(isCost){
            return costPrice;
        } else {
            return purchasePrice;
        }
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public long getDiscountPrice() {
        return discountPrice;
    }

    public long getMemberPrice() {
        return memberPrice;
    }

    public long getMemberPoints() {
        return memberPoints;
    }

    public void setDiscountPrice(Long discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getTempGoods() {
        return tempGoods;
    }

    public void setTempGoods(String tempGoods) {
        this.tempGoods = tempGoods;
    }

    public boolean isTempGood() {
        return "1".equals(tempGoods);
    }

    public String getGoodsPicBig() {
        return goodsPicBig;
    }

    public void setGoodsPicBig(String goodsPicBig) {
        this.goodsPicBig = goodsPicBig;
    }

    public String getGoodsPicMiddle() {
        return goodsPicMiddle;
    }

    public void setGoodsPicMiddle(String goodsPicMiddle) {
        this.goodsPicMiddle = goodsPicMiddle;
    }

    public String getGoodsPicTiny() {
        return goodsPicTiny;
    }

    public void setGoodsPicTiny(String goodsPicTiny) {
        this.goodsPicTiny = goodsPicTiny;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public double getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(double goodsCount) {
        this.goodsCount = goodsCount;
    }

    public long getSpecRelateCount() {
        return specRelateCount;
    }

    public void setSpecRelateCount(Long specRelateCount) {
        this.specRelateCount = specRelateCount;
    }

    public String getEatInState() {
        return eatInState;
    }

    public void setEatInState(String eatInState) {
        this.eatInState = eatInState;
    }

    public List<ProductSpecModel> getSpecList() {
        return specList;
    }

    public void setSpecList(List<ProductSpecModel> specList) {
        this.specList = specList;
    }

    /**
     * A null barcode is stored back as an empty string, so callers can call string methods on the
     * result without a null check.
     */
    public String getBarCode() {
        if(barCode==null) {
            barCode = "";
        }
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public void setStockZhUnit(String stockZhUnit) {
        this.stockZhUnit = stockZhUnit;
    }

    public String getMarkPrint() {
        return markPrint;
    }

    public void setMarkPrint(String markPrint) {
        this.markPrint = markPrint;
    }

    public String getIsPackageGoods() {
        return isPackageGoods;
    }

    public void setIsPackageGoods(String isPackageGoods) {
        this.isPackageGoods = isPackageGoods;
    }

    public String getSpecialGoodsType() {
        return specialGoodsType;
    }

    public void setSpecialGoodsType(String specialGoodsType) {
        this.specialGoodsType = specialGoodsType;
    }

    /**
     * 动态获取，系统只维护specList这一个源数据
     */
    public LinkedHashMap<Long, List<SpecItemModel>> getSelectSpecItems() {
        // Built only once, and only when the product has spec relations, a spec list exists and no
        // map is set yet. Later calls return the same map, so edits from specSelect persist until
        // setSelectSpecItems or parseChildProducts replaces it.
        if(isHasSpecRelate()&&specList!=null&&selectSpecItems==null){
            selectSpecItems = new LinkedHashMap<>();
            for (int i = 0; i < specList.size(); i++) {
                ProductSpecModel preSpec = specList.get(i);
                List<SpecItemModel> currentSelectItems = new ArrayList<>(preSpec.getSelectCount());
                // LinkedHashMap keeps the specList order, so each spec id gets an entry even when
                // nothing is preselected for it.
                selectSpecItems.put(preSpec.getSpecId(),currentSelectItems);
                int preSize = preSpec.getSpecItemList().size();
                if(preSize>0){
                    // In a mandatory spec only the mandatory items start selected, and specSelect
                    // refuses to change them later.
                    if(preSpec.isMust()){
                        for (SpecItemModel picked : preSpec.getSpecItemList()) {
                            if(picked.isMust()){
                                currentSelectItems.add(picked);
                            }
                        }
                    } else {
                        // Preselects the first selectCount items, capped at the item count: with
                        // selectCount 2 and five items the first two are chosen, and with
                        // selectCount 3 and one item just that one.
                        int min = preSpec.getSelectCount() > preSize ? preSize : preSpec.getSelectCount();
                        if(min>0){
                            currentSelectItems.addAll(preSpec.getSpecItemList().subList(0,min));
                        }
                    }
                }
            }
        }
        return selectSpecItems;
    }

    public void setSelectSpecItems(LinkedHashMap<Long, List<SpecItemModel>> selectSpecItems) {
        this.selectSpecItems = selectSpecItems;
    }

    public String getHasSplitFormula() {
        return hasSplitFormula;
    }

    public void setHasSplitFormula(String hasSplitFormula) {
        this.hasSplitFormula = hasSplitFormula;
    }

    public String getStockType() {
        return stockType;
    }

    public boolean isFormulaStockType(){
        return "02".equals(stockType);
    }

    public void setStockType(String stockType) {
        this.stockType = stockType;
    }


    public String getThirdDetailNo() {
        return thirdDetailNo;
    }

    public void setThirdDetailNo(String thirdDetailNo) {
        this.thirdDetailNo = thirdDetailNo;
    }

    public String getScteCartNo() {
        return scteCartNo;
    }

    public void setScteCartNo(String scteCartNo) {
        this.scteCartNo = scteCartNo;
    }

    public String getStockUnit() {
        return stockUnit;
    }

    public void setStockUnit(String stockUnit) {
        this.stockUnit = stockUnit;
    }

    public String getStockZhUnit() {
        return stockZhUnit;
    }

    public String getIsSellGoods() {
        return isSellGoods;
    }

    public void setIsSellGoods(String isSellGoods) {
        this.isSellGoods = isSellGoods;
    }

    public String getIsFormulaGoods() {
        return isFormulaGoods;
    }

    public void setIsFormulaGoods(String isFormulaGoods) {
        this.isFormulaGoods = isFormulaGoods;
    }

    public String getHasFormula() {
        return hasFormula;
    }

    public void setHasFormula(String hasFormula) {
        this.hasFormula = hasFormula;
    }

    public String getGoodsPurchaseUnit() {
        return goodsPurchaseUnit;
    }

    public void setGoodsPurchaseUnit(String goodsPurchaseUnit) {
        this.goodsPurchaseUnit = goodsPurchaseUnit;
    }

    public double getGoodsConvertScale() {
        return goodsConvertScale;
    }

    public void setGoodsConvertScale(double goodsConvertScale) {
        this.goodsConvertScale = goodsConvertScale;
    }

    /**
     * Stores the text without parsing, unlike setJson, which parses right away.
     */
    public void setJsonNoParse(String json) {
        this.json = json;
    }


    public long getCashierDisAmt() {
        return cashierDisAmt;
    }

    public void setCashierDisAmt(Long cashierDisAmt) {
        this.cashierDisAmt = cashierDisAmt;
    }

    public double getCashierDiscount() {
        return cashierDiscount;
    }

    public void setCashierDiscount(double cashierDiscount) {
        this.cashierDiscount = cashierDiscount;
    }

    public String getDisDiscountReason() {
        return disDiscountReason;
    }

    public void setDisDiscountReason(String disDiscountReason) {
        this.disDiscountReason = disDiscountReason;
    }

    /**
     * Seeded only once, while the field still holds -1; after that the stored value is returned
     * whatever isCost is, until setTmpStockPrice changes it.
     */
    public double getTmpStockPrice(boolean isCost, long stockIndex) {
        if(tmpStockPrice==-1){
                if(isCost){
                    tmpStockPrice = costPrice;
                } else {
                    tmpStockPrice = purchasePrice;
                }
        }
        return tmpStockPrice;
    }

    public void setTmpStockPrice(double tmpStockPrice) {
        this.tmpStockPrice = tmpStockPrice;
    }

    public double getTmpPrice() {

        return tmpPrice;
    }

    public void setTmpPrice(double tmpPrice) {
        this.tmpPrice = tmpPrice;
    }

    public String getTmpUnit() {
        // An empty or null unit falls back to stockUnit, and the fallback is stored.
        if(TextUtils.isEmpty(tmpUnit)){
            tmpUnit = stockUnit;
        }
        return tmpUnit;
    }

    public void setTmpUnit(String tmpUnit) {
        this.tmpUnit = tmpUnit;
    }

    /**
     * Boxes the primitive field on the way out.
     */
    public Double getTmpStockCount() {
        return tmpStockCount;
    }

    public void setTmpStockCount(Double tmpStockCount) {
        this.tmpStockCount = tmpStockCount;
    }

    public long getGoodsExtraPrice() {
        return goodsExtraPrice;
    }

    public long getGoodsExtraDisPrice() {
        return goodsExtraDisPrice;
    }

    public String getTmpGoodsSn() {
        return tmpbatchSsn;
    }

    public void setTmpGoodsSn(String tmpbatchSsn) {
        this.tmpbatchSsn = tmpbatchSsn;
    }

    public String getGoodsNameEn() {
        return goodsNameEn;
    }

    public void setGoodsNameEn(String goodsNameEn) {
        this.goodsNameEn = goodsNameEn;
    }

    public String getGoodsNameFullEn() {
        return goodsNameFullEn;
    }

    public void setGoodsNameFullEn(String goodsNameFullEn) {
        this.goodsNameFullEn = goodsNameFullEn;
    }

    public String getIsOwnPurchase() {
        return isOwnPurchase;
    }

    public void setIsOwnPurchase(String isOwnPurchase) {
        this.isOwnPurchase = isOwnPurchase;
    }

    public String getDishCrtTm() {
        return dishCrtTm;
    }

    public void setDishCrtTm(String dishCrtTm) {
        this.dishCrtTm = dishCrtTm;
    }

    public String getDishHasFinish() {
        return dishHasFinish;
    }

    public void setDishHasFinish(String dishHasFinish) {
        this.dishHasFinish = dishHasFinish;
    }

    public String getDishHasHurried() {
        return dishHasHurried;
    }

    /**
     * True only when dishHasHurried is "2".
     */
    public boolean isWaitCall(){
        return "2".equals(dishHasHurried);
    }

    public void setDishHasHurried(String dishHasHurried) {
        this.dishHasHurried = dishHasHurried;
    }

    public long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(long promotionId) {
        this.promotionId = promotionId;
    }

    public String getGoodsPromotionWay() {
        return goodsPromotionWay;
    }

    public void setGoodsPromotionWay(String goodsPromotionWay) {
        this.goodsPromotionWay = goodsPromotionWay;
    }

    public double getStartSellCopies() {
        return startSellCopies;
    }

    public boolean isPckProduct() {
        return isPckProduct;
    }

    public void setPckProduct(boolean pckProduct) {
        isPckProduct = pckProduct;
    }

    public String getPackageGoodsDesc() {
        return packageGoodsDesc;
    }

    public boolean isPckOption() {
        return isPckOption;
    }

    public boolean isPkgItemProduct() {
        return isPkgItemProduct;
    }

    public String getFormulaSpec() {
        return formulaSpec;
    }

    public void setPkgItemProduct(boolean pkgItemProduct) {
        isPkgItemProduct = pkgItemProduct;
    }

    public boolean isChangePriceProduct(){
        return "1".equals(isChangePrice);
    }

    public String getIsChangePrice() {
        return isChangePrice;
    }

    public void setIsChangePrice(String isChangePrice) {
        this.isChangePrice = isChangePrice;
    }

    public String getIsSellOut() {
        return isSellOut;
    }

    public void setIsSellOut(String isSellOut) {
        this.isSellOut = isSellOut;
    }

    public String getRequiredAttr() {
        return requiredAttr;
    }

    public void setRequiredAttr(String requiredAttr) {
        this.requiredAttr = requiredAttr;
    }

    public double getShelfLife() {
        return shelfLife;
    }

    public void setShelfLife(double shelfLife) {
        this.shelfLife = shelfLife;
    }

    public boolean hasShelfLife(){
        return "1".equals(isShelfLife);
    }

    public String getIsShelfLife() {
        return isShelfLife;
    }

    public void setIsShelfLife(String isShelfLife) {
        this.isShelfLife = isShelfLife;
    }

    public String getGoodsPluCode() {
        return goodsPluCode;
    }

    public void setGoodsPluCode(String goodsPluCode) {
        this.goodsPluCode = goodsPluCode;
    }

    public long getTotalCashierDisAmt() {
        return totalCashierDisAmt;
    }

    public void setTotalCashierDisAmt(long totalCashierDisAmt) {
        this.totalCashierDisAmt = totalCashierDisAmt;
    }

    public String getCalcModel() {
        return calcModel;
    }

    public void setCalcModel(String calcModel) {
        this.calcModel = calcModel;
    }

    public boolean isKitchenPrint() {
        return kitchenPrint;
    }

    public void setKitchenPrint(boolean kitchenPrint) {
        this.kitchenPrint = kitchenPrint;
    }

    public String getDishPrintState() {
        return dishPrintState;
    }

    public void setDishPrintState(String dishPrintState) {
        this.dishPrintState = dishPrintState;
    }

    /**
     * Returns the same field as getGoodsSpecsAmt.
     */
    public long getGoodsSpecsPrice(){
        return goodsSpecsAmt;
    }

    public void setGoodsSpecsAmt(long goodsSpecsAmt) {
        this.goodsSpecsAmt = goodsSpecsAmt;
    }

    public long getMemberSpecsAmt() {
        return memberSpecsAmt;
    }

    /**
     * When this is false, refreshUUID keeps the current goodsSpecsAmt but still derives
     * memberSpecsAmt and cashierDisAmt from that kept value.
     */
    public void setCanChangeGoodsSpecsAmt(boolean canChangeGoodsSpecsAmt) {
        this.canChangeGoodsSpecsAmt = canChangeGoodsSpecsAmt;
    }

    /**
     * Example: with goodsSpecsAmt 1800 and a cashier amount of 1500 it returns 1500; if both are
     * 1800, it returns 1800.
     */
    public long getProductPrice(){
        if(isCashierAmt()){
            return cashierDisAmt;
        }
        return getGoodsSpecsPrice();
    }


    /**
     * 解析数据
     */
    @Override
    public void parseWithJSON(){
        // The detail number is cleared before parsing, so a reparsed product never keeps an old
        // order line number.
        setDetailNo(0L);
        try {
            // If the text is not valid JSON, the constructor throws, none of the fields below is
            // read, and only the PLU fallback after the catch runs.
            JSONObject jsonObject = new JSONObject(json);
            //库存单位中文名称 如 ：份，杯，箱等
            stockZhUnit = jsonObject.optString("stockZhUnit");
            //是否为品项主商品
            isMainSpecGoods = jsonObject.optString("isMainSpecGoods");
            mainSpecGoodsId = jsonObject.optLong("mainSpecGoodsId",0L);
            //是否品项库存折合主商品
            hasSpecStockConvert = jsonObject.optString("hasSpecStockConvert");
            // optDouble without a fallback yields NaN for a missing key, while optLong and
            // optString yield 0 and an empty string; keys given a fallback get that value instead.
            specStockConvert = jsonObject.optDouble("specStockConvert");
            price = jsonObject.optLong("price");
            costPrice = jsonObject.optDouble("costPrice");
            purchasePrice = jsonObject.optDouble("purchasePrice");
            discountPrice = jsonObject.optLong("discountPrice");
            // The cashier amount starts at the base sale price, and refreshUUID later replaces it
            // with the spec total while no discount applies.
            cashierDisAmt = discountPrice;
            goodsPurchaseUnit = jsonObject.optString("goodsPurchaseUnit");
            goodsConvertScale = jsonObject.optDouble("goodsConvertScale",0);
            goodsPicBig = jsonObject.optString("goodsPicBig");
            goodsPicMiddle = jsonObject.optString("goodsPicMiddle");
            goodsPicTiny = jsonObject.optString("goodsPicTiny");
            typeId = jsonObject.optString("typeId");
            overSold = jsonObject.optString("overSold");
            memberPoints = jsonObject.optLong("memberPoints",0L);
            memberPrice = jsonObject.optLong("memberPrice");
            // The member total starts at the member price; refreshUUID later adds the chosen item
            // prices to it.
            memberSpecsAmt = memberPrice;
            startSellCopies = jsonObject.optDouble("startSellCopies",1.0d);

            packageGoodsDesc = jsonObject.optString("packageGoodsDesc");
            shelfLife = jsonObject.optDouble("shelfLife");
            goodsPluCode = jsonObject.optString("goodsPluCode");
            stockLimit = jsonObject.optDouble("stockLimit",0d);
            batchNumber = jsonObject.optDouble("batchNumber",0d);
            fixedPriceGoods = jsonObject.optString("fixedPriceGoods","0");
            wholesalePrice = jsonObject.optDouble("wholesalePrice");
            supportWholesale = jsonObject.optString("supportWholesale");
            formulaSpec = jsonObject.optString("formulaSpec");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //7位条码且无PLU编码时，取条码后4位
        if(barCode!=null&&barCode.length()==7&&TextUtils.isEmpty(goodsPluCode)){
            goodsPluCode = barCode.substring(barCode.length()-4);
        }
    }


    public void parsePckJSON(){
        // Only package goods are parsed, and nothing happens when the JSON text is empty.
        if(isPackage()){
            try {
                if(!TextUtils.isEmpty(json)){
                    JSONObject jsonObject = new JSONObject(json);
                    //默许将套餐选择组作为品项解析。
                    JSONArray packageGoodsList = jsonObject.optJSONArray("packageGoodsList");
                    // Each package group becomes one ProductSpecModel, so the spec selection code
                    // handles package groups and normal specs alike.
                    if(packageGoodsList!=null&&packageGoodsList.length()>0){
                        //套餐使用品项方式处理
                        hasSpecRelate = true;
                        //支持热更新
                        if(specList!=null){
                            // Reusing and clearing the existing list keeps holders of the old
                            // reference in step with the new groups.
                            specList.clear();
                        } else {
                            specList = new ArrayList<>(packageGoodsList.length());
                        }
                        for (int i = 0; i < packageGoodsList.length(); i++) {
                            ProductSpecModel specModel = new ProductSpecModel();
                            specModel.parseWithPckJSON(packageGoodsList.optJSONObject(i));
                            specList.add(specModel);
                            // isPckOption is only ever set to true here, so one optional group is
                            // enough to mark the package as having options.
                            if(!specModel.isMust()){
                                isPckOption = true;
                            }
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    public void parseChildProducts(){
        if(isParentProduct()){
            // The parent's own price and cashier amount are zeroed, because the price of the
            // chosen child arrives through its spec item price, which refreshUUID adds to the
            // total.
            setDiscountPrice(0L);
            setCashierDisAmt(0L);
            // A fresh map is set here, so getSelectSpecItems will not rebuild defaults and
            // updateChildSpecItems fills the selection instead.
            selectSpecItems = new LinkedHashMap<>();
            //查询子品项，
            List<ProductModel> allChildProduct = SqliteProductManager.getInstance().findChildProducts(getGoodsId());
            if(allChildProduct!=null&&allChildProduct.size()>0){
                specList = new Vector<>(10);
                //直接使用父商品作为款式，
                // 所有子品项使用一个款式下，选择一个品项完成本次商品添加。
                ProductSpecModel productSpecModel = new ProductSpecModel();
                // The parent acts as the one spec, and its goodsId serves as the spec id for every
                // child item.
                productSpecModel.setSpecName(goodsName);
                productSpecModel.setSpecId(goodsId);
                List<SpecItemModel> allItems = new ArrayList<>(allChildProduct.size());
                long defaultDetailId = 0;
                for (ProductModel childProduct : allChildProduct) {
                    SpecItemModel specItemModel = new SpecItemModel();
                    String goodsName = childProduct.getGoodsName();
                     // Keeps only the text between the first '[' and the last ']': "Cola[Large]"
                     // gives "Large", while a name without both brackets stays whole.
                     int indexOf = goodsName.indexOf("[");
                    int indexOfTo = goodsName.lastIndexOf("]");
                    if(indexOf>=0&&indexOfTo>0){
                        goodsName = goodsName.substring(indexOf+1,indexOfTo);
                    }
                    specItemModel.setDetailDesc(goodsName);
                    specItemModel.setSpecId(goodsId);
                    specItemModel.setSpecDetailId(childProduct.goodsId);
                    specItemModel.setPrice(childProduct.getDiscountPrice());
                    //此处传入子sku，作为子sku被选中 ，继续处理品项选择
                    specItemModel.productModel = childProduct;
                    // Sold-out children stay in the list but are flagged, so they can be shown and
                    // cannot become the default.
                    boolean notSell = childProduct.isNotSell();
                    specItemModel.isOverSell = notSell;
                    if(defaultDetailId==0&&!notSell){
                        //提出默认第一个有可售的子sku。
                        defaultDetailId = specItemModel.getSpecDetailId();
                    }
                    allItems.add(specItemModel);

                }
                productSpecModel.setSpecItemList(allItems);
                specList.add(productSpecModel);
                //默认选中第一件可售的子商品
                if(defaultDetailId>0){
                    updateChildSpecItems(defaultDetailId);
                }
            }
        }
    }


    /**
     * Synchronized so that two threads cannot rebuild specList and selectSpecItems at the same
     * time; specList.get(0) must be the parent spec that parseChildProducts created.
     */
    public  synchronized void updateChildSpecItems(long defaultDetailId){
        if(specList==null||specList.size()<=0){
            return;
        }
        ProductSpecModel currentChildSpecModel = this.specList.get(0);
        SpecItemModel currentItemModel = null;
        for (SpecItemModel childItem : currentChildSpecModel.getSpecItemList()) {
            if(childItem.getSpecDetailId()==defaultDetailId){
                currentItemModel = childItem;
                break;
            }
        }
        // Specs merged from a previously chosen child are dropped by starting a new Vector that
        // holds only the parent spec, so the old list object is left as it was.
        if(this.specList.size()>1){
            specList = new Vector<>();
            specList.add(currentChildSpecModel);
        }
        if(selectSpecItems!=null){
            // If the id matches no child, the selection is emptied and the method stops.
            if(currentItemModel==null){
                selectSpecItems.clear();
                return;
            } else {
                // The list object for the parent spec is reused and reduced to just the chosen
                // child, and any earlier child spec entries are removed from the map.
                List<SpecItemModel> specItemModels = selectSpecItems.get(currentItemModel.getSpecId());
                selectSpecItems.clear();
                if(specItemModels==null){
                    specItemModels = new ArrayList<>(1);
                } else
                    specItemModels.clear();
                specItemModels.add(currentItemModel);
                selectSpecItems.put(currentItemModel.getSpecId(),specItemModels);
            }
        }
         // The parent takes over the chosen child's counted quantity, which getCanInStockNum then
         // uses.
         setGoodsCount(currentItemModel.productModel.goodsCount);
        // A child without spec relations adds no further specs, so the parent keeps only its one
        // spec.
        if(!currentItemModel.productModel.isHasSpecRelate()){
            return;
        }
        List<ProductSpecModel> childSpecList = currentItemModel.productModel.getSpecList();
        // The child's specs are shared, not copied. Single-choice specs start with their first
        // selectCount items and multi-choice specs start empty. The count is capped at the number
        // of items.
        for (ProductSpecModel childProductSpecModel : childSpecList) {
            this.specList.add(childProductSpecModel);
            List<SpecItemModel> specItemModels = new ArrayList<>(childProductSpecModel.getSelectCount());
            List<SpecItemModel> tmpSpecItemModels = childProductSpecModel.getSpecItemList();
            //忽略多选
            if(!childProductSpecModel.isMultiChoice()&&childProductSpecModel.getSelectCount()>0)
                specItemModels.addAll(tmpSpecItemModels.subList(0,Math.min(childProductSpecModel.getSelectCount(),tmpSpecItemModels.size())));
            selectSpecItems.put(childProductSpecModel.getSpecId(),specItemModels);
        }
    }

    /**
     * Returns the product behind the first item selected in the parent spec, or null when there is
     * no spec or no selection. selectSpecItems must already be set, as parseChildProducts does.
     */
    public ProductModel getSelectChindModel(){
        if(specList==null||specList.size()<1){
            return null;
        }
        ProductSpecModel productSpecModel = specList.get(0);
        List<SpecItemModel> specItemModels = selectSpecItems.get(productSpecModel.getSpecId());
        if(specItemModels==null||specItemModels.size()<=0){
            return null;
        }
        return specItemModels.get(0).productModel;
    }

    public boolean isParentProduct(){
        return "1".equals(confSpecGoods);
    }

    @Expose(deserialize = false, serialize = false)
    private long[] typeIdArray;

    /**
     * Parsed once and cached: "3,7" gives {3, 7}. An empty or null typeId leaves the result null,
     * and a later call tries again.
     */
    public long[] getTypeIdArray(){
        if(typeIdArray==null){
            if(typeId!=null&&typeId.length()>0){
                String[] typeIdStr = typeId.split(",");
                typeIdArray = new long[typeIdStr.length];
                for (int i = 0; i < typeIdStr.length; i++) {
                    typeIdArray[i] = Long.parseLong(typeIdStr[i]);
                }
            }
        }
        return typeIdArray;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getFormulaType() {
        return formulaType;
    }

    public void setFormulaType(String formulaType) {
        this.formulaType = formulaType;
    }

    public boolean isHasSpecRelate() {
        return hasSpecRelate;
    }

    //此商品是否为子商品
    public boolean isChildProduct(){
        // A child product is one whose parent id is above 0.
        return parentGoodsId>0;
    }

    public void setHasSpecRelate(boolean hasSpecRelate) {
        this.hasSpecRelate = hasSpecRelate;
    }

    public long getDetailNo() {
        return detailNo;
    }

    public void setDetailNo(Long detailNo) {
        this.detailNo = detailNo;
    }

    public String getDishCashierMemo() {
        return dishCashierMemo;
    }

    public void setDishCashierMemo(String dishCashierMemo) {
        this.dishCashierMemo = dishCashierMemo;
    }

    public double getWholesalePrice() {
        return wholesalePrice;
    }

    public void setWholesalePrice(double wholesalePrice) {
        this.wholesalePrice = wholesalePrice;
    }

    public double getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(double batchNumber) {
        this.batchNumber = batchNumber;
    }

    public boolean isSupportWholesale() {
        return "1".equals(supportWholesale);
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        // The text is stored first because parseWithJSON reads the field rather than an argument.
        this.json = json;
        parseWithJSON();
    }

    @Override
    public long getId() {
        // The database id is the product id.
        return this.getGoodsId();
    }

    public String getArticleNumber() {
        return articleNumber;
    }

    public void setArticleNumber(String articleNumber) {
        this.articleNumber = articleNumber;
    }

    public String getUuid() {
        return uuid;
    }

    public String getSimpleUUID() {
        return simpleUUID;
    }

    /**
     *  菜品信息对象 多品项转换成ID唯一标示
     */
    public void refreshUUID(int orderPosition) {
        // Decides two things for every item below: whether the total uses AmtHelps.goodsTotalAmt
        // with the item count, and whether group counts and child uuids are tracked.
        boolean isPackage = isPackage();
        StringBuffer uuidBuffer = new StringBuffer();
        StringBuffer name = new StringBuffer();
        // A negative orderPosition leaves out the "pos=" prefix. Example: position 2, goodsId
        // 1001, detail 0 starts the uuid as "2=1001-0_".
        if(orderPosition>=0){
            uuidBuffer.append(orderPosition);
            uuidBuffer.append("=");
        }
        uuidBuffer.append(goodsId);
        uuidBuffer.append("-");
        uuidBuffer.append(getDetailNo());
        uuidBuffer.append("_");
        if (isTempGood()) {
            uuidBuffer.append(goodsName);
        }
        name.append(goodsName);
        long goodsAmt = getDiscountPrice();
        // Calling the getter can build the default selection lazily, and the field is read
        // directly after that.
        boolean hasSelectSpec = getSelectSpecItems()!=null&&selectSpecItems.size()>0;
        //品项加收归零
        goodsExtraDisPrice = 0L;
        goodsExtraPrice = 0L;
        if(hasSelectSpec){
            int preSize = selectSpecItems.size();
            //按款式ID倒序处理，保证套餐的款式顺序
            Long[] specIds = new Long[preSize];
            selectSpecItems.keySet().toArray(specIds);
            // Sorting keys in descending order makes the uuid and name independent of the order of
            // insertion.
            Arrays.sort(specIds, Collections.<Long>reverseOrder());
            int hasItems=0;
            for (int i = 0; i < preSize; i++) {
                Long specId = specIds[i];
                ProductSpecModel sp = isPackage?findSpecModel(specId):null;
                //支持热更新，清空次数
                if(sp!=null){
                    // The group's count is zeroed before this pass adds the item counts again, so
                    // repeated refreshes do not double it.
                    sp.currentCount = 0;
                }
                List<SpecItemModel> specItemModels =  selectSpecItems.get(specId);
                // Non-package items add their price once each, whatever their count; package items
                // add AmtHelps.goodsTotalAmt of price and count.
                for (SpecItemModel specItem : specItemModels) {
                    if(specItem==null){
                        continue;
                    }
                    if(isPackage){
                        goodsAmt = AmtHelps.goodsTotalAmt(specItem.getPrice(),specItem.count) + goodsAmt;
                        if(sp!=null){
                            sp.currentCount = (int) (sp.currentCount + specItem.count);
                        }
                    } else {
                        goodsAmt = specItem.getPrice() + goodsAmt;
                    }
                    // Mandatory items count toward the total but never appear in the uuid or the
                    // name, because every line of that product has them.
                    if(!specItem.isMust()){
                        uuidBuffer.append(specId);
                        uuidBuffer.append("=");
                        uuidBuffer.append(specItem.getSpecDetailId());
                        uuidBuffer.append("&");
                        boolean isName = false;
                        // Items whose description matches an entry in NO_SPEC_NAME still go into
                        // the uuid but are left out of the display name.
                        for (String noSpecName : DataConstants.Texts.NO_SPEC_NAME) {
                            if(specItem.getDetailDesc().equals(noSpecName)){
                                isName=true;
                                break;
                            }
                        }
                        if(isPackage){
                            uuidBuffer.append(" ");//拼成品项、组合品项
                            uuidBuffer.append(specItem.productModel.getUuid());
                            uuidBuffer.append(" ");
                        }
                        //拼装品项名称，如果品项为默认值，那么就跳过该显示品项。
                        if(!isName){
                            // Example: name "Cola" with items "Zero" and "Large" gives
                            // "Cola(Zero/Large)" for package items and "Cola/Zero/Large"
                            // otherwise.
                            if(isPkgItemProduct){
                                if(hasItems==0){
                                    name.append("(");
                                    name.append(specItem.getDetailDesc());

                                } else {
                                    name.append("/");
                                    name.append(specItem.getDetailDesc());
                                }
                            } else {
                                //例 可口可乐/零度， 百事/可乐
                                name.append("/");
                                name.append(specItem.getDetailDesc());
                            }
                            hasItems++;

                        }
                    }

                }
            }
            if(hasItems>0&&isPkgItemProduct){
                name.append(")");

            }

        }

        if(goodsExtraPrice>0){
            //存储品项加收优惠后的金额
            goodsExtraDisPrice = AmtHelps.preAmt(goodsExtraPrice,cashierDiscount).longValue();
        }
        if(canChangeGoodsSpecsAmt){
            goodsSpecsAmt = goodsAmt;
        }
        //会员价与常规优惠价不同时，按差价计算会员品项总价
        if(this.memberPrice!=0&&this.memberPrice!=getDiscountPrice()){
            memberSpecsAmt = goodsSpecsAmt - getDiscountPrice() + memberPrice;

        } else {
            memberSpecsAmt = goodsSpecsAmt;

        }
        // The cashier amount follows the spec total only while there is no cashier discount and no
        // price-discount promotion; otherwise the amount set by the cashier or the promotion is
        // kept.
        if(cashierDiscount==100&&!"2".equals(goodsPromotionWay)){
            cashierDisAmt = goodsSpecsAmt;
        }
        //该uuid用于定位内存排重
        uuidBuffer.append("_");
        uuidBuffer.append(price);//商品原价
        uuidBuffer.append("|");
        uuidBuffer.append(cashierDisAmt);
        uuidBuffer.append("_");
        uuidBuffer.append(promotionId);
        uuidBuffer.append("_");
        uuidBuffer.append(goodsPromotionWay);

        uuid = uuidBuffer.toString();
        // The simple key is cleared because it may no longer match the new uuid.
        simpleUUID = "";
        productSpecName = name.toString();
    }

    public double getMonthSaleCnt() {
        return monthSaleCnt;
    }

    public void setMonthSaleCnt(double monthSaleCnt) {
        this.monthSaleCnt = monthSaleCnt;
    }

    public double getStockLimit() {
        return stockLimit;
    }

    public boolean hasStockLimit(){
        return stockLimit>0;
    }

    public void setStockLimit(double stockLimit) {
        this.stockLimit = stockLimit;
    }

    public String getProductSpecName() {
        return productSpecName;
    }

    public void setProductSpecName(String productSpecName) {
        this.productSpecName = productSpecName;
    }

    public long getGoodsSpecsAmt() {
        return goodsSpecsAmt;
    }

    public boolean isLabelPrint(){
        return markPrint !=null&&"1".equals(markPrint);
    }

    public boolean getHasSpecRelate() {
        return hasSpecRelate;
    }

    /**
     * 选择品项
     */
    public void specSelect(int parentPosition,int childPosition){
        // Both positions index straight into the lists, so out-of-range values throw
        // IndexOutOfBoundsException.
        ProductSpecModel productSpecModel = getSpecList().get(parentPosition);
        SpecItemModel specItemModel = productSpecModel.getSpecItemList().get(childPosition);
        List<SpecItemModel> selectItemList;

        //必选则固定
        if (specItemModel.isMust()) {
            // Mandatory items and items in mandatory specs cannot be toggled, so the defaults from
            // getSelectSpecItems stay fixed.
            return;
        }
        //款式必选，品项不可不选
        if (productSpecModel.isMust()) {
            return;
        }
        // Needs the map to hold an entry for this spec id, which getSelectSpecItems adds for every
        // spec when it builds the map.
        selectItemList = getSelectSpecItems().get(productSpecModel.getSpecId());
        // Multi-choice specs toggle the item in or out with no upper bound.
        if(productSpecModel.isMultiChoice()){
            if (selectItemList.contains(specItemModel)) {
                selectItemList.remove(specItemModel);
            } else {
                selectItemList.add(specItemModel);
            }
        } else {
            if(productSpecModel.getSelectCount()>1){
                if(!selectItemList.contains(specItemModel)){
                    // A full list drops its oldest pick: with selectCount 2 and [A, B], choosing C
                    // gives [B, C]. Only the non-full path resets the item's count to 1.
                    if(selectItemList.size()>=productSpecModel.getSelectCount()){
                        //已选满时移除最早选择的一个
                        selectItemList.remove(0);
                        selectItemList.add(specItemModel);
                    } else {
                        specItemModel.count = 1;
                        selectItemList.add(specItemModel);
                    }
                }
            } else {
                if(!selectItemList.contains(specItemModel)){
                    //支持单选切换，只保留当前
                    selectItemList.clear();
                    selectItemList.add(specItemModel);
                }
            }
        }

    }


    public double getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(double purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public void setPromotionModel(ProductPromotionModel promotionModel) {
        this.promotionModel = promotionModel;
        // A promotion that is not a price discount records only its type and model, and leaves the
        // amounts, id and way unchanged.
        if (promotionModel != null) {
            this.promotionType = promotionModel.getPromotionType();
            if (promotionModel.isPriceDiscount()) {
                // Type "04" takes the fixed amount from the promotion; other price-discount types
                // pass discountPrice and the goods discount to AmtHelps.preAmt.
                if ("04".equals(promotionModel.getPromotionType())) {
                    this.cashierDisAmt = promotionModel.getGoodsDisAmt();
                } else {
                    this.cashierDisAmt =  AmtHelps.preAmt(BigDecimal.valueOf(discountPrice),BigDecimal.valueOf(promotionModel.getGoodsDiscount())).longValue();
                }
                // cashierDiscount is recomputed from discountPrice and the new amount, scaled by 100
                // to a percent, so later checks against 100 see the promotion.
                this.cashierDiscount = AmtHelps.pctAmt(BigDecimal.valueOf(discountPrice),BigDecimal.valueOf(cashierDisAmt)).multiply(BigDecimal.valueOf(100)).doubleValue();
                this.goodsPromotionWay = "2";
                this.promotionId = promotionModel.getPromotionId();
            }
        } else {
            // Clearing the promotion resets type, id and way, but cashierDisAmt and
            // cashierDiscount keep their last values.
            this.promotionType = "";
            this.promotionId = 0L;
            this.goodsPromotionWay = "";
        }
    }

    public ProductPromotionModel getPromotionModel() {
        return promotionModel;
    }

    public boolean isCashierAmt(){
        // Any difference between the cashier amount and the spec total counts as a cashier amount,
        // including the initial -1 before parsing or refreshing.
        return getCashierDisAmt()!=getGoodsSpecsPrice();
    }

    public boolean isTakeSelf(){
        return  "01".equals(stockType);
    }

    public boolean isTakeSelfSpec(){
        return  "03".equals(stockType);
    }

    public boolean isOverSold(){
        return "1".equals(overSold);
    }

    public long getOrderPrice(){
        // Falls back to the base sale price, not to the spec total.
        return isCashierAmt()?cashierDisAmt:discountPrice;
    }

    public String getPromotionUuid(){
        // Type "07" keys by promotion id alone; other types combine cart goods id, promotion id
        // and way, e.g. "55_9_2". Without a type or with an id below 1, the result is an empty
        // string.
        if(!TextUtils.isEmpty(promotionType)&&promotionId>=1){
            if ("07".equals(promotionType)){
                return promotionId+"";
            } else {
                return cartGoodsId()+"_"+promotionId+"_"+goodsPromotionWay;
            }
        }
        return "";
    }
    public long cartGoodsId(){
        // A parent product with a selected child reports the child's id, so promotions attach to
        // the actual SKU.
        if(isParentProduct()){
            ProductModel selectChindModel = getSelectChindModel();
            if(selectChindModel!=null){
                return selectChindModel.getId();
            }
        }
        return getId();
    }

    public String getFixedPriceGoods() {
        return fixedPriceGoods;
    }

    public void setFixedPriceGoods(String fixedPriceGoods) {
        this.fixedPriceGoods = fixedPriceGoods;
    }

    public boolean hasGoodsPurchaseUnit(){
        // True only when a purchase unit is set and it differs from the stock unit.
        return !TextUtils.isEmpty(goodsPurchaseUnit)&& !goodsPurchaseUnit.equals(stockUnit);
    }

    public boolean isFinshStateDish() {
        return "1".equals(dishHasFinish);
    }

    public boolean isGoodsPurchaseTypeIsStockUint(String tmpunit) {
        //换算系数无效时，制作单位视同库存单位
        return stockUnit.equals(tmpunit)||goodsConvertScale<=0;
    }

    public boolean hasMemberPrice() {

        return memberPrice>0;
    }
    public boolean hasMemberPoint()  {

        return memberPoints>0;
    }

    public void setWeighGoods(boolean weighGoods) {
        isWeighGoods = weighGoods;
    }

    public boolean isWeighGoods() {
        return isWeighGoods;
    }

    public boolean isPackage(){
        return "1".equals(isPackageGoods);
    }

    public boolean hasFormula(){
        //商品关联原料标识 00-无需关联 01-可能有 02-必有
        return "02".equals(hasFormula);
    }

    public boolean isSplitProduct(){
        return "02".equals(formulaType);
    }

    public boolean isSeftProduct(){
        //自制商品 01-是
        return "01".equals(formulaType);
    }

    public boolean isNotSell(){
        //商品是否已经被沽清
        return "1".equals(isSellOut);
    }

    public boolean isCanBookProduct(){
        // Products for which any of these four checks holds are not capped by stock in the
        // order-confirm branch of getCanInStockNum.
        return isFormulaStockType()||hasFormula()||isSplitProduct()||isSeftProduct();
    }

    /**
     * 根据单位计算当前商品可售卖库存。
     */
    public double getCanInStockNum(int checkType){
        // Converts units when needed and ignores the over-stock permission.
        return getCanInStockNum(checkType,true);
    }


    public double getCanInStockNumWithOverStock(int checkType,boolean isOverStock){
        // Converts units when needed and passes the caller's over-stock permission.
        return getCanInStockNum(checkType,true,isOverStock);
    }

    public double getCanInStockNum(int checkType,boolean needCaul){
        // Leaves the over-stock permission off.
        return getCanInStockNum(checkType,needCaul,false);
    }


    public boolean hasSubProduct(){
        // Same test as isParentProduct.
        return "1".equals(confSpecGoods);
    }

    public String getHasSpecStockConvert() {
        return hasSpecStockConvert;
    }

    public void setHasSpecStockConvert(String hasSpecStockConvert) {
        this.hasSpecStockConvert = hasSpecStockConvert;
    }

    public void setMemberPrice(long memberPrice) {
        this.memberPrice = memberPrice;
    }

    public double getSpecStockConvert() {
        return specStockConvert;
    }

    public void setSpecStockConvert(double specStockConvert) {
        this.specStockConvert = specStockConvert;
    }

    public long getMainSpecGoodsId() {
        return mainSpecGoodsId;
    }

    public String getIsMainSpecGoods() {
        return isMainSpecGoods;
    }

    public void setIsMainSpecGoods(String isMainSpecGoods) {
        this.isMainSpecGoods = isMainSpecGoods;
    }

    public boolean isMainSpecGoods() {
        return "1".equals(isMainSpecGoods);
    }

    public boolean isHasSpecStockConvert() {
        return "1".equals(hasSpecStockConvert);
    }

    public boolean isNoMainSpcProduct(){
        // A spec product that belongs to a main product but is not the main product itself.
        return mainSpecGoodsId>0&&!isMainSpecGoods();
    }

    public String getSuppliers() {
        return suppliers;
    }

    public boolean isFixedPriceGoods(){
        return "1".equals(fixedPriceGoods);
    }
    public boolean isPreAmt(){
        return !"0".equals(calcModel);
    }

    public boolean isGasProduct(){
        return "01".equals(specialGoodsType);
    }

    public boolean isMustSelectSpec(){
        return "1".equals(requiredAttr);
    }

    public boolean isFixPrice(){
        return "1".equals(fixedPriceGoods);
    }

    /**
     * Returns the quantity still allowed, starting from Integer.MAX_VALUE when no branch sets a
     * limit.
     */
    public double getCanInStockNum(int checkType,boolean needCaul,boolean isOverStock){
        boolean hasStockLimit = hasStockLimit();
        double limitStockNum = Integer.MAX_VALUE;
        //确认订单
        if(checkType==15){
            // With a limit, the remaining daily amount is capped by tmpStockCount unless
            // over-stock is allowed: limit 10, sold 3, stock 5 gives 5, or 7 when over-stock is
            // allowed.
            if (hasStockLimit) {
                //不可超日限库存，取最小值
                limitStockNum  = stockLimit - goodsCount;
                if (!isOverStock) {
                    if (limitStockNum > tmpStockCount) {
                        limitStockNum = tmpStockCount;
                    }
                }
            } else {
                // Without a limit, the current stock is the cap, and over-stock permission lifts
                // it to 9999999.0.
                limitStockNum = tmpStockCount;
                if(isOverStock){
                    limitStockNum = 9999999.0;
                }
            }
            if(isCanBookProduct()){
                limitStockNum = 9999999.0;
            }
            // When the purchase unit differs from the stock unit, the result goes through
            // AmtHelps.getConverAmtByDevide with goodsConvertScale.
            if(hasGoodsPurchaseUnit()){
                BigDecimal b1 = BigDecimal.valueOf(limitStockNum);
                BigDecimal b2 = BigDecimal.valueOf(goodsConvertScale);
                limitStockNum = AmtHelps.getConverAmtByDevide(b1,b2).doubleValue();
            }
        } else if(checkType==6){
            //退菜时应该允许其退出，取已售数量与日限库存中的较大值
            if (hasStockLimit) {
                // Takes the larger of the sold quantity and the limit: sold 12 with limit 10 gives
                // 12. Without a limit the result stays Integer.MAX_VALUE.
                limitStockNum =goodsCount;
                if(!(limitStockNum>stockLimit)){
                    limitStockNum = stockLimit;
                }

            }
        } else {
            //添加购物车， 或者更改数量时，不可超过日限库存
            if (hasStockLimit) {
                // The remaining daily amount, e.g. 10 - 3 = 7, which can be negative when more was
                // sold than the limit.
                limitStockNum  = stockLimit - goodsCount;
                // Converts only when the line is priced in the purchase unit, that unit differs
                // from the stock unit, something remains and needCaul is true; otherwise the
                // stock-unit figure is returned.
                if(!TextUtils.isEmpty(tmpUnit)&&hasGoodsPurchaseUnit()&&tmpUnit.equals(goodsPurchaseUnit)
                        &&limitStockNum>0){
                    if(needCaul){
                        BigDecimal b1 = BigDecimal.valueOf(limitStockNum);
                        BigDecimal b2 = BigDecimal.valueOf(goodsConvertScale);
                        limitStockNum = AmtHelps.getConverAmtByDevide(b1,b2).doubleValue();
                    }
                }
            }
        }
        return limitStockNum;
    }

    public double caulNoMainSpcProdcuCount(double limitStockNum){
        // Only spec products tied to another main product convert, through
        // AmtHelps.getConverAmtByDevide with specStockConvert; every other product gets the value
        // back unchanged.
        if(isNoMainSpcProduct()){
            BigDecimal b1 = BigDecimal.valueOf(limitStockNum);
            BigDecimal b2 = BigDecimal.valueOf(getSpecStockConvert());
            limitStockNum = AmtHelps.getConverAmtByDevide(b1,b2).doubleValue();
        }
        return limitStockNum;
    }


    public String getCheckStockDisplayTxt(){
        // Returns an empty string when neither an article number nor a barcode is set. With both,
        // e.g. "A1" and "B2", it returns "货号：A1\n条码：B2".
        if(TextUtils.isEmpty(articleNumber)&&TextUtils.isEmpty(barCode)){
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        if(!TextUtils.isEmpty(articleNumber)){
            stringBuilder.append("货号：");
            stringBuilder.append(articleNumber);
        }
        if(!TextUtils.isEmpty(barCode)){
            if(!TextUtils.isEmpty(stringBuilder.toString()))
                stringBuilder.append("\n");
            stringBuilder.append("条码：");
            stringBuilder.append(barCode);
        }
        return stringBuilder.toString();
    }

    public ProductSpecModel findSpecModel(long specId){
        if(specList==null||specList.size()<1){
            return null;
        }
        // Linear scan that returns the first spec whose id matches, or null when none does.
        for (ProductSpecModel productSpecModel : specList) {
            if(productSpecModel.getSpecId()==specId){
                return productSpecModel;
            }
        }
        return null;
    }


    public long getExtraProductPrice(){
        // List-price view of the line: extra charge plus spec total, with no cashier discount
        // applied.
        return goodsExtraPrice + goodsSpecsAmt;
    }

    public long getExtraProductDisPrice(){
        // Without a cashier discount it returns the undiscounted total; otherwise it adds the
        // discounted extra charge to the cashier amount.
        if(cashierDiscount==100){

            return getExtraProductPrice();
        }
        return goodsExtraDisPrice + cashierDisAmt;
    }

    public void updateGoodsExtraDisPrice() {
        // Must run after goodsExtraPrice or cashierDiscount changes, because
        // getExtraProductDisPrice reads the stored result.
        if(cashierDiscount==100){
            goodsExtraDisPrice = goodsExtraPrice;
        } else {
            goodsExtraDisPrice = AmtHelps.preAmt(goodsExtraPrice, cashierDiscount).longValue();
        }
    }
}
