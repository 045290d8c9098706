/*
 * A Volley request queue that also records, for each unfinished request, the last lifecycle event
 * it reported. A developer page can then list requests that are active, waiting behind an
 * identical request on the network, or waiting for the network. A request-event listener fills the
 * map, and each getter builds a fresh snapshot from it under the same lock instead of exposing
 * Volley's internal queues.
 */
package com.taltevo.android.volley.framwork;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * 请求队列，另记下每个请求走到了哪一步，供开发者页面查看：进行中的、等同样请求返回的、等网络的。
 */
public class RequestQueue extends com.android.volley.RequestQueue {

    /**
     * Last event per request; an entry is removed when REQUEST_FINISHED arrives, so the keys are
     * requests not yet finished.
     */
    private final Map<Request<?>, Integer> mStates = new HashMap<>();

    public RequestQueue(Cache cache, Network network) {
        super(cache, network);
        addRequestEventListener(new RequestEventListener() {
            @Override
            public void onRequestEvent(Request<?> request, int event) {
                // Volley sends events from the adding thread and from its dispatcher threads, so
                // every read and write of the map holds its lock.
                synchronized (mStates) {
                    if (event == RequestEvent.REQUEST_FINISHED) {
                        mStates.remove(request);
                    } else {
                        mStates.put(request, event);
                    }
                }
            }
        });
    }

    /** 已加入、尚未结束的请求 */
    public Set<Request<?>> getCurrentRequests() {
        synchronized (mStates) {
            // A copy, so callers can iterate it after the lock is released.
            return new HashSet<>(mStates.keySet());
        }
    }

    /** 等着同一缓存键的请求从网络返回的请求，按缓存键分组 */
    public Map<String, Queue<Request<?>>> getWaitingRequests() {
        Map<String, Queue<Request<?>>> waiting = new HashMap<>();
        synchronized (mStates) {
            Set<String> inFlight = new HashSet<>();
            for (Map.Entry<Request<?>, Integer> entry : mStates.entrySet()) {
                // Cache keys that have a request on the network. For example, if A with key K is
                // at NETWORK_DISPATCH_STARTED and B with key K has finished its cache lookup, B is
                // listed under K here and left out of getNetworkQueue.
                if (entry.getValue() == RequestEvent.REQUEST_NETWORK_DISPATCH_STARTED) {
                    inFlight.add(entry.getKey().getCacheKey());
                }
            }
            for (Request<?> request : waitingFor(inFlight, true)) {
                Queue<Request<?>> queue = waiting.get(request.getCacheKey());
                if (queue == null) {
                    queue = new LinkedList<>();
                    waiting.put(request.getCacheKey(), queue);
                }
                queue.add(request);
            }
        }
        return waiting;
    }

    /** 等着发往网络的请求 */
    public PriorityBlockingQueue<Request<?>> getNetworkQueue() {
        // A new queue ordered by Request's own priority ordering; adding to it does not reach
        // Volley's dispatchers.
        PriorityBlockingQueue<Request<?>> queue = new PriorityBlockingQueue<>();
        synchronized (mStates) {
            Set<String> inFlight = new HashSet<>();
            for (Map.Entry<Request<?>, Integer> entry : mStates.entrySet()) {
                if (entry.getValue() == RequestEvent.REQUEST_NETWORK_DISPATCH_STARTED) {
                    inFlight.add(entry.getKey().getCacheKey());
                }
            }
            queue.addAll(waitingFor(inFlight, false));
        }
        return queue;
    }

    // 查过缓存(或不走缓存)而还没发出的请求：与正在网络上的请求同键的(waiting 为 true)，或其余的
    private List<Request<?>> waitingFor(Set<String> inFlight, boolean waiting) {
        List<Request<?>> requests = new ArrayList<>();
        for (Map.Entry<Request<?>, Integer> entry : mStates.entrySet()) {
            Request<?> request = entry.getKey();
            int state = entry.getValue();
            boolean pending = state == RequestEvent.REQUEST_CACHE_LOOKUP_FINISHED
                    || (state == RequestEvent.REQUEST_QUEUED && !request.shouldCache());
            if (pending && inFlight.contains(request.getCacheKey()) == waiting) {
                requests.add(request);
            }
        }
        return requests;
    }
}
