/*
 * Static guide state shared app-wide; GuideIndicateManager.checkShow only allows the guide when
 * maskFlag is 0.
 */
package com.taltevo.android.vendor.modual.guide;

import com.taltevo.rest.namespace.MaskDTO;

import java.util.List;

public class GuideConst {
    public static int maskFlag = 1;
    public static boolean judgeShow;
    public static boolean isFirstEnter;
    public static String guideHeadTitle = "自由切换使用场景";

    public static List<MaskDTO> pmMasks;
}
