/*
 * Wraps one moment with values computed before display: the parsed content text, its measured line
 * count and fold flags, the comment-and-like summary text, the processed comments, the image URLs,
 * and a scaled size for a single large picture. OADisposeUtils fills these through the setters and
 * then calls build, and the list code reads them back through the getters. The wrapped MomentDTO
 * stays the source for counts, id, comments and attachments.
 */
package com.taltevo.android.oa.associates.bean;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.taltevo.android.oa.associates.utils.CommentSpanUtils;
import com.taltevo.rest.enterprisemoment.MomentDTO;

import java.util.ArrayList;
import java.util.List;

public class MomentDisposeDTO{

    public MomentDTO dto;
    /**
     * Holds whatever list the processor was given; OADisposeUtils sets the same list reference on
     * every moment it builds.
     */
    public List<String> ignoreParameters;      //  参数
    /**
     * Starts as an empty list from the constructor, so reads before processing see no comments
     * rather than null.
     */
    public List<CommentDisposeDTO> commentDisposes;      //  评论
    public boolean isContentExpand;        //  内容是否展开
    public boolean isShowCheckAll;         //  是否显示查看全部
    /**
     * The line count measured by StaticLayout, stored as a float although it is set from an int.
     */
    public float contentLines;             //  内容总行数
    public SpannableStringBuilder contentSpan;         //  解析后的span内容
    public SpannableStringBuilder commentLikeSpan;     //  评论点赞点击Span


    /**
     * Both stay 0 unless the moment has exactly one image whose URL carries positive pxw and pxh
     * values.
     */
    public int bigPicWidth;
    public int bigPicHeight;
    public List<String> picUrlList;

    public MomentDisposeDTO(MomentDTO dto){
        commentDisposes = new ArrayList<>();
        this.dto = dto;
    }

    /**
     * Reads the counts and id from the wrapped dto, so the dto must be non-null; each call
     * rebuilds the span and replaces the previous one.
     */
    public void build(Context context, Long organizationId){
        // 创建评论Span
        commentLikeSpan = CommentSpanUtils.makePraiseCommentSpan(context, this, organizationId);
    }

    public int getBigPicHeight() {
        return bigPicHeight;
    }

    public int getBigPicWidth() {
        return bigPicWidth;
    }

    public List<CommentDisposeDTO> getCommentDisposes() {
        return commentDisposes;
    }

    public SpannableStringBuilder getCommentLikeSpan() {
        return commentLikeSpan;
    }

    public float getContentLines() {
        return contentLines;
    }

    public SpannableStringBuilder getContentSpan() {
        return contentSpan;
    }

    public MomentDTO getDto() {
        return dto;
    }

    public List<String> getIgnoreParameters() {
        return ignoreParameters;
    }

    public List<String> getPicUrlList() {
        return picUrlList;
    }

    public boolean isContentExpand() {
        return isContentExpand;
    }

    public boolean isShowCheckAll() {
        return isShowCheckAll;
    }

    public void setBigPicHeight(int bigPicHeight) {
        this.bigPicHeight = bigPicHeight;
    }

    public void setBigPicWidth(int bigPicWidth) {
        this.bigPicWidth = bigPicWidth;
    }

    public void setCommentDisposes(List<CommentDisposeDTO> commentDisposes) {
        this.commentDisposes = commentDisposes;
    }

    public void setContentExpand(boolean contentExpand) {
        isContentExpand = contentExpand;
    }

    public void setContentLines(float contentLines) {
        this.contentLines = contentLines;
    }

    public void setContentSpan(SpannableStringBuilder contentSpan) {
        this.contentSpan = contentSpan;
    }

    public void setIgnoreParameters(List<String> ignoreParameters) {
        this.ignoreParameters = ignoreParameters;
    }

    public void setPicUrlList(List<String> picUrlList) {
        this.picUrlList = picUrlList;
    }

    public void setShowCheckAll(boolean showCheckAll) {
        isShowCheckAll = showCheckAll;
    }
}
