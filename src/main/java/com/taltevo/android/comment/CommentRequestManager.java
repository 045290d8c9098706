/*
 * Static helpers that build a comment command and wrap it in its request, with a fixed id from
 * CommentRequestCode and the given callback. The request is then handed to the activity's
 * executeRequest. The id is what RestCallback implementations switch on to recognise the response.
 * The add request also carries a local id that comes back on the request object, letting the
 * caller match the response to its placeholder row.
 */
package com.taltevo.android.comment;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.comment.request.AddCommentRequest;
import com.taltevo.android.comment.request.DeleteCommentRequest;
import com.taltevo.android.comment.request.ListCommentsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.rest.comment.AddCommentCommand;
import com.taltevo.rest.comment.AttachmentDescriptor;
import com.taltevo.rest.comment.DeleteCommonCommentCommand;
import com.taltevo.rest.comment.ListCommentsCommand;

import java.util.List;

/**
 * 评论相关请求
 */
public class CommentRequestManager implements CommentRequestCode {
    /**
     * 加载评论列表
     * @param context
     * @param ownerToken
     * @param pageAnchor
     * @param pageSize
     * @param callback
     */
    public static void listCommentsRequest(BaseFragmentActivity context, String ownerToken, Long pageAnchor, Integer pageSize, RestCallback callback) {
        ListCommentsCommand command = new ListCommentsCommand();
        command.setOwnerToken(ownerToken);
        // A null anchor asks for the first page.
        command.setPageAnchor(pageAnchor);
        command.setPageSize(pageSize);

        ListCommentsRequest request = new ListCommentsRequest(context, command);
        request.setId(LIST_COMMENT_REQUEST_ID);
        request.setRestCallback(callback);
        context.executeRequest(request.call());
    }

    /**
     *  发表评论
     * @param context
     * @param ownerToken
     * @param parentCommentId 如果不为空，则是回复某人的评论；如果为空，则是回复话题
     * @param content
     * @param contentType
     * @param attachment 如果是图片，需要上传图片返回的地址，因为发送图片又分为请求上传图片和请求发送图片这两个阶段
     */
    public static void addCommentRequest(BaseFragmentActivity context, String ownerToken, Long parentCommentId, String content, String contentType, List<AttachmentDescriptor> attachment, Long localId, RestCallback callback) {
        AddCommentCommand command = new AddCommentCommand();
        command.setOwnerToken(ownerToken);
        command.setParentCommentId(parentCommentId);
        command.setContent(content);
        command.setContentType(contentType);
        // The presenter passes null for text comments, and for image comments a one-element list
        // holding the uploaded URI.
        command.setAttachments(attachment);

        AddCommentRequest request = new AddCommentRequest(context, command, localId);
        request.setId(ADD_COMMENT_REQUEST_ID);
        request.setRestCallback(callback);
        // Unlike list and delete, the add request is run through customCall rather than call.
        context.executeRequest(request.customCall());
    }

    /**
     * 删除评论
     * @param context
     * @param id
     * @param ownerToken
     * @param callback
     */
    public static void deleteCommentRequest(BaseFragmentActivity context, Long id, String ownerToken, RestCallback callback) {
        DeleteCommonCommentCommand cmd = new DeleteCommonCommentCommand();
        cmd.setId(id);
        cmd.setOwnerToken(ownerToken);

        DeleteCommentRequest request = new DeleteCommentRequest(context, cmd);
        request.setRestCallback(callback);
        request.setId(DELETE_COMMENT_REQUEST_ID);
        context.executeRequest(request.call());
    }
}
