/*
 * Downloads a file to a local path on a background thread and reports start, finish or error to a
 * listener on the Handler's thread.
 */
package com.taltevo.android.modual.activity;

import android.os.Handler;

import com.taltevo.android.utils.FileUtils;

import java.io.File;

public class DownLoadThread extends Thread {

    private Handler mHandler;
    private String mDownloadUrl;
    private String mLocalSavePath;
    private FileDownloadListener mFileDownloadListener;

    public DownLoadThread(Handler mHandler, String mDownloadUrl, String mLocalSavePath, FileDownloadListener fileDownloadListener) {
        this.mHandler = mHandler;
        this.mDownloadUrl = mDownloadUrl;
        this.mLocalSavePath = mLocalSavePath;
        this.mFileDownloadListener = fileDownloadListener;
    }

    @Override
    public void run() {
        notifyDownloadStart();
        // Blocks this thread until the download ends; the start callback was only posted, so it
        // may run while the download is still in progress.
        boolean result = FileUtils.downLoadFile(mDownloadUrl, mLocalSavePath);
        if (result) {
            notifyDownloadFinish();
        } else {
            // On failure any partial file at the save path is removed before the error is
            // reported.
            File file = new File(mLocalSavePath);
            if (file.exists()) {
                file.delete();
            }
            notifyDownloadError();
        }
    }

    private void notifyDownloadStart() {
        mHandler.post(new  Runnable(){
            public void run() {
                // The listener is checked when the posted runnable runs, so a null listener simply
                // drops the event.
                if (mFileDownloadListener != null) {
                    mFileDownloadListener.onDownloadStart();
                }
            }
        });
    }

    private void notifyDownloadFinish() {
        mHandler.post(new  Runnable(){
            public void run() {
                if (mFileDownloadListener != null) {
                    mFileDownloadListener.onDownloadFinish();
                }
            }
        });
    }

    private void notifyDownloadError() {
        mHandler.post(new  Runnable(){
            public void run() {
                if (mFileDownloadListener != null) {
                    mFileDownloadListener.onDownloadError();
                }
            }
        });
    }

    /**
     * Callbacks arrive on the Handler's thread, and exactly one of finish or error follows start.
     */
    public static interface FileDownloadListener {
        void onDownloadStart();
        void onDownloadFinish();
        void onDownloadError();
    }
}
