/*
 * Pairs a code token with a list of PunchWiFiDTO, a type from the admin subpackage, to add in one
 * request. The setter keeps the list by reference and checks nothing.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.techpark.punch.admin.PunchWiFiDTO;

import java.util.List;

/**
 * Parameters of the add punch wifis request.
 */
public class AddPunchWifisCommand {
    public String codeToken;
    public List<PunchWiFiDTO> wifis;

    public String getCodeToken() {
        return codeToken;
    }

    public void setCodeToken(String codeToken) {
        this.codeToken = codeToken;
    }

    public List<PunchWiFiDTO> getWifis() {
        return wifis;
    }

    public void setWifis(List<PunchWiFiDTO> wifis) {
        this.wifis = wifis;
    }
}
