/*
 * Maps a user id to the LiveData returned by KeyDataRepository.getUserKeyInfo, using the
 * Application set at construction.
 */
package com.taltevo.android.vendor.module.aclink.main.key;

import android.app.Application;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MutableLiveData;

public final class KeyViewModel_restResponseClosure implements Function {
    public final Application application;

    public KeyViewModel_restResponseClosure(Application application) {
        this.application = application;
    }

    @Override
    public Object apply(Object o) {
        return apply((Long) o);
    }

    public final MutableLiveData apply(Long userId) {
        KeyDataRepository keyDataRepository = KeyDataRepository.INSTANCE;
        Application application = this.application;
        // The Long is unboxed with longValue, so a null user id throws NullPointerException before
        // the repository is called.
        return keyDataRepository.getUserKeyInfo(application, userId.longValue());
    }
}
