/*
 * Shows a single forum post: a header with author, time, likes, views and cover image, the post
 * body loaded as a web page into an embedded web view, and a comment list with an input bar below
 * it. The order is fixed: onViewCreated reads the arguments, builds the views, then initData. If a
 * serialized post came with the arguments it is shown at once; otherwise a GetTopicRequest is
 * sent, and its callbacks set uiScene and call updateUI. Like, favorite and delete actions go
 * through a PostHandler, which swaps in the post returned by each request. Comment loading and
 * sending are left to CommentPresent, which calls back through the ICommentView methods here.
 * Background jobs started by the web page go through mActivityProxy and are tracked in subThread,
 * so that pause, resume and destroy can re-flag or cancel them.
 */
package com.taltevo.android.forum.activity;

import android.animation.Animator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.actions.EHAction;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.ActivityProxy;
import com.taltevo.android.browser.Controller;
import com.taltevo.android.browser.MyWebView;
import com.taltevo.android.browser.RequestProxy;
import com.taltevo.android.browser.WebPage;
import com.taltevo.android.browser.features.MenuFeature;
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
import com.taltevo.android.forum.utils.ForumUtils;
import com.taltevo.android.forum.widget.GroupTitleView;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.imageloader.RequestManager;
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
import com.taltevo.android.sdk.widget.imageview.RoundedImageView;
import com.taltevo.android.services.ShareNotifyService;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.tools.ShareHelper;
import com.taltevo.android.user.profile.MyProfileEditorActivity;
import com.taltevo.android.user.profile.UserInfoActivity;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.manager.ToastManager;
import com.android.volley.Request;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ICommentView so CommentPresent can drive the comment list and the input bar,
 * RestCallback to receive the topic load result, and OnRefreshListener so a pull-to-refresh
 * reloads the post.
 */
