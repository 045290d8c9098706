/*
 * Plays the video named by the "url" extra full-screen, with a cover layout showing until playback
 * starts. A countdown of "timeout" seconds starts with the video. Whichever comes first, countdown
 * expiry or video completion, finishes with RESULT_OK. A touch on the video forwards the
 * configured action through DispatchingController and finishes with RESULT_OK only when forwarding
 * succeeds. The timer label skips when allowed, while back and playback errors finish with
 * RESULT_CANCELED. Every exit reaches finish, which posts AdsCompletedEvent on the default
 * EventBus.
 */
package com.taltevo.android.ads;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.ActionBar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.dispatcher.actiondispatcher.DispatchingController;
import com.taltevo.rest.launchpad.ActionType;

import org.greenrobot.eventbus.EventBus;

@Router(
        value = {"internal/ads/video", "internal/ads/video/default"},
        booleanParams = "supportSkip", byteParams = "action", intParams = "timeout"
)
public class VideoAdsActivity extends BaseFragmentActivity {

    private String mUri;
    private String mUrl;
    private String mActionData;
    private byte mAction = ActionType.NONE.getCode();

    private int mTimeout = 0;
    // This is overwritten in parseArguments, where a missing extra gives false, so the skip label
    // is hidden by default.
    private boolean mSupportSkip = true;

    // This is set only once the video is prepared, so the countdown measures playback time rather
    // than time since the screen opened.
    private long mTimerStartTime = 0;

    private VideoView mVideoView;
    private RelativeLayout mCoverLayout;
    private TextView mTvTimer;


    // This Handler is bound to the main thread's looper, so ticks can update mTvTimer directly.
    private Handler mTimerHander = new Handler();

    private Runnable mTimerRunnable = new Runnable() {
        @Override
        public void run() {
            timer();
        }
    };

    private View.OnTouchListener mOnVideoTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only ACTION_DOWN dispatches, so one gesture forwards the action at most once.
            // Returning true consumes every touch, even when no action is set.
            if (mAction != 0) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (DispatchingController.forward(VideoAdsActivity.this, mAction, "", mActionData)) {
                            adsJump(true);
                        }
                        break;
                    default:
                        break;
                }
            }

            return true;
        }
    };

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_timer:
                    // A skip counts as RESULT_OK, the same result as timeout or completion.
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
        setContentView(R.layout.activity_video_ads);

        parseArguments();
        initViews();

        // play needs the views from initViews and the URL from parseArguments, so it must come
        // last.
        play();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) {
            // This resumes playback after a pause. The null check covers the reference cleared in
            // onDestroy.
            mVideoView.resume();
        }
    }

    @Override
    protected void onPause() {
        if (mVideoView != null) {
            mVideoView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pending tick is removed first, then the player is suspended and the field is nulled.
        // The delayed start in play checks that null.
        mTimerHander.removeCallbacks(mTimerRunnable);
        if (mVideoView != null) {
            mVideoView.suspend();
            mVideoView = null;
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
        adsJump(false);
    }

    private void parseArguments() {
        Intent intent = getIntent();
        mUrl = intent.getStringExtra("url");
        mUri = intent.getStringExtra("uri");
        mActionData = intent.getStringExtra("actionData");
        mAction = intent.getByteExtra("action", ActionType.NONE.getCode());
        mTimeout = intent.getIntExtra("timeout", 0);
        mSupportSkip = intent.getBooleanExtra("supportSkip", false);
    }

    private void initViews() {
        mCoverLayout = (RelativeLayout)findViewById(R.id.layout_cover);
        mVideoView = (VideoView)findViewById(R.id.videoview);
        mTvTimer = (TextView)findViewById(R.id.tv_timer);
        mTvTimer.setOnClickListener(mOnClickListener);
        mVideoView.setOnTouchListener(mOnVideoTouchListener);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null)
            actionBar.hide();
        if (mSupportSkip) {
            mTvTimer.setVisibility(View.VISIBLE);
        }

        // The same immersive flags are set on the cover and on the video, so the bars stay hidden
        // both before and after the cover is removed.
        mCoverLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        mVideoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }

    private void play() {
        mVideoView.setVideoURI(Uri.parse(mUrl));
        // With no media controller, taps reach only the touch listener.
        mVideoView.setMediaController(null);
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Start, timer and cover removal wait 150 ms after preparation. If the activity
                // was destroyed in that window, the null check skips all three.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mVideoView == null) {
                            return;
                        }
                        mVideoView.start();
                        startTimer();
                        mCoverLayout.setVisibility(View.GONE);
                    }
                }, 150);
            }
        });

        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // This prevents a second finish when the countdown or a skip has already closed
                // the screen.
                if (isFinishing()) {
                    return;
                }
                adsJump(true);
            }
        });

        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                // Returning true marks the error handled, so MediaPlayer does not also call the
                // completion listener, and the result stays RESULT_CANCELED.
                adsJump(false);
                return true;
            }
        });
    }

    private void startTimer() {
        mTimerStartTime = System.currentTimeMillis();
        timer();
    }

    private void timer() {
        if (isFinishing()) {
            return;
        }

        // For example, with a timeout of 10 and a call 2500 ms after start, 10000 - 2500 = 7500 ms
        // remain and the label shows 7. Truncation shows 10 at the very first tick.
        long countDownNum = mTimerStartTime + (mTimeout * 1000) - System.currentTimeMillis();

        if (0 < countDownNum) {
            mTvTimer.setText(String.valueOf(countDownNum / 1000) + " 秒跳过");
            // A 950 ms period keeps ticks slightly ahead of whole seconds, so no displayed value
            // is skipped.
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
        // The completion event is posted on every finish, whether it came from timeout,
        // completion, skip, action, back or error.
        super.finish();
        EventBus.getDefault().post(new AdsCompletedEvent());
    }
}
