/*
 * Static wrappers that forward printer commands to a PrinterInstance and turn the outcome into a
 * PosCallResult. When the instance is null, each method returns a failure result naming itself
 * instead of throwing. Otherwise it calls the matching PrinterInstance method and reports success,
 * except setFont, which maps the SDK's int return onto success or failure. None of them opens or
 * checks a connection; a non-null instance is used as is.
 */
package com.taltevo.android.pos;

import com.android.print.sdk.PrinterInstance;
import com.android.print.sdk.Table;

public class PrintUtils {

    /**
     * Success here means only that the call was forwarded; nothing is read back from the printer.
     */
    public static PosCallResult init(PrinterInstance printerInstance) {
        PosCallResult result;
        if( null != printerInstance ) {
            printerInstance.init();
            result = PosCallResult.sucResult();
        } else {
            result = PosCallResult.failResult("PrintUtils init error, printerInstance is null");
        }
        return result;
    }

    /**
     * The text goes to the SDK unchanged, and success is reported as soon as that call returns.
     */
    public static PosCallResult printText(PrinterInstance printerInstance, String text) {
        PosCallResult result;
        if (null != printerInstance) {
            printerInstance.printText(text);
            result = PosCallResult.sucResult();
        } else {
            result = PosCallResult.failResult("PrintUtils printText error, printerInstance is null");
        }
        return result;
    }

    public static PosCallResult setEncoding(PrinterInstance printerInstance, String type) {
        PosCallResult result;
        if (null != printerInstance) {
            printerInstance.setEncoding(type);
            result = PosCallResult.sucResult();
        } else {
            result = PosCallResult.failResult("PrintUtils setEncoding error, printerInstance is null");
        }
        return result;
    }

    public static PosCallResult setCharacterMultiple(PrinterInstance printerInstance, int multipleHeight, int multipleWidth) {
        PosCallResult result;
        if (null != printerInstance) {
            printerInstance.setCharacterMultiple(multipleHeight, multipleWidth);
            result = PosCallResult.sucResult();
        } else {
            result = PosCallResult.failResult("PrintUtils setCharacterMultiple error, printerInstance is null");
        }
        return result;
    }

    /**
     * Both left and right are forwarded unchanged; no range check is done here.
     */
    public static PosCallResult setLeftMargin(PrinterInstance printerInstance, int left, int right) {
        PosCallResult result;
        if (null != printerInstance) {
            printerInstance.setLeftMargin(left, right);
            result = PosCallResult.sucResult();
        } else {
            result = PosCallResult.failResult("PrintUtils setLeftMargin error, printerInstance is null");
        }
        return result;
    }

    public static PosCallResult setPrintModel(PrinterInstance printerInstance, boolean isBold, boolean isUnderLine, boolean isDoubleHeight, boolean isDoubleWidth) {
        PosCallResult result;
        if (null != printerInstance) {
            printerInstance.setPrintModel(isBold, isUnderLine, isDoubleHeight, isDoubleWidth);
            result = PosCallResult.sucResult();
        } else {
            result = PosCallResult.failResult("PrintUtils setPrintModel error, printerInstance is null");
        }
        return result;
    }

    /**
     * This overload passes a command plus a value, the next one a command alone; neither validates
     * its arguments.
     */
    public static PosCallResult setPrinter(PrinterInstance printerInstance, int command, int value) {
        PosCallResult result;
        if (null != printerInstance) {
            printerInstance.setPrinter(command, value);
            result = PosCallResult.sucResult();
        } else {
            result = PosCallResult.failResult("PrintUtils setPrinter error, printerInstance is null");
        }
        return result;
    }

    public static PosCallResult setPrinter(PrinterInstance printerInstance, int command) {
        PosCallResult result;
        if (null != printerInstance) {
            printerInstance.setPrinter(command);
            result = PosCallResult.sucResult();
        } else {
            result = PosCallResult.failResult("PrintUtils setPrinter error, printerInstance is null");
        }
        return result;
    }

    /**
     * Only a return of 0 counts as success; any other value, e.g. 1 or -1, becomes a failure
     * result.
     */
    public static PosCallResult setFont(PrinterInstance printerInstance, int typeeUpDown, int typeRightLeft, int typeType, int charSet) {
        PosCallResult posCallResult;
        if (null != printerInstance) {
            int result = printerInstance.setFont(typeeUpDown, typeRightLeft, typeType, charSet);
            if (0 == result) {
                posCallResult = PosCallResult.sucResult();
            } else {
                posCallResult = PosCallResult.failResult("PrintUtils setFont error, 参数错误");

            }
        } else {
            posCallResult = PosCallResult.failResult("PrintUtils setFont error, printerInstance is null");
        }

        return posCallResult;
    }

    /**
     * 打印表格
     *
     * @param isRight 是否右对齐
     */
    public static PosCallResult printTable(PrinterInstance printerInstance, String cellsConfig, String rowString, int[] longgitud, String[] rowString2, boolean isRight) {
        PosCallResult posCallResult;
        if (null != printerInstance) {

            // The table is fully built before printTable is called, so an exception inside
            // getTable means nothing is handed to the printer.
            printerInstance.printTable(getTable(cellsConfig, rowString, longgitud, rowString2, isRight));
            posCallResult = PosCallResult.sucResult();
        } else {
            posCallResult = PosCallResult.failResult("PrintUtils printTable error, printerInstance is null");
        }

        return posCallResult;
    }

    /**
     * Builds a Table from cellsConfig, rowString and longgitud as passed, then adds each
     * dataString entry as one row in array order. An empty array adds no rows. A null array throws
     * NullPointerException in the loop.
     */
    private static Table getTable(String cellsConfig, String rowString, int[] longgitud, String[] dataString, boolean isRight) {

        Table table = new Table(cellsConfig, rowString, longgitud);
        for (String data : dataString) {
            table.addRow(data);
        }
        // A single alignment flag is set once, after all rows have been added.
        table.setColumnAlignRight(isRight);

        return table;
    }

}
