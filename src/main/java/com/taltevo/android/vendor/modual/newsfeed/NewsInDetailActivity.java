/*
 * Shows one news item by its token: the header with title, time, author, counts and source, the
 * article page in an embedded web view, and the comment list with an input bar beneath it.
 * onCreate runs parseArguments, initViews and initData in that order, because initData adds the
 * header built in initViews to the comment list and binds the web view to a page. The first detail
 * response goes through NewsHandler to bindNews, which fills the header and loads the content URL.
 * It also starts CommentPresent loading comments, unless the response turns commenting off. Jobs
 * the web page submits through proxyJob are kept in a weak set; onResume and onPause raise or
 * clear their priority bit, and onDestroy cancels any still pending.
 */
package com.taltevo.android.vendor.modual.newsfeed;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.ActivityProxy;
import com.taltevo.android.browser.Controller;
import com.taltevo.android.browser.MyWebView;
import com.taltevo.android.browser.RequestProxy;
import com.taltevo.android.browser.WebPage;
import com.taltevo.android.browser.features.MenuFeature;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.comment.CommentPresent;
import com.taltevo.android.comment.CommentRecycleViewHolder;
import com.taltevo.android.comment.ICommentPresent;
import com.taltevo.android.comment.ICommentView;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.forum.widget.GroupTitleView;
import com.taltevo.android.modual.report.ReportActivity;
import com.taltevo.android.modual.report.ReportConstant;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.ZLInputView;
import com.taltevo.android.sdk.widget.ZlSwipeRefreshLayout;
import com.taltevo.android.sdk.widget.dialog.ShareDialog;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.tools.TimeUtils;
import com.taltevo.android.utils.Utils;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.comment.ContentType;
import com.taltevo.rest.news.GetNewsDetailInfoCommand;
import com.taltevo.rest.news.GetNewsDetailInfoResponse;
import com.taltevo.rest.news.GetNewsDetailInfoRestResponse;
import com.taltevo.rest.ui.news.SetNewsLikeFlagBySceneCommand;

import java.util.List;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * The declared string parameter name "newsToken" is the same key as KEY_NEWS_TOKEN, which
 * parseArguments reads from the intent.
 */
@Router(value = {"community-news/d", "news-feed/detail"}, stringParams = {"newsToken"})
public class NewsInDetailActivity extends BaseFragmentActivity implements SwipeRefreshLayout.OnRefreshListener, ICommentView {

    // Taken from the app in initViews and handed to the input view for voice clips. It is stopped
    // on pause, then quit and nulled on destroy.
    private PlayVoice playVoice;

    // Pending result from a web-page request made through mActivityProxy. onActivityResult
    // delivers and clears it only for request code 999.
    private RequestProxy.RequestResult mRequestResult;
    // One-shot listener set by NewsHandler.requestForResult. It gets the next result whose code is
    // not 999 and is cleared before it is called.
    private RequestHandler.OnRequestForResultListener mRequestForResultListener;
    private static final String TAG = com.taltevo.android.vendor.modual.newsfeed.NewsInDetailActivity.class.getSimpleName();
    private static final String KEY_NEWS_TOKEN = "newsToken";

    private ZlSwipeRefreshLayout mSwipeRefreshLayout;
    private MyWebView mWebView;
    private NewsHandler mHandler;
    private WebPage mWebPage;

    private String mNewsToken;
    // Stays null until the first detail response is bound. Redirect, share and report check it
    // before use.
    private GetNewsDetailInfoResponse mNews;
    private ThreadPool threadPool;

    private View mNewsView;
    private TextView mTvTitle;
    private TextView mTvTime;
    private TextView mTvDisplayName;
    private TextView mTvLike;
    private TextView mTvComment;
    private TextView mTvBrowse;
    private TextView mTvRedirect;
    private TextView mTvSource;
    private LinearLayout mLayoutWebView;
    private RelativeLayout mLayoutOptions;
    private RelativeLayout mCommentsLayout;
    private FrameLayout mContentLayout;

