/*
 * Maps each access kind to an integer code and to the strategy class that checks it.
 * AccessController builds that class by reflection, so each listed class needs a public (Context,
 * String) constructor.
 */
package com.taltevo.android.access;

import com.taltevo.android.access.strategyImpl.AuthAccessStrategy;
import com.taltevo.android.access.strategyImpl.ServiceAccessStrategy;

public enum Access {
    AUTH                (1, AuthAccessStrategy.class),
    SERVICE (2, ServiceAccessStrategy.class)
        ;

    private int code;
    private Class<? extends AccessStrategyBase> strategy;

    private Access(int code, Class<? extends AccessStrategyBase> strategy) {
        this.code = code;
        this.strategy = strategy;
    }

    /**
     * Scans the values in declaration order. It returns null for an unknown code, so callers must
     * check for null.
     */
    public static Access fromCode(int code) {
        for (Access ret : Access.values()) {
            if (ret.code == code) {
                return ret;
            }
        }

        return null;
    }

    public Class<? extends AccessStrategyBase> getClazz() {
        return strategy;
    }
}
