package com.taltevo.android.modual.form.event;

import com.taltevo.android.modual.form.FormLayoutController;

/**
 * Posted when a sub-form row is added; copy tells a copied row from a new one.
 */
public class AddSubFormLayoutEvent {

    private FormLayoutController formLayoutController;
    private boolean copy;

    /**
     * The controller given here belongs to the added row's layout. copy is true only for a
     * duplicated row.
     */
    public AddSubFormLayoutEvent(FormLayoutController formLayoutController, boolean copy) {
        this.formLayoutController = formLayoutController;
        this.copy = copy;
    }

    public FormLayoutController getFormLayoutController() {
        return formLayoutController;
    }

    public boolean isCopy() {
        return copy;
    }
}
