package com.taltevo.ble.exception;

/**
 * Why a BLE operation failed: a code (a GATT status, or TIMEOUT / NOT_FOUND / NOT_CONNECTED) and a
 * description.
 */
public class BleException {
    /**
     * The codes are negative so they don't clash with GATT status codes, which are non-negative.
     */
    public static final int TIMEOUT = -100;
    public static final int NOT_FOUND = -101;
    public static final int NOT_CONNECTED = -102;

    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "BleException{code=" + code + ", description='" + description + "'}";
    }
}
