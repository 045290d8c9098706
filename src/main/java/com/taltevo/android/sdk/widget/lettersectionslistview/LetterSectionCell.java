package com.taltevo.android.sdk.widget.lettersectionslistview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.sdk.widget.utils.WidgetUtils;

/**
 * Section header row of a LetterSectionsListView: the section's letter on a light strip.
 */
public class LetterSectionCell extends FrameLayout {

    private TextView mTvLetter;

    public LetterSectionCell(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#F5F5F5"));
        mTvLetter = new TextView(context);
        mTvLetter.setTextColor(Color.parseColor("#999999"));
        mTvLetter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvLetter.setGravity(Gravity.CENTER_VERTICAL);
        int padding = WidgetUtils.dp2px(context, 16);
        mTvLetter.setPadding(padding, 0, padding, 0);
        addView(mTvLetter, new LayoutParams(LayoutParams.MATCH_PARENT, WidgetUtils.dp2px(context, 28)));
    }

    public void setLetter(String letter) {
        mTvLetter.setText(letter);
    }
}
