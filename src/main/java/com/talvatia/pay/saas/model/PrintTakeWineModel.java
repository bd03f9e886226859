/*
 * Carries the fields of a printed wine-pickup slip: keeper details, times and total as ready-made
 * strings, plus one Wine line per product taken.
 */
package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 取酒明细
 */
public class PrintTakeWineModel extends BaseModel {
    public String opertarName = "";//操作员
    public String keepPosition = "";//保存柜台
    public String phone = "";//联系方式
    public String startTime = "";//开启时间
    public String takeTime = "";//取酒时间
    public String overTime = "";//过期时间
    public String totalCount = "";//取酒总数量

    public List<Wine> list = new ArrayList<>();


    public static class Wine {
        public String productName = "";//酒名称
        public String takeCount = "";//取酒的数量
        public String keepCount = "";//剩余数量
        public String unint = "";//单位

        public String getNameWithUint() {
            // For example name "Red" with unit "bottle" prints as "Red(bottle)".
            return productName + "(" + unint + ")";
        }
    }
}
