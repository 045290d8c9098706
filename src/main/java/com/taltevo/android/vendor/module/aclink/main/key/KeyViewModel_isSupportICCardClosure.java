/*
 * Extracts the card-support flag, read through getIsSupportCard, from a key-info response as a
 * byte.
 */
package com.taltevo.android.vendor.module.aclink.main.key;

import androidx.arch.core.util.Function;

import com.taltevo.aclink.rest.aclink.GetUserKeyInfoResponse;

public final class KeyViewModel_isSupportICCardClosure<I, O> implements Function {
    public static final KeyViewModel_isSupportICCardClosure INSTANCE = new KeyViewModel_isSupportICCardClosure<>();

    @Override
    public Object apply(Object o) {
        return apply((GetUserKeyInfoResponse) o);
    }

    public final byte apply(GetUserKeyInfoResponse getUserKeyInfoResponse) {
        // A null response or a null flag yields 0. The untyped apply casts its input first, so an
        // argument of any other type throws ClassCastException.
        return getUserKeyInfoResponse != null ? getUserKeyInfoResponse.getIsSupportCard() != null ? getUserKeyInfoResponse.getIsSupportCard().byteValue() : (byte) 0 : (byte) 0;
    }
}
