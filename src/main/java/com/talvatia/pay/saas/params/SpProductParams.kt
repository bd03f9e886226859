/*
 * Declares an empty parameter class with no fields or behavior.
 */
package com.talvatia.pay.saas.params

class SpProductParams {
}
