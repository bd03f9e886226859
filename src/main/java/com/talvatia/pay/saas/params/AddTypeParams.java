/*
 * Holds the fields of a request that adds a goods type. The constructor sets the action code, the
 * reserve value and the type name, and the getters and setters read or replace those three values.
 */
package com.talvatia.pay.saas.params;

public class AddTypeParams extends BaseParams {

    public String actonCode;//"A08001",//1大类 2 小库 3 取消

    public String reserve1;//"01"

    public String typeName;//"特价区"

    /**
     * pid starts as null and has no getter, setter or constructor argument, so only direct field
     * access can set it.
     */
    public Long pid = null;//上级id 添加大类用

    public AddTypeParams(String actonCode, String reserve1, String typeName) {
        this.actonCode = actonCode;
        this.reserve1 = reserve1;
        this.typeName = typeName;
    }

    public String getActonCode() {
        return actonCode;
    }

    public void setActonCode(String actonCode) {
        this.actonCode = actonCode;
    }

    public String getReserve1() {
        return reserve1;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

}
