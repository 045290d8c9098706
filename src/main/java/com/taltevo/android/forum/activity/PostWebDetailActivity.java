/*
 * Shows one forum post whose body is a web page, with a comment list below it and a comment input
 * bar at the bottom. The forum and post ids come from the intent, and the topic response sets
 * uiScene, which decides whether updateUI shows the loading, failed, invalid or loaded layout. A
 * loaded post fills a header view holding the author row, like and view counts and an embedded web
 * view. Comments run through a CommentPresent that calls back via the ICommentView methods, and
 * like, favorite and delete go through a PostHandler whose completions replace the post field.
 * Web-page jobs and result requests pass through an ActivityProxy, and the lifecycle methods
 * adjust, cancel and release what it records.
 */
package com.taltevo.android.forum.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.ActivityProxy;
import com.taltevo.android.browser.Controller;
import com.taltevo.android.browser.MyWebView;
import com.taltevo.android.browser.RequestProxy;
import com.taltevo.android.browser.WebPage;
import com.taltevo.android.browser.features.MenuFeature;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.comment.CommentPresent;
import com.taltevo.android.comment.CommentRecycleViewHolder;
import com.taltevo.android.comment.ICommentPresent;
import com.taltevo.android.comment.ICommentView;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.adapter.PostAdapter;
import com.taltevo.android.forum.widget.GroupTitleView;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.report.ReportActivity;
import com.taltevo.android.modual.report.ReportConstant;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.forum.CancelLikeTopicRequest;
import com.taltevo.android.rest.forum.GetTopicRequest;
import com.taltevo.android.rest.forum.LikeTopicRequest;
import com.taltevo.android.rest.user.CancelFavoriteRequest;
import com.taltevo.android.rest.user.FavoriteRequest;
import com.taltevo.android.sdk.widget.ZLInputView;
import com.taltevo.android.sdk.widget.dialog.BottomGridDialog;
import com.taltevo.android.sdk.widget.dialog.model.Column;
import com.taltevo.android.sdk.widget.dialog.model.Item;
import com.taltevo.android.sdk.widget.dialog.model.ShareEvent;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.services.ShareNotifyService;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.tools.ShareHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.user.profile.UserInfoActivity;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.comment.ContentType;
import com.taltevo.rest.forum.GetTopicCommand;
import com.taltevo.rest.forum.GetTopicRestResponse;
import com.taltevo.rest.forum.InteractFlag;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.forum.PostLikeFlag;
import com.taltevo.rest.link.LinkDTO;
import com.taltevo.rest.share.PostShareData;
import com.taltevo.rest.share.ShareCommand;
import com.taltevo.rest.share.ShareType;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own refresh, click, comment-view and REST callback, so the post load, the swipe
 * refresh and the comment presenter all report back into the same instance and share the post and
 * uiScene fields.
 */
