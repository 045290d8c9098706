package com.taltevo.android.app;

import com.taltevo.android.R;

/**
 * 全应用共用的常量。
 */
public interface Constant {

    /** 没有头像时的底色，按 id 取模选一个，同一对象总是同一颜色。 */
    int[] BACKGROUNDS = {
            R.color.portrait_bg_1,
            R.color.portrait_bg_2,
            R.color.portrait_bg_3,
            R.color.portrait_bg_4,
            R.color.portrait_bg_5
    };
}
