/*
 * Shows one associates moment with its like avatars and a paged comment list, and lets the user
 * like, unlike, comment on or delete it. Opening the screen or pulling to refresh sends two
 * requests side by side, the moment detail and an admin check, and routes every REST result
 * through the one callback, which tells requests apart by id or response type. The loaded
 * MomentDTO is held in a field and updated on like or unlike, then written back to the list cache
 * under the key built from organization and app id. A comment presenter owns the comment list and
 * calls back into this screen through the comment view interface. A pinned copy of the comment bar
 * appears once the copy inside the list header scrolls up under the action bar.
 */
package com.taltevo.android.oa.associates.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.OAAssociatesCache;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.comment.CommentPresent;
import com.taltevo.android.comment.CommentRecycleViewHolder;
import com.taltevo.android.comment.ICommentView;
import com.taltevo.android.comment.entity.CommentDTOWrapper;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.oa.associates.dialog.OAAssociatesForumInputDialog;
import com.taltevo.android.oa.associates.event.OAAssociatesMomentEvent;
import com.taltevo.android.oa.associates.rest.CheckAdminRequest;
import com.taltevo.android.oa.associates.rest.DeleteMomentRequest;
import com.taltevo.android.oa.associates.rest.GetMomentDetailRequest;
import com.taltevo.android.oa.associates.rest.LikeMomentRequest;
import com.taltevo.android.oa.associates.rest.UnlikeMomentRequest;
import com.taltevo.android.oa.associates.utils.OAAssociateUtils;
import com.taltevo.android.oa.associates.view.AssociatesOperationView;
import com.taltevo.android.oa.associates.view.OAAssociatesGroup;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.comment.ContentType;
import com.taltevo.rest.enterprisemoment.CheckAdminCommand;
import com.taltevo.rest.enterprisemoment.CheckAdminResponse;
import com.taltevo.rest.enterprisemoment.CheckAdminRestResponse;
import com.taltevo.rest.enterprisemoment.DeleteMomentCommand;
import com.taltevo.rest.enterprisemoment.FavouriteDTO;
import com.taltevo.rest.enterprisemoment.GetMomentDetailCommand;
import com.taltevo.rest.enterprisemoment.GetMomentDetailRestResponse;
import com.taltevo.rest.enterprisemoment.LikeMomentCommand;
import com.taltevo.rest.enterprisemoment.MomentDTO;
import com.taltevo.rest.enterprisemoment.UnlikeMomentCommand;
import com.taltevo.rest.user.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity - 联谊会动态详情
 */
public class OAAssociatesDetailActivity extends BaseFragmentActivity implements SwipeRefreshLayout.OnRefreshListener, ICommentView, Progress.Callback, AssociatesOperationView.OnOperationListener, RestCallback {

    /**
     * Request ids stamped on each outgoing request. The REST callbacks compare against them to
     * tell like, unlike and delete results apart, since those are not matched by response type.
     */
    private static final int GET_MOMENT_DETAIL = 1;
    private static final int LIKE_MOMENT = 2;
    private static final int UNLIKE_MOMENT = 3;
    private static final int CHECK_ADMIN_REQUEST = 4;
    private static final int DELETE_MOMENT_REQUEST = 5;

    /**
     * Moment id read from the intent. It falls back to 0 when the extra is absent and is sent as
     * the moment id in detail, like, unlike and delete commands.
     */
    private Long mId;
    private long mAppId;
    /**
     * Starts from the workbench organization and is replaced only when the intent carries an
     * organizationId extra.
     */
    private long mOrganizationId = WorkbenchHelper.getOrgId();
    /**
     * Entry mode from the intent: 0 opens normally, any other value scrolls to the comment bar
     * after load, and 2 also opens the comment input. parseMomentDto resets it to 0, so this
     * happens once and not on later refreshes.
     */
    private long mFlag;
    /**
     * Starts from the intent extra but is overwritten when the admin check returns, and it is
     * passed to the moment view on each bind.
     */
    private boolean isAdmin;

