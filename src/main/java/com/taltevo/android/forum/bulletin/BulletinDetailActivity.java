/*
 * Shows one announcement, fetched by id, as a header view above a paged comment list, with like
 * toggling, sharing and a comment input bar. onCreate reads the ids, builds the views and then, in
 * initData, sets up the like handler, controller and input bar, adds the header, registers a cache
 * observer and starts the load. onRestComplete wraps the response into the shared bulletin field,
 * binds it and sets isSupportInteract from the interact flag. That flag then gates the input bar,
 * comment paging and the floating comment title. The like handler, menu, click listener, sharing
 * and comment-count updates all read or replace that same bulletin field.
 */
package com.taltevo.android.forum.bulletin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.BulletinCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.comment.CommentPresent;
import com.taltevo.android.comment.CommentRecycleViewHolder;
import com.taltevo.android.comment.ICommentPresent;
import com.taltevo.android.comment.ICommentView;
import com.taltevo.android.forum.bulletin.request.CancelLikeAnnouncementRequest;
import com.taltevo.android.forum.bulletin.request.GetAnnouncementRequest;
import com.taltevo.android.forum.bulletin.request.LikeAnnouncementRequest;
import com.taltevo.android.forum.widget.GroupTitleView;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.ZLInputView;
import com.taltevo.android.sdk.widget.dialog.BottomGridDialog;
import com.taltevo.android.sdk.widget.dialog.model.Column;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.sdk.widget.skeleton.SkeletonLoadingView;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.tools.ShareHelper;
import com.taltevo.android.user.profile.UserInfoActivity;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.announcement.AnnouncementDTO;
import com.taltevo.rest.announcement.AttachmentDTO;
import com.taltevo.rest.announcement.GetAnnouncementCommand;
import com.taltevo.rest.announcement.GetAnnouncementRestResponse;
import com.taltevo.rest.comment.ContentType;
import com.taltevo.rest.forum.InteractFlag;
import com.taltevo.rest.forum.PostLikeFlag;
import com.taltevo.rest.link.LinkDTO;

import java.util.ArrayList;
import java.util.List;

public class BulletinDetailActivity extends BaseFragmentActivity implements SwipeRefreshLayout.OnRefreshListener, ChangeNotifier.ContentListener, ICommentView, RestCallback {

    /**
     * Extra keys read by parseArguments and also declared as the router's long parameters, so
     * routed and direct launches carry the same extras.
     */
    private static final String KEY_COMMUNITY_ID = "communityId";
    private static final String KEY_BULLETIN_ID = "bulletinId";


    /**
     * Request id given to the announcement load; onRestComplete, onRestError and
     * onRestStateChanged switch on it to tell this request from others.
     */
    private static final int REST_LOAD_BULLETIN = 1;
    private ChangeNotifier observer;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private FrameLayout layoutContainer;
    private FrameLayout layoutInput;
    private FrameLayout layoutContent;
    private CircleImageView imgAvatar;
    private TextView tvTitle;
    private TextView tvDisplayName;
    private TextView tvCreateTime;
    private ViewGroup contentView;
    private ViewGroup embedView;
    private RelativeLayout layoutDisplayName;
    private GroupTitleView mCommentCountView;
    private GroupTitleView mSuspendCommentCountView;
    private CommentRecycleViewHolder mCommentViewHolder;

    private BulletinViewController controller;
    private RelativeLayout layoutComments;
    private ZLInputView inputView;
    private SkeletonLoadingView skeletonLoadingView;
    /**
     * Cleared only by error code 10007, so the skeleton's error callback stops reloading after
     * that response.
     */
    private boolean mRetryEnable = true;
    /**
     * Set by the like handler's requestForResult and used once by the next onActivityResult, which
     * then clears it.
     */
    private RequestHandler.OnRequestForResultListener requestForResultListener;
    private PlayVoice playVoice;
    private ICommentPresent mCommentPresent;
    /**
     * False until the announcement loads, so comment loading, the input bar and the floating title
     * stay off before then.
     */
    private boolean isSupportInteract;

    /**
     * States of the input bar as tracked by the layout listener's runnable, which acts only when
     * the state changes.
     */
    enum State {
        DEFAULT, EXPAND, CLOSE
    }

