/*
 * Builds and parses the framed byte packets exchanged with a Bluetooth device, with at most 20
 * bytes per packet. cmd_7 and cmd_8 lay out a body of a command byte, a zero byte and a payload,
 * and writeData splits that body into packets. parseMsg reassembles incoming packets and hands the
 * payload to a callback; readCmd dispatches payloads that begin with a command byte. A key
 * exchange ties the steps together: cmd_7 stores an RSA pair, readCmd turns the device's command-7
 * reply into a 16-byte AES key, and that key then secures the open-door request and later replies.
 * All framing, reassembly and key state is static and shared across the class.
 */
package com.taltevo.android.vendor.modual.onecard.util;

import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.vendor.modual.accesscontrol.utils.AESUtil;
import com.taltevo.android.vendor.modual.accesscontrol.utils.CmdUtil;
import com.taltevo.rest.aclink.DataUtil;
import com.taltevo.android.vendor.module.aclink.main.common.util.PrintUtil;
import com.taltevo.android.vendor.modual.accesscontrol.utils.RSAUtil;

import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.Arrays;
import java.util.Random;

/**
 * Aclink 模块蓝牙所使用的指令，均在此类定义、使用。
 * 建议使用蓝牙之前，均先定义在此类中，并且命名规范化。
 * 对于每个使用的蓝牙指令，对底层的输入是ID，原始参数（必要直接GET方法），对底层输出是ID，状态，结果对象。事件类指令忽略。
 */

public class AclinkCmd {
    private static final String TAG = AclinkCmd.class.getSimpleName();

    /**
     * Command codes go in the first byte of an outgoing body and are matched against the first
     * byte of a payload in readCmd. Only some of them have a builder or a case here.
     */
    public static final byte CMD_ACTIVE = 1;                //蓝牙激活指令
    public static final byte CMD_INIT_SERVER_KEY = 2;       //直接更新服务器Key指令
    public static final byte CMD_SET_SERVER_KEY = 3;        //使用通信秘钥更新服务器口令指令
    public static final byte CMD_UPDATE_DEVNAME = 4;        //更新蓝牙名称指令
    public static final byte CMD_UPDATE_TIME = 5;           //更新蓝牙时间指令
    public static final byte CMD_ADD_UNDO_LIST = 6;         //增加未打卡数据指令
    public static final byte CMD_NEW_USER_CONN = 7;         //建立私密通信指令
    public static final byte CMD_OPEN_DOOR = 8;             //开门指令
    public static final byte CMD_ACCESS_LOG = 9;            //出入门纪录解析指令
    public static final byte CMD_REMOTE_OPEN = 10;          //便捷开门指令
    public static final byte CMD_WIFI_MGMR_SSID = 11;       //查询已维护WIFI列表指令
    public static final byte CMD_WIFI_CURR_SSID = 12;       //查询当前连接WIFI
    public static final byte CMD_UPGRADE = 13;              //固件升级指令
    public static final byte CMD_CURRTIME = 14;             //获取当前日期指令

    /** 7号指令保存公钥，私钥及AES秘钥
     * 1、7号指令发送rsa公钥  2、硬件生成aes秘钥，并使用收到的rsa公钥加密后返回
     * 3、这时后续指令通信，手机端使用rsa私钥解密硬件返回的aes秘钥保存到aes_KEY
     * 4、使用aes_KEY加密手机端（硬件收不到明文的通信指令）
     */
    public static byte[] CMD_7_PubKey = null;       //保存公钥
    /**
     * Set together with CMD_7_PubKey by cmd_7 from one generated pair. readCmd needs it to unwrap
     * the command-7 reply, so that reply must arrive after cmd_7 and before another cmd_7 call
     * replaces the pair.
     */
    public static byte[] CMD_7_PriKey = null;       //保存私钥
    /**
     * readCmd's command-7 case sets this to the first 16 bytes of the RSA-decrypted reply. The
     * open-door, WiFi, upgrade and time cases all decrypt with it, so they depend on that exchange
     * having finished.
     */
    public static byte[] CMD_7_AesKey = null;       //AES秘钥

