/*
 * Watches a directory and keeps log files within the limits held by LoggerManager. When a file
 * finishes writing, onFileCloseWrite archives it if it reached the byte limit or the stored log id
 * reached the count limit. When a file is created, onFileCreate prunes archives by count, or else
 * by total size. Both run on a new thread, and each archive or prune run starts
 * StatisticsIntentService for general event logs.
 */
package com.taltevo.android.statistics;

import android.os.FileObserver;
import androidx.annotation.Nullable;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.statistics.filter.ArchiveLogFileFilter;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.statistics.event.StatEventLogType;

import java.io.File;
import java.util.Arrays;

public class LogFileObserver extends FileObserver {

    private static final String TAG = LogFileObserver.class.getSimpleName();
    /**
     * Archive folder taken from LoggerManager, while mFilePath is the watched directory that event
     * paths are relative to.
     */
    private File mLogFolder;
    private String mFilePath;

    public LogFileObserver(String path) {
        super(path);
        mLogFolder = new File(LoggerManager.getInstance().getLogFolder());
        mFilePath = path;
    }

    @Override
    public void onEvent(int event, @Nullable String path) {
        // Events without a file name are dropped; only CLOSE_WRITE and CREATE lead to work.
        if (Utils.isNullString(path))
            return;
        switch (event) {
            case FileObserver.CLOSE_WRITE:
                onFileCloseWrite(path);
                break;
            case FileObserver.CREATE:
                onFileCreate(path);
                break;
            default:
                break;
        }
    }

    /**
     * 文件创建
     * 
     * @param path 创建的文件名
     * */
    private void onFileCreate(final String path) {
        //文件创建时，触发删除归档文件
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Only files accepted by ArchiveLogFileFilter are counted or deleted; a null
                // result from listFiles ends the run.
                File[] files = mLogFolder.listFiles(new ArchiveLogFileFilter());
                if(files == null) {
                    return;
                }
                int fileCount = files.length;
                int maxFileCount = LoggerManager.getInstance().getMaxFileCount();
                // At exactly the maximum nothing is deleted, but the statistics service still
                // starts.
                if (fileCount >= maxFileCount) {
                    Arrays.sort(files, new LogFileComparator());
                    // Deletes until the count is back at the maximum, e.g. 23 archives with a
                    // maximum of 20 deletes the three oldest. A failed delete is not counted, and
                    // the loop is also bounded by the array length.
                    for (int i = 0; fileCount > maxFileCount && i < files.length; ) {
                        File file = files[i++];
                        if (file != null && file.delete())
                            fileCount--;
                    }
                    startStatisticsService();
                } else {
                    // This branch runs only while the count is under its limit. It deletes in the
                    // order listFiles returned, unsorted, until the total is at most the limit,
                    // for example 10.5 MB against the 10 MB default.
                    float totalLogSize = 0;
                    for (File file : files) {
                        if (file != null && file.exists()) {
                            totalLogSize += file.length();
                        }
                    }

                    int maxTotalLogSize = LoggerManager.getInstance().getMaxTotalLogSize();
                    if (totalLogSize >= maxTotalLogSize) {
                        for (int i = 0; totalLogSize > maxTotalLogSize && i < files.length; ) {
                            File file = files[i++];
                            // The length is read before the delete because a deleted file reports
                            // 0 and would not lower the total.
                            long fileLength = file != null ? file.length() : 0L;
                            if (file != null && file.delete())
                                totalLogSize -= fileLength;
                        }
                        startStatisticsService();
                    }
                }
            }
        }).start();
    }

    /**
     * 文件关闭
     * 
     * @param path 关闭的文件名
     * */
    private void onFileCloseWrite(final String path) {
        //文件写完时，触发归档
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Event paths are relative to the watched directory, so the name is resolved
                // against mFilePath.
                File file = new File(mFilePath, path);
                long fileLength = file.length();
                //单个文件的大小大于设置的最大文件长度
                if (fileLength >= LoggerManager.getInstance().getMaxBytes()) {
                    // Takes the latest archive index plus one, for example 7 gives 8.
                    int fileIndex = StatisticsUtils.getLatestArchiveLogFileIndex() + 1;
                    StatisticsUtils.archiveLogFile(file, fileIndex);
                    startStatisticsService();
                } else {//log id大于设置的最大log条数
                    // A file under the byte limit is still archived once the stored log id, 0 when
                    // absent, reaches the log count limit (5000 by default).
                    long logId = StatisticsPreferences.getSharedPreferences().getLong("pref_key_log_id", 0L);
                    if (logId >= LoggerManager.getInstance().getMaxLogCount()) {
                        int fileIndex = StatisticsUtils.getLatestArchiveLogFileIndex() + 1;
                        StatisticsUtils.archiveLogFile(file, fileIndex);
                        startStatisticsService();
                    }
                }

            }
        }).start();
    }

    /**
     * Synchronized so the worker threads start the service one at a time.
     */
    private synchronized void startStatisticsService() {
        StatisticsIntentService.startService(TaltevoApp.getContext(), 2, StatEventLogType.GENERAL_EVENT.getCode().byteValue());
    }

}
