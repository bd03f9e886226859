/*
 * Describes the ProductTypeModel entity to ObjectBox: one static Property per stored field, two
 * to-many relations from the entity to itself, an id getter reading typeId, and a factory that
 * builds ProductTypeModelCursor. The cursor reads each Property's id when writing, and queries can
 * use the same Property objects to name fields. Entity id 2 and the name "ProductTypeModel" are
 * returned both by the interface methods and by the trailing constants.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

/**
 * Properties for entity "ProductTypeModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ProductTypeModel_ implements EntityInfo<ProductTypeModel> {

    /**
     * This is declared before the properties because static initializers run top to bottom. Each
     * Property and RelationInfo below takes this instance, which would still be null if it were
     * declared later.
     */
    public static final ProductTypeModel_ __INSTANCE = new ProductTypeModel_();

    /**
     * The arguments are ordinal, property id, type and name. The ordinal follows __ALL_PROPERTIES
     * while the id is what the cursor passes, so the two differ; for example, typePic has ordinal
     * 6 and id 12. Only typeId is marked as the id property.
     */
    public static final Property<ProductTypeModel> typeId =
            new Property<>(__INSTANCE, 0, 1, long.class, "typeId", true, "typeId");

    public static final Property<ProductTypeModel> pid =
            new Property<>(__INSTANCE, 1, 6, long.class, "pid");

    public static final Property<ProductTypeModel> typeName =
            new Property<>(__INSTANCE, 2, 2, String.class, "typeName");

    public static final Property<ProductTypeModel> tState =
            new Property<>(__INSTANCE, 3, 3, String.class, "tState");

    public static final Property<ProductTypeModel> sort =
            new Property<>(__INSTANCE, 4, 4, long.class, "sort");

    public static final Property<ProductTypeModel> json =
            new Property<>(__INSTANCE, 5, 5, String.class, "json");

    public static final Property<ProductTypeModel> typePic =
            new Property<>(__INSTANCE, 6, 12, String.class, "typePic");

    public static final Property<ProductTypeModel> goodsSum =
            new Property<>(__INSTANCE, 7, 15, long.class, "goodsSum");

    public static final Property<ProductTypeModel> actonCode =
            new Property<>(__INSTANCE, 8, 13, String.class, "actonCode");

    public static final Property<ProductTypeModel> reserve1 =
            new Property<>(__INSTANCE, 9, 14, String.class, "reserve1");

    public static final Property<ProductTypeModel> localProducCount =
            new Property<>(__INSTANCE, 10, 9, long.class, "localProducCount");

    public static final Property<ProductTypeModel> hasSubTypesWithProducts =
            new Property<>(__INSTANCE, 11, 10, boolean.class, "hasSubTypesWithProducts");

    /**
     * Listed in ordinal order, 0 to 11; getAllProperties hands out this same array.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ProductTypeModel>[] __ALL_PROPERTIES = new Property[]{
            typeId,
            pid,
            typeName,
            tState,
            sort,
            json,
            typePic,
            goodsSum,
            actonCode,
            reserve1,
            localProducCount,
            hasSubTypesWithProducts
    };

    public static final Property<ProductTypeModel> __ID_PROPERTY = typeId;

    /**
     * A self-referencing to-many whose getter returns the entity's subTypeList; the cursor's put
     * writes it through checkApplyToManyToDb, as it does dbSubTypeList below.
     */
    public static final RelationInfo<ProductTypeModel, ProductTypeModel> subTypeList =
            new RelationInfo<>(__INSTANCE, __INSTANCE,
                    new ToManyGetter<ProductTypeModel>() {
                        @Override
                        public List<ProductTypeModel> getToMany(ProductTypeModel entity) {
                            return entity.getSubTypeList();
                        }
                    }, 3);

    public static final RelationInfo<ProductTypeModel, ProductTypeModel> dbSubTypeList =
            new RelationInfo<>(__INSTANCE, __INSTANCE,
                    new ToManyGetter<ProductTypeModel>() {
                        @Override
                        public List<ProductTypeModel> getToMany(ProductTypeModel entity) {
                            return entity.getDbSubTypeList();
                        }
                    }, 2);

    /**
     * Shared with ProductTypeModelCursor, whose getId delegates to it.
     */
    static final ProductTypeModelIdGetter __ID_GETTER = new ProductTypeModelIdGetter();

    @Override
    public Class<ProductTypeModel> getEntityClass() {
        return ProductTypeModel.class;
    }

    @Override
    public String getEntityName() {
        return "ProductTypeModel";
    }

    @Override
    public int getEntityId() {
        return 2;
    }

    @Override
    public String getDbName() {
        return "ProductTypeModel";
    }

    @Override
    public Property<ProductTypeModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ProductTypeModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ProductTypeModel> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * __CURSOR_FACTORY is declared further down, which works here because the method only runs
     * after class initialization has finished.
     */
    @Override
    public CursorFactory<ProductTypeModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads typeId, the field the cursor sets after each put.
     */
    static final class ProductTypeModelIdGetter implements IdGetter<ProductTypeModel> {
        @Override
        public long getId(ProductTypeModel object) {
            return object.getTypeId();
        }
    }

    public static final CursorFactory<ProductTypeModel> __CURSOR_FACTORY = new ProductTypeModelCursor.Factory();

    /** The entity (table) name as used in the database. */
    public static final String __DB_NAME = "ProductTypeModel";

    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "ProductTypeModel";

    /** The entity class. */
    public static final Class<ProductTypeModel> __ENTITY_CLASS = ProductTypeModel.class;

}
