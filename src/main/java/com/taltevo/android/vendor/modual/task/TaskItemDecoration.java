/*
 * Draws deadline-group headers for a task RecyclerView whose adapter reports a deadline type for
 * each position. The first call to getItemOffsets sets up the shared paints and measures the
 * header height from the text font. Each call then opens a gap above any item whose type differs
 * from the item before it. onDrawOver reuses those measurements to paint a background band, a
 * group icon, the title and an optional count. It does this for the first visible child of each
 * run of equal types, pinning the header near the top and letting the next group's boundary push
 * it up. The last adapter position never gets a gap or a header.
 */
package com.taltevo.android.vendor.modual.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.modual.task.adapter.BaseTaskManageAdapter;
import com.taltevo.rest.generaltask.GeneralTaskDeadlineType;

import java.util.Map;

public class TaskItemDecoration extends RecyclerView.ItemDecoration {

    public Paint iconPaint = new Paint();
    public Paint textPaint = new Paint();
    public Paint bgPaint = new Paint();
    public Paint dividerPaint = new Paint();
    /**
     * Guards the one-time paint setup and text measuring in getItemOffsets. onDrawOver relies on
     * textTop, textBottom and decorationHeight set there, and RecyclerView calls getItemOffsets
     * during layout, before drawing.
     */
    public boolean isFirst = true;
    /**
     * Scratch rectangles, refilled for every header on every draw pass rather than allocated each
     * frame.
     */
    public Rect bgRect = new Rect();
    public Rect decorationRect = new Rect();
    public Rect iconRect = new Rect();
    public Rect dividerRect = new Rect();
    /**
     * Font-metrics top (negative, above the baseline) and bottom (positive, below it) of
     * textPaint, in pixels.
     */
    public float textTop;
    public float textBottom;
    /**
     * Text line height plus 8dp. The drawn band is this plus 5dp, and the gap reserved above a
     * group is this plus 11dp.
     */
    public int decorationHeight;

    public BaseTaskManageAdapter mAdapter;
    /**
     * Optional counts keyed by deadline type code, appended to a group title when an entry exists.
     * May be null.
     */
    public Map<Byte, Long> mGroupResult;

    public TaskItemDecoration(BaseTaskManageAdapter adapter, Map<Byte, Long> groupResult) {
        mAdapter = adapter;
        mGroupResult = groupResult;
    }

