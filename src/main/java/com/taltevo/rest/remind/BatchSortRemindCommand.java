/*
 * Carries an owner id and a list of remind ids whose order is the sorting this command carries.
 * The list is kept as the caller's reference, with no checks on duplicates or nulls. toString
 * renders both fields via StringHelper.
 */
package com.taltevo.rest.remind;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Request of the batch sort remind call.
 */
public class BatchSortRemindCommand {
    public Long ownerId;
    public List<Long> sortedRemindIds;

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public List<Long> getSortedRemindIds() {
        return sortedRemindIds;
    }

    public void setSortedRemindIds(List<Long> sortedRemindIds) {
        this.sortedRemindIds = sortedRemindIds;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
