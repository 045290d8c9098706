/*
 * Maps a Resource that wraps a REST response to its Status. Its body matches the key-status
 * mapper.
 */
package com.taltevo.android.vendor.module.aclink.main.key;

import androidx.arch.core.util.Function;

import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.rest.RestResponseBase;

public final class KeyViewModel_statusClosure implements Function {
    public static final KeyViewModel_statusClosure INSTANCE = new KeyViewModel_statusClosure();

    @Override
    public Object apply(Object o) {
        return apply((Resource) o);
    }

    public final Status apply(Resource<? extends RestResponseBase> resource) {
        // A null resource is not guarded and throws NullPointerException. The status is returned
        // as stored, with no default.
        return resource.getStatus();
    }
}
