package com.taltevo.android.sdk.widget.panel.base;

/**
 * Shared by the panel activity and its fragments. Sheet states used by the panels: 3 expanded,
 * 4 collapsed (hidden, as the peek height is 0).
 */
public interface PanelConstants {
}
