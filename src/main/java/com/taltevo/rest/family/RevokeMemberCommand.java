/*
 * Request parameters holding an id and a memberUid, in the same shape as the approve and reject
 * commands; neither is checked or required here.
 */
package com.taltevo.rest.family;

/**
 * Parameters of the revoke member request.
 */
public class RevokeMemberCommand {
    public Long id;
    public Long memberUid;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMemberUid() {
        return memberUid;
    }

    public void setMemberUid(Long memberUid) {
        this.memberUid = memberUid;
    }
}
