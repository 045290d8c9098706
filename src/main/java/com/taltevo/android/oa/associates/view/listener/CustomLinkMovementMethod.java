/*
 * LinkMovementMethod that decides on finger-up whether the touch hit a ClickableSpan. On a hit it
 * runs that span; otherwise it tells the TextClickedListener that plain text was tapped. All other
 * touch actions go to the parent class unchanged.
 */
package com.taltevo.android.oa.associates.view.listener;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 点在链接上时执行链接，点在其余文字上时报告一次文字点击
 */
public class CustomLinkMovementMethod extends LinkMovementMethod {

    private TextClickedListener mTextClickedListener;

    public void setOnTextClickListener(TextClickedListener listener) {
        mTextClickedListener = listener;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(widget, buffer, event);
        }
        // Converts the touch to layout coordinates by removing the padding and adding the scroll
        // offset, so hit-testing matches the text actually under the finger.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        // Starts as an empty array so that a null layout falls through to the plain-text branch.
        ClickableSpan[] links = new ClickableSpan[0];
        if (layout != null) {
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            links = buffer.getSpans(offset, offset, ClickableSpan.class);
        }
        if (links.length > 0) {
            links[0].onClick(widget);
        } else if (mTextClickedListener != null) {
            mTextClickedListener.onTextClicked();
        }
        // Consumes every finger-up, so the TextView's own click handling does not also run on
        // release.
        return true;
    }

    public interface TextClickedListener {
        void onTextClicked();
    }
}
