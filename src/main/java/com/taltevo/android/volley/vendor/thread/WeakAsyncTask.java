/*
 * Holds its target only through a WeakReference and re-reads it at each phase. If the target has
 * been collected, the pre and post hooks are skipped and the background step returns null without
 * calling the subclass. The three framework methods are final; subclasses implement the variants
 * that receive the live target.
 */
package com.taltevo.android.volley.vendor.thread;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * 只弱引用目标(通常是Context)的AsyncTask，目标被回收后不再回调
 */
public abstract class WeakAsyncTask<Params, Progress, Result, WeakTarget> extends AsyncTask<Params, Progress, Result> {

    protected WeakReference<WeakTarget> mTarget;

    public WeakAsyncTask(WeakTarget target) {
        mTarget = new WeakReference<>(target);
    }

    @Override
    protected final void onPreExecute() {
        final WeakTarget target = mTarget.get();
        if (target != null) {
            this.onPreExecute(target);
        }
    }

    @SafeVarargs
    @Override
    protected final Result doInBackground(Params... params) {
        final WeakTarget target = mTarget.get();
        if (target != null) {
            return this.doInBackground(target, params);
        }
        // This null also reaches onPostExecute, where the same target check skips the subclass
        // hook.
        return null;
    }

    @Override
    protected final void onPostExecute(Result result) {
        final WeakTarget target = mTarget.get();
        if (target != null) {
            this.onPostExecute(target, result);
        }
    }

    protected void onPreExecute(WeakTarget target) {
    }

    protected abstract Result doInBackground(WeakTarget target, Params... params);

    protected void onPostExecute(WeakTarget target, Result result) {
    }
}
