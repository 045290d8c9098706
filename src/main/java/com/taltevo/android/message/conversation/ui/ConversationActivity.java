package com.taltevo.android.message.conversation.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.message.conversation.Console;
import com.taltevo.android.message.conversation.ConversationAdapter;
import com.taltevo.android.message.conversation.ConversationConfig;
import com.taltevo.android.message.conversation.MessagePackage;
import com.taltevo.android.message.conversation.MessagePackageProvider;
import com.taltevo.android.message.conversation.MessageSessionManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.rest.messaging.ChannelType;

/**
 * A conversation: the messages of one session, oldest first, and a box to write to it.
 */
public class ConversationActivity extends BaseFragmentActivity {

    public static final String KEY_SESSION_IDENTIFIER = "key_session_identifier";
    public static final String KEY_BACK_TO_MAIN = "back2main";
    /**
     * The type of actionConversation's id: a group or a user.
     */
    public static final int TYPE_GROUP = 2;
    public static final int TYPE_USER = 5;

    private ConversationConfig mConfig;
    private Console mConsole;
    private ConversationAdapter mAdapter;
    private ListView mListView;
    private EditText mEtInput;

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
        mConfig = new ConversationConfig();
        mConfig.messageSession = TaltevoApp.getUserMessageApp()
                .getMessageSession(getIntent().getStringExtra(KEY_SESSION_IDENTIFIER));
        if (mConfig.messageSession == null) {
            finish();
            return;
        }
        mConfig.selection = "session_identifier='" + mConfig.messageSession.getSessionIdentifier() + "'";
        mConfig.sortOrder = "store_sequence ASC, _id ASC ";
        mConfig.readOnly = false;
        mConfig.back2main = getIntent().getBooleanExtra(KEY_BACK_TO_MAIN, false);

        mConsole = new Console(this, mConfig);
        if (getIntent().getStringExtra("displayName") == null) {
            setTitle(mConsole.getConversation().getTitle());
        }
        mAdapter = new ConversationAdapter(mConsole);
        mListView = (ListView) findViewById(R.id.list_conversation);
        mListView.setAdapter(mAdapter);
        mEtInput = (EditText) findViewById(R.id.et_conversation_input);
        findViewById(R.id.btn_conversation_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mEtInput.getText().toString();
                if (!TextUtils.isEmpty(text.trim())) {
                    mConsole.getConversation().sendText(text);
                    mEtInput.setText(null);
                }
            }
        });

        MessagePackageProvider provider = mConsole.getMessagePackageProvider();
        provider.setOnDataLoadedListener(new MessagePackageProvider.OnDataLoadedListener() {
            @Override
            public void onAssistInfoChanged() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onDataLoad(int pageCount, int pageNumber, final MessagePackage[] messagePackages, int unreadCount) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.setMessagePackageList(messagePackages);
                        mListView.setSelection(mAdapter.getCount());
                    }
                });
            }
        });
        mConsole.getConversation().setAllMessage2Read();
        provider.saveHistoryId();
        provider.loadBestPage();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mConfig.messageSession != null) {
            TaltevoApp.getUserMessageApp().setActiveMessageSession(mConfig.messageSession);
        }
    }

    @Override
    protected void onStop() {
        if (mConsole != null) {
            mConsole.getConversation().setAllMessage2Read();
        }
        TaltevoApp.getUserMessageApp().setActiveMessageSession(null);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (mConsole != null) {
            mConsole.destroy();
            mAdapter.destroy();
        }
        super.onDestroy();
    }
}
