// Stands in for the scanner library's scan-box overlay (com.pelvavex.mini.scanbar): the tip text under
// the box, which the scan screen reads and changes.
package com.pelvavex.mini.scanbar.core;

public class ScanBoxView {
    private String tipText = "";

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }
}
