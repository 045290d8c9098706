/*
 * Supplies the item views for the widget's grid from a list of up to four shortcut entries, which
 * getCount and getViewAt read. onCreate starts a shortcut fetch; on success the result goes to the
 * shared "AppWidget" cache and a data-changed notice follows, which leads the framework to call
 * onDataSetChanged, where the list is rebuilt from that cache. The cache therefore carries data
 * from the network callback to the view methods, and the refresh broadcast writes the same key.
 * Each item puts its serialized entry in a fill-in intent, which the provider's click template
 * delivers back.
 */
package com.taltevo.android.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import androidx.annotation.StringRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.shortcuts.rest.GetShortcutN3DTouchesRequest;
import com.taltevo.android.vendor.modual.resourcereservation.ACache;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.shortcut_n_3dtouch.GetAvailableShortcutN3DTouchesRestResponse;
import com.taltevo.rest.shortcut_n_3dtouch.GetShortcutN3DTouchesCommand;
import com.taltevo.rest.shortcut_n_3dtouch.ListShortcutN3DTouches;
import com.taltevo.rest.shortcut_n_3dtouch.ShortcutN3DTouchesDTO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.commons.collections4.CollectionUtils;

public class WidgetFactory implements RemoteViewsService.RemoteViewsFactory, RestCallback {

    /**
     * Same request id as the broadcast and service versions of this fetch.
     */
    public final static int GET_SHORTCUT_N_3DTOUCHES_REQUEST_ID = 12;

    public Context mContext;
    public AppWidgetManager mAppWidgetManager;
    public int mAppWidgetId;
    /**
     * The view methods read only this list; onDataSetChanged fills it and onDestroy clears it.
     */
    public List<ShortcutN3DTouchesDTO> dtos = new ArrayList<>(4);

    public WidgetFactory(Context context, Intent intent) {
        mContext = context;
        mAppWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        mAppWidgetManager = AppWidgetManager.getInstance(mContext);
    }

    /**
     * Shows the grid and hides the empty text once loaded data is non-empty.
     */
    private void setDone() {
        RemoteViews remoteViews = new RemoteViews(mContext.getPackageName(), R.layout.layout_appwidget);
        remoteViews.setViewVisibility(R.id.empty_view, View.GONE);
        remoteViews.setViewVisibility(R.id.grid_view, View.VISIBLE);
        mAppWidgetManager.updateAppWidget(mAppWidgetId, remoteViews);
    }

    private void setHint(@StringRes int resId) {
        RemoteViews remoteViews = new RemoteViews(mContext.getPackageName(), R.layout.layout_appwidget);
        remoteViews.setTextViewText(R.id.empty_view, mContext.getString(resId));
        remoteViews.setViewVisibility(R.id.empty_view, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.grid_view, View.GONE);

        mAppWidgetManager.updateAppWidget(mAppWidgetId, remoteViews);
    }

    /**
     * Registers this factory as the callback, so the results come back through onRestComplete.
     */
    public void getAvailableShortcutN3DTouches() {
        GetShortcutN3DTouchesCommand cmd = new GetShortcutN3DTouchesCommand();
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        GetShortcutN3DTouchesRequest request = new GetShortcutN3DTouchesRequest(mContext, cmd);
        request.setId(GET_SHORTCUT_N_3DTOUCHES_REQUEST_ID);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public void onCreate() {
        getAvailableShortcutN3DTouches();
    }

    @Override
    public void onDataSetChanged() {

        // A missing cache string leaves the current list as it is, so the old items stay on screen
        // until new data arrives.
        String str = ACache.get(mContext).getAsString("AppWidget");
        if (Utils.isNullString(str)) {
            return;
        }
        List<ShortcutN3DTouchesDTO> dtos = new Gson().fromJson(str, new TypeToken<List<ShortcutN3DTouchesDTO>>() {
        }.getType());
        // An empty parsed list also keeps the old items; only a non-empty one replaces them and
        // switches the widget to the grid.
        if (CollectionUtils.isNotEmpty(dtos)) {
            this.dtos.clear();
            this.dtos.addAll(dtos);
            setDone();
        }
    }

    @Override
    public void onDestroy() {
        dtos.clear();
    }

    @Override
    public int getCount() {
        return dtos.size();
    }

    @Override
    public RemoteViews getViewAt(int i) {
        RemoteViews remoteViews = new RemoteViews(mContext.getPackageName(), R.layout.widget_item_view);
        if (CollectionUtils.isNotEmpty(dtos)) {
            // Position i indexes the list as it stood after the last onDataSetChanged.
            ShortcutN3DTouchesDTO dto = dtos.get(i);
            remoteViews.setTextViewText(R.id.widget_item, dto.getEntryName());

            Bitmap icon = null;
            try {
                RequestOptions requestOptions = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.bg_default_grey)
                        .error(R.drawable.bg_default_grey)
                        .dontTransform();
                // Blocks for up to two seconds waiting for the icon; the widget framework calls
                // getViewAt off the main thread.
                icon = Glide.with(mContext.getApplicationContext())
                        .asBitmap().load(dto.getIconUrl())
                        .apply(requestOptions).submit().get(2, TimeUnit.SECONDS);
                remoteViews.setImageViewBitmap(R.id.widget_icon, icon);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (TimeoutException e) {
                e.printStackTrace();
            }
        }

        Bundle extras = new Bundle();
        // The entry's JSON travels in the fill-in intent; the provider matches it against the
        // cached list before routing.
        String strItem = CollectionUtils.isNotEmpty(dtos) ? GsonHelper.toJson(dtos.get(i)) : "";
        // This key must equal the provider's EXTRA_ITEM constant for the click to be read.
        extras.putString("com.taltevo.android.zlwidget.EXTRA_ITEM", strItem);
        Intent fillIntent = new Intent();
        fillIntent.putExtras(extras);

        remoteViews.setOnClickFillInIntent(R.id.widget_content, fillIntent);
        return remoteViews;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Null makes the framework use its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, consistent with hasStableIds returning false.
        return i;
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
        // A non-empty result is capped at four, so six entries cache the first four; the notice
        // then drives onDataSetChanged to pick them up.
        if (dtos != null && CollectionUtils.isNotEmpty(dtos.getShortcutN3DTouchesDTOs())) {
            List<ShortcutN3DTouchesDTO> list = dtos.getShortcutN3DTouchesDTOs();
            List<ShortcutN3DTouchesDTO> subList = (list.size() > 4) ? list.subList(0, 4) : list;
            ACache.get(mContext).put("AppWidget", GsonHelper.toJson(subList));
            mAppWidgetManager.notifyAppWidgetViewDataChanged(mAppWidgetId, R.id.grid_view);
        } else {
            // A missing or empty result clears the cache and shows the empty hint; the in-memory
            // list is not cleared here.
            ACache.get(mContext).remove("AppWidget");
            setHint(R.string.empty_view_text);
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // The loading and quit states replace the widget with the matching hint.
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
