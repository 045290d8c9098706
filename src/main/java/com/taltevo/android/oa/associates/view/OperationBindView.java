/*
 * Drives the action row under one moment in a list: date, visibility label, delete button, like
 * and comment summary, and comment list, and turns taps there into like, unlike, delete, reply and
 * comment actions. bindData stores the MomentDTO, its MomentDisposeDTO wrapper and the API key,
 * then draws the row. Each later change edits dto in place, writes it to OAAssociatesCache under
 * apiKey and redraws the comment area. When apiKey is empty, popup actions go to
 * OnOperationListener and the comment area stays hidden. Network results return through the
 * RestCallback methods, matched by request id, and a finished delete is posted on EventBus.
 */
package com.taltevo.android.oa.associates.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.OAAssociatesCache;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.comment.ICommentView;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.associates.bean.CommentDisposeDTO;
import com.taltevo.android.oa.associates.bean.MomentDisposeDTO;
import com.taltevo.android.oa.associates.dialog.OAAssociatesForumInputDialog;
import com.taltevo.android.oa.associates.event.OAAssociateToDetailEvent;
import com.taltevo.android.oa.associates.event.OAAssociatesMomentEvent;
import com.taltevo.android.oa.associates.presenter.OAAssociatesCommentPresent;
import com.taltevo.android.oa.associates.rest.DeleteMomentRequest;
import com.taltevo.android.oa.associates.rest.LikeMomentRequest;
import com.taltevo.android.oa.associates.rest.UnlikeMomentRequest;
import com.taltevo.android.oa.base.utils.OADateUtils;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.comment.CommentDTO;
import com.taltevo.rest.comment.ContentType;
import com.taltevo.rest.enterprisemoment.DeleteMomentCommand;
import com.taltevo.rest.enterprisemoment.LikeMomentCommand;
import com.taltevo.rest.enterprisemoment.MomentDTO;
import com.taltevo.rest.enterprisemoment.MomentScopeDTO;
import com.taltevo.rest.enterprisemoment.UnlikeMomentCommand;
import com.taltevo.rest.user.UserInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Acts at once as the comment view for OAAssociatesCommentPresent, the dismiss listener of the
 * operation popup and the callback of its own REST requests. The list-oriented ICommentView
 * callbacks are left empty here.
 */
public class OperationBindView implements ICommentView, OAAssociatesOperationPopupWindow.OnDismissListener, RestCallback, OAAssociatesCommentPresent.OnUpdateCommentListener {
    /**
     * Request ids set on each outgoing request and matched in onRestComplete, onRestError and
     * onRestStateChanged to tell the three calls apart.
     */
    public static final int LIKE_MOMENT = 1;
    public static final int UNLIKE_MOMENT = 2;
    public static final int DELETE_MOMENT_REQUEST = 3;
    public final LinearLayout mllAssociatesOperation;
    public final TextView mTvDate;
    public final TextView mTvVisiableName;
    public final TextView mTvDelete;
    public final ImageView mIvAddComment;
    public final LinearLayout mllCommentContainer;
    public final TextView mTvCommentListNum;
    public final FrameLayout mMoreDivide;
    public final FrameLayout mCommentDividw;
    public final TextView mTvLookMore;
    public final VerticalCommentWidget mVcwContent;
    public final OAAssociatesCommentPresent mCommentPresent;


    public OAAssociatesOperationPopupWindow mPopupWindow;
    /**
     * Snapshot of the like flag taken when the popup opens; onDismiss uses it to choose between
     * the like and unlike request.
     */
    public boolean isLiked;
    public final InputMethodManager mInputMethodManager;
    public OAAssociatesForumInputDialog mForumInputDialog;

    public BaseFragmentActivity mActivity;
    /**
     * Shared state set by bindData: every click handler and callback reads dto, so bindData must
     * run before the row is shown.
     */
    public MomentDTO dto;
    public MomentDisposeDTO disposeDTO;
    /**
     * An empty key hides the comment area, skips delete and comment updates, and routes popup
     * actions to the listener instead.
     */
    public String apiKey;

    public OnOperationListener listener;

    public Long mAppId;
    public Long mId;
    /**
     * Read once when the object is built and reused for every request command and every span
     * build.
     */
    public Long mOrganizationId = WorkbenchHelper.getOrgId();

    public Long userInfoId;
    /**
     * Set in updateOperationUI only when the moment's editAble value is exactly 1; it gates the
     * delete button, the comment button and the whole comment container.
     */
    public boolean isEditAble;

