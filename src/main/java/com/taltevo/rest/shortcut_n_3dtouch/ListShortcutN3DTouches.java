/*
 * Holds the list of shortcut entries; the getter and setter share the list itself, so changes made
 * to it after setting show through.
 */
package com.taltevo.rest.shortcut_n_3dtouch;

import java.util.List;

public class ListShortcutN3DTouches {
    public List<ShortcutN3DTouchesDTO> shortcutN3DTouchesDTOs;

    public List<ShortcutN3DTouchesDTO> getShortcutN3DTouchesDTOs() {
        return shortcutN3DTouchesDTOs;
    }

    public void setShortcutN3DTouchesDTOs(List<ShortcutN3DTouchesDTO> shortcutN3DTouchesDTOs) {
        this.shortcutN3DTouchesDTOs = shortcutN3DTouchesDTOs;
    }
}
