package com.taltevo.android.message.conversation.ui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.message.conversation.MessageSessionManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.user.SendMessageRequest;
import com.taltevo.android.sdk.message.core.client.Constants;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.messaging.ChannelType;
import com.taltevo.rest.messaging.MessageChannel;
import com.taltevo.rest.messaging.MessageDTO;
import com.taltevo.rest.user.SendMessageCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * A conversation: the messages of one session, oldest first, and a box to write to it. Messages
 * come in through the user message app; a sent message comes back the same way.
 */
public class ConversationActivity extends BaseFragmentActivity implements ChangeNotifier.ContentListener, RestCallback {

    public static final String KEY_SESSION_IDENTIFIER = "key_session_identifier";
    public static final String KEY_BACK_TO_MAIN = "back2main";
    /**
     * The type of actionConversation's id: a group or a user.
     */
    public static final int TYPE_GROUP = 2;
    public static final int TYPE_USER = 5;

    private MessageSession mMessageSession;
    private ChangeNotifier mChangeNotifier;
    private ArrayAdapter<MessageDTO> mAdapter;
    private EditText mEtInput;
    private long mUid;

    public static void actionActivity(Context context, String sessionIdentifier, boolean back2main) {
        actionActivity(context, sessionIdentifier, back2main, null, 0);
    }

    private static void actionActivity(Context context, String sessionIdentifier, boolean back2main, String displayName, int intentFlag) {
        Intent intent = new Intent(context, ConversationActivity.class);
        intent.putExtra(KEY_SESSION_IDENTIFIER, sessionIdentifier);
        intent.putExtra(KEY_BACK_TO_MAIN, back2main);
        if (displayName != null) {
            intent.putExtra("displayName", displayName);
        }
        if (intentFlag != 0) {
            intent.addFlags(intentFlag);
        }
        context.startActivity(intent);
    }

    public static void actionConversation(Context context, int type, long id) {
        actionConversation(context, type, id, null, false, 0);
    }

    public static void actionConversation(Context context, int type, long id, String displayName) {
        actionConversation(context, type, id, displayName, false, 0);
    }

    public static void actionConversation(Context context, int type, long id, boolean back2main) {
        actionConversation(context, type, id, null, back2main, 0);
    }

    public static void actionConversation(Context context, int type, long id, int intentFlag) {
        actionConversation(context, type, id, null, false, intentFlag);
    }

    private static void actionConversation(Context context, int type, long id, String displayName, boolean back2main, int intentFlag) {
        MessageSessionManager manager = TaltevoApp.getUserMessageApp().getMessageSessionManager();
        MessageSession session = type == TYPE_GROUP ? manager.getGroupSession(id) : manager.getUserToUserSession(id);
        actionActivity(context, session.getSessionIdentifier(), back2main, displayName, intentFlag);
    }

    /**
     * Opens the session of a source and a destination channel: two users, a group with one of its
     * users, or a group alone (no destination).
     */
    public static void actionActivity(Context context, String srcChannel, Long srcChannelId, String dstChannel,
                                      Long dstChannelId, Long senderUid) {
        MessageSessionManager manager = TaltevoApp.getUserMessageApp().getMessageSessionManager();
        long uid = LocalPreferences.getUid(context);
        MessageSession session;
        if (ChannelType.fromCode(srcChannel) == ChannelType.GROUP) {
            if (ChannelType.fromCode(dstChannel) == ChannelType.USER && dstChannelId != null && dstChannelId != 0) {
                session = manager.getUserToGroupSession(dstChannelId == uid ? senderUid : dstChannelId, srcChannelId);
            } else {
                session = manager.getGroupSession(srcChannelId);
            }
        } else {
            session = manager.getUserToUserSession(srcChannelId == uid ? dstChannelId : srcChannelId);
        }
        actionActivity(context, session.getSessionIdentifier(), false);
    }

    /**
     * The router's "conversation/open": type, id, back2main and intentFlag.
     */
    public static void conversation(Context context, Bundle bundle) {
        actionConversation(context, bundle.getInt("type"), bundle.getLong("id"), null,
                bundle.getBoolean(KEY_BACK_TO_MAIN), bundle.getInt("intentFlag"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        mUid = LocalPreferences.getUid(this);
        mMessageSession = TaltevoApp.getUserMessageApp()
                .getMessageSession(getIntent().getStringExtra(KEY_SESSION_IDENTIFIER));
        if (mMessageSession == null) {
            finish();
            return;
        }

        mAdapter = new ArrayAdapter<MessageDTO>(this, 0) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext())
                            .inflate(R.layout.list_item_conversation_message, parent, false);
                }
                MessageDTO message = getItem(position);
                boolean mine = message.getSenderUid() != null && message.getSenderUid() == mUid;
                TextView tvBody = (TextView) convertView.findViewById(R.id.tv_message_body);
                tvBody.setText(message.getBody());
                tvBody.setGravity(mine ? android.view.Gravity.END : android.view.Gravity.START);
                return convertView;
            }
        };
        ((ListView) findViewById(R.id.list_conversation)).setAdapter(mAdapter);
        mEtInput = (EditText) findViewById(R.id.et_conversation_input);
        findViewById(R.id.btn_conversation_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(mEtInput.getText().toString());
            }
        });

        mChangeNotifier = new ChangeNotifier(this, new Uri[]{CacheProvider.CacheUri.CONVERSATION_MESSAGE}, this).register();
        loadMessages();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMessageSession != null) {
            TaltevoApp.getUserMessageApp().setActiveMessageSession(mMessageSession);
        }
    }

    @Override
    protected void onPause() {
        TaltevoApp.getUserMessageApp().setActiveMessageSession(null);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mChangeNotifier != null) {
            mChangeNotifier.unregister();
        }
        super.onDestroy();
    }

    @Override
    public void onContentDirty(Uri uri) {
        loadMessages();
    }

    private void loadMessages() {
        List<MessageDTO> messages = new ArrayList<>();
        Cursor cursor = getContentResolver().query(CacheProvider.CacheUri.CONVERSATION_MESSAGE,
                new String[]{"json"}, "session_identifier=?",
                new String[]{mMessageSession.getSessionIdentifier()}, "_id ASC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                messages.add(GsonHelper.fromJson(cursor.getString(0), MessageDTO.class));
            }
            cursor.close();
        }
        mAdapter.clear();
        mAdapter.addAll(messages);
    }

    private void send(String text) {
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        SendMessageCommand cmd = new SendMessageCommand();
        cmd.setAppId(Constants.APPID_MESSAGING);
        cmd.setChannels(mMessageSession.getParticipants());
        // As the session provider sends it: a user session carries its own context, a group
        // session with a second channel carries that channel as context.
        List<MessageChannel> participants = mMessageSession.getParticipants();
        if (participants.size() > 1) {
            if (ChannelType.fromCode(participants.get(0).getChannelType()) == ChannelType.USER) {
                cmd.setContextType(mMessageSession.getContextType());
                cmd.setContextToken(mMessageSession.getContextToken());
            } else {
                cmd.setContextType(participants.get(1).getChannelType());
                cmd.setContextToken(participants.get(1).getChannelToken());
            }
        }
        cmd.setBody(text);
        cmd.setBodyType("TEXT");
        cmd.setSenderUid(mUid);
        SendMessageRequest request = new SendMessageRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        mEtInput.setText(null);
        // The sent message comes back with the user's messages.
        TaltevoApp.getMessageManual();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
