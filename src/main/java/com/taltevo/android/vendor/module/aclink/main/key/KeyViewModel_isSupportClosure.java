/*
 * Decides whether the key can be opened by QR code, remote or Bluetooth. It returns true if any
 * one of those three response flags equals exactly 1.
 */
package com.taltevo.android.vendor.module.aclink.main.key;

import androidx.arch.core.util.Function;

import com.taltevo.aclink.rest.aclink.GetUserKeyInfoResponse;

public final class KeyViewModel_isSupportClosure<I, O> implements Function {
    public static final KeyViewModel_isSupportClosure INSTANCE = new KeyViewModel_isSupportClosure<>();

    @Override
    public Object apply(Object o) {
        return apply((GetUserKeyInfoResponse) o);
    }

    public final boolean apply(GetUserKeyInfoResponse getUserKeyInfoResponse) {
        // The checks run QR, then remote, then Bluetooth, and stop at the first flag equal to 1. A
        // null response makes all three read 0 and gives false. The card, code and face flags play
        // no part; for example, a response with only isSupportCard = 1 returns false.
        if ((getUserKeyInfoResponse != null ? getUserKeyInfoResponse.getIsSupportQR() != null ? getUserKeyInfoResponse.getIsSupportQR().byteValue() : (byte) 0 : (byte) 0) != (byte) 1) {
            if ((getUserKeyInfoResponse != null ? getUserKeyInfoResponse.getIsSupportRemote() != null ? getUserKeyInfoResponse.getIsSupportRemote().byteValue() : (byte) 0 : (byte) 0) != (byte) 1) {
                if ((getUserKeyInfoResponse != null ? getUserKeyInfoResponse.getIsSupportBt() != null ? getUserKeyInfoResponse.getIsSupportBt().byteValue() : (byte) 0 : (byte) 0) != (byte) 1) {
                    return false;
                }
            }
        }
        return true;
    }
}
