/*
 * Process-wide singleton around a BluetoothClient that frames and checksums command packets,
 * writes them to characteristic 1001 of one of a device's MACs and reads replies from 1002.
 * connectAny drops any earlier attempt, picks a random MAC, connects and registers a
 * StatusListener, and arms a 6-second timeout. Once connected, the listener calls sendPair, which
 * enables notifications and writes the one or two frame chunks. The notify handler parses the
 * reply, tears the connection down, advances the shared sequence number and reports to the
 * callback in CommandCallbackCache. pendingMacs, index, key, extra, failed and statusListener are
 * shared across commands, so a new connectAny supersedes one still in flight. start and stop pass
 * sync settings to BluetoothLeService through caches and its static fields.
 */
package com.dalrevia.jiarbleaar.ble;

import static com.inuker.bluetooth.library.Constants.REQUEST_SUCCESS;
import static com.inuker.bluetooth.library.Constants.STATUS_CONNECTED;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.dalrevia.jiarbleaar.ResultCallback;
import com.dalrevia.jiarbleaar.cache.CommandCallbackCache;
import com.dalrevia.jiarbleaar.cache.SlotCache;
import com.dalrevia.jiarbleaar.cache.SyncCallbackCache;
import com.dalrevia.jiarbleaar.model.DeviceSlot;
import com.dalrevia.jiarbleaar.service.BluetoothLeService;
import com.dalrevia.jiarbleaar.util.CryptoUtils;
import com.dalrevia.jiarbleaar.util.HexUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.json.JSONObject;

public class BleClientManager {
    private BluetoothClient client;

    private Context context;

    private static BleClientManager instance;

    private static final String TAG = BleClientManager.class.getName();

    public static final UUID SERVICE_UUID = UUID.fromString("00001000-0000-1000-8000-00805f9b34fb");

    public static final UUID[] CHARACTERISTIC_UUIDS = {
            UUID.fromString("00001001-0000-1000-8000-00805f9b34fb"),
            UUID.fromString("00001002-0000-1000-8000-00805f9b34fb")
    };

    /**
     * Sequence number written into byte 2 of every frame; it is static, so it is shared by all
     * frames and advanced once per handled reply.
     */
    private static byte sequence = 0;
    private static Random random = new Random();

    /**
     * Candidate MACs for the current command; index selects the one being connected, and clearing
     * the list marks that no attempt is active.
     */
    private List<String> pendingMacs = new ArrayList<>();
    private Handler handler = new Handler();
    /**
     * 当前连接地址的下标
     * 有多个地址时随机选择，且不与上一次相同
     */
    private int index = 0;
    /**
     * Set by the timeout so that later status events disconnect instead of reconnecting;
     * connectAny resets it.
     */
    private boolean failed = false;
    private boolean connected = false;

    /**
     * key and extra hold the first and second chunks of the frame waiting to be written, not the
     * device's encryption key.
     */
    private byte[] key;
    private byte[] extra;

    private StatusListener statusListener;
    /**
     * Reply frames use the buildFrame layout: byte 3 is the frame type, byte 4 the payload length,
     * and the payload starts at byte 5.
     */
    private BleNotifyResponse mNotifyRsp = new BleNotifyResponse() {
        @Override
        public void onNotify(UUID service, UUID character, byte[] value) {
            // 处理不了的包就丢弃了
            if (SERVICE_UUID.toString().equals(service.toString()) && CHARACTERISTIC_UUIDS[1].toString().equals(character.toString())) {
                //丢弃掉解析不了的内容
                if (value == null || value.length <= 4) {
                    return;
                }

                byte head = value[3];
                int payloadLen = value[4] & 0xFF;
                // Empty or truncated packets are dropped; a payload length of 3, for example,
                // needs at least 8 bytes. Neither checksum nor tail is checked.
                if (payloadLen == 0 || value.length < payloadLen + 5) {
                    return;
                }

                //用户解析的PAYLOAD
                byte[] payload = new byte[payloadLen];
                System.arraycopy(value, 5, payload, 0, payloadLen);

                // Only replies of the three command types end a command; other types are parsed
                // and then ignored.
                if (0x21 == head || 0x31 == head || 0x32 == head) {
                    //只要有任何一个蓝牙指令执行完成
                    //停掉当前在做的事情
                    handler.removeCallbacksAndMessages(null);
                    if (pendingMacs.size() > 0) {
                        client.disconnect(pendingMacs.get(index));
                        client.unregisterConnectStatusListener(pendingMacs.get(index), statusListener);
                        pendingMacs.clear();
                    }
                    statusListener = null;
                    key = null;
                    extra = null;

                    handler.removeCallbacksAndMessages(null);
                    //自增1，对128取余，用于下一个指令
                    sequence++;
                    sequence = (byte) (sequence % 128);

                    //回调指令结果
                    ResultCallback callback = CommandCallbackCache.getInstance().getCallback();
                    if (callback != null) {
                        // The first payload byte is the status. 0 reports success with an empty
                        // JSON object string; anything else reports its signed decimal value, so
                        // 0x05 gives "5" and 0xFF gives "-1".
                        if (payload[0] == 0x0) {
                            callback.onSuccess(new JSONObject().toString());
                        } else {
                            callback.onFailed("" + payload[0]);
                        }
                    }
                }
            }
        }

        @Override
        public void onResponse(int code) {
            if (code == REQUEST_SUCCESS) {
                Log.i(TAG, "notify注册成功");
            }
        }
    };

