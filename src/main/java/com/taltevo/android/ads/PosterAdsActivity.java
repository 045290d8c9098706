/*
 * Shows a full-screen poster image decoded from the file path in the "url" extra and closes it
 * when a countdown of "timeout" seconds runs out. Tapping the poster forwards the configured
 * action through DispatchingController and finishes with RESULT_OK only if forwarding succeeded.
 * Tapping the timer label skips only when skipping is enabled, and back finishes with
 * RESULT_CANCELED. Every exit goes through adsJump and then finish, which posts AdsCompletedEvent
 * on the default EventBus. parseArgments must run before initViews, because initViews reads
 * mSupportSkip.
 */
package com.taltevo.android.ads;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.dispatcher.actiondispatcher.DispatchingController;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.launchpad.ActionType;

import org.greenrobot.eventbus.EventBus;

@Router(
        value = {"internal/ads/poster", "internal/ads/poster/default"},
        booleanParams = "supportSkip", byteParams = "action", intParams = "timeout"
)
public class PosterAdsActivity extends BaseFragmentActivity {

    private String mUri;
    private String mUrl;
    private String mActionData;
    // This is replaced from the "action" extra, and the poster tap only dispatches when the value
    // is nonzero.
    private byte mAction = ActionType.NONE.getCode();

    private int mTimeout = 0;
    // This is overwritten in parseArgments, where a missing extra yields false, so the skip label
    // stays hidden unless the caller asks for it.
    private boolean mSupportSkip = true;

    // This holds the wall-clock millisecond at which the countdown began. Each tick recomputes the
    // remaining time from it, so late ticks do not accumulate drift.
    private long mTimerStartTime = 0;

    private ImageView mImgPoster;
    private TextView mTvTimer;
    private Bitmap mBitmap = null;

    // The no-argument Handler binds to the looper of the constructing thread, which is the main
    // thread here, so timer ticks run on the UI thread.
    private Handler mTimerHander = new Handler();

    private Runnable mTimerRunnable = new Runnable() {
        @Override
        public void run() {
            timer();
        }
    };

    private MildClickListener mOnClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.img_poster:
                    // When the action is zero or forwarding fails, the tap is ignored and the
                    // countdown keeps running.
                    if (mAction != 0) {
                        if (DispatchingController.forward(PosterAdsActivity.this, mAction, "", mActionData)) {
                            adsJump(true);
                        }
                    }
                    break;
                default:
                    break;

            }
        }
    };

    private View.OnClickListener mOnOneTimeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_timer:
                    // A skip counts as RESULT_OK, the same result as letting the countdown expire.
                    if (mSupportSkip) {
                        adsJump(true);
                    }
                    break;
                default:
                    break;

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster_ads);

        parseArgments();
        initViews();
        display();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pending tick is removed so the runnable does not fire against a destroyed activity.
        // The bitmap is then recycled once, and the isRecycled check prevents a second recycle.
        mTimerHander.removeCallbacks(mTimerRunnable);
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        boolean mildSelected = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                mildSelected = super.onOptionsItemMildSelected(item);
                break;
        }
        return mildSelected;
    }

    @Override
    public void onBackPressed() {
        // Backing out reports RESULT_CANCELED, which separates it from a skip, a timeout or a
        // successful action.
        adsJump(false);
    }

    private void parseArgments() {
        Intent intent = getIntent();
        mUrl = intent.getStringExtra("url");
        mUri = intent.getStringExtra("uri");
        mActionData = intent.getStringExtra("actionData");
        mAction = intent.getByteExtra("action", ActionType.NONE.getCode());
        mTimeout = intent.getIntExtra("timeout", 0);
        mSupportSkip = intent.getBooleanExtra("supportSkip", false);
    }

    private void initViews() {
        mImgPoster = (ImageView)findViewById(R.id.img_poster);
        mTvTimer = (TextView)findViewById(R.id.tv_timer);
        mImgPoster.setOnClickListener(mOnClickListener);
        mTvTimer.setOnClickListener(mOnOneTimeClickListener);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null)
            actionBar.hide();

        if (mSupportSkip) {
            mTvTimer.setVisibility(View.VISIBLE);
        }

        // These immersive flags hide the status and navigation bars while the poster is shown.
        mImgPoster.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }

    private void display() {
        // decodeFile returns null for an unreadable path, which leaves the view blank. The timer
        // still starts, so the screen closes on timeout anyway.
        mBitmap = BitmapFactory.decodeFile(mUrl);
        mImgPoster.setImageBitmap(mBitmap);
        startTimer();
    }

    private void startTimer() {
        mTimerStartTime = System.currentTimeMillis();
        timer();
    }

    private void timer() {
        // This stops the tick chain once any exit path has called finish.
        if (isFinishing()) {
            return;
        }

        // For example, with a timeout of 5 and a call 1200 ms after start, 5000 - 1200 = 3800 ms
        // remain and the label shows 3. With a timeout of 0 the value is not positive, so the ad
        // finishes at once.
        long countDownNum = mTimerStartTime + (mTimeout * 1000) - System.currentTimeMillis();

        if (0 < countDownNum) {
            mTvTimer.setText(String.valueOf(countDownNum / 1000) + " 秒跳过");
            // Rescheduling every 950 ms instead of 1000 ms means each truncated whole-second value
            // is displayed at least once.
            mTimerHander.postDelayed(mTimerRunnable, 950);
        } else {
            adsJump(true);
        }
    }

    private void adsJump(boolean status) {
        if (status) {
            setResult(Activity.RESULT_OK);
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
    }

    @Override
    public void finish() {
        // The event is posted on every finish call, whichever path triggered it.
        super.finish();
        EventBus.getDefault().post(new AdsCompletedEvent());
    }
}
