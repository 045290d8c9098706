package com.taltevo.android.modual.form.event;

/**
 * Posted once a form layout has added all its components.
 */
public class FormLayoutFinishLoadEvent {
}
