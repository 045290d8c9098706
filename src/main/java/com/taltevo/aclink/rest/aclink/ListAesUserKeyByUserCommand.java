/*
 * A request body with a keyword and a page anchor and size. It has setters only, so the values are
 * read back through the public fields or toString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class ListAesUserKeyByUserCommand {

    public String keyword;
    public Long pageAnchor;
    public Integer pageSize;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
