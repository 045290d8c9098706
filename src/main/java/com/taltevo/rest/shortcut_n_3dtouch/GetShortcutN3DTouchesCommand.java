package com.taltevo.rest.shortcut_n_3dtouch;

public class GetShortcutN3DTouchesCommand {
    public Integer namespaceId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
