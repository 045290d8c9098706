/*
 * Holds a tag's name, its id and a locally generated cachedId. equals treats two tags as the same
 * when their toString values match, when both cachedIds are non-null and equal, or when both ids
 * are non-null and equal. Because of this, a tag can be matched either by the local cachedId or by
 * the id.
 */
package com.taltevo.android.oa.associates.event;

import java.util.UUID;

public class OAAssociatesTagStatus {

    private String name;
    private Long id;// tagId
    private Long cachedId;// 缓存的id of create

    public OAAssociatesTagStatus() {
        // The UUID's int hash goes through Math.abs and is then widened to long, so the value
        // stays within int range.
        this.cachedId = (long) Math.abs((UUID.randomUUID().hashCode()));
    }

    public OAAssociatesTagStatus(String name, Long id, Long cachedId) {
        this.name = name;
        this.id = id;
        this.cachedId = cachedId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCachedId() {
        return cachedId;
    }

    public void setCachedId(Long cachedId) {
        this.cachedId = cachedId;
    }


    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof OAAssociatesTagStatus) {
            // The shown class does not override toString, so this compares Object's
            // class-and-identity-hash strings.
            if (((OAAssociatesTagStatus) o).toString().equals(toString())) {
                return true;
            } else {
                // The cachedId is checked before the id. For example, two tags with cachedIds 7
                // and 9 but both with id 5 still count as equal through the id branch.
                if ((((OAAssociatesTagStatus) o).getCachedId() != null) && getCachedId() != null
                        && ((OAAssociatesTagStatus) o).getCachedId().equals((getCachedId()))) {
                    return true;
                } else if (((OAAssociatesTagStatus) o).getId() != null && getId() != null
                        && ((OAAssociatesTagStatus) o).getId().equals((getId()))) {
                    return true;
                }
            }
        }
        return false;
    }
}
