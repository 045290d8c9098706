/*
 * Shows one forum topic with its comments. The intent supplies the forum and topic ids, loadPost
 * sends a GetTopicRequest, and onRestComplete wraps the response into post, moves uiScene to
 * LOADING_SUCCESS and lets updateUI bind the header view. That header is inflated on its own and
 * added as the header of the comment RecyclerView, whose list, paging and sending are run by a
 * CommentPresent that calls back through the ICommentView methods here. Like, favorite and delete
 * go through an anonymous PostHandler whose onComplete swaps in the returned Post and refreshes
 * the like label or the menu. A debounced global-layout listener tracks keyboard and panel state
 * to show the touch-catching top view and collapse the input.
 */
package com.taltevo.android.forum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.comment.CommentPresent;
import com.taltevo.android.comment.CommentRecycleViewHolder;
import com.taltevo.android.comment.ICommentPresent;
import com.taltevo.android.comment.ICommentView;
import com.taltevo.android.forum.PollSucEvent;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostEmbedViewType;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.PostViewController;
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
import com.taltevo.android.sdk.widget.MildClickListener;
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
import com.taltevo.rest.share.PostShareData;
import com.taltevo.rest.share.ShareCommand;
import com.taltevo.rest.share.ShareType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * The router maps the two paths to this screen and reads forumId and topicId as long parameters,
 * which match the extra keys that parseArguments reads.
 */
@Router(longParams = {"forumId", "topicId"}, value = {"post/d", "post/detail"})
public class PostDetailActivity extends BaseFragmentActivity implements SwipeRefreshLayout.OnRefreshListener, ICommentView, RestCallback {
    private static final String KEY_POST_ID = "topicId";
    private static final String KEY_FORUM_ID = "forumId";
    private static final String KEY_OPTION = "OPTION";
    private static final String KEY_ENTRANCE_PRIVILEGE = "ENTRANCE_PRIVILEGE";
    // Request id for the topic load, so that onRestComplete, onRestError and onRestStateChanged
    // can tell it apart from other requests that report to this activity's RestCallback.
    private static final int REST_LOAD_POST = 1;

    private long postId;
    private long forumId;
    // The loaded topic. It is null until the first successful load. After that, the handler's
    // onComplete replaces it with the Post carried by each finished like, unlike, favorite or
    // unfavorite request.
    private Post post;
    private String option;
    private String entrancePrivilege;

    // Chooses which area updateUI shows: the progress bar, the message/retry layout, the warning
    // view or the comment list. onPrepareOptionsMenu also reads it, so the more menu only appears
    // after a successful load.
    private UiScene uiScene = UiScene.LOADING;
    // Only load error result 10006 clears this. Once it is false, tapping the message layout no
    // longer starts a new load.
    private boolean mRetryEnable = true;

    private LinearLayout layoutMsg;
    private ImageView ivMsg;
    private TextView tvRetry;
    private View warningView;
    private ProgressBar loadingProgress;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RelativeLayout layoutComments;

    // Header of the comment list. It holds the author, title, body, embed view and the like,
    // browse and message controls. It is inflated without a parent in initViews and attached in
    // initData.
    private View postView;

    private RelativeLayout layoutDisplayName;
    private CircleImageView imgAvatar;
    private TextView tvDisplayName;
    private TextView tvTitle;
    private TextView tvCreateTime;
    private TextView tvDelete;
    private TextView tvTag;


    private FrameLayout layoutContent;
    private FrameLayout layoutContainer;
    private ViewGroup contentView;
    private ViewGroup embedView;
    // These three bottom-bar views are package-private, unlike the other view fields.
    TextView tvBrowser;
    TextView tvLike;
    TextView tvMsg;
    private FrameLayout layoutInput;
    private GroupTitleView mCommentCountView;
    private GroupTitleView mSuspendCommentCountView;

