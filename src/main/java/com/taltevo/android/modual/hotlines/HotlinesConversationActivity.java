/*
 * Runs one service-hotline chat between a resident and a customer-service agent, choosing one of
 * three start paths from the launch extras. With a session id, it looks up who the agent is and
 * the conversation state before building the chat. With a sender uid, the current user is the
 * agent and the chat is built at once. Otherwise the resident is assigned an agent and a
 * conversation is started first. Each REST reply returns to onRestComplete, keyed by request id,
 * and every path ends in initConfig, which builds the Console, adapter and message loading. The
 * shared flags isEnd and loadingMode decide whether the input bar or the end view shows, which
 * menu appears, and where the list scrolls after each data delivery.
 */
package com.taltevo.android.modual.hotlines;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.navigationbar.BaseToolbar;
import com.taltevo.android.cache.ConversationEditCache;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.message.conversation.AssistInfoProvider;
import com.taltevo.android.message.conversation.Console;
import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.message.conversation.ConversationAdapter;
import com.taltevo.android.message.conversation.ConversationConfig;
import com.taltevo.android.message.conversation.ConversationDraft;
import com.taltevo.android.message.conversation.ConversationUtils;
import com.taltevo.android.message.conversation.MessagePackage;
import com.taltevo.android.message.conversation.MessagePackageProvider;
import com.taltevo.android.message.conversation.data.ConversationMessage;
import com.taltevo.android.message.conversation.holder.DividerMsg;
import com.taltevo.android.message.notice.activity.NoticeListActivity;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.hotlines.event.ColseMsgFunctionEvent;
import com.taltevo.android.modual.hotlines.event.DeleteConversationItemEvent;
import com.taltevo.android.modual.hotlines.model.HotlinesAddressInstance;
import com.taltevo.android.modual.hotlines.model.HotlinesAddressModels;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.hotline.AssignationCustomerServiceRequest;
import com.taltevo.android.rest.hotline.CloseConversationRequest;
import com.taltevo.android.rest.hotline.GetConversationInfoRequest;
import com.taltevo.android.rest.hotline.GetCustomerServiceByConversationIdRequest;
import com.taltevo.android.rest.hotline.ListActiveUserAddressRequest;
import com.taltevo.android.rest.hotline.StartConversationRequest;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.ZLInputView;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.AddressDTO;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupPrivacy;
import com.taltevo.rest.messaging.ChannelType;
import com.taltevo.rest.messaging.MessageChannel;
import com.taltevo.rest.messaging.UserMessageType;
import com.taltevo.rest.servicehotline.AssignationCustomerServiceCommand;
import com.taltevo.rest.servicehotline.AssignationCustomerServiceRestResponse;
import com.taltevo.rest.servicehotline.CloseConversationsCommand;
import com.taltevo.rest.servicehotline.ConversationAddressDTO;
import com.taltevo.rest.servicehotline.CustomerDTO;
import com.taltevo.rest.servicehotline.CustomerServiceDto;
import com.taltevo.rest.servicehotline.GetConversationInfoCommand;
import com.taltevo.rest.servicehotline.GetConversationInfoResponse;
import com.taltevo.rest.servicehotline.GetConversationInfoRestResponse;
import com.taltevo.rest.servicehotline.GetCustomerServiceByConversationIdResponse;
import com.taltevo.rest.servicehotline.GetCustomerServiceByConversationIdRestResponse;
import com.taltevo.rest.servicehotline.GetCustomerServiceResponse;
import com.taltevo.rest.servicehotline.StartConversationRestResponse;
import com.taltevo.rest.servicehotline.StartConversationsCommand;
import com.taltevo.rest.servicehotline.StartConversationsResponse;
import com.taltevo.rest.user.ListActiveUserAddressCommand;
import com.taltevo.rest.user.ListActiveUserAddressRestResponse;
import com.taltevo.rest.user.ListUserAddressResponse;
import com.taltevo.rest.user.UserAddressDTO;
import com.taltevo.rest.user.UserCurrentEntityType;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own REST callback, proximity-sensor listener, permission listener and
 * UiProgress callback, so each reply, sensor reading and retry tap comes back to methods on this
 * class.
 */
public class HotlinesConversationActivity extends BaseFragmentActivity implements PermissionUtils.PermissionListener, SensorEventListener, RestCallback, UiProgress.Callback {

    public static final String TAG = HotlinesConversationActivity.class.getSimpleName();
    /**
     * Intent extra key read in onCreate; when present, getConfig resolves it to an existing
     * message session.
     */
    public static final String KEY_SESSION_ID = "key_session_id";


    public PlayVoice playVoice;
    public ZLInputView inputView;
    public Console console;

    public ListView listView;
    /**
     * Page number of the latest data delivery; scrolling to the top asks the provider for
     * pageNumber + 1.
     */
    public int pageNumber = 1;
    /**
     * True when onDataLoad reported a lastPage beyond currentPage, meaning more history can still
     * be requested by scrolling up.
     */
    public boolean hasPrePage;

    /**
     * Set before a load is triggered so onDataLoad knows how to position the list, then reset to
     * LOADINGMODE_UNKNOWN after each delivery. Starting at FIRSTTIME makes the first delivery
     * scroll to the bottom.
     */
    @LoadingMode public int loadingMode = LOADINGMODE_FIRSTTIME;
    @IntDef({LOADINGMODE_UNKNOWN, LOADINGMODE_FIRSTTIME, LOADINGMODE_PREVIOUS, LOADINGMODE_END})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoadingMode {}
    public static final int LOADINGMODE_UNKNOWN = -1;
    public static final int LOADINGMODE_FIRSTTIME = 0;
    public static final int LOADINGMODE_PREVIOUS = 1;
    public static final int LOADINGMODE_END = 2;

    /**
     * Unread count captured in initConfig before the conversation is marked read; the banner shows
     * only at 10 or more.
     */
    public int unreadCount = 0;
    /**
     * Adapter index of the first unread message as reported by onDataLoad; -1 until a delivery
     * arrives.
     */
    public int unreadIndex = -1;
    public TextView tvUnreadCount ;
    public ConversationAdapter conversationAdapter;
    /**
     * Header row added to the list, so it occupies list position 0.
     */
    public LinearLayout headLayout;//顶部加载ui
    public UserActionListener userActionListener;

    /**
     * Registered on the list as both its touch and scroll listener: scrolling drives paging and
     * the unread banner, touching collapses the input panels.
     */
    public class UserActionListener implements View.OnTouchListener, AbsListView.OnScrollListener {

