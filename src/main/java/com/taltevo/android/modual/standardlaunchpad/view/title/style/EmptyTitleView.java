/*
 * Fallback style with no views: both getters return null, the color setters do nothing, and the
 * model, which may be null, is never dereferenced.
 */
package com.taltevo.android.modual.standardlaunchpad.view.title.style;

import com.taltevo.android.modual.standardlaunchpad.view.title.TitleModel;

public class EmptyTitleView extends BaseTitleView{

    public EmptyTitleView(TitleModel titleModel) {
        super(titleModel);
    }

    @Override
    public void setTitleTextColor(int color) {

    }

    @Override
    public void setFooterTextColor(int color) {

    }
}
