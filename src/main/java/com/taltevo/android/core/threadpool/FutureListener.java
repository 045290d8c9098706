/*
 * Callback that receives the finished Future once its job has run.
 */
package com.taltevo.android.core.threadpool;

public interface FutureListener<T> {

    void onFutureDone(Future<T> future);
}
