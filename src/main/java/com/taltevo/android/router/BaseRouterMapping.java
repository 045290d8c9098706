package com.taltevo.android.router;

/**
 * A module's route table; Router creates each one by name and calls map once, before the first
 * route is looked up.
 */
public abstract class BaseRouterMapping {
    /**
     * Each Router.map call here appends. A path already mapped by an earlier table keeps its
     * earlier mapping.
     */
    public abstract void map();
}
