/*
 * Callbacks a custom tab view implements to react to selection changes.
 */
package com.taltevo.android.sdk.widget.zltablayout.tabview;

public interface BaseTabView{

    /**
     * 当Tab被选中时调用
     */
    void onSelected();

    /**
     * 当Tab被取消选中时调用
     */
    void onUnselected();
}
