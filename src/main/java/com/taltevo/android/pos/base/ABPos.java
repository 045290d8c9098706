/*
 * Drives a serial price display and a USB receipt printer through calls tagged with @PosInterface,
 * and each call reports its outcome as a PosCallResult. ABOpenSerial and ABOpenUsbPrinter create
 * the two helpers lazily. Every other call on the same side then shares that helper, so the open
 * calls must come first; until they run, the other calls return a failure result with a message.
 * Printer calls pass the helper's printer instance to PrintUtils, which does the formatting and
 * sending. onRecycle tears both helpers down, after which the open calls must be made again.
 */
package com.taltevo.android.pos.base;

import android.content.Context;
import androidx.annotation.NonNull;

import com.taltevo.android.pos.ABUsbPrintHelper;
import com.taltevo.android.pos.PosCallResult;
import com.taltevo.android.pos.PosInterface;
import com.taltevo.android.pos.PrintUtils;
import com.taltevo.android.serial.port.SerialHelper;
import com.taltevo.android.support.json.JSONArray;

public class ABPos extends BasePos {

    /**
     * Created by the first ABOpenSerial and kept until onRecycle; ABCloseSerial closes it but
     * leaves it in place, so later price calls still pass their null check.
     */
    private SerialHelper serialHelper;
    /**
     * Created once by ABOpenUsbPrinter and then reused; the null check in each printer call is its
     * only guard, so a helper closed by ABPrintClose still passes it.
     */
    private ABUsbPrintHelper abUsbPrintHelper;

    public ABPos(@NonNull Context context) {
        super(context);
    }

    @PosInterface(value = "ABOpenSerial", params = {"port", "baudRate"})
    public PosCallResult ABOpenSerial(String port, int baudRate) {
        // First call: build the helper with the given settings, then fall through to open it.
        if (serialHelper == null) {
            serialHelper = new SerialHelper(port, baudRate);
        } else {
            // Changed settings store the new values and close the old connection before the open
            // below. Example: a helper on port A at 9600 receives a call for port A at 115200; the
            // baud rate differs, so it is reconfigured, closed and reopened. A null port throws
            // NullPointerException here once a helper exists.
            if (!(port.equals(serialHelper.getPort()) && baudRate == serialHelper.getBaudRate())) {
                serialHelper.setBaudRate(baudRate);
                serialHelper.setPort(port);
                serialHelper.close();
            } else {
                // Same settings and already open returns success without reopening; same settings
                // but closed falls through and reopens.
                if (serialHelper.isOpen()) {
                    return PosCallResult.sucResult();
                }
            }
        }
        return serialHelper.open();
    }

    @PosInterface(value = "ABUpdatePrice", params = "price")
    public PosCallResult ABUpdatePrice(String price) {
        PosCallResult result;
        if (serialHelper == null) {
            result = PosCallResult.failResult("ABUpdatePrice error 请先调用ABOpenSerial方法");
        } else {
            // The fixed three-byte command goes out before every price text, and only the text
            // send decides the returned result.
            showTotalLed();
            result = serialHelper.sendText(price);
        }
        return result;
    }

    @PosInterface(value = "ABRestPrice")
    public PosCallResult ABRestPrice() {
        PosCallResult result;
        if (serialHelper == null) {
            result = PosCallResult.failResult("ABRestPrice error 请先调用ABOpenSerial方法");
        } else {
            showTotalLed();
            // Resets the display by sending the literal text 0.00 after the same command that
            // ABUpdatePrice sends.
            result = serialHelper.sendText("0.00");
        }
        return result;
    }

    @PosInterface(value = "ABCloseSerial")
    public PosCallResult ABCloseSerial() {
        if (serialHelper == null) {
            return PosCallResult.failResult("ABCloseSerial error 请先调用ABOpenSerial方法");
        }
        // Closing keeps the helper object, so a later ABOpenSerial with the same settings reopens
        // it through the isOpen branch.
        return serialHelper.close();
    }

    private void showTotalLed() {
        // Builds the same three bytes on every call and sends them as a raw command, unlike the
        // text sends used for prices.
        byte[] CMD_SHOW_TOTAL = new byte[3];
        CMD_SHOW_TOTAL[0] = 0x1B;
        CMD_SHOW_TOTAL[1] = 0x73;
        CMD_SHOW_TOTAL[2] = 0x32;
        serialHelper.sendCommand(CMD_SHOW_TOTAL);
    }

    // ------------------------------------- printer method -------------------------------

    @PosInterface(value = "ABOpenUsbPrinter")
    public PosCallResult ABOpenUsbPrinter() {
        // open runs on every call, even when the helper already exists.
        if (abUsbPrintHelper == null) {
            abUsbPrintHelper = new ABUsbPrintHelper(context);
        }
        return abUsbPrintHelper.open();
    }

    @PosInterface(value = "ABInitPrinter")
    public PosCallResult ABInitPrinter() {
        // Each printer call below follows this shape: it fails with a message if no helper exists,
        // and otherwise passes the helper's printer instance and the arguments unchanged to
        // PrintUtils and returns its result.
        return abUsbPrintHelper == null ? PosCallResult.failResult("ABInitPrinter error 请先调用ABOpenPrinter方法") :
                PrintUtils.init(abUsbPrintHelper.getPrinterInstance());
    }