    private Progress mProgress;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private FrameLayout mFlContainer;
    private RelativeLayout mRlContainer;

    private FrameLayout mFlCommentContainer;

    private View headView;
    private LinearLayout mllContentContainer;

    /**
     * Bar "One" lives in the activity layout and is shown only while pinned. Bar "Tow" lives in
     * the list header and scrolls with the content. Both show the same title, like count and
     * avatars.
     */
    private View mCommentBarOneDivide;
    private LinearLayout mllCommentBarOne;
    private TextView mTvCommentTtitleOne;
    private TextView mTvLikeNumOne;
    private RelativeLayout mRlLikeAvatorOne;
    private RelativeLayout mRlLikeAvatorItem1Tow;
    private RelativeLayout mRlLikeAvatorItem1Three;
    private CircleImageView mCivLikeAvaotrOne1;
    private CircleImageView mCivLikeAvaotrOne2;
    private CircleImageView mCivLikeAvaotrOne3;

    private LinearLayout mllCommentBarTow;
    private TextView mTvCommentTtitleTwo;
    private TextView mTvLikeNumTow;
    private RelativeLayout mRlLikeAvatorTow;
    private RelativeLayout mRlLikeAvatorItem2Tow;
    private RelativeLayout mRlLikeAvatorItem2Three;
    private CircleImageView mCivLikeAvaotrTow1;
    private CircleImageView mCivLikeAvaotrTow2;
    private CircleImageView mCivLikeAvaotrTow3;

    private OAAssociatesGroup mOAAssociatesGroup;
    private CommentRecycleViewHolder mCommentViewHolder;
    private CommentPresent mCommentPresent;
    private OAAssociatesForumInputDialog mForumInputDialog;

    private InputMethodManager mInputMethodManager;
    private String apiKey;
    /**
     * Current moment. It stays null until the first detail response arrives, and like, unlike and
     * delete handlers read and change it in place.
     */
    private MomentDTO dto;
    private boolean isLiked;   //当前用户是否喜欢
    private UserInfo userInfo;

    /**
     * The int flag is stored as a long extra because parseArgument reads it back with getLong. A
     * stored int would not be found by getLong and would yield the default 0.
     */
    public static void actionActivity(Context context, long mId, long mOrganizationId, boolean isAdmin, long mAppId, int flag) {
        Intent intent = new Intent(context, OAAssociatesDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("enterpriseMomentId", mId);
        bundle.putLong("organizationId", mOrganizationId);
        bundle.putBoolean("is_admin", isAdmin);
        bundle.putLong("appId", mAppId);
        bundle.putLong("oa_associates_detail_flag", flag);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_associates_detail);
        initialize();
    }

    //----------------------------------------------------------------------------------------------
    //-- init & load
    //----------------------------------------------------------------------------------------------

    //-- initialize object / view / listener
    private void initialize() {
        // Order matters: parseArgument fills the ids that initView's views and initData's requests
        // depend on, and listeners need the views to exist.
        parseArgument();
        initView();
        initListener();
        initData();
    }

