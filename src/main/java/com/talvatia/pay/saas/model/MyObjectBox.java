/*
 * Describes the app's whole local ObjectBox schema and hands it to a BoxStoreBuilder. getModel
 * builds the binary model by calling one buildEntity method per entity, in entity-id order. Each
 * of those methods declares the entity's id and uid, its last property id, each property's type,
 * id, uid and flags, and any relations. builder then passes that model to a new BoxStoreBuilder
 * and registers the meta-info object for each of the 18 entities. The store matches these ids and
 * uids against its saved schema, so changing one changes which stored data a property or entity
 * maps to.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.ModelBuilder.EntityBuilder;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

/**
 * Starting point for working with your ObjectBox. All boxes are set up for your objects here.
 * <p>
 * First steps (Android): get a builder using {@link #builder()}, call {@link BoxStoreBuilder#androidContext(Object)},
 * and {@link BoxStoreBuilder#build()} to get a {@link BoxStore} to work with.
 */
public class MyObjectBox {

    /**
     * Each call builds a fresh model and a fresh builder, so two calls share no state.
     */
    public static BoxStoreBuilder builder() {
        // The model bytes from getModel and the registrations below name the same 18 entities in
        // the same order.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(OrderModel_.__INSTANCE);
        builder.entity(ProductTypeModel_.__INSTANCE);
        builder.entity(TypeBindProductModel_.__INSTANCE);
        builder.entity(DeskInfoModel_.__INSTANCE);
        builder.entity(DeskAreaModel_.__INSTANCE);
        builder.entity(OrderPrintModel_.__INSTANCE);
        builder.entity(ProductModel_.__INSTANCE);
        builder.entity(ProductPromotionModel_.__INSTANCE);
        builder.entity(ProductSpecModel_.__INSTANCE);
        builder.entity(PrintStateModel_.__INSTANCE);
        builder.entity(DBTicketModel_.__INSTANCE);
        builder.entity(ProductExpireModel_.__INSTANCE);
        builder.entity(SpeakStateModel_.__INSTANCE);
        builder.entity(DBOrderModel_.__INSTANCE);
        builder.entity(ErrorOrderInfoModel_.__INSTANCE);
        builder.entity(ShopSpecModel_.__INSTANCE);
        builder.entity(GasTermModel_.__INSTANCE);
        // Cache is registered last, matching its entity id 18, the highest in the model.
        builder.entity(Cache_.__INSTANCE);
        return builder;
    }

