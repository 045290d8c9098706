/*
 * Carries a list of Long ids, a namespace id and a String param, as public fields with getters and
 * setters. There is no toString override, so printing it shows Object's default
 * class-name-and-hash string.
 */
package com.taltevo.rest.asset;

import java.util.List;

public class GetEncryptingCodeCommand {
    public List<Long> idList;

    public Integer namespaceId;

    public String param;

    public List<Long> getIdList() {
        return idList;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getParam() {
        return param;
    }

    public void setIdList(List<Long> idList) {
        this.idList = idList;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
