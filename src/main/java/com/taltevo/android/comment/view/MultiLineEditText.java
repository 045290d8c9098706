/*
 * An emoji edit text that rewrites the IME options it reports to the keyboard. When a send action
 * is requested, send becomes the only action, and the enter key is allowed to show it.
 */
package com.taltevo.android.comment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.taltevo.android.sdk.widget.expression.emoji.view.EmojiEditText;

public class MultiLineEditText extends EmojiEditText {

    public MultiLineEditText(Context context) {
        super(context);
    }

    public MultiLineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiLineEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // The low eight bits hold the action. For an action of 6, 6 & 4 is nonzero, so the XOR
        // zeroes those bits and the OR leaves exactly 4, which is SEND.
        int imeActions = outAttrs.imeOptions & 0xff;
        if ((imeActions & EditorInfo.IME_ACTION_SEND) != 0) {
            outAttrs.imeOptions ^= imeActions;
            outAttrs.imeOptions |= EditorInfo.IME_ACTION_SEND;
        }
        // Clearing this flag lets the keyboard put the action on its enter key instead of
        // inserting a newline.
        if ((outAttrs.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        }
        return connection;
    }
}
