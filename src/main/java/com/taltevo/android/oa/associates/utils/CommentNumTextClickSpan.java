/*
 * A clickable span over the comment-count text that posts a detail event for its moment on the
 * default EventBus and draws in its given color without underline.
 */
package com.taltevo.android.oa.associates.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.taltevo.android.oa.associates.event.OAAssociateToDetailEvent;
import com.taltevo.rest.enterprisemoment.MomentDTO;

import org.greenrobot.eventbus.EventBus;

public class CommentNumTextClickSpan extends ClickableSpan {

    public MomentDTO dto;
    public int textColor;

    public CommentNumTextClickSpan(MomentDTO dto, int textColor) {
        this.dto = dto;
        this.textColor = textColor;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // Subscribers of OAAssociateToDetailEvent act on the click; the span itself only posts the
        // moment and the value 1.
        EventBus.getDefault().post(new OAAssociateToDetailEvent(dto, 1));
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(textColor);
        ds.setUnderlineText(false);
    }
}
