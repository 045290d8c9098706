/*
 * Builds and parses the byte frames of a command protocol with a door-access device that moves
 * data in packets of at most 20 bytes. The builder methods put a command byte and a zero byte in
 * front of a payload, which is usually padded to a multiple of 16 and AES-encrypted with a session
 * key, and then pass it to writeData, which splits it into packets. parseMsg joins incoming
 * packets back into one message using static fields, and readCmd decodes a reply by its first byte
 * and reports the result through a ReadCallback. cmd_7 must run before the CMD_NEW_USER_CONN reply
 * arrives, because readCmd decrypts that reply with the private key cmd_7 stores, and the AES key
 * it takes from that reply is then used to decrypt the later encrypted replies.
 */
package com.taltevo.android.vendor.module.aclink.main.common.util;

import android.util.Base64;
import android.widget.Toast;

import com.taltevo.rest.aclink.DataUtil;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.vendor.modual.accesscontrol.utils.AESUtil;

import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.Arrays;
import java.util.Random;

import org.apache.commons.lang.ArrayUtils;

public class AclinkCmd {
    public static final int DEFAULT_PACKAGE_MAX_LENGTH = 20;
    public static final int MULTI_PACKAGE_HEAD_DATA_LENGTH = 16;
    /**
     * A single packet is a 0xFF marker plus up to 18 source bytes. In a split message, the head
     * packet is index, length, 16 data bytes and a 2-byte checksum, and every other packet is an
     * index byte plus up to 19 data bytes.
     */
    public static final int SINGLE_PACKAGE_DATA_LENGTH = DEFAULT_PACKAGE_MAX_LENGTH - 2;
    public static final int MULTI_PACKAGE_OTHER_DATA_LENGTH = DEFAULT_PACKAGE_MAX_LENGTH - 1;

    public static final String TAG = AclinkCmd.class.getSimpleName();

    public static final byte ACTIVE               =   0x01;
    public static final byte CMD_INIT_SERVER_KEY  =   0x02;
    public static final byte CMD_SET_SERVER_KEY   =   0x03;
    public static final byte CMD_UPDATE_DEVNAME   =   0x04;
    public static final byte CMD_UPDATE_TIME      =   0x05;
    public static final byte CMD_ADD_UNDO_LIST    =   0x06;
    public static final byte CMD_NEW_USER_CONN    =   0x07;
    public static final byte CMD_OPEN_DOOR        =   0x08;
    public static final byte CMD_OPEN_DOOR_V2     =   0x09;
    public static final byte CMD_REMOTE_OPEN      =   0x0a;
    public static final byte CMD_WIFI_MGMR_SSID   =   0x0b;
    public static final byte CMD_WIFI_CURR_SSID   =   0x0c;
    public static final byte CMD_UPGRADE          =   0x0d;
    public static final byte CMD_CURRTIME         =   0x0e;



    /**
     * These four fields are reassembly state shared by successive parseMsg calls. They are reset
     * only when the last packet arrives, so packets of different messages must not interleave.
     */
    public static byte[] wholeMsgData; //用于接收长指令时 存接收到的总数据
    public static byte[] nextMsgData; //用于接收长指令时 存接收到的长指令每个包的数据
    public static int curMsgPosition; //用于接收长指令时 放到总数据里的 放的位置
    public static int packageTotalNum;//用于接收长指令时 记录用多少个包组合的 需要用于判断最后一个包
    /**
     * Set by cmd_7. readCmd uses the private key to decrypt the CMD_NEW_USER_CONN reply, and the
     * AES key taken from that reply decrypts the later encrypted replies.
     */
    public static byte[] CMD_7_PubKey; //cmd7的公钥 通信加密基础
    public static byte[] CMD_7_PriKey; //cmd7的私钥 通信加密基础
    public static byte[] CMD_7_AesKey; //cmd7的对称加密key 通信加密基础



