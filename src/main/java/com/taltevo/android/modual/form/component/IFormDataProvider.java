package com.taltevo.android.modual.form.component;

/**
 * A component whose value other components' formulas read.
 */
public interface IFormDataProvider {

    /**
     * The current value, in the form that other components' formulas read.
     */
    String getData();
}