    private void parseArgument() {
        mInputMethodManager = (InputMethodManager) TaltevoApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The current field value is the default, so a missing extra keeps the workbench
            // organization id.
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
            mId = bundle.getLong("enterpriseMomentId", 0);
            isAdmin = bundle.getBoolean("is_admin", false);
            mAppId = bundle.getLong("appId", 0);
            mFlag = bundle.getLong("oa_associates_detail_flag", 0);
        }
        // Must run after the ids are parsed, because the cache key is built from mOrganizationId
        // and mAppId.
        apiKey = getApiKey();
        userInfo = UserCacheSupport.get(this);
    }

    private void initView() {
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mRlContainer = (RelativeLayout) findViewById(R.id.rl_container);
        mFlCommentContainer = (FrameLayout) findViewById(R.id.fl_comment_container);

        // The header is inflated without a parent and later added as the RecyclerView's header, so
        // its views scroll with the comments.
        headView = LayoutInflater.from(this).inflate(R.layout.view_oa_associates_detail_head, null, false);
        mllContentContainer = (LinearLayout) headView.findViewById(R.id.ll_content_container);

        // These are looked up on the activity layout, not the header, so this bar stays fixed
        // above the list.
        mCommentBarOneDivide = findViewById(R.id.fl_divide);
        mllCommentBarOne = (LinearLayout) findViewById(R.id.ll_comment_bar_one);
        mTvCommentTtitleOne = (TextView) mllCommentBarOne.findViewById(R.id.tv_comment_title);
        mTvLikeNumOne = (TextView) mllCommentBarOne.findViewById(R.id.tv_like_num);
        mRlLikeAvatorOne = (RelativeLayout) mllCommentBarOne.findViewById(R.id.rl_like_avatar);
        mCivLikeAvaotrOne1 = (CircleImageView) mllCommentBarOne.findViewById(R.id.civ_like_avatar_one);
        mCivLikeAvaotrOne2 = (CircleImageView) mllCommentBarOne.findViewById(R.id.civ_like_avatar_tow);
        mCivLikeAvaotrOne3 = (CircleImageView) mllCommentBarOne.findViewById(R.id.civ_like_avatar_three);
        mRlLikeAvatorItem1Tow = (RelativeLayout) mllCommentBarOne.findViewById(R.id.rl_like_avatar_item_tow);
        mRlLikeAvatorItem1Three = (RelativeLayout) mllCommentBarOne.findViewById(R.id.rl_like_avatar_item_three);

        mllCommentBarTow = (LinearLayout) headView.findViewById(R.id.ll_comment_bar_tow);
        mTvCommentTtitleTwo = (TextView) mllCommentBarTow.findViewById(R.id.tv_comment_title);
        mTvLikeNumTow = (TextView) mllCommentBarTow.findViewById(R.id.tv_like_num);
        mRlLikeAvatorTow = (RelativeLayout) mllCommentBarTow.findViewById(R.id.rl_like_avatar);
        mCivLikeAvaotrTow1 = (CircleImageView) mllCommentBarTow.findViewById(R.id.civ_like_avatar_one);
        mCivLikeAvaotrTow2 = (CircleImageView) mllCommentBarTow.findViewById(R.id.civ_like_avatar_tow);
        mCivLikeAvaotrTow3 = (CircleImageView) mllCommentBarTow.findViewById(R.id.civ_like_avatar_three);
        mRlLikeAvatorItem2Tow = (RelativeLayout) mllCommentBarTow.findViewById(R.id.rl_like_avatar_item_tow);
        mRlLikeAvatorItem2Three = (RelativeLayout) mllCommentBarTow.findViewById(R.id.rl_like_avatar_item_three);

        mCommentPresent = new CommentPresent(this, this);
        mCommentViewHolder = new CommentRecycleViewHolder(this, mFlCommentContainer);
        // The holder shares the presenter's list object. loadComment clears that same list and
        // calls notify instead of passing a new one.
        mCommentViewHolder.setData(mCommentPresent.getList());
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mProgress = new Progress(this, this);
        // Progress swaps between the loading, error and empty pages in mFlContainer and the real
        // content in mRlContainer.
        mProgress.attach(mFlContainer, mRlContainer);
        mCommentViewHolder.addHeaderView(headView);
    }

    private void initListener() {
        // Scrolling to the end asks the presenter for the next page, which continues from the page
        // anchor it keeps.
        mCommentViewHolder.setOnLoadMoreListener(new CommentRecycleViewHolder.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mCommentPresent.loadCommentList();
            }
        });
        mCommentViewHolder.setOnItemClickListener(mCommentPresent.getItemClickListener());
        mRlLikeAvatorOne.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Both avatar rows open the full list of users who liked this moment.
                OAAssocaitesLikeActivity.actionActivity(OAAssociatesDetailActivity.this, dto.getId(), mOrganizationId);
            }
        });
        mRlLikeAvatorTow.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                OAAssocaitesLikeActivity.actionActivity(OAAssociatesDetailActivity.this, dto.getId(), mOrganizationId);
            }
        });
        mCommentViewHolder.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int[] location = new int[2];
                mllCommentBarTow.getLocationOnScreen(location);
                // The pinned bar is shown once the header bar's top reaches the bottom of the
                // action bar. For example, with an action bar of 168 px and a status bar of 72 px,
                // the limit is 240. A header bar at y=200 shows the pinned bar, and one at y=300
                // hides it.
                boolean isShowBarOne = location[1] > DensityUtils.getActionBarHeight(OAAssociatesDetailActivity.this) + DensityUtils.getStatusBarHeight(OAAssociatesDetailActivity.this) ? false : true;
                if (isShowBarOne) {
                    mllCommentBarOne.setVisibility(View.VISIBLE);
                    mCommentBarOneDivide.setVisibility(View.VISIBLE);
                } else {
                    mllCommentBarOne.setVisibility(View.GONE);
                    mCommentBarOneDivide.setVisibility(View.GONE);
                }
            }
        });
    }

    // 进入详情加载
    private void initData() {
        // Shows the loading page before both requests. Only the detail response or error moves
        // Progress out of loading.
        mProgress.loading();
        getMomentDetailRequest();
        // Sent in parallel with the detail request. If it returns first, mOAAssociatesGroup is
        // still null, and the later parseMomentDto binds with the updated isAdmin instead.
        checkAdminRequest();
    }

    // 数据请求
    private void getMomentDetailRequest() {
        GetMomentDetailCommand command = new GetMomentDetailCommand();
        command.setAppId(mAppId);
        command.setMomentId(mId);
        GetMomentDetailRequest request = new GetMomentDetailRequest(this, command);
        request.setRestCallback(this);
        request.setId(GET_MOMENT_DETAIL);
        executeRequest(request.call());
    }

    private void checkAdminRequest() {
        CheckAdminCommand command = new CheckAdminCommand();
        command.setAppId(mAppId);
        command.setOrganizationId(mOrganizationId);
        CheckAdminRequest request = new CheckAdminRequest(this, command);
        request.setRestCallback(this);
        request.setId(CHECK_ADMIN_REQUEST);
        executeRequest(request.call());
    }

    //-- 打开底部输入框
    private void showCommentInput() {
        // The dialog is built once and reused, so its listeners and any unsent text outlive each
        // dismissal.
        if (mForumInputDialog == null) {
            mForumInputDialog = new OAAssociatesForumInputDialog(OAAssociatesDetailActivity.this, mRlContainer, true);
            mForumInputDialog.setOnForumInputListener(new OAAssociatesForumInputDialog.OnForumInputListener() {
                @Override
                public void sendText(String text) {
                    // Text is sent together with any images picked in the dialog.
                    mCommentPresent.sendText(text, mForumInputDialog.getImgPaths());
                }

                @Override
                public void sendRecord(String path, int length) {
                    mForumInputDialog.dismiss();
                    // Audio is uploaded through the presenter with the AUDIO content type code.
                    // The dialog is closed first.
                    mCommentPresent.upload(ContentType.AUDIO.getCode(), path, 0);
                }
            });
            mForumInputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Only an empty input is reset on dismiss, which also drops the reply target.
                    // Typed but unsent text is kept for the next open, and so is its reply target.
                    if (TextUtils.isEmpty(mForumInputDialog.getTextContent())) {
                        mForumInputDialog.clearInput(getString(R.string.write_comment_hint));
                        mForumInputDialog.clearPreviewImg();
                        mCommentPresent.clearParentComment();
                    }
                }
            });
        }
        mForumInputDialog.show();
        // The keyboard is requested after show so the input has focus when it appears.
        mForumInputDialog.showKeyBoard();
    }

    //----------------------------------------------------------------------------------------------
    //-- overwrite
    //----------------------------------------------------------------------------------------------

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        // Both retry buttons rerun the full load: detail, admin check and, through the detail
        // result, the comments.
        initData();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        initData();
    }

    //----------------------------------------------------------------------------------------------
    //-- rest
    //----------------------------------------------------------------------------------------------

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The detail result is matched by response type. The other branches, except the admin
        // check, go by the request id set when sending.
        if (response instanceof GetMomentDetailRestResponse) {
            MomentDTO momentDTO = ((GetMomentDetailRestResponse) response).getResponse();
            //更新UI
            parseMomentDto(momentDTO);
            //更新数据成功
            loadSuccess();
        } else if (request.getId() == LIKE_MOMENT) {//喜欢
            // Like succeeded. Count, flag and avatars are updated locally instead of refetching.
            // For example, a count of 5 becomes 6, and with 2 avatars shown the user's own is
            // appended as the third. With 3 already shown, none is added.
            dto.setLikeFlag(Byte.valueOf((byte) 1));
            dto.setLikeCount((dto.getLikeCount() == null ? 0 : dto.getLikeCount()) + 1);
            List<FavouriteDTO> favourites = dto.getFavourites();
            if (null == favourites) {
                favourites = new ArrayList<>();
                dto.setFavourites(favourites);
            }
            // The screen has room for three avatars, so the list is only grown while it holds
            // fewer.
            if (favourites.size() < 3) {
                favourites.add(createMyFavourites());
            }
            updateFavouriteUI();
            // cache
            OAAssociatesCache.update(this, dto, apiKey);
        } else if (request.getId() == UNLIKE_MOMENT) {//取消喜欢
            dto.setLikeFlag(Byte.valueOf((byte) 0));
            // A null count is treated as 0 before subtracting.
            dto.setLikeCount((dto.getLikeCount() == null ? 0 : dto.getLikeCount()) - 1);
            // 删除喜欢的人头
            List<FavouriteDTO> favourites = dto.getFavourites();
            if (null != favourites && !favourites.isEmpty()) {
                int size = favourites.size();
                // Removes entries whose user id equals the current user. size is reduced after
                // each removal so the loop stops at the shortened end.
                for (int i = 0; i < size; i++) {
                    Long userId = favourites.get(i).getUserId();
                    Long id = userInfo.getId();
                    if (userId != null && id != null && userId.equals(id)) {
                        favourites.remove(i);
                        size--;
                    }
                }
                dto.setFavourites(favourites);
            }
            updateFavouriteUI();
            // cache
            OAAssociatesCache.update(this, dto, apiKey);
        } else if (response instanceof CheckAdminRestResponse) {
            CheckAdminResponse checkAdminResponse = ((CheckAdminRestResponse)response).getResponse();
            // Admin only when the response carries exactly 1. A null flag means not admin.
            isAdmin = checkAdminResponse.getIsAdmin() != null && checkAdminResponse.getIsAdmin().byteValue() == 1;
            // Rebinds the moment view so admin-only actions show or hide. It is skipped when the
            // detail has not arrived yet.
            if (mOAAssociatesGroup != null) {
                mOAAssociatesGroup.bindData(dto, null, isAdmin, mAppId);
            }
        } else if (request.getId() == DELETE_MOMENT_REQUEST) {
            ToastManager.showToastShort(OAAssociatesDetailActivity.this, "删除成功");
            hideProgress();
            // Event type 1 carries the deleted moment so other screens can drop it. The screen
            // then closes.
            EventBus.getDefault().post(new OAAssociatesMomentEvent(1, dto));
            finish();
        }
        return true;
    }

    // 创建自己的喜欢
    private FavouriteDTO createMyFavourites() {
        FavouriteDTO f = new FavouriteDTO();
        // Builds the avatar entry appended after a successful like, from the cached current user.
        f.setAvatarUrl(userInfo.getAvatarUrl());
        f.setUserId(userInfo.getId());
        return f;
    }

    // 更新喜欢数字
    private void updateLikeTextUI() {
        // 显示喜欢数字
        int likeCount = 0;
        if (null == dto.getLikeCount()) {
            likeCount = 0;
        } else {
            likeCount = dto.getLikeCount().intValue();
        }
        // x个人觉得很赞
        String likeText = String.format("%1$d人觉得很赞", likeCount);
        if (likeCount <= 0) {
            likeText = "";
        }
        mTvLikeNumOne.setText(likeText);
        mTvLikeNumTow.setText(likeText);
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        // Detail errors replace the whole page. Codes 10002 and 40001 show a fixed empty message,
        // and any other code shows the server message with a retry button.
        if (GET_MOMENT_DETAIL == request.getId()) {
            if (errorCode == 10002) {// 当前动态已不存在
                loadSuccessButEmpty("此动态已被删除");
            } else if (errorCode == 40001) {// 拒绝访问
                loadSuccessButEmpty("抱歉，你没有足够的权限");
            } else {
                error(errorMessage);
            }
        } else if (request.getId() == DELETE_MOMENT_REQUEST) {
            // A missing moment on delete is handled the same way as a successful delete: toast,
            // notify others, close.
            if (10002 == errorCode) { // no result
                ToastManager.showToastShort(OAAssociatesDetailActivity.this, "删除成功");
                hideProgress();
                EventBus.getDefault().post(new OAAssociatesMomentEvent(1, dto));
                finish();
            } else {
                ToastManager.showToastShort(OAAssociatesDetailActivity.this, errorMessage);
                hideProgress();
            }
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        // Only QUIT is handled, which the base request reports when the call gives up. A detail
        // request shows the network page, and a delete request toasts and hides the dialog. Other
        // request ids are ignored here.
        switch (restState) {
            case QUIT:
                if (GET_MOMENT_DETAIL == request.getId()) {
                    netwrokBlock();
                } else if (request.getId() == DELETE_MOMENT_REQUEST) {
                    ToastManager.showToastShort(OAAssociatesDetailActivity.this, R.string.net_error_wait_retry);
                    hideProgress();
                }
                break;
        }
    }

    // 解析数据
    private void parseMomentDto(MomentDTO dto) {
        // A null response body leaves the current view and dto unchanged, but loadSuccess still
        // runs in the caller.
        if (null != dto) {
            this.dto = dto;
            isLiked = dto.getLikeFlag() == null ? false : dto.getLikeFlag() == 1;
            // The moment view is rebuilt from scratch on every load, so a refresh does not stack a
            // second copy in the header.
            mllContentContainer.removeAllViews();

            mOAAssociatesGroup = new OAAssociatesGroup(OAAssociatesDetailActivity.this);
            mOAAssociatesGroup.setOnOperationListener(this);
            View groupView = mOAAssociatesGroup.getView();
            mllContentContainer.addView(groupView);
            mOAAssociatesGroup.bindData(dto, null, isAdmin, mAppId);

            // Comments are reloaded from the first page for this moment's owner token each time
            // the detail loads.
            loadComment(dto.getOwnerToken());
            updateFavouriteUI();

            // 判断跳转到某个评论
            final RecyclerView recyclerView = mCommentViewHolder.getRecyclerView();
            // Delayed 500 ms so the header and comments have been laid out before the bar's screen
            // position is measured.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mFlag != 0) {
                        int[] location = new int[2];
                        mllCommentBarTow.getLocationOnScreen(location);
                        // Scrolls so the header bar lands just under the action bar. For example,
                        // a bar at y=900 with a 168 px action bar and a 72 px status bar gives
                        // 900-168-72 = 660 px.
                        int moveDis = location[1] - DensityUtils.getActionBarHeight(OAAssociatesDetailActivity.this) - DensityUtils.getStatusBarHeight(OAAssociatesDetailActivity.this);
                        recyclerView.smoothScrollBy(0, moveDis);
                        if (mFlag == 2) {   // 点击评论标签，需要弹出底部输入框
                            showCommentInput();
                        }
                        mFlag = 0;
                    }
                }
            }, 500);
        }
    }

    // 更新喜欢UI
    private void updateFavouriteUI() {
        if (null == dto) {
            return;
        }
        // 显示喜欢头像
        List<FavouriteDTO> favourites = dto.getFavourites();
        // Index i of each array is paired across both bars, so avatar i is drawn in bar One and
        // bar Tow together.
        CircleImageView[] avatarOnes = new CircleImageView[] {mCivLikeAvaotrOne1, mCivLikeAvaotrOne2, mCivLikeAvaotrOne3};
        CircleImageView[] avatarTows = new CircleImageView[] {mCivLikeAvaotrTow1, mCivLikeAvaotrTow2, mCivLikeAvaotrTow3};
        View[] avatarTowButs = new View[]{mCivLikeAvaotrOne1, mRlLikeAvatorItem1Tow, mRlLikeAvatorItem1Three};
        View[] avatarThreeButs = new View[] {mCivLikeAvaotrOne2, mRlLikeAvatorItem2Tow, mRlLikeAvatorItem2Three};
        // Slots beyond the number of likers are made INVISIBLE, not GONE, so the row keeps its
        // width. With no likers, the whole avatar row of both bars is hidden.
        if (favourites != null && !favourites.isEmpty()) {
            for (int i = 0; i < avatarOnes.length; i++) {
                CircleImageView iv1 = avatarOnes[i];
                CircleImageView iv2 = avatarTows[i];
                if (i < favourites.size()) {
                    FavouriteDTO f = favourites.get(i);
                    // A null URL becomes empty, so applyPortrait shows the default avatar
                    // drawable.
                    String avatarUrl = f.getAvatarUrl() == null ? "" : f.getAvatarUrl();
                    RequestManager.applyPortrait(iv1, R.drawable.user_avatar_icon, avatarUrl);
                    RequestManager.applyPortrait(iv2, R.drawable.user_avatar_icon, avatarUrl);
                    avatarTowButs[i].setVisibility(View.VISIBLE);
                    avatarThreeButs[i].setVisibility(View.VISIBLE);
                } else {
                    avatarTowButs[i].setVisibility(View.INVISIBLE);
                    avatarThreeButs[i].setVisibility(View.INVISIBLE);
                }
            }

            mRlLikeAvatorTow.setVisibility(View.VISIBLE);
            mRlLikeAvatorOne.setVisibility(View.VISIBLE);
        } else {
            mRlLikeAvatorTow.setVisibility(View.INVISIBLE);
            mRlLikeAvatorOne.setVisibility(View.INVISIBLE);
        }
        // The count text is refreshed on every avatar update, so like and unlike need only call
        // this method.
        updateLikeTextUI();
    }

    // 加载评论
    private void loadComment(String ownerToken) {
        List<CommentDTOWrapper> list = mCommentPresent.getList();
        if (null != list) {
            // Clears in place because the view holder holds this same list.
            list.clear();
        }
        notifyDataSetChanged();

        //重置锚点
        mCommentPresent.clearPageAnchor();

        //刷新评论
        mCommentPresent.setOwnToken(ownerToken);
        mCommentPresent.loadCommentList();
    }

    //----------------------------------------------------------------------------------------------
    //-- progress
    //----------------------------------------------------------------------------------------------

    private void loadSuccess() {
        mProgress.loadingSuccess();
        // Each final state re-enables pull to refresh and stops its spinner, whether the load came
        // from initData or a pull.
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void netwrokBlock() {
        mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.no_network_dialog), "再试一次");
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void error(String message) {
        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, message, "再试一次");
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    private void loadSuccessButEmpty(String emptyMsg) {
        mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_error_interface_icon, emptyMsg, null);
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    //----------------------------------------------------------------------------------------------
    //-- implement
    //----------------------------------------------------------------------------------------------

    @Override
    public void notifyDataSetChanged() {
        mCommentViewHolder.notifyDataSetChanged();
    }

    @Override
    public void inputReset() {
        // Called by the presenter after a comment is sent. It assumes the dialog was already
        // created by showCommentInput.
        mForumInputDialog.dismiss();
        mForumInputDialog.clearInput(getString(R.string.write_comment_hint));
        mCommentPresent.clearParentComment();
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
    public void focusReplyComment(CharSequence charSequence) {
        showCommentInput();
        // clearInput is given the reply text, the same way the dismiss handler passes the default
        // hint, so the input is set up for replying.
        mForumInputDialog.clearInput(charSequence.toString());
        mForumInputDialog.clearPreviewImg();
        //弹出软键盘
        mInputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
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
        // Zero or fewer comments shows the list's empty view and a bare title. For example, 12
        // becomes "评论（12）" in both bars.
        showEmptyView(count <= 0);
        String title = String.format("评论（%1$d）", count);
        if (count <= 0) {
            title = "评论";
        }
        mTvCommentTtitleOne.setText(title);
        mTvCommentTtitleTwo.setText(title);
    }

    @Override
    public void showEmptyView(boolean show) {
        mCommentViewHolder.showEmptyView(show);
    }

    @Override
    public void showPreviewImg(List<String> list) {
        // Previews apply only when the dialog exists. After showing them, the dialog collapses its
        // extra panels and restores the text input.
        if (mForumInputDialog != null) {
            mForumInputDialog.showPreviewImg(list);
            mForumInputDialog.inputHideAll();
            mForumInputDialog.inputRevert();

            // 需要延迟显示编辑框
            mForumInputDialog.getEditText().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Focus is set after 80 ms so the input panels have finished changing first.
                    mForumInputDialog.setFocusEdit();
                }
            }, 80);
        }
    }

    @Override
    public String getCameraPicturePath() {
        // Asks the dialog for the camera photo path, so the dialog must already exist when a photo
        // is taken.
        return mForumInputDialog.getCameraPicturePath();
    }

    //----------------------------------------------------------------------------------------------
    //-- 点击按钮监听
    //----------------------------------------------------------------------------------------------

    @Override
    public void onOperation(int operation) {
        // Operation 1 toggles the like and 2 opens the comment input. The like state is read again
        // from dto rather than from the cached isLiked, so it reflects the last like or unlike.
        if (operation == 1) {  // 喜欢
            isLiked = dto.getLikeFlag() != null && dto.getLikeFlag() == 1;
            if (isLiked) {  // 取消喜欢
                unLikeMomentRequest();
            } else {
                likeMomentRequest();
            }
        } else if (operation == 2) {// 评论
            showCommentInput();
        }
    }

    @Override
    public void onDeleteMoment(MomentDTO momentDTO) {
        // The moment argument is not used. The delete uses mId and the ids parsed from the intent.
        deleteMomentRequest();
    }

    private void likeMomentRequest() {
        LikeMomentCommand command = new LikeMomentCommand();
        command.setOrganizationId(mOrganizationId);
        command.setEnterpriseMomentId(mId);
        LikeMomentRequest request = new LikeMomentRequest(this, command);
        request.setRestCallback(this);
        request.setId(LIKE_MOMENT);
        executeRequest(request.call());
    }

    private void deleteMomentRequest() {
        // The progress dialog stays up until a success, error or QUIT callback hides it, or the
        // screen finishes.
        showProgress("删除中");
        DeleteMomentCommand command = new DeleteMomentCommand();
        command.setAppId(mAppId);
        command.setMomentId(mId);
        command.setOrganizationId(mOrganizationId);
        DeleteMomentRequest request = new DeleteMomentRequest(this, command);
        request.setId(DELETE_MOMENT_REQUEST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void unLikeMomentRequest() {
        UnlikeMomentCommand command = new UnlikeMomentCommand();
        command.setOrganizationId(mOrganizationId);
        command.setEnterpriseMomentId(mId);
        UnlikeMomentRequest request = new UnlikeMomentRequest(this, command);
        request.setId(UNLIKE_MOMENT);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    // 获取key
    public String getApiKey() {
        // The key selects the cached moment list for this organization and app. Like and unlike
        // changes are written back under it.
        return OAAssociateUtils.getListMomentsApiKey(OAAssociatesDetailActivity.this, mOrganizationId, mAppId);
    }

    @Override
    public void onRefresh() {
        // Pull to refresh reloads everything, and the flag has already been reset, so it does not
        // scroll again.
        initData();
    }
}
