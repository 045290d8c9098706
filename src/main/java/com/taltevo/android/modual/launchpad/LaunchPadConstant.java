/*
 * Lists the ten metro tile background colour resources; LaunchpadItem computes an index into this
 * array for each tile.
 */
package com.taltevo.android.modual.launchpad;

import com.taltevo.android.R;

public interface LaunchPadConstant {

    int []BACKGROUND_COLOR_METRO = new int[]{
            R.color.metro_background_1,
            R.color.metro_background_2,
            R.color.metro_background_3,
            R.color.metro_background_4,
            R.color.metro_background_5,
            R.color.metro_background_6,
            R.color.metro_background_7,
            R.color.metro_background_8,
            R.color.metro_background_9,
            R.color.metro_background_10,
    };


}
