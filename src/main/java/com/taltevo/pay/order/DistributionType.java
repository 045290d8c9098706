/*
 * Four distribution kinds, FIXAMOUNT, PERCENTAGE, MATCH and RESIDUE, with codes 1 to 4; none uses
 * 0.
 */
package com.taltevo.pay.order;

public enum DistributionType {
	FIXAMOUNT(1), PERCENTAGE(2), MATCH(3), RESIDUE(4);

    private int code;

    private DistributionType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Null, 0 or any code outside 1 to 4 yields null.
     */
    public static DistributionType fromCode(Integer code) {
    	DistributionType role = null;
        if (code != null) {
            for (DistributionType r : values()) {
                if (r.getCode() == code.intValue()) {
                    return r;
                }
            }
        }
        return role;
    }
}
