/*
 * A ListView that keeps section header views pinned over its rows while scrolling, and can also
 * show an index bar and a centred preview view. The view registers itself as its own scroll
 * listener and forwards each callback to any outside listener. In onScroll it works out which
 * sections are visible, gets their header views from a BaseSectionsAdapter, and stores each
 * header's vertical offset in the view's tag. dispatchDraw then draws those headers over the rows.
 * Touches go to the index bar first while it is visible, and filterList updates the preview text
 * and moves the list.
 */
package com.taltevo.android.sdk.widget.lettersectionslistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.sdk.widget.pinnedsectionlistview.IndexBarView;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;

import java.util.ArrayList;

public class LetterSectionsListView extends ListView implements AbsListView.OnScrollListener, IndexBarView.IIndexBarFilter {
    /**
     * The outside listener. The view registers itself with super, so it keeps getting scroll
     * callbacks and passes each one on to this listener.
     */
    private AbsListView.OnScrollListener mOnScrollListener;
    private BaseSectionsAdapter mAdapter;
    /**
     * Headers to draw in the current frame, in section order from startSection. Each carries its
     * top offset as an Integer tag, which dispatchDraw reads.
     */
    private ArrayList<View> headers = new ArrayList<View>();
    /**
     * Headers from the previous pass. They are handed back as convertView to getSectionHeaderView
     * so the adapter can reuse them instead of inflating new ones.
     */
    private ArrayList<View> headersCache = new ArrayList<View>();

    /**
     * The last first-visible position and visible count. The value -1 forces startSection and
     * sectionsCount to be recomputed on the next onScroll.
     */
    private int currentFirst = -1;
    private int currentVisible = -1;
    /**
     * The first visible section and the number of sections that overlap the visible rows. Both are
     * kept between scroll calls while the visible window stays the same.
     */
    private int startSection, sectionsCount;
    private Context mContext;
    private View mIndexBarView;
    private int mIndexBarViewWidth;
    private int mIndexBarViewHeight;

    private View mPreviewTextView;
    private int mPreviewTextViewWidth;
    private int mPreviewTextViewHeight;

    /**
     * mIndexBarVisibility gates the layout, drawing and touch handling of both the index bar and
     * the preview. mPreviewVisibility gates only the preview.
     */
    private boolean mIndexBarVisibility = false;
    private boolean mPreviewVisibility = false;

    public LetterSectionsListView(Context context) {
        super(context);
        mContext = context;
        // Calling super skips this class's override, which only stores an outside listener.
        // Registering itself here is what drives onScroll.
        super.setOnScrollListener(this);
    }

