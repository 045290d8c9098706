/*
 * Describes one view for the guide overlay to highlight: a shape type, a padding mode for its
 * highlight rectangle, whether an arrow indicator is wanted, the indicator's corner direction and
 * a caption. GuideIndicate reads the rectangle, indicator and caption to place arrows and text.
 */
package com.taltevo.android.vendor.modual.guide;

import android.graphics.RectF;
import android.view.View;

public class ElementBean {
    /**
     * Shape codes for mType; this class only stores and returns them.
     */
    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_RECTANGLE = 1;
    public static final int TYPE_OVAL = 2;
    private int mType;
    private View mElement;
    private int mPositionType;
    private boolean isNeedIndicate;
    private int indicate;
    private String describe;
    /**
     * Position modes: getRectF tests the literal 1, which matches POSITION_TYPE_BIG, and treats
     * every other value like the default.
     */
    public static final int POSITION_TYPE_DEFAULT = 0;
    public static final int POSITION_TYPE_BIG = 1;

    public ElementBean(View view, int type, int positionType, boolean isNeedIndicate, int indicate, String describe) {
        this.mElement = view;
        this.mType = type;
        this.mPositionType = positionType;
        this.isNeedIndicate = isNeedIndicate;
        this.indicate = indicate;
        this.describe = describe;
    }

    /**
     * getRadius
     *
     * @return if type == TYPE_CIRCLE, radius
     */
    public int getRadius() {
        if (mElement != null) {
            // Half the shorter side, e.g. a 120x80 view gives 40; an unmeasured view reports 0
            // size, so the result is 0.
            int radius = Math.min(mElement.getWidth(), mElement.getHeight())/2;
            return radius;
        }
        return 0;
    }

    public RectF getRectF() {
        // With a null view the returned rectangle is all zeros.
        RectF rectF = new RectF();
        if (mElement != null) {
            int[] location = new int[2];
            // Screen coordinates include the status bar; GuideIndicate subtracts its height
            // afterwards.
            mElement.getLocationOnScreen(location);
            // BIG pads 20 px per side: a view at (100,300) sized 50x40 gives left 80, top 280,
            // right 170, bottom 360.
            if(mPositionType == 1){
                rectF.left = location[0] - 20;
                rectF.top = location[1] - 20;
                rectF.right = location[0] + mElement.getWidth() + 20;
                rectF.bottom = location[1] + mElement.getHeight() + 20;
            }else{
                rectF.left = location[0];
                rectF.top = location[1];
                rectF.right = location[0] + mElement.getWidth();
                rectF.bottom = location[1] + mElement.getHeight();
            }
        }
        return rectF;
    }

    public int getType() {
        return mType;
    }
    public boolean isNeedIndicate(){ return isNeedIndicate; }
    public String getDescribe() {
        return describe;
    }
    public int getIndicate() {
        return indicate;
    }
}
