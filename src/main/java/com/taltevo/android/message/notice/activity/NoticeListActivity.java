/*
 * Shows one message session's notices, newest first, with paging and an option to clear them.
 * Callers open it through actionActivity, either with a session identifier, peer id and object
 * type, or with a routed bundle of channels that is first resolved to a session. onCreate reads
 * the extras and builds the list and scroll listener. init then builds a ConversationConfig from
 * the object type, creates the Console, registers the page listener, marks messages read, saves
 * the history id and loads a page. Loaded pages reach NoticeAdapter on the UI thread. onDestroy
 * stores the newest shown message id, which the adapter uses on the next visit to place its
 * history divider.
 */
package com.taltevo.android.message.notice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.sdk.message.core.client.MessageSessionType;
import com.taltevo.android.message.conversation.Console;
import com.taltevo.android.message.conversation.ConversationConfig;
import com.taltevo.android.message.conversation.MessagePackage;
import com.taltevo.android.message.conversation.MessagePackageProvider;
import com.taltevo.android.message.conversation.MessageSessionManager;
import com.taltevo.android.message.conversation.holder.GeneralMsg;
import com.taltevo.android.message.notice.NoticeMessagePerferences;
import com.taltevo.android.message.notice.adapter.NoticeAdapter;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.messaging.ChannelType;
import com.taltevo.rest.messaging.MessageChannel;

import java.util.ArrayList;
import java.util.List;

public class NoticeListActivity extends BaseFragmentActivity implements Progress.Callback {

    private String mSessionIdentifier;// 通知消息识别码
    private Progress mProgress;
    private BottomDialog mBottomDialog;
    /**
     * Peer id from the "id" extra; getConfig pairs it with mObjectType to look up the session.
     */
    private Long mObjectId;
    /**
     * getConfig maps 2 to a group session, 3 to a user-to-group session and 5 to a user-to-user
     * session; any other value, including the default 0, gives no session.
     */
    private int mObjectType;
    private String mTitle;
    private NoticeAdapter mAdapter;
    private FrameLayout mLayoutContainer;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    /**
     * Refreshed on every scroll event. It is compared with getItemCount, which includes the
     * adapter's trailing footer row.
     */
    private int lastVisibleItem;

    /**
     * True when the last load reported more pages than its page number; only then does reaching
     * the end of the list request another page.
     */
    private boolean hasPrePage;
    /**
     * Page number last reported by onDataLoad; the scroll listener asks for this value plus one.
     */
    private int pageNumber = 1;
    /**
     * Read by onPrepareOptionsMenu; updateData sets it false when the list is empty, which hides
     * the clear action.
     */
    private boolean mMenuEnable = true;

    private ConversationConfig config;
    private Console console;

