package com.taltevo.android.events.activity;

/**
 * 关闭活动页。
 */
public class CloseActivityEvent {
}
