/*
 * Each instance registers itself as the text watcher of every field it is given. Any edit to any
 * field re-checks all the fields together, so the listener learns the state of the whole form, not
 * just of the edited field.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Watches the fields of a form and tells its listener, on every change, whether all of them are
 * filled in.
 */
public class TextCheckUtils implements TextWatcher {

    public interface OnCompleteListener {
        void isComplete(boolean complete);
    }

    private final TextView[] mFields;
    private OnCompleteListener mListener;

    public TextCheckUtils(TextView... fields) {
        mFields = fields;
        for (TextView field : fields) {
            field.addTextChangedListener(this);
        }
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        mListener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Without a listener nothing is checked. A listener set later hears nothing until the next
        // edit.
        if (mListener == null) {
            return;
        }
        boolean complete = true;
        for (TextView field : mFields) {
            // Text made only of spaces is empty after trim, so a field holding "  " keeps complete
            // false.
            complete &= !TextUtils.isEmpty(field.getText().toString().trim());
        }
        mListener.isComplete(complete);
    }
}
