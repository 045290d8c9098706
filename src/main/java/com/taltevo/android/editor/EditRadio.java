/*
 * Holds one choice for EditRadioGroup: a display text, an integer later used as the radio button
 * id, and an initial selected flag. It builds no view of its own, keeps no draft and always
 * validates.
 */
package com.taltevo.android.editor;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Radio View
 *
 */
public class EditRadio extends EditView {
    public String display;
    public boolean selected = false;

    public EditRadio(int tagName, String display, boolean selected) {
        super("NO_ID");
        // The int argument goes into the inherited id field, while the superclass tag name is
        // fixed to NO_ID.
        this.id = tagName;
        this.display = display;
        this.selected = selected;

    }

    public EditRadio(int tagName, String display) {
        this(tagName, display, false);
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup group) {
        return null;
    }

    @Override
    public boolean checkValid() {
        return true;
    }

    @Override
    public void useDraft(String parentTagName,
            SparseArray<String> draft) {
    }
    
    @Override
    public void saveDraft(String parentTagName,
            SparseArray<String> draft) {

    }
}
