/*
 * Plain data holder for a contract record: string id, state and house id, fields for two parties
 * with their contact and card details, and a payment period, deposit and rental. It also carries
 * four Long dates. Money amounts are strings and dates are boxed Long values, so nothing here
 * parses, computes or checks them, and any field may be null. toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.dingzhi.gangwanyijia.third;

import com.taltevo.util.StringHelper;

public class GangwanyijiaApartThirdContractDTO {
    public String id;

    public String contractstate;

    /**
     * houseid is a plain string; nothing in this class links it to GangwanyijiaApartThirdHouseDTO,
     * so matching the two is left to callers.
     */
    public String houseid;

    public String partya;

    public String partyajbr;

    public String partyb;

    public String partyaphone;

    public String partybidcard;

    public String partybphone;

    /**
     * payperiod, deposit and rental are strings, so amounts keep whatever format they arrived in
     * and must be parsed before any arithmetic.
     */
    public String payperiod;

    public String deposit;

    public String rental;

    /**
     * The four dates are Long rather than long, so a missing date stays null, and unboxing one
     * into a long without a check throws NullPointerException; this class does not fix their unit.
     */
    public Long   updatedate;

    public Long   assigndate;

    public Long   startdate;

    public Long   enddate;

    /**
     * Returns the boxed value as stored, which may be null.
     */
    public Long getAssigndate() {
        return assigndate;
    }

    public String getContractstate() {
        return contractstate;
    }

    public String getDeposit() {
        return deposit;
    }

    public Long getEnddate() {
        return enddate;
    }

    public String getHouseid() {
        return houseid;
    }

    public String getId() {
        return id;
    }

    public String getPartya() {
        return partya;
    }

    public String getPartyajbr() {
        return partyajbr;
    }

    public String getPartyaphone() {
        return partyaphone;
    }

    public String getPartyb() {
        return partyb;
    }

    public String getPartybidcard() {
        return partybidcard;
    }

    public String getPartybphone() {
        return partybphone;
    }

    public String getPayperiod() {
        return payperiod;
    }

    public String getRental() {
        return rental;
    }

    public Long getStartdate() {
        return startdate;
    }

    public Long getUpdatedate() {
        return updatedate;
    }

    /**
     * Stores the value unchecked, so null or an assigndate later than enddate is accepted here.
     */
    public void setAssigndate(Long assigndate) {
        this.assigndate = assigndate;
    }

    public void setContractstate(String contractstate) {
        this.contractstate = contractstate;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public void setEnddate(Long enddate) {
        this.enddate = enddate;
    }

    public void setHouseid(String houseid) {
        this.houseid = houseid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPartya(String partya) {
        this.partya = partya;
    }

    public void setPartyajbr(String partyajbr) {
        this.partyajbr = partyajbr;
    }

    public void setPartyaphone(String partyaphone) {
        this.partyaphone = partyaphone;
    }

    public void setPartyb(String partyb) {
        this.partyb = partyb;
    }

    public void setPartybidcard(String partybidcard) {
        this.partybidcard = partybidcard;
    }

    public void setPartybphone(String partybphone) {
        this.partybphone = partybphone;
    }

    public void setPayperiod(String payperiod) {
        this.payperiod = payperiod;
    }

    public void setRental(String rental) {
        this.rental = rental;
    }

    public void setStartdate(Long startdate) {
        this.startdate = startdate;
    }

    public void setUpdatedate(Long updatedate) {
        this.updatedate = updatedate;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
