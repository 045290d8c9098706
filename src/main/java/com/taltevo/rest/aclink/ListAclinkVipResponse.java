/*
 * Carries one page of VIP entries plus the anchor for requesting the next page, as public fields
 * with matching accessors.
 */
package com.taltevo.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;
import com.taltevo.aclink.rest.aclink.AclinkVipDTO;

public class ListAclinkVipResponse {
    public Long          nextPageAnchor;

    /**
     * ItemType repeats the element class, since generic erasure removes it from the field at
     * runtime.
     */
    @ItemType(AclinkVipDTO.class)
    public List<AclinkVipDTO>   vips;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<AclinkVipDTO> getVips() {
        return vips;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setVips(List<AclinkVipDTO> vips) {
        this.vips = vips;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
