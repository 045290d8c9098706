/*
 * Decides whether a cached launch ad may be shown and, if so, builds the Route that opens it.
 * saveAds stores the ad description as JSON under REALM, and the ad content sits unpacked in the
 * folder returned by getTargetDir. get checks both, applies a per-day count limit and a minimum
 * interval kept in preferences, records the display, and maps the content type to a poster or
 * video route. initAdsCache must run before tooOften so that counters from another ad or another
 * day are cleared first.
 */
package com.taltevo.android.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taltevo.android.developer.ELog;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.router.Route;
import com.taltevo.android.tools.TimeUtils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.launchad.LaunchAdDTO;
import com.taltevo.rest.launchad.LaunchAdType;

import java.io.File;

/**
 * 开屏广告
 */
public class Ads {

    private static final String TAG = Ads.class.getSimpleName();

    /**
     * Used both as the preference key for the ad JSON and as the name of the folder the ad content
     * is unpacked into.
     */
    public static final String REALM = "adsPreload";
    public static final String ADS_LATEST_DISPLAY_AT = "ads_latest_display_at_time";
    /**
     * Number of displays of the current ad on the current day. initAdsCache resets it to 0.
     */
    public static final String ADS_DISPLAY_TIMES_TODAY = "ads_display_times_today";
    public static final String ADS_LATEST_CONTENT_URL = "ads_latest_content_url";

    /**
     * Returns null whenever a gate fails: no stored JSON, JSON that does not parse, no local
     * files, a missing limit, a display limit reached, status 0, or a content type outside IMAGE
     * and VIDEO. Otherwise it returns the route together with the ad type.
     */
    public static AdsRepo get(Activity activity){
        AdsRepo adsRepo = null;
        Route route = null;

        String json = LocalPreferences.getString(activity, REALM, "");
        if(TextUtils.isEmpty(json)){
            return adsRepo;
        }

        LaunchAdDTO dto = GsonHelper.fromJson(json, LaunchAdDTO.class);
        if(dto == null){
            return adsRepo;
        }

        // check file
        if(!fileExist(activity)){
            ELog.d(TAG, "Ads file not exist");
            return adsRepo;
        }

        // check times
        if(dto.getTimesPerDay() == null || dto.getDisplayInterval() == null){
            return adsRepo;
        }

        // Resets the counters first when this is a different ad or a new day, so tooOften sees
        // today's counts for this ad.
        initAdsCache(activity, dto);
        if(tooOften(activity, dto.getTimesPerDay(), dto.getDisplayInterval())){
            ELog.d(TAG, "Ads display too often");
            return adsRepo;
        }

        // check status
        if(dto.getStatus() != null && dto.getStatus() == (byte)0){
            ELog.d(TAG, "Ads status to close(0)");
            return adsRepo;
        }

        // update Ads display times hard cache, cache for easy determine every day + times with none online
        displayOnce(activity, dto);

        String path = "";
        // With a null content type the path stays empty, and the route is still built with that
        // empty path.
        if(dto.getContentType() != null){
            LaunchAdType adType = LaunchAdType.fromCode(dto.getContentType());
            switch (adType){
                case IMAGE:
                    path = "zl://internal/ads/poster";
                    break;
                case VIDEO:
                    path = "zl://internal/ads/video";
                    break;
                default:
                    return adsRepo;
            }
        }

        route = new Route.Builder(activity)
                .path(path)
                .withParam("url", convertUrlToLocal(activity, dto.getContentUrl()))
                .withParam("uri", dto.getContentUri())
                .withParam("action", dto.getActionType())
                .withParam("actionData", dto.getActionData())
                .withParam("timeout", dto.getDurationTime()==null?0:dto.getDurationTime().intValue())
                .withParam("supportSkip", dto.getSkipFlag()==TrueOrFalseFlag.TRUE.getCode()?true:false)
                .build();
        adsRepo = new AdsRepo(route, LaunchAdType.fromCode(dto.getContentType()));
        return adsRepo;
    }

    /**
     * Returns the target folder plus "/" plus the first listed name, for example
     * ".../adsPreload/a.jpg". File.list gives no order guarantee, so with several files the choice
     * is not fixed.
     */
    private static String convertUrlToLocal(Context context, String fullUrl){
        String localPath = fullUrl;
        String targetPath = getTargetDir(context);
        ELog.e(TAG, "targetPath = " + targetPath);
        File file = new File(targetPath);
        if(file.exists()){
            String[] files = file.list();
            if(files != null && files.length > 0){
                localPath = targetPath + "/" + files[0];
                ELog.e(TAG, "localPath = " + localPath);
            }
        }
        return localPath;
    }

    /**
     * Returns true when the folder exists and either has at least one entry or cannot be listed
     * (list returns null). A missing or empty folder clears the stored JSON and returns false.
     */
    private static boolean fileExist(Context context){
        boolean fileExist = false;
        File file = new File(getTargetDir(context));
        if(file.exists()){
            if(file.list() == null || file.list().length != 0){
                fileExist = true;
            }else{
                resetPreferences(context);
            }
        }else{
            resetPreferences(context);
        }
        return fileExist;
    }

