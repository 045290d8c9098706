/*
 * Extracts the code-open support flag from a key-info response as a byte, in the form of an
 * androidx Function.
 */
package com.taltevo.android.vendor.module.aclink.main.key;

import androidx.arch.core.util.Function;

import com.taltevo.aclink.rest.aclink.GetUserKeyInfoResponse;

public final class KeyViewModel_isSupportCodeOpenClosure<I, O> implements Function {
    public static final KeyViewModel_isSupportCodeOpenClosure INSTANCE = new KeyViewModel_isSupportCodeOpenClosure<>();

    @Override
    public Object apply(Object o) {
        return apply((GetUserKeyInfoResponse) o);
    }

    public final byte apply(GetUserKeyInfoResponse getUserKeyInfoResponse) {
        // A null response or a null flag gives 0. Any non-null byte, including values other than
        // 1, is returned as is.
        return getUserKeyInfoResponse != null ? getUserKeyInfoResponse.getIsSupportCodeOpen() != null ? getUserKeyInfoResponse.getIsSupportCodeOpen().byteValue() : (byte) 0 : (byte) 0;
    }
}