public class PostWebFragment extends BaseFragment implements View.OnClickListener, RestCallback,
        SwipeRefreshLayout.OnRefreshListener, ICommentView {

    public static final String TAG = PostWebFragment.class.getSimpleName();

    /**
     * Bundle keys written by newInstance and read back by parseArguments; the serialized post
     * travels under the literal key "json" rather than a constant.
     */
    public static final String KEY_POST_ID = "topicId";
    public static final String KEY_FORUM_ID = "forumId";
    public static final String KEY_OPTION = "OPTION";
    public static final String KEY_ENTRANCE_PRIVILEGE = "ENTRANCE_PRIVILEGE";

    /**************************view****************************/
    public RelativeLayout rltContentAbstract;
    public TextView tvContentAbstract;
    public ProgressBar loadingProgress;
    public LinearLayout layoutMsg;
    public ImageView ivMsg;
    public TextView tvRetry;
    public View warningView;
    public FrameLayout layoutContent;
    public RelativeLayout layoutComments;
    public TextView tvSubject; // Item, 帖子内容
    public CircleImageView imgAvatar; // Item, 头像
    public TextView tvDisplayName; // Item, 姓名
    public TextView tvCompany; // Item, 公司
    public ImageView ivRecommend; // Item, “推荐”
    public TextView tvCreateTime; // Item, 创建时间
    public TextView tvDelete; // Item, 删除
    public TextView tvLike; // Item, 赞
    public TextView tvBrowser; // Item, 浏览量
    public TextView tvTag;

    public LinearLayout mLayoutWebView;
    /**
     * Created in code in initViews and added to mLayoutWebView; onDestroy sets it to null after
     * the page has been recycled, so nothing may use it after that.
     */
    public MyWebView mWebView;
    /**
     * Obtained from the shared Controller and bound to mWebView in initData; handed back to the
     * Controller in onDestroy.
     */
    public WebPage mWebPage;

    public RoundedImageView ivPostBg;
    public LottieAnimationView lottieLike;

    /**
     * Built in initInputView, which runs later than initViews; the touch handler on topView only
     * reads it when a touch arrives, by which time it exists.
     */
    public ZLInputView inputView; // 输入框
    public FrameLayout layoutInput;
    public FrameLayout layoutContainer;
    public RelativeLayout layoutDisplayName; // 帖子详情
    public SwipeRefreshLayout mSwipeRefreshLayout;

    public View topView;
    public View postView;
    /**
     * mCommentCountView sits inside the list header and scrolls away with it;
     * mSuspendCommentCountView is a fixed copy that the scroll listener shows once the header
     * title passes under the bars.
     */
    public GroupTitleView mCommentCountView, mSuspendCommentCountView; // 评论数量

    /**************************data****************************/
    public Post post;
    /**
     * Built in prepare; its onComplete replaces the post field according to the id of the finished
     * request.
     */
    public PostHandler handler;
    public String option;
    public String entrancePrivilege;
    public long forumId;
    public long postId;
    /**
     * Taken from the application in prepare, stopped in onPause and quit and cleared in onDestroy.
     */
    public PlayVoice playVoice;
    /**
     * Fetched lazily the first time proxyJob runs.
     */
    public ThreadPool threadPool;
    /**************************评论****************************/
    public ICommentPresent mCommentPresent;
    public CommentRecycleViewHolder mCommentViewHolder;

    /**************************共享****************************/
    public RequestProxy.RequestResult mRequestResult;
    /**
     * Set by the handler's requestForResult and used exactly once by onActivityResult, which
     * clears it before calling it.
     */
    public RequestHandler.OnRequestForResultListener requestForResultListener;
    /**
     * 页面是否处于前台
     */
    public boolean isActive;

    /**
     * Weak keys let futures that nothing else references be collected without explicit removal;
     * the values are always null and only the key set is used.
     */
    public WeakHashMap<Future, Void> subThread = new WeakHashMap<Future, Void>();
    /**
     * Derived from the post's interact flag in initloadPost and gates comment loading, load-more,
     * the floating count view and the input bar. It is still false when the comment view holder is
     * constructed; setCommentEnable passes the real value once the post is known.
     */
    public boolean isSupportInteract;

    /**
     * Read by updateUI to decide which of the loading, failure, invalid and content views is
     * visible.
     */
    public UiScene uiScene = UiScene.LOADING;

    /**
     * Id given to the GetTopicRequest and matched in the onRest callbacks; the PostHandler's
     * requests report through their own callback, so their ids never reach these switches.
     */
    public static final int REST_LOAD_POST = 1;
    /**
     * mDrawableNull is an empty drawable given the same bounds as mDrawableLink, so swapping them
     * on tvLike during the like animation does not shift the text.
     */
    public Drawable mDrawableNull;
    public Drawable mDrawableLink;

    /**
     * Cleared when a topic load fails with error 10004's sibling code 10006; after that a tap on
     * the message view no longer reloads, and nothing in this class sets it back to true.
     */
    public boolean mRetryEnable = true;

    /**
     * Each value maps to exactly one visible block in updateUI.
     */
    public enum UiScene {
        LOADING,  // 加载中
        LOADING_FAILED, // 加载失败
        INVALID, // 失效活动
        LOADING_SUCCESS // 加载成功
    }

    public PostWebFragment() {
    }

    /**
     * postJson may be null or empty; parseArguments then leaves post null, and initData fetches
     * the topic from the server instead.
     */
    public static PostWebFragment newInstance(long forumId, long postId, String option,
                                              String entrancePrivilege, String postJson) {
        PostWebFragment fragment = new PostWebFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_FORUM_ID, forumId);
        bundle.putLong(KEY_POST_ID, postId);
        bundle.putString(KEY_OPTION, option);
        bundle.putString(KEY_ENTRANCE_PRIVILEGE, entrancePrivilege);
        bundle.putString("json", postJson);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.activity_post_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData needs both the post parsed here and the views built by initViews, and its
        // prepare step builds the input view on top of the comment holder that initViews creates,
        // so these three calls must stay in this order.
        parseArguments();
        initViews();
        initData();
    }

    private void initViews() {
        // These views are looked up in the activity's window rather than in postView or the
        // fragment's own lookup.
        loadingProgress = (ProgressBar) getActivity().findViewById(R.id.progress_loading);
        layoutMsg = (LinearLayout) getActivity().findViewById(R.id.layout_msg);
        ivMsg = (ImageView) getActivity().findViewById(R.id.image_view);
        tvRetry = (TextView) getActivity().findViewById(R.id.tv_retry);
        warningView = getActivity().findViewById(R.id.layout_warning);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        // 默认不可刷新
        mSwipeRefreshLayout.setEnabled(false);
        layoutComments = (RelativeLayout) getActivity().findViewById(R.id.layout_comments);

        // Inflated without a parent because it becomes the header of the comment RecyclerView, so
        // the post header, the web body and the comments scroll as one list.
        postView = LayoutInflater.from(getActivity()).inflate(R.layout.post_detail_for_web, null, false);
        tvSubject = postView.findViewById(R.id.tv_subject);
        rltContentAbstract = (RelativeLayout) postView.findViewById(R.id.llt_post_contentAbstract);
        tvContentAbstract = (TextView) postView.findViewById(R.id.tv_post_contentAbstract);
        imgAvatar = postView.findViewById(R.id.img_post_avatar);
        layoutDisplayName = postView.findViewById(R.id.layout_post_display_name);
        ivPostBg = (RoundedImageView) postView.findViewById(R.id.img_post_attach_bg);
        imgAvatar.setConfig(new NetworkImageView.Config(1));
        // 姓名
        tvDisplayName = postView.findViewById(R.id.tv_post_display_name);
        tvCompany = postView.findViewById(R.id.tv_post_company);
        // 推荐标志
        ivRecommend = postView.findViewById(R.id.iv_detail_recommend);
        // 创建时间
        tvCreateTime = postView.findViewById(R.id.tv_post_creat_time);
        // 删除
        tvDelete = postView.findViewById(R.id.tv_post_delete);
        // 赞
        tvLike = postView.findViewById(R.id.tv_post_like);
        lottieLike = postView.findViewById(R.id.lottie_post_web_like);
        // 浏览量
        tvBrowser = postView.findViewById(R.id.tv_post_browse);
        tvTag = (TextView) postView.findViewById(R.id.tv_tag);
        // The divider under the avatar row is forced visible in this screen.
        postView.findViewById(R.id.view_post_avatar_divider).setVisibility(View.VISIBLE);

        mLayoutWebView = (LinearLayout) postView.findViewById(R.id.layout_webview);
        mWebView = new MyWebView(getActivity());
        // WRAP_CONTENT height lets the web view grow with its content inside the list header
        // instead of scrolling on its own.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mLayoutWebView.addView(mWebView, layoutParams);

        int defaultPadding = getResources().getDimensionPixelSize(R.dimen.sdk_spacing_medium);
        int leftPadding = getResources().getDimensionPixelSize(R.dimen.sdk_spacing_xl);
        layoutDisplayName.setBackgroundResource(R.color.sdk_color_001);
        layoutDisplayName.setPadding(leftPadding, defaultPadding, 0, defaultPadding);

        // 设置监听 点击进入用户详情
        layoutDisplayName.setOnClickListener(this);
        layoutMsg.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        tvLike.setOnClickListener(this);
        // Swaps the like icon while the lottie animation plays; see animatorListener.
        lottieLike.addAnimatorListener(animatorListener);
        mSwipeRefreshLayout.setOnRefreshListener(this);


        layoutContent = (FrameLayout) findViewById(R.id.content_layout);
        mSuspendCommentCountView = (GroupTitleView) findViewById(R.id.suspend_comment_title);
        mCommentCountView = (GroupTitleView) postView.findViewById(R.id.comment_count_view);
        mCommentCountView.showTopLine(true);
        // 默认隐藏评论数量，在数据加载完成后需要根据评论数量刷新
        mSuspendCommentCountView.setVisibility(View.GONE);
        mCommentCountView.setVisibility(View.GONE);

        // The presenter receives this fragment as its ICommentView and reports list changes,
        // counts and progress back through it.
        mCommentPresent = new CommentPresent((BaseFragmentActivity) getActivity(), this);
        mCommentViewHolder = new CommentRecycleViewHolder(getActivity(), layoutContent, isSupportInteract, true);
        // The holder shows the presenter's own list object, so the presenter changes it in place
        // and then calls notifyDataSetChanged here.
        mCommentViewHolder.setData(mCommentPresent.getList());
        mCommentViewHolder.setOnItemLongClickListener(mCommentPresent.getItemLongClickListener());
        mCommentViewHolder.setOnItemClickListener(mCommentPresent.getItemClickListener());
        mCommentViewHolder.setOnLoadMoreListener(new CommentRecycleViewHolder.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Paging only runs for posts that allow interaction; otherwise reaching the end of
                // the list does nothing.
                if (isSupportInteract) {
                    mCommentPresent.loadCommentList();
                }
            }
        });
        mCommentViewHolder.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Locates the header's count title on screen and shows the floating copy only once
                // the title has moved up past the status bar plus action bar. For example, with a
                // 24px status bar and a 56px action bar the limit is 80: a title at y=300 keeps
                // the floating copy hidden, and at y=50 it shows it.
                if (!isSupportInteract) {
                    return;
                }
                int[] location = new int[2];
                mCommentCountView.getTvTitle().getLocationOnScreen(location);
                int y = location[1];
                boolean hidden = (y > DensityUtils.getActionBarHeight(getActivity()) + DensityUtils.getStatusBarHeight(getActivity()));
                mSuspendCommentCountView.setVisibility(hidden ? View.GONE : View.VISIBLE);
            }
        });
        mCommentViewHolder.addHeaderView(postView);

        layoutContainer = (FrameLayout) findViewById(R.id.layout_container);
        layoutInput = (FrameLayout) findViewById(R.id.layout_input);
        topView = findViewById(R.id.top_view);
        // topView is an overlay made visible while the input is expanded; a touch on it collapses
        // the input and consumes the event, and while it is hidden the touch passes through.
        topView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (topView.getVisibility() != View.VISIBLE) {
                    return false;
                }
                // Posted so the collapse runs after the current touch dispatch finishes, not in
                // the middle of it.
                topView.post(new Runnable() {
                    @Override
                    public void run() {
                        inputView.hideAll();
                        showInput(false);
                    }

                });
                return true;
            }
        });

    }

    private void initData() {
        setTitle(R.string.article);
        // Builds the handler and the input view; it has to run before the post is bound, because
        // updateUI calls inputEnable, which needs inputView.
        prepare();

        mWebPage = Controller.get(getActivity()).createPage();
        mWebPage.init(getActivity(), mWebView);
        mWebView.setActivityProxy(mActivityProxy);

        // The empty drawable copies the like selector's intrinsic size as its bounds, so both
        // drawables occupy the same space.
        mDrawableNull = new BitmapDrawable();
        mDrawableLink = getResources().getDrawable(R.drawable.selector_like_post);
        mDrawableLink.setBounds(0, 0, mDrawableLink.getMinimumWidth(), mDrawableLink.getMinimumHeight());
        mDrawableNull.setBounds(0, 0, mDrawableLink.getMinimumWidth(), mDrawableLink.getMinimumHeight());

        // A post passed in the arguments is shown without a network round trip; a later
        // pull-to-refresh still fetches it through loadPost.
        if (post != null) {
            initloadPost();
        } else {
            loadPost();
        }
    }

    private void parseArguments() {
        // Missing ids default to 0.
        forumId = getArguments().getLong(KEY_FORUM_ID, 0);
        postId = getArguments().getLong(KEY_POST_ID, 0);
        option = getArguments().getString(KEY_OPTION);
        entrancePrivilege = getArguments().getString(KEY_ENTRANCE_PRIVILEGE);
        String nap = getArguments().getString("json");
        // Only a non-empty JSON string is parsed; otherwise post stays null and initData loads it.
        if (!Utils.isNullString(nap)) {
            post = GsonHelper.fromJson(nap, Post.class);
        }
    }

    private void prepare() {
        playVoice = TaltevoApp.getPlayVoice();

        handler = new PostHandler(getActivity()) {
            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDesc) {
                return false;
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                // Each id is paired with the request class it casts to: 1 like, 2 cancel like, 5
                // favorite, 6 cancel favorite. The post carried by that request replaces the
                // field, so the next tap and the next menu read the new flags. Only the like cases
                // redraw; favorite state is read when the menu is next built. Id 3 closes the
                // hosting activity, and any other id is ignored.
                switch (request.getId()) {
                    case 1:
                        post = ((LikeTopicRequest) request).getPost();
                        updateLikes();
                        break;
                    case 2:
                        post = ((CancelLikeTopicRequest) request).getPost();
                        updateLikes();
                        break;
                    // FavoriteRequest    收藏之后刷新下数据
                    case 5:
                        post = ((FavoriteRequest) request).getPost();
                        break;
                    case 6:
                        post = ((CancelFavoriteRequest) request).getPost();
                        break;
                    case 3:
                        PostWebFragment.this.getActivity().finish();
                        break;
                }
            }

            @Override
            public void call(Request request) {
                // Requests made by the handler run through this fragment's executeRequest.
                PostWebFragment.this.executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
            }

            @Override
            public void progressHide() {
                PostWebFragment.this.hideProgress();
            }

            @Override
            public void progressShow() {
                PostWebFragment.this.showProgress();
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener requestHandler,
                                         Intent intent, int requestCode) {
                // Kept so that onActivityResult hands the next result to this listener instead of
                // the comment presenter.
                requestForResultListener = requestHandler;
                PostWebFragment.this.startActivityForResult(intent, requestCode);
            }
        };
        // Needs mCommentViewHolder, which initViews created earlier.
        initInputView();
    }

    private void initInputView() {
        inputView = new ZLInputView(getActivity()) {
            @Override
            public void sendRecord(String path, int duration) {
                // The recorded file path is wrapped in an Image and uploaded as an AUDIO comment.
                Image image = new Image(path);
                mCommentPresent.upload(ContentType.AUDIO.getCode(), image, 0);
            }

            @Override
            public void sendText() {
                // Sends the typed text together with any images chosen in the input view.
                mCommentPresent.sendText(mEtContent.getText().toString(), inputView.getImages());
            }
        };
        inputView.init((BaseFragmentActivity) getActivity(), mCommentViewHolder.getRecyclerView(),
                playVoice, false, false, true);
        // 监听输入面板变化,以控制输入法面板遮蔽内容
        inputView.getViewTreeObserver().addOnGlobalLayoutListener(inputViewLayoutListener);
        inputView.setEditHintText(getString(R.string.write_comment_hint));
        layoutInput.addView(inputView);
    }

    /**
     * onGlobalLayout fires on every layout pass, so the check is debounced: each pass drops the
     * pending runnable and posts it again 300 ms later, so it runs only after layout has been
     * quiet for 300 ms. curState makes it act only on a change, for example on the first
     * keyboard-open after a close, not on every later layout.
     */
    public ViewTreeObserver.OnGlobalLayoutListener inputViewLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        Runnable runnable = new Runnable() {
            private State curState = State.DEFAULT;

            @Override
            public void run() {
                // The runnable can still fire after the screen has begun finishing, so it stops
                // there.
                if (PostWebFragment.this.isFinishing()) {
                    return;
                }
                // Expanded means the keyboard or the input's bottom panel is open: the overlay
                // appears, the edit box allows 4 lines and image previews show.
                if (SmileyUtils.isKeyBoardShow(getActivity()) || inputView.isExpandBottom()) {
                    if (curState == State.EXPAND) {
                        return;
                    }
                    curState = State.EXPAND;
                    topView.setVisibility(View.VISIBLE);
                    inputView.getEditText().setMaxLines(4);
                    inputView.showPreviewImg();
                } else {
                    // On collapse the edit box drops back to one line; if no text was typed, the
                    // hint, the previews and the reply target are all reset, so the next comment
                    // goes to the post itself.
                    if (curState == State.CLOSE) {
                        return;
                    }
                    curState = State.CLOSE;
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
            topView.removeCallbacks(runnable);
            topView.postDelayed(runnable, 300);
        }
    };

    /**
     * Asks for the topic by forum id, topic id, current community, option and privilege; the
     * outcome arrives in onRestComplete, onRestError and onRestStateChanged under REST_LOAD_POST.
     */
    private void loadPost() {
        GetTopicCommand cmd = new GetTopicCommand();
        cmd.setForumId(forumId);
        cmd.setTopicId(postId);
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        cmd.setOption(option);
        cmd.setEntrancePrivilege(entrancePrivilege);

        RestRequestBase request = new GetTopicRequest(getActivity(), cmd);
        request.setId(REST_LOAD_POST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Runs for a post from the arguments and after every successful load. The interact flag is
     * computed first because inputEnable and updateUI both read it. The owner token is passed to
     * the presenter before comments are requested.
     */
    private void initloadPost() {
        uiScene = UiScene.LOADING_SUCCESS;

        // Any code other than SUPPORT, including unknown ones, turns comments and input off for
        // this post.
        isSupportInteract = InteractFlag.fromCode(post.getPostDTO().getInteractFlag()) == InteractFlag.SUPPORT;
        inputEnable(LocalPreferences.isLoggedIn(getActivity()));
        updateUI();

        mCommentPresent.setOwnToken(post.getPostDTO().getOwnerToken());
        if (isSupportInteract) {
            mCommentPresent.loadCommentList();
            mCommentCountView.setVisibility(View.VISIBLE);

        } else {
            mCommentCountView.setVisibility(View.GONE);
            mSuspendCommentCountView.setVisibility(View.GONE);
        }
        mCommentViewHolder.setCommentEnable(isSupportInteract);
    }

    /**
     * Each scene makes exactly one of four blocks visible: progress, message with retry, warning,
     * or the comment container. Only LOADING_SUCCESS binds the post and re-applies the input
     * state.
     */
    private void updateUI() {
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
            case INVALID:
                layoutMsg.setVisibility(View.GONE);
                layoutComments.setVisibility(View.GONE);
                loadingProgress.setVisibility(View.GONE);
                warningView.setVisibility(View.VISIBLE);
                break;
            case LOADING_SUCCESS:
                layoutMsg.setVisibility(View.GONE);
                warningView.setVisibility(View.GONE);
                loadingProgress.setVisibility(View.GONE);
                layoutComments.setVisibility(View.VISIBLE);
                bindPostView(post);
                inputEnable(LocalPreferences.isLoggedIn(getActivity()));
                break;
            default:
                break;
        }
    }

    /**
     * The parameter shadows the field; a null post returns early, so no listeners are attached.
     */
    private void bindPostView(final Post post) {
        if (post == null) {
            return;
        }
        PostDTO postDTO = post.getPostDTO();
        if (postDTO != null) {
            String tag = postDTO.getTag();
            if (Utils.isNullString(tag)) {
                tvTag.setVisibility(View.GONE);
            } else {
                tvTag.setVisibility(View.VISIBLE);
                tvTag.setText(tag);
            }
            // 设置文本
            tvDisplayName.setText(postDTO.getCreatorNickName());
            // The company name is shown only when the flag is set and a name exists. The time text
            // then gets a prefix: "... " when the name is longer than 16 characters and a single
            // space otherwise. For example, a 20-character name gives "... " plus the time, a
            // 10-character name gives " " plus the time, and no company gives the time alone.
            Byte showCreatorOrgFlag = postDTO.getShowCreatorOrgFlag();//企业标识
            String bottomMargin = "";
            // The null check keeps the flag comparison from unboxing a null Byte.
            if (showCreatorOrgFlag != null && post.getPostDTO().getShowCreatorOrgFlag() == TrueOrFalseFlag.TRUE.getCode()
                    && !Utils.isNullString(post.getPostDTO().getCurrentOrgName())) {
                tvCompany.setText(post.getPostDTO().getCurrentOrgName());
                if (post.getPostDTO().getCurrentOrgName().length() > 16) {
                    bottomMargin = "...";
                }
                bottomMargin += " ";
            } else {
                tvCompany.setText("");
            }
            // Requires a non-null create time on the DTO.
            tvCreateTime.setText(bottomMargin + DateUtils.formatTimeForComment(postDTO.getCreateTime().getTime(), getActivity()));

            // 根据标记设置是否置顶
            if (postDTO.getStickFlag() != null && postDTO.getStickFlag() == TrueOrFalseFlag.TRUE.getCode()) {
                ivRecommend.setVisibility(View.VISIBLE);
            } else {
                ivRecommend.setVisibility(View.GONE);
            }

            // 加载头像
            RequestManager.applyPortrait(imgAvatar,
                    R.drawable.user_avatar_icon, postDTO.getCreatorAvatarUrl());

            // The cover takes the full display width with wrapped height, capped at a 21:9 shape;
            // for a 1080px display the maximum height is 1080 * 9 / 21 = 462 after integer
            // division.
            int width = DensityUtils.displayWidth(getActivity());
            int displayWidth = width;
            int displayHeight = displayWidth * 9 / 21;
            ViewGroup.LayoutParams params = ivPostBg.getLayoutParams();
            params.width = displayWidth;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ivPostBg.setLayoutParams(params);
            // 设置最大宽高
            ivPostBg.setMaxWidth(displayWidth);
            ivPostBg.setMaxHeight(displayHeight);

            ForumUtils.loadGlideInto(getActivity(), postDTO.getCoverUrl(), ivPostBg, R.drawable.forum_article_cover_default_img);

            // The delete action is offered only when the logged-in user created the post.
            if (LocalPreferences.getUid(getActivity())
                    == postDTO.getCreatorUid()) {
                // 如果是自己，则添加删除按钮
                tvDelete.setVisibility(View.VISIBLE);
            } else {
                tvDelete.setVisibility(View.GONE);
            }

            // An empty subject leaves whatever text the view already had.
            if (!Utils.isNullString(postDTO.getSubject())) {
                // 设置 帖子主题
                tvSubject.setText(postDTO.getSubject());
            }
            if (!Utils.isNullString(postDTO.getContentAbstract())) {
                rltContentAbstract.setVisibility(View.VISIBLE);
                tvContentAbstract.setText(postDTO.getContentAbstract());
            } else {
                rltContentAbstract.setVisibility(View.GONE);
            }


            //初始化点赞数
            if (postDTO.getLikeCount() == 0L) {
                tvLike.setText(R.string.post_like);
            } else {
                tvLike.setText(parseCount(postDTO.getLikeCount()));
            }
            // A null flag or NONE means the viewer has not liked the post, which sets the
            // unselected style.
            if (postDTO.getLikeFlag() != null && postDTO.getLikeFlag() != PostLikeFlag.NONE.getCode()) {
                tvLike.setSelected(true);
                tvLike.setTextColor(ContextCompat.getColor(getActivity(), R.color.sdk_color_016));
            } else {
                tvLike.setSelected(false);
                tvLike.setTextColor(ContextCompat.getColor(getActivity(), R.color.sdk_color_gray_dark));
            }
            //初始化浏览量
            tvBrowser.setText("浏览 " + parseCount(postDTO.getViewCount()));

            // 加载正文链接
            try {
                LinkDTO dto = GsonHelper.fromJson(postDTO.getEmbeddedJson(), LinkDTO.class);

                if (dto != null) {
                    JSONObject object = new JSONObject();
                    object.put("url", dto.getContent());
                    mWebView.loadPage(0, object.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        imgAvatar.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
    }

    // 格式化点赞数
    private String parseCount(Long n) {
        if (n == null) {
            return "0";
        }
        if (n > 1000) {
            return "1000+";
        } else {
            return String.valueOf(n);
        }
    }

    /**
     * Every action first passes AccessController.verify with Access.AUTH; if that check fails,
     * nothing happens.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_display_name) {
            if (AccessController.verify(getActivity(), Access.AUTH)) {
                if (LocalPreferences.getUid(getActivity())
                        == post.getPostDTO().getCreatorUid()) {
                    MyProfileEditorActivity.actionActivity(getActivity());// 昵称
                } else {
                    UserInfoActivity.actionActivity(getActivity(), post.getPostDTO().getCreatorUid());
                }
            }
        } else if (v.getId() == R.id.tv_post_delete) {
            if (AccessController.verify(getActivity(), Access.AUTH)) {// 删除
                handler.delete(post);
            }
        } else if (v.getId() == R.id.tv_post_like) {
            if (AccessController.verify(getActivity(), Access.AUTH)) {// 赞
                // The like button updates optimistically from the current flag before the server
                // answers; the handler's onComplete then calls updateLikes with the post the
                // server returned.
                if (post.getPostDTO().getLikeFlag() == PostLikeFlag.NONE.getCode()) {
                    handler.like(post);
                    tvLike.setSelected(true);
                    tvLike.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_016));
                } else {
                    handler.cancelLike(post);
                    tvLike.setSelected(false);
                    tvLike.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_black_light_opaque_more));
                }
            }
        } else if (v.getId() == R.id.layout_msg) {
            // Retry shows the loading state and requests the topic again, unless error 10006 has
            // turned retry off.
            if (mRetryEnable) {
                if (AccessController.verify(getActivity(), Access.AUTH)) {// 重新加载
                    uiScene = UiScene.LOADING;
                    updateUI();
                    loadPost();
                }
            }
        }
    }

    /**
     * Redraws the like count and state from the post the handler stored; a zero count uses the
     * shared label from PostAdapter.
     */
    private void updateLikes() {
        PostDTO postDTO = post.getPostDTO();
        if (postDTO.getLikeCount() == 0L) {
            tvLike.setText(PostAdapter.sLike);
        } else {
            tvLike.setText(parseCount(postDTO.getLikeCount()));
        }
        if (postDTO.getLikeFlag() == PostLikeFlag.NONE.getCode()) {
            tvLike.setSelected(false);
            tvLike.setTextColor(ContextCompat.getColor(getActivity(), R.color.sdk_color_gray_dark));
        } else {
            tvLike.setSelected(true);
            tvLike.setTextColor(ContextCompat.getColor(getActivity(), R.color.sdk_color_016));
        }
    }

    /**
     * While the lottie view plays it becomes visible and the static icon next to the like text is
     * replaced by an empty drawable of the same size; at the end the lottie view is hidden and the
     * icon returns.
     */
    public Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            lottieLike.setVisibility(View.VISIBLE);
            tvLike.setCompoundDrawables(mDrawableNull, null, null, null);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            lottieLike.setVisibility(View.INVISIBLE);
            tvLike.setCompoundDrawables(mDrawableLink, null, null, null);
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // Home first lets onBackPressed consume the press (closing input, cancelling a reply, web
        // back) and finishes the activity only if nothing did.
        if (item.getItemId() == android.R.id.home) {
            if (!onBackPressed()) {
                getActivity().finish();
            }
            return true;
        } else if (item.getItemId() == R.id.menu_more) {
            if (AccessController.verify(getActivity(), Access.AUTH)) {
                initBottomGridDialog();
            }
            return true;
        }
        return super.onOptionsItemMildSelected(item);

    }

    /**
     * 初始化底部 分享对话框
     */
    private void initBottomGridDialog() {
        Item item5 = new Item(2, R.drawable.selector_logo_report,
                "举报");
        final ShareHelper shareHelper = new ShareHelper();
        ArrayList<Column> items = new ArrayList<Column>();
        Column column = new Column();
        List<Item> list = shareHelper.shareItems(false, false);
        column.setItems(list);
        items.add(column);
        Column column2 = new Column();
        ArrayList<Item> list2 = new ArrayList<>();

        Item item;
        // 根据收藏状态判断收藏取消或者收藏
        if (post != null && post.getPostDTO().getFavoriteFlag() != null && post.getPostDTO().getFavoriteFlag() == 1) {
            item = new Item(1, R.drawable.uikit_action_view_collected_btn_selector, getString(R.string.menu_cancel_favorite));
        } else {
            item = new Item(1, R.drawable.uikit_action_view_collect_btn_selector, getString(R.string.menu_favorite));
        }
        list2.add(item);

        // Report is offered when the post or its creator is unknown, or when the viewer is not the
        // creator.
        if (post == null || post.getPostDTO().getCreatorUid() == null || LocalPreferences.getUid(getActivity()) != post.getPostDTO().getCreatorUid()) {
            list2.add(item5);
        }
        column2.setItems(list2);
        items.add(column2);
        BottomGridDialog bottomGridDialog = new BottomGridDialog(getActivity(), items, new BottomGridDialog.BottomGridItemClickListener() {
            @Override
            public void onClick(int position) {
                // Login is checked again on every item click, not only when the dialog opens.
                if (!AccessController.verify(getActivity(), Access.AUTH)) {
                    return;
                }

                switch (position) {
                    case -100:
                        break;
                    case 2:
                        // 举报
                        ReportActivity.actionActivity(getActivity(), ReportConstant.FEEDBACK_TYPE_REPORT, ReportConstant.TARGET_TYPE_TOPIC, postId);
                        break;
                    case 1:
                        // 收藏或取消收藏
                        if (post.getPostDTO().getFavoriteFlag() != null
                                && post.getPostDTO().getFavoriteFlag() == 1) {
                            handler.cancelFavorite(post);
                        } else {
                            handler.favorite(post);
                        }
                        break;
                    default:
                        shareHelper.share(getActivity(), position, GsonHelper.toJson(post));
                        break;
                }
            }
        });
        bottomGridDialog.show();
    }

    /**
     * Handled on the main thread; a status of 0 with a loaded post reports a POST-type share
     * carrying the post id to ShareNotifyService.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareEvent(ShareEvent event) {
        if (isFinishing()) {
            return;
        }
        // 分享成功
        if (0 == event.getStatus() && null != post) {
            ShareCommand cmd = new ShareCommand();
            cmd.setShareType(ShareType.POST.getCode());

            PostShareData shareData = new PostShareData();
            shareData.setPostId(post.getPostDTO().getId());
            cmd.setShareData(GsonHelper.toJson(shareData));

            // 上报 积分/成就
            ShareNotifyService.startService(getActivity(), GsonHelper.toJson(cmd));
        }
    }
    /**
     * Moves the web view one step back in its history when it can and returns true; otherwise
     * returns false and leaves the view alone.
     */
    public boolean canGoBack() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        isActive = false;
        // 1073741824 equals 0x40000000, the bit proxyJob adds for foreground jobs; it is cleared
        // only on futures still running.
        for (Future future : subThread.keySet()) {
            if (!future.isCancelled() && !future.isDone()) {
                future.removeFlag(1073741824);
            }
        }
        mWebPage.onPause();
        if (null != playVoice) {
            playVoice.stopPlay();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        isActive = true;
        mWebPage.onResume();
        for (Future future : subThread.keySet()) {
            if (!future.isCancelled() && !future.isDone()) {
                // Gives the foreground bit back to every tracked future still running.
                future.addFlag(1073741824);
            }
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // 中断线程
        for (Future future : subThread.keySet()) {
            if (!future.isCancelled() && !future.isDone()) {
                future.cancel();
            }
        }
        // Detaches the web view by clearing its parent container before the page goes back to the
        // Controller; mWebView is read here, so the nulling has to come after.
        ViewParent parent = mWebView.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeAllViews();
        }

        Controller.get(getActivity()).recycle(mWebPage);
        mWebPage = null;
        mWebView = null;

        if (null != playVoice) {
            playVoice.quit();
            playVoice = null;
        }
        // removeOnGlobalLayoutListener exists from API 16; older devices use the earlier method
        // name for the same removal.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            inputView.getViewTreeObserver().removeOnGlobalLayoutListener(inputViewLayoutListener);
        } else {
            inputView.getViewTreeObserver().removeGlobalOnLayoutListener(inputViewLayoutListener);
        }
        super.onDestroy();
    }

    @Override
    public void showPreviewImg(List<Image> pvImages) {
        if (inputView != null) {
            inputView.showPreviewImg(pvImages);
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

    /**
     * The input shows only if the user is logged in and the post allows interaction; the
     * container's bottom margin is 56dp while the bar is shown and 0 otherwise, so the list ends
     * above the bar.
     */
    private void inputEnable(boolean bEnabled) {
        if (inputView == null) {
            return;
        }
        bEnabled = bEnabled && isSupportInteract;
        inputView.setVisibility(bEnabled ? View.VISIBLE : View.GONE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutContainer.getLayoutParams();
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin,
                bEnabled ? DensityUtils.dp2px(getActivity(), 56) : 0);
        layoutContainer.setLayoutParams(params);
    }

    @Override
    public void showEmptyView(boolean isShow) {
        mCommentViewHolder.showEmptyView(isShow);
    }

    /**
     * Ignored until a post is loaded; a count of zero or less shows the empty view and a bare
     * title, otherwise the title reads, for example, "评论(12)". The count is also written into the
     * post's child count.
     */
    @Override
    public void updateCommentCount(long commentCount) {
        if (post != null && post.getPostDTO() != null) {
            showEmptyView(commentCount <= 0);
            post.getPostDTO().setChildCount(commentCount);
            if (commentCount <= 0) {
                mCommentCountView.setTitle("评论");
                mSuspendCommentCountView.setTitle("评论");
            } else {
                mCommentCountView.setTitle("评论(" + commentCount + ")");
                mSuspendCommentCountView.setTitle("评论(" + commentCount + ")");
            }
        }
    }

    @Override
    public void focusReplyComment(CharSequence hint) {
        // The hint becomes the reply prompt; previews are cleared and the edit box takes focus.
        inputView.clearTextContent(hint.toString());
        inputView.clearPreviewImg();
        inputView.setFocus();
    }

    @Override
    public String getCameraPicturePath() {
        return inputView.mConversationAttachView.getCameraPicturePath();
    }

    @Override
    public void notifyDataSetChanged() {
        mCommentViewHolder.notifyDataSetChanged();
    }

    @Override
    public void setHasMore(boolean hasMore) {
        mCommentViewHolder.setHasMore(hasMore);
    }

    @Override
    public void setLoading(boolean isLoading) {
        mCommentViewHolder.setLoading(isLoading);
    }

    @Override
    public void showProgressMsg(String msg) {
        showProgress(msg);
    }

    @Override
    public void dismissProgress() {
        hideProgress();
    }

    /**
     * Returns the input to its idle state: hint text, no reply target, panels closed and keyboard
     * hidden.
     */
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

    /**
     * True while the extra panel, the expression panel or the soft keyboard is showing.
     */
    public boolean isShowInput() {
        return inputView.mLlOthers.isShown()
                || inputView.mExpressionView.isShown()
                || SmileyUtils.isKeyBoardShow(getActivity());
    }


    /**
     * Bridge the web page uses to reach its host screen; title, title bar, waiting dialog and menu
     * requests are ignored here.
     */
    public final ActivityProxy mActivityProxy = new ActivityProxy() {
        @Override
        public Context getContext() {
            return getActivity();
        }

        @Override
        public Activity getActivity() {
            return PostWebFragment.this.getActivity();
        }

        @Override
        public void startActivity(Intent intent) {
            PostWebFragment.this.startActivity(intent);
        }

        @Override
        public void startActivityForResult(RequestProxy.RequestResult requestResult) {
            mRequestResult = requestResult;
            if (mRequestResult != null) {
                try {
                    // Launched through the activity with request code 999, so the result is
                    // delivered to the activity's onActivityResult.
                    getActivity().startActivityForResult(mRequestResult.getIntent(), 999);
                } catch (ActivityNotFoundException e) {
                    // When no app can take the intent, a toast is shown and the page gets result
                    // code 0 with no data before the request is dropped.
                    Toast.makeText(getActivity(), "没有对应的应用，请求未能处理!", Toast.LENGTH_SHORT).show();
                    mRequestResult.setResultData(0, null);
                    mRequestResult = null;
                }
            }
        }

        @Override
        public void setTitle(String title) {

        }

        @Override
        public void setDataForResult(int resultCode, Intent intent) {
            getActivity().setResult(resultCode, intent);
        }

        @Override
        public void showTitleBar(boolean isShown) {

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
        public void finish() {
            getActivity().finish();
        }

        @Override
        public void onBackPressed() {
            // Web history goes back first; with no history the activity closes.
            if (canGoBack()) {
                return;
            }
            getActivity().finish();
        }

        @Override
        public <T> Future<T> proxyJob(ThreadPool.Job<T> job, FutureListener<T> listener, boolean isWaitCallbak, int priority) {
            if (threadPool == null) {
                threadPool = TaltevoApp.getThreadPool();
            }
            int opt = priority;
            // 页面在前台时为任务加上 0x40000000 标记，否则去掉
            if (isActive) {
                opt = priority | 0x40000000;
            } else {
                opt = priority & 0xbfffffff;
            }
            Future<T> future = threadPool.submit(job, listener, isWaitCallbak, opt);
            if (!isFinishing()) {
                subThread.put(future, null);
            } else {
                ELog.w(TAG, "proxyJob, You'd better not use proxyJob when Activity.Finished");
            }
            return future;
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A handler request takes the result first; the field is cleared before the call so that
        // the listener can start another request. In this path the comment presenter and super are
        // skipped.
        if (requestForResultListener != null) {
            RequestHandler.OnRequestForResultListener hander = requestForResultListener;
            requestForResultListener = null;
            hander.onActivityResult(requestCode, resultCode, data);
            return;
        }
        mCommentPresent.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Resets comment paging and reloads the post; comments load again in initloadPost once the
     * post arrives.
     */
    @Override
    public void onRefresh() {
        setHasMore(true);
        mCommentPresent.clearPageAnchor();
        loadPost();
    }

    /**
     * Checks run in order: close an open input or keyboard, cancel a pending reply with a toast,
     * let an intercepting web page handle it, step back in web history. False means nothing
     * consumed the press.
     */
    @Override
    public boolean onBackPressed() {
        if (isShowInput()) {
            showInput(false);
            return true;
        }
        if (mCommentPresent.getParentCommentId() != null) {
            ToastManager.show(getActivity(), R.string.reply_canceled);
            mCommentPresent.clearParentComment();
            inputView.inputRevert();
            inputView.clearTextContent(getString(R.string.write_comment_hint));
            return true;
        }
        if (onBackPressedInterceptSupport()) {
            return true;
        }
        if (canGoBack()) {
            return true;
        }
        return false;
    }

    public boolean onBackPressedInterceptSupport() {
        // A page that asked to handle back receives a local broadcast instead of a navigation.
        if (mWebView != null && mWebView.isValid() && mWebView.isOnBackPressedInterceptSupport()) {
            Intent intent = new Intent(EHAction.EH_LOCAL_ACTION_WEBVIEW_BACK_PRESSED);
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            return true;
        }
        return false;
    }

    /**
     * Showing only opens the keyboard on the edit box; hiding closes all panels and hides the
     * keyboard only if it is up.
     */
    public void showInput(boolean show) {
        if (show) {
            SmileyUtils.showKeyBoard(getActivity(), inputView.mEtContent);
        } else {
            inputView.hideAll();
            if (SmileyUtils.isKeyBoardShow(getActivity())) {
                SmileyUtils.hideSoftInput(getActivity(), inputView.mEtContent);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_more, menu);
    }

    @Override
    public boolean onRestError(final RestRequestBase request, int errorCode, String errorDesc) {
        // Only the topic load is handled and returns true; errors for other ids return false.
        boolean processed = false;
        switch (request.getId()) {
            case REST_LOAD_POST:
                // Error 10004 shows the invalid-post view. Error 10006 shows the failure view with
                // a rewritten message and retry disabled. Any other error shows the failure
                // view with retry.
                if (errorCode == 10004) {
                    uiScene = UiScene.INVALID;
                } else if (errorCode == 10006) {
                    uiScene = UiScene.LOADING_FAILED;
                    mRetryEnable = false;
                    tvRetry.setText(errorDesc);
                    ivMsg.setBackgroundResource(R.drawable.uikit_blankpage_error_interface_icon);
                } else {
                    uiScene = UiScene.LOADING_FAILED;
                }
                updateUI();
                processed = true;
                break;
            default:
                break;
        }

        return processed;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_LOAD_POST:
                // The response is wrapped into a Post, and initloadPost redraws the screen and
                // reloads comments. The method returns false for every request.
                post = Post.wrap(((GetTopicRestResponse) response).getResponse());
                initloadPost();
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Any state change stops the refresh spinner; a topic load that reaches QUIT shows the
        // failure view.
        setRefreshing(false);
        switch (state) {
            case QUIT:
                switch (request.getId()) {
                    case REST_LOAD_POST:
                        uiScene = UiScene.LOADING_FAILED;
                        updateUI();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Used by the layout runnable; DEFAULT is the starting state, so the first check always
     * applies either EXPAND or CLOSE.
     */
    public enum State {
        DEFAULT,
        EXPAND,
        CLOSE,
    }
}
