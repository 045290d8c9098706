/*
 * Enum that pairs each paging key with a fixed text name, which getText returns.
 */
package com.taltevo.rest.user;

public enum PageInfo {
    TOTAL_COUNT("totalCount"), NEXT_PAGE("nextPage");

    public String text;

    private PageInfo(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }
}
