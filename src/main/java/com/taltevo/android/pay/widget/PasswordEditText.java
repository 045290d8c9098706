/*
 * Draws its text as six boxes instead of normal text, and hands the code to the listener when the
 * sixth character arrives. The system keyboard is kept from opening on focus, so digits reach it
 * through its Editable from some other input. Deleting a digit and typing it again fires the
 * listener once more.
 */
package com.taltevo.android.pay.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.taltevo.android.pay.OnPasswordCompleteListener;

/**
 * The six boxes of a pay password or code: each typed digit shows as a dot (or as itself when
 * plaintext); the sixth digit hands the whole code to the listener.
 */
public class PasswordEditText extends AppCompatEditText {
    public static final int LENGTH = 6;

    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPasswordCompleteListener mListener;
    private boolean mPlaintext;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps the text at LENGTH characters, so a seventh digit is dropped.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        // Keeps the system keyboard from opening when the field gains focus.
        setShowSoftInputOnFocus(false);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setColor(Color.LTGRAY);
        mBoxPaint.setStrokeWidth(2);
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnPasswordCompleteListener(OnPasswordCompleteListener listener) {
        mListener = listener;
    }

    public void setPlaintext(boolean plaintext) {
        mPlaintext = plaintext;
        invalidate();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Fires only on growth to six: typing the sixth digit (one new character over none
        // replaced) fires, while deleting back to five does not. The null check also covers the
        // call that TextView's constructor makes before any listener exists.
        if (text.length() == LENGTH && lengthAfter > lengthBefore && mListener != null) {
            mListener.onPasswordComplete(text.toString());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing is replaced entirely without calling super, so the normal text never shows. For
        // example, a width of 600 gives boxes 100 wide, and the third spans 201 to 299 after the
        // one-pixel inset that keeps the stroke inside.
        float box = getWidth() / (float) LENGTH;
        float height = getHeight();
        mTextPaint.setTextSize(height * 0.45f);
        CharSequence text = getText() == null ? "" : getText();
        for (int i = 0; i < LENGTH; i++) {
            canvas.drawRect(i * box + 1, 1, (i + 1) * box - 1, height - 1, mBoxPaint);
            if (i < text.length()) {
                float cx = i * box + box / 2;
                if (mPlaintext) {
                    // Setting the baseline at half the height minus the middle of ascent and
                    // descent centres the glyph vertically.
                    canvas.drawText(String.valueOf(text.charAt(i)), cx, height / 2 - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
                } else {
                    // The dot radius is a tenth of the height, drawn with the text paint.
                    canvas.drawCircle(cx, height / 2, height / 10, mTextPaint);
                }
            }
        }
    }
}
