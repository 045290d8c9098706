/*
 * Asks for information on one QR code named by the string qrid, with a source string alongside;
 * both are stored as given, with no format check.
 */
package com.taltevo.rest.qrcode;

import com.taltevo.util.StringHelper;

/**
 * Request of the get qr code info call.
 */
public class GetQRCodeInfoCommand {
    public String qrid;
    public String source;

    public String getQrid() {
        return qrid;
    }

    public void setQrid(String qrid) {
        this.qrid = qrid;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
