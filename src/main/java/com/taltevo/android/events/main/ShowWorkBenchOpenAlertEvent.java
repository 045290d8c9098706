package com.taltevo.android.events.main;

/**
 * 首页：ShowWorkBenchOpenAlert。
 */
public class ShowWorkBenchOpenAlertEvent {
}
