package com.taltevo.rest.ui.privilege;

/**
 * Result of the get entrance by privilege request.
 */
public class GetEntranceByPrivilegeResponse {
    /**
     * Kept as a string; EntrancePrivilege.fromCode gives null if it matches no code.
     */
    public String entrancePrivilege;

    public String getEntrancePrivilege() {
        return entrancePrivilege;
    }

    public void setEntrancePrivilege(String entrancePrivilege) {
        this.entrancePrivilege = entrancePrivilege;
    }
}
