/*
 * Maps a multi-select field's data-source key to the style view class that draws it. The
 * constructor scans this class's own declared fields and stores each one carrying @DataSource in
 * mMap, under the annotation's value. getViewDataSource looks the key up and reads that field from
 * this instance by reflection. A null or null-string key, an unknown key, a null field value or an
 * access failure all yield the collapsed default style. getInstance lazily builds one shared
 * instance.
 */
package com.taltevo.android.modual.form.component.editor.switcher;

import com.taltevo.android.modual.form.component.editor.switcher.style.BaseStyleView;
import com.taltevo.android.modual.form.component.editor.switcher.style.CollapseMultiSwitchStyleView;
import com.taltevo.android.modual.form.component.editor.switcher.style.CommunitySwitchStyleView;
import com.taltevo.android.modual.form.component.editor.switcher.style.UserOrganizationSwitchStyleView;
import com.taltevo.android.modual.form.component.editor.switcher.style.UserSwitchStyleView;
import com.taltevo.android.modual.standardlaunchpad.view.ViewStyleHashMap;
import com.taltevo.android.utils.Utils;

import java.lang.reflect.Field;

/**
 * 多选组件数据源到展示view的映射
 */
public class MultiSwitchDataSourceMapping {

    /**
     * Holds Field objects rather than classes, so each lookup reads the current value of the field
     * on this instance.
     */
    public ViewStyleHashMap<Field> mMap;
    /**
     * Created on first getInstance call under the class lock.
     */
    public static MultiSwitchDataSourceMapping mInstance;

    @DataSource("default")
    public Class<? extends BaseStyleView> defaultView = CollapseMultiSwitchStyleView.class;     // 收起的多选框样式

    @DataSource("selectUser")
    public Class<? extends BaseStyleView> selectUser = UserSwitchStyleView.class;               // 选择人员

    @DataSource("project")
    public Class<? extends BaseStyleView> project = CommunitySwitchStyleView.class;             // 选择项目

    @DataSource("userOrganization")
    public Class<? extends BaseStyleView> userOrganization = UserOrganizationSwitchStyleView.class;         // 选择用户

    public MultiSwitchDataSourceMapping(){
        mMap = new ViewStyleHashMap<>();
        // Field initializers have already run here, though init only needs the field declarations.
        init();
    }

    public static MultiSwitchDataSourceMapping getInstance(){
        synchronized (MultiSwitchDataSourceMapping.class){
            if (mInstance == null){
                mInstance = new MultiSwitchDataSourceMapping();
            }
        }

        return mInstance;
    }

    /**
     * For example, "selectUser" gives UserSwitchStyleView, while an unlisted key such as "region"
     * gives CollapseMultiSwitchStyleView.
     */
    public Class<? extends BaseStyleView> getViewDataSource(String dataSource){
        if (mMap == null || Utils.isNullString(dataSource)){
            return defaultView;
        }

        Field field = mMap.get(dataSource);
        if (field == null){
            return defaultView;
        }

        Class<? extends BaseStyleView> value = defaultView;
        try {
            // Unchecked cast. Every annotated field is declared as a Class of a BaseStyleView
            // subtype.
            value = (Class<? extends BaseStyleView>)field.get(this);
            value = value == null ? defaultView : value;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return value;
    }

    public void init(){
        // The result includes mMap, mInstance and fieldless members, which are skipped because
        // they carry no annotation.
        Field[] fields = MultiSwitchDataSourceMapping.class.getDeclaredFields();
        for (Field field : fields){
            DataSource dataSource = field.getAnnotation(DataSource.class);
            if (dataSource == null){
                continue;
            }

            String key = dataSource.value();
            mMap.put(key, field);
        }
    }
}
