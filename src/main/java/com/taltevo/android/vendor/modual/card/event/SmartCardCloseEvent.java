package com.taltevo.android.vendor.modual.card.event;

/**
 * Marker event: the smart card screen was closed.
 */
public class SmartCardCloseEvent {

}
