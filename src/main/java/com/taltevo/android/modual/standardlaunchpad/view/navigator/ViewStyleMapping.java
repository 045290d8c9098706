/*
 * Maps the style names "Default", "Gallery", "Tab" and "Fold" to navigator view classes by reading
 * its own ViewStyle-annotated fields through reflection. The constructor creates the map and calls
 * init, which stores each annotated Field under its annotation value. getViewClassByStyle later
 * reads the class out of the stored Field on this instance. A null style, an unknown style or a
 * failed read all fall back to DefaultNavigatorView.
 */
package com.taltevo.android.modual.standardlaunchpad.view.navigator;

import com.taltevo.android.modual.standardlaunchpad.view.ViewStyleHashMap;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.view.BaseNavigatorView;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.view.DefaultNavigatorView;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.view.ExpandableNavigatorView;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.view.GalleryNavigatorView;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.view.TabNavigatorView;

import java.lang.reflect.Field;

public class ViewStyleMapping {
    
    /**
     * Holds the Field objects rather than the classes, so the class is read on each lookup through
     * field.get(this).
     */
    private ViewStyleHashMap<Field> mMap;
    
    public ViewStyleMapping() {
        mMap = new ViewStyleHashMap<Field>();
        init();
    }
    
    @ViewStyle("Default")
    private Class<? extends BaseNavigatorView> DefaultNavigatorView = DefaultNavigatorView.class;
    
    @ViewStyle("Gallery")
    private Class<? extends BaseNavigatorView> GalleryNavigatorView = GalleryNavigatorView.class;
    
    @ViewStyle("Tab")
    private Class<? extends BaseNavigatorView> TabNavigatorView = TabNavigatorView.class;

    @ViewStyle("Fold")
    private Class<? extends BaseNavigatorView> ExpandableNavigatorView = ExpandableNavigatorView.class;
    
    /**
     * getDeclaredFields also returns private fields, so all four annotated fields are found; mMap
     * carries no ViewStyle annotation and is skipped.
     */
    public void init() {
        Field[] declaredFields = getClass().getDeclaredFields();
        for (Field field : declaredFields) {
            ViewStyle viewStyle = field.getAnnotation(ViewStyle.class);
            if(null != viewStyle){
                mMap.put(viewStyle.value(), field);
            }
        }
    }
    
    /**
     * For example, "Tab" finds the TabNavigatorView field and returns TabNavigatorView.class,
     * while a style with no entry returns DefaultNavigatorView.
     */
    public Class<? extends BaseNavigatorView> getViewClassByStyle(String style) {
        Class<? extends BaseNavigatorView> clazz = DefaultNavigatorView;
        if (null != mMap) {
            if (null != style) {
                Field field = mMap.get(style);
                if(field ==null){
                    return DefaultNavigatorView;
                }else{
                    try {
                        // The unchecked cast holds because every annotated field is declared as
                        // Class<? extends BaseNavigatorView>. An IllegalAccessException is only
                        // logged, and the lookup falls through to the default.
                        clazz = (Class<? extends BaseNavigatorView>) field.get(this);
                        if(clazz !=null){
                            return clazz;
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return DefaultNavigatorView;
    }
    
}
