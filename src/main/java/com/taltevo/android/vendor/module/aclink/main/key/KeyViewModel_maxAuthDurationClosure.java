/*
 * Extracts the maximum authorization duration from a key-info response as an int.
 */
package com.taltevo.android.vendor.module.aclink.main.key;

import androidx.arch.core.util.Function;

import com.taltevo.aclink.rest.aclink.GetUserKeyInfoResponse;

public final class KeyViewModel_maxAuthDurationClosure<I, O> implements Function {
    public static final KeyViewModel_maxAuthDurationClosure INSTANCE = new KeyViewModel_maxAuthDurationClosure<>();

    @Override
    public Object apply(Object o) {
        return apply((GetUserKeyInfoResponse) o);
    }

    public final int apply(GetUserKeyInfoResponse getUserKeyInfoResponse) {
        // The fallback here is 168 rather than 0. It is used both for a null response and for a
        // null max duration.
        return getUserKeyInfoResponse != null ? getUserKeyInfoResponse.getMaxDuration() != null ? getUserKeyInfoResponse.getMaxDuration().intValue() : 168 : 168;
    }
}
