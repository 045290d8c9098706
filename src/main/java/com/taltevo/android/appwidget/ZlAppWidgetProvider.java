/*
 * For each widget instance on update, schedules a repeating refresh broadcast, binds the grid to
 * the remote views service and installs a click template. Clicks come back here as CLICK_ACTION
 * broadcasts carrying an item's JSON, which goes to the shortcut screen only if it exactly matches
 * an entry in the cached "AppWidget" list.
 */
package com.taltevo.android.appwidget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.widget.RemoteViews;

import com.taltevo.android.R;
import com.taltevo.android.shortcuts.ShortcutsRouterActivity;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.modual.resourcereservation.ACache;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.shortcut_n_3dtouch.ShortcutN3DTouchesDTO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ZlAppWidgetProvider extends AppWidgetProvider {
    public static final String CLICK_ACTION = "com.taltevo.android.zlwidget.CLICK";
    public static final String EXTRA_ITEM = "com.taltevo.android.zlwidget.EXTRA_ITEM";

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppWidgetManager.getInstance(context);
        // Only the click action is handled here; every intent still goes to the base class so that
        // update, enable and delete dispatch keep working.
        if (intent.getAction().equals(CLICK_ACTION)) {
            String strItem = intent.getStringExtra(EXTRA_ITEM);
            if (!Utils.isNullString(strItem) && isWidgetItem(context, strItem)) {
                ShortcutsRouterActivity.actionActivity(context,
                        GsonHelper.fromJson(strItem, ShortcutN3DTouchesDTO.class));
            }
        }
        super.onReceive(context, intent);
    }

    /**
     * Compares the clicked JSON with each cached entry serialized the same way, so a string that
     * did not come from the current cache, for example one from a list since refreshed, is
     * ignored.
     */
    private static boolean isWidgetItem(Context context, String strItem) {
        String str = ACache.get(context).getAsString("AppWidget");
        if (Utils.isNullString(str)) {
            return false;
        }
        List<ShortcutN3DTouchesDTO> items = new Gson().fromJson(str, new TypeToken<List<ShortcutN3DTouchesDTO>>() {
        }.getType());
        if (items == null) {
            return false;
        }
        for (ShortcutN3DTouchesDTO item : items) {
            if (strItem.equals(GsonHelper.toJson(item))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int i = 0; i < appWidgetIds.length; i++) {

            // 开启定时器定时更新
            AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, RefreshWidgetBroadcast.class);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetIds[i]);
            // Encoding the intent, extras included, into its data URI makes each widget's intent
            // distinct, so PendingIntent lookups do not merge instances that differ only in
            // extras.
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
            // Fires first five seconds from now, then every 60 s in debuggable builds or every 20
            // minutes otherwise; the elapsed-time wakeup type fires even while the device sleeps.
            manager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 5 * 1000,
                    (StaticUtils.isDebuggable()) ? 60 * 1000 : 20 * 60 * 1000, pendingIntent);
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.layout_appwidget);
            Intent serviceIntent = new Intent(context, WidgetRemoteService.class);
            serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetIds[i]);
            serviceIntent.setData(Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME)));
            // The service intent's data URI likewise keeps a separate adapter for each widget id.
            views.setRemoteAdapter(appWidgetIds[i], R.id.grid_view, serviceIntent);
            // The empty view shows whenever the adapter reports no items.
            views.setEmptyView(R.id.grid_view, R.id.empty_view);
            //clik action
            Intent clickIntent = new Intent(context, ZlAppWidgetProvider.class);
            clickIntent.setAction(CLICK_ACTION);
            clickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetIds[i]);
            // Reuses the service intent's URI, so each widget gets its own click template.
            clickIntent.setData(Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME)));
            PendingIntent clickPi = PendingIntent.getBroadcast(context, 0, clickIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            // Items add their fill-in extras to this template; FLAG_UPDATE_CURRENT refreshes the
            // extras of an existing matching PendingIntent.
            views.setPendingIntentTemplate(R.id.grid_view, clickPi);
            appWidgetManager.updateAppWidget(appWidgetIds[i], views);
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

}
