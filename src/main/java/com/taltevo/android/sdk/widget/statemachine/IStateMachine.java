package com.taltevo.android.sdk.widget.statemachine;

/**
 * A control with the states 0 disabled, 1 idle, 2 processing.
 */
public interface IStateMachine {
    /**
     * Callers pass 0, 1 or 2; no other values are given a meaning.
     */
    void updateState(int state);
}
