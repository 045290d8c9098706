/*
 * Shows one forum post with its comment thread and a comment input bar. On view creation it reads
 * its arguments, builds the views, and then either binds a post passed in as JSON or fetches it
 * with GetTopicRequest. The outcome is stored in uiScene, and updateUI switches between the
 * loading, failure, warning and content views. The post header is inflated separately and added as
 * the first header of the comment list, which CommentPresent fills by calling back through the
 * ICommentView methods. Like, favorite and delete actions go through a PostHandler whose
 * onComplete swaps in the returned post, and EventBus subscribers react to share and poll events.
 */
package com.taltevo.android.forum.activity;

import android.animation.Animator;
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
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.comment.CommentPresent;
import com.taltevo.android.comment.CommentRecycleViewHolder;
import com.taltevo.android.comment.ICommentPresent;
import com.taltevo.android.comment.ICommentView;
import com.taltevo.android.forum.ForumConstant;
import com.taltevo.android.forum.PollSucEvent;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostCategory;
import com.taltevo.android.forum.PostEmbedViewType;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.PostViewController;
import com.taltevo.android.forum.adapter.PostAdapter;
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
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.ZLInputView;
import com.taltevo.android.sdk.widget.dialog.BottomGridDialog;
import com.taltevo.android.sdk.widget.dialog.model.Column;
import com.taltevo.android.sdk.widget.dialog.model.Item;
import com.taltevo.android.sdk.widget.dialog.model.ShareEvent;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.services.ShareNotifyService;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.tools.ShareHelper;
import com.taltevo.android.user.profile.MyProfileEditorActivity;
import com.taltevo.android.user.profile.UserInfoActivity;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.manager.ToastManager;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.comment.ContentType;
import com.taltevo.rest.forum.ForumModuleType;
import com.taltevo.rest.forum.GetTopicCommand;
import com.taltevo.rest.forum.GetTopicRestResponse;
import com.taltevo.rest.forum.InteractFlag;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.forum.PostLikeFlag;
import com.taltevo.rest.poll.PollDTO;
import com.taltevo.rest.poll.PollShowResultResponse;
import com.taltevo.rest.share.PostShareData;
import com.taltevo.rest.share.ShareCommand;
import com.taltevo.rest.share.ShareType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the REST callback for its own post load, as the refresh listener, and as the view side
 * of the comment presenter. parseArguments, initViews and initData must run in that order:
 * initData builds the input view from the comment holder that initViews creates.
 */
public class PostDetailFragment extends BaseFragment implements RestCallback, SwipeRefreshLayout.OnRefreshListener, ICommentView {

    /**
     * Both ids default to 0 when the argument is missing, and loadPost sends them to the server as
     * they are.
     */
    public long forumId;
    public long postId;
    /**
     * Passed through to GetTopicCommand without being read here.
     */
    public String option;
    public String entrancePrivilege;
    public PlayVoice playVoice;
    public ProgressBar loadingProgress;
    public LinearLayout layoutMsg;
    public ImageView ivMsg;
    public TextView tvRetry;
    public View warningView;
    public View topView;
    public ZLInputView inputView;
    public ViewGroup contentView;
    public ViewGroup embedView;
    public CircleImageView imgAvatar;
    public RelativeLayout layoutDisplayName;
    public TextView tvCompany;
    public ImageView ivRecommend;
    public TextView tvDisplayName;
    public TextView tvCreateTime;
    public TextView tvDelete;
    public TextView tvTag;
    public TextView tvLike;
    public LottieAnimationView lottieLike;
    public TextView tvBrowser;
    public RelativeLayout layoutComments;
    public SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Gates the retry tap on the failure view; error 10006 sets it to false so that tap does
     * nothing from then on.
     */
    public boolean mRetryEnable = true;

    /**
     * Drives updateUI. It starts as LOADING, and each load outcome or retry assigns it before
     * calling updateUI.
     */
    public UiScene uiScene = UiScene.LOADING;

    /**
     * Created in prepare(); its requests run through this fragment's executeRequest, and its
     * onComplete writes the returned post back into the post field.
     */
    public PostHandler handler;
    public PostViewController controller;

    /**
     * Header inflated with no parent and added to the comment list, so lookups on the post's own
     * widgets go through it, not the fragment's root.
     */
    public View postView;
    /**
     * mDrawableNull is an empty drawable given the same bounds as mDrawableLink. Swapping between
     * them during the like animation hides the icon without moving the text.
     */
    public Drawable mDrawableNull;
    public Drawable mDrawableLink;

    public static final String KEY_FORUM_ID = "forumId";
    public static final String KEY_POST_ID = "topicId";
    public static final String KEY_OPTION = "OPTION";
    public static final String KEY_ENTRANCE_PRIVILEGE = "ENTRANCE_PRIVILEGE";
    /**
     * Request id that marks the post fetch, so the shared REST callbacks can tell it apart from
     * comment or action requests.
     */
    public static final int REST_LOAD_POST = 1;
    /**
     * Current post snapshot. It comes from the JSON argument, from a load response, or from a
     * completed like or favorite request, and every click handler reads it.
     */
    public Post post;

    public CommentRecycleViewHolder mCommentViewHolder;

