/*
 * Stateless mapper shared through INSTANCE; the key passed in must itself be non-null, since getId
 * is called on it directly.
 */
package com.taltevo.android.vendor.module.aclink.main.key;

import androidx.arch.core.util.Function;

import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;

/**
 * Maps the current key to its id, giving 0 when the id is null so that authId never emits null.
 */
public final class KeyViewModel_authIdClosure<I, O> implements Function<DoorAuthLiteDTO, Long> {

    public static final KeyViewModel_authIdClosure INSTANCE = new KeyViewModel_authIdClosure();

    @Override
    public final Long apply(DoorAuthLiteDTO it) {
        Long id = it.getId();
        // A missing id and a real id of 0 both come out as 0.
        return id != null ? id : 0L;
    }
}
