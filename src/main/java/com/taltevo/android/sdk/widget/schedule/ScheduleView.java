/*
 * Draws a scrollable schedule grid on a Canvas: a column header band along the top, up to two
 * label panels on the left (a grouped header panel and a per-row index panel), and a grid of cells
 * styled by each event's status. On every draw, onDraw pulls all data from the IScheduleLoader,
 * then dimensFit derives panel and column widths and clamps the scroll origin. After that the
 * cells, column headers, index panels, top-left context area, outer dividers and conflict borders
 * are painted in that order. Touch input goes through a GestureDetectorCompat whose listener moves
 * mCurrentOrigin, starts OverScroller flings and snaps to column edges, and computeScroll feeds
 * animated positions back into the origin. Cell rectangles collected while drawing are hit-tested
 * on single taps to report clicks, and listeners hear about edge flings, vertical overscroll and
 * the row passing under the header band.
 */
package com.taltevo.android.sdk.widget.schedule;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import androidx.core.content.ContextCompat;
import androidx.collection.ArrayMap;
import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.ViewCompat;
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

import com.taltevo.android.sdk.widget.R;
import com.taltevo.android.oa.meeting.schedule.IScheduleLoader;
import com.taltevo.android.oa.meeting.schedule.ScheduleUtils;
import com.taltevo.android.oa.meeting.schedule.model.IndexHeader;
import com.taltevo.android.oa.meeting.schedule.model.ScheduleEvent;
import com.taltevo.android.oa.meeting.schedule.model.ScheduleEventRect;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;

import java.util.ArrayList;

/**
 * Coordinates are view pixels with the grid offset by mCurrentOrigin; after dimensFit both origin
 * coordinates are at most 0, so negative x reveals later columns and negative y reveals later
 * rows.
 */
public class ScheduleView extends View {

    /**
     * Sample string passed to getTextBounds in init; only the measured height is kept, and it
     * becomes the text height used to centre labels vertically.
     */
    private static final String demo = "00 AM 星期一";
    private static final String TAG = ScheduleView.class.getSimpleName();

    /**
     * Kept for building the gesture detector and scroller and for resolving colour resources in
     * init.
     */
    private final Context mContext;
    private IScheduleLoader mScheduleLoader;
    private GestureDetectorCompat mGestureDetector;
    /**
     * Current scroll offset of the grid; gestures and computeScroll mutate this instance in place,
     * and dimensFit clamps it into the scrollable range on every draw.
     */
    private PointF mCurrentOrigin = new PointF(0f, 0f);
    /**
     * Locked by the first onScroll event of a gesture and reset on ACTION_UP or by
     * goToNearestOrigin; the fling direction is copied from it in onFling.
     */
    private Direction mCurrentScrollDirection = Direction.NONE;
    /**
     * Non-NONE only while a fling started by onFling is running; computeScroll uses it to snap to
     * a column edge once the scroller finishes.
     */
    private Direction mCurrentFlingDirection = Direction.NONE;
    private OverScroller mScroller;
    /**
     * Vertical position reported by getCurrentY. It is kept apart from mCurrentOrigin.y: onScroll
     * moves it by the full drag distance and clamps it, while computeScroll and the lower clamp in
     * dimensFit copy the origin into it.
     */
    private float mScrollY = 0f;
    /**
     * Scratch bounds shared by every getTextBounds call in init; each call overwrites it, so a
     * height must be read right after the call that measured it.
     */
    private final Rect rect = new Rect();

    private Paint mIndexHeaderTextPaint;//主序头部文字画笔
    private Paint mIndexHeaderDayTextPaint;//主序头部日期text画笔
    private Paint mIndexHeaderWeekTextPaint;//主序头部星期text画笔
    private Paint mIndexTextPaint;//主序文字画笔
    private Paint mIndexGrayTextPaint;//主序文字画笔
    private Paint mIndexBlackTextPaint;//主序文字画笔
    private Paint mIndexBgPaint;//主序背景画笔
    private Paint mColumnHeaderTextPaint;//列头部文字画笔
    private Paint mColumnHeaderWeekTextPaint;//列头部星期文字画笔
    private Paint mColumnHeaderDayTextPaint;//列头部日期文字画笔
    private Paint mColumnHeaderTextSecondaryPaint;//列头部次重要文字画笔
    private Paint mColumnHeaderBgPaint;//列头部背景画笔
    private Paint mColumnSectionIdleTextPaint;//列空闲文字画笔
    private Paint mColumnSectionIdleBgPaint;//列空闲背景画笔
    private Paint mColumnSectionIdleColorStrikeTextPaint;//列空闲删除线文字画笔
    private Paint mColumnSectionIdleOrangeColorStrikeTextPaint;//橙色
    private Paint mColumnSectionIdleActiveColorStrikeTextPaint;//占用删除线文字画笔
    private Paint mColumnSectionActiveTextPaint;//列占用文字画笔
    private Paint mColumnSectionActiveBgPaint;//列占用背景画笔
    private Paint mColumnSectionDisableTextPaint;//列不可用文字画笔
    private Paint mColumnSectionDisableBgPaint;//列不可用背景画笔
    private Paint mColumnSectionConflictTextPaint;//列冲突文字画笔
    private Paint mColumnSectionConflictBgPaint;//列冲突背景画笔
    private Paint mColumnSectionConflictBorderPaint;//列冲突边框画笔
    private Paint mContextTextPaint;//头Text画笔
    private Paint mContextTextSecondPaint;//头部次要文字画笔
    private Paint mRowDividerPaint;//分割线画笔

    /**
     * Defaults used when the matching XML attribute is absent. init copies these colours into
     * paints once, so later changes to the fields do not restyle the view.
     */
    private int mIndexTextColor = Color.rgb(109, 109, 114);//主序文字颜色
    private int mIndexBgColor = Color.WHITE;//主序背景颜色
    private int mColumnHeaderTextColor = Color.rgb(11, 135, 217);//列头部文字颜色
    private int mColumnHeaderBgColor = Color.WHITE;//列头部背景颜色
    private int mColumnSectionIdleTextColor = Color.rgb(109, 109, 114);//列空闲文字颜色
    private int mColumnSectionIdleBgColor = Color.WHITE;//列空闲背景颜色
    private int mColumnSectionActiveTextColor = Color.WHITE;//列占用文字颜色
    private int mColumnSectionActiveBgColor = Color.rgb(11, 135, 217);//列占用背景颜色
    private int mColumnSectionDisableTextColor = Color.rgb(109, 109, 114);//列不可用文字颜色
    private int mColumnSectionDisableBgColor = Color.rgb(210, 209, 209);//列不可用背景颜色
    private int mColumnSectionConflictTextColor = Color.rgb(109, 109, 114);//列冲突文字颜色
    private int mColumnSectionConflictBgColor = Color.rgb(210, 209, 209);//列冲突背景颜色
    private int mColumnSectionConflictBorderColor = Color.rgb(210, 209, 209);//列冲突边框颜色
    private int mDividerColor = Color.rgb(239, 239, 244);//分割线颜色
    private int mContextTextColor = Color.rgb(11, 135, 217);//头文字颜色
    private int mContextTextSecondColor = Color.rgb(11, 135, 217);//头部次要文字颜色
    private int mThemeColor = Color.rgb(31, 162, 77);

    /**
     * Sizes in pixels; the constructor replaces them with getDimensionPixelSize values from XML
     * when present.
     */
    private int mIndexTextSize = 24;//索引文字尺寸
    private int mColumnHeaderTextSize = 24;//【列头部主次文字尺寸】
    private int mColumnSectionTextSize = 24;//列块主文字尺寸
    private int mContextTextSize = 24;//头Text文字尺寸
    private int mContextTextSecondSize = 24;//头部次要文字尺寸

    /**
     * Horizontal padding on each side of index and index-header text; it is added twice to each
     * measured text width in dimensFit and also seeds mColumnSectionTextPadding.
     */
    private int mIndexTextPadding = 32;//索引文字padding
    /**
     * Vertical padding above and below header text; the header band height used throughout is
     * mColumnHeaderTextHeight + 2 * this value, and dimensFit recomputes it when
     * mColumnHeaderHeight is positive.
     */
    private int mColumnHeaderTextPadding = 32;//【列头部主次文字padding】
    private float mColumnSectionTextPadding;

    /**
     * Width of the grouped panel at the far left; dimensFit sets it to 0 when no header text was
     * measured, which collapses that panel.
     */
    private float mIndexHeaderWidth = 0;
    private float mIndexHeaderTextWidth = 0;
    /**
     * Height of one row of cells; also the unit used for vertical scroll limits and by
     * scrollTo(int, int).
     */
    private float mIndexHeight = 100;//一个子区块高度
    private float mIndexWidth = 0;//主序宽度
    private float mIndexTextWidth = 0;//主序文字宽度
    /**
     * The XML value read in the constructor is replaced in init by the measured height of demo.
     */
    private float mIndexTextHeight = 88;//【主序文字高度】
    /**
     * Replaced in init by the measured height of demo in the column header paint; header layout
     * uses that measured value.
     */
    private float mColumnHeaderTextHeight = 80;
    private float mColumnHeaderTextSecondaryHeight = 0;
    /**
     * Recomputed on every draw in dimensFit from the view width and mVisibleColumns.
     */
    private float mColumnSectionWidth = 0;//列块宽度
    /**
     * Offsets the bottom divider from the view edge and trims the last conflict border rect.
     */
    private int mRowDividerHeight = 1;//行分割线高度
    /**
     * Gap between adjacent columns, so a column step is mColumnSectionWidth + mColumnDividerWidth;
     * also the stroke width of every divider line.
     */
    private int mColumnDividerWidth = 1;//列分割线宽度
    /**
     * Vertical offset of the whole grid; dimensFit sets it to mColumnHeaderHeight when the context
     * display contains an underscore.
     */
    private int mFormTop = 0;//表格顶部偏移
    private boolean mTopDividerEnable = true;//顶部分割线线默认打开
    private boolean mBottomDividerEnable = true;
    /**
     * Configured header height; when positive, dimensFit derives mColumnHeaderTextPadding so the
     * text sits centred in this height.
     */
    private int mColumnHeaderHeight = 0;

