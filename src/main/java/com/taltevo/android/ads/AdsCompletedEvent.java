/*
 * Empty class with no fields or methods, so an instance carries no data.
 */
package com.taltevo.android.ads;

public class AdsCompletedEvent {
}
