/*
 * Carries one row of search results as plain fields with getters and setters, and no logic beyond
 * defaults for two nullable ids. dataType tells what kind of row it is. showHeader and showFooter
 * mark whether the row opens or closes its group in the list.
 */
package com.taltevo.android.vendor.modual.search.model;

/**
 * 搜索结果的一行：帖子、店铺或应用，及其分组的头尾
 */
public class SearchResultDto {
    /**
     * An int that starts at 0, so a row whose type is never set counts as a post.
     */
    private int dataType; // 0 帖子，1 店铺，2 应用
    private Long id;
    private Long searchTypeId;
    private String searchTypeName;
    private String contentType;
    private String iconUrl;
    private String subject;
    private String content;
    private String footnoteJson;
    private String newsToken;
    private Long forumId;
    private Byte actionType;
    private String actionData;
    private String shopUrl;
    /**
     * Both flags start false, so a row shows no group header or footer unless a setter turns it
     * on.
     */
    private boolean showHeader;
    private boolean showFooter;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    /**
     * Unboxes the id and gives 0 when it was never set or was set to null, so callers get a long
     * without a null check; a real id of 0 cannot be told apart from a missing one.
     */
    public long getId() {
        return id == null ? 0 : id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The search type id can be stored here, but this class has no getter that reads it back.
     */
    public void setSearchTypeId(Long searchTypeId) {
        this.searchTypeId = searchTypeId;
    }

    public String getSearchTypeName() {
        return searchTypeName;
    }

    public void setSearchTypeName(String searchTypeName) {
        this.searchTypeName = searchTypeName;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFootnoteJson() {
        return footnoteJson;
    }

    public void setFootnoteJson(String footnoteJson) {
        this.footnoteJson = footnoteJson;
    }

    public String getNewsToken() {
        return newsToken;
    }

    public void setNewsToken(String newsToken) {
        this.newsToken = newsToken;
    }

    /**
     * Same null-to-0 rule as getId, e.g. a row with no forum id gives 0.
     */
    public long getForumId() {
        return forumId == null ? 0 : forumId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    /**
     * Unlike the ids, the action type comes back boxed and may be null, so callers must check it
     * before unboxing.
     */
    public Byte getActionType() {
        return actionType;
    }

    public void setActionType(Byte actionType) {
        this.actionType = actionType;
    }

    public String getActionData() {
        return actionData;
    }

    public void setActionData(String actionData) {
        this.actionData = actionData;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public boolean isShowHeader() {
        return showHeader;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public boolean isShowFooter() {
        return showFooter;
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }
}
