/*
 * Three draft-saving behaviours coded as bytes 1, 2 and 3, with a lookup from a code back to its
 * constant.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

public enum GeneralFormSupportDraftType {
    NO_TOOLTIPS_AND_NO_SAVE((byte) 1),
    HAS_TOOLTIPS_AND_ASK_TO_SAVE((byte) 2),
    NO_TOOLTIPS_AND_SAVE_DIRECTLY((byte) 3);

    public byte code;

    private GeneralFormSupportDraftType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    /**
     * Returns the first constant whose byte matches, so fromCode((byte) 3) gives
     * NO_TOOLTIPS_AND_SAVE_DIRECTLY, while 0 or any value above 3 gives null.
     */
    public static GeneralFormSupportDraftType fromCode(byte code) {
        for (GeneralFormSupportDraftType type : GeneralFormSupportDraftType.values()) {
            if (type.getCode() == code)
                return type;
        }
        return null;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
