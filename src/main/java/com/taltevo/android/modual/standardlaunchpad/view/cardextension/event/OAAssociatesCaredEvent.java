package com.taltevo.android.modual.standardlaunchpad.view.cardextension.event;

/**
 * Posted when the cared-for associates of the OA card changed.
 */
public class OAAssociatesCaredEvent {
}
