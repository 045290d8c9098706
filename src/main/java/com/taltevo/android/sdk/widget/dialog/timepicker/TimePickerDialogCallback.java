/*
 * Receives the picker's clear action, or a confirmed time as text and timestamp.
 */
package com.taltevo.android.sdk.widget.dialog.timepicker;

public interface TimePickerDialogCallback {

    void onClear();

    void onConfirm(String time, long timestamp);

}
