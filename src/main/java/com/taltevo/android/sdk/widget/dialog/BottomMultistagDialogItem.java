/*
 * Holds one entry of a multi-level bottom menu: an id, text given as a resource id or a literal
 * title, a selection flag and an optional list of child entries. BottomMultistageDialog opens a
 * deeper level for an entry with children and reports the entry itself when it has none.
 */
package com.taltevo.android.sdk.widget.dialog;

import java.util.List;

public class BottomMultistagDialogItem {
    public int id;
    public String title;
    /**
     * Text resource id; when non-zero the dialog shows it in place of title, so leave it 0 to
     * display the title.
     */
    public int textId;
    public String json;
    public boolean isSelect;
    /**
     * Child entries; the dialog treats a null or empty list as a leaf, so a tap on this entry is
     * reported to the listener instead of opening another level.
     */
    public List<BottomMultistagDialogItem> bottomDialogItems;

    public BottomMultistagDialogItem(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public List<BottomMultistagDialogItem> getBottomDialogItems() {
        return bottomDialogItems;
    }

    public int getId() {
        return id;
    }

    public String getJson() {
        return json;
    }

    public int getTextId() {
        return textId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setBottomDialogItems(List<BottomMultistagDialogItem> bottomDialogItems) {
        this.bottomDialogItems = bottomDialogItems;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTextId(int textId) {
        this.textId = textId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
