package com.taltevo.rest.ui.privilege;

public class GetEntranceByPrivilegeResponse {
    public String entrancePrivilege;

    public String getEntrancePrivilege() {
        return entrancePrivilege;
    }

    public void setEntrancePrivilege(String entrancePrivilege) {
        this.entrancePrivilege = entrancePrivilege;
    }
}
