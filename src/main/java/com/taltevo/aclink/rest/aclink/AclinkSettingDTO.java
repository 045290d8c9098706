/*
 * Carries one setting with an id, a name and three lists of untyped values (default, initial and
 * insert), and renders as JSON in toString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

public class AclinkSettingDTO {

    // 设置ID
    public Long id;
    // 设置名称
    public String name;
    // 默认值
    public List<Object> defaultValue;
    // 初始化值
    public List<Object> initValue;

    /**
     * Elements are plain Object, so readers must cast each entry themselves.
     */
    public List<Object> insertValue;

    public List<Object> getDefaultValue() {
        return defaultValue;
    }
    public List<Object> getInitValue() {
        return initValue;
    }
    public List<Object> getInsertValue() {
        return insertValue;
    }
    public String getName() {
        return name;
    }
    public void setDefaultValue(List<Object> defaultValue) {
        this.defaultValue = defaultValue;
    }
    public void setInitValue(List<Object> initValue) {
        this.initValue = initValue;
    }
    public void setInsertValue(List<Object> insertValue) {
        this.insertValue = insertValue;
    }
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
