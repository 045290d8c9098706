/*
 * Extracts the count-based authorization flag from a key-info response as a primitive byte, in the
 * form of an androidx Function.
 */
package com.taltevo.android.vendor.module.aclink.main.key;

import androidx.arch.core.util.Function;

import com.taltevo.aclink.rest.aclink.GetUserKeyInfoResponse;

public final class KeyViewModel_isAuthByCountClosure<I, O> implements Function {
    public static final KeyViewModel_isAuthByCountClosure INSTANCE = new KeyViewModel_isAuthByCountClosure<>();

    @Override
    public Object apply(Object o) {
        return apply((GetUserKeyInfoResponse) o);
    }

    public final byte apply(GetUserKeyInfoResponse getUserKeyInfoResponse) {
        // A null response and a null flag both become 0, so callers cannot tell a missing value
        // from an explicit 0.
        return getUserKeyInfoResponse != null ? getUserKeyInfoResponse.getIsAuthByCount() != null ? getUserKeyInfoResponse.getIsAuthByCount().byteValue() : (byte) 0 : (byte) 0;
    }
}
