/*
 * Holds one entity row of a flow case as three strings: a type, a key and a value. The type stays
 * raw text, and FlowCaseEntityType.fromCode maps it to a constant or to null.
 */
package com.taltevo.rest.flow;

/**
 * Flow case entity.
 */
public class FlowCaseEntity {
    public String entityType;
    public String key;
    public String value;

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