    private ZLInputView inputView;
    private PostViewController controller;
    private PlayVoice playVoice;
    private PostHandler handler;
    // One-shot listener stored by the handler's requestForResult and consumed by the next
    // onActivityResult.
    private RequestHandler.OnRequestForResultListener requestForResultListener;
    ///////// comment /////////
    private CommentRecycleViewHolder mCommentViewHolder;
    private ICommentPresent mCommentPresent;
    private View topView;
    // Set from the topic's interact flag on each successful load. It gates comment loading,
    // paging, the suspended title and whether the input shows. It is still false when the comment
    // holder is built in initViews, so setCommentEnable in onRestComplete supplies the real value
    // later.
    private boolean isSupportInteract;


    // EventBus handler for share results. When the status is 0, the activity is not finishing and
    // a post is loaded, it builds a POST-type ShareCommand, puts the post id in as JSON share
    // data, and sends the serialized command to ShareNotifyService.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareEvent(ShareEvent event) {
        if (!isFinishing() && event.getStatus() == 0) {
            if (post != null) {
                ShareCommand command = new ShareCommand();
                command.setShareType(ShareType.POST.getCode());
                PostShareData data = new PostShareData();
                data.setPostId(post.getPostDTO().getId());
                command.setShareData(GsonHelper.toJson(data));
                ShareNotifyService.startService(this, GsonHelper.toJson(command));
            }
        }
    }


    // This variant puts only the ids into the intent. parseArguments then reads option and
    // entrance privilege as null, and loadPost forwards them as null.
    public static void actionActivity(Context context, long forumId, long topicId) {
        Intent intent = new Intent(context, PostDetailActivity.class);
        intent.putExtra(KEY_FORUM_ID, forumId);
        intent.putExtra(KEY_POST_ID, topicId);
        context.startActivity(intent);
    }

    // Also passes option and entrancePrivilege, which loadPost copies unchanged into the
    // GetTopicCommand.
    public static void actionActivity(Context context, long forumId, long topicId, String option, String entrancePrivilege) {
        Intent intent = new Intent(context, PostDetailActivity.class);
        intent.putExtra(KEY_FORUM_ID, forumId);
        intent.putExtra(KEY_POST_ID, topicId);
        intent.putExtra(KEY_OPTION, option);
        intent.putExtra(KEY_ENTRANCE_PRIVILEGE, entrancePrivilege);
        context.startActivity(intent);
    }

    // The order matters. initViews creates the comment presenter, the holder and layoutInput,
    // which prepare and initInputView then use. initData attaches the header before the first
    // load.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_detail);
        parseArguments();
        initViews();
        initData();
    }

    // The menu is rebuilt only in LOADING_SUCCESS. In other scenes it is left as it is.
    // invalidateOptionsMenu, called after a load or a favorite change, brings control back here.
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (uiScene == UiScene.LOADING_SUCCESS) {
            // Clearing first keeps repeated invalidations from inflating the more item again on
            // top of the existing one.
            menu.clear();
            if (uiScene == UiScene.LOADING_SUCCESS && post != null && post.getPostDTO() != null) {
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
        boolean processed = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.menu_more:
                // The bottom grid dialog opens only when AccessController.verify passes for
                // Access.AUTH.
                if (AccessController.verify(this, Access.AUTH)) {
                    initBottomGridDialog();
                }
                break;
            default:
                processed = super.onOptionsItemMildSelected(item);
                break;
        }
        return processed;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A pending handler listener takes the result ahead of the comment presenter. The field is
        // cleared before the call, so a listener that starts another request-for-result can store
        // a new listener without it being wiped afterwards.
        if (requestForResultListener != null) {
            RequestHandler.OnRequestForResultListener listener = requestForResultListener;
            requestForResultListener = null;
            listener.onActivityResult(requestCode, resultCode, data);
        } else {
            mCommentPresent.onActivityResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops voice playback whenever the screen leaves the foreground. The player itself is
        // quit only in onDestroy.
        if (playVoice != null)
            playVoice.stopPlay();
    }

    @Override
    protected void onDestroy() {
        if (playVoice != null) {
            playVoice.quit();
            playVoice = null;
        }
        // The same listener added in initInputView is removed here. The older method name is used
        // below Jelly Bean, where removeOnGlobalLayoutListener does not exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            inputView.getViewTreeObserver().removeOnGlobalLayoutListener(inputViewLayoutListener);
        } else {
            inputView.getViewTreeObserver().removeGlobalOnLayoutListener(inputViewLayoutListener);
        }
        super.onDestroy();
    }

    // Back works in steps. It first closes the keyboard or input panels, then cancels a pending
    // reply target and restores the comment hint. Only when neither applies does it leave the
    // screen.
    @Override
    public void onBackPressed() {
        if (isShowInput()) {
            showInput(false);
            return;
        }
        if (mCommentPresent.getParentCommentId() != null) {
            ToastManager.show(this, R.string.reply_canceled);
            mCommentPresent.clearParentComment();
            inputView.inputRevert();
            inputView.clearTextContent(getString(R.string.write_comment_hint));
            return;
        }
        super.onBackPressed();
    }

    private void parseArguments() {
        // Missing ids default to 0 and missing strings to null. Nothing here rejects them, so
        // whatever the server returns for them decides between success and an error scene.
        forumId = getIntent().getLongExtra(KEY_FORUM_ID, 0);
        postId = getIntent().getLongExtra(KEY_POST_ID, 0);
        option = getIntent().getStringExtra(KEY_OPTION);
        entrancePrivilege = getIntent().getStringExtra(KEY_ENTRANCE_PRIVILEGE);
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

        // Inflated with no parent so initData can hand it to the comment holder as a header view.
        // Every field below that is looked up through postView lives inside this header, not in
        // the activity layout.
        postView = LayoutInflater.from(this).inflate(R.layout.post_detail, null, false);
        contentView = (ViewGroup) postView.findViewById(R.id.layout_content);
        embedView = (ViewGroup) postView.findViewById(R.id.layout_embed);
        imgAvatar = (CircleImageView) postView.findViewById(R.id.img_post_avatar);
        layoutDisplayName = (RelativeLayout) postView.findViewById(R.id.layout_display_name);
        tvTitle = (TextView) postView.findViewById(R.id.tv_post_title);
        tvDisplayName = (TextView) postView.findViewById(R.id.tv_post_display_name);
        tvCreateTime = (TextView) postView.findViewById(R.id.tv_post_creat_time);
        tvDelete = (TextView) postView.findViewById(R.id.tv_post_delete);

        // bottom view
        tvLike = (TextView) postView.findViewById(R.id.tv_post_like);
        tvMsg = (TextView) postView.findViewById(R.id.tv_post_private_msg);
        tvBrowser = (TextView) postView.findViewById(R.id.tv_post_browse);
        tvTag = (TextView) postView.findViewById(R.id.tv_tag);

        // All clickable parts share one MildClickListener that dispatches on the view id.
        layoutDisplayName.setOnClickListener(mOnMildClickListener);
        layoutMsg.setOnClickListener(mOnMildClickListener);
        tvDelete.setOnClickListener(mOnMildClickListener);
        tvLike.setOnClickListener(mOnMildClickListener);
        tvMsg.setOnClickListener(mOnMildClickListener);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // comment initialize
        layoutContent = (FrameLayout) findViewById(R.id.content_layout);
        // The suspended title sits outside the list. The scroll listener shows it once the in-list
        // comment title has scrolled up under the bars.
        mSuspendCommentCountView = (GroupTitleView) findViewById(R.id.suspend_comment_title);

        mCommentCountView = (GroupTitleView) postView.findViewById(R.id.comment_count_view);
        mCommentCountView.showTopLine(true);


        // Both comment titles start hidden. onRestComplete shows the in-list one only when the
        // topic supports interaction.
        mSuspendCommentCountView.setVisibility(View.GONE);
        mCommentCountView.setVisibility(View.GONE);
        mCommentPresent = new CommentPresent(this, this);
        mCommentViewHolder = new CommentRecycleViewHolder(this, layoutContent, isSupportInteract);
        mCommentViewHolder.setData(mCommentPresent.getList());
        mCommentViewHolder.setOnLoadMoreListener(new CommentRecycleViewHolder.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more requests are ignored while the topic does not support interaction.
                if (isSupportInteract) {
                    mCommentPresent.loadCommentList();
                }
            }
        });

        mCommentViewHolder.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Compares the comment title's top on screen with the action bar plus status bar
                // height. For example, with bars of 168 and 72 pixels, a title top of 300 is below
                // 240, so the suspended title is hidden. At 200 it has gone under the bars, so the
                // suspended title shows.
                if (isSupportInteract) {
                    int[] localtions = new int[2];
                    mCommentCountView.getTvTitle().getLocationOnScreen(localtions);
                    int postColumnTopY = localtions[1];
                    boolean postColumnVisibile = false;
                    if (postColumnTopY > DensityUtils.getActionBarHeight(PostDetailActivity.this) + DensityUtils.getStatusBarHeight(PostDetailActivity.this)) {
                        postColumnVisibile = true;
                    }
                    mSuspendCommentCountView.setVisibility(postColumnVisibile ? View.GONE : View.VISIBLE);
                }
            }
        });

        mCommentViewHolder.setOnItemClickListener(mCommentPresent.getItemClickListener());
        mCommentViewHolder.setOnItemLongClickListener(mCommentPresent.getItemLongClickListener());

        layoutContainer = (FrameLayout) findViewById(R.id.layout_container);

        layoutInput = (FrameLayout) findViewById(R.id.layout_input);
        topView = findViewById(R.id.top_view);
        // While topView is visible, which the keyboard listener arranges when the input is
        // expanded, a touch on it is consumed and the panels and keyboard are closed on a posted
        // runnable. When topView is hidden, touches pass through.
        topView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (topView.getVisibility() == View.VISIBLE) {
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

    }

    private void initData() {
        prepare();

        // The header must be in the list before the first load, so bindPostView fills views that
        // are already shown.
        mCommentViewHolder.addHeaderView(postView);

        loadPost();
    }

    private void prepare() {
        playVoice = TaltevoApp.getPlayVoice();
        // Connects PostViewController and the like, favorite and delete actions to this activity.
        // Requests run through executeRequest, progress uses the activity's own progress dialog,
        // and results come back to onComplete keyed by request id.
        handler = new PostHandler(this) {
            @Override
            public void call(com.android.volley.Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {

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
                // Cases 1, 2, 5 and 6 replace post with the copy carried by the finished request,
                // so the next click reads the new like or favorite flag. Cases 1 and 2 redraw the
                // like button, 5 and 6 rebuild the menu, and case 3 closes the screen.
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
            public boolean onError(RestRequestBase request, int result, String message) {
                return false;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
                // Stored so the next onActivityResult sends the result back to this listener
                // instead of the comment presenter.
                requestForResultListener = listener;
                startActivityForResult(intent, requestCode);
            }
        };

        // The controller builds the content and embed views that bindPostView later places into
        // the header.
        controller = new PostViewController(this, handler, true);

        initInputView();
    }

    private void initInputView() {
        // Typed text is sent with the picked image paths. A finished recording is uploaded as
        // AUDIO content from the path s.
        inputView = new ZLInputView(this) {
            @Override
            public void sendText() {
                mCommentPresent.sendText(mEtContent.getText().toString(), inputView.getImgPaths());
            }

            @Override
            public void sendRecord(String s, int length) {
                mCommentPresent.upload(ContentType.AUDIO.getCode(), s, 0);
            }
        };
        // This needs the comment RecyclerView, so it must run after initViews has created
        // mCommentViewHolder.
        inputView.init(this, mCommentViewHolder.getRecyclerView(), playVoice, false, true, true);
        // Every layout pass of the input reschedules the keyboard-state check. onDestroy removes
        // this listener.
        inputView.getViewTreeObserver()
                .addOnGlobalLayoutListener(inputViewLayoutListener);
        inputView.setEditHintText(getString(R.string.write_comment_hint));
        layoutInput.addView(inputView);
    }

    private void inputEnable(boolean enable) {
        if (inputView == null)
            return;
        // The input is hidden when enable is false or the topic does not support interaction. For
        // example, a logged-in user on a non-interactive topic gets closeInput true. The
        // container's bottom margin is 0 when the input is closed and 56dp when it shows.
        boolean closeInput = (!enable || !isSupportInteract);
        inputView.setVisibility(closeInput ? View.GONE : View.VISIBLE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutContainer.getLayoutParams();
        params.setMargins(params.leftMargin, params.topMargin, params.topMargin, closeInput ? 0 : WidgetUtils.dp2px(this, 56f));
        layoutContainer.setLayoutParams(params);
    }

    private void updateUI() {
        // Each scene makes exactly one of the four areas visible and hides the other three. Only
        // LOADING_SUCCESS also binds data, refreshes the menu and sets the input by login state.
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
        }
    }

    private void bindPostView(Post post) {
        if (post == null) {
            return;
        }

        // The action bar title depends on the embed type: poll posts get one title and all others
        // a generic one.
        if (PostEmbedViewType.fromCode(post.getEmbedViewType()) == PostEmbedViewType.POLL) {
            getSupportActionBar().setTitle("投票详情");
        } else {
            getSupportActionBar().setTitle("详情");
        }

        // bindData must run before getContentView and getEmbedView are read further down.
        controller.bindData(post);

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

            // delete
            if (postDTO.getCreatorUid() != null && LocalPreferences.getUid(this) == postDTO.getCreatorUid()) {
                // The delete action shows only when the creator uid equals the local uid. The
                // private-message action below uses the same test the other way round, so the
                // creator never gets a message button on their own post.
                tvDelete.setVisibility(View.VISIBLE);
            } else {
                tvDelete.setVisibility(View.GONE);
            }

            // A zero like count shows the plain like label instead of a number. Other counts go
            // through parseCount, so 1500 shows as "1000+".
            if (postDTO.getLikeCount() == 0) {
                tvLike.setText(R.string.post_like);
            } else {
                tvLike.setText(parseCount(postDTO.getLikeCount()));
            }
            // A null like flag counts as not liked, the same as NONE. The click listener uses this
            // same test to choose between like and cancel.
            if (postDTO.getLikeFlag() == null || postDTO.getLikeFlag().byteValue() == PostLikeFlag.NONE.getCode()) {
                tvLike.setSelected(false);
            } else {
                tvLike.setSelected(true);
            }

            if (postDTO.getCreatorUid() != null && postDTO.getCreatorUid() == (LocalPreferences.getUid(this))) {
                tvMsg.setVisibility(View.GONE);
            } else {
                tvMsg.setVisibility(View.VISIBLE);
            }

            tvBrowser.setText(parseCount(postDTO.getViewCount()));
        }

        // Each container is emptied before adding, so rebinding after a refresh does not stack
        // duplicate views. When the controller has no view for a slot, that container is hidden.
        if (controller.getContentView() != null) {
            contentView.removeAllViews();
            contentView.addView(controller.getContentView());
            contentView.setVisibility(View.VISIBLE);
        } else {
            contentView.setVisibility(View.GONE);
        }

        if (controller.getEmbedView() != null) {
            embedView.removeAllViews();
            embedView.addView(controller.getEmbedView());
            embedView.setVisibility(View.VISIBLE);
        } else {
            embedView.setVisibility(View.GONE);
        }

        imgAvatar.setOnClickListener(mOnMildClickListener);
        tvDelete.setOnClickListener(mOnMildClickListener);
    }

    // Redraws only the like button after a like or unlike request returns, using the same rules as
    // bindPostView. The zero case takes its label from PostAdapter.sLike.
    private void updateLikes() {
        PostDTO postDTO = post.getPostDTO();
        if (postDTO.getLikeCount() == 0) {
            tvLike.setText(PostAdapter.sLike);
        } else {
            tvLike.setText(parseCount(postDTO.getLikeCount()));
        }
        if (postDTO.getLikeFlag() == null || postDTO.getLikeFlag().byteValue() == PostLikeFlag.NONE.getCode()) {
            tvLike.setSelected(false);
        } else {
            tvLike.setSelected(true);
        }
    }

    // A null count gives "0", 1000 gives "1000", and anything above 1000, such as 1001, gives
    // "1000+".
    private String parseCount(Long count) {
        return count == null ? "0" : (count.longValue() > 1000 ? "1000+" : String.valueOf(count.longValue()));
    }

    // Builds the command from the intent values plus the current community id. This activity is
    // the callback, so the outcome arrives in onRestComplete, onRestError or onRestStateChanged
    // under REST_LOAD_POST.
    private void loadPost() {
        GetTopicCommand cmd = new GetTopicCommand();
        cmd.setForumId(forumId);
        cmd.setTopicId(postId);
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        cmd.setOption(option);
        cmd.setEntrancePrivilege(entrancePrivilege);
        GetTopicRequest req = new GetTopicRequest(this, cmd);
        req.setId(REST_LOAD_POST);
        req.setRestCallback(this);
        executeRequest(req.call());
    }

    // The dialog has two columns: the share items from ShareHelper, then the favorite toggle (id
    // 1) and, for non-creators, the report item (id 2). The click listener treats any other id
    // except -100 as a share target.
    private void initBottomGridDialog() {
        BottomGridDialog dialog;

        Item item;
        Item collect = new Item(1, R.drawable.uikit_action_view_collect_btn_selector, "收藏");
        Item report = new Item(2, R.drawable.selector_logo_report, "举报");

        ShareHelper shareHelper = new ShareHelper();
        List<Column> columns = new ArrayList<Column>();
        Column column = new Column();
        column.setItems(shareHelper.shareItems(false, false));
        columns.add(column);

        column = new Column();
        List<Item> items = new ArrayList<Item>();
        Byte flag = post.getPostDTO().getFavoriteFlag();
        // A favorite flag of 1 labels the item as cancel-favorite. Null or any other value offers
        // favorite.
        if (flag != null && flag.byteValue() == 1) {
            collect.setText(getString(R.string.menu_cancel_favorite));
        } else {
            collect.setText(getString(R.string.menu_favorite));
        }
        item = collect;
        items.add(item);

        // Report is added unless the local uid equals the post's creator uid.
        if (post == null || post.getPostDTO().getCreatorUid() == null
                || LocalPreferences.getUid(this) != post.getPostDTO().getCreatorUid()) {
            items.add(report);
        }

        column.setItems(items);
        columns.add(column);

        dialog = new BottomGridDialog(this, columns,
                new BottomGridDialog.BottomGridItemClickListener() {
                    @Override
                    public void onClick(int id) {
                        // Access is checked again on every click, not only when the dialog opens.
                        if (!AccessController.verify(PostDetailActivity.this, Access.AUTH))
                            return;
                        switch (id) {
                            case -100:
                                break;
                            case 1:
                                // 收藏
                                Byte flag = post.getPostDTO().getFavoriteFlag();
                                // The flag is read again at click time, so a favorite change that
                                // finished while the dialog was open is respected.
                                if (flag != null && flag.byteValue() == 1) {
                                    handler.cancelFavorite(post);
                                } else {
                                    handler.favorite(post);
                                }
                                break;
                            case 2:
                                ReportActivity.actionActivity(PostDetailActivity.this, ReportConstant.FEEDBACK_TYPE_REPORT, ReportConstant.TARGET_TYPE_TOPIC, postId);
                                break;
                            default:
                                // Remaining ids go to ShareHelper together with the whole post
                                // serialized as JSON.
                                shareHelper.share(PostDetailActivity.this, id, GsonHelper.toJson(post));
                                break;
                        }
                    }
                });

        dialog.show();
    }

    // Pull-to-refresh resets paging by marking more comments available and dropping the page
    // anchor, then reloads the topic. Comments reload from onRestComplete only when the topic
    // supports interaction.
    @Override
    public void onRefresh() {
        setHasMore(true);
        mCommentPresent.clearPageAnchor();
        loadPost();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_LOAD_POST:

                post = Post.wrap(((GetTopicRestResponse) response).getResponse());
                uiScene = UiScene.LOADING_SUCCESS;
                // Must be set before inputEnable and updateUI, both of which read it.
                isSupportInteract = InteractFlag.fromCode(post.getPostDTO().getInteractFlag()) == InteractFlag.SUPPORT ? true : false;
                inputEnable(LocalPreferences.isLoggedIn(this));
                updateUI();

                // The owner token from the response is given to the presenter before any comment
                // list request.
                mCommentPresent.setOwnToken(((GetTopicRestResponse) response).getResponse().getOwnerToken());
                if (isSupportInteract) {
                    mCommentPresent.loadCommentList();
                    mCommentCountView.setVisibility(View.VISIBLE);
                } else {
                    mCommentCountView.setVisibility(View.GONE);
                    mSuspendCommentCountView.setVisibility(View.GONE);
                }
                mCommentViewHolder.setCommentEnable(isSupportInteract);
                break;
        }
        // Returns false for every request, the topic load included.
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int result, String message) {
        switch (request.getId()) {
            case REST_LOAD_POST:
                // Result 10004 moves to INVALID. 10006 turns off retry, shows the server message
                // and an error image, and then falls through into default, so it also ends in
                // LOADING_FAILED. Any other result gives LOADING_FAILED.
                switch (result) {
                    case 10004:
                        uiScene = UiScene.INVALID;
                        break;
                    case 10006:
                        mRetryEnable = false;
                        tvRetry.setText(message);
                        ivMsg.setBackgroundResource(R.drawable.uikit_blankpage_error_interface_icon);
                    default:
                        uiScene = UiScene.LOADING_FAILED;
                        break;
                }
                updateUI();
                // Returns true only for an error on the topic load. Errors from any other request
                // id return false.
                return true;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Any state change stops the pull-to-refresh spinner. A QUIT state for the topic load is
        // shown as a failed load.
        setRefreshing(false);
        switch (state) {
            case QUIT:
                if (request.getId() == REST_LOAD_POST) {
                    uiScene = UiScene.LOADING_FAILED;
                    updateUI();
                }
                break;
            default:
                break;
        }
    }

    // Screen states read by updateUI and onPrepareOptionsMenu.
    private enum UiScene {
        LOADING, LOADING_FAILED, INVALID, LOADING_SUCCESS
    }

    // Handles clicks on the header and the retry layout. Every action below except the retry needs
    // post loaded and also requires AccessController.verify to pass.
    private MildClickListener mOnMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            switch (view.getId()) {
                case R.id.layout_display_name:
                case R.id.img_post_avatar:
                    if (AccessController.verify(PostDetailActivity.this, Access.AUTH)) {
                        UserInfoActivity.actionActivity(PostDetailActivity.this, post.getPostDTO().getCreatorUid());
                    }
                    break;
                case R.id.tv_post_like:
                    if (AccessController.verify(PostDetailActivity.this, Access.AUTH)) {
                        // The like flag decides between like and cancel. The list is redrawn
                        // through updateLikes once the handler reports completion.
                        if (post.getPostDTO().getLikeFlag() == null || post.getPostDTO().getLikeFlag().byteValue() == PostLikeFlag.NONE.getCode()) {
                            handler.like(post);
                        } else {
                            handler.cancelLike(post);
                        }
                    }
                    break;
                case R.id.tv_post_delete:
                    if (AccessController.verify(PostDetailActivity.this, Access.AUTH)) {
                        handler.delete(post);
                    }
                    break;
                case R.id.tv_post_private_msg:
                    // A conversation opens only when the creator uid is known. It is passed as a
                    // long together with the constant 5.
                    if (post.getPostDTO().getCreatorUid() != null && AccessController.verify(PostDetailActivity.this, Access.AUTH)) {
                        ConversationActivity.actionConversation(PostDetailActivity.this, 5, post.getPostDTO().getCreatorUid().longValue());
                    }
                    break;
                case R.id.layout_msg:
                    // Retry is offered only while mRetryEnable holds. It switches back to LOADING
                    // before sending a new request.
                    if (mRetryEnable && AccessController.verify(PostDetailActivity.this, Access.AUTH)) {
                        uiScene = UiScene.LOADING;
                        updateUI();
                        loadPost();
                    }
                    break;
                default:
                    break;
            }
        }
    };


    ///////////  Comment ///////////
    /*****"keyboard show or hide callback"*****/
    enum State {
        /**
         * DEFAULT is the start value, so the first check always commits to either EXPAND or CLOSE.
         */
        DEFAULT, EXPAND, CLOSE
    }

    // Tracks whether the keyboard or an input panel is open. The inner runnable remembers the last
    // committed state and acts only on a change between EXPAND and CLOSE.
    private ViewTreeObserver.OnGlobalLayoutListener inputViewLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        private Runnable runnable = new Runnable() {
            private State curState = State.DEFAULT;

            @Override
            public void run() {
                // Open means the soft keyboard is showing or the input's bottom panel is expanded.
                if (SmileyUtils.isKeyBoardShow(PostDetailActivity.this)
                        || inputView.isExpandBottom()) { // 展开了state
                    if (curState != State.EXPAND) // 从关闭状态到展开状态
                    {
                        curState = State.EXPAND;
                        topView.setVisibility(View.VISIBLE);
                        inputView.getEditText().setMaxLines(4);
                        inputView.showPreviewImg();
                    }
                } else // 关闭state
                {
                    if (curState != State.CLOSE) // 从展开状态到关闭状态
                    {
                        curState = State.CLOSE;
                        topView.setVisibility(View.GONE);
                        inputView.hidePreviewImg();
                        inputView.getEditText().setMaxLines(1);
                        // On collapse with empty text, the hint, image previews and reply target
                        // are reset. Typed text is kept as it is.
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
            // Each layout pass cancels the pending check and schedules it 300 ms later, so a burst
            // of passes runs the check only once, after the last one.
            topView.removeCallbacks(runnable);
            topView.postDelayed(runnable, 300);
        }
    };

    public boolean isShowInput() {
        // True when the extra panel, the expression panel or the soft keyboard is showing.
        return inputView.mLlOthers.isShown() || inputView.mExpressionView.isShown() || SmileyUtils.isKeyBoardShow(this);
    }

    public void showInput(boolean callback) {
        // true opens the keyboard on the edit text. false closes the panels and hides the keyboard
        // only if it is showing.
        if (callback) {
            SmileyUtils.showKeyBoard(this, inputView.mEtContent);
        } else {
            inputView.hideAll();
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
        // Called by the presenter. It restores the hint, drops the reply target and closes the
        // panels and keyboard.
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
    public void focusReplyComment(CharSequence hint) {
        inputView.clearTextContent(hint.toString());
        inputView.clearPreviewImg();
        inputView.setFocus();
    }

    @Override
    public void dismissProgress() {
        hideProgress();
    }

    @Override
    public void showProgressMsg(String msg) {
        showProgress(msg);
    }

    // Writes the new count into the post and its PostCache entry, and toggles the empty view. A
    // count of 0 or below gives the plain title, while 12 gives the title with "(12)" appended.
    // Nothing happens before a post with a DTO is loaded.
    @Override
    public void updateCommentCount(long commentCount) {
        if (post == null || post.getPostDTO() == null) {
            return;
        }
        showEmptyView(commentCount > 0 ? false : true);
        post.getPostDTO().setChildCount(commentCount);
        PostCache.updateItem(this, post.getPostDTO());
        if (commentCount <= 0) {
            mCommentCountView.setTitle("评论");
            mSuspendCommentCountView.setTitle("评论");
        } else {
            mCommentCountView.setTitle("评论(" + commentCount + ")");
            mSuspendCommentCountView.setTitle("评论(" + commentCount + ")");
        }
    }

    @Override
    public void showEmptyView(boolean show) {
        mCommentViewHolder.showEmptyView(show);
    }

    @Override
    public void showPreviewImg(List<String> filePaths) {
        if (inputView != null) {
            inputView.showPreviewImg(filePaths);
            // 隐藏其他view, 恢复输入法
            inputView.hideAll();
            inputView.inputRevert();

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    inputView.setFocus();
                }
            };
            // Focus is requested 80 ms later, after hideAll and inputRevert have been posted,
            // rather than straight away.
            inputView.postDelayed(runnable, 80);
        }
    }

    @Override
    public String getCameraPicturePath() {
        return inputView.mConversationAttachView.getCameraPicturePath();
    }

    //投票成功后刷新评论列表。
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PollSucEvent event) {
        // Reloads comments from the first page after a poll event, but only for interactive
        // topics.
        if (isSupportInteract) {
            if (mCommentPresent != null) {
                mCommentPresent.clearPageAnchor();
                mCommentPresent.loadCommentList();
            }
        }
    }
}
