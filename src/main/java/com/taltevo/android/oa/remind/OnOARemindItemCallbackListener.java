/*
 * Callbacks for a list that supports moving items by dragging and removing them by swiping.
 */
package com.taltevo.android.oa.remind;

/**
 * 列表拖动排序与滑动删除的回调
 */
public interface OnOARemindItemCallbackListener {

    /**
     * 该位置的项是否可拖动、滑动
     */
    boolean canDrag(int position);

    void onMove(int fromPosition, int toPosition);

    void onSwiped(int position);
}