    /**
     * Byte 0 is the command and byte 1 is skipped; everything after it is the payload. Each branch
     * either calls readCallback with (command, status, text) or only logs.
     */
    public static synchronized void readCmd(byte[] valueParam, AclinkController.ReadCallback readCallback){
        if(valueParam != null && valueParam.length > 0){
            byte cmd = (byte)(valueParam[0] & 0xff);
            // An input of exactly one byte makes copyOfRange throw, because the start index 2 is
            // past the end index 1.
            byte[] value = Arrays.copyOfRange(valueParam, 2, valueParam.length);
            ELog.i(TAG, "readCmd..cmd.."+cmd+" ...."+value.length+".."+valueParam.length);
            switch (cmd) {
                case ACTIVE:
                    // The last two payload bytes are a status. For a 130-byte payload, bytes
                    // 0..127 form the body and bytes 128..129 the status, so a status of 0 with a
                    // 128-byte body is reported as Base64 text. A payload shorter than two bytes
                    // throws here.
                    byte[] dataEnd = Arrays.copyOfRange(value, value.length-2, value.length);
                    byte[] dataStart = Arrays.copyOfRange(value, 0, value.length-2);
                    short ret1 = DataUtil.byteToShort(dataEnd);
                    if (ret1 == 0) {
                        if(128 == dataStart.length){
                            try {
                                String token = Base64.encodeToString(dataStart, Base64.NO_WRAP);
                                ELog.i("AllCmdActivity...", "收到1号指令返回的pubKey...并开始发送2号指令"+token);
                                if(readCallback != null){
                                    readCallback.readCallback(ACTIVE, 0, token);
                                }
                            } catch (Exception e) {
                                ELog.i("cmd readCmd...111", e.toString());
                            }
                        }else{
                            ELog.i(TAG, "readCmd..0x01..长度没有128");
                        }
                    }else{
                        if(readCallback != null){
                            readCallback.readCallback(ACTIVE, ret1, null);
                        }
                    }
                    break;
                case CMD_INIT_SERVER_KEY:
                    // A payload of 12 bytes or fewer produces no callback. When DataUtil.getSum
                    // over the first ten bytes is 0, bytes 10..11 are the status; otherwise the
                    // whole payload is reported as Base64 with status 0.
                    if(value.length > 12){
                        if(0 == DataUtil.getSum(Arrays.copyOfRange(value, 0, 10))){
                            short ret = DataUtil.byteToShort(Arrays.copyOfRange(value, 10, 12));
                            if(readCallback != null){
                                readCallback.readCallback(CMD_INIT_SERVER_KEY, ret, null);
                            }
                        }else{
                            String qRCode = Base64.encodeToString(value, Base64.NO_WRAP);
                            if(readCallback != null){
                                readCallback.readCallback(CMD_INIT_SERVER_KEY, 0, qRCode);
                            }
                        }
                    }
                    break;
                // These commands are only acknowledged, and their payload is ignored.
                case CMD_SET_SERVER_KEY:
                case CMD_UPDATE_DEVNAME:
                case CMD_UPDATE_TIME:
                case CMD_ADD_UNDO_LIST:
                    if(readCallback != null){
                        readCallback.readCallback(cmd, 0, null);
                    }
                    break;
                case CMD_NEW_USER_CONN:
                    // value is a fresh copy from copyOfRange, so this branch in practice depends
                    // on cmd_7 having stored a private key.
                    if(CMD_7_PriKey != null && value != null){
                        try {
                            byte[] tarr1 = RSAUtil.decryptBCByPrivateKey(value, CMD_7_PriKey);
                            // Only the first 16 decrypted bytes are kept. Any RSA or length
                            // failure is caught and logged, and in that case the earlier AES key
                            // stays in place.
                            CMD_7_AesKey = Arrays.copyOfRange(tarr1, 0, 16);//取前16个字节(128位)作为对称加密key
                            readCallback.readCallback(CMD_NEW_USER_CONN, 0, null);

                        } catch (Exception e) {
                            ELog.i("readCmd...777...", e.toString());
                        }
                    }

                    break;
                case CMD_OPEN_DOOR:
                case CMD_OPEN_DOOR_V2:
                    if(value.length > 0){
                        try {
                            // The first two decrypted bytes are the status. Both open-door
                            // variants are reported under CMD_OPEN_DOOR, so callers cannot tell
                            // them apart.
                            value = AESUtil.decrypt(value, CMD_7_AesKey);
                            dataEnd = Arrays.copyOfRange(value, 0, 2);
                            int  opendoorret = DataUtil.byteToShort(dataEnd);
                            if(readCallback != null){
                                readCallback.readCallback(CMD_OPEN_DOOR, opendoorret, null);
                            }
                        } catch (Exception e) {
                            ELog.i(TAG, "OPENDOOR...readCmd...err.."+e.toString());
                        }
                    }else{
                        ELog.i(TAG, "OPENDOOR...readCmd...length..err");
                    }
                    break;
                case CMD_WIFI_MGMR_SSID:
                    if(value.length > 0){
                        try {
                            // The status comes from the first two decrypted bytes, while the
                            // Base64 text covers the whole decrypted buffer, status included.
                            value = AESUtil.decrypt(value, CMD_7_AesKey);
                            String wifiInfo = Base64.encodeToString(value, Base64.NO_WRAP);
                            byte[] retData = Arrays.copyOfRange(value, 0, 2);
                            int  wifiRet = DataUtil.byteToShort(retData);
                            if(readCallback != null){
                                readCallback.readCallback(CMD_WIFI_MGMR_SSID, wifiRet, wifiInfo);
                            }
                        } catch (Exception e) {
                            ELog.i(TAG, "CMD_WIFI_MGMR_SSID...readCmd...err.."+e.toString());
                        }
                    }else{
                        ELog.i(TAG, "CMD_WIFI_MGMR_SSID...readCmd...length..err");
                    }
                    break;
                case CMD_WIFI_CURR_SSID:
                    break;
                case CMD_UPGRADE:
                    if(value.length > 0){
                        try {
                            value = AESUtil.decrypt(value, CMD_7_AesKey);
                            String gradeInfo = Base64.encodeToString(value, Base64.NO_WRAP);
                        } catch (Exception e) {
                            ELog.i(TAG, "UPGRADE...readCmd...err.."+e.toString());
                        }
                    }else{
                        ELog.i(TAG, "UPGRADE...readCmd...length..err");
                    }
                    break;
                case CMD_CURRTIME:
                    if(value.length > 0){
                        try {
                            // The whole decrypted buffer is passed on as Base64 with status 0, so
                            // the caller decodes the time itself.
                            value = AESUtil.decrypt(value, CMD_7_AesKey);
                            String timeInfo = Base64.encodeToString(value, Base64.NO_WRAP);
                            int currTime = DataUtil.byteArrayToInt(value);
                            PrintUtil.printArray("cmd_currtime...", value);
                            if(readCallback != null){
                                readCallback.readCallback(CMD_CURRTIME, 0, timeInfo);
                            }
                        } catch (Exception e) {
                            ELog.i(TAG, "CURRTIME...readCmd...err.."+e.toString());
                        }
                    }else{
                        ELog.i(TAG, "CURRTIME...readCmd...length..err");
                    }
                    break;

            }
        }else{
            // Null or empty input is only logged, and no callback runs.
            ELog.e(TAG, "readCmd(..)..形参null");
        }
    }

