/*
 * Wraps each adapter row in a SwipeRow that can slide left to uncover a row of menu buttons, and
 * turns a long downward drag at the top of the list into a refresh request. onInterceptTouchEvent
 * and onTouchEvent share the down point and the touched row that onDown records. A horizontal drag
 * past the touch slop takes the gesture from the list, scrolls the row, and on release snaps it
 * open or shut. At most one row is tracked as open, and the next touch on any other row closes it.
 * A refresh fires once per pull, and no further pull fires until stopRefresh is called.
 */
package com.taltevo.android.vendor.modual.accesscontrol.view.listview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.vendor.modual.accesscontrol.view.listview.common.SwipeMenu;
import com.taltevo.android.vendor.modual.accesscontrol.view.listview.common.SwipeMenuItem;
import com.taltevo.android.vendor.modual.accesscontrol.view.listview.interfaces.IXListViewListener;
import com.taltevo.android.vendor.modual.accesscontrol.view.listview.interfaces.OnMenuItemClickListener;
import com.taltevo.android.vendor.modual.accesscontrol.view.listview.interfaces.SwipeMenuCreator;

/**
 * 可左滑出菜单、下拉刷新的列表
 */
public class PullToRefreshSwipeMenuListView extends ListView {
    /**
     * Distance in dp that a touch must travel below its down point, with the list at the top,
     * before release triggers a refresh. dp() converts it, so on a density-2 screen it becomes 160
     * px.
     */
    private static final int PULL_REFRESH_DISTANCE_DP = 80;

    private IXListViewListener mListViewListener;
    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;

    /**
     * Movement in pixels, taken from the platform, that a drag must exceed before it can count as
     * a swipe.
     */
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    /**
     * The row's horizontal scroll at the down point. A drag on an already open row continues from
     * its open offset instead of jumping back to zero.
     */
    private int mDownScrollX;
    /**
     * The row under the finger at the down point. It is null over the header, over empty space or
     * over a child that is not a SwipeRow.
     */
    private SwipeRow mTouchRow;
    /**
     * The row left fully open by the last swipe. onDown closes it when the next touch lands
     * anywhere else.
     */
    private SwipeRow mOpenRow;
    /**
     * Set once a drag is judged horizontal. From then until up or cancel, every move scrolls the
     * row instead of the list.
     */
    private boolean mSwiping;
    private boolean mPulling;
    /**
     * True from onRefresh until stopRefresh, so further pulls in between do not fire again.
     */
    private boolean mRefreshing;

    public PullToRefreshSwipeMenuListView(Context context) {
        this(context, null);
    }

    public PullToRefreshSwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The pull-to-refresh header: the list's first child, before the first data row.
        addHeaderView(new View(context), null, false);
        setHeaderDividersEnabled(false);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListViewListener = listener;
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    public void stopRefresh() {
        // Only clears the guard, so the next completed pull can fire onRefresh again. This view
        // draws no refresh indicator.
        mRefreshing = false;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Every adapter is wrapped so that rows come back as SwipeRow. A null adapter passes
        // through unwrapped and clears the list.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The down is recorded here as well as in onTouchEvent because a child that consumes
            // the down keeps it from reaching onTouchEvent.
            onDown(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && isHorizontalDrag(ev)) {
            mSwiping = true;
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // When the swipe is first detected here, the list gets a cancelled copy of the
                // event so it drops its pressed state and any scroll or click it was tracking. The
                // copy comes from the event pool, which is why it is recycled.
                if (!mSwiping && isHorizontalDrag(ev)) {
                    mSwiping = true;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mSwiping) {
                    // The row follows the finger from where it started. With the row at 0, a down
                    // at x=300 and the finger at x=180, the row scrolls to 120, and scrollMenu
                    // clamps that to the menu width.
                    mTouchRow.scrollMenu(mDownScrollX + (int) (mDownX - ev.getX()));
                    return true;
                }
                // The pull is measured from the down point while the list keeps scrolling as
                // usual. isAtTop requires that position 0, the header, is shown with its top not
                // above the list.
                if (ev.getY() - mDownY > dp(PULL_REFRESH_DISTANCE_DP) && isAtTop()) {
                    mPulling = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mSwiping) {
                    mSwiping = false;
                    // Snaps open when more than half the menu shows. With a 200 px menu, a release
                    // at 101 opens fully and a release at 100 closes.
                    if (mTouchRow.getScrollX() > mTouchRow.getMenuWidth() / 2) {
                        mTouchRow.scrollMenu(mTouchRow.getMenuWidth());
                        mOpenRow = mTouchRow;
                    } else {
                        mTouchRow.scrollMenu(0);
                    }
                    // Returning true keeps the list from also treating the release as a click.
                    return true;
                }
                // Only a real release fires the refresh; a cancel just drops the pull.
                if (mPulling && !mRefreshing && ev.getActionMasked() == MotionEvent.ACTION_UP && mListViewListener != null) {
                    mRefreshing = true;
                    mListViewListener.onRefresh();
                }
                mPulling = false;
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void onDown(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mSwiping = false;
        mPulling = false;
        // pointToPosition counts the header, while getChildAt needs an index among the visible
        // children, so the first visible position is subtracted.
        int position = pointToPosition((int) mDownX, (int) mDownY);
        View child = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
        // The header and any row not built by MenuAdapter are not SwipeRow, so touches on them
        // cannot start a swipe.
        mTouchRow = child instanceof SwipeRow ? (SwipeRow) child : null;
        // Touching anywhere except the open row closes that row. Touching the open row itself
        // keeps it open, so a drag can continue it or shut it.
        if (mOpenRow != null && mOpenRow != mTouchRow) {
            mOpenRow.scrollMenu(0);
            mOpenRow = null;
        }
        mDownScrollX = mTouchRow == null ? 0 : mTouchRow.getScrollX();
    }

    private boolean isHorizontalDrag(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - mDownX);
        // A drag is horizontal only when the row has a measured menu, the finger has passed the
        // slop, and the sideways move is larger than the vertical one. A move of 20 px sideways
        // and 25 px down stays a list scroll.
        return mTouchRow != null && mTouchRow.getMenuWidth() > 0 && dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY);
    }

