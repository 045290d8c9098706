/*
 * Carries no fields; an instance conveys nothing beyond its type.
 */
package com.taltevo.android.forum;

public class PollSucEvent {
    public PollSucEvent(){

    }
}
