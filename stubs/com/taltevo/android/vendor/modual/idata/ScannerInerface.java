package com.taltevo.android.vendor.modual.idata;

import android.content.Context;

/**
 * iData handheld scanner interface (a device's own service, not served): a plain stand-in, no
 * scanner. This device has no scan engine, so no scan result is ever broadcast; the calls keep the
 * settings they are given and do nothing more.
 */
public class ScannerInerface {

    private static ScannerInerface sInstance;

    private ScannerInerface(Context context) {
    }

    public static synchronized ScannerInerface getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ScannerInerface(context);
        }
        return sInstance;
    }

    public void ShowUI() {
    }

    public void open() {
    }

    public void close() {
    }

    public void scan_start() {
    }

    public void scan_stop() {
    }

    public void resultScan() {
    }

    public void lockScanKey() {
    }

    public void unlockScanKey() {
    }

    public void scanKeySet(int keycode, int value) {
    }

    public void setCharSetMode(int mode) {
    }

    public void setOutputMode(int mode) {
    }

    public void enablePlayBeep(boolean enable) {
    }

    public void enableFailurePlayBeep(boolean enable) {
    }

    public void enablePlayVibrate(boolean enable) {
    }

    public void enablePower(boolean enable) {
    }

    public void enableAddKeyValue(int value) {
    }

    public void enablShowNoticeIcon(boolean enable) {
    }

    public void enablShowAPPIcon(boolean enable) {
    }

    public void addPrefix(String text) {
    }

    public void addSuffix(String text) {
    }

    public void interceptTrimleft(int num) {
    }

    public void interceptTrimright(int num) {
    }

    public void lightSet(boolean enable) {
    }

    public void timeOutSet(int value) {
    }

    public void filterCharacter(String text) {
    }

    public void continceScan(boolean enable) {
    }

    public void intervalSet(int value) {
    }

    public void SetErrorBroadCast(boolean enable) {
    }
}
