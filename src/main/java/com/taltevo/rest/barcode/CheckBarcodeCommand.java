package com.taltevo.rest.barcode;

/**
 * Parameters of the check barcode request.
 */
public class CheckBarcodeCommand {
    /**
     * Private, unlike the public fields of the sibling classes; reachable only through the
     * accessors.
     */
    private String barcode;

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }
}
