/*
 * A callback for a tapped swipe-menu item; it gets the row, that row's menu and the item's index,
 * so one listener can serve every row.
 */
package com.taltevo.android.vendor.modual.accesscontrol.view.listview.interfaces;

import com.taltevo.android.vendor.modual.accesscontrol.view.listview.common.SwipeMenu;

/**
 * 侧滑菜单项点击：position为列表行，index为菜单项下标
 */
public interface OnMenuItemClickListener {
    void onMenuItemClick(int position, SwipeMenu menu, int index);
}
