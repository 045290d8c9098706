/*
 * Serializable holder for a record id, a namespace, an organization id and that organization's
 * score.
 */
package com.taltevo.rest.promotion.point.pointorganization;

import java.io.Serializable;

public class GetOrganizationPointDTO implements Serializable {

    /**
     * Fixed serialVersionUID, so serialized instances survive recompiles as long as the fields
     * stay compatible.
     */
    private static final long serialVersionUID = 6833669313325371594L;

    private Long     id;

    private Integer  namespaceId;

    private Long     organizationId;

    /**
     * score is a boxed Long, so an unset score reads as null rather than 0, and unboxing it throws
     * NullPointerException.
     */
    private Long score;


    public void setId(Long id) {
        this.id = id;
    }


    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }


    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }


    public Long getId() {
        return id;
    }


    public Integer getNamespaceId() {
        return namespaceId;
    }


    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getScore() {
        return score;
    }

    public void setScore(Long score) {
        this.score = score;
    }
}
