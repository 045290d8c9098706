/*
 * Builds an EnterStatisticsViewModel around a fixed command so the view model starts with a query
 * already set. The command is captured once at construction and reused for every create call.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.taltevo.rest.aclink.FaceRecStaticCommand;
import com.taltevo.android.core.app.ModuleApplication;

public final class EnterStatisticsViewModelFactory implements ViewModelProvider.Factory {

    public final FaceRecStaticCommand cmd;

    public EnterStatisticsViewModelFactory(@NonNull FaceRecStaticCommand cmd) {
        this.cmd = cmd;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        Application application = ModuleApplication.getApplication();
        return (T) new EnterStatisticsViewModel(application, cmd);
    }
}
