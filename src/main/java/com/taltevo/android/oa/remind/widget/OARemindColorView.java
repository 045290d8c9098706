/*
 * Shows a schedule category's color as a swatch that can be selected, built from three stacked
 * images inflated from a layout: a back circle, a smaller filled front circle and a check icon.
 * setColor builds the drawables for all three from a color string. An empty or unparsable string
 * falls back to the no-color icon and a resource color, with no check icon. The back circle and
 * the check icon are StateListDrawables, so they only show once setSelected passes the selected
 * state down to each image.
 */
package com.taltevo.android.oa.remind.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taltevo.android.R;
import com.taltevo.android.tools.StaticUtils;

/**
 * 日程类型
 */

public class OARemindColorView extends FrameLayout {

    /**
     * Background circle, front circle and check icon, looked up by id from the inflated layout and
     * restyled on every setColor call.
     */
    private ImageView mIvOARemindColorBg;
    private ImageView mIvOARemindColorFg;
    private ImageView mIvOARemindColorCr;

    public OARemindColorView(@NonNull Context context) {
        this(context, null);
    }

    public OARemindColorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OARemindColorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        View colorView = inflater.inflate(R.layout.view_oa_remind_color, null);
        addView(colorView);

        mIvOARemindColorBg = (ImageView) findViewById(R.id.iv_oa_remind_color_bg);
        mIvOARemindColorFg = (ImageView) findViewById(R.id.iv_oa_remind_color_fg);
        mIvOARemindColorCr = (ImageView) findViewById(R.id.iv_oa_remind_color_cr);

        // Starts in the no-color look, so a view that is never given a color still has drawables
        // in every image.
        setColor(null);
    }

    /**
     * Accepts any string Color.parseColor understands, for example "#FF0000" or "red". Empty and
     * unparsable input both end in the same fallback as null.
     */
    public void setColor(String color) {
        if (TextUtils.isEmpty(color)) {
            mIvOARemindColorBg.setBackgroundDrawable(getBackgroundDrawable(null));
            mIvOARemindColorFg.setBackgroundDrawable(getForegroundDrawable(null));
            mIvOARemindColorCr.setBackgroundDrawable(null);
            return;
        }

        // Boxed so that null can mark a failed parse once the catch has swallowed the exception.
        Integer colorInt = null;
        try {
            colorInt = Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            // Runs after both a successful parse and a caught failure, so exactly one branch
            // restyles the images either way.
            if (null == colorInt) {
                mIvOARemindColorBg.setBackgroundDrawable(getBackgroundDrawable(null));
                mIvOARemindColorFg.setBackgroundDrawable(getForegroundDrawable(null));
                mIvOARemindColorCr.setBackgroundDrawable(null);

            } else {
                mIvOARemindColorBg.setBackgroundDrawable(getBackgroundDrawable(colorInt));
                mIvOARemindColorFg.setBackgroundDrawable(getForegroundDrawable(colorInt));
                mIvOARemindColorCr.setBackgroundDrawable(getCheckRightDrawable(colorInt));
            }
        }
    }

    /**
     * The color argument does not affect the result. The check icon appears only in the selected
     * state and is transparent otherwise.
     */
    private Drawable getCheckRightDrawable(Integer color) {
        StateListDrawable drawable = new StateListDrawable();
        Drawable activatedDrawable = getResources().getDrawable(R.drawable.schedule_category_setting_selected_icon);
        ColorDrawable focusedDrawable = new ColorDrawable(Color.TRANSPARENT);

        drawable.addState(new int[]{android.R.attr.state_selected}, activatedDrawable);
        // The empty state set matches every state, and StateListDrawable picks the first matching
        // entry, so this default must be added after the selected entry.
        drawable.addState(new int[]{}, focusedDrawable);
        return drawable;
    }

    /**
     * Not a state list, so this circle or the no-color icon stays visible whether or not the view
     * is selected.
     */
    private Drawable getForegroundDrawable(Integer color) {
        Drawable localDrawable;
        if (color == null) {
            localDrawable = getResources().getDrawable(R.drawable.schedule_category_setting_nocolor_icon);
        } else {
            // The diameter is 10dp less than the 50dp background circle.
            int size = StaticUtils.dpToPixel(40);
            Bitmap localBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas localCanvas = new Canvas(localBitmap);
            Paint localPaint = new Paint();
            localPaint.setAntiAlias(true);
            localPaint.setColor(color);
            // Radius is half the bitmap side, so the circle exactly fills the square bitmap.
            localCanvas.drawCircle(size / 2, size / 2, size / 2, localPaint);
            localDrawable = new BitmapDrawable(localBitmap);
        }
        return localDrawable;
    }

    private Drawable getBackgroundDrawable(Integer color) {
        StateListDrawable drawable = new StateListDrawable();

        Integer colorInt;
        if (color == null) {
            // Used when no valid color was given, so the selected state still shows a circle.
            colorInt = getResources().getColor(R.color.sdk_color_107);
        } else {
            colorInt = color;
        }

        int size = StaticUtils.dpToPixel(50);
        Bitmap localBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas localCanvas = new Canvas(localBitmap);
        Paint localPaint = new Paint();
        localPaint.setAntiAlias(true);
        localPaint.setColor(colorInt);
        localCanvas.drawCircle(size / 2, size / 2, size / 2, localPaint);

        Drawable activatedDrawable = new BitmapDrawable(localBitmap);
        ColorDrawable focusedDrawable = new ColorDrawable(Color.TRANSPARENT);

        drawable.addState(new int[]{android.R.attr.state_selected}, activatedDrawable);
        drawable.addState(new int[]{}, focusedDrawable);

        return drawable;
    }

    /**
     * Passed to each image so that their StateListDrawables switch to the selected entries.
     * Without this, the back circle and the check icon would stay transparent.
     */
    @Override
    public void setSelected(boolean selected) {
        mIvOARemindColorBg.setSelected(selected);
        mIvOARemindColorFg.setSelected(selected);
        mIvOARemindColorCr.setSelected(selected);
        super.setSelected(selected);
    }
}
