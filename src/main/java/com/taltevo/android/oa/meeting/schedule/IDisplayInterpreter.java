/*
 * Two string-returning hooks: one for column display text and one for index display text.
 */
package com.taltevo.android.oa.meeting.schedule;

public interface IDisplayInterpreter {
    String interpretColumn();
    String interpretIndex();
}