    private boolean isAtTop() {
        // An empty list counts as being at the top.
        return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= 0);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Forwards the count, items, ids, view types and observer registration to the wrapped adapter,
     * so its data-change notices reach the list. Only the row views are wrapped.
     */
    private class MenuAdapter extends BaseAdapter {
        private final ListAdapter mAdapter;

        MenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public int getViewTypeCount() {
            // View types pass through so a recycled SwipeRow is only reused for its own type,
            // whose menu it was built with.
            return mAdapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeRow row;
            if (convertView instanceof SwipeRow) {
                row = (SwipeRow) convertView;
                // A recycled row may still be open from its last position, so it is closed first.
                row.scrollMenu(0);
                // The current content is offered as the convertView for reuse. If the wrapped
                // adapter returns a different view, that view replaces the content.
                View content = mAdapter.getView(position, row.getContent(), parent);
                if (content != row.getContent()) {
                    row.setContent(content);
                }
            } else {
                // The menu is built once per new row, and the creator can read the view type to
                // give each type its own buttons.
                SwipeMenu menu = new SwipeMenu(getContext());
                menu.setViewType(mAdapter.getItemViewType(position));
                if (mMenuCreator != null) {
                    mMenuCreator.create(menu);
                }
                row = new SwipeRow(getContext(), menu);
                row.setContent(mAdapter.getView(position, null, parent));
            }
            // Set on every bind, so menu clicks report the item the row shows now rather than the
            // one it was created for.
            row.mPosition = position;
            return row;
        }
    }

    /**
     * Lays the content out at the row's full width and the menu just past its right edge.
     * Scrolling the row left, up to the menu width, slides the menu into view.
     */
    private class SwipeRow extends ViewGroup {
        private final SwipeMenu mMenu;
        private final LinearLayout mMenuLayout;
        private View mContent;
        private int mPosition;

        SwipeRow(Context context, SwipeMenu menu) {
            super(context);
            mMenu = menu;
            mMenuLayout = new LinearLayout(context);
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                final int index = i;
                SwipeMenuItem item = menu.getMenuItems().get(i);
                TextView view = new TextView(context);
                view.setGravity(Gravity.CENTER);
                view.setText(item.getTitle());
                view.setTextSize(item.getTitleSize());
                view.setTextColor(item.getTitleColor());
                view.setBackground(item.getBackground());
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes the row, then reports the row's current position and the index of
                        // the tapped button.
                        scrollMenu(0);
                        if (mOnMenuItemClickListener != null) {
                            mOnMenuItemClickListener.onMenuItemClick(mPosition, mMenu, index);
                        }
                    }
                });
                // Each button takes its item's width and the row's height, and these widths add up
                // to the menu width.
                mMenuLayout.addView(view, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
            }
            addView(mMenuLayout);
        }

        View getContent() {
            return mContent;
        }

        /**
         * The content goes in at index 0, below the menu layout in drawing order, and replaces any
         * earlier content.
         */
        void setContent(View content) {
            if (mContent != null) {
                removeView(mContent);
            }
            mContent = content;
            addView(content, 0);
        }

        int getMenuWidth() {
            // Uses the measured width, so it reads 0 before the first measure pass and for a menu
            // with no buttons; such a row cannot swipe.
            return mMenuLayout.getMeasuredWidth();
        }

        void scrollMenu(int x) {
            // Clamped to the range from 0 to the menu width. A request of -30 gives 0, and 500
            // with a 200 px menu gives 200.
            scrollTo(Math.max(0, Math.min(x, getMenuWidth())), 0);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The content gets the exact row width and picks its own height. The menu is then
            // given that height at its natural width.
            mContent.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = mContent.getMeasuredHeight();
            mMenuLayout.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l;
            mContent.layout(0, 0, width, b - t);
            // Placed just beyond the right edge, so it shows only while the row is scrolled.
            mMenuLayout.layout(width, 0, width + mMenuLayout.getMeasuredWidth(), b - t);
        }
    }
}
