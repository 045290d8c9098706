/*
 * Two statuses keyed by the byte codes 1 and 2; fromCode turns a stored code back into its
 * constant.
 */
package com.taltevo.rest.promotion.point.pointscores;

public enum PointScoreStatus {
    ACTIOVE((byte)1),
    INACTIVE((byte)2);

    public Byte code;
    PointScoreStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static PointScoreStatus fromCode(Byte code){
        // A null code skips the loop, and an unmatched code such as 3 finishes the loop with no
        // match; both cases return null instead of throwing, so callers must check for null.
        if (code != null){
            for (PointScoreStatus status : PointScoreStatus.values()) {
                if (status.getCode().equals(code)){
                    return status;
                }
            }
        }
        return null;
    }
}