    private FrameLayout layoutInput;
    private FrameLayout layoutContainer;
    private ZLInputView inputView;
    private GroupTitleView mCommentCountView;
    /** 顶部悬浮的评论数 */
    private GroupTitleView mSuspendCommentCountView;
    private ICommentPresent mCommentPresent;
    private CommentRecycleViewHolder mCommentViewHolder;
    // Starts as TRUE so load-more and the floating count work before the detail arrives. bindNews
    // overwrites it only when the response carries a non-null flag.
    private Byte mCommentFlag = TrueOrFalseFlag.TRUE.getCode();
    // Puts the token under KEY_NEWS_TOKEN. With FLAG_ACTIVITY_SINGLE_TOP, an instance already on
    // top of the task receives the intent instead of a new one being created. The token is read
    // only once, in onCreate.
    public static void actionActivity(Context context, String newsToken) {
        Intent intent = new Intent(context, com.taltevo.android.vendor.modual.newsfeed.NewsInDetailActivity.class);
        intent.putExtra(KEY_NEWS_TOKEN, newsToken);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    // Used as a weak set of futures handed out by proxyJob; the values are always null. Entries
    // whose Future is no longer strongly held elsewhere can disappear. The set is walked in
    // onResume, onPause and onDestroy.
    private WeakHashMap<Future, Void> subThread = new WeakHashMap<Future, Void>();
    // True between onResume and onPause. proxyJob uses it to decide whether new jobs get the
    // priority bit.
    private boolean isActive;

    /**
     * 点击事件
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {

            if (!AccessController.verify(NewsInDetailActivity.this, Access.AUTH)) {
                return;
            }

            switch (v.getId()) {
                case R.id.tv_like:
                    like();
                    break;
                case R.id.tv_redirect:
                    // Redirect needs the loaded detail for its source URL, so it is ignored until
                    // bindNews has run.
                    if (mNews != null) {
                        UrlHandler.redirect(com.taltevo.android.vendor.modual.newsfeed.NewsInDetailActivity.this, mNews.getSourceUrl());
                    }
                    break;
                case R.id.tv_comment:
                    if (!AccessController.verify(com.taltevo.android.vendor.modual.newsfeed.NewsInDetailActivity.this, Access.AUTH)) {
                        return;
                    }
                    // Opening the input means showing the soft keyboard on the input view's edit
                    // text.
                    if(inputView != null){
                        showInput(true);
                    }
                    break;
            }
        }
    };

    // Set on the web view in initData so the web page can reach this activity. Title calls are
    // ignored, and the waiting-dialog and menu calls do nothing.
    private final ActivityProxy mActivityProxy = new ActivityProxy() {

        @Override
        public Activity getActivity() {
            return com.taltevo.android.vendor.modual.newsfeed.NewsInDetailActivity.this;
        }

        @Override
        public Context getContext() {
            return com.taltevo.android.vendor.modual.newsfeed.NewsInDetailActivity.this;
        }

        @Override
        public void setTitle(String s) {
            // we never do that
        }

        @Override
        public void showTitleBar(boolean b) {
            // we never do that
        }

        @Override
        public void startActivity(Intent intent) {
            getActivity().startActivity(intent);
        }

        @Override
        public void startActivityForResult(RequestProxy.RequestResult result) {
            // keep it, we will setDataForResult when onActivityResult
            mRequestResult = result;
            // The fixed request code 999 is what onActivityResult checks to route the result back
            // to mRequestResult.
            if (result != null) {
                try {
                    getActivity().startActivityForResult(result.getIntent(), 999);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), "没有对应的应用，请求未能处理!", Toast.LENGTH_SHORT).show();

                    // return an empty result even though the activity could not be started
                    mRequestResult.setResultData(0, null);
                    // After an ActivityNotFoundException, result code 0 is reported and the field
                    // is cleared, so a later 999 result cannot reach a request that was already
                    // answered.
                    mRequestResult = null;
                }

            }
        }

        @Override
        public void setDataForResult(int resultCode, Intent data) {
            getActivity().setResult(resultCode, data);
        }

        @Override
        public void finish() {
            getActivity().finish();
        }

        @Override
        public void onBackPressed() {
            // canGoBack already steps the web view back when it has history, so the activity
            // finishes only when there is no history left.
            if (!canGoBack()) {
                getActivity().finish();
            }
        }

        @Override
        public void showWaitingDialog(String msg) {
        }

        @Override
        public void dismissWaitingDialog() {
        }

        @Override
        public void invalidateOptionsMenu(MenuFeature menuFeature) {
        }

        @Override
        public <T> Future<T> proxyJob(ThreadPool.Job<T> job, FutureListener<T> listener, boolean backgroundJob, int priority) {
            if (threadPool == null) {
                threadPool = TaltevoApp.getThreadPool();
            }
            // toggle the time-critical flag depending on whether the activity is in the foreground
            if (isActive) {
                priority |= 0x40000000;
            } else {
                priority &= 0xbfffffff;
            }
            Future thisFuture = threadPool.submit(job, listener, backgroundJob, priority);
            // A job submitted while the activity is finishing is not tracked, so onDestroy will
            // not cancel it.
            if (!isFinishing()) {
                subThread.put(thisFuture, null);
            } else {
                ELog.w(TAG, "proxyJob, You'd better not use proxyJob when Activity.Finished");
            }
            return thisFuture;
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_in_detail);
        parseArguments();
        initViews();
        initData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_news_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {

        // Without AUTH access, every item falls through to the superclass, share and report
        // included.
        if (!AccessController.verify(this, Access.AUTH)) {
            return super.onOptionsItemMildSelected(item);
        }

        switch (item.getItemId()) {
            case R.id.menu_share:
                if (!AccessController.verify(com.taltevo.android.vendor.modual.newsfeed.NewsInDetailActivity.this, Access.AUTH)) {
                    return true;
                }
                share();
                break;
            case R.id.menu_report:
                if (!AccessController.verify(com.taltevo.android.vendor.modual.newsfeed.NewsInDetailActivity.this, Access.AUTH)) {
                    return true;
                }
                // Report needs the loaded title. It is sent with target id 0L and the token from
                // the intent.
                if (mNews != null) {
                    ReportActivity.actionActivity(this, ReportConstant.FEEDBACK_TYPE_REPORT, ReportConstant.TARGET_TYPE_NEWS,
                            0L, mNewsToken, mNews.getTitle());
                }
                break;
            default:
                return super.onOptionsItemMildSelected(item);
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for 999 belong only to the web page's request and never reach the listener, the
        // presenter or the superclass.
        if (999 == requestCode) {
            if (mRequestResult != null) {
                mRequestResult.setResultData(resultCode, data);
                mRequestResult = null;
            }
            return;
        }


        if (mRequestForResultListener != null) {
            // The listener is copied and the field cleared before the call, so the listener can
            // register a new one without it being wiped.
            RequestHandler.OnRequestForResultListener tmpListener = mRequestForResultListener;
            mRequestForResultListener = null;
            tmpListener.onActivityResult(requestCode, resultCode, data);
        } else {
            // The comment presenter and the superclass see a result only when no handler listener
            // was waiting for it.
            mCommentPresent.onActivityResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        isActive = true;
        mWebPage.onResume();
        for (Future<?> itr : subThread.keySet()) {
            if (!itr.isCancelled() && !itr.isDone()) {
                // 1073741824 equals 0x40000000, the same bit proxyJob sets on new jobs. Jobs still
                // pending get it back when the activity returns to the foreground.
                itr.addFlag(1073741824);
            }
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        isActive = false;

        for (Future<?> itr : subThread.keySet()) {
            if (!itr.isCancelled() && !itr.isDone()) {
                // Clears that same bit on pending jobs, matching what proxyJob does for jobs
                // submitted while inactive.
                itr.removeFlag(1073741824);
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

        // Jobs already done or cancelled are skipped; only pending ones are cancelled.
        for (Future<?> future : subThread.keySet()) {
            if (!future.isCancelled() && !future.isDone()) {
                future.cancel();
            }
        }

        // remove views,删除所有子View
        ViewParent parent = mWebView.getParent();
        if (parent != null && parent instanceof ViewGroup) {

            ViewGroup viewGroup = (ViewGroup) parent;
            // This clears every child of the web view's parent, not just the web view. In
            // initViews only the web view is added to mLayoutWebView.
            viewGroup.removeAllViews();
        }

        // The page goes back to Controller, and both references are nulled. After this, canGoBack
        // and onBackPressedInterceptSupport take their null branches.
        Controller.get(this).recycle(mWebPage);
        mWebPage = null;
        mWebView = null;

        if (playVoice != null) {
            playVoice.quit();
            playVoice = null;
        }
        // removeOnGlobalLayoutListener exists from API 16 (JELLY_BEAN). Older releases only have
        // the removeGlobalOnLayoutListener spelling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            inputView.getViewTreeObserver().removeOnGlobalLayoutListener(inputViewLayoutListener);
        } else {
            inputView.getViewTreeObserver().removeGlobalOnLayoutListener(inputViewLayoutListener);
        }
        super.onDestroy();


    }

    @Override
    public void onBackPressed() {

        // Back is handled in this order: close the input panels, cancel a pending reply, let the
        // web page intercept, step back in web history, and only then leave.
        if (isShowInput()) {
            showInput(false);
            return;
        }

        // 取消回复的方式用返回键
        if (mCommentPresent.getParentCommentId() != null) {
            ToastManager.show(this, R.string.reply_canceled);
            mCommentPresent.clearParentComment();
            inputView.inputRevert();
            inputView.clearTextContent(getString(R.string.write_comment_hint));
            return;
        }
        // The short-circuit means canGoBack, which navigates as a side effect, runs only when the
        // web page did not intercept.
        if (!onBackPressedInterceptSupport() && !canGoBack()) {
            super.onBackPressed();
        }
    }

    // The anonymous subclass sends typed text with the picked image paths to the presenter, and
    // sends voice recordings as an AUDIO upload. It needs mCommentViewHolder, playVoice and
    // layoutInput, so initViews calls it last. It starts visible only for a logged-in user.
    private void initInputView(){
        inputView = new ZLInputView(this) {
            @Override
            public void sendText() {
                mCommentPresent.sendText(mEtContent.getText().toString(),inputView.getImgPaths());
            }
            @Override
            public void sendRecord(String path, int duration) {
                mCommentPresent.upload(ContentType.AUDIO.getCode(), path,0);
            }
        };
        inputView.init(this, mCommentViewHolder.getRecyclerView(), playVoice, false, true, true);
        inputView.getViewTreeObserver().addOnGlobalLayoutListener(inputViewLayoutListener);
        inputView.setEditHintText(getString(R.string.write_comment_hint));
        layoutInput.addView(inputView);
        inputEnable(LocalPreferences.isLoggedIn(this));
    }

    // Hiding the input also drops layoutContainer's bottom margin from 56dp to 0, so the content
    // fills the freed space. layoutContainer's params must be RelativeLayout.LayoutParams for the
    // cast.
    private void inputEnable(boolean enable){
        if(null != inputView) {
            inputView.setVisibility(enable ? View.VISIBLE : View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layoutContainer.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin,
                    enable ? WidgetUtils.dp2px(this, 56.0F) : 0);
            layoutContainer.setLayoutParams(layoutParams);
        }
    }

    /**
     * 接口回调*
     */
    @Override
    public void onRefresh() {
        // Resets paging and fetches the detail again. The comments reload from the first page when
        // bindNews runs on the response.
        setHasMore(true);
        mCommentPresent.clearPageAnchor();
        getDetail();
    }

    public void parseArguments() {
        // Null when the extra is absent; the value goes to the detail and like commands unchanged.
        mNewsToken = getIntent().getStringExtra(KEY_NEWS_TOKEN);
    }

    private void initViews() {

        playVoice = TaltevoApp.getPlayVoice();
        mCommentsLayout = (RelativeLayout) findViewById(R.id.layout_comments);

        // Inflated without a parent; initData later adds it as the comment list's header. Its
        // options row stays hidden until bindNews.
        mNewsView = LayoutInflater.from(this).inflate(R.layout.list_header_news_details, null, false);
        mTvTitle = (TextView) mNewsView.findViewById(R.id.tv_title);
        mTvTime = (TextView) mNewsView.findViewById(R.id.tv_time);
        mTvDisplayName = (TextView) mNewsView.findViewById(R.id.tv_display_name);
        mTvSource = (TextView) mNewsView.findViewById(R.id.tv_source);
        mTvLike = (TextView) mNewsView.findViewById(R.id.tv_like);
        mTvComment = (TextView) mNewsView.findViewById(R.id.tv_comment);
        mTvBrowse = (TextView) mNewsView.findViewById(R.id.tv_browse);
        mTvRedirect = (TextView) mNewsView.findViewById(R.id.tv_redirect);
        mLayoutWebView = (LinearLayout) mNewsView.findViewById(R.id.layout_webview);
        mLayoutOptions = (RelativeLayout) mNewsView.findViewById(R.id.layout_options);
        mLayoutOptions.setVisibility(View.GONE);

        // Webview
        mWebView = new MyWebView(this);

        mWebView.getSettings().setSupportZoom(true);

        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mLayoutWebView.addView(mWebView, lp);

        mSwipeRefreshLayout = (ZlSwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mContentLayout = (FrameLayout) findViewById(R.id.content_layout);
        mSuspendCommentCountView = (GroupTitleView) findViewById(R.id.suspend_comment_title);
        mCommentCountView = (GroupTitleView) mNewsView.findViewById(R.id.comment_count_view);
        mCommentCountView.showTopLine(true);
        // The presenter gets this activity as both context and view. The holder shows the
        // presenter's own list, so presenter changes followed by notifyDataSetChanged update the
        // screen.
        mCommentPresent = new CommentPresent(this, this);
        mCommentPresent.setTargetType(ReportConstant.TARGET_TYPE_NEWS_COMMENT);
        mCommentViewHolder = new CommentRecycleViewHolder(this, mContentLayout, false);
        mCommentViewHolder.setData(mCommentPresent.getList());
        mCommentViewHolder.setOnLoadMoreListener(new CommentRecycleViewHolder.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Loading more does nothing while commenting is off.
                if (mCommentFlag == TrueOrFalseFlag.TRUE.getCode()){
                    mCommentPresent.loadCommentList();
                }
            }
        });
        mCommentViewHolder.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mCommentFlag == TrueOrFalseFlag.TRUE.getCode()){
                    int[] location = new int[2];
                    mCommentCountView.getTvTitle().getLocationOnScreen(location);
                    // The floating count appears once the in-list title's screen y reaches the
                    // bottom of the status and action bars. Example: status bar 24 and action bar
                    // 56 show it at y <= 80.
                    boolean showSuspendCommentCountView = location[1]
                            <= DensityUtils.getActionBarHeight(NewsInDetailActivity.this) + DensityUtils.getStatusBarHeight(NewsInDetailActivity.this);
                    mSuspendCommentCountView.setVisibility(showSuspendCommentCountView ? View.VISIBLE : View.GONE);
                }
            }
        });
        mCommentViewHolder.setOnItemClickListener(mCommentPresent.getItemClickListener());
        mCommentViewHolder.setOnItemLongClickListener(mCommentPresent.getItemLongClickListener());
        mCommentViewHolder.setNestedScrollingEnabled(false); //禁用惯性
        // 解决滑动冲突
        mSwipeRefreshLayout.setScrollableChild(mCommentViewHolder.getRecyclerView());

        layoutContainer = (FrameLayout) findViewById(R.id.layout_container);
        layoutInput = (FrameLayout)findViewById(R.id.layout_input);
        topView = findViewById(R.id.top_view);
        // topView covers the content while the keyboard or expanded input is up. A touch on it is
        // consumed, and it hides the panels and keyboard.
        topView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 点击topView表情就消失了
                if(topView.getVisibility() == View.VISIBLE){
                    // Posted so that hiding happens after the current touch event has finished.
                    topView.post(new Runnable() {
                        @Override
                        public void run() {
                            inputView.hideAll();
                            showInput(false);
                        }
                    });
                    return true;
                }
                return false;
            }
        });
        mTvLike.setOnClickListener(mMildClickListener);
        mTvComment.setOnClickListener(mMildClickListener);
        mTvRedirect.setOnClickListener(mMildClickListener);
        initInputView();

    }

    private void initData() {
        // mNewsView must be inflated by initViews before it can become the list header.
        mCommentViewHolder.addHeaderView(mNewsView);

        // 加载Webview数据
        mWebPage = Controller.get(this).createPage();
        mWebPage.init(this, mWebView);
        mWebView.setActivityProxy(mActivityProxy);

        // The handler must exist before getDetail, which sends its command through it.
        initHandler();

        getDetail();
    }

    private void initHandler() {

        // Requests run through the activity's executeRequest. Cancel and progressHide both stop
        // the refresh spinner.
        mHandler = new NewsHandler(this) {
            @Override
            public void call(Request request) {
                NewsInDetailActivity.this.executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void progressShow() {
            }

            @Override
            public void progressHide() {
                mSwipeRefreshLayout.setRefreshing(false);
                NewsInDetailActivity.this.hideProgress();
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                // Id 4 is the detail fetch and id 5 the like toggle, as the case comments note.
                switch (request.getId()) {
                    case 4: // 获取详情
                        GetNewsDetailInfoRestResponse getResponse = (GetNewsDetailInfoRestResponse) response;
                        bindNews(getResponse.getResponse());
                        break;
                    case 5: // 点赞/取消
                        // A like flag of 2 is shown as liked. On response it flips to 0 and the
                        // count drops, never below 0 (0 stays 0); any other non-null flag becomes
                        // 2 and the count rises by 1. A null flag leaves the count as it was,
                        // though the text is still refreshed.
                        if (mNews.getLikeFlag() != null) {
                            if (mNews.getLikeFlag() == 2) {
                                mNews.setLikeFlag((byte) 0);
                                mNews.setLikeCount(mNews.getLikeCount() - 1 >= 0 ? mNews.getLikeCount() - 1 : 0L);
                            } else {
                                mNews.setLikeFlag((byte) 2);
                                mNews.setLikeCount(mNews.getLikeCount() + 1);
                            }
                            mTvLike.setSelected(mNews.getLikeFlag() == 2);
                        }

                        mTvLike.setSelected(mNews.getLikeFlag() != null && mNews.getLikeFlag() == 2);
                        mTvLike.setText(String.valueOf(mNews.getLikeCount()));
                        break;
                }
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorMessage) {
                // Errors only stop the refresh spinner.
                NewsInDetailActivity.this.setRefreshing(false);
                return false;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
                // Stored so the next non-999 activity result goes to this listener.
                mRequestForResultListener = listener;
                NewsInDetailActivity.this.startActivityForResult(intent, requestCode);
            }
        };
    }

    private void getDetail() {
        GetNewsDetailInfoCommand cmd = new GetNewsDetailInfoCommand();
        cmd.setNewsToken(mNewsToken);
        mHandler.getDetail(cmd);
        // Clearing the anchor here means comments loaded after bindNews start again from the first
        // page.
        mCommentPresent.clearPageAnchor();
    }

    private void bindNews(GetNewsDetailInfoResponse response) {
        // A null response is ignored, and whatever was bound before stays on screen.
        if (response != null) {
            mNews = response;

            mTvTitle.setText(response.getTitle());
            mTvTime.setText(TimeUtils.format4Post(response.getPublishTime()));
            mTvDisplayName.setText(response.getAuthor());
            mTvLike.setText(String.valueOf(response.getLikeCount()));
            mTvBrowse.setText(String.valueOf(response.getViewCount()));
            mTvComment.setText(String.valueOf(response.getChildCount()));
            mTvLike.setSelected(response.getLikeFlag() != null && response.getLikeFlag() == 2);

            // Source and redirect appear only when their strings are not empty according to
            // Utils.isNullString.
            if (!Utils.isNullString(response.getSourceDesc())) {
                mTvSource.setText("来源: " + response.getSourceDesc());
                mTvSource.setVisibility(View.VISIBLE);
            } else {
                mTvSource.setVisibility(View.GONE);
            }

            // 有原文url才显示“原文跳转”
            if (!Utils.isNullString(response.getSourceUrl())) {
                mTvRedirect.setVisibility(View.VISIBLE);
            } else {
                mTvRedirect.setVisibility(View.GONE);
            }

            mLayoutOptions.setVisibility(View.VISIBLE);

            // load h5
            JSONObject args = new JSONObject();
            // The content URL is passed to the web view as a JSON object under "url".
            args.put("url", response.getContentUrl());
            mWebView.loadPage(0, args.toString());

            setTitle(getString(R.string.news_detail));

            if (response.getCommentFlag() != null){
                mCommentFlag = response.getCommentFlag();
            }
            ELog.d("aaa", mCommentFlag+"");
            // When comments are off, the input, both count titles and the comment button are
            // hidden. Otherwise the list is loaded for this news item.
            if (mCommentFlag == TrueOrFalseFlag.FALSE.getCode()) { // 评论关闭

                layoutInput.setVisibility(View.GONE);
                mCommentViewHolder.setCommentEnable(false);
                mSuspendCommentCountView.setVisibility(View.GONE);
                mCommentCountView.setVisibility(View.GONE);
                inputEnable(false); //  输入框隐藏
                mTvComment.setVisibility(View.GONE);

            } else {
                layoutInput.setVisibility(View.VISIBLE);
                mCommentViewHolder.setCommentEnable(true);

                // The presenter is keyed by the token returned in the response, not the one from
                // the intent.
                mCommentPresent.setOwnToken(mNews.getNewsToken());
                mCommentPresent.loadCommentList();
            }
        }
    }

    // Sends the token with the current scene token. The button's state and count change only when
    // the id 5 response arrives.
    private void like() {
        SetNewsLikeFlagBySceneCommand cmd = new SetNewsLikeFlagBySceneCommand();
        cmd.setNewsToken(mNewsToken);
        cmd.setSceneToken(SceneHelper.getToken());
        mHandler.like(cmd);
    }

    private void share() {
        if (mNews != null) {
            // A random hash serves as the dialog's id. The description falls back to the title
            // when the abstract is empty.
            new ShareDialog(this, UUID.randomUUID().hashCode(), "", mNews.getTitle(),
                    Utils.isNullString(mNews.getContentAbstract()) ? mNews.getTitle() : mNews.getContentAbstract(), mNews.getNewsUrl(), mNews.getCoverUri(), true, false).show();
        }
    }
    /**
     * Check whether this activity can go back within webview's goBack stack
     */
    public boolean canGoBack() {
        // first check the local page history
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        } else {
            return false;
        }
    }

    // When the web page supports intercepting back, a local broadcast tells it back was pressed
    // and true is returned, so the activity stays.
    public boolean onBackPressedInterceptSupport() {
        boolean intercept = false;
        if (mWebView != null && mWebView.isValid() && mWebView.isOnBackPressedInterceptSupport()) {
            Intent intent = new Intent("com.taltevo.android.fcvcpark.localaction.webview_back_pressed");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            intercept = true;
        }
        return intercept;
    }

    public boolean isShowInput(){
        // The input counts as open if the extra panel, the expression panel or the soft keyboard
        // is showing.
        return inputView.mLlOthers.isShown() || inputView.mExpressionView.isShown() || SmileyUtils.isKeyBoardShow(this);
    }

    public void showInput(boolean show) {
        // Opening only shows the keyboard. Closing hides both panels and hides the keyboard only
        // if it is up.
        if(show){
            SmileyUtils.showKeyBoard(this, inputView.mEtContent);
        }else{
            inputView.hideAll();
            if(SmileyUtils.isKeyBoardShow(this)) {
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
    public void focusReplyComment(CharSequence replyName) {
        // The reply name goes through the same clearTextContent call that restores the hint
        // elsewhere. The preview images are dropped and the input is focused.
        inputView.clearTextContent(replyName.toString());
        inputView.clearPreviewImg();
        inputView.setFocus();
    }

    @Override
    public void dismissProgress() {
        hideProgress();
    }

    @Override
    public void showProgressMsg(String message) {
        showProgress(message);
    }

    @Override
    public void updateCommentCount(long count) {
        // mNews must already be bound. A count of 0 or less shows the empty view and the plain
        // title; 3 gives the title with "(3)" appended.
        showEmptyView(count <= 0 ? true : false);
        mNews.setChildCount(count);
        mTvComment.setText(String.valueOf(count));
        if (count <= 0) {
            mCommentCountView.setTitle("评论");
            mSuspendCommentCountView.setTitle("评论");
        } else {
            mCommentCountView.setTitle("评论" + "(" + count + ")");
            mSuspendCommentCountView.setTitle("评论" + "(" + count + ")");
        }
    }

    @Override
    public void showEmptyView(boolean showEmpty) {
        mCommentViewHolder.showEmptyView(showEmpty);
    }

    @Override
    public void showPreviewImg(List<String> paths) {
        if (inputView != null) {
            inputView.showPreviewImg(paths);
            inputView.hideAll();
            inputView.inputRevert();
            // Focus is delayed 80 ms, after the panels are hidden and the input is reverted.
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
        // The camera path comes from the input view's attachment view.
        return inputView.mConversationAttachView.getCameraPicturePath();
    }

    // 输入框状态
    private View topView;
    // Each layout pass reposts the runnable 200 ms later, so it runs only once layout has been
    // quiet for 200 ms. Expanded: mask on, up to 4 lines, previews shown. Collapsed: mask off, 1
    // line, previews hidden, and if the text is empty the hint, previews and reply target are
    // reset.
    private ViewTreeObserver.OnGlobalLayoutListener inputViewLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        private Runnable r = new Runnable() {
            @Override
            public void run() {
                if (SmileyUtils.isKeyBoardShow(NewsInDetailActivity.this) || inputView.isExpandBottom()) {
                    topView.setVisibility(View.VISIBLE);
                    inputView.getEditText().setMaxLines(4);
                    inputView.showPreviewImg();

                } else {
                    topView.setVisibility(View.GONE);
                    inputView.hidePreviewImg();
                    inputView.getEditText().setMaxLines(1);
                    if (TextUtils.isEmpty(inputView.getTextContent())) {
                        inputView.clearTextContent(getString(R.string.write_comment_hint));
                        inputView.clearPreviewImg();
                        mCommentPresent.clearParentComment();
                    }
                }
            }
        };

        @Override
        public void onGlobalLayout() {
            topView.removeCallbacks(r);
            topView.postDelayed(r, 200);
        }
    };
}
