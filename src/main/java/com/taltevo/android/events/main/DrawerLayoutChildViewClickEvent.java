/*
 * Event holding the id of the drawer to close and an optional action. The constructor sets both
 * public fields.
 */
package com.taltevo.android.events.main;

/**
 * 侧滑菜单里的项被点：先关上 drawlayoutId 所指的抽屉，再执行 runnable（可为 null）。
 */
public class DrawerLayoutChildViewClickEvent {
    public int drawlayoutId;
    public Runnable runnable;

    public DrawerLayoutChildViewClickEvent(int drawlayoutId, Runnable runnable) {
        this.drawlayoutId = drawlayoutId;
        this.runnable = runnable;
    }
}
