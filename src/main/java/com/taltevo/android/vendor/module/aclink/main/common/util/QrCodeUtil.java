/*
 * Builds the byte payloads for door, gate and elevator QR codes from a Base64 key string, and most
 * builders return them as Base64 text without line wraps. The usual path decodes the key, puts a
 * fixed two-byte header, a two-byte length and a two-byte type in front of it, and adds a time
 * block at the end. The gate variants pass a block of start time, end time and checksum through
 * xorResult. The WeiGen variant adds a block encrypted by getAESEncryptCurTime, while
 * createLinglingQrCode hands the work to QRUtils. No state is shared: each call builds fresh
 * arrays, and most builders catch exceptions, log them through ELog and return null.
 */
package com.taltevo.android.vendor.module.aclink.main.common.util;

import android.text.TextUtils;

import com.taltevo.rest.aclink.DataUtil;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.support.qrcode.Base64;
import com.taltevo.android.vendor.modual.accesscontrol.utils.AESUtil;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.modual.accesscontrol.model.QrKey;
import com.lingyun.qr.handler.QRUtils;

import org.apache.commons.lang.ArrayUtils;

public class QrCodeUtil {

    /**
     * Used as the ELog tag, and as the prefix for the key dump in xorResult.
     */
    public static final String TAG = "QrCodeUtil";

    /**
     * Returns null when qrBase64 is null or any step throws. Otherwise the layout is header,
     * length, type 8, decoded key, then the current time in milliseconds as DataUtil.longToByte
     * encodes it.
     */
    public static String createZlQrCode(String qrBase64) {
        String result = null;
        if(qrBase64 != null){
            try {
                byte[] QR_CODE_HEADER = new byte[] {0, 1};//0x00, 0x01,

                byte[] verifyType = new byte[] {8, 0};//临时为8，表示用户终端控制门禁二维码。

                byte[] temp = Base64.decode(qrBase64, Base64.NO_WRAP);

                // The length counts only the type and key bytes, not the time that follows, so a
                // 20-byte key gives 22. The short cast wraps for keys above 32765 bytes.
                byte[] dataLen = DataUtil.shortToByteArray((short)(verifyType.length + temp.length));

                byte[] timeInterval = DataUtil.longToByte(System.currentTimeMillis());

                byte[] data =new byte[QR_CODE_HEADER.length + dataLen.length + verifyType.length + temp.length + timeInterval.length];

                // Each copy starts where the previous block ends, so every offset is the running
                // sum of the earlier lengths. Reordering blocks means changing both the allocation
                // and these sums.
                System.arraycopy(QR_CODE_HEADER, 0, data, 0, QR_CODE_HEADER.length);
                System.arraycopy(dataLen, 0, data, QR_CODE_HEADER.length, dataLen.length);
                System.arraycopy(verifyType, 0, data, QR_CODE_HEADER.length + dataLen.length, verifyType.length);
                System.arraycopy(temp, 0, data, QR_CODE_HEADER.length + dataLen.length + verifyType.length, temp.length);
                System.arraycopy(timeInterval, 0, data, QR_CODE_HEADER.length + dataLen.length + verifyType.length + temp.length, timeInterval.length);

                result = Base64.encodeToString(data, Base64.NO_WRAP);

            } catch (Exception e) {
                ELog.i(TAG, "createZlQrCode.." + e.toString());
            }
        }

        return result;
    }

