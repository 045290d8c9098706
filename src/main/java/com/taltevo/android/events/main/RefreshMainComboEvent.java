package com.taltevo.android.events.main;

/**
 * 首页：RefreshMainCombo。
 */
public class RefreshMainComboEvent {
}
