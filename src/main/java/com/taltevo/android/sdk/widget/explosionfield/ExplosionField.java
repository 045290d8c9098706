package com.taltevo.android.sdk.widget.explosionfield;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Makes views burst away: explode shrinks and fades the view out, then tells the callback. It is
 * attached over the window of the activity whose views it explodes.
 */
public class ExplosionField extends View {
    /**
     * Length of the shrink and fade, in milliseconds.
     */
    private static final long DURATION = 300;

    public ExplosionField(Context context) {
        super(context);
    }

    /**
     * Only an activity's decor view receives the field; for any other context it is returned
     * unattached.
     */
    public static ExplosionField attach2Window(Context context) {
        ExplosionField field = new ExplosionField(context);
        if (context instanceof Activity) {
            ViewGroup decor = (ViewGroup) ((Activity) context).getWindow().getDecorView();
            decor.addView(field, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return field;
    }

    /**
     * Scale and alpha go to 0 over DURATION. The view is not removed from its parent and is left
     * invisible. A null callback is skipped.
     */
    public void explode(final View view, final ExplosionCallback callback) {
        view.animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(DURATION).withEndAction(() -> {
            if (callback != null) {
                callback.onExplosionEnd();
            }
        }).start();
    }
}
