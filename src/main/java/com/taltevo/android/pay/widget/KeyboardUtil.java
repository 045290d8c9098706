/*
 * Builds twelve buttons in a three-column grid pinned to the bottom of the frame, hidden until
 * attachTo points it at an edit text. Each key press edits the current target's text directly.
 * Only one target is served at a time, and attaching another moves the keys over to it.
 */
package com.taltevo.android.pay.widget;

import android.app.Activity;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;

/**
 * A digit keypad shown in the given frame for one edit text: keys 1 to 9, 0 and delete.
 */
public class KeyboardUtil {
    private static final String DELETE = "⌫";

    private final GridLayout mKeypad;
    private EditText mTarget;

    public KeyboardUtil(Activity activity, FrameLayout frame) {
        mKeypad = new GridLayout(activity);
        mKeypad.setColumnCount(3);
        // The blank tenth key keeps 0 under 8; it is disabled below, so it never types.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE};
        for (final String key : keys) {
            Button button = new Button(activity);
            button.setText(key);
            button.setEnabled(!key.isEmpty());
            button.setOnClickListener(v -> press(key));
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            // Width 0 with weight 1 lets the three columns share each row equally.
            params.width = 0;
            mKeypad.addView(button, params);
        }
        mKeypad.setVisibility(View.GONE);
        frame.addView(mKeypad, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private void press(String key) {
        // Presses before any attachTo do nothing.
        if (mTarget == null) {
            return;
        }
        Editable text = mTarget.getText();
        if (DELETE.equals(key)) {
            if (text.length() > 0) {
                // Delete drops the last character; on empty text it does nothing.
                text.delete(text.length() - 1, text.length());
            }
        } else {
            // Appends through the Editable, so the target's input filters, such as a length limit,
            // still apply.
            text.append(key);
        }
    }

    public void attachTo(EditText editText) {
        mTarget = editText;
        mKeypad.setVisibility(View.VISIBLE);
    }

    public boolean isShowKeyboard() {
        return mKeypad.getVisibility() == View.VISIBLE;
    }

    public void hideKeyboard() {
        mKeypad.setVisibility(View.GONE);
    }
}
