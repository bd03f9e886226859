/*
 * Checkout and pre-checkout receipt template that only forwards its type string to BaseTemplate.
 */
package com.talvatia.pay.saas.template;

/**
 * 结账单/预结单模板
 */
public class TemplateTicketOrder extends BaseTemplate {

    public TemplateTicketOrder(String type) {
        super(type);
    }
}
