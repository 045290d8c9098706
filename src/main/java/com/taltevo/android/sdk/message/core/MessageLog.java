/*
 * Serializable log entry that stamps its creation time and renders as an HTML fragment, with the
 * time in bold above the text.
 */
package com.taltevo.android.sdk.message.core;

import androidx.annotation.NonNull;

import com.taltevo.android.utils.DateUtils;

import java.io.Serializable;

public class MessageLog implements Serializable {
    public static final long serialVersionUID = -9029855198882400056L;

    public String logString;
    public String time;

    /**
     * The time is captured once here, not when the entry is shown.
     */
    public MessageLog(String logString) {
        time = DateUtils.changeDate2StringDetail(null);
        this.logString = logString;
    }

    @NonNull
    @Override
    public String toString() {
        return "<b>" + time + "</b><br />" + logString;
    }
}
