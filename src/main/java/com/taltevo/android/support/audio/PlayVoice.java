/*
 * Plays voice clips from local paths or http URLs through one MediaPlayer, caching remote audio
 * under the download directory first. On a cache miss, play() calls prepareLoad, which queues the
 * URL for DownLoadThread; after each download that thread calls try2Play, and MHandler plays the
 * cached file if that URL is still mPath. stopPlay releases the player, restores the ImageView
 * icon and reports onStop. The routing methods switch between speaker and earpiece and hold a
 * proximity wake lock; quit() ends both playback and downloading.
 */
package com.taltevo.android.support.audio;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import androidx.core.content.ContextCompat;
import android.widget.ImageView;

import com.taltevo.android.R;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.tools.EncryptUtils;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.utils.Utils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Play Voice.
 *
 * support downloading remote audio in the background and playing it when done.
 */
public class PlayVoice {

    private static final String TAG = PlayVoice.class.getSimpleName();

    private Context mContext;
    /**
     * Holds the caller's item that is playing; play() compares it by reference so that tapping the
     * same holder again only stops playback.
     */
    private Object mHolder;
    private MediaPlayer mMediaPlayer;
    private AnimationDrawable mAnimationDrawable;
    private ImageView mImageView;
    private int mDuration;
    private String mPath;
    private String mDownloadDir;
    private DownLoadThread mDownLoadThread;
    private OnVoiceStatusChanged mStatusChangedListener;
    /**
     * True when play() got flag 0; it selects the right-side animation and icon, and false selects
     * the left-side ones.
     */
    private boolean mPositionFlag;
    /**
     * Zero-length array used only as the monitor that guards creation, release and queries of
     * mMediaPlayer.
     */
    private byte[] mLock;
    private AudioManager mAudioManager;

    private PowerManager mPowerManager;
    private PowerManager.WakeLock mWakeLock;

    /**
     * FIFO of URLs waiting to download; prepareLoad creates it lazily and shares it with
     * DownLoadThread under its own monitor.
     */
    private ArrayList<String> mUrlList;
    /**
     * Built without a Looper argument, so replays after a download run on the thread that
     * constructed this PlayVoice.
     */
    private Handler mMainHandler = new MHandler(this);

    public PlayVoice(Context context, String downloadDir) {
        mLock = new byte[0];
        mContext = context;
        mDownloadDir = downloadDir;
        mAudioManager = (AudioManager) mContext.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Clearing mActive ends the download loop, and interrupt() breaks it out of wait(); a later
     * prepareLoad starts a fresh thread.
     */
    public void quit() {
        stopPlay();
        if (mDownLoadThread != null) {
            mDownLoadThread.mActive = false;
            mDownLoadThread.interrupt();
            mDownLoadThread = null;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        quit();
        super.finalize();
    }

    public boolean play(String url, Object holder,
                        OnVoiceStatusChanged statusChanged) {
        return play(url, holder, null, 0, statusChanged);
    }

    public boolean play(String url, Object holder, ImageView imageView, int flag, OnVoiceStatusChanged statusChanged) {
        // A running clip is stopped first, which fires onStop on the previous listener; the same
        // holder then gets false and stays stopped.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            stopPlay();
            if (mHolder == holder) { // 同一个对象
                return false;
            }
        }

        mHolder = holder;
        mStatusChangedListener = statusChanged;
        mPath = url;
        ELog.d(TAG, "play " + mPath);
        mImageView = imageView;
        mPositionFlag = flag == 0 ? true : false;
        // The player is created once per play cycle and destroyed by stopPlay; every play switches
        // to communication mode with the speakerphone on.
        synchronized (mLock) {
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mMediaPlayer.setOnCompletionListener(mOnCompletionListener);
                mMediaPlayer.setOnErrorListener(mOnErrorListener);
            }
            initAudioManager();
        }

        boolean result;
        // Remote URL: the cached copy plays if present; otherwise a download is queued and true is
        // returned at once, because playback starts later through try2Play.
        if (mPath.startsWith("http")) {
            String path = url2LocallyPath(mPath);
            File file = new File(path);
            if (file.exists()) {
                playLocallyFile(path);
                result = mMediaPlayer != null && mMediaPlayer.isPlaying();
            } else {
                prepareLoad(mPath);
                result = true;// 下载之后会在后台再次调用play
            }
        } else {
            playLocallyFile(url);
            result = mMediaPlayer != null && mMediaPlayer.isPlaying();
        }

        return result;
    }

