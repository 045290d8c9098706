/*
 * Lets a CheckBox hold ClickableSpan links in its label without a tap on a link also toggling the
 * box. CustomLinkMovementMethod finds the span under a touch and sets the box's linkHit flag, and
 * performClick then refuses to toggle. LinkCheckBox.onTouchEvent clears the flag at the start of
 * each event, before the movement method can set it again. This works only when the widget's
 * movement method is CustomLinkMovementMethod.
 */
package com.taltevo.android.user.account.widget;

import android.content.Context;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * 用于自定义操作文字中的链接
 */
public class LinkCheckBox extends CheckBox {

    /**
     * Set only by CustomLinkMovementMethod and cleared by onTouchEvent; while it is true,
     * performClick does not toggle the box.
     */
    public boolean linkHit;

    public LinkCheckBox(Context context) {
        super(context);
    }

    public LinkCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns true without calling super, so the checked state stays unchanged and no click
     * listener runs.
     */
    @Override
    public boolean performClick() {
        // if the link was pressed, this was not a regular click.
        if (linkHit) {
            return true;
        }
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Cleared before super handles the event, so a link hit from an earlier gesture cannot
        // block a later plain tap.
        linkHit = false;
        return super.onTouchEvent(event);
    }

    public static class CustomLinkMovementMethod extends LinkMovementMethod {
        public static CustomLinkMovementMethod sInstance;

        /**
         * Created on first call and reused afterwards, so every widget that calls this shares one
         * instance.
         */
        public static CustomLinkMovementMethod getInstance() {
            if (sInstance == null) {
                sInstance = new CustomLinkMovementMethod();
            }
            return sInstance;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();

            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Converts view coordinates to layout coordinates: for a touch at x=120 with 40 px
                // total left padding and scrollX 10, the layout x is 120-40+10=90.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // A zero-width range at the touched offset returns every ClickableSpan covering
                // that character; only the first one is used.
                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                if (link.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        link[0].onClick(widget);
                    } else if (action == MotionEvent.ACTION_DOWN) {
                        // On press, the link's text range is selected to show it as pressed; the
                        // click itself fires only on release.
                        Selection.setSelection(buffer,
                                buffer.getSpanStart(link[0]),
                                buffer.getSpanEnd(link[0]));
                    }
                    // Marks the box so the performClick that follows does not also toggle it.
                    if (widget instanceof LinkCheckBox) {
                        ((LinkCheckBox) widget).linkHit = true;
                    }
                    return true;
                }
                else {
                    // Off a link, the selection is cleared and the default handling runs, but
                    // false is returned whatever super reported.
                    Selection.removeSelection(buffer);
                    super.onTouchEvent(widget, buffer, event);
                    return false;
                }
            }
            // Other actions, such as move and cancel, go to Touch, which handles scrolling of the
            // text.
            return Touch.onTouchEvent(widget, buffer, event);
        }
    }
}
