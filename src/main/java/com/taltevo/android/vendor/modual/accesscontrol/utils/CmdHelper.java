/*
 * Frames access-control Bluetooth commands, writes their first packet over BLE, reassembles
 * incoming packets and reports parsed replies to one listener. sendCmd frames cmd, sub and data,
 * and sendQueryMsgToLock sends a server-supplied Base64 payload. Both go through send, which
 * splits the message into the static writeData and writes packet 0, leaving nextWritePackageIndex
 * for the caller to continue. Incoming values go to parseMsg until a whole message comes back, and
 * readCmd then splits off cmd, sub and the 2-byte result code. State is held in a singleton and in
 * statics, so a new send replaces any packets still pending.
 */
package com.taltevo.android.vendor.modual.accesscontrol.utils;

import android.content.Context;
import android.util.Base64;

import com.taltevo.aclink.rest.aclink.AclinkMessage;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.plugin.bt.helper.BleHelper;
import com.taltevo.android.vendor.modual.accesscontrol.common.AccessConstants;
import com.taltevo.android.vendor.modual.accesscontrol.model.QueryMessageManager;
import com.taltevo.android.vendor.module.aclink.main.common.util.PrintUtil;
import com.taltevo.rest.aclink.DataUtil;

import java.util.Arrays;

/**
 * 门禁蓝牙指令：组包、分包发送、收包合并与结果回调
 * 指令格式 cmd(1)+sub(1)+数据，回包格式 cmd(1)+sub(1)+数据+结果码(2)
 */
public class CmdHelper {
    private static final String TAG = CmdHelper.class.getSimpleName();

    /**
     * Maximum write size. A single packet carries 18 data bytes after its marker, a head packet 16
     * data bytes, and each later packet 19 data bytes after its sequence byte.
     */
    private static final int PACKAGE_MAX_LENGTH = 20;
    private static final int SINGLE_PACKAGE_DATA_LENGTH = PACKAGE_MAX_LENGTH - 2;
    private static final int MULTI_PACKAGE_HEAD_DATA_LENGTH = 16;
    private static final int MULTI_PACKAGE_OTHER_DATA_LENGTH = PACKAGE_MAX_LENGTH - 1;

    public static byte[][] writeData; //待发送的分包
    public static int nextWritePackageIndex; //下一个待发送分包的下标
    public static boolean openDoorIsWorking; //开门指令进行中

    private static CmdHelper instance;

    private CmdReadResultListener cmdReadResultListener;

    private byte[] wholeMsgData;
    private int curMsgPosition;
    private int packageTotalNum;

    public interface CmdReadResultListener {
        void cmdReadResult(int result, int code, byte cmd, byte sub, Object data);
    }

    public static synchronized CmdHelper getInstance() {
        if (instance == null) {
            instance = new CmdHelper();
        }
        return instance;
    }

    public void setCmdReadResultListener(CmdReadResultListener listener) {
        this.cmdReadResultListener = listener;
    }

    /**
     * 发送指令：组包后写入第一包，其余分包在上一包写入完成后由调用方继续写入
     */
    public synchronized void sendCmd(String address, int cmd, byte sub, byte[] data) {
        // cmd 8 sets openDoorIsWorking, and readCmd clears it when a reply with cmd 8 arrives.
        AccessConstants.curCmd = cmd;
        if (cmd == 8) {
            openDoorIsWorking = true;
        }
        // Null data sends only the cmd and sub bytes.
        int length = data == null ? 0 : data.length;
        byte[] msg = new byte[length + 2];
        msg[0] = (byte) cmd;
        msg[1] = sub;
        if (length > 0) {
            System.arraycopy(data, 0, msg, 2, length);
        }
        send(address, msg);
    }

    /**
     * 把服务器下发的第index条消息发给门禁，消息内容为Base64编码的完整指令
     */
    public synchronized void sendQueryMsgToLock(Context context, QueryMessageManager manager, int index) {
        // A missing list or an out-of-range index returns silently, and nothing is sent.
        if (manager == null || manager.getDoorMessageList() == null || index < 0
                || index >= manager.getDoorMessageList().size()) {
            return;
        }
        AclinkMessage message = manager.getDoorMessageList().get(index).getBody();
        if (message == null || message.getEncrypted() == null) {
            return;
        }
        // curCmd changes only when the message carries a cmd; otherwise the previous value stays.
        if (message.getCmd() != null) {
            AccessConstants.curCmd = message.getCmd();
        }
        // The decoded payload is already a full command, so it is split as it is, without adding
        // cmd or sub.
        send(manager.getMacAddress(), Base64.decode(message.getEncrypted(), Base64.DEFAULT));
    }

    private void send(String address, byte[] msg) {
        writeData = split(msg);
        nextWritePackageIndex = 0;
        PrintUtil.printArray(TAG + " send..", msg);
        if (address != null && writeData.length > 0) {
            BleHelper.getInstance().writeData(writeData[0], address, AccessConstants.LOCK_SERVICE_UUID,
                    AccessConstants.LOCK_WRITE_CHARACTERISTIC_UUID);
            // The index becomes 1 only once packet 0 is written. With a null address nothing is
            // written and the index stays 0.
            nextWritePackageIndex = 1;
        }
    }

