package com.taltevo.android.vendor.module.aclink.main.key;

import androidx.arch.core.util.Function;

import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;

public final class KeyViewModel$_doorName$1 implements Function<DoorAuthLiteDTO, String> {
    public static final KeyViewModel$_doorName$1 INSTANCE = new KeyViewModel$_doorName$1();

    @Override
    public final String apply(DoorAuthLiteDTO it) {
        String doorName = it.getDoorName();
        return doorName == null ? "" : doorName;
    }
}
