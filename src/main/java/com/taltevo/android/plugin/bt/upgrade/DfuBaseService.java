/*
 * Handles each start intent on the IntentService worker thread, one intent at a time, and reports
 * only through local broadcasts. EXTRA_FILE_PATH is the only extra it reads. A missing path, or
 * one that is not a regular file, ends with ERROR_FILE_NOT_FOUND; a usable file gets a CONNECTING
 * progress followed by ERROR_DEVICE_DISCONNECTED. Receivers tell progress from errors by the
 * action, since both put their number under EXTRA_DATA.
 */
package com.taltevo.android.plugin.bt.upgrade;

import android.app.IntentService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;

/**
 * Stand-in for the firmware upgrade over BLE (DFU) of a door device. The device's DFU protocol is
 * not rebuilt here: the service checks what it is given, reports connecting, and then reports the
 * device as unreachable, so the screens that start it run through their error path.
 */
public class DfuBaseService extends IntentService {

    public static final String EXTRA_DEVICE_ADDRESS = "com.taltevo.android.plugin.bt.upgrade.extra.DEVICE_ADDRESS";
    public static final String EXTRA_DEVICE_NAME = "com.taltevo.android.plugin.bt.upgrade.extra.DEVICE_NAME";
    public static final String EXTRA_FILE_MIME_TYPE = "com.taltevo.android.plugin.bt.upgrade.extra.FILE_MIME_TYPE";
    public static final String MIME_TYPE_OCTET_STREAM = "application/octet-stream";
    public static final String EXTRA_FILE_TYPE = "com.taltevo.android.plugin.bt.upgrade.extra.FILE_TYPE";
    public static final String EXTRA_FILE_PATH = "com.taltevo.android.plugin.bt.upgrade.extra.FILE_PATH";
    public static final String EXTRA_FILE_URI = "com.taltevo.android.plugin.bt.upgrade.extra.FILE_URI";
    public static final String EXTRA_DATA = "com.taltevo.android.plugin.bt.upgrade.extra.DATA";
    public static final String EXTRA_PART_CURRENT = "com.taltevo.android.plugin.bt.upgrade.extra.PART_CURRENT";
    public static final String EXTRA_PARTS_TOTAL = "com.taltevo.android.plugin.bt.upgrade.extra.PARTS_TOTAL";

    public static final String BROADCAST_PROGRESS = "com.taltevo.android.plugin.bt.upgrade.broadcast.PROGRESS";
    public static final String BROADCAST_ERROR = "com.taltevo.android.plugin.bt.upgrade.broadcast.ERROR";
    public static final String BROADCAST_LOG = "com.taltevo.android.plugin.bt.upgrade.broadcast.LOG";

    public static final int TYPE_APPLICATION = 4;

    // Negative, so that they never meet a percentage (0..100) sent under the same extra.
    public static final int PROGRESS_CONNECTING = -1;
    public static final int PROGRESS_STARTING = -2;
    public static final int PROGRESS_ENABLING_DFU_MODE = -3;
    public static final int PROGRESS_VALIDATING = -4;
    public static final int PROGRESS_DISCONNECTING = -5;
    public static final int PROGRESS_COMPLETED = -6;
    public static final int PROGRESS_ABORTED = -7;

    /**
     * These are positive and distinct from the negative progress states, as both kinds travel
     * under EXTRA_DATA.
     */
    public static final int ERROR_FILE_NOT_FOUND = 4097;
    public static final int ERROR_DEVICE_DISCONNECTED = 4096;

    public DfuBaseService() {
        super("DfuBaseService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent carries no file, so it is ignored without any broadcast.
        if (intent == null) {
            return;
        }
        String path = intent.getStringExtra(EXTRA_FILE_PATH);
        // File.isFile is false for a directory as well as for a missing file. A caller that passes
        // only EXTRA_FILE_URI has no path, so it gets ERROR_FILE_NOT_FOUND too.
        if (path == null || !new File(path).isFile()) {
            sendError(ERROR_FILE_NOT_FOUND);
            return;
        }
        sendProgress(PROGRESS_CONNECTING);
        // The error always follows the connecting step, so for any valid file a receiver sees
        // progress -1 and then error 4096.
        sendError(ERROR_DEVICE_DISCONNECTED);
    }

    private void sendProgress(int progress) {
        Intent broadcast = new Intent(BROADCAST_PROGRESS);
        broadcast.putExtra(EXTRA_DATA, progress);
        // Every progress broadcast names part 1 of 1.
        broadcast.putExtra(EXTRA_PART_CURRENT, 1);
        broadcast.putExtra(EXTRA_PARTS_TOTAL, 1);
        // Local broadcasts reach only receivers registered with LocalBroadcastManager in this
        // process, not global receivers.
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
    }

    private void sendError(int error) {
        Intent broadcast = new Intent(BROADCAST_ERROR);
        broadcast.putExtra(EXTRA_DATA, error);
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
    }
}
