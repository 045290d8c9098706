package com.taltevo.android.support.qrcode.common;

import com.taltevo.rest.user.qrcode.QRCodeSource;

/**
 * Where the scan that is under way was started from; the QR code info request reports it to the
 * server as the code's source.
 */
public class QRCodeConst {

    /**
     * Static and mutable: one value shared by every scan, null until assigned.
     */
    public static QRCodeSource mQrCodeSource;
}
