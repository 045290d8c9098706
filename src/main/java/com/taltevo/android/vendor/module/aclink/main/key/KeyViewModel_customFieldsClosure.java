/*
 * Maps a key info response to its custom form titles. The single stateless INSTANCE serves every
 * use, and the response's list is passed through when present.
 */
package com.taltevo.android.vendor.module.aclink.main.key;

import androidx.arch.core.util.Function;

import kotlin.collections.CollectionsKt;

import com.taltevo.aclink.rest.aclink.AclinkFormTitlesDTO;
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoResponse;

import java.util.List;

public final class KeyViewModel_customFieldsClosure implements Function<GetUserKeyInfoResponse, List<AclinkFormTitlesDTO>> {

    public static final KeyViewModel_customFieldsClosure INSTANCE = new KeyViewModel_customFieldsClosure();

    /**
     * A null response or null field both give an empty list, which lets getCustomFields callers
     * iterate without a null check.
     */
    @Override
    public final List<AclinkFormTitlesDTO> apply(GetUserKeyInfoResponse it) {
        List<AclinkFormTitlesDTO> customFields;
        if (it == null || (customFields = it.getCustomFields()) == null) {
            // Kotlin's emptyList is read-only, so adding to the returned list in this case throws
            // UnsupportedOperationException.
            customFields = CollectionsKt.emptyList();
        }
        return customFields;
    }
}
