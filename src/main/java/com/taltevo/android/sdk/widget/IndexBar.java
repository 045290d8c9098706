/*
 * Draws text labels in a vertical strip, one per row. Row height is the padded height divided by
 * the larger of the label count and setMaxIndexCount, so with a larger max the labels stay bunched
 * at the top. A down or move maps the finger's y to a clamped row. Each time the row changes, the
 * preview TextView shows that label, or is hidden for the excluded index, and the listener gets
 * the index. Up or cancel hides the preview and forgets the current row.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 字母索引器: the index labels one under another, each in a row of the bar's height divided by the
 * most labels it holds (so a short list stays at the top); touching a row tells the listener its
 * index and shows its label in the preview view while the finger is down.
 */
public class IndexBar extends View {

    public interface OnIndexChangedListener {
        void onIndexChanged(int index);
    }

    private final List<String> mIndexs = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * At 0, the default, the labels spread over the whole height.
     */
    private int mMaxIndexCount = 0;
    /**
     * At -1, the default, no row is excluded, so every label previews.
     */
    private int mExcludePreviewIndex = -1;
    /**
     * At -1 no row is current, so the next touch always reports its row.
     */
    private int mCurrentIndex = -1;
    private TextView mSelectedIndexTextView;
    private OnIndexChangedListener mOnIndexChangedListener;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(Color.DKGRAY);
        setTextSize(12);
    }

    public void setIndexs(List<String> indexs) {
        mIndexs.clear();
        if (indexs != null) {
            mIndexs.addAll(indexs);
        }
        // The row is reset because the old index may not exist in the new list.
        mCurrentIndex = -1;
        invalidate();
    }

    public void setLetterColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void setMaxIndexCount(int maxIndexCount) {
        mMaxIndexCount = maxIndexCount;
        invalidate();
    }

    /**
     * The label size, in sp.
     */
    public void setTextSize(int sp) {
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        mPaint.setTypeface(typeface);
        invalidate();
    }

    /**
     * The index whose label is not shown in the preview view when touched.
     */
    public void setExcludePreviewIndex(int index) {
        mExcludePreviewIndex = index;
    }

    public void setSelectedIndexTextView(TextView textView) {
        mSelectedIndexTextView = textView;
    }

    public void setOnIndexChangedListener(OnIndexChangedListener listener) {
        mOnIndexChangedListener = listener;
    }

    private float rowHeight() {
        // For example, 5 labels with a max of 27 in a 540px bar with no padding get 20px rows and
        // fill the top 100px. No labels and a max of 0 give height 0 instead of dividing by zero.
        int rows = Math.max(mMaxIndexCount, mIndexs.size());
        return rows == 0 ? 0 : (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / rows;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float rowHeight = rowHeight();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Moves the midpoint of ascent and descent onto the middle of the row, so each label is
        // centred vertically in it.
        float baseline = rowHeight / 2 - (fm.ascent + fm.descent) / 2;
        for (int i = 0; i < mIndexs.size(); i++) {
            canvas.drawText(mIndexs.get(i), getWidth() / 2f, getPaddingTop() + i * rowHeight + baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float rowHeight = rowHeight();
        // With no labels or no row height there is nothing to hit, so the View's normal handling
        // takes the touch.
        if (mIndexs.isEmpty() || rowHeight <= 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The result is clamped to the label range, so touches above the first row or past
                // the last label pick the end labels. For example, y = 130 with 20px rows and no
                // padding is row 6, or the last label if there are fewer.
                int index = (int) ((event.getY() - getPaddingTop()) / rowHeight);
                index = Math.max(0, Math.min(index, mIndexs.size() - 1));
                // A move within the same row does nothing, so the listener hears each row once per
                // visit.
                if (index != mCurrentIndex) {
                    mCurrentIndex = index;
                    showPreview(index);
                    if (mOnIndexChangedListener != null) {
                        mOnIndexChangedListener.onIndexChanged(index);
                    }
                }
                // Returning true on the down is what keeps the following moves coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mCurrentIndex = -1;
                if (mSelectedIndexTextView != null) {
                    mSelectedIndexTextView.setVisibility(GONE);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void showPreview(int index) {
        if (mSelectedIndexTextView == null) {
            return;
        }
        // An excluded index hides the preview instead of showing its label; the listener is still
        // told about it.
        if (index == mExcludePreviewIndex) {
            mSelectedIndexTextView.setVisibility(GONE);
        } else {
            mSelectedIndexTextView.setText(mIndexs.get(index));
            mSelectedIndexTextView.setVisibility(VISIBLE);
        }
    }
}
