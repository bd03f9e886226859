/*
 * Stores one fuel nozzle terminal in ObjectBox under its own tableId. @Id(assignable = true) makes
 * the store keep the id the object already carries instead of issuing one. Only tableId has a
 * setter, which the cursor uses to write the key back after a put; the other fields are read
 * through getters.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 油枪(终端), 字段同桌台终端 DeskInfoModel
 */
@Entity
public class GasTermModel extends BaseModel {
    @Id(assignable = true)
    private long tableId;
    private String termId;
    private String parentTermId;
    private String tableNm;//油枪名称
    private String tmUserCd;
    private long tableSn;//油枪编号
    private long areaId;
    private long goodsId;//关联油品
    private String tableState;

    public long getTableId() {
        return tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public String getTermId() {
        return termId;
    }

    public String getParentTermId() {
        return parentTermId;
    }

    public String getTableNm() {
        return tableNm;
    }

    public String getTmUserCd() {
        return tmUserCd;
    }

    public long getTableSn() {
        return tableSn;
    }

    public long getAreaId() {
        return areaId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public String getTableState() {
        return tableState;
    }
}
