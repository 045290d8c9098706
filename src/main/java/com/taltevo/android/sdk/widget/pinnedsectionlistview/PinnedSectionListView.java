/*
 * A ListView that draws two extra views over its rows by hand: the adapter's nearest pinned
 * section row above the first visible one, and an index bar with a letter preview. They are
 * measured and laid out in onMeasure and onLayout but are never added as children. dispatchDraw
 * paints the pinned row, then the index bar, then the preview. Touches at or right of the bar's
 * left edge are intercepted and handed to the bar, which calls filterList to jump and to show the
 * preview; lifting the finger hides the preview again.
 */
package com.taltevo.android.sdk.widget.pinnedsectionlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list whose section rows (the adapter's pinned view types) stay at the top while their section
 * scrolls under them, with an index bar at the right edge: touching a letter jumps to its section
 * and shows the letter in the preview view.
 */
public class PinnedSectionListView extends ListView implements IndexBarView.IIndexBarFilter {

    /**
     * Pinning works only with an adapter of this type; other adapters get no pinned row.
     */
    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    private View mIndexBar;
    private View mPreview;
    private boolean mShadowVisible = true;
    /**
     * Cached pinned view, passed back to getView as convertView so it is rebuilt only when the
     * pinned position changes.
     */
    private View mPinned;
    private int mPinnedPosition = -1;
    private boolean mIndexTouch;

    public PinnedSectionListView(Context context) {
        super(context);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndexBarView(View indexBar) {
        mIndexBar = indexBar;
        requestLayout();
    }

    public void setPreviewView(View preview) {
        mPreview = preview;
        mPreview.setVisibility(GONE);
        requestLayout();
    }

    public void setShadowVisible(boolean visible) {
        mShadowVisible = visible;
        invalidate();
    }

    /**
     * Called by the index bar; section is used as a list position here.
     */
    @Override
    public void filterList(float y, int sectionPosition, int section, String sectionTitle) {
        // the list position of the section (-1: the top)
        setSelection(Math.max(section, 0));
        // The preview shows a letter only if it is a TextView; other preview views stay hidden.
        if (mPreview instanceof TextView) {
            ((TextView) mPreview).setText(sectionTitle);
            mPreview.setVisibility(VISIBLE);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mIndexBar != null) {
            // The index bar takes at most a tenth of the list's width and its full height.
            mIndexBar.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() / 10, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
        if (mPreview != null) {
            mPreview.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int width = r - l;
        int height = b - t;
        if (mIndexBar != null) {
            // The bar sits at the right edge and spans the full height.
            mIndexBar.layout(width - mIndexBar.getMeasuredWidth(), 0, width, height);
        }
        if (mPreview != null) {
            // The preview is centred in the list.
            int left = (width - mPreview.getMeasuredWidth()) / 2;
            int top = (height - mPreview.getMeasuredHeight()) / 2;
            mPreview.layout(left, top, left + mPreview.getMeasuredWidth(), top + mPreview.getMeasuredHeight());
        }
    }

    private int pinnedPositionAbove(int position) {
        ListAdapter adapter = getAdapter();
        if (!(adapter instanceof PinnedSectionListAdapter)) {
            return -1;
        }
        PinnedSectionListAdapter pinned = (PinnedSectionListAdapter) adapter;
        // Scans back from the position, clamped to the last item, to the nearest pinned view type;
        // an empty adapter or a negative position gives -1.
        for (int i = Math.min(position, adapter.getCount() - 1); i >= 0; i--) {
            if (pinned.isItemViewTypePinned(adapter.getItemViewType(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Header views are subtracted, so while a header is first the position is negative and
        // nothing is pinned.
        int position = pinnedPositionAbove(getFirstVisiblePosition() - getHeaderViewsCount());
        // The overlay is drawn only while the first row is partly scrolled above the top; when a
        // row is flush with the top the real section row shows instead.
        if (position >= 0 && getChildCount() > 0 && getChildAt(0).getTop() < 0) {
            if (position != mPinnedPosition || mPinned == null) {
                mPinned = getAdapter().getView(position, mPinned, this);
                mPinnedPosition = position;
            }
            mPinned.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
            mPinned.layout(0, 0, getWidth(), mPinned.getMeasuredHeight());
            canvas.save();
            // When the shadow is visible the clip reaches 2px below the pinned row.
            canvas.clipRect(0, 0, getWidth(), mPinned.getMeasuredHeight() + (mShadowVisible ? 2 : 0));
            mPinned.draw(canvas);
            canvas.restore();
        }
        if (mIndexBar != null) {
            canvas.save();
            // The bar is not a child, so the canvas is moved to its laid-out place before drawing.
            canvas.translate(mIndexBar.getLeft(), mIndexBar.getTop());
            mIndexBar.draw(canvas);
            canvas.restore();
        }
        if (mPreview != null && mPreview.getVisibility() == VISIBLE) {
            canvas.save();
            canvas.translate(mPreview.getLeft(), mPreview.getTop());
            mPreview.draw(canvas);
            canvas.restore();
        }
    }

    /** A finger on the index bar is the bar's, not that of the row beneath it. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Taking the touch here keeps rows under the bar from reacting to it.
        return (mIndexBar != null && ev.getX() >= mIndexBar.getLeft()) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Once a gesture starts on the bar it stays with the bar, even if the finger moves left,
        // until an up or cancel.
        if (mIndexBar != null && (mIndexTouch || ev.getX() >= mIndexBar.getLeft())) {
            mIndexTouch = ev.getActionMasked() != MotionEvent.ACTION_UP && ev.getActionMasked() != MotionEvent.ACTION_CANCEL;
            // the bar reads the event in the list's coordinates, as it is laid out in them
            mIndexBar.dispatchTouchEvent(ev);
            // The preview is hidden when the bar gesture ends, whatever letter was last shown.
            if (!mIndexTouch && mPreview != null) {
                mPreview.setVisibility(GONE);
            }
            invalidate();
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
