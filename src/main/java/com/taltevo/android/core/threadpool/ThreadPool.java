/*
 * Runs jobs on a shared executor and reports their completion through Future handles. Each submit
 * wraps the job in a Worker, which is at the same time the Runnable, the returned Future and the
 * JobContext that the job polls for cancellation. When the job ends, the Worker stores the result
 * under its own lock and wakes any callers blocked in get. It then calls the listener on the main
 * thread or on the worker thread.
 */
package com.taltevo.android.core.threadpool;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 后台任务线程池：任务完成后把Future交给监听者
 */
public class ThreadPool {

    /**
     * Passed to a running job so it can poll for cancellation and stop early.
     */
    public interface JobContext {
        boolean isCancelled();
    }

    public interface Job<T> {
        T run(JobContext jc);
    }

    private static final int CORE_POOL_SIZE = 4;
    private static final int MAX_POOL_SIZE = 8;
    private static final int KEEP_ALIVE_TIME = 10; // 10 seconds

    private final Executor mExecutor;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public ThreadPool() {
        // With an unbounded LinkedBlockingQueue the executor does not grow past the four core
        // threads; further jobs wait in the queue.
        mExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
    }

    public <T> Future<T> submit(Job<T> job) {
        return submit(job, null);
    }

    /**
     * 监听者在主线程回调
     */
    public <T> Future<T> submit(Job<T> job, FutureListener<T> listener) {
        return submit(job, listener, true);
    }

    /**
     * @param onMainThread 为true时监听者在主线程回调，否则在执行任务的线程
     */
    public <T> Future<T> submit(Job<T> job, FutureListener<T> listener, boolean onMainThread) {
        return submit(job, listener, onMainThread, 0);
    }

    /**
     * @param flags 任务的标记位，可由Future增减
     */
    public <T> Future<T> submit(Job<T> job, FutureListener<T> listener, boolean onMainThread, int flags) {
        Worker<T> worker = new Worker<>(job, listener, onMainThread);
        // The flags are set before execute, so the worker thread sees them from the start.
        worker.mFlags = flags;
        mExecutor.execute(worker);
        return worker;
    }

    private class Worker<T> implements Runnable, Future<T>, JobContext {
        private final Job<T> mJob;
        private final FutureListener<T> mListener;
        private final boolean mOnMainThread;
        /**
         * volatile so that a cancel from another thread is seen by run and by the job's polling,
         * without taking the lock.
         */
        private volatile boolean mIsCancelled;
        private boolean mIsDone;
        private T mResult;
        private int mFlags;

        Worker(Job<T> job, FutureListener<T> listener, boolean onMainThread) {
            mJob = job;
            mListener = listener;
            mOnMainThread = onMainThread;
        }

        @Override
        public void run() {
            T result = null;
            // A job cancelled before it starts never runs, but it is still marked done with a null
            // result and its listener still fires.
            if (!mIsCancelled) {
                try {
                    result = mJob.run(this);
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
            }
            // The result and the done flag are published together under the same lock that get
            // waits on.
            synchronized (this) {
                mResult = result;
                mIsDone = true;
                notifyAll();
            }
            if (mListener != null) {
                if (mOnMainThread) {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mListener.onFutureDone(Worker.this);
                        }
                    });
                } else {
                    mListener.onFutureDone(this);
                }
            }
        }

        @Override
        public synchronized void cancel() {
            // Cancelling does not stop a job that is already running; it only sets the flag the
            // job may poll.
            mIsCancelled = true;
        }

        @Override
        public synchronized void addFlag(int flag) {
            mFlags |= flag;
        }

        @Override
        public synchronized void removeFlag(int flag) {
            mFlags &= ~flag;
        }

        @Override
        public boolean isCancelled() {
            return mIsCancelled;
        }

        @Override
        public synchronized boolean isDone() {
            return mIsDone;
        }

        @Override
        public synchronized T get() {
            // The loop waits again after a wakeup while the job is still unfinished; an interrupt
            // during the wait returns null.
            while (!mIsDone) {
                try {
                    wait();
                } catch (InterruptedException ex) {
                    return null;
                }
            }
            return mResult;
        }
    }
}
