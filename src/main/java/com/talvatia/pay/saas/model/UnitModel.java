/*
 * Plain holder for a unit: a boxed id that may be null, an identifier string and a display name,
 * with getters and setters.
 */
package com.talvatia.pay.saas.model;

public class UnitModel extends BaseModel{
    private Long id;
    private String unitEngId;
    private String unitName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUnitEngId() {
        return unitEngId;
    }

    public void setUnitEngId(String unitEngId) {
        this.unitEngId = unitEngId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
