/*
 * Creates a LeaveStatisticsViewModel seeded with one command, so the view model begins with a
 * query in place. The same command instance is handed to every view model it creates.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.taltevo.rest.aclink.FaceRecStaticCommand;
import com.taltevo.android.core.app.ModuleApplication;

public final class LeaveStatisticsViewModelFactory implements ViewModelProvider.Factory {

    public final FaceRecStaticCommand cmd;

    public LeaveStatisticsViewModelFactory(@NonNull FaceRecStaticCommand cmd) {
        this.cmd = cmd;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        Application application = ModuleApplication.getApplication();
        return (T) new LeaveStatisticsViewModel(application, cmd);
    }
}