    @PosInterface(value = "ABPrintText", params = "text")
    public PosCallResult ABPrintText(String text) {
        return abUsbPrintHelper == null ? PosCallResult.failResult("ABPrintText error 请先调用ABOpenPrinter方法") :
                PrintUtils.printText(abUsbPrintHelper.getPrinterInstance(), text);
    }

    @PosInterface(value = "ABSetEncoding", params = "encoding")
    public PosCallResult ABSetEncoding(String encoding) {
        return abUsbPrintHelper == null ? PosCallResult.failResult("ABSetEncoding error 请先调用ABOpenPrinter方法") :
                PrintUtils.setEncoding(abUsbPrintHelper.getPrinterInstance(), encoding);
    }

    @PosInterface(value = "ABSetCharacterMultiple", params = {"x", "y"})
    public PosCallResult ABSetCharacterMultiple(int x, int y) {
        return abUsbPrintHelper == null ? PosCallResult.failResult("ABSetCharacterMultiple error 请先调用ABOpenPrinter方法") :
                PrintUtils.setCharacterMultiple(abUsbPrintHelper.getPrinterInstance(), x, y);
    }

    @PosInterface(value = "ABSetLeftMargin", params = {"nL", "nH"})
    public PosCallResult ABSetLeftMargin(int nL, int nH) {
        return abUsbPrintHelper == null ? PosCallResult.failResult("ABSetLeftMargin error 请先调用ABOpenPrinter方法") :
                PrintUtils.setLeftMargin(abUsbPrintHelper.getPrinterInstance(), nL, nH);
    }

    @PosInterface(value = "ABSetPrintModel", params = {"isBold", "isDoubleHeight", "isDoubleWidth", "isUnderLine"})
    public PosCallResult ABSetPrintModel(boolean isBold, boolean isDoubleHeight, boolean isDoubleWidth, boolean isUnderLine) {
        return abUsbPrintHelper == null ? PosCallResult.failResult("ABSetPrintModel error 请先调用ABOpenPrinter方法") :
                PrintUtils.setPrintModel(abUsbPrintHelper.getPrinterInstance(), isBold, isDoubleHeight, isDoubleWidth, isUnderLine);
    }

    @PosInterface(value = "ABSetPrinter", params = "command")
    public PosCallResult ABSetPrinter(int command) {
        return abUsbPrintHelper == null ? PosCallResult.failResult("ABSetPrinter error 请先调用ABOpenPrinter方法") :
                PrintUtils.setPrinter(abUsbPrintHelper.getPrinterInstance(), command);
    }

    @PosInterface(value = "ABSetPrinterValue", params = {"command", "value"})
    public PosCallResult ABSetPrinterValue(int command, int value) {
        return abUsbPrintHelper == null ? PosCallResult.failResult("ABSetPrinterValue error 请先调用ABOpenPrinter方法") :
                PrintUtils.setPrinter(abUsbPrintHelper.getPrinterInstance(), command, value);
    }

    @PosInterface(value = "ABSetFont", params = {"width", "height", "bold", "underline"})
    public PosCallResult ABSetFont(int width, int height, int bold, int underline) {
        return abUsbPrintHelper == null ? PosCallResult.failResult("ABSetFont error 请先调用ABOpenPrinter方法") :
                PrintUtils.setFont(abUsbPrintHelper.getPrinterInstance(), width, height, bold, underline);
    }

    @PosInterface(value = "ABPrintTable", params = {"column", "regular", "columnWidth", "rows", "alignLeft"})
    public PosCallResult ABPrintTable(String column, String regular, JSONArray columnWidth,
                                      JSONArray rows, boolean alignLeft) {
        PosCallResult result;
        if (abUsbPrintHelper == null) {
            result = PosCallResult.failResult("ABPrintTable error 请先调用ABOpenPrinter方法");
        } else {
            // Copies both JSON arrays into plain arrays of the same length and order, for example
            // columnWidth [10, 6, 8] becomes {10, 6, 8}. A null columnWidth or rows throws
            // NullPointerException here.
            int[] width = new int[columnWidth.length()];
            for (int i = 0, len = columnWidth.length(); i < len; i++) {
                width[i] = columnWidth.optInt(i);
            }

            String[] strings = new String[rows.length()];
            for (int j = 0, lenj = rows.length(); j < lenj; j++) {
                strings[j] = rows.optString(j);
            }
            result = PrintUtils.printTable(abUsbPrintHelper.getPrinterInstance(), column, regular, width, strings, alignLeft);
        }
        return result;
    }

    @PosInterface(value = "ABPrintClose")
    public PosCallResult ABPrintClose() {
        // Closes the printer but keeps the helper, so a later ABOpenUsbPrinter reuses the same
        // object.
        return abUsbPrintHelper == null ? PosCallResult.failResult("ABPrintClose error 请先调用ABOpenPrinter方法") : abUsbPrintHelper.close();
    }

    /**
     * Releases the serial port and the printer helper.
     */
    @Override
    public void onRecycle() {
        // Each helper is nulled after closing, so the next open call builds a fresh one from its
        // arguments.
        if (serialHelper != null) {
            serialHelper.close();
            serialHelper = null;
        }
        if (abUsbPrintHelper != null) {
            abUsbPrintHelper.close();
            abUsbPrintHelper = null;
        }
    }
}