    /**
     * Returns the packets for a CMD_NEW_USER_CONN frame carrying 32 bytes taken from the encoded
     * RSA public key. The 34-byte frame splits into 2 packets: ceil((34-16)/19)+1 = 2, with 16
     * bytes in the head packet and 18 in the last.
     */
    public static byte[][] cmd_7(){
        try {
            KeyPair pair = RSAUtil.generateKey(256);
            PublicKey publicKey = pair.getPublic();
            PrivateKey privateKey = pair.getPrivate();
            CMD_7_PubKey = Arrays.copyOfRange(publicKey.getEncoded(), 25, 57); //公钥取编码中的32个字节
            // The private key is kept in full so that readCmd can decrypt the reply to this
            // command.
            CMD_7_PriKey = privateKey.getEncoded();
        } catch (Exception e) {
            ELog.i(TAG, "generateRsaUserKey..."+e.toString());
        }
        // This checks only that some public key is stored. After a failed generation it therefore
        // sends a key from an earlier call, and it returns null only if no key was ever stored.
        if(CMD_7_PubKey != null){
            byte[] valueArr = new byte[CMD_7_PubKey.length + 2];
            valueArr[0] = CMD_NEW_USER_CONN;
            valueArr[1] = 0;
            System.arraycopy(CMD_7_PubKey, 0, valueArr, 2, CMD_7_PubKey.length);
            return writeData(valueArr);
        }
        return null;

    }


