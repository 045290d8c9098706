/*
 * Holds a patrol time range and turns itself into JSON through StringHelper.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

/**
 * Patrol time range.
 */
public class PatrolTimeRange {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
