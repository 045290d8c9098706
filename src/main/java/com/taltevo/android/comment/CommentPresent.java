/*
 * Presents a paginated comment thread for one owner token and connects the view (ICommentView),
 * the REST request helpers and the image uploader. The wrapper list is the single data source.
 * Sending inserts a placeholder row at the top, keyed by a negated local id. The REST and upload
 * callbacks find that row by id, then replace it with the server copy on success or mark it FAIL
 * on error. An image comment takes two steps: an upload, whose completion triggers the add-comment
 * request. List, add and delete responses all arrive in onRestComplete and are told apart by the
 * request ids from CommentRequestCode; loadCommentList does nothing until setOwnToken has supplied
 * a token.
 */
package com.taltevo.android.comment;

import android.app.Activity;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.comment.entity.CommentDTOWrapper;
import com.taltevo.android.comment.request.AddCommentRequest;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.modual.report.ReportConstant;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.storage.UploadedUri;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.comment.AddCommentRestResponse;
import com.taltevo.rest.comment.AttachmentDTO;
import com.taltevo.rest.comment.AttachmentDescriptor;
import com.taltevo.rest.comment.CommentDTO;
import com.taltevo.rest.comment.ContentType;
import com.taltevo.rest.comment.DeleteCommonCommentCommand;
import com.taltevo.rest.comment.ListCommentsCommand;
import com.taltevo.rest.comment.ListCommentsRestResponse;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class CommentPresent implements CommentRequestCode, ICommentPresent, OnItemClickListener, OnItemLongClickListener, RestCallback, UploadRestCallback {
    private BaseFragmentActivity mContext;
    private ICommentView mView;

    /**
     * getList hands out this same instance, so callers see every insertion and removal made here;
     * the newest rows are kept at index 0.
     */
    private List<CommentDTOWrapper> mCommentDTOWrappers = new ArrayList<>();
    private String mOwnToken;

    private long mCommentCount;// 评论总数
    private Long mParentCommentId;// 需要回复的评论ID
    private String mParentCommentName;// 需要回复评论的人的姓名
    private Byte mTargetType = ReportConstant.TARGET_TYPE_TOPIC;// 举报类型，默认是话题举报

    /**
     * Set from the "need_compress" extra of each picker result and applied to every later upload,
     * resends included.
     */
    private boolean needCompress = true;// 图片是否需要压缩

    public CommentPresent(BaseFragmentActivity activity, ICommentView view) {
        this.mContext = activity;
        this.mView = view;
    }

    /**
     * Null requests the first page; onRestComplete replaces it with the server's next anchor, and
     * a null next anchor means there are no further pages.
     */
    private Long mPageAnchor = null;// 分页加载用到
    /**
     * 加载评论列表
     */
    public void loadCommentList() {
        // Requests 10 comments starting at mPageAnchor. To reload from the top, call
        // clearPageAnchor first, which makes onRestComplete clear the list before adding the first
        // page.
        if (!TextUtils.isEmpty(mOwnToken)) {
            mView.setLoading(true);
            CommentRequestManager.listCommentsRequest(mContext, mOwnToken, mPageAnchor, 10, this);
        }
    }

    /**
     * Resets the reply target so the next send posts to the topic rather than as a reply.
     */
    public void clearParentComment() {
        this.mParentCommentId = null;
        this.mParentCommentName = null;
    }

    public void clearPageAnchor() {
        this.mPageAnchor = null;
    }

    public Long getParentCommentId() {
        return mParentCommentId;
    }

    /**
     * 上传图片
     * @param contentType
     * @param url
     * @param localId
     */
    @Override
    public void upload(String contentType, String url, int localId) {
        // The upload's request id is the comment's local id, which onUploadComplete and
        // onUploadFailed use to find the placeholder row.
        UploadRequest uploadRequest = new UploadRequest(mContext, url, this);
        uploadRequest.setNeedCompress(needCompress);
        uploadRequest.setId(localId);
        uploadRequest.call();

        // The message stays up until dismissProgress is called by the add response or error, an
        // upload failure, or a QUIT state.
        mView.showProgressMsg("发送中");
    }

    /**
     * 发送文本或图片
     * @param text 输入文本
     * @param images 上传图片列表
     */
    @Override
    public void sendText(String text, List<String> images) {
        // The reply prefix becomes part of the stored content, so resends and the server copy keep
        // it.
        String replyPrefix = "";
        if (!TextUtils.isEmpty(mParentCommentName)) {
            replyPrefix = mContext.getString(R.string.forum_comment_reply_to, mParentCommentName);
        }

        // A non-empty images list takes priority, so any text becomes that image comment's
        // content; only the first path is sent.
        if (images.size() > 0) {
            List<AttachmentDTO> attachmentDTOS = new ArrayList<>();
            AttachmentDTO attachmentDTO = new AttachmentDTO();
            attachmentDTO.setContentType(ContentType.IMAGE.getCode());
            attachmentDTO.setContentUrl(images.get(0));
            attachmentDTOS.add(attachmentDTO);

            CommentDTOWrapper wrapper = CommentUtils.createSendCache(mContext, mOwnToken, mParentCommentId, replyPrefix + text, ContentType.IMAGE.getCode(), attachmentDTOS);
            // The negated identity hash of the wrapper serves as a temporary local id; for example
            // a hash of 12345 gives -12345, stored as -12345L and matched later by the callbacks.
            int localId = System.identityHashCode(wrapper) * -1;
            wrapper.getCommentDTO().setId((long) localId);
            // Shown at once at the top while the send is in flight.
            mCommentDTOWrappers.add(0, wrapper);

            // The add-comment request for this row is sent only after the upload succeeds, from
            // onUploadComplete.
            upload(ContentType.IMAGE.getCode(), attachmentDTOS.get(0).getContentUrl(), localId);
            mView.notifyDataSetChanged();
        } else {
            // With no image, blank text sends nothing, but the empty view is still hidden and the
            // input reset below.
            if (!TextUtils.isEmpty(text)) {
                CommentDTOWrapper wrapper = CommentUtils.createSendCache(mContext, mOwnToken, mParentCommentId, replyPrefix + text, ContentType.TEXT.getCode(), null);
                int localId = System.identityHashCode(wrapper) * -1;
                wrapper.getCommentDTO().setId((long) localId);
                mCommentDTOWrappers.add(0, wrapper);

                // Text comments skip the upload and go straight to the add request, tagged with
                // the same local id.
                CommentRequestManager.addCommentRequest(mContext, mOwnToken, mParentCommentId, replyPrefix + text, ContentType.TEXT.getCode(), null, (long) localId, this);
                mView.notifyDataSetChanged();
            }
        }

        mView.showEmptyView(false);
        mView.inputReset();
    }

    public void setOwnToken(String ownerToken) {
        this.mOwnToken = ownerToken;
    }

    /**
     * 处理从相机或图片选择器返回的图片回调
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored entirely.
        if (resultCode == Activity.RESULT_OK) {
            List<String> images = new ArrayList<>();

            if(data != null){
                // A missing extra defaults to compressing.
                needCompress = data.getBooleanExtra("need_compress", true);
            }

            switch (requestCode) {
                case 1001:
                    // For 1001 the path comes from the view, not from the intent.
                    images.add(mView.getCameraPicturePath());
                    mView.showPreviewImg(images);
                    break;
                case 1002:
                    if (data != null) {
                        // Only the first returned file's path is kept; with no files, an empty
                        // list is still passed to showPreviewImg.
                        ArrayList<Image> files = data.getParcelableArrayListExtra("files");
                        if (files != null && files.size() > 0) {
                            String path = files.get(0).urlPath;
                            images = new ArrayList<>();
                            images.add(path);
                        }
                    }

                    mView.showPreviewImg(images);
                    break;
            }
        }

    }

    public List<CommentDTOWrapper> getList() {
        return mCommentDTOWrappers;
    }

    public OnItemLongClickListener getItemLongClickListener() {
        return this;
    }

    public OnItemClickListener getItemClickListener() {
        return this;
    }

    /**
     * 设置举报类型
     * @param targetType
     */
    public void setTargetType(Byte targetType) {
        this.mTargetType = targetType;
    }

    /**
     * Handles all three request kinds, dispatching on the id set by CommentRequestManager, and
     * always returns false.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case LIST_COMMENT_REQUEST_ID:
                mView.setRefreshing(false);
                mView.setLoading(false);
                // A first-page load (a null anchor in the command that was sent) replaces the
                // whole list, placeholders included; later pages append.
                if (((ListCommentsCommand) request.getCommand()).getPageAnchor() == null) {
                    mCommentDTOWrappers.clear();
                }
                ListCommentsRestResponse listCommentsRestResponse = (ListCommentsRestResponse) response;
                // Kept for the next loadCommentList call; a null value switches load-more off
                // below.
                mPageAnchor = listCommentsRestResponse.getResponse().getNextPageAnchor();

                List<CommentDTO> commentDTOs = listCommentsRestResponse.getResponse().getCommentDtos();
                if (commentDTOs != null && commentDTOs.size() > 0) {
                    for (CommentDTO cmt : commentDTOs) {
                        mCommentDTOWrappers.add(CommentUtils.wrap(cmt));
                    }
                }

                // A null count from the server is treated as 0.
                mCommentCount = listCommentsRestResponse.getResponse().getCommentCount() == null ? 0 : listCommentsRestResponse.getResponse().getCommentCount();

                mView.setHasMore(mPageAnchor != null);
                mView.updateCommentCount(mCommentCount);
                mView.notifyDataSetChanged();
                break;
            case ADD_COMMENT_REQUEST_ID:
                if (request instanceof AddCommentRequest) {
                    // Non-null attachments mark an image comment, the only kind that showed a
                    // progress message in upload, so only then is it dismissed and a toast shown.
                    if (((AddCommentRequest) request).getCommand().getAttachments() != null) {
                        ToastManager.show(mContext, "已发送");
                        mView.dismissProgress();
                    }
                    // Removes the placeholder whose id equals the request's local id; the break
                    // stops iterating right after the removal.
                    for (CommentDTOWrapper w : mCommentDTOWrappers) {
                        if (w.getCommentDTO().getId() == ((AddCommentRequest) request).getLocalId()) {
                            mCommentDTOWrappers.remove(w);
                            break;
                        }
                    }
                    AddCommentRestResponse addCommentResponse = (AddCommentRestResponse) response;
                    CommentDTO commentDTO = addCommentResponse.getResponse();
                    // The creation time shown is the device's current time when the response
                    // arrives.
                    commentDTO.setCreateTime(Timestamp.valueOf(DateUtils.getCurrentTime()));
                    // The server copy takes the placeholder's place at the top of the list.
                    mCommentDTOWrappers.add(0, CommentUtils.wrap(commentDTO));
                    mView.notifyDataSetChanged();
                    mView.updateCommentCount(++mCommentCount);
                }
                break;
            case DELETE_COMMENT_REQUEST_ID:
                // The deleted row is found by the id in the command that was sent, not by anything
                // in the response.
                long commentId = ((DeleteCommonCommentCommand) request.getCommand()).getId();
                for (CommentDTOWrapper w : mCommentDTOWrappers) {
                    if (w.getCommentDTO().getId() == commentId) {
                        mCommentDTOWrappers.remove(w);
                        break;
                    }
                }
                mView.notifyDataSetChanged();

                // Keeps the displayed count from going negative: at 0 it stays 0, at 5 it becomes
                // 4.
                if (mCommentCount <= 0) {
                    mView.updateCommentCount(0);
                } else {
                    mView.updateCommentCount(--mCommentCount);
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // List errors only clear the loading and refreshing indicators.
        if (request.getId() == LIST_COMMENT_REQUEST_ID) {
            mView.setLoading(false);
            mView.setRefreshing(false);
            return false;
        }

        if (request.getId() == ADD_COMMENT_REQUEST_ID) {
            if (request instanceof AddCommentRequest) {
                if (((AddCommentRequest) request).getCommand().getAttachments() != null) {
                    mView.dismissProgress();
                }
                // Server error code 10000 gets a modal dialog with the improper-words message;
                // other errors show the server description, or a generic send-failed text when it
                // is empty.
                if (request.getErrCode() == 10000) {
                    new AlertDialog.Builder(mContext).setMessage(R.string.content_contains_improper_words)
                            .setPositiveButton(R.string.forum_know, null).create().show();
                } else {
                    ToastManager.show(mContext, Utils.isNullString(errorDescription) ? mContext.getString(R.string.send_failed) : errorDescription);
                }
                // The placeholder stays in the list marked FAIL so the user can resend or delete
                // it via onItemClick; returning true reports the error as handled here.
                updateSendFailItem(((AddCommentRequest) request).getLocalId());
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {
        // Any state change stops the refresh indicator, whatever the request.
        mView.setRefreshing(false);
        switch (restState) {
            // QUIT on an add request is treated like a failure: progress is dismissed and the row
            // marked FAIL.
            case QUIT:
                if (restRequestBase.getId() == LIST_COMMENT_REQUEST_ID) {
                    mView.setLoading(false);
                } else if (restRequestBase.getId() == ADD_COMMENT_REQUEST_ID) {
                    if (((AddCommentRequest) restRequestBase).getCommand().getAttachments() != null) {
                        mView.dismissProgress();
                    }
                    updateSendFailItem(((AddCommentRequest) restRequestBase).getLocalId());
                }
                break;
            case DONE:
                if (restRequestBase.getId() == LIST_COMMENT_REQUEST_ID) {
                    mView.setLoading(false);
                }
                break;
        }
    }

    @Override
    public void onUploadComplete(UploadRequest uploadRequest, UploadRestResponse response) {
        // A null response does nothing, leaving the row in its sending state.
        if (response != null) {
            CommentDTOWrapper wrapper = findWrapperItemById(uploadRequest.getId());
            if (wrapper != null) {
                // The attachment's content type carries over; only its URI is replaced by the
                // uploaded one.
                if (wrapper.getCommentDTO().getAttachments() != null && wrapper.getCommentDTO().getAttachments().size() > 0) {
                    UploadedUri uploadedUri = response.getResponse();
                    AttachmentDescriptor descriptor = new AttachmentDescriptor();
                    descriptor.setContentType(wrapper.getCommentDTO().getAttachments().get(0).getContentType());
                    descriptor.setContentUri(uploadedUri.getUri());

                    List<AttachmentDescriptor> attachmentDescriptors = new ArrayList<>();
                    attachmentDescriptors.add(descriptor);
                    // The reply target is the one in effect when the comment was queued, not the
                    // current one.
                    CommentRequestManager.addCommentRequest(mContext, mOwnToken, wrapper.getCommentDTO().getParentCommentId(), wrapper.getCommentDTO().getContent(), wrapper.getCommentDTO().getContentType(), attachmentDescriptors, wrapper.getCommentDTO().getId(), this);
                }
            }
        }
    }

    @Override
    public void onUploadFailed(UploadRequest uploadRequest, String errorMessage) {
        // After an upload failure the add request is never sent, and the row is marked FAIL; a
        // resend uploads again.
        ToastManager.show(mContext, mContext.getString(R.string.send_failed));
        mView.dismissProgress();
        updateSendFailItem(uploadRequest.getId());
    }

    @Override
    public void onItemClick(int position, CommentDTOWrapper wrapper) {
        // Nothing happens unless the AUTH check passes. Tapping someone else's comment makes it
        // the reply target; tapping your own offers resend for a failed send, or else deletes it.
        if (AccessController.verify(mContext, Access.AUTH)) {
            if (wrapper.getCommentDTO().getCreatorUid() != LocalPreferences.getUid(mContext)) {
                mParentCommentId = wrapper.getCommentDTO().getId();
                mParentCommentName = wrapper.getCommentDTO().getCreatorNickName();
                mView.focusReplyComment("回复" + wrapper.getCommentDTO().getCreatorNickName() + ":");
            } else {
                if (wrapper.getSendStatus() == CommentDTOWrapper.SendStatus.FAIL) {
                    resendComment(wrapper);
                } else {
                    // delete
                    CommentUtils.deleteComment(mContext, wrapper.getCommentDTO().getId(), mOwnToken, this);
                }
            }
        }
    }

    /**
     * Reports with the current target type, which is topic until setTargetType changes it.
     */
    @Override
    public void onItemLongClick(int position, CommentDTOWrapper wrapper) {
        if (AccessController.verify(mContext, Access.AUTH)) {
            if (wrapper != null) {
                CommentUtils.reportComment(mContext, wrapper, mTargetType);
            }
        }
    }

    /**
     * 将本地ID对应的评论标记为发送失败
     */
    private void updateSendFailItem(long localId) {
        // Marks only the first row with that id and refreshes the view only when a row was found.
        for (CommentDTOWrapper wrapper : mCommentDTOWrappers) {
            if (wrapper.getCommentDTO().getId() == localId) {
                wrapper.setSendStatus(CommentDTOWrapper.SendStatus.FAIL);
                mView.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Returns null when no row has that id, for example after a first-page reload cleared the list
     * during the upload.
     */
    private CommentDTOWrapper findWrapperItemById(long localId) {
        for (CommentDTOWrapper wrapper : mCommentDTOWrappers) {
            if (wrapper.getCommentDTO().getId() == localId) {
                return wrapper;
            }
        }
        return null;
    }

    /**
     * 重新发送评论
     * @param wrapper
     */
    private void resendComment(final CommentDTOWrapper wrapper) {
        // Item id 0 resends and id 1 deletes; the delete only removes the local row and sends no
        // request.
        ArrayList<BottomDialogItem> items = new ArrayList<>();
        items.add(new BottomDialogItem(0, R.string.context_menu_resend, 0));
        items.add(new BottomDialogItem(1, R.string.button_delete, 1));

        new BottomDialog(mContext, items, new BottomDialog.OnBottomDialogClickListener() {
            @Override
            public void onClick(BottomDialogItem item) {
                if (item.id == 0) {
                    wrapper.setSendStatus(CommentDTOWrapper.SendStatus.PROCESSING);
                    if (wrapper.getCommentDTO().getAttachments() != null && wrapper.getCommentDTO().getAttachments().size() > 0) {
                        // A failed row still holds the local id that began as an int, so narrowing
                        // it back keeps its value; the upload restarts from the stored content
                        // URL, the path first picked.
                        upload(wrapper.getCommentDTO().getAttachments().get(0).getContentType(), wrapper.getCommentDTO().getAttachments().get(0).getContentUrl(), (int)(long)wrapper.getCommentDTO().getId());
                    } else {
                        // Text resends reuse the stored content, which already includes any reply
                        // prefix, and the row's own parent id.
                        CommentRequestManager.addCommentRequest(mContext, mOwnToken, wrapper.getCommentDTO().getParentCommentId(), wrapper.getCommentDTO().getContent(), wrapper.getCommentDTO().getContentType(), null, wrapper.getCommentDTO().getId(), CommentPresent.this);
                    }
                } else if (item.id == 1) {
                    mCommentDTOWrappers.remove(wrapper);
                }

                mView.notifyDataSetChanged();
            }
        }).show();
    }
}
