package com.taltevo.query;

/**
 * A payment query, serialised into the command that carries it.
 */
public class QueryBuilder {
}
