package com.taltevo.android.vendor.module.aclink.widget.selector;

/**
 * An entry of one level of the {@link Selector}: its id, the name shown, and the object it
 * stands for.
 */
public interface ISelectAble {
    /**
     * Selector matches entries by this id and passes it as preId for the level below.
     */
    long getId();

    String getName();

    Object getArg();
}
