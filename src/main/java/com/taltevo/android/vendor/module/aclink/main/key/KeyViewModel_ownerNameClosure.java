/*
 * Maps a door-authorization record to its owner name, putting an empty string in place of a null
 * name.
 */
package com.taltevo.android.vendor.module.aclink.main.key;

import androidx.arch.core.util.Function;

import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;

public final class KeyViewModel_ownerNameClosure implements Function {
    public static final KeyViewModel_ownerNameClosure INSTANCE = new KeyViewModel_ownerNameClosure();

    @Override
    public Object apply(Object o) {
        return apply((DoorAuthLiteDTO) o);
    }

    /**
     * The record itself is not null-checked, so a null input throws NullPointerException.
     */
    public final String apply(DoorAuthLiteDTO doorAuthLiteDTO) {
        String ownerName = doorAuthLiteDTO.getOwnerName();
        if (ownerName == null) {
            return "";
        }
        return ownerName;
    }
}
