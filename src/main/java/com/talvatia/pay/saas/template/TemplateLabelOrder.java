/*
 * Label template that only forwards its type string to BaseTemplate.
 */
package com.talvatia.pay.saas.template;

/**
 * 标签模板
 */
public class TemplateLabelOrder extends BaseTemplate {

    public TemplateLabelOrder(String type) {
        super(type);
    }
}
