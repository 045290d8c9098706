package com.taltevo.rest.archives;

import java.util.List;

/**
 * Result of the list dismiss categories request.
 */
public class ListDismissCategoriesResponse {
    public List<String> reasons;

    public List<String> getReasons() {
        return reasons;
    }

    /**
     * Stores the given list reference; null is kept as is.
     */
    public void setReasons(List<String> reasons) {
        this.reasons = reasons;
    }
}
