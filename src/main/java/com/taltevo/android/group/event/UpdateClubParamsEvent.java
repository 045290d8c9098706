/*
 * Has no fields, so every instance carries the same information: only its type.
 */
package com.taltevo.android.group.event;

public class UpdateClubParamsEvent {
}
