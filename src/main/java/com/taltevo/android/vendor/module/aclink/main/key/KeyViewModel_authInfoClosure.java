/*
 * Maps a key info response to its list of auth info. The single stateless INSTANCE is shared by
 * every use.
 */
package com.taltevo.android.vendor.module.aclink.main.key;

import androidx.arch.core.util.Function;

import kotlin.collections.CollectionsKt;

import com.taltevo.aclink.rest.aclink.GetUserKeyInfoResponse;
import com.taltevo.aclink.rest.aclink.KeyAuthInfoDTO;

import java.util.List;

public final class KeyViewModel_authInfoClosure implements Function<GetUserKeyInfoResponse, List<KeyAuthInfoDTO>> {

    public static final KeyViewModel_authInfoClosure INSTANCE = new KeyViewModel_authInfoClosure();

    /**
     * Returns an empty list when the response or its auth info is null, so observers never receive
     * null.
     */
    @Override
    public final List<KeyAuthInfoDTO> apply(GetUserKeyInfoResponse it) {
        List<KeyAuthInfoDTO> authInfo;
        if (it != null && (authInfo = it.getAuthInfo()) != null) {
            return authInfo;
        }
        // The cast only adapts the Kotlin empty list's type; that list is read-only, so adding to
        // it throws UnsupportedOperationException.
        return (List) CollectionsKt.emptyList();
    }
}
