package com.taltevo.android.base.navigationbar;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.utils.DensityUtils;
import com.google.android.material.appbar.AppBarLayout;

import javax.validation.constraints.NotNull;

/**
 * Basis:
 * 1. 获取 Toolbar 实际填充的高度
 * 2. 接受 targetView
 */

public class AppBarLayoutHelper {
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int offset);
    }

    public static double SHOW_LIMIT;

    static {
        // Default limit is 100dp; each helper may use a smaller one once its target view is measured.
        SHOW_LIMIT = DensityUtils.dp2px(ModuleApplication.getContext(), 100f);
    }

    public OnOffsetChangedListener listener;
    public View targetView;

    public AppBarLayoutHelper(@NotNull Toolbar toolbar, @NotNull View targetView, @NotNull AppBarLayout appBarLayout) {
        // Posted so toolbar and target heights are read after layout; before that both are 0.
        targetView.post(() -> {
            this.targetView = targetView;

            int toolbarHeight = toolbar.getHeight();
            int weatherViewHeight = targetView.getHeight();

            // Per-instance limit, capped by the shared default; if the target is not taller than
            // the toolbar, the default is used.
            int range = weatherViewHeight - toolbarHeight;
            final double limit = range > 0 ? Math.min(SHOW_LIMIT, range) : SHOW_LIMIT;

            Drawable background = targetView.getBackground();

            appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout1, offset) -> {
                float percent;
                int abs = Math.abs(offset);
                if (abs >= limit) {
                    percent = 1f;
                } else {
                    // Example: limit 300px, offset -150 gives percent 0.5 and alpha 127.
                    percent = (float) (abs / limit);
                }

                if (null != background) {
                    // Mutates the target's own background drawable; other views sharing it fade
                    // too unless it was mutated.
                    background.setAlpha((int) ((1 - percent) * 255));
                }

                if (null != listener) {
                    listener.onOffsetChanged(appBarLayout1, offset);
                }
            });
        });
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        // Holds a single listener; a second call replaces the first.
        this.listener = listener;
    }
}
