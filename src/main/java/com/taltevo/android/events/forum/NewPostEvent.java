package com.taltevo.android.events.forum;

/**
 * 发了新帖。
 */
public class NewPostEvent {
}
