/*
 * Request to run an automatic meter read through a third-party handler chosen by name, within a
 * namespace. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.energy;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>namespaceId: 域空间id</li>
 * <li>handlerName: 第三方抄表处理类标识</li>
 * </ul>
 */
public class AutoReadFromThirdPartyCommand {

    public String handlerName;
    /**
     * The class comment does not describe index; it is carried as a nullable Integer and passed on
     * as set.
     */
    public Integer index;
    public Integer namespaceId;

    public String getHandlerName() {
        return handlerName;
    }

    public Integer getIndex() {
        return index;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
