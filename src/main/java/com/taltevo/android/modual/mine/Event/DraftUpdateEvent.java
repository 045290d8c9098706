/*
 * Carries no data; DraftActivity posts it on EventBus when leaving the draft list.
 */
package com.taltevo.android.modual.mine.Event;

public class DraftUpdateEvent {

    public DraftUpdateEvent(){

    }

}
