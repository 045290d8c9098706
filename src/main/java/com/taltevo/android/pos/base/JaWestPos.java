/*
 * Drives a serial price display and a USB receipt printer through calls tagged with @PosInterface,
 * each reporting its outcome as a PosCallResult. JWPOpenSerial and JWPOpenUsbPrinter create the
 * two helpers lazily, and every other call on that side reuses them, so those calls must run
 * first. Before they do, the other calls return a failure result carrying a message. Price updates
 * send plain text only, with no preceding display command. Printer formatting goes through
 * PrintUtils using the helper's printer instance. onRecycle closes and drops both helpers.
 */
package com.taltevo.android.pos.base;

import android.content.Context;
import androidx.annotation.NonNull;

import com.taltevo.android.pos.JaWestUsbPrintHelper;
import com.taltevo.android.pos.PosCallResult;
import com.taltevo.android.pos.PosInterface;
import com.taltevo.android.pos.PrintUtils;
import com.taltevo.android.serial.port.SerialHelper;
import com.taltevo.android.support.json.JSONArray;

public class JaWestPos extends BasePos {
    /**
     * Created by the first JWPOpenSerial and kept until onRecycle; JWPCloseSerial closes the port
     * but keeps this object.
     */
    private SerialHelper serialHelper;
    /**
     * Created once by JWPOpenUsbPrinter and then reused; the printer calls check only that it is
     * non-null, not that it is open.
     */
    private JaWestUsbPrintHelper jaWestUsbPrintHelper;

    public JaWestPos(@NonNull Context context) {
        super(context);
    }
    
    @PosInterface(value = "JWPOpenSerial", params = {"port", "baudRate"})
    public PosCallResult JWPOpenSerial(String port, int baudRate) {
        // First call: build the helper with the given settings, then fall through to open it.
        if (serialHelper == null) {
            serialHelper = new SerialHelper(port, baudRate);
        } else {
            // A port or baud-rate change stores the new values and closes the old connection
            // before reopening below. Example: a helper on port A at 9600 receives a call for port
            // B at 9600, so it is moved to B, closed and reopened. A null port throws
            // NullPointerException here once a helper exists.
            if (!(port.equals(serialHelper.getPort()) && baudRate == serialHelper.getBaudRate())) {
                serialHelper.setBaudRate(baudRate);
                serialHelper.setPort(port);
                serialHelper.close();
            } else {
                // Unchanged settings on an open port return success without touching the
                // connection; unchanged settings on a closed port fall through and reopen.
                if (serialHelper.isOpen()) {
                    return PosCallResult.sucResult();
                }
            }
        }
        return serialHelper.open();
    }

    @PosInterface(value = "JWPUpdatePrice", params = "price")
    public PosCallResult JWPUpdatePrice(String price) {
        PosCallResult result;
        if (serialHelper == null) {
            result = PosCallResult.failResult("JWPUpdatePrice error 请先调用JWPOpenSerial方法");
        } else {
            // The price string is sent exactly as given; no formatting or validation happens here.
            result = serialHelper.sendText(price);
        }
        return result;
    }

    @PosInterface(value = "JWPRestPrice")
    public PosCallResult JWPRestPrice() {
        PosCallResult result;
        if (serialHelper == null) {
            result = PosCallResult.failResult("JWPRestPrice error 请先调用JWPOpenSerial方法");
        } else {
            // Resets the display by sending the literal text 0.00.
            result = serialHelper.sendText("0.00");
        }
        return result;
    }

    @PosInterface(value = "JWPCloseSerial")
    public PosCallResult JWPCloseSerial() {
        if (serialHelper == null) {
            return PosCallResult.failResult("JWPCloseSerial error 请先调用JWPOpenSerial方法");
        }
        // The helper survives closing, so a later JWPOpenSerial with the same settings takes the
        // isOpen branch and reopens it.
        return serialHelper.close();
    }

    // ------------------------------------- printer method -------------------------------

    @PosInterface(value = "JWPOpenUsbPrinter")
    public PosCallResult JWPOpenUsbPrinter() {
        // open runs on every call, even when the helper already exists.
        if (jaWestUsbPrintHelper == null) {
            jaWestUsbPrintHelper = new JaWestUsbPrintHelper(context);
        }
        return jaWestUsbPrintHelper.open();
    }

    @PosInterface(value = "JWPInitPrinter")
    public PosCallResult JWPInitPrinter() {
        // Each printer call below follows this shape: it fails with a message when no helper
        // exists, and otherwise passes the helper's printer instance and the arguments unchanged
        // to PrintUtils and returns its result.
        return jaWestUsbPrintHelper == null ? PosCallResult.failResult("JWPInitPrinter error 请先调用JWPOpenPrinter方法") :
                PrintUtils.init(jaWestUsbPrintHelper.getPrinterInstance());
    }

    @PosInterface(value = "JWPPrintText", params = "text")
    public PosCallResult JWPPrintText(String text) {
        return jaWestUsbPrintHelper == null ? PosCallResult.failResult("JWPPrintText error 请先调用JWPOpenPrinter方法") :
                PrintUtils.printText(jaWestUsbPrintHelper.getPrinterInstance(), text);
    }

