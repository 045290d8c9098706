/*
 * A request body with a page anchor, a page size and a rightRemote Byte. Only pageAnchor can be
 * read back through a getter.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class ListAdminAesUserKeyCommand {

    public Long pageAnchor;
    public Integer pageSize;
    public Byte rightRemote;

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    /**
     * pageSize is an Integer that is left null until this setter runs.
     */
    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setRightRemote(Byte rightRemote) {
        this.rightRemote = rightRemote;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
