/*
 * Wraps a list of AclinkLogItem entries under items. setItems stores the caller's list reference,
 * and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.aclink.AclinkLogItem;
import com.taltevo.util.StringHelper;

import java.util.List;

public class AclinkLogCreateCommand {

    public List<AclinkLogItem> items;

    public void setItems(List<AclinkLogItem> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
