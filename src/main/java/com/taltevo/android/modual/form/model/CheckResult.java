package com.taltevo.android.modual.form.model;

/**
 * The outcome of checking a form component's input: whether it is empty, whether it passes, and the
 * message to show when it does not.
 */
public class CheckResult {

    public boolean isEmpty;
    /**
     * A result built with no arguments passes, with an empty message and isEmpty false.
     */
    public boolean isValid = true;
    public String errorMsg = "";
    public Object data;

    public CheckResult() {
    }

    public CheckResult(boolean isEmpty, boolean isValid, String errorMsg) {
        this.isEmpty = isEmpty;
        this.isValid = isValid;
        this.errorMsg = errorMsg;
    }

    /**
     * isEmpty keeps its default of false here. data holds whatever the check wants to hand on.
     */
    public CheckResult(boolean isValid, String errorMsg, Object data) {
        this.isValid = isValid;
        this.errorMsg = errorMsg;
        this.data = data;
    }
}
