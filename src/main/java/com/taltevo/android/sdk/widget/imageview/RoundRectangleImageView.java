package com.taltevo.android.sdk.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A network image with rounded corners, under the name the app management grid uses.
 */
public class RoundRectangleImageView extends RoundedNetworkImageView {

    /**
     * Adds nothing to RoundedNetworkImageView; only the class name differs.
     */
    public RoundRectangleImageView(Context context) {
        super(context);
    }

    public RoundRectangleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
