/*
 * Draws a scrollable grid on a canvas: a header band across the top, one or two label columns on
 * the left, and cells keyed by row and column. The cell data comes from an IScheduleLoader. Every
 * onDraw first runs dimensFit, which pulls fresh data from the loader, sizes the label columns and
 * cells and clamps the scroll offset mCurrentOrigin; the draw steps then paint cells, headers,
 * labels, the title band, outer dividers and conflict borders in that order. A
 * GestureDetectorCompat and an OverScroller move mCurrentOrigin; computeScroll advances the
 * animation and goToNearestOrigin snaps the horizontal offset to a column boundary. Taps are
 * tested against cell rectangles gathered during the last draw, and listeners are told about cell
 * taps, corner taps and flings past the edges. A loader must be set before the view first draws,
 * because dimensFit reads from it on every frame.
 */
package com.taltevo.android.oa.meeting.schedule;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import androidx.core.content.ContextCompat;
import androidx.collection.ArrayMap;
import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.ViewCompat;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.OverScroller;

import com.taltevo.android.R;
import com.taltevo.android.oa.meeting.schedule.model.IndexHeader;
import com.taltevo.android.oa.meeting.schedule.model.ScheduleEvent;
import com.taltevo.android.oa.meeting.schedule.model.ScheduleEventRect;

import java.util.ArrayList;

public class ScheduleView extends View {

    private static final String TAG = ScheduleView.class.getSimpleName();

    private Context mContext;
    private GestureDetectorCompat mGestureDetector;

    /**
     * Source of every array and map the view draws. dimensFit replaces the local copies from it on
     * each frame, so values set directly on those fields last only until the next draw.
     */
    private IScheduleLoader mScheduleLoader;

    private EventClickListener mEventClickListener;
    private SwitcherClickListener mSwitcherClickListener;

    private ScrollListener mOnScrollListener;
    private HorizontalRightScrollListener mOnHorizontalRightScrollListener;
    private HorizontalLeftScrollListener mOnHorizontalLeftScrollListener;

    /**
     * Runs both fling and snap animations. computeScroll copies its current position into
     * mCurrentOrigin while an animation is running.
     */
    private OverScroller mScroller;
    /**
     * Pixel offset of the grid content from its resting position. dimensFit clamps both
     * coordinates to at most 0, so scrolling toward later columns or lower rows makes them more
     * negative. Cell, label and divider positions are all computed from it.
     */
    private PointF mCurrentOrigin = new PointF(0f, 0f);
    /**
     * Locked on the first onScroll of a gesture. It is reset to NONE by goToNearestOrigin and by
     * onTouchEvent on ACTION_UP when no fling started.
     */
    private Direction mCurrentScrollDirection = Direction.NONE;
    /**
     * Copied from the scroll direction when a fling starts. A non-NONE value tells computeScroll
     * that a fling was running, so the view snaps to a column once the scroller finishes.
     */
    private Direction mCurrentFlingDirection = Direction.NONE;
    /**
     * Index of the leftmost column that is at least partly visible, as computed by drawColumns on
     * the last frame.
     */
    private int mCurrentColumn = 0;
    /**
     * Counts the frames in which the leftmost visible column changed since the last onDown. The
     * right-edge fling listener fires only while this is still zero, that is, when the current
     * gesture has not yet moved across a column boundary.
     */
    private int mDiffColumnFlag = 0;

    private Paint mIndexHeaderTextPaint, mIndexHeaderWeekTextPaint, mIndexHeaderDayTextPaint;
    private Paint mIndexGrayTextPaint, mIndexBlackTextPaint;
    private Paint mIndexTextPaint, mIndexBgPaint;
    private Paint mColumnHeaderTextPaint, mColumnHeaderTextSecondaryPaint, mColumnHeaderBgPaint;
    private Paint mColumnHeaderWeekTextPaint, mColumnHeaderDayTextPaint;
    private Paint mColumnHighlightHeaderTextPaint;
    private Paint mColumnSectionIdleTextPaint, mColumnSectionIdleBgPaint;
    private Paint mColumnSectionIdleColorStrikeTextPaint, mColumnSectionIdleOrangeColorStrikeTextPaint;
    private Paint mColumnSectionActiveTextPaint, mColumnSectionActiveBgPaint;
    private Paint mColumnSectionIdleActiveColorStrikeTextPaint;
    private Paint mColumnSectionDisableTextPaint, mColumnSectionDisableBgPaint;
    private Paint mColumnSectionConflictTextPaint, mColumnSectionConflictBgPaint;
    private Paint mColumnSectionConflictHighlightBgPaint, mColumnSectionConflictBorderPaint;
    private TextPaint mContextTextPaint;
    private TextPaint mHighlightBlueTextPaint, mHighlightOrangeTextPaint;
    private Paint mRowDividerPaint, mShadowPaint, mBorderPaint;
    private TextPaint mTextPaint;

    /**
     * When true, drawSections paints only a loading message and drawHeader returns at once, so no
     * cells, column labels or hit rectangles are produced.
     */
    private boolean mIsLoading;

    /**
     * Also requests a redraw, so the loading message appears or disappears on the next frame.
     */
    public void setLoading(boolean isLoading) {
        this.mIsLoading = isLoading;
        notifyDataChanged();
    }

    public boolean isLoading() {
        return mIsLoading;
    }

    /**
     * Turns touch gestures into changes of mCurrentOrigin and into listener calls. onTouchEvent
     * feeds it every event.
     */
    private final GestureDetector.SimpleOnGestureListener mGestureListener =
            new GestureDetector.SimpleOnGestureListener() {

                // Long presses go to the default listener and have no effect of their own here.
                @Override
                public void onLongPress(MotionEvent e) {
                    super.onLongPress(e);
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                        float distanceY) {
                    // The direction is chosen from the larger component of the first scroll step
                    // and then kept for the rest of the gesture. For example, distanceX 12 and
                    // distanceY 5 lock the gesture to HORIZONTAL, so later vertical movement is
                    // ignored until the lock is reset.
                    if (mCurrentScrollDirection == Direction.NONE) {
                        if (Math.abs(distanceX) > Math.abs(distanceY)) {
                            mCurrentScrollDirection = (Direction.HORIZONTAL);
                        } else {
                            mCurrentScrollDirection = (Direction.VERTICAL);
                        }
                    }
                    switch (mCurrentScrollDirection) {
                        case HORIZONTAL:
                            // distanceX is positive when the finger moves left, so dragging left
                            // makes origin.x more negative and reveals later columns. At a speed
                            // of 0.75, a 20 px drag moves the grid 15 px. The new value is clamped
                            // in the next dimensFit.
                            mCurrentOrigin.x -= distanceX * mXScrollingSpeed;
                            ViewCompat.postInvalidateOnAnimation(ScheduleView.this);
                            break;
                        case VERTICAL:
                            mCurrentOrigin.y -= distanceY * mYScrollingSpeed;
                            ViewCompat.postInvalidateOnAnimation(ScheduleView.this);
                            break;
                    }
                    return true;
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                                       float velocityY) {
                    // Stops any snap or earlier fling, so the new fling starts from the current
                    // origin rather than from a stale animation target.
                    mScroller.forceFinished(true);
                    mCurrentFlingDirection = mCurrentScrollDirection;
                    switch (mCurrentFlingDirection) {
                        case HORIZONTAL:

                            // Horizontal fling: x has no limit here, since dimensFit clamps it,
                            // and y is held between 0 and minus the content height in excess of
                            // the view. Example: 10 rows of 100, header text 80 with padding 32,
                            // index text height 20, view height 800: content is 1000 + 80 + 64 +
                            // 10 = 1154, so min y is -354.
                            mScroller.fling(
                                    (int) mCurrentOrigin.x,
                                    (int) mCurrentOrigin.y,
                                    (int) (velocityX * mXScrollingSpeed),
                                    0,
                                    Integer.MIN_VALUE,
                                    Integer.MAX_VALUE,
                                    (int) -(mIndexHeight * mIndexArray.size()
                                            + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mIndexTextHeight / 2 - getHeight()),
                                    0);
                            // Number of columns, used to tell whether the leftmost visible column
                            // is already on the last page.
                            int size = mColumnArray.size();
                            //toRight
                            if (mOnHorizontalRightScrollListener != null
                                    && e1.getX() - e2.getX() > 100
                                    && mCurrentColumn >= size - mVisibleColumns
                                    && mDiffColumnFlag == 0) {
                                mOnHorizontalRightScrollListener.onHorizontalRightScrollListener();
                                mScroller.abortAnimation();
                                return true;
                            }
                            //toLeft
                            if (mOnHorizontalLeftScrollListener != null
                                    && e2.getX() > e1.getX()
                                    && mCurrentOrigin.x >= 0) {
                                mOnHorizontalLeftScrollListener.onHorizontalLeftScrollListener();
                                mScroller.abortAnimation();
                                return true;
                            }
                            break;
                        case VERTICAL:
                            // Vertical fling with the same y bounds as the horizontal case and no
                            // horizontal movement.
                            mScroller.fling(
                                    (int) mCurrentOrigin.x,
                                    (int) mCurrentOrigin.y,
                                    0,
                                    (int) (velocityY * mYScrollingSpeed),
                                    Integer.MIN_VALUE,
                                    Integer.MAX_VALUE,
                                    (int) -(mIndexHeight * mIndexArray.size() + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mIndexTextHeight / 2 - getHeight()),
                                    0);
                            //toBottom
                            if (mOnScrollListener != null
                                    && e2.getY() < e1.getY()
                                    && mScroller.isOverScrolled()) {
                                // Called for an upward swipe when the scroller reports an
                                // overscrolled state right after the fling starts. The fling is
                                // then abandoned.
                                mOnScrollListener.onScrollListener();
                                mScroller.abortAnimation();
                                return true;
                            }
                            break;
                    }
                    // Schedules a frame so computeScroll starts stepping the fling.
                    ViewCompat.postInvalidateOnAnimation(ScheduleView.this);
                    return true;
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    //event click
                    boolean result = false;
                    // Cell taps are only checked right of mIndexWidth and below the header band.
                    // mEventRects is rebuilt on every draw, so it holds only the cells painted on
                    // the last frame.
                    if (mEventClickListener != null
                            && mEventRects != null
                            && e.getX() > mIndexWidth
                            && e.getY() > mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2) {
                        // The first rectangle that contains the point wins. The strict comparisons
                        // mean a tap exactly on a cell edge matches nothing.
                        for (ScheduleEventRect scheduleEventRect : mEventRects) {
                            RectF rectF = scheduleEventRect.rectF;
                            if (rectF != null
                                    && e.getX() > rectF.left
                                    && e.getX() < rectF.right
                                    && e.getY() > rectF.top
                                    && e.getY() < rectF.bottom) {

                                mEventClickListener.onEventClick(scheduleEventRect.key, scheduleEventRect.event);
                                result = true;
                                break;
                            }
                        }

                        if (result) {
                            // The click sound plays only when a cell listener actually received
                            // the tap.
                            playSoundEffect(SoundEffectConstants.CLICK);
                            return true;
                        }
                    }

                    //switcher click
                    if (mSwitcherClickListener != null
                            && e.getX() < (mIndexHeaderWidth + mIndexWidth)
                            && e.getY() < (mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2)) {
                        mSwitcherClickListener.onSwitcherClick();
                    }

                    // Falls back to the default result when no cell was tapped, including after
                    // the switcher listener runs.
                    return super.onSingleTapConfirmed(e);
                }

                @Override
                public boolean onDown(MotionEvent e) {
                    // Each new touch resets the column-change counter and snaps any partial
                    // horizontal offset. goToNearestOrigin also clears both direction locks, so
                    // the next gesture picks a direction afresh. Returning true is required for
                    // the detector to deliver the rest of the gesture.
                    mDiffColumnFlag = 0;
                    goToNearestOrigin();
                    return true;
                }
            };

