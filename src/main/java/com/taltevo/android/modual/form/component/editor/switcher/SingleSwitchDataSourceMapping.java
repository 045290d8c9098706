/*
 * Maps a single-select field's data-source key to the style view class that draws it, using the
 * same mechanism as the multi-select mapping. The constructor collects every declared field marked
 * @DataSource into mMap, keyed by the annotation value. getViewDataSource reads the matched field
 * from this instance, falling back to the collapsed single-select style for a null or null-string
 * key, an unknown key, a null value or an access failure. getInstance lazily builds a single
 * shared instance, separate from the multi-select one.
 */
package com.taltevo.android.modual.form.component.editor.switcher;

import com.taltevo.android.modual.form.component.editor.switcher.style.AddressSwitchStyleView;
import com.taltevo.android.modual.form.component.editor.switcher.style.BaseStyleView;
import com.taltevo.android.modual.form.component.editor.switcher.style.CollapseSingleSwitchStyleView;
import com.taltevo.android.modual.form.component.editor.switcher.style.CommunitySwitchStyleView;
import com.taltevo.android.modual.form.component.editor.switcher.style.OrganizationSwitchStyleView;
import com.taltevo.android.modual.form.component.editor.switcher.style.RegionSwitchStyleView;
import com.taltevo.android.modual.form.component.editor.switcher.style.UserOrganizationSwitchStyleView;
import com.taltevo.android.modual.form.component.editor.switcher.style.UserSwitchStyleView;
import com.taltevo.android.modual.standardlaunchpad.view.ViewStyleHashMap;
import com.taltevo.android.utils.Utils;

import java.lang.reflect.Field;

/**
 * 单选组件数据源到展示view的映射
 */
public class SingleSwitchDataSourceMapping {

    /**
     * Holds Field objects, so each lookup reads the field's current value on this instance.
     */
    public ViewStyleHashMap<Field> mMap;
    /**
     * Created on first getInstance call under the class lock.
     */
    public static SingleSwitchDataSourceMapping mInstance;

    @DataSource("default")
    public Class<? extends BaseStyleView> defaultView = CollapseSingleSwitchStyleView.class; // 收起的单选框样式

    @DataSource("selectUser")
    public Class<? extends BaseStyleView> selectUser = UserSwitchStyleView.class;  // 选择人员

    @DataSource("region")
    public Class<? extends BaseStyleView> region = RegionSwitchStyleView.class;  // 选择区域

    /**
     * Key is stored exactly as written, starting with a capital letter, as with "Organization"
     * below.
     */
    @DataSource("Address")
    public Class<? extends BaseStyleView> Address = AddressSwitchStyleView.class; // 选择地址

    @DataSource("project")
    public Class<? extends BaseStyleView> project = CommunitySwitchStyleView.class; // 选择项目

    /**
     * Same class and key as the multi-select mapping, which also shares "selectUser" and
     * "project".
     */
    @DataSource("userOrganization")
    public Class<? extends BaseStyleView> userOrganization = UserOrganizationSwitchStyleView.class; // 选择人和部门

    @DataSource("Organization")
    public Class<? extends BaseStyleView> Organization = OrganizationSwitchStyleView.class; // 选择部门

    public SingleSwitchDataSourceMapping(){
        mMap = new ViewStyleHashMap<>();
        init();
    }

    public static SingleSwitchDataSourceMapping getInstance(){
        synchronized (SingleSwitchDataSourceMapping.class){
            if (mInstance == null){
                mInstance = new SingleSwitchDataSourceMapping();
            }
        }

        return mInstance;
    }

    /**
     * For example, "region" gives RegionSwitchStyleView, while null or an unlisted key gives
     * CollapseSingleSwitchStyleView.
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
            // subtype, and a null value falls back to the default.
            value = (Class<? extends BaseStyleView>)field.get(this);
            value = value == null ? defaultView : value;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return value;
    }

    public void init(){
        // The result includes mMap and mInstance, which are skipped because they carry no
        // annotation.
        Field[] fields = SingleSwitchDataSourceMapping.class.getDeclaredFields();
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
