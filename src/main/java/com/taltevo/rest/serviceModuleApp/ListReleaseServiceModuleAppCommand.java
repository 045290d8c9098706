/*
 * Request for listing released service module apps, scoped by a namespace and a module. Besides
 * the two fields named in the Javadoc, it carries an action-type byte and custom-tag and
 * control-type strings. Every field is a boxed number or a String, so any field left unset arrives
 * as null. Nothing in this class checks that a field is present.
 */
package com.taltevo.rest.servicemoduleapp;

import com.taltevo.util.StringHelper;

/**
 * @Description 获取版本发布模式
 * <ul>
 * <li>namespaceId：命名空间id</li>
 * <li>moduleId：模块id</li>
 * </ul>
 */
public class ListReleaseServiceModuleAppCommand {

    public Integer namespaceId;

    public Long moduleId;

    /**
     * A Byte code whose allowed values are not defined in this class.
     */
    public Byte actionType;

    public String customTag;

    public String controlType;

    public Byte getActionType() {
        return actionType;
    }

    public String getControlType() {
        return controlType;
    }

    public String getCustomTag() {
        return customTag;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setActionType(Byte actionType) {
        this.actionType = actionType;
    }

    public void setControlType(String controlType) {
        this.controlType = controlType;
    }

    public void setCustomTag(String customTag) {
        this.customTag = customTag;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