    /**
     * Built-in defaults. The constructor replaces each one with the matching XML attribute when
     * that attribute is set.
     */
    private int mIndexTextColor = Color.rgb(109, 109, 114);
    private int mIndexBgColor = Color.WHITE;

    private int mColumnHeaderTextColor = Color.rgb(11, 135, 217);
    private int mColumnHeaderTextHighlightColor = Color.parseColor("#10A1F1");
    private int mColumnHeaderBgColor = Color.WHITE;

    private int mColumnSectionIdleTextColor = Color.rgb(109, 109, 114);
    private int mColumnSectionIdleBgColor = Color.WHITE;

    private int mColumnSectionActiveTextColor = Color.WHITE;
    private int mColumnSectionActiveBgColor = Color.rgb(11, 135, 217);

    private int mColumnSectionDisableTextColor = Color.rgb(109, 109, 114);
    private int mColumnSectionDisableBgColor = Color.rgb(210, 209, 209);

    private int mColumnSectionConflictTextColor = Color.rgb(109, 109, 114);
    private int mColumnSectionConflictBgColor = Color.rgb(210, 209, 209);
    private int mColumnSectionConflictHighlightBgColor = Color.parseColor("#E6f58f3e");
    private int mColumnSectionConflictBorderColor = Color.rgb(210, 209, 209);

    private int mDividerColor = Color.rgb(239, 239, 244);

    private int mContextTextColor = Color.rgb(11, 135, 217);

    private int mThemeColor = Color.rgb(31, 162, 77);

    /**
     * Sample string whose glyph bounds are measured with several paints to get text heights for
     * layout. Only its measured size matters, not its content.
     */
    private static final String demo = "00 AM 星期一";
    /**
     * Text sizes in pixels. The constructor replaces them with dimension attributes converted to
     * pixels.
     */
    private int mIndexTextSize = 24;
    private int mColumnHeaderTextSize = 24;
    private int mColumnSectionTextSize = 24;
    private int mContextTextSize = 24;

    private int mIndexTextPadding = 32;
    private int mColumnHeaderTextPadding = 32;

    /**
     * Width of the outermost label column: 0 when no header text has been measured, otherwise the
     * widest header text plus padding on both sides.
     */
    private float mIndexHeaderWidth = 0;
    private float mIndexHeaderTextWidth = 0;

    /**
     * Height of one grid row in pixels. Cell rectangles, label positions, scroll limits and
     * dividers all step by this value.
     */
    private float mIndexHeight = 100.0f;
    private float mIndexWidth = 0;
    private float mIndexTextWidth = 0;
    /**
     * Replaced in init by the measured height of the sample string, so the XML attribute for it is
     * overwritten before any drawing.
     */
    private float mIndexTextHeight = 88;

    /**
     * Together with twice mColumnHeaderTextPadding, this gives the header band height.
     * drawContextRect sets both to 0 when there is no title, and dimensFit restores them from the
     * saved defaults.
     */
    private float mColumnHeaderTextHeight = 80;
    private float mColumnHeaderTextSecondaryHeight = 0;
    /**
     * Snapshots taken in init so that dimensFit can undo the zeroing done by drawContextRect.
     */
    private float mColumnHeaderTextHeightDefault = 0;
    private int mColumnHeaderTextPaddingDefault = 0;

    /**
     * Width of one cell, recomputed in every dimensFit from the view width and the visible column
     * count.
     */
    private float mColumnSectionWidth = 0;

    private int mRowDividerHeight = 1;
    private int mColumnDividerWidth = 1;
    private boolean mTopDividerEnable = true;
    private boolean mBottomDividerEnable = true;

    /**
     * Scales finger movement and fling velocity. Both axes use 0.75, so the grid moves a little
     * slower than the finger.
     */
    private static final float mXScrollingSpeed = 0.75f;
    private static final float mYScrollingSpeed = 0.75f;

    private String mContextDisplay;
    /**
     * Rectangles of conflict cells collected by drawSections and stroked by drawSectionBorders
     * after everything else, so the borders sit on top of the label columns and dividers.
     */
    private ArrayList<RectF> mSectionBorderRects = new ArrayList<RectF>();

    /**
     * When not empty, every grid position with no event is painted in the disabled colors with
     * this text. When empty, such positions are left blank.
     */
    private String mEmptyDisplay = "";
    private float mColumnSectionTextPadding;

    /**
     * Loader results for the current frame. The loops read these with get(i) for i from 0 to
     * size-1, so the keys are expected to run from 0 without gaps. mScheduleMap is keyed by
     * ScheduleUtils.generateKey(row, column).
     */
    private SparseArray<IndexHeader> mIndexHeaderArray = new SparseArray<>();
    private SparseArray<String> mIndexArray = new SparseArray<>();
    private SparseArray<String> mColumnArray = new SparseArray<>();
    private ArrayMap<String, ScheduleEvent> mScheduleMap = new ArrayMap<>();
    /**
     * Hit rectangles for tap handling. drawColumns clears it and drawSections refills it on every
     * frame that draws cells.
     */
    private ArrayList<ScheduleEventRect> mEventRects = new ArrayList<>();

    /**
     * Number of columns shown across the width. 0 means automatic: dimensFit picks a value from
     * the column count on the next draw.
     */
    private int mVisibleColumns = 0;

    /**
     * Choices for setScheduleType. AUTO maps to 0 visible columns; ONE, TWO, THREE and WEEK map to
     * 1, 2, 3 and 7.
     */
    public enum Type {
        AUTO,
        ONE,
        TWO,
        THREE,
        WEEK
    }

    /**
     * Axis a gesture or fling is locked to. NONE means no lock yet.
     */
    private enum Direction {
        NONE,
        HORIZONTAL,
        VERTICAL
    }

    public ScheduleView(Context context) {
        this(context, null);
    }

    public ScheduleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads styled attributes first and builds paints in init afterwards. This order matters,
     * because every paint takes its size and color from the values read here.
     */
    public ScheduleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;

