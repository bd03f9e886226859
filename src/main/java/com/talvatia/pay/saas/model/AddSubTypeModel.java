/*
 * Serializable sub-category model; the constructor sets name and sort value, and typeId stays 0
 * until assigned.
 */
package com.talvatia.pay.saas.model;

/**
 * 新增分类时一并提交的子分类
 */
public class AddSubTypeModel extends BaseModel {
    public String typeName;//子分类名称
    public String reserve1;//排序
    public long typeId;//子分类id

    public AddSubTypeModel(String typeName, String reserve1) {
        this.typeName = typeName;
        this.reserve1 = reserve1;
    }
}
