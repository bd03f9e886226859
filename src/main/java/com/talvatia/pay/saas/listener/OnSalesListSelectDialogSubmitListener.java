/*
 * Two callbacks with boolean flags, one on submit and one for the empty state.
 */
package com.talvatia.pay.saas.listener;

public interface OnSalesListSelectDialogSubmitListener {
    void onSubmit(boolean isSubmit);

    void onEmpty(boolean isEmpty);
}
