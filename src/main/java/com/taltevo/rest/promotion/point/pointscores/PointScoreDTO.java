/*
 * Point balance view for one namespace: a display name, a count, and a help link whose on/off flag
 * is held separately. Its fields are public and are also exposed through getters and setters, and
 * toString turns the whole object into JSON through StringHelper.
 */
package com.taltevo.rest.promotion.point.pointscores;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>id: id</li>
 * <li>namespaceId: namespace</li>
 * <li>pointName: 积分名称</li>
 * <li>count: 积分数</li>
 * <li>url: 帮助url</li>
 * <li>urlStatus: url 开启状态</li>
 * </ul>
 */
public class PointScoreDTO {
    public Long id;
    public Integer namespaceId;
    public String pointName;
    /**
     * This is a nullable Long, so unboxing it to a long throws NullPointerException when it is
     * unset; test it for null before doing arithmetic with it.
     */
    public Long count;
    public String url;
    /**
     * This is a raw Byte kept apart from url, so the two are set independently and nothing in this
     * class keeps them consistent with each other.
     */
    public Byte urlStatus;

    public Long getCount() {
        return count;
    }

    public Long getId() {
        return id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getPointName() {
        return pointName;
    }

    public String getUrl() {
        return url;
    }

    public Byte getUrlStatus() {
        return urlStatus;
    }

    public void setCount(Long count) {
        this.count = count;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlStatus(Byte urlStatus) {
        this.urlStatus = urlStatus;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
