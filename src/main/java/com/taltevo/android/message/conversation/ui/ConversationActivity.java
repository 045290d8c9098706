/*
 * Opens and shows one message session. The static starters turn a group or user id, a pair of
 * channels, or a router bundle into a session identifier and start this activity with it. onCreate
 * resolves that identifier into a ConversationConfig, fills the missing query settings, and builds
 * a Console that supplies the conversation and its message provider. It then connects the list
 * adapter to the provider's load callbacks and adds the input view when the console allows input.
 * Text, recordings, camera photos and album pictures are all sent through the console's
 * conversation. onStart and onStop mark the session active and inactive with the app.
 */
package com.taltevo.android.message.conversation.ui;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.message.conversation.Console;
import com.taltevo.android.message.conversation.ConversationAdapter;
import com.taltevo.android.message.conversation.ConversationConfig;
import com.taltevo.android.message.conversation.MessagePackage;
import com.taltevo.android.message.conversation.MessagePackageProvider;
import com.taltevo.android.message.conversation.MessageSessionManager;
import com.taltevo.android.message.conversation.event.UpdateConversationTitleEvent;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.sdk.widget.ZLInputView;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.messaging.ChannelType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * A conversation: the messages of one session, oldest first, and the input that sends text, voice,
 * album pictures and photos to it; its menu opens the person's or the group's page.
 */
public class ConversationActivity extends BaseFragmentActivity {

    /**
     * These are the intent extra keys read by parseConfig; the router bundle also uses
     * KEY_BACK_TO_MAIN.
     */
    public static final String KEY_SESSION_IDENTIFIER = "key_session_identifier";
    public static final String KEY_BACK_TO_MAIN = "back2main";
    public static final String KEY_CONFIG = "key_config";
    /**
     * The type of actionConversation's id: a group or a user.
     */
    public static final int TYPE_GROUP = 2;
    /**
     * actionConversation tests only for TYPE_GROUP, so this value and any other non-group type are
     * treated as a user id.
     */
    public static final int TYPE_USER = 5;

    /**
     * mConfig is set in onCreate before the early finish, but mConsole and mAdapter stay null on
     * that path, which is why later callbacks check mConsole.
     */
    private ConversationConfig mConfig;
    private Console mConsole;
    private ConversationAdapter mAdapter;
    private ListView mListView;
    private ZLInputView mInputView;
    /**
     * This is the app-wide voice player, passed to the input view and quit in onDestroy.
     */
    private PlayVoice mPlayVoice;

    /**
     * Starts the activity with no display name and no extra intent flags.
     */
    public static void actionActivity(Context context, String sessionIdentifier, boolean back2main) {
        actionActivity(context, sessionIdentifier, back2main, null, 0);
    }

    /**
     * The display name is added only when non-null, and the flags only when non-zero, so the
     * default of 0 leaves the intent's flags untouched.
     */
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

