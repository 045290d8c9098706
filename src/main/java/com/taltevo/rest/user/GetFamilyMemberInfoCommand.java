package com.taltevo.rest.user;

/**
 * Parameters of the get family member info request.
 */
public class GetFamilyMemberInfoCommand {
    /**
     * Boxed Long, so a request without a uid reads as null.
     */
    public Long uid;

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }
}
