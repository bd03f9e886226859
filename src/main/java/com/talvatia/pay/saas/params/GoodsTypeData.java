/*
 * A mutable data holder for a goods type, with its child types kept in subGoodsTypeList.
 */
package com.talvatia.pay.saas.params;

import com.talvatia.pay.saas.model.AddSubTypeModel;
import com.talvatia.pay.saas.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class GoodsTypeData extends BaseModel {
    public String actonCode;//"A08001",//1大类 2 小库 3 取消

    public String typePic;

    public String reserve1;//"01"

    public String typeName;//"特价区"

    public String tState;

    public Integer pid;//上级id 添加大类用

    public Long typeId;//菜品分类id

    /**
     * Starts as an empty list rather than null, so callers can add sub-types without a null check.
     */
    public List<AddSubTypeModel> subGoodsTypeList = new ArrayList<>();
}
