/*
 * Wraps an AlertDialog around a single EditText. The setters save the title, buttons and input
 * filters, and the dialog is built once on the first show(). Only then are the collected filters
 * put on the field, so the setters have to run before the first show. Button listeners receive
 * this wrapper, so they can read the text with getContent().
 */
package com.taltevo.android.sdk.widget.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog with a title and one input field; its buttons hand the dialog to their listener,
 * which reads the typed text with getContent().
 */
public class ZlInputDialog {
    private final Context mContext;
    private final EditText mEditText;
    private CharSequence mTitle;
    private CharSequence mPositiveText;
    private CharSequence mNegativeText;
    private OnButtonClickListener mPositiveListener;
    private OnButtonClickListener mNegativeListener;
    /**
     * Filters from the constructor and setDecimalPoint pile up here and are applied together in
     * show().
     */
    private final List<InputFilter> mFilters = new ArrayList<>();
    /**
     * Stays null until the first show(); after that the same AlertDialog is reused.
     */
    private AlertDialog mDialog;

    public interface OnButtonClickListener {
        void onClick(ZlInputDialog dialog, int which);
    }

    public ZlInputDialog(Context context) {
        mContext = context;
        mEditText = new EditText(context);
    }

    /**
     * A maxLength of 0 or below adds no length limit.
     */
    public ZlInputDialog(Context context, String title, String hint, String content, boolean singleLine, int maxLength) {
        this(context);
        mTitle = title;
        mEditText.setHint(hint);
        mEditText.setSingleLine(singleLine);
        if (maxLength > 0) {
            mFilters.add(new InputFilter.LengthFilter(maxLength));
        }
        setContent(content);
    }

    public ZlInputDialog(Context context, String title, String hint, String content, boolean singleLine, int maxLength, boolean decimalPoint) {
        this(context, title, hint, content, singleLine, maxLength);
        setDecimalPoint(decimalPoint);
    }

    public ZlInputDialog setTitle(CharSequence title) {
        mTitle = title;
        return this;
    }

    public ZlInputDialog setTitle(int resId) {
        return setTitle(mContext.getString(resId));
    }

    public ZlInputDialog setHint(CharSequence hint) {
        mEditText.setHint(hint);
        return this;
    }

    public ZlInputDialog setHint(int resId) {
        return setHint(mContext.getString(resId));
    }

    /**
     * Puts the cursor at the end of the given text; with null there is no selection to move.
     */
    public ZlInputDialog setContent(String content) {
        mEditText.setText(content);
        if (content != null) {
            mEditText.setSelection(mEditText.length());
        }
        return this;
    }

    public ZlInputDialog setInputType(int type) {
        mEditText.setInputType(type);
        return this;
    }

    /**
     * With decimalPoint the field takes a number with at most two decimals.
     */
    public ZlInputDialog setDecimalPoint(boolean decimalPoint) {
        if (decimalPoint) {
            // Replaces any input type set earlier.
            mEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            mFilters.add(new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // Builds the text as it would be after the edit: the part before the replaced
                    // range, the new characters, then the part after.
                    String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                            + dest.subSequence(dend, dest.length());
                    // Returning null keeps the edit, and returning an empty string drops it. With
                    // "12.3", typing 4 gives "12.34", which matches; typing 5 next gives "12.345",
                    // which is rejected. An empty field and a lone "." both match.
                    return result.matches("\\d*(\\.\\d{0,2})?") ? null : "";
                }
            });
        }
        return this;
    }

    public ZlInputDialog setPositiveButton(CharSequence text, OnButtonClickListener listener) {
        mPositiveText = text;
        mPositiveListener = listener;
        return this;
    }

    public ZlInputDialog setPositiveButton(int resId, OnButtonClickListener listener) {
        return setPositiveButton(mContext.getString(resId), listener);
    }

    public ZlInputDialog setNegativeButton(CharSequence text, OnButtonClickListener listener) {
        mNegativeText = text;
        mNegativeListener = listener;
        return this;
    }

    public ZlInputDialog setNegativeButton(int resId, OnButtonClickListener listener) {
        return setNegativeButton(mContext.getString(resId), listener);
    }

    /**
     * Returns what is in the field now, including text typed after the buttons were set.
     */
    public String getContent() {
        return mEditText.getText().toString();
    }

    public void show() {
        if (mDialog == null) {
            // setFilters replaces the field's filters, so these are the only ones it has.
            mEditText.setFilters(mFilters.toArray(new InputFilter[0]));
            FrameLayout frame = new FrameLayout(mContext);
            int padding = (int) (20 * mContext.getResources().getDisplayMetrics().density);
            // Pads 20 dp on the sides, 10 dp on top and nothing at the bottom.
            frame.setPadding(padding, padding / 2, padding, 0);
            frame.addView(mEditText);
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext).setTitle(mTitle).setView(frame);
            // A button exists only if its text was set before the first show.
            if (mPositiveText != null) {
                // The lambda reads mPositiveListener at click time, but the button text is fixed
                // when the dialog is built.
                builder.setPositiveButton(mPositiveText, (d, which) -> onButton(mPositiveListener, which));
            }
            if (mNegativeText != null) {
                builder.setNegativeButton(mNegativeText, (d, which) -> onButton(mNegativeListener, which));
            }
            mDialog = builder.create();
        }
        // A later show() brings back the same dialog, and the typed text is still there.
        mDialog.show();
    }

    private void onButton(OnButtonClickListener listener, int which) {
        if (listener != null) {
            // Passes the wrapper, not the AlertDialog, so the listener can call getContent(); the
            // AlertDialog closes by itself after a button click.
            listener.onClick(this, which);
        }
    }

    public void dismiss() {
        // Does nothing before the first show().
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