    /**
     * Writes the "sessionIdentifier", "id" and "type" extras that parseArgument reads back; with
     * no title extra, init shows the conversation's own title.
     */
    public static void actionActivity(Context context, String sessionIdentifier, long id, int objectType) {
        Intent intent = new Intent();
        intent.setClass(context, NoticeListActivity.class);
        Bundle args = new Bundle();
        args.putString("sessionIdentifier", sessionIdentifier);
        args.putLong("id", id);
        args.putInt("type", objectType);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    /**
     * As above, under the given title; a null title leaves the conversation's own.
     */
    public static void actionActivity(Context context, String sessionIdentifier, long id, int objectType, String title) {
        Intent intent = new Intent();
        intent.setClass(context, NoticeListActivity.class);
        Bundle args = new Bundle();
        args.putString("sessionIdentifier", sessionIdentifier);
        args.putLong("id", id);
        args.putInt("type", objectType);
        args.putString("title", title);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    /**
     * Turns routed channel parameters into a session, then delegates to the first overload. The
     * participant list decides the session type, and that type picks the session lookup and object
     * type. For example, with no srcChannel, a USER dstChannel and senderUid 7, the participants
     * are the destination channel plus a USER channel with id "7".
     */
    @Router(value = "message/notice-list", longParams = {"dstChannelId", "srcChannelId", "senderUid",}, stringParams = {"dstChannel", "srcChannel"})
    public static void actionActivity(Context context, Bundle args) {
        String dstChannel = args.getString("dstChannel");
        long dstChannelId = args.getLong("dstChannelId", 0L);

        String srcChannel = args.getString("srcChannel");
        long srcChannelId = args.getLong("srcChannelId", 0L);

        long senderUid = args.getLong("senderUid", 0L);

        MessageSessionManager messageSessionManager = TaltevoApp.getUserMessageApp().getMessageSessionManager();

        // Holds at most two entries: the destination channel, plus either the source channel or
        // one derived from the destination's type.
        List<MessageChannel> channelList = new ArrayList<>(2);
        //dstChannel、srcChannel 有效时都加入；srcChannel 无效时根据 dstChannel 类型补充
        if (!Utils.isNullString(dstChannel) && dstChannelId > 0) {
            channelList.add(new MessageChannel(dstChannel, String.valueOf(dstChannelId)));
        }
        if (!Utils.isNullString(srcChannel) && srcChannelId > 0) {
            channelList.add(new MessageChannel(srcChannel, String.valueOf(srcChannelId)));
        } else {
            // When the destination type is neither GROUP nor USER, or fromCode finds no type, only
            // the destination channel (if valid) is added.
            ChannelType type = ChannelType.fromCode(dstChannel);
            if (type != null) {
                if (type == ChannelType.GROUP) {
                    channelList.add(new MessageChannel(null, "0"));
                } else if (type == ChannelType.USER) {
                    channelList.add(new MessageChannel(ChannelType.USER.getCode(), String.valueOf(senderUid)));
                }
            }
        }

        MessageSession messageSession = new MessageSession();
        messageSession.setParticipants(channelList);

        // A session type matched by none of the cases keeps the session built from the
        // participants, with object type 5.
        MessageSessionType sessionType = messageSession.getSessionType();

        // getConfig resolves 2 as a group session, 3 as a user-to-group session and 5 as a user
        // session.
        int objectType = 5;
        switch (sessionType) {
            case GROUP_SESSION:
                objectType = 2;
                messageSession = messageSessionManager.getGroupSession(dstChannelId);
                break;
            case U2U_SESSION:
                objectType = 5;
                // Uses the sender when one was given (non-zero); otherwise falls back to the
                // destination channel id.
                if (senderUid != 0) {
                    messageSession = messageSessionManager.getUserToUserSession(senderUid);
                } else {
                    messageSession = messageSessionManager.getUserToUserSession(dstChannelId);
                }
                break;
            case U2U_CONTEXT_SESSION:
                objectType = 5;
                messageSession = messageSessionManager.getUserToUserSession(senderUid);
                break;
            case U2G_SESSION:
                objectType = 3;
                // A user-to-group session is keyed by the local user's uid together with the group
                // id.
                messageSession = messageSessionManager.getUserToGroupSession(LocalPreferences.getUid(context), dstChannelId);
                break;
        }

        // The peer member id, taken relative to the local uid, becomes the "id" extra; getConfig
        // then looks the session up again from it and objectType.
        actionActivity(context, messageSession.getSessionIdentifier(), messageSession.getSessionPeerMemberId(LocalPreferences.getUid(context)), objectType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_list);

        // Order matters: init reads the parsed type and id, and calls mAdapter.setConsole, so
        // parseArgument and initViews must run first.
        parseArgument();
        initViews();
        initListeners();
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        /**
         * 标识当前会话窗口
         */
        TaltevoApp.getUserMessageApp().setActiveMessageSession(config.messageSession);
    }

    @Override
    protected void onStop() {
        // Marks the conversation read on leaving the screen, just as init does on entry, before
        // clearing the active session.
        console.getConversation().setAllMessage2Read();
        TaltevoApp.getUserMessageApp().setActiveMessageSession(null);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Only a GeneralMsg at the head of the reversed list is saved. The next
        // setMessagePackageList inserts its history divider just above the message with this id.
        if (mAdapter != null) {
            MessagePackage messagePackage = mAdapter.getLatestMessagePackage();
            if (messagePackage != null && messagePackage.getData() instanceof GeneralMsg) {
                GeneralMsg generalMsg = (GeneralMsg) messagePackage.getData();
                if (generalMsg != null) {
                    //存储最新消息id 作为历史id
                    NoticeMessagePerferences.saveInt(this, NoticeMessagePerferences.KEY_HISTORY_ID, generalMsg.conversationMessageId);
                }
            }
        }
        // Destroys the console after the history id is read from the adapter.
        console.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Clearing first lets the menu track mMenuEnable; updateData calls invalidateOptionsMenu,
        // which triggers this method again.
        menu.clear();
        if (mMenuEnable) {
            getMenuInflater().inflate(R.menu.menu_clear, menu);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_clear:
                handleClearConversation();
                break;
        }
        return super.onOptionsItemMildSelected(item);
    }

    private void parseArgument() {
        mSessionIdentifier = getIntent().getStringExtra("sessionIdentifier");
        // Missing extras default to id 0 and type 0, and type 0 makes getConfig set no session.
        mObjectId = getIntent().getLongExtra("id", 0L);
        mObjectType = getIntent().getIntExtra("type", 0);
        mTitle = getIntent().getStringExtra("title");
    }

    private void init() {
        // 拉取Config配置
        config = getConfig();
        // Fills the default query, sort order and flags before the Console is constructed with
        // this config.
        initConversationConfig(config);

        console = new Console(this, config);
        MessagePackageProvider messagePackageProvider = console.getMessagePackageProvider();
        messagePackageProvider.setOnDataLoadedListener(onDataLoadedListener);

        // 设置标题
        if (config.title == null) {
            // Only a null title falls back to the conversation title; an empty title string is set
            // as given.
            getSupportActionBar().setTitle(console.getConversation().getTitle());
        } else {
            getSupportActionBar().setTitle(config.title);
        }

        console.getConversation().setAllMessage2Read();

        // Must happen before any rows are bound: NoticeViewHolder reads mConsole in its
        // constructor, and loading starts only below.
        mAdapter.setConsole(console);
        //存储历史id
        messagePackageProvider.saveHistoryId();
        //加载数据
        messagePackageProvider.loadBestPage();
    }

    /**
     * Only object types 2, 3 and 5 map to a session; any other type leaves messageSession null and
     * initConversationConfig does nothing.
     */
    private ConversationConfig getConfig() {
        ConversationConfig config = new ConversationConfig();
        config.title = mTitle;

        MessageSessionManager messageSessionManager = TaltevoApp.getUserMessageApp().getMessageSessionManager();
        switch (mObjectType) {
            case 2:
                config.messageSession = messageSessionManager.getGroupSession(mObjectId);
                break;
            case 3:
                config.messageSession = messageSessionManager.getUserToGroupSession(LocalPreferences.getUid(this), mObjectId);
                break;
            case 5:
                config.messageSession = messageSessionManager.getUserToUserSession(mObjectId);
                break;
        }

        return config;
    }

    /**
     * Sets only the fields that are still null, so values placed in the config earlier survive;
     * showExtraInfo is always forced false. For a session identifier abc, the selection becomes
     * session_identifier='abc'. Nothing is set when there is no session.
     */
    private void initConversationConfig(ConversationConfig config) {
        if (config != null && config.messageSession != null) {
            //如果sql query没设置，那就设置一下
            if (config.selection == null) {
                StringBuffer sb = new StringBuffer();
                sb.append("session_identifier").append("=")
                        .append("'").append(config.messageSession.getSessionIdentifier()).append("'");
                config.selection = sb.toString();
            }

            if (config.sortOrder == null) {
                //先按seq 升序，再按照自增id 升序
                config.sortOrder = "store_sequence ASC, _id ASC ";
            }

            if (config.readOnly == null) {
                config.readOnly = false;
            }

            config.showExtraInfo = false;
        }
    }

    private void initViews() {
        mLayoutContainer = (FrameLayout) findViewById(R.id.layout_container);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        mAdapter = new NoticeAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initListeners() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The last position is the footer row. With 20 packages the item count is 21, so
                // page pageNumber + 1 is requested when scrolling stops with position 20 visible
                // and hasPrePage is true.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == mAdapter.getItemCount()) {
                    if (hasPrePage) {
                        //滑倒底部
                        console.getMessagePackageProvider().setActivePage(pageNumber + 1);
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * Receives pages from the MessagePackageProvider. The paging fields are set on the calling
     * thread, and the adapter is only touched inside runOnUiThread.
     */
    private MessagePackageProvider.OnDataLoadedListener onDataLoadedListener = new MessagePackageProvider.OnDataLoadedListener() {

        @Override
        public void onAssistInfoChanged() {

        }

        @Override
        public void onDataLoad(int pageCount, int pageNumber, final MessagePackage[] messagePackages, int unreadCount) {
            // For example, pageCount 3 and pageNumber 1 give true, so the footer spinner stays
            // visible.
            hasPrePage = pageCount > pageNumber;
            NoticeListActivity.this.pageNumber = pageNumber;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateData(messagePackages);
                    // Runs after updateData so the footer's visibility matches the new page state;
                    // both calls refresh the whole list.
                    mAdapter.setStopLoadingMore(!hasPrePage);
                }
            });
        }
    };

    /**
     * Also called with an empty array after a clear. An empty or null array hides the clear action
     * and shows the empty-state page. That page is created and attached over the list only once,
     * then reused. A non-empty array restores the list if the page exists.
     */
    private void updateData(MessagePackage[] messagePackages) {
        mAdapter.setMessagePackageList(messagePackages);

        if (messagePackages == null || messagePackages.length == 0) {
            mMenuEnable = false;
            if (mProgress == null) {
                mProgress = new Progress(this, this);
                mProgress.attach(mLayoutContainer, mRecyclerView);
            }
            mProgress.error(R.drawable.uikit_blankpage_empty_icon, getString(R.string.conversation_no_new), null);
        } else {
            mMenuEnable = true;
            if (mProgress != null) {
                mProgress.loadingSuccess();
            }
        }
        invalidateOptionsMenu();
    }

    /**
     * These Progress callbacks are left empty, so the empty-state page offers no follow-up action.
     */
    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {

    }

    @Override
    public void todoAfterNetworkBlocked() {

    }

    /**
     * Builds the one-item bottom dialog the first time and reuses it afterwards. Choosing item 0
     * clears the conversation by the identifier from the extras. It then shows the empty state at
     * once, without reloading from the provider.
     */
    private void handleClearConversation() {
        if (mBottomDialog == null) {
            ArrayList<BottomDialogItem> tmp = new ArrayList<BottomDialogItem>();
            BottomDialogItem item = new BottomDialogItem(0, R.string.conversation_clear_records, 1);
            tmp.add(item);

            mBottomDialog = new BottomDialog(this, tmp, new BottomDialog.OnBottomDialogClickListener() {
                @Override
                public void onClick(BottomDialogItem item) {
                    switch (item.id) {
                        case 0:
                            TaltevoApp.getUserMessageApp().clearConversation(mSessionIdentifier);
                            updateData(new MessagePackage[0]);
                            break;
                    }
                }
            });
        }

        mBottomDialog.show();
    }
}
