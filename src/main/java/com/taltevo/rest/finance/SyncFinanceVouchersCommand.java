/*
 * Request naming the receipt ids whose finance vouchers are to be synced, together with their
 * namespace. Both are public fields with plain accessors, and either may be left null.
 */
package com.taltevo.rest.finance;

import java.util.List;

/**
 * <ul>
* <li>ids: 收款单ID</li>
* <li>namespaceId: 域空间ID</li>
 * </ul>
 */
public class SyncFinanceVouchersCommand {
    public List<Long> ids;
    public Integer namespaceId;

    public List<Long> getIds() {
        return ids;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
