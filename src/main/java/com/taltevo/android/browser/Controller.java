/*
 * Keeps the live WebPages, the last event stored under each name, and a listener count per name.
 * All of this is static state shared by every Controller and guarded by the sPages lock. Pages are
 * added by createPage and removed, recycled and destroyed by recycle. sendEvent stores a named
 * event and hands it to every page that is open at that moment.
 */
package com.taltevo.android.browser;

import android.app.Activity;
import android.content.Context;

import com.taltevo.android.browser.event.BaseEvent;
import com.taltevo.android.support.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Makes the browser's pages and recycles them (destroying their WebView), and carries events
 * from one page to all open pages; the last event of each name is kept, and how many listeners
 * wait for each name is counted.
 */
public class Controller {
    private static final List<WebPage> sPages = new ArrayList<>();
    private static final Map<String, BaseEvent> sEvents = new HashMap<>();
    private static final Map<String, Integer> sListeners = new HashMap<>();

    private final Context context;

    private Controller(Context context) {
        this.context = context;
    }

    public static Controller get(Context context) {
        // Each call makes a new instance, but all instances share the static state; only the
        // context differs.
        return new Controller(context);
    }

    public WebPage createPage() {
        // A non-activity context gives the page a null activity.
        WebPage page = new WebPage(context instanceof Activity ? (Activity) context : null);
        synchronized (sPages) {
            sPages.add(page);
        }
        return page;
    }

    public void recycle(WebPage page) {
        synchronized (sPages) {
            sPages.remove(page);
        }
        page.recycle();
        page.destroy();
    }

    public void sendEvent(JSONObject json) {
        String name = json.getString("name", null);
        List<WebPage> pages;
        synchronized (sPages) {
            // Events without a name are still delivered but not stored, so getEvent cannot return
            // them.
            if (name != null) {
                sEvents.put(name, new BaseEvent(json));
            }
            // The copy lets delivery run outside the lock, and pages added or recycled meanwhile
            // do not change this loop.
            pages = new ArrayList<>(sPages);
        }
        for (WebPage page : pages) {
            page.sendEvent(json);
        }
    }

    public BaseEvent getEvent(String name) {
        synchronized (sPages) {
            return sEvents.get(name);
        }
    }

    public void controlEventListener(String name, int delta) {
        synchronized (sPages) {
            Integer count = sListeners.get(name);
            // For example, no entry plus delta 2 stores 2, while a count of 1 plus delta -1
            // reaches 0 and removes the name.
            int next = (count == null ? 0 : count) + delta;
            if (next > 0) {
                sListeners.put(name, next);
            } else {
                sListeners.remove(name);
            }
        }
    }
}
