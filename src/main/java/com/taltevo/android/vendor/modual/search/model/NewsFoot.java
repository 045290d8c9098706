/*
 * Holds a news item's author, source description and creation time as strings, with getters only
 * and no setters.
 */
package com.taltevo.android.vendor.modual.search.model;

public class NewsFoot {
    private String author; // 作者
    private String sourceDesc; // 来源
    private String createTime; // 创建时间

    public String getAuthor() {
        return author;
    }

    public String getSourceDesc() {
        return sourceDesc;
    }

    public String getCreateTime() {
        return createTime;
    }
}
