/*
 * Reply of a news detail lookup. It shares most fields of BriefNewsDTO but lacks topFlag, and adds
 * viewCount, sourceUrl, contentUrl and newsUrl. Each field is public with a matching getter and
 * setter, and none is filled from another, so links, counts and flags hold only what the caller
 * set.
 */
package com.taltevo.rest.news;

import java.sql.Timestamp;

/**
 * Reply of the get news detail info request.
 */
public class GetNewsDetailInfoResponse {
    /**
     * sourceUrl, contentUrl and newsUrl are three separate strings, none built from newsToken or
     * from each other here.
     */
    public String sourceUrl;
    public String title;
    public Byte likeFlag;
    /**
     * likeCount, viewCount and childCount are boxed Longs, so null is possible and distinct from
     * zero.
     */
    public Long likeCount;
    /**
     * java.sql.Timestamp, matching publishTime in BriefNewsDTO.
     */
    public Timestamp publishTime;
    public String author;
    public Long viewCount;
    public Long childCount;
    public String sourceDesc;
    public String contentUrl;
    public Byte commentFlag;
    /**
     * The same String token type as newsToken in GetNewsDetailInfoCommand and BriefNewsDTO.
     */
    public String newsToken;
    public String contentAbstract;
    public String newsUrl;
    /**
     * Stored exactly as given, with nothing here resolving it against a base.
     */
    public String coverUri;

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Byte getLikeFlag() {
        return likeFlag;
    }

    public void setLikeFlag(Byte likeFlag) {
        this.likeFlag = likeFlag;
    }

    public Long getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Long likeCount) {
        this.likeCount = likeCount;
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

    public Long getViewCount() {
        return viewCount;
    }

    public void setViewCount(Long viewCount) {
        this.viewCount = viewCount;
    }

    public Long getChildCount() {
        return childCount;
    }

    public void setChildCount(Long childCount) {
        this.childCount = childCount;
    }

    public String getSourceDesc() {
        return sourceDesc;
    }

    public void setSourceDesc(String sourceDesc) {
        this.sourceDesc = sourceDesc;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public Byte getCommentFlag() {
        return commentFlag;
    }

    public void setCommentFlag(Byte commentFlag) {
        this.commentFlag = commentFlag;
    }

    public String getNewsToken() {
        return newsToken;
    }

    public void setNewsToken(String newsToken) {
        this.newsToken = newsToken;
    }

    public String getContentAbstract() {
        return contentAbstract;
    }

    public void setContentAbstract(String contentAbstract) {
        this.contentAbstract = contentAbstract;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    public void setNewsUrl(String newsUrl) {
        this.newsUrl = newsUrl;
    }

    public String getCoverUri() {
        return coverUri;
    }

    public void setCoverUri(String coverUri) {
        this.coverUri = coverUri;
    }
}
