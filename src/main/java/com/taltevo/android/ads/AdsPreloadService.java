/*
 * Fetches the current launch ad from the server and keeps its unpacked content in
 * Ads.getTargetDir. onHandleIntent runs on the IntentService worker thread and waits up to 10
 * seconds for the response. It downloads only when the folder is missing or the stored JSON
 * differs from the new response. The download, cleanup, unzip and Ads.saveAds then run in a
 * separate async task. The JSON is saved only after unzipping succeeds, so stored JSON is updated
 * only once new content is in place.
 */
package com.taltevo.android.ads;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.ads.rest.GetLaunchAdRequest;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.browser.cache.WebOfflineCache;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.android.volley.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchad.GetLaunchadRestResponse;
import com.taltevo.rest.launchad.LaunchAdDTO;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class AdsPreloadService extends IntentService {

    private static final String TAG = AdsPreloadService.class.getSimpleName();

    /**
     * 手动调用load ads
     */
    @Router("internal/ads/preload")
    public static void preload(Context context, Bundle bundle){
        if(context != null){
            Intent intent = new Intent("com.taltevo.android.fcvcpark.service.adsPreload");
            intent.setPackage(StaticUtils.getPackageName());
            context.startService(intent);
        }
    }

    /**
     * The system creates a service through its no-argument constructor. The name becomes the
     * worker thread's name.
     */
    public AdsPreloadService() {
        super(AdsPreloadService.class.getSimpleName());
    }

    /**
     * Creates an IntentService.  Invoked by your subclass's constructor.
     *
     * @param name Used to name the worker thread, important only for debugging.
     */
    public AdsPreloadService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        loadData();
    }

    private void loadData(){
        // The RequestFuture acts as both success and error listener. Blocking on it is possible
        // here because onHandleIntent runs off the main thread.
        RequestFuture<GetLaunchadRestResponse> future = RequestFuture.newFuture();
        GetLaunchAdRequest request = new GetLaunchAdRequest(getBaseContext());
        RestRequestManager.addRequest(new GsonRequest(request, future, future), getBaseContext());

        try {
            // A timeout, interrupt or request error is printed, and nothing stored or on disk
            // changes.
            GetLaunchadRestResponse response = future.get(10, TimeUnit.SECONDS);
            if(response != null && response.getResponse() != null){
                LaunchAdDTO dto = response.getResponse();
                String targetPath = Ads.getTargetDir(getBaseContext());
                File file = new File(targetPath);
                // Compares the stored JSON with the fresh DTO serialized the same way. A change in
                // any field, even the duration, triggers a new download.
                if(!file.exists() || !LocalPreferences.getString(getBaseContext(), Ads.REALM, "").equals(GsonHelper.toJson(dto))){
                    // 如果没有预加载 或者 更换了资源
                    preload(dto.getContentUrl(), targetPath, dto);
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
     * 下载资源包，清除老的缓存资源，替换上新的
     */
    private void preload(final String url, final String targetPath, final LaunchAdDTO dto){
        // Returns without downloading when the URL is null or empty or the DTO is null.
        ELog.d(TAG, "download, url = "+url+", targetDir = "+targetPath);
        if(Utils.isNullString(url) || dto == null){
            return;
        }
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getBaseContext()){
            @Override
            protected Object doInBackground(Object target, Object... params) {
                File file = null;
                try {
                    try {
                        file = FileManager.getTempFile(AdsPreloadService.this.getBaseContext(), url.substring(url.lastIndexOf("/")));
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                        return null;
                    }
                    ELog.d(TAG, "tempFile = "+file);
                    // Downloads into the temp directory, which is where the temp file above is
                    // expected to be.
                    boolean download = WebOfflineCache.download(FileManager.getTempFileDir(AdsPreloadService.this.getBaseContext()).getAbsolutePath(), url);
                    if(download){
                        // The order is delete the cache, remove the files in the folder, unzip,
                        // then save the JSON. If unzipping fails the folder can be left empty, and
                        // Ads.fileExist then clears the stored JSON.
                        WebOfflineCache.deleteCache(file, targetPath);
                        AdsPreloadService.this.clear(targetPath);
                        boolean unZip = WebOfflineCache.unZip(file, targetPath);
                        if(unZip){
                            Ads.saveAds(AdsPreloadService.this.getBaseContext(), dto);
                        }
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                } finally {
                    // Once the temp archive has been resolved, it is deleted on every path,
                    // including success.
                    if(file != null) {
                        file.delete();
                        ELog.d(TAG, "delete tempFile = " + file.getAbsolutePath());
                    }
                }
                return null;
            }
        });
    }

    /**
     * 只能删除文件，不能删除子目录
     */
    private void clear(String path){
        // Deletes only the files directly inside the folder. File.delete cannot remove a subfolder
        // that still has contents, so nested folders remain.
        if(!Utils.isNullString(path)){
            File file = new File(path);
            if(file.exists()){
                if(file.isDirectory()){
                    String[] childofPreload = file.list();
                    if(childofPreload != null && childofPreload.length > 0){
                        for (String fileName : childofPreload){
                            File tmpFile = new File(path+"/"+fileName);
                            ELog.d(TAG, "tmpFile = " + tmpFile);
                            if(tmpFile.exists()){
                                tmpFile.delete();
                            }
                        }
                    }
                }
            }
        }
    }
}