        TypedArray attributesArray = mContext.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.ScheduleView, 0, 0);

        try {
            mIndexTextColor = attributesArray.getColor(R.styleable.ScheduleView_index_text_color,
                    mIndexTextColor);

            mIndexBgColor = attributesArray.getColor(R.styleable.ScheduleView_index_bg_color,
                    mIndexBgColor);

            mColumnHeaderTextColor =
                    attributesArray.getColor(R.styleable.ScheduleView_column_header_text_color,
                            mColumnHeaderTextColor);

            mColumnHeaderBgColor =
                    attributesArray.getColor(R.styleable.ScheduleView_column_header_bg_color,
                            mColumnHeaderBgColor);

            mColumnSectionIdleTextColor =
                    attributesArray.getColor(R.styleable.ScheduleView_column_section_idle_text_color,
                            mColumnSectionIdleTextColor);

            mColumnSectionIdleBgColor =
                    attributesArray.getColor(R.styleable.ScheduleView_column_section_idle_bg_color,
                            mColumnSectionIdleBgColor);

            mColumnSectionActiveTextColor =
                    attributesArray
                            .getColor(R.styleable.ScheduleView_column_section_active_text_color,
                                    mColumnSectionActiveTextColor);

            mColumnSectionActiveBgColor =
                    attributesArray
                            .getColor(R.styleable.ScheduleView_column_section_active_bg_color,
                                    mColumnSectionActiveBgColor);

            mColumnSectionDisableTextColor =
                    attributesArray
                            .getColor(R.styleable.ScheduleView_column_section_disable_text_color,
                                    mColumnSectionDisableTextColor);

            mColumnSectionDisableBgColor =
                    attributesArray
                            .getColor(R.styleable.ScheduleView_column_section_disable_bg_color,
                                    mColumnSectionDisableBgColor);

            // The conflict text, background and border colors fall back to the idle colors, not to
            // the conflict field defaults, when their attributes are absent.
            mColumnSectionConflictTextColor =
                    attributesArray
                            .getColor(R.styleable.ScheduleView_column_section_conflict_text_color,
                                    mColumnSectionIdleTextColor);

            mColumnSectionConflictBgColor =
                    attributesArray
                            .getColor(R.styleable.ScheduleView_column_section_conflict_bg_color,
                                    mColumnSectionIdleBgColor);

            mColumnSectionConflictBorderColor =
                    attributesArray
                            .getColor(R.styleable.ScheduleView_column_section_conflict_border_color,
                                    mColumnSectionIdleBgColor);

            mDividerColor = attributesArray.getColor(R.styleable.ScheduleView_divider_color,
                    mDividerColor);

            mContextTextColor =
                    attributesArray.getColor(R.styleable.ScheduleView_context_text_color,
                            mContextTextColor);

            mThemeColor = attributesArray.getColor(R.styleable.ScheduleView_theme_color,
                    mThemeColor);

            mIndexTextSize =
                    attributesArray.getDimensionPixelSize(R.styleable.ScheduleView_index_text_size,
                            mIndexTextSize);

            mColumnHeaderTextSize =
                    attributesArray
                            .getDimensionPixelSize(R.styleable.ScheduleView_column_header_text_size,
                                    mColumnHeaderTextSize);

            mColumnSectionTextSize =
                    attributesArray
                            .getDimensionPixelSize(
                                    R.styleable.ScheduleView_column_section_text_size,
                                    mColumnSectionTextSize);

            mContextTextSize =
                    attributesArray
                            .getDimensionPixelSize(R.styleable.ScheduleView_context_text_size,
                                    mContextTextSize);

            mIndexTextPadding =
                    attributesArray
                            .getDimensionPixelSize(R.styleable.ScheduleView_index_text_padding,
                                    mIndexTextPadding);

            mColumnHeaderTextPadding =
                    attributesArray
                            .getDimensionPixelSize(R.styleable.ScheduleView_column_header_text_padding,
                                    mColumnHeaderTextPadding);

            // Read as a dimension and converted to whole pixels. The float field's default is
            // truncated to int for the fallback.
            mIndexHeight = attributesArray
                    .getDimensionPixelSize(R.styleable.ScheduleView_index_height,
                            (int) mIndexHeight);

            // These are read as plain floats, not dimensions, so they are used as pixel values
            // with no density conversion. The index width and section width are recomputed in
            // dimensFit whenever data is present.
            mIndexWidth = attributesArray
                    .getFloat(R.styleable.ScheduleView_index_width, mIndexWidth);

            mIndexTextWidth = attributesArray
                    .getFloat(R.styleable.ScheduleView_index_text_width, mIndexTextWidth);

            mIndexTextHeight = attributesArray
                    .getFloat(R.styleable.ScheduleView_index_text_height, mIndexTextHeight);

            // The header height attribute is overwritten in init by the measured height of the
            // sample string.
            mColumnHeaderTextHeight = attributesArray
                    .getFloat(R.styleable.ScheduleView_column_header_text_height, mColumnHeaderTextHeight);

            mColumnSectionWidth = attributesArray
                    .getFloat(R.styleable.ScheduleView_column_section_width, mColumnSectionWidth);

            mRowDividerHeight = attributesArray
                    .getInteger(R.styleable.ScheduleView_row_divider_height, mRowDividerHeight);

            mColumnDividerWidth = attributesArray
                    .getInteger(R.styleable.ScheduleView_column_divider_width, mColumnDividerWidth);

            // A value of 0 leaves the column count to the automatic choice in dimensFit.
            mVisibleColumns = attributesArray
                    .getInteger(R.styleable.ScheduleView_visible_columns, mVisibleColumns);

            mTopDividerEnable = attributesArray
                    .getBoolean(R.styleable.ScheduleView_top_divider_enable, mTopDividerEnable);

            mBottomDividerEnable = attributesArray
                    .getBoolean(R.styleable.ScheduleView_bottom_divider_enable, mBottomDividerEnable);

            // Cell text starts with the same vertical padding as the labels.
            // setColumnSectionTextPadding can change it later.
            mColumnSectionTextPadding = mIndexTextPadding;
        } finally {
            // The TypedArray is recycled even if a lookup throws, and init runs only after it is
            // released.
            attributesArray.recycle();
        }
        init();
    }

    /**
     * Requests a redraw, so rows, scroll limits and labels are laid out again with the new height.
     */
    public void setIndexHeight(float height) {
        this.mIndexHeight = height;
        notifyDataChanged();
    }

    /**
     * No redraw is requested. dimensFit recomputes mIndexWidth from the measured labels on every
     * draw that has data, so this value is replaced then.
     */
    public void setIndexWidth(float width) {
        this.mIndexWidth = width;
    }

    /**
     * Takes effect on the next draw, where dimensFit uses it to widen both label columns.
     */
    public void setIndexTextPadding(int padding) {
        this.mIndexTextPadding = padding;
    }

    /**
     * Creates the gesture detector, the scroller and every paint from the configured colors and
     * sizes. The shared rect is used as scratch space for text bounds.
     */
    private void init() {
        mGestureDetector = new GestureDetectorCompat(mContext, mGestureListener);
        mScroller = new OverScroller(mContext);

        mIndexHeaderTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndexHeaderTextPaint.setTextAlign(Paint.Align.RIGHT);
        mIndexHeaderTextPaint.setTextSize(mIndexTextSize);
        mIndexHeaderTextPaint.setColor(mIndexTextColor);
        // Measures into the shared rect. A result is only kept where it is assigned to a height
        // field right after the call.
        mIndexHeaderTextPaint.getTextBounds(demo, 0, demo.length(), rect);

        mIndexTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndexTextPaint.setTextAlign(Paint.Align.CENTER);
        mIndexTextPaint.setTextSize(mIndexTextSize);
        mIndexTextPaint.setColor(mIndexTextColor);
        mIndexTextPaint.getTextBounds(demo, 0, demo.length(), rect);
        // Label height is the pixel height of the sample string's bounds at the index text size.
        // It is used to center label and cell text vertically.
        mIndexTextHeight = rect.height();

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        mIndexGrayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndexGrayTextPaint.setTextAlign(Paint.Align.CENTER);
        mIndexGrayTextPaint
                .setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, metrics));
        mIndexGrayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_gray_dark));
        mIndexGrayTextPaint.getTextBounds(demo, 0, demo.length(), rect);

        mIndexBlackTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndexBlackTextPaint.setTextAlign(Paint.Align.CENTER);
        mIndexBlackTextPaint
                .setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, metrics));
        mIndexBlackTextPaint
                .setColor(ContextCompat.getColor(mContext, R.color.sdk_color_black_light));
        mIndexBlackTextPaint.getTextBounds(demo, 0, demo.length(), rect);

        mIndexHeaderDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndexHeaderDayTextPaint.setTextAlign(Paint.Align.RIGHT);
        mIndexHeaderDayTextPaint
                .setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, metrics));
        mIndexHeaderDayTextPaint
                .setColor(ContextCompat.getColor(mContext, R.color.sdk_color_black_light));
        mIndexHeaderDayTextPaint.getTextBounds(demo, 0, demo.length(), rect);

        mIndexHeaderWeekTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndexHeaderWeekTextPaint.setTextAlign(Paint.Align.RIGHT);
        mIndexHeaderWeekTextPaint
                .setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, metrics));
        mIndexHeaderWeekTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_gray_dark));
        mIndexHeaderWeekTextPaint.getTextBounds(demo, 0, demo.length(), rect);


        mIndexBgPaint = new Paint();
        mIndexBgPaint.setColor(mIndexBgColor);

        mColumnHeaderTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnHeaderTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnHeaderTextPaint.setTextSize(mColumnHeaderTextSize);
        mColumnHeaderTextPaint.setColor(mColumnHeaderTextColor);

        mColumnHighlightHeaderTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnHighlightHeaderTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnHighlightHeaderTextPaint.setTextSize(mColumnHeaderTextSize);
        mColumnHighlightHeaderTextPaint.setColor(mColumnHeaderTextHighlightColor);

        mColumnHeaderTextPaint.getTextBounds(demo, 0, demo.length(), rect);
        // The header band height comes from measured text rather than the attribute. It is saved
        // with the padding so it can be restored after drawContextRect zeroes them.
        mColumnHeaderTextHeight = rect.height();
        mColumnHeaderTextHeightDefault = mColumnHeaderTextHeight;
        mColumnHeaderTextPaddingDefault = mColumnHeaderTextPadding;

        mColumnHeaderWeekTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnHeaderWeekTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnHeaderWeekTextPaint
                .setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, metrics));
        mColumnHeaderWeekTextPaint
                .setColor(ContextCompat.getColor(mContext, R.color.sdk_color_black_light));
        mColumnHeaderWeekTextPaint.getTextBounds(demo, 0, demo.length(), rect);

        mColumnHeaderDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnHeaderDayTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnHeaderDayTextPaint
                .setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9, metrics));
        mColumnHeaderDayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_gray_dark));
        mColumnHeaderDayTextPaint.getTextBounds(demo, 0, demo.length(), rect);

        mColumnHeaderTextSecondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnHeaderTextSecondaryPaint.setTextAlign(Paint.Align.CENTER);
        // A paint 4 px smaller than the header paint, used for header labels too wide for a cell.
        // Its measured height is used to re-center the smaller text.
        mColumnHeaderTextSecondaryPaint.setTextSize(mColumnHeaderTextSize - 4);
        mColumnHeaderTextSecondaryPaint.setColor(mColumnHeaderTextColor);
        mColumnHeaderTextSecondaryPaint.getTextBounds(demo, 0, demo.length(), rect);
        mColumnHeaderTextSecondaryHeight = rect.height();

        mColumnHeaderBgPaint = new Paint();
        mColumnHeaderBgPaint.setColor(mColumnHeaderBgColor);

        mColumnSectionIdleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnSectionIdleTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnSectionIdleTextPaint.setTextSize(mColumnSectionTextSize);
        mColumnSectionIdleTextPaint.setColor(mColumnSectionIdleTextColor);

        mColumnSectionIdleBgPaint = new Paint();
        mColumnSectionIdleBgPaint.setColor(mColumnSectionIdleBgColor);

        mColumnSectionIdleColorStrikeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnSectionIdleColorStrikeTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnSectionIdleColorStrikeTextPaint
                .setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, metrics));
        mColumnSectionIdleColorStrikeTextPaint
                .setColor(ContextCompat.getColor(mContext, R.color.sdk_color_gray_light));
        // Draws the struck-through second part of an IDLE cell whose display text holds an
        // underscore.
        mColumnSectionIdleColorStrikeTextPaint.setStrikeThruText(true);

        mColumnSectionIdleOrangeColorStrikeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnSectionIdleOrangeColorStrikeTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnSectionIdleOrangeColorStrikeTextPaint.setTextSize(mColumnSectionTextSize);
        mColumnSectionIdleOrangeColorStrikeTextPaint
                .setColor(ContextCompat.getColor(mContext, R.color.sdk_color_orange));

        mColumnSectionActiveTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnSectionActiveTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnSectionActiveTextPaint.setTextSize(mColumnSectionTextSize);
        mColumnSectionActiveTextPaint.setColor(mColumnSectionActiveTextColor);

        mColumnSectionActiveBgPaint = new Paint();
        mColumnSectionActiveBgPaint.setColor(mColumnSectionActiveBgColor);

        mColumnSectionIdleActiveColorStrikeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnSectionIdleActiveColorStrikeTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnSectionIdleActiveColorStrikeTextPaint.setTextSize(mColumnSectionTextSize);
        mColumnSectionIdleActiveColorStrikeTextPaint
                .setColor(ContextCompat.getColor(mContext, R.color.sdk_color_062));
        mColumnSectionIdleActiveColorStrikeTextPaint.setStrikeThruText(true);

        mColumnSectionDisableTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnSectionDisableTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnSectionDisableTextPaint.setTextSize(mColumnSectionTextSize);
        mColumnSectionDisableTextPaint.setColor(mColumnSectionDisableTextColor);

        mColumnSectionDisableBgPaint = new Paint();
        mColumnSectionDisableBgPaint.setColor(mColumnSectionDisableBgColor);

        mColumnSectionConflictTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnSectionConflictTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnSectionConflictTextPaint.setTextSize(mColumnSectionTextSize);
        mColumnSectionConflictTextPaint.setColor(mColumnSectionConflictTextColor);

        mColumnSectionConflictBgPaint = new Paint();
        mColumnSectionConflictBgPaint.setColor(mColumnSectionConflictBgColor);

        mColumnSectionConflictHighlightBgPaint = new Paint();
        mColumnSectionConflictHighlightBgPaint.setColor(mColumnSectionConflictHighlightBgColor);

        mColumnSectionConflictBorderPaint = new Paint();
        // Conflict border paint. Its stroke width follows the row divider height.
        mColumnSectionConflictBorderPaint.setStyle(Paint.Style.STROKE);
        mColumnSectionConflictBorderPaint.setStrokeWidth(mRowDividerHeight);
        mColumnSectionConflictBorderPaint.setColor(mColumnSectionConflictBorderColor);

        mContextTextPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        mContextTextPaint.setTextAlign(Paint.Align.CENTER);
        mContextTextPaint.setTextSize(mContextTextSize);
        mContextTextPaint.setColor(mContextTextColor);
        // Title text is drawn faux-bold. The same paint also fills the arrow triangle next to the
        // title.
        mContextTextPaint.setFakeBoldText(true);

        mHighlightBlueTextPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        mHighlightBlueTextPaint.setTextAlign(Paint.Align.CENTER);
        mHighlightBlueTextPaint.setTextSize(mContextTextSize);
        mHighlightBlueTextPaint.setColor(Color.parseColor("#10A1F1"));
        mHighlightBlueTextPaint.setFakeBoldText(true);

        mHighlightOrangeTextPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        mHighlightOrangeTextPaint.setTextAlign(Paint.Align.CENTER);
        mHighlightOrangeTextPaint.setTextSize(mContextTextSize);
        mHighlightOrangeTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_orange));
        mHighlightOrangeTextPaint.setFakeBoldText(true);


        mRowDividerPaint = new Paint();
        mRowDividerPaint.setStyle(Paint.Style.STROKE);
        mRowDividerPaint.setStrokeWidth(mColumnDividerWidth);
        mRowDividerPaint.setColor(mDividerColor);

        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.BLACK);
        // 18 dp converted to whole pixels, used for the loading message.
        mTextPaint.setTextSize(dp2px(mContext, 18));
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        mShadowPaint = new Paint();
        mShadowPaint.setStyle(Paint.Style.STROKE);
        mShadowPaint.setStrokeWidth(mColumnDividerWidth);
        mShadowPaint.setAntiAlias(true);
        mShadowPaint.setColor(mDividerColor);

        // shadow layers need software rendering
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // Shadow blur radius 4, offset 4 px right and down, in half-transparent black. It applies
        // to the header bottom line and the title band's bottom line.
        mShadowPaint.setShadowLayer(4.0f, 4.0f, 4.0f, 0x80000000);

        mBorderPaint = new Paint();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mColumnDividerWidth);
        mBorderPaint.setColor(mColumnSectionConflictBorderColor);
    }

    /**
     * Drawing order matters: cells come first, then the header band over them, then the label
     * columns over cells scrolled beneath them, then the title band over the left part of the
     * header. Outer dividers follow, and conflict borders come last so they show over everything.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        dimensFit();
        drawColumns(canvas);
        drawIndex(canvas);
        drawContextRect(canvas);
        drawTopAndBottomDivider(canvas);
        drawSectionBorders(canvas);
    }

    /**
     * 计算长宽
     */
    private void dimensFit() {
        // Pulls fresh data and the title from the loader on every frame, then sizes the columns
        // and clamps the scroll offset. It changes no layout value other than the header restore
        // when any array or the map is empty.
        mIndexHeaderArray = mScheduleLoader.onIndexHeadLoader();
        mIndexArray = mScheduleLoader.onIndexLoader();
        mColumnArray = mScheduleLoader.onColumnLoader();
        mScheduleMap = mScheduleLoader.onOriginLoader();
        mContextDisplay = mScheduleLoader.onContextDisplayLoader();
        // A non-empty title restores the header band that drawContextRect zeroes when the title is
        // empty.
        if (!TextUtils.isEmpty(mContextDisplay)) {
            mColumnHeaderTextHeight = mColumnHeaderTextHeightDefault;
            mColumnHeaderTextPadding = mColumnHeaderTextPaddingDefault;
        }

        // With no rows, columns or cells, it returns before measuring. The draw methods check the
        // same condition and draw nothing.
        if (mIndexArray == null || mIndexArray.size() == 0
                || mColumnArray == null || mColumnArray.size() == 0
                || mScheduleMap == null || mScheduleMap.size() == 0)
            return;

        // Automatic choice: 1 column shows 1, an even count shows 2, and any other count shows 3.
        // For example, 4 columns show 2 at a time and 7 columns show 3.
        if (mVisibleColumns == 0) {
            int size = mColumnArray.size();
            if (size == 1) {
                mVisibleColumns = 1;
            } else if (size % 2 == 0) {
                mVisibleColumns = 2;
            } else if (size % 3 == 0) {
                mVisibleColumns = 3;
            } else {
                mVisibleColumns = 3;
            }
        }

        //init header width
        int size = mIndexHeaderArray.size();
        // mIndexHeaderTextWidth is a running maximum that carries over from earlier frames. A
        // header with a newline is measured per line, the first with the day paint and the second
        // with the week paint, and the wider line counts. Such headers are expected to have at
        // least two lines.
        for (int i = 0; i < size; i++) {
            IndexHeader indexHeader = mIndexHeaderArray.get(i);
            String header = indexHeader.getHeader();
            if (header.contains("\n")) {
                String key[] = header.split("\n");
                float width = Math.max(mIndexHeaderDayTextPaint.measureText(key[0]), mIndexHeaderWeekTextPaint.measureText(key[1]));
                mIndexHeaderTextWidth = Math.max(mIndexHeaderTextWidth, width);
            } else {
                mIndexHeaderTextWidth =
                        Math.max(mIndexHeaderTextWidth, mIndexHeaderTextPaint.measureText(header));
            }
        }

        // Same running maximum for row labels. Two-line labels measure the first line with the
        // column-week paint and the second with the header-day paint.
        size = mIndexArray.size();
        for (int i = 0; i < size; i++) {
            String index = mIndexArray.get(i);
            if (index.contains("\n")) {
                String key[] = index.split("\n");
                float width = Math.max(mColumnHeaderWeekTextPaint.measureText(key[0]), mIndexHeaderDayTextPaint.measureText(key[1]));
                mIndexTextWidth = Math.max(mIndexTextWidth, width);
            } else {
                mIndexTextWidth =
                        Math.max(mIndexTextWidth, mIndexTextPaint.measureText(mIndexArray.get(i)));
            }
        }

        // Padding is added on both sides. For example, 60 px of text with 32 px padding gives 124
        // px; no header text gives a width of 0, and the column disappears.
        mIndexHeaderWidth = mIndexHeaderTextWidth == 0 ?
                0 : mIndexHeaderTextWidth + mIndexTextPadding * 2;

        mIndexWidth = mIndexTextWidth + mIndexTextPadding * 2;

        // The width left after both label columns and one divider per visible column is split
        // evenly. Example: 1080 wide, header column 124, index column 150, 3 columns, 1 px
        // dividers: (1080 - 124 - 150 - 3) / 3 = 267.67 px per cell.
        mColumnSectionWidth =
                getWidth() - mIndexHeaderWidth - mIndexWidth
                        - mColumnDividerWidth * mVisibleColumns;

        mColumnSectionWidth = mColumnSectionWidth / mVisibleColumns;

        //图形滚动范围控制
        //vertical
        if (mCurrentOrigin.y < getHeight() - mIndexHeight * mIndexArray.size()
                - mColumnHeaderTextHeight - mColumnHeaderTextPadding * 2) {
            // Lowest allowed y, which puts the last row's bottom at the view's bottom. Example:
            // view 800 high, 10 rows of 100, header band 144: 800 - 1000 - 144 = -344.
            mCurrentOrigin.y = getHeight() - mIndexHeight * mIndexArray.size() - mColumnHeaderTextHeight - mColumnHeaderTextPadding * 2;
        }

        // Applied after the lower bound. When the content is shorter than the view, the lower
        // bound is positive and this step pulls y back to 0, so the first row stays under the
        // header.
        if (mCurrentOrigin.y > 0) {
            mCurrentOrigin.y = 0;
        }

        //horizontal
        if (mCurrentOrigin.x < (getWidth() - mColumnSectionWidth * mColumnArray.size()
                - mColumnDividerWidth * mColumnArray.size() - mIndexHeaderWidth - mIndexWidth)) {
            // Lowest allowed x, which puts the last column's right edge at the view's right edge.
            // Example: 7 columns of 267.67 with 1 px dividers in a 1080 view with 274 px of label
            // columns gives about -1074.7, which is exactly four column pitches, so 7 columns with
            // 3 visible can scroll by 4.
            mCurrentOrigin.x = getWidth() - mColumnSectionWidth * mColumnArray.size()
                    - mColumnDividerWidth * mColumnArray.size() - mIndexHeaderWidth - mIndexWidth;
        }

        // Upper bound: the first column can never move right of the label columns.
        if (mCurrentOrigin.x > 0) {
            mCurrentOrigin.x = 0;
        }
    }

    /**
     * Draws full-width lines at the very top and along the bottom, inset by the divider height so
     * the line stays inside the view.
     */
    private void drawTopAndBottomDivider(Canvas canvas) {
        if (mIndexArray == null || mIndexArray.size() == 0
                || mColumnArray == null || mColumnArray.size() == 0
                || mScheduleMap == null || mScheduleMap.size() == 0)
            return;

        if (mTopDividerEnable) {
            canvas.drawLine(0, 0, getWidth(), 0, mRowDividerPaint);
        }
        if (mBottomDividerEnable) {
            canvas.drawLine(0, getHeight() - mRowDividerHeight, getWidth(), getHeight() - mRowDividerHeight, mRowDividerPaint);
        }
    }

    /**
     * Both setters redraw at once so the divider appears or vanishes without a data change.
     */
    public void setTopDividerEnable(boolean divideEnable) {
        this.mTopDividerEnable = divideEnable;
        invalidate();
    }

    public void setBottomDividerEnable(boolean bottomDividerEnable) {
        this.mBottomDividerEnable = bottomDividerEnable;
        invalidate();
    }

    /**
     * 绘制Index的Header
     */
    private void drawIndexHeader(Canvas canvas) {
        // Background for the header column, from below the header band to the view's bottom. It
        // covers any cell drawn under it.
        float top = mColumnHeaderTextHeight;
        canvas.drawRect(0, top + mColumnHeaderTextPadding * 2,
                0 + mIndexHeaderWidth,
                getHeight(), mIndexBgPaint);
        // startRow adds up the row spans of earlier headers, so each header is centered over its
        // own block of rows. Example: band 144, y offset 0, startRow 2, span 3, row 100, text
        // height 20: 144 + 200 + 150 - 10 = 484.
        int startRow = 0;
        IndexHeader indexHeader;
        int size = mIndexHeaderArray.size();
        for (int i = 0; i < size; i++) {
            indexHeader = mIndexHeaderArray.get(i);
            if (indexHeader != null
                    && indexHeader.getRowCount() > 0) {
                float top2 = mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mCurrentOrigin.y + mIndexHeight * startRow
                        + (mIndexHeight * indexHeader.getRowCount() / 2) - mIndexTextHeight / 2;
                // Headers whose computed top is below the view are skipped; those above it are
                // still drawn and clipped by the canvas.
                if (top2 < getHeight() && !TextUtils.isEmpty(indexHeader.getHeader())) {
                    if (indexHeader.getHeader().contains("\n")) {
                        String[] key = indexHeader.getHeader().split("\n");
                        // Both lines use a right-aligned paint. The first line's right edge is
                        // pulled left by half the width difference, which puts the two lines'
                        // centers on the same vertical line when the first line is the narrower
                        // one.
                        canvas.drawText(key[0],
                                0 + mIndexHeaderTextWidth + mIndexTextPadding - Math.abs(mIndexHeaderDayTextPaint.measureText(key[0]) / 2 - mIndexHeaderWeekTextPaint.measureText(key[1]) / 2),
                                top2 + mIndexTextHeight / 2,
                                mIndexHeaderDayTextPaint);
                        // The second line sits 12 scaled pixels below the first line's baseline.
                        canvas.drawText(key[1],
                                0 + mIndexHeaderTextWidth + mIndexTextPadding,
                                top2 + mIndexTextHeight / 2 + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()),
                                mIndexHeaderWeekTextPaint);

                    } else {
                        // Single-line headers use the center-aligned index paint, placed at the
                        // middle of the header column.
                        canvas.drawText(indexHeader.getHeader(),
                                0 + mIndexHeaderTextWidth / 2 + mIndexTextPadding,
                                top2 + mIndexTextHeight,
                                mIndexTextPaint);
                    }

                }

                // A null header or one with no rows adds nothing to startRow, so the headers after
                // it start at the same row.
                startRow += indexHeader.getRowCount();
            }
        }
    }

    /**
     * Builds one horizontal line per header group at the bottom of its row span, across the header
     * column, and draws them in one call.
     */
    private void drawIndexHeaderDividers(Canvas canvas) {
        float[] indexHeaderDividers = new float[mIndexHeaderArray.size() * 4];
        int count = 0;
        int rows = 0;
        int size = mIndexHeaderArray.size();
        for (int i = 0; i < size; i++) {
            float top = mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mCurrentOrigin.y + mIndexHeight * rows;
            float bottom = top + mIndexHeight * mIndexHeaderArray.get(i).getRowCount();

            indexHeaderDividers[count * 4] = 0;
            indexHeaderDividers[count * 4 + 1] = bottom;
            indexHeaderDividers[count * 4 + 2] = mIndexHeaderWidth;
            indexHeaderDividers[count * 4 + 3] = bottom;

            rows = rows + mIndexHeaderArray.get(i).getRowCount();

            count++;
        }
        canvas.drawLines(indexHeaderDividers, mRowDividerPaint);
    }

    /**
     * Stores the caller's PointF itself. Later scrolls and clamps change that object in place.
     */
    public void setmCurrentOrigin(PointF current) {
        mCurrentOrigin = current;
    }

    /**
     * 绘制index列表
     */
    private void drawIndex(Canvas canvas) {
        // Draws the header column, the index column's background and labels, and the row dividers.
        // Like the other draw steps, it draws nothing when data is missing.
        if (mIndexArray == null || mIndexArray.size() == 0
                || mColumnArray == null || mColumnArray.size() == 0
                || mScheduleMap == null || mScheduleMap.size() == 0)
            return;

        //index header
        drawIndexHeader(canvas);

        //index background
        float top = mColumnHeaderTextHeight;
        // The index column background is drawn after the header column, from below the header band
        // to the bottom.
        canvas.drawRect(mIndexHeaderWidth, top + mColumnHeaderTextPadding * 2,
                mIndexHeaderWidth + mIndexWidth,
                getHeight(), mIndexBgPaint);

        // The vertical line between the header column and the index column appears only when there
        // are header entries.
        if (mIndexHeaderArray != null && mIndexHeaderArray.size() > 0) {
            float xValue = mIndexHeaderWidth;
            float top2 = mColumnHeaderTextHeight;
            canvas.drawLine(xValue,
                    top2 + mColumnHeaderTextPadding * 2,
                    xValue, getHeight(), mRowDividerPaint);
        }

        int size = mIndexArray.size();
        for (int i = 0; i < size; i++) {
            // Top of the label block in row i, centered in the row. Example: band 144, y offset
            // -50, row 3 of height 100, text 20: 144 - 50 + 300 + 50 - 10 = 434.
            float top2 = mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mCurrentOrigin.y + mIndexHeight * i
                    + mIndexHeight / 2 - mIndexTextHeight / 2;
            if (top2 < getHeight()) {
                // Two-line labels: the first line uses the column-week paint, and the second sits
                // 12 scaled pixels lower in the smaller column-day paint.
                if (mIndexArray.get(i).contains("\n")) {
                    String[] key = mIndexArray.get(i).split("\n");
                    canvas.drawText(key[0],
                            mIndexTextWidth / 2 + mIndexHeaderWidth + mIndexTextPadding,
                            top2 + mIndexTextHeight / 2,
                            mColumnHeaderWeekTextPaint);

                    canvas.drawText(key[1],
                            mIndexTextWidth / 2 + mIndexHeaderWidth + mIndexTextPadding,
                            top2 + mIndexTextHeight / 2 + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()),
                            mColumnHeaderDayTextPaint);

                } else if ("上午".equals(mIndexArray.get(i)) || "下午".equals(mIndexArray.get(i)) || "晚上".equals(mIndexArray.get(i))) {
                    // The three fixed labels matched just above are drawn in the gray 12 sp paint.
                    // Every other single-line label uses the index paint.
                    canvas.drawText(mIndexArray.get(i),
                            mIndexTextWidth / 2 + mIndexHeaderWidth + mIndexTextPadding,
                            top2 + mIndexTextHeight,
                            mIndexGrayTextPaint);
                } else {
                    canvas.drawText(mIndexArray.get(i),
                            mIndexTextWidth / 2 + mIndexHeaderWidth + mIndexTextPadding,
                            top2 + mIndexTextHeight,
                            mIndexTextPaint);
                }

            }
        }

        //绘制网格线
        drawIndexDividers(canvas);
    }

    /**
     * 绘制index列表内部的divider
     */
    private void drawIndexDividers(Canvas canvas) {
        // One line per row, at the row's top edge and across the index column only. Row 0's line
        // sits on the header band's bottom edge.
        float[] indexDividers = new float[mIndexArray.size() * 4];
        int size = mIndexArray.size();
        for (int i = 0; i < size; i++) {
            float top =
                    mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mCurrentOrigin.y + mIndexHeight * i;
            indexDividers[i * 4] = mIndexHeaderWidth;
            indexDividers[i * 4 + 1] = top;
            indexDividers[i * 4 + 2] = mIndexHeaderWidth + mIndexWidth;
            indexDividers[i * 4 + 3] = top;
        }
        canvas.drawLines(indexDividers, mRowDividerPaint);
    }

    /**
     * 绘制左右滑动的格子
     */
    private void drawColumns(Canvas canvas) {
        // Works out the leftmost visible column and the pixel position of its left edge, then
        // draws the cells and the header for that range.
        if (mIndexArray == null
                || mIndexArray.size() == 0
                || mColumnArray == null
                || mColumnArray.size() == 0
                || mScheduleMap == null
                || mScheduleMap.size() == 0)
            return;

        // The column index is the negated ceiling of the offset in column pitches. Example: x -600
        // with pitch 268.67 gives -2.23; its ceiling is -2, so the leftmost visible column is 2.
        // Its left edge is -600 + 537.34 + 274 = 211.34, about 63 px under the label columns.
        int leftDaysWithGaps = (int) -Math.ceil(mCurrentOrigin.x / (mColumnSectionWidth + mColumnDividerWidth));
        // Counts each frame in which the leftmost column changed. onDown resets the counter to
        // zero.
        if (mCurrentColumn != leftDaysWithGaps)
            mDiffColumnFlag++;
        mCurrentColumn = leftDaysWithGaps;
        float startPixel = mCurrentOrigin.x + (mColumnSectionWidth + mColumnDividerWidth) * leftDaysWithGaps + mIndexHeaderWidth + mIndexWidth;
        //clear legacy events cache
        if (mEventRects != null) {
            mEventRects.clear();
        }
        // Cells are drawn before the header, so rows scrolled up under the header band are covered
        // by it.
        drawSections(canvas, leftDaysWithGaps, startPixel);
        drawHeader(canvas, leftDaysWithGaps, startPixel);

    }

    /**
     * Paints the header background, the label and the left divider for each column in the visible
     * range, then the shadowed line under the band.
     */
    private void drawHeader(Canvas canvas, int leftDaysWithGaps, float startPixel) {
        if (mIsLoading)
            return;
        //draw header background
        int column = leftDaysWithGaps;
        float x = startPixel;
        int size = mColumnArray.size();
        if (size == 0)
            return;

        // Nothing is drawn when even the last column in the range would be left of column 0.
        if (column + mVisibleColumns <= 0)
            return;

        //dividers
        float[] dividers = new float[(mVisibleColumns + 1) * 4];
        int count = 0;
        int pastVisibleColumns = column + mVisibleColumns;
        while (column <= pastVisibleColumns) {

            //header background
            float left = x;
            float right = left + mColumnSectionWidth;
            canvas.drawRect(left, 0, right, mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2, mColumnHeaderBgPaint);

            //header text
            String key = mColumnArray.get(column % size);
            // Labels that fit the cell at full size are drawn normally. Wider ones are replaced by
            // the text ScheduleUtils.dynamicTextByWidth returns for the cell width and drawn in
            // the smaller paint. Indices past the last column wrap to the start of mColumnArray
            // through the modulo.
            float textWidth = mColumnHeaderTextPaint.measureText(key);
            if (textWidth <= mColumnSectionWidth) {
                // Two-line labels: the first line sits at mid-band and the second below it.
                if (key.contains("\n")) {
                    String split[] = key.split("\n");
                    canvas.drawText(split[0],
                            (left + right) / 2,
                            mColumnHeaderTextHeight / 2 + mColumnHeaderTextPadding,
                            mColumnHeaderWeekTextPaint);
                    // COMPLEX_UNIT_PX returns the value unchanged, so this gap is always 20 px
                    // whatever the screen density.
                    canvas.drawText(split[1],
                            (left + right) / 2,
                            mColumnHeaderTextHeight + mColumnHeaderTextPadding + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20, getResources().getDisplayMetrics()),
                            mColumnHeaderDayTextPaint);
                } else {
                    canvas.drawText(key,
                            (left + right) / 2,
                            mColumnHeaderTextHeight + mColumnHeaderTextPadding,
                            mColumnHeaderTextPaint);
                }
            } else {
                // The baseline is raised by half the height difference to center the smaller text.
                // For example, heights 30 and 26 raise it by 2 px.
                canvas.drawText(
                        ScheduleUtils.dynamicTextByWidth(key, mColumnSectionWidth, mColumnHeaderTextSecondaryPaint),
                        (left + right) / 2,
                        mColumnHeaderTextHeight + mColumnHeaderTextPadding
                                - (mColumnHeaderTextHeight - mColumnHeaderTextSecondaryHeight) / 2,
                        mColumnHeaderTextSecondaryPaint);
            }

            //add header dividers
            addColumnDividers(count++, dividers, x, 0);

            // The next column starts after this cell and one divider width.
            x = right + mColumnDividerWidth;
            column++;
        }
        canvas.drawLines(dividers, mRowDividerPaint);

        //divider with shadow
        float left1 = mIndexHeaderWidth + mIndexWidth;
        float top1 = mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2;
        float right1 = getWidth();
        float bottom1 = mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2;
        canvas.drawLine(left1, top1, right1, bottom1, mShadowPaint);
    }

    //添加数据格分割的竖线
    private void addColumnDividers(int count, float[] columnDividers, float left, float offsetY) {
        float top = 0 + offsetY;
        float bottom = mColumnHeaderTextHeight + offsetY + mColumnHeaderTextPadding * 2;
        columnDividers[count * 4] = left;
        columnDividers[count * 4 + 1] = top;
        columnDividers[count * 4 + 2] = left;
        columnDividers[count * 4 + 3] = bottom;
    }

    /**
     * Vertical gap added below the label height when placing cell text. It takes effect on the
     * next draw.
     */
    public void setColumnSectionTextPadding(float mColumnSectionTextPadding) {
        this.mColumnSectionTextPadding = mColumnSectionTextPadding;
    }

    //px转dp
    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    //dp转px
    public static int dp2px(Context context, float dipValue) {
        // Rounds to the nearest pixel. Example: 18 dp at density 2.75 is 49.5 px; adding 0.5 gives
        // 50.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Scratch bounds shared by every getTextBounds call in init.
     */
    private final Rect rect = new Rect();

    /**
     * 绘制具体单元格
     */
    private void drawSections(Canvas canvas, int leftDaysWithGaps, float startPixel) {

        // While loading, only the message is drawn, placed half a cell right of the view's center.
        // No hit rectangles are added, so taps do nothing until data is shown.
        if (mIsLoading) {
            canvas.drawText("正在加载...", getWidth() / 2 + mColumnSectionWidth / 2f, getHeight() / 2, mTextPaint);
            return;
        }

        int leftDays = leftDaysWithGaps;
        float startFromPixel = startPixel;
        // Upper bound on cells per frame: rows that fit below the header plus one, times visible
        // columns plus one. Example: 800 high, band 144, rows 100: 656 / 100 gives 6, plus one is
        // 7 rows; with 3 visible columns that is 28 cells. The same arrays are reused for every
        // column, and each drawSectionDividers call fills them from index 0.
        int maxSectionCount = ((int) ((getHeight() - mColumnHeaderTextHeight - mColumnHeaderTextPadding * 2) / mIndexHeight) + 1) * (mVisibleColumns + 1);
        //横向
        float[] horizontalDividers = new float[maxSectionCount * 4];
        //竖向
        float[] verticalDividers = new float[(maxSectionCount + mVisibleColumns + 1) * 4];

        // Borders from the last frame are dropped before conflict cells add new ones.
        mSectionBorderRects.clear();

        // The range is inclusive, so visible+1 columns are drawn and a partly scrolled column at
        // either edge is filled.
        int pastVisibleColumns = leftDays + mVisibleColumns;

        while (leftDays <= pastVisibleColumns) {
            // A column that starts more than one cell width left of the view's edge is drawn from
            // x = 0 instead.
            float startX = startFromPixel < -mColumnSectionWidth ? 0 : startFromPixel;

            ScheduleEvent currEvent;
            int size = mIndexArray.size();
            for (int i = 0; i < size; i++) {

                // Top of row i on screen, after the header band and the vertical scroll.
                float startY = mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mCurrentOrigin.y + mIndexHeight * i;

                // Rows starting at or below the view's bottom are skipped. Rows above the top are
                // still drawn and clipped by the canvas, and their hit rectangles are still
                // recorded.
                if (startY >= getHeight()) {
                    continue;
                }

                // The cell is found by the row and absolute column key. Every event found gets a
                // hit rectangle covering the whole cell, even where the header band or label
                // columns paint over it.
                String key = ScheduleUtils.generateKey(i, leftDays);
                if ((currEvent = mScheduleMap.get(key)) != null) {
                    //add event rects
                    mEventRects.add(new ScheduleEventRect(key, currEvent, new RectF(startX, startY,
                            startX + mColumnSectionWidth, startY + mIndexHeight)));
                    // status is switched on directly, so it is expected to be non-null; a switch
                    // on a null enum throws NullPointerException.
                    switch (currEvent.status) {
                        case IDLE:
                            //background
                            canvas.drawRect(startX, startY,
                                    startX + mColumnSectionWidth,
                                    startY + mIndexHeight,
                                    mColumnSectionIdleBgPaint);
                            //text
                            if (!currEvent.display.contains("_")) {
                                // Plain display text is centered. Text with an underscore is split
                                // in two: the first part is centered, in the idle paint when it
                                // equals the fixed literal and in orange otherwise.
                                canvas.drawText(currEvent.display,
                                        startX + mColumnSectionWidth / 2,
                                        startY + mIndexTextHeight + mColumnSectionTextPadding,
                                        mColumnSectionIdleTextPaint);
                            } else {
                                String[] keys = currEvent.display.split("_");

                                // The first part's width is measured with the smaller strike
                                // paint. It sets how far right the struck-through second part
                                // goes.
                                float textWidth = mColumnSectionIdleColorStrikeTextPaint
                                        .measureText(keys[0]);
                                if ("免费".equals(keys[0])) {
                                    canvas.drawText(keys[0],
                                            startX + mColumnSectionWidth / 2,
                                            startY + mIndexTextHeight + mColumnSectionTextPadding,
                                            mColumnSectionIdleTextPaint);
                                } else {
                                    canvas.drawText(keys[0],
                                            startX + mColumnSectionWidth / 2,
                                            startY + mIndexTextHeight + mColumnSectionTextPadding,
                                            mColumnSectionIdleOrangeColorStrikeTextPaint);
                                }

                                // The second part is centered at the cell middle plus that width
                                // plus 30 px. Example: cell center 150 and width 40 put it at 220.
                                canvas.drawText(keys[1],
                                        startX + mColumnSectionWidth / 2 + textWidth
                                                + TypedValue
                                                .applyDimension(TypedValue.COMPLEX_UNIT_PX, 30,
                                                        getResources().getDisplayMetrics()),
                                        startY + mIndexTextHeight + mColumnSectionTextPadding,
                                        mColumnSectionIdleColorStrikeTextPaint);
                            }

                            break;
                        case ACTIVE:
                            //Blue
                            //background
                            canvas.drawRect(startX, startY,
                                    startX + mColumnSectionWidth,
                                    startY + mIndexHeight,
                                    mColumnSectionActiveBgPaint);
                            //text
                            if (!currEvent.display.contains("_")) {
                                canvas.drawText(currEvent.display,
                                        startX + mColumnSectionWidth / 2,
                                        startY + mIndexTextHeight + mColumnSectionTextPadding,
                                        mColumnSectionActiveTextPaint);
                            } else {
                                // ACTIVE cells with an underscore show only the text before the
                                // first underscore.
                                canvas.drawText(currEvent.display.split("_")[0],
                                        startX + mColumnSectionWidth / 2,
                                        startY + mIndexTextHeight + mColumnSectionTextPadding,
                                        mColumnSectionActiveTextPaint);
                            }
                            break;
                        // Disabled cells are painted gray with their text and get no corner
                        // markers.
                        case DISABLE:
                            //Disable
                            //background
                            canvas.drawRect(startX, startY,
                                    startX + mColumnSectionWidth,
                                    startY + mIndexHeight,
                                    mColumnSectionDisableBgPaint);
                            //text
                            canvas.drawText(currEvent.display,
                                    startX + mColumnSectionWidth / 2,
                                    startY + mIndexTextHeight + mColumnSectionTextPadding,
                                    mColumnSectionDisableTextPaint);
                            break;
                        case CONFLICT:
                            //background
                            canvas.drawRect(startX, startY,
                                    startX + mColumnSectionWidth,
                                    startY + mIndexHeight,
                                    mColumnSectionConflictBgPaint);
                            //text
                            canvas.drawText(currEvent.display,
                                    startX + mColumnSectionWidth / 2,
                                    startY + mIndexTextHeight + mColumnSectionTextPadding,
                                    mColumnSectionConflictTextPaint);
                            // A border is recorded only when its color differs from the divider
                            // color. The rectangle covers the cell plus one divider width on the
                            // right, and on the last row its bottom is lifted by the divider
                            // height.
                            if (mDividerColor != mColumnSectionConflictBorderColor) {
                                mSectionBorderRects.add(
                                        new RectF(
                                                startX,
                                                mColumnHeaderTextHeight
                                                        + mColumnHeaderTextPadding * 2
                                                        + mCurrentOrigin.y
                                                        + mIndexHeight * i,
                                                startX + mColumnSectionWidth
                                                        + mRowDividerHeight,
                                                mColumnHeaderTextHeight
                                                        + mColumnHeaderTextPadding * 2
                                                        + mCurrentOrigin.y
                                                        + mIndexHeight * (i + 1)
                                                        - ((i == size - 1) ? mRowDividerHeight : 0)
                                        )
                                );
                            }
                            break;
                        // Same as CONFLICT except for the highlight background. The border is
                        // recorded under the same color rule.
                        case CONFLICT_HIGHLIGHT:
                            //highlight conflict
                            //background
                            canvas.drawRect(startX, startY,
                                    startX + mColumnSectionWidth,
                                    startY + mIndexHeight,
                                    mColumnSectionConflictHighlightBgPaint);
                            //text
                            canvas.drawText(currEvent.display,
                                    startX + mColumnSectionWidth / 2,
                                    startY + mIndexTextHeight + mColumnSectionTextPadding,
                                    mColumnSectionConflictTextPaint);
                            if (mDividerColor != mColumnSectionConflictBorderColor) {
                                mSectionBorderRects.add(
                                        new RectF(
                                                startX,
                                                mColumnHeaderTextHeight
                                                        + mColumnHeaderTextPadding * 2
                                                        + mCurrentOrigin.y
                                                        + mIndexHeight * i,
                                                startX + mColumnSectionWidth
                                                        + mRowDividerHeight,
                                                mColumnHeaderTextHeight
                                                        + mColumnHeaderTextPadding * 2
                                                        + mCurrentOrigin.y
                                                        + mIndexHeight * (i + 1)
                                                        - ((i == size - 1) ? mRowDividerHeight : 0)
                                        )
                                );
                            }
                            break;
                    }
                    // ACTIVE, CONFLICT and CONFLICT_HIGHLIGHT cells get corner triangles that mark
                    // runs of equal cells in one column. Neighbors above and below count as the
                    // same run when both status and cate match; the matching neighbors' cate is
                    // dereferenced, so it is expected non-null.
                    if (currEvent.status != ScheduleEvent.Status.DISABLE
                            && currEvent.status != ScheduleEvent.Status.IDLE) {
                        // Corners are rounded down to whole pixels for the Point arguments.
                        int begX = (int) startX;
                        int begY = (int) startY;
                        int endX = (int) (startX + mColumnSectionWidth);
                        int endY = (int) (startY + mIndexHeight);

                        // The row above and the row below are looked up with the same key scheme.
                        // A missing neighbor ends the run.
                        String topKey = ScheduleUtils.generateKey(i - 1, leftDays);
                        String bottomKey = ScheduleUtils.generateKey(i + 1, leftDays);
                        ScheduleEvent top = mScheduleMap.get(topKey);
                        ScheduleEvent bottom = mScheduleMap.get(bottomKey);

                        if (bottom != null
                                && bottom.status != null
                                && bottom.status == currEvent.status
                                && top != null
                                && top.status != null
                                && top.status == currEvent.status
                                && bottom.cate.equals(currEvent.cate)
                                && top.cate.equals(currEvent.cate)) {
                            //Do nothing
                        } else if (top != null
                                && top.status != null
                                && top.status == currEvent.status
                                && top.cate.equals(currEvent.cate)) {
                            // Last cell of a run: a triangle in the bottom-right corner, inset 4
                            // px, with 24 px legs going up and left. It is blue for ACTIVE and
                            // orange for the conflict states.
                            canvas.drawPath(getPath(new Point(endX - 4, endY - 4), new Point(endX - 4, endY - 4 - 24), new Point(endX - 4 - 24, endY - 4)),
                                    currEvent.status == ScheduleEvent.Status.ACTIVE ?
                                            mHighlightBlueTextPaint :
                                            mHighlightOrangeTextPaint);
                        } else if (bottom != null
                                && bottom.status != null
                                && bottom.status == currEvent.status
                                && bottom.cate.equals(currEvent.cate)) {
                            // First cell of a run: a triangle in the top-left corner, inset 4 px,
                            // with 24 px legs going down and right.
                            canvas.drawPath(getPath(new Point(begX + 4, begY + 4), new Point(begX + 4, begY + 4 + 24), new Point(begX + 4 + 24, begY + 4)),
                                    currEvent.status == ScheduleEvent.Status.ACTIVE ?
                                            mHighlightBlueTextPaint :
                                            mHighlightOrangeTextPaint);
                        } else {
                            // A cell with no matching neighbor is a run of one, so it gets both
                            // corners. A cell in the middle of a run gets none.
                            canvas.drawPath(getPath(new Point(begX + 4, begY + 4), new Point(begX + 4, begY + 4 + 24), new Point(begX + 4 + 24, begY + 4)),
                                    currEvent.status == ScheduleEvent.Status.ACTIVE ?
                                            mHighlightBlueTextPaint :
                                            mHighlightOrangeTextPaint);
                            canvas.drawPath(getPath(new Point(endX - 4, endY - 4), new Point(endX - 4, endY - 4 - 24), new Point(endX - 4 - 24, endY - 4)),
                                    currEvent.status == ScheduleEvent.Status.ACTIVE ?
                                            mHighlightBlueTextPaint :
                                            mHighlightOrangeTextPaint);
                        }

                    }

                } else {
                    // Grid positions with no event stay blank unless an empty text is set, and
                    // they never get hit rectangles.
                    if (!TextUtils.isEmpty(mEmptyDisplay)) {
                        canvas.drawRect(startX, startY,
                                startX + mColumnSectionWidth,
                                startY + mIndexHeight,
                                mColumnSectionDisableBgPaint);

                        canvas.drawText(mEmptyDisplay,
                                startX + mColumnSectionWidth / 2,
                                startY + mIndexTextHeight + mColumnSectionTextPadding,
                                mColumnSectionDisableTextPaint);
                    }
                }
            }

            // Dividers for this column are drawn right after its cells, before the next column's
            // cells.
            drawSectionDividers(canvas, horizontalDividers, verticalDividers, startFromPixel);

            // Advances by one cell plus one divider width to the next column.
            startFromPixel = startFromPixel + mColumnSectionWidth + mColumnDividerWidth;
            leftDays++;

        }

    }

    /**
     * 绘制section分割线
     */
    private void drawSectionDividers(Canvas canvas,
                                              float[] horizontalDividers,
                                              float[] verticalDividers,
                                              float startX) {
        // Horizontal lines start no further left than where the grid begins, so they never cross
        // into the label columns.
        float startRect = startX;
        int horizontalCount = 0;
        int verticalCount = 0;

        if (startX < mIndexHeaderWidth + mIndexWidth) {
            startRect = mIndexHeaderWidth + mIndexWidth;
        }

        int size = mIndexArray.size();
        for (int i = 0; i < size; i++) {
            // Top edge of row i, shared by both kinds of line.
            float sectionY = mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mCurrentOrigin.y + mIndexHeight * i;
            //横向
            if (i > 0 && sectionY > mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 - mRowDividerHeight && sectionY < getHeight()
                    && mColumnSectionWidth + startX - startRect > 0) {
                // Row 0 is skipped because its top edge is the header band's bottom. A line is
                // drawn only when the row top is below the band less one divider, above the view's
                // bottom, and part of the column is right of the grid start.
                float stopX = mColumnSectionWidth + startX;
                horizontalDividers[horizontalCount * 4] = startRect;
                horizontalDividers[horizontalCount * 4 + 1] = sectionY;
                horizontalDividers[horizontalCount * 4 + 2] = stopX;
                horizontalDividers[horizontalCount * 4 + 3] = sectionY;
                horizontalCount++;
            }
            //竖向
            if (sectionY > mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 - mRowDividerHeight - mIndexHeight && sectionY < getHeight()) {
                // Vertical line at the column's left edge for each row that reaches below the
                // band. Example: band 144, row 100, divider 1: rows whose top is above 43 are
                // skipped, so a row starting at 50 still gets its segment.
                verticalDividers[verticalCount * 4] = startX;
                verticalDividers[verticalCount * 4 + 1] = sectionY;
                verticalDividers[verticalCount * 4 + 2] = startX;
                verticalDividers[verticalCount * 4 + 3] = sectionY + mIndexHeight;
                verticalCount++;
            }
        }

        // The whole arrays are drawn, including slots not written for this column.
        canvas.drawLines(horizontalDividers, mRowDividerPaint);
        canvas.drawLines(verticalDividers, mRowDividerPaint);


    }

    /**
     * Strokes the recorded conflict borders clipped to the cell area, leaving off edges that fall
     * under the header band or the label columns.
     */
    private void drawSectionBorders(Canvas canvas) {
        if (mIndexArray == null || mIndexArray.size() == 0
                || mColumnArray == null || mColumnArray.size() == 0
                || mScheduleMap == null || mScheduleMap.size() == 0
                || mSectionBorderRects == null || mSectionBorderRects.size() == 0)
            return;

        float L, T, R, B;
        for (RectF rect : mSectionBorderRects) {
            // Rectangles entirely under the label columns or entirely above the header band's
            // bottom are skipped.
            if (rect == null || rect.right <= mIndexHeaderWidth + mIndexWidth) continue;
            if (rect.bottom < mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2) continue;

            //left
            if (rect.left < mIndexHeaderWidth + mIndexWidth) {
                L = mIndexHeaderWidth + mIndexWidth;
            } else {
                L = rect.left;
            }

            //top
            if (rect.top < mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2) {
                T = mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2;
            } else {
                T = rect.top;
            }

            //right
            R = rect.right;

            //bottom
            B = rect.bottom;

            // 画线
            // left
            if (Math.ceil(rect.left) >= mIndexHeaderWidth + mIndexWidth) {
                canvas.drawLine(L, B, L, T, mBorderPaint);
            }
            // top
            if (rect.top >= mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2) {
                // The top edge is left off when the cell's top is under the header band.
                canvas.drawLine(L, T, R, T, mBorderPaint);
            }
            // right
            if (Math.floor(rect.right) > mIndexHeaderWidth + mIndexWidth) {
                // The right edge is drawn only when its whole-pixel position is right of the grid
                // start.
                canvas.drawLine(R, T, R, B, mBorderPaint);
            }
            // bottom
            canvas.drawLine(R, B, L, B, mBorderPaint);
        }
    }

    /**
     * 绘制顶部区域长条
     */
    private void drawContextRect(Canvas canvas) {
        // Draws the title band over the top-left of the header, or collapses the header band when
        // there is no title.
        if (mIndexArray == null || mIndexArray.size() == 0
                || mColumnArray == null || mColumnArray.size() == 0
                || mScheduleMap == null || mScheduleMap.size() == 0)
            return;

        DisplayMetrics displayMetrics;

        int contextWidth;

        //设置不同的title
        if (mContextDisplay.contains("_")
        ) {
            // A title containing an underscore gets a band only as wide as the label columns. Any
            // other title spans the full display width from DisplayMetrics, which is not the view
            // width.
            contextWidth = (int) (mIndexHeaderWidth + mIndexWidth);
        } else {
            displayMetrics = getResources().getDisplayMetrics();
            contextWidth = displayMetrics.widthPixels;
        }

        if (!TextUtils.isEmpty(mContextDisplay)) {
            // Underscores are removed before drawing. The field is reloaded from the loader on the
            // next frame, so this only affects this frame.
            mContextDisplay = mContextDisplay.replace("_", "");
            canvas.drawRect(0, 0, contextWidth, mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2, mColumnHeaderBgPaint);
            // The title sits at the band's center on the same baseline as single-line column
            // labels.
            canvas.drawText(mContextDisplay,
                    contextWidth / 2,
                    mColumnHeaderTextHeight + mColumnHeaderTextPadding,
                    mContextTextPaint);
            //分割线
            float[] topDividers = new float[]{
                    0, mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2, contextWidth, mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2
            };
            // A full-height line closes the right side of the band.
            float[] rightDividers = new float[]{
                    contextWidth, 0, contextWidth, getHeight()
            };
            canvas.drawLines(topDividers, mShadowPaint);
            canvas.drawLines(rightDividers, mRowDividerPaint);

            //画箭头
            int xPixel = contextWidth / 2 + 40;
            int yPixel = (int) (mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2) / 2 - 5;
            Point pointA = new Point(xPixel, yPixel);
            Point pointB = new Point(xPixel + 30, yPixel);
            Point pointC = new Point(xPixel + 15, yPixel + 15);
            canvas.drawPath(getPath(pointA, pointB, pointC), mContextTextPaint);
        } else {
            // An empty title collapses the header band to zero height. dimensFit restores these
            // values on the next frame that has a title.
            mColumnHeaderTextHeight = 0;
            mColumnHeaderTextPadding = 0;
        }
    }

    /**
     * Builds a closed triangle. The text paints it is drawn with use the default fill style, so
     * the triangle comes out filled.
     */
    private Path getPath(Point A, Point B, Point C) {
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.moveTo(A.x, A.y);
        path.lineTo(B.x, B.y);
        path.lineTo(C.x, C.y);
        path.lineTo(A.x, A.y);
        path.close();
        return path;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector first, and its result is what this method returns.
        boolean val = mGestureDetector.onTouchEvent(event);

        if (event.getAction() == MotionEvent.ACTION_UP) {
            // If no fling started, a horizontal drag snaps to the nearest column when the finger
            // lifts and the direction lock is cleared. After a fling, computeScroll does the snap
            // once the fling stops.
            if (mCurrentFlingDirection == Direction.NONE) {
                if (mCurrentScrollDirection == Direction.HORIZONTAL) {
                    goToNearestOrigin();
                }
                mCurrentScrollDirection = Direction.NONE;
            }
        }

        return val;
    }


    /**
     * Rounds the offset to the nearest column pitch and animates the rest over 50 ms. Example: x
     * -600, pitch 268.67: -2.23 rounds to -2, the remainder is -62, so the grid scrolls 62 px
     * right. At -700 it rounds to -3, the remainder is 106, and the grid scrolls 106 px left.
     */
    private void goToNearestOrigin() {
        float leftDays = mCurrentOrigin.x / (mColumnSectionWidth + mColumnDividerWidth);

        leftDays = Math.round(leftDays);

        // The remainder is truncated to whole pixels, so up to one pixel of the offset can stay
        // after the snap.
        float nearestOrigin = (int) (mCurrentOrigin.x - leftDays * (mColumnSectionWidth + mColumnDividerWidth));

        if (nearestOrigin != 0) {
            mScroller.forceFinished(true);
            mScroller.startScroll((int) mCurrentOrigin.x, (int) mCurrentOrigin.y,
                    -(int) nearestOrigin, 0, 50);
            ViewCompat.postInvalidateOnAnimation(ScheduleView.this);
        }

        // Clears both locks, so computeScroll does not snap again and the next gesture picks its
        // own direction.
        mCurrentScrollDirection = mCurrentFlingDirection = Direction.NONE;
    }

    /**
     * Called during drawing. A running animation updates both coordinates and requests another
     * frame. When a fling has ended, it snaps to a column once, because goToNearestOrigin clears
     * the fling direction.
     */
    @Override
    public void computeScroll() {

        super.computeScroll();

        if (mScroller.isFinished()) {
            if (mCurrentFlingDirection != Direction.NONE) {
                goToNearestOrigin();
            }
        } else if (mScroller.computeScrollOffset()) {
            mCurrentOrigin.y = mScroller.getCurrY();
            mCurrentOrigin.x = mScroller.getCurrX();
            ViewCompat.postInvalidateOnAnimation(ScheduleView.this);
        }
    }

    /**
     * The loader is read on every draw from then on. Setting it does not request a redraw.
     */
    public void setScheduleLoader(IScheduleLoader loader) {
        mScheduleLoader = loader;
    }

    public void setEventClickListener(EventClickListener listener) {
        mEventClickListener = listener;
    }

    public void setOnScrollListener(ScrollListener listener) {
        mOnScrollListener = listener;
    }

    public void setOnHorizontalRightScrollListener(HorizontalRightScrollListener listener) {
        mOnHorizontalRightScrollListener = listener;
    }

    public void setOnHorizontalLeftScrollListener(HorizontalLeftScrollListener listener) {
        mOnHorizontalLeftScrollListener = listener;
    }

    public void setSwitcherClickListener(SwitcherClickListener listener) {
        mSwitcherClickListener = listener;
    }

    /**
     * Changes the column count, resets the scroll to the top-left and redraws. AUTO sets 0 so that
     * dimensFit chooses the count on the next frame.
     */
    public void setScheduleType(Type mode) {
        switch (mode) {
            case AUTO:
                mVisibleColumns = 0;
                break;
            case ONE:
                mVisibleColumns = 1;
                break;
            case TWO:
                mVisibleColumns = 2;
                break;
            case THREE:
                mVisibleColumns = 3;
                break;
            case WEEK:
                mVisibleColumns = 7;
                break;
        }
        mCurrentOrigin.x = 0;
        mCurrentOrigin.y = 0;
        invalidate();
    }

    /**
     * Only requests a redraw. Fresh data is pulled from the loader in the next dimensFit.
     */
    public void notifyDataChanged() {
        invalidate();
    }

    /**
     * Takes effect on the next draw. No redraw is requested.
     */
    public void setEmptyDisplay(String emptyDisplay) {
        this.mEmptyDisplay = emptyDisplay;
    }

    /**
     * dimensFit overwrites this from the loader on every frame, so a value set here is replaced
     * before it is drawn.
     */
    public void setContextDisplay(String contextDisplay) {
        this.mContextDisplay = contextDisplay;
    }

    /**
     * Here x selects a row and y selects a column, both counted from 1 when positive. Example:
     * scrollTo(3, 2) moves row 2 and column 1 to the top-left, giving origin y = -200 with 100 px
     * rows and origin x = -1 column pitch. dimensFit clamps the result on the next frame.
     */
    @Override
    public void scrollTo(int x, int y) {
        if (x > 0) {
            x = x - 1;
        }
        if (y > 0) {
            y = y - 1;
        }
        mCurrentOrigin.x = -y * (mColumnSectionWidth + mColumnDividerWidth);
        mCurrentOrigin.y = -x * mIndexHeight;
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * Receives the map key and event of a tapped cell, from the hit rectangles of the last frame.
     */
    public interface EventClickListener {
        void onEventClick(String key, ScheduleEvent event);
    }

    /**
     * Called on an upward vertical fling when the scroller reports an overscrolled state.
     */
    public interface ScrollListener {
        void onScrollListener();
    }

    /**
     * Called on a long leftward fling while the last page of columns is showing.
     */
    public interface HorizontalRightScrollListener {
        void onHorizontalRightScrollListener();
    }

    /**
     * Called on a rightward fling while the first column is at the left edge.
     */
    public interface HorizontalLeftScrollListener {
        void onHorizontalLeftScrollListener();
    }

    /**
     * Called on a tap in the header band above the label columns.
     */
    public interface SwitcherClickListener {
        void onSwitcherClick();
    }

}
