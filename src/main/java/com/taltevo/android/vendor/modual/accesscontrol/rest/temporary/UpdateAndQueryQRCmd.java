/*
 * Carries an authorization id and a new storey number as a plain mutable bean, read and written
 * only through its getters and setters.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest.temporary;

public class UpdateAndQueryQRCmd {
    private long authId;
    private int newStorey;

    public long getAuthId() {
        return authId;
    }

    public void setAuthId(long authId) {
        this.authId = authId;
    }

    public int getNewStorey() {
        return newStorey;
    }

    public void setNewStorey(int newStorey) {
        this.newStorey = newStorey;
    }
}
