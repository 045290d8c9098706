/*
 * Builds the rich text for the moment feed: the "N 条评论 · M 人赞" summary line and the text of each
 * comment. Clickable regions open a commenter's profile, the comment detail, or the like list.
 * Reply and single-comment texts are formatted first. Spans are then placed at offsets counted
 * from the lengths of the name strings in that formatted text.
 */
package com.taltevo.android.oa.associates.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.oa.associates.bean.CommentDisposeDTO;
import com.taltevo.android.oa.associates.bean.MomentDisposeDTO;
import com.taltevo.android.oa.salary.utils.SpanUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.rest.enterprisemoment.MomentDTO;

public class CommentSpanUtils {

    /**
     * 评论点赞点击组装Span
     * @param context
     * @param momentDisposeDTO
     * @param organizationId
     * @return
     */
    public static SpannableStringBuilder makePraiseCommentSpan(Context context, MomentDisposeDTO momentDisposeDTO, Long organizationId) {
        MomentDTO dto = momentDisposeDTO.getDto();
        // Null counts are read as 0, so a part is left out when its count is null or zero; with
        // both at zero nothing is appended.
        int commentCount = dto.getCommentCount() == null ? 0 : dto.getCommentCount();
        int likeCount = dto.getLikeCount() == null ? 0 : dto.getLikeCount();
        int colorGrey = ContextCompat.getColor(context, R.color.sdk_color_099);
        int colorBlue = ContextCompat.getColor(context, R.color.sdk_color_008);
        int space = DensityUtils.dp2px(context, 2);
        SpanUtils spanUtils = new SpanUtils();

        if (commentCount > 0) {
            // Two span objects are needed because one span instance can be attached to a Spannable
            // only once; the number gets the grey one and the label the blue one.
            CommentNumTextClickSpan jumpCommentSpan1 = new CommentNumTextClickSpan(dto, colorGrey);
            CommentNumTextClickSpan jumpCommentSpan2 = new CommentNumTextClickSpan(dto, colorBlue);
            spanUtils.append(String.valueOf(commentCount))
                    .setBold()
                    .setSpans(jumpCommentSpan1)
                    .appendSpace(space, 0)
                    .append("条评论")
                    .setSpans(jumpCommentSpan2);
        }
        // The separator appears only when both parts are present, e.g. 3 comments and 5 likes give
        // the counts joined by " · ".
        if (commentCount > 0 && likeCount > 0) {
            spanUtils.append(" · ");
        }
        if (likeCount > 0) {
            LikeNumTextClickSpan likeSpan1 = new LikeNumTextClickSpan(context, dto.getId(), organizationId, colorGrey);
            LikeNumTextClickSpan likeSpan2 = new LikeNumTextClickSpan(context, dto.getId(), organizationId, colorBlue);
            spanUtils.append(String.valueOf(likeCount))
                    .setBold()
                    .setSpans(likeSpan1)
                    .appendSpace(space, 0)
                    .append("人赞")
                    .setSpans(likeSpan2);
        }

        return spanUtils.create();
    }

    /**
     * 回复评论（设置点击人名span和颜色）
     * @param context
     * @param commentDTO
     * @param organizationId
     * @return
     */
    public static SpannableStringBuilder makeReplyCommentSpan(Context context, CommentDisposeDTO commentDTO, Long organizationId) {
        String replyInfo = commentDTO.getContent();
        String userName = commentDTO.getCreatorNickName() == null ? "" : commentDTO.getCreatorNickName();
        String replyUserName = "";
        Long replyToUserId = commentDTO.getReplyToUserId();
        // Content is split as a prefix, an ASCII colon, then the text: "回复Tom:hello" yields
        // replyUserName "Tom" after its first two characters are dropped, and replyInfo "hello".
        // Later colons stay in the text, because only the first piece's length plus one is cut
        // off. With no colon, or nothing after it, the text becomes empty.
        String[] spReplyUserName = replyInfo.split(":");
        if (spReplyUserName.length > 1) {
            // 拆分出被回复人名称与回复内容
            replyUserName = spReplyUserName[0];
            replyInfo = replyInfo.substring(replyUserName.length() + 1);
            replyUserName = replyUserName.length() < 2 ? "" : replyUserName.substring(2).trim();
        } else {
            replyInfo = "";
        }
        // With creator "Amy" this gives "Amy回复Tom：hello", using a full-width colon in the result.
        replyInfo = String.format("%s回复%s：%s", userName, replyUserName, replyInfo);

        SpannableStringBuilder builder = new SpannableStringBuilder(OAAssociatesStringUtils.transferred(context, replyInfo));
        int nameStart = 0;
        if (!TextUtils.isEmpty(userName)) {
            int mNameEnd = userName.length();
            builder.setSpan(new UserTextClickSpan(context, commentDTO.getCreatorUid(), organizationId), 0, mNameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            nameStart = mNameEnd;
        }
        if (!TextUtils.isEmpty(replyUserName)) {
            // Skips the two characters of 回复 after the creator name; with "Amy" and "Tom" the
            // reply span covers offsets 5 to 9, which is the name plus the colon after it. If
            // userName is empty, the span starts at 2.
            nameStart += 2;
            int nameEnd = nameStart + replyUserName.length() + 1;
            builder.setSpan(new UserTextClickSpan(context, replyToUserId, organizationId), nameStart, nameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public static SpannableStringBuilder makeSingleCommentSpan(Context context, CommentDisposeDTO commentDTO, Long organizationId) {
        String userName = commentDTO.getCreatorNickName() == null ? "" : commentDTO.getCreatorNickName();
        String replyInfo = commentDTO.getContent() != null ? commentDTO.getContent() : "";
        replyInfo = String.format("%s：%s", userName, replyInfo);
        SpannableStringBuilder builder = new SpannableStringBuilder(OAAssociatesStringUtils.transferred(context, replyInfo));
        if (!TextUtils.isEmpty(userName)) {
            // The span covers the name plus the following colon, so "Amy：hi" is clickable over
            // offsets 0 to 4.
            int nameEnd = userName.length() + 1;
            builder.setSpan(new UserTextClickSpan(context, commentDTO.getCreatorUid(), organizationId), 0, nameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

}
