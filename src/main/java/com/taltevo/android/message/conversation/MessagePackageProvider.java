/*
 * Builds the rows of one conversation's message list. setActivePage or loadBestPage records how
 * many pages to show, and load reads that many pages and the page total from Conversation on the
 * app thread pool. deliver then walks the messages in order, adds time rows, counts unread
 * messages against historyId and converts each message in toGeneralMsg. The registered
 * ChangeNotifier calls onContentDirty whenever the conversation message table changes, and that
 * repeats the load for the current activePage. After destroy, new loads are not started and
 * finished ones are not delivered.
 */
package com.taltevo.android.message.conversation;

import android.app.Activity;
import android.net.Uri;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.message.conversation.data.BodyType;
import com.taltevo.android.message.conversation.data.ConversationMessage;
import com.taltevo.android.message.conversation.data.PathObject;
import com.taltevo.android.message.conversation.holder.GeneralMsg;
import com.taltevo.android.message.conversation.holder.MessageHolderType;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.messaging.AudioBody;
import com.taltevo.rest.messaging.ImageBody;
import com.taltevo.rest.messaging.InnerLinkBody;
import com.taltevo.rest.messaging.MessageDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the stored messages of a conversation into rows: a page is 15 messages counted from the
 * newest, the active page says how many are shown, and a time row comes before a message sent
 * more than five minutes after the one before it. Rows are made off the main thread and handed to
 * the listener, again whenever the stored messages change.
 */
public class MessagePackageProvider implements ChangeNotifier.ContentListener {
    /**
     * Five minutes in milliseconds (300000), the gap after which a time row is inserted.
     */
    private static final long TIME_HINT_INTERVAL = 5 * 60 * 1000;

    /**
     * Told of each load (the screens take the form they need) and of changed names or avatars.
     */
    public static abstract class OnDataLoadedListener {
        /**
         * Every callback has an empty body, so a screen overrides only the ones it uses.
         */
        public void onAssistInfoChanged() {
        }

        public void onDataLoad(int pageCount, int pageNumber, MessagePackage[] messagePackages, int unreadCount) {
        }

        public void onDataLoad(int pageCount, int pageNumber, MessagePackage[] messagePackages, int unreadCount,
                               List<ConversationMessage> imageMessages) {
        }
    }

    private final Conversation conversation;
    private final long uid;
    private final ChangeNotifier changeNotifier;
    private OnDataLoadedListener onDataLoadedListener;
    /**
     * The number of pages shown, counted from the newest; it is never below 1.
     */
    private int activePage = 1;
    /**
     * -1 means saveHistoryId has not been called, and deliver then counts no unread messages.
     */
    private int historyId = -1;
    private boolean destroyed;

    public MessagePackageProvider(Activity activity, ConversationConfig config, Conversation conversation) {
        this.conversation = conversation;
        this.uid = LocalPreferences.getUid(activity);
        // Registering here means content changes can start loads as soon as the provider exists;
        // destroy must be called to unregister.
        this.changeNotifier = new ChangeNotifier(activity, new Uri[]{CacheProvider.CacheUri.CONVERSATION_MESSAGE}, this).register();
    }

    public void setOnDataLoadedListener(OnDataLoadedListener onDataLoadedListener) {
        this.onDataLoadedListener = onDataLoadedListener;
    }

    public OnDataLoadedListener getOnDataLoadedListener() {
        return onDataLoadedListener;
    }

    /**
     * Remembers the newest message at opening: what comes after it counts as new.
     */
    public void saveHistoryId() {
        historyId = conversation.getLastConversationMessageId();
    }

    /**
     * Loads the newest page.
     */
    public void loadBestPage() {
        setActivePage(1);
    }

    /**
     * Shows this many pages, counted from the newest.
     */
    public void setActivePage(int page) {
        // Zero or negative pages fall back to 1, and any call reloads at once.
        activePage = page > 0 ? page : 1;
        load();
    }

    public void destroy() {
        destroyed = true;
        changeNotifier.unregister();
    }

    @Override
    public void onContentDirty(Uri uri) {
        load();
    }

    private void load() {
        if (destroyed) {
            return;
        }
        // The page is copied before submitting, so a later setActivePage does not change what this
        // job reads.
        final int page = activePage;
        TaltevoApp.getThreadPool().submit(new ThreadPool.Job<Void>() {
            @Override
            public Void run(ThreadPool.JobContext jc) {
                // deliver runs inside the job, so the listener is called on the thread the pool
                // runs it on, not necessarily the main thread.
                deliver(page, conversation.getTotalPage(), conversation.getMessagesFromDB(page));
                return null;
            }
        });
    }

