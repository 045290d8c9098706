/*
 * Publishes the seconds elapsed since this view model was created, recomputed on a background
 * java.util.Timer and posted to the main thread through a LiveData, with onCleared cancelling the
 * timer so updates stop when the view model is discarded.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel;

import android.os.SystemClock;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Timer;
import java.util.TimerTask;

public final class LiveDataTimerViewModel extends ViewModel {

    public Timer timer;
    public long mInitialTime;
    public final MutableLiveData<Long> mElapsedTime = new MutableLiveData();

    public LiveDataTimerViewModel() {
        super();
        mInitialTime = SystemClock.elapsedRealtime();
        // The first run comes 60000 ms after construction, so mElapsedTime has no value during the
        // first minute and getElapsedTime observers receive nothing until then.
        timer = new Timer();

        // Update the elapsed time every minute.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Converts milliseconds to whole seconds, so a run 120000 ms after construction
                // posts 120.
                long newValue = (SystemClock.elapsedRealtime() - mInitialTime) / 1000;
                // setValue() cannot be called from a background thread so post to main thread.
                mElapsedTime.postValue(newValue);
            }
        }, 60000, 60000);
    }

    public final LiveData<Long> getElapsedTime() {
        return mElapsedTime;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Without cancelling, the timer thread would keep running and posting values after the
        // view model is cleared.
        timer.cancel();
    }
}