    /**
     * Maps an http or https URL to dir/AAA/BBB/md5(url), where AAA and BBB are the first six
     * characters of the decimal hashCode, padded with zeros when shorter. For example, hash 1234
     * becomes "123400" and gives dir/123/400/<md5>, and hash -98765432 gives dir/-98/765/<md5>.
     * Any other string is returned unchanged as a local path.
     */
    private String url2LocallyPath(String url) {
        String path;
        if (url.toLowerCase().startsWith("http:")
                || url.toLowerCase().startsWith("https:")) {
            String hashcode = String.valueOf(url.hashCode());
            if (hashcode.length() < 6) {
                hashcode = (hashcode + "000000").substring(0, 6);
            }
            path = mDownloadDir + "/" + hashcode.subSequence(0, 3) + "/"
                    + hashcode.subSequence(3, 6) + "/" + EncryptUtils.digestMD5(url);
        } else {
            path = url;
        }
        return path;
    }

    private void playLocallyFile(String url) {
        ELog.d(TAG, "playLocallyFile " + url);
        String path;
        if (url.startsWith("file://")) {
            path = url.substring("file://".length());
        } else {
            path = url;
        }
        File file = new File(path);
        if (!file.exists() || file.length() == 0) {
            if (mStatusChangedListener != null) {
                mStatusChangedListener.onStop();
            }
            return;
        }
        try {
            // play audio.
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.prepare();
            mDuration = mMediaPlayer.getDuration();
            if (mStatusChangedListener != null) {
                mStatusChangedListener.onPrepare(mDuration);
            }
            mMediaPlayer.start();
            if (mImageView != null) {
                // The drawable is cached until stopPlay clears it, so mPositionFlag fixes its side
                // only at the first play after a stop.
                if (mAnimationDrawable == null) {
                    if (mPositionFlag) {
                        mAnimationDrawable = (AnimationDrawable) ContextCompat.getDrawable(mImageView.getContext(), R.drawable.voice_right);
                    } else {
                        mAnimationDrawable = (AnimationDrawable) ContextCompat.getDrawable(mImageView.getContext(), R.drawable.voice_left);
                    }
                }
                mImageView.setImageDrawable(mAnimationDrawable);
                mAnimationDrawable.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastManager.showToastShort(mContext, R.string.toast_media_cannot_play);
            stopPlay();
        }
    }

    /**
     * The player is released only if one exists, and mMediaPlayer is set to null so the next play
     * builds a new one. The icon reset, animation stop and onStop callback run on every call, even
     * when nothing is playing.
     */
    public void stopPlay() {
        synchronized (mLock) {
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
                mMediaPlayer.reset();
                mMediaPlayer.release();
                mMediaPlayer = null;
                mAudioManager.setMode(AudioManager.MODE_NORMAL);
            }
        }

        if (mImageView != null) {
            if (mPositionFlag) {
                mImageView.setImageResource(R.drawable.message_chat_myself_voice3_icon);
            } else {
                mImageView.setImageResource(R.drawable.message_chat_others_voice3_icon);
            }
        }

        if (mAnimationDrawable != null) {
            mAnimationDrawable.stop();
            mAnimationDrawable = null;
        }
        if (mStatusChangedListener != null) {
            mStatusChangedListener.onStop();
        }
    }

