package com.taltevo.rest.user;

public class GetFamilyMemberInfoCommand {
    public Long uid;

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }
}
