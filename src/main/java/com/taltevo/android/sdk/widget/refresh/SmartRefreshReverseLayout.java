/*
 * SmartRefreshLayout flipped upside down: on its first measure it mirrors itself and each child
 * vertically, so header and footer swap edges while the content still reads upright, and load-more
 * boundary checks use the refresh check.
 */
package com.taltevo.android.sdk.widget.refresh;

import com.scwang.smartrefresh.layout.impl.ScrollBoundaryDeciderAdapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SmartRefreshReverseLayout extends SmartRefreshLayout {
    /**
     * Only the first onMeasure applies the flip; children added later are not mirrored.
     */
    public boolean isFirst = true;
    public SmartRefreshReverseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.isFirst = true;
        setEnableNestedScroll(false);
        // 布局倒置后，加载更多的边界判断使用刷新的判断
        setScrollBoundaryDecider(new ScrollBoundaryDeciderAdapter() {
            @Override
            public boolean canLoadMore(View content) {
                // With the content mirrored, the edge that triggers loading more is tested with
                // the check normally used for refreshing.
                return super.canRefresh(content);
            }
        });
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(isFirst) {
            isFirst = false;
            this.setScaleY(-1);
            int c = this.getChildCount();
            for (int i = 0; i < c; i++) {
                this.getChildAt(i).setScaleY(-1);

            }
        }

    }

    public SmartRefreshReverseLayout(Context context) {
        this(context, null);
    }
}