    /**
     * Sizes derived from 20: a single packet carries 18 body bytes after its marker, a head packet
     * carries 16 body bytes plus the length byte and two checksum bytes, and each later packet
     * carries 19.
     */
    private static final int DEFAULT_PACKAGE_MAX_LENGTH = 20; // 默认最大通信字节数
    private static final int SINGLE_PACKAGE_DATA_LENGTH = DEFAULT_PACKAGE_MAX_LENGTH -1-1;// 单包数据内容字节数=最大通信字节数-单包数据内容头下标-校验位
    private static final int MULTI_PACKAGE_HEAD_DATA_LENGTH = DEFAULT_PACKAGE_MAX_LENGTH -1-1-2;// 多包头数据内容字节数=最大通信字节数-数据头下标-数据长度-校验码
    private static final int MULTI_PACKAGE_OTHER_DATA_LENGTH = DEFAULT_PACKAGE_MAX_LENGTH -1;// 多包其它数据内容字节数=最大通信字节数-数据头下标
    /**
     * Reassembly state used by parseMsg and shared by every caller, so only one multi-packet
     * message can be in progress at a time. A head packet sets it up; the last packet resets the
     * count and the position.
     */
    private static int packageTotalNum = 0;     //数据分包总数量
    private static byte[] nextMsgData = null;   //对分包组合，保存一个分包数据
    private static byte[] wholeMsgData = null;  //对分包组合，保存所有分包数据
    private static int curMsgPosition = 0;

    /**
     * Receives what parseMsg extracts: either one packet minus its marker byte, or the whole
     * reassembled multi-packet buffer.
     */
    interface ReceiveCallback {
        void onReceive(byte[] receive);
    }

    /**
     * 0x07 使用RSA秘钥创建通信密码，以使两者公共使用一个密码生成AES秘钥
     * 本方法：1、产生RSA公钥私钥对 2、保存公钥为pubKey。
     * 返回pubKey
     */
    public static byte[][] cmd_7() {
        byte[] pubKey;
        byte[] priKey;
        byte[][] result = null;
        /**
         * 1、产生256位RSA公钥私钥对
         */
        Log.i("xxcccmd777","777777777");
        try {
            // Generates a 256-bit RSA pair. Only the 32 bytes at offsets 25 to 56 of the encoded
            // public key are kept and sent, while the private key is kept whole in its encoded
            // form.
            KeyPair keyPair = RSAUtil.generateKey(256);
            PublicKey publicKey = keyPair.getPublic();
            PrivateKey privateKey = keyPair.getPrivate();
            /**
             * 2、保存公钥为pubKey
             */
            pubKey = Arrays.copyOfRange(publicKey.getEncoded(), 25, 57);
            priKey = privateKey.getEncoded();
            CMD_7_PubKey = pubKey;
            CMD_7_PriKey = priKey;
        } catch (Exception e) {
            // If generation throws, the static fields keep the values of any earlier successful
            // call, and the check below sends that older public key. If there was no earlier call,
            // the method returns null.
            ELog.i(TAG, "generateRsaUserKey..." + e.toString());
        }
        /**
         * 3、返回处理后的公钥pubKey
         */
        if (CMD_7_PubKey != null) {
            // The body is command 7, a zero byte and the 32 key bytes, 34 bytes in all. writeData
            // splits it into a 20-byte head packet and a 19-byte last packet.
            byte[] data = new byte[2 + CMD_7_PubKey.length];
            data[0] = CMD_NEW_USER_CONN;
            data[1] = 0;

            System.arraycopy(CMD_7_PubKey, 0, data, 2, CMD_7_PubKey.length);
            result = writeData(data);
        }
        return result;
    }

    /**
     * 组装蓝牙指令：0x08 开门
     *
     * @param terminalID 设备号
     * @param key AES秘钥
     * @return 开门指令
     */
    public static byte[][] cmd_8(String terminalID, byte[] key) {
        Log.i("cmd9888...", terminalID);
        byte[] terminalId_ = null;
        if (terminalID != null) {
            // The terminal ID arrives as Base64 text and is decoded to raw bytes before
            // encryption.
            terminalId_ = Base64.decode(terminalID, Base64.DEFAULT);
        }
        if (terminalId_ != null && key != null) {
            try {
                // The plaintext is padded with random bytes to a multiple of 16, then encrypted
                // with the key the caller passes in.
                byte[] content = AESUtil.encrypt(addPaddingTo16Bytes(terminalId_), key);
                // Same frame layout as cmd_7: command byte, zero byte, then the ciphertext.
                byte[] data = new byte[2 + content.length];
                data[0] = CMD_OPEN_DOOR;
                data[1] = 0;
                System.arraycopy(content, 0, data, 2, content.length);
                Log.i("cmd9888..11...", terminalID);
                return writeData(data);
            } catch (Exception e) {
                ELog.i(TAG, "openDoorCmd()..." + e.toString());
            }
        }
        // Reached when the key is null or encryption throws, so callers must check for null before
        // sending.
        return null;
    }

