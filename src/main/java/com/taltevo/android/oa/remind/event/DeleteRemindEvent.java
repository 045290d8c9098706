/*
 * Holds no fields or methods, so only its type carries meaning to whatever receives it.
 */
package com.taltevo.android.oa.remind.event;

public class DeleteRemindEvent {
}
