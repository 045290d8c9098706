package com.taltevo.rest.shortcut_n_3dtouch;

/**
 * Parameters of the get shortcut n 3 d touches request.
 */
public class GetShortcutN3DTouchesCommand {
    /**
     * Boxed Integer, so if never set it stays null, not zero.
     */
    public Integer namespaceId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