    /**
     * Outlines of CONFLICT cells collected by drawSections and painted last by drawSectionBorders
     * so they lie on top of all dividers.
     */
    private ArrayList<RectF> mSectionBorderRects = new ArrayList<>();

    /**
     * Text drawn in cells that have no event; an empty string leaves such cells unpainted.
     */
    private String mEmptyDisplay = "";

    /**
     * Replaced from the loader on every draw. The loops read these SparseArrays with get(key) for
     * keys 0..size()-1, so keys are expected to run contiguously from 0.
     */
    private SparseArray<IndexHeader> mIndexHeaderArray = new SparseArray<>();
    private SparseArray<String> mIndexArray = new SparseArray<>();
    private SparseArray<String> mColumnArray = new SparseArray<>();
    /**
     * Events keyed by ScheduleUtils.generateKey(row, column); a missing key means an empty cell.
     */
    private ArrayMap<String, ScheduleEvent> mScheduleMap = new ArrayMap<>();
    /**
     * Tap targets rebuilt on every draw: drawColumns clears it, drawSections adds one rect per
     * drawn cell with an event, and drawContextRect adds the corner rect.
     */
    private ArrayList<ScheduleEventRect> mEventRects = new ArrayList<>();
    /**
     * Marker string from the loader: an underscore pushes the grid down and widens the top band,
     * and an ampersand separates the corner text from the band text.
     */
    private String mContextDisplay;
    /**
     * Number of columns fitting across the grid area; 0 means dimensFit chooses a count on the
     * next draw.
     */
    private int mVisibleColumns = 0;
    private int width;
    private ScrollUpListener mOnScrollUpListener;
    private ScrollDownListener mOnScrollDownListener;
    private HorizontalRightScrollListener mOnHorizontalRightScrollListener;
    private HorizontalLeftScrollListener mOnHorizontalLeftScrollListener;

    /**
     * Redraws immediately, since row height feeds every vertical position and scroll limit.
     */
    public void setIndexHeight(float indexHeight) {
        mIndexHeight = indexHeight;
        notifyDataChanged();
    }

    public void setIndexWidth(float indexWidth) {
        mIndexWidth = indexWidth;
    }

    /**
     * Takes effect on the next draw, when dimensFit recomputes both panel widths from it; no
     * redraw is requested here.
     */
    public void setIndexTextPadding(int indexTextPadding) {
        mIndexTextPadding = indexTextPadding;
    }

    /**
     * Maps to visible column counts in setScheduleType: AUTO 0 (chosen in dimensFit), ONE 1, TWO
     * 2, THREE 3, WEEK 7.
     */
    public enum Type {
        AUTO, ONE, TWO, THREE, WEEK
    }

    /**
     * Axis a gesture is locked to; a drag moves only one axis at a time.
     */
    private enum Direction {
        NONE, HORIZONTAL, VERTICAL
    }

    /**
     * Drag and fling damping: a 40 px horizontal drag moves the origin 30 px, and fling velocities
     * are scaled the same way.
     */
    private static final float mXScrollingSpeed = 0.75f;
    private static final float mYScrollingSpeed = 0.75f;

    public ScheduleView(Context context) {
        this(context, null);
    }

    public ScheduleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes must be read before init, because init builds every paint from the resulting
     * colour and size fields.
     */
    public ScheduleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;