    /**
     * A group type picks the group session for the id; any other type picks the one-to-one session
     * with that user. For example, type 2 with id 42 opens group 42, and type 5 with id 42 opens
     * the chat with user 42.
     */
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
        // The signed-in user's id is used to tell which side of the channel pair is the peer.
        long uid = LocalPreferences.getUid(context);
        MessageSession session;
        if (ChannelType.fromCode(srcChannel) == ChannelType.GROUP) {
            // A group source with a real user destination opens a one-to-one chat inside the
            // group. If the destination is the signed-in user, the sender is the peer. For
            // example, with uid 7, destination 7 and sender 9, the session is between user 9 and
            // the group.
            if (ChannelType.fromCode(dstChannel) == ChannelType.USER && dstChannelId != null && dstChannelId != 0) {
                session = manager.getUserToGroupSession(dstChannelId == uid ? senderUid : dstChannelId, srcChannelId);
            } else {
                session = manager.getGroupSession(srcChannelId);
            }
        } else {
            // For a non-group source, the peer is whichever channel id is not the signed-in user.
            // With uid 7, source 7 and destination 12 give 12, and source 12 also gives 12.
            session = manager.getUserToUserSession(srcChannelId == uid ? dstChannelId : srcChannelId);
        }
        // This path always passes back2main as false.
        actionActivity(context, session.getSessionIdentifier(), false);
    }

    /**
     * The router's "conversation/open": type, id, back2main and intentFlag.
     */
    public static void conversation(Context context, Bundle bundle) {
        // Missing bundle keys read as 0 or false. A missing type is therefore 0, which opens a
        // user session, and a missing intentFlag adds no flags.
        actionConversation(context, bundle.getInt("type"), bundle.getLong("id"), null,
                bundle.getBoolean(KEY_BACK_TO_MAIN), bundle.getInt("intentFlag"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // While this screen is in front, the hardware volume keys adjust the music stream.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        setContentView(R.layout.activity_conversation);
        mConfig = parseConfig();
        // Without a session the screen closes before the console exists, so mConsole stays null
        // for the rest of the lifecycle.
        if (mConfig == null || mConfig.messageSession == null) {
            finish();
            return;
        }
        // Defaults are filled only where the config left a value null. The selection limits rows
        // to this session, so identifier abc gives session_identifier='abc'.
        if (mConfig.selection == null) {
            mConfig.selection = "session_identifier='" + mConfig.messageSession.getSessionIdentifier() + "'";
        }
        if (mConfig.sortOrder == null) {
            // Rows come oldest first, with _id breaking ties in store_sequence. This matches
            // scrolling to the last row to show the newest message.
            mConfig.sortOrder = "store_sequence ASC, _id ASC ";
        }
        // readOnly is a boxed Boolean, so a null value is turned into false here.
        if (mConfig.readOnly == null) {
            mConfig.readOnly = false;
        }

        mPlayVoice = TaltevoApp.getPlayVoice();
        mConsole = new Console(this, mConfig);
        // Title precedence is the action bar title, then the config title, then the conversation's
        // own title.
        if (!Utils.isNullString(mActionBarTitle)) {
            setTitle(mActionBarTitle);
        } else if (!Utils.isNullString(mConfig.title)) {
            setTitle(mConfig.title);
        } else {
            setTitle(mConsole.getConversation().getTitle(true));
        }
        mAdapter = new ConversationAdapter(mConsole);
        mListView = (ListView) findViewById(R.id.list_conversation);
        mListView.setAdapter(mAdapter);
        // The listener returns false so the list still receives the touch and scrolls normally.
        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // a touch on the messages folds the input's panels and keyboard away
                if (event.getAction() == MotionEvent.ACTION_DOWN && mInputView != null) {
                    mInputView.isShowOthers(false);
                    mInputView.isShowSmileyPicker(false);
                    mInputView.inputRevert();
                    hideSoftInputFromWindow();
                }
                return false;
            }
        });
        // mInputView stays null when input is not supported. Later code checks it before use, and
        // onAssistInfoChanged may build it later.
        if (mConsole.inputSupport()) {
            initInputView();
        }

        MessagePackageProvider provider = mConsole.getMessagePackageProvider();
        // Both callbacks do their UI work through runOnUiThread, which runs at once on the main
        // thread and queues the work otherwise.
        provider.setOnDataLoadedListener(new MessagePackageProvider.OnDataLoadedListener() {
            @Override
            public void onAssistInfoChanged() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.notifyDataSetChanged();
                        invalidateOptionsMenu();
                        if (mInputView != null) {
                            mInputView.setVisibility(mConsole.inputSupport() ? View.VISIBLE : View.GONE);
                        } else if (mConsole.inputSupport()) {
                            initInputView();
                        }
                    }
                });
            }

            @Override
            public void onDataLoad(int pageCount, int pageNumber, final MessagePackage[] messagePackages, int unreadCount) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // After each load the whole list is replaced and scrolled to its end, so
                        // the newest message is visible.
                        mAdapter.setMessagePackageList(messagePackages);
                        mListView.setSelection(mAdapter.getCount());
                    }
                });
            }
        });
        // Messages are marked read and the history id is saved before the first page is requested.
        mConsole.getConversation().setAllMessage2Read();
        provider.saveHistoryId();
        provider.loadBestPage();
    }

    /**
     * The session that the starter names: its identifier, or the config that the action and router
     * starters hand over as JSON under "key_config".
     */
    private ConversationConfig parseConfig() {
        // A JSON config under KEY_CONFIG is used when present; otherwise a fresh config takes
        // back2main from the intent. An identifier extra takes precedence over the config's own
        // session. If the app cannot find the session, the config keeps whatever session it had,
        // which may be null and make onCreate finish.
        ConversationConfig config = null;
        String json = getIntent().getStringExtra(KEY_CONFIG);
        if (!Utils.isNullString(json)) {
            config = ConversationConfig.fromJson(json);
        }
        if (config == null) {
            config = new ConversationConfig();
            config.back2main = getIntent().getBooleanExtra(KEY_BACK_TO_MAIN, false);
        }
        String identifier = getIntent().getStringExtra(KEY_SESSION_IDENTIFIER);
        if (identifier == null && config.messageSession != null) {
            identifier = config.messageSession.getSessionIdentifier();
        }
        if (identifier != null) {
            MessageSession session = TaltevoApp.getUserMessageApp().getMessageSession(identifier);
            if (session != null) {
                config.messageSession = session;
            }
        }
        return config;
    }

    private void initInputView() {
        // Recordings and text from the input view are routed to the current conversation.
        mInputView = new ZLInputView(this) {
            @Override
            public void sendRecord(String path, int time) {
                mConsole.getConversation().sendAudio(path, time);
            }

            @Override
            public void sendText() {
                String text = mEtContent.getText().toString();
                // Blank or whitespace-only input is refused with a toast. Otherwise the field is
                // cleared and the untrimmed text is sent, so "  hi " goes out as "  hi ".
                if (Utils.isNullString(text.trim())) {
                    ToastManager.showToastShort(ConversationActivity.this, R.string.toast_input_null_content);
                } else {
                    mEtContent.setText("");
                    mConsole.getConversation().sendText(text);
                }
            }
        };
        mInputView.init(this, mListView, mPlayVoice, true, false, true);
        ((ViewGroup) findViewById(R.id.conversation_container)).addView(mInputView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateConversationTitleEvent(UpdateConversationTitleEvent event) {
        // An event title applies only when no action bar title is set, which keeps the same
        // precedence as onCreate.
        if (event != null && Utils.isNullString(mActionBarTitle)) {
            setTitle(event.title);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The console builds the menu; returning true shows it even when the console is still
        // null.
        if (mConsole != null) {
            mConsole.createMenu(getMenuInflater(), menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // When the console exists, every item goes to it and is reported as handled.
        if (mConsole != null) {
            mConsole.onMenuSelected(item);
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, and the console gets the first chance to handle a result
        // before the camera and album cases below.
        if (resultCode != RESULT_OK || mConsole == null) {
            return;
        }
        if (mConsole.onActivityResult(requestCode, resultCode, data)) {
            return;
        }
        switch (requestCode) {
            case ConversationAttachView.REQUEST_CODE_CAMERA:
                if (mInputView != null) {
                    // The camera result carries no data, so the photo path comes from the path the
                    // attach view recorded.
                    mConsole.getConversation().sendImage(mInputView.mConversationAttachView.getCameraPicturePath());
                }
                break;
            case ConversationAttachView.REQUEST_CODE_ALBUM:
                // Album results arrive as a "files" list. Each non-null image is sent as its own
                // message, in list order.
                ArrayList<Image> images = data == null ? null : data.<Image>getParcelableArrayListExtra("files");
                if (images != null) {
                    for (Image image : images) {
                        if (image != null) {
                            mConsole.getConversation().sendImage(image.urlPath);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results go to the attach view first and reach the base class only when it
        // does not handle them.
        if (mInputView != null && PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults,
                mInputView.mConversationAttachView)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The session is marked active with the app while the screen is visible; onStop clears it.
        if (mConfig != null && mConfig.messageSession != null) {
            TaltevoApp.getUserMessageApp().setActiveMessageSession(mConfig.messageSession);
        }
    }

    @Override
    protected void onStop() {
        if (mConsole != null) {
            // Messages that arrived while the screen was open are marked read before the active
            // session is cleared.
            mConsole.getConversation().setAllMessage2Read();
        }
        TaltevoApp.getUserMessageApp().setActiveMessageSession(null);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // mAdapter is created right after mConsole, so it is non-null whenever mConsole is.
        if (mConsole != null) {
            mConsole.destroy();
            mAdapter.destroy();
        }
        if (mPlayVoice != null) {
            mPlayVoice.quit();
        }
        super.onDestroy();
    }
}