    /**
     * Read by parseArguments from the launch extras and sent with every GetAnnouncementCommand,
     * including reloads from pull-to-refresh and retry.
     */
    private long communityId;
    private long bulletinId;
    private Bulletin bulletin;
    /**
     * Inflated header holding title, author, time, like count and the content and embed slots;
     * initData adds it to the comment list as its header.
     */
    private View postView;
    /**
     * Overlay shown while the keyboard or an input panel is open; touching it closes the input, as
     * set up in initViews.
     */
    private View topView;

    @Router(value = "bulletin/detail", longParams = {KEY_BULLETIN_ID, KEY_COMMUNITY_ID})
    public static void actionActivity(Context context, Bundle bundle) {
        // Copies the routed bundle as-is, so it must hold the bulletin and community ids as long
        // values for parseArguments to find them.
        Intent intent = new Intent(context, BulletinDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void actionActivity(Context context, long bulletinId, long communityId) {
        Intent intent = new Intent(context, BulletinDetailActivity.class);
        intent.putExtra(KEY_BULLETIN_ID, bulletinId);
        intent.putExtra(KEY_COMMUNITY_ID, communityId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before initViews looks up views, and initViews must run before
        // initData, because prepare and initInputView use the comment list and input container
        // built there.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulletin_detail);
        getSupportActionBar().setTitle("");
        parseArguments();
        initViews();
        initData();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is rebuilt on each invalidation, and the "more" item appears only after a
        // successful load with a non-null DTO; onRestComplete calls invalidateOptionsMenu to bring
        // it in.
        menu.clear();
        if (skeletonLoadingView.getCurState()
                == SkeletonLoadingView.State.LOADING_SUCCESS
                && bulletin != null
                && bulletin.getAnnouncementDTO() != null) {
            getMenuInflater().inflate(R.menu.menu_more, menu);
            menu.findItem(R.id.menu_more).setVisible(true);
        }
        return super.onPrepareOptionsMenu(menu);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        boolean result = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.menu_more:
                // The share dialog opens only when the auth check passes.
                if (AccessController.verify(BulletinDetailActivity.this, Access.AUTH)) {
                    initBottomGridDialog();
                }
                break;
            default:
                result = super.onOptionsItemMildSelected(item);
                break;
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestForResultListener != null) {
            // Copies the listener to a local and clears the field before calling it, so the
            // callback is used once and a new listener set during the call is not wiped.
            RequestHandler.OnRequestForResultListener requestForResultListener = this.requestForResultListener;
            this.requestForResultListener = null;
            requestForResultListener.onActivityResult(requestCode, resultCode, data);
        } else {
            // With no pending like-handler request, the result goes to the comment presenter, such
            // as for picked images or camera shots.
            mCommentPresent.onActivityResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (playVoice != null) {
            // Stops any voice comment playing when the screen leaves the foreground; onDestroy
            // releases the player fully.
            playVoice.stopPlay();
        }
    }

    @Override
    protected void onDestroy() {
        if (playVoice != null) {
            playVoice.quit();
            playVoice = null;
        }
        if (observer != null) {
            observer.unregister();
            observer = null;
        }
        // Before API 16 the removal method had a different name, so the build version picks which
        // one to call for the listener added in initInputView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            inputView.getViewTreeObserver().removeOnGlobalLayoutListener(this.inputViewLayoutListener);
        } else {
            inputView.getViewTreeObserver().removeGlobalOnLayoutListener(this.inputViewLayoutListener);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open keyboard or panel, then cancels a pending reply target and
        // resets the input, and only then leaves the screen.
        if (isShowInput()) {
            showInput(false);
        } else if (mCommentPresent.getParentCommentId() != null) {
            ToastManager.show(this, R.string.reply_canceled);
            mCommentPresent.clearParentComment();
            inputView.inputRevert();
            inputView.clearTextContent(getString(R.string.write_comment_hint));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        // When the watched bulletin cache changes after a successful load, the input bar is
        // checked again with the login flag set to true, so it shows whenever the bulletin
        // supports interaction.
        if (skeletonLoadingView.getCurState() == SkeletonLoadingView.State.LOADING_SUCCESS
                && !isFinishing()) {
            inputEnable(true);
        }
    }

    /**
     * 解析参数
     */
    private void parseArguments() {
        // The community id defaults to the helper's current community, or 0 when the helper
        // returns null; the bulletin id defaults to 0 when the extra is missing.
        Long communityId = CommunityHelper.getCommunityId();
        this.communityId = getIntent().getLongExtra(KEY_COMMUNITY_ID, communityId == null ? 0 : communityId);
        this.bulletinId = getIntent().getLongExtra(KEY_BULLETIN_ID, 0);
    }

    /**
     * 初始化视图，添加 postView , layoutContentView等
     */
    private void initViews() {
        layoutComments = (RelativeLayout) findViewById(R.id.layout_comments);
        // The skeleton covers the comments layout and shows its loading state until onRestComplete
        // or an error handler replaces it.
        skeletonLoadingView = SkeletonLoadingView.getBuilder(layoutComments)
                .contentSkeletonRes(R.layout.layout_skeleton_long_txt_type)
                .fade(false)
                .fadeDuration(1500)
                .builder();
        skeletonLoadingView.setCallback(new SkeletonLoadingView.Callback() {
            @Override
            public void todoAfterEmpty() {

            }

            @Override
            public void todoAfterNetworkBlocked() {
            }

            @Override
            public void todoAfterError() {
                //页面无数据权限不做处理。
                if (mRetryEnable && AccessController.verify(BulletinDetailActivity.this, Access.AUTH)) {
                    skeletonLoadingView.loading();
                    loadBulletin();
                }
            }
        });
        //显示加载状态
        skeletonLoadingView.loading();

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        // Inflated without a parent because it is attached later as the comment list header in
        // initData.
        postView = LayoutInflater.from(this).inflate(R.layout.layout_detail_bulletin, null, false);
        contentView = (ViewGroup) postView.findViewById(R.id.layout_content);
        embedView = (ViewGroup) postView.findViewById(R.id.layout_embed);
        imgAvatar = (CircleImageView) postView.findViewById(R.id.img_avatar);
        layoutDisplayName = (RelativeLayout) postView.findViewById(R.id.layout_display_name);
        tvTitle = (TextView) postView.findViewById(R.id.tv_title);
        tvDisplayName = (TextView) postView.findViewById(R.id.tv_name);
        tvCreateTime = (TextView) postView.findViewById(R.id.tv_time);
        tvLike = (TextView) postView.findViewById(R.id.tv_like_count);
        layoutDisplayName.setOnClickListener(mOnMildClickListener);
        tvLike.setOnClickListener(mOnMildClickListener);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        layoutContent = (FrameLayout) findViewById(R.id.content_layout);
        mSuspendCommentCountView = (GroupTitleView) findViewById(R.id.suspend_comment_title);
        mCommentCountView = (GroupTitleView) postView.findViewById(R.id.comment_count_view);
        mCommentCountView.showTopLine(true);
        // Both comment titles start hidden and are shown by onRestComplete only when interaction
        // is supported.
        mSuspendCommentCountView.setVisibility(View.GONE);
        mCommentCountView.setVisibility(View.GONE);

        mCommentPresent = new CommentPresent(this, this);
        // isSupportInteract is still false here; onRestComplete later calls setCommentEnable with
        // the loaded value.
        mCommentViewHolder = new CommentRecycleViewHolder(this, layoutContent, isSupportInteract);
        mCommentViewHolder.setData(mCommentPresent.getList());
        mCommentViewHolder.setOnLoadMoreListener(new CommentRecycleViewHolder.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Paging is ignored for bulletins that don't allow interaction.
                if (isSupportInteract) {
                    mCommentPresent.loadCommentList();
                }
            }
        });
        mCommentViewHolder.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (isSupportInteract) {
                    // The floating title is shown once the inline title's top on screen reaches
                    // the bottom of the action bar; for example, with a 24 status bar and a 56
                    // action bar, a top at 70 is within 80, so it shows.
                    int[] location = new int[2];
                    mCommentCountView.getTvTitle().getLocationOnScreen(location);
                    boolean show = location[1] <= DensityUtils.getActionBarHeight(BulletinDetailActivity.this) + DensityUtils.getStatusBarHeight(BulletinDetailActivity.this);
                    mSuspendCommentCountView.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            }
        });
        mCommentViewHolder.setOnItemClickListener(mCommentPresent.getItemClickListener());
        mCommentViewHolder.setOnItemLongClickListener(mCommentPresent.getItemLongClickListener());
        layoutContainer = (FrameLayout) findViewById(R.id.layout_container);
        layoutInput = (FrameLayout) findViewById(R.id.layout_input);
        topView = findViewById(R.id.top_view);
        topView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Posting the close delays it until the current touch event has been dispatched;
                // returning true while the overlay is visible consumes the touch so it can't reach
                // the list beneath.
                if (topView.getVisibility() == View.VISIBLE) {
                    topView.post(new Runnable() {
                        @Override
                        public void run() {
                            inputView.hideAll();
                            showInput(false);
                        }
                    });
                }
                return topView.getVisibility() == View.VISIBLE;
            }
        });
    }

    /**
     * 初始化数据，添加headerView,加载数据等
     */
    private void initData() {
        // prepare must run first so the handler, controller and input bar exist before the header
        // is added and the load can finish.
        prepare();
        mCommentViewHolder.addHeaderView(postView);
        // Watches the bulletin cache so onContentDirty can refresh the input bar; onDestroy
        // unregisters it.
        observer = new ChangeNotifier(BulletinDetailActivity.this, new Uri[]{CacheProvider.CacheUri.BULLETIN_CACHE}, this).register();
        loadBulletin();
    }


    private void prepare() {
        // The shared voice player is fetched before initInputView, which passes it to the input
        // bar.
        playVoice = TaltevoApp.getPlayVoice();

        handler = new BulletinHandler(BulletinDetailActivity.this) {

            @Override
            public void call(Request request) {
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
            public void onComplete(RestRequestBase requestBase, RestResponseBase response) {
                // Ids 1 and 2 are treated as the like and cancel-like requests; each replaces the
                // bulletin with the DTO the request carries and redraws only the like views.
                switch (requestBase.getId()) {
                    case 1:
                        LikeAnnouncementRequest likeAnnouncementRequest = (LikeAnnouncementRequest) requestBase;
                        bulletin = Bulletin.wrap(likeAnnouncementRequest.getBulletin().getAnnouncementDTO());
                        updateLikes();
                        break;
                    case 2:
                        CancelLikeAnnouncementRequest cancelLikeAnnouncementRequest = (CancelLikeAnnouncementRequest) requestBase;
                        bulletin = Bulletin.wrap(cancelLikeAnnouncementRequest.getBulletin().getAnnouncementDTO());
                        updateLikes();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public boolean onError(RestRequestBase restRequestBase, int i, String s) {
                // Like errors are not handled here, so returning false leaves them to the default
                // handling.
                return false;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener onRequestForResultListener, Intent intent, int code) {
                // Saved so the next onActivityResult sends the result back to the request that
                // asked for it.
                requestForResultListener = onRequestForResultListener;
                BulletinDetailActivity.this.startActivityForResult(intent, code);
            }
        };

        controller = new BulletinViewController(this, layoutContent, true);
        initInputView();
    }

    /**
     * 初始化输入框
     */
    private void initInputView() {
        // The input bar sends typed text with any picked image paths, and voice recordings as
        // audio uploads, through the comment presenter.
        inputView = new ZLInputView(this) {

            @Override
            public void sendText() {
                mCommentPresent.sendText(mEtContent.getText().toString(), inputView.getImgPaths());
            }

            @Override
            public void sendRecord(String path, int duration) {
                mCommentPresent.upload(ContentType.AUDIO.getCode(), path, 0);
            }

        };
        // Bound to the comment list's RecyclerView, so initViews must have created the view holder
        // first.
        inputView.init(this, mCommentViewHolder.getRecyclerView(), playVoice, false, true, true);
        // Each layout pass of the input bar reschedules the keyboard-state runnable defined in
        // inputViewLayoutListener.
        inputView.getViewTreeObserver().addOnGlobalLayoutListener(this.inputViewLayoutListener);
        inputView.setEditHintText(getString(R.string.write_comment_hint));
        layoutInput.addView(inputView);
    }

    private void inputEnable(boolean isLogin) {
        if (inputView != null) {
            // The bar shows only when the user is logged in and the bulletin allows interaction;
            // the container's bottom margin becomes 56dp then, and 0 otherwise, so the list never
            // sits under the bar.
            boolean enable = isLogin && isSupportInteract;
            inputView.setVisibility(enable ? View.VISIBLE : View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layoutContainer.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, enable ? WidgetUtils.dp2px(this, 56) : 0);
            layoutContainer.setLayoutParams(layoutParams);
        }
    }


    private void bindView(Bulletin bulletin) {
        // A null bulletin leaves every view unchanged.
        if (bulletin != null) {
            getSupportActionBar().setTitle("详情");
            controller.bindData(bulletin);
            AnnouncementDTO announcementDTO = bulletin.getAnnouncementDTO();
            if (announcementDTO != null) {
                tvTitle.setText(announcementDTO.getSubject());
                tvDisplayName.setText(announcementDTO.getCreatorNickName());
                tvCreateTime.setText(DateUtils.formatTimeForComment(announcementDTO.getCreateTime().getTime(), this));
                RequestManager.applyPortrait(imgAvatar, R.drawable.default_avatar_person, announcementDTO.getCreatorAvatarUrl());
                tvLike.setText(parseCount(announcementDTO.getLikeCount()));
                // A null like flag or NONE leaves the like control unselected; any other flag
                // selects it.
                if (announcementDTO.getLikeFlag() != null && announcementDTO.getLikeFlag().byteValue() != PostLikeFlag.NONE.getCode()) {
                    tvLike.setSelected(true);
                } else {
                    tvLike.setSelected(false);
                }
            }

            // The controller supplies optional content and embed views; each slot is cleared and
            // refilled, or hidden when the controller gives none, so a reload never stacks
            // duplicate children.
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
        }
    }

    /**
     * 更新点赞区域
     */
    private void updateLikes() {
        // Reads the bulletin that the like handler just replaced.
        AnnouncementDTO announcementDTO = bulletin.getAnnouncementDTO();
        if (announcementDTO.getLikeCount() == 0) {
            tvLike.setText("0");
        } else {
            tvLike.setText(parseCount(announcementDTO.getLikeCount()));
        }

        if (announcementDTO.getLikeFlag().byteValue() == PostLikeFlag.NONE.getCode()) {
            tvLike.setSelected(false);
        } else {
            tvLike.setSelected(true);
        }
    }

    private String parseCount(Long count) {
        // Null shows "0"; counts above 1000 are capped, so 1000 prints "1000" and 1001 prints
        // "1000+".
        if (count == null)
            return "0";
        else return count > 1000 ? "1000+" : String.valueOf(count.longValue());
    }

    /**
     * 组织参数调用接口加载公告
     */
    private void loadBulletin() {
        GetAnnouncementCommand getAnnouncementCommand = new GetAnnouncementCommand();
        getAnnouncementCommand.setAnnouncementId(bulletinId);
        getAnnouncementCommand.setCommunityId(communityId);
        GetAnnouncementRequest request = new GetAnnouncementRequest(this, getAnnouncementCommand);
        // The id lets the shared RestCallback methods tell this load apart.
        request.setId(REST_LOAD_BULLETIN);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onRefresh() {
        // Resets the comment paging so the reload starts again from the first page; onRestComplete
        // then reloads comments if interaction is allowed.
        setHasMore(true);
        mCommentPresent.clearPageAnchor();
        loadBulletin();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {

        switch (request.getId()) {
            case REST_LOAD_BULLETIN:
                bulletin = Bulletin.wrap(((GetAnnouncementRestResponse) response).getResponse());
                // Success is set before invalidateOptionsMenu below, because onPrepareOptionsMenu
                // shows the menu only in the success state.
                skeletonLoadingView.loadingSuccess();
                // Interaction is allowed only when the DTO's interact flag maps to SUPPORT; this
                // drives the input bar, comment loading and both titles.
                isSupportInteract = InteractFlag.fromCode(bulletin.getAnnouncementDTO().getInteractFlag()) == InteractFlag.SUPPORT;
                inputEnable(LocalPreferences.isLoggedIn(BulletinDetailActivity.this));
                bindView(bulletin);
                invalidateOptionsMenu();
                inputEnable(LocalPreferences.isLoggedIn(BulletinDetailActivity.this));
                // The owner token goes to the presenter before the comment list loads.
                mCommentPresent.setOwnToken(((GetAnnouncementRestResponse) response).getResponse().getOwnerToken());
                if (isSupportInteract) {
                    mCommentPresent.loadCommentList();
                    mCommentCountView.setVisibility(View.VISIBLE);
                } else {
                    mCommentCountView.setVisibility(View.GONE);
                    mSuspendCommentCountView.setVisibility(View.GONE);
                }
                // Passes the loaded interaction flag to the view holder, which was built while it
                // was still false.
                mCommentViewHolder.setCommentEnable(isSupportInteract);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        boolean handler = false;
        switch (request.getId()) {
            case REST_LOAD_BULLETIN:
                switch (errorCode) {
                    case 10004:
                        skeletonLoadingView.error("该内容已被多人举报", null, -1);
                        break;
                    case 10007:
                        mRetryEnable = false;
                        skeletonLoadingView.error(message, null, R.drawable.uikit_blankpage_error_interface_icon);
                        break;
                    default:
                        skeletonLoadingView.error("加载失败", "重试", R.drawable.uikit_blankpage_empty_icon);
                        break;
                }
                // Only the bulletin load is reported as handled; errors from other request ids
                // return false.
                handler = true;
                break;
        }
        return handler;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Any state change of any request stops the pull-to-refresh spinner.
        setRefreshing(false);
        switch (state) {
            case QUIT:
                switch (request.getId()) {
                    case REST_LOAD_BULLETIN:
                        // A bulletin load that ends in QUIT shows the same retryable error as a
                        // generic failure.
                        skeletonLoadingView.error("加载失败", "重试", R.drawable.uikit_blankpage_empty_icon);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }


    private ViewTreeObserver.OnGlobalLayoutListener inputViewLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        // Keyboard checks run 300ms after the last layout pass, so a burst of layouts during a
        // keyboard animation gives one check against the settled state.
        private Runnable runnable = new Runnable() {
            private BulletinDetailActivity.State curState = State.DEFAULT;

            @Override
            public void run() {
                // Closed means no soft keyboard and no expanded bottom panel; then the editor
                // drops to one line, and if it is empty, the hint, preview images and reply target
                // are cleared.
                if (!SmileyUtils.isKeyBoardShow(BulletinDetailActivity.this)
                        && !inputView.isExpandBottom()) {
                    if (curState != State.CLOSE) {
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

                } else {
                    // Otherwise the overlay appears and the editor may grow to four lines; because
                    // the first run starts from DEFAULT, it always applies one of the two
                    // branches.
                    if (curState != State.EXPAND) {
                        curState = State.EXPAND;
                        topView.setVisibility(View.VISIBLE);
                        inputView.getEditText().setMaxLines(4);
                        inputView.showPreviewImg();
                    }
                }
            }
        };

        @Override
        public void onGlobalLayout() {
            // Removing the pending runnable before posting it again is what debounces repeated
            // layout passes.
            topView.removeCallbacks(runnable);
            topView.postDelayed(runnable, 300);
        }
    };

    private MildClickListener mOnMildClickListener = new MildClickListener() {

        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.img_post_avatar:
                case R.id.layout_display_name:
                    if (AccessController.verify(BulletinDetailActivity.this, Access.AUTH)) {
                        UserInfoActivity.actionActivity(BulletinDetailActivity.this, bulletin.getAnnouncementDTO().getCreatorUid());
                    }
                    break;
                case R.id.tv_like_count:
                    if (AccessController.verify(BulletinDetailActivity.this, Access.AUTH)) {
                        // A null or NONE like flag sends a like, and any other flag sends a
                        // cancel; either way the handler gets a fresh wrap of the current DTO.
                        if (bulletin.getAnnouncementDTO().getLikeFlag() == null
                                || bulletin.getAnnouncementDTO().getLikeFlag().byteValue() == PostLikeFlag.NONE.getCode()) {
                            handler.like(Bulletin.wrap(bulletin.getAnnouncementDTO()));
                        } else {
                            handler.cancelLike(Bulletin.wrap(bulletin.getAnnouncementDTO()));
                        }
                    }
                    break;
                case R.id.tv_post_private_msg:
                    if (AccessController.verify(BulletinDetailActivity.this, Access.AUTH)) {
                        ConversationActivity.actionConversation(BulletinDetailActivity.this, 5, bulletin.getAnnouncementDTO().getCreatorUid());
                    }
                    break;
                default:
                    break;
            }
        }
    };
    TextView tvLike;
    private BulletinHandler handler;

    private void initBottomGridDialog() {
        final ShareHelper shareHelper = new ShareHelper();
        ArrayList<Column> columns = new ArrayList<Column>();

        Column column1 = new Column();
        // A single column of share items builds the bottom dialog's grid.
        column1.setItems(shareHelper.shareItems(false, false));
        columns.add(column1);

        BottomGridDialog dlg = new BottomGridDialog(this, columns, new BottomGridDialog.BottomGridItemClickListener() {
            @Override
            public void onClick(int code) {
                // Each tap checks auth again before sharing with the chosen code.
                if (AccessController.verify(BulletinDetailActivity.this, Access.AUTH)) {
                    switch (code) {
                        case -100:

                            break;
                        default:
                            share(shareHelper, code);
                            break;
                    }
                }
            }
        });
        dlg.show();
    }


    private void share(ShareHelper shareHelper, int code) {
        // Nothing is shared before a bulletin has loaded.
        if (bulletin != null) {
            String title = bulletin.getAnnouncementDTO().getSubject();
            String description = bulletin.getAnnouncementDTO().getContent();
            String url = bulletin.getAnnouncementDTO().getShareUrl();
            String avatar;
            // The poster attachment's URL, if any, becomes the share image.
            AttachmentDTO attachmentDTO = Bulletin.getPoster(bulletin.getAnnouncementDTO());
            if (attachmentDTO != null) {
                avatar = attachmentDTO.getContentUrl();
            } else {
                avatar = null;
            }
            switch (BulletinEmbedViewType.fromCode(bulletin.getEmbedViewType())) {

                // For plain and link bulletins with an empty body, the description falls back to a
                // line naming the creator and the formatted create time.
                case NONE:
                    if (TextUtils.isEmpty(description)) {
                        description = "发布人：" + bulletin.getAnnouncementDTO().getCreatorNickName() + "，发布时间：" + DateUtils.formatTimeForComment(bulletin.getAnnouncementDTO().getCreateTime().getTime(), this);
                    }
                    break;
                case LINK:
                    if (TextUtils.isEmpty(description)) {
                        description = "发布人：" + bulletin.getAnnouncementDTO().getCreatorNickName() + "，发布时间：" + DateUtils.formatTimeForComment(bulletin.getAnnouncementDTO().getCreateTime().getTime(), this);
                    }
                    // Link bulletins without a poster take the cover from the link DTO parsed out
                    // of the embedded JSON.
                    if (TextUtils.isEmpty(avatar)) {
                        LinkDTO linkDTO = GsonHelper.fromJson(bulletin.getAnnouncementDTO().getEmbeddedJson(), LinkDTO.class);
                        if (linkDTO != null) {
                            avatar = linkDTO.getCoverUri();
                        }
                    }
                    break;
            }
            shareHelper.share(this, code, 0, null, title, description, url, avatar, true);
        }
    }

    public boolean isShowInput() {
        // The input counts as open when the extra panel, the emoji panel or the soft keyboard is
        // showing; onBackPressed closes it first.
        return inputView.mLlOthers.isShown() || inputView.mExpressionView.isShown() || SmileyUtils.isKeyBoardShow(this);
    }

    public void showInput(boolean show) {
        if (show) {
            SmileyUtils.showKeyBoard(this, inputView.mEtContent);
        } else {
            // Closing hides the panels first and then hides the keyboard only if it is showing.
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
        // Called once a comment is sent: restores the hint, drops the reply target and closes the
        // input.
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
    public void focusReplyComment(CharSequence content) {
        inputView.clearTextContent(content.toString());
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

    @Override
    public void updateCommentCount(long count) {
        // The count is written into the DTO and the bulletin cache only once a bulletin has
        // loaded; zero or a negative count shows the empty view and a plain title, and for example
        // 3 adds "(3)" to both titles.
        if (bulletin != null && bulletin.getAnnouncementDTO() != null) {
            mCommentViewHolder.showEmptyView(count <= 0);
            bulletin.getAnnouncementDTO().setChildCount(count);
            BulletinCache.updateItem(this, bulletin.getAnnouncementDTO());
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
    public void showEmptyView(boolean show) {
        mCommentViewHolder.showEmptyView(show);
    }

    @Override
    public void showPreviewImg(List<String> imgPath) {
        if (inputView != null) {
            // Shows the picked images, then closes the panels and resets the input state.
            inputView.showPreviewImg(imgPath);
            //收起键盘和其他面板
            inputView.hideAll();
            inputView.inputRevert();
            //延迟后重新获取输入焦点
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
        // Forwards the input bar's camera path for the presenter to read when a camera result
        // comes back.
        return inputView.mConversationAttachView.getCameraPicturePath();
    }
}
