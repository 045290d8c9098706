package com.taltevo.android.vendor.module.aclink.admin.active.weigen.util;

import android.widget.TextView;

/**
 * The check of the Weigen activation form: its serial number, name and place must all be filled
 * in.
 */
public class SNTextCheckUtils {

    public interface OnCompleteListener {
        void isComplete(boolean isOk);
    }

    private final TextCheckUtils mCheck;

    public SNTextCheckUtils(TextView sn, TextView name, TextView place) {
        // The fields are checked in this order; all three must be filled.
        mCheck = new TextCheckUtils(sn, name, place);
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        // The method reference adapts this listener to the inner one's type and passes the result
        // on unchanged.
        mCheck.setOnCompleteListener(listener::isComplete);
    }
}
