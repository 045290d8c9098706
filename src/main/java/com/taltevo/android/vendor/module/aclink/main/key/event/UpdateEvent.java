package com.taltevo.android.vendor.module.aclink.main.key.event;

/**
 * Posted after keys or devices were changed, so that the lists showing them load again.
 */
public class UpdateEvent {
}
