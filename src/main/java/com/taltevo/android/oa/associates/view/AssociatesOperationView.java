/*
 * Renders the footer of one company-feed moment and handles its actions: the date, the visibility
 * scope, a delete link, an interaction button, a like/comment summary bar and an inline comment
 * list. bindData loads a MomentDTO and redraws everything from it through updateCommentUI. When a
 * non-empty apiKey is bound, the view sends like, unlike and delete requests itself, edits the
 * shared dto, writes it to OAAssociatesCache and redraws. Without an apiKey it passes the same
 * actions to an OnOperationListener. Comment sending and editing go through
 * OAAssociatesCommentPresent, which calls back into this view.
 */
package com.taltevo.android.oa.associates.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.OAAssociatesCache;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.comment.CommentRequestManager;
import com.taltevo.android.comment.ICommentPresent;
import com.taltevo.android.comment.ICommentView;
import com.taltevo.android.contacts.fragment.ContactInfoFragment;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.associates.activity.OAAssocaitesLikeActivity;
import com.taltevo.android.oa.associates.dialog.OAAssociatesForumInputDialog;
import com.taltevo.android.oa.associates.event.OAAssociateToDetailEvent;
import com.taltevo.android.oa.associates.event.OAAssociatesMomentEvent;
import com.taltevo.android.oa.associates.presenter.OAAssociatesCommentPresent;
import com.taltevo.android.oa.associates.rest.DeleteMomentRequest;
import com.taltevo.android.oa.associates.rest.LikeMomentRequest;
import com.taltevo.android.oa.associates.rest.UnlikeMomentRequest;
import com.taltevo.android.oa.associates.utils.OAAssociatesStringUtils;
import com.taltevo.android.oa.associates.view.listener.CustomLinkMovementMethod;
import com.taltevo.android.oa.salary.utils.SpanUtils;
import com.taltevo.android.oa.workreport.utils.WorkReportDateUtil;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.comment.CommentDTO;
import com.taltevo.rest.comment.ContentType;
import com.taltevo.rest.enterprisemoment.DeleteMomentCommand;
import com.taltevo.rest.enterprisemoment.LikeMomentCommand;
import com.taltevo.rest.enterprisemoment.MomentDTO;
import com.taltevo.rest.enterprisemoment.MomentScopeDTO;
import com.taltevo.rest.enterprisemoment.UnlikeMomentCommand;
import com.taltevo.rest.user.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the comment presenter's ICommentView, the popup's dismiss listener and the callback for
 * its own REST requests, so every one of those results comes back here and updates the same dto
 * field.
 */
