/*
 * Maps a key to its auth type through the shared, stateless INSTANCE; the key itself must be
 * non-null, since getAuthType is called on it directly.
 */
package com.taltevo.android.vendor.module.aclink.main.key;

import androidx.arch.core.util.Function;

import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;

public final class KeyViewModel_authTypeClosure<I, O> implements Function<DoorAuthLiteDTO, Byte> {

    public static final KeyViewModel_authTypeClosure INSTANCE = new KeyViewModel_authTypeClosure();

    /**
     * A null auth type becomes 0, so authType never emits null.
     */
    @Override
    public final Byte apply(DoorAuthLiteDTO it) {
        Byte authType = it.getAuthType();
        // A missing type and a real type of 0 therefore look the same downstream.
        return authType != null ? authType : (byte) 0;
    }
}
