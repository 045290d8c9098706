/*
 * Maps a key info response to its extra actions. The single stateless INSTANCE serves every use,
 * and the response's own list is returned when present.
 */
package com.taltevo.android.vendor.module.aclink.main.key;

import androidx.arch.core.util.Function;

import kotlin.collections.CollectionsKt;

import com.taltevo.aclink.rest.aclink.AclinkKeyExtraActionsDTO;
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoResponse;

import java.util.List;

public final class KeyViewModel_extraActionsClosure implements Function<GetUserKeyInfoResponse, List<AclinkKeyExtraActionsDTO>> {

    public static final KeyViewModel_extraActionsClosure INSTANCE = new KeyViewModel_extraActionsClosure();

    /**
     * A null response or null extra actions both give an empty list, so extraActions observers can
     * iterate it directly without a null check.
     */
    @Override
    public final List<AclinkKeyExtraActionsDTO> apply(GetUserKeyInfoResponse it) {
        List<AclinkKeyExtraActionsDTO> extraActions;
        if (it == null || (extraActions = it.getExtraActions()) == null) {
            // Kotlin's emptyList is read-only, so adding to the result throws
            // UnsupportedOperationException in this case.
            extraActions = CollectionsKt.emptyList();
        }
        return extraActions;
    }
}