    /**
     * The AES key comes from the argument, which hides the static field of the same name. The
     * decoded QR bytes are padded with random bytes to a multiple of 16, encrypted, and framed
     * with 0x08 and 0x00. It returns null on a null argument or on any encryption error.
     */
    public static byte[][] cmd_8(String qRCode, byte[] CMD_7_AesKey){
        PrintUtil.printArray("cmd888.", CMD_7_AesKey);
        byte[] valueParam = null;
        if(qRCode != null){
            valueParam = Base64.decode(qRCode, Base64.NO_WRAP);
        }
        if(valueParam != null && CMD_7_AesKey != null){
            try {
                byte[] preValue = addPaddingTo16Bytes(valueParam);
                byte[] value = AESUtil.encrypt(preValue, CMD_7_AesKey);
                byte[] valueArr = new byte[value.length + 2];
                valueArr[0] = CMD_OPEN_DOOR;
                valueArr[1] = 0;
                System.arraycopy(value, 0, valueArr, 2, value.length);
                return writeData(valueArr);
            } catch (Exception e) {
                ELog.i(TAG, "openDoorCmd()..."+e.toString());
            }
        }
        return null;

    }

    /**
     * Builds a CMD_OPEN_DOOR_V2 frame whose encrypted body is the padded QR bytes followed by a
     * 16-byte time block. The time block is the start second (4 bytes), the end second one year
     * later (4 bytes), and 8 reserved bytes that begin with the checksum of the two times, all
     * XORed with a fixed key.
     */
    public static byte[][] cmd_9(String qRCode, byte[] CMD_7_AesKey){
        if(qRCode == null) return null;
        try {
            byte[] valueParam = Base64.decode(qRCode, Base64.NO_WRAP);
            if(ArrayUtils.isNotEmpty(valueParam)){
                byte[] cmdArr = new byte[] {(byte)0x09, (byte)0x00};
                // 总的byte数组
                byte[] qrArr = null;
                // 时间转为4个字节
                byte[] timeStartArr = DataUtil.intToByteArray((int) (System.currentTimeMillis() / 1000));
                // 有效期默认1年
                long timeDef = 1000L * 60 * 60 * 24 * 365;
                // One year is 1000*60*60*24*365 = 31,536,000,000 ms. The sum is divided to seconds
                // before the int cast, so the value fits in 4 bytes.
                byte[] timeEndArr = DataUtil.intToByteArray((int) ((System.currentTimeMillis() + timeDef) / 1000));
                // checksum 2字节
                short checkSum = CmdUtil.getCheckSum(timeStartArr, timeEndArr);
                byte[] checkSumArr = DataUtil.shortToByteArray(checkSum);
                // If the checksum does not come back as exactly two bytes, the reserved block
                // stays all zero.
                byte[] resv = new byte[] { (byte)0x00 ,(byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00 };

                if (checkSumArr != null
                        && checkSumArr.length == 2) {
                    resv[0] = checkSumArr[0];
                    resv[1] = checkSumArr[1];
                }

                // The block is 4+4+8 = 16 bytes, exactly the length xorResult needs in order to
                // change anything.
                qrArr = new byte[timeStartArr.length + timeEndArr.length + resv.length];
                System.arraycopy(timeStartArr, 0, qrArr, 0, timeStartArr.length);
                System.arraycopy(timeEndArr, 0, qrArr, timeStartArr.length, timeEndArr.length);
                System.arraycopy(resv, 0, qrArr, timeStartArr.length + timeEndArr.length, resv.length);
                qrArr = xorResult(qrArr);
                ELog.d("ZlBluetooth", "xor: " + org.apache.commons.lang.ArrayUtils.toString(qrArr));
                // The QR part is padded on its own first, so the time block starts on a 16-byte
                // boundary. For example, 20 QR bytes become 32, and 48 bytes are encrypted in
                // total.
                valueParam = addPaddingTo16Bytes(valueParam);

                byte[] valueArr = new byte[valueParam.length + qrArr.length];
                ELog.d("ZlBluetooth", "加密前1：" + org.apache.commons.lang.ArrayUtils.toString(valueParam));
                System.arraycopy(valueParam, 0, valueArr, 0, valueParam.length);
                System.arraycopy(qrArr, 0, valueArr, valueParam.length, qrArr.length);
                ELog.d("ZlBluetooth", "加密前2：" + org.apache.commons.lang.ArrayUtils.toString(valueArr));

                // The whole 16-byte-aligned buffer is encrypted at once, and the command header is
                // added afterwards in plain form.
                qrArr = AESUtil.encrypt(valueArr, CMD_7_AesKey);

                byte[] resultArray = new byte[cmdArr.length + qrArr.length];
                ELog.d("ZlBluetooth", "cmdArr: " + org.apache.commons.lang.ArrayUtils.toString(cmdArr));
                ELog.d("ZlBluetooth", "qrArr: " + org.apache.commons.lang.ArrayUtils.toString(qrArr));
                System.arraycopy(cmdArr, 0, resultArray, 0, cmdArr.length);
                System.arraycopy(qrArr, 0, resultArray, cmdArr.length, qrArr.length);
                ELog.d("ZlBluetooth", "resultArr: " + org.apache.commons.lang.ArrayUtils.toString(resultArray) + ", " + resultArray.length);
                return writeData(resultArray);
            }
        } catch(Exception e) {
            ELog.i(TAG, "openDoorCmd()..."+e.toString());
        }
        return null;
    }

    // 与固定key逐字节异或
    public static byte[] xorResult(byte[] valueParam){
        // Input shorter than 16 bytes is returned unchanged. Otherwise byte i of the input is
        // XORed with byte i of this 16-byte key, and the loop runs over the input length.
        byte[] key = "thisjustfortime!".getBytes();

        PrintUtil.printArray(TAG + "xor", key);
        if(valueParam == null || key == null || valueParam.length < 16 || key.length < 16){
            return valueParam;
        }else{
            byte[] xorArr = new byte[valueParam.length];
            for(int i = 0; i < xorArr.length; i++){
                xorArr[i] = (byte) (valueParam[i]^key[i]);
            }
            return xorArr;
        }

    }

    /**
     * The frame is four fixed bytes plus the low 32 bits of the current millisecond time, so the
     * time part changes on every call. Those 8 bytes are padded with random bytes to 16, and the
     * 18-byte frame fits in one packet of 19 bytes.
     */
    public static byte[][] cmd_Active() {
        int timeXOR = (int) System.currentTimeMillis();
        byte[] activeXORCode = new byte[]{(byte) 0xff, (byte) 0xee, (byte) 0xbb, (byte) 0xcc};
        byte[] timeXORCode = DataUtil.intToByteArray(timeXOR);
        byte[] activeXORCodeRet = new byte[activeXORCode.length + timeXORCode.length];
        System.arraycopy(activeXORCode, 0, activeXORCodeRet, 0, activeXORCode.length);
        System.arraycopy(timeXORCode, 0, activeXORCodeRet, activeXORCode.length, timeXORCode.length);
        byte[] paddingActiveXORCodeRet = addPaddingTo16Bytes(activeXORCodeRet);
        byte[] valueArr = new byte[paddingActiveXORCodeRet.length + 2];
        for(int i = 0; i < valueArr.length; i++){
            if(i == 0){
                valueArr[0] = ACTIVE;
            }else if(i==1){
                valueArr[1] = 0;
            }else{
                valueArr[i] = paddingActiveXORCodeRet[i-2];
            }
        }
        return writeData(valueArr);
    }

    public static byte[][] cmd_get_time(byte[] CMD_7_AesKey){
        byte[] value = null;
        try {
            // The request body is two zero bytes padded with random bytes to 16 and then
            // encrypted. readCmd handles the reply under CMD_CURRTIME.
            value = new byte[]{0, 0};
            value = addPaddingTo16Bytes(value);
            value = AESUtil.encrypt(value, CMD_7_AesKey);
            byte[] valueArr = new byte[value.length + 2];
            valueArr[0] = CMD_CURRTIME;
            valueArr[1] = 0;
            System.arraycopy(value, 0, valueArr, 2, value.length);
            return writeData(valueArr);
        } catch (Exception e) {
            ELog.i("currTimeCmd error", e.toString());
        }
        return null;
    }

    /**
     * The first two decoded bytes are dropped, and the rest is padded, encrypted and framed with
     * CMD_UPDATE_TIME.
     */
    public static byte[][] cmd_set_time(String qRCode, byte[] CMD_7_AesKey){
        byte[] valueParam = null;
        if(qRCode != null){
            valueParam = Base64.decode(qRCode, Base64.NO_WRAP);
        }
        if(valueParam != null && CMD_7_AesKey != null){
            // This runs outside the try block, so a decoded payload shorter than two bytes throws
            // to the caller instead of returning null.
            valueParam = Arrays.copyOfRange(valueParam, 2, valueParam.length);
            try {
                byte[] preValue = addPaddingTo16Bytes(valueParam);
                byte[] value = AESUtil.encrypt(preValue, CMD_7_AesKey);
                byte[] valueArr = new byte[value.length + 2];
                valueArr[0] = CMD_UPDATE_TIME;
                valueArr[1] = 0;
                System.arraycopy(value, 0, valueArr, 2, value.length);
                return writeData(valueArr);
            } catch (Exception e) {
                ELog.i(TAG, "updateTime()..."+e.toString());
            }
        }
        return null;
    }

    public static byte[][] cmd_wifi(String qRCode, byte[] CMD_7_AesKey){
        byte[] valueParam = null;
        if(qRCode != null){
            valueParam = Base64.decode(qRCode, Base64.NO_WRAP);
        }
        if(valueParam != null && CMD_7_AesKey != null){
            // As in cmd_set_time, the first two decoded bytes are dropped and the same throw
            // applies. No padding is added here before AESUtil.encrypt.
            valueParam = Arrays.copyOfRange(valueParam, 2, valueParam.length);
            try {
                byte[] value = AESUtil.encrypt(valueParam, CMD_7_AesKey);
                byte[] valueArr = new byte[value.length + 2];
                valueArr[0] = CMD_WIFI_MGMR_SSID;
                valueArr[1] = 0;
                System.arraycopy(value, 0, valueArr, 2, value.length);
                return writeData(valueArr);
            } catch (Exception e) {
                ELog.i(TAG, "cmd_wifi()..."+e.toString());
            }
        }
        return null;
    }

    /**
     * Adds the bytes as unsigned values in a short, which wraps at 16 bits; {0xFF, 0x02} gives
     * 257. A null array throws.
     */
    public static short getCheckSum( byte[] h) {
        short sum = 0;
        for (int i = 0; i < h.length; i++) {
            sum += h[i] & 0xFF;
        }
        return sum;
    }

    /**
     * The decoded bytes are split into packets as they are, so the Base64 string must already hold
     * the command and reserved bytes.
     */
    public static byte[][] setServerKeyCmd(String qRCode) {
        if(qRCode != null){
            byte[] tarr = Base64.decode(qRCode, Base64.NO_WRAP);
            return writeData(tarr);
        }
        return null;
    }

    /*
     * 添加报头和尾部
     */

    public static synchronized byte[][] writeData(byte[] srcValueArr) {
        byte[][] resultArr;
        PrintUtil.printArray("sendCmdMsg..writeData...", srcValueArr);
        if (srcValueArr != null) {
            // A frame of up to 18 bytes becomes one packet; for example, an 18-byte frame gives
            // 0xFF plus 18 bytes, 19 in total.
            if (srcValueArr.length <= SINGLE_PACKAGE_DATA_LENGTH) {
                /*
				 * 长度不超过18 一个包发送就够了 FF+源数据
				 */
                resultArr = new byte[1][];
                byte[] resultArrItem = new byte[srcValueArr.length + 1];
                resultArrItem[0] = (byte) (0xFF & 0xff);
                System.arraycopy(srcValueArr, 0, resultArrItem, 1, srcValueArr.length);
                PrintUtil.printArray("single....", resultArrItem);
                resultArr[0] = resultArrItem;
            } else {
                /*
                 * 长度大于18 分包 头包标识00+length(1)+16组源数据+cs(2) 非尾部包标识 XX+19组有用长度的源数据 尾部包标识XX+n组有用长度的源数据
                 *
                 */

                int packageTotalNum = (int)Math.ceil((double)(srcValueArr.length - MULTI_PACKAGE_HEAD_DATA_LENGTH) / MULTI_PACKAGE_OTHER_DATA_LENGTH) + 1;
                resultArr = new byte[packageTotalNum][];
                // 头包
                byte[] resultArrItemHead = null;
                // Only the low 8 bits of the length are sent, so parseMsg can size its buffer
                // correctly only for frames of up to 255 bytes.
                byte lengthL = (byte)(srcValueArr.length & 0xff);
                // The checksum covers the whole source frame and is sent in the last two bytes of
                // the head packet.
                short checkSum = getCheckSum(srcValueArr);
                byte[] checkSumArr = DataUtil.shortToByteArray(checkSum);
                byte index = 0;
                for (index = 0; index < packageTotalNum; index++) {
                    if(index == 0){
                        //头包
                        resultArrItemHead = new byte[DEFAULT_PACKAGE_MAX_LENGTH];
                        resultArrItemHead[0] = (byte)(index & 0xFF);
                        resultArrItemHead[1] = lengthL;


                        System.arraycopy(srcValueArr, 0, resultArrItemHead, 2, MULTI_PACKAGE_HEAD_DATA_LENGTH);
                        resultArrItemHead[18] = checkSumArr[0];
                        resultArrItemHead[19] = checkSumArr[1];
                    } else if(index > 0 && index < packageTotalNum - 1){
                        int b = 0;
                        //中间包
                        resultArrItemHead = new byte[DEFAULT_PACKAGE_MAX_LENGTH];
                        resultArrItemHead[0] = (byte)(index & 0xFF);
                        for (b = 0; b < MULTI_PACKAGE_OTHER_DATA_LENGTH; b++) {
                            // Middle packet k holds source bytes from 16 + (k-1)*19 onward, 19 of
                            // them, which fills the 20-byte packet.
                            resultArrItemHead[b + 1] = srcValueArr[(index - 1) * MULTI_PACKAGE_OTHER_DATA_LENGTH + MULTI_PACKAGE_HEAD_DATA_LENGTH + b];
                        }
                    } else if(index == packageTotalNum - 1){
                        //尾部包
                        int lastNum = (srcValueArr.length - MULTI_PACKAGE_HEAD_DATA_LENGTH) - (packageTotalNum - 2) * MULTI_PACKAGE_OTHER_DATA_LENGTH;
                        resultArrItemHead = new byte[1 + lastNum];
                        resultArrItemHead[0] = (byte)(index & 0xFF);
                        for (int b = 0; b < lastNum; b++) {
                            resultArrItemHead[b + 1] = srcValueArr[(index - 1) * MULTI_PACKAGE_OTHER_DATA_LENGTH + MULTI_PACKAGE_HEAD_DATA_LENGTH + b];
                        }
                    }

                    if(resultArrItemHead != null){
                        resultArr[index] = resultArrItemHead;
                        PrintUtil.printArray("next.."+index+"..", resultArrItemHead);
                        resultArrItemHead = null;
                    }else{
                        ELog.i("sendCmdMsg..", "writeData.....resultArr为空");
                    }
                }
            }

        }else{
            // For null input a toast is shown and null is returned, so callers must check before
            // sending.
            resultArr = null;
            Toast.makeText(ModuleApplication.getContext(), "writeData......null", Toast.LENGTH_SHORT).show();
        }
        return resultArr;
    }
    /**
     * Returns true only when a whole message was delivered: a single 0xFF packet, or the last
     * packet of a split message. A head or middle packet, null or empty input, or any exception
     * returns false.
     */
    public static synchronized boolean parseMsg(byte[] valueParam, ReceiveCallback receiveCallback) {
        boolean ret = false;
        try {
            /*
            设计  长度太长(>18)的情况  两层协议 长指令包 自己实现的 蓝牙分包是底层协议 这里以这里的长指令包为准
            格式：
            00+len(1)+16组有用数据+cs(2)----FF+cmd+xx+resp(2)
             */
            if(valueParam != null && valueParam.length > 0){
                byte segmentNoByte = valueParam[0];
                int segmentNo = (int)(segmentNoByte & 0xff);

                String logMsg = "";
                if(0xff == segmentNo){
                    //单package包
                    byte[] content = Arrays.copyOfRange(valueParam, 1, valueParam.length);
                    logMsg = " segmentNo = "+segmentNo+" content = "+DataUtil.byteArrayToString(content);
                    if(receiveCallback != null){
                        receiveCallback.onReceive(content);
                    }
                    ret = true;
                }else if(0 == segmentNo){
                    //第一包部分数据
                    int totalLength = (int)(valueParam[1] & 0xff);//需要接收的总长度
                    packageTotalNum = (int) (Math.ceil((double)(totalLength - MULTI_PACKAGE_HEAD_DATA_LENGTH) / MULTI_PACKAGE_OTHER_DATA_LENGTH) + 1);
                    wholeMsgData = new byte[totalLength];//放一个足够大的空间数据区 用于合并收到的片段
                    // This drops the index, the length and the two trailing checksum bytes,
                    // leaving the 16 data bytes of a full head packet.
                    byte[] content = Arrays.copyOfRange(valueParam, 2, valueParam.length - 2);
                    System.arraycopy(content, 0, wholeMsgData, 0, content.length);
                    short initCheckSum = (short)(valueParam[valueParam.length - 2] << valueParam[valueParam.length - 1] + 8);//校验和

                    curMsgPosition = 0;
                    curMsgPosition += content.length;
                    logMsg = " segmentNo = "+segmentNo+" packageTotalNum = "+packageTotalNum+" checksum = "+initCheckSum+" content = "+DataUtil.byteArrayToString(content)+".curPosition..."+curMsgPosition;
                }else{
                    //其他包
                    nextMsgData = null;
                    // Each continuation packet is appended at the running offset. Its index is
                    // used only to detect the last packet, so packets must arrive in order.
                    nextMsgData = Arrays.copyOfRange(valueParam, 1, valueParam.length);
                    logMsg = TAG+".111.....";
                    logMsg += (curMsgPosition+"..."+nextMsgData.length);
                    // A continuation packet with no head before it, or more data than the length
                    // byte announced, makes arraycopy throw. The exception is caught, and false is
                    // returned.
                    System.arraycopy(nextMsgData, 0, wholeMsgData, curMsgPosition, nextMsgData.length);
                    curMsgPosition += nextMsgData.length;
                    if(segmentNo == packageTotalNum - 1){
                        ret = true;
                        // The counters are cleared before the callback runs, but wholeMsgData
                        // keeps the finished message until the next head packet.
                        packageTotalNum = 0;
                        curMsgPosition = 0;
                        nextMsgData = null;
                        if(receiveCallback != null){
                            receiveCallback.onReceive(wholeMsgData);
                        }

                    }else{
                        logMsg = " packageTotalNum = "+packageTotalNum+" content = "+DataUtil.byteArrayToString(nextMsgData);
                    }
                }
            }

        } catch (Exception e) {
            String tmpMsg = ("parseMsg..exception.."+e.toString());
        }


        return ret;

    }


    /**
     * Returns the input itself when its length is a nonzero multiple of 16; otherwise it returns a
     * new array with random padding up to a multiple of 16. An 8-byte input gets 8 random bytes,
     * giving 16, and an empty input gets 16 random bytes. A null input throws.
     */
    public static byte[] addPaddingTo16Bytes(byte[] inputData){
        byte modNum = (byte)inputData.length;
        byte modRet = (byte)(modNum % 16);
        if(modRet == 0 && inputData.length != 0){
            return inputData;
        }else{
            byte[] paddingArr = new byte[16 - modRet];
            // At positions where i%4 is 0, the low byte of the current random long is used. The
            // other positions draw a new long and use its byte at shift remainder*8, so the same
            // input never pads the same way twice.
            long paddingValue = new Random().nextLong();
            int remainder;
            for(int i = 0; i < paddingArr.length; i++){
                remainder = (int)(i % 4);
                if(remainder != 0) {
                    paddingValue = new Random().nextLong();
                }
                paddingArr[i] = (byte) ((paddingValue >> (remainder * 8)) & 0xFF);
            }
            byte[] rltArr = new byte[inputData.length + paddingArr.length];
            System.arraycopy(inputData, 0, rltArr, 0, inputData.length);
            System.arraycopy(paddingArr, 0, rltArr, inputData.length, paddingArr.length);
            return rltArr;
        }
    }

    /**
     * Receives either the content of a single 0xFF packet or the fully reassembled buffer of a
     * split message.
     */
    public interface ReceiveCallback {
        public void onReceive(byte[] buffer);
    }
}
