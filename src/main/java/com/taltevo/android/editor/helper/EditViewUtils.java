package com.taltevo.android.editor.helper;

import android.content.Context;

import com.taltevo.android.utils.DensityUtils;

/**
 * Sizes of the editor's and the post list's image grids.
 */
public class EditViewUtils {
    private static final int PAGE_PADDING_DP = 16;
    private static final int ITEM_SPACE_DP = 4;

    /**
     * The width of one square cell when horizontalCount cells share the screen width, less the
     * page's side paddings and the gaps between the cells.
     */
    public static int getImageViewWidth(Context context, int horizontalCount) {
        // A count below 1 is treated as 1, which avoids dividing by zero.
        int count = Math.max(1, horizontalCount);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int padding = DensityUtils.dp2px(context, PAGE_PADDING_DP) * 2;
        int space = DensityUtils.dp2px(context, ITEM_SPACE_DP) * (count - 1);
        // Example: 1080px wide at density 3 with 3 cells gives (1080 - 96 - 2*12) / 3 = 320. On
        // very narrow screens the result stays at 0 or above.
        return Math.max(0, (screenWidth - padding - space) / count);
    }
}
