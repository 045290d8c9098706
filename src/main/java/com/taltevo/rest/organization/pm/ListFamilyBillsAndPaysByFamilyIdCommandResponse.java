/*
 * Reply carrying a list of PmBillsDTO bills plus two telephone strings and a byte flag; every
 * field is public, mutable and null until set.
 */
package com.taltevo.rest.organization.pm;

import java.util.List;

/**
 * Reply of the list family bills and pays by family id command request.
 */
public class ListFamilyBillsAndPaysByFamilyIdCommandResponse {
    /**
     * The setter stores the given list itself, so later changes to that list show through this
     * reply.
     */
    public List<PmBillsDTO> requests;
    public String zlTelephone;
    public String orgTelephone;
    /**
     * Boxed Byte; null is distinct from any set value.
     */
    public Byte orgIsExist;

    public List<PmBillsDTO> getRequests() {
        return requests;
    }

    public void setRequests(List<PmBillsDTO> requests) {
        this.requests = requests;
    }

    public String getZlTelephone() {
        return zlTelephone;
    }

    public void setZlTelephone(String zlTelephone) {
        this.zlTelephone = zlTelephone;
    }

    public String getOrgTelephone() {
        return orgTelephone;
    }

    public void setOrgTelephone(String orgTelephone) {
        this.orgTelephone = orgTelephone;
    }

    public Byte getOrgIsExist() {
        return orgIsExist;
    }

    public void setOrgIsExist(Byte orgIsExist) {
        this.orgIsExist = orgIsExist;
    }
}
