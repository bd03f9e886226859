/*
 * Read-only commission staff record: id, name, and a commission ratio stored as a double with no
 * scale defined here.
 */
package com.talvatia.pay.saas.model;

import java.io.Serializable;

/**
 * 提成人员(技师/加油员)
 */
public class MechanicModel implements Serializable {
    private String mechanicId;
    private String mechanicName;
    private double salesCommission;//提成比例

    public String getMechanicId() {
        return mechanicId;
    }

    public String getMechanicName() {
        return mechanicName;
    }

    public double getSalesCommission() {
        return salesCommission;
    }
}