    /**
     * Decodes a fresh Bitmap with default options. onDrawOver calls it once per drawn header on
     * every pass.
     */
    private Bitmap decodeResource(Context context, int resourceId) {
        return BitmapFactory.decodeResource(context.getResources(), resourceId, null);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The paints need the parent's Context for colours and text size, and the constructor does
        // not receive one.
        if (isFirst) {
            isFirst = false;
            iconPaint.setAntiAlias(true);
            iconPaint.setStyle(Paint.Style.FILL);
            bgPaint.setAntiAlias(true);
            bgPaint.setStyle(Paint.Style.FILL);
            bgPaint.setColor(ContextCompat.getColor(parent.getContext(), R.color.activity_bg));
            dividerPaint.setAntiAlias(true);
            dividerPaint.setStyle(Paint.Style.FILL);
            dividerPaint.setColor(Color.parseColor("#14000000"));
            textPaint.setColor(ContextCompat.getColor(parent.getContext(), R.color.sdk_color_008));
            textPaint.setAntiAlias(true);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setTextSize(DensityUtils.sp2px(parent.getContext(), 13));
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            textTop = fontMetrics.top;
            textBottom = fontMetrics.bottom;
            // Example: font top -36px and bottom 10px give 46px of text; if dpToPixel(8) is 24px,
            // decorationHeight is 70px.
            decorationHeight = (int) (textBottom - textTop) + StaticUtils.dpToPixel(8);
        }
        int pos = parent.getChildAdapterPosition(view);
        if (pos < state.getItemCount() - 1) {
            // Position 0 is compared with null, so it gets a gap whenever its type is non-null.
            // Later items are compared with the item above.
            GeneralTaskDeadlineType groupType = pos == 0 ? null : mAdapter.getDeadlineType(pos - 1);
            GeneralTaskDeadlineType deadlineType = mAdapter.getDeadlineType(pos);
            if (deadlineType != groupType) {
                // The gap is 6dp taller than the band onDrawOver draws at the bottom of it.
                outRect.set(0, decorationHeight + StaticUtils.dpToPixel(11), 0, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int itemCount = state.getItemCount();
        int childCount = parent.getChildCount();
        // Header content is inset 14dp on each side, while the background band spans the full
        // width.
        int left = parent.getLeft() + StaticUtils.dpToPixel(14);
        int right = parent.getRight() - StaticUtils.dpToPixel(14);
        // Type of the last header drawn in this pass, so each run of equal types among visible
        // children gets exactly one header.
        GeneralTaskDeadlineType groupType = null;
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(view);
            if (pos < itemCount - 1) {
                GeneralTaskDeadlineType deadlineType = mAdapter.getDeadlineType(pos);
                // Children whose type is null never get a header.
                if (deadlineType != groupType && deadlineType != null) {
                    groupType = deadlineType;
                    int bottom = view.getBottom();
                    // The header's bottom sits at the child's top, but never higher than
                    // decorationHeight plus 5dp. This keeps the header of a group that has
                    // scrolled partly off screen pinned at the top.
                    int minBottom = Math.max(decorationHeight + StaticUtils.dpToPixel(5), view.getTop());
                    // pos < itemCount - 2 keeps pos + 1 short of the last position. When the next
                    // item starts another group and this child's bottom has risen above the pinned
                    // line, the header follows that bottom and is pushed up. Example:
                    // decorationHeight 70, 5dp = 15, child top -200 and bottom 40: minBottom
                    // starts at 85 and drops to 40.
                    if (pos < itemCount - 2) {
                        GeneralTaskDeadlineType nextDeadlineType = mAdapter.getDeadlineType(pos + 1);
                        if (nextDeadlineType != deadlineType && bottom < minBottom) {
                            minBottom = bottom;
                        }
                    }
                    // The band covers decorationHeight plus 5dp above minBottom. The content rect
                    // ends 8dp above minBottom, so its height equals the text height, and the
                    // 12dp-square icon is centred in it.
                    bgRect.set(parent.getLeft(), minBottom - decorationHeight - StaticUtils.dpToPixel(5), parent.getRight(), minBottom);
                    decorationRect.set(left, minBottom - decorationHeight, right, minBottom - StaticUtils.dpToPixel(8));
                    iconRect.set(decorationRect.left, (decorationRect.top + decorationRect.bottom) / 2 - StaticUtils.dpToPixel(6), decorationRect.left + StaticUtils.dpToPixel(12), (decorationRect.top + decorationRect.bottom) / 2 + StaticUtils.dpToPixel(6));
                    c.drawRect(bgRect, bgPaint);
                    c.drawBitmap(decodeResource(ModuleApplication.getContext(), TaskConstants.getTaskDeadlineGroupIcon(deadlineType)), null, iconRect, iconPaint);
                    StringBuilder builder = new StringBuilder(TaskConstants.getTaskDeadlineGroupTitle(deadlineType));
                    // The count is added after a middle dot only when the map holds an entry for
                    // this type's code.
                    if (mGroupResult != null && mGroupResult.get(deadlineType.getCode()) != null) {
                        builder.append("·").append(mGroupResult.get(deadlineType.getCode()));
                    }
                    // Centres the text vertically by subtracting the mean of the negative top and
                    // positive bottom. Example: centreY 100, top -36, bottom 10 gives 100 + 18 - 5
                    // = 113.
                    int textBaseline = (int) (decorationRect.centerY() - textTop / 2 - textBottom / 2);
                    int textStartX = iconRect.right + StaticUtils.dpToPixel(4);
                    c.drawText(builder.toString(), textStartX, textBaseline, textPaint);
                    // A 1px divider appears only when the header overlaps the child, whether
                    // pinned or pushed, rather than sitting in the reserved gap.
                    if (minBottom > view.getTop()) {
                        dividerRect.set(parent.getLeft(), minBottom - 1, parent.getRight(), minBottom);
                        c.drawRect(dividerRect, dividerPaint);
                    }
                }
            }
        }
    }
}
