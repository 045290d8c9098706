package com.taltevo.android.sdk.widget.marqueeview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * The marquee page of the OA notice card: the rows of a BulletinItemView in the card's darker,
 * larger text.
 */
public class OABulletinItemView extends BulletinItemView {

    public OABulletinItemView(Context context) {
        super(context);
    }

    @Override
    public void setConfig(int rowCount, int noticeCount) {
        // The super call must come first, so that the restyling applies to the children as
        // setConfig leaves them. Children that are not TextViews keep their own style.
        super.setConfig(rowCount, noticeCount);
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextView) {
                TextView textView = (TextView) getChildAt(i);
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }
        }
    }
}