public class PostWebDetailActivity extends BaseFragmentActivity
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, ICommentView, RestCallback {
    private static final String TAG = PostWebDetailActivity.class.getSimpleName();

    /**
     * Intent extra keys, written by the actionActivity starters and read back in parseArguments;
     * both sides must keep using the same strings.
     */
    private static final String KEY_FORUM_ID = "forumId";
    private static final String KEY_POST_ID = "topicId";
    private static final String KEY_OPTION = "OPTION";
    private static final String KEY_ENTRANCE_PRIVILEGE = "ENTRANCE_PRIVILEGE";
    /**
     * Request id given to the topic load so that onRestComplete, onRestError and
     * onRestStateChanged can tell it apart from other requests reaching the same callbacks.
     */
    private static final int REST_LOAD_POST = 1;

    private TextView tvTitle;

    private long forumId;
    private long postId;

    //帖子详情的位置
    private String option;
    private String entrancePrivilege;

    private CircleImageView imgAvatar;
    private TextView tvDisplayName;
    private TextView tvCreateTime;
    TextView tvLike;
    TextView tvMsg;
    TextView tvBrowser;
    private TextView tvDelete;
    private TextView tvTag;
    private RelativeLayout layoutDisplayName;
    private FrameLayout layoutContent;

    private FrameLayout layoutContainer;
    private FrameLayout layoutInput;
    private ZLInputView inputView;
    private PlayVoice playVoice;
    private View topView;
    private RelativeLayout layoutComments;
    /**
     * 评论总数view 悬浮栏
     */
    private GroupTitleView mSuspendCommentCountView;
    /**
     * 评论总数view
     */
    private GroupTitleView mCommentCountView;

    private CommentRecycleViewHolder mCommentViewHolder;

    private ICommentPresent mCommentPresent;

    private LinearLayout mLayoutWebView;
    private WebPage mWebPage;
    private MyWebView mWebView;

    private LinearLayout layoutMsg;
    private ImageView ivMsg;
    private TextView tvRetry;
    /**
     * Only the 10006 branch of onRestError ever sets this to false, and nothing sets it back, so
     * after that error the retry tap does nothing for the rest of this activity's life.
     */
    private boolean mRetryEnable = true;
    private View warningView;

    private ProgressBar loadingProgress;
    /**
     * 列表下拉刷新
     */
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Holds the web page's pending result request between the proxy's startActivityForResult and
     * onActivityResult; it is cleared before the result is delivered or when no activity can
     * handle the intent.
     */
    private RequestProxy.RequestResult mRequestResult;
    private boolean isSupportInteract;
    private View postView;
    private Post post;
    private PostHandler handler;
    /**
     * True between onResume and onPause; proxyJob reads it to decide whether a new job is
     * submitted with the 0x40000000 bit set or cleared.
     */
    private boolean isActive;
    private ThreadPool threadPool;
    /**
     * Only the keys matter; because the map holds them weakly, a future that nothing else
     * references can drop out without being removed by hand.
     */
    private WeakHashMap<Future, Void> subThread = new WeakHashMap<>();
    /**
     * One-shot listener set by the PostHandler's requestForResult; onActivityResult clears it
     * before calling it, so each listener receives a single result.
     */
    private RequestHandler.OnRequestForResultListener requestForResultListener;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareEvent(ShareEvent event) {
        // Ignores the event once the activity is finishing or when the status is anything other
        // than 0.
        if (isFinishing() || event.getStatus() != 0) {
            return;
        }
        // Builds a share command naming this post's id as JSON share data and hands the serialized
        // command to ShareNotifyService; nothing is sent while no post has loaded.
        if (post != null) {
            //添加分享通知
            ShareCommand cmd = new ShareCommand();
            cmd.setShareType(ShareType.POST.getCode());
            PostShareData data = new PostShareData();
            data.setPostId(post.getPostDTO().getId());
            cmd.setShareData(GsonHelper.toJson(data));
            ShareNotifyService.startService(PostWebDetailActivity.this, GsonHelper.toJson(cmd));
        }
    }

    /**
     * Tracks the input bar layout in the delayed runnable of inputViewLayoutListener; DEFAULT is
     * only the starting value, so the first run always applies either the EXPAND or the CLOSE
     * branch.
     */
    enum State {
        DEFAULT,
        EXPAND,
        CLOSE
    }

    /**
     * Each value maps to one branch of updateUI; onPrepareOptionsMenu also reads it so the more
     * menu exists only in LOADING_SUCCESS.
     */
    private enum UiScene {
        LOADING,
        LOADING_FAILED,
        INVALID,
        LOADING_SUCCESS
    }

    /**
     * Starts in LOADING; onClick, onRestComplete, onRestError and onRestStateChanged are the only
     * places that change it, each followed by updateUI.
     */
    private UiScene uiScene = UiScene.LOADING;

    /**
     * Starts the screen without option or entrance privilege, so parseArguments leaves both null
     * and loadPost sends them as null in the topic command.
     */
    public static void actionActivity(Context context, long forumId, long postId) {
        Intent intent = new Intent(context, PostWebDetailActivity.class);
        intent.putExtra(KEY_FORUM_ID, forumId);
        intent.putExtra(KEY_POST_ID, postId);
        context.startActivity(intent);
    }

    /***
     *提供与帖子详情跳转的位置判断是否为公共入侵
     * */
    public static void actionActivity(Context context, long forumId, long postId, String option,
                                      String entrancePrivilege) {
        // Same as the shorter starter, plus the option and entrance privilege strings that
        // loadPost copies into the topic command.
        Intent intent = new Intent(context, PostWebDetailActivity.class);
        intent.putExtra(KEY_FORUM_ID, forumId);
        intent.putExtra(KEY_POST_ID, postId);
        intent.putExtra(KEY_OPTION, option);
        intent.putExtra(KEY_ENTRANCE_PRIVILEGE, entrancePrivilege);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The order matters: initData's loadPost needs the ids from parseArguments, and prepare
        // and mWebPage.init need the views, comment holder and web view that initViews creates.
        setContentView(R.layout.activity_post_detail);
        parseArguments();
        initViews();
        initData();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Before the post has loaded, the menu is left exactly as the superclass prepares it.
        if (uiScene != UiScene.LOADING_SUCCESS) {
            return super.onPrepareOptionsMenu(menu);
        }
        // Clearing first keeps repeated invalidateOptionsMenu calls, after favorite changes for
        // example, from inflating menu_more again and duplicating the item.
        menu.clear();
        if (uiScene == UiScene.LOADING_SUCCESS && post != null) {
            if (post.getPostDTO() != null) {
                getMenuInflater().inflate(R.menu.menu_more, menu);
                menu.findItem(R.id.menu_more).setVisible(true);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // Unknown item ids fall to the superclass, whose answer is returned; home and menu_more
        // are always reported handled, even when the AUTH check blocks the dialog.
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.menu_more:
                if (AccessController.verify(this, Access.AUTH)) {
                    initBottomGridDialog();
                }
                break;
            default:
                handled = super.onOptionsItemMildSelected(item);
                break;
        }
        return handled;
    }

    /**
     * 回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent dataIntent) {
        // Request code 999 belongs to the web page's pending request, which receives the result.
        if (requestCode == 999 && mRequestResult != null) {
            // The field is cleared before the result is delivered, so a callback that starts
            // another request can store a new one without it being wiped afterwards.
            RequestProxy.RequestResult pending = mRequestResult;
            mRequestResult = null;
            pending.setResultData(resultCode, dataIntent);
            return;
        }
        // A result goes either to the web page, to the PostHandler listener, or to the comment
        // presenter and superclass, never to more than one of these.
        if (requestForResultListener != null) {
            RequestHandler.OnRequestForResultListener temp = requestForResultListener;
            requestForResultListener = null;
            temp.onActivityResult(requestCode, resultCode, dataIntent);
            return;
        }
        // Reached only when no pending web request or handler listener claimed the result, for
        // instance images or camera output for a comment.
        mCommentPresent.onActivityResult(requestCode, resultCode, dataIntent);
        super.onActivityResult(requestCode, resultCode, dataIntent);
    }

    @Override
    protected void onResume() {
        // Marks the activity active before resuming the page, then sets the same bit proxyJob uses
        // for active jobs on every future that is still running.
        isActive = true;
        mWebPage.onResume();
        for (Future future : subThread.keySet()) {
            if (!future.isCancelled() && !future.isDone()) {
                future.addFlag(0x40000000);
            }
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Mirrors onResume: clears the bit on unfinished futures, pauses the web page and stops
        // any voice playback that is in progress.
        isActive = false;
        for (Future future : subThread.keySet()) {
            if (!future.isCancelled() && !future.isDone()) {
                future.removeFlag(0x40000000);

            }
        }
        mWebPage.onPause();
        if (playVoice != null) {
            playVoice.stopPlay();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cancels every job still running that proxyJob recorded, so none of them finishes against
        // a destroyed activity.
        for (Future future : subThread.keySet()) {
            if (!future.isCancelled() && !future.isDone()) {
                future.cancel();
            }
        }
        // Detaching the web view from its container before the page is recycled; the fields are
        // then nulled, which makes canGoBack and onBackPressedInterceptSupport return false
        // afterwards.
        ViewParent parent = mWebView.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeAllViews();
        }
        // Returns the page created in initData to Controller.get(this).
        Controller.get(this).recycle(mWebPage);
        mWebPage = null;
        mWebView = null;
        if (playVoice != null) {
            playVoice.quit();
            playVoice = null;
        }
        // removeOnGlobalLayoutListener exists only from API 16 (Jelly Bean); older versions need
        // the deprecated removeGlobalOnLayoutListener, which does the same job.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            inputView.getViewTreeObserver().removeOnGlobalLayoutListener(inputViewLayoutListener);
        } else {
            inputView.getViewTreeObserver().removeGlobalOnLayoutListener(inputViewLayoutListener);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back is consumed in this order: close an open input panel or keyboard, then drop a
        // pending reply target, then let the web page intercept, then step back in web history,
        // and only then leave the activity.
        if (isShowInput()) {
            showInput(false);
        } else if (mCommentPresent.getParentCommentId() != null) {
            ToastManager.show(this, R.string.reply_canceled);
            mCommentPresent.clearParentComment();
            inputView.inputRevert();
            inputView.clearTextContent(getString(R.string.write_comment_hint));
        } else {
            // Note that canGoBack is not a pure check: when the web view has history it navigates
            // back and returns true, which consumes the press.
            if (!onBackPressedInterceptSupport()) {
                if (!canGoBack()) {
                    super.onBackPressed();
                }
            }
        }
    }

    private void parseArguments() {
        Intent intent = getIntent();
        // Missing id extras default to 0 and missing string extras to null; all four values are
        // sent as they are in the topic command.
        forumId = intent.getLongExtra(KEY_FORUM_ID, 0);
        postId = intent.getLongExtra(KEY_POST_ID, 0);
        option = intent.getStringExtra(KEY_OPTION);
        entrancePrivilege = intent.getStringExtra(KEY_ENTRANCE_PRIVILEGE);
    }

    private void initViews() {
        loadingProgress = (ProgressBar) findViewById(R.id.progress_loading);
        layoutMsg = (LinearLayout) findViewById(R.id.layout_msg);
        ivMsg = (ImageView) findViewById(R.id.image_view);
        tvRetry = (TextView) findViewById(R.id.tv_retry);
        warningView = findViewById(R.id.layout_warning);

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        layoutComments = (RelativeLayout) findViewById(R.id.layout_comments);

        // The post header is inflated without a parent because it is added further down as the
        // header view of the comment list, so it scrolls together with the comments.
        postView = LayoutInflater.from(this).inflate(R.layout.post_detail_for_web, null, false);
        imgAvatar = (CircleImageView) postView.findViewById(R.id.img_post_avatar);
        layoutDisplayName = (RelativeLayout) postView.findViewById(R.id.layout_display_name);
        tvTitle = (TextView) postView.findViewById(R.id.tv_post_title);
        tvDisplayName = (TextView) postView.findViewById(R.id.tv_post_display_name);
        tvCreateTime = (TextView) postView.findViewById(R.id.tv_post_creat_time);
        tvDelete = (TextView) postView.findViewById(R.id.tv_post_delete);
        tvLike = (TextView) postView.findViewById(R.id.tv_post_like);
        tvMsg = (TextView) postView.findViewById(R.id.tv_post_private_msg);
        tvBrowser = (TextView) postView.findViewById(R.id.tv_post_browse);
        tvTag = (TextView) postView.findViewById(R.id.tv_tag);
        mLayoutWebView = (LinearLayout) postView.findViewById(R.id.layout_webview);
        // The web view is created in code and given full width with height wrapping its content
        // inside the header.
        mWebView = new MyWebView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mLayoutWebView.addView(mWebView, params);
        layoutDisplayName.setOnClickListener(this);

        layoutMsg.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        tvLike.setOnClickListener(this);
        tvMsg.setOnClickListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        layoutContent = (FrameLayout) findViewById(R.id.content_layout);
        mSuspendCommentCountView = (GroupTitleView) findViewById(R.id.suspend_comment_title);
        mCommentCountView = (GroupTitleView) postView.findViewById(R.id.comment_count_view);
        mCommentCountView.showTopLine(true);
        mSuspendCommentCountView.setVisibility(View.GONE);
        mCommentCountView.setVisibility(View.GONE);

        mCommentPresent = new CommentPresent(this, this);

        // isSupportInteract is still false at this point; once the topic loads, onRestComplete
        // passes the real value through setCommentEnable.
        mCommentViewHolder = new CommentRecycleViewHolder(this, layoutContent, isSupportInteract);
        mCommentViewHolder.setData(mCommentPresent.getList());
        mCommentViewHolder.setOnItemLongClickListener(mCommentPresent.getItemLongClickListener());
        mCommentViewHolder.setOnItemClickListener(mCommentPresent.getItemClickListener());
        // Paging only happens for posts that allow interaction, so a non-interactive post never
        // asks the presenter for more comments.
        mCommentViewHolder.setOnLoadMoreListener(new CommentRecycleViewHolder.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (isSupportInteract) {
                    mCommentPresent.loadCommentList();
                }
            }
        });
        // On every scroll the screen y of the in-list comment title is compared with the action
        // bar height plus status bar height; with a sum of 200 px a title at y 350 hides the
        // floating bar, and at y 150, once scrolled under the bar, it shows it.
        mCommentViewHolder.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (isSupportInteract) {
                    int[] outLocation = new int[2];
                    mCommentCountView.getTvTitle().getLocationOnScreen(outLocation);
                    //当“评论”头部不可见时，显示悬浮栏的“评论”
                    boolean isHide = outLocation[1] > DensityUtils.getActionBarHeight(PostWebDetailActivity.this) + DensityUtils.getStatusBarHeight(PostWebDetailActivity.this) ? true : false;
                    // The floating copy shows only after the in-list comment title has scrolled
                    // under the bars.
                    mSuspendCommentCountView.setVisibility(isHide ? View.GONE : View.VISIBLE);
                }
            }
        });

        // Only the post header is added here; comment rows come from the presenter's list set on
        // the holder above.
        mCommentViewHolder.addHeaderView(postView);

        layoutContainer = (FrameLayout) findViewById(R.id.layout_container);
        layoutInput = (FrameLayout) findViewById(R.id.layout_input);
        topView = findViewById(R.id.top_view);
        // topView is a touch shield shown while the input is expanded; while visible it consumes
        // every touch and collapses the input bar.
        topView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean result = false;
                if (topView.getVisibility() == View.VISIBLE) {
                    // Hiding is posted rather than done inline, so it runs after the current touch
                    // event has finished dispatching.
                    topView.post(new Runnable() {
                        @Override
                        public void run() {
                            inputView.hideAll();
                            showInput(false);
                        }
                    });
                    result = true;//拦截
                }
                return result;
            }
        });
    }

    private void initData() {
        // prepare must run before the page is set up: it builds the PostHandler and the input
        // view, and initInputView needs the comment holder's RecyclerView from initViews.
        prepare();

        // The page comes from Controller.get(this) and is bound to the web view made in initViews;
        // onDestroy hands it back through recycle.
        mWebPage = Controller.get(this).createPage();
        mWebPage.init(this, mWebView);

        // The proxy is how the web page starts activities, asks for results and submits background
        // jobs through this activity.
        mWebView.setActivityProxy(mActivityProxy);

        // Starts the first topic load; the UI stays in the LOADING scene until one of the REST
        // callbacks changes it.
        loadPost();
    }

    private void prepare() {
        playVoice = TaltevoApp.getPlayVoice();
        // The handler sends its requests through this activity's executeRequest and routes
        // progress to the activity's progress display.
        handler = new PostHandler(this) {
            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                //暂时没有用到
            }

            @Override
            public void progressShow() {
                showProgress();
            }

            @Override
            public void progressHide() {
                hideProgress();
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                // Each completion id is read by casting the request to the matching type: ids 1
                // and 2 (like and cancel like) replace post and refresh the like button, id 3
                // finishes the activity, ids 5 and 6 (favorite and cancel favorite) replace post
                // and rebuild the menu; any other id is ignored.
                switch (request.getId()) {
                    case 1:
                        post = ((LikeTopicRequest) request).getPost();
                        updateLikes();
                        break;
                    case 2:
                        post = ((CancelLikeTopicRequest) request).getPost();
                        updateLikes();
                        break;
                    case 3:
                        finish();
                        break;
                    case 5:
                        post = ((FavoriteRequest) request).getPost();
                        invalidateOptionsMenu();
                        break;
                    case 6:
                        post = ((CancelFavoriteRequest) request).getPost();
                        invalidateOptionsMenu();
                        break;
                }
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorMessage) {
                // Always false here, whatever the error.
                return false;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
                // The listener is stored before the activity is launched so that onActivityResult
                // can find it when the result comes back.
                requestForResultListener = listener;
                startActivityForResult(intent, requestCode);
            }
        };
        // The input view is built here because its send callbacks need mCommentPresent, which
        // initViews has already created.
        initInputView();
    }

    private void initInputView() {
        // Both send paths forward to the comment presenter: typed text together with the chosen
        // image paths, or a recorded clip uploaded as AUDIO with its duration.
        inputView = new ZLInputView(this) {
            @Override
            public void sendText() {
                mCommentPresent.sendText(mEtContent.getText().toString(), inputView.getImgPaths());
            }

            @Override
            public void sendRecord(String duration, int activeViewId) {
                mCommentPresent.upload(ContentType.AUDIO.getCode(), duration, 0);
            }
        };

        // The input view is tied to the comment RecyclerView and the shared voice player; its
        // three flags are passed through as given.
        inputView.init(this, mCommentViewHolder.getRecyclerView(), playVoice, false, true, true);
        // This listener runs on every layout pass of the input view and drives the expand or
        // collapse handling below; onDestroy removes it.
        inputView.getViewTreeObserver().addOnGlobalLayoutListener(inputViewLayoutListener);
        inputView.setEditHintText(getString(R.string.write_comment_hint));
        layoutInput.addView(inputView);
    }

    /**
     * 是否可以点评论
     */
    private void inputEnable(boolean isLoggedIn) {
        if (inputView != null) {
            // The bar shows only for a logged-in user on a post that allows interaction; otherwise
            // it is gone.
            boolean isInputEnable = isLoggedIn && isSupportInteract;
            inputView.setVisibility(isInputEnable ? View.VISIBLE : View.GONE);

            // The bottom margin of the content container follows the bar: 56 dp converted by dp2px
            // while the bar is shown, 0 when it is hidden, so the list is not covered.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) layoutContainer.getLayoutParams();
            lp.setMargins(lp.leftMargin, lp.topMargin, lp.topMargin, isInputEnable
                    ? WidgetUtils.dp2px(this, 56) : 0);
            layoutContainer.setLayoutParams(lp);
        }
    }

    /**
     * Every layout pass cancels the pending runnable and reposts it 300 ms later, so the expand or
     * collapse work runs once the layout has been still for 300 ms.
     */
    private ViewTreeObserver.OnGlobalLayoutListener inputViewLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        private Runnable runnable = new Runnable() {
            // Remembered across runs so each branch runs once per change instead of on every
            // layout pass.
            private State curState = State.DEFAULT;

            @Override
            public void run() {
                // The bar counts as expanded while the soft keyboard is up or the bottom panel is
                // open; it then shows the touch shield, allows up to 4 text lines and shows image
                // previews.
                if (SmileyUtils.isKeyBoardShow(PostWebDetailActivity.this) || inputView.isExpandBottom()) {
                    if (curState != State.EXPAND) {
                        curState = State.EXPAND;
                        topView.setVisibility(View.VISIBLE);
                        inputView.getEditText().setMaxLines(4);
                        inputView.showPreviewImg();

                    }
                } else {
                    // On collapse the shield is hidden, previews are hidden and the text goes back
                    // to one line.
                    if (curState != State.CLOSE) {
                        curState = State.CLOSE;
                        topView.setVisibility(View.GONE);
                        inputView.hidePreviewImg();
                        inputView.getEditText().setMaxLines(1);

                        // When collapsing with no text typed, the hint is restored, preview images
                        // are cleared and any reply target is dropped, so a later comment is
                        // posted at top level.
                        if (TextUtils.isEmpty(inputView.getTextContent())) {
                            inputView.clearTextContent(getString(R.string.write_comment_hint));
                            inputView.clearPreviewImg();
                            mCommentPresent.clearParentComment();
                        }
                    }
                }
            }
        };

        @Override
        public void onGlobalLayout() {
            // Removing before posting means at most one run is ever pending.
            topView.removeCallbacks(runnable);
            topView.postDelayed(runnable, 300);
        }
    };

    private void updateUI() {
        // Each scene shows exactly one of the message layout, warning view, comment area or
        // progress bar and hides the other three.
        switch (uiScene) {
            case LOADING:
                layoutMsg.setVisibility(View.GONE);
                warningView.setVisibility(View.GONE);
                layoutComments.setVisibility(View.GONE);
                loadingProgress.setVisibility(View.VISIBLE);
                break;
            case LOADING_FAILED:
                warningView.setVisibility(View.GONE);
                layoutComments.setVisibility(View.GONE);
                loadingProgress.setVisibility(View.GONE);
                layoutMsg.setVisibility(View.VISIBLE);
                break;
            case LOADING_SUCCESS:
                layoutMsg.setVisibility(View.GONE);
                warningView.setVisibility(View.GONE);
                loadingProgress.setVisibility(View.GONE);
                layoutComments.setVisibility(View.VISIBLE);
                // The loaded scene also binds the post into the header, rebuilds the menu and
                // re-applies the input bar visibility for the current login state.
                bindPostView(post);
                invalidateOptionsMenu();
                inputEnable(LocalPreferences.isLoggedIn(this));
                break;
            case INVALID:
                layoutMsg.setVisibility(View.GONE);
                layoutComments.setVisibility(View.GONE);
                loadingProgress.setVisibility(View.GONE);
                warningView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing when post or its DTO is null, apart from setting the two click listeners, which
     * are set whenever post is non-null.
     */
    private void bindPostView(Post post) {
        if (post != null) {
            PostDTO postDTO = post.getPostDTO();
            if (postDTO != null) {
                String tag = postDTO.getTag();
                if (Utils.isNullString(tag)) {
                    tvTag.setVisibility(View.GONE);
                } else {
                    tvTag.setVisibility(View.VISIBLE);
                    tvTag.setText(tag);
                }
                tvTitle.setText(postDTO.getSubject());

                tvDisplayName.setText(postDTO.getCreatorNickName());
                tvCreateTime.setText(DateUtils.formatTimeForComment(postDTO.getCreateTime().getTime(), this));

                RequestManager.applyPortrait(imgAvatar, R.drawable.user_avatar_icon, postDTO.getCreatorAvatarUrl());

                // The delete button shows only when the logged-in uid equals the creator uid.
                if (LocalPreferences.getUid(PostWebDetailActivity.this) == postDTO.getCreatorUid()) {
                    tvDelete.setVisibility(View.VISIBLE);
                } else {
                    tvDelete.setVisibility(View.GONE);
                }

                // Zero likes shows the plain like label; any other count goes through parseCount.
                if (postDTO.getLikeCount() == 0L) {
                    tvLike.setText(R.string.post_like);
                } else {
                    tvLike.setText(parseCount(postDTO.getLikeCount()));
                }

                // The button is selected when a like flag exists and differs from the NONE code; a
                // null flag counts as not liked.
                if (postDTO.getLikeFlag() != null && postDTO.getLikeFlag() != PostLikeFlag.NONE.getCode()) {
                    tvLike.setSelected(true);
                } else {
                    tvLike.setSelected(false);
                }

                // The private message button is hidden only when a creator uid exists and matches
                // the logged-in user.
                if (postDTO.getCreatorUid() != null
                        && postDTO.getCreatorUid() == LocalPreferences.getUid(PostWebDetailActivity.this)) {
                    tvMsg.setVisibility(View.GONE);
                } else {
                    tvMsg.setVisibility(View.VISIBLE);
                }
                // A null view count shows as 0 through parseCount.
                tvBrowser.setText(parseCount(postDTO.getViewCount()));
                try {
                    // The body is loaded from embedded JSON parsed as a LinkDTO whose content
                    // becomes the url field of a JSON object handed to loadPage; a parse failure
                    // is printed and leaves the page unloaded. Since updateUI calls this on every
                    // successful load, a refresh loads the page again.
                    LinkDTO linkDTO = GsonHelper.fromJson(postDTO.getEmbeddedJson(), LinkDTO.class);
                    if (linkDTO != null) {
                        JSONObject in = new JSONObject();
                        in.put("url", linkDTO.getContent());
                        mWebView.loadPage(0, in.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The avatar and delete button get their click listeners here, but onClick has no case
            // for the avatar id, so avatar taps do nothing there.
            imgAvatar.setOnClickListener(this);
            tvDelete.setOnClickListener(this);
        }

    }

    /**
     * Unlike bindPostView, this assumes post and its DTO are non-null; it is called only from the
     * like completions after post was replaced.
     */
    private void updateLikes() {
        PostDTO postDTO = post.getPostDTO();
        if (postDTO.getLikeCount() == 0L) {
            tvLike.setText(PostAdapter.sLike);
        } else {
            tvLike.setText(parseCount(postDTO.getLikeCount()));
        }

        // Here the flag is compared directly with the NONE code to set the selection.
        if (postDTO.getLikeFlag() == PostLikeFlag.NONE.getCode()) {
            tvLike.setSelected(false);
        } else {
            tvLike.setSelected(true);
        }
    }

    /**
     * Caps counts for display: 999 gives "999", 1000 gives "1000", 1001 gives "1000+"; null gives
     * "0".
     */
    private String parseCount(Long count) {

        if (null == count) {
            return "0";
        }

        return count > 1000 ? "1000+" : String.valueOf(count);
    }

    private void loadPost() {
        // The command carries the forum and topic ids, the current community id and the optional
        // option and entrance privilege strings.
        GetTopicCommand cmd = new GetTopicCommand();
        cmd.setForumId(forumId);
        cmd.setTopicId(postId);
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        cmd.setOption(option);
        cmd.setEntrancePrivilege(entrancePrivilege);

        GetTopicRequest request = new GetTopicRequest(this, cmd);
        // The id and callback must be set before call(), since every REST callback in this class
        // dispatches on REST_LOAD_POST.
        request.setId(REST_LOAD_POST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_msg:
                // Retry needs both mRetryEnable and a passing AUTH check; it returns to the
                // LOADING scene before reloading.
                if (mRetryEnable && AccessController.verify(this, Access.AUTH)) {
                    uiScene = UiScene.LOADING;
                    updateUI();
                    loadPost();
                }
                break;
            case R.id.layout_display_name:
                if (AccessController.verify(this, Access.AUTH)) {
                    UserInfoActivity.actionActivity(this, post.getPostDTO().getCreatorUid());
                }
                break;
            case R.id.tv_post_like:
                if (AccessController.verify(this, Access.AUTH)) {
                    // Toggles by the current flag: the NONE code sends a like, any other value
                    // sends a cancel; the new state arrives through the handler's onComplete ids 1
                    // and 2.
                    if (post.getPostDTO().getLikeFlag() == PostLikeFlag.NONE.getCode()) {
                        handler.like(post);
                    } else {
                        handler.cancelLike(post);
                    }
                }
                break;
            case R.id.tv_post_delete:
                if (AccessController.verify(this, Access.AUTH)) {
                    handler.delete(post);
                }
                break;
            case R.id.tv_post_private_msg:
                if (AccessController.verify(this, Access.AUTH)) {
                    ConversationActivity.actionConversation(this, 5,
                            post.getPostDTO().getCreatorUid());
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A refresh resets paging on the comment list and clears the presenter's page anchor
        // before reloading the post; the comments then reload from onRestComplete when the post
        // allows interaction.
        setHasMore(true);
        mCommentPresent.clearPageAnchor();
        loadPost();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_LOAD_POST:
                // The response is wrapped into post before the scene changes, because updateUI's
                // loaded branch binds post into the header.
                post = Post.wrap(((GetTopicRestResponse) response).getResponse());
                uiScene = UiScene.LOADING_SUCCESS;
                // Whether comments are allowed depends on the interact flag from the response, and
                // that value gates input, paging, the scroll bar and comment loading.
                isSupportInteract = InteractFlag.fromCode(post.getPostDTO().getInteractFlag()) == InteractFlag.SUPPORT;
                inputEnable(LocalPreferences.isLoggedIn(this));
                updateUI();
                // The presenter receives the owner token from the topic response before any
                // comment list is loaded.
                mCommentPresent.setOwnToken(((GetTopicRestResponse) response).getResponse().getOwnerToken());
                // Non-interactive posts hide both the in-list and the floating comment titles and
                // load no comments.
                if (isSupportInteract) {
                    mCommentPresent.loadCommentList();
                    mCommentCountView.setVisibility(View.VISIBLE);
                } else {
                    mCommentCountView.setVisibility(View.GONE);
                    mSuspendCommentCountView.setVisibility(View.GONE);
                }
                // Passes the real interaction flag to the list holder, replacing the false value
                // it was given in initViews.
                mCommentViewHolder.setCommentEnable(isSupportInteract);
                break;
        }
        // Always returns false, including for the topic load.
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        // Returns true only for the topic load; errors from any other request id get false.
        boolean handle = false;

        switch (request.getId()) {
            case REST_LOAD_POST:
                handle = true;
                // 10004 switches to the INVALID warning; 10006 sets the retry text to the server
                // message, shows the error icon and turns retry off, then falls into the failed
                // scene like every other code.
                switch (error) {
                    case 10004:
                        uiScene = UiScene.INVALID;
                        break;
                    case 10006:
                        mRetryEnable = false;
                        tvRetry.setText(message);
                        ivMsg.setBackgroundResource(R.drawable.uikit_blankpage_error_interface_icon);
                        // falls through to the failed state
                    default:
                        uiScene = UiScene.LOADING_FAILED;
                        break;
                }
                // Runs for every topic load error so the chosen scene is shown at once.
                updateUI();
                break;
        }

        return handle;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Any state change stops the swipe refresh spinner, whichever request it belongs to.
        setRefreshing(false);
        switch (state) {
            case DONE:
                break;
            case QUIT:
                // A QUIT of the topic load shows the failed scene; QUIT of other requests changes
                // nothing here.
                if (request.getId() == REST_LOAD_POST) {
                    uiScene = UiScene.LOADING_FAILED;
                    updateUI();
                }
                break;
            default:
                break;
        }
    }

    private void initBottomGridDialog() {
        // Builds two columns: the share items from ShareHelper, then a column with the favorite
        // toggle, id 1, and the report item, id 2.
        final Item collectItem = new Item(1, R.drawable.uikit_action_view_collect_btn_selector,
                "收藏");
        Item reportItem = new Item(2, R.drawable.selector_logo_report, "举报");
        final ShareHelper shareHelper = new ShareHelper();

        final ArrayList<Column> columns = new ArrayList<>();

        Column column = new Column();
        column.setItems(shareHelper.shareItems(false, false));
        columns.add(column);

        column = new Column();
        ArrayList<Item> items = new ArrayList<>();
        // A favorite flag of 1 labels the item as cancel favorite; null or any other value labels
        // it as favorite.
        Byte favorite = post.getPostDTO().getFavoriteFlag();
        if (favorite != null && favorite == 1) {
            collectItem.setText(getString(R.string.menu_cancel_favorite));
        } else {
            collectItem.setText(getString(R.string.menu_favorite));
        }
        items.add(collectItem);
        // Report is offered when there is no post or creator uid, and otherwise only when the
        // logged-in user is not the creator.
        if (post == null || post.getPostDTO().getCreatorUid() == null) {
            items.add(reportItem);
        } else if (LocalPreferences.getUid(PostWebDetailActivity.this) != post.getPostDTO().getCreatorUid()) {
            items.add(reportItem);
        }
        column.setItems(items);
        columns.add(column);
        BottomGridDialog dialog = new BottomGridDialog(PostWebDetailActivity.this, columns,
                new BottomGridDialog.BottomGridItemClickListener() {
                    @Override
                    public void onClick(int actionId) {
                        // Each tap is checked for AUTH again before acting.
                        if (AccessController.verify(PostWebDetailActivity.this, Access.AUTH)) {
                            switch (actionId) {
                                // -100 does nothing; 2 opens a report on this post id; 1 toggles
                                // favorite by the current flag; any other id is a share action
                                // passed to ShareHelper with the post serialized to JSON.
                                case -100:
                                    break;
                                case 2:
                                    ReportActivity.actionActivity(PostWebDetailActivity.this,
                                            ReportConstant.FEEDBACK_TYPE_REPORT, ReportConstant.TARGET_TYPE_TOPIC,
                                            postId);
                                    break;
                                case 1:
                                    Byte favorite = post.getPostDTO().getFavoriteFlag();
                                    if (favorite != null && favorite == 1) {
                                        handler.cancelFavorite(post);
                                    } else {
                                        handler.favorite(post);
                                    }
                                    break;
                                default:
                                    shareHelper.share(PostWebDetailActivity.this, actionId, GsonHelper.toJson(post));
                                    break;
                            }
                        }
                    }
                });
        dialog.show();
    }

    /**
     * Gives the web page this activity's context and activity, result requests and background
     * jobs; the title, title bar, waiting dialog and menu calls are left empty.
     */
    private final ActivityProxy mActivityProxy = new ActivityProxy() {
        @Override
        public void setTitle(String title) {
        }

        @Override
        public void showTitleBar(boolean show) {
        }

        @Override
        public Context getContext() {
            return PostWebDetailActivity.this;
        }

        @Override
        public Activity getActivity() {
            return PostWebDetailActivity.this;
        }

        @Override
        public void showWaitingDialog(String message) {
        }

        @Override
        public void startActivity(Intent intent) {
            getActivity().startActivity(intent);
        }

        @Override
        public void startActivityForResult(RequestProxy.RequestResult request) {
            // Stored even when null, which clears any earlier pending request; a non-null request
            // is then launched with code 999.
            mRequestResult = request;
            if (request != null) {
                try {
                    getActivity().startActivityForResult(request.getIntent(), 999);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), "没有对应的应用，请求未能处理!", Toast.LENGTH_SHORT).show();
                    // When no app can handle the intent, the page immediately receives
                    // RESULT_CANCELED with null data and the pending field is cleared.
                    mRequestResult.setResultData(Activity.RESULT_CANCELED, null);
                    mRequestResult = null;
                }
            }
        }

        @Override
        public void dismissWaitingDialog() {
        }

        @Override
        public void invalidateOptionsMenu(MenuFeature menu) {
        }

        @Override
        public void setDataForResult(int resultCode, Intent data) {
            // Sets this activity's result, which its caller receives once it finishes.
            this.getActivity().setResult(resultCode, data);
        }

        @Override
        public void finish() {
            this.getActivity().finish();
        }

        @Override
        public void onBackPressed() {
            // Finishes only when the web view has no history; otherwise canGoBack has already
            // navigated back.
            if (!PostWebDetailActivity.this.canGoBack()) {
                getActivity().finish();
            }
        }

        @Override
        public <T> Future<T> proxyJob(ThreadPool.Job<T> job, FutureListener<T> listener, boolean reservative,
                                      int priority) {
            // The pool comes from TaltevoApp on first use and is then reused.
            if (threadPool == null) {
                threadPool = TaltevoApp.getThreadPool();
            }
            // The 0x40000000 bit follows the activity state: priority 5 becomes 0x40000005 while
            // active, and 0x40000005 becomes 5 while inactive; onResume and onPause later flip the
            // same bit on the recorded futures.
            priority = isActive ? (priority | 0x40000000) : (priority & ~0x40000000);
            Future future = threadPool.submit(job, listener, reservative, priority);
            // Jobs submitted while finishing still run but are not recorded, so onDestroy will not
            // cancel them; only a warning is logged.
            if (!PostWebDetailActivity.this.isFinishing()) {
                subThread.put(future, null);
            } else {
                ELog.w(TAG, "proxyJob, You'd better not use proxyJob when Activity.Finished");
            }
            return future;
        }
    };

    /**
     * Navigates the web view back when it has history and reports whether it did so; false when
     * the web view is gone or has no history.
     */
    public boolean canGoBack() {
        if (mWebView != null && (mWebView.canGoBack())) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public boolean onBackPressedInterceptSupport() {

        boolean result = false;
        // Only a valid web view that asks to intercept back presses gets the local broadcast, and
        // the press then counts as handled.
        if (mWebView != null && mWebView.isValid() && mWebView.isOnBackPressedInterceptSupport()) {

            // The web page side must listen for this exact action string.
            Intent intent = new Intent("com.taltevo.android.fcvcpark.localaction.webview_back_pressed");

            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            result = true;
        }
        return result;
    }

    public boolean isShowInput() {
        // True while the extra panel, the expression panel or the soft keyboard is visible.
        return inputView.mLlOthers.isShown() || inputView.mExpressionView.isShown()
                || SmileyUtils.isKeyBoardShow(this);
    }

    public void showInput(boolean show) {
        if (show) {
            // Showing only raises the keyboard on the text field; hiding closes every panel and
            // then the keyboard if it is up.
            SmileyUtils.showKeyBoard(this, inputView.mEtContent);
        } else {
            this.inputView.hideAll();
            if (SmileyUtils.isKeyBoardShow(this)) {
                SmileyUtils.hideSoftInput(this, inputView.mEtContent);
            }
        }
    }

    @Override
    public void notifyDataSetChanged() {
        mCommentViewHolder.notifyDataSetChanged();
    }

    @Override
    public void inputReset() {
        // Used by the presenter after sending: restores the hint, drops the reply target and
        // closes all input panels and the keyboard.
        inputView.clearTextContent(getString(R.string.write_comment_hint));
        mCommentPresent.clearParentComment();
        inputView.hideAll();
        showInput(false);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        mSwipeRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void setLoading(boolean loading) {
        mCommentViewHolder.setLoading(loading);
    }

    @Override
    public void setHasMore(boolean hasMore) {
        mCommentViewHolder.setHasMore(hasMore);
    }

    @Override
    public void focusReplyComment(CharSequence appendName) {
        inputView.clearTextContent(appendName.toString());
        inputView.clearPreviewImg();
        inputView.setFocus();
    }

    @Override
    public void dismissProgress() {
        hideProgress();
    }

    @Override
    public void showProgressMsg(String hint) {
        showProgress(hint);
    }

    @Override
    public void updateCommentCount(long count) {
        if (post != null && post.getPostDTO() != null) {
            // The empty view shows for counts of zero or below, and the new count is written into
            // the post DTO and passed to PostCache.updateItem.
            showEmptyView(count <= 0);
            post.getPostDTO().setChildCount(count);
            PostCache.updateItem(this, post.getPostDTO());
            // Counts of zero or below show the bare title; a count of 12 shows the title followed
            // by (12) on both the in-list and floating views.
            if (count <= 0) {
                mCommentCountView.setTitle("评论");
                mSuspendCommentCountView.setTitle("评论");
            } else {
                mCommentCountView.setTitle("评论(" + count + ")");
                mSuspendCommentCountView.setTitle("评论(" + count + ")");
            }
        }
    }

    @Override
    public void showEmptyView(boolean isShow) {
        mCommentViewHolder.showEmptyView(isShow);
    }

    @Override
    public void showPreviewImg(List<String> imgPaths) {
        // Shows the chosen images in the bar, closes the panels and reverts the input, then sets
        // focus 80 ms later on the input view's queue rather than right away.
        if (inputView != null) {
            inputView.showPreviewImg(imgPaths);
            inputView.hideAll();
            inputView.inputRevert();
            inputView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    inputView.setFocus();
                }
            }, 80);
        }
    }

    @Override
    public String getCameraPicturePath() {
        // Reads the path from the input view's attach view, where the presenter can look up the
        // picture taken with the camera.
        return inputView.mConversationAttachView.getCameraPicturePath();
    }
}
