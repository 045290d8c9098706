/*
 * Request with a namespace id and a tabFlag byte, both public and settable. toString emits JSON
 * via StringHelper.
 */
package com.taltevo.rest.thirdpart_app;

import com.taltevo.util.StringHelper;

public class ListMicroMallCommand {
    public Integer namespaceId;
    /**
     * Raw byte; this class defines no allowed values and checks none.
     */
    public Byte tabFlag;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Byte getTabFlag() {
        return tabFlag;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setTabFlag(Byte tabFlag) {
        this.tabFlag = tabFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
