/*
 * Empty marker event posted on the EventBus so subscribed auth screens finish their activities.
 */
package com.taltevo.android.modual.auth.enterpriseauth2.event;

public class EnterpriseAuthFinishEvent {
}
