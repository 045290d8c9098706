package com.taltevo.android.sdk.widget.lettersectionslistview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.sdk.widget.utils.WidgetUtils;

/**
 * Section header of a LetterSectionsListView: the section's letter on a light strip. The list pins it at
 * its fixed layout size, which is empty and of no height while the section's first row shows the title.
 */
public class LetterSectionCell extends FrameLayout {

    private TextView mTvLetter;

    public LetterSectionCell(Context context) {
        super(context);
        // As a list child the cell asks for 0 by 0. The letter strip added below is 28dp high,
        // with 16dp of padding at each side.
        setLayoutParams(new AbsListView.LayoutParams(0, 0));
        setBackgroundColor(Color.parseColor("#F5F5F5"));
        mTvLetter = new TextView(context);
        mTvLetter.setTextColor(Color.parseColor("#999999"));
        mTvLetter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvLetter.setGravity(Gravity.CENTER_VERTICAL);
        int padding = WidgetUtils.dp2px(context, 16);
        mTvLetter.setPadding(padding, 0, padding, 0);
        addView(mTvLetter, new LayoutParams(LayoutParams.MATCH_PARENT, WidgetUtils.dp2px(context, 28)));
    }

    /**
     * The letter is the cell's only state, so a reused cell needs just this call.
     */
    public void setLetter(String letter) {
        mTvLetter.setText(letter);
    }
}
