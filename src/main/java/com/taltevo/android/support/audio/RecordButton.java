/*
 * Image button that records a voice clip into a timestamped .m4a file through VoAACRecorder.
 * setSaveDirPath must come first, then initDialogAndStartRecord, which stops shared playback,
 * creates the file and starts recording. finishRecord stops recording and either deletes a clip
 * shorter than two seconds or passes it on; cancelRecord stops recording and deletes the file.
 */
package com.taltevo.android.support.audio;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.Toast;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.message.conversation.widget.VolumeDialog;
import com.taltevo.android.sdk.widget.ZLInputView;
import com.taltevo.android.sdk.widget.dialog.RecordBottomDialog;
import com.taltevo.android.utils.Utils;

import java.io.File;

public class RecordButton extends ImageButton {

    private static final String TAG = "RecordButton";

    private String mFileName = null;
    private long mStartTime;
    private long intervalTime;
    public static final int VOLUME_MAX = 8;
    private ObtainDecibelThread mThread;
    private String mFileDirString = null;
    public VoAACRecorder mRecorder;
    private static final int MIN_INTERVAL_TIME = 2000;// 2s
    public int mYpositon = 0;

    public RecordButton(Context context) {
        super(context);
        init();
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void setSaveDirPath(String mFileDirString) {
        this.mFileDirString = mFileDirString;
    }

    private void init() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getContext().getSystemService(
                Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);

        int[] location = new int[2];
        this.getLocationOnScreen(location);
        mYpositon = location[1];
        // One recorder serves every recording made by this button.
        mRecorder = new VoAACRecorder();
    }

    public void initDialogAndStartRecord() {
        mStartTime = System.currentTimeMillis();
        startRecording();
    }

    public void initDialogAndStartRecord(VolumeDialog volumeDialog) {
        mStartTime = System.currentTimeMillis();
        startRecording();
    }

    public void finishRecord(ZLInputView inputView) {
        stopRecording();

        // Measured after stopRecording returns, and that call waits for the recording thread, so
        // the file is already closed here.
        intervalTime = System.currentTimeMillis() - mStartTime;

        if (intervalTime < MIN_INTERVAL_TIME) {
            Toast.makeText(getContext(), R.string.toast_record_too_short, Toast.LENGTH_SHORT).show();
            new File(mFileName).delete();
        } else {
            // Seconds are truncated because the cast applies before the division; 4,700 ms sends
            // 4.
            inputView.sendRecord(mFileName, (int)intervalTime / 1000);
        }
    }

    public void finishRecord(RecordBottomDialog dialog) {
        stopRecording();

        intervalTime = System.currentTimeMillis() - mStartTime;

        // A too-short clip is deleted and the dialog returns to its recording state with
        // recordFlag 1 and the function row hidden. Otherwise the file is kept, getAudioPath
        // returns it, and the row is shown.
        if (intervalTime < MIN_INTERVAL_TIME) {
            Toast.makeText(getContext(), R.string.toast_record_too_short, Toast.LENGTH_SHORT).show();
            new File(mFileName).delete();

            dialog.recordRevert();
            dialog.setCanceledOnTouchOutside(true);
            dialog.recordFlag = 1;
            dialog.mLlRecordFunctions.setVisibility(View.INVISIBLE);

        } else {
            dialog.mLlRecordFunctions.setVisibility(View.VISIBLE);
        }
    }

    public void cancelRecord() {
        // mFileName stays set after a finish, so a later call stops the recorder again and deletes
        // that last file.
        if (!Utils.isNullString(mFileName)) {
            stopRecording();
            new File(mFileName).delete();
        }
    }

    private void startRecording() {
        TaltevoApp.getPlayVoice().stopPlay();
        intervalTime = 0;
        mFileName = createNewRecordFile();
        mRecorder.setAudioPath(mFileName);
        // Only logged: false means a recording is already running, no path was set, or storage
        // isn't mounted.
        ELog.d(TAG, "startRecording " + mRecorder.startRecord());
        mThread = new ObtainDecibelThread();
        mThread.start();
    }

    /**
     * Creates the directory if needed and names the file dir/<current millis>.m4a; new File throws
     * NullPointerException if no directory was set.
     */
    private String createNewRecordFile() {
        File fileDir = new File(mFileDirString);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        String fileName = fileDir.getAbsolutePath() + "/" + System.currentTimeMillis() + ".m4a";
        return fileName;
    }

    /**
     * The poll thread ends first; stopRecord then blocks until the recording thread has closed the
     * file.
     */
    private void stopRecording() {
        if (mThread != null) {
            mThread.exit();
            mThread = null;
        }

        if (mRecorder != null) {
            mRecorder.stopRecord();
        }
    }

    /**
     * Sleeps in 200 ms steps until exit() or until the recorder is gone; running is volatile so
     * the exit is seen.
     */
    private class ObtainDecibelThread extends Thread {

        private volatile boolean running = true;

        public void exit() {
            running = false;
        }

        @Override
        public void run() {
            while (running) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }

                if (mRecorder == null || !running) {
                    break;
                }
            }
        }

    }

    /**
     * Reset to 0 when recording starts and set only by finishRecord.
     */
    public long getIntervalTime() {
        return intervalTime;
    }

    public String getAudioPath() {
        return mFileName;
    }

}
