/*
 * A comment record extended with a prebuilt clickable display text; build chooses the reply layout
 * or the plain layout from the parent comment id and stores the result for the getter.
 */
package com.taltevo.android.oa.associates.bean;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.taltevo.android.oa.associates.utils.CommentSpanUtils;
import com.taltevo.rest.comment.CommentDTO;

public class CommentDisposeDTO extends CommentDTO {

    public SpannableStringBuilder commentContentSpan;

    public void build(Context context, Long organizationId){
        // A null or zero parent id counts as a top-level comment, so only ids above 0 take the
        // reply branch.
        if (getParentCommentId() != null && getParentCommentId() > 0){
            // 组装回复内容
            commentContentSpan = CommentSpanUtils.makeReplyCommentSpan(context, this, organizationId);
        }else {
            // 组装内容
            commentContentSpan = CommentSpanUtils.makeSingleCommentSpan(context, this, organizationId);
        }
    }

    public SpannableStringBuilder getCommentContentSpan() {
        return commentContentSpan;
    }

}
