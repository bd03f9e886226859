/*
 * Gathers product-related codes as nested interfaces of string or int constants plus two enums,
 * one per concern: ordering source, promotions, stock movements, formulas, shelf life, states,
 * stock units, pay states and dish hurry states. Most codes are short digit strings compared as
 * text, so "1" and "01" are distinct values. The two enums pair a tag with an id and print as the
 * tag.
 */
package com.talvatia.pay.saas.constants;

/**
 * 商品静态常量相关类
 */
public interface ProductConst {
    /**
     * 商品配送费名称
     */
    String PRODUCT_EXPRESS_NAME="\u914d\u9001\u8d39";
    /**
     * 商品 餐盒费 名称
     */
    String PRODUCT_PACKAGE_NAME="\u9910\u76d2\u8d39";

    interface ProductDefType {
        /**
         * 商品默认编码（顾客点单）
         */
        String DEF_CUSTOMER = "00";
        /**
         * 商品默认编码（桌台点单）
         */
        String DEF_DESK = "01";
    }


    interface ProductTag {
        String PCK = "(\u5957\u9910)";
        /**
         * PCK_PRODUCT is a plain hyphen, unlike the escaped parenthesised tag in PCK.
         */
        String PCK_PRODUCT = "-";
    }

    interface ProductDisType {


        String NONE = "";
        /**
         * 商户小票 菜品折扣计算
         */
        String DIS_TYPE_CASHIER = "1";
        /**
         * 会员 菜品折扣计算
         */
        String DIS_TYPE_MEMBER = "2";
    }


    interface ProductShelfLife {
        /**
         * 不使用保质期
         */
        String NOT_USE_SHELF_LIFE = "0";
        /**
         * 使用保质期
         */
        String USE_SHELF_LIFE = "1";
    }


    /**
     * 商品变价类型
     */
    interface PromotionWay {
        String MPT_LAUNCH = "1";
        String MPT_DISCOUNT = "2";

        String NONE = "";
    }

    /**
     * 商品变价方式
     */
    interface PromotionType {
        /**
         * 买N送M
         */
        String BUY_N_DISCOUNT_M = "01";
        /**
         * 买A送B
         */
        String BUY_A_GIFT_B = "02";
        /**
         * 打折处理
         */
        String PROMOTION_DISCOUNT = "03";
        /**
         * 调整为固定价格变价方式
         */
        String PROMOTION_PRICE = "04";
        /**
         * 调整满减商品
         */
        String PROMOTION_DISCOUNT_GOOD_LIST= "07";
        /**
         * 油站 折扣公式
         */
        String PROMOTION_OIL_ZJ = "10";
    }

    /**
     * 出入库管理方式 {@link ProductConst}
     */
    interface StockMethod {
        /**
         * 进货
         */
        String IN_BY_COMPANY = "01";
        /**
         * 销售外带
         */
        String OUT_PRODUCT = "02";
        /**
         * 调拨
         */
        String SHIFT_PRODUCT = "03";
        /**
         * 预留
         */
        String BOOK_PRODUCT = "05";
        /**
         * 兑换
         */
        String EXCHANGE_PRODUCT = "06";
    }

    interface ProductPurchaseType {
        /**
         * 代购商品
         */
        String PRODUCT_NOT_OWN_PURCHASE = "0";

        /**
         * 自有商品
         */
        String PRODUCT_IS_OWN_PURCHASE = "1";

    }

    /**
     * Split-formula and has-formula flags use "01"/"02", while ProductIsFormula uses "0"/"1", so a
     * value from one set never equals a value from the other.
     */
    interface ProductHasSplitFormula {
        /**
         * 不拆单
         */
        String PRODUCT_NONE_SPLIT_FORMULA = "01";

        /**
         * 拆单
         */
        String PRODUCT_HAS_SPLIT_FORMULA = "02";

    }

    interface ProductHasFormula {
        /**
         * 无公式
         */
        String PRODUCT_NONE_FORMULA = "01";
        /**
         * 有公式
         */
        String PRODUCT_HAS_FORMULA = "02";
    }

    /**
     * 商品状态
     */
    interface ProductState {
        /**
         * 正常 由进货生成
         */
        String NORMAL = "1";
        /**
         * 删除
         */
        String DELETE = "0";
        /**
         * 外卖延单 商品
         */
        String SEND_DELAY = "2";
    }

