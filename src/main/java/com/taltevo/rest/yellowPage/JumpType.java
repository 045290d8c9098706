/*
 * Two jump kinds keyed by Long codes 0 and 1; fromCode returns null for a null or unknown code.
 */
package com.taltevo.rest.yellowPage;

public enum JumpType {
    NONE(0L),
    TEMPLATE(1L);

    public Long code;

    private JumpType(Long code) {
        this.code = code;
    }

    public Long getCode() {
        return code;
    }

    public static JumpType fromCode(Long code) {
        if (code != null) {
            for (JumpType r : JumpType.values()) {
                // equals compares the Long values; == on two boxed Longs would compare references.
                if (r.code.equals(code)) {
                    return r;
                }
            }
        }
        return null;
    }
}