    /**
     * Gate variant with type 9 that uses the current time as its start. If there is no network it
     * only shows a toast and still builds the code. Any exception, including a null or bad
     * qrBase64, is logged and yields null.
     */
    public static String createZlQrCodeForFlapDoor(String qrBase64, long timeInterval) {
        if(!TaltevoApp.getNetHelper().isConnected()) {
            ToastManager.show(ModuleApplication.getContext(), "网络断开连接");
        }

        String result = null;

        long curTime = System.currentTimeMillis();

        try {
            byte[] QR_CODE_HEADER = new byte[] {0, 1};//0x00, 0x01,

            byte[] verifyType = new byte[] {9, 0};//类型9，表示闸机门禁二维码。

            byte[] temp = Base64.decode(qrBase64, Base64.NO_WRAP);

            // Milliseconds are divided by 1000 and then cast to int, so 1,700,000,000,123 ms
            // becomes 1,700,000,000 s. A timeInterval of 300,000 ms then gives an end of
            // 1,700,000,300.
            byte[] startTime = DataUtil.intToByteArray((int)((curTime)/1000));

            byte[] endTime = DataUtil.intToByteArray((int)((curTime + timeInterval)/1000));

            // The checksum of the start and end bytes goes into the first two bytes of backUp, and
            // the other six bytes stay zero.
            short checkSum = CmdUtil.getCheckSum(startTime, endTime);

            byte [] protoVersion = DataUtil.shortToByteArray(checkSum);

            byte[] backUp = new byte[] {0, 0, 0, 0, 0, 0, 0, 0};

            // If shortToByteArray gives anything other than two bytes, backUp stays all zero and
            // the code is still built.
            if(protoVersion != null && protoVersion.length == 2) {
                backUp[0] = protoVersion[0];
                backUp[1] = protoVersion[1];
            }

            byte[] tempData = new byte[startTime.length + endTime.length + backUp.length];
            System.arraycopy(startTime, 0, tempData, 0, startTime.length);
            System.arraycopy(endTime, 0, tempData, startTime.length, endTime.length);
            System.arraycopy(backUp, 0, tempData, startTime.length + endTime.length, backUp.length);

            // Start, end and the eight-byte backUp are XORed together as one block. xorResult
            // hands back blocks shorter than 16 bytes unchanged.
            byte[] xoredResult = xorResult(tempData);

            byte[] field = new byte[xoredResult.length];
            System.arraycopy(xoredResult, 0, field, 0, xoredResult.length);

            // Unlike createZlQrCode, this length covers the type, the key and the whole field, so
            // nothing follows the counted bytes.
            byte[] dataLen = DataUtil.shortToByteArray((short)(verifyType.length + temp.length + field.length));

            byte[] data =new byte[QR_CODE_HEADER.length + dataLen.length + verifyType.length + temp.length + field.length];

            System.arraycopy(QR_CODE_HEADER, 0, data, 0, QR_CODE_HEADER.length);
            System.arraycopy(dataLen, 0, data, QR_CODE_HEADER.length, dataLen.length);
            System.arraycopy(verifyType, 0, data, QR_CODE_HEADER.length + dataLen.length, verifyType.length);
            System.arraycopy(temp, 0, data, QR_CODE_HEADER.length + dataLen.length + verifyType.length, temp.length);
            System.arraycopy(field, 0, data, QR_CODE_HEADER.length + dataLen.length + verifyType.length + temp.length, field.length);

            result = Base64.encodeToString(data, Base64.NO_WRAP);

        } catch (Exception e) {
            ELog.i(TAG, "createZlQrCodeForFlapDoor.." + e.toString());
        }

        return result;
    }

    /**
     * Rewrites the decoded key in place: byte 0 becomes 3, and bytes 1 and 2 hold temp.length + 5
     * as a short, so a 30-byte key gets 35. It then adds begin and end seconds, with the end taken
     * as startTime + timeInterval. The key must decode to at least three bytes. Decode errors are
     * not caught here.
     */
    public static String createZlQrCodeForFlapDoorNew(String keyStr, long startTime, long timeInterval) {
        byte[] temp = Base64.decode(keyStr, Base64.NO_WRAP);
        temp[0] = 3;
        byte[] key = DataUtil.shortToByteArray((short)(temp.length + 5));
        temp[1] = key[0];
        temp[2] = key[1];

        byte[] timeBegin = DataUtil.intToByteArray((int)((startTime)/1000));

        byte[] timeEnd = DataUtil.intToByteArray((int)((startTime + timeInterval)/1000));

        byte [] tempQrCode = new byte[temp.length + timeBegin.length + timeEnd.length];
        System.arraycopy(temp, 0, tempQrCode, 0, temp.length);
        System.arraycopy(timeBegin, 0, tempQrCode, temp.length, timeBegin.length);
        System.arraycopy(timeEnd, 0, tempQrCode, temp.length + timeBegin.length, timeEnd.length);

        return Base64.encodeToString(tempQrCode, Base64.NO_WRAP);
    }

    // XORs the first 16 bytes of the input with a fixed key; shorter input is returned unchanged
    public static byte[] xorResult(byte[] a) {
        // The sixteen ASCII characters give the sixteen key bytes that the loop indexes by
        // position.
        byte [] key = "thisjustfortime!".getBytes();
        PrintUtil.printArray(TAG + "xor", key);
        // The loop covers every byte of a and reads key[i], so a may not be longer than the key.
        // XORing twice with the same key gives back the original bytes, which lets a reader undo
        // the block.
        if (a == null || key == null || a.length < 16 || key.length < 16) {
            return a;
        }
        byte[] data = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            data[i] = (byte) ((a[i] ^ key[i]));
        }