    /**
     * 组装蓝牙指令
     * 协议第一个字节存储分包序号，第二个字节存储原始数据包长度(不加任何包头的数据包长度)，从第三个字节开始存储原始数据
     * 协议使用大端序
     *
     * @param data 蓝牙指令
     * @return 大于18个字节的分包数据
     */
    public synchronized static byte[][] writeData(byte[] data) {
        PrintUtil.printArray("sendCmdMsg..writeData...",data);
        // Null input shows a short Toast and yields null instead of packets.
        if (data == null) {
            Toast.makeText(TaltevoApp.getContext(),"writeData......null",Toast.LENGTH_SHORT).show();
            return null;
        }
        byte[][] resultArr = null;
        // Up to 18 bytes fits in one packet: a marker byte, then the body unchanged, with no
        // length or checksum. An 18-byte body therefore becomes a 19-byte packet.
        if (data.length <= SINGLE_PACKAGE_DATA_LENGTH) {// 单个包协议打包
            resultArr = new byte[1][];
            byte[] childResult = new byte[1 + data.length];
            // The cast stores 0xFF, which parseMsg reads back unsigned as 255, the single-packet
            // marker.
            childResult[0] = (byte) 255;                //单包起始序号
            for (int index = 0; index < data.length; index++) {
                childResult[index + 1] = data[index];
            }
            PrintUtil.printArray("single....",childResult);
            resultArr[0] = childResult;

        } else {// 最大通信字节有限制，需要分包
            //协议第一个字节存储序号，第二个字节存储原始数据包长度(不加任何包头的数据包长度)，所以两个字节，因此所能表示的最大长度为255
            float res = (data.length - MULTI_PACKAGE_HEAD_DATA_LENGTH)
                    / ((float) MULTI_PACKAGE_OTHER_DATA_LENGTH);

            // Example: a 60-byte body gives (60-16)/19 = 2.32, rounded up to 3, plus the head
            // packet makes 4 packets. They carry 16, 19, 19 and 6 body bytes.
            int packageNum = (int) Math.ceil(res) + 1;       //数据分包总数量，需要向上取整，再加上第一包
            // The head packet's length field holds only the low eight bits of the body length.
            byte totalLen = (byte) (data.length & 0xff);     //大于255个字节后，byte要计算正确，必须使用&0xff进行运算
            resultArr = new byte[packageNum][];
            //取数据进行校验
            byte[] checkSum = DataUtil.shortToByteArray(CmdUtil.getCheckSum(data));   //校验

            // Sequence numbers run from 0 for the head packet up to packageNum-1. Each packet's
            // first byte is its own number.
            for (byte seqNum = 0; seqNum < packageNum; seqNum++) {//注意怎么防止下标越界
                byte[] childResult = null;
                byte curPosition = (byte)(seqNum & 0xff);//大于255后byte保证取值正确使用ff运算才能正确
                if (seqNum == 0) {//多包的起始序号                                                  //第一包的数据头长度固定：16字节
                    // The head packet is always 20 bytes: sequence 0, the length byte, body bytes
                    // 0 to 15, then the two checksum bytes over the whole body at offsets 18 and
                    // 19.
                    childResult = new byte[1 + MULTI_PACKAGE_HEAD_DATA_LENGTH + 1 + 2];
                    childResult[0] = curPosition;//此处原始数据序号为0
                    childResult[1] = (byte) (totalLen);  //记录数据长度的第一个字节
                    //消息位置，使用totalLen来获取数据
                    for (int index = 0; index < 16; index++) {
                        childResult[2 + index] = data[index];

                    }//2的偏移来自当前childResult
                    //校验用时补齐少的字节（最后两个）
                    int bytelen=18;
                    childResult[bytelen] = checkSum[0];
                    childResult[bytelen+1] = checkSum[1];
                } else if (seqNum > 0 && seqNum < packageNum - 1) {//中间数据包
                    // 中间的数据包，数据长度固定是19字节
                    childResult = new byte[1 + MULTI_PACKAGE_OTHER_DATA_LENGTH];
                    // Middle packet k carries body bytes starting at 16 + (k-1)*19. Packet 1 takes
                    // bytes 16 to 34 and packet 2 takes bytes 35 to 53.
                    childResult[0] = curPosition;
                    //消息位置
                    for (int index = 0; index < MULTI_PACKAGE_OTHER_DATA_LENGTH; index++) {
                        //curPosition位置是指当前是第几包数据
                        //16是为第一个数据包时的数据长度
                        //19是为第二、三个数据包中所包含的、即除去数据头的数据
                        childResult[index + 1] = data[(((curPosition - 1) * MULTI_PACKAGE_OTHER_DATA_LENGTH
                                + MULTI_PACKAGE_HEAD_DATA_LENGTH) + index)];
                    }
                } else if (seqNum == packageNum - 1) {//多包结尾序号
                    // 最后一个数据包，数据长度小于等于19字节
                    byte lastDataLength = (byte) (data.length - MULTI_PACKAGE_HEAD_DATA_LENGTH
                            - MULTI_PACKAGE_OTHER_DATA_LENGTH * (packageNum - 2));
                    // The last packet takes whatever the head and middle packets left. With 60
                    // bytes that is 60-16-19*2 = 6 bytes, starting at index 54.
                    childResult = new byte[1 + lastDataLength];
                    childResult[0] = (byte) (curPosition);
                    //消息位置
                    for (int index = 0; index < lastDataLength; index++) {
                        childResult[index + 1] = data[(((curPosition - 1) * MULTI_PACKAGE_OTHER_DATA_LENGTH
                                + MULTI_PACKAGE_HEAD_DATA_LENGTH) + index)];
                    }
                }

                if (childResult != null) {
                    resultArr[seqNum]=childResult;
                    PrintUtil.printArray("next.."+seqNum+"..",childResult);
                } else {
                    ELog.i("sendCmdMsg..","writeData.....resultArr为空");
                }
            }
        }
        return resultArr;
    }

