/*
 * Search request that lists the apps of one appType within a namespace. It can be narrowed by
 * keyWord and is paged by an anchor plus a page size. The response's nextPageAnchor has the same
 * Long type as pageAnchor here. All fields are boxed or String, so any of them may be null when
 * omitted.
 */
package com.taltevo.rest.servicemoduleapp;

import com.taltevo.util.StringHelper;

/**
 * @Description 应用搜索，根据AppType查询Apps
 * <ul>
 * <li>appType: 应用类型 enum AppType</li>
 * <li>namespaceId：命名空间id</li>
 * <li>pageSize: pageSize</li>
 * </ul>
 */
public class ListServiceModuleAppsByAppTypeCommand {

    public Integer namespaceId;

    /**
     * A Byte code of the AppType enum named in the Javadoc.
     */
    public Byte appType;

    public String keyWord;

    /**
     * Long anchor, the same type as ListServiceModuleAppsByAppTypeResponse.nextPageAnchor.
     */
    public Long pageAnchor;

    public Integer pageSize;

    public ListServiceModuleAppsByAppTypeCommand() {
    }

    public Byte getAppType() {
        return appType;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }


    public void setAppType(Byte appType) {
        this.appType = appType;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }


    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
