/*
 * Scans attached USB devices for one vendor/product ID pair and keeps a PrinterInstance open on
 * the first one that connects; callers print through getPrinterInstance. Only the main-looper
 * handler writes the connection flag, reacting to messages from PrinterInstance, so open() learns
 * of success through it. The first connect message registers an attach/detach receiver, and
 * unplugging the stored device triggers close(), which releases the printer and unregisters that
 * receiver.
 */
package com.taltevo.android.pos;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.android.print.sdk.PrinterInstance;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ABUsbPrintHelper {

    private static final String TAG = ABUsbPrintHelper.class.getSimpleName();

    private Context context;
    private PrinterInstance printerInstance;
    private Handler handler;
    /**
     * Set only by handler message 101 and cleared by 102, 103 and close(); while true, open()
     * returns success without rescanning.
     */
    private boolean isConnected;
    /**
     * Last candidate tried by open(); the detach receiver compares unplugged devices against it.
     */
    private UsbDevice device;

    /**
     * Keeps registerReceiver and unregisterReceiver paired, so the receiver is registered at most
     * once per connection cycle.
     */
    private boolean hasRegDisconnectReceiver;

    public ABUsbPrintHelper(Context mContext) {
        this.context = mContext;

        handler = new Handler(mContext.getMainLooper()) {

            @Override
            public void handleMessage(Message msg) {

                switch (msg.what) {
                    // 101 sets the flag and registers the USB receiver on first use; 102 and 103
                    // only clear the flag.
                    case 101:
                        isConnected = true;
                        if (!hasRegDisconnectReceiver) {
                            IntentFilter filter = new IntentFilter();
                            filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
                            filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
                            context.registerReceiver(receiver, filter);
                            hasRegDisconnectReceiver = true;
                        }
                        break;
                    case 102:
                        isConnected = false;
                        break;
                    case 103:
                        isConnected = false;
                        break;
                    default:
                        break;
                }
            }
        };
    }

    public PosCallResult open() {
        PosCallResult result;

        if (isConnected) {
            result = PosCallResult.sucResult();
        } else {
            List<UsbDevice> usbPrinterList = getUsbDevices();

            boolean success = false;
            if (!CollectionUtils.isEmpty(usbPrinterList)) {
                // Each candidate gets a fresh PrinterInstance, and the loop stops at the first one
                // whose connect message has set isConnected.
                for (UsbDevice usbPrinter : usbPrinterList) {
                    device = usbPrinter;
                    // 0x28E9 and 0x028F equal 10473 and 655, the same pair getUsbDevices filters
                    // on.
                    printerInstance = new PrinterInstance(context, usbPrinter, handler, 0x28E9, 0x028F);
                    printerInstance.openConnection();
                    // The check below sees true only if the main-looper handler has processed
                    // message 101 by the time this 100 ms pause ends.
                    delay(100);
                    if (isConnected) {
                        success = true;
                        break;
                    }
                }
            }

            // An empty list, or no candidate connecting in time, fails; printerInstance and device
            // still hold the last candidate.
            if (success) {
                result = PosCallResult.sucResult();
            } else {
                String message = "JaWestUsbPrintHelper open error, 请使用USB连接打印机";
                result = PosCallResult.failResult(message);
            }
        }
        return result;
    }

    public PosCallResult close() {

        // After this, getPrinterInstance returns null; a second close() changes nothing and still
        // returns success.
        if (null != printerInstance) {
            printerInstance.closeConnection();
            printerInstance = null;
        }
        if (hasRegDisconnectReceiver) {
            context.unregisterReceiver(receiver);
            hasRegDisconnectReceiver = false;
        }
        isConnected = false;
        return PosCallResult.sucResult();
    }

    public PrinterInstance getPrinterInstance() {
        return printerInstance;
    }

    /**
     * Never returns null; an unavailable USB service or no matching device gives an empty list.
     */
    private List<UsbDevice> getUsbDevices() {
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        List<UsbDevice> resultList = new ArrayList<>();

        if (null != usbManager) {
            for (UsbDevice usbDevice : usbManager.getDeviceList().values()) {
                if (10473 == (usbDevice.getVendorId()) &&
                        655 == (usbDevice.getProductId())) {
                    resultList.add(usbDevice);
                }
            }
        }
        return resultList;
    }


    /**
     * An interrupt ends the pause early and prints its stack trace, and open() goes on to its
     * check.
     */
    private void delay(long millisecond) {
        try {
            Thread.sleep(millisecond);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Attach events are only logged; a detach closes this helper only for the stored device while
     * the printer reports a connection.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.i(TAG, "receiver is: " + action);
            if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                if (usbDevice != null && printerInstance != null && printerInstance.isConnected()) {
                    if (usbDevice.equals(device)) {
                        ABUsbPrintHelper.this.close();
                    }
                }
            }
        }
    };

}