    /**
     * Returns the schema in ObjectBox's binary form. The last-used ids set first cover every id
     * declared afterwards: entity ids run from 1 to 18, and the highest relation id is 3.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Both 18 and this uid equal Cache's entity id and uid, so this pair points at the entity
        // with the highest id.
        modelBuilder.lastEntityId(18, 4153509178278520802L);
        // Zero, because no property in the model carries an index flag.
        modelBuilder.lastIndexId(0, 0L);
        // Equals the id and uid of subTypeList in ProductTypeModel. Relation id 1 is declared
        // nowhere in the model.
        modelBuilder.lastRelationId(3, 1272823480127433558L);

        // Entities are declared in id order, from OrderModel (1) to Cache (18).
        buildEntityOrderModel(modelBuilder);
        buildEntityProductTypeModel(modelBuilder);
        buildEntityTypeBindProductModel(modelBuilder);
        buildEntityDeskInfoModel(modelBuilder);
        buildEntityDeskAreaModel(modelBuilder);
        buildEntityOrderPrintModel(modelBuilder);
        buildEntityProductModel(modelBuilder);
        buildEntityProductPromotionModel(modelBuilder);
        buildEntityProductSpecModel(modelBuilder);
        buildEntityPrintStateModel(modelBuilder);
        buildEntityDBTicketModel(modelBuilder);
        buildEntityProductExpireModel(modelBuilder);
        buildEntitySpeakStateModel(modelBuilder);
        buildEntityDBOrderModel(modelBuilder);
        buildEntityErrorOrderInfoModel(modelBuilder);
        buildEntityShopSpecModel(modelBuilder);
        buildEntityGasTermModel(modelBuilder);
        buildEntityCache(modelBuilder);

        // build turns all declarations into the byte array that builder passes to BoxStoreBuilder;
        // nothing touches disk here.
        return modelBuilder.build();
    }

    /**
     * OrderModel has 42 properties keyed by orderNo. Property ids are neither contiguous nor
     * listed in id order: isAccountOrder (39), for example, sits between userMemo (10) and
     * mealCode (11).
     */
    private static void buildEntityOrderModel(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("OrderModel");
        // lastPropertyId 43 and its uid equal those of thirdIsBaskets, the highest property id
        // here. The ids used are 1 to 41 plus 43.
        entityBuilder.id(1, 9163285727392345985L).lastPropertyId(43, 6153159789727553445L);
        // With USE_NO_ARG_CONSTRUCTOR, the store creates objects through the no-argument
        // constructor and then fills their fields.
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        // ID plus ID_SELF_ASSIGNABLE makes the orderNo set on the object the key, so putting
        // another OrderModel with the same orderNo replaces the stored one.
        entityBuilder.property("orderNo", PropertyType.Long).id(1, 8443376121992343125L)
                .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        // In every entity here, each non-id Long, Double, Int and Bool property carries NOT_NULL,
        // while String, Date and ByteVector properties carry no flags.
        entityBuilder.property("shopId", PropertyType.Long).id(2, 4445714865536789917L)
                .flags(PropertyFlags.NOT_NULL);
        // String properties such as this one may be stored as null.
        entityBuilder.property("tmTalvatiaId", PropertyType.String).id(3, 8777764882942780725L);
        entityBuilder.property("termName", PropertyType.String).id(4, 2124175488477621816L);
        entityBuilder.property("orderType", PropertyType.String).id(5, 8938401337433271328L);
        entityBuilder.property("orderAmt", PropertyType.Long).id(6, 9167418030028595875L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("orderDisAmt", PropertyType.Long).id(7, 8434199890483345631L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("payAmt", PropertyType.Long).id(8, 3749628188780806742L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("guestsCount", PropertyType.Long).id(9, 3538511033314241717L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("userMemo", PropertyType.String).id(10, 6295473056816174005L);
        // isAccountOrder (39) and discountTypeExtra (40) are declared next to related fields, not
        // in id order.
        entityBuilder.property("isAccountOrder", PropertyType.String).id(39, 6401793204668045757L);
        entityBuilder.property("mealCode", PropertyType.String).id(11, 4431366250493195574L);
        entityBuilder.property("discountType", PropertyType.String).id(12, 8900410337073904204L);
        entityBuilder.property("discountTypeExtra", PropertyType.String).id(40, 4601329172476287405L);
        entityBuilder.property("couponAmt", PropertyType.Long).id(13, 8401989786816477103L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("memberDayDisAmt", PropertyType.Long).id(41, 8348475855964477118L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("integralDeductionAmt", PropertyType.Long).id(14, 8152391038677105557L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("expressAmt", PropertyType.Long).id(15, 8101855199150411800L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("fullMinusAmt", PropertyType.Long).id(16, 8686790635936147986L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("integral", PropertyType.Long).id(17, 6351439199333584850L)
                .flags(PropertyFlags.NOT_NULL);
        // crtTm is a Date, while payTm, finshTm and payDeadlineTm are Strings. recUpdTmDate (36)
        // holds a Date alongside the String recUpdTm (20).
        entityBuilder.property("crtTm", PropertyType.Date).id(18, 6176503680705624138L);
        entityBuilder.property("recUpdTm", PropertyType.String).id(20, 1395281564965475884L);
        entityBuilder.property("recUpdTmDate", PropertyType.Date).id(36, 8494083650133109611L);
        entityBuilder.property("payTm", PropertyType.String).id(35, 1636042578312094040L);
        entityBuilder.property("finshTm", PropertyType.String).id(19, 6683657015508766320L);
        entityBuilder.property("payDeadlineTm", PropertyType.String).id(21, 2001073105961946534L);
        entityBuilder.property("cashierDisAmt", PropertyType.Long).id(22, 1835882010810326678L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("cashierId", PropertyType.String).id(23, 6483333503418274605L);
        entityBuilder.property("channelType", PropertyType.String).id(24, 1435897465509541398L);
        entityBuilder.property("orderState", PropertyType.String).id(25, 2299300423979053939L);
        entityBuilder.property("expressState", PropertyType.String).id(26, 5909767506473191059L);
        entityBuilder.property("payType", PropertyType.String).id(27, 8952976954759572569L);
        entityBuilder.property("mchntExpressCost", PropertyType.Long).id(28, 6451202644455124213L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("orderCancelReason", PropertyType.String).id(29, 3869479052178305939L);
        entityBuilder.property("isMealOrder", PropertyType.String).id(30, 1424872903326022044L);
        // pendingOrder is the only Bool property in OrderModel.
        entityBuilder.property("pendingOrder", PropertyType.Bool).id(31, 6312545292620090280L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("notConfirmDishCount", PropertyType.Long).id(37, 1653869615972347114L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("commentState", PropertyType.String).id(38, 6618403753554853806L);
        // json is a plain String with no flags, like the json property in the other eight entities
        // that declare one.
        entityBuilder.property("json", PropertyType.String).id(32, 3593776147887616289L);
        entityBuilder.property("invoiceState", PropertyType.String).id(33, 4055399982747381572L);
        entityBuilder.property("invoiceAmt", PropertyType.Long).id(34, 8633569504065360329L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("thirdIsBaskets", PropertyType.String).id(43, 6153159789727553445L);

        // entityDone closes this entity so that the next modelBuilder.entity call starts a new
        // one.
        entityBuilder.entityDone();
    }

    /**
     * ProductTypeModel is keyed by its own typeId and holds a parent id, a sort order, counts, and
     * two to-many relations that point back to the same entity.
     */
    private static void buildEntityProductTypeModel(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("ProductTypeModel");
        // lastPropertyId 15 is goodsSum; the ids skip 7, 8 and 11.
        entityBuilder.id(2, 5982626328857106162L).lastPropertyId(15, 8408507746256947297L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        // typeId is self-assignable, so the caller's value becomes the key.
        entityBuilder.property("typeId", PropertyType.Long).id(1, 2279678484734515410L)
                .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        entityBuilder.property("pid", PropertyType.Long).id(6, 1803887021391846984L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("typeName", PropertyType.String).id(2, 2168285894637453530L);
        entityBuilder.property("tState", PropertyType.String).id(3, 1788986632399716441L);
        entityBuilder.property("sort", PropertyType.Long).id(4, 1580587623758740431L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("json", PropertyType.String).id(5, 6677469759653351848L);
        entityBuilder.property("typePic", PropertyType.String).id(12, 8851500261530306836L);
        entityBuilder.property("goodsSum", PropertyType.Long).id(15, 8408507746256947297L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("actonCode", PropertyType.String).id(13, 8455704687393751723L);
        entityBuilder.property("reserve1", PropertyType.String).id(14, 1993708628829562708L);
        entityBuilder.property("localProducCount", PropertyType.Long).id(9, 3885164116455655427L)
                .flags(PropertyFlags.NOT_NULL);
        // hasSubTypesWithProducts is the only Bool here.
        entityBuilder.property("hasSubTypesWithProducts", PropertyType.Bool).id(10, 8403622337215691436L)
                .flags(PropertyFlags.NOT_NULL);

        // Relation id 2. The arguments after its uid name target entity id 2 and that entity's
        // uid, which are ProductTypeModel's own, so this links a type to other types.
        entityBuilder.relation("dbSubTypeList", 2, 4312549801164169443L, 2, 5982626328857106162L);
        // Relation id 3 also targets ProductTypeModel. Its id and uid are the values passed to
        // lastRelationId in getModel.
        entityBuilder.relation("subTypeList", 3, 1272823480127433558L, 2, 5982626328857106162L);

        entityBuilder.entityDone();
    }

    /**
     * TypeBindProductModel links a product to a type through two plain long ids rather than an
     * ObjectBox relation.
     */
    private static void buildEntityTypeBindProductModel(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("TypeBindProductModel");
        entityBuilder.id(3, 8710853574055669669L).lastPropertyId(3, 4392270275768606935L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        // ID without ID_SELF_ASSIGNABLE means the store issues the key, and an id of 0 marks a new
        // object.
        entityBuilder.property("id", PropertyType.Long).id(1, 1285652642399208603L)
                .flags(PropertyFlags.ID);
        // productId and typeId carry no unique flag, so the model does not stop the same pair from
        // being stored twice.
        entityBuilder.property("productId", PropertyType.Long).id(2, 8936143979553024305L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("typeId", PropertyType.Long).id(3, 4392270275768606935L)
                .flags(PropertyFlags.NOT_NULL);

        entityBuilder.entityDone();
    }

    /**
     * DeskInfoModel holds table terminals keyed by tableId, which is declared as property 5 after
     * the string fields rather than first.
     */
    private static void buildEntityDeskInfoModel(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("DeskInfoModel");
        // lastPropertyId 19 is parentTermId, which is declared second in the list.
        entityBuilder.id(4, 6053722049577207116L).lastPropertyId(19, 4482515950029472579L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("termId", PropertyType.String).id(1, 4016083871201695740L);
        entityBuilder.property("parentTermId", PropertyType.String).id(19, 4482515950029472579L);
        entityBuilder.property("tableNm", PropertyType.String).id(2, 8216477866058066296L);
        entityBuilder.property("tmUserCd", PropertyType.String).id(3, 1376400557115599637L);
        entityBuilder.property("tmSerialNo", PropertyType.String).id(4, 5898668274879990584L);
        entityBuilder.property("tableSn", PropertyType.Long).id(16, 6692187532543040319L)
                .flags(PropertyFlags.NOT_NULL);
        // tableId keeps the caller's value as the key, the same rule GasTermModel uses for its
        // tableId.
        entityBuilder.property("tableId", PropertyType.Long).id(5, 4215359907433411874L)
                .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        entityBuilder.property("areaId", PropertyType.Long).id(6, 1878714730195801451L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("seatNum", PropertyType.Long).id(7, 6300310045088869538L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("tableState", PropertyType.String).id(8, 8139947472725620263L);
        entityBuilder.property("orderAmt", PropertyType.Long).id(9, 9051726090931364480L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("curSeatNum", PropertyType.Long).id(10, 6465388576955235570L)
                .flags(PropertyFlags.NOT_NULL);
        // orderNo here is a NOT_NULL long, not a relation, so a desk refers to its order only by
        // number.
        entityBuilder.property("orderNo", PropertyType.Long).id(11, 6151679402060144623L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("thirdOrderNo", PropertyType.String).id(18, 2144988115344032235L);
        entityBuilder.property("totalGoodsNum", PropertyType.Long).id(12, 6299563964645139163L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("openTm", PropertyType.String).id(13, 8190460015621874401L);
        entityBuilder.property("isOrderLocked", PropertyType.String).id(14, 8565307347756010749L);
        entityBuilder.property("isPrintSettleList", PropertyType.String).id(15, 4441990762413608436L);
        entityBuilder.property("isFirstOpenDesk", PropertyType.Bool).id(17, 3532401528560741315L)
                .flags(PropertyFlags.NOT_NULL);

        entityBuilder.entityDone();
    }

    /**
     * DeskAreaModel holds areas keyed by areaId; DeskInfoModel and GasTermModel each carry a long
     * property with the same name.
     */
    private static void buildEntityDeskAreaModel(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("DeskAreaModel");
        entityBuilder.id(5, 6024482985479410330L).lastPropertyId(5, 1990106872851038003L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        // areaId is self-assignable, so the area id set on the object is its key.
        entityBuilder.property("areaId", PropertyType.Long).id(1, 5800244278211891203L)
                .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        entityBuilder.property("areaName", PropertyType.String).id(2, 1740168050684904389L);
        entityBuilder.property("areaSn", PropertyType.Long).id(3, 4602555574188764879L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("areaState", PropertyType.String).id(4, 2007889584949956293L);
        entityBuilder.property("json", PropertyType.String).id(5, 1990106872851038003L);

        entityBuilder.entityDone();
    }

    /**
     * OrderPrintModel uses orderNo as its key, as do OrderModel and ErrorOrderInfoModel, so each
     * of these boxes holds at most one record per order number.
     */
    private static void buildEntityOrderPrintModel(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("OrderPrintModel");
        entityBuilder.id(6, 3984420829562926329L).lastPropertyId(3, 4308720820556675717L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        // Putting a record with an existing orderNo replaces the stored lastGoodsListJson and
        // recUpdTm.
        entityBuilder.property("orderNo", PropertyType.Long).id(1, 3465467573064229804L)
                .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        entityBuilder.property("lastGoodsListJson", PropertyType.String).id(2, 1243640441295815159L);
        entityBuilder.property("recUpdTm", PropertyType.String).id(3, 4308720820556675717L);

        entityBuilder.entityDone();
    }

    /**
     * ProductModel is keyed by goodsId; parentGoodsId and relateGoodsId are plain longs, not
     * relations.
     */
    private static void buildEntityProductModel(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("ProductModel");
        // lastPropertyId 59 is detailPayState. The ids up to 59 are not all declared; 23 to 25,
        // for example, do not appear.
        entityBuilder.id(7, 8368120312158930447L).lastPropertyId(59, 6386681307166442305L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        // goodsId is self-assignable, so the product's own id is the key.
        entityBuilder.property("goodsId", PropertyType.Long).id(1, 3733398641933585424L)
                .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        entityBuilder.property("parentGoodsId", PropertyType.Long).id(30, 6608030671435208636L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("confSpecGoods", PropertyType.String).id(31, 4329185740747278073L);
        entityBuilder.property("relateGoodsId", PropertyType.Long).id(28, 4012690674317812728L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("barCode", PropertyType.String).id(2, 5852288432880912946L);
        entityBuilder.property("goodsName", PropertyType.String).id(3, 6693404373784881263L);
        entityBuilder.property("updateTime", PropertyType.String).id(4, 9084572049899388990L);
        entityBuilder.property("takeOut", PropertyType.String).id(5, 6239120703701126897L);
        entityBuilder.property("sellState", PropertyType.String).id(6, 2258688730909466843L);
        entityBuilder.property("isSellOut", PropertyType.String).id(27, 6001228570328652999L);
        entityBuilder.property("requiredAttr", PropertyType.String).id(43, 8237361572260087828L);
        entityBuilder.property("goodsDesc", PropertyType.String).id(7, 3870954338735509739L);
        entityBuilder.property("articleNumber", PropertyType.String).id(51, 3716421872070530482L);
        entityBuilder.property("fixedPriceGoods", PropertyType.String).id(45, 8896934729131786426L);
        entityBuilder.property("suppliers", PropertyType.String).id(52, 4138645821058684986L);
        entityBuilder.property("tempGoods", PropertyType.String).id(32, 2008976267188334883L);
        // goodsCount and monthSaleCnt are Doubles, so quantities may be fractional.
        entityBuilder.property("goodsCount", PropertyType.Double).id(8, 2058597763907991831L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("specRelateCount", PropertyType.Long).id(9, 6302945641271454792L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("hasSpecRelate", PropertyType.Bool).id(10, 3473045115710568872L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("eatInState", PropertyType.String).id(11, 8075607511298754042L);
        entityBuilder.property("markPrint", PropertyType.String).id(12, 8906820552992697624L);
        entityBuilder.property("goodsSn", PropertyType.Long).id(13, 5975346809533353740L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("formulaType", PropertyType.String).id(46, 6320210455448954139L);
        entityBuilder.property("stockType", PropertyType.String).id(14, 1401225946381336279L);
        entityBuilder.property("stockUnit", PropertyType.String).id(15, 1665815965365982069L);
        entityBuilder.property("isSellGoods", PropertyType.String).id(16, 6034009632470502092L);
        entityBuilder.property("monthSaleCnt", PropertyType.Double).id(57, 4535137616531687336L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isFormulaGoods", PropertyType.String).id(17, 2164157956796082838L);
        entityBuilder.property("hasFormula", PropertyType.String).id(18, 8396582049964254470L);
        entityBuilder.property("goodsNameEn", PropertyType.String).id(19, 6847742657251881490L);
        entityBuilder.property("goodsNameFullEn", PropertyType.String).id(20, 6152696165132814226L);
        entityBuilder.property("isOwnPurchase", PropertyType.String).id(22, 5838980606268066005L);
        entityBuilder.property("isPackageGoods", PropertyType.String).id(26, 3955735739060227564L);
        entityBuilder.property("isShelfLife", PropertyType.String).id(38, 6842762168248871472L);
        entityBuilder.property("isChangePrice", PropertyType.String).id(33, 1905313213410485562L);
        entityBuilder.property("hasSplitFormula", PropertyType.String).id(34, 4570189731389142289L);
        entityBuilder.property("specialGoodsType", PropertyType.String).id(41, 6492708388979557749L);
        entityBuilder.property("json", PropertyType.String).id(21, 1253438045501980886L);
        // isWeighGoods, hasSpecRelate and isScanCode are Bools, while other yes/no style fields
        // here, such as isSellOut, are Strings.
        entityBuilder.property("isWeighGoods", PropertyType.Bool).id(39, 4516285532230951751L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("payRecordPayState", PropertyType.String).id(58, 8439754074222501359L);
        entityBuilder.property("detailPayState", PropertyType.String).id(59, 6386681307166442305L);
        entityBuilder.property("isScanCode", PropertyType.Bool).id(56, 3902836989039732700L)
                .flags(PropertyFlags.NOT_NULL);

        entityBuilder.entityDone();
    }

    /**
     * ProductPromotionModel uses a store-issued id, with goodsId and promotionId as longs, so one
     * goods id can appear on several rows.
     */
    private static void buildEntityProductPromotionModel(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("ProductPromotionModel");
        entityBuilder.id(8, 3900492535280895432L).lastPropertyId(7, 1611990175251261920L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        // The plain ID flag means a new promotion row goes in with id 0 and gets its key from the
        // store.
        entityBuilder.property("id", PropertyType.Long).id(1, 4021299998958357376L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("goodsId", PropertyType.Long).id(2, 3582181466443418836L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("promotionId", PropertyType.Long).id(3, 8741217154189158207L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("recUpdTm", PropertyType.String).id(4, 6629934179835395147L);
        entityBuilder.property("promotionType", PropertyType.String).id(5, 3540785944073574536L);
        entityBuilder.property("promotionMemo", PropertyType.String).id(6, 8799545354088177311L);
        entityBuilder.property("json", PropertyType.String).id(7, 1611990175251261920L);

        entityBuilder.entityDone();
    }

    /**
     * ProductSpecModel is keyed by the caller's specId and tied to a product only through the
     * goodsId long.
     */
    private static void buildEntityProductSpecModel(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("ProductSpecModel");
        entityBuilder.id(9, 6193537985886399157L).lastPropertyId(5, 1821534739454413156L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("specId", PropertyType.Long).id(1, 8452303876586580532L)
                .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        entityBuilder.property("goodsId", PropertyType.Long).id(2, 6543203370053427371L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("specName", PropertyType.String).id(3, 1203628505234865598L);
        entityBuilder.property("json", PropertyType.String).id(4, 8336400427109336512L);
        entityBuilder.property("sort", PropertyType.Long).id(5, 1821534739454413156L)
                .flags(PropertyFlags.NOT_NULL);

        entityBuilder.entityDone();
    }

    /**
     * PrintStateModel is keyed by the caller's printId. type and printIndex are Ints, while state
     * is a String.
     */
    private static void buildEntityPrintStateModel(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("PrintStateModel");
        entityBuilder.id(10, 8336498628789794184L).lastPropertyId(5, 2274112279685153560L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("printId", PropertyType.Long).id(1, 3836413785596849441L)
                .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        entityBuilder.property("actionId", PropertyType.Long).id(3, 8953913696533675842L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("type", PropertyType.Int).id(4, 2090667958603836691L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("state", PropertyType.String).id(2, 9145321731595027650L);
        entityBuilder.property("printIndex", PropertyType.Int).id(5, 2274112279685153560L)
                .flags(PropertyFlags.NOT_NULL);

        entityBuilder.entityDone();
    }

    /**
     * DBTicketModel uses a store-issued id. escCmd is held as a String, while deviceType,
     * printCount, state and rspState are Ints.
     */
    private static void buildEntityDBTicketModel(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("DBTicketModel");
        entityBuilder.id(11, 1684693167127039358L).lastPropertyId(13, 1219474129546655041L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("id", PropertyType.Long).id(1, 5916371102344138990L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("escCmd", PropertyType.String).id(2, 6091509949839477154L);
        entityBuilder.property("deviceType", PropertyType.Int).id(3, 2192627460043923938L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("ticketUuid", PropertyType.String).id(4, 3880673267002593138L);
        entityBuilder.property("ticketType", PropertyType.String).id(5, 1737953526169488413L);
        entityBuilder.property("printCount", PropertyType.Int).id(6, 8834156464650129067L)
                .flags(PropertyFlags.NOT_NULL);
        // systemTime is a Long with no unit recorded in the model.
        entityBuilder.property("systemTime", PropertyType.Long).id(7, 3685719615278495836L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("actionId", PropertyType.Long).id(8, 4370263169814395821L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("infoIds", PropertyType.String).id(9, 8378841234657748130L);
        entityBuilder.property("fromAppSn", PropertyType.String).id(10, 8724074344622079980L);
        // fromId is a long paired with the fromAppSn string; no relation ties it to another
        // entity.
        entityBuilder.property("fromId", PropertyType.Long).id(11, 8873964652547177208L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("state", PropertyType.Int).id(12, 6436210822584656489L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("rspState", PropertyType.Int).id(13, 1219474129546655041L)
                .flags(PropertyFlags.NOT_NULL);

        entityBuilder.entityDone();
    }

    private static void buildEntityProductExpireModel(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("ProductExpireModel");
        entityBuilder.id(12, 2297748629769789739L).lastPropertyId(3, 2199016858117053436L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        // ProductExpireModel's id is self-assignable, while goodsId is a separate NOT_NULL long.
        entityBuilder.property("id", PropertyType.Long).id(1, 8159818451737822413L)
                .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        entityBuilder.property("goodsId", PropertyType.Long).id(2, 8859576578970280627L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("json", PropertyType.String).id(3, 2199016858117053436L);

        entityBuilder.entityDone();
    }

    /**
     * SpeakStateModel has the shape of PrintStateModel without printIndex, but its id is issued by
     * the store instead of being self-assigned.
     */
    private static void buildEntitySpeakStateModel(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("SpeakStateModel");
        entityBuilder.id(13, 3821529511338057371L).lastPropertyId(4, 8808885567229491135L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("id", PropertyType.Long).id(1, 1787483174495665175L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("actionId", PropertyType.Long).id(2, 1534535167153539992L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("type", PropertyType.Int).id(3, 4524766468010187634L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("state", PropertyType.String).id(4, 8808885567229491135L);

        entityBuilder.entityDone();
    }

    private static void buildEntityDBOrderModel(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("DBOrderModel");
        // lastPropertyId 8 is json, and ids 1 to 8 are all used.
        entityBuilder.id(14, 6762092331602849799L).lastPropertyId(8, 4285067143841048140L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        // The plain ID flag matches the non-assignable @Id on DBOrderModel.id.
        entityBuilder.property("id", PropertyType.Long).id(1, 1530794875576788489L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("timeCrt", PropertyType.Long).id(2, 4172066760332868250L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("name", PropertyType.String).id(3, 4565901867577046366L);
        entityBuilder.property("cashier", PropertyType.String).id(4, 2135518478140320062L);
        entityBuilder.property("totalAmt", PropertyType.Long).id(5, 1435449632874460196L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("totalCount", PropertyType.Double).id(6, 8111839498913579200L)
                .flags(PropertyFlags.NOT_NULL);
        // productSize is Int and totalCount is Double, matching the int and double fields and the
        // int and double slots used by the cursor.
        entityBuilder.property("productSize", PropertyType.Int).id(7, 4202241340729485690L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("json", PropertyType.String).id(8, 4285067143841048140L);

        entityBuilder.entityDone();
    }

    /**
     * ErrorOrderInfoModel stores one extInfo string per orderNo, with orderNo as the self-assigned
     * key.
     */
    private static void buildEntityErrorOrderInfoModel(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("ErrorOrderInfoModel");
        entityBuilder.id(15, 5795527363532128051L).lastPropertyId(2, 2267340631679020940L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("orderNo", PropertyType.Long).id(1, 9127070521829519028L)
                .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        entityBuilder.property("extInfo", PropertyType.String).id(2, 2267340631679020940L);

        entityBuilder.entityDone();
    }

    /**
     * ShopSpecModel is keyed by specTempId and holds a sort value, a Bool isClick and a specType
     * string.
     */
    private static void buildEntityShopSpecModel(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("ShopSpecModel");
        entityBuilder.id(16, 8111160171660437301L).lastPropertyId(7, 1856216759069693426L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("specTempId", PropertyType.Long).id(1, 2250805958553152518L)
                .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        entityBuilder.property("specName", PropertyType.String).id(2, 1351393928855771182L);
        entityBuilder.property("json", PropertyType.String).id(3, 4301437273282690631L);
        entityBuilder.property("reserve1", PropertyType.String).id(4, 6787628912073442600L);
        entityBuilder.property("sort", PropertyType.Long).id(5, 3480383452740187765L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isClick", PropertyType.Bool).id(6, 3971618343091293342L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("specType", PropertyType.String).id(7, 1856216759069693426L);

        entityBuilder.entityDone();
    }

    /**
     * GasTermModel has nine properties matching the nine fields of GasTermModel, with ids in
     * declaration order from 1 to 9.
     */
    private static void buildEntityGasTermModel(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("GasTermModel");
        entityBuilder.id(17, 6903942861651415535L).lastPropertyId(9, 1327886170600505166L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        // ID_SELF_ASSIGNABLE mirrors @Id(assignable = true) on GasTermModel.tableId.
        entityBuilder.property("tableId", PropertyType.Long).id(1, 8969392473303073315L)
                .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        entityBuilder.property("termId", PropertyType.String).id(2, 1781195953846138041L);
        entityBuilder.property("parentTermId", PropertyType.String).id(3, 8409469922074732855L);
        entityBuilder.property("tableNm", PropertyType.String).id(4, 6254516351755949922L);
        entityBuilder.property("tmUserCd", PropertyType.String).id(5, 8149679669495887110L);
        entityBuilder.property("tableSn", PropertyType.Long).id(6, 1738368662999253768L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("areaId", PropertyType.Long).id(7, 6796707336543888407L)
                .flags(PropertyFlags.NOT_NULL);
        // goodsId is the one property here that DeskInfoModel does not also declare.
        entityBuilder.property("goodsId", PropertyType.Long).id(8, 6520258916880853114L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("tableState", PropertyType.String).id(9, 1327886170600505166L);

        entityBuilder.entityDone();
    }

    /**
     * Cache pairs a store-issued mId with a String key and a byte-array value.
     */
    private static void buildEntityCache(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("Cache");
        entityBuilder.id(18, 4153509178278520802L).lastPropertyId(3, 1294408273159164864L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("mId", PropertyType.Long).id(1, 6721983584124618103L)
                .flags(PropertyFlags.ID);
        // key has no index or unique flag, so the model itself does not stop two rows from sharing
        // a key.
        entityBuilder.property("key", PropertyType.String).id(2, 6286632562218046668L);
        // ByteVector stores data as raw bytes; it is the only property of this type in the model.
        entityBuilder.property("data", PropertyType.ByteVector).id(3, 1294408273159164864L);

        // Closing Cache ends the declarations, after which getModel calls build.
        entityBuilder.entityDone();
    }
}
