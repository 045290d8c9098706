/*
 * Maps each list command to the LiveData the repository returns for it. A switchMap over commands
 * therefore issues one list request per command, using the application held since construction.
 */
package com.taltevo.android.vendor.module.aclink.main.iccard.viewmodel;

import android.app.Application;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.aclink.rest.aclink.ListDoorAccessCardAuthCommand;
import com.taltevo.android.vendor.module.aclink.main.iccard.ICCardDataRepository;

import org.jetbrains.annotations.NotNull;

public final class ListAuthsSwitchFunction
    implements Function
{
    private final Application application;

    @Override
    public Object apply(Object o) {
        return apply((ListDoorAccessCardAuthCommand) o);
    }

    @NotNull
    public final MutableLiveData apply(ListDoorAccessCardAuthCommand it) {
        ICCardDataRepository repository = ICCardDataRepository.INSTANCE;
        Application app = this.application;
        // A null command fails this check before any request is made.
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        return repository.listDoorAccessCardAuths(app, it);
    }

    public ListAuthsSwitchFunction(Application application) {
        this.application = application;
    }
}
