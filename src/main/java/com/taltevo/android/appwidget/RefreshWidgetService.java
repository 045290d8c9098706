/*
 * Started service that resets a widget's layout and can fetch shortcut entries into its own list
 * of up to four. onCreate takes a partial wake lock that lapses after three seconds, and onDestroy
 * releases it if it is still held. onStartCommand records the widget id and manager and pushes a
 * bare layout; the REST callbacks rely on those fields being set first. The fetched entries stay
 * in this service's list, separate from the cache the list factory reads.
 */
package com.taltevo.android.appwidget;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.shortcuts.rest.GetShortcutN3DTouchesRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.shortcut_n_3dtouch.GetAvailableShortcutN3DTouchesRestResponse;
import com.taltevo.rest.shortcut_n_3dtouch.GetShortcutN3DTouchesCommand;
import com.taltevo.rest.shortcut_n_3dtouch.ListShortcutN3DTouches;
import com.taltevo.rest.shortcut_n_3dtouch.ShortcutN3DTouchesDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class RefreshWidgetService extends Service implements RestCallback {
    public final static int GET_SHORTCUT_N_3DTOUCHES_REQUEST_ID = 12;
    public PowerManager.WakeLock wakeLock = null;
    public Context mContext;
    public AppWidgetManager mAppWidgetManager;
    public int mAppWidgetId;
    /**
     * Capacity four matches the cap applied in onRestComplete.
     */
    public List<ShortcutN3DTouchesDTO> dtos = new ArrayList<>(4);

    public void getAvailableShortcutN3DTouches(Context context) {
        GetShortcutN3DTouchesCommand cmd = new GetShortcutN3DTouchesCommand();
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        GetShortcutN3DTouchesRequest request = new GetShortcutN3DTouchesRequest(context, cmd);
        request.setId(GET_SHORTCUT_N_3DTOUCHES_REQUEST_ID);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //create wake lock
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, RefreshWidgetService.class.getName());
        // A timed acquire of 3000 ms, so the lock lapses by itself even if onDestroy never runs.
        wakeLock.acquire(1000 * 3);
    }

    @Override
    public void onDestroy() {
        if (wakeLock != null) {
            // Checking isHeld first avoids releasing a lock whose three-second timeout has already
            // passed, which would throw.
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
            wakeLock = null;
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mContext = getApplicationContext();
        // A restart under START_STICKY can pass a null intent, so the id then falls back to the
        // invalid value.
        mAppWidgetId = intent != null ? intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID) : AppWidgetManager.INVALID_APPWIDGET_ID;
        mAppWidgetManager = AppWidgetManager.getInstance(mContext);
        RemoteViews view = new RemoteViews(getPackageName(), R.layout.layout_appwidget);
        // Pushes a layout with no adapter and no click template, replacing the whole widget view.
        mAppWidgetManager.updateAppWidget(mAppWidgetId, view);
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String description) {
        // Returns true and leaves the widget unchanged on error.
        return true;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        GetAvailableShortcutN3DTouchesRestResponse restResponse = (GetAvailableShortcutN3DTouchesRestResponse) response;
        ListShortcutN3DTouches resp = restResponse.getResponse();
        if (resp != null && CollectionUtils.isNotEmpty(resp.getShortcutN3DTouchesDTOs())) {
            List<ShortcutN3DTouchesDTO> list = resp.getShortcutN3DTouchesDTOs();
            // Keeps at most the first four entries; clearing first means a shorter new result
            // fully replaces an older, longer one.
            List<ShortcutN3DTouchesDTO> subList = (list.size() > 4) ? list.subList(0, 4) : list;
            dtos.clear();
            dtos.addAll(subList);
            mAppWidgetManager.notifyAppWidgetViewDataChanged(mAppWidgetId, R.id.grid_view);
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }
}
