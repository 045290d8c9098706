/*
 * Extracts the QR key info from a key-info response and never returns null.
 */
package com.taltevo.android.vendor.module.aclink.main.key;

import androidx.arch.core.util.Function;

import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO;
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoResponse;

public final class KeyViewModel_qrInfoClosure implements Function {
    public static final KeyViewModel_qrInfoClosure INSTANCE = new KeyViewModel_qrInfoClosure();

    @Override
    public Object apply(Object o) {
        return apply((GetUserKeyInfoResponse) o);
    }

    public final DoorAccessQRKeyDTO apply(GetUserKeyInfoResponse getUserKeyInfoResponse) {
        // When the response or its qrInfo is null, a fresh empty DoorAccessQRKeyDTO is created on
        // each call. Observers always get an object, but not the same one.
        return getUserKeyInfoResponse != null ? getUserKeyInfoResponse.getQrInfo() != null ? getUserKeyInfoResponse.getQrInfo() : new DoorAccessQRKeyDTO() : new DoorAccessQRKeyDTO();
    }
}
