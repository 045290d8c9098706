/*
 * Mutable, Serializable record of an id, a name, an arbitrary data object and a parentId, kept in
 * public fields that getters and setters also reach.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model;

import java.io.Serializable;

/**
 * <p>通用选择模型</p>
 */

public final class ChooseModel implements Serializable {
    /**
     * The no-argument constructor leaves the ids at 0 and name and data at null until they are
     * set.
     */
    public long id;
    public String name;
    /**
     * Typed Object, so readers must cast it, and when the model is serialized this value must
     * itself be Serializable or Java serialization throws.
     */
    public Object data;

    public ChooseModel() {
    }


    /**
     * <p>父Id(针对类型使用)</p>
     */

    public long parentId;

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final Object getData() {
        return this.data;
    }

    public final void setData(Object data) {
        this.data = data;
    }

    public final long getParentId() {
        return this.parentId;
    }

    public final void setParentId(long parentId) {
        this.parentId = parentId;
    }
}
