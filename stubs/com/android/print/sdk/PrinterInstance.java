package com.android.print.sdk;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * com.android.print.sdk printer SDK (a device, not served): a plain stand-in. Opening reports the
 * connection on the handler (101 connected, 103 failed) when the USB device has the given vendor
 * and product ids; what is printed is kept in {@link #printed} instead of reaching paper.
 */
public class PrinterInstance {
    public static final int STATE_CONNECTED = 101;
    public static final int STATE_CLOSED = 102;
    public static final int STATE_FAILED = 103;

    public final List<String> printed = new ArrayList<>();
    private final UsbDevice device;
    private final Handler handler;
    private final int vendorId;
    private final int productId;
    private boolean connected;

    public PrinterInstance(Context context, UsbDevice device, Handler handler, int vendorId, int productId) {
        this.device = device;
        this.handler = handler;
        this.vendorId = vendorId;
        this.productId = productId;
    }

    public void openConnection() {
        connected = device != null && device.getVendorId() == vendorId && device.getProductId() == productId;
        handler.obtainMessage(connected ? STATE_CONNECTED : STATE_FAILED).sendToTarget();
    }

    public void closeConnection() {
        if (connected) {
            connected = false;
            handler.obtainMessage(STATE_CLOSED).sendToTarget();
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public void init() {
    }

    public void printText(String text) {
        printed.add(text);
    }

    public void printTable(Table table) {
        printed.add(table.getTableText());
    }

    /**
     * Formatting calls are dropped in this stub, so printed holds plain text only. The SDK sends
     * these settings to the printer.
     */
    public void setCharacterMultiple(int height, int width) {
    }

    public void setEncoding(String charsetName) {
    }

    public int setFont(int upDown, int rightLeft, int type, int charSet) {
        return 0;
    }

    public void setLeftMargin(int left, int right) {
    }

    public void setPrintModel(boolean bold, boolean underline, boolean doubleHeight, boolean doubleWidth) {
    }

    public void setPrinter(int command) {
    }

    public void setPrinter(int command, int value) {
    }
}
