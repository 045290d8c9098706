/*
 * Lays out a content text and a toggle text below it in a vertical column. Every setter stores its
 * value and calls update. Update applies the line limit and the toggle's text and end icon for the
 * current state, then queues a check that shows or hides the toggle. A tap on the toggle flips
 * mExpanded, reruns update and only then tells the callback, so the callback sees the new state.
 * setText always returns to the collapsed state.
 */
package com.taltevo.android.sdk.widget.expand;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;

/**
 * A text that shows at most its collapsed lines, with a toggle under it (its text and icon) when
 * the text is longer; tapping the toggle opens or closes it and tells the callback.
 */
public class ExpandableTextView2 extends LinearLayout {

    /**
     * onClickToggle receives the state after the flip; onMeasureToCollapsed comes from the queued
     * check in update, so it can fire again after any setter while the text is collapsed and
     * longer than the limit.
     */
    public interface Callback {
        void onClickToggle(boolean isExpanded);

        void onMeasureToCollapsed();
    }

    private final TextView mTvContent;
    private final TextView mTvToggle;
    /**
     * With the default of Integer.MAX_VALUE no line count can exceed the limit, so the toggle
     * stays hidden until a smaller limit is set.
     */
    private int mMaxCollapsedLines = Integer.MAX_VALUE;
    private boolean mExpanded;
    private CharSequence mExpandText = "";
    private CharSequence mCollapseText = "";
    private Drawable mExpandDrawable;
    private Drawable mCollapseDrawable;
    private Callback mCallback;

    public ExpandableTextView2(Context context) {
        this(context, null);
    }

    public ExpandableTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTvContent = new TextView(context);
        mTvContent.setId(R.id.tv_value_1);
        mTvToggle = new TextView(context);
        // Indexes 0 and 1 below follow the order of this attribute array; both attributes style
        // only the content text, never the toggle.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textSize, android.R.attr.textColor});
        if (a.hasValue(0)) {
            // getDimensionPixelSize already returns pixels, so the size is applied in pixels
            // rather than scaled again as sp.
            mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(0, 0));
        }
        if (a.hasValue(1)) {
            mTvContent.setTextColor(a.getColorStateList(1));
        }
        a.recycle();
        mTvToggle.setGravity(Gravity.CENTER_VERTICAL);
        // This value is in pixels, not dp.
        mTvToggle.setCompoundDrawablePadding(4);
        mTvToggle.setTextColor(0xFF1E6FD9);
        // Hidden until the queued check in update finds the text longer than the collapsed lines.
        mTvToggle.setVisibility(GONE);
        mTvToggle.setOnClickListener(v -> {
            // The state flips before update so the line limit, toggle text and icon follow the new
            // state.
            mExpanded = !mExpanded;
            update();
            if (mCallback != null) {
                mCallback.onClickToggle(mExpanded);
            }
        });
        addView(mTvContent, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mTvToggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        // New text always starts collapsed, whatever state the previous text was in.
        mExpanded = false;
        mTvContent.setText(text);
        update();
    }

    public void setMaxCollapsedLines(int maxCollapsedLines) {
        mMaxCollapsedLines = maxCollapsedLines;
        update();
    }

    public void setExpandText(CharSequence expandText) {
        mExpandText = expandText;
        update();
    }

    public void setCollapseText(CharSequence collapseText) {
        mCollapseText = collapseText;
        update();
    }

    public void setExpandDrawable(Drawable expandDrawable) {
        mExpandDrawable = expandDrawable;
        update();
    }

    public void setCollapseDrawable(Drawable collapseDrawable) {
        mCollapseDrawable = collapseDrawable;
        update();
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * The toggle shows once the text is laid out and has more lines than the collapsed ones.
     */
    private void update() {
        // Expanded means no line limit; collapsed means the configured limit.
        mTvContent.setMaxLines(mExpanded ? Integer.MAX_VALUE : mMaxCollapsedLines);
        mTvToggle.setText(mExpanded ? mCollapseText : mExpandText);
        mTvToggle.setCompoundDrawablesWithIntrinsicBounds(null, null, mExpanded ? mCollapseDrawable : mExpandDrawable, null);
        // The check is queued so that it runs after the view has had a chance to lay out with the
        // new limit; if no layout exists yet, longer is false.
        mTvContent.post(() -> {
            // For example, a limit of 3 and a layout of 5 lines makes longer true.
            boolean longer = mTvContent.getLayout() != null && mTvContent.getLayout().getLineCount() > mMaxCollapsedLines;
            // While expanded the toggle stays visible even if the check fails, so the text can
            // always be collapsed again.
            mTvToggle.setVisibility(longer || mExpanded ? VISIBLE : GONE);
            if (longer && !mExpanded && mCallback != null) {
                mCallback.onMeasureToCollapsed();
            }
        });
    }
}