    /**
     * 接收并处理蓝牙数据
     *
     * @param result   蓝牙发送给手机的数据
     * @param callback 回调，在此回调中返回指令结果给UI
     */
    public synchronized static void readCmd(byte[] result,final AclinkController.ReadCallback callback) {
        // Null or empty input is logged and dropped, and no callback fires.
        if (result == null || result.length <= 0) {
            ELog.e(TAG, "readCmd(..)..形参null");
            return;
        }
        // The payload layout is command byte, sequence byte, then data. Every case below indexes
        // from the third byte, and callers must supply at least the two header bytes.
        byte cmd = (byte) (result[0] & 0xFF);      //指令
        byte cmdNo = result[1];                               //指令序号
        byte[] data = Arrays.copyOfRange(result, 2, result.length);
        ELog.i(TAG,"readCmd..cmd.."+cmd+" ...."+data.length+".."+result.length);
        // Command codes without a case here, such as 3 to 6, 9, 10 and 12, are ignored.
        switch (cmd) {
            case CMD_ACTIVE://0x01 激活
                // The last two bytes are read as a status word. The rest is only logged, as
                // Base64, when that word is zero and exactly 128 bytes remain.
                byte[] crc16 = Arrays.copyOfRange(data, data.length - 2, data.length);
                data = Arrays.copyOfRange(data, 0, data.length - 2);
                int resultt = DataUtil.byteToShort(crc16);
                if (resultt == 0) {
                    if (128 == data.length) {
                        try {
                            ELog.i("AllCmdActivity...","收到1号指令返回的pubKey...并开始发送2号指令" + android.util.Base64.encodeToString(data, android.util.Base64.DEFAULT));
                        } catch (Exception e) {
                            ELog.i("cmd readCmd...111", e.toString());
                        }
                    } else {
                        ELog.i(TAG, "readCmd..0x01..长度没有128");
                    }
                }
                break;
            case CMD_INIT_SERVER_KEY://0x02 直接更新服务器Key
                if (data.length > 12) {
                    if (DataUtil.getSum(Arrays.copyOfRange(data, 0, 10)) == 0) {
                        DataUtil.byteToShort(Arrays.copyOfRange(data, 10, 12));
                    } else {
                        android.util.Base64.encodeToString(data, android.util.Base64.DEFAULT);
                    }
                }
                break;
            case CMD_NEW_USER_CONN://7
                Log.i("zzzz000..","0000000");
                // Needs the private key from cmd_7. The key and the reply are both turned into
                // Base64 text for RSA decryption, and the first 16 bytes of the result become the
                // AES key.
                if (CMD_7_PriKey != null && data != null) {
                    Log.i("zzzz1111..","1111111");
                    try {
                        String priKey = RSAUtil.encodeBase64(CMD_7_PriKey);
                        byte[] aesKey = RSAUtil.decryptBCByPrivateKey1(RSAUtil.encodeBase64(data), priKey);
                        CMD_7_AesKey = Arrays.copyOfRange(aesKey, 0, 16);
                        // Status 0 with no object tells the caller the encrypted session is ready.
                        // If decryption fails, the failure is logged and no callback fires.
                        callback.readCallback(CMD_NEW_USER_CONN, 0,null);

                    } catch (Exception e) {
                        ELog.i("readCmd...777...", e.toString());
                    }
                }
                break;
            case CMD_OPEN_DOOR://0x08 开门
                if (data.length > 0) {
                    try {
                        // Decrypts with the stored session key and reads the first two plaintext
                        // bytes as the open-door status passed to the callback.
                        data = AESUtil.decrypt(data, CMD_7_AesKey);
                        data = Arrays.copyOfRange(data, 0, 2);
                        int status = DataUtil.byteToShort(data);
                        if (callback != null) {
                            callback.readCallback(CMD_OPEN_DOOR, status,null);
                        }
                    } catch (Exception e) {
                        ELog.i(TAG, "OPENDOOR...readCmd...err.." + e.toString());
                    }
                } else {
                    ELog.i(TAG, "OPENDOOR...readCmd...length..err");
                }
                break;
            case CMD_WIFI_MGMR_SSID://0x0b 查询已维护WIFI列表
                if (data.length > 0) {
                    try {
                        byte[] satuscode = AESUtil.decrypt(data, CMD_7_AesKey);
                        String token = android.util.Base64.encodeToString(satuscode,android.util.Base64.DEFAULT);

                    } catch (Exception e) {
                        ELog.i(TAG, "CMD_WIFI_MGMR_SSID...readCmd...err.." + e.toString());
                    }
                } else {
                    ELog.i(TAG, "CMD_WIFI_MGMR_SSID...readCmd...length..err");
                }
                break;
            case CMD_UPGRADE://0x0d 固件升级
                if (data.length > 0) {
                    try {
                        byte[] satuscode = AESUtil.decrypt(data, CMD_7_AesKey);
                        String token = android.util.Base64.encodeToString(satuscode,android.util.Base64.DEFAULT);

                    } catch (Exception e) {
                        ELog.i(TAG, "UPGRADE...readCmd...err.." + e.toString());
                    }
                } else {
                    ELog.i(TAG, "UPGRADE...readCmd...length..err");
                }
                break;
            case CMD_CURRTIME://0x0e 获取当前时间
                if (data.length > 0) {
                    try {
                        byte[] satuscode = AESUtil.decrypt(data, CMD_7_AesKey);
                        int token = DataUtil.byteArrayToInt(satuscode);
                        PrintUtil.printArray("cmd_currtime...",satuscode);

                    } catch (Exception e) {
                        ELog.i(TAG, "CURRTIME...readCmd...err.." + e.toString());
                    }
                } else {
                    ELog.i(TAG, "CURRTIME...readCmd...length..err");
                }
                break;
        }

    }

