// Stands in for the scanner library's barcode-type choice (com.pelvavex.mini.scanbar, not in this
// repository), as the scan screen names it.
package com.pelvavex.mini.scanbar.core;

public enum BarcodeType {
    ONLY_QR_CODE
}
