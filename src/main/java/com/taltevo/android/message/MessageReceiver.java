/*
 * Fetches stored messages for an app id from the server page by page, writes each page to the
 * local message table, and passes on to that app's listeners only the messages that were not
 * already stored. queryMessage either starts a fetch through the app's QueryHelper or, if a
 * request is in flight, only flags that another pass is needed. Responses are handled on one
 * worker thread, which saves, dispatches, and then either asks for the next page or clears the
 * in-flight request. Real-time pushes skip the database but go through the same worker, so no two
 * dispatches overlap.
 */
package com.taltevo.android.message;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.push.PushAndMessageDebugFragment;
import com.taltevo.android.rest.RestConfigs;
import com.taltevo.android.sdk.message.core.IMessageReceiver;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.messaging.MessageDTO;
import com.taltevo.rest.user.FetchMessageCommandResponse;
import com.taltevo.rest.user.FetchPastToRecentMessageCommand;
import com.taltevo.rest.user.FetchPastToRecentMessagesRestResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Keeps one QueryHelper per app id and fans fetched messages out to per-app listeners. Listeners
 * may change during dispatch, and queryMessage and the fetch worker lock the helper when deciding
 * whether a fetch is in flight.
 */
public class MessageReceiver implements IMessageReceiver {
    private static final String TAG = MessageReceiver.class.getSimpleName();

    private static final String PREFERENCES_KEY = "-last-query-message-nextPageAnchor";

    private final Context context;

    /**
     * Helpers are created on the first queryMessage for an app id, and nothing shown ever removes
     * them, so each app keeps its in-flight state for the life of this receiver.
     */
    private HashMap<Long, QueryHelper> queryHelpers;
    /**
     * The map is synchronized and each list is copy-on-write, so listeners can be added or removed
     * while dispatch iterates a list without breaking that loop.
     */
    private Map<Long, List<AppMessageListener>> messageListeners;

    /**
     * A pool of one thread runs tasks in the order they are submitted, so fetched pages and
     * real-time messages reach listeners one batch at a time.
     */
    private ScheduledExecutorService executor;

    public MessageReceiver(Context context) {
        this.context = context;
        queryHelpers = new HashMap<>();
        messageListeners = Collections.synchronizedMap(new HashMap<Long, List<AppMessageListener>>());

        executor = Executors.newScheduledThreadPool(1);
    }

    /**
     * The list for an app is created the first time a listener registers for it; later calls reuse
     * that list.
     */
    public void addMessageListener(Long appId, AppMessageListener messageListener) {
        List<AppMessageListener> messageListenerList = messageListeners.get(appId);
        if (messageListenerList == null) {
            messageListenerList = new CopyOnWriteArrayList<AppMessageListener>();
            messageListeners.put(appId, messageListenerList);
        }

        // The contains check keeps a listener registered at most once per app, so it gets each
        // batch only once.
        if (!messageListenerList.contains(messageListener))
            messageListenerList.add(messageListener);
    }

    public void removeMessageListener(Long appId, AppMessageListener messageListener) {
        List<AppMessageListener> messageListenerList = messageListeners.get(appId);
        if (messageListenerList != null) {
            messageListenerList.remove(messageListener);
        }
    }

    /**
     * A null anchor starts the fetch from the server's default position; later pages pass the
     * anchor that handleMsg returns.
     */
    public void queryMessage(Long appID) {
        QueryHelper queryHelper = queryHelpers.get(appID);
        if (queryHelper == null) {
            queryHelper = new QueryHelper();
            queryHelper.appID = appID;
            queryHelpers.put(appID, queryHelper);
        }

        // The check on request and the flag update happen under the helper's lock, the same lock
        // the worker takes before it chooses between a follow-up fetch and clearing request, so a
        // call cannot slip between those two steps.
        synchronized (queryHelper) {
            if (queryHelper.request != null) {
                queryHelper.needQueryAgain = true;
                ELog.d(Log.INFO, TAG, "queryMessage -> set needQueryAgain to true");
            } else {
                queryHelper.query(null);
                ELog.d(Log.INFO, TAG, "queryMessage -> queryHelper.query()");
            }
        }
    }

    @Override
    public void onRequireQueryMessage(Long appId) {
        queryMessage(appId);
    }

