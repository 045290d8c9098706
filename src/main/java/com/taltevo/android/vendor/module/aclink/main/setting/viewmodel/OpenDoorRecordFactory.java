/*
 * Supplies OpenDoorRecordViewModel instances to a ViewModelProvider, holding the application and
 * command that were given at construction.
 */
package com.taltevo.android.vendor.module.aclink.main.setting.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.taltevo.aclink.rest.aclink.ListDoorAuthCommand;

public final class OpenDoorRecordFactory
        extends ViewModelProvider.AndroidViewModelFactory {

    public final Application application;
    public final ListDoorAuthCommand cmd;

    public OpenDoorRecordFactory(@NonNull Application application, @NonNull ListDoorAuthCommand cmd) {
        super(application);
        this.application = application;
        this.cmd = cmd;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not checked, so every request builds an OpenDoorRecordViewModel, and the
        // cast fails at the caller if another class was asked for.
        return (T) new OpenDoorRecordViewModel(application, cmd);
    }
}
