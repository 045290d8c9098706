package com.taltevo.android.pay.event;

/**
 * Posted when the order was paid on another screen (the business account): the pay screen then
 * reports success and closes.
 */
public class OnPayCompleteEvent {
}
