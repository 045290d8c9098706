/*
 * Measures an ImageView whose width comes from the parent's width spec and whose height keeps the
 * drawable's intrinsic aspect ratio; the height spec is ignored.
 */
package com.taltevo.android.support.qrcode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class CenterImageView extends ImageView {
    public CenterImageView(Context context) {
        super(context);
    }

    public CenterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no drawable, the default ImageView measurement is used.
        if(getDrawable()!=null){
            int sourceWidth = getDrawable().getIntrinsicWidth();
            int sourceHeight = getDrawable().getIntrinsicHeight();
            int size = View.MeasureSpec.getSize(widthMeasureSpec);

            // Example: a 200 by 100 drawable offered width 600 gives f = 3.0 and a 600 by 300
            // view.
            float f = (float)size/sourceWidth;

            setMeasuredDimension((int)(sourceWidth*f), (int)(sourceHeight*f));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