        private UserActionListener() {}

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Acts only when scrolling settles, so a fling across the top requests the older page
            // once rather than on every scroll frame.
            if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                // Position 0 is the header row, so this means the user reached the very top while
                // older pages still exist; the header is shown as a loading indicator.
                if (listView.getFirstVisiblePosition() == 0 && hasPrePage) {
                    headLayout.setVisibility(View.VISIBLE);
                    loadingMode = LOADINGMODE_PREVIOUS;
                    // Requests the next older page; its delivery reaches onDataLoad with
                    // loadingMode PREVIOUS, which keeps the current message in place.
                    console.getMessagePackageProvider().setActivePage(pageNumber + 1);
                }
                // Hides the unread banner once the first unread message scrolls to the top; the >
                // 0 check excludes the initial -1.
                if (listView.getFirstVisiblePosition() == unreadIndex && unreadIndex > 0){
                    //关闭提示
                    unreadCount = 0;
                    tvUnreadCount.setVisibility(View.GONE);
                }

            }

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only on the first touch of a gesture: closes the extras panel and smiley picker,
            // restores the input state and hides the keyboard if it is up.
            if (event.getAction() == MotionEvent.ACTION_DOWN && inputView != null) {
                inputView.isShowOthers(false);
                inputView.isShowSmileyPicker(false);
                inputView.inputRevert();
                if (SmileyUtils.isKeyBoardShow(HotlinesConversationActivity.this)) {
                    SmileyUtils.hideSoftInput(HotlinesConversationActivity.this, inputView.mEtContent);
                }
            }
            // Returning false leaves the touch to the list, so scrolling and item clicks still
            // work.
            return false;
        }
    }

    public ConversationConfig config;
    /**
     * Receives callbacks from the message provider; both methods wrap their UI work in
     * runOnUiThread, so the provider may call them from any thread.
     */
    public MessagePackageProvider.OnDataLoadedListener onDataLoadedListener = new MessagePackageProvider.OnDataLoadedListener() {

        @Override
        public void onAssistInfoChanged() {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    conversationAdapter.notifyDataSetChanged();
                    invalidateOptionsMenu();
                    // Skipped once the conversation has ended, so an ended chat does not get its
                    // input bar back. Otherwise the bar follows console.inputSupport(), and it is
                    // created lazily if support appears after setup chose not to build it.
                    if (!isEnd) {//没有关闭会话
                        if (null != inputView) {
                            inputView.setVisibility(console.inputSupport() ? View.VISIBLE : View.GONE);
                            if (!console.inputSupport()) {
                                hideSoftInputFromWindow();
                            }
                        } else {
                            if (console.inputSupport()) {
                                initInputView();
                            }
                        }
                    }
                }
            });
        }

        @Override
        public void onDataLoad(final int lastPage, final int currentPage, MessagePackage[] messagePackages, int unreadIndex, final List<ConversationMessage> imageMessages) {
            // hasPrePage, pageNumber and unreadIndex are set here on the calling thread, before
            // the UI runnable runs. For example, lastPage 3 and currentPage 1 give hasPrePage true
            // and pageNumber 1.
            ELog.d(TAG, "onDataLoad , " + lastPage + ", " + currentPage + ", " + messagePackages.length + ", unreadIndex=" + unreadIndex);
            hasPrePage = (lastPage > currentPage);
            pageNumber = currentPage;
            HotlinesConversationActivity.this.unreadIndex = unreadIndex;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Opening by session id or as an agent with a real name enables the
                    // closing-divider check at once. On the resident path the first delivery skips
                    // it until the 500 ms timer below clears the flag.
                    if (!Utils.isNullString(mSessionID) || !Utils.isNullString(mRealName)) {
                        isLoadFirstMsg = false;
                    }
                    //初次加载消息，判断最后一条是否为分割线，分割线包含关闭会话，关闭会话需去掉输入框数据
                    if (null != messagePackages && messagePackages.length > 0 && (!isLoadFirstMsg)) {
                        // Only the newest message is inspected. If it is a divider whose text
                        // mentions closing the session, a timeout or an end, the chat is switched
                        // to its closed state.
                        MessagePackage messagePackage = messagePackages[messagePackages.length - 1];
                            if(messagePackage.getType().name().equals("DIVIDER")){
                                DividerMsg dividerMsg = (DividerMsg) messagePackage.getData();
                                String text = dividerMsg.getText().toString();
                                if (text.contains("关闭会话") || text.contains("超时") ||text.contains("结束") ) {
                                    colseMsgFunction();
                                    }
                            }

                    }
                    // After half a second the divider check applies to every later delivery,
                    // whichever path opened the screen.
                    headLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isLoadFirstMsg = false;
                        }
                    }, 500);


                    // The banner needs at least 10 unread messages and a real unread position; for
                    // example, 12 unread gives "12条新消息". Otherwise it is hidden.
                    if (unreadCount >= 10 && unreadIndex > 0){
                                    //十条以上未读，显示提示
                                tvUnreadCount.setVisibility(View.VISIBLE);
                                tvUnreadCount.setText(unreadCount + "条新消息");

                    }else{
                        //关闭提示
                        tvUnreadCount.setVisibility(View.GONE);
                    }
                    conversationAdapter.setImageMessages(imageMessages);
                    switch (loadingMode) {
                        case LOADINGMODE_FIRSTTIME:
                            conversationAdapter.setMessagePackageList(messagePackages);
                            // Selecting the adapter count moves the list to the newest message at
                            // the bottom.
                            listView.setSelection(conversationAdapter.getCount());
                            break;

                        case LOADINGMODE_PREVIOUS:
                            // Keeps the previously top message in view after older messages are
                            // prepended. Example: 21 items before gives lastCount 20; after 20
                            // older items arrive the count is 41, and selecting 41 - 20 = 21 lands
                            // on the old first message (adapter index 20 plus the header row).
                            int lastCount = conversationAdapter.getCount() - 1;
                            conversationAdapter.setMessagePackageList(messagePackages);
                            listView.setSelection(conversationAdapter.getCount() - lastCount);
                            break;

                        // Set by the send actions and onActivityResult, so the list jumps to the
                        // bottom after sending text, audio or images.
                        case LOADINGMODE_END:
                            conversationAdapter.setMessagePackageList(messagePackages);
                            listView.setSelection(conversationAdapter.getCount());
                            break;

                        default:
                            // Deliveries that arrive with no mode set, such as incoming messages,
                            // replace the list without moving it.
                            conversationAdapter.setMessagePackageList(messagePackages);
                            break;
                    }
                    // Clears the loading header and the mode, so each mode applies to exactly one
                    // delivery.
                    headLayout.setVisibility(View.GONE);
                    loadingMode = LOADINGMODE_UNKNOWN;
                }
            });
        }
    };


    public Conversation.OnOperationListener onOperationListener = new Conversation.OnOperationListener() {

        @Override
        public void onApplyUser(long uid, String name) {
            if (null != inputView) {
                inputView.setTextContent(inputView.getTextContent() + "@" + name + " ");
                inputView.setFocus();
            }
        }
    };


    //关闭会话
    private void colseMsgFunction(){
        // Puts the chat into its closed state: hides the input bar, sets isEnd, rebuilds the menu
        // so end-session disappears, shows the end view and hides the keyboard. It can run more
        // than once, from the menu, a REST reply, a divider or an EventBus event, and each run
        // posts DeleteConversationItemEvent again.
        if (inputView != null ){
            inputView.setVisibility(View.GONE);
        }
        isEnd = true;
        invalidateOptionsMenu();
        initEndView();
        hideSoftKeyBoard();
        EventBus.getDefault().post(new DeleteConversationItemEvent());
    }


    public View mEndView;
    public TextView tvAddress;//地址名称
    public BaseToolbar mBaseToolbar;
    public LinearLayout mRoot;
    public FrameLayout rootContainer;
    /**
     * Category passed to getUserToUserSession when the chat session is looked up or created.
     */
    public String mCategoryId = "6";//CategoryId
    public AssistInfoProvider mAssistInfoProvider;


    public LinearLayout lltAddress;
    /**
     * Customer's uid. A nonzero value makes the current user the agent for the menu choice and the
     * end-view check in initConfig.
     */
    public Long mSenderUid; //发送消息用户id
    public String mRealName;//发送消息用户姓名
    public Long mServiceUserId;//服务人员用户id
    public String mConversationId; //会话id
    /**
     * Agent record id, distinct from mServiceUserId (the agent's user uid). It is sent in the
     * assignment request and to the address selection screen.
     */
    public Long mServiceId; //服务人员Id  请求地点
    public String mSessionID;//sessionId
    /**
     * Request ids set on each REST call and dispatched in onRestComplete, onRestError and
     * onRestStateChanged.
     */
    public static final int REST_ID_ASSIGNATION_CUSTOMER_SERVICE = 1;   //分配客服
    public static final int REST_ID_START_CONVERSATION = 2; //发起会话
    public static final int REST_ID_CLOSE_CONVERSATION = 3; //关闭会话
    public static final int REST_ID_GET_CUSTOMER_SERVICE = 4; //查询对话用户身份
    public static final int REST_ID_LIST_ACTIVE_USER_ADDRESS = 5; //查询用户地址集合
    public static final int REST_ID_GET_CONVERSATION_INFO = 6; //获取会话信息
    /**
     * Address chosen for the current community, taken from HotlinesAddressInstance's map. When
     * null, the assignment and start requests send address id -1.
     */
    public HotlinesAddressModels mHotlinesAddressModels;
    public ConversationAddressDTO mCconversationAddressDTO;
    /**
     * Number of addresses the user has. The address bar and the re-select button text on the empty
     * screen require more than one.
     */
    public int mAddressSum;//地址个数
    public boolean isServer;//true:当前用户为客服人员
    public String mServicePhone;//服务咨询电话
    /**
     * Static reference set to this activity in onCreate.
     */
    public static BaseFragmentActivity instance;
    public UiProgress mProgress;
    public Long mCommunityId;//当前选中小区id
    /**
     * Drives the menu contents, whether the input bar or the end view is built, and whether
     * onAssistInfoChanged may show input.
     */
    public boolean isEnd;//true:结束会话，不显示发送框
    /**
     * While true, onDataLoad skips the closing-divider check; see the runnable in onDataLoad.
     */
    public boolean isLoadFirstMsg = true;//是否加载第一条消息
    //传感器
    public SensorManager mSensorManager;
    public Sensor mProximiny;//距离传感器

    /**
     * Set when the end-service dialog is confirmed so the dialog is not offered again; onRestError
     * clears it if the close request fails.
     */
    public boolean isCloseConversation = false ;//是关闭会话按钮点击之后 不能再点

    //首次进入传递SessionId
    public static void actionActivity(Context context, String sessionId){
        // Existing-session entry: onCreate resolves the session id to a session and starts the
        // lookup chain.
        Intent intent = new Intent(context, HotlinesConversationActivity.class);
        intent.putExtra(KEY_SESSION_ID, sessionId);
        context.startActivity(intent);
    }

    //切换地点
    public static void actionConversation(Context context, Long serviceId, int addressSum){
        // The extra keys "srviceId" and "addressSum" must match the reads in onCreate exactly.
        Intent intent = new Intent(context, HotlinesConversationActivity.class);
        intent.putExtra("srviceId", serviceId);
        intent.putExtra("addressSum", addressSum);
        context.startActivity(intent);
    }
    //服务人员查询业务人员详情
    public static void actionConversation(Context context, Long senderUid, String conversationId, String realName){
        // Agent entry: a nonzero senderUid makes onCreate treat the current user as the agent and
        // build the chat without REST calls.
        Intent intent = new Intent(context, HotlinesConversationActivity.class);
        intent.putExtra("senderUid", senderUid);
        intent.putExtra("conversationId", conversationId);
        intent.putExtra("realName", realName);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Volume keys control the music stream, which is the stream onKeyDown adjusts through
        // playVoice.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        setContentView(R.layout.activity_hotlines_conversation);
        instance = this;
        // Missing extras fall back to null, 0 or false. getLongExtra boxes a missing id to 0L
        // rather than null, which is why the checks below compare against 0.
        mSessionID = getIntent().getStringExtra(KEY_SESSION_ID);
        mServiceId = getIntent().getLongExtra("srviceId" ,0);
        mSenderUid = getIntent().getLongExtra("senderUid" ,0);
        mConversationId = getIntent().getStringExtra("conversationId");
        isEnd = getIntent().getBooleanExtra("isEnd" ,false);
        mAddressSum = getIntent().getIntExtra("addressSum" ,0);
        mRealName = getIntent().getStringExtra("realName");
        // initView must run first because initData and initAddress use the views it looks up.
        initView();
        initData();
        initAddress(CommunityHelper.getCommunityId());
        // The config holds a session only on the session-id path; on the other paths initConfig
        // creates it later.
        config = getConfig();
        //首次进入
        if (config.messageSession != null){
            mBaseToolbar.setTitle("");
            isEnd = true;
            mConversationId = config.messageSession.getHotlineConversationId();
            getCustomerServiceByConversationId(mConversationId);
        }else{
            // Agent path: the peer is known from the intent, so loading finishes at once and the
            // address bar is hidden.
            if (mSenderUid != 0){
                isServer = true;
                mProgress.loadingSuccess();
                lltAddress.setVisibility(View.GONE);
                mBaseToolbar.setTitle(mRealName);
                initConfig(mSenderUid);
            }else{
                // Resident path: shows loading, asks for an agent, and on success starts a
                // conversation whose reply calls initConfig.
                isServer = false;
                mBaseToolbar.setTitle(getResources().getString(R.string.service_hotline_housekeeper));
                mProgress.loading();
                assignationCustomerService(mServiceId);
            }
        }
    }
    /**
     * Builds the toolbar and the progress overlay over the chat layout; it needs rootContainer and
     * mRoot from initView.
     */
    private void initData() {
        mCommunityId = CommunityHelper.getCommunityId();
        mBaseToolbar = new BaseToolbar(this);
        mBaseToolbar.getView(rootContainer);
        mBaseToolbar.setShowDivide(false);
        mBaseToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.sdk_color_001));
        mProgress =  new UiProgress(this, this);
        // The progress overlay starts hidden and is shown by loading(), loadingSuccess() or the
        // empty and error states.
        mProgress.attach(rootContainer, mRoot, View.GONE);
        mProgress.setTopMargin(mBaseToolbar.getToolbar());
        // Posted so it runs after layout, when the toolbar has a real height; run directly, the
        // toolbar height could still be 0 and the chat would sit under the toolbar.
        mRoot.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mRoot.getLayoutParams();
                params.topMargin = mBaseToolbar.getToolbar().getHeight();
                mRoot.setLayoutParams(params);
            }
        });


    }
    private void initView() {
        lltAddress = (LinearLayout) findViewById(R.id.llt_conversation_address);
        tvAddress = (TextView) findViewById(R.id.tv_conversation_address);
        rootContainer = (FrameLayout) findViewById(R.id.root_container);
        mRoot = (LinearLayout)findViewById(R.id.sms_thread_main_layout);
        // The inflated header is added to the list as position 0; the scroll listener relies on
        // that position when it detects the top.
        View LayoutHeadList = LayoutInflater.from(this).inflate(R.layout.conversation_list_note_head, null);
        headLayout = (LinearLayout) LayoutHeadList.findViewById(R.id.conversation_note_head);

        listView = (ListView) findViewById(R.id.conversation_family_list_view);

        userActionListener = new UserActionListener();
        listView.setOnTouchListener(userActionListener);
        listView.setOnScrollListener(userActionListener);

        // Added before setAdapter is called in initConfig, which older platform versions require
        // for header views.
        listView.addHeaderView(LayoutHeadList);
        headLayout.setVisibility(View.GONE);

        tvUnreadCount = (TextView) findViewById(R.id.tv_unread_count);
        // Tapping the banner clears the count and jumps the list to the stored unread index.
        tvUnreadCount.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                unreadCount = 0;
                tvUnreadCount.setVisibility(View.GONE);
                listView.setSelection(unreadIndex);
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu once ended. The agent (nonzero mSenderUid) gets the end-session menu, and the
        // resident gets the phone menu. invalidateOptionsMenu reruns this whenever isEnd changes.
        if (!isEnd) {
            if ( mSenderUid != 0) {//查询服务用户
                getMenuInflater().inflate(R.menu.menu_conversation_end_session, menu);
            } else {//查询业务用户
                getMenuInflater().inflate(R.menu.menu_conversation_phone, menu);
            }
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Also hides end-session when the menu already holds the item from an earlier inflate.
        if (isEnd) {//结束会话，菜单不显示关闭会话
            MenuItem endSessionItem = menu.findItem(R.id.menu_end_session);
            if (endSessionItem != null) {
                endSessionItem.setVisible(false);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.menu_phone) {
            // Dials the agent's phone number, which the assignment or customer-service lookup
            // reply fills in; it stays null if neither reply arrived.
            DeviceUtils.call(this, mServicePhone);
            return true;
        } else if (id == R.id.menu_end_session) {
            // When already ended, the closed state is applied again and a "conversation closed"
            // toast is shown.
            if (isEnd) {
                colseMsgFunction();
                ToastManager.show(this, "会话已关闭");
            } else {
                // The confirmation dialog appears only while no close is in progress; confirming
                // sends the close request and then sets the flag.
                if (isCloseConversation == false){
                    new androidx.appcompat.app.AlertDialog.Builder(this)
                            .setTitle("确定结束服务")
                            .setMessage("结束服务后无法发消息给当前用户，确定结束服务吗？")
                            .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    closeConversation();
                                    isCloseConversation = true;
                                }
                            }).setNegativeButton(R.string.cancel, null).show();
                }

            }

            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }


    private ConversationConfig getConfig() {
        // A session is looked up only when a session id was passed; otherwise messageSession stays
        // null until initConfig fills it.
        ConversationConfig config = new ConversationConfig();
        //优先取messageSession  sessionId
        if (mSessionID != null) {
            config.messageSession = TaltevoApp.getUserMessageApp().getMessageSession(mSessionID);
        }
        return config;
    }


    /** 分配用户
     */
    private MessageSession getMessageSessionManager(long selfUID ,boolean isCreate) {
        //添加会话是否下发createSession.  true 下发sessionId
        MessageSession messageSession = TaltevoApp.getUserMessageApp().getMessageSessionManager()
                .getUserToUserSession(selfUID ,mCategoryId ,mConversationId , isCreate);
        // Gets or creates the session with selfUID as the peer, category 6 and the current
        // conversation id, creating it only when isCreate is true. It then reads the session's
        // mute assist info, and if that value equals the NOTICE code it also opens
        // NoticeListActivity for this session.
        mAssistInfoProvider = TaltevoApp.getUserMessageApp().getAssistInfoProvider();
        String noticeTime = mAssistInfoProvider.getInfoValue(messageSession.getSessionIdentifier(),
                "user/message/mute/" + messageSession.getSessionAssistInfoKey(LocalPreferences.getUid(this)));
        // The null-string check comes first so equals is never called on a missing value.
        if (!Utils.isNullString(noticeTime) && noticeTime.equals(UserMessageType.NOTICE.getCode())) {
            NoticeListActivity.actionActivity(this, messageSession.getSessionIdentifier(), messageSession.getSessionPeerMemberId(LocalPreferences.getUid(this)), 5, null);
        }
        return messageSession;
    }
    /**
     * 分配客服
     */
    private void assignationCustomerService(Long Id){
        // Asks the server to assign an agent for the current community and user.
        AssignationCustomerServiceCommand cmd = new AssignationCustomerServiceCommand();
        cmd.setOwnerId(CommunityHelper.getCommunityId());//communityId
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setCustomerUid(LocalPreferences.getUid(this));//用户id
        // An id of 0, the default for a missing extra, is treated as no preferred agent and is not
        // sent.
        if (Id != null && Id > 0){
            cmd.setId(Id);//客服人员id
        }
        // Without a cached address model, address id -1 is sent and the organization is left
        // unset.
        if(mHotlinesAddressModels == null ){
            cmd.setAddressId(-1L);
        }else {
            cmd.setOrganizationId(mHotlinesAddressModels.getOrganizationId());
            cmd.setAddressId(mHotlinesAddressModels.getAddressId());
        }
        // The reply reaches onRestComplete under REST_ID_ASSIGNATION_CUSTOMER_SERVICE. Failures go
        // to onRestError or, on QUIT, to onRestStateChanged.
        AssignationCustomerServiceRequest request = new AssignationCustomerServiceRequest(this ,cmd);
        request.setId(REST_ID_ASSIGNATION_CUSTOMER_SERVICE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }


    /**
     * 发起会话
     */
    private void startConversation(Long Id){
        StartConversationsCommand cmd = new StartConversationsCommand();
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setOwnerId(CommunityHelper.getCommunityId());
        cmd.setOwnerType(UserCurrentEntityType.COMMUNITY.getCode());
        // The assigned agent id fills both the id and the customerServiceId fields of the command.
        cmd.setId(Id);
        cmd.setCustomerUid(LocalPreferences.getUid(this));
        cmd.setCustomerServiceId(Id);
        //AddressId
        if (mHotlinesAddressModels == null ){
            cmd.setAddressId(-1L);
        }else {
            cmd.setAddressId(mHotlinesAddressModels.getAddressId());
            cmd.setOrganizationId(mHotlinesAddressModels.getOrganizationId());
            cmd.setType(CommunityHelper.getCommunityType());
        }
        StartConversationRequest request = new StartConversationRequest(this ,cmd);
        request.setId(REST_ID_START_CONVERSATION);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 关闭会话
     */
    private void closeConversation(){
        // With no conversation id no request is sent, so no callback clears isCloseConversation,
        // which the dialog sets after this call.
        if (!Utils.isNullString(mConversationId)){
            CloseConversationsCommand cmd = new CloseConversationsCommand();
            cmd.setConversationId(mConversationId);
            CloseConversationRequest request = new CloseConversationRequest(this ,cmd);
            request.setId(REST_ID_CLOSE_CONVERSATION);
            request.setRestCallback(this);
            executeRequest(request.call());
        }
    }
    /**
     * 查询用户身份
     */
    private void getCustomerServiceByConversationId(String conversationId){
        // The conversation id travels in a CloseConversationsCommand here as well; the request id
        // marks the reply as the customer-service lookup.
        CloseConversationsCommand cmd = new CloseConversationsCommand();
        cmd.setConversationId(conversationId);
        GetCustomerServiceByConversationIdRequest request = new GetCustomerServiceByConversationIdRequest(this ,cmd);
        request.setId(REST_ID_GET_CUSTOMER_SERVICE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 查询用户地址集合
     */
    private void getListActiveUserAddress(Byte type){
        // A null type sends nothing, so the address bar keeps whatever the cache held.
        if (type == null){
            return ;
        }
        ListActiveUserAddressCommand cmd = new ListActiveUserAddressCommand();
        cmd.setType(type);
        ListActiveUserAddressRequest request = new ListActiveUserAddressRequest(this ,cmd);
        request.setRestCallback(this);
        request.setId(REST_ID_LIST_ACTIVE_USER_ADDRESS);
        executeRequest(request.call());
    }


     /**
      * Fetches the conversation's state. The reply sets isEnd from its close status and then calls
      * initConfig with the right peer.
      */
     private void getConversationInfo(String conversationId){
         GetConversationInfoCommand cmd = new GetConversationInfoCommand();
         cmd.setConversationId(conversationId);
         GetConversationInfoRequest request = new GetConversationInfoRequest(this ,cmd);
         request.setId(REST_ID_GET_CONVERSATION_INFO);
         request.setRestCallback(this);
         executeRequest(request.call());
     }




    /**初始化地点view
     * @param communityId
     */
    private void initAddress(Long communityId){
        // The model comes from the shared map keyed by community id. The bar shows only when a
        // model exists and the user has more than one address; tapping it opens address selection
        // with the agent id, address count and community id.
        mHotlinesAddressModels = HotlinesAddressInstance.getInstance(this).getModelsMap().get(communityId);
        if (mHotlinesAddressModels != null && mAddressSum > 1){
            lltAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(mHotlinesAddressModels.getAddress() +" >");
            lltAddress.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View view) {
                    HotlinesSelectAddressActivity.actionActivity(HotlinesConversationActivity.this ,mServiceId ,mAddressSum ,mCommunityId);
                }
            });
        }else{
            lltAddress.setVisibility(View.GONE);
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // On the first start this applies only on the session-id path. Later starts, after
        // initConfig has filled the session, mark it active again, which undoes the clearing in
        // onStop.
        if (config.messageSession != null) {
            TaltevoApp.getUserMessageApp().setActiveMessageSession(config.messageSession);
            ConversationUtils.conversationUpdateMessageSnapshot(this, config.messageSession);

        }
    }





    /**
     * Completes the chat once the peer uid is known, builds the console and adapter, loads
     * messages and chooses input or end view. The REST replies and the agent path in onCreate call
     * it.
     */
    private void initConfig(Long senderUid) {
        if (null == config.messageSession) {
            // Resident and agent paths: the session is created, with isCreate true only for the
            // resident (not the agent).
            config.messageSession = getMessageSessionManager(senderUid,!isServer);
        }else{
            try {
                // Session-id path: the peer uid is the channel token of the first participant,
                // assigned to mSenderUid for the agent or mServiceUserId for the resident. A parse
                // or cast failure is only printed, leaving the ids as they were.
                MessageChannel messageChannel = (MessageChannel)config.messageSession.getParticipants().get(0);
                if (isServer){//查询服务人员（点击自己的 列表返回的team）
                    mSenderUid = Long.valueOf(messageChannel.getChannelToken());
                }else{//查询 业务员人员
                    mServiceUserId = Long.valueOf(messageChannel.getChannelToken());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        initConversationConfig(config);
        // finish() does not end this method, so the setup below still runs for an invalid config.
        if (!ConversationConfig.isValid(config)) {
            ToastManager.showToastShort(HotlinesConversationActivity.this, R.string.conversation_invalid);
            finish();
        }

        if (null == config) {
            return;
        }

        playVoice = TaltevoApp.getPlayVoice();
        console = new Console(this, config);
        conversationAdapter = new ConversationAdapter(console);

        console.getMessagePackageProvider().setOnDataLoadedListener(onDataLoadedListener);
        // Read before setAllMessage2Read below, so the banner reflects what was unread when the
        // chat opened.
        unreadCount = console.getConversation().getUnreadCount();

        //注册距离传感器
        mSensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
        // The proximity sensor lets playVoice switch audio mode when the phone is held to the ear;
        // see onSensorChanged.
        mProximiny = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);

        listView.setAdapter(conversationAdapter);

        // Messages are marked read, then the best page is requested. Its delivery arrives in
        // onDataLoad with loadingMode still FIRSTTIME and scrolls to the bottom.
        console.getConversation().setAllMessage2Read();
        console.getMessagePackageProvider().loadBestPage();

        // When input is supported, an ended chat gets the end view only if a nonzero peer uid was
        // passed in; an open chat gets the input bar.
        if (console.inputSupport()) {
                if (isEnd){//结束会话 关闭会话
                    if (senderUid != null && senderUid != 0) {
                        initEndView();
                    }
                } else {
                    initInputView();
            }
        }
        //注册传感器
        if (mSensorManager != null){
            // Registered here for the first setup; onResume registers again and onPause
            // unregisters.
            mSensorManager.registerListener(this, mProximiny , SensorManager.SENSOR_DELAY_NORMAL);
        }

        // Repeats the onStart work, because on the REST paths onStart ran before the session
        // existed.
        if (null != config && null != config.messageSession) {
            TaltevoApp.getUserMessageApp().setActiveMessageSession(config.messageSession);
            ConversationUtils.conversationUpdateMessageSnapshot(this, config.messageSession);
        }

    }




    /**
     * Fills only the config fields still unset, then sets the conversation id, and makes group
     * chats read-only unless the group is known to be private.
     */
    private void initConversationConfig(ConversationConfig config) {
        if (null == config || null == config.messageSession) {
            return;
        }

        if (null == config.selection) {
            // The query filters stored messages by this session's identifier, quoted into the
            // selection string.
            config.selection = "session_identifier='" + config.messageSession.getSessionIdentifier() + "'";
        }

        if (null == config.sortOrder) {
            // Ordered by store sequence, then row id, both ascending, so the oldest messages come
            // first.
            config.sortOrder = "store_sequence ASC, _id ASC ";
        }

        if (null == config.readOnly) {
            config.readOnly = false;
        }
        config.conversationId = mConversationId;
        // Checks only the first participant; it must be a MessageChannel whose type equals the
        // GROUP code.
        if (config.messageSession != null && config.messageSession.getParticipants() != null
            && config.messageSession.getParticipants().get(0) != null
            && ((MessageChannel) config.messageSession.getParticipants().get(0)).getChannelType().equals(ChannelType.GROUP.getCode())) {
            final GroupDTO groupDTO = GroupCacheSupport.getByGroupId(this, Long.valueOf(((MessageChannel)config.messageSession.getParticipants().get(0)).getChannelToken()));
            // Read-only when the group is not in the cache, has no privacy flag, or its flag
            // equals the PUBLIC code.
            if (null == groupDTO || null == groupDTO.getPrivateFlag() ||
                groupDTO.getPrivateFlag().byteValue() == GroupPrivacy.PUBLIC.getCode()) {
                config.readOnly = true;
            }
        }
    }


    private void initInputView() {
        // The end view, if already built, is hidden so input and end view do not show together.
        if (null != mEndView) {
            mEndView.setVisibility(View.GONE);
        }

        inputView = new ZLInputView(this){
            @Override
            public void sendRecord(String path, int time) {
                // Sending sets END mode so the delivery that includes the new message scrolls to
                // the bottom.
                loadingMode = LOADINGMODE_END;// 滚动到底部
                console.getConversation().sendAudio(path, time);
            }

            @Override
            public void sendText() {
                String textContent = mEtContent.getText().toString();
                // Blank text is not sent; a toast asks for content instead.
                if (Utils.isNullString(textContent)) {
                    ToastManager.showToastShort(HotlinesConversationActivity.this.getApplicationContext(), R.string.toast_input_null_content);
                } else {
                    // The field is cleared before sending, and afterwards the saved draft for this
                    // session is reset to null so it is not restored later.
                    mEtContent.setText("");
                    inputView.setInputFlag(2);
                    loadingMode = LOADINGMODE_END;// 滚动到底部
                    console.getConversation().sendText(textContent);
                    ConversationEditCache.update(HotlinesConversationActivity.this, config.messageSession.getSessionIdentifier(), null);
                }
            }
        };

        inputView.init(this, listView, playVoice, false, false, true);
        ((ViewGroup)findViewById(R.id.conversation_container)).addView(inputView);

        // Links @-mention actions in the conversation to this input bar.
        console.getConversation().setOnOperationListener(onOperationListener);

        // Runs once before the first draw: sets the hint, removes itself, and restores this
        // session's saved draft text. Returning true lets the draw continue.
        inputView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                inputView.setEditHintText(getString(R.string.toast_input_null_content));
                inputView.getViewTreeObserver().removeOnPreDrawListener(this);
                ConversationDraft editTextCache = ConversationEditCache.getEditTextCache(HotlinesConversationActivity.this, config.messageSession.getSessionIdentifier());
                if (null != editTextCache) {
                    inputView.setTextContent(editTextCache.getText());
                }
                return true;
            }
        });
    }


    //结束会话
    private void initEndView() {
        //结束会话后，隐藏地点view
        lltAddress.setVisibility(View.GONE);
        // The end view is inflated and added to the conversation container only once; later calls
        // just make it visible again.
        if (null == mEndView) {
            mEndView = LayoutInflater.from(this).inflate(R.layout.activity_conversation_end, null);
            ((ViewGroup) findViewById(R.id.conversation_container)).addView(mEndView);
        } else {
            mEndView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and the console gets first chance at any
        // request code.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (console.onActivityResult(requestCode, resultCode, data)) {
            return;
        }

        switch (requestCode) {
            case 1001:
                // Request 1001 sends the photo saved by the attach panel's camera action; the
                // input bar must exist for this.
                String cameraPicturePath = inputView.mConversationAttachView.getCameraPicturePath();
                loadingMode = LOADINGMODE_END;// 滚动到底部
                console.getConversation().sendImage(cameraPicturePath);
                break;

            case 1002:
                if (null != data) {
                    // Request 1002 sends every non-null image in the "files" list one by one, with
                    // END mode set once beforehand.
                    ArrayList<Image> images = data.getParcelableArrayListExtra("files");
                    loadingMode = LOADINGMODE_END;// 滚动到底部
                    for (int i = 0; i < images.size(); i++) {
                        if (null != images.get(i)) {
                            console.getConversation().sendImage(images.get(i).urlPath);
                        }
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onStop() {
        // Marks all messages read on leaving and clears the active session, which onStart or
        // initConfig set.
        if (console != null && console.getConversation()!=null) {
            console.getConversation().setAllMessage2Read();
        }

        TaltevoApp.getUserMessageApp().setActiveMessageSession(null);
        super.onStop();
    }


    @Override
    public void onPause() {
        // Stops sensor updates while paused, saves the typed text as this session's draft, and
        // refreshes the session snapshot.
        if (null != mSensorManager){
            mSensorManager.unregisterListener(this);
        }
        if (null != inputView) {
            ConversationEditCache.update(this, config.messageSession.getSessionIdentifier(), inputView.getTextContent());
        }
        if (null != config && null != config.messageSession) {
            ConversationUtils.conversationUpdateMessageSnapshot(this, config.messageSession);
        }
        super.onPause();
    }

    @Override
    public void onResume(){
        super.onResume();
        if (null != mSensorManager){
            // Resumes proximity updates, pairing with the unregister in onPause.
            mSensorManager.registerListener(this, mProximiny, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }


    @Override
    public void onDestroy() {
        // Releases the console, voice player and adapter, each only if setup got far enough to
        // create it.
        if (null != console) {
            console.destroy();
        }
        if (null != playVoice) {
            playVoice.quit();
        }
        if (null != conversationAdapter) {
            conversationAdapter.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // A new launch while this instance exists finishes it and starts a fresh one with the new
        // intent, so onCreate reruns with the new extras.
        super.onNewIntent(intent);
        finish();
        startActivity(intent);
    }

    // 音量及返回键处理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key-down returns true, so no key reaches the default handling. Volume keys go to
        // playVoice, and back finishes the activity directly without passing through
        // onBackPressed.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (null != playVoice) {
                    playVoice.raiseVolume();
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (null != playVoice) {
                    playVoice.lowerVolume();
                }
                break;
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
        }

        return true;
    }
    private void hideSoftKeyBoard() {
        // Hides the keyboard using the window's decor view token, so it works whichever view has
        // focus.
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // PermissionUtils handles the result and reports to the two callbacks below; only results
        // it does not claim go to the superclass.
        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onPermissionDenied(int requestCode) {}

    @Override
    public void onPermissionGranted(int requestCode) {}




    @Override
    public boolean onRestComplete(RestRequestBase request , RestResponseBase response) {
        // A null response is reported as handled without dispatching. Every other reply is routed
        // by its request id.
        if(response == null) return true;
        switch (request.getId()){
            case REST_ID_ASSIGNATION_CUSTOMER_SERVICE://分配会话
                AssignationCustomerServiceRestResponse assignResponse_ = (AssignationCustomerServiceRestResponse)response;
                GetCustomerServiceResponse assignResponse = assignResponse_.getResponse();
                // Assignment succeeded: the toolbar shows the agent's nickname, the uid, id and
                // phone are stored, and a conversation is started with that agent.
                if (assignResponse != null){
                    mBaseToolbar.setTitle(assignResponse.getNickName());
                    mServiceUserId = assignResponse.getUid();//聊天需要
                    mServiceId = assignResponse.getId();//请求地址需要
                    mServicePhone = assignResponse.getPhone();//咨询电话
                     startConversation(assignResponse.getId());
                 }else {
                    isEnd = true;
                    invalidateOptionsMenu();
                    String content = mAddressSum <=1 ? "":"重新选择地点" ;
                    mProgress.loadingSuccessButEmpty(-1, "该地点暂不提供客服管家服务",content);
                }
                break;
            case REST_ID_START_CONVERSATION://创建会话
                // The new conversation id is stored before initConfig so the session and config
                // pick it up, with the agent's uid as the peer.
                mProgress.loadingSuccess();
                StartConversationRestResponse startConversationRestResponse  = (StartConversationRestResponse)response;
                StartConversationsResponse startConversationsResponse = startConversationRestResponse.getResponse();
                if (startConversationsResponse != null){
                    // 发起会话
                    mConversationId = startConversationsResponse.getConversationId();
                    initConfig(mServiceUserId);
                }
                break;
            case REST_ID_CLOSE_CONVERSATION://关闭会话
                colseMsgFunction();
                break;
            case REST_ID_GET_CUSTOMER_SERVICE://查询对话用户身份
                GetCustomerServiceByConversationIdRestResponse getCustomerServiceByConversationIdRestResponse = (GetCustomerServiceByConversationIdRestResponse)response;
                GetCustomerServiceByConversationIdResponse getCustomerServiceByConversationIdResponse = getCustomerServiceByConversationIdRestResponse.getResponse();
                if (getCustomerServiceByConversationIdResponse != null){
                        CustomerServiceDto customerServiceDto = getCustomerServiceByConversationIdResponse.getCustomerServiceInfo();
                        if (customerServiceDto != null){
                            mServiceUserId = customerServiceDto.getUid();
                            // If the conversation's agent uid equals the current user's uid, this
                            // user is the agent: the customer becomes the peer and the address bar
                            // is hidden.
                            if (mServiceUserId == LocalPreferences.getUid(HotlinesConversationActivity.this)) {//服务用户
                                isServer = true;
                                CustomerDTO customerInfoDTO = getCustomerServiceByConversationIdResponse.getCustomerInfo();
                                if (customerInfoDTO != null) {
                                    mSenderUid = customerInfoDTO.getId();
                                    mBaseToolbar.setTitle(customerInfoDTO.getNickName());
                                }
                                lltAddress.setVisibility(View.GONE);
                            } else {//业务用户
                                // Otherwise this user is the resident. The agent's id, phone and
                                // name are kept, and the user's addresses are fetched only when
                                // the conversation has a positive address id.
                                isServer = false;
                                mServiceId = customerServiceDto.getId();
                                mServicePhone = customerServiceDto.getPhone();
                                mBaseToolbar.setTitle(customerServiceDto.getNickName());
                                //查询用户地点
                                mCconversationAddressDTO = getCustomerServiceByConversationIdResponse.getConversationAddressDTO();
                                if (mCconversationAddressDTO != null) {
                                    if (mCconversationAddressDTO.getAddressId() != null && mCconversationAddressDTO.getAddressId() > 0) {
                                        getListActiveUserAddress(mCconversationAddressDTO.getType());
                                    }
                                }

                            }
                        }
                        // Requested whenever the reply body is present, even if it had no agent
                        // info; its reply decides isEnd and calls initConfig.
                        getConversationInfo(mConversationId);
                }
                break;
            case REST_ID_LIST_ACTIVE_USER_ADDRESS://查询用户地址集合
                ListActiveUserAddressRestResponse restResponse = (ListActiveUserAddressRestResponse)response;
                ListUserAddressResponse listUserAddressResponse =  restResponse.getResponse();
                List<UserAddressDTO> resultList = new ArrayList<>();
                //集合存地点
                if (listUserAddressResponse != null && CollectionUtils.isNotEmpty(listUserAddressResponse.getDtos())){
                    // Counts every address across all groups. For example, groups with 2 and 1
                    // addresses give mAddressSum 3, which enables the address bar.
                    mAddressSum = 0;
                    AddressDTO userAddressDTO = null;
                    for (UserAddressDTO user : listUserAddressResponse.getDtos()) {
                        if (CollectionUtils.isNotEmpty(user.getAddressDTOS())) {
                            List<AddressDTO> addressDTOList = new ArrayList<>();
                            for (AddressDTO addressDTO : user.getAddressDTOS()) {
                                // Each address is tagged with its group's id and name. The match
                                // below compares that group id with the conversation's
                                // organization id and the address id with the conversation's
                                // address id.
                                addressDTO.setCityId(user.getId());
                                addressDTO.setCityName(user.getName());
                                addressDTOList.add(addressDTO);
                                //选地址
                                mAddressSum ++;
                                try {
                                    if (addressDTO.getCityId().longValue() == mCconversationAddressDTO.getOrganizationId().longValue()
                                            && addressDTO.getId().longValue() == mCconversationAddressDTO.getAddressId().longValue()){
                                        userAddressDTO = addressDTO;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            user.setAddressDTOS(addressDTOList);
                            resultList.add(user);
                        }
                    }
                    // The matched address is cached under the conversation's owner id and the full
                    // list is saved as JSON in preferences. initAddress then redraws the address
                    // bar from that cache.
                    mCommunityId = mCconversationAddressDTO.getOwnerId();
                    HotlinesAddressModels models = HotlinesAddressModels.changeModel(userAddressDTO);//转实体类
                    HotlinesAddressInstance.getInstance(this).getModelsMap().put(mCommunityId, models);//hashmap存放
                    LocalPreferences.saveString(this ,"userAddressDTO", GsonHelper.toJson(resultList));

                    initAddress(mCommunityId);

                }
                break;
            case REST_ID_GET_CONVERSATION_INFO://获取会话内容
                GetConversationInfoRestResponse infoRestResponse = (GetConversationInfoRestResponse)response;
                GetConversationInfoResponse result = infoRestResponse.getResponse();
                if (result != null){
                    mProgress.loadingSuccess();
                    // A non-null close status means the conversation has ended; the closed state
                    // is applied before initConfig, so initConfig builds no input bar.
                    if(result.getCloseStatus() != null){//结束会话
                        colseMsgFunction();
                        isEnd = true ;
                    }else{
                        isEnd = false;
                    }
                    invalidateOptionsMenu();
                    // The peer passed to initConfig is the customer when this user is the agent,
                    // and the agent otherwise.
                    if (isServer == true) {//查询服务人员（点击自己的 列表返回的team）
                        initConfig(mSenderUid);
                    } else {//查询业务人员
                        initConfig(mServiceUserId);
                    }
                }

                break;
            default:
                break;

        }

        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode ,String error) {
        switch (request.getId()){
            case REST_ID_CLOSE_CONVERSATION://关闭会话
                // A failed close lets the end-service dialog be offered again.
                isCloseConversation = false;
                break;
            case REST_ID_START_CONVERSATION://发起会话
            case REST_ID_ASSIGNATION_CUSTOMER_SERVICE://分配会话
                isEnd = true;
                invalidateOptionsMenu();
                if (10013 == errorCode){
                    mProgress.loadingSuccessButEmpty("没有开启公共区域客服");
                    return true;
                }else{
                    mProgress.networkblocked();
                }
                break;
            case REST_ID_GET_CUSTOMER_SERVICE://查询对话用户身份
                // Error 10005 from the customer-service lookup is reported as handled; other codes
                // fall through to default and return false.
                if (10005 == errorCode){
                    return true;
                }
            default:
                break;

        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state){
            // When the assignment or start request quits, the chat is ended and the
            // network-blocked screen is shown, as for a network error.
            case QUIT:
                switch (request.getId()){
                    case REST_ID_ASSIGNATION_CUSTOMER_SERVICE://分配会话
                    case REST_ID_START_CONVERSATION://发起会话
                        isEnd = true;
                        invalidateOptionsMenu();
                        mProgress.networkblocked();
                        break;
                    default:
                        break;
                }
                break;

        }
    }
    @Override
    public void onSensorChanged(SensorEvent event) {
        // The proximity reading is the first value of the event; playVoice uses it with the sensor
        // to choose its audio mode.
        float distance =  event.values[0];
        if (playVoice != null){
            playVoice.setAudioMode(mProximiny ,distance);
        }
    }
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void todoAfterEmpty() {
        //查询该用户其他地址提供业务
        HotlinesSelectAddressActivity.actionActivity(this ,mServiceId ,mAddressSum ,mCommunityId);
        finish();
    }

    @Override
    public void todoAfterError() {

    }

    @Override
    public void todoAfterNetworkBlocked() {
        // The retry on the network-blocked screen restarts from agent assignment, including after
        // a failed conversation start.
        assignationCustomerService(mServiceId);
    }

    /**
     * Delivered on the main thread. The event marks the chat ended and applies the closed state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onColseMsgFunctionEvent(ColseMsgFunctionEvent event){
        if (event == null){
            return ;
        }
        isEnd = true;
        colseMsgFunction();
    }

}
