/*
 * A clickable span over the like-count text that opens the like-list screen for one moment and
 * organization, drawn in its given color without underline.
 */
package com.taltevo.android.oa.associates.utils;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.taltevo.android.oa.associates.activity.OAAssocaitesLikeActivity;

public class LikeNumTextClickSpan extends ClickableSpan {

    public Long mId;
    public Long mOrganizationId;
    /**
     * Kept for onClick, which starts the activity from this context rather than from the clicked
     * view.
     */
    public Context mContext;
    public int textColor;

    public LikeNumTextClickSpan(Context context, Long id, Long organizationId, int textColor) {
        mContext = context;
        mId = id;
        mOrganizationId = organizationId;
        this.textColor = textColor;
    }

    @Override
    public void onClick(@NonNull View widget) {
        OAAssocaitesLikeActivity.actionActivity(mContext, mId, mOrganizationId);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(textColor);
        ds.setUnderlineText(false);
    }
}