    public ICommentPresent mCommentPresent;
    public GroupTitleView mCommentCountView;
    public GroupTitleView mSuspendCommentCountView;
    public FrameLayout layoutContent;
    /**
     * True only when the post's interact flag is SUPPORT. It decides whether comments load,
     * whether the input bar shows, and whether the floating comment title appears.
     */
    public boolean isSupportInteract;
    public FrameLayout layoutContainer;
    public FrameLayout layoutInput;

    /**
     * One-shot listener stored by the handler's requestForResult and consumed by the next
     * onActivityResult.
     */
    public RequestHandler.OnRequestForResultListener requestForResultListener;

    public PostDetailFragment() {
    }

    /**
     * The json argument is an optional serialized Post. When it is present the fragment binds it
     * at once and skips the first network fetch.
     */
    public static PostDetailFragment newInstance(long forumId, long postId, String option, String entrancePrivilege, String json) {
        PostDetailFragment fragment = new PostDetailFragment();
        Bundle args = new Bundle();
        args.putLong(KEY_FORUM_ID, forumId);
        args.putLong(KEY_POST_ID, postId);
        args.putString(KEY_OPTION, option);
        args.putString(KEY_ENTRANCE_PRIVILEGE, entrancePrivilege);
        args.putString("json", json);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_post_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The arguments must be parsed first, because initData chooses between binding the post
        // and loading it based on whether parsing produced one.
        parseArguments();
        initViews();
        initData();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_more, menu);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // Home always reports the item as handled, even when onBackPressed consumes nothing.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.menu_more) {
            // The more-actions dialog opens only when the AUTH check passes; either way the item
            // counts as handled.
            if (AccessController.verify(getActivity(), Access.AUTH)) {
                initBottomGridDialog();
            }
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback when the screen leaves the foreground; the player itself is released only
        // in onDestroy.
        if (playVoice != null)
            playVoice.stopPlay();
    }

    @Override
    public void onDestroy() {
        // Quits the shared player and drops the reference so nothing calls into it after
        // destruction.
        if (playVoice != null) {
            playVoice.quit();
            playVoice = null;
        }
        // Removes the layout listener with the method the running API level provides;
        // removeOnGlobalLayoutListener exists only from Jelly Bean on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            inputView.getViewTreeObserver().removeOnGlobalLayoutListener(inputViewLayoutListener);
        } else {
            inputView.getViewTreeObserver().removeGlobalOnLayoutListener(inputViewLayoutListener);
        }
        super.onDestroy();
    }

    private void parseArguments() {
        // Zero is used when an id is absent.
        forumId = getArguments().getLong(KEY_FORUM_ID, 0);
        postId = getArguments().getLong(KEY_POST_ID, 0);
        option = getArguments().getString(KEY_OPTION);
        entrancePrivilege = getArguments().getString(KEY_ENTRANCE_PRIVILEGE);
        String json = getArguments().getString("json");
        // Only non-empty JSON is parsed; otherwise post stays null and initData fetches the post
        // from the server.
        if (!Utils.isNullString(json)) {
            this.post = GsonHelper.fromJson(json, Post.class);
        }
    }

    private void initViews() {
        // These status views are looked up in the host activity's layout, not in this fragment's
        // view.
        loadingProgress = (ProgressBar) getActivity().findViewById(R.id.progress_loading);
        layoutMsg = (LinearLayout) getActivity().findViewById(R.id.layout_msg);
        ivMsg = (ImageView) getActivity().findViewById(R.id.image_view);
        tvRetry = (TextView) getActivity().findViewById(R.id.tv_retry);
        warningView = (View) getActivity().findViewById(R.id.layout_warning);

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        // The pull gesture starts disabled even though the refresh listener is attached below.
        mSwipeRefreshLayout.setEnabled(false);

        layoutComments = (RelativeLayout) getActivity().findViewById(R.id.layout_comments);

        // The post header is a separate inflated tree; all the header widgets below come from it.
        postView = LayoutInflater.from(getActivity()).inflate(R.layout.post_detail, null, false);
        contentView = (ViewGroup) postView.findViewById(R.id.layout_content);
        embedView = (ViewGroup) postView.findViewById(R.id.layout_embed);
        imgAvatar = (CircleImageView)postView.findViewById(R.id.img_post_avatar);
        layoutDisplayName = (RelativeLayout)postView.findViewById(R.id.layout_post_display_name);
        tvCompany = (TextView)postView.findViewById(R.id.tv_post_company);
        ivRecommend = (ImageView) postView.findViewById(R.id.iv_detail_recommend);
        tvDisplayName = (TextView)postView.findViewById(R.id.tv_post_display_name);
        tvCreateTime = (TextView)postView.findViewById(R.id.tv_post_creat_time);
        tvDelete = (TextView)postView.findViewById(R.id.tv_post_delete);
        tvLike =  (TextView)postView.findViewById(R.id.tv_post_like);
        lottieLike = (LottieAnimationView) postView.findViewById(R.id.lottie_post_detail_like);
        tvBrowser = (TextView)postView.findViewById(R.id.tv_post_browse);
        tvTag = (TextView)postView.findViewById(R.id.tv_tag);

        layoutDisplayName.setOnClickListener(mOnMildClickListener);
        layoutMsg.setOnClickListener(mOnMildClickListener);
        tvDelete.setOnClickListener(mOnMildClickListener);
        tvLike.setOnClickListener(mOnMildClickListener);
        lottieLike.addAnimatorListener(animatorListener);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        layoutContent = (FrameLayout) findViewById(R.id.content_layout);
        mSuspendCommentCountView = (GroupTitleView) findViewById(R.id.suspend_comment_title);
        mCommentCountView = (GroupTitleView) postView.findViewById(R.id.comment_count_view);
        mCommentCountView.showTopLine(true);
        mSuspendCommentCountView.setVisibility(View.GONE);
        mCommentCountView.setVisibility(View.GONE);
        // The presenter owns the comment list, and the holder renders that same list object.
        mCommentPresent = new CommentPresent((BaseFragmentActivity) getActivity(), this);
        // isSupportInteract is still false at this point; setCommentEnable in initloadPost applies
        // the real value once the post is known.
        mCommentViewHolder = new CommentRecycleViewHolder(getActivity(), layoutContent, isSupportInteract, true);
        mCommentViewHolder.setData(mCommentPresent.getList());
        mCommentViewHolder.setOnLoadMoreListener(new CommentRecycleViewHolder.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // 如果能评论时才获取更多评论
                if (isSupportInteract) {
                    mCommentPresent.loadCommentList();
                }
            }
        });
        mCommentViewHolder.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 如果可以评论时才显示悬浮的"评论"(兼容没有评论或者评论锁屏，不显示悬浮的"评论")
                if (!isSupportInteract) {
                    return;
                }
                // Floating-title rule: the comment title's on-screen top is compared with the
                // action bar height plus the status bar height. For example, with a 168 px action
                // bar and a 72 px status bar the limit is 240. A top of 300 hides the floating
                // title, and a top of 200 means the inline title has scrolled under the bars, so
                // the floating one is shown.
                int[] location = new int[2];
                mCommentCountView.getTvTitle().getLocationOnScreen(location);
                int commentTitleTop = location[1];
                boolean showSuspendRule = commentTitleTop > DensityUtils.getActionBarHeight(getActivity()) + DensityUtils.getStatusBarHeight(getActivity());

                mSuspendCommentCountView.setVisibility(showSuspendRule ? View.GONE : View.VISIBLE);
            }
        });
        mCommentViewHolder.setOnItemClickListener(mCommentPresent.getItemClickListener());
        mCommentViewHolder.setOnItemLongClickListener(mCommentPresent.getItemLongClickListener());

        layoutContainer = (FrameLayout) findViewById(R.id.layout_container);
        layoutInput = (FrameLayout) findViewById(R.id.layout_input);
        topView = (View) findViewById(R.id.top_view);
        // The top view is an overlay that is visible only while the input is expanded. Touching it
        // closes the input.
        topView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consumes the touch while visible so it does not reach the list below. The hiding
                // is posted so it runs after the touch dispatch ends.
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
        // The post header is added before any post is bound. Binding later fills the views it
        // already contains.
        mCommentViewHolder.addHeaderView(postView);

        mDrawableNull = new BitmapDrawable();
        // The like icon's bounds must be set explicitly because setCompoundDrawables, unlike the
        // intrinsic-bounds variant, uses the bounds as given.
        mDrawableLink = getResources().getDrawable(R.drawable.selector_like_post);
        mDrawableLink.setBounds(0, 0, mDrawableLink.getMinimumWidth(), mDrawableLink.getMinimumHeight());
        mDrawableNull.setBounds(0, 0, mDrawableLink.getMinimumWidth(), mDrawableLink.getMinimumHeight());
        // A post from the arguments is shown immediately; otherwise the fragment starts a network
        // load.
        if (post != null) {
            initloadPost();
        } else {
            loadPost();
        }
    }

    private void initInputView() {
        // Anonymous input view whose send hooks forward to the presenter: text is sent together
        // with the picked images, and a voice recording is uploaded as audio content.
        inputView = new ZLInputView(getContext()) {
            @Override
            public void sendText() {
                mCommentPresent.sendText(mEtContent.getText().toString(), inputView.getImages());
            }

            @Override
            public void sendRecord(final String file, int duration) {
                mCommentPresent.upload(ContentType.AUDIO.getCode(), new Image(file), 0);
            }
        };
        // Ties the input view to the comment list's RecyclerView, so mCommentViewHolder must
        // already exist, and shares the app-wide voice player.
        inputView.init((BaseFragmentActivity) getActivity(), mCommentViewHolder.getRecyclerView(), playVoice, false, false, true);
        // The layout listener detects keyboard and panel changes; it is removed again in
        // onDestroy.
        inputView.getViewTreeObserver().addOnGlobalLayoutListener(inputViewLayoutListener);
        inputView.setEditHintText(getString(R.string.write_comment_hint));
        layoutInput.addView(inputView);
    }

    private void prepare() {
        // Takes the app-wide PlayVoice instance, which onPause stops and onDestroy quits.
        playVoice = TaltevoApp.getPlayVoice();
        // Adapts PostHandler to this fragment. Requests run through executeRequest, progress maps
        // to the base progress dialog, and cancel does nothing.
        handler = new PostHandler(getActivity()) {
            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener requestForResultListener, Intent intent, int requestCode) {
                // Stores the listener so onActivityResult can route the next result back to the
                // handler instead of the comment presenter.
                PostDetailFragment.this.requestForResultListener = requestForResultListener;
                startActivityForResult(intent, requestCode);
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
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                // Returning false leaves handler request errors to the default handling.
                return false;
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                // Each id is matched to the request type it is cast to. Like (1) and cancel like
                // (2) refresh the like views from the returned post, favorite (5) and cancel
                // favorite (6) only update the post, and 3 closes the host activity.
                switch (request.getId()) {
                    case 2:
                        post = ((CancelLikeTopicRequest)request).getPost();
                        updateLikes();
                        break;
                    case 3:
                        getActivity().finish();
                        break;
                    case 1:
                        post = ((LikeTopicRequest)request).getPost();
                        updateLikes();
                        break;
                    case 6:
                        post = ((CancelFavoriteRequest) request).getPost();
                        break;
                    case 5:
                        post = ((FavoriteRequest)request).getPost();
                        break;
                }
            }
        };
        controller = new PostViewController(getActivity(), handler, true);
        initInputView();
    }

    /**
     * Fills the header from a post: the title, then the controller's content and embed views, then
     * the author, time, tag, like and view counts. A null post leaves the header untouched.
     */
    private void bindPostView(Post post) {

        if (post == null)
            return;

        // A poll post gets the poll title. Otherwise embedded app ids 36 and 37 select their own
        // titles, and any other post gets the general title.
        PostEmbedViewType postEmbedViewType = PostEmbedViewType.fromCode(post.getEmbedViewType());
        if (postEmbedViewType == PostEmbedViewType.POLL) {
            setTitle(R.string.forum_post_poll);
        } else {
            if (post.getPostDTO().getEmbeddedAppId() != null && post.getPostDTO().getEmbeddedAppId() == 36L) {
                setTitle(R.string.menu_new_property_repair);
            } else if (post.getPostDTO().getEmbeddedAppId() != null && post.getPostDTO().getEmbeddedAppId() == 37L) {
                setTitle(R.string.menu_new_advice);
            } else {
                setTitle(R.string.forum_post_general);
            }
        }

        // The controller must bind before its content and embed views are read further down.
        controller.bindData(post);

        PostDTO postDTO = post.getPostDTO();

        if (postDTO != null) {
            String tag = postDTO.getTag();
            if (Utils.isNullString(tag)){
                tvTag.setVisibility(View.GONE);
            }else {
                tvTag.setVisibility(View.VISIBLE);
                tvTag.setText(tag);
            }
            tvDisplayName.setText(postDTO.getCreatorNickName());
            // Builds the time line. When the org flag is TRUE and an org name exists, the name
            // goes into tvCompany and the time is prefixed with "... " if the name is longer than
            // 16 characters, or with a single space otherwise. For example, a 20-character name
            // gives "... " followed by the formatted time.
            StringBuilder buffer = new StringBuilder();
            if (postDTO.getShowCreatorOrgFlag()!=null&&postDTO.getShowCreatorOrgFlag()==TrueOrFalseFlag.TRUE.getCode()
                    && !Utils.isNullString(post.getPostDTO().getCurrentOrgName())) {
                tvCompany.setText(post.getPostDTO().getCurrentOrgName());
                if(post.getPostDTO().getCurrentOrgName().length()>16){
                    buffer.append("..." + " ");
                }else {
                    buffer.append(" ");
                }
            }
            buffer.append(DateUtils.formatTimeForComment(postDTO.getCreateTime().getTime(), getActivity()));
            tvCreateTime.setText(buffer.toString());
            if(postDTO.getStickFlag()!=null && postDTO.getStickFlag()==TrueOrFalseFlag.TRUE.getCode()) {
                ivRecommend.setVisibility(View.VISIBLE);
            } else {
                ivRecommend.setVisibility(View.GONE);
            }

            // The left padding comes from a dimension resource, and the bottom padding takes the
            // avatar's current bottom edge position.
            int    left = getResources().getDimensionPixelSize(R.dimen.sdk_spacing_xl);
            imgAvatar.setPadding(left, 0, 0, imgAvatar.getBottom());
            RequestManager.applyPortrait(imgAvatar, R.drawable.user_avatar_icon, postDTO.getCreatorAvatarUrl());
            // The delete action is shown only when the logged-in uid matches the creator uid.
            if(LocalPreferences.getUid(getActivity()) == postDTO.getCreatorUid().longValue()) {
                tvDelete.setVisibility(View.VISIBLE);
            } else {
                tvDelete.setVisibility(View.GONE);
            }
            // A zero like count shows the like label instead of a number; larger counts go through
            // parseCount.
            if (postDTO.getLikeCount() == 0) {
                tvLike.setText(R.string.post_like);
            }else {
                tvLike.setText(parseCount(postDTO.getLikeCount()));
            }
            // A null like flag counts as not liked.
            if (postDTO.getLikeFlag() == null || postDTO.getLikeFlag() == PostLikeFlag.NONE.getCode()) {
                tvLike.setSelected(false);
                tvLike.setTextColor(ContextCompat.getColor(getActivity(), R.color.sdk_color_gray_dark));
            }else {
                tvLike.setSelected(true);
                tvLike.setTextColor(ContextCompat.getColor(getActivity(), R.color.sdk_color_016));
            }
            tvBrowser.setText("浏览 "+ parseCount(postDTO.getViewCount()));
        }

        // Old children are removed before the controller's view is added, so binding again
        // replaces the content instead of stacking it.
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

        // The listeners are attached again on every bind; the same listener object handles all
        // header clicks.
        imgAvatar.setOnClickListener(mOnMildClickListener);
        tvDelete.setOnClickListener(mOnMildClickListener);
    }

    /**
     * One click handler shared by the header and the failure view, dispatched by view id. Every
     * branch first checks AUTH.
     */
    public MildClickListener mOnMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.img_post_avatar || v.getId() == R.id.layout_post_display_name) {
                if(AccessController.verify(getContext(), Access.AUTH)) {
                    // The post author opens the profile editor; anyone else opens the author's
                    // user page.
                    if(LocalPreferences.getUid(getContext()) == post.getPostDTO().getCreatorUid()) {
                        MyProfileEditorActivity.actionActivity(getContext());
                    } else {
                        UserInfoActivity.actionActivity(getContext(), post.getPostDTO().getCreatorUid());
                    }
                }
            } else if (v.getId() == R.id.tv_post_delete) {
                if(AccessController.verify(getContext(), Access.AUTH)) {
                    handler.delete(post);
                }
            } else if (v.getId() == R.id.tv_post_like){
                if(AccessController.verify(getContext(), Access.AUTH)) {
                    // The like state flips in the UI before the request completes. The handler's
                    // onComplete then calls updateLikes with the server's post, which sets the
                    // count and final state.
                    if (post.getPostDTO().getLikeFlag() == null || post.getPostDTO().getLikeFlag() == PostLikeFlag.NONE.getCode()) {
                        handler.like(post);
                        tvLike.setSelected(true);
                        tvLike.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_016));
                    }else {
                        handler.cancelLike(post);
                        tvLike.setSelected(false);
                        tvLike.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_black_light_opaque_more));
                    }
                }
            }else if(v.getId() == R.id.layout_msg) {
                // Retrying resets the scene to LOADING and shows the spinner before the fetch
                // starts. It is disabled after error 10006.
                if (mRetryEnable) {
                    if(AccessController.verify(getContext(), Access.AUTH)) {
                        uiScene = UiScene.LOADING;
                        updateUI();
                        loadPost();
                    }
                }
            }
        }
    };

    /**
     * While the like animation plays, the static icon is swapped for the equally sized empty
     * drawable so only the animation shows, and it is restored when the animation ends.
     */
    public Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {

        @Override
        public void onAnimationStart(Animator animator) {
            lottieLike.setVisibility(View.VISIBLE);
            tvLike.setCompoundDrawables(mDrawableNull, null, null, null);
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            lottieLike.setVisibility(View.INVISIBLE);
            tvLike.setCompoundDrawables(mDrawableLink, null, null, null);
        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }
    };

    /**
     * 1000+处理
     */
    private String parseCount(Long num){
        // A null count shows "0". Counts above 1000 are capped: 1000 shows "1000" and 1001 shows
        // "1000+".
        if(num == null){
            return "0";
        }
        return num > 1000 ? "1000+" :String.valueOf(num);
    }

    /**
     * Puts a loaded post on screen. It marks success, derives isSupportInteract from the post,
     * sizes the input bar, binds through updateUI, and loads comments only when interaction is
     * supported.
     */
    private void initloadPost() {
        uiScene = UiScene.LOADING_SUCCESS;
        isSupportInteract = (InteractFlag.fromCode(post.getPostDTO().getInteractFlag()) == InteractFlag.SUPPORT);
        inputEnable(LocalPreferences.isLoggedIn(getActivity()));
        updateUI();

        // The owner token is handed to the presenter before the comment list is requested.
        mCommentPresent.setOwnToken(post.getPostDTO().getOwnerToken());
        // 如果可以评论时才获取评论列表
        if (isSupportInteract) {
            mCommentPresent.loadCommentList();
            mCommentCountView.setVisibility(View.VISIBLE);
        } else {
            mCommentCountView.setVisibility(View.GONE);
            mSuspendCommentCountView.setVisibility(View.GONE);
        }
        // 根据评论权限字段，禁止/开启评论
        mCommentViewHolder.setCommentEnable(isSupportInteract);
    }

    /**
     * Shows the input bar only when the user is logged in and the post allows interaction. The
     * content container gets a 56 dp bottom margin when the bar shows, so the bar does not cover
     * the list, and 0 otherwise. The container's layout params must be RelativeLayout params for
     * the cast.
     */
    private void inputEnable(boolean enable) {
        if (inputView == null) {
            return;
        }
        boolean show = enable && isSupportInteract;
        inputView.setVisibility(show ? View.VISIBLE : View.GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layoutContainer.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, show ? (int) DensityUtils.dp2px(getActivity(), 56) : 0);
        layoutContainer.setLayoutParams(layoutParams);
    }

    /**
     * Returns true when back was consumed. An open keyboard or input panel is closed first.
     * Otherwise a pending reply target is cancelled with a toast and the input goes back to the
     * default hint. In every other case false lets the caller handle back.
     */
    public boolean onBackPressed() {
        boolean isHandle = false;
        if (isShowInput()) {
            showInput(false);
            isHandle = true;
        } else if (mCommentPresent.getParentCommentId() != null) {
            ToastManager.show(getActivity(), R.string.reply_canceled);
            mCommentPresent.clearParentComment();
            inputView.inputRevert();
            inputView.clearTextContent(getString(R.string.write_comment_hint));
            isHandle = true;
        }
        return isHandle;
    }

    /**
     * Each scene shows exactly one of the spinner, the failure view, the warning view or the
     * comment layout, and hides the other three. Success also binds the post and resizes the input
     * bar.
     */
    private void updateUI() {
        if(uiScene == UiScene.LOADING) {
            layoutMsg.setVisibility(View.GONE);
            warningView.setVisibility(View.GONE);
            layoutComments.setVisibility(View.GONE);
            loadingProgress.setVisibility(View.VISIBLE);
        } else if (uiScene == UiScene.LOADING_FAILED) {
            warningView.setVisibility(View.GONE);
            layoutComments.setVisibility(View.GONE);
            loadingProgress.setVisibility(View.GONE);
            layoutMsg.setVisibility(View.VISIBLE);
        } else if (uiScene == UiScene.LOADING_SUCCESS) {
            layoutMsg.setVisibility(View.GONE);
            warningView.setVisibility(View.GONE);
            loadingProgress.setVisibility(View.GONE);
            layoutComments.setVisibility(View.VISIBLE);
            bindPostView(post);
            inputEnable(LocalPreferences.isLoggedIn(getActivity()));
        } else if (uiScene == UiScene.INVALID) {
            layoutMsg.setVisibility(View.GONE);
            layoutComments.setVisibility(View.GONE);
            loadingProgress.setVisibility(View.GONE);
            warningView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Restarts comment paging from the first page by clearing the page anchor, then reloads the
     * post; comments reload after the response only if the post supports interaction.
     */
    @Override
    public void onRefresh() {
        setHasMore(true);
        mCommentPresent.clearPageAnchor();
        // 下拉刷新时请求动态数据和评论数据（评论锁屏时也应该能获取/刷新动态数据）
        loadPost();
    }

    private void loadPost() {
        // The command carries the ids and entrance data from the arguments plus the current
        // community id.
        GetTopicCommand command = new GetTopicCommand();
        command.setForumId(forumId);
        command.setTopicId(postId);
        command.setCommunityId(CommunityHelper.getCommunityId());
        command.setOption(option);
        command.setEntrancePrivilege(entrancePrivilege);
        GetTopicRequest request = new GetTopicRequest(getActivity(), command);
        request.setId(REST_LOAD_POST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Wraps the response in a Post and shows it. Returning false does not mark the response as
     * consumed.
     */
    public boolean onRestComplete(RestRequestBase request, RestResponseBase responseBase) {
        if (request.getId() == REST_LOAD_POST) {
            GetTopicRestResponse response = (GetTopicRestResponse) responseBase;
            post = Post.wrap(response.getResponse());
            initloadPost();
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Error 10006 turns off retry, shows the server's description in the retry text and swaps
        // the icon of the failure view. Error 10004 shows the warning view, and any other code
        // shows the retryable message view.
        if (request.getId() == REST_LOAD_POST) {
            switch (errorCode) {
                case 10006:
                    uiScene = UiScene.LOADING_FAILED;
                    mRetryEnable = false;
                    tvRetry.setText(errorDescription);
                    ivMsg.setBackgroundResource(R.drawable.uikit_blankpage_error_interface_icon);
                    break;
                case 10004:
                    uiScene = UiScene.INVALID;
                    break;
                default:
                    uiScene = UiScene.LOADING_FAILED;
                    break;
            }
            updateUI();
            // Returning true marks the post-load error as handled here; errors from other requests
            // return false.
            return true;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Any state change ends the pull-to-refresh spinner. A QUIT of the post load shows the
        // retryable failure view.
        setRefreshing(false);
        switch (state) {
            case QUIT:
                if (request.getId() == REST_LOAD_POST) {
                    uiScene = UiScene.LOADING_FAILED;
                    updateUI();
                }
                break;
        }
    }

    /**
     * Builds a bottom sheet with two columns: share targets from ShareHelper, and post actions
     * with ids 1 (favorite), 2 (report) and 3 (edit).
     */
    private void initBottomGridDialog() {//详情页

        Item reportItem = new Item(2, R.drawable.selector_logo_report, "举报");
        Item editItem = new Item(3, R.drawable.selector_logo_edit, "编辑");

        ShareHelper shareHelper = new ShareHelper();
        ArrayList<Column> columns = new ArrayList<Column>();
        Column shareColumn = new Column();
        List<Item> shareItems = shareHelper.shareItems(false, false);
        shareColumn.setItems(shareItems);
        columns.add(shareColumn);
        Column column = new Column();
        ArrayList<Item> items = new ArrayList<Item>();

        Item collectItem = null;
        // A favorite flag of 1 shows the cancel-favorite item; a null flag or any other value
        // shows the favorite item.
        if(post != null && post.getPostDTO().getFavoriteFlag() != null && 1 == post.getPostDTO().getFavoriteFlag()){
            //已收藏
            collectItem = new Item(1, R.drawable.uikit_action_view_collected_btn_selector, getString(R.string.menu_cancel_favorite));
        }else{
            collectItem = new Item(1, R.drawable.uikit_action_view_collect_btn_selector, getString(R.string.menu_favorite));
        }
        items.add(collectItem);

        // 自己的帖子不可以举报
        if (post == null
                || post.getPostDTO().getCreatorUid() == null
                || LocalPreferences.getUid(getActivity()) != post.getPostDTO().getCreatorUid().longValue()) {
            items.add(reportItem);
        }

        // Only the author gets the edit item, and for a poll post it is left out once the embedded
        // poll's process status is 3.
        if(post != null && LocalPreferences.getUid(getActivity()) == post.getPostDTO().getCreatorUid().longValue()){
            Boolean isVoteEnd = false;
            PostEmbedViewType postEmbedViewType = PostEmbedViewType.fromCode(post.getEmbedViewType());
            if (postEmbedViewType == PostEmbedViewType.POLL) {
                // The poll status is read by parsing the post's embedded JSON as a
                // PollShowResultResponse.
                PollShowResultResponse pollShowResultResponse = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), PollShowResultResponse.class);
                if (pollShowResultResponse != null && pollShowResultResponse.getPoll() != null) {
                    PollDTO poll = pollShowResultResponse.getPoll();
                    if(poll != null && poll.getProcessStatus() != null && poll.getProcessStatus() == 3) {
                        isVoteEnd = true;
                    }
                }
            }
            if(!isVoteEnd)
                items.add(editItem);
        }
        column.setItems(items);
        columns.add(column);
        new BottomGridDialog(getContext(), columns, new BottomGridDialog.BottomGridItemClickListener() {
            @Override
            public void onClick(int position) {
                // Every choice in the sheet requires AUTH first.
                if(!AccessController.verify(getContext(), Access.AUTH)) {
                    return;
                }
                switch (position){
                    // Position -100 does nothing.
                    case -100:
                        break;

                    case 1:
                        Byte favoriteFlag = post.getPostDTO().getFavoriteFlag();
                        if(favoriteFlag != null && favoriteFlag == 1){
                            handler.cancelFavorite(post);
                        }else{
                            handler.favorite(post);
                        }
                        break;

                    case 2:
                        ReportActivity.actionActivity(getContext(), ReportConstant.FEEDBACK_TYPE_REPORT, ReportConstant.TARGET_TYPE_TOPIC, postId);
                        break;

                    case 3:
                        // Editing sends the serialized post to the vote editor for polls or to the
                        // general topic editor otherwise, with the current tag text.
                        if(PostEmbedViewType.fromCode(post.getEmbedViewType()) == PostEmbedViewType.POLL){
                            PostEditorActivity.actionActivity(getContext(), PostCategory.VOTE, forumId, ForumConstant.DEFAULT_FORUM,
                                    tvTag.getText().toString(),
                                    post.getPostDTO().getForumEntryId(), ForumModuleType.FORUM.getCode(), GsonHelper.toJson(post), 2);
                        }else{
                            NewTopicActivity.actionActivity(getContext(), PostCategory.GENERAL, forumId, ForumConstant.DEFAULT_FORUM,
                                    tvTag.getText().toString(),
                                    post.getPostDTO().getForumEntryId(), ForumModuleType.FORUM.getCode(), GsonHelper.toJson(post), 2);
                        }
                        break;

                    default:
                            // Any other position is treated as a share target and passed to
                            // ShareHelper with the post JSON.
                            shareHelper.share(getContext(), position, GsonHelper.toJson(post));
                        break;
                }
            }
        }).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareEvent(ShareEvent event) {
        // Ignores events arriving while the host is finishing.
        if (isFinishing()) {
            return;
        }
        // Only events with status 0 start the notify service, which receives a ShareCommand with
        // the post id as JSON.
        if (event.getStatus() == 0) {
            if (post == null) {
                return;
            }
            ShareCommand shareCommand = new ShareCommand();
            shareCommand.setShareType(ShareType.POST.getCode());//动态
            PostShareData postShareData = new PostShareData();//帖子id
            postShareData.setPostId(post.getPostDTO().getId());
            shareCommand.setShareData(GsonHelper.toJson(postShareData));

            ShareNotifyService.startService(getActivity(), GsonHelper.toJson(shareCommand));
        }
    }

    /**
     * Redraws the like count and state from the post returned by a like or cancel-like request. A
     * zero count shows PostAdapter.sLike.
     */
    private void updateLikes(){

        PostDTO dto = post.getPostDTO();
        if (dto.getLikeCount() == 0) {
            tvLike.setText(PostAdapter.sLike);
        }else {
            tvLike.setText(parseCount(dto.getLikeCount()));
        }
        if (dto.getLikeFlag() == PostLikeFlag.NONE.getCode()) {
            tvLike.setSelected(false);
            tvLike.setTextColor(ContextCompat.getColor(getActivity(), R.color.sdk_color_gray_dark));
        } else {
            tvLike.setSelected(true);
            tvLike.setTextColor(ContextCompat.getColor(getActivity(), R.color.sdk_color_016));
        }
    }

    @Override
    public String getCameraPicturePath() {
        // The path comes from the input view's attachment panel; the presenter uses it when a
        // camera result returns.
        return inputView.mConversationAttachView.getCameraPicturePath();
    }

    /**
     * Debounces keyboard detection. Each global layout cancels the pending check and schedules it
     * 300 ms later, so a burst of layouts runs the check once.
     */
    public ViewTreeObserver.OnGlobalLayoutListener inputViewLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        public Runnable runnable = new Runnable() {
            // Remembers the last applied state so each branch runs only on a change. It starts at
            // DEFAULT, so the first check always applies one branch.
            public State curState = State.DEFAULT;

            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                // The input counts as open when the soft keyboard is up or the input view's bottom
                // panel is expanded.
                boolean show = SmileyUtils.isKeyBoardShow(getActivity()) || inputView.isExpandBottom();
                if (show) {
                    if (curState != State.EXPAND) {
                        curState = State.EXPAND;
                        // Expanded: the overlay that closes the input on touch is shown, the edit
                        // text grows to 4 lines, and image previews appear.
                        topView.setVisibility(View.VISIBLE);
                        inputView.getEditText().setMaxLines(4);
                        inputView.showPreviewImg();
                    }
                } else {
                    if (curState != State.CLOSE) {
                        curState = State.CLOSE;
                        topView.setVisibility(View.GONE);
                        inputView.hidePreviewImg();
                        inputView.getEditText().setMaxLines(1);
                        // When closing with no text, the hint, previews and reply target are all
                        // cleared, so a reply is dropped once the input closes empty.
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
            topView.removeCallbacks(runnable);
            topView.postDelayed(runnable, 300);
        }
    };

    /**
     * Opening only requests the keyboard. Closing hides the panels and also hides the keyboard if
     * it is up.
     */
    public void showInput(boolean show) {
        if (show) {
            SmileyUtils.showKeyBoard(getActivity(), inputView.mEtContent);
        } else {
            inputView.hideAll();
            boolean isSoftShow = SmileyUtils.isKeyBoardShow(getActivity());
            if (isSoftShow) {
                SmileyUtils.hideSoftInput(getActivity(), inputView.mEtContent);
            }
        }
    }

    public boolean isShowInput() {
        // True when the extras panel, the expression panel or the soft keyboard is showing.
        return inputView.mLlOthers.isShown() || inputView.mExpressionView.isShown() || SmileyUtils.isKeyBoardShow(getActivity());
    }

    @Override
    public void updateCommentCount(long commentCount) {
        // Does nothing until a post with a DTO exists.
        if (post == null || post.getPostDTO() == null) {
            return;
        }
        showEmptyView(commentCount <= 0);
        // Stores the count in the post so later uses of the post, such as its JSON for editing or
        // sharing, carry it.
        post.getPostDTO().setChildCount(commentCount);

        // Both titles match: a count of 0 or less shows the plain label, and a count of 5 shows
        // the label followed by "(5)".
        if (commentCount <= 0) {
            mCommentCountView.setTitle("评论");
            mSuspendCommentCountView.setTitle("评论");
        } else {
            mCommentCountView.setTitle("评论(" + commentCount + ")");
            mSuspendCommentCountView.setTitle("评论(" + commentCount + ")");
        }
    }

    @Override
    public void showEmptyView(boolean isShow) {
        mCommentViewHolder.showEmptyView(isShow);
    }

    @Override
    public void focusReplyComment(CharSequence parentCommentName) {
        // Replaces the input content using the reply target's name in place of the default hint,
        // clears previews and focuses the field.
        inputView.clearTextContent(parentCommentName.toString());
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
    public void notifyDataSetChanged() {
        mCommentViewHolder.notifyDataSetChanged();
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
    public void setRefreshing(boolean isRefreshing) {
        mSwipeRefreshLayout.setRefreshing(isRefreshing);
    }

    @Override
    public void showPreviewImg(List<Image> imgPaths) {
        if (inputView != null) {
            inputView.showPreviewImg(imgPaths);
            inputView.hideAll();
            inputView.inputRevert();
            // Focus is requested 80 ms later, after the panels have been hidden and the input
            // restored.
            inputView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    inputView.setFocus();
                }
            },80);
        }
    }

    /**
     * 投票成功后重新加载评论列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PollSucEvent event) {
        // Comments reload from the first page only when interaction is supported.
        if (isSupportInteract) {
            if (mCommentPresent != null) {
                mCommentPresent.clearPageAnchor();
                mCommentPresent.loadCommentList();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result requested by the post handler goes only to its listener. The field is cleared
        // before the call so the listener can store a new one, and the presenter and super do not
        // see that result.
        if (requestForResultListener != null) {
            RequestHandler.OnRequestForResultListener requestForResultListenerTemp = requestForResultListener;
            requestForResultListener = null;
            requestForResultListenerTemp.onActivityResult(requestCode, resultCode, data);
            return;
        }
        mCommentPresent.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The states updateUI renders; INVALID shows the warning view.
     */
    public enum UiScene {
        LOADING,
        LOADING_FAILED,
        INVALID,
        LOADING_SUCCESS,
    }

    /**
     * Keyboard states tracked by the layout runnable; DEFAULT is used only before the first check.
     */
    public enum State {
        DEFAULT,
        EXPAND,
        CLOSE
    }
}
