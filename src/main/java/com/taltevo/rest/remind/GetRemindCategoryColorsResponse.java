package com.taltevo.rest.remind;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Reply of the get remind category colors call: the colours a category may take, as "#RRGGBB".
 */
public class GetRemindCategoryColorsResponse {
    /**
     * Stored as given. The "#RRGGBB" form is not checked here, and order and duplicates are kept.
     */
    public List<String> colours;

    public List<String> getColours() {
        return colours;
    }

    public void setColours(List<String> colours) {
        this.colours = colours;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
