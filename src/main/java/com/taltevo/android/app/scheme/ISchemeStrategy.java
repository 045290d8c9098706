/*
 * One-method interface implemented once for each kind of scheme link to be handled.
 */
package com.taltevo.android.app.scheme;

/**
 * 处理一种外部链接（scheme）的策略；处理了为 true。
 */
public interface ISchemeStrategy {
    boolean schemeStrategy();
}
