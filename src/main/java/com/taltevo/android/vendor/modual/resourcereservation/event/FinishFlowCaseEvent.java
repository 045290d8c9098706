/*
 * Empty event type with no fields or state, so an instance carries only its type.
 */
package com.taltevo.android.vendor.modual.resourcereservation.event;

public class FinishFlowCaseEvent {
	public FinishFlowCaseEvent(){

	}
}
