/*
 * Event type with no fields or state; an instance carries nothing beyond its class.
 */
package com.taltevo.android.vendor.modual.resourcereservation.event;

/**
 * 商家置顶刷新的事件
 */
public class RefreshVIPOrderEvent {

	public RefreshVIPOrderEvent(){
	}
}
