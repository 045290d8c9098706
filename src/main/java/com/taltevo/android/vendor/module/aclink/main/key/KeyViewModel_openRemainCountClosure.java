/*
 * Returns the remaining open count from a key-info response as a Number, falling back to a Byte
 * holding 0.
 */
package com.taltevo.android.vendor.module.aclink.main.key;

import androidx.arch.core.util.Function;

import com.taltevo.aclink.rest.aclink.GetUserKeyInfoResponse;

public final class KeyViewModel_openRemainCountClosure implements Function {
    public static final KeyViewModel_openRemainCountClosure INSTANCE = new KeyViewModel_openRemainCountClosure();

    @Override
    public Object apply(Object o) {
        return apply((GetUserKeyInfoResponse) o);
    }

    /**
     * The return type is Object because the result is either the response's own Number, passed
     * through with its original type, or Byte 0 when the response or the count is null. Consumers
     * must therefore handle any Number subtype.
     */
    public final Object apply(GetUserKeyInfoResponse getUserKeyInfoResponse) {
        if (getUserKeyInfoResponse != null) {
            Number openRemainCount = getUserKeyInfoResponse.getOpenRemainCount();
            if (openRemainCount != null) {
                return openRemainCount;
            }
        }
        return Byte.valueOf((byte) 0);
    }
}
