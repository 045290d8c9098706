package com.taltevo.android.sdk.widget.keyboard;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A verification code entered as a row of six one-digit cells; toString gives the digits entered so far.
 */
public class SquareEditText extends LinearLayout {
    private static final int CELL_COUNT = 6;

    private final List<KeyBoardEdtiText> mEditTexts = new ArrayList<>();

    public SquareEditText(Context context) {
        this(context, null);
    }

    public SquareEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < CELL_COUNT; i++) {
            KeyBoardEdtiText cell = new KeyBoardEdtiText(context);
            // NumberKeyboardUtil takes a cell's id as its place in the row
            cell.setId(i);
            cell.setGravity(Gravity.CENTER);
            // Each cell holds at most one character, so toString gives at most six.
            cell.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            mEditTexts.add(cell);
        }
    }

    /**
     * Returns the live list, not a copy, so callers can change the cells.
     */
    public List<KeyBoardEdtiText> getListEditText() {
        return mEditTexts;
    }

    @Override
    public String toString() {
        StringBuilder code = new StringBuilder();
        for (KeyBoardEdtiText cell : mEditTexts) {
            // Empty cells add nothing, so a partly filled code comes out shorter than six
            // characters.
            code.append(cell.getText());
        }
        return code.toString();
    }
}
