package com.taltevo.rest.general_approval;

/**
 * Data of a general form contact.
 */
public class GeneralFormContactDTO {
    /**
     * Boxed flag, so null is distinct from any explicit byte value.
     */
    public Byte unAuthFlag;

    public Byte getUnAuthFlag() {
        return unAuthFlag;
    }

    public void setUnAuthFlag(Byte unAuthFlag) {
        this.unAuthFlag = unAuthFlag;
    }
}
