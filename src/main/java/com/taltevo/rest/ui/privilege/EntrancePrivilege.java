/*
 * Enumerates three entrance privileges whose code strings equal their constant names.
 */
package com.taltevo.rest.ui.privilege;

public enum EntrancePrivilege {
    TASK_ALL_LIST("TASK_ALL_LIST"),
    TASK_GUARANTEE_LIST("TASK_GUARANTEE_LIST"),
    TASK_SEEK_HELP_LIST("TASK_SEEK_HELP_LIST");

    public String code;

    private EntrancePrivilege(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Scans values() in declaration order with a case-sensitive equals, so
     * fromCode("TASK_ALL_LIST") returns TASK_ALL_LIST, while "task_all_list", null or any other
     * text returns null.
     */
    public static EntrancePrivilege fromCode(String code) {
        if (code != null) {
            for (EntrancePrivilege r : EntrancePrivilege.values()) {
                if (r.code.equals(code)) {
                    return r;
                }
            }
        }
        return null;
    }
}
