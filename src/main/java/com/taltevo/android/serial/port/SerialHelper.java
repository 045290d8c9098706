/*
 * Writes raw bytes to a serial device by opening its device file as a FileOutputStream. The port
 * is not configured here, so the baud rate is only stored. open must succeed before sendText or
 * sendCommand, which otherwise report failure. Failures are returned as a PosCallResult rather
 * than thrown. Changing the port or baud rate does not touch a stream that is already open; that
 * needs close followed by open.
 */
package com.taltevo.android.serial.port;

import com.taltevo.android.pos.PosCallResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * 收银机顾客显示屏等串口设备：打开串口设备文件（如 /dev/ttyS1）写入文本与命令。
 * 波特率由设备的串口设置决定，这里记下以便比对是否要重新打开。
 */
public class SerialHelper {

    /**
     * Text is encoded as GBK, in which ASCII characters take one byte and Chinese characters take
     * two.
     */
    private static final Charset TEXT_CHARSET = Charset.forName("GBK");

    private String port;
    private int baudRate;
    /**
     * This stays non-null for exactly as long as the port is open.
     */
    private OutputStream output;

    public SerialHelper(String port, int baudRate) {
        this.port = port;
        this.baudRate = baudRate;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public int getBaudRate() {
        return baudRate;
    }

    public void setBaudRate(int baudRate) {
        this.baudRate = baudRate;
    }

    public boolean isOpen() {
        return output != null;
    }

    public PosCallResult open() {
        // A second open call keeps the existing stream and still reports success.
        if (isOpen()) {
            return PosCallResult.sucResult();
        }
        // A null port becomes "", which does not exist, so open fails with a message instead of
        // throwing.
        File device = new File(port == null ? "" : port);
        // Checking up front turns a missing or read-only device into a readable failure message.
        if (!device.exists() || !device.canWrite()) {
            return PosCallResult.failResult("open serial port " + port + " error: not writable");
        }
        try {
            output = new FileOutputStream(device);
            return PosCallResult.sucResult();
        } catch (IOException e) {
            return PosCallResult.failResult("open serial port " + port + " error: " + e.getMessage());
        }
    }

    public PosCallResult sendText(String text) {
        // Null text sends zero bytes, which still counts as success while the port is open.
        return sendCommand(text == null ? new byte[0] : text.getBytes(TEXT_CHARSET));
    }

    public PosCallResult sendCommand(byte[] command) {
        if (!isOpen()) {
            return PosCallResult.failResult("serial port " + port + " is not open");
        }
        try {
            output.write(command);
            output.flush();
            return PosCallResult.sucResult();
        } catch (IOException e) {
            // The stream stays open after a write error; closing it is left to the caller.
            return PosCallResult.failResult("write serial port " + port + " error: " + e.getMessage());
        }
    }

    public PosCallResult close() {
        if (output != null) {
            try {
                output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // output is cleared even when close throws, so isOpen becomes false and open can try
            // again. close always reports success.
            output = null;
        }
        return PosCallResult.sucResult();
    }
}
