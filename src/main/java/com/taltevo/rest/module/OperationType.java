/*
 * Lists the create, delete and update operations, each with a lowercase name. fromName resolves a
 * string to its constant.
 */
package com.taltevo.rest.module;

public enum OperationType {
    CREATE("create"), DELETE("delete"), UPDATE("update") ;

    public String typeName;

    OperationType(String typeName) {
        this.typeName = typeName;
    }

    public String getName() {
        return typeName;
    }

    /**
     * Compares without regard to case, so "Update" gives UPDATE. Null or any other text gives
     * null.
     */
    public static OperationType fromName(String name) {
        if(name != null) {
            for(OperationType type : OperationType.values()) {
                if(name.equalsIgnoreCase(type.typeName)) {
                    return type;
                }
            }
        }
        return null;
    }
}