    public LetterSectionsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        super.setOnScrollListener(this);
    }

    public LetterSectionsListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Passing the same adapter again resets nothing and does not call super.
        if (mAdapter != adapter) {
            headers.clear();
            headersCache.clear();
            currentFirst = -1;
            currentVisible = -1;
            // Other adapters are still installed in super, but mAdapter becomes null, which turns
            // off header work in onScroll and drawing in dispatchDraw.
            if (adapter instanceof BaseSectionsAdapter) {
                mAdapter = (BaseSectionsAdapter) adapter;
            } else {
                mAdapter = null;
            }

            super.setAdapter(adapter);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }

        if (mAdapter != null) {
            // Last pass's headers move to the cache before the list is rebuilt. The loop below
            // takes them from the front of the cache.
            headersCache.addAll(headers);
            headers.clear();
            // When the adapter is empty, headers stays empty, so nothing is pinned.
            if (mAdapter.getCount() == 0)
                return;
            // The section range is recomputed only when the visible window changed. The headers
            // and their offsets are still rebuilt on every call, because child tops move within
            // the same window.
            if (currentFirst != firstVisibleItem || currentVisible != visibleItemCount) {
                currentFirst = firstVisibleItem;
                currentVisible = visibleItemCount;

                // current section (header at the top of screen)
                sectionsCount = 1;
                // last is the adapter position just past the start section. For example, if
                // firstVisibleItem is 10, its section holds 5 items and position 10 is index 2 in
                // it, then last = 10 + 5 - 2 = 13.
                startSection = mAdapter.getSectionForPosition(firstVisibleItem);
                // last displaying section
                int last = firstVisibleItem
                        + mAdapter.getCountForSection(startSection)
                        - mAdapter.getPositionInSectionForPosition(firstVisibleItem);

                // Whole sections are added until last reaches the end of the window or of the
                // adapter. Continuing the example with a visible count of 8 (window end 18): a
                // next section of 4 gives last 17 and count 2, then a section of 3 gives last 20
                // and count 3, and the loop stops.
                while (last < firstVisibleItem + visibleItemCount && last < mAdapter.getCount()) {
                    last += mAdapter.getCountForSection(startSection
                            + sectionsCount);
                    sectionsCount++;
                }
            }

            // start holds the adapter position of the first row of the section being handled,
            // beginning at the first visible row.
            int start = firstVisibleItem;
            for (int curSection = startSection; curSection < startSection+ sectionsCount; curSection++) {
                // Get the section header view.
                View cachedView = null;
                if (!headersCache.isEmpty()) {
                    cachedView = headersCache.get(0);
                    headersCache.remove(0);
                }

                View header = getSectionHeaderView(curSection, cachedView);
                headers.add(header);
                final int sectionCount = mAdapter.getCountForSection(curSection);
                // The top section's header stays at offset 0 unless its section is ending at the
                // top of the screen.
                if (curSection == startSection) {
                    int firstVisibleItemBottom = 0;
                    int pos = mAdapter.getPositionInSectionForPosition(start);
                    // Here the position is reported as one past the section's end. The header is
                    // moved up by its whole height, so after clipping nothing of it shows.
                    if (pos == sectionCount) {
                        firstVisibleItemBottom = 0 - header.getHeight();
                        header.setTag(firstVisibleItemBottom);
                    } else if (pos == sectionCount - 1) {
                        View firstVisibleItemView = getChildAt(start - firstVisibleItem);
                        if (firstVisibleItemView != null) {
                            firstVisibleItemBottom = firstVisibleItemView.getTop();
                        } else {
                            firstVisibleItemBottom = - WidgetUtils.dp2px(mContext, 100);
                        }

                        if (firstVisibleItemBottom < 0) {
                            header.setTag(firstVisibleItemBottom);
                        } else {
                            header.setTag(0);
                        }
                    } else {
                        header.setTag(0);
                    }

                    // start jumps to the next section's first row, which is what remains of the
                    // top section. In the example this gives 10 + 5 - 2 = 13.
                    start += sectionCount
                            - mAdapter.getPositionInSectionForPosition(firstVisibleItem);
                } else {
                    // A later section's header sits on the top of that section's first row. If
                    // that row has no attached child, the header is placed 100 dp up.
                    View firstVisibleItemView = getChildAt(start - firstVisibleItem);
                    if (firstVisibleItemView != null) {
                        header.setTag(firstVisibleItemView.getTop());
                    } else {
                        header.setTag(- WidgetUtils.dp2px(mContext, 100));
                    }
                    start += sectionCount;
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    /**
     * A new header (one with no convertView) has never been measured, so it is laid out even when
     * it reports no pending layout.
     */
    private View getSectionHeaderView(int sectionIndex, View convertView) {
        boolean shouldLayout = convertView == null;
        View view = mAdapter.getSectionHeaderView(sectionIndex, convertView, this);
        if (shouldLayout || view.isLayoutRequested()) {
            ensurePinnedHeaderLayout(view, false);
        }
        return view;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // After a size change, every current header is measured again from its layout params.
        if (mAdapter != null && !headers.isEmpty()) {
            for (View header : headers) {
                ensurePinnedHeaderLayout(header, true);
            }
        }
    }

    /**
     * Headers are not children of the list, so the framework never measures them. This method
     * measures and lays them out by hand, using the header's layout params as exact pixel sizes,
     * so those params must already be set.
     */
    private void ensurePinnedHeaderLayout(View header, boolean forceLayout) {
        if (header.isLayoutRequested() || forceLayout) {
            ViewGroup.LayoutParams layoutParams = header.getLayoutParams();
            int heightSpec = MeasureSpec.makeMeasureSpec(layoutParams.height, MeasureSpec.EXACTLY);
            int widthSpec = MeasureSpec.makeMeasureSpec(layoutParams.width, MeasureSpec.EXACTLY);
            // Any exception from measure is ignored, and layout then uses whatever measured size
            // the header already has.
            try {
                header.measure(widthSpec, heightSpec);
            } catch (Exception e) {
            }

            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Headers are drawn after the children so they cover the rows.
        super.dispatchDraw(canvas);
        if (mAdapter != null && !headers.isEmpty()) {
            for (View header : headers) {
                int saveCount = canvas.save();
                // The tag set in onScroll is 0 for a pinned header and negative for one that is
                // being pushed up.
                int top = (Integer) header.getTag();
                canvas.translate(0, top);
                canvas.clipRect(0, 0, getWidth(), header.getMeasuredHeight());

                // The alpha is 255 * (1 + top / height). With a height of 40 and a top of -10 it
                // is 191, and with a top of -40 it is 0.
                if(top < 0){
                    // fade the header out while it is pushed up
                    canvas.saveLayerAlpha(0,top,header.getWidth(),canvas.getHeight() + top, (int)(255 * (1 + (float)top/header.getMeasuredHeight())), 4);
                }

                header.draw(canvas);
                // Restoring to saveCount undoes the translate, the clip and any alpha layer
                // together, so the next header starts from the untranslated canvas.
                canvas.restoreToCount(saveCount);
            }

            // The index bar and preview are drawn last, over the headers, and only inside the
            // headers check above.
            if (mIndexBarView != null && mIndexBarVisibility) {
                drawChild(canvas, mIndexBarView, getDrawingTime());
            }

            if (mIndexBarVisibility) {
                if (mPreviewTextView != null && mPreviewVisibility) {
                    drawChild(canvas, mPreviewTextView, getDrawingTime());
                }
            }

        }
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        mOnScrollListener = l;
    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener l) {
        super.setOnItemClickListener(l);
    }

    /**
     * @see android.view.View#measure(int, int)
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // After the list measures itself, the index bar is measured with the list's own specs. The
        // preview is measured only while it is shown.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mIndexBarView != null) {
            measureChild(mIndexBarView, widthMeasureSpec, heightMeasureSpec);
            mIndexBarViewWidth = mIndexBarView.getMeasuredWidth();
            mIndexBarViewHeight = mIndexBarView.getMeasuredHeight();
        }
        if (mPreviewTextView != null && mPreviewVisibility) {
            measureChild(mPreviewTextView, widthMeasureSpec, heightMeasureSpec);
            mPreviewTextViewWidth = mPreviewTextView.getMeasuredWidth();
            mPreviewTextViewHeight = mPreviewTextView.getMeasuredHeight();
        }
    }


    /**
     * @see android.view.View#layout(int, int, int, int)
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The index bar is laid out as a full-height strip at the right edge, using its measured
        // width.
        if (mIndexBarVisibility) {
            if (mIndexBarView != null) {
                mIndexBarView.layout(getMeasuredWidth() - mIndexBarViewWidth,
                        0,
                        getMeasuredWidth(),
                        getMeasuredHeight());
            }
        }
        if (mIndexBarVisibility) {
            if (mPreviewTextView != null && mPreviewVisibility) {
                // The preview is centred using half sizes, so integer division drops a pixel on
                // odd sizes. For example, a list 300 wide and a preview 101 wide give left 100 and
                // right 200.
                mPreviewTextView.layout((r - l) / 2 - mPreviewTextViewWidth / 2, (b - t) / 2 - mPreviewTextViewHeight / 2,
                        (r - l) / 2 + mPreviewTextViewWidth / 2, (b - t) / 2 + mPreviewTextViewHeight / 2);
            }
        }
    }

    /**
     * @see android.view.View#onTouchEvent(MotionEvent)
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // DOWN and MOVE are consumed when the bar accepts them, and the preview is shown. UP
        // always hides the preview, and it goes to the bar only while the bar reports it is
        // indexing.
        if (mIndexBarVisibility && mIndexBarView != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (mIndexBarView.onTouchEvent(ev)) {
                        setPreviewTextVisibility(true);
                        return true;
                    } else {
                        setPreviewTextVisibility(false);
                    }
                    return super.onTouchEvent(ev);
                case MotionEvent.ACTION_MOVE:
                    if (mIndexBarView.onTouchEvent(ev)) {
                        setPreviewTextVisibility(true);
                        return true;
                    } else {
                        setPreviewTextVisibility(false);
                    }
                    return super.onTouchEvent(ev);
                case MotionEvent.ACTION_UP:
                    setPreviewTextVisibility(false);
                    if (((IndexBarView) mIndexBarView).isIndexing()) {
                        mIndexBarView.onTouchEvent(ev);
                        return true;
                    } else {
                        return super.onTouchEvent(ev);
                    }
            }
        }

        return super.onTouchEvent(ev);
    }

    /**
     * @see android.view.ViewGroup#dispatchTouchEvent(MotionEvent)
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // This runs before normal dispatch. Any event the index bar accepts is consumed here and
        // never reaches the rows. Any other event hides the preview.
        if (mIndexBarVisibility && mIndexBarView != null && mIndexBarView.onTouchEvent(ev)) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    setPreviewTextVisibility(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    setPreviewTextVisibility(true);
                    break;
                case MotionEvent.ACTION_UP:
                    setPreviewTextVisibility(false);
                    break;
            }
            return true;
        } else {
            setPreviewTextVisibility(false);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setPreviewView(View view) {
        mPreviewTextView = view;
    }

    public void setIndexBarView(IndexBarView view) {
        mIndexBarView = view;
    }

    public void setPreviewTextVisibility(Boolean isTrue) {
        mPreviewVisibility = isTrue;
        // Invalidating makes dispatchDraw add or drop the preview on the next frame.
        invalidate();
    }

    /**
     * mIndexBarView must be set before this is called. requestLayout lets onLayout place or skip
     * the bar.
     */
    public void setIndexBarVisibility(Boolean isTrue) {
        mIndexBarVisibility = isTrue;
        invalidateViews();
        mIndexBarView.requestLayout();
    }

    @Override
    public void filterList(float y, int sectionPosition, int oldSectionPosition, String sectionName) {
        if ((mPreviewTextView instanceof TextView) && (sectionName != null) && !sectionName.equals("")) {
            ((TextView) mPreviewTextView).setText(sectionName);
        }
        if (oldSectionPosition != -1) {
            setSelection(oldSectionPosition);
        }
        else {
            setSelectionFromTop(0,0);
        }
    }
}
