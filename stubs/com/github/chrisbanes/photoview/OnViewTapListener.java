package com.github.chrisbanes.photoview;

import android.view.View;

/**
 * PhotoView (not served): hears a single tap on the view, with where it fell.
 */
public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
