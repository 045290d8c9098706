/*
 * Maps a key to its door name through the shared INSTANCE; the key must be non-null, and a missing
 * name comes out as an empty name.
 */
package com.taltevo.android.vendor.module.aclink.main.key;

import androidx.arch.core.util.Function;

import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;

public final class KeyViewModel_doorNameClosure implements Function<DoorAuthLiteDTO, String> {
    public static final KeyViewModel_doorNameClosure INSTANCE = new KeyViewModel_doorNameClosure();

    @Override
    public final String apply(DoorAuthLiteDTO it) {
        String doorName = it.getDoorName();
        return doorName == null ? "" : doorName;
    }
}
