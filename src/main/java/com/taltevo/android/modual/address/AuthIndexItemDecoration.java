/*
 * Draws sticky group headers taken from adapter.getIndexName(position). getItemOffsets reserves
 * decorationHeight above each item whose non-blank index differs, ignoring case, from the previous
 * item's index. onDrawOver paints a background bar and the index text for the first visible child
 * of each group, clamped near the top of the list. Paints and the header height are set up on the
 * first getItemOffsets call, because that needs the parent's Context. Setters therefore change
 * appearance only if they are called before that first layout.
 */
package com.taltevo.android.modual.address;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.modual.address.adapter.BaseAuthChooseAdapter;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DensityUtils;

public class AuthIndexItemDecoration extends RecyclerView.ItemDecoration {

    /** 悬停标题的字体画笔 */
    public Paint textPaint = new Paint();
    /** 悬停标题的背景画笔 */
    public Paint bgPaint = new Paint();
    /** 悬停标题的字体基线偏移量坐标 */
    public float textTop, textBottom;
    /** 悬停标题的背景区域 */
    public Rect bgRect = new Rect();
    /** 悬停标题的内容区域 */
    public Rect decorationRect = new Rect();

    public BaseAuthChooseAdapter adapter;
    public int decorationHeight;
    /**
     * Gates the one-time paint and height setup in getItemOffsets.
     */
    public boolean isFirst = true;
    /**
     * Color resource ids, resolved with ContextCompat during setup.
     */
    public int bgColor = R.color.bg_white;//Decoration的背景色
    public int textColor = R.color.sdk_color_106;//Decoration的标题文字颜色
    /**
     * Both margins are in dp and are converted to pixels when the height is computed and when the
     * text area is laid out.
     */
    public int marginTop = 20;//Decoration的内容区域上边距
    public int marginBottom = 3;//Decoration的内容区域下边距

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    public AuthIndexItemDecoration(BaseAuthChooseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (isFirst) {
            isFirst = false;
            //Decoration的背景画笔
            bgPaint.setAntiAlias(true);
            bgPaint.setStyle(Paint.Style.FILL);
            bgPaint.setColor(ContextCompat.getColor(parent.getContext(), bgColor));
            //Decoration的Index文字画笔
            textPaint.setColor(ContextCompat.getColor(parent.getContext(), textColor));
            textPaint.setAntiAlias(true);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setTextSize(DensityUtils.sp2px(parent.getContext(), 14));
            //Decoration相关尺寸
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            textTop = metrics.top;
            textBottom = metrics.bottom;
            // The height is text extent plus both margins. For example, with metrics top -40 and
            // bottom 10 the text spans 50 px, to which marginTop + marginBottom = 23 dp is added
            // in pixels.
            decorationHeight = (int) (textBottom - textTop) + StaticUtils.dpToPixel(marginTop + marginBottom);
        }
        final int position = parent.getChildAdapterPosition(view);
        final int totalCount = state.getItemCount();
        if (position < totalCount) {
            //获得本条目索引和上一条目的索引
            String lastIndex = position == 0 ? null : adapter.getIndexName(position - 1);
            String currIndex = adapter.getIndexName(position);
            if (currIndex != null && !TextUtils.isEmpty(currIndex.trim()) && !currIndex.equalsIgnoreCase(lastIndex)) {
                outRect.set(0, decorationHeight, 0, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        final int totalCount = state.getItemCount();
        final int count = parent.getChildCount();
        final int left = parent.getLeft();
        final int right = parent.getRight();
        String belowIndex = null;

        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            //判断是否有index（是否在不同的区域，有不同的index）
            int belowViewPosition = parent.getChildAdapterPosition(child);
            if (belowViewPosition < totalCount) {
                String currIndex = adapter.getIndexName(belowViewPosition);
                //当不是第一个的时候，再判断上下类型是否一致，一致就不显示了
                if (currIndex != null && !TextUtils.isEmpty(currIndex.trim()) && !currIndex.equalsIgnoreCase(belowIndex)) {
                    //绘制悬浮View置顶效果
                    int bottom = child.getBottom();
                    // Clamping to decorationHeight keeps the header fully visible at the top while
                    // the first item of its group scrolls away.
                    int top = Math.max(decorationHeight, child.getTop());
                    //下一条目索引不同时，标题随本条目底部上移
                    if (belowViewPosition < totalCount - 1) {
                        // When the next item starts another group and this child's bottom has
                        // risen above the clamp, the header follows the child's bottom. For
                        // example, with decorationHeight 119 and bottom 60, the header is drawn
                        // from -59 to 60, pushed out as the next group arrives.
                        if (!currIndex.equalsIgnoreCase(adapter.getIndexName(belowViewPosition + 1)) && bottom < top) {
                            top = bottom;
                        }
                    }
                    //绘制背景
                    bgRect.set(left, top - decorationHeight, right, top);
                    //decorationRect区域的标题文字
                    decorationRect.set(left, top - decorationHeight + StaticUtils.dpToPixel(marginTop), right, top - StaticUtils.dpToPixel(marginBottom));
                    canvas.drawRect(bgRect, bgPaint);
                    //居中显示悬浮的字体，baseline利用FontMetrics计算
                    int baseline = (int) (decorationRect.centerY() - textTop / 2 - textBottom / 2);
                    canvas.drawText(currIndex, decorationRect.left + StaticUtils.dpToPixel(16), baseline, textPaint);

                    // Remembers the drawn index, so later visible children in the same group do
                    // not draw a second header.
                    belowIndex = currIndex;
                }
            }
        }
    }
}
