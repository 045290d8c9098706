/*
 * EditText that horizontally centres its left compound drawable together with its text by shifting
 * the canvas before the normal drawing runs; without a left drawable it draws as usual.
 */
package com.taltevo.android.sdk.widget.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.annotation.Nullable;

public class KeyBoardEdtiText extends EditText {
    public KeyBoardEdtiText(Context context) {
        super(context);
    }

    public KeyBoardEdtiText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyBoardEdtiText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {

        Drawable left = getCompoundDrawables()[0]; //获取左边的图片
        if (left != null) {
            // Combined width of the icon, the icon padding and the trimmed text, measured with the
            // view's own paint so it matches what super.onDraw renders.
            int length = left.getIntrinsicWidth() + getCompoundDrawablePadding() //图片的长度和间距
                    + (int) getPaint().measureText(getText().toString().trim());  //文字长度
            canvas.save();
            // Shifts everything super.onDraw paints right by half the free space, e.g. a 300px
            // wide view with 100px of content is shifted by 100px.
            canvas.translate((getWidth() - length) / 2, 0); //平移使图片和文字居中
        }
        super.onDraw(canvas);
    }
}
