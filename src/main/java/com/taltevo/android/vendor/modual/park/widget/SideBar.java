/*
 * A vertical letter index that draws the labels in b as a column, each label in an equal slice of
 * the view's height. A touch is mapped to a slice. On each move into a new slice the listener gets
 * that label, the optional dialog TextView shows it, and the label is highlighted. Lifting or
 * cancelling the touch clears the highlight and hides the dialog. choose holds the highlighted
 * index and is shared between touch handling and drawing.
 */
package com.taltevo.android.vendor.modual.park.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 列表右侧的字母索引条：按住字母时提示并回调该字母
 */
public class SideBar extends View {
    private String[] b = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
            "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    /**
     * -1 means no label is highlighted; any other value is an index into b.
     */
    private int choose = -1;
    private Paint paint = new Paint();
    private TextView mTextDialog;
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Replaces the labels and redraws. A null or empty array turns off both drawing and touch
     * handling.
     */
    public void setB(String[] b) {
        this.b = b;
        invalidate();
    }

    public void setTextView(TextView textDialog) {
        mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        onTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (b == null || b.length == 0) {
            return;
        }
        int width = getWidth();
        // Integer division: a height of 550 with 27 labels gives 20px slices, and the 10px
        // remainder is left blank at the bottom.
        int singleHeight = getHeight() / b.length;
        paint.setAntiAlias(true);
        // The text is 70% of the smaller of slice height and view width, so each label fits both
        // ways; for example, 20px slices in a 40px-wide bar give 14px text.
        paint.setTextSize(Math.min(singleHeight, width) * 0.7f);
        for (int i = 0; i < b.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#1E6FD9") : Color.parseColor("#666666"));
            // Centres the label by subtracting half its measured width from the middle of the
            // view.
            float x = width / 2f - paint.measureText(b[i]) / 2f;
            // Puts the baseline three quarters of the way down the label's slice.
            float y = singleHeight * i + singleHeight * 0.75f;
            canvas.drawText(b[i], x, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (b == null || b.length == 0) {
            // The touch is not consumed when there is nothing to pick.
            return false;
        }
        // Maps y to a slice index: y=105 in a 540px view with 27 labels gives 105/540*27 = 5.25,
        // truncated to 5, which is F with the default labels.
        int c = (int) (event.getY() / getHeight() * b.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                // Fires only when the slice changes and the index is within 0 to length-1; other
                // indices are ignored.
                if (c != choose && c >= 0 && c < b.length) {
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener.onTouchingLetterChanged(b[c]);
                    }
                    if (mTextDialog != null) {
                        mTextDialog.setText(b[c]);
                        mTextDialog.setVisibility(View.VISIBLE);
                    }
                    choose = c;
                    invalidate();
                }
                break;
        }
        // Every touch is consumed while labels exist.
        return true;
    }
}
