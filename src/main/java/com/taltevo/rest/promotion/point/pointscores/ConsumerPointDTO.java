/*
 * Serializable record of one consumer's point score: the balance, a display name, the owning user
 * and a namespace. Every field is a nullable wrapper with plain accessors, so an unset score reads
 * as null rather than zero.
 */
package com.taltevo.rest.promotion.point.pointscores;

import java.io.Serializable;

public class ConsumerPointDTO implements Serializable {
    public Long id;
    public Integer namespaceId;

    public Long score;
    //积分名称
    public String pointName;
    public Long userId;
    /**
     * A fixed serialVersionUID stops Java serialization from deriving one from the class shape;
     * change it only when older serialized forms must be rejected.
     */
    public static final long serialVersionUID = -8475765869760956469L;

    public Long getId() {
        return id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getScore() {
        return score;
    }

    public String getPointName() {
        return pointName;
    }

    public Long getUserId() {
        return userId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setScore(Long score) {
        this.score = score;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
