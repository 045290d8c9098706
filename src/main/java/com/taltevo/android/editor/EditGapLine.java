/*
 * Draws a spacer between form rows: an optional 1-pixel grey line on top, a band `padding` pixels
 * high, and an optional 1-pixel line below. Every view is added straight into the container and
 * getView returns null, so the caller must accept a null view. No view is cached, so each getView
 * call adds a new set.
 */
package com.taltevo.android.editor;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class EditGapLine extends EditView {
    private int padding;
    private boolean top;
    private boolean bottom;

    public EditGapLine(String string, int padding, boolean top, boolean bottom) {
        super(string);
        this.padding = padding;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        if (top) {
            View tmp = new View(container.getContext());
            // These colours carry a full alpha byte, so they are opaque.
            tmp.setBackgroundColor(0xFFD2D1D1);
            // The height given to addView is in pixels, so the line stays one pixel whatever the
            // screen density.
            container.addView(tmp, ViewGroup.LayoutParams.MATCH_PARENT, 1);//此处直接赋px
        }
        View view = new View(container.getContext());
        view.setBackgroundColor(0xFFEFEFF4);
        // padding is used as a raw pixel height too, with no density conversion.
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, padding);
        if (bottom) {
            View tmp = new View(container.getContext());
            tmp.setBackgroundColor(0xFFD2D1D1);
            container.addView(tmp, ViewGroup.LayoutParams.MATCH_PARENT, 1);//此处直接赋px
        }

        return null;
    }

    @Override
    public boolean checkValid() {
        return true;
    }

    @Override
    public void saveDraft(String key, SparseArray<String> values) {

    }

    @Override
    public void useDraft(String key, SparseArray<String> values) {

    }
}