    /**
     * 不超过18字节：FF+数据；否则 头包00+长度(1)+16字节数据+校验和(2)，其后每包 序号(1)+19字节数据
     */
    private static byte[][] split(byte[] msg) {
        if (msg.length <= SINGLE_PACKAGE_DATA_LENGTH) {
            byte[] item = new byte[msg.length + 1];
            item[0] = (byte) 0xFF;
            System.arraycopy(msg, 0, item, 1, msg.length);
            return new byte[][]{item};
        }
        // For a 40-byte message, total = ceil((40-16)/19) + 1 = 3: the head carries bytes 0-15,
        // packet 1 bytes 16-34 and packet 2 bytes 35-39.
        int total = (int) Math.ceil((double) (msg.length - MULTI_PACKAGE_HEAD_DATA_LENGTH) / MULTI_PACKAGE_OTHER_DATA_LENGTH) + 1;
        byte[][] result = new byte[total][];
        byte[] head = new byte[PACKAGE_MAX_LENGTH];
        // head[0] stays 0 to mark the head packet. The length is stored in one byte, the low 8
        // bits of msg.length.
        head[1] = (byte) (msg.length & 0xff);
        System.arraycopy(msg, 0, head, 2, MULTI_PACKAGE_HEAD_DATA_LENGTH);
        // The checksum covers the whole message and is split into 2 bytes in the order DataUtil
        // returns them.
        byte[] checkSum = DataUtil.shortToByteArray((short) DataUtil.getSum(msg));
        head[18] = checkSum[0];
        head[19] = checkSum[1];
        result[0] = head;
        for (int index = 1; index < total; index++) {
            int from = MULTI_PACKAGE_HEAD_DATA_LENGTH + (index - 1) * MULTI_PACKAGE_OTHER_DATA_LENGTH;
            int to = Math.min(from + MULTI_PACKAGE_OTHER_DATA_LENGTH, msg.length);
            byte[] item = new byte[to - from + 1];
            // Each continuation packet starts with its sequence number. The last one is shorter
            // when the data runs out.
            item[0] = (byte) index;
            System.arraycopy(msg, from, item, 1, to - from);
            result[index] = item;
        }
        return result;
    }

    /**
     * 合并收到的分包，收齐一条完整回包时返回它，否则返回null
     */
    public synchronized byte[] parseMsg(byte[] value) {
        if (value == null || value.length == 0) {
            return null;
        }
        // The first byte is 0xFF for a single packet, 0 for a head packet and a sequence number
        // otherwise.
        int segmentNo = value[0] & 0xff;
        if (segmentNo == 0xff) {
            return Arrays.copyOfRange(value, 1, value.length);
        }
        if (segmentNo == 0) {
            int totalLength = value[1] & 0xff;
            // The packet count is derived the same way as in split; a length of 40 gives 3, so the
            // last sequence number is 2.
            packageTotalNum = (int) Math.ceil((double) (totalLength - MULTI_PACKAGE_HEAD_DATA_LENGTH) / MULTI_PACKAGE_OTHER_DATA_LENGTH) + 1;
            wholeMsgData = new byte[totalLength];
            // Subtracting 4 drops the marker, the length byte and the 2 trailing checksum bytes,
            // so a 20-byte head yields 16 data bytes, capped at totalLength.
            int length = Math.min(value.length - 4, totalLength);
            System.arraycopy(value, 2, wholeMsgData, 0, length);
            curMsgPosition = length;
            return null;
        }
        // A continuation packet that arrives without a head is dropped.
        if (wholeMsgData == null) {
            return null;
        }
        // The copy is capped at the space left, so extra bytes cannot run past the buffer.
        int length = Math.min(value.length - 1, wholeMsgData.length - curMsgPosition);
        System.arraycopy(value, 1, wholeMsgData, curMsgPosition, length);
        curMsgPosition += length;
        // Completion is decided by the last sequence number, not by the bytes counted. The state
        // is then reset for the next message.
        if (segmentNo == packageTotalNum - 1) {
            byte[] msg = wholeMsgData;
            wholeMsgData = null;
            curMsgPosition = 0;
            packageTotalNum = 0;
            return msg;
        }
        return null;
    }

    /**
     * 解析一条完整回包并回调：cmd、sub、结果码和去掉结果码的数据
     */
    public synchronized void readCmd(byte[] msg) {
        if (msg == null || msg.length < 2) {
            return;
        }
        byte cmd = msg[0];
        byte sub = msg[1];
        int code = 0;
        byte[] data = Arrays.copyOfRange(msg, 2, msg.length);
        if (data.length >= 2) {
            // The result code is the last 2 bytes, read unsigned. With fewer than 2 bytes after
            // sub the code stays 0 and the data is left whole. For example, [cmd, sub, d0, c1, c2]
            // gives data [d0] and a code from c1 and c2.
            code = DataUtil.byteToShort(Arrays.copyOfRange(data, data.length - 2, data.length)) & 0xffff;
            data = Arrays.copyOfRange(data, 0, data.length - 2);
        }
        ELog.i(TAG, "readCmd..cmd.." + cmd + "..code.." + code);
        if (cmd == 8) {
            openDoorIsWorking = false;
        }
        if (cmdReadResultListener != null) {
            // The result argument is always 0 here; failures are conveyed only through code.
            cmdReadResultListener.cmdReadResult(0, code, cmd, sub, data);
        }
    }
}
