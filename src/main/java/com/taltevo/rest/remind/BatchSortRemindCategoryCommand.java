/*
 * Carries an owner id and an ordered list of remind category ids. The list order is the only place
 * the sort is expressed, since the command holds no position numbers.
 */
package com.taltevo.rest.remind;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Request of the batch sort remind category call.
 */
public class BatchSortRemindCategoryCommand {
    public Long ownerId;
    /**
     * The list is kept as given: duplicates or nulls in it are not checked here.
     */
    public List<Long> sortedRemindCategoryIds;

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public List<Long> getSortedRemindCategoryIds() {
        return sortedRemindCategoryIds;
    }

    public void setSortedRemindCategoryIds(List<Long> sortedRemindCategoryIds) {
        this.sortedRemindCategoryIds = sortedRemindCategoryIds;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
