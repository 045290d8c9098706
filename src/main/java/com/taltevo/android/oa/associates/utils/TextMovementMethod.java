/*
 * Tracks touches on a TextView to show a pressed state on the UserTextClickSpan under the finger.
 * A down event finds the span at the touched character, marks it pressed and selects its range.
 * Moving off that span or lifting the finger clears the press and the selection. Every event
 * returns true, so the TextView treats all touches as handled.
 */
package com.taltevo.android.oa.associates.utils;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 分割点击监听（防止冲突）
 */
public class TextMovementMethod extends LinkMovementMethod {

    public UserTextClickSpan mTextClickSpan;
    /**
     * The time of the latest ACTION_DOWN, in milliseconds.
     */
    public long mStartTime;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mStartTime = System.currentTimeMillis();
            mTextClickSpan = getTextSpan(widget, buffer, event);
            if (mTextClickSpan != null) {
                mTextClickSpan.setPressed(true);
                Selection.setSelection(buffer, buffer.getSpanStart(mTextClickSpan), buffer.getSpanEnd(mTextClickSpan));
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            UserTextClickSpan textClickSpan = getTextSpan(widget, buffer, event);
            // Only the span chosen on down matters; moving onto another span clears the press and
            // does not press the new span.
            if (mTextClickSpan != null && textClickSpan != mTextClickSpan) {
                mTextClickSpan.setPressed(false);
                mTextClickSpan = null;
                Selection.removeSelection(buffer);
            }
        } else {
            // UP, CANCEL and any other action end the press.
            if (mTextClickSpan != null) {
                mTextClickSpan.setPressed(false);
                mTextClickSpan = null;
                Selection.removeSelection(buffer);
            }
        }
        return true;
    }

    private UserTextClickSpan getTextSpan(TextView widget, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        // Maps view coordinates to layout coordinates: a touch at x 120 with 20 px left padding
        // and no scroll becomes 100.
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        // A zero-width query returns the spans covering that offset; when spans overlap, only the
        // first match is used.
        UserTextClickSpan[] currentSpan = buffer.getSpans(off, off, UserTextClickSpan.class);
        if (currentSpan.length > 0) {
            return currentSpan[0];
        } else {
            return null;
        }
    }

}
