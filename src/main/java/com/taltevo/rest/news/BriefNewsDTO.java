/*
 * Summarizes one news item for a listing: its token, title, publishing details, cover, abstract,
 * counters and three flags. It is a plain holder in which every field is public with a matching
 * getter and setter, and no field is computed from another.
 */
package com.taltevo.rest.news;

import java.sql.Timestamp;

/**
 * Data of a brief news.
 */
public class BriefNewsDTO {
    /**
     * A string token, the same type GetNewsDetailInfoCommand takes for its newsToken.
     */
    public String newsToken;
    public String title;
    /**
     * java.sql.Timestamp, which carries nanosecond precision and is null when unset.
     */
    public Timestamp publishTime;
    public String author;
    public String sourceDesc;
    public String coverUri;
    public String contentAbstract;
    /**
     * Counts are boxed Longs stored as given, and nothing here keeps them non-negative or in step
     * with the flags.
     */
    public Long likeCount;
    public Long childCount;
    /**
     * The flags are Bytes, and this class defines none of their values.
     */
    public Byte likeFlag;
    /**
     * A Byte like the code of NewsTopFlag.TOP, which is 1.
     */
    public Byte topFlag;
    public Byte commentFlag;

    public String getNewsToken() {
        return newsToken;
    }

    public void setNewsToken(String newsToken) {
        this.newsToken = newsToken;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Timestamp getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(Timestamp publishTime) {
        this.publishTime = publishTime;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getSourceDesc() {
        return sourceDesc;
    }

    public void setSourceDesc(String sourceDesc) {
        this.sourceDesc = sourceDesc;
    }

    public String getCoverUri() {
        return coverUri;
    }

    public void setCoverUri(String coverUri) {
        this.coverUri = coverUri;
    }

    public String getContentAbstract() {
        return contentAbstract;
    }

    public void setContentAbstract(String contentAbstract) {
        this.contentAbstract = contentAbstract;
    }

    public Long getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Long likeCount) {
        this.likeCount = likeCount;
    }

    public Long getChildCount() {
        return childCount;
    }

    public void setChildCount(Long childCount) {
        this.childCount = childCount;
    }

    public Byte getLikeFlag() {
        return likeFlag;
    }

    public void setLikeFlag(Byte likeFlag) {
        this.likeFlag = likeFlag;
    }

    public Byte getTopFlag() {
        return topFlag;
    }

    public void setTopFlag(Byte topFlag) {
        this.topFlag = topFlag;
    }

    public Byte getCommentFlag() {
        return commentFlag;
    }

    public void setCommentFlag(Byte commentFlag) {
        this.commentFlag = commentFlag;
    }
}
