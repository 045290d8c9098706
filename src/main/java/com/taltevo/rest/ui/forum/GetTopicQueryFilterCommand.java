package com.taltevo.rest.ui.forum;

/**
 * Parameters of the get topic query filter request.
 */
public class GetTopicQueryFilterCommand {
    public String filterType;

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }
}
