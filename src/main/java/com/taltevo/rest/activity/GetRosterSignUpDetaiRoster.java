/*
 * Holds one nullable Byte, payFlag, with a getter and setter; no range of values is enforced.
 */
package com.taltevo.rest.activity;

public class GetRosterSignUpDetaiRoster {
    public Byte payFlag;

    public Byte getPayFlag() {
        return payFlag;
    }

    public void setPayFlag(Byte payFlag) {
        this.payFlag = payFlag;
    }
}
