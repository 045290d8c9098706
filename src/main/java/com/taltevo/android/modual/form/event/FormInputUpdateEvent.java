package com.taltevo.android.modual.form.event;

/**
 * Posted whenever a form component's input changes.
 */
public class FormInputUpdateEvent {
}
