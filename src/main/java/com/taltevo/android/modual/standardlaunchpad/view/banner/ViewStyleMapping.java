/*
 * Maps item group style strings to banner view classes. The constructor scans this class's
 * declared fields for BannerViewStyle and records each field under the annotation's value.
 * getViewClassByStyle then reads the matched field's class and falls back to DefaultBannerView for
 * a null, empty or unknown style.
 */
package com.taltevo.android.modual.standardlaunchpad.view.banner;

import com.taltevo.android.modual.standardlaunchpad.view.banner.view.BaseBannerView;
import com.taltevo.android.modual.standardlaunchpad.view.banner.view.DefaultBannerView;
import com.taltevo.android.modual.standardlaunchpad.view.banner.view.GalleryBannerView;
import com.taltevo.android.utils.Utils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class ViewStyleMapping {

    public ViewStyleMapping(){
        init();
    }

    /**
     * Field initializers run before the constructor body, so this map already exists when init
     * fills it.
     */
    private Map<String,Field> mMap = new HashMap<>();

    @BannerViewStyle("Default")
    public Class<? extends BaseBannerView> Default =  DefaultBannerView.class;

    /**
     * The lookup key is the annotation value "Shape", not the field name.
     */
    @BannerViewStyle("Shape")
    public Class<? extends BaseBannerView> Gallery = GalleryBannerView.class;


    public void init(){
        Field[] declaredFields = this.getClass().getDeclaredFields();
        for (Field field : declaredFields){
            BannerViewStyle annotation = field.getAnnotation(BannerViewStyle.class);
            if (annotation != null){
                // If two fields share a value, the one reached later overwrites the earlier one,
                // and getDeclaredFields returns fields in no guaranteed order.
                mMap.put(annotation.value(),field);
            }
        }
    }

    public Class<? extends BaseBannerView> getViewClassByStyle(String style){
        Class<? extends BaseBannerView> defaultClass = Default;
        if (mMap != null && !Utils.isNullString(style)){
            Field field = mMap.get(style);
            if (field == null){
                defaultClass = Default;
            }else{
                try {
                    // The field is read from this instance; a null value or an access failure both
                    // return Default.
                    Class<? extends BaseBannerView> viewClass = (Class<? extends BaseBannerView>) field.get(this);
                    defaultClass = viewClass != null ? viewClass : Default;
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }

        }
        return defaultClass;
    }
}
