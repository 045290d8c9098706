/*
 * Runs a CountDownTimer that ticks once a second, writes the remaining time into the text, and
 * calls the end listener when it finishes. start cancels any running timer first, so only one
 * timer drives the view at a time. Detaching from the window cancels the timer too, and after that
 * no end callback arrives.
 */
package com.taltevo.android.sdk.widget.countdownview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Shows the time left, to the second, as mm:ss, or as HH:mm:ss when mhourType is 1, and tells its
 * listener when it reaches zero.
 */
public class CountdownView extends AppCompatTextView {

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    /**
     * Read on each call to show, so a change takes effect at the next tick.
     */
    public int mhourType;

    private CountDownTimer mTimer;
    private OnCountdownEndListener mOnCountdownEndListener;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        mOnCountdownEndListener = listener;
    }

    /**
     * Counts down from millisInFuture; a time already past shows zero and ends at once.
     */
    public void start(long millisInFuture) {
        stop();
        if (millisInFuture <= 0) {
            show(0);
            if (mOnCountdownEndListener != null) {
                mOnCountdownEndListener.onEnd(this);
            }
            return;
        }
        show(millisInFuture);
        mTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                show(0);
                if (mOnCountdownEndListener != null) {
                    mOnCountdownEndListener.onEnd(CountdownView.this);
                }
            }
        };
        mTimer.start();
    }

    public void stop() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void show(long millis) {
        // Rounds up to whole seconds, so the text reaches 00:00 only at the end. 59001 ms shows
        // 01:00, and 1 ms shows 00:01.
        long seconds = (millis + 999) / 1000;
        long hours = seconds / 3600;
        // Without hours, minutes are not wrapped: 3725 s shows 62:05. With mhourType 1 the same
        // time shows 01:02:05.
        long minutes = mhourType == 1 ? seconds % 3600 / 60 : seconds / 60;
        long secs = seconds % 60;
        setText(mhourType == 1
                ? String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs)
                : String.format(Locale.CHINA, "%02d:%02d", minutes, secs));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}
