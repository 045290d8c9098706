/*
 * A callback that fills in a SwipeMenu it is given; it returns nothing, so all of its work goes
 * into that menu object.
 */
package com.taltevo.android.vendor.modual.accesscontrol.view.listview.interfaces;

import com.taltevo.android.vendor.modual.accesscontrol.view.listview.common.SwipeMenu;

/**
 * 按行的viewType创建侧滑菜单项
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