    /**
     * 每天可以展现最多displayTimesPerDay次，两次展现的间隔至少要displayInterval秒
     * 0，0 全部展示
     * 0，1 去除每天的次数限制，其他都可以展示
     * 1，0 每天只展示一次，去除间隔限制
     * 1，1 都验证
     */
    private static boolean tooOften(Context context, int displayTimesPerDay, int displayInterval){
        // Worked example: with 3 displays per day, an interval of 600, 2 displays today and the
        // last one 300 s ago, the times test passes but the interval test fails (300 > 600 is
        // false), so the ad is too often. With a per-day limit of 0, only the interval counts.
        // With an interval of 0, only the count counts.
        boolean display = false;

        long currentTime = System.currentTimeMillis();
        long latestDisplayAtTime = LocalPreferences.getLong(context, ADS_LATEST_DISPLAY_AT, 0);
        int displayTimes = LocalPreferences.getInt(context, ADS_DISPLAY_TIMES_TODAY, 0);
        // Seconds since the last display must be strictly greater than the interval. After a reset
        // the last time is 0, so the elapsed time is huge and this test passes.
        boolean passIntervalTest = (currentTime - latestDisplayAtTime) / 1000 > displayInterval;
        boolean passTimesTest = displayTimes < displayTimesPerDay;
        if(displayTimesPerDay == 0 && displayInterval == 0){
            display = true;
        }else if(displayTimesPerDay == 0 && passIntervalTest){
            display = true;
        }else if(passTimesTest && displayInterval == 0){
            display = true;
        }else if(passTimesTest && passIntervalTest){
            display = true;
        }

        return !display;
    }

    /**
     * 同一资源且在同一天内展示过，则保留缓存的展示次数和时间，否则清除
     */
    private static void initAdsCache(Context context, LaunchAdDTO dto){
        // Keeps the counters only when the stored URL matches the new one, ignoring the query, and
        // the last display fell on the same date as today according to TimeUtils.getDateFromMill.
        // A new ad, a new day or an empty stored URL resets both counters to 0.
        long currentTime = System.currentTimeMillis();
        long latestDisplayAtTime = LocalPreferences.getLong(context, ADS_LATEST_DISPLAY_AT, 0);
        String latestContentUrl = LocalPreferences.getString(context, ADS_LATEST_CONTENT_URL, "");

        boolean called = false;
        if(latestContentUrl != null && isSameUrlPath(latestContentUrl, dto.getContentUrl())){
            // 现在和latestDisplayAtTime比较
            String currentDate = TimeUtils.getDateFromMill(currentTime, true);
            String dstDate = TimeUtils.getDateFromMill(latestDisplayAtTime, true);
            if(!currentDate.equals(dstDate)){
                // reset
                called = true;
            }
        }else{
            // reset
            called = true;
        }

        if(called){
            // commit writes synchronously, so tooOften, called right after, reads the reset
            // values.
            SharedPreferences preferences = context.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong(ADS_LATEST_DISPLAY_AT, 0);
            editor.putInt(ADS_DISPLAY_TIMES_TODAY, 0);
            editor.commit();
        }
        // The URL is saved on every call, so the next comparison is made against this ad.
        LocalPreferences.saveString(context, ADS_LATEST_CONTENT_URL, dto.getContentUrl());
    }

    /**
     * xxx?param=12&param=22这样的url，取?前的内容判断是否相等
     */
    private static boolean isSameUrlPath(String url1, String url2){
        // Compares the text before the first '?'. For example, "a/b.zip?v=1" and "a/b.zip?v=2"
        // match. An empty or null value on either side gives false, which forces a counter reset.
        boolean same = false;

        if(!TextUtils.isEmpty(url1) && !TextUtils.isEmpty(url2)){
            int index1 = url1.indexOf("?");
            int index2 = url2.indexOf("?");
            String urlSubString1 = index1 >= 0 ? url1.substring(0,index1) : url1;
            String urlSubString2 = index2 >= 0 ? url2.substring(0,index2) : url2;
            same = urlSubString1.equals(urlSubString2);
        }
        return same;
    }

    /**
     * 展示一次，更新 缓存次数，缓存时间
     */
    private static void displayOnce(Context context, LaunchAdDTO dto){

        // Always records now as the last display time. The day counter is incremented only when a
        // per-day limit is set. With no limit (null or 0) it stays at 0.
        long currentTime = System.currentTimeMillis();
        int displayTimesToday = LocalPreferences.getInt(context, ADS_DISPLAY_TIMES_TODAY, 0);
        SharedPreferences preferences = context.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(ADS_LATEST_DISPLAY_AT, currentTime);
        if(dto.getTimesPerDay() == null || dto.getTimesPerDay() == 0){
            editor.putInt(ADS_DISPLAY_TIMES_TODAY, 0);
        }else{
            int cacheDisplayTimes = displayTimesToday + 1;
            editor.putInt(ADS_DISPLAY_TIMES_TODAY, cacheDisplayTimes);
        }
        editor.commit();
    }

    /**
     * Stores the ad as JSON under REALM. AdsPreloadService calls this only after unpacking
     * succeeds. A null dto changes nothing.
     */
    public static void saveAds(Context context, LaunchAdDTO dto){
        if(dto != null){
            SharedPreferences preferences = context.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(REALM, GsonHelper.toJson(dto));
            editor.commit();
        }
    }

    /**
     * Clears only the stored JSON. The counters, the last URL and the files are left as they are.
     */
    public static void resetPreferences(Context context){
        if(context != null){
            SharedPreferences preferences = context.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(REALM, "");
            editor.commit();
        }
    }

    /**
     * The ad folder is a REALM-named subfolder of FileManager's web file directory. The same path
     * is used for reading, downloading and clearing.
     */
    public static String getTargetDir(Context context){
        File file = FileManager.getWebFileDir(context);
        return  file.getAbsolutePath() + "/" + REALM;
    }
}
