/*
 * Lazily creates one logger setup that sends Logger output to disk files in the app's log folder
 * and holds the limits that LogFileObserver enforces. The constructor runs init, which starts a
 * HandlerThread for file writes and gives the disk strategy a file-prefix chooser. It then makes a
 * single disk adapter the only Logger output.
 */
package com.taltevo.android.statistics;

import android.os.HandlerThread;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.core.log.Logger;
import com.taltevo.android.core.log.adapter.DiskLogAdapter;
import com.taltevo.android.core.log.strategy.format.TxtFormatStrategy;
import com.taltevo.android.core.log.strategy.log.ZlDiskLogStrategy;
import com.taltevo.android.manager.FileManager;

public class LoggerManager {

    private static LoggerManager mLoggerManager;
    private String mLogFolder;
    private ZlDiskLogStrategy zlDiskLogStrategy;
    /**
     * Defaults are 124 KB per file, 10 MB across archives, 20 archive files and 5000 logs before
     * archiving.
     */
    private int mMaxBytes = 124 * 1024;
    private int mMaxTotalLogSize = 10 * 1024 * 1024;
    private int mMaxFileCount = 20;
    private int mMaxLogCount = 5000;

    private LoggerManager() {
        init();
    }

    public static LoggerManager getInstance() {
        if (mLoggerManager == null) {
            synchronized (LoggerManager.class) {
                if (mLoggerManager == null) {
                    mLoggerManager = new LoggerManager();
                }
            }
        }
        return mLoggerManager;
    }


    public void init() {
        mLogFolder = FileManager.getLogFolder(TaltevoApp.getContext());
        final HandlerThread ht = new HandlerThread("ZlLogger." + mLogFolder);
        ht.start();
        // mMaxBytes is passed by value here, so a later setMaxBytes changes only what getMaxBytes
        // reports to LogFileObserver, not this writer.
        zlDiskLogStrategy = new ZlDiskLogStrategy(new ZlDiskLogStrategy.WriteHandler(ht.getLooper(), mLogFolder, mMaxBytes) {

            @Override
            public String getLogFileNamePrefix(int logType) {
                // Log type 8 writes to files with the event prefix; every other type uses the log
                // prefix.
                switch (logType) {
                    case 8:
                        return IStatisticsConstant.FILE_PREFIX_EVENT;
                    default:
                        return IStatisticsConstant.FILE_PREFIX_LOG;
                }
            }
        });

        TxtFormatStrategy formatStrategy = TxtFormatStrategy.newBuilder()
                .logStrategy(zlDiskLogStrategy)
                .build();

        // Clearing the adapters first leaves the disk adapter as the only Logger output.
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new DiskLogAdapter(formatStrategy));
    }

    public String getLogFolder() {
        return mLogFolder;
    }

    public int getMaxBytes() {
        return mMaxBytes;
    }

    public void setMaxBytes(int maxBytes) {
        this.mMaxBytes = maxBytes;
    }

    public int getMaxFileCount() {
        return mMaxFileCount;
    }

    public void setMaxFileCount(int maxFileCount) {
        this.mMaxFileCount = maxFileCount;
    }

    public int getMaxLogCount() {
        return mMaxLogCount;
    }

    public void setMaxLogCount(int maxLogCount) {
        this.mMaxLogCount = maxLogCount;
    }

    public int getMaxTotalLogSize() {
        return mMaxTotalLogSize;
    }

    public void setMaxTotalLogSize(int maxTotalLogSize) {
        this.mMaxTotalLogSize = maxTotalLogSize;
    }
}
