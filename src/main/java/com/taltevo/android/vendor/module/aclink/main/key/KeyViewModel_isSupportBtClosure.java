/*
 * Reads the Bluetooth-support flag from a key-info response as a byte, mapping a null response or
 * a null flag to 0.
 */
package com.taltevo.android.vendor.module.aclink.main.key;

import androidx.arch.core.util.Function;

import com.taltevo.aclink.rest.aclink.GetUserKeyInfoResponse;

public final class KeyViewModel_isSupportBtClosure<I, O> implements Function {
    public static final KeyViewModel_isSupportBtClosure INSTANCE = new KeyViewModel_isSupportBtClosure<>();

    @Override
    public Object apply(Object o) {
        return apply((GetUserKeyInfoResponse) o);
    }

    public final byte apply(GetUserKeyInfoResponse getUserKeyInfoResponse) {
        // The untyped apply boxes this byte into a Byte. Values other than 0 or 1 pass through
        // unchanged.
        return getUserKeyInfoResponse != null ? getUserKeyInfoResponse.getIsSupportBt() != null ? getUserKeyInfoResponse.getIsSupportBt().byteValue() : (byte) 0 : (byte) 0;
    }
}
