/*
 * Common base for access strategies. It holds the Context and redundancy string given at
 * construction and exposes a final verify that delegates to accessStrategy, which returns false
 * unless a subclass overrides it.
 */
package com.taltevo.android.access;

import android.content.Context;

public abstract class AccessStrategyBase implements IAccessStrategy {
    public Context context;
    public String redundancy;

    public AccessStrategyBase(Context context, String redundancy) {
        this.context = context;
        this.redundancy = redundancy;
    }

    public final boolean verify() {
        return accessStrategy();
    }

    @Override
    public boolean accessStrategy() {
        return false;
    }
}