    /**
     * True when the moment has more than 30 comments; the comment action then opens the detail
     * screen instead of the inline input.
     */
    public boolean isShouldToDetail;

    public interface OnOperationListener{
        void onOperation(int action);

        void onDeleteMoment(MomentDTO dto);
    }

    public OperationBindView(View view, BaseFragmentActivity activity){
        mActivity = activity;

        mllAssociatesOperation = view.findViewById(R.id.ll_associates_operation);
        mTvDate = view.findViewById(R.id.tv_date);
        mTvVisiableName = view.findViewById(R.id.tv_visiable_name);
        mTvDelete = view.findViewById(R.id.tv_delete);
        mIvAddComment = view.findViewById(R.id.iv_add_comment);
        mllCommentContainer = view.findViewById(R.id.ll_comment_container);
        mTvCommentListNum = view.findViewById(R.id.tv_comment_like_num);
        mMoreDivide = view.findViewById(R.id.fl_more_divide);
        mCommentDividw = view.findViewById(R.id.fl_comment_divide);
        mTvLookMore = view.findViewById(R.id.tv_look_more);
        mVcwContent = view.findViewById(R.id.vcw_content);

        // LinkMovementMethod lets clickable spans in the like/comment summary react to taps, and
        // the transparent highlight colour hides the press highlight on those spans.
        mTvCommentListNum.setMovementMethod(LinkMovementMethod.getInstance());
        mTvCommentListNum.setHighlightColor(0x00000000);

        // mutate() gives this view its own drawable state, so tinting it with the theme colour
        // does not recolour other drawables loaded from the same resource.
        Drawable drawable = mActivity.getResources().getDrawable(R.drawable.colleague_circle_list_interactive_btn).mutate();
        TintUtils.tintDrawable(drawable, ContextCompat.getColor(mActivity, R.color.theme));
        mIvAddComment.setImageDrawable(drawable);

        mCommentPresent = new OAAssociatesCommentPresent(mActivity, this);
        mInputMethodManager = (InputMethodManager) ModuleApplication.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);

        // With no cached user, userInfoId stays null and the row counts as the creator's only when
        // bindData is told so through isCreatorCheck.
        UserInfo userInfo = UserCacheSupport.get(mActivity);
        if (userInfo != null){
            userInfoId = userInfo.getId();
        }

