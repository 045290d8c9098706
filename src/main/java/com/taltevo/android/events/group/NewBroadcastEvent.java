package com.taltevo.android.events.group;

/**
 * 有新的群广播。
 */
public class NewBroadcastEvent {
}
