/*
 * Helpers for the statistics code. They build event log entries, report the network type, rename
 * and number archived log files, and supply a default upload strategy. Each event helper stamps a
 * record with the stored session id and the next log id, then passes it to StatisticsAgent as
 * JSON. The archive helpers share the log folder naming scheme: a live log file ends in
 * "_<n>.log", and its archive ends in "_<index>.log.archive". getCurrentNetworkType returns the
 * same strings that strategy environments use as their access value.
 */
package com.taltevo.android.statistics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.statistics.filter.ArchiveLogFileFilter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.statistics.event.StatEventLogDTO;
import com.taltevo.rest.statistics.event.StatEventLogType;
import com.taltevo.rest.statistics.event.StatLogUploadStrategy;
import com.taltevo.rest.statistics.event.StatLogUploadStrategyDTO;
import com.taltevo.rest.statistics.event.StatLogUploadStrategyEnvironmentDTO;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatisticsUtils {
    /**
     * Each call takes a new log id from StatisticsPreferences, so ids rise within a session. The
     * version field is fixed at "1.0".
     */
    public static StatEventLogDTO generateStatEventLog(String eventName, Map<String, String> params) {
        StatEventLogDTO log = new StatEventLogDTO();
        log.setSessionId(StatisticsPreferences.getSessionId());
        log.setLogId(StatisticsPreferences.getNewLogId());
        log.setDeviceTime(System.currentTimeMillis());
        log.setEventName(eventName);
        log.setVersion("1.0");
        log.setParam(params);
        return log;
    }

    /**
     * navigation click
     */
    /**
     * 导航栏上按钮(搜索、扫一扫、消息等)的点击，不属于某个标签页
     */
    public static void logNavigationClick(final String identifier) {
        // Same event name as the positioned overload, but with no position parameter.
        Map<String, String> params = new HashMap<String, String>();
        params.put("identifier", identifier);
        StatEventLogDTO log = generateStatEventLog("portal_on_navigation_click", params);
        StatisticsAgent.onEvent(GsonHelper.toJson(log));
    }

    /**
     * The position is stored as its decimal string, for example 2 becomes "2".
     */
    public static void logNavigationClick(final String identifier, int position) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("identifier", identifier);
        params.put("position", String.valueOf(position));
        StatEventLogDTO log = generateStatEventLog("portal_on_navigation_click", params);
        StatisticsAgent.onEvent(GsonHelper.toJson(log));
    }

    /**
     * bottom navigation click
     */
    public static void logBottomNavigationClick(final String identifier, int position) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("identifier", identifier);
        params.put("position", String.valueOf(position));
        StatEventLogDTO log = generateStatEventLog("portal_on_bottom_navigation_click", params);
        StatisticsAgent.onEvent(GsonHelper.toJson(log));
    }

    /**
     * Returns "WIFI" or "GSM" only for a connected, available network of that type. No network,
     * another network type, or an exception while asking all give "unknown".
     */
    public static String getCurrentNetworkType() {
        try {
            ConnectivityManager cm = (ConnectivityManager) TaltevoApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            // fetch current network
            NetworkInfo info = cm.getActiveNetworkInfo();
            // if no network is available networkInfo will be null
            // otherwise check if we are connected
            if (info != null) {
                if (info.isAvailable() && info.isConnected()) {
                    if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                        return "WIFI";
                    } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                        return "GSM";
                    }
                }
            }
        } catch (Exception unknown) {
            unknown.printStackTrace();
        }
        return "unknown";
    }

    public static void archiveLogFile(File file, int fileIndex) {
        if (file == null || !file.exists()) {
            return;
        }
        //xxx_<n>.log => xxx_<fileIndex>.log.archive
        file.renameTo(new File(file.getParent(), file.getName().replace(".log", ".log.archive").replaceAll("_\\d*\\.","_" + fileIndex + ".")));
    }

    //get latest .log.archive file index, max file index
    public static synchronized int getLatestArchiveLogFileIndex() {
        int fileIndex = 0;
        final String logFolder = LoggerManager.getInstance().getLogFolder();
        File[] logFiles = new File(logFolder).listFiles(new ArchiveLogFileFilter());
        if (logFiles == null || logFiles.length == 0) {
            return fileIndex;
        }
        // The last file after sorting with LogFileComparator is treated as the latest one.
        Arrays.sort(logFiles, new LogFileComparator());
        File file = logFiles[logFiles.length - 1];
        String fileName = file.getName();
        try {
            // The index is the text between the last "_" and the first ".". For example,
            // "event_7.log.archive" gives 7. A name that doesn't parse is printed and returns 0.
            fileIndex = Integer.parseInt(fileName.substring(fileName.lastIndexOf("_") + 1, fileName.indexOf(".")));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return fileIndex;
    }

    /**
     * The environments are added to the list before their fields are set. This works because the
     * list holds the same object references. The GSM interval is 60 * 60, which is 3600 seconds,
     * or one hour.
     */
    public static List<StatLogUploadStrategyDTO> generateDefaultLogUploadStrategy() {
        List<StatLogUploadStrategyDTO> strategyDTOs = new ArrayList<>();
        StatLogUploadStrategyDTO strategyDTO = new StatLogUploadStrategyDTO();
        strategyDTOs.add(strategyDTO);
        strategyDTO.setLogType(StatEventLogType.GENERAL_EVENT.getCode());
        List<StatLogUploadStrategyEnvironmentDTO> environmentDTOs = new ArrayList<>();
        StatLogUploadStrategyEnvironmentDTO environmentDTO = new StatLogUploadStrategyEnvironmentDTO();
        environmentDTOs.add(environmentDTO);
        environmentDTO.setAccess("WIFI");
        environmentDTO.setStrategy(StatLogUploadStrategy.IMMEDIATELY.getCode());
        environmentDTO = new StatLogUploadStrategyEnvironmentDTO();
        environmentDTO.setAccess("GSM");
        environmentDTO.setStrategy(StatLogUploadStrategy.INTERVAL.getCode());
        environmentDTO.setIntervalSeconds(60 * 60);
        environmentDTOs.add(environmentDTO);
        strategyDTO.setEnvironments(environmentDTOs);
        return strategyDTOs;
    }
}
