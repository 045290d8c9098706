package com.taltevo.android.message.conversation;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.message.core.client.MessageSessionType;
import com.taltevo.android.message.conversation.data.BodyType;
import com.taltevo.android.message.conversation.data.ConversationMessage;
import com.taltevo.android.message.conversation.data.ConversationMessageBuilder;
import com.taltevo.android.message.conversation.data.LocalAudioMessage;
import com.taltevo.android.message.conversation.data.LocalImageMessage;
import com.taltevo.android.message.conversation.data.LocalLinkMessage;
import com.taltevo.android.message.conversation.data.LocalTextMessage;
import com.taltevo.android.message.conversation.data.Path;
import com.taltevo.android.message.conversation.data.PathObject;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupNameEmptyFlag;
import com.taltevo.rest.group.GroupPrivacy;
import com.taltevo.rest.messaging.MessageChannel;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    private static final String TAG = Conversation.class.getSimpleName();
    private final Context context;
    private ConversationConfig config;
    private AssistInfoProvider assistInfoProvider;
    private MessageSnapshotMaker snapshotMaker;

    public ConversationConfig getConfig() {
        return config;
    }

    public AssistInfoProvider getAssistInfoProvider() {
        return assistInfoProvider;
    }

    /**
     * Looks up the name stored for this session. If none is found it falls back to the numeric id
     * as text, so it never returns null.
     */
    public String getUserName(long uid) {
        String name = assistInfoProvider.getMostAppropriateInfo(
                    config.messageSession.getSessionIdentifier(),
                    "user/name/" + uid);
        return name == null? String.valueOf(uid): name;
    }

    /**
     * Unlike getUserName, this may return null when no avatar is stored.
     */
    public String getUserAvatar(long uid) {
        return assistInfoProvider.getMostAppropriateInfo(
                config.messageSession.getSessionIdentifier(),
                "user/avatar/" + uid);
    }

    public interface OnOperationListener {
        void onApplyUser(long uid, String name);
    }

    private OnOperationListener onOperationListener;
    private static final String[] PROJECTION_COUNT = new String[] {
            "count(*)",
    };
    private static final Path ITEM_PATH = Path.fromString("/ConversationMessage");

    public Conversation(Context context, ConversationConfig config) {
        this.context = context;
        this.config = config;
        this.assistInfoProvider = TaltevoApp.getUserMessageApp().getAssistInfoProvider();
        this.snapshotMaker = new MessageSnapshotMaker(context, config.messageSession);
    }

    public Context getContext() {
        return context;
    }

    public void setOnOperationListener(OnOperationListener onOperationListener) {
        this.onOperationListener = onOperationListener;
    }

    public OnOperationListener getOnOperationListener(){
        return onOperationListener;
    }

    public String getTitle() {
        return getTitle(false);
    }

    /**
     * When isMember is true, a group title gets the member count appended, for example
     * "Family(5)". Other session types take the snapshot title.
     */
    public String getTitle(boolean isMember) {
        String title = "";
        if (config == null || config.messageSession == null)
            return snapshotMaker.getSessionTitle();
        String memberCount = "";
        String group = "群聊";
        String name = "";
        MessageSessionType type = config.messageSession.getSessionType();
        if (type == null)
            return snapshotMaker.getSessionTitle();
        switch (type) {
            case U2U_SESSION:
            case U2U_CONTEXT_SESSION:
            case G2G_SESSION:
            default:
                name = snapshotMaker.getSessionTitle();
                title = name;
                break;
            case GROUP_SESSION:
                // The group id comes from the first participant's token, matching the keys written
                // by the assist info loader, such as "group/name/7".
                long groupId = Long.valueOf(config.messageSession.getParticipants().get(0).getChannelToken());
                name = assistInfoProvider.getMostAppropriateInfo(
                            config.messageSession.getSessionIdentifier(),
                            "group/name/" + groupId);
                GroupDTO groupDTO = GroupCacheSupport.getByGroupId(context, groupId);
                if (groupDTO != null && groupDTO.getMemberCount() != null && isMember) {
                    memberCount = "(" + groupDTO.getMemberCount() + ")";
                }
                // A group that is missing from the cache, has no privacy flag, or is not private
                // uses the stored name. It falls back to the generic group label when that name is
                // empty.
                if (groupDTO == null ||
                        groupDTO.getPrivateFlag() == null ||
                            GroupPrivacy.PRIVATE != GroupPrivacy.fromCode(groupDTO.getPrivateFlag())) {
                    title = Utils.isNullString(name)? group + memberCount: name + memberCount;
                } else {
                    // For private groups the stored "nameempty" flag decides the name. When it is
                    // EMPTY the cached group name is used instead. The flag text is parsed as a
                    // byte, so any other text throws NumberFormatException.
                    String nameempty = assistInfoProvider.getMostAppropriateInfo(
                            config.messageSession.getSessionIdentifier(),
                            "group/nameempty/" + groupId);
                    GroupNameEmptyFlag flag = null;
                    if (nameempty != null) {
                        flag = GroupNameEmptyFlag.fromCode(Byte.valueOf(nameempty));
                    }
                    if (flag != null && flag == GroupNameEmptyFlag.EMPTY) {
                        name = groupDTO.getName();
                        title = Utils.isNullString(name)? group + memberCount: name + memberCount;
                    } else {
                        title = name + memberCount;
                    }

                }
                break;
        }
        return title;
    }

    public void setAllMessage2Read() {
        Uri queryCountUri = CacheProvider.CacheUri.CONVERSATION_MESSAGE.buildUpon()
                .appendQueryParameter("limit", String.valueOf(1))
                .build();
        // Targets only unread messages of this conversation. The update is issued only when the
        // query reports rows.
        String selection = config.selection + " AND is_read=0";
        Cursor cursor = context.getContentResolver().query(
                queryCountUri, PROJECTION_COUNT, selection, null, null);
        int count = 0;
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }
        if (count > 0) {
            ContentValues values = new ContentValues();
            values.put("is_read", 1);
            context.getContentResolver().update(CacheProvider.CacheUri.CONVERSATION_MESSAGE,
                    values, selection, null);
        }
    }

    /**
     * Counts this conversation's unread messages. A null cursor gives 0.
     */
    public int getUnreadCount() {
        int count = 0;
        Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.CONVERSATION_MESSAGE, PROJECTION_COUNT,
                config.selection + " AND is_read=0", null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            cursor.close();
        }
        return count;
    }

    public ArrayList<Long> collectUserID() {
        ArrayList<Long> result = new ArrayList<>();
        // The closing and reopening parentheses splice a GROUP BY on sender into the selection
        // text, so each sender id is returned once.
        String selection = config.selection + ")) Group by sender, ((1" ;
        Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.CONVERSATION_MESSAGE,
                new String[]{"sender"},
                selection,
                null,
                "_id DESC ");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                result.add(cursor.getLong(0));
            }
            cursor.close();
        }
        return result;
    }

    /**
     * Counts this conversation's messages with count(*). A null cursor gives 0.
     */
    public int getCount() {
        int totalCount = 0;
        Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.CONVERSATION_MESSAGE, PROJECTION_COUNT,
                config.selection, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            totalCount = cursor.getInt(0);
            cursor.close();
        }
        return totalCount;
    }

    /**
     * Fifteen messages make a page, and a partial page counts as a whole one. For example, 31
     * messages give 2 + 1 = 3 pages, and 0 messages give 0 pages.
     */
    public int getTotalPage() {
        int totalCount = getCount();
        return (totalCount / 15) + (totalCount % 15 > 0? 1: 0);
    }

    /**
     * Counts the messages whose id is at or above messageId, then turns that count into a
     * 15-per-page page number. For example, 16 newer-or-equal messages give page 2.
     */
    public int findPage(int messageId) {
        String selection = config.selection + " AND _id >= " + messageId;
        int totalCount = 0;
        Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.CONVERSATION_MESSAGE, PROJECTION_COUNT,
                selection, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            totalCount = cursor.getInt(0);
            cursor.close();
        }
        int page = -1;
        if (totalCount >= 0) {
            int pageCount = totalCount / 15;
            page = pageCount + ((totalCount - pageCount * 15) > 0? 1: 0);
        }
        return page;
    }

    /**
     * Loads the newest page × 15 messages by skipping the older ones. With 40 messages and page 2,
     * the offset is 40 − 30 = 10 and the limit is 30. With page 3, the offset is negative and is
     * clamped to 0, so all 40 are loaded. A non-positive maxPage is treated as 1.
     */
    public List<PathObject> getMessagesFromDB(int maxPage) {
        int page = (maxPage > 0)? maxPage: 1;
        int totalCount = getCount();
        int offset = (totalCount > ((page-1)*15))? (totalCount - (page*15)): 0;
        if (offset < 0)
            offset = 0;
        return getMessagesFromDB(offset, page*15);
    }

    /**
     * Loads messages of this conversation, passing offset and limit to the provider as "offset,limit".
     */
    public List<PathObject> getMessagesFromDB(int offset, int limit) {
        ArrayList<PathObject> daos = new ArrayList<PathObject>();
        Uri queryUri = CacheProvider.CacheUri.CONVERSATION_MESSAGE.buildUpon()
                .appendQueryParameter("limit", offset + "," + limit)
                .build();
        Cursor cursor = context.getContentResolver().query(queryUri,
                ConversationMessageBuilder.PROJECTION, config.selection, null, config.sortOrder);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // The row id builds the item path, so loading the same row again reuses or updates
                // the object at that path.
                int id = cursor.getInt(0);
                Path path = ITEM_PATH.getChild(id);
                PathObject message = ConversationMessageBuilder.loadOrUpdate(path, cursor);
                daos.add(message);
            }
            cursor.close();
        }
        return daos;
    }

    /**
     * Returns the highest message id in this conversation, or -1 when there are no messages.
     */
    public int getLastConversationMessageId() {
        int id = -1;
        Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.CONVERSATION_MESSAGE,
                new String[]{"_id"}, config.selection, null,
                "_id DESC LIMIT 1");
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                id = cursor.getInt(0);
            }
            cursor.close();
        }
        return id;
    }

    public void deleteMessage(int id) {
        Uri uri = ContentUris.withAppendedId(CacheProvider.CacheUri.CONVERSATION_MESSAGE, id);
        context.getContentResolver().delete(uri, null, null);
    }

    /**
     * Only messages whose state is 2 are resent. Each body type is rebuilt with its own local
     * message class, and an unknown type is logged and shown as a toast.
     */
    public void resendMessage(int id) {
        ConversationMessage conversationMessage = null;
        Uri uri = ContentUris.withAppendedId(CacheProvider.CacheUri.CONVERSATION_MESSAGE, id);
        Cursor cursor = context.getContentResolver().query(uri, ConversationMessageBuilder.PROJECTION,
                null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                conversationMessage = ConversationMessageBuilder.build(cursor);
            }
            cursor.close();
        }
        if (conversationMessage != null) {
            if (conversationMessage.state == 2) {
                switch (BodyType.fromCode(conversationMessage.bodyType)) {
                    case TEXT:
                        new LocalTextMessage(this, config.messageSession)
                                .resend(conversationMessage);
                        break;
                    case IMAGE:
                        new LocalImageMessage(this, config.messageSession)
                                .resend(conversationMessage);
                        break;
                    case AUDIO:
                        new LocalAudioMessage(this, config.messageSession)
                                .resend(conversationMessage);
                        break;
                    case LINK:
                        new LocalLinkMessage(this, config.messageSession)
                                .resend(conversationMessage);
                        break;
                    default:
                        ELog.e(TAG, "resendMessage 类型没有找到无法重发：" + conversationMessage.bodyType);
                        ToastManager.showToastShort(context, R.string.msg_cannot_resend);
                        break;
                }
            }
        }
    }

    public void sendText(String text) {
        new LocalTextMessage(this, config.messageSession)
                .setText(text)
                .execute();
    }

    /**
     * Empty paths are ignored, so nothing is sent for a missing file. The audio and link senders
     * below skip empty input the same way.
     */
    public void sendImage(String path) {
        ELog.d(TAG, "sendImage " + path);
        if (!Utils.isNullString(path))
            new LocalImageMessage(this, config.messageSession)
                    .setImagePath(path)
                    .execute();
    }

    public void sendAudio(String path, int time) {
        ELog.d(TAG, "sendAudio " + path);
        if (!Utils.isNullString(path))
            new LocalAudioMessage(this, config.messageSession)
                    .setAudio(path, time)
                    .execute();
    }

    public void sendLink(String title, String coverUrl, String abstr, String url) {
        ELog.d(TAG, "title : " + title + "; coverUrl : " + coverUrl + "; content : " + abstr + "; actionUrl : " + url);
        if (!Utils.isNullString(url))
            new LocalLinkMessage(this, config.messageSession)
                    .setLink(title, coverUrl, abstr, url)
                    .execute();
    }
}
