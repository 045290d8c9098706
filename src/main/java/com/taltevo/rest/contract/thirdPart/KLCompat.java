/*
 * Holds one company entry from KLBillValue.compant_list, using the same three team fields that
 * appear on each KLBill. A bill's team_id can therefore be matched against these entries with
 * equals to find its company. toString serializes the entry.
 */
package com.taltevo.rest.contract.thirdPart;

import com.taltevo.util.StringHelper;

public class KLCompat {


    /**
     * team_id : 9999958062
     * team_name : 公司名称
     * team_other_flg : 0
     */

    public String team_id;
    public String team_name;
    /**
     * A "0" or "1" string per the KLBill documentation, compared as text.
     */
    public String team_other_flg;

    public String getTeam_id() {
        return team_id;
    }

    public String getTeam_name() {
        return team_name;
    }

    public String getTeam_other_flg() {
        return team_other_flg;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public void setTeam_other_flg(String team_other_flg) {
        this.team_other_flg = team_other_flg;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
