/*
 * Callback with the position of a newly selected tab or of a tab that is selected again.
 */
package com.taltevo.android.oa.base.view.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
