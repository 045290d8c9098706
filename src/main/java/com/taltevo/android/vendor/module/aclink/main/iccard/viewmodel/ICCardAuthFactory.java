/*
 * Supplies ICCardAuthViewModel instances to a ViewModelProvider, passing the Application stored at
 * construction into each view model it creates.
 */
package com.taltevo.android.vendor.module.aclink.main.iccard.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.aclink.rest.aclink.ListDoorAccessCardAuthCommand;

import org.jetbrains.annotations.NotNull;

public final class ICCardAuthFactory
    extends ViewModelProvider.AndroidViewModelFactory
{
    @NotNull
    public final Application application;
    @NotNull
    public final ListDoorAccessCardAuthCommand cmd;

    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
        // Builds the view model from the stored application whatever class modelClass names; the
        // cast to T is unchecked, so the caller must ask for ICCardAuthViewModel.
        return (T)(new ICCardAuthViewModel(this.application));
    }

    public ICCardAuthFactory(@NotNull Application application, @NotNull ListDoorAccessCardAuthCommand cmd) {
        super(application);
        Intrinsics.checkParameterIsNotNull(application, "application");
        Intrinsics.checkParameterIsNotNull(cmd, "cmd");
        this.application = application;
        this.cmd = cmd;
    }
}
