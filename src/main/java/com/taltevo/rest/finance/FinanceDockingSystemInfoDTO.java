/*
 * Groups one external finance system, identified by name within a namespace, with its list of
 * versions, each held as a FinanceDockingSystemVersionDTO.
 */
package com.taltevo.rest.finance;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class FinanceDockingSystemInfoDTO {
    public Integer namespaceId;
    public String  systemName;
    /**
     * ItemType records the list's element type, which generic erasure hides at runtime.
     */
    @ItemType(FinanceDockingSystemVersionDTO.class)
    public List<FinanceDockingSystemVersionDTO> systemVersions;

    public Integer getNamespaceId() {
        return this.namespaceId;
    }

    public String getSystemName() {
        return this.systemName;
    }

    public List<FinanceDockingSystemVersionDTO> getSystemVersions() {
        return this.systemVersions;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through this
     * object.
     */
    public void setSystemVersions(List<FinanceDockingSystemVersionDTO> systemVersions) {
        this.systemVersions = systemVersions;
    }

    /**
     * Renders the object as JSON through StringHelper.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
