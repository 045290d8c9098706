package com.taltevo.android.modual.activity.event;

/**
 * Posted when an activity was edited.
 */
public class ActivityModifyEvent {
}
