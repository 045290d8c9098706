/*
 * Holds news flash settings: a category id and how many news items to show, both nullable and
 * stored without checks.
 */
package com.taltevo.rest.launchpadbase.groupinstanceconfig;

/**
 * News flash.
 */
public class NewsFlash {
    public Long categoryId;
    public Integer newsSize;

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getNewsSize() {
        return newsSize;
    }

    public void setNewsSize(Integer newsSize) {
        this.newsSize = newsSize;
    }
}
