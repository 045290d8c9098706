/*
 * Badge that shows either a plain dot or a count text over another view. setTargetView wraps the
 * target in two InnerContainer frames placed at the target's old index in its FrameLayout parent,
 * and adds the badge on top in the outer frame. The inner frame's margins carry the offsets, and
 * later calls only update those margins. setCount and setDotMode together decide which child view
 * is visible and what the count text reads.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BadgeDotView extends FrameLayout {
    /**
     * Minimum widths in dp for the count text: one digit uses 19, and counts above 9 use 29.
     */
    private static final float SIZE_SINGLE_NUMBER = 19f;
    private static final float SIZE_TWO_NUMBER = 29f;
    /**
     * Offsets are kept in dp and turned into pixel margins by dip2Px each time setTargetView runs.
     */
    public int offsetLeft;
    public int offsetTop;
    public int offsetRight;
    public int offsetBottom;
    public View viewDotFlag;
    public TextView tvUnreadCount;
    public View targetView;
    public int count;
    public DotMode dotMode = DotMode.DEFAULT;

    public enum DotMode {
        // 小红点
        DEFAULT,
        // 可容纳数字的小红点
        DEFAULT_NUM,
        // 数量
        EXACT,
        // 数量（省略）
        ELLIPSIS
    }

    public BadgeDotView(@NonNull Context context) {
        super(context);
        init();
    }

    public BadgeDotView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Inflates the dot layout into this frame and gives itself wrap-content, top-right gravity
     * params, so it sits in the corner of the frame it is added to.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_dot,this,true);
        viewDotFlag = findViewById(R.id.view_dot_flag);
        tvUnreadCount = findViewById(R.id.tv_unread_count);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP));
    }

    /**
     * Rounds half up: 19 dp at density 2.75 is 52.25 + 0.5 = 52.75, which casts to 52 px.
     */
    private int dip2Px(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public void setTargetView(View view) {
        if (view == null) return;
        targetView = view;
        // Only a FrameLayout parent is handled. An InnerContainer parent means an earlier call
        // already wrapped the target, so only the inner frame's margins are refreshed.
        if(targetView.getParent() instanceof FrameLayout) {
            FrameLayout container = (FrameLayout) targetView.getParent();
            if(container instanceof InnerContainer) { // 已处理
                LayoutParams lp = (LayoutParams) container.getLayoutParams();
                lp.leftMargin = dip2Px(offsetLeft);
                lp.topMargin = dip2Px(offsetTop);
                lp.rightMargin = dip2Px(offsetRight);
                lp.bottomMargin = dip2Px(offsetBottom);
                container.setLayoutParams(lp);
            } else {
                if(getParent() != null) {
                    FrameLayout last = (FrameLayout) getParent();
                    last.removeView(BadgeDotView.this);
                }
                int index  = container.indexOfChild(targetView);
                container.removeView(targetView);
                LayoutParams originLp  = (LayoutParams) targetView.getLayoutParams();
                // targetView
                FrameLayout innerContainer  = new InnerContainer(getContext());
                // The target gets fresh params with only its old width and height. This must
                // happen before originLp is set to wrap-content below, because the outer frame
                // reuses that same object and keeps its old margins and gravity.
                targetView.setLayoutParams(new LayoutParams(originLp.width, originLp.height));
                innerContainer.addView(targetView);
                // bind offset
                LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                lp.leftMargin = dip2Px(offsetLeft);
                lp.topMargin = dip2Px(offsetTop);
                lp.rightMargin = dip2Px(offsetRight);
                lp.bottomMargin = dip2Px(offsetBottom);
                // add to parent
                FrameLayout outerContainer  = new InnerContainer(getContext());
                originLp.width = LayoutParams.WRAP_CONTENT;
                originLp.height = LayoutParams.WRAP_CONTENT;
                outerContainer.setLayoutParams(originLp);
                container.addView(outerContainer,index,originLp);
                outerContainer.addView(innerContainer,lp);
                // Added last, so the badge draws above the inner frame that holds the target.
                outerContainer.addView(this);
            }
        } else if(targetView.getParent() == null) {
        }
    }

    /**
     * A count of 0 or below hides both views. For a count of 120, DEFAULT_NUM shows 99+, EXACT
     * shows 120 and ELLIPSIS shows the ellipsis text, each with the 29 dp minimum width.
     */
    public void setCount(int count) {
        this.count = count;
        if (dotMode == DotMode.DEFAULT) {
            viewDotFlag.setVisibility(count > 0 ? VISIBLE : GONE);
            tvUnreadCount.setVisibility(GONE);
        } else {
            viewDotFlag.setVisibility(GONE);
            tvUnreadCount.setVisibility(count > 0 ? VISIBLE : GONE);

            tvUnreadCount.setMinWidth(dip2Px(count > 9 ? SIZE_TWO_NUMBER : SIZE_SINGLE_NUMBER));
            switch (dotMode) {
                case DEFAULT_NUM:
                    tvUnreadCount.setText(count > 99 ? "99+" : String.valueOf(count));
                    break;
                case EXACT:
                    tvUnreadCount.setText(String.valueOf(count));
                    break;
                case ELLIPSIS:
                    tvUnreadCount.setText(count > 99 ? "\u00b7 \u00b7 \u00b7" : String.valueOf(count));
                    break;
            }
        }
    }

    public int getCount() {
        return count;
    }

    /**
     * Leaves count unchanged, so a later setCount or setDotMode shows the badge again when the
     * count is positive.
     */
    public void hide() {
        viewDotFlag.setVisibility(GONE);
        tvUnreadCount.setVisibility(GONE);
    }

    public void setDotMode(DotMode dotMode) {
        // Null falls back to DEFAULT. The stored count is then reapplied so the views match the
        // new mode at once.
        this.dotMode = dotMode == null ? DotMode.DEFAULT : dotMode;
        setCount(count);
    }

    public void setOffset(int offsetLeft, int offsetTop, int offsetRight, int offsetBottom) {
        this.offsetLeft = offsetLeft;
        this.offsetTop = offsetTop;
        this.offsetRight = offsetRight;
        this.offsetBottom = offsetBottom;
        // Before any target is set, this call returns at once, and the offsets take effect when
        // setTargetView is first called.
        setTargetView(targetView); // update
    }

    /**
     * Marker type that lets setTargetView recognise a target it has already wrapped.
     */
    public class InnerContainer extends FrameLayout {

        public InnerContainer(@NonNull Context context) {
            super(context);
        }
    }
}