public class AssociatesOperationView extends AssociatesBaseView implements ICommentView,
        OAAssociatesCommentPresent.OnUpdateCommentListener,
        OAAssociatesOperationPopupWindow.OnDismissListener,
        RestCallback {

    /**
     * Set from the dto's edit flag equal to 1; when false the delete link, the interaction button
     * and the whole comment area are hidden.
     */
    private boolean isEditAble;//是否可编辑
    /**
     * Recomputed from the dto each time the popup opens and each time the bar is drawn; onDismiss
     * reads it to choose between sending unlike and sending like.
     */
    private boolean isLiked;//是否点赞
    /**
     * Makes the user count as the creator when deciding whether the delete link is shown.
     */
    private boolean isAdmin;
    private InputMethodManager mInputMethodManager;
    private TextView mTvDate;
    /**
     * Moment id, 0 when the dto has none; sent in the like, unlike and delete commands.
     */
    private Long mId;
    private TextView mTvVisiableName;
    private TextView mTvDelete;
    private ImageView mIvAddComment;
    /**
     * True when the comment count is above 30 (31 gives true, 30 gives false); it then shows the
     * "look more" link and sends comment taps to the detail screen instead of the inline input.
     */
    private boolean isShouldToDetail;//评论超过30条则跳转详情
    private LinearLayout mllCommentContainer;
    private LinearLayout mllComment;//评论列表
    private TextView mTvCommentListNum;
    private TextView mTvLookMore;
    /**
     * Resolved in initData: 104 colours names in comment rows, 008 the label words, 099 the
     * counts.
     */
    private int mColor104;
    private int mColor008;
    private int mColor099;
    /**
     * Current user id from the user cache; stays null when no user is cached, and then only
     * isAdmin can make the user the creator.
     */
    private Long userInfoId;
    /**
     * Two dp in pixels, used as the gap after each count in the summary bar.
     */
    private int m2Px;
    private View mMoreDivide;//评论和点赞bar上面的分割线
    private View mCommentDividw;//评论列表上面的分割线
    private MomentDTO dto;

    /**
     * Receives popup actions and delete confirmations only when no apiKey is bound.
     */
    private OnOperationListener listener;

    /**
     * A non-empty value switches the view to sending requests itself; an empty or null value
     * routes actions to the listener and hides the comment area.
     */
    private String apiKey;
    /**
     * Owner token of the moment, "" when absent; handed to the presenter and to comment delete
     * requests.
     */
    private String ownerToken;
    private long mAppId;
    /**
     * Taken once in the constructor and reused for every command and for the contact and like-list
     * screens.
     */
    private long mOrganizationId;

    /**
     * A new popup is built on every open, so no state carries over between openings.
     */
    private OAAssociatesOperationPopupWindow mPopupWindow;

    /**
     * Created lazily by showCommentInput and reused afterwards; methods that dereference it assume
     * it already exists.
     */
    private OAAssociatesForumInputDialog mForumInputDialog;
    private ICommentPresent mCommentPresent;

    public AssociatesOperationView(Activity activity) {
        super(activity);
        mOrganizationId = WorkbenchHelper.getOrgId();
    }

    @Override
    public void parseArgument() {
        // The user id is read once here; a user who logs in later is not picked up until this runs
        // again.
        mInputMethodManager = (InputMethodManager) TaltevoApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        UserInfo userInfo = UserCacheSupport.get(mActivity);
        if (userInfo != null) {
            userInfoId = userInfo.getId();
        }
    }

    @Override
    public View initView() {
        // Must run before initListener and bindData, which use the views found here and the
        // presenter created below.
        mView = LayoutInflater.from(mActivity).inflate(R.layout.view_associates_operation, null);
        mTvDate = ((TextView) mView.findViewById(R.id.tv_date));
        mTvVisiableName = ((TextView) mView.findViewById(R.id.tv_visiable_name));
        mTvDelete = ((TextView) mView.findViewById(R.id.tv_delete));
        mIvAddComment = ((ImageView) mView.findViewById(R.id.iv_add_comment));
        mllCommentContainer = ((LinearLayout) mView.findViewById(R.id.ll_comment_container));
        mTvCommentListNum = ((TextView) mView.findViewById(R.id.tv_comment_like_num));
        mllComment = ((LinearLayout) mView.findViewById(R.id.ll_comment));
        mMoreDivide = mView.findViewById(R.id.fl_more_divide);
        mCommentDividw = mView.findViewById(R.id.fl_comment_divide);
        mTvLookMore = ((TextView) mView.findViewById(R.id.tv_look_more));

        //互动按钮按主题色着色
        Drawable drawable = mView.getResources().getDrawable(R.drawable.colleague_circle_list_interactive_btn).mutate();
         // mutate() gives this drawable its own state, so tinting it does not change other users
         // of the same resource.
         TintUtils.tintDrawable(drawable,ContextCompat.getColor(mView.getContext(), R.color.theme));
         mIvAddComment.setImageDrawable(drawable);

        // The presenter receives this view as its ICommentView, so calls like focusReplyComment
        // and inputReset come back here.
        mCommentPresent = new OAAssociatesCommentPresent((BaseFragmentActivity) mActivity, this);
        return mView;
    }

    @Override
    public void initListener() {
        // All three clickable views share one listener that dispatches on the view id.
        mIvAddComment.setOnClickListener(mildClickListener);
        mTvDelete.setOnClickListener(mildClickListener);
        mTvLookMore.setOnClickListener(mildClickListener);
        ((OAAssociatesCommentPresent) mCommentPresent).setOnUpdateCommentListener(this);
    }

    /**
     * The confirm button deletes right away when an apiKey is bound; otherwise it gives the dto to
     * the listener, and nothing happens if no listener is set.
     */
    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("确定删除此动态吗？");
        builder.setCancelable(true);
        builder.setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                //有apikey则直接请求删除，否则交给监听者处理
                if (!TextUtils.isEmpty(apiKey)) {
                    deleteMomentRequest();
                } else {
                    if (listener != null) {
                        listener.onDeleteMoment(dto);
                    }
                }
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_delete:
                    showDeleteDialog();
                    break;
                case R.id.tv_look_more:
                    // Type 1 on the detail event marks an open from the comment summary; the
                    // comment button in the popup posts type 2 instead.
                    EventBus.getDefault().post(new OAAssociateToDetailEvent(dto, 1));
                    break;
                case R.id.iv_add_comment:
                    showOperationPopupWindow();
                    break;
            }
        }
    };

    private void showOperationPopupWindow() {
        // Reads the like flag again so the popup's checked state matches the dto even after a like
        // request has changed it.
        isLiked = this.dto.getLikeFlag() != null && this.dto.getLikeFlag() == (byte) 1;
        // The popup is attached to this view's parent, so mView must already be inside a
        // ViewGroup; the user's choice comes back through onDismiss.
        mPopupWindow = new OAAssociatesOperationPopupWindow(mActivity, (ViewGroup) mView.getParent());
        mPopupWindow.setOnDismissListener(this);
        mPopupWindow.setChecked(isLiked);
        mPopupWindow.showAsDropTop(mIvAddComment);
    }

    @Override
    public void initData() {
        // Must run before bindData, because the summary bar and comment rows read these colours
        // and the 2dp gap.
        mColor104 = ContextCompat.getColor(mActivity, R.color.sdk_color_104);
        mColor008 = ContextCompat.getColor(mActivity, R.color.sdk_color_008);
        mColor099 = ContextCompat.getColor(mActivity, R.color.sdk_color_099);

        m2Px = WidgetUtils.dp2px(mActivity, 2);
    }

    @Override
    public void binData(MomentDTO dto) {

    }

    /**
     * Main entry point: it stores the mode values, fills the header from the dto with null-safe
     * defaults and redraws the comment area.
     */
    public void bindData(MomentDTO dto, String apiKey, boolean isAdmin, long appId) {
        this.apiKey = apiKey;
        this.isAdmin = isAdmin;
        this.mAppId = appId;
        ViewGroup.LayoutParams layoutParams = mTvVisiableName.getLayoutParams();
        // Resets the scope label to wrap its text each time, so a width left over from an earlier
        // bind is discarded.
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mTvVisiableName.setLayoutParams(layoutParams);
        this.dto = dto;

        mId = dto.getId() == null ? 0 : dto.getId();
        ownerToken = dto.getOwnerToken() == null ? "" : dto.getOwnerToken();

        // A missing create time is shown as the current time.
        Long createTime = dto.getCreateTime() == null ? System.currentTimeMillis() : dto.getCreateTime();
        String createTimeStr = WorkReportDateUtil.formatTime(createTime);
        mTvDate.setText(createTimeStr);

        // && binds tighter than ||, so an admin always counts as creator; otherwise both ids must
        // be non-null and equal.
        boolean isCreator = isAdmin || userInfoId != null && dto.getCreatorUid() != null && userInfoId.equals(dto.getCreatorUid());
        isEditAble = dto.getEditAble() != null && dto.getEditAble() == (byte) 1;
        mTvDelete.setVisibility(isEditAble && isCreator ? View.VISIBLE : View.GONE);
        mIvAddComment.setVisibility(isEditAble ? View.VISIBLE : View.GONE);

        String scopeName = "";
        // The scope id defaults to the organisation id, so a moment with no scopes is treated as
        // unrestricted and its label is hidden.
        Long scopeId = WorkbenchHelper.getOrgId();
        Long _orgId = scopeId;
        List<MomentScopeDTO> momentScopeDTOList = dto.getScopes();
        if (momentScopeDTOList != null && momentScopeDTOList.size() > 0) {
            MomentScopeDTO todo = momentScopeDTOList.get(0);
            scopeName = todo.getSourceName() == null ? "" : todo.getSourceName();
            // Only the first scope is used. A null source id becomes 0, which differs from the
            // organisation id and therefore shows the label.
            scopeId = todo.getSourceId() == null ? 0 : todo.getSourceId();
        }
        // Example: with organisation 5, a first scope whose source is 5 hides the label, and a
        // source of 8 shows that scope's name.
        boolean isLimit = !(scopeId != null && scopeId.equals(_orgId));
        mTvVisiableName.setText(scopeName == null ? "" : scopeName);
        mTvVisiableName.setVisibility(isLimit ? View.VISIBLE : View.GONE);

        // The presenter needs the owner token before any comment is sent from this moment.
        mCommentPresent.setOwnToken(ownerToken);

        isShouldToDetail = (dto.getCommentCount() == null ? 0 : dto.getCommentCount()) > 30;

        updateCommentUI();
    }

    /**
     * 更新点赞评论区域
     */
    private void updateCommentUI() {
        if (!isEditAble) {
            mllCommentContainer.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(apiKey)) {
            //点赞bar
            updateCommentLikeBar();
            //评论列表
            updateCommentItem();
        } else {
            //无apikey不显示点赞评论bar
            mllCommentContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Builds text such as "3条评论 · 5人赞". Each count is bold in colour 099 and opens its own screen
     * when tapped, and each label uses colour 008. Example: 3 comments and 0 likes gives only
     * "3条评论"; both zero gives empty text and hides the container.
     */
    private void updateCommentLikeBar() {
        isLiked = dto.getLikeFlag() != null && dto.getLikeFlag() == (byte) 1;

        // The apiKey check is repeated because onRestComplete calls this method directly.
        if (!TextUtils.isEmpty(apiKey)) {
            Integer commentCount = this.dto.getCommentCount() == null ? 0 : this.dto.getCommentCount();
            Integer likeCount = this.dto.getLikeCount() == null ? 0 : this.dto.getLikeCount();

            // The "look more" link and its divider follow the more-than-30 rule fixed in bindData.
            mTvLookMore.setVisibility(isShouldToDetail ? View.VISIBLE : View.GONE);
            mMoreDivide.setVisibility(isShouldToDetail ? View.VISIBLE : View.GONE);

            SpanUtils spanUtils = new SpanUtils();
            if (commentCount > 0) {
                spanUtils.append(String.valueOf(commentCount)).setForegroundColor(mColor099).setBold().setClickSpan(mCommentSpan1)
                        .setLeadingMargin(0, m2Px)
                        .append("条评论").setForegroundColor(mColor008).setClickSpan(mCommentSpan2);
            }
            if (commentCount > 0 && likeCount > 0) {
                spanUtils.append(" · ");
            }
            if (likeCount > 0) {
                spanUtils.append(String.valueOf(likeCount)).setForegroundColor(mColor099).setBold().setClickSpan(mLikeSpan1)
                        .setLeadingMargin(0, m2Px).append("人赞").setForegroundColor(mColor008).setClickSpan(mLikeSpan2);
            }
            mTvCommentListNum.setText(spanUtils.create());

            mllCommentContainer.setVisibility((commentCount > 0 || likeCount > 0) ? View.VISIBLE : View.GONE);
            // LinkMovementMethod lets the ClickableSpans receive taps; the transparent highlight
            // stops a coloured block appearing while a span is pressed.
            mTvCommentListNum.setMovementMethod(LinkMovementMethod.getInstance());
            mTvCommentListNum.setHighlightColor(Color.TRANSPARENT);
        }
    }

    private void updateCommentItem() {
        // A null comment list is drawn as empty.
        List<CommentDTO> commentList = dto.getComments() == null ? new ArrayList<CommentDTO>() : dto.getComments();
        boolean hasComment = commentList.size() > 0;
        // The list is cleared before it is rebuilt, so repeated redraws never duplicate rows.
        mllComment.removeAllViews();
        mllComment.setVisibility(hasComment ? View.VISIBLE : View.GONE);
        mCommentDividw.setVisibility(hasComment ? View.VISIBLE : View.GONE);
        if (hasComment) {
            addCommentView(mllComment, commentList);
        }
    }

    /**
     * Both comment spans post detail event type 1; the label span also resets its colour to 008
     * after super.updateDrawState applies the link colour.
     */
    private ClickableSpan mCommentSpan1 = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            EventBus.getDefault().post(new OAAssociateToDetailEvent(dto, 1));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    };
    private ClickableSpan mCommentSpan2 = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            EventBus.getDefault().post(new OAAssociateToDetailEvent(dto, 1));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(mColor008);
        }
    };
    /**
     * Both like spans open the like list for this moment, using id 0 when the dto has no id,
     * together with the fixed organisation id.
     */
    private ClickableSpan mLikeSpan1 = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            Long momentId = dto.getId() == null ? 0 : dto.getId();
            OAAssocaitesLikeActivity.actionActivity(mActivity, momentId, mOrganizationId);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    };
    private ClickableSpan mLikeSpan2 = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            Long momentId = dto.getId() == null ? 0 : dto.getId();
            OAAssocaitesLikeActivity.actionActivity(mActivity, momentId, mOrganizationId);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(mColor008);
        }
    };

    /**
     * Inflates one row per comment. Its text is built in one of three layouts, depending on
     * whether the comment has a parent and whether its content splits as a reply.
     */
    private void addCommentView(LinearLayout llContainer, final List<CommentDTO> commentDTOList) {
        if (commentDTOList == null) {
            return;
        }

        llContainer.removeAllViews();
        for (final CommentDTO commentDTO : commentDTOList) {

            String creatorNickName = commentDTO.getCreatorNickName() == null ? "" : commentDTO.getCreatorNickName();
            String commentContent = commentDTO.getContent() == null ? "" : commentDTO.getContent();
            // Null ids become 0. replySpan checks for 0 before opening a profile, and a 0 creator
            // id still opens one.
            final Long replyToUserId = commentDTO.getReplyToUserId() == null ? 0 : commentDTO.getReplyToUserId();
            Long parentCommentId = commentDTO.getParentCommentId() == null ? 0 : commentDTO.getParentCommentId();
            final Long creatorId = commentDTO.getCreatorUid() == null ? 0 : commentDTO.getCreatorUid();
            final Long id = commentDTO.getId() == null ? 0 : commentDTO.getId();

            View commentItem = LayoutInflater.from(mActivity).inflate(R.layout.oa_associates_comment_item, null);

            TextView tvContent = ((TextView) commentItem.findViewById(R.id.tv_content));

            ClickableSpan creatorSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    ContactInfoFragment.newInstance(mActivity, creatorId, null,
                            null, true, mOrganizationId);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(mColor104);
                    ds.setFakeBoldText(true);
                    ds.setUnderlineText(false);
                }
            };
            ClickableSpan replySpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (replyToUserId != null && replyToUserId > 0) {
                        ContactInfoFragment.newInstance(mActivity, replyToUserId, null,
                                null, true, mOrganizationId);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(mColor104);
                    ds.setFakeBoldText(true);
                    ds.setUnderlineText(false);
                }
            };

            // A positive parent id marks a reply, whose content is expected to hold the replied-to
            // name before the first ':'.
            if (parentCommentId != null && parentCommentId > 0) {
                int replyContentLen = 0;
                int replyNameLen = 0;
                String replyContent = null;
                String replyName = null;
                // Only a half-width ':' splits the content, and everything after the first one
                // stays as the reply text. Example: "回复Bob:ok" gives the name part "回复Bob" and the
                // text "ok".
                String[] strings = commentContent.split(":");
                if (strings != null && strings.length > 1) {
                    replyName = strings[0];
                    replyContent = commentContent.substring(replyName.length() + 1);
                    // The first two characters are dropped from the name part, so "回复Bob" becomes
                    // "Bob"; a name part shorter than two characters becomes empty and sends the
                    // row to the fallback branch.
                    replyName = replyName.length() < 2 ? "" : replyName.substring(2).trim();
                }
                if (!TextUtils.isEmpty(replyContent) && !TextUtils.isEmpty(replyName)) {
                    replyName += "：";
                    replyContent = "回复" + replyName + replyContent;
                    replyContentLen = creatorNickName.length();
                    replyNameLen = replyName.length();
                    creatorNickName += replyContent;

                    SpannableString spannableString = OAAssociatesStringUtils.transferred(mActivity, creatorNickName);
                    // Example: creator "Ann" with name "Bob：" gives "Ann回复Bob：ok". The creator
                    // span covers 0 to 3 ("Ann") and the reply span covers 5 to 9, skipping the
                    // two characters of "回复" to cover "Bob：".
                    spannableString.setSpan(creatorSpan, 0, replyContentLen, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(replySpan, replyContentLen + 2, replyNameLen + replyContentLen + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    tvContent.setText(spannableString);
                } else {
                    // Fallback when no name can be split out: the creator name is followed
                    // directly by the raw content, and only the name is clickable.
                    replyContentLen = creatorNickName.length();
                    creatorNickName += commentContent;
                    SpannableString spannableString = OAAssociatesStringUtils.transferred(mActivity, creatorNickName);
                    spannableString.setSpan(creatorSpan, 0, replyContentLen, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    tvContent.setText(spannableString);
                }
            } else {
                // Top-level layout: "Ann" and "hi" give "Ann：hi", length 6. The span ends at 6
                // minus 2, which is 4, covering "Ann：".
                creatorNickName += "：";
                creatorNickName += commentContent;

                int creatorNameLen = creatorNickName.length();
                SpannableString spannableString = OAAssociatesStringUtils.transferred(mActivity, creatorNickName);
                spannableString.setSpan(creatorSpan, 0, creatorNameLen - commentContent.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvContent.setText(spannableString);
            }

            // Each row gets its own movement method, whose text-click callback fires for taps that
            // do not land on a name span.
            CustomLinkMovementMethod customLinkMovementMethod = new CustomLinkMovementMethod();
            customLinkMovementMethod.setOnTextClickListener(new CustomLinkMovementMethod.TextClickedListener() {
                @Override
                public void onTextClicked() {
                    // Tapping someone else's comment opens the input as a reply and stores that
                    // comment's id and name as the parent; tapping your own offers deletion.
                    if (creatorId != LocalPreferences.getUid(mActivity)) {
                        showCommentInput();

                        String name = commentDTO.getCreatorNickName() == null ? "" : commentDTO.getCreatorNickName();
                        ((OAAssociatesCommentPresent) mCommentPresent).setmParentCommentId(id);
                        ((OAAssociatesCommentPresent) mCommentPresent).setmParentCommentName(name);
                        mForumInputDialog.clearInput("回复" + name + "：");
                        mForumInputDialog.clearPreviewImg();
                        mInputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    } else {
                        ArrayList<BottomDialogItem> items = new ArrayList<>();
                        items.add(new BottomDialogItem(0, R.string.delete_comment, 1));
                        new BottomDialog(mActivity, items, new BottomDialog.OnBottomDialogClickListener() {
                            @Override
                            public void onClick(BottomDialogItem item) {
                                if (item.id == 0) {
                                    // The delete request is sent with no callback and the local
                                    // list, cache entry and count are updated at once, without
                                    // waiting for the server.
                                    CommentRequestManager.deleteCommentRequest((BaseFragmentActivity) mActivity, id, ownerToken, null);
                                    OAAssociatesCache.delete(mActivity, id);
                                    commentDTOList.remove(commentDTO);
                                    Integer commentCount = dto.getCommentCount() == null ? 0 : dto.getCommentCount();
                                    dto.setCommentCount(commentCount - 1);

                                    // Redrawing rebuilds the rows from the dto, so the removed
                                    // entry disappears and the summary count drops by one.
                                    updateCommentUI();
                                }
                            }
                        }).show();
                    }
                }
            });
            // Replacing the movement method is what enables both the name spans and the row tap
            // listener set above.
            tvContent.setMovementMethod(customLinkMovementMethod);
            tvContent.setHighlightColor(Color.TRANSPARENT);
            llContainer.addView(commentItem);
        }
    }

    @Override
    public void updateCommentCount(long count) {

    }

    @Override
    public void showPreviewImg(List<String> path) {

    }

    @Override
    public void showEmptyView(boolean showEmptyView) {

    }

    @Override
    public String getCameraPicturePath() {
        // Returns no camera path; none of the four ICommentView callbacks before it do anything in
        // this view.
        return null;
    }

    @Override
    public void onDismiss(int type) {
        // With an apiKey, type 1 toggles the like and type 2 opens the comment input; any other
        // type is ignored. Without an apiKey the listener gets the type unchanged.
        if (!TextUtils.isEmpty(apiKey)) {
            //1：点赞，2：评论
            if (type == 1) {
                // isLiked was captured when the popup opened, so a liked moment sends unlike and
                // an unliked one sends like.
                if (isLiked) {
                    unLikeMomentRequest();
                } else {
                    likeMomentRequest();
                }
            } else if (type == 2) {
                // Above 30 comments, commenting moves to the detail screen (event type 2) instead
                // of the inline dialog.
                if (isShouldToDetail) {
                    EventBus.getDefault().post(new OAAssociateToDetailEvent(dto, 2));
                } else {
                    showCommentInput();
                }
            }
        } else {
            if (listener != null) {
                listener.onOperation(type);
            }
        }
    }

    /**
     * Builds the input dialog and its listeners only on the first call, then shows it with the
     * keyboard on every call.
     */
    private void showCommentInput() {
        if (mForumInputDialog == null) {
            mForumInputDialog = new OAAssociatesForumInputDialog((BaseFragmentActivity) mActivity, mView);
            mForumInputDialog.setOnForumInputListener(new OAAssociatesForumInputDialog.OnForumInputListener() {

                @Override
                public void sendText(String content) {
                    if (!TextUtils.isEmpty(content)) {
                        // After sending, the comment the presenter holds is appended to the dto
                        // right away with the nickname "我", the count goes up by one and the cache
                        // is rewritten, so the row appears before any server reply.
                        mCommentPresent.sendText(content, mForumInputDialog.getImgPaths());

                        List<CommentDTO> commentDTOList = dto.getComments() == null ? new ArrayList<CommentDTO>() : dto.getComments();
                        CommentDTO commentDTO = ((OAAssociatesCommentPresent) mCommentPresent).getCacheDto();
                        commentDTO.setCreatorNickName("我");
                        commentDTOList = commentDTOList == null ? new ArrayList<CommentDTO>() : commentDTOList;
                        commentDTOList.add(commentDTO);
                        dto.setComments(commentDTOList);
                        Integer commentCount = dto.getCommentCount() == null ? 0 : dto.getCommentCount();
                        dto.setCommentCount(commentCount + 1);
                        OAAssociatesCache.update(mActivity, dto, apiKey);

                        updateCommentUI();
                    }
                }

                @Override
                public void sendRecord(String filePath, int duration) {
                    mForumInputDialog.dismiss();
                    mCommentPresent.upload(ContentType.AUDIO.getCode(), filePath, 0);
                }
            });
            mForumInputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Input is reset only when the box is empty, so a half-typed reply survives
                    // closing the dialog; clearing the parent makes the next comment top-level.
                    if (TextUtils.isEmpty(mForumInputDialog.getTextContent())) {
                        mForumInputDialog.clearInput(mActivity.getString(R.string.write_comment_hint));
                        mForumInputDialog.clearPreviewImg();
                        mCommentPresent.clearParentComment();
                    }
                }
            });
        }
        mForumInputDialog.show();
        mForumInputDialog.showKeyBoard();
    }


    /**
     * The request id routes the response to the like branch of onRestComplete; the dto changes
     * only after the server succeeds.
     */
    private void likeMomentRequest() {
        LikeMomentCommand command = new LikeMomentCommand();
        command.setOrganizationId(mOrganizationId);
        command.setEnterpriseMomentId(mId);

        LikeMomentRequest request = new LikeMomentRequest(mActivity, command);
        request.setId(LIKE_MOMENT);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    private void unLikeMomentRequest() {
        UnlikeMomentCommand command = new UnlikeMomentCommand();
        command.setOrganizationId(mOrganizationId);
        command.setEnterpriseMomentId(mId);

        UnlikeMomentRequest request = new UnlikeMomentRequest(mActivity, command);
        request.setId(UNLIKE_MOMENT);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * The progress dialog shown here is hidden on success, on error and on the QUIT state.
     */
    private void deleteMomentRequest() {
        showProgress("删除中");
        DeleteMomentCommand command = new DeleteMomentCommand();
        command.setAppId(mAppId);
        command.setMomentId(mId);
        command.setOrganizationId(mOrganizationId);

        DeleteMomentRequest request = new DeleteMomentRequest(mActivity, command);
        request.setId(DELETE_MOMENT_REQUEST);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * Distinct ids let the shared callbacks tell the three request kinds apart.
     */
    private static final int LIKE_MOMENT = 1;
    private static final int UNLIKE_MOMENT = 2;
    private static final int DELETE_MOMENT_REQUEST = 3;

    @Override
    public void notifyDataSetChanged() {

    }

    @Override
    public void setRefreshing(boolean refreshing) {

    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void setHasMore(boolean hasMore) {

    }

    /**
     * Called by the presenter to start a reply: it opens the input, prefills it with the target
     * text and clears any preview images.
     */
    @Override
    public void focusReplyComment(CharSequence target) {
        showCommentInput();
        mForumInputDialog.clearInput(target.toString());
        mForumInputDialog.clearPreviewImg();

        mInputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Closes the dialog, restores the hint and drops the parent comment; it assumes
     * showCommentInput has already created the dialog.
     */
    @Override
    public void inputReset() {
        mForumInputDialog.dismiss();
        mForumInputDialog.clearInput(mActivity.getString(R.string.write_comment_hint));
        mCommentPresent.clearParentComment();
    }

    @Override
    public void dismissProgress() {
        if (mActivity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) mActivity).hideProgress();
        }
    }

    /**
     * The message argument is not passed on; the activity's progress is shown without text.
     */
    @Override
    public void showProgressMsg(String message) {
        if (mActivity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) mActivity).showProgress();
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Like and unlike update the flag, adjust the count by one, rewrite the cache and redraw
        // only the summary bar.
        switch (request.getId()) {
            case LIKE_MOMENT:
                Integer likeCount = dto.getLikeCount() == null ? 0 : dto.getLikeCount();
                dto.setLikeFlag((byte) 1);
                dto.setLikeCount(likeCount + 1);
                OAAssociatesCache.update(mActivity, dto, apiKey);
                updateCommentLikeBar();
                break;
            case UNLIKE_MOMENT:
                Integer unlikeCount = dto.getLikeCount() == null ? 0 : dto.getLikeCount();
                dto.setLikeFlag((byte) 0);
                dto.setLikeCount(unlikeCount - 1);
                OAAssociatesCache.update(mActivity, dto, apiKey);
                updateCommentLikeBar();
                break;
            case DELETE_MOMENT_REQUEST:
                ToastManager.showToastShort(mActivity, "删除成功");
                hideProgress();
                // Type 1 on the moment event, carrying the dto, tells other screens that this
                // moment was deleted.
                EventBus.getDefault().post(new OAAssociatesMomentEvent(1, dto));
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        switch (request.getId()) {
            case DELETE_MOMENT_REQUEST:
                // For delete, error code 10002 is handled exactly like success; any other code
                // shows the server's description.
                if (10002 == errorCode) {
                    ToastManager.showToastShort(mActivity, "删除成功");
                    hideProgress();
                    EventBus.getDefault().post(new OAAssociatesMomentEvent(1, dto));
                } else {
                    ToastManager.showToastShort(mActivity, errorDescription);
                    hideProgress();
                }
                break;
        }
        // Like and unlike errors fall through, leaving the dto and the bar unchanged.
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only the QUIT state of a delete request is handled: it shows a network retry message and
        // hides progress.
        switch (state) {
            case QUIT:
                switch (request.getId()) {
                    case DELETE_MOMENT_REQUEST:
                        ToastManager.showToastShort(mActivity, R.string.net_error_wait_retry);
                        hideProgress();
                        break;
                }
                break;
        }
    }

    /**
     * Used only when no apiKey is bound: onOperation receives the popup type (1 like, 2 comment),
     * and onDeleteMoment receives the dto after the user confirms.
     */
    public interface OnOperationListener {
        void onOperation(int type);

        void onDeleteMoment(MomentDTO dto);
    }

    public void setOnOperationListener(OnOperationListener listener) {
        this.listener = listener;
    }

    /**
     * Checks for a null activity before casting; the other progress helpers rely on instanceof
     * alone.
     */
    private void hideProgress() {
        if (mActivity != null && mActivity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) mActivity).hideProgress();
        }
    }

    public void showProgress(String message) {
        if (mActivity != null && mActivity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) mActivity).showProgress(message);
        }
    }

    @Override
    public void onUpdateComment(long id, CommentDTO dto) {
        // Replaces the comment whose id matches, at the same position, treating null ids as 0.
        // Example: ids [7, null, 9] updated with id 0 replace the second entry. When nothing
        // matches, the list is left alone but still redrawn and cached.
        if (!TextUtils.isEmpty(apiKey)) {
            List<CommentDTO> commentDTOList = this.dto.getComments();
            int position = -1;
            if (commentDTOList != null && !commentDTOList.isEmpty()) {
                for (int i = 0; i < commentDTOList.size(); i++) {
                    CommentDTO temp = commentDTOList.get(i);
                    long tempId = temp.getId() == null ? 0 : temp.getId();
                    if (tempId == id) {
                        position = i;
                        break;
                    }
                }
            }
            if (position > -1) {
                commentDTOList.remove(position);
                commentDTOList.add(position, dto);
            }
            updateCommentItem();
            OAAssociatesCache.update(mActivity, this.dto, apiKey);
        }
    }
}
