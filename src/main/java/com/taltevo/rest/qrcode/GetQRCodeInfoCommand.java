package com.taltevo.rest.qrcode;

import com.taltevo.util.StringHelper;

/**
 * Request of the get qr code info call.
 */
public class GetQRCodeInfoCommand {
    public String qrid;
    public Byte source;

    public String getQrid() {
        return qrid;
    }

    public void setQrid(String qrid) {
        this.qrid = qrid;
    }

    public Byte getSource() {
        return source;
    }

    public void setSource(Byte source) {
        this.source = source;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
