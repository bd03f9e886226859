package com.talvatia.pay.baselibrary.Messaage

/**
 * Carries one scan result string; each instance is stamped with type code 47.
 */
class ScanCodeMessage(var scanResult: String) : BaseMessage() {
    init {
        // Set at construction, so every ScanCodeMessage carries what = 47.
        what = 47;
    }
}
