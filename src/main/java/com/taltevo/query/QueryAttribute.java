package com.taltevo.query;

/**
 * A field that a query can filter or sort on, named by its numeric code.
 */
public class QueryAttribute {

    private int field;

    private QueryAttribute(int field) {
        this.field = field;
    }

    /**
     * Each call builds a new instance, and equals is not overridden, so equal codes do not give
     * equal objects.
     */
    public static QueryAttribute field(int field) {
        return new QueryAttribute(field);
    }
}
