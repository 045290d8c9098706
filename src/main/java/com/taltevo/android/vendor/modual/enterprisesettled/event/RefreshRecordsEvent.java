package com.taltevo.android.vendor.modual.enterprisesettled.event;

/**
 * 看房记录需要刷新
 */
public class RefreshRecordsEvent {
}
