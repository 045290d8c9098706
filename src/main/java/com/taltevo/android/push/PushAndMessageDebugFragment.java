/*
 * Keeps a shared, bounded log buffer that any thread appends to through addLog, and a page that
 * renders the whole buffer as HTML. Each append posts an EventBus signal, and a started page
 * answers it on the main thread by redrawing.
 */
package com.taltevo.android.push;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.LinkedList;

/**
 * Developer page of the push link and the message fetches: shows the latest log lines (simple
 * HTML), newest last, and follows new ones as they are added.
 */
public class PushAndMessageDebugFragment extends Fragment {

    /**
     * At 200 lines, adding one more drops the oldest, so the buffer never grows past this size.
     */
    private static final int MAX_LOGS = 200;
    /**
     * It is static, so the lines outlive any page; every access locks on this list.
     */
    private static final LinkedList<String> sLogs = new LinkedList<>();

    private TextView mTvLog;

    public static class MessageLogUpdateEvent {
    }

    public static void addLog(String log) {
        synchronized (sLogs) {
            sLogs.add(log);
            if (sLogs.size() > MAX_LOGS) {
                sLogs.removeFirst();
            }
        }
        // Posted outside the lock, and posted even when no page is registered.
        EventBus.getDefault().post(new MessageLogUpdateEvent());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(getContext());
        mTvLog = new TextView(getContext());
        scrollView.addView(mTvLog);
        return scrollView;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        // Redraws at start to show lines that were added while the page was stopped and
        // unregistered.
        showLogs();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageLogUpdateEvent(MessageLogUpdateEvent event) {
        showLogs();
    }

    private void showLogs() {
        StringBuilder sb = new StringBuilder();
        // The text is built under the lock so that addLog cannot change the list mid-iteration.
        synchronized (sLogs) {
            for (String log : sLogs) {
                sb.append(log).append("<br/>");
            }
        }
        mTvLog.setText(Html.fromHtml(sb.toString()));
    }
}
