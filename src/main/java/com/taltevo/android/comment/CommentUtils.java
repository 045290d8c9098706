/*
 * Maps each comment to the kind of row that shows it, builds the content view for that kind, and
 * creates the local row for a comment the user is sending. wrap stores the result of viewTypeOf on
 * the wrapper, and the adapter later reads it back as its RecyclerView view type. newCommentView
 * turns that same integer into a content view, so the constants and the two switches must stay in
 * step. createSendCache goes through wrap as well and marks the row as PROCESSING. deleteComment
 * sends its request only after the user confirms in a dialog, and reportComment opens the report
 * screen with the comment's id.
 */
package com.taltevo.android.comment;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.comment.entity.CommentDTOWrapper;
import com.taltevo.android.comment.view.AudioCommentView;
import com.taltevo.android.comment.view.BaseCommentView;
import com.taltevo.android.comment.view.ImgCommentView;
import com.taltevo.android.comment.view.TxtAudioCommentView;
import com.taltevo.android.comment.view.TxtCommentView;
import com.taltevo.android.comment.view.TxtImgCommentView;
import com.taltevo.android.comment.view.UnSupportCommentView;
import com.taltevo.android.modual.report.ReportActivity;
import com.taltevo.android.modual.report.ReportConstant;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.rest.comment.AttachmentDTO;
import com.taltevo.rest.comment.CommentDTO;
import com.taltevo.rest.comment.ContentType;
import com.taltevo.rest.user.UserInfo;

import java.sql.Timestamp;
import java.util.List;

/**
 * Comment rows: the view type of a comment, the local copy of a comment being sent, and the delete
 * and report actions on a comment.
 */
public class CommentUtils {
    /**
     * These values double as RecyclerView view types. They must stay distinct and below 100000,
     * because HeaderAndFooterWrapper treats any type at or above that value as a header or footer.
     */
    public static final int VIEW_TYPE_TEXT = 0;
    public static final int VIEW_TYPE_IMAGE = 1;
    public static final int VIEW_TYPE_AUDIO = 2;
    public static final int VIEW_TYPE_TEXT_IMAGE = 3;
    public static final int VIEW_TYPE_TEXT_AUDIO = 4;
    public static final int VIEW_TYPE_UNSUPPORTED = 5;

    /**
     * The view type is computed once, here, from the DTO as it stands at this point. Later changes
     * to the DTO do not change the stored type.
     */
    public static CommentDTOWrapper wrap(CommentDTO dto) {
        CommentDTOWrapper wrapper = new CommentDTOWrapper(dto);
        wrapper.setCommentViewType(viewTypeOf(dto));
        return wrapper;
    }

    /**
     * Text alone, an attachment alone, or text with an attachment; an unknown content type is
     * shown as unsupported.
     */
    public static int viewTypeOf(CommentDTO dto) {
        // TextUtils.isEmpty counts both null and "" as no text. A null attachment list counts the
        // same as an empty one.
        boolean hasText = !TextUtils.isEmpty(dto.getContent());
        boolean hasAttachment = dto.getAttachments() != null && !dto.getAttachments().isEmpty();
        ContentType type = ContentType.fromCode(dto.getContentType());
        // A content code that fromCode does not map yields null, and such a comment is shown as
        // unsupported rather than failing.
        if (type == null) {
            return VIEW_TYPE_UNSUPPORTED;
        }
        switch (type) {
            // A TEXT comment is shown as text even if it carries attachments.
            case TEXT:
                return VIEW_TYPE_TEXT;
            case IMAGE:
                // For example, an IMAGE comment with one attachment and content "hi" gives
                // VIEW_TYPE_TEXT_IMAGE. With an attachment but empty content it gives
                // VIEW_TYPE_IMAGE. With no attachments it falls back to VIEW_TYPE_TEXT, even when
                // the content is empty too.
                return !hasAttachment ? VIEW_TYPE_TEXT : hasText ? VIEW_TYPE_TEXT_IMAGE : VIEW_TYPE_IMAGE;
            case AUDIO:
                return !hasAttachment ? VIEW_TYPE_TEXT : hasText ? VIEW_TYPE_TEXT_AUDIO : VIEW_TYPE_AUDIO;
            // Every other ContentType constant is shown as unsupported.
            default:
                return VIEW_TYPE_UNSUPPORTED;
        }
    }

    /**
     * Each call creates a new content view, so every holder owns its own. Any value other than 0
     * to 4, including VIEW_TYPE_UNSUPPORTED, gives UnSupportCommentView.
     */
    public static BaseCommentView newCommentView(Activity activity, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_TEXT:
                return new TxtCommentView(activity, viewType);
            case VIEW_TYPE_IMAGE:
                return new ImgCommentView(activity, viewType);
            case VIEW_TYPE_AUDIO:
                return new AudioCommentView(activity, viewType);
            case VIEW_TYPE_TEXT_IMAGE:
                return new TxtImgCommentView(activity, viewType);
            case VIEW_TYPE_TEXT_AUDIO:
                return new TxtAudioCommentView(activity, viewType);
            default:
                return new UnSupportCommentView(activity, viewType);
        }
    }

    /**
     * The row shown for a comment of the signed-in user while it is being sent.
     */
    public static CommentDTOWrapper createSendCache(Activity context, String ownerToken, Long parentCommentId, String content,
                                                    String contentType, List<AttachmentDTO> attachments) {
        // Only locally known fields are filled; the id is not set here.
        CommentDTO dto = new CommentDTO();
        dto.setContent(content);
        dto.setContentType(contentType);
        dto.setAttachments(attachments);
        dto.setParentCommentId(parentCommentId);
        dto.setCreatorUid(LocalPreferences.getUid(context));
        UserInfo userInfo = UserCacheSupport.get(context);
        // With no cached user info the nickname stays null, so the name in the row shows empty.
        dto.setCreatorNickName(userInfo == null ? null : userInfo.getNickName());
        // Timestamp.valueOf throws IllegalArgumentException unless the string is in JDBC timestamp
        // form, so DateUtils.getCurrentTime must return that form. The time is the device's clock,
        // not the server's.
        dto.setCreateTime(Timestamp.valueOf(DateUtils.getCurrentTime()));
        CommentDTOWrapper wrapper = wrap(dto);
        // PROCESSING makes CommentRecycleAdapter show the "sending" label on this row.
        wrapper.setSendStatus(CommentDTOWrapper.SendStatus.PROCESSING);
        return wrapper;
    }

    /**
     * Asks, then deletes the comment on the server; the reply goes to callback.
     */
    public static void deleteComment(final BaseFragmentActivity context, final Long commentId, final String ownerToken, final RestCallback callback) {
        // The context must be a live activity for the dialog to show. Cancel has no listener, so
        // it only dismisses the dialog.
        new AlertDialog.Builder(context)
                .setMessage(R.string.dialog_delete_content)
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton(R.string.dialog_delete_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The request runs only when the user confirms, and the server's reply
                        // goes to callback.
                        CommentRequestManager.deleteCommentRequest(context, commentId, ownerToken, callback);
                    }
                })
                .show();
    }

    public static void reportComment(Activity context, CommentDTOWrapper wrapper, Byte targetType) {
        // The comment's DTO id is sent as the reported target, together with the given target
        // type.
        ReportActivity.actionActivity(context, ReportConstant.FEEDBACK_TYPE_REPORT, targetType, wrapper.getCommentDTO().getId());
    }
}
