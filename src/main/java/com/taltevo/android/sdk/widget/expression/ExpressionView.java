/*
 * Fills the frame with a seven-column grid of fixed emoji strings, with a delete entry as the last
 * cell. Clicks act only on the edit text passed to setHandleEditTextView; without one, clicks do
 * nothing. An emoji replaces the current selection or is inserted at the cursor, and the delete
 * entry sends a delete key press. updateLayoutHeight fixes the panel height, and show and hide
 * switch its visibility.
 */
package com.taltevo.android.sdk.widget.expression;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;

/**
 * Emoji panel under an input box: a tap on an emoji types it at the cursor of the handled edit
 * text, the last cell deletes one character before the cursor.
 */
public class ExpressionView extends FrameLayout {

    /**
     * Marks the delete cell; a click compares the clicked entry with this value instead of using
     * its position.
     */
    private static final String DELETE = "\u232B";
    private static final String[] EMOJIS = {
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0A", "\uD83D\uDE0D", "\uD83D\uDE18", "\uD83D\uDE1C",
            "\uD83D\uDE0E", "\uD83D\uDE2D", "\uD83D\uDE21", "\uD83D\uDE31", "\uD83D\uDE34", "\uD83D\uDE37",
            "\uD83D\uDC4D", "\uD83D\uDC4F", "\uD83D\uDE4F", "\uD83D\uDCAA", "\u2764\uFE0F", "\uD83C\uDF39",
            "\uD83C\uDF89", "\uD83D\uDD25", DELETE};

    private EditText mEditText;

    public ExpressionView(Context context) {
        this(context, null);
    }

    public ExpressionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GridView gridView = new GridView(context);
        // The 21 entries fill exactly three rows of seven.
        gridView.setNumColumns(7);
        gridView.setGravity(Gravity.CENTER);
        gridView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, EMOJIS));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mEditText == null) {
                    return;
                }
                if (DELETE.equals(EMOJIS[position])) {
                    // A down and up pair makes the edit text treat this as an ordinary delete key
                    // press.
                    mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                } else {
                    // A selection index of -1 (no cursor) is clamped to 0, so the emoji then goes
                    // at the start of the text.
                    int start = Math.max(mEditText.getSelectionStart(), 0);
                    int end = Math.max(mEditText.getSelectionEnd(), 0);
                    // Start can exceed end when text was selected backwards; for example, a
                    // selection of 5..2 is replaced as 2..5. When start equals end, nothing is
                    // removed and the emoji is inserted.
                    mEditText.getText().replace(Math.min(start, end), Math.max(start, end), EMOJIS[position]);
                }
            }
        });
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Passing null makes every grid click a no-op again.
     */
    public void setHandleEditTextView(EditText editText) {
        mEditText = editText;
    }

    /** The panel takes the usual soft keyboard height, 250dp. */
    public void updateLayoutHeight() {
        // Nothing happens until the view has layout params, that is, until it has been added to a
        // parent.
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            // The dp value is converted to pixels; for example, density 3 gives 750px.
            params.height = (int) (250 * getResources().getDisplayMetrics().density);
            setLayoutParams(params);
        }
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