    /**
     * A real-time message is not stored by the server, so it goes to the listeners as it came.
     */
    @Override
    public void onReceiveRealTimeMessage(Long appId, MessageDTO messageDTO) {
        // The single message is wrapped in a list because listeners take a batch.
        final List<MessageDTO> messages = new ArrayList<>();
        messages.add(messageDTO);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dispatch(appId, messages);
            }
        });
    }

    /**
     * With uid 42 and appId 7 this gives "uid-42--last-query-message-nextPageAnchor-7"; the
     * doubled dash appears because the constant itself begins with one.
     */
    private String getPreferencesKey(Long appId) {
        return String.format("uid-%s-%s-%s", LocalPreferences.getUid(context), PREFERENCES_KEY, appId);
    }

    /**
     * The whole batch is rewritten to the table, and the list passed in is trimmed in place so the
     * caller can dispatch what is left.
     */
    private void save2DB(List<MessageDTO> messages) {
        if (messages == null || messages.size() == 0)
            return;

        int size = messages.size();
        long uid = LocalPreferences.getUid(context);
        ContentValues[] contentValues = new ContentValues[size];
        // The smallest and largest store sequences bound the range that is first read and then
        // deleted.
        long minStoreSequence = Long.MAX_VALUE, maxStoreSequence = Long.MIN_VALUE;
        for (int i = 0; i < size; i++) {
            MessageDTO messageDTO = messages.get(i);
            BaseMessage baseMessage = new BaseMessage();
            baseMessage.appId = messageDTO.getAppId();
            baseMessage.storeSequence = messageDTO.getStoreSequence();
            baseMessage.json = messageDTO.toJson();
            baseMessage.loginAccount = uid;

            minStoreSequence = Math.min(minStoreSequence, baseMessage.storeSequence);
            maxStoreSequence = Math.max(maxStoreSequence, baseMessage.storeSequence);
            contentValues[i] = BaseMessageBuilder.toContentValues(baseMessage);
        }

        StringBuilder whereBuilder = new StringBuilder();
        // For sequences 100, 105 and 110 and uid 42 the clause is store_sequence>=100 AND
        // store_sequence<=110 AND login_account=42; it does not filter by app id.
        whereBuilder.append("store_sequence").append(">=").append(minStoreSequence)
                .append(" AND ")
                .append("store_sequence").append("<=").append(maxStoreSequence)
                .append(" AND ")
                .append("login_account").append("=").append(uid);

        Set<Long> storedSequences = new HashSet<>();
        // Sequences already present in the range are collected before the delete, because
        // afterwards every row in the batch looks new.
        Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.BASE_MESSAGE, new String[]{"store_sequence"}, whereBuilder.toString(), null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    storedSequences.add(cursor.getLong(0));
                }
            } finally {
                cursor.close();
            }
        }
        // Every row of this account in the range is deleted, including rows whose sequence is not
        // in the batch, and then the whole batch is inserted.
        int cntDeleted = context.getContentResolver().delete(CacheProvider.CacheUri.BASE_MESSAGE, whereBuilder.toString(), null);
        context.getContentResolver().bulkInsert(CacheProvider.CacheUri.BASE_MESSAGE, contentValues);

        // Drops the entries whose rows were already stored, so listeners only get messages that
        // are new to the database.
        for (Iterator<MessageDTO> it = messages.iterator(); it.hasNext(); ) {
            if (storedSequences.contains(it.next().getStoreSequence())) {
                it.remove();
            }
        }
    }

    /**
     * If no listener has registered for the app, the batch is dropped.
     */
    private void dispatch(Long appID, List<MessageDTO> messages) {
        List<AppMessageListener> messageListenerList = messageListeners.get(appID);
        if (messageListenerList != null) {
            for (AppMessageListener messageMessageListener : messageListenerList) {
                messageMessageListener.onMessage(messages);
            }
        }
    }

    /**
     * Holds one app's fetch state; request is non-null from the moment a page is sent until that
     * page has been handled or has failed.
     */
    private class QueryHelper implements RestCallback {

        Long appID;

        GsonRequest request;
        /**
         * Set by queryMessage during a fetch and by handleMsg for a non-empty page; it decides
         * whether the worker asks for another page.
         */
        boolean needQueryAgain;

        public void query(Long pageAnchor) {
            ELog.d(Log.INFO, TAG, "QueryHelper -> query()");
            PushAndMessageDebugFragment.addLog(TAG + " -> fetchPastToRecentMessages " + " " + "pageAnchor=" + pageAnchor);

            FetchPastToRecentMessageCommand cmd = new FetchPastToRecentMessageCommand();
            cmd.setAppId(appID);
            // Up to 50 messages per page; the remaining fields are fixed request options.
            cmd.setCount(50);
            cmd.setAnchor(pageAnchor);
            cmd.setRemoveOld((byte)1);
            cmd.setNamespaceId(999918);

            // The flag is cleared before the request is sent, so only calls made after this point
            // cause a follow-up fetch.
            needQueryAgain = false;
            request = RestConfigs.executeCommand(context, cmd, this);
        }

        @Override
        public boolean onRestComplete(RestRequestBase requestBase, RestResponseBase rsp) {
            ELog.d(Log.INFO, TAG, "QueryHelper onRestComplete");

            // The response is handled on the worker thread rather than on the calling thread;
            // returning true happens as soon as the task is queued.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The request stays set while this page is processed, so queryMessage
                        // calls made meanwhile only set the flag and one follow-up fetch is issued.
                        FetchPastToRecentMessagesRestResponse r = (FetchPastToRecentMessagesRestResponse) rsp;
                        // A response of another type throws here and is caught below, which clears
                        // request and ends the chain.
                        Long nextAnchor = handleMsg(r.getResponse());
                        synchronized (QueryHelper.this) {
                            // A non-empty page always sets the flag, so fetching goes on page by
                            // page from each returned anchor until the server returns an empty
                            // page and no new queryMessage came in.
                            if (needQueryAgain) {
                                query(nextAnchor);
                            } else {
                                request = null;
                                ELog.d(Log.INFO, TAG, "QueryHelper onRestComplete - set request to null");
                            }
                        }
                    } catch (Exception e) {
                        // After any failure the next queryMessage starts a new fetch from a null
                        // anchor.
                        request = null;
                        e.printStackTrace();
                    }
                }
            });

            return true;
        }

        @Override
        public boolean onRestError(RestRequestBase requestBase, int errorCode, String restApi) {
            ELog.d(Log.INFO, TAG, "QueryHelper onRestError");
            // The flag is left unchanged here, so a pending follow-up waits until queryMessage
            // runs again and sends a new request.
            request = null;
            ELog.d(Log.INFO, TAG, "QueryHelper onRestError - set request to null");
            return false;
        }

        @Override
        public void onRestStateChanged(RestRequestBase requestBase, RestRequestBase.RestState restState) {
            // The state changes are only logged.
            switch (restState){
                case RUNNING:
                    ELog.d(Log.INFO, TAG, "QueryHelper restState: running");
                    break;
                case DONE:
                    ELog.d(Log.INFO, TAG, "QueryHelper restState: done");
                    break;
                case QUIT:
                    ELog.d(Log.INFO, TAG, "QueryHelper restState: quit");
                    break;
            }
        }

        private Long handleMsg(FetchMessageCommandResponse response) {
            List<MessageDTO> messageDTOs = response.getMessages();
            Long nextPageAnchor = response.getNextPageAnchor();
            // A non-empty page means more may follow, so the flag is set to fetch the next page.
            if (CollectionUtils.isNotEmpty(messageDTOs)) needQueryAgain = true;

            // If the server gives no anchor, the last message's sequence is used: for a page
            // ending at 110 the next request starts from 110.
            if (nextPageAnchor == null && CollectionUtils.isNotEmpty(messageDTOs)) {
                nextPageAnchor = messageDTOs.get(messageDTOs.size() - 1).getStoreSequence();
            }

            // Saving first lets save2DB drop messages that were already stored, so the list
            // dispatched next holds only new messages.
            save2DB(messageDTOs);
            dispatch(appID, messageDTOs);

            // The sequences are joined for the debug log, so sequences 100 and 105 give "100, 105,
            // ".
            String str = "";
            if (CollectionUtils.isNotEmpty(messageDTOs)) {
                for (MessageDTO dto : messageDTOs) {
                    str = str + dto.getStoreSequence() + ", ";
                }
            }
            PushAndMessageDebugFragment.addLog(TAG + " -> fetchPastToRecentMessages " + " message storeSequences: " + str);
            return nextPageAnchor;
        }
    }
}