    /**
     * 返回结果是完整数据是true,分包数据不完整false
     *
     * @param result
     */
    public synchronized static boolean parseMsg(byte[] result, ReceiveCallback receiveCback) {
        // Any exception thrown while parsing is logged and reported as false, the same result as
        // an incomplete message.
        try{
        if (result != null && result.length > 0) {
            // The first byte, read unsigned, picks the case: 255 means a single packet, 0 means a
            // head packet, and any other value is a later packet.
            int segmentNo = (result[0] & 0xFF);// 序号，即第几个

            if (segmentNo == 255) {// 单个包时，含有单包起始标志，单次连包时序号从0开始
                byte[] allData = Arrays.copyOfRange(result, 1, result.length);// 除去包序号，整个蓝牙的所有数据，可能包含总的校验
                Log.e(TAG, " segmentNo = " + segmentNo + " content = " + DataUtil.byteArrayToString(allData));
                //直接返回返回单包数据
                if(receiveCback!=null) {
                    // The callback receives every byte after the marker; a single packet has no
                    // checksum to strip.
                    receiveCback.onReceive(allData);
                }
                return true;
            }else if (segmentNo == 0) { // 多包起始序号
                //多包的总长度是data[1]的低八位,是可以达到int的类型
                // 数据打包协议第二个字节存储数据内容长度(除去包头即data[1]的除包头外的数据)
                int dataLen = (result[1] & 0xFF);
                //求出分包数量（按照第一包的16个字节进行分）,计算了第一包以外的分包数量,取计算后的结果向下转换,
                //但因为要加上第一包,就向上转换加一
                packageTotalNum = (int) (Math.ceil((float) (dataLen - MULTI_PACKAGE_HEAD_DATA_LENGTH)
                        / (float) MULTI_PACKAGE_OTHER_DATA_LENGTH) + 1);
                wholeMsgData = new byte[dataLen];   //保存所有数据内容的数组
                // Drops the sequence and length bytes at the front and the two checksum bytes at
                // the end, which leaves the 16 body bytes of a 20-byte head packet.
                byte[] allData = Arrays.copyOfRange(result, 2, result.length - 2);// 除去包头、除去校验，整个蓝牙的所有数据
                byte[] data = Arrays.copyOfRange(allData, 0, allData.length);
                //拼接所有消息
                System.arraycopy(data, 0, wholeMsgData, 0, data.length);
                //校验数据，暂时没用
                short checkNum = (short)(result[result.length - 2] << (result[result.length - 1]+8));   //取校验码

                //记录当前数据存储位置在整个数组中的最新下标位置
                curMsgPosition = 0;
                // Next write position in the buffer, which starts right after the head packet's
                // data.
                curMsgPosition+=data.length;

                Log.e(TAG, " segmentNo = " + segmentNo + " packageTotalNum = " + packageTotalNum
                        + " checksum = " + checkNum + " content = " + DataUtil.byteArrayToString(data)+".curPosition..."+curMsgPosition);
            }else {
                // 多包中间和末尾的情况
                nextMsgData=null;
                // Each later packet contributes everything after its sequence byte, appended at
                // curMsgPosition, so packets must arrive in order. A packet that would overrun the
                // buffer, or one that arrives before any head packet, throws and the method
                // returns false.
                nextMsgData = Arrays.copyOfRange(result, 1, result.length);// 除去数据头
                Log.i(TAG+".111.....",curMsgPosition+"..."+nextMsgData.length);
                //在存储区中的偏移量+1，因为第一位是序号
                System.arraycopy(nextMsgData, 0, wholeMsgData, curMsgPosition, nextMsgData.length);
                curMsgPosition+=nextMsgData.length;

                // Completion is judged by sequence number alone. The packet numbered
                // packageTotalNum-1 resets the count and position and hands over wholeMsgData,
                // which the class keeps referencing until the next head packet replaces it.
                if (segmentNo == packageTotalNum - 1) {
                    // 最后一包，判断最后一包数据的长度符合要求，这里应该再加一位位置判断，避免少、多包
                    packageTotalNum=0;
                    curMsgPosition=0;
                    nextMsgData=null;
                    if(receiveCback!=null) {
                        receiveCback.onReceive(wholeMsgData);
                    }
                    return true;
                }else {
                    Log.e(TAG, " packageTotalNum = " + packageTotalNum
                            + " content = " + DataUtil.byteArrayToString(nextMsgData));
                }
            }
        } else {
            Log.e(TAG, "parseMsg(..)..接收的数据为null");
        }
        }catch (Exception e) {
            Log.e(TAG,"parseMsg..exception.."+e.toString());
        }
        return false;
    }

