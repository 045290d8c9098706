package com.taltevo.android.sdk.widget.aspectratioview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

/**
 * NetworkImageView whose height follows its width at a fixed aspect ratio (16:9 unless changed),
 * so a list of covers keeps one shape before and after the images arrive.
 */
public class NetworkAspectRatioImageView extends NetworkImageView {

    /**
     * Public and read only when measuring; changing it does not request a new layout.
     */
    public float mAspectRatio = 16f / 9f;

    public NetworkAspectRatioImageView(Context context) {
        super(context);
    }

    public NetworkAspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetworkAspectRatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // An UNSPECIFIED width or a ratio of 0 or less falls back to normal measuring.
        if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED || mAspectRatio <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // e.g. 1080px wide at 16:9 is 607px high.
        int height = (int) (width / mAspectRatio);
        // The width is forced to the spec size even under AT_MOST, so the view fills the space
        // offered.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }
}
