/*
 * Developer screen showing a live snapshot of the shared request queue: requests in flight,
 * waiting requests and the network queue, each group under a String header row. onViewCreated
 * binds a RequestAdapter to mRequests, fills it once, then refreshes it on a Timer every 500 ms
 * until onDestroyView cancels the timer. showRequests builds each snapshot in a separate list and
 * posts the swap into mRequests, so the adapter's backing list changes only on the list view's
 * thread. The clear menu item cancels each Request currently listed.
 */
package com.taltevo.android.developer;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.android.volley.Request;
import com.taltevo.android.volley.framwork.RequestQueue;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.PriorityBlockingQueue;

public class RequestDebugerFragment extends BaseFragment {

    private RequestQueue mRequestQueue;
    private ListView mListView;
    private RequestAdapter mAdapter;
    /**
     * The adapter holds this same list instance, so refreshes clear and refill it in place;
     * assigning a new list would leave the adapter showing stale data.
     */
    private List<Object> mRequests;// all requests: String or Request<?>

    private Timer mTimer;

    public RequestDebugerFragment() {
        // The queue comes from a static field at construction; this fragment only reads from it.
        mRequestQueue = RestRequestManager.mRequestQueue;
        mRequests = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_request_debuger, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initListener();
        // The list is filled once here, and the timer's zero initial delay refreshes it again
        // straight away.
        showRequests();
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer's background thread; the list update and adapter notification
                // are posted back to the list view's thread.
                showRequests();
            }
        }, 0, 500);
    }

    @Override
    public void onDestroyView() {
        // A cancelled Timer cannot be scheduled again, so it is dropped, and the next
        // onViewCreated creates a new one.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.developer_request_debuger, menu);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.menu_clear:
                // Rows are not removed here; the list changes only when the next refresh reads the
                // queue again.
                for (int i = 0, n = mRequests.size(); i < n; i++) {
                    if (mRequests.get(i) instanceof  Request<?>) {
                        ((Request<?>) mRequests.get(i)).cancel();
                    }
                }
                return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    private void initViews() {
        mListView = (ListView) findViewById(R.id.listview);
        mAdapter = new RequestAdapter(getContext(), mRequests);
        mListView.setAdapter(mAdapter);
    }

    private void initListener() {

    }

    private void showRequests() {
        // The snapshot is collected into a local list so that the timer thread never writes to the
        // list the adapter reads.
        final List<Object> requests = new ArrayList<>();
        requests.add("--- Current ---");
        Set<Request<?>> currentRequests = mRequestQueue.getCurrentRequests();
        if (currentRequests != null) {
            requests.addAll(currentRequests);
        }
        requests.add("--- Waiting ---");
        Map<String, Queue<Request<?>>> waitingRequests = mRequestQueue.getWaitingRequests();
        if (waitingRequests != null) {
            // Waiting requests are grouped by key; all the groups are flattened into one run in
            // the map's iteration order.
            for (Queue<Request<?>> queue : waitingRequests.values()) {
                if (queue != null) {
                    requests.addAll(queue);
                }
            }
        }
        requests.add("--- Network Queue ---");
        PriorityBlockingQueue<Request<?>> networkQueue = mRequestQueue.getNetworkQueue();
        if (networkQueue != null) requests.addAll(networkQueue);
        mListView.post(new Runnable() {
            @Override
            public void run() {
                mRequests.clear();
                // Clear, addAll and notify run together on the list view's thread, so the adapter
                // never sees a half-filled list.
                mRequests.addAll(requests);
                mAdapter.notifyDataSetChanged();
            }
        });
    }
}