    /**
     * Pads to the next multiple of 16 with random bytes rather than zeros, and returns the same
     * array when the length is already a non-zero multiple of 16. Example: 10 bytes gives a
     * remainder of 10, so 6 random bytes are appended for 16 in all; empty input gets 16 random
     * bytes.
     */
    static byte[] addPaddingTo16Bytes(byte[] data){
        // The length is narrowed to a byte before the remainder is taken, so this arithmetic holds
        // for lengths below 128.
        int nn = (byte)(data.length);
        byte mod = (byte)((byte)nn % 16);
        byte[] newData = data;
        if (mod != 0 || data.length == 0){
            byte[] addData = new byte[16-mod];
            long l = new Random().nextLong();
            for (int i = 0; i < addData.length; i++){
                // A new random long is drawn for each byte except every fourth one, which reuses
                // the previous value. Each byte comes from that long shifted right by (i%4)*8
                // bits.
                if(i%4 != 0){
                    l = new Random().nextLong();
                }
                addData[i]=(byte)((l>>(i%4*8))&0xff);
            }
            newData = new byte[data.length + addData.length];
            for (int i = 0;i < data.length;i++){
                newData[i] = data[i];
            }
            for (int i = 0;i < addData.length; i++){
                newData[data.length + i] = addData[i];
            }
        }
        return newData;
    }
}
