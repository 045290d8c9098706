package com.taltevo.rest.servicehotline;

public class GetHotlineSubjectCommand {
    public Long ownerId;

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }
}
