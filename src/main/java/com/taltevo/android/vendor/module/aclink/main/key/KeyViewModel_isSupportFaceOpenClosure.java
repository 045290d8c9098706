/*
 * Extracts the face-open support flag from a key-info response as a byte, in the form of an
 * androidx Function.
 */
package com.taltevo.android.vendor.module.aclink.main.key;

import androidx.arch.core.util.Function;

import com.taltevo.aclink.rest.aclink.GetUserKeyInfoResponse;

public final class KeyViewModel_isSupportFaceOpenClosure<I, O> implements Function {
    public static final KeyViewModel_isSupportFaceOpenClosure INSTANCE = new KeyViewModel_isSupportFaceOpenClosure<>();

    @Override
    public Object apply(Object o) {
        return apply((GetUserKeyInfoResponse) o);
    }

    public final byte apply(GetUserKeyInfoResponse getUserKeyInfoResponse) {
        // Falls back to 0 for both a null response and a null flag. A stored value of 2 would be
        // returned as 2, not treated as 1.
        return getUserKeyInfoResponse != null ? getUserKeyInfoResponse.getIsSupportFaceOpen() != null ? getUserKeyInfoResponse.getIsSupportFaceOpen().byteValue() : (byte) 0 : (byte) 0;
    }
}
