/*
 * Describes one wine cabinet and the wine kept in it, with kept, taken and remaining quantities
 * for each item.
 */
package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 存酒位置(酒柜)及其中的酒
 */
public class KeepWinePositionModel {
    public long cabinetNo;//酒柜编号
    public String cabinetName;//酒柜名称
    public List<KeepWineProduct> detailList = new ArrayList<>();
    /**
     * transient keeps this selection flag out of Java serialization and out of any serializer that
     * honours the modifier.
     */
    public transient boolean isCheck;

    public static class KeepWineProduct {
        public String goodsName;
        public String goodsUnit;
        public double keepNumber;//存酒数量
        public double takenNumber;//已取数量
        public double remainNumber;//剩余数量
    }
}
