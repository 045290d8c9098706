/*
 * Empty event class with no fields or methods, matched by type alone.
 */
package com.taltevo.android.oa.punch.event;

public class PunchDayStatusEvent {
}
