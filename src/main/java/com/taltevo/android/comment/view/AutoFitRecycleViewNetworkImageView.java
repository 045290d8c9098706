/*
 * An AutoFitNetworkImageView whose detach handling only hides the current drawable and never calls
 * the superclass. Leaving the window therefore skips the parent's own detach logic.
 */
package com.taltevo.android.comment.view;

import android.content.Context;
import android.util.AttributeSet;

import com.taltevo.android.volley.framwork.toolbox.AutoFitNetworkImageView;

public class AutoFitRecycleViewNetworkImageView extends AutoFitNetworkImageView {

    public AutoFitRecycleViewNetworkImageView(Context context) {
        super(context);
    }
    
    public AutoFitRecycleViewNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFitRecycleViewNetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    protected void onDetachedFromWindow() {
        // A null check is needed because nothing may have loaded yet; setVisible(false, false)
        // hides the drawable without restarting it.
        if( getDrawable() != null )
            getDrawable().setVisible( false, false );
    }
    
}
