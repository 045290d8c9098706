package com.taltevo.rest.ui.forum;

public class GetTopicQueryFilterCommand {
    public String filterType;

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }
}
