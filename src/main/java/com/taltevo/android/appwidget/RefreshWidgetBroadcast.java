/*
 * Receiver fired by the repeating alarm that the widget provider schedules; each broadcast fetches
 * the shortcuts for the current namespace and updates one widget instance. onReceive stores the
 * context, widget id and manager in fields, and the REST callbacks read them later, so a callback
 * acts on whatever the latest broadcast set. Results go to the shared cache key "AppWidget", from
 * which the list factory rebuilds its items after the data-changed notice. An empty result clears
 * that key and shows a text hint instead.
 */
package com.taltevo.android.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.StringRes;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.shortcuts.rest.GetShortcutN3DTouchesRequest;
import com.taltevo.android.vendor.modual.resourcereservation.ACache;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.shortcut_n_3dtouch.GetAvailableShortcutN3DTouchesRestResponse;
import com.taltevo.rest.shortcut_n_3dtouch.GetShortcutN3DTouchesCommand;
import com.taltevo.rest.shortcut_n_3dtouch.ListShortcutN3DTouches;
import com.taltevo.rest.shortcut_n_3dtouch.ShortcutN3DTouchesDTO;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class RefreshWidgetBroadcast extends BroadcastReceiver implements RestCallback {

    /**
     * The service and the list factory set this same request id on their fetches.
     */
    public final static int GET_SHORTCUT_N_3DTOUCHES_REQUEST_ID = 12;

    public Context mContext;
    public AppWidgetManager mAppWidgetManager;
    public int mAppWidgetId;

    /**
     * Replaces the whole widget layout so that the message shows in the empty view and the grid is
     * hidden; it serves the loading, error and empty states.
     */
    private void setHint(@StringRes int resId) {
        RemoteViews remoteViews = new RemoteViews(mContext.getPackageName(), R.layout.layout_appwidget);
        remoteViews.setTextViewText(R.id.empty_view, mContext.getString(resId));
        remoteViews.setViewVisibility(R.id.empty_view, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.grid_view, View.GONE);

        mAppWidgetManager.updateAppWidget(mAppWidgetId, remoteViews);
    }

    public void getAvailableShortcutN3DTouches(Context context) {
        GetShortcutN3DTouchesCommand cmd = new GetShortcutN3DTouchesCommand();
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        GetShortcutN3DTouchesRequest request = new GetShortcutN3DTouchesRequest(context, cmd);
        request.setId(GET_SHORTCUT_N_3DTOUCHES_REQUEST_ID);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        // Falls back to the invalid id when the intent carries no widget id extra.
        mAppWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        mAppWidgetManager = AppWidgetManager.getInstance(mContext);
        getAvailableShortcutN3DTouches(context);
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String description) {
        setHint(R.string.error_view_text);
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        GetAvailableShortcutN3DTouchesRestResponse restResponse = (GetAvailableShortcutN3DTouchesRestResponse) response;
        ListShortcutN3DTouches dtos = restResponse.getResponse();
        // Only a non-null response with at least one shortcut reaches the grid; seven shortcuts
        // are cut to the first four, and three stay as three.
        if (dtos != null && CollectionUtils.isNotEmpty(dtos.getShortcutN3DTouchesDTOs())) {
            List<ShortcutN3DTouchesDTO> list = dtos.getShortcutN3DTouchesDTOs();
            List<ShortcutN3DTouchesDTO> subList = (list.size() > 4) ? list.subList(0, 4) : list;
            // The list factory reads this cached JSON, and the provider checks clicked items
            // against it, so both see at most four entries.
            ACache.get(mContext).put("AppWidget", GsonHelper.toJson(subList));
            RemoteViews remoteViews = new RemoteViews(mContext.getPackageName(), R.layout.layout_appwidget);
            remoteViews.setViewVisibility(R.id.empty_view, View.GONE);
            remoteViews.setViewVisibility(R.id.grid_view, View.VISIBLE);
            // A partial update keeps the adapter and click template set by the provider and only
            // changes whether the grid or the empty view shows; the notice then makes the factory
            // reload from the cache.
            mAppWidgetManager.partiallyUpdateAppWidget(mAppWidgetId, remoteViews);
            mAppWidgetManager.notifyAppWidgetViewDataChanged(mAppWidgetId, R.id.grid_view);
        } else {
            ACache.get(mContext).remove("AppWidget");
            setHint(R.string.empty_view_text);
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING shows the loading text and QUIT shows the error text; other states leave the
        // widget unchanged.
        switch (state) {
            case RUNNING:
                setHint(R.string.loading_view_text);
                break;
            case QUIT:
                setHint(R.string.error_view_text);
                break;
        }
    }

}
