package com.taltevo.android.events.reservation;

/**
 * 预订记录有变化。
 */
public class RecordUpdateEvent {
}