        // Reads only explicit attributes from the ScheduleView styleable; each read below falls
        // back to the field's current default.
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ScheduleView, 0, 0);
        try {
            mIndexTextColor = typedArray.getColor(R.styleable.ScheduleView_indexTextColor, mIndexTextColor);
            mIndexBgColor = typedArray.getColor(R.styleable.ScheduleView_indexBgColor, mIndexBgColor);
            mColumnHeaderTextColor = typedArray.getColor(R.styleable.ScheduleView_columnHeaderTextColor, mColumnHeaderTextColor);
            mColumnHeaderBgColor = typedArray.getColor(R.styleable.ScheduleView_columnHeaderBgColor, mColumnHeaderBgColor);
            mColumnSectionIdleTextColor = typedArray.getColor(R.styleable.ScheduleView_columnSectionIdleTextColor, mColumnSectionIdleTextColor);
            mColumnSectionIdleBgColor = typedArray.getColor(R.styleable.ScheduleView_columnSectionIdleBgColor, mColumnSectionIdleBgColor);
            mColumnSectionActiveTextColor = typedArray.getColor(R.styleable.ScheduleView_columnSectionActiveTextColor, mColumnSectionActiveTextColor);
            mColumnSectionActiveBgColor = typedArray.getColor(R.styleable.ScheduleView_columnSectionActiveBgColor, mColumnSectionActiveBgColor);
            mColumnSectionDisableTextColor = typedArray.getColor(R.styleable.ScheduleView_columnSectionDisableTextColor, mColumnSectionDisableTextColor);
            mColumnSectionDisableBgColor = typedArray.getColor(R.styleable.ScheduleView_columnSectionDisableBgColor, mColumnSectionDisableBgColor);
            // The three conflict colours fall back to the idle text or idle background colour
            // rather than to their own defaults, so without XML a conflict cell looks like an idle
            // one.
            mColumnSectionConflictTextColor = typedArray.getColor(R.styleable.ScheduleView_columnSectionConflictTextColor, mColumnSectionIdleTextColor);
            mColumnSectionConflictBgColor = typedArray.getColor(R.styleable.ScheduleView_columnSectionConflictBgColor, mColumnSectionIdleBgColor);
            mColumnSectionConflictBorderColor = typedArray.getColor(R.styleable.ScheduleView_columnSectionConflictBorderColor, mColumnSectionIdleBgColor);
            mDividerColor = typedArray.getColor(R.styleable.ScheduleView_dividerColor, mDividerColor);
            mContextTextColor = typedArray.getColor(R.styleable.ScheduleView_contextTextColor, mContextTextColor);
            mContextTextSecondColor = typedArray.getColor(R.styleable.ScheduleView_contextTextSecondColor, mContextTextSecondColor);
            mThemeColor = typedArray.getColor(R.styleable.ScheduleView_themeColor, mThemeColor);

            // getDimensionPixelSize converts units such as dp or sp and rounds to whole pixels.
            mColumnHeaderHeight = typedArray.getDimensionPixelSize(R.styleable.ScheduleView_columnHeaderHeight, mColumnHeaderHeight);
            mIndexTextSize = typedArray.getDimensionPixelSize(R.styleable.ScheduleView_indexTextSize, mIndexTextSize);
            mColumnHeaderTextSize = typedArray.getDimensionPixelSize(R.styleable.ScheduleView_columnHeaderTextSize, mColumnHeaderTextSize);
            mColumnSectionTextSize = typedArray.getDimensionPixelSize(R.styleable.ScheduleView_columnSectionTextSize, mColumnSectionTextSize);
            mContextTextSize = typedArray.getDimensionPixelSize(R.styleable.ScheduleView_contextTextSize, mContextTextSize);
            mContextTextSecondSize = typedArray.getDimensionPixelSize(R.styleable.ScheduleView_contextTextSecondSize, mContextTextSecondSize);
            mIndexTextPadding = typedArray.getDimensionPixelSize(R.styleable.ScheduleView_indexTextPadding, mIndexTextPadding);
            mColumnHeaderTextPadding = typedArray.getDimensionPixelSize(R.styleable.ScheduleView_columnHeaderTextPadding, mColumnHeaderTextPadding);

            // getDimension keeps fractional pixels for the row height.
            mIndexHeight = typedArray.getDimension(R.styleable.ScheduleView_indexHeight, mIndexHeight);

            // getFloat reads plain numbers with no unit conversion.
            mIndexWidth = typedArray.getFloat(R.styleable.ScheduleView_indexWidth, mIndexWidth);
            mIndexTextWidth = typedArray.getFloat(R.styleable.ScheduleView_indexTextWidth, mIndexTextWidth);
            mIndexTextHeight = typedArray.getFloat(R.styleable.ScheduleView_indexTextHeight, mIndexTextHeight);
            mColumnHeaderTextHeight = typedArray.getFloat(R.styleable.ScheduleView_columnHeaderTextHeight, mColumnHeaderTextHeight);

            mColumnSectionWidth = typedArray.getFloat(R.styleable.ScheduleView_columnSectionWidth, mColumnSectionWidth);
            // Plain integers in pixels, also without unit conversion.
            mRowDividerHeight = typedArray.getInteger(R.styleable.ScheduleView_rowDividerHeight, mRowDividerHeight);
            mColumnDividerWidth = typedArray.getInteger(R.styleable.ScheduleView_columnDividerWidth, mColumnDividerWidth);
            mVisibleColumns = typedArray.getInteger(R.styleable.ScheduleView_visibleColumns, mVisibleColumns);

            mTopDividerEnable = typedArray.getBoolean(R.styleable.ScheduleView_topDividerEnable, mTopDividerEnable);
            mBottomDividerEnable = typedArray.getBoolean(R.styleable.ScheduleView_bottomDividerEnable, mBottomDividerEnable);

            // Copied after the attribute read so it picks up an XML index padding.
            mColumnSectionTextPadding = mIndexTextPadding;

        } finally {
            // Recycled in finally so the TypedArray is returned even if a read throws.
            typedArray.recycle();
        }

        init();
    }

    /**
     * Creates the gesture detector and scroller and builds every paint once. Several sizes are
     * fixed sp values converted with the display metrics, while others come from the attribute
     * fields; text heights are measured here from demo.
     */
    private void init() {
        mGestureDetector = new GestureDetectorCompat(mContext, mGestureListener);
        mScroller = new OverScroller(mContext);

        // Measure settings for index panel
        mIndexHeaderTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndexHeaderTextPaint.setTextAlign(Paint.Align.RIGHT);
        mIndexHeaderTextPaint.setTextSize(mIndexTextSize);
        mIndexHeaderTextPaint.setColor(mIndexTextColor);
        mIndexHeaderTextPaint.getTextBounds(demo, 0, demo.length(), rect);

        mIndexTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndexTextPaint.setTextAlign(Paint.Align.CENTER);
        mIndexTextPaint.setTextSize(mIndexTextSize);
        mIndexTextPaint.setColor(mIndexTextColor);
        mIndexTextPaint.getTextBounds(demo, 0, demo.length(), rect);
        // Used to centre text in rows and cells: a baseline at top + rowHeight / 2 +
        // mIndexTextHeight / 2 puts the text in the middle of the row.
        mIndexTextHeight = rect.height();

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        width = displayMetrics.widthPixels;

        mIndexGrayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndexGrayTextPaint.setTextAlign(Paint.Align.CENTER);
        // 12 sp converted with the display's scaled density; at a scale of 3 this is a 36 px text
        // size.
        mIndexGrayTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, displayMetrics));
        mIndexGrayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_gray_dark));
        mIndexGrayTextPaint.getTextBounds(demo, 0, demo.length(), rect);

        mIndexBlackTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndexBlackTextPaint.setTextAlign(Paint.Align.CENTER);
        mIndexBlackTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, displayMetrics));
        mIndexBlackTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_black_light));
        mIndexBlackTextPaint.getTextBounds(demo, 0, demo.length(), rect);

        // Right-aligned, so the x passed to drawText is the right edge of the text in the index
        // header panel.
        mIndexHeaderDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndexHeaderDayTextPaint.setTextAlign(Paint.Align.RIGHT);
        mIndexHeaderDayTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, displayMetrics));
        mIndexHeaderDayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_black_light));
        mIndexHeaderDayTextPaint.getTextBounds(demo, 0, demo.length(), rect);

        mIndexHeaderWeekTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndexHeaderWeekTextPaint.setTextAlign(Paint.Align.RIGHT);
        mIndexHeaderWeekTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, displayMetrics));
        mIndexHeaderWeekTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_gray_dark));
        mIndexHeaderWeekTextPaint.getTextBounds(demo, 0, demo.length(), rect);

        mIndexBgPaint = new Paint();
        mIndexBgPaint.setColor(mIndexBgColor);

        // Measure settings for time column header
        mColumnHeaderTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnHeaderTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnHeaderTextPaint.setTextSize(mColumnHeaderTextSize);
        mColumnHeaderTextPaint.setColor(mColumnHeaderTextColor);
        mColumnHeaderTextPaint.getTextBounds(demo, 0, demo.length(), rect);
        // The measured height sets the header band: with padding 32 and a 40 px text height the
        // band is 104 px tall.
        mColumnHeaderTextHeight = rect.height();

        mColumnHeaderWeekTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnHeaderWeekTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnHeaderWeekTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, displayMetrics));
        mColumnHeaderWeekTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_black_light));
        mColumnHeaderWeekTextPaint.getTextBounds(demo, 0, demo.length(), rect);

        mColumnHeaderDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnHeaderDayTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnHeaderDayTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9, displayMetrics));
        mColumnHeaderDayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_gray_dark));
        mColumnHeaderDayTextPaint.getTextBounds(demo, 0, demo.length(), rect);

        mColumnHeaderTextSecondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnHeaderTextSecondaryPaint.setTextAlign(Paint.Align.CENTER);
        // Four pixels smaller than the primary header paint; drawHeader switches to it when a
        // header label is wider than a column.
        mColumnHeaderTextSecondaryPaint.setTextSize(mColumnHeaderTextSize - 4);
        mColumnHeaderTextSecondaryPaint.setColor(mColumnHeaderTextColor);
        mColumnHeaderTextSecondaryPaint.getTextBounds(demo, 0, demo.length(), rect);
        // Used to raise the smaller secondary text so it sits at the same vertical centre as
        // primary header text.
        mColumnHeaderTextSecondaryHeight = rect.height();

        mColumnHeaderBgPaint = new Paint();
        mColumnHeaderBgPaint.setColor(mColumnHeaderBgColor);

        // Measure settings for time column section
        mColumnSectionIdleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnSectionIdleTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnSectionIdleTextPaint.setTextSize(mColumnSectionTextSize);
        mColumnSectionIdleTextPaint.setColor(mColumnSectionIdleTextColor);

        mColumnSectionIdleBgPaint = new Paint();
        mColumnSectionIdleBgPaint.setColor(mColumnSectionIdleBgColor);

        // Left-aligned, so the second part of a split IDLE label can start exactly at the right
        // edge of the centred first part.
        mColumnSectionIdleColorStrikeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnSectionIdleColorStrikeTextPaint.setTextAlign(Paint.Align.LEFT);
        mColumnSectionIdleColorStrikeTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, displayMetrics));
        mColumnSectionIdleColorStrikeTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_gray_light));
        mColumnSectionIdleColorStrikeTextPaint.setStrikeThruText(true);

        // Draws the first part of a split IDLE label when that part is not the literal compared in
        // drawSections.
        mColumnSectionIdleOrangeColorStrikeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnSectionIdleOrangeColorStrikeTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnSectionIdleOrangeColorStrikeTextPaint.setTextSize(mColumnSectionTextSize);
        mColumnSectionIdleOrangeColorStrikeTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_orange));

        mColumnSectionActiveTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnSectionActiveTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnSectionActiveTextPaint.setTextSize(mColumnSectionTextSize);
        mColumnSectionActiveTextPaint.setColor(mColumnSectionActiveTextColor);

        mColumnSectionActiveBgPaint = new Paint();
        mColumnSectionActiveBgPaint.setColor(mColumnSectionActiveBgColor);

        mColumnSectionIdleActiveColorStrikeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnSectionIdleActiveColorStrikeTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnSectionIdleActiveColorStrikeTextPaint.setTextSize(mColumnSectionTextSize);
        mColumnSectionIdleActiveColorStrikeTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_062));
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

        mColumnSectionConflictBorderPaint = new Paint();
        mColumnSectionConflictBorderPaint.setStyle(Paint.Style.STROKE);
        mColumnSectionConflictBorderPaint.setStrokeWidth(mRowDividerHeight);
        mColumnSectionConflictBorderPaint.setColor(mColumnSectionConflictBorderColor);

        // Paints for the context area: the first for the corner text and the second for the top
        // band text.
        mContextTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mContextTextPaint.setTextAlign(Paint.Align.CENTER);
        mContextTextPaint.setTextSize(mContextTextSize);
        mContextTextPaint.setColor(mContextTextColor);

        mContextTextSecondPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mContextTextSecondPaint.setTextAlign(Paint.Align.CENTER);
        mContextTextSecondPaint.setTextSize(mContextTextSecondSize);
        mContextTextSecondPaint.setColor(mContextTextSecondColor);

        // Shared by all grid, panel and header dividers; its stroke width comes from the column
        // divider width.
        mRowDividerPaint = new Paint();
        mRowDividerPaint.setStyle(Paint.Style.STROKE);
        mRowDividerPaint.setStrokeWidth(mColumnDividerWidth);
        mRowDividerPaint.setColor(mDividerColor);

    }

    /**
     * Drawing order matters: cells go first, then column headers over cells scrolled into the
     * band, then the left panels over cells scrolled beneath them, then the context area, outer
     * dividers and finally conflict borders so nothing covers them.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Runs on every frame so data changes in the loader show up on the next invalidate.
        dimensFit();

        drawColumns(canvas);
        drawIndex(canvas);
        drawContextRect(canvas);
        drawTopAndBottomDivider(canvas);
        drawSectionBorders(canvas);

    }

    /**
     * Reloads all data and derives layout for this frame. setScheduleLoader must be called before
     * the first draw, and when rows, columns and events are all non-empty, the header array and
     * context display must be non-null.
     */
    private void dimensFit() {
        mIndexHeaderArray = mScheduleLoader.onIndexHeadLoader();
        mIndexArray = mScheduleLoader.onIndexLoader();
        mColumnArray = mScheduleLoader.onColumnLoader();
        mScheduleMap = mScheduleLoader.onOriginLoader();
        mContextDisplay = mScheduleLoader.onContextDisplayLoader();

        // Each early return leaves widths and origin as they were; every draw method repeats these
        // checks and paints nothing in that case.
        if (mIndexArray == null || mIndexArray.size() == 0) {
            return;
        }

        if (mColumnArray == null || mColumnArray.size() == 0) {
            return;
        }

        if (mScheduleMap == null || mScheduleMap.size() == 0) {
            return;
        }

        // Auto column count, with the even test first: 1 column gives 1, 4 or 6 give 2, 9 gives 3,
        // and 7 falls through to 3.
        if (mVisibleColumns == 0) {
            int columnSize = mColumnArray.size();
            if (columnSize == 1) {
                mVisibleColumns = 1;
            } else if (columnSize % 2 == 0) {
                mVisibleColumns = 2;
            } else if (columnSize % 3 == 0) {
                mVisibleColumns = 3;
            } else {
                mVisibleColumns = 3;
            }
        }

        // Takes the widest group label; a two-line label measures its first line with the 20 sp
        // day paint and its second with the week paint, and keeps the larger.
        int indexHeaderSize = mIndexHeaderArray.size();
        for (int indexHeaderIndex = 0; indexHeaderIndex < indexHeaderSize; indexHeaderIndex++) {
            String indexHeader = mIndexHeaderArray.get(indexHeaderIndex).getHeader();
            if (indexHeader.contains("\n")) {
                String string[] = indexHeader.split("\n");
                mIndexHeaderTextWidth = Math.max(mIndexHeaderTextWidth, Math.max(mIndexHeaderDayTextPaint.measureText(string[0]), mIndexHeaderWeekTextPaint.measureText(string[1])));
            } else {
                mIndexHeaderTextWidth = Math.max(mIndexHeaderTextWidth, mIndexHeaderTextPaint.measureText(indexHeader));
            }
        }

        // Widest row label; two-line labels measure the first line with the column header week
        // paint and the second with the index header day paint.
        int indexSize = mIndexArray.size();
        for (int indexIndex = 0; indexIndex < indexSize; indexIndex++) {
            String index = mIndexArray.get(indexIndex);
            if (index.contains("\n")) {
                String string[] = index.split("\n");
                mIndexTextWidth = Math.max(mIndexTextWidth, Math.max(mColumnHeaderWeekTextPaint.measureText(string[0]), mIndexHeaderDayTextPaint.measureText(string[1])));
            } else {
                mIndexTextWidth = Math.max(mIndexTextWidth, mIndexTextPaint.measureText(mIndexArray.get(indexIndex)));
            }
        }

        // Text width plus padding on both sides: 120 px text with 32 px padding gives 184 px, and
        // 0 px text gives a 0 px panel instead of 64.
        mIndexHeaderWidth = mIndexHeaderTextWidth == 0 ? 0 : mIndexHeaderTextWidth + mIndexTextPadding * 2;
        mIndexWidth = mIndexTextWidth + mIndexTextPadding * 2;

        // Space left of the view after both panels and one divider per visible column, split
        // evenly: (1080 - 184 - 124 - 3) / 3 = 256.33 px per column.
        mColumnSectionWidth = (getWidth() - mIndexHeaderWidth - mIndexWidth - mColumnDividerWidth * mVisibleColumns);
        mColumnSectionWidth = mColumnSectionWidth / (float) mVisibleColumns;

        // Centres the header text in the configured height: a 120 px height with 40 px text gives
        // 40 px padding above and below.
        if (mColumnHeaderHeight > 0)
            mColumnHeaderTextPadding = (int) ((mColumnHeaderHeight - mColumnHeaderTextHeight) / 2f);

        // An underscore in the context display moves the whole grid down by the header height,
        // making room for the full-width top band.
        if (mContextDisplay.contains("_")) {
            mFormTop = mColumnHeaderHeight;
        }

        // Lower vertical limit: the last row's bottom may rise to the view bottom. With height
        // 1000, 20 rows of 100, a 120 px band and no offset, y stops at -1120; mScrollY follows
        // only at this limit.
        if (mCurrentOrigin.y < getHeight() - mIndexHeight * mIndexArray.size() - mColumnHeaderTextHeight - mColumnHeaderTextPadding * 2 - mFormTop) {
            mCurrentOrigin.y = getHeight() - mIndexHeight * mIndexArray.size() - mColumnHeaderTextHeight - mColumnHeaderTextPadding * 2 - mFormTop;
            mScrollY = mCurrentOrigin.y;
        }
        // Applied after the lower limit, so content shorter than the view, whose limit is
        // positive, stays pinned at the top.
        if (mCurrentOrigin.y > 0) {
            mCurrentOrigin.y = 0;
        }
        // Leftmost limit lets the last column's right edge reach the view edge: 7 columns of
        // 257.33 px step in a 1080 px view with 308 px of panels give about -1029.33, four whole
        // column steps.
        if (mCurrentOrigin.x < getWidth() - mColumnSectionWidth * mColumnArray.size() - mColumnDividerWidth * mColumnArray.size() - mIndexHeaderWidth - mIndexWidth) {
            mCurrentOrigin.x = getWidth() - mColumnSectionWidth * mColumnArray.size() - mColumnDividerWidth * mColumnArray.size() - mIndexHeaderWidth - mIndexWidth;
        }

        if (mCurrentOrigin.x > 0) {
            mCurrentOrigin.x = 0;
        }

    }

    /**
     * Outer dividers across the full view width at y 0 and at the bottom minus the row divider
     * height, each toggled by its flag.
     */
    private void drawTopAndBottomDivider(Canvas canvas) {
        if (mIndexArray == null || mIndexArray.size() == 0) {
            return;
        }

        if (mColumnArray == null || mColumnArray.size() == 0) {
            return;
        }

        if (mScheduleMap == null || mScheduleMap.size() == 0) {
            return;
        }

        if (mTopDividerEnable)
            canvas.drawLine(0, 0, getWidth(), 0, mRowDividerPaint);
        if (mBottomDividerEnable)
            canvas.drawLine(0, getHeight() - mRowDividerHeight, getWidth(), getHeight() - mRowDividerHeight, mRowDividerPaint);
    }

    /**
     * Redraws so the change is visible at once.
     */
    public void setTopDividerEnable(boolean topDividerEnable) {
        mTopDividerEnable = topDividerEnable;
        invalidate();
    }

    public void setBottomDividerEnable(boolean bottomDividerEnable) {
        mBottomDividerEnable = bottomDividerEnable;
        invalidate();
    }

    /**
     * Paints the grouped panel background below the header band, then each group's label centred
     * across the rows it spans; rowCount accumulates the rows of earlier groups so groups stack.
     */
    private void drawIndexHeader(Canvas canvas) {

        canvas.drawRect(0, mColumnHeaderTextPadding * 2 + mFormTop + mColumnHeaderTextHeight, 0 + mIndexHeaderWidth, getHeight(), mIndexBgPaint);

        int rowCount = 0;
        int indexHeaderSize = mIndexHeaderArray.size();
        for (int indexIndex = 0; indexIndex < indexHeaderSize; indexIndex++) {
            IndexHeader indexHeader = mIndexHeaderArray.get(indexIndex);
            // Null or empty groups are skipped without advancing rowCount, so they take up no
            // rows.
            if (indexHeader == null || indexHeader.getRowCount() <= 0) {
                continue;
            }
            // Group top plus half its span minus half the text height: with a 120 px band, origin
            // 0 and 100 px rows, a 2-row group after a 3-row group spans 420 to 620, so its text
            // starts at 520 - 20.
            float indexY = mFormTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mCurrentOrigin.y + mIndexHeight * rowCount + mIndexHeight * indexHeader.getRowCount() / 2f - mIndexTextHeight / 2f;

            // Only labels starting below the bottom edge are skipped; labels above the top are
            // still drawn.
            if (indexY < getHeight()) {

                if (!TextUtils.isEmpty(indexHeader.getHeader())) {
                    if (indexHeader.getHeader().contains("\n")) {
                        String string[] = indexHeader.getHeader().split("\n");
                        canvas.drawText(string[0], 0 + mIndexHeaderTextWidth + mIndexTextPadding - Math.abs(mIndexHeaderDayTextPaint.measureText(string[0]) / 2 - mIndexHeaderWeekTextPaint.measureText(string[1]) / 2), mIndexTextHeight / 2f + indexY, mIndexHeaderDayTextPaint);
                        // Second line baseline sits 12 sp below the first line's baseline.
                        canvas.drawText(string[1], 0 + mIndexHeaderTextWidth + mIndexTextPadding, indexY + mIndexTextHeight / 2f + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()), mIndexHeaderWeekTextPaint);
                    } else {
                        // A single-line label uses the centred index paint, so x is the middle of
                        // the text area.
                        canvas.drawText(indexHeader.getHeader(), 0 + (mIndexHeaderTextWidth) / 2f + mIndexTextPadding, indexY + mIndexTextHeight, mIndexTextPaint);
                    }
                }

            }
            rowCount += indexHeader.getRowCount();
        }

        drawIndexHeaderDividers(canvas);
    }

    /**
     * One horizontal line per group at the bottom of its row span, across the grouped panel; the
     * array holds four floats per line (x0, y0, x1, y1).
     */
    private void drawIndexHeaderDividers(Canvas canvas) {
        float[] dividerIndex = new float[mIndexHeaderArray.size() * 4];

        int indexHeaderSize = mIndexHeaderArray.size();
        int index4 = 0;
        int rowCount = 0;
        for (int indexIndex = 0; indexIndex < indexHeaderSize; indexIndex++) {
            float sectionY = mFormTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mCurrentOrigin.y + mIndexHeight * rowCount;
            float sectionEndY = sectionY + mIndexHeight * mIndexHeaderArray.get(indexIndex).getRowCount();
            dividerIndex[index4] = 0 + 0;
            dividerIndex[index4 + 1] = sectionEndY;
            dividerIndex[index4 + 2] = 0 + mIndexHeaderWidth;
            dividerIndex[index4 + 3] = sectionEndY;
            index4 += 4;
            rowCount += mIndexHeaderArray.get(indexIndex).getRowCount();
        }

        canvas.drawLines(dividerIndex, mRowDividerPaint);
    }

    /**
     * Stores the caller's PointF itself, which gestures and computeScroll then mutate; no redraw
     * is requested.
     */
    public void setmCurrentOrigin(PointF currentOrigin) {
        mCurrentOrigin = currentOrigin;
    }

    /**
     * Draws the grouped panel, then the per-row index panel next to it with one label per row and
     * its dividers.
     */
    private void drawIndex(Canvas canvas) {

        if (mIndexArray == null || mIndexArray.size() == 0) {
            return;
        }

        if (mColumnArray == null || mColumnArray.size() == 0) {
            return;
        }

        if (mScheduleMap == null || mScheduleMap.size() == 0) {
            return;
        }

        drawIndexHeader(canvas);

        float left = mIndexHeaderWidth;
        // Panel background from the bottom of the header band to the view bottom, so labels
        // scrolled upward disappear under the band.
        canvas.drawRect(left, mColumnHeaderTextPadding * 2 + mFormTop + mColumnHeaderTextHeight, left + mIndexWidth, getHeight(), mIndexBgPaint);

        // Vertical line between the two panels, drawn only when groups exist.
        if (mIndexHeaderArray != null && mIndexHeaderArray.size() > 0)
            canvas.drawLine(left, mColumnHeaderTextPadding * 2 + mFormTop + mColumnHeaderTextHeight, left, getHeight(), mRowDividerPaint);

        int indexSize = mIndexArray.size();
        for (int indexIndex = 0; indexIndex < indexSize; indexIndex++) {

            // Draw index text
            float indexY = mFormTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mCurrentOrigin.y + mIndexHeight * indexIndex + mIndexHeight / 2f - mIndexTextHeight / 2f;

            // Reports a row once its text top enters the header band, i.e. it has scrolled under
            // the header. With a 120 px band, 100 px rows, 40 px text and origin -150, row 1 gives
            // 100 and is reported; row 0 gives 0 and is not.
            if (indexY > mFormTop && indexY < mFormTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 && mFirstVisibleIndexPosition != indexIndex && mFirstVisibleIndexChangedListener != null) {
                mFirstVisibleIndexChangedListener.onFirstVisibleIndexChangedListener(indexIndex);
                mFirstVisibleIndexPosition = indexIndex;
            }

            // Rows whose text starts below the view are skipped; the loop still runs over all
            // rows.
            if (indexY < getHeight()) {

                if (mIndexArray.get(indexIndex).contains("\n")) {
                    String string[] = mIndexArray.get(indexIndex).split("\n");
                    // Two-line row labels use the column header week paint for the first line and
                    // the 9 sp day paint 12 sp lower for the second.
                    canvas.drawText(string[0], mIndexHeaderWidth + mIndexTextPadding + mIndexTextWidth / 2f, mIndexTextHeight / 2f + indexY, mColumnHeaderWeekTextPaint);
                    canvas.drawText(string[1], mIndexHeaderWidth + mIndexTextPadding + mIndexTextWidth / 2f, indexY + mIndexTextHeight / 2f + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()), mColumnHeaderDayTextPaint);
                } else {
                    // Single-line labels use the 12 sp gray paint with the baseline one text
                    // height below the computed top.
                    canvas.drawText(mIndexArray.get(indexIndex), mIndexHeaderWidth + mIndexTextPadding + mIndexTextWidth / 2f, indexY + mIndexTextHeight, mIndexGrayTextPaint);
                }

            }

        }

        drawIndexDividers(canvas);

    }

    /**
     * One horizontal line at the top of each row across the index panel, including row 0, whose
     * line lies on the bottom of the header band.
     */
    private void drawIndexDividers(Canvas canvas) {

        float[] dividerIndex = new float[mIndexArray.size() * 4];

        int indexSize = mIndexArray.size();
        int index4 = 0;
        for (int indexIndex = 0; indexIndex < indexSize; indexIndex++) {
            float sectionY = mFormTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mCurrentOrigin.y + mIndexHeight * indexIndex;
            dividerIndex[index4] = mIndexHeaderWidth + 0;
            dividerIndex[index4 + 1] = sectionY;
            dividerIndex[index4 + 2] = mIndexHeaderWidth + mIndexWidth;
            dividerIndex[index4 + 3] = sectionY;
            index4 += 4;
        }

        canvas.drawLines(dividerIndex, mRowDividerPaint);

    }

    /**
     * Finds the first column at least partly right of the panels and draws cells, then headers,
     * from that column onward.
     */
    private void drawColumns(Canvas canvas) {

        if (mIndexArray == null || mIndexArray.size() == 0) {
            return;
        }

        if (mColumnArray == null || mColumnArray.size() == 0) {
            return;
        }

        if (mScheduleMap == null || mScheduleMap.size() == 0) {
            return;
        }

        // Columns fully hidden left of the panels: with x -300 and a 257.33 px step, -300 / 257.33
        // = -1.17, ceil gives -1, negated 1, so drawing starts at column 1.
        int column = (int) -Math.ceil(mCurrentOrigin.x / (mColumnSectionWidth + mColumnDividerWidth));

        // Draw columns
        if (mCurrentColumn != column) {
            mDiffColumnFlag++;
        }

        mCurrentColumn = column;

        // Screen x of the first drawn column: -300 + 257.33 + 308 = 265.33, partly under the 308
        // px panels.
        float x = mCurrentOrigin.x + (mColumnSectionWidth + mColumnDividerWidth) * column + mIndexHeaderWidth + mIndexWidth;

        // Cleared before drawSections refills it so taps only hit cells drawn this frame.
        if (mEventRects != null) {
            mEventRects.clear();
        }

        // Sections first so the header band painted next covers cells scrolled up into it.
        drawSections(canvas, column, x);

        drawHeader(canvas, column, x);

    }

    /**
     * Draws mVisibleColumns + 1 header cells from the first visible column, the extra one covering
     * a partly visible column, each with a left divider, then the line under the band.
     */
    private void drawHeader(Canvas canvas, int column, float x) {
        int columnSize = mColumnArray.size();
        if (columnSize == 0 || mVisibleColumns + column <= 0) {
            return;
        }

        // Divider slots: floor((viewWidth - indexWidth) / columnWidth) + 1, e.g. (1080 - 124) /
        // 256.33 = 3.73, giving 4 lines of four floats.
        int horizontalDividerIndex = (int) ((getWidth() - mIndexWidth) / mColumnSectionWidth) + 1;
        float[] dividerHeaders = new float[horizontalDividerIndex * 4];
        int indexHeader4 = 0;//每条分割线占四个坐标
        //Draw background

        int headerTop = mFormTop;
        for (int dayNumber = column; dayNumber <= column + mVisibleColumns; dayNumber++) {
            canvas.drawRect(x, headerTop, x + mColumnSectionWidth, headerTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2, mColumnHeaderBgPaint);

            // The modulo maps the column number into the label array.
            String columnHeader = mColumnArray.get(dayNumber % columnSize);

            // Labels that fit the column are drawn with the primary paints; wider ones take the
            // reduced secondary paint below.
            if (mColumnHeaderTextPaint.measureText(columnHeader) <= mColumnSectionWidth) {
                if (columnHeader.contains("\n")) {
                    String string[] = columnHeader.split("\n");
                    canvas.drawText(string[0], x + mColumnSectionWidth / 2f, headerTop + mColumnHeaderTextHeight / 2f + mColumnHeaderTextPadding, mColumnHeaderWeekTextPaint);
                    // COMPLEX_UNIT_PX returns the value unchanged, so the second line sits 20 raw
                    // pixels below the header text baseline.
                    canvas.drawText(string[1], x + mColumnSectionWidth / 2f, headerTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20, getResources().getDisplayMetrics()), mColumnHeaderDayTextPaint);
                } else {
                    canvas.drawText(columnHeader, x + mColumnSectionWidth / 2f, headerTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding, mColumnHeaderTextPaint);
                }
            } else {
                // Draws the string returned by ScheduleUtils.dynamicTextByWidth for the column
                // width, raised by half the height difference between the two paints so it stays
                // centred.
                canvas.drawText(ScheduleUtils.dynamicTextByWidth(columnHeader, mColumnSectionWidth, mColumnHeaderTextSecondaryPaint), x + mColumnSectionWidth / 2f, headerTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding - (mColumnHeaderTextHeight - mColumnHeaderTextSecondaryHeight) / 2f, mColumnHeaderTextSecondaryPaint);
            }

            // Records this column's left divider spanning the header band; the post-increment
            // moves to the next four-float slot.
            addColumnDividers(indexHeader4++, dividerHeaders, x, headerTop);
            x += mColumnSectionWidth + mColumnDividerWidth;
        }

        canvas.drawLines(dividerHeaders, mRowDividerPaint);
        //画头部跟水平分割线的分割线
        canvas.drawLine(mIndexHeaderWidth + mIndexWidth, headerTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2, getWidth(), headerTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2, mRowDividerPaint);
    }

    /**
     * Writes line number index as a vertical segment at x from the band top to the band bottom.
     */
    private void addColumnDividers(int index, float[] dividersHeader, float x, int headerTop) {
        dividersHeader[index * 4] = x;
        dividersHeader[index * 4 + 1] = headerTop;
        dividersHeader[index * 4 + 2] = x;
        dividersHeader[index * 4 + 3] = headerTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2;
    }

    public void setColumnSectionTextPadding(float columnSectionTextPadding) {
        mColumnSectionTextPadding = columnSectionTextPadding;
    }

    /**
     * For each of mVisibleColumns + 1 columns and every row starting above the view bottom, looks
     * up the event, records a tap rect and paints by status, then adds row and column dividers for
     * that column.
     */
    private void drawSections(Canvas canvas, int column, float x) {

        // Upper bound on divider lines: rows fitting under the band plus one, times drawn columns.
        // With height 1000, a 120 px band and 100 px rows that is (8 + 1) * 4 = 36 lines.
        int divisionCount = ((int) ((getHeight() - mColumnHeaderTextHeight - mColumnHeaderTextPadding * 2 - mFormTop) / mIndexHeight) + 1) * (mVisibleColumns + 1);
        float[] dividerSections = new float[divisionCount * 4];//每条分割线占四个坐标
        float[] dividerHeaders = new float[(divisionCount + mVisibleColumns + 1) * 4];

        // Border rects are rebuilt with the cells so they follow the current scroll position.
        mSectionBorderRects.clear();
        for (int dayNumber = column; dayNumber <= column + mVisibleColumns; dayNumber++) {

            float left;
            // A column whose x lies more than one column width left of the view is drawn from 0.
            if (x < -mColumnSectionWidth) {
                left = 0;
            } else {
                left = x;
            }

            int indexSize = mIndexArray.size();
            for (int indexIndex = 0; indexIndex < indexSize; indexIndex++) {

                float top = mFormTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mCurrentOrigin.y + mIndexHeight * indexIndex;

                // Only rows starting below the bottom are skipped; rows above the band are still
                // painted and then covered by the header band.
                if (top < getHeight()) {
                    // A missing key means no event for this row and column.
                    String key = ScheduleUtils.generateKey(indexIndex, dayNumber);
                    ScheduleEvent event = mScheduleMap.get(key);

                    if (event != null) {
                        // The tap rect is the whole cell, even when part of it lies under the
                        // panels or the header band.
                        mEventRects.add(new ScheduleEventRect(key, event, new RectF(left, top, left + mColumnSectionWidth, top + mIndexHeight)));
                        // A status outside these four cases paints nothing for the cell, though
                        // its tap rect is already recorded.
                        switch (event.status) {

                            case IDLE:
                                // Draw cell background.
                                canvas.drawRect(left, top, left + mColumnSectionWidth, top + mIndexHeight, mColumnSectionIdleBgPaint);
                                // Draw event title.
                                if (!event.display.contains("_")) {
                                    // Baseline at the row centre plus half the text height: with
                                    // 100 px rows and 40 px text it is top + 70.
                                    canvas.drawText(event.display, left + mColumnSectionWidth / 2f, top + mIndexHeight / 2f + mIndexTextHeight / 2f, mColumnSectionIdleTextPaint);
                                } else {
                                    // The -1 limit keeps trailing empty parts, so a display ending
                                    // in an underscore still yields two elements and string[1]
                                    // exists.
                                    String string[] = event.display.split("_", -1);
                                    float measureTextLeft;
                                    // The first part is drawn with the idle paint when it equals
                                    // this literal and with the orange paint otherwise; the width
                                    // kept places the second part.
                                    if ("免费".equals(string[0])) {
                                        canvas.drawText(string[0], left + mColumnSectionWidth / 2f, top + mIndexHeight / 2f + mIndexTextHeight / 2f, mColumnSectionIdleTextPaint);
                                        measureTextLeft = mColumnSectionIdleTextPaint.measureText(string[0]);
                                    } else {
                                        canvas.drawText(string[0], left + mColumnSectionWidth / 2f, top + mIndexHeight / 2f + mIndexTextHeight / 2f, mColumnSectionIdleOrangeColorStrikeTextPaint);
                                        measureTextLeft = mColumnSectionIdleOrangeColorStrikeTextPaint.measureText(string[0]);
                                    }
                                    // Second part baseline one strike-paint text size below the
                                    // first, clamped to 2 px above the cell bottom minus the
                                    // divider: top 0, 100 px row, 40 px text, 30 px strike size
                                    // gives 100, clamped to 97.
                                    float orangeTextY = top + mIndexHeight / 2f + mIndexTextHeight / 2f + mColumnSectionIdleColorStrikeTextPaint.getTextSize();
                                    float bottom = top + mIndexHeight - mColumnDividerWidth - 2;
                                    // The left-aligned strike paint starts at the centre plus half
                                    // the first part's width, which is the right edge of the
                                    // centred first part.
                                    canvas.drawText(string[1], left + mColumnSectionWidth / 2f + measureTextLeft / 2f, orangeTextY > bottom ? bottom : orangeTextY, mColumnSectionIdleColorStrikeTextPaint);
                                }
                                break;
                            case CONFLICT:
                                // Conflict cells are painted like idle ones with their own
                                // colours; the outline is added later in drawSectionBorders.
                                canvas.drawRect(left, top, left + mColumnSectionWidth, top + mIndexHeight, mColumnSectionConflictBgPaint);
                                canvas.drawText(event.display, left + mColumnSectionWidth / 2f, top + mIndexHeight / 2f + mIndexTextHeight / 2f, mColumnSectionConflictTextPaint);
                                // An outline is recorded only when its colour differs from the
                                // divider colour.
                                if (mDividerColor != mColumnSectionConflictBorderColor) {
                                    // The rect covers the cell plus one divider to the right; on
                                    // the last row its bottom is raised by mRowDividerHeight, e.g.
                                    // a row ending at 2120 gives 2119 with a 1 px divider.
                                    mSectionBorderRects.add(new RectF(left, mFormTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mCurrentOrigin.y + mIndexHeight * indexIndex, left + mColumnSectionWidth + mRowDividerHeight, mFormTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mCurrentOrigin.y + mIndexHeight * (indexIndex + 1) - (indexIndex == indexSize - 1 ? mRowDividerHeight : 0)));
                                }
                                break;
                            case ACTIVE:
                                canvas.drawRect(left, top, left + mColumnSectionWidth, top + mIndexHeight, mColumnSectionActiveBgPaint);
                                if (!event.display.contains("_")) {
                                    canvas.drawText(event.display, left + mColumnSectionWidth / 2f, top + mIndexHeight / 2f + mIndexTextHeight / 2f, mColumnSectionActiveTextPaint);
                                } else {
                                    // Only the part before the first underscore is drawn for
                                    // active cells.
                                    String string[] = event.display.split("_");
                                    canvas.drawText(string[0], left + mColumnSectionWidth / 2f, top + mIndexHeight / 2f + mIndexTextHeight / 2f, mColumnSectionActiveTextPaint);
                                }
                                break;
                            case DISABLE:
                                canvas.drawRect(left, top, left + mColumnSectionWidth, top + mIndexHeight, mColumnSectionDisableBgPaint);
                                canvas.drawText(event.display, left + mColumnSectionWidth / 2f, top + mIndexHeight / 2f + mIndexTextHeight / 2f, mColumnSectionDisableTextPaint);
                                break;
                        }
                    } else {// if event is empty, draw default
                        // Empty cells use the disable paints and are painted only when an
                        // empty-cell text is set.
                        if (!TextUtils.isEmpty(mEmptyDisplay)) {
                            canvas.drawRect(left, top, left + mColumnSectionWidth, top + mIndexHeight, mColumnSectionDisableBgPaint);
                            canvas.drawText(mEmptyDisplay, left + mColumnSectionWidth / 2f, top + mIndexHeight / 2f + mIndexTextHeight / 2f, mColumnSectionDisableTextPaint);
                        }
                    }
                }
            }

            // Draw section dividers.
            drawSectionDividers(canvas, dividerSections, dividerHeaders, x);

            // Moves to the next column by one column step.
            x += mColumnSectionWidth + mColumnDividerWidth;
        }
    }

    /**
     * Adds this column's horizontal row lines, clipped on the left to the panel edge, and its left
     * vertical line for each row that reaches the grid area, then draws both arrays.
     */
    private void drawSectionDividers(Canvas canvas, float[] dividerSections, float[] dividerHeaders, float x) {

        int indexSection4 = 0;//每条分割线占四个坐标

        int indexSize = mIndexArray.size();
        int indexHeader4 = 0;

        float left;

        // Keeps horizontal lines from crossing into the panels when the column is partly under
        // them.
        if (x < mIndexHeaderWidth + mIndexWidth) {
            left = mIndexHeaderWidth + mIndexWidth;
        } else {
            left = x;
        }

        for (int indexIndex = 0; indexIndex < indexSize; indexIndex++) {
            float top = mFormTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mCurrentOrigin.y + mIndexHeight * indexIndex;

            // Row 0 is skipped because the header's bottom line already covers it, and rows above
            // the band are skipped; the last test requires the column's right edge to be right of
            // the panels.
            if (indexIndex > 0 && top > mFormTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 - mRowDividerHeight && top < getHeight() && mColumnSectionWidth + x - left > 0) {
                dividerSections[indexSection4] = left + 0;
                dividerSections[indexSection4 + 1] = top;
                dividerSections[indexSection4 + 2] = x + mColumnSectionWidth;
                dividerSections[indexSection4 + 3] = top;
                indexSection4 += 4;
            }

            // Draw cell divider
            if (top > mFormTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 - mRowDividerHeight - mIndexHeight && top < getHeight()) {
                dividerHeaders[indexHeader4] = x + 0;
                dividerHeaders[indexHeader4 + 1] = top;
                dividerHeaders[indexHeader4 + 2] = x + 0;
                dividerHeaders[indexHeader4 + 3] = top + mIndexHeight;
                indexHeader4 += 4;
            }
        }

        canvas.drawLines(dividerSections, mRowDividerPaint);
        canvas.drawLines(dividerHeaders, mRowDividerPaint);
    }

    /**
     * Draws each conflict outline clipped to the grid area, leaving out edges that would fall
     * under the panels or the header band; a fresh paint carries the border colour and column
     * divider width.
     */
    private void drawSectionBorders(Canvas canvas) {

        if (mIndexArray == null || mIndexArray.size() == 0) {
            return;
        }

        if (mColumnArray == null || mColumnArray.size() == 0) {
            return;
        }

        if (mScheduleMap == null || mScheduleMap.size() == 0) {
            return;
        }

        if (mSectionBorderRects != null && mSectionBorderRects.size() != 0) {
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(mColumnDividerWidth);
            paint.setColor(mColumnSectionConflictBorderColor);
            for (RectF rect : mSectionBorderRects) {
                if (rect == null) {
                    continue;
                }

                // Skips outlines lying entirely under the panels or entirely above the band.
                if (rect.right <= mIndexHeaderWidth + mIndexWidth || rect.bottom < mFormTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2) {
                    continue;
                }

                float left;
                if (rect.left < mIndexHeaderWidth + mIndexWidth) {
                    left = mIndexHeaderWidth + mIndexWidth;
                } else {
                    left = rect.left;
                }

                float top;
                if (rect.top < mFormTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2) {
                    top = mFormTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2;
                } else {
                    top = rect.top;
                }

                float right = rect.right;
                float bottom = rect.bottom;

                // Left edge only when the rect starts at or right of the panels; ceil lets a
                // fractional left such as 307.6 count against a 308 px edge.
                if (Math.ceil(rect.left) >= mIndexHeaderWidth + mIndexWidth) {
                    canvas.drawLine(left, bottom, left, top, paint);
                }
                // Top edge only when the rect top is at or below the band; otherwise the clipped
                // top would draw along the band's edge.
                if (rect.top >= mFormTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2) {
                    canvas.drawLine(left, top, right, top, paint);
                }
                // floor drops the right edge when it lies less than a pixel past the panels.
                if (Math.floor(rect.right) > mIndexHeaderWidth + mIndexWidth) {
                    canvas.drawLine(right, top, right, bottom, paint);
                }
                // The bottom edge is drawn for every outline that passes the checks above.
                canvas.drawLine(right, bottom, left, bottom, paint);
            }
        }
    }

    /**
     * Paints the top-left corner cell with the first context part and, when present, the top band
     * with the second, then registers the corner as a tap target with key "_" and no event.
     */
    private void drawContextRect(Canvas canvas) {

        if (mIndexArray == null || mIndexArray.size() == 0) {
            return;
        }

        if (mColumnArray == null || mColumnArray.size() == 0) {
            return;
        }

        if (mScheduleMap == null || mScheduleMap.size() == 0) {
            return;
        }

        // Truncated to whole pixels for the corner rect and the corner text's centre.
        int indexHeighWidth = (int) (mIndexHeaderWidth + mIndexWidth);
        int topForm = mFormTop;
        // Taken before the underscore is removed: with the marker the band starts at 0 and spans
        // the full width; without it the band starts right of the panels.
        int startX = mContextDisplay.contains("_") ? 0 : (int) (mIndexHeaderWidth + mIndexWidth);

        if (!TextUtils.isEmpty(mContextDisplay)) {
            // Only this frame's copy loses the marker; dimensFit reloads the string from the
            // loader on the next draw.
            mContextDisplay = mContextDisplay.replace("_", "");
            // An ampersand separates the corner text from the band text, e.g. "A&B" puts A in the
            // corner and B in the band.
            String[] s = mContextDisplay.split("&");

            if (s.length >= 1) {
                // The corner sits at mFormTop, so with the underscore marker it lies below the
                // full-width top band.
                RectF rectF = new RectF(0, topForm, indexHeighWidth, (int) (topForm + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2));
                canvas.drawRect(rectF, mColumnHeaderBgPaint);
                // Integer division puts the corner text centre at half the whole-pixel panel
                // width.
                canvas.drawText(s[0], indexHeighWidth / 2, topForm + mColumnHeaderTextHeight + mColumnHeaderTextPadding, mContextTextPaint);
                // A tap on the corner reaches onEventClick with key "_" and a null event.
                mEventRects.add(new ScheduleEventRect("_", null, rectF));
            }

            if (s.length >= 2) {
                // The band runs from y 0 to the header band height and out to the display width,
                // not the view width.
                canvas.drawRect(startX, 0, getResources().getDisplayMetrics().widthPixels, mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2, mColumnHeaderBgPaint);
                if (s[1].contains("\n")) {
                    // These setters change the shared second-line paint, and the 11 sp size and
                    // LEFT alignment stay in effect for every later draw with it, including the
                    // single-line branch below.
                    int mSize = WidgetUtils.sp2px(getContext(), 11);
                    String sb[] = s[1].split("\n");
                    mContextTextSecondPaint.setTextSize(mSize);
                    mContextTextSecondPaint.setTextAlign(Paint.Align.LEFT);
                    float measureText = mContextTextSecondPaint.measureText(sb[0]);

                    // Both lines start at the x that centres the first line in the band: display
                    // width 1080, start 308 and a 200 px line give 308 + 286 = 594.
                    canvas.drawText(sb[0], startX + (getResources().getDisplayMetrics().widthPixels - startX - measureText) / 2f, mColumnHeaderTextHeight / 2f + mColumnHeaderTextPadding, mContextTextSecondPaint);
                    canvas.drawText(sb[1], startX + (getResources().getDisplayMetrics().widthPixels - startX - measureText) / 2f, mSize + (mColumnHeaderTextHeight / 2f + mColumnHeaderTextPadding), mContextTextSecondPaint);
                } else

                    canvas.drawText(s[1], startX + (getResources().getDisplayMetrics().widthPixels - startX) / 2, mColumnHeaderTextHeight + mColumnHeaderTextPadding, mContextTextSecondPaint);
            }
            // Line under the top band at y band height, unaffected by mFormTop, across the display
            // width.
            canvas.drawLine(0, mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2, getResources().getDisplayMetrics().widthPixels, mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2, mRowDividerPaint);
            // Vertical line at the right edge of both panels from the grid offset down to the
            // bottom.
            canvas.drawLine(indexHeighWidth, mFormTop, indexHeighWidth, getHeight(), mRowDividerPaint);
            // With the grid pushed down, an extra line closes the bottom of the corner cell.
            if (mFormTop != 0)
                canvas.drawLine(0, mFormTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2, indexHeighWidth, mFormTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2, mRowDividerPaint);
        }
    }

    /**
     * Feeds every event to the gesture detector; on finger up with no fling running, a horizontal
     * drag snaps to a column edge, and the scroll direction is reset in both cases.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean val = mGestureDetector.onTouchEvent(event);

        // Check after call of mGestureDetector, so mCurrentFlingDirection and mCurrentScrollDirection are set
        if (event.getAction() == MotionEvent.ACTION_UP && mCurrentFlingDirection == Direction.NONE) {
            if (mCurrentScrollDirection == Direction.HORIZONTAL) {
                goToNearestOrigin();
            }

            mCurrentScrollDirection = Direction.NONE;
        }

        // onDown returns true, so the detector claims the gesture and later events of it keep
        // arriving.
        return val;
    }

    /**
     * Animates x to the nearest column boundary over 50 ms. With x -300 and a 257.33 px step,
     * -1.17 rounds to -1, the offset is -42.67 truncated to -42, and the scroll moves x by +42 to
     * about -258.
     */
    private void goToNearestOrigin() {
        float leftDays = mCurrentOrigin.x / (mColumnSectionWidth + mColumnDividerWidth);

        leftDays = Math.round(leftDays);

        int nearestOrigin = (int) (mCurrentOrigin.x - leftDays * (mColumnSectionWidth + mColumnDividerWidth));

        // Already on a boundary: no animation starts and the scroller is left as it is.
        if (nearestOrigin != 0) {
            mScroller.forceFinished(true);
            mScroller.startScroll((int) mCurrentOrigin.x, (int) mCurrentOrigin.y, -nearestOrigin, 0, 50);
            ViewCompat.postInvalidateOnAnimation(this);
        }

        // Clearing the fling direction keeps computeScroll from snapping again once this animation
        // ends.
        mCurrentFlingDirection = mCurrentScrollDirection = Direction.NONE;
    }

    /**
     * While the scroller runs, copies its position into the origin and mScrollY and requests the
     * next frame; after a fling finishes it snaps once.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();

        if (mScroller.isFinished()) {
            if (mCurrentFlingDirection != Direction.NONE) { // Snap to nearest column
                goToNearestOrigin();
            }
        } else if (mScroller.computeScrollOffset()) {
            mCurrentOrigin.y = mScroller.getCurrY();
            mCurrentOrigin.x = mScroller.getCurrX();
            mScrollY = mScroller.getCurrY();
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Translates gestures into origin changes, flings, tap dispatch and edge notifications.
     */
    private final GestureDetector.SimpleOnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDown(MotionEvent e) {
            // Starts a new gesture with no column change, which onFling relies on for its edge
            // checks.
            mDiffColumnFlag = 0;
            goToNearestOrigin();
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Walks the rects in drawing order and dispatches the first whose interior holds the
            // tap; points on an edge match nothing.
            if (mEventClickListener != null && mEventRects != null) {
                for (ScheduleEventRect event : mEventRects) {

                    RectF rect = event.rectF;
                    if (rect != null && e.getX() > rect.left && e.getX() < rect.right && e.getY() > rect.top && e.getY() < rect.bottom) {
                        mEventClickListener.onEventClick(event.key, event.event);
                        // Plays the standard click sound only when a rect was hit.
                        playSoundEffect(SoundEffectConstants.CLICK);
                        return true;
                    }
                }
            }
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }

        // Locks the gesture to the axis with the larger first delta, with ties going vertical,
        // then moves only that axis of the origin by 0.75 of the delta.
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {//distanceY是上一次距离

            // Check the scroll direction
            if (mCurrentScrollDirection == Direction.NONE) {
                if (Math.abs(distanceX) > Math.abs(distanceY)) {
                    mCurrentScrollDirection = Direction.HORIZONTAL;
                } else {
                    mCurrentScrollDirection = Direction.VERTICAL;
                }
            }

            switch (mCurrentScrollDirection) {
                case HORIZONTAL:
                    // distanceX is positive when the finger moves left, so the origin decreases
                    // and later columns come into view.
                    mCurrentOrigin.x -= distanceX * mXScrollingSpeed;
                    ViewCompat.postInvalidateOnAnimation(ScheduleView.this);
                    break;
                case VERTICAL:
                    mCurrentOrigin.y -= distanceY * mYScrollingSpeed;
                    // mScrollY moves by the full delta and is clamped to the same range dimensFit
                    // uses, while the origin moves by 0.75 and is clamped at the next draw.
                    mScrollY = mScrollY - distanceY;//distanceY up positive; down negative

                    if (mScrollY < getHeight() - mIndexHeight * mIndexArray.size() - mColumnHeaderTextHeight - mColumnHeaderTextPadding * 2 - mFormTop) {
                        mScrollY = getHeight() - mIndexHeight * mIndexArray.size() - mColumnHeaderTextHeight - mColumnHeaderTextPadding * 2 - mFormTop;
                    }
                    if (mScrollY > 0) {
                        mScrollY = 0;
                    }
                    ViewCompat.postInvalidateOnAnimation(ScheduleView.this);
                    break;
            }
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Stops any running snap or fling so the new fling starts from the current origin.
            mScroller.forceFinished(true);

            mCurrentFlingDirection = mCurrentScrollDirection;

            switch (mCurrentFlingDirection) {
                case HORIZONTAL:
                    // x is unbounded because dimensFit clamps it each frame; y may go from 0 up to
                    // -(rows * rowHeight + offset + band + textHeight / 2 - viewHeight), e.g.
                    // -(2000 + 0 + 120 + 20 - 1000) = -1140.
                    mScroller.fling((int) mCurrentOrigin.x, (int) mCurrentOrigin.y, (int) (velocityX * mXScrollingSpeed), 0, Integer.MIN_VALUE, Integer.MAX_VALUE, (int) (-(mIndexHeight * mIndexArray.size() + mFormTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mIndexTextHeight / 2f - getHeight())), 0);

                    int size = mColumnArray.size();

                    // A swipe left of more than 100 px that started on the last page and did not
                    // change column: with 7 columns and 3 visible, the first visible column must
                    // be at least 4. The fling is cancelled in favour of the listener.
                    if (mOnHorizontalRightScrollListener != null && e1.getX() - e2.getX() > 100 && mCurrentColumn >= size - mVisibleColumns && mDiffColumnFlag == 0) {
                        mOnHorizontalRightScrollListener.onHorizontalRightScrollListener();
                        mScroller.abortAnimation();
                        return true;
                    }

                    // The mirror case: a swipe right of more than 100 px with the first column
                    // already at the left edge.
                    if (mOnHorizontalLeftScrollListener != null && e2.getX() - e1.getX() > 100 && mCurrentColumn <= 0 && mDiffColumnFlag == 0) {
                        mOnHorizontalLeftScrollListener.onHorizontalLeftScrollListener();
                        mScroller.abortAnimation();
                        return true;
                    }
                    break;
                case VERTICAL:
                    mScroller.fling((int) mCurrentOrigin.x, (int) mCurrentOrigin.y, 0, (int) (velocityY * mYScrollingSpeed), Integer.MIN_VALUE, Integer.MAX_VALUE, (int) (-(mIndexHeight * mIndexArray.size() + mFormTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mIndexTextHeight / 2f - getHeight())), 0);

                    // Finger moved down and the scroller reports overscroll right after the fling
                    // starts; the listener replaces the fling.
                    if (mOnScrollUpListener != null && e2.getY() > e1.getY() && mScroller.isOverScrolled()) {
                        mOnScrollUpListener.onScrollUpListener();
                        mScroller.abortAnimation();
                        return true;
                    }

                    // Finger moved up with the same overscroll condition.
                    if (mOnScrollDownListener != null && e2.getY() < e1.getY() && mScroller.isOverScrolled()) {
                        mOnScrollDownListener.onScrollDownListener();
                        mScroller.abortAnimation();
                        return true;
                    }

                    break;
            }

            // Schedules the first animation frame; later frames come from computeScroll.
            ViewCompat.postInvalidateOnAnimation(ScheduleView.this);
            return true;
        }
    };

    /**
     * Receives taps on cells and on the context corner.
     */
    private EventClickListener mEventClickListener;
    /**
     * First drawn column recorded by drawColumns; onFling compares it with the column count for
     * the edge listeners.
     */
    private int mCurrentColumn = 0;
    private int mDiffColumnFlag = 0;//reset to 0 on each touch down
    /**
     * Last row reported to the first-visible listener; it starts at 0, so row 0 is not reported
     * until another row has been.
     */
    private int mFirstVisibleIndexPosition = 0;
    private FirstVisibleIndexChangedListener mFirstVisibleIndexChangedListener;

    /**
     * Must be set before the first draw, since dimensFit reads from it on every frame; no redraw
     * is requested here.
     */
    public void setScheduleLoader(IScheduleLoader scheduleLoader) {
        mScheduleLoader = scheduleLoader;
    }

    public void setEventClickListener(EventClickListener eventClickListener) {
        mEventClickListener = eventClickListener;
    }

    public void setOnScrollUpListener(ScrollUpListener onScrollUpListener) {
        mOnScrollUpListener = onScrollUpListener;
    }

    public void setOnScrollDownListener(ScrollDownListener onScrollDownListener) {
        mOnScrollDownListener = onScrollDownListener;
    }

    public void setOnHorizontalRightScrollListener(HorizontalRightScrollListener onHorizontalRightScrollListener) {
        mOnHorizontalRightScrollListener = onHorizontalRightScrollListener;
    }

    public void setOnHorizontalLeftScrollListener(HorizontalLeftScrollListener onHorizontalLeftScrollListener) {
        mOnHorizontalLeftScrollListener = onHorizontalLeftScrollListener;
    }

    public void setOnFirstVisibleIndexChangedListener(FirstVisibleIndexChangedListener firstVisibleIndexChangedListener) {
        mFirstVisibleIndexChangedListener = firstVisibleIndexChangedListener;
    }

    /**
     * key is the event map key of the tapped cell, or "_" with a null event for the context
     * corner.
     */
    public interface EventClickListener {
        void onEventClick(String key, ScheduleEvent event);
    }

    public interface SwitcherClickListener {
        void onSwitcherClick();
    }

    public interface ScrollUpListener {
        void onScrollUpListener();
    }

    public interface ScrollDownListener {
        void onScrollDownListener();
    }

    public interface HorizontalRightScrollListener {
        void onHorizontalRightScrollListener();
    }

    public interface HorizontalLeftScrollListener {
        void onHorizontalLeftScrollListener();
    }

    public interface FirstVisibleIndexChangedListener {
        void onFirstVisibleIndexChangedListener(int position);
    }

    /**
     * Switching layout resets the scroll to the top-left and redraws; AUTO stores 0 so dimensFit
     * chooses the count on the next draw.
     */
    public void setScheduleType(ScheduleView.Type type) {
        switch (type) {
            case AUTO: {
                mVisibleColumns = 0;
            }
            break;
            case ONE: {
                mVisibleColumns = 1;
            }
            break;
            case TWO: {
                mVisibleColumns = 2;
            }
            break;
            case THREE: {
                mVisibleColumns = 3;
            }
            break;
            case WEEK: {
                mVisibleColumns = 7;
            }
            break;
        }

        mCurrentOrigin.x = 0;
        mCurrentOrigin.y = 0;

        invalidate();
    }

    /**
     * Only invalidates; the new data is pulled from the loader in dimensFit during the redraw.
     */
    public void notifyDataChanged() {
        invalidate();
    }


    /**
     * Takes effect on the next draw; no redraw is requested.
     */
    public void setEmptyDisplay(String emptyDisplay) {
        mEmptyDisplay = emptyDisplay;
    }

    /**
     * Overrides View.scrollTo without calling super, so only this view's origin changes. Positive
     * arguments count from 1: the first sets rows and the second columns, so (3, 2) with 100 px
     * rows and a 257.33 px step gives y -200 and x -257.33; limits are applied at the next draw.
     */
    @Override
    public void scrollTo(int x, int y) {
        x = x > 0 ? x - 1 : x;
        y = y > 0 ? y - 1 : y;
        mCurrentOrigin.x = -y * (mColumnSectionWidth + mColumnDividerWidth);
        mCurrentOrigin.y = -x * mIndexHeight;
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * Vertical position tracked alongside the origin; see mScrollY for how it can differ from
     * mCurrentOrigin.y.
     */
    public float getCurrentY() {
        return mScrollY;
    }

    /**
     * Sets the vertical origin in raw pixels; dimensFit clamps it on the next frame.
     */
    public void scrollTo(float y) {
        mCurrentOrigin.y = y;
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * Returns the configured header height attribute, not the drawn band height of text height
     * plus twice the padding.
     */
    public float getColumnHeight() {
        return mColumnHeaderHeight;
    }

    /**
     * Combined width of both left panels as computed by the last dimensFit.
     */
    public float getIndexWidth() {
        return mIndexWidth + mIndexHeaderWidth;
    }

}