    private void deliver(int page, int pageCount, List<PathObject> objects) {
        List<MessagePackage> packages = new ArrayList<>();
        List<ConversationMessage> imageMessages = new ArrayList<>();
        int unreadCount = 0;
        // Starting from 0, the first message gets a time row whenever its createTime exceeds
        // 300000. Example: messages at 10:00:00, 10:03:00 and 10:09:00 give a row before the first
        // and the third only, and a gap of exactly five minutes gives none.
        long lastTime = 0;
        for (PathObject object : objects) {
            ConversationMessage message = (ConversationMessage) object;
            if (message.createTime - lastTime > TIME_HINT_INTERVAL) {
                MessagePackage timeHint = new MessagePackage();
                timeHint.setType(MessageHolderType.TIME_HINT);
                timeHint.setData(message.createTime);
                packages.add(timeHint);
            }
            lastTime = message.createTime;
            // Only received messages newer than the id saved by saveHistoryId count; for historyId
            // 40, remote messages 41 and 42 give unreadCount 2.
            if (message.isRemote && historyId >= 0 && message.id > historyId) {
                unreadCount++;
            }
            if (BodyType.fromCode(message.bodyType) == BodyType.IMAGE) {
                imageMessages.add(message);
            }
            GeneralMsg generalMsg = toGeneralMsg(message);
            MessagePackage messagePackage = new MessagePackage();
            messagePackage.setType(generalMsg.type);
            messagePackage.setData(generalMsg);
            packages.add(messagePackage);
        }
        // The listener is read once so both calls go to the same one, and destroyed is checked
        // again because destroy may have run while the job was working.
        OnDataLoadedListener listener = onDataLoadedListener;
        if (listener != null && !destroyed) {
            MessagePackage[] array = packages.toArray(new MessagePackage[0]);
            // Both overloads get the same array; the second also gets the image messages in list
            // order.
            listener.onDataLoad(pageCount, page, array, unreadCount);
            listener.onDataLoad(pageCount, page, array, unreadCount, imageMessages);
        }
    }

    private GeneralMsg toGeneralMsg(ConversationMessage message) {
        GeneralMsg generalMsg = new GeneralMsg();
        generalMsg.messageDTO = GsonHelper.fromJson(message.json, MessageDTO.class);
        // A message counts as the user's own when its sender equals the uid stored at
        // construction.
        generalMsg.myself = message.sender == uid;
        generalMsg.state = message.state;
        generalMsg.conversationMessageId = message.id;
        generalMsg.isRemote = message.isRemote;
        String body = generalMsg.messageDTO != null ? generalMsg.messageDTO.getBody() : null;
        BodyType bodyType = BodyType.fromCode(message.bodyType);
        boolean self = generalMsg.myself;
        // An unparsable DTO, a missing body or an unknown body type gives an UNKNOWN row and no
        // body.
        if (bodyType == null || body == null) {
            generalMsg.type = self ? MessageHolderType.SELF_UNKNOWN : MessageHolderType.OTHER_UNKNOWN;
            return generalMsg;
        }
        switch (bodyType) {
            case TEXT:
                // TEXT and LINK keep the raw body string; IMAGE, AUDIO and INNER_LINK parse the
                // body as JSON into their body classes.
                generalMsg.body = body;
                generalMsg.type = self ? MessageHolderType.SELF_TEXT : MessageHolderType.OTHER_TEXT;
                break;
            case IMAGE:
                generalMsg.body = GsonHelper.fromJson(body, ImageBody.class);
                generalMsg.type = self ? MessageHolderType.SELF_IMAGE : MessageHolderType.OTHER_IMAGE;
                break;
            case AUDIO:
                generalMsg.body = GsonHelper.fromJson(body, AudioBody.class);
                generalMsg.type = self ? MessageHolderType.SELF_AUDIO : MessageHolderType.OTHER_AUDIO;
                break;
            case LINK:
                generalMsg.body = body;
                generalMsg.type = self ? MessageHolderType.SELF_LINK : MessageHolderType.OTHER_LINK;
                break;
            case INNER_LINK:
                generalMsg.body = GsonHelper.fromJson(body, InnerLinkBody.class);
                generalMsg.type = self ? MessageHolderType.SELF_INNER_LINK : MessageHolderType.OTHER_INNER_LINK;
                break;
        }
        return generalMsg;
    }
}
