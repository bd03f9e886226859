package com.talvatia.pay.saas.model;

/**
 * 按规格筛选
 */
public class SpecCheckModel extends BaseSalesCheckModel {
}
