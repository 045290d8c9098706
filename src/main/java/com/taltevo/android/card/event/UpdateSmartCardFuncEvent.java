/*
 * Empty event class with no fields or methods, so it carries no data.
 */
package com.taltevo.android.card.event;

public class UpdateSmartCardFuncEvent {

}
