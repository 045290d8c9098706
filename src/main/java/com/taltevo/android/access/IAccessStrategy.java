/*
 * One-method interface that each implementation fills with its own access check.
 */
package com.taltevo.android.access;

/**
 * 一种访问权限的验证；通过为 true。
 */
public interface IAccessStrategy {
    boolean accessStrategy();
}
