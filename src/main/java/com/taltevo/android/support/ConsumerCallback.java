/*
 * It has a single method, so callers may pass a lambda.
 */
package com.taltevo.android.support;

/**
 * 异步调用的结果交给它。
 */
public interface ConsumerCallback<T> {
    void consume(T t);
}
