/*
 * Extracts the maximum authorization count from a key-info response as an int.
 */
package com.taltevo.android.vendor.module.aclink.main.key;

import androidx.arch.core.util.Function;

import com.taltevo.aclink.rest.aclink.GetUserKeyInfoResponse;

public final class KeyViewModel_maxAuthCountClosure<I, O> implements Function {
    public static final KeyViewModel_maxAuthCountClosure INSTANCE = new KeyViewModel_maxAuthCountClosure<>();

    @Override
    public Object apply(Object o) {
        return apply((GetUserKeyInfoResponse) o);
    }

    public final int apply(GetUserKeyInfoResponse getUserKeyInfoResponse) {
        // The count is narrowed with intValue. A null response or a null count gives 0.
        return getUserKeyInfoResponse != null ? getUserKeyInfoResponse.getMaxCount() != null ? getUserKeyInfoResponse.getMaxCount().intValue() : 0 : 0;
    }
}