    @PosInterface(value = "JWPSetEncoding", params = "encoding")
    public PosCallResult JWPSetEncoding(String encoding) {
        return jaWestUsbPrintHelper == null ? PosCallResult.failResult("JWPSetEncoding error 请先调用JWPOpenPrinter方法") :
                PrintUtils.setEncoding(jaWestUsbPrintHelper.getPrinterInstance(), encoding);
    }

    @PosInterface(value = "JWPSetCharacterMultiple", params = {"x", "y"})
    public PosCallResult JWPSetCharacterMultiple(int x, int y) {
        return jaWestUsbPrintHelper == null ? PosCallResult.failResult("JWPSetCharacterMultiple error 请先调用JWPOpenPrinter方法") :
                PrintUtils.setCharacterMultiple(jaWestUsbPrintHelper.getPrinterInstance(), x, y);
    }

    @PosInterface(value = "JWPSetLeftMargin", params = {"nL", "nH"})
    public PosCallResult JWPSetLeftMargin(int nL, int nH) {
        return jaWestUsbPrintHelper == null ? PosCallResult.failResult("JWPSetLeftMargin error 请先调用JWPOpenPrinter方法") :
                PrintUtils.setLeftMargin(jaWestUsbPrintHelper.getPrinterInstance(), nL, nH);
    }

    @PosInterface(value = "JWPSetPrintModel", params = {"isBold", "isDoubleHeight", "isDoubleWidth", "isUnderLine"})
    public PosCallResult JWPSetPrintModel(boolean isBold, boolean isDoubleHeight, boolean isDoubleWidth, boolean isUnderLine) {
        return jaWestUsbPrintHelper == null ? PosCallResult.failResult("JWPSetPrintModel error 请先调用JWPOpenPrinter方法") :
                PrintUtils.setPrintModel(jaWestUsbPrintHelper.getPrinterInstance(), isBold, isDoubleHeight, isDoubleWidth, isUnderLine);
    }

    @PosInterface(value = "JWPSetPrinter", params = "command")
    public PosCallResult JWPSetPrinter(int command) {
        return jaWestUsbPrintHelper == null ? PosCallResult.failResult("JWPSetPrinter error 请先调用JWPOpenPrinter方法") :
                PrintUtils.setPrinter(jaWestUsbPrintHelper.getPrinterInstance(), command);
    }

    @PosInterface(value = "JWPSetPrinterValue", params = {"command", "value"})
    public PosCallResult JWPSetPrinterValue(int command, int value) {
        return jaWestUsbPrintHelper == null ? PosCallResult.failResult("JWPSetPrinterValue error 请先调用JWPOpenPrinter方法") :
                PrintUtils.setPrinter(jaWestUsbPrintHelper.getPrinterInstance(), command, value);
    }

    @PosInterface(value = "JWPSetFont", params = {"width", "height", "bold", "underline"})
    public PosCallResult JWPSetFont(int width, int height, int bold, int underline) {
        return jaWestUsbPrintHelper == null ? PosCallResult.failResult("JWPSetFont error 请先调用JWPOpenPrinter方法") :
                PrintUtils.setFont(jaWestUsbPrintHelper.getPrinterInstance(), width, height, bold, underline);
    }

    @PosInterface(value = "JWPPrintTable", params = {"column", "regular", "columnWidth", "rows", "alignLeft"})
    public PosCallResult JWPPrintTable(String column, String regular, JSONArray columnWidth,
                                       JSONArray rows, boolean alignLeft) {
        PosCallResult result;
        if (jaWestUsbPrintHelper == null) {
            result = PosCallResult.failResult("JWPPrintTable error 请先调用JWPOpenPrinter方法");
        } else {
            // Copies both JSON arrays into plain arrays of the same length and order, for example
            // rows ["a", "b"] becomes {"a", "b"}. A null columnWidth or rows throws
            // NullPointerException here.
            int[] width = new int[columnWidth.length()];
            for (int i = 0; i < columnWidth.length(); i++) {
                width[i] = columnWidth.optInt(i);
            }

            String[] strings = new String[rows.length()];
            for (int j = 0; j < rows.length(); j++) {
                strings[j] = rows.optString(j);
            }
            result = PrintUtils.printTable(jaWestUsbPrintHelper.getPrinterInstance(), column, regular, width, strings, alignLeft);
        }
        return result;
    }

    @PosInterface(value = "JWPPrintClose")
    public PosCallResult JWPPrintClose() {
        // Closes the printer but keeps the helper, so the printer calls still pass their null
        // check afterwards.
        return jaWestUsbPrintHelper == null ? PosCallResult.failResult("JWPPrintClose error 请先调用JWPOpenPrinter方法") :
                jaWestUsbPrintHelper.close();
    }

    @Override
    public void onRecycle() {
        // The printer is closed before the serial port; each field is nulled so the next open call
        // creates a fresh helper.
        if (jaWestUsbPrintHelper != null) {
            jaWestUsbPrintHelper.close();
            jaWestUsbPrintHelper = null;
        }

        if (serialHelper != null) {
            serialHelper.close();
            serialHelper = null;
        }
    }
}
