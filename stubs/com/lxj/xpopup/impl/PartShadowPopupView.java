package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

/** XPopup 1.x (not served): a popup that drops down just below the view it is shown at, shading what lies beneath. */
public abstract class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
        setBackgroundColor(Color.argb(0x66, 0, 0, 0));
    }

    @Override
    protected void addImplView(View view) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (atView != null) {
            int[] at = new int[2];
            atView.getLocationInWindow(at);
            params.topMargin = at[1] + atView.getHeight();
        }
        addView(view, params);
    }
}
