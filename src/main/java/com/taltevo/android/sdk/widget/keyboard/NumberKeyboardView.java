/*
 * KeyboardView that, after the normal key drawing, repaints chosen keys with a filled rounded
 * rectangle in one colour and their label in another. The set of labels to repaint is chosen in
 * onDraw from mNumberKeyType: 0 skips the overlay, 2 to 5 and 7 use HIDE_XUEGANGAO, 6 uses
 * HIDE_GANGAO or, when isSevenShowGangGao is true, an empty set, and any other value uses
 * HIDE_NUMBER. The setters only store the type and flag, so the new set applies on the next
 * redraw.
 */
package com.taltevo.android.sdk.widget.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.taltevo.android.sdk.widget.R;

import java.util.List;

/**
 * 自定义键盘界面
 */
public class NumberKeyboardView extends KeyboardView {
    public String HIDE_NUMBER = "0123456789学港澳";
    public static final String HIDE_GANGAO = "港澳";
    public static final String HIDE_XUEGANGAO = "学港澳";
    public int mNumberKeyType;
    public boolean isSevenShowGangGao =false;

    public NumberKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NumberKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isShow() {
        return getVisibility() == View.VISIBLE;
    }

    /**
     * 显示键盘
     */
    public void showKeyboard() {
        int visibility = getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        int visibility = getVisibility();
        if (visibility == View.VISIBLE) {
            setVisibility(View.GONE);
        }
    }


    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel, e.g. 8dp at density 2.75 gives
        // 22.5, cast to 22.
        return (int) (dpValue * scale + 0.5f);
    }


    public void onDrawNumberHide(Keyboard.Key key, String HIDE_NUMBER, Canvas canvas) {
        // Matching uses contains, so a label matches when it is any substring of the set, and an
        // empty set matches no non-empty label.
        if (!TextUtils.isEmpty(key.label) && HIDE_NUMBER.contains(key.label)) {
            Paint paint = new Paint();
            paint.setColor(getContext().getResources().getColor(R.color.sdk_color_003));
            int paddingTop = dip2px(getContext(), 8);
            // The rectangle keeps the key's size but is moved 8dp down.
            RectF rectF = new RectF(key.x, key.y + paddingTop, key.x + key.width, key.y + key.height + paddingTop);
            canvas.drawRoundRect(rectF, dip2px(getContext(), 4), dip2px(getContext(), 4), paint);
            if (key.label != null) {
                paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_medium));
                paint.setTypeface(Typeface.DEFAULT);
                paint.setAntiAlias(true);
                paint.setColor(getContext().getResources().getColor(R.color.sdk_color_106));
                paint.setTextAlign(Paint.Align.CENTER);
                // The baseline sits 6dp below the rectangle's centre so the text appears roughly
                // vertically centred.
                canvas.drawText(key.label.toString(), rectF.centerX(), rectF.centerY() + dip2px(getContext(), 6), paint);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mNumberKeyType == 0) {
            return;
        }
        String HIDE_STR = HIDE_NUMBER;
        switch (mNumberKeyType) {
            case 2:
            case 3:
            case 4:
            case 5:
                HIDE_STR = HIDE_XUEGANGAO;
                break;
            case 6:
                // With the flag set the empty string leaves every key drawn normally.
                HIDE_STR = isSevenShowGangGao ? "" : HIDE_GANGAO;
                break;
            case 7:
                HIDE_STR = HIDE_XUEGANGAO;
                break;
        }
        final Keyboard keyboard = getKeyboard();
        if (keyboard == null) {
            return;
        }
        List<Keyboard.Key> saveKeys = keyboard.getKeys();
        if (saveKeys == null || saveKeys.size() <= 0) {
            return;
        }
        for (Keyboard.Key key : saveKeys) {
            onDrawNumberHide(key, HIDE_STR, canvas);
        }
    }

    public void setNumberKeyType(int numberKeyType) {
        this.mNumberKeyType = numberKeyType;
    }

    public void setNumberKeyType(int numberKeyType, boolean isSevenShowGangGao) {
        this.mNumberKeyType = numberKeyType;
        this.isSevenShowGangGao = isSevenShowGangGao;
    }
}
