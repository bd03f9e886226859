package com.talvatia.pay.saas.model;

/**
 * 按分组筛选
 */
public class GroupCheckModel extends BaseSalesCheckModel {
}
