package com.talvatia.pay.saas.model;

/**
 * 本地数据库(ObjectBox)模型的基类, getId 返回各实体的主键
 */
public abstract class DBBaseModel extends BaseModel {

    public abstract long getId();

    /**
     * 解析保存的接口json, 由子类实现
     */
    public void parseWithJSON() {
    }
}
