/*
 * Builds the door-access payload from the handler's JSON data. It reads the QR driver and key,
 * renders QR bytes through QrCodeUtil for the two supported drivers, and returns null for any
 * other driver. For smart cards the bytes are wrapped in a two-byte tag-length header unless the
 * status is 10.
 */
package com.taltevo.android.card.module.segment;

import com.taltevo.android.vendor.module.aclink.main.common.util.QrCodeUtil;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.aclink.rest.aclink.DoorAccessDriverType;
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO;
import com.taltevo.rest.user.SmartCardHandler;

public class AccessSegment extends BaseBusinessSegment {


    public AccessSegment(SmartCardHandler smartCardHandler, boolean isSmartCard) {
        super(smartCardHandler,isSmartCard);

    }

    @Override
    public byte[] getSegment() {
        byte[] byteData = null;

        if (smartCardHandler!=null){
            String data=smartCardHandler.getData();
            smartCardHandler.getTitle();


            DoorAccessQRKeyDTO dto=GsonHelper.fromJson(data, DoorAccessQRKeyDTO.class);
            String deivce=dto.getQrDriver();
            String key=dto.getQrCodeKey();
            // Driver codes are compared case-insensitively; the V2 driver also passes the current
            // time and the image timeout to the QR builder.
            if (deivce.equalsIgnoreCase(DoorAccessDriverType.ZUOLIN.getCode())) {
                byteData = QrCodeUtil.createZlQrCodeWithoutBase64(key);
            } else if (deivce.equalsIgnoreCase(DoorAccessDriverType.ZUOLIN_V2.getCode())) {

                byteData = QrCodeUtil.createZlQrCodeForFlapDoorWithoutBase64(key
                        , dto.getCurrentTime(), dto.getQrImageTimeout());

            } else {

                return null;
            }

            if (byteData != null) {
                //     如果是智家卡，那么要打包成 TLV 的格式

                if (isSmartCard) {


                    // Status 10 returns the bare QR bytes with no header, the same as the
                    // non-smart-card branch.
                    if (dto.getStatus()!=null&&dto.getStatus().byteValue()== 10) {


                        //状态为 10 时不用包装成 tlv
                        return byteData;
                    } else {

                        // The header is tag byte 2, then the payload length in one byte, so a
                        // 40-byte payload becomes 42 bytes starting 2, 40.
                        byte[] headData=new byte[2];
                        headData[0]=2;
                        headData[1]=(byte)byteData.length;


                        //生成TLV
                        byte[] tlvData=new byte[headData.length+byteData.length];


                        System.arraycopy(headData, 0, tlvData, 0, headData.length);
                        System.arraycopy(byteData, 0, tlvData, headData.length, byteData.length);
                        byteData = tlvData;
                    }

                } else {
                    //不是智家卡， 直接刷就是了
                    return byteData;
                }
            }

        }

        return byteData;
    }
}
