/*
 * Moves a toolbar and resizes its scrollable title as an AppBarLayout scrolls inside a
 * CoordinatorLayout. On every change of the app bar, init first records the start and end
 * positions and text sizes, each only once. onDependentViewChanged then turns the app bar's Y into
 * a factor from 1 (expanded) to 0 (collapsed). It places the toolbar with that factor and blends
 * the title size from its large start size to the normal title's size.
 */
package com.taltevo.android.vendor.main.fragment.behavior;

import android.content.Context;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.appcompat.widget.Toolbar;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;

public class CommunityLaunchpadTitleBehavior extends CoordinatorLayout.Behavior<Toolbar> {

    private float mStartYPosition = 0;
    private float mFinalYPosition = 0;
    private float mAppBarLayoutStartY = 0;
    private float mAppBarLayoutEndY = 0;

    private float mStartTextSize;
    private float mFinalTextSize;
    private float mExpandWidthHeightRatio;
    private TextView mTvTitle;
    private Toolbar mToolbar;

    public CommunityLaunchpadTitleBehavior(){

    }

    public CommunityLaunchpadTitleBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, Toolbar child, View dependency) {
        // Only an AppBarLayout dependency triggers onDependentViewChanged.
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, Toolbar child, View dependency) {
        init(child, dependency);
        float factor = 0;
        float y;

        // When the toolbar has farther to travel than the app bar's collapse range, its travel is
        // stretched over that range so both finish together; with a range of 200 and the app bar
        // at Y -100, progress is (-100+200)/200 = 0.5.
        if(mStartYPosition-mFinalYPosition>mAppBarLayoutStartY-mAppBarLayoutEndY){
            float offsetY = mAppBarLayoutStartY-mAppBarLayoutEndY;
            float progress = 1F*(dependency.getY()+offsetY)/offsetY;
            y = mFinalYPosition+(mStartYPosition-mFinalYPosition)*progress;
            factor = progress;
        }else{
            // Otherwise the toolbar follows the app bar offset one to one, stopping at the final
            // position.
            y = mStartYPosition + dependency.getY();
            y = y < mFinalYPosition ? mFinalYPosition : y;
            factor = 1F*(y-mFinalYPosition)/(mStartYPosition - mFinalYPosition);
        }

        child.setY(y);

        // textsize
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mFinalTextSize + (mStartTextSize-mFinalTextSize)*factor);

        return true;
    }

    /**
     * A field still at 0 or null counts as unset, so a value that is truly 0 is read again on
     * every call.
     */
    private void init(Toolbar toolbar, View view){

        // start position
        if(mStartYPosition == 0){
            mStartYPosition = toolbar.getY();
        }

        AppBarLayout appBarLayout = (AppBarLayout) view;

        // scrollable toolbar title
        if(mTvTitle == null){
            mTvTitle = (TextView) toolbar.findViewById(R.id.tv_toolbar_title_scrollable);
        }

        // start text size
        if(mStartTextSize == 0){
            mStartTextSize = mTvTitle.getTextSize();
        }

        // normal title text size
        if(mFinalTextSize == 0){
            TextView tvTitle = (TextView) appBarLayout.findViewById(R.id.tv_toolbar_title);
            mFinalTextSize = tvTitle.getTextSize();
        }

        // end position
        if(mToolbar == null) {
            mToolbar = (Toolbar) appBarLayout.findViewById(R.id.toolbar);
            // These are read only alongside the first toolbar lookup.
            mFinalYPosition = mToolbar.getY();
            mAppBarLayoutEndY = mToolbar.getBottom();
        }

        // appbar layout start y
        if(mAppBarLayoutStartY == 0){
            mAppBarLayoutStartY = appBarLayout.getBottom();
        }

    }

}
