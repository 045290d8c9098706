package com.taltevo.android.vendor.module.aclink.main.common.model;

import java.io.Serializable;

/**
 * A company or community that doors can be grouped under: its id, its name, and whose it is
 * (ownerType 0 a community, 1 a company), with the mark of the one chosen in a list.
 */
public class AccessCategory implements Serializable {
    private Long id;
    private String name;
    /**
     * Null when the server sent no owner type.
     */
    private Byte ownerType;
    /**
     * Only the mark of a list's choice, carried along with the rest when the object is serialized.
     */
    private boolean select;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Byte getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
