/*
 * A NetworkImageView whose detach handling only hides the current drawable and never calls the
 * superclass. Leaving the window therefore skips the parent's own detach logic.
 */
package com.taltevo.android.comment.view;

import android.content.Context;
import android.util.AttributeSet;

import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

public class RecyclerViewNetworkImageView extends NetworkImageView {

    public RecyclerViewNetworkImageView(Context context) {
        super(context);
    }
    
    public RecyclerViewNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewNetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    protected void onDetachedFromWindow() {
        // A null check is needed because no image may have loaded yet.
        if( getDrawable() != null )
            getDrawable().setVisible( false, false );
    }
    
}
