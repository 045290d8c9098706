/*
 * Maps a style string to an OPPushBaseView subclass by reflection over its own annotated fields.
 * The constructor scans the declared fields once and records each @ViewStyle value against its
 * field; getViewClassByStyle reads the matching field's value and falls back to UnSupportView for
 * any style without a match.
 */
package com.taltevo.android.modual.standardlaunchpad.view.oppushview;

import com.taltevo.android.modual.standardlaunchpad.view.oppushview.view.HorizontalScrollSmallSquareView;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.view.HorizontalScrollSquareView;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.view.HorizontalScrollWideView;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.view.LargeImageListView;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.view.NewsFeedListView;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.view.OPPushBaseView;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.view.SmallImageListView;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.view.TextImageWithTagListView;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.view.UnSupportView;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class ViewStyleMapping {

    public ViewStyleMapping() {
        init();
    }

    public void init() {
        // Runs from the constructor after the field initializers, so mMap and every annotated
        // class field are already set even though mMap is declared further down.
        Field[] fields = this.getClass().getDeclaredFields();
        ViewStyle viewStyle;
        for (Field field : fields) {
            viewStyle = field.getAnnotation(ViewStyle.class);
            if (viewStyle != null) {
                // A repeated style value would replace the field recorded earlier.
                mMap.put(viewStyle.value(), field);
            }
        }
    }

    /**
     * "ListView" yields SmallImageListView.class and "HorizontalScrollView" yields
     * HorizontalScrollSmallSquareView.class; a null or unknown style finds no field and returns
     * UnSupportView.class, as does a failed field read.
     */
    public Class<? extends OPPushBaseView> getViewClassByStyle(String style) {
        Class unSupport = UnSupportView.class;
        if (mMap == null) return unSupport;
        Field field = mMap.get(style);
        if (field != null) {
            try {
                return (Class) field.get(this);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return unSupport;
    }

    private Map<String, Field> mMap = new HashMap<>();

    @ViewStyle("HorizontalScrollSquareView")
    public Class<? extends OPPushBaseView> horizontalScrollSquareView = HorizontalScrollSquareView.class;

    @ViewStyle("HorizontalScrollWideView")
    public Class<? extends OPPushBaseView> horizontalScrollWideView = HorizontalScrollWideView.class;

    @ViewStyle("HorizontalScrollView")
    public Class<? extends OPPushBaseView> horizontalScrollSmallSquareView = HorizontalScrollSmallSquareView.class;

    @ViewStyle("ListView")
    public Class<? extends OPPushBaseView> smallImageListView = SmallImageListView.class;

    @ViewStyle("LargeImageListView")
    public Class<? extends OPPushBaseView> largeImageListView = LargeImageListView.class;

    @ViewStyle("TextImageWithTagListView")
    public Class<? extends OPPushBaseView> viewClass = TextImageWithTagListView.class;

    @ViewStyle("NewsListView")
    public Class<? extends OPPushBaseView> newsfeed = NewsFeedListView.class;

}