        return data;
    }

    /**
     * Returns null for a null key, or when QRUtils throws.
     */
    public static String createLinglingQrCode(QrKey key) {
        String qrString = null;
        if(key == null) {
            return qrString;
        }

        // Converts the timeout by dividing by 60 and clamps the result to 1..4095, the range of 12
        // bits. For example, 30 gives 0, which is raised to 1; 300 gives 5; and 300,000 gives
        // 5000, which is cut to 4095.
        int minutes2Secend = (int)(key.getQrTimeout()/60) ;
        if(minutes2Secend < 1) {
            minutes2Secend = 1;
        } else if(minutes2Secend >= (1<<12)) {
            minutes2Secend = (1<<12) - 1;
        }

        try{
            // This default is used whenever the key has no non-empty lingling id.
            String uId = "03e80003e8";
            if(!TextUtils.isEmpty(key.getLinglingId())) {
                uId = key.getLinglingId();
            }
            qrString = QRUtils.createElevatorControlQR(uId, key.getKeys(), key.getStoreyAuthList(),
                    minutes2Secend, (int)(key.getAuthStorey()), key.getAuthLevel(), key.getQrCodeKey(), -3);
        }catch (Exception e) {
            ELog.i(TAG, e.toString());
        }
        return qrString;
    }

    public static void  init() {
        QRUtils.loadConfig();
    }

    /**
     * Builds an open-door packet: a two-byte header, the seven-byte version2 block, the ten-byte
     * version block, then a field made of tag 0x02, one length byte, and the rewritten key
     * followed by begin and end seconds. The end is startTime + endTime, so endTime acts as an
     * offset, like timeInterval elsewhere. Decode errors are not caught.
     */
    public static String createQr(String keyStr, long startTime, long endTime) {
        String qrCode222 = "...createQr..222.." + keyStr;

        byte[] OPEN_DOOR_HEADER = new byte[] {0x35,0x31};
        byte[] version2 = new byte[] {0x01 ,0x05, 0x00, 0x00, 0x00, 0x00, 0x00};
        byte[] version = new byte[] {0x03, 0x08, 0x1f, 0x00, (byte) 0xff, 0x00, 0x00, 0x00, 0x00, 0x00};

        byte[] temp = Base64.decode(keyStr, Base64.NO_WRAP);
        // This is the same in-place rewrite as createZlQrCodeForFlapDoorNew: type byte 3, then the
        // decoded length plus 5 in bytes 1 and 2. The key must decode to at least three bytes.
        temp[0] = 3;
        byte[] key = DataUtil.shortToByteArray((short)(temp.length + 5));
        temp[1] = key[0];
        temp[2] = key[1];

        byte[] timeBegin = DataUtil.intToByteArray((int)((startTime)/1000));

        byte[] timeEnd = DataUtil.intToByteArray((int)((startTime + endTime)/1000));

        int length = temp.length + timeBegin.length + timeEnd.length;
        byte [] tempQrCode = new byte[length];
        System.arraycopy(temp, 0, tempQrCode, 0, temp.length);
        System.arraycopy(timeBegin, 0, tempQrCode, temp.length, timeBegin.length);
        System.arraycopy(timeEnd, 0, tempQrCode, temp.length + timeBegin.length, timeEnd.length);

        PrintUtil.printArray("dddxxx...OpenDoor..333..", tempQrCode);

        int dataLength = 2 + tempQrCode.length;
        byte[] data2 = new byte[dataLength];
        // The length is stored in a single byte, so a tempQrCode longer than 255 bytes wraps; 300
        // bytes would be stored as 44.
        byte[] elevatorIDLength = new byte[] {0x02, (byte)tempQrCode.length};
        int index = 0;
        System.arraycopy(elevatorIDLength, 0, data2, index, 2);
        index += 2;
        System.arraycopy(tempQrCode, 0, data2, index, tempQrCode.length);
        index += tempQrCode.length;


        /**DATA_LENGTH*/
        int packetLength = OPEN_DOOR_HEADER.length + version2.length + version.length + data2.length;
        byte[] data = new byte[packetLength];
        index = 0;
        System.arraycopy(OPEN_DOOR_HEADER , 0, data, index, OPEN_DOOR_HEADER.length);
        index += OPEN_DOOR_HEADER.length;

        System.arraycopy(version2, 0, data, index, version2.length);
        index += version2.length;

        /** Packet version */
        System.arraycopy(version, 0, data, index, version.length);
        index += version.length;

        /** FiledList **/
        System.arraycopy(data2, 0, data, index, data2.length);
        index += data2.length;

        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Same layout as createZlQrCodeForFlapDoor, but the caller supplies the start time and gets
     * raw bytes. With no network it returns null before building anything.
     */
    public static byte [] createZlQrCodeForFlapDoorWithoutBase64(String qrBase64, long beginTime, long timeInterval) {
        if(!TaltevoApp.getNetHelper().isConnected()) {
            ToastManager.show(ModuleApplication.getContext(), "网络断开连接");
            return null;
        }

        byte [] result = null;

        try {
            byte[] QR_CODE_HEADER = new byte[] {0, 1};//0x00, 0x01,

            byte[] verifyType = new byte[] {9, 0};//类型9，表示闸机门禁二维码。

            byte[] temp = Base64.decode(qrBase64, Base64.NO_WRAP);

            byte[] startTime = DataUtil.intToByteArray((int)((beginTime)/1000));

            byte[] endTime = DataUtil.intToByteArray((int)((beginTime + timeInterval)/1000));

            // As in the other gate builder, the checksum fills only the first two bytes of backUp.
            short checkSum = CmdUtil.getCheckSum(startTime, endTime);

            byte [] protoVersion = DataUtil.shortToByteArray(checkSum);

            byte[] backUp = new byte[] {0, 0, 0, 0, 0, 0, 0, 0};

            if(protoVersion != null && protoVersion.length == 2) {
                backUp[0] = protoVersion[0];
                backUp[1] = protoVersion[1];
            }

            byte[] tempData = new byte[startTime.length + endTime.length + backUp.length];
            System.arraycopy(startTime, 0, tempData, 0, startTime.length);
            System.arraycopy(endTime, 0, tempData, startTime.length, endTime.length);
            System.arraycopy(backUp, 0, tempData, startTime.length + endTime.length, backUp.length);

            // The XOR depends on this block having the same 4 + 4 + 8 shape as in
            // createZlQrCodeForFlapDoor, so a reader can decode both the same way.
            byte[] xoredResult = xorResult(tempData);

            byte[] field = new byte[xoredResult.length];
            System.arraycopy(xoredResult, 0, field, 0, xoredResult.length);

            byte[] dataLen = DataUtil.shortToByteArray((short)(verifyType.length + temp.length + field.length));

            byte[] data =new byte[QR_CODE_HEADER.length + dataLen.length + verifyType.length + temp.length + field.length];

            System.arraycopy(QR_CODE_HEADER, 0, data, 0, QR_CODE_HEADER.length);
            System.arraycopy(dataLen, 0, data, QR_CODE_HEADER.length, dataLen.length);
            System.arraycopy(verifyType, 0, data, QR_CODE_HEADER.length + dataLen.length, verifyType.length);
            System.arraycopy(temp, 0, data, QR_CODE_HEADER.length + dataLen.length + verifyType.length, temp.length);
            System.arraycopy(field, 0, data, QR_CODE_HEADER.length + dataLen.length + verifyType.length + temp.length, field.length);

            result = data;

        } catch (Exception e) {
            ELog.i(TAG, "createZlQrCodeForFlapDoor.." + e.toString());
        }

        return result;
    }

    /**
     * Raw-byte form of createZlQrCode with the same layout and type 8. It returns null when
     * qrBase64 is null or any step throws.
     */
    public static byte [] createZlQrCodeWithoutBase64(String qrBase64) {
        byte[] result = null;
        if(qrBase64 != null){
            try {
                byte[] QR_CODE_HEADER = new byte[] {0, 1};//0x00, 0x01,

                byte[] verifyType = new byte[] {8, 0};//临时为8，表示用户终端控制门禁二维码。

                byte[] temp = Base64.decode(qrBase64, Base64.NO_WRAP);

                // The length again leaves out the trailing time bytes.
                byte[] dataLen = DataUtil.shortToByteArray((short)(verifyType.length + temp.length));

                byte[] timeInterval = DataUtil.longToByte(System.currentTimeMillis());

                byte[] data =new byte[QR_CODE_HEADER.length + dataLen.length + verifyType.length + temp.length + timeInterval.length];

                System.arraycopy(QR_CODE_HEADER, 0, data, 0, QR_CODE_HEADER.length);
                System.arraycopy(dataLen, 0, data, QR_CODE_HEADER.length, dataLen.length);
                System.arraycopy(verifyType, 0, data, QR_CODE_HEADER.length + dataLen.length, verifyType.length);
                System.arraycopy(temp, 0, data, QR_CODE_HEADER.length + dataLen.length + verifyType.length, temp.length);
                System.arraycopy(timeInterval, 0, data, QR_CODE_HEADER.length + dataLen.length + verifyType.length + temp.length, timeInterval.length);

                result = data;

            } catch (Exception e) {
                ELog.i(TAG, "createZlQrCode.." + e.toString());
            }
        }

        return result;
    }

    /**
     * Adds to the decoded key the block returned by getAESEncryptCurTime. Begin and end are
     * milliseconds turned into little-endian seconds, and the current second is the third input.
     * Only the Base64 encoding sits inside the try, so decode errors and a null encrypted block
     * are not caught here.
     */
    public static String createWeiGenV2QrCode(String qrKeyStr, long begin,long end){
        String qrKeyStrAES = "";
        byte[] qrKeyByte = Base64.decode(qrKeyStr, Base64.NO_WRAP);
        ELog.d("mmm",begin+","+end);
        byte[] aes_encry_bein_time = DataUtil.intToByteArrayLittleEndian((int)(begin / 1000));
        byte[] aes_encry_end_time = DataUtil.intToByteArrayLittleEndian((int)(end / 1000));
        byte[] aes_encry_cur_time = DataUtil.intToByteArrayLittleEndian((int)(System.currentTimeMillis() / 1000));
        byte[] aes_encry_time_array = getAESEncryptCurTime(aes_encry_bein_time,aes_encry_end_time,aes_encry_cur_time);
        // These checks only choose what to log; the concatenation below runs either way.
        if (ArrayUtils.isNotEmpty(aes_encry_time_array)) {
            ELog.d("mmm",ArrayUtils.toString(aes_encry_time_array));
        }else {
            ELog.d("mmm","aes_encry_cur_time is null");
        }
        // The key bytes come first and the encrypted time block follows right after them.
        byte[] tempQrCode = new byte[qrKeyByte.length + aes_encry_time_array.length];
        int index = 0;
        System.arraycopy(qrKeyByte,0,tempQrCode,index,qrKeyByte.length);
        index+=qrKeyByte.length;
        System.arraycopy(aes_encry_time_array, 0, tempQrCode, index, aes_encry_time_array.length);
        ELog.d("mmm",ArrayUtils.toString(tempQrCode));
        try {
            qrKeyStrAES = Base64.encodeToString(tempQrCode, Base64.NO_WRAP);
        } catch (Exception e){
            System.out.println("encrypt..exception.." + e.toString());
            qrKeyStrAES = null;
        }
        return qrKeyStrAES;
    }

    /**
     * Joins begin, end and the eight ASCII marker bytes, then encrypts them with
     * AES/CFB/NoPadding, passing the current-time bytes as the first argument to AESUtil.encrypt.
     * CFB is a stream mode, so the output is as long as the input. Null inputs still throw when
     * their lengths are read, because the checks above only log. An encryption failure is printed
     * and returns null.
     */
    public static byte[] getAESEncryptCurTime(byte[] aes_encry_bein_time,byte[] aes_encry_end_time,byte[] aes_encry_cur_time){
        if (ArrayUtils.isNotEmpty(aes_encry_bein_time)) {
            ELog.d("mmm", ArrayUtils.toString(aes_encry_bein_time));
        }else {
            ELog.d("mmm", "startTimeArr is null");
        }
        if (ArrayUtils.isNotEmpty(aes_encry_end_time)) {
            ELog.d("mmm", ArrayUtils.toString(aes_encry_end_time));
        }else {
            ELog.d("mmm", "endTimeArr is null");
        }
        if (ArrayUtils.isNotEmpty(aes_encry_cur_time)) {
            ELog.d("mmm", ArrayUtils.toString(aes_encry_cur_time));
        }else {
            ELog.d("mmm", "qrTimeArr is null");
        }
        byte[] tmp = "zuolinqr".getBytes();
        byte[] tempData = new byte[aes_encry_bein_time.length + aes_encry_end_time.length + tmp.length];
        System.arraycopy(aes_encry_bein_time, 0, tempData, 0, aes_encry_bein_time.length);
        System.arraycopy(aes_encry_end_time, 0, tempData, aes_encry_bein_time.length, aes_encry_end_time.length);
        System.arraycopy(tmp, 0, tempData, aes_encry_bein_time.length+aes_encry_end_time.length, tmp.length);
        try {
            byte[] encrypted = AESUtil.encrypt(aes_encry_cur_time,tempData, "AES/CFB/NoPadding");
            return  encrypted;
        } catch (Exception e) {
            System.out.println("encrypt..exception.." + e.toString());
        }
        return null;
    }
}
