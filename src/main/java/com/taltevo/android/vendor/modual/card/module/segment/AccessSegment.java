/*
 * Builds the door-access part of a card payload from the JSON carried by a SmartCardHandler.
 * getSegment parses that JSON into a DoorAccessQRKeyDTO and picks an encoding first by driver code
 * and then by door type. It turns the key into raw bytes through QrCodeUtil or Base64. For smart
 * cards those bytes are then framed with a tag and length, except for status 10. The result is
 * null when there is no handler, no branch matches the door type, or the key string is null.
 */
package com.taltevo.android.vendor.modual.card.module.segment;

import com.taltevo.android.support.qrcode.Base64;
import com.taltevo.android.vendor.modual.card.module.QrCodeUtil;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.aclink.rest.aclink.DoorAccessDriverType;
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO;
import com.taltevo.aclink.rest.aclink.DoorAccessType;
import com.taltevo.rest.user.SmartCardHandler;

public class AccessSegment extends BaseBusinessSegment {


    public AccessSegment(SmartCardHandler smartCardHandler, boolean isSmartCard) {
        super(smartCardHandler, isSmartCard);
    }

    @Override
    public byte[] getSegment() {
        byte[] bytes = null;
        if (smartCardHandler != null) {
            String data = smartCardHandler.getData();
            String title = smartCardHandler.getTitle();
            // The handler's data must be JSON for a DoorAccessQRKeyDTO, because every branch below
            // reads the driver, door type and key from it.
            DoorAccessQRKeyDTO qrDTO = GsonHelper.fromJson(data, DoorAccessQRKeyDTO.class);
            String key = qrDTO.getQrDriver();
            String qrCodeKey = qrDTO.getQrCodeKey();
            // Driver codes are compared without regard to case. A driver that is neither ZUOLIN
            // nor ZUOLIN_V2 goes to the last branch.
            if (key.equalsIgnoreCase(DoorAccessDriverType.ZUOLIN.getCode())) {
                // A missing door type is handled like the Wi-Fi, no-Wi-Fi and group types, so a
                // key without a type still gets this encoding.
                if (qrDTO.getDoorType() == null || qrDTO.getDoorType() == DoorAccessType.ZLACLINK_WIFI.getCode()
                        || qrDTO.getDoorType() == DoorAccessType.ZLACLINK_NOWIFI.getCode()
                        || qrDTO.getDoorType() == DoorAccessType.ACLINK_ZL_GROUP.getCode()) {
                    bytes = QrCodeUtil.createZlQrCodeWithoutBase64(qrCodeKey);
                } else if (qrDTO.getDoorType() == DoorAccessType.ZUOLIN_V3.getCode() ||
                        qrDTO.getDoorType() == DoorAccessType.ZLACLINK_UNION.getCode() ||
                        qrDTO.getDoorType() == DoorAccessType.WEIGEN.getCode()) {
                    // For these door types the key is already Base64 text and is only decoded,
                    // with no time stamp added.
                    String qrcodeExtra = qrDTO.getQrCodeKey();
                    if (qrcodeExtra != null) {
                        bytes = Base64.decode(qrcodeExtra, 2);
                    }
                }
            } else if (key.equalsIgnoreCase(DoorAccessDriverType.ZUOLIN_V2.getCode())) {
                if (qrDTO.getDoorType() == null || qrDTO.getDoorType() == DoorAccessType.ZLACLINK_WIFI.getCode()
                        || qrDTO.getDoorType() == DoorAccessType.ZLACLINK_NOWIFI.getCode()
                        || qrDTO.getDoorType() == DoorAccessType.ACLINK_ZL_GROUP.getCode()) {
                    // The code is stamped with the device clock. When the key gives no
                    // qrImageTimeout, the timeout defaults to 600 * 1000 = 600000 ms, which is ten
                    // minutes.
                    String qrcodeExtra = QrCodeUtil.createZlQrCodeForFlapDoor(qrDTO.getQrCodeKey(), System.currentTimeMillis(), qrDTO.getQrImageTimeout() != null ? qrDTO.getQrImageTimeout() : 600 * 1000);
                    if (qrcodeExtra != null) {
                        bytes = Base64.decode(qrcodeExtra, 2);
                    }
                } else if (qrDTO.getDoorType() == DoorAccessType.ZUOLIN_V3.getCode() || qrDTO.getDoorType() == DoorAccessType.ZLACLINK_UNION.getCode()) {
                    String qrcodeExtra = QrCodeUtil.createZlQrCodeForFlapDoorNew(qrDTO.getQrCodeKey(), System.currentTimeMillis(), qrDTO.getQrImageTimeout() != null ? qrDTO.getQrImageTimeout() : 600 * 1000);
                    if (qrcodeExtra != null) {
                        bytes = Base64.decode(qrcodeExtra, 2);
                    }
                } else if (qrDTO.getDoorType() == DoorAccessType.WEIGEN.getCode() || qrDTO.getDoorType() == DoorAccessType.WEIGEN_UNION.getCode()) {
                    //微耕二代门禁卡
                    long expireTimeMs;
                    // The expiry is picked in this order: expireTimeMs, then now plus
                    // qrImageTimeout, then now plus 600000 ms. For example, with only a timeout of
                    // 300000 and now = T, the code expires at T + 300000.
                    if (qrDTO.getExpireTimeMs() != null) {
                        expireTimeMs = qrDTO.getExpireTimeMs();
                    } else if (qrDTO.getQrImageTimeout() != null) {
                        expireTimeMs = System.currentTimeMillis() + qrDTO.getQrImageTimeout();
                    } else {
                        expireTimeMs = System.currentTimeMillis() + 600 * 1000;
                    }
                    // The key's currentTime is used as the start time when present, otherwise the
                    // device clock.
                    String qrcodeExtra = QrCodeUtil.createWeiGenV2QrCode(qrDTO.getQrCodeKey(), qrDTO.getCurrentTime() == null ? System.currentTimeMillis() : qrDTO.getCurrentTime(), expireTimeMs);
                    if (qrcodeExtra != null) {
                        bytes = Base64.decode(qrcodeExtra, 2);
                    }
                }
            } else {
                // Other drivers carry a ready Base64 key, which is decoded as is.
                String qrcodeExtra = qrDTO.getQrCodeKey();
                if (qrcodeExtra != null) {
                    bytes = Base64.decode(qrcodeExtra, 2);
                }
            }

            if (bytes != null) {
                if (isSmartCard) {// 卡标签
                    if (qrDTO.getStatus() != null && qrDTO.getStatus() == 10) {//仅开门的卡不在带长度
                        return bytes;
                    }
                    // 前缀：标签 0x02 + 1 字节长度
                    byte[] src = new byte[bytes.length + 2];
                    int key_qrcode_property_null_first = (byte) 0x02;
                    src[0] = (byte) key_qrcode_property_null_first;
                    // For example, 40 decoded bytes give a 42-byte array that starts 0x02, 0x28.
                    // The length is cast to a byte, so only its low eight bits are kept.
                    src[1] = (byte) bytes.length;
                    System.arraycopy(bytes, 0, src, 2, bytes.length);
                    return src;
                } else {
                    return bytes;
                }
            }
        }
        return null;
    }
}
