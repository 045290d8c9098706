package com.taltevo.rest.remind;

import com.taltevo.util.StringHelper;

/**
 * Reply of the get remind category colors call.
 */
public class GetRemindCategoryColorsResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
