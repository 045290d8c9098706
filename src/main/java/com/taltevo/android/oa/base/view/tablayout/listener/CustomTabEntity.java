/*
 * Contract for a tab's data: its title and the drawable resources for its selected and unselected
 * states.
 */
package com.taltevo.android.oa.base.view.tablayout.listener;

import androidx.annotation.DrawableRes;

public interface CustomTabEntity {
    String getTabTitle();

    @DrawableRes
    int getTabSelectedIcon();

    @DrawableRes
    int getTabUnselectedIcon();

}
