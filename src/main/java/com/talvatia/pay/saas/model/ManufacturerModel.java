/*
 * Adds a supplier id and name on top of the KeyValueModel fields.
 */
package com.talvatia.pay.saas.model;

/**
 * 供货商
 */
public class ManufacturerModel extends KeyValueModel {
    public long id;//供货商id
    public String mftName;//供货商名称
}
