package com.taltevo.android.vendor.modual.printer.common;

/**
 * 打印机的共享状态
 */
public class PrinterConstvar {
    /** 当前已连接打印机的 MAC 地址 */
    public static String connectedBtAddress;
}
