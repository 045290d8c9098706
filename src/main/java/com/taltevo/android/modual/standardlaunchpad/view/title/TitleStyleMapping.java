/*
 * Maps a title flag string to a BaseTitleView subclass. The constructor scans this class's fields
 * for ViewStyle annotations and stores each annotation value with its field. A lookup reads the
 * matching field's current value from this instance and falls back to EmptyTitleView for unknown
 * keys.
 */
package com.taltevo.android.modual.standardlaunchpad.view.title;

import com.taltevo.android.modual.standardlaunchpad.view.title.style.BaseTitleView;
import com.taltevo.android.modual.standardlaunchpad.view.title.style.EmptyTitleView;
import com.taltevo.android.modual.standardlaunchpad.view.title.style.LeftStyleTtitleView;
import com.taltevo.android.modual.standardlaunchpad.view.title.style.MiddleStyleTitleView;
import com.taltevo.android.modual.standardlaunchpad.view.title.style.NoTitleStyleView;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class TitleStyleMapping {
    private Map<String, Field> mMap = new HashMap<>();

    @ViewStyle(value = "0")
    public Class<? extends BaseTitleView> noTittleView = NoTitleStyleView.class;
    @ViewStyle(value = "1")
    public Class<? extends BaseTitleView> leftStyleTitleView = LeftStyleTtitleView.class;
    @ViewStyle(value = "2")
    public Class<? extends BaseTitleView> middleStyleTitleView = MiddleStyleTitleView.class;

    public TitleStyleMapping(){
        init();
    }

    public void init(){
        Class<?> clazz = getClass();
        // getDeclaredFields lists only fields declared on the runtime class itself; mMap has no
        // annotation and is skipped, and two fields sharing a value would leave only one in the
        // map.
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields){
            ViewStyle viewStyle = field.getAnnotation(ViewStyle.class);
            if (viewStyle!=null){
                mMap.put(viewStyle.value(), field);
            }
        }
    }

    public Class<? extends BaseTitleView> getViewClassByStyle(String key){
        if (mMap == null)
            return null;
        Field field = mMap.get(key);
        if (field!=null){
            try {
                // The value is read at lookup time, so reassigning one of the public fields
                // changes what this instance returns.
                return (Class<? extends BaseTitleView>)field.get(this);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

        }
        return EmptyTitleView.class;
    }


}
