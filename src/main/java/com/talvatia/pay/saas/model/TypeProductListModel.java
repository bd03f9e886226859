/*
 * Pairs a product type with the order products under it; the one-argument constructor leaves list
 * null until it is assigned.
 */
package com.talvatia.pay.saas.model;

import java.util.List;

public class TypeProductListModel {

    public ProductTypeModel typeModel ;
    public List<OrderProductModel> list ;

    public TypeProductListModel(ProductTypeModel typeModel){
        this.typeModel = typeModel;
    }

    public TypeProductListModel(ProductTypeModel typeModel,List<OrderProductModel> list){
        this.typeModel = typeModel;
        this.list = list;
    }
}
