/*
 * Maps four search content kinds to lowercase String codes. Unlike the other code enums here it
 * has no fromCode, and code is a public field.
 */
package com.taltevo.rest.search;

public enum SearchContentType {
    NEWS("news"),
    ACTIVITY("activity"),
    LAUNCHPADITEM("launchpaditem"),
    SHOP("shop");

    public String code;

    private SearchContentType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
