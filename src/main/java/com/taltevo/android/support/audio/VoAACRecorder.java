/*
 * Records microphone audio as 8 kHz mono 16-bit PCM on a background thread, encodes each 2048-byte
 * chunk with VoAACEncoder at 16 kbps and appends the result to mAudioPath. startRecord sets the
 * volatile isStartRecord flag and launches RecordThread. stopRecord clears the flag and blocks
 * until the thread has freed the microphone and closed the file. Failures go to
 * OnStateExceptionListener and reset the flag.
 */
package com.taltevo.android.support.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Environment;

import com.sinaapp.bashell.VoAACEncoder;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class VoAACRecorder extends Recorder {

    private static final int    SAMPLERATE = 8000;   // 采样率
    private static final int    BITRATE    = 16000;  // 录音码率为 16k
    private static final short  ENCODE     = 1;      // 录音回调的 PCM 编码是 PCM16
    /**
     * Both values are passed to the encoder's Init; TRACK 1 matches the CHANNEL_IN_MONO capture.
     */
    private static final short  TRACK      = 1;      // 1 是单声道;2 是双声道

    private RecordThread                    mRecordThread;

    /**
     * Written by the caller's thread and, on failure, by RecordThread; RecordThread keeps
     * recording while it is true.
     */
    private volatile boolean                isStartRecord;
    private AudioRecord                     mAudioRecord;
    /**
     * Points at RecordThread's read buffer, so getVolumn sees data that the next read overwrites.
     */
    private byte[]                          mVolumnBuffer;
    private OnStateExceptionListener        mExceptionListener;

    // ==== 接口方法重写 ==== //

    @Override
    public boolean startRecord() {
        // True only means the thread started; opening the file or the microphone can still fail
        // later and is reported through the listener.
        boolean result = false;
        if (mAudioPath != null && !isStartRecord) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                isStartRecord = true;
                mRecordThread = new RecordThread();
                mRecordThread.start();
                result = true;
            }
        }
        return result;
    }


    @Override
    public int getVolumn() {
        // Mean of squared byte values times 20·log10; for example, bytes all ±10 give mean 100 and
        // a result of 40. It returns 0 before any read, and an all-zero buffer yields
        // Integer.MIN_VALUE from the cast of negative infinity.
        int volumnValue = 0;
        byte[] newBuffer = mVolumnBuffer;
        if (newBuffer != null && newBuffer.length != 0) {
            long v = 0;
            for (byte aNewBuffer : newBuffer) {
                v += aNewBuffer * aNewBuffer;
            }
            double mean = v / (double) newBuffer.length;
            volumnValue = (int) (10 * Math.log10(mean) * 2);
        }
        return volumnValue;
    }

    @Override
    public void stopRecord() {
        // isStartRecord becomes true when the thread is started, so a stop before the mic starts
        // still ends the thread.
        if (isStartRecord) {
            // If RecordThread already reset the flag after a failure, nothing is awaited;
            // otherwise this polls every 10 ms until the thread ends.
            isStartRecord = false;
            while (mRecordThread.isAlive()) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     *    设置录音状态异常(如录音权限获取失败)时的监听
     */
    public void setStateExceptionListener(OnStateExceptionListener stateExceptionListener) {
        mExceptionListener = stateExceptionListener;
    }

    /**
     *   录音的线程
     */
    private class RecordThread extends Thread {

        @Override
        public void run() {
            // An unopenable file is reported and ends recording before the microphone is touched.
            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(mAudioPath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                if (mExceptionListener != null) {
                    mExceptionListener.onStateException(e);
                }
                isStartRecord = false;
            }

            if (outputStream != null) {
                VoAACEncoder mVoAACEncoder = new VoAACEncoder();
                mVoAACEncoder.Init(SAMPLERATE, BITRATE, TRACK, ENCODE);
                int minBufSize = AudioRecord.getMinBufferSize(SAMPLERATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
                // Keeps the AudioRecord buffer at least one full 2048-byte read chunk.
                if (minBufSize < 2048) {
                    minBufSize = 2048;
                }
                byte[] buffer = new byte[2048];
                try {
                    mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLERATE,
                            AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, minBufSize);
                    sleep(100);
                    mAudioRecord.startRecording();
                } catch (Exception e) {
                    if (mExceptionListener != null) {
                        mExceptionListener.onStateException(e);
                    }
                    try {
                        outputStream.close();
                    } catch (IOException closeException) {
                        closeException.printStackTrace();
                    }
                    isStartRecord = false;
                    return;
                }

                while (isStartRecord) {
                    // 读入多少字节
                    int read = mAudioRecord.read(buffer, 0, 2048);
                    mVolumnBuffer = buffer;
                    byte[] bFile = mVolumnBuffer;
                    byte[] bAAC = mVoAACEncoder.Enc(bFile);
                    if (read > 0) {
                        try {
                            outputStream.write(bAAC);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Runs once the flag clears; the microphone is freed, the encoder is uninitialized
                // and the file is closed, which is what stopRecord waits for.
                try {
                    mAudioRecord.stop();
                    mAudioRecord.release();
                    mAudioRecord = null;
                } catch (IllegalStateException e) {
                    if (mExceptionListener != null) {
                        mExceptionListener.onStateException(e);
                    }
                }
                mVoAACEncoder.Uninit();
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public interface OnStateExceptionListener {
        void onStateException(Exception e);
    }
}
