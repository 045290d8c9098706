/*
 * Describes one shortcut entry as three nullable strings, a display name, an icon address and a
 * router value, passed through the accessors unchanged with no format checks.
 */
package com.taltevo.rest.shortcut_n_3dtouch;

/**
 * Data of a shortcut n 3 d touches.
 */
public class ShortcutN3DTouchesDTO {
    public String entryName;
    public String iconUrl;
    public String router;

    public String getEntryName() {
        return entryName;
    }

    public void setEntryName(String entryName) {
        this.entryName = entryName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }
}
