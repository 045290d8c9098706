/*
 * A clickable span over a user name that opens that user's contact info for an organization. It
 * draws bold in a fixed color, with a highlight background while pressed. TextMovementMethod sets
 * the pressed flag during touches.
 */
package com.taltevo.android.oa.associates.utils;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.contacts.fragment.ContactInfoFragment;

public class UserTextClickSpan extends ClickableSpan {

    public Context mContext;
    public Long mCreatorUid;
    public Long mOrganizationId;

    /**
     * Read on each redraw; only setPressed changes it.
     */
    public boolean mPressed;

    public UserTextClickSpan(Context context, Long creatorUid, Long organizationId) {
        mContext = context;
        mCreatorUid = creatorUid;
        mOrganizationId = organizationId;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // The clicked view is not used; the screen opens from the stored context with the creator
        // id and organization id.
        ContactInfoFragment.newInstance(mContext, mCreatorUid, null, null, true, mOrganizationId);
    }

    public void setPressed(boolean isSelected) {
        mPressed = isSelected;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // The background is transparent when not pressed, so only the pressed state shows a
        // highlight.
        ds.bgColor = mPressed ? ContextCompat.getColor(mContext, R.color.sdk_color_107) : 0x00000000;
        ds.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_104));
        ds.setFakeBoldText(true);
        ds.setUnderlineText(false);
    }
}
