package com.taltevo.rest.user;

/**
 * Parameters of the get user snapshot info request.
 */
public class GetUserSnapshotInfoCommand {
    /**
     * Boxed Long, so an omitted uid reads as null, not zero.
     */
    public Long uid;

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }
}
