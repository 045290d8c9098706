/*
 * Event with a single flag that tells listeners whether to show the tip.
 */
package com.taltevo.android.events.main;

/**
 * 是否显示服务提示。
 */
public class ShowRongJiangServeTipEvent {
    public boolean show;

    public ShowRongJiangServeTipEvent(boolean show) {
        this.show = show;
    }
}
