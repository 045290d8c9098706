package com.taltevo.android.events.activity;

/**
 * 隐藏活动页的按钮。
 */
public class HideActivityBtnEvent {
}