        initListener();
    }

    private void initListener(){
        mIvAddComment.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                showOperationPopupWindow();
            }
        });

        // The position indexes dto.getComments(), so that list has to stay in the same order as
        // the comments the widget shows.
        mVcwContent.setOnItemClickListener(position -> {
            List<CommentDTO> oldList = dto.getComments();
            String ownToken = dto.getOwnerToken();
            CommentDTO item = oldList.get(position);

            Long targetId = item.getCreatorUid();
            Long commentId = item.getId();

            // A tap on someone else's comment opens a reply; a tap on one's own comment offers
            // deletion instead.
            if (targetId.longValue() != LocalPreferences.getUid(mActivity)) {
                showCommentInput();
                String itemName = item.getCreatorNickName() == null ? "" : item.getCreatorNickName();
                // Recording the parent id and name in the presenter makes the next sent text a
                // reply; the input is prefilled with the reply prefix plus the nickname, or an
                // empty name when it is null.
                mCommentPresent.setmParentCommentId(commentId);
                mCommentPresent.setmParentCommentName(itemName);
                mForumInputDialog.clearInput("回复" + itemName + "：");
                mForumInputDialog.clearPreviewImg();
                mInputMethodManager.toggleSoftInput(
                        0, InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                ArrayList<BottomDialogItem> itemList = new ArrayList();
                // A single sheet entry with id 0; the handler below acts only on that id.
                itemList.add(new BottomDialogItem(0, R.string.delete_comment, 1));
                new BottomDialog(mActivity, itemList,
                        dialogItem -> {
                            if (dialogItem.id == 0) {
                                mCommentPresent.deleteComment(commentId, ownToken, oldList, item);
                                // The count is updated locally right after the delete call, e.g. 5
                                // becomes 4, then cached and redrawn with isRefresh true so the
                                // parsed comment list is rebuilt from dto.
                                int commentCount = dto.getCommentCount() == null ? 0 : dto.getCommentCount();
                                dto.setCommentCount(commentCount - 1);
                                OAAssociatesCache.update(mActivity, dto, apiKey);
                                updateCommentUI(true);
                            }
                        }).show();
            }
        });

        // setOnClickListener keeps a single listener, so this assignment replaces the one set
        // above; both open the operation popup.
        mIvAddComment.setOnClickListener(mildClickListener);
        mTvDelete.setOnClickListener(mildClickListener);
        mTvLookMore.setOnClickListener(mildClickListener);

        mCommentPresent.setOnUpdateCommentListener(this);
    }

    public void setOnOperationListener(OnOperationListener listener){
        this.listener = listener;
    }

    /**
     * Shared click handler dispatching on view id; any view other than the three wired here would
     * fire onDeleteMoment on the listener.
     */
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.tv_look_more){
                // The detail event carries 1 for "look more"; the comment path in onDismiss posts
                // the same event with 2.
                EventBus.getDefault().post(new OAAssociateToDetailEvent(dto, 1));
            } else if (v.getId() == R.id.iv_add_comment){
                showOperationPopupWindow();
            } else if (v.getId() == R.id.tv_delete){
                showDeleteDialog();
            } else {
                if (listener != null){
                    listener.onDeleteMoment(dto);
                }
            }
        }
    };

    public void bindData(MomentDisposeDTO momentDisposeDTO, String api, boolean isCreatorCheck, long appId) {
        dto = momentDisposeDTO.getDto();
        disposeDTO = momentDisposeDTO;
        apiKey = api;
        mAppId = appId;
        // A null moment id becomes 0, and that value is what the like, unlike and delete commands
        // send.
        mId = dto.getId() == null ? 0 : dto.getId();

        updateOperationUI(isCreatorCheck);
    }


    private void updateOperationUI(boolean isCreatorCheck){
        // A missing creation time is shown as the current time.
        long createTime = dto.getCreateTime() == null ? System.currentTimeMillis() : dto.getCreateTime();
        String date = OADateUtils.formatTime(createTime);
        String ownerToken = dto.getOwnerToken() == null ? "" : dto.getOwnerToken();

        mTvDate.setText(date);

        //是不是本人
        boolean isCreator = false;
        // The caller can force creator status; otherwise the cached user id is compared with the
        // moment's creator uid, and a null on either side leaves it false.
        if (isCreatorCheck) {
            isCreator = true;
        } else {
            if (userInfoId != null && dto.getCreatorUid() != null){
                isCreator = userInfoId.equals(dto.getCreatorUid());
            }
        }

        isEditAble = dto.getEditAble() != null && dto.getEditAble() == 1;

        // Delete needs both an editable moment and the creator; the comment button needs only an
        // editable moment.
        mTvDelete.setVisibility(isEditAble && isCreator ? View.VISIBLE : View.GONE);
        mIvAddComment.setVisibility(isEditAble ? View.VISIBLE : View.GONE);

        Long currentOrgId = WorkbenchHelper.getOrgId();
        String sourceName = "";
        Long sourceId = currentOrgId;
        List<MomentScopeDTO> scopes = dto.getScopes();
        // Only the first scope is used. With no scopes, sourceId equals the current organization
        // id and the label is hidden; a scope with a null sourceId becomes 0, so the label shows
        // unless the current org id is also 0.
        if (scopes != null && scopes.size() > 0) {
            MomentScopeDTO scopeDto = scopes.get(0);
            sourceName = scopeDto.getSourceName() == null ? "" : scopeDto.getSourceName();
            sourceId = scopeDto.getSourceId() == null ? 0 : scopeDto.getSourceId();
        }
        // 可见范围与当前组织相同时不显示
        boolean isCurrentOrg = sourceId.equals(currentOrgId);
        mTvVisiableName.setText(sourceName == null ? "" : sourceName);
        mTvVisiableName.setVisibility(isCurrentOrg ? View.GONE : View.VISIBLE);

        //评论部分
        mCommentPresent.setOwnToken(ownerToken);

        int commentCount = dto.getCommentCount() == null ? 0 : dto.getCommentCount();
        // For example, 31 comments set the flag and show the "look more" link and divider; 30 do
        // not.
        isShouldToDetail = commentCount > 30 ? true : false;
        mTvLookMore.setVisibility(isShouldToDetail ? View.VISIBLE : View.GONE);
        mMoreDivide.setVisibility(isShouldToDetail ? View.VISIBLE : View.GONE);

        // false reuses the comment disposes already held by disposeDTO instead of parsing them
        // again.
        updateCommentUI(false);
    }

    /**
     * 评论点赞模块
     */
    final void updateCommentUI(boolean isRefresh) {
        // Shows the comment area only for editable moments with a non-empty apiKey; isRefresh true
        // rebuilds the dispose list from dto's comments before redrawing.
        if (!isEditAble) {    //不允许评论时隐藏
            mllCommentContainer.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(apiKey)) {
                //刷新时才重新解析
                if (isRefresh) {
                    disposeDTO.setCommentDisposes(getCommentDisposeDTOS(dto.getComments()));
                }
                updateCommentLikeBar();
                updateCommentLog();
            } else {
                mllCommentContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Visibility is decided from dto's raw comments while the widget is filled from disposeDTO's
     * parsed list, so both must be kept in step.
     */
    private void updateCommentLog(){
        List<CommentDTO> oldList = dto.getComments();
        if (oldList == null) oldList = new ArrayList();
        boolean hasComments = oldList.size() > 0 ? true : false;
        mVcwContent.setVisibility(hasComments ? View.VISIBLE : View.GONE);
        mCommentDividw.setVisibility(hasComments ? View.VISIBLE : View.GONE);
        mVcwContent.addComments(disposeDTO.getCommentDisposes());
    }

    private void updateCommentLikeBar() {
        int commentCount = dto.getCommentCount() == null ? 0 : dto.getCommentCount();
        int likeCount = dto.getLikeCount() == null ? 0 : dto.getLikeCount();
        // Hidden when both counts are zero or below; otherwise build() regenerates the summary
        // span from the current counts before it is set.
        if (commentCount <=0 && likeCount <= 0) {
            mllCommentContainer.setVisibility(View.GONE);
        } else {
            // 评论点赞
            disposeDTO.build(mActivity, mOrganizationId);
            mTvCommentListNum.setText(disposeDTO.getCommentLikeSpan());
            mllCommentContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Gson serializes the comments to JSON and parses them back as CommentDisposeDTO objects,
     * giving separate copies that are then built for display; null or empty input yields an empty
     * list.
     */
    private List<CommentDisposeDTO> getCommentDisposeDTOS(List<CommentDTO> comments) {
        List<CommentDisposeDTO> result = new ArrayList<CommentDisposeDTO>();
        if (CollectionUtils.isNotEmpty(comments)) {
            result = GsonHelper.fromJson(GsonHelper.toJson(comments), new TypeToken<List<CommentDisposeDTO>>(){}.getType());
            for (CommentDisposeDTO disposeDto : result) {
                disposeDto.build(mActivity, mOrganizationId);
            }
        }
        return  result;
    }

    /**
     * The message argument is not used here; a plain progress indicator is shown.
     */
    @Override
    public void showProgressMsg(String message) {
        if (mActivity != null) {
            mActivity.showProgress();
        }
    }

    public void showProgress(final String message) {
        if (mActivity != null) {
            mActivity.showProgress(message);
        }
    }

    @Override
    public void dismissProgress() {
        if (mActivity != null) {
            mActivity.hideProgress();
        }
    }

    private void hideProgress() {
        if (mActivity != null) {
            mActivity.hideProgress();
        }
    }

    /**
     * The list-paging and refresh callbacks below have no effect on this single row.
     */
    @Override
    public void setHasMore(boolean hasMore) {

    }

    @Override
    public void setRefreshing(boolean isRefreshing) {

    }

    @Override
    public void setLoading(boolean isLoading) {

    }

    @Override
    public void notifyDataSetChanged() {

    }

    @Override
    public void showEmptyView(boolean hasBegin) {

    }

    @Override
    public void updateCommentCount(long commentCount) {

    }

    @Override
    public void showPreviewImg(List<String> imageList) {

    }

    @Override
    public String getCameraPicturePath() {
        // No camera path is kept by this view.
        return null;
    }

    /**
     * Opens the input with the given text prefilled, for replies started by the presenter.
     */
    @Override
    public void focusReplyComment(CharSequence sequence) {
        showCommentInput();
        mForumInputDialog.clearInput(sequence.toString());
        mForumInputDialog.clearPreviewImg();
        mInputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * After a send, closes the dialog, restores the hint and clears the parent comment so the next
     * entry is a top-level comment.
     */
    @Override
    public void inputReset() {
        mForumInputDialog.dismiss();
        mForumInputDialog.clearInput(mActivity.getString(R.string.write_comment_hint));
        mCommentPresent.clearParentComment();
    }

    /**
     * The dialog is created once on first use and then reused; its listeners are attached only at
     * creation.
     */
    private void showCommentInput(){
        if (mForumInputDialog == null){
            mForumInputDialog = new OAAssociatesForumInputDialog(mActivity, mllAssociatesOperation);
            mForumInputDialog.setOnForumInputListener(new OAAssociatesForumInputDialog.OnForumInputListener() {
                @Override
                public void sendRecord(String recordPath, int recordTime) {
                    mForumInputDialog.dismiss();
                    //录音
                    mCommentPresent.upload(ContentType.AUDIO.getCode(), recordPath, 0);
                }

                @Override
                public void sendText(String content) {
                    if (!TextUtils.isEmpty(content)){
                        //发送评论
                        mCommentPresent.sendText(content, mForumInputDialog.getImgPaths());

                        List<CommentDTO> oldList = dto.getComments();
                        if (oldList == null){
                            oldList = new ArrayList<>();
                        }

                        //更新评论列表数据
                        List<CommentDisposeDTO> disposeDTOS = disposeDTO.getCommentDisposes();
                        CommentDTO commentDTO = mCommentPresent.getCacheDto();
                        // The local variable shadows the disposeDTO field; the copy gets the
                        // display name "我" and is built before joining the field's dispose list.
                        CommentDisposeDTO disposeDTO = GsonHelper.fromJson(GsonHelper.toJson(commentDTO), CommentDisposeDTO.class);
                        disposeDTO.setCreatorNickName("我");
                        disposeDTO.build(mActivity, mOrganizationId);

                        commentDTO.setCreatorNickName("我");

                        if (oldList == null){
                            oldList = new ArrayList<>();
                        }
                        // One entry goes into each of the two lists so their positions stay
                        // aligned; the count then goes up by one, e.g. 2 to 3.
                        oldList.add(commentDTO);
                        dto.setComments(oldList);
                        disposeDTOS.add(disposeDTO);

                        int t = dto.getCommentCount() == null ? 0 : dto.getCommentCount();
                        t++;
                        dto.setCommentCount(t);

                        OAAssociatesCache.update(mActivity, dto, apiKey);

                        // isRefresh true re-parses the dispose list from dto's comments, so the
                        // list appended to above is replaced by a fresh parse.
                        updateCommentUI(true);
                    }
                }
            });

            // Closing with an empty input resets hint, images and parent comment; a non-empty
            // draft is kept for the next opening.
            mForumInputDialog.setOnDismissListener(dialog -> {
                if (TextUtils.isEmpty(mForumInputDialog.getTextContent())){
                    mForumInputDialog.clearInput(mActivity.getString(R.string.write_comment_hint));
                    mForumInputDialog.clearPreviewImg();
                    mCommentPresent.clearParentComment();
                }
            });
        }

        mForumInputDialog.show();
        mForumInputDialog.showKeyBoard();
    }


    private void showDeleteDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("确定删除此动态吗？");
        builder.setCancelable(true);
        builder.setPositiveButton("确认删除", (dialog, which) -> {
            dialog.dismiss();
            // The delete request is sent only when there is an apiKey.
            if (!TextUtils.isEmpty(apiKey)){
                deleteMomentRequest();
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * A new popup is built on every open; a null like flag counts as not liked, and only 1 counts
     * as liked.
     */
    private void showOperationPopupWindow(){
        isLiked = dto.getLikeFlag() == null ? false : dto.getLikeFlag() == 1;
        mPopupWindow = new OAAssociatesOperationPopupWindow(mActivity, ((ViewGroup) mVcwContent.getParent()));
        mPopupWindow.setOnDismissListener(this);
        mPopupWindow.setChecked(isLiked);
        mPopupWindow.showAsDropTop(mIvAddComment);
    }

    /**
     * Action 1 toggles the like and action 2 starts a comment; without an apiKey, every action is
     * passed to the listener unchanged.
     */
    @Override
    public void onDismiss(int action) {
        if (!TextUtils.isEmpty(apiKey)){
            if (action == 1){
                //点赞
                if (isLiked){
                    unLikeMomentRequest();
                } else {
                    likeMomentRequest();
                }
            } else if (action == 2){
                if (isShouldToDetail){
                    EventBus.getDefault().post(new OAAssociateToDetailEvent(dto, 2));
                } else {
                    showCommentInput();
                }
            }
        } else {
            if (listener != null){
                listener.onOperation(action);
            }
        }
    }

    /**
     * Uses the organization and moment id captured at construction and binding, and registers this
     * object both as callback and as the request tag.
     */
    private void likeMomentRequest(){
        LikeMomentCommand cmd = new LikeMomentCommand();
        cmd.setOrganizationId(mOrganizationId);
        cmd.setEnterpriseMomentId(mId);

        LikeMomentRequest request = new LikeMomentRequest(mActivity, cmd);
        request.setId(LIKE_MOMENT);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    private void unLikeMomentRequest(){
        UnlikeMomentCommand cmd = new UnlikeMomentCommand();
        cmd.setOrganizationId(mOrganizationId);
        cmd.setEnterpriseMomentId(mId);

        UnlikeMomentRequest request = new UnlikeMomentRequest(mActivity, cmd);
        request.setId(UNLIKE_MOMENT);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    private void deleteMomentRequest(){
        // The progress shown here is hidden on success, on error or when the request quits.
        showProgress("删除中");

        DeleteMomentCommand cmd = new DeleteMomentCommand();
        cmd.setAppId(mAppId);
        cmd.setMomentId(mId);
        cmd.setOrganizationId(mOrganizationId);

        DeleteMomentRequest request = new DeleteMomentRequest(mActivity, cmd);
        request.setId(DELETE_MOMENT_REQUEST);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                // Only a quitting delete request is handled: a network-error toast and hiding the
                // progress.
                if (request.getId() == DELETE_MOMENT_REQUEST){
                    ToastManager.showToastShort(mActivity, R.string.net_error_wait_retry);
                    hideProgress();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Like and unlike only change state when the local flag differs, so a repeated response does
     * not count twice; e.g. flag 0 and count 3 become flag 1 and count 4.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        int id = request.getId();
        int likeCount = dto.getLikeCount() == null ? 0 : dto.getLikeCount();
        boolean like = (dto.getLikeFlag() != null && dto.getLikeFlag() == 1) ? true : false;
        switch (id) {
            case LIKE_MOMENT:
                if (!like) {
                    dto.setLikeFlag((byte) 1);
                    dto.setLikeCount(likeCount + 1);
                    OAAssociatesCache.update(mActivity, dto, apiKey);
                    updateCommentLikeBar();
                }
                break;
            case UNLIKE_MOMENT:
                if (like) {
                    dto.setLikeFlag((byte) 0);
                    dto.setLikeCount(likeCount - 1);
                    OAAssociatesCache.update(mActivity, dto, apiKey);
                    updateCommentLikeBar();
                }
                break;
            case DELETE_MOMENT_REQUEST:
                ToastManager.showToastShort(mActivity, "删除成功");
                hideProgress();

                // Posts the deleted moment with code 1 on EventBus for other screens to handle.
                EventBus.getDefault().post(new OAAssociatesMomentEvent(1, dto));
                break;
        }

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String msg) {
        // Only delete errors are shown; error code 10002 is handled the same as a success, and
        // other codes show the server message.
        if (request.getId() == DELETE_MOMENT_REQUEST){
            if (10002 == errorCode){
                ToastManager.showToastShort(mActivity, "删除成功");
                hideProgress();

                EventBus.getDefault().post(new OAAssociatesMomentEvent(1, dto));
            } else {
                ToastManager.showToastShort(mActivity, msg);
                hideProgress();
            }
        }
        return true;
    }

    /**
     * Replaces the comment whose id matches commentId in place, or appends it when none matches;
     * e.g. ids [5, 7] with commentId 7 replace index 1. A null id is compared as 0.
     */
    @Override
    public void onUpdateComment(long commentId, CommentDTO dto) {
        if (TextUtils.isEmpty(apiKey)){ return; }
        List<CommentDTO> list = this.dto.getComments();
        if (list == null){
            list = new ArrayList<>();
        }

        int index = -1;
        if (!list.isEmpty()){
            for (int i = 0; i < list.size(); i ++){
                CommentDTO temp = list.get(i);
                Long requestId = temp.getId() == null ? 0 : temp.getId();
                if (requestId == commentId){
                    index = i;
                    break;
                }

            }
        }
        if (index > -1){
            list.remove(index);
            list.add(index, dto);
        } else {
            list.add(dto);
        }

        this.dto.setComments(list);
        updateCommentUI(true);

        OAAssociatesCache.update(mActivity, this.dto, apiKey);
    }
}