    /**
     * Called by DownLoadThread after each download. Only the URL that is still current replays,
     * and the replay is posted to mMainHandler rather than run on the download thread.
     */
    public void try2Play(String url) {
        if (url.equals(mPath)) {
            mMainHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Holds PlayVoice weakly so that queued messages don't keep it reachable; each message replays
     * the cached file for the current mPath.
     */
    private static class MHandler extends Handler {

        WeakReference<PlayVoice> reference;

        public MHandler(PlayVoice playVoice) {
            this.reference = new WeakReference<>(playVoice);
        }

        @Override
        public void handleMessage(Message msg) {
            PlayVoice playVoice = reference.get();
            playVoice.playLocallyFile(playVoice.url2LocallyPath(reference.get().mPath));
        }
    }

    /**
     * Single worker that drains mUrlList in order. It reads the head under the list lock and
     * downloads outside that lock, so prepareLoad can keep appending. It then removes the head and
     * calls try2Play; once mActive is cleared, it empties the list.
     */
    private class DownLoadThread extends Thread {

        private volatile boolean mActive = true;

        public DownLoadThread() {

        }

        @Override
        public void run() {
            while (mActive) {
                if (mUrlList.size() == 0) {
                    // wait until notifyDirty
                    synchronized (this) {
                        try {
                            wait();
                        } catch (InterruptedException e) {
                            ELog.w(TAG, "unexpected interrupt: ");
                        }
                    }
                    continue;
                }
                String url;
                synchronized (mUrlList) {
                    url = mUrlList.get(0);
                }

                // download and save file
                FileUtils.downLoadFile(url, url2LocallyPath(url));

                // remove first url and try to play
                synchronized (mUrlList) {
                    if (mUrlList != null && mUrlList.size() > 0) {
                        mUrlList.remove(0);
                    }
                }
                try2Play(url);
            }
            synchronized (mUrlList) {
                mUrlList.clear();
            }
        }

        public synchronized void notifyDirty() { // 唤醒线程
            notifyAll();
        }
    }

    /**
     * Skips blank or already cached URLs and ignores URLs that are already queued. The thread
     * starts on first use, and notifyDirty wakes it after each new URL.
     */
    public void prepareLoad(String url) {
        if (Utils.isNullString(url) || new File(url2LocallyPath(url)).exists()) {
            return;
        }
        // 自动下载放到语音播放器里面做
        if (mUrlList == null) {
            mUrlList = new ArrayList<String>();
        }

        synchronized (mUrlList) {
            if (!mUrlList.contains(url)) {// remove duplications.
                mUrlList.add(url);
                if (mDownLoadThread == null) {
                    mDownLoadThread = new DownLoadThread();
                    mDownLoadThread.start();
                }
                mDownLoadThread.notifyDirty();
            }
        }
    }

    /**
     * Duration in ms from the last successful prepare; it is kept after playback stops.
     */
    public int getAudioDuration() {
        return mDuration;
    }

    public int getCurrentPosition() {
        synchronized (mLock) {
            return mMediaPlayer == null ? 0 : mMediaPlayer.getCurrentPosition();
        }
    }

    public boolean isPlaying() {
        synchronized (mLock) {
            return mMediaPlayer == null ? false : mMediaPlayer.isPlaying();
        }
    }

    private void initAudioManager() {
        if (Build.VERSION.SDK_INT >= 11) {
            mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        } else {
            mAudioManager.setMode(AudioManager.MODE_IN_CALL);
        }
        mAudioManager.setSpeakerphoneOn(true);
    }

    /**
     * Proximity-sensor handler, ignored while a wired headset is plugged in. During playback, a
     * reading equal to the sensor's maximum range (nothing near) routes audio to the speaker and
     * releases the screen-off lock. Any other reading routes audio to the earpiece and turns the
     * screen off. When idle, speaker and screen are always restored.
     */
    public void setAudioMode(Sensor sensor, float value) {
        if (!mAudioManager.isWiredHeadsetOn()) {
            if (isPlaying()) {
                if (value == sensor.getMaximumRange()) {
                    changeToSpeakerMode();
                    setScreenOn();
                } else {
                    changeToEarpieceMode();
                    setScreenOff();
                }
            } else {
                changeToSpeakerMode();
                setScreenOn();
            }
        }
    }

    // 切换为听筒模式
    public void changeToEarpieceMode() {
        // Also sets the music stream to full volume with no volume UI; below API 11, the level
        // used is the ring stream's maximum.
        mAudioManager.setSpeakerphoneOn(false);
        if(Build.VERSION.SDK_INT >= 11 ) {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        } else {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mAudioManager.getStreamMaxVolume(AudioManager.STREAM_RING), 0);
        }
    }

    // 切换为耳机模式
    public void changeToHeadsetMode() {
        mAudioManager.setSpeakerphoneOn(false);
    }

    // 切换为外放模式
    public void changeToSpeakerMode() {
        mAudioManager.setSpeakerphoneOn(true);
    }

    /**
     * Lazily obtains the PowerManager and a proximity screen-off wake lock tagged with TAG.
     */
    private void initWakeLock() {
        if (mPowerManager == null) {
            mPowerManager = (PowerManager) mContext.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        }
        if (mWakeLock == null && mPowerManager != null) {
            mWakeLock = mPowerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, TAG);
        }
    }

    /**
     * Each call acquires again; setScreenOn's non-reference-counted release then drops all holds
     * at once.
     */
    private void setScreenOff() {
        initWakeLock();
        mWakeLock.acquire();
    }

    /**
     * Creates the lock if it is absent, releases it, then clears it so that the next screen-off
     * builds a fresh one.
     */
    private void setScreenOn() {
        initWakeLock();
        if (mWakeLock != null) {
            mWakeLock.setReferenceCounted(false);
            mWakeLock.release();
            mWakeLock = null;
        }
    }

    /**
     * Steps the music volume up one notch with the system UI, only while it is below the maximum;
     * lowerVolume mirrors this down to 0.
     */
    public void raiseVolume() {
        int current = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (current < max) {
            mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
        }
    }

    public void lowerVolume() {
        int current = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (current > 0) {
            mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        }
    }

    /**
     * onPrepare gets the duration in ms after prepare; onStop fires on every stopPlay and whenever
     * a local file is missing or empty.
     */
    public interface OnVoiceStatusChanged {
        void onPrepare(int duration);

        void onStop();
    }

    private MediaPlayer.OnCompletionListener mOnCompletionListener = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer mp) {
            stopPlay();
        }
    };

    private MediaPlayer.OnErrorListener mOnErrorListener = new MediaPlayer.OnErrorListener() {

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // Returning true marks the error as handled, so MediaPlayer doesn't also call the
            // completion listener.
            stopPlay();
            return true;
        }
    };
}
