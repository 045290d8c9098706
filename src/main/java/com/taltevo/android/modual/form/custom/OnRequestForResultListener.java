package com.taltevo.android.modual.form.custom;

import android.content.Intent;

/**
 * Receives the result of an activity that a form part started; returns true when it handled it.
 */
public interface OnRequestForResultListener {

    /**
     * Returns false when the result does not belong to this listener.
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
