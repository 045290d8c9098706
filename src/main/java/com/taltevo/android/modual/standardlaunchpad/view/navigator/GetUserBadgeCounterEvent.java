package com.taltevo.android.modual.standardlaunchpad.view.navigator;

/**
 * Posted when the user's badge counters are to be fetched again.
 */
public class GetUserBadgeCounterEvent {
}
