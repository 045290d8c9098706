/*
 * Event type with no fields, so only its class carries meaning.
 */
package com.taltevo.android.modual.hotlines.event;

public class ColseMsgFunctionEvent {
}
