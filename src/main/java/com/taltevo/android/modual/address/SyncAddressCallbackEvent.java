/*
 * An empty event class carrying no data beyond its type.
 */
package com.taltevo.android.modual.address;

public class SyncAddressCallbackEvent {
}
