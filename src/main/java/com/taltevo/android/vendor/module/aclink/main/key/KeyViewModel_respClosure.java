/*
 * Maps a user id to the LiveData returned by KeyDataRepository.listAesUserKeyByUser, keeping the
 * Application that the repository call needs.
 */
package com.taltevo.android.vendor.module.aclink.main.key;

import android.app.Application;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MutableLiveData;

public final class KeyViewModel_respClosure implements Function {
    /**
     * Set once at construction and passed on every apply.
     */
    public final Application application;

    public KeyViewModel_respClosure(Application application) {
        this.application = application;
    }

    @Override
    public Object apply(Object o) {
        return apply((Long) o);
    }

    /**
     * The id is handed over still boxed, unlike the rest-response mapper, which unboxes it.
     */
    public final MutableLiveData apply(Long userId) {
        return KeyDataRepository.INSTANCE.listAesUserKeyByUser(this.application, userId);
    }
}
