package com.taltevo.android.modual.activity.event;

/**
 * Posted when an activity's data changed.
 */
public class UpdateActivityDTOEvent {
}
