/*
 * Holds no fields or methods; an instance carries nothing but its type.
 */
package com.taltevo.android.modual.standardlaunchpad.view.cardextension.event;

public class OAMeetingCardEvent {
}
