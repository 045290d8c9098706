/*
 * Maps event code strings to enum constants and builds dotted keys from a constant's code.
 * fromCode looks up a constant, dft appends a default segment, and suffix appends one segment per
 * non-null argument.
 */
package com.taltevo.aclink.rest.aclink.event;

public enum EventEnum {
    ACLINK_QRCODE_VISITOR("aclink.qrcode_visitor")
    ,ACLINK_DOOR_INVALID("aclink.door.invalid")
    ;

    public String code;
    private EventEnum(String code) {
        this.code = code;
    }

    /**
     * Returns null when no constant's code matches, including for a null argument, since
     * equals(null) is false.
     */
    public static EventEnum fromCode(String code) {
        for(EventEnum ee : EventEnum.values()) {
            if(ee.code.equals(code)) {
                return ee;
            }
        }
        return null;
    }

    public String dft() {
        return code + ".default";
    }

    public String getCode() {
        return code;
    }

    /**
     * A null array gives dft(); otherwise nulls are skipped, so suffix("a", null, 3) yields code +
     * ".a.3", and suffix() with no arguments yields the bare code.
     */
    public String suffix(Object... scops) {
        if(scops == null) {
            return dft();
        }
        StringBuilder sb = new StringBuilder(code);
        for(Object scop : scops) {
            if(scop != null) {
                sb.append(".").append(scop.toString());
            }
        }

        return sb.toString();
    }

}
