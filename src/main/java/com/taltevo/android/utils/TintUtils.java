/*
 * Applies a colour, or a state-dependent colour list, to drawables and view backgrounds through
 * DrawableCompat and returns the wrapped drawable that carries the tint.
 */
package com.taltevo.android.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class TintUtils {

    /**
     * 染色drawable icon
     */
    public static Drawable tintDrawable(Drawable drawable, @ColorInt int color) {
        // mutate() gives this drawable its own state, so the tint does not spread to other
        // drawables loaded from the same resource; callers must use the returned wrapper, not the
        // original.
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrappedDrawable, color);
        return wrappedDrawable;
    }

    /**
     * 染色 DrawableRes icon
     */
    public static Drawable tintDrawableRes(Context context, int drawableResId, @ColorRes final int colorResId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableResId);
        drawable = tintDrawable(drawable, ContextCompat.getColor(context, colorResId));
        // Bounds are set to the minimum size so the drawable has a size when it is drawn by code
        // that does not set bounds itself.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * 染色 drawable selector icon
     *
     * @param drawable drawable selector icon
     */
    public static Drawable tintDrawableStateList(Drawable drawable, @Nullable ColorStateList colors) {
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;
    }

    /**
     * 染色 view background
     */
    public static void tintViewBackground(View view, @ColorInt int color) {
        if (view == null || view.getBackground() == null) {
            return ;
        }
        Drawable wrapped = DrawableCompat.wrap(view.getBackground());
        DrawableCompat.setTint(wrapped, color);
        // setBackground exists only from Jelly Bean on, so older versions fall back to
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackgroundDrawable(wrapped);
        } else {
            view.setBackground(wrapped);
        }
    }
}
