package com.taltevo.android.events.main;

/**
 * 首页：RefreshRongJiangCombo。
 */
public class RefreshRongJiangComboEvent {
}
