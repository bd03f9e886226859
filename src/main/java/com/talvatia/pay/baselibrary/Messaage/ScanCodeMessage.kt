package com.talvatia.pay.baselibrary.Messaage

/**
 * Carries one scan result string; each instance is stamped with type code SCAN_CODE_CONTINUOUS.
 */
class ScanCodeMessage(var scanResult: String) : BaseMessage() {
    init {
        // Set at construction, so every ScanCodeMessage carries what = SCAN_CODE_CONTINUOUS.
        what = MessageType.SCAN_CODE_CONTINUOUS;
    }
}
