/*
 * Result of checking a barcode: a URL string and a type byte, whose values BarcodeType.fromCode
 * maps to enum constants.
 */
package com.taltevo.rest.barcode;

/**
 * Data of a barcode.
 */
public class BarcodeDTO {
    public String url;
    public Byte type;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Byte getType() {
        return type;
    }

    public void setType(Byte type) {
        this.type = type;
    }
}
