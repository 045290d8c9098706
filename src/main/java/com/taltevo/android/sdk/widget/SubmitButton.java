package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The submit button: a SubmitTextView that is clickable and focusable like a button.
 */
public class SubmitButton extends SubmitTextView {

    public SubmitButton(Context context) {
        this(context, null);
    }

    public SubmitButton(Context context, AttributeSet attrs) {
        // The button style replaces the text view style that SubmitTextView uses, giving button
        // looks and button defaults.
        super(context, attrs, android.R.attr.buttonStyle);
        setClickable(true);
        setFocusable(true);
    }
}