    /**
     * 出售方式
     */
    interface ProductSellType {
        String PRODUCT_CAN_SELL = "1";
        String PRODUCT_CANNOT_SELL = "0";
    }


    interface ProductIsFormula {
        /**
         * 无公式
         */
        String PRODUCT_CANNOT_FORMULA = "0";
        /**
         * 有公式
         */
        String PRODUCT_CAN_FORMULA = "1";

    }

    //菜单级别
    interface ProductTypeLevel {
        /**
         * Levels are zero-based: LEVEL_1 is 0 and NONE is -1, below every real level, so a level
         * >= 0 test separates assigned levels from NONE.
         */
        int NONE = -1;
        int LEVEL_1 = 0;
    }
    // -------------- 系统默认参 ----------------------------
    /**
     * 库存单位 定义
     */
    interface StockUnit {
        /**
         * Stock units are lowercase ASCII tokens matched by exact string, so "KG" does not equal
         * STOCK_UNIT_KG.
         */
        String STOCK_UNIT_COPY = "copy";

        String STOCK_UNIT_NUM = "num";

        String STOCK_UNIT_JIN = "jin";

        String STOCK_UNIT_KG = "kg";

        String STOCK_UNIT_CUP = "cup";

        String STOCK_UNIT_G = "g";

        String STOCK_UNIT_LIANG = "liang";
    }


    /**
     * Code order differs from declaration order: PRODUCT_FORMULA is "00", lower than PRODUCT_SEFT
     * "01", so sorting by code puts formula products first.
     */
    interface ProductFormulaType {
        /**
         * 01 普通商品参与销售和核销
         */
        String PRODUCT_SEFT = "01";

        /**
         * 00 利用公式拆分成原料
         */
        String PRODUCT_FORMULA = "00";
        /**
         * 02 拆分过后可以不在参与核销
         */
        String PRODUCT_SPLIT = "02";
    }


    /**
     * Refunded is "9", not the next digit after "1", so ordering by code places refunds after
     * every other pay state.
     */
    interface OrderProductPayState {
        /**
         * 未支付
         */
        String PAY_NO_PAY = "0";
        /**
         * 已经支付
         */
        String PAY_SUCCESS = "1";
        /**
         * 已退款
         */
        String PAY_REFUND = "9";
    }

    enum ProductPicType {
        /**
         * 小商品图片标识，拼接在图片后面，区分大小图
         */
        SMALL("small", 0);

        /**
         * The tag is what toString returns, so concatenating SMALL into a string yields "small"
         * rather than the constant name.
         */
        private String tag;
        private int id;

        ProductPicType(String tag, int id) {
            this.tag = tag;
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public String getTag() {
            return tag;
        }



        /**
         * Returning the tag instead of the name makes string conversion agree with getTag.
         */
        @Override
        public String toString() {
            return this.tag;
        }
    }

    /**
     * The constant is lowercase logo with tag "logo", so name(), toString and getTag all return
     * the same text.
     */
    enum ShopPicType {
        /**
         * 店铺 logo 图片标识
         */
        logo("logo", 0);

        private String tag;
        private int id;

        ShopPicType(String tag, int id) {
            this.tag = tag;
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public String getTag() {
            return tag;
        }

        public String toString() {
            return this.tag;
        }
    }

    /**
     * 商品模式
     */
    interface ProductModelType {
        /**
         * 燃气商品模式
         */
        String GAS_PRODUCT = "01";
        /**
         * 普通的商品模式
         */
        String SERVICE_PRODUCT = "02";
    }

    interface Status {
        String OBTAINED = "00";
        String NORMAL = "01";
    }

    /**
     * The public modifier is implicit for members of an interface, so it changes nothing here.
     */
    public interface StockType {
        String STOCK_TYPE_SELF = "01";
        String STOCK_TYPE_FORMULA = "02";
        /**无配方，有规格的商品*/
        String STOCK_TYPE_SPEC_COUNT = "03";
    }
    interface DishHurryState{
        /**未催菜*/
        String NONE="0";
        /**已催菜*/
        String HURRY="1";
        /**催菜等待制作*/
        String WAITMake="2";
        /**
         * Codes run "0" to "3" in declaration order, and these four are the only states this
         * interface defines.
         */
        String EAT_AFTER_PAY="3";
    }
}
