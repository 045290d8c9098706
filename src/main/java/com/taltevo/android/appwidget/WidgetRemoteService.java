/*
 * Widget list service that returns a new WidgetFactory on each onGetViewFactory call. Each factory
 * is built from the application context and the incoming intent.
 */
package com.taltevo.android.appwidget;

import android.content.Intent;
import android.widget.RemoteViewsService;

/**
 * 给桌面小部件的格子提供内容：每个小部件一个 WidgetFactory。
 */
public class WidgetRemoteService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new WidgetFactory(getApplicationContext(), intent);
    }
}
