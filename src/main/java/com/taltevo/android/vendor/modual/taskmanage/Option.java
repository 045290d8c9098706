/*
 * Maps the task option codes "none", "process" and "grab" to enum constants, and fromCode turns
 * missing or unknown codes into NONE.
 */
package com.taltevo.android.vendor.modual.taskmanage;

import com.taltevo.android.utils.Utils;

public enum Option {

    NONE("none")

    , PROCESS("process")

    , GRAB("grab")


    ;

    private String code;

    private Option(String code) {
        this.code = code;
    }

    /**
     * Matching is an exact, case-sensitive equals on each constant's code, so "GRAB" or "grab "
     * both fall through to NONE.
     */
    public static Option fromCode(String code) {
        if (Utils.isNullString(code)) {
            return NONE;
        }

        Option[] values = Option.values();
        for (Option option : values) {
            if (option != null && option.code.equals(code)) {
                return option;
            }
        }
        return NONE;
    }

    public String getCode() {
        return code;
    }



}
