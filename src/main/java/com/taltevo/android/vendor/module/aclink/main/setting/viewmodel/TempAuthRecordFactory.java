/*
 * Supplies TempAuthRecordViewModel instances to a ViewModelProvider, holding the application and
 * command that were given at construction.
 */
package com.taltevo.android.vendor.module.aclink.main.setting.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.taltevo.aclink.rest.aclink.ListDoorAuthCommand;

public final class TempAuthRecordFactory
    extends ViewModelProvider.AndroidViewModelFactory {

    public final Application application;
    public final ListDoorAuthCommand cmd;

    public TempAuthRecordFactory(@NonNull Application application, @NonNull ListDoorAuthCommand cmd) {
        super(application);
        this.application = application;
        this.cmd = cmd;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The requested class is ignored and a TempAuthRecordViewModel is always built, so asking
        // for any other type fails with a ClassCastException at the call site.
        return (T) new TempAuthRecordViewModel(application, cmd);
    }
}
