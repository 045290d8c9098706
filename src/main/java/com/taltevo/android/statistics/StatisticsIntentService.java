/*
 * Runs the statistics background work: registering the device, then archiving and uploading event
 * logs. Callers start it with an action code, and onHandleIntent dispatches to the matching
 * routine. A device post saves the returned session id and upload strategy in
 * StatisticsPreferences, renumbers the live log files as archives, then uploads general events.
 * Uploads read the saved strategy, keep only environments that match the current network type, and
 * post the lines of archived files in batches. Each upload waits for its response, up to two
 * minutes. Per-strategy upload counts and times are kept as a record in StatisticsPreferences.
 */
package com.taltevo.android.statistics;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import androidx.annotation.Nullable;

import com.taltevo.android.rest.stat.PostDeviceRequest;
import com.taltevo.android.rest.stat.PostLogRequest;
import com.taltevo.android.services.IntentServiceBase;
import com.taltevo.android.statistics.filter.ArchiveLogFileFilter;
import com.taltevo.android.statistics.filter.LogFileFilter;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.android.volley.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.statistics.event.EventPostDeviceRestResponse;
import com.taltevo.rest.statistics.event.StatEventLogType;
import com.taltevo.rest.statistics.event.StatLogUploadStrategy;
import com.taltevo.rest.statistics.event.StatLogUploadStrategyDTO;
import com.taltevo.rest.statistics.event.StatLogUploadStrategyEnvironmentDTO;
import com.taltevo.rest.statistics.event.StatPostDeviceResponse;
import com.taltevo.rest.statistics.event.StatPostLogCommand;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class StatisticsIntentService extends IntentServiceBase {
    private static final String TAG = StatisticsIntentService.class.getSimpleName();

    public static final String KEY_ACTION = "key_action";
    public static final int ACTION_POST_DEVICE_INFO = 0;
    public static final int ACTION_UPLOAD_LOGS = 1;
    public static final int ACTION_UPLOAD_LOGS_BY_TYPE = 2;
    public static final String KEY_UPLOAD_LOG_TYPE = "key_upload_log_type";

    /**
     * Starts the service with an action code only. The intent is limited to this app's own
     * package, so only this app's component handles the action. A null context does nothing.
     */
    public static void startService(Context context, int action) {
        if (context != null) {
            Intent intent = new Intent("com.taltevo.android.fcvcpark.localaction.statistics");
            intent.putExtra(KEY_ACTION, action);
            intent.setPackage(StaticUtils.getPackageName());
            context.startService(intent);
        }
    }

    /**
     * Same as the other overload, but also carries the log type that ACTION_UPLOAD_LOGS_BY_TYPE
     * reads back.
     */
    public static void startService(Context context, int action, byte logType) {
        if (context != null) {
            Intent intent = new Intent("com.taltevo.android.fcvcpark.localaction.statistics");
            intent.putExtra(KEY_ACTION, action);
            intent.putExtra(KEY_UPLOAD_LOG_TYPE, logType);
            intent.setPackage(StaticUtils.getPackageName());
            context.startService(intent);
        }
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            // An intent with no action extra falls back to ACTION_POST_DEVICE_INFO. Unknown codes
            // reach the default branch and do nothing.
            final int action = intent.getIntExtra(KEY_ACTION, ACTION_POST_DEVICE_INFO);
            switch (action) {
                case ACTION_POST_DEVICE_INFO:
                    postDeviceInfo();
                    break;
                case ACTION_UPLOAD_LOGS:
                    uploadAllLogs();
                    break;
                case ACTION_UPLOAD_LOGS_BY_TYPE:
                    // A missing log type is read as 0.
                    byte logType = intent.getByteExtra(KEY_UPLOAD_LOG_TYPE, (byte) 0);
                    uploadLogsByStrategy(logType);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Posts the device info and blocks for the reply. On success it replaces the session state and
     * then kicks off a general-event upload. Interruption, request failure or a timeout is
     * printed, and nothing is changed.
     */
    private void postDeviceInfo() {
        RequestFuture<EventPostDeviceRestResponse> future = RequestFuture.newFuture();
        PostDeviceRequest request = new PostDeviceRequest(getApplicationContext());
        GsonRequest<EventPostDeviceRestResponse> gsonRequest = new GsonRequest<EventPostDeviceRestResponse>(request, future, future);
        executeRequest(gsonRequest);
        try {
            // Waits up to two minutes on the RequestFuture, which serves as both the listener and
            // the error listener of the request.
            EventPostDeviceRestResponse restResponse = future.get(2, TimeUnit.MINUTES);
            if (restResponse != null && restResponse.getResponse() != null) {
                StatPostDeviceResponse response = restResponse.getResponse();
                if (response != null) {
                    //sessionId and upload strategy
                    String localStrategy = StatisticsPreferences.getUploadStrategy();
                    // The remote strategy is stored as JSON, or as an empty string when the server
                    // sends none. This is the same format that uploadLogsByStrategy parses back.
                    String remoteStrategy = response.getUploadStrategy() == null ? "" : GsonHelper.toJson(response.getUploadStrategy());
                    SharedPreferences.Editor editor = StatisticsPreferences.getSharedPreferences().edit();
                    editor.putString(StatisticsPreferences.KEY_SESSION_ID, response.getSessionId());
                    editor.putString(StatisticsPreferences.KEY_UPLOAD_STRATEGY, remoteStrategy);
                    // localStrategy is never null, because getUploadStrategy defaults to "". Any
                    // change in the strategy text wipes all per-strategy counts and timestamps, so
                    // limits start fresh under the new strategy.
                    if (remoteStrategy == null || !localStrategy.equals(remoteStrategy)) {
                        //if upload strategy is updated, reset upload record
                        editor.putString(StatisticsPreferences.KEY_LOG_UPLOAD_RECORD, "");
                    }
                    editor.apply();
                    //reset log id
                    StatisticsPreferences.resetLogId();
                    //set sessionId
                    StatisticsAgent.setSessionId(response.getSessionId());
                    //archive current logs and upload general event logs by strategy
                    archiveAllLogFile();
                    uploadLogsByStrategy(StatEventLogType.GENERAL_EVENT.getCode());
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        }
    }

    /**
     * Renames every live log file to an archive file. Indexes continue after the highest existing
     * archive index. For example, if the latest index is 3 and two log files exist, they become
     * index 4 and index 5. When there are no live logs, nothing happens.
     */
    private void archiveAllLogFile() {
        final String logFolder = LoggerManager.getInstance().getLogFolder();
        File[] logFiles = new File(logFolder).listFiles(new LogFileFilter());
        if (logFiles == null || logFiles.length == 0) {
            return;
        }
        int maxIndex = StatisticsUtils.getLatestArchiveLogFileIndex();
        for (File file : logFiles) {
            if (file != null && file.exists()) {
                maxIndex++;
                StatisticsUtils.archiveLogFile(file, maxIndex);
            }
        }
    }

    private void uploadAllLogs() {
        StatEventLogType[] logTypes = StatEventLogType.values();
        for (StatEventLogType logType : logTypes) {
            uploadLogsByStrategy(logType.getCode());
        }
    }

    /**
     * Runs every strategy environment for the given log type that matches the current network.
     * Each match may upload all archived files, whatever their type. The same call can therefore
     * trigger several uploads if several environments match.
     */
    private void uploadLogsByStrategy(byte logType) {
        List<StatLogUploadStrategyDTO> strategyDTOs = null;
        try {
            // A missing or malformed strategy is only printed. The code then falls through to the
            // built-in default.
            strategyDTOs = GsonHelper.fromJson(StatisticsPreferences.getUploadStrategy(), new TypeToken<List<StatLogUploadStrategyDTO>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (strategyDTOs == null || strategyDTOs.size() == 0) {
            // Default: general events upload immediately on WIFI and hourly on GSM. Other log
            // types have no entry, so nothing is uploaded for them.
            strategyDTOs = StatisticsUtils.generateDefaultLogUploadStrategy();
        }
        for (StatLogUploadStrategyDTO strategy : strategyDTOs) {
            // getLogType is a boxed value, unboxed for the comparison after the null check.
            if (strategy.getLogType() == null || strategy.getLogType() != logType) {
                continue;
            }
            List<StatLogUploadStrategyEnvironmentDTO> environments = strategy.getEnvironments();
            if (environments == null || environments.size() == 0) {
                continue;
            }
            for (StatLogUploadStrategyEnvironmentDTO environmentDTO : environments) {
                // getAccess must equal the string that getCurrentNetworkType returns, such as
                // "WIFI" or "GSM". A disconnected device returns "unknown", which matches neither
                // default environment.
                if (environmentDTO == null || environmentDTO.getAccess() == null || !environmentDTO.getAccess().equals(StatisticsUtils.getCurrentNetworkType())) {
                    continue;
                }
                StatLogUploadStrategy uploadStrategy = StatLogUploadStrategy.fromCode(environmentDTO.getStrategy());
                if (uploadStrategy == null) {
                    continue;
                }
                switch (uploadStrategy) {
                    case IMMEDIATELY:
                        // IMMEDIATELY uploads every time and keeps no record.
                        uploadEventLogs2();
                        break;
                    case TIMES_PER_DAY:
                        Integer timesPerDay = environmentDTO.getTimesPerDay();
                        if (timesPerDay == null) {
                            // Inside the switch, continue moves on to the next environment, not
                            // out of the switch.
                            continue;
                        }
                        Map<String, String> uploadRecord = StatisticsPreferences.getLogUploadRecord();
                        if (uploadRecord == null) {
                            continue;
                        }
                        // The record key is the log type and the hash of the environment's
                        // toString, for example "1,<hash>". Each environment of a type therefore
                        // keeps its own count.
                        String key = logType + "," + environmentDTO.toString().hashCode();
                        String value = uploadRecord.get(key);
                        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
                        long numOfTimes = 0;
                        try {
                            // The record is "<day>,<count>"; a record of an earlier day, a missing
                            // or a non-numeric one counts as 0 previous uploads.
                            if (value != null && value.startsWith(today + ",")) {
                                numOfTimes = Long.parseLong(value.substring(today.length() + 1));
                            }
                        } catch (Exception ignored) {
                        }
                        // The count goes up only when at least one batch was posted, and starts
                        // again each day.
                        if (numOfTimes < timesPerDay && uploadEventLogs2()) {
                            StatisticsPreferences.saveLogUploadRecord(key, today + "," + (numOfTimes + 1));
                        }
                        break;
                    case INTERVAL:
                        Integer intervalSeconds = environmentDTO.getIntervalSeconds();
                        if (intervalSeconds == null) {
                            continue;
                        }
                        uploadRecord = StatisticsPreferences.getLogUploadRecord();
                        if (uploadRecord == null) {
                            continue;
                        }
                        key = logType + "," + environmentDTO.toString().hashCode();
                        value = uploadRecord.get(key);
                        long lastUploadTime = 0;
                        try {
                            // A missing value makes parseLong throw, which leaves lastUploadTime
                            // at 0. The interval then counts as elapsed and the upload runs.
                            lastUploadTime = Long.parseLong(value);
                        } catch (Exception ignored) {
                        }
                        // The interval is converted to milliseconds. For example, 3600 seconds is
                        // 3,600,000 ms after the last successful upload. A failed upload stores no
                        // time, so the next call tries again.
                        if ((System.currentTimeMillis() - lastUploadTime) >= intervalSeconds * 1000 && uploadEventLogs2()) {
                            StatisticsPreferences.saveLogUploadRecord(key, String.valueOf(System.currentTimeMillis()));
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Posts the contents of every archived file. It returns true if at least one batch anywhere
     * was accepted, and false when there are no archives or nothing was accepted.
     */
    private boolean uploadEventLogs2() {
        boolean isSuccess = false;
        final String logFolder = LoggerManager.getInstance().getLogFolder();
        File[] logFiles = new File(logFolder).listFiles(new ArchiveLogFileFilter());
        if (logFiles == null || logFiles.length == 0) {
            return isSuccess;
        }
        List<String> logs = new ArrayList<>();
        String line;
        BufferedReader bufferedReader;
        for (File file : logFiles) {
            if (file == null || !file.exists()) {
                continue;
            }
            // The line buffer is shared across files and batches. It is cleared only after each
            // blocking post has returned.
            logs.clear();
            // A file is deleted only if every one of its batches was posted. If any batch fails,
            // the whole file stays, and a later run sends all of its lines again.
            boolean deleteFile = true;
            bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new FileReader(file));
                while (bufferedReader.ready() && (line = bufferedReader.readLine()) != null) {
                    // Lines that Utils.isNullString flags are skipped and never sent.
                    if (Utils.isNullString(line)) {
                        continue;
                    }
                    logs.add(line);
                    // post logs in batches of 100 lines
                    if (logs.size() >= 100) {
                        final boolean batchPosted = postLogRequest(logs);
                        deleteFile &= batchPosted;
                        isSuccess |= batchPosted;
                        logs.clear();
                    }
                }
                if (logs.size() > 0) {
                    final boolean batchPosted = postLogRequest(logs);
                    deleteFile &= batchPosted;
                    isSuccess |= batchPosted;
                    logs.clear();
                }
                if (deleteFile) {
                    file.delete();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The reader is closed on every path, including after a read error that leaves the
                // file undeleted.
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return isSuccess;
    }

    /**
     * Sends one batch and waits up to two minutes. It succeeds only when the response's error code
     * is exactly 200. A null code, any other code, a timeout or an error returns false.
     */
    private boolean postLogRequest(List<String> logs){
        StatPostLogCommand command = new StatPostLogCommand();
        command.setLogs(logs);
        RequestFuture<StringRestResponse> future = RequestFuture.newFuture();
        PostLogRequest request = new PostLogRequest(getApplicationContext(), command);
        GsonRequest<StringRestResponse> gsonRequest = new GsonRequest<StringRestResponse>(request, future, future);
        executeRequest(gsonRequest);
        try {
            StringRestResponse restResponse = future.get(2, TimeUnit.MINUTES);
            if (restResponse != null && restResponse.getErrorCode() != null && restResponse.getErrorCode() == 200) {
                return true;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        }
        return false;
    }
}
