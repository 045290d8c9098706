package com.taltevo.android.sdk.widget.dialog;

/**
 * One row of a bottom sheet: its id goes back to the listener; the text is a string resource
 * (textId) or a plain title. style 0 is the normal text, 1 the warning colour, 2 a grey row that
 * can't be picked (a hint).
 */
public class BottomDialogItem {
    /**
     * Returned to the listener. BottomDialog reserves 65536 for cancel.
     */
    public int id;
    public String title;
    /**
     * 0 means the title is used.
     */
    public int textId;
    public int style;
    public boolean isSelect;
    private int imgResourceId;

    public BottomDialogItem(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public BottomDialogItem(int id, int textId) {
        this.id = id;
        this.textId = textId;
    }

    public BottomDialogItem(int id, String title, int style) {
        this(id, title);
        this.style = style;
    }

    public BottomDialogItem(int id, int textId, int style) {
        this(id, textId);
        this.style = style;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getImgResourceId() {
        return imgResourceId;
    }

    public void setImgResourceId(int imgResourceId) {
        this.imgResourceId = imgResourceId;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
