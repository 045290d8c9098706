package com.taltevo.android.modual.activity.event;

/**
 * Posted when the post of an activity changed.
 */
public class UpdatePostDTOEvent {
}