    /**
     * Only getInstance calls this constructor; it asks the system to turn Bluetooth on if it is
     * off.
     */
    private BleClientManager(Context context) {
        this.context = context;
        client = new BluetoothClient(this.context);
        if (!client.isBluetoothOpened()) {
            client.openBluetooth();
        }
    }

    public byte[] getKey() {
        return key;
    }

    public BleClientManager setKey(byte[] key) {
        this.key = key;
        return this;
    }

    public byte[] getExtra() {
        return extra;
    }

    public BleClientManager setExtra(byte[] extra) {
        this.extra = extra;
        return this;
    }

    public BluetoothClient getClient() {
        return client;
    }

    /**
     * Once the instance exists, the context argument is ignored.
     */
    public static BleClientManager getInstance(Context context) {
        if (instance == null) {
            synchronized (BleClientManager.class) {
                instance = new BleClientManager(context);
            }
        }

        return instance;
    }

    /**
     * Starts one command attempt, replacing any earlier one. key is the first chunk to write and
     * extra the optional second chunk.
     */
    public void connectAny(HashSet<String> macs, byte[] key, byte[] extra) {
        handler.removeCallbacksAndMessages(null);
        // Tear down the previous attempt's connection and listener so they do not act on the new
        // command.
        if (pendingMacs.size() > 0) {
            // Unregistered before the disconnect, so the old listener does not reconnect it.
            client.unregisterConnectStatusListener(pendingMacs.get(index), statusListener);
            client.disconnect(pendingMacs.get(index));
        }
        statusListener = null;
        failed = false;
        pendingMacs.clear();
        // HashSet iteration order is unspecified, so list positions, and with them the random
        // pick, do not follow insertion order.
        for (String mac : macs) {
            pendingMacs.add(mac);
        }

        BleClientManager.this.setKey(key);
        BleClientManager.this.setExtra(extra);

        if (pendingMacs.size() > 0) {
            // With several MACs the new pick differs from the previous index, which spreads
            // retries across a device's addresses.
            index = randomIndex(pendingMacs.size());
            connect(pendingMacs.get(index));
            // The listener is only registered when none exists, so it stays bound to the MAC
            // chosen until a reply, timeout or the next connectAny clears it.
            if (statusListener == null) {
                statusListener = new StatusListener();
                client.registerConnectStatusListener(pendingMacs.get(index), statusListener);
            }

            // 20 * 300 = 6000 ms. The command is abandoned unless a reply cancels this first
            // through removeCallbacksAndMessages; the command callback is not called on this path.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    failed = true;
                    client.disconnect(pendingMacs.get(index));
                    client.unregisterConnectStatusListener(pendingMacs.get(index), statusListener);
                    statusListener = null;
                    pendingMacs.clear();
                }
            }, 20 * 300);//6s超时
        }
    }

    /**
     * For size above 1 it redraws until the result differs from the current index. With size 2 and
     * index 1, it always returns 0. If index is at or beyond size, the first draw is accepted.
     */
    private int randomIndex(int size) {
        if (size > 1) {
            int nextInt;
            do {
                nextInt = random.nextInt(size);
            } while (nextInt == index);

            return nextInt;
        } else {
            return 0;
        }
    }

    /**
     * The response only logs. Writing is started by StatusListener when the connected status
     * arrives. Errors thrown here are printed and not reported.
     */
    private void connect(final String mac) {
        try {
            BleConnectResponse bleConnectResponse = new BleConnectResponse() {
                @Override
                public void onResponse(int code, BleGattProfile data) {
                    if (code == REQUEST_SUCCESS) {
                        Log.i(TAG, "连接操作成功！" + mac);
                    }
                }
            };

            // Up to 3 connect retries with a 20 s timeout each, and up to 3 service-discovery
            // retries with a 10 s timeout.
            BleConnectOptions opt = new BleConnectOptions.Builder()
                    .setConnectRetry(3)
                    .setConnectTimeout(2000 * 10)
                    .setServiceDiscoverRetry(3)
                    .setServiceDiscoverTimeout(10 * 1000)
                    .build();

            client.connect(mac, opt, bleConnectResponse);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Notifications on 1002 are requested first so the reply reaches mNotifyRsp. The second chunk
     * is written only after the first write reports success.
     */
    private void sendPair(final String mac, final byte[] first, final byte[] second) {
        client.notify(mac, SERVICE_UUID, CHARACTERISTIC_UUIDS[1], mNotifyRsp);
        client.write(mac, SERVICE_UUID, CHARACTERISTIC_UUIDS[0], first, new BleWriteResponse() {
            @Override
            public void onResponse(int code) {
                if (code == REQUEST_SUCCESS) {
                    Log.i(TAG, "第一次 write 成功");
                    client.write(mac, SERVICE_UUID, CHARACTERISTIC_UUIDS[0], second, new BleWriteResponse() {
                        @Override
                        public void onResponse(int code) {
                            if (code == REQUEST_SUCCESS) {
                                Log.i(TAG, "第二次 write 成功");
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * millis is multiplied by 1000 before it is stored, so 30 becomes 30000. The callback and
     * slots go into caches for the service to read.
     */
    public void start(Context context, int millis, int interval, List<DeviceSlot> devices, ResultCallback callback) {
        this.context = context;
        SyncCallbackCache.getInstance().setCallback(callback);
        SlotCache.getInstance().setSlots(devices);
        BluetoothLeService.timeout = millis * 1000;
        BluetoothLeService.interval = interval;
        this.context.startService(new Intent(this.context, BluetoothLeService.class));
    }

    /**
     * Success is reported, with an empty JSON object string, right after stopService is requested.
     */
    public void stop(Context context, ResultCallback callback) {
        context.stopService(new Intent(context, BluetoothLeService.class));
        callback.onSuccess(new JSONObject().toString());
    }

    /**
     * 构建帧序列
     */
    public byte[] buildFrame(byte head, byte[] pyload) {
        // Frame layout: 0xF2, address 0x80, sequence, type, payload length, payload, checksum,
        // 0xF3, so the frame is 7 bytes longer than the payload. A null payload gives an empty
        // array.
        byte[] data;
        if (pyload == null) {
            data = new byte[0];
        } else {
            //主要数据包长度
            int len = pyload.length + 7;
            int payloadLen = pyload.length;

            data = new byte[len];
            //包头
            data[0] = -14; //16进制：0xF2

            //设备从机地址
            data[1] = (byte) 0x80;

            //序列号
            data[2] = sequence;
            //数据类型位（一个字节，什么数据类型）
            data[3] = head;
            //数据长度位（一个字节，用户数据的长度）
            data[4] = (byte) payloadLen;
            //用户数据
            for (int i = 0; i < pyload.length; i++) {
                data[i + 5] = pyload[i];
            }

            //检验和（从设备从机地址位到用户数据的异或）
            byte[] checksum_data = new byte[data.length - 3];
            // The checksum covers bytes 1 through length-3, that is, address to end of payload.
            // For a 10-byte payload the frame is 17 bytes, bytes 1..14 are XORed, the checksum
            // lands at 15 and the tail at 16.
            for (int i = 0; i < checksum_data.length; i++) {
                checksum_data[i] = data[i + 1];
            }

            byte checksum = checksum(checksum_data);
            data[data.length - 2] = checksum;
            //包尾
            data[data.length - 1] = (byte) 0xF3; //16进制：F3
        }
        return data;
    }


    /**
     * 构建短帧序列 短指令（idf) 发送
     */
    public byte[] buildShortPayload(byte[] deviceId, String key, String pwd) throws Exception {
        // Payload layout: command 0, the 4 id bytes, a zero byte, 3 bytes taken from the encrypted
        // output, and the first byte of the hex key. Wrong-sized input returns the 10 zero bytes
        // unchanged.
        byte[] data = new byte[10];
        if (deviceId == null || key == null || deviceId.length != 4) {
            return data;
        }
        data[0] = 0x00;//命令字

        for (int i = 0; i < 4; i++) {
            data[i + 1] = deviceId[i];//id
        }

        byte[] param = new byte[6];
        System.arraycopy(data, 0, param, 0, param.length);

        // The first 6 bytes are encrypted, passed as a hex string together with pwd and key.
        byte[] encrypt = CryptoUtils.encrypt(HexUtils.toHexString(param), pwd, key); //加密后
        if (encrypt != null && encrypt.length >= 4) {
            // When the output length is a multiple of 16, the 3 bytes come from the start of the
            // last 16-byte block: 16 gives bytes 0..2, 32 gives bytes 16..18.
            int base = encrypt.length % 16 == 0 ? encrypt.length / 16 - 1 : encrypt.length;
            data[6] = encrypt[0 + base * 16];
            data[7] = encrypt[1 + base * 16];
            data[8] = encrypt[2 + base * 16];

            data[9] = (byte) (HexUtils.hexToBytes(key)[0]);
        }

        return data;
    }

    /**
     * 构建帧序列 长指令（带参数） 发送
     */
    public byte[] buildLongPayload(byte[] deviceId, byte[] optParam, String key, String pwd) throws Exception {
        // For n parameter bytes the payload is n + 9 bytes: command 0, 4 id bytes, the parameters,
        // 3 encrypted bytes and the key's first byte; n = 3 gives 12 bytes. Invalid input returns
        // zeros of that size.
        byte[] data;
        if (optParam == null) {
            data = new byte[0];
        } else {
            data = new byte[optParam.length + 9];
            if (deviceId == null || key == null || deviceId.length != 4 || optParam.length < 3) {
                return data;
            }

            data[0] = 0x00;//命令字
            for (int i = 0; i < 4; i++) {
                data[i + 1] = deviceId[i];//id
            }
            for (int i = 0; i < optParam.length; i++) {
                data[i + 5] = optParam[i];//optParam
            }

            byte[] param = new byte[optParam.length + 5];
            System.arraycopy(data, 0, param, 0, param.length);

            byte[] encrypt = CryptoUtils.encrypt(HexUtils.toHexString(param), pwd, key); //加密后
            if (encrypt != null) {
                // The 3 bytes start the last 16-byte block of the output: 20 bytes gives base 1
                // (bytes 16..18), and 32 bytes also gives base 1.
                int base = encrypt.length % 16 == 0 ? encrypt.length / 16 - 1 : encrypt.length / 16;
                data[data.length - 4] = encrypt[0 + base * 16];
                data[data.length - 3] = encrypt[1 + base * 16];
                data[data.length - 2] = encrypt[2 + base * 16];

                data[data.length - 1] = (byte) (HexUtils.hexToBytes(key)[0]);//最后一个
            }
        }

        return data;
    }


    /**
     * 校验和
     */
    public static byte checksum(byte[] data) {
        // XOR of every byte, 0 for null or empty input; for example {0x80, 0x01} gives 0x81.
        byte hex = 0;
        if (data != null) {
            for (int i = 0; i < data.length; i++)
                hex ^= data[i];
        }
        return hex;
    }


    /**
     * Handles status changes of the MAC it was registered for. On connect it writes the pending
     * frame, and on disconnect it reconnects the same MAC until a reply, the timeout or the next
     * connectAny removes it.
     */
    private class StatusListener extends BleConnectStatusListener {

        @Override
        public void onConnectStatusChanged(String mac, int status) {
            if (status == STATUS_CONNECTED) {
                Log.i(TAG, "mac:" + mac + "已连接");
            }

            connected = (status == STATUS_CONNECTED);

            if (failed) {
                client.disconnect(mac);
            } else {
                if (connected) {
                    //如果指令已经有mac响应，当前mac已经连接上，则不需再处理
                    if (getKey() != null && !failed) {
                        sendPair(mac, getKey(), getExtra());
                    }
                } else {
                    connect(mac);
                }
            }
        }
    }
}
