/*
 * Draws a vertical column of section labels and, on touch, turns the finger's y position into a
 * section index, which it reports to an IIndexBarFilter. setData must run before the bar draws or
 * handles a touch, because it sets the labels, the matching section positions, the listener and
 * the Paint. Touch handling stores the chosen index in mCurrentSectionPosition, and onDraw reads
 * it to highlight that label; -1 means no label is highlighted.
 */
package com.taltevo.android.sdk.widget.pinnedsectionlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.taltevo.android.sdk.widget.R;

import java.util.ArrayList;

/**
 * ______________________________________________________________________
 * 列表索引
 * ______________________________________________________________________
 */

public class IndexBarView extends View {
    public IndexBarView(Context context) {
        super(context);
        this.mContext = context;
    }

    public IndexBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public IndexBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
    }

    /*
     * receive Event in callback
     */
    public interface IIndexBarFilter {
        /**
         * Receives the touch y, the label index, the section value stored at that index, and the
         * label text.
         */
        void filterList(float y, int sectionPosition, int section, String sectionTitle);
    }

    IIndexBarFilter mIndexBarFilter;
    /**
     * is indexing
     */
    boolean mIsIndexing = false;

    /**
     * Index of the highlighted label, shared between touch handling and drawing; -1 clears the
     * highlight.
     */
    int mCurrentSectionPosition = -1;
    Context mContext;
    /**
     * Read at the same index as mListItems, so it must have at least as many entries.
     */
    public ArrayList<Integer> mListSections;
    float mIndexbarMargin;
    float mSideIndexY;
    Paint mIndexPaint;
    ArrayList<String> mListItems;

    /**
     * Creates the Paint and reads the margin here, so onDraw and filterListItem depend on this
     * call.
     */
    public void setData(IIndexBarFilter indexBarFilter, ArrayList<String> listItems, ArrayList<Integer> listSections) {
        this.mListItems = listItems;
        this.mListSections = listSections;
        this.mIndexBarFilter = indexBarFilter;
        this.mIndexbarMargin = mContext.getResources()
                .getDimension(R.dimen.index_bar_view_margin);
        this.mIndexPaint = new Paint();
        this.mIndexPaint.setColor(mContext.getResources().getColor(R.color.text_grey));
        this.mIndexPaint.setAntiAlias(true);
        this.mIndexPaint.setTextSize(mContext.getResources().getDimension(
                R.dimen.index_bar_view_text_size));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn for a single label or an empty list.
        if (mListItems != null && mListItems.size() > 1) {
            // The height between the two margins is split into equal slots, for example (520 -
            // 2*10) / 25 = 20 pixels per label.
            float sectionHeight = (getMeasuredHeight() - 2 * mIndexbarMargin)
                    / mListItems.size();
            // Centers the text height (descent minus ascent) inside each slot; x is centered the
            // same way using the label's measured width.
            float paddingTop = (sectionHeight - (mIndexPaint
                    .descent() - mIndexPaint.ascent())) / 2;
            for (int i = 0; i < mListItems.size(); i++) {
                if (mListItems.get(i) != null) {
                    float xPos = (getMeasuredWidth() - mIndexPaint
                            .measureText(mListItems.get(i))) / 2;
                    // The shared Paint is reset for every label, so the highlight colour and bold
                    // do not spill into later labels.
                    if (i == mCurrentSectionPosition) {
                        mIndexPaint.setColor(Color.parseColor("#3399ff"));
                        mIndexPaint.setFakeBoldText(true);
                    } else {
                        mIndexPaint.setColor(mContext.getResources().getColor(R.color.text_grey));
                        mIndexPaint.setFakeBoldText(false);
                    }

                    float yPos = mIndexbarMargin + i * sectionHeight
                            + paddingTop + mIndexPaint.descent();

                    canvas.drawText(mListItems.get(i), xPos, yPos, mIndexPaint);
                }
            }
        }
        super.onDraw(canvas);
    }

    /**
     * Only the left edge and the vertical range are checked, so any x at or right of the bar's
     * left edge counts.
     */
    boolean contains(float x, float y) {
        // Determine if the point is in index bar region, which includes the
        // right margin of the bar
        return (x >= getLeft() && y >= getTop() && y <= getTop()
                + getMeasuredHeight());
    }

    /*
     * handle list scrolling in onTouchEvent
     */
    void filterListItem(float y) {
        mSideIndexY = y;
        if (mListItems != null) {
            // Uses the same slot height as onDraw. With top 0, margin 10 and 20-pixel slots, y=75
            // gives 65/20 = 3.25, truncated to 3. Truncation toward zero also maps y=5 (−5/20) to
            // 0.
            mCurrentSectionPosition = (int) ((mSideIndexY - getTop() - mIndexbarMargin) / ((getMeasuredHeight() - 2 * mIndexbarMargin) / mListItems
                    .size()));

            // Out-of-range indices update the stored index but do not call the listener.
            if (0 <= mCurrentSectionPosition
                    && mCurrentSectionPosition < mListItems.size()) {
                int section = mListSections.get(mCurrentSectionPosition);
                String sectionTitle = mListItems.get(mCurrentSectionPosition);
                mIndexBarFilter.filterList(mSideIndexY, mCurrentSectionPosition, section, sectionTitle);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press inside the bar starts indexing and consumes the gesture; a press outside
                // only clears the highlight.
                if (contains(ev.getX(), ev.getY())) {
                    mIsIndexing = true;
                    filterListItem(ev.getY());
                    invalidate();
                    return true;
                } else {
                    mCurrentSectionPosition = -1;
                    invalidate();
                    return false;
                }
            case MotionEvent.ACTION_UP:
                // Lifting the finger ends indexing and removes the highlight.
                if (mIsIndexing) {
                    mIsIndexing = false;
                    mCurrentSectionPosition = -1;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mIsIndexing) {
                    // Moving outside the bar clears the highlight but leaves mIsIndexing true, so
                    // coming back into the bar resumes reporting.
                    if (contains(ev.getX(), ev.getY())) {
                        filterListItem(ev.getY());
                        invalidate();
                        return true;
                    } else {
                        mCurrentSectionPosition = -1;
                        invalidate();
                        return false;
                    }
                }
                break;
        }
        return false;
    }

    public boolean isIndexing() {
        return mIsIndexing;
    }
}
