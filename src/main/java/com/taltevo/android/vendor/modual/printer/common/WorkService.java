/*
 * Runs a Bluetooth receipt-printer link on one HandlerThread. onCreate starts the static
 * workThread. connectBt opens an RFCOMM socket to a MAC address and reports the result to every
 * registered Handler. handleCmd queues commands that write bytes to the open stream. All socket
 * work runs in order on the thread's looper, so a command posted after connectBt runs after that
 * connection attempt. onDestroy closes the socket, stops the thread and clears workThread.
 */
package com.taltevo.android.vendor.modual.printer.common;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 蓝牙小票打印机的后台服务：工作线程连接打印机（串口协议），按命令发送 ESC/POS 数据。
 * 连接结果以消息 100005 发给已登记的 Handler，arg1 为 1 表示连接成功。
 */
public class WorkService extends Service {
    public static final int MSG_CONNECT_RESULT = 100005;
    public static final int CMD_PRINT_TEXT = 100110;
    public static final int CMD_ALIGN = 100112;
    public static final int CMD_CONFIG = 100118;

    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Copy-on-write, so the worker can iterate over the list while other threads add or remove
     * handlers without a ConcurrentModificationException.
     */
    private static final List<Handler> sHandlers = new CopyOnWriteArrayList<>();

    /**
     * Null before onCreate and after onDestroy, so callers must check it before use.
     */
    public static WorkThread workThread;

    public static void addHandler(Handler handler) {
        // A Handler that is already in the list is not added a second time.
        if (!sHandlers.contains(handler)) {
            sHandlers.add(handler);
        }
    }

    public static void delHandler(Handler handler) {
        sHandlers.remove(handler);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Started here so that getLooper in handler() has a running thread to wait on.
        workThread = new WorkThread();
        workThread.start();
    }

    @Override
    public void onDestroy() {
        if (workThread != null) {
            // The socket is closed on the calling thread. quitSafely then lets already queued
            // tasks run, and any queued write finds no stream and returns.
            workThread.disconnectBt();
            workThread.quitSafely();
            workThread = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered; clients reach the worker through the static members.
        return null;
    }

    public static class WorkThread extends HandlerThread {
        private Handler mHandler;
        /**
         * Volatile because close() can run on the caller's thread through disconnectBt while the
         * worker reads these fields.
         */
        private volatile BluetoothSocket mSocket;
        private volatile OutputStream mOut;

        public WorkThread() {
            super("PrinterWorkThread");
        }

        /**
         * Synchronized so that concurrent first callers create a single Handler. It is built
         * lazily because getLooper waits until the thread's looper exists.
         */
        private synchronized Handler handler() {
            if (mHandler == null) {
                mHandler = new Handler(getLooper());
            }
            return mHandler;
        }

        /**
         * True only after a successful connect has set the stream and before close clears it.
         */
        public boolean isConnected() {
            return mOut != null;
        }

        public void connectBt(final String macAddress) {
            handler().post(new Runnable() {
                @Override
                public void run() {
                    // Any earlier connection is closed first, so a new attempt never leaves an old
                    // socket open.
                    close();
                    int result = 0;
                    try {
                        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                        BluetoothSocket socket = adapter.getRemoteDevice(macAddress).createRfcommSocketToServiceRecord(SPP_UUID);
                        // Discovery is cancelled before connecting, because a running discovery
                        // slows Bluetooth connections.
                        adapter.cancelDiscovery();
                        socket.connect();
                        mSocket = socket;
                        // mOut is assigned last, so isConnected turns true only once the socket is
                        // stored.
                        mOut = socket.getOutputStream();
                        result = 1;
                    } catch (IOException | RuntimeException e) {
                        // On failure, including a RuntimeException from an invalid address or a
                        // missing adapter, any partly set state is cleared and result stays 0.
                        close();
                    }
                    // Each registered Handler gets its own message, with arg1 set to the result, 1
                    // or 0.
                    for (Handler h : sHandlers) {
                        Message.obtain(h, MSG_CONNECT_RESULT, result, 0).sendToTarget();
                    }
                }
            });
        }

        public void disconnectBt() {
            // Runs at once on the caller's thread, not through the queue, so it takes effect
            // before commands that are still waiting.
            close();
        }

        /**
         * 100110 打印文字（strpara1 内容，strpara2 字符集，intpara3 为 1 时倍高倍宽，intpara5 打印模式位），
         * 100112 对齐方式（intpara1：0 左，1 居中，2 右），100118 行距等设置
         */
        public void handleCmd(final int cmd, final Bundle data) {
            handler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // An IOException drops the connection, so later commands are skipped until
                        // connectBt succeeds again.
                        write(cmd, data);
                    } catch (IOException e) {
                        close();
                    }
                }
            });
        }

        private void write(int cmd, Bundle data) throws IOException {
            OutputStream out = mOut;
            // A command that arrives while no stream is open is dropped without writing anything.
            if (out == null) {
                return;
            }
            switch (cmd) {
                case CMD_PRINT_TEXT:
                    // The mode byte is intpara5 with 0x30 ORed in when intpara3 is 1; for example,
                    // intpara5 8 and intpara3 1 give 0x38.
                    int mode = data.getInt("intpara5") | (data.getInt("intpara3") == 1 ? 0x30 : 0);
                    out.write(new byte[]{0x1B, 0x21, (byte) mode});
                    // The charset defaults to GBK when strpara2 is absent. An unknown name throws
                    // UnsupportedEncodingException, which is an IOException, so the link is
                    // closed.
                    String charset = data.getString("strpara2", "GBK");
                    out.write(data.getString("strpara1", "").getBytes(charset));
                    // The mode is reset to 0 after the text, so the next print starts from the
                    // default.
                    out.write(new byte[]{0x1B, 0x21, 0});
                    break;
                case CMD_ALIGN:
                    // intpara1 is sent as a single byte, so only its low 8 bits reach the printer.
                    out.write(new byte[]{0x1B, 0x61, (byte) data.getInt("intpara1")});
                    break;
                case CMD_CONFIG:
                    out.write(new byte[]{0x1B, 0x33, (byte) data.getInt("intpara1")});
                    break;
                // An unknown command returns before flush and writes nothing.
                default:
                    return;
            }
            out.flush();
        }

        private void close() {
            // The stream is cleared first, so isConnected reports false at once and write stops
            // picking it up.
            mOut = null;
            if (mSocket != null) {
                try {
                    mSocket.close();
                } catch (IOException ignored) {
                }
                // Cleared even when close threw, so the next connect starts from no socket.
                mSocket = null;
            }
        }
    }
}
