package com.taltevo.android.pos;

/**
 * The outcome of one POS action: success, or a failure with its description.
 */
public class PosCallResult {
    /**
     * A success always has a null desc. A failure carries whatever text it was given, which may
     * itself be null.
     */
    private final boolean suc;
    private final String desc;

    private PosCallResult(boolean suc, String desc) {
        this.suc = suc;
        this.desc = desc;
    }

    public static PosCallResult sucResult() {
        return new PosCallResult(true, null);
    }

    public static PosCallResult failResult(String desc) {
        return new PosCallResult(false, desc);
    }

    public boolean isSuc() {
        return suc;
    }

    public String getDesc() {
        return desc;
    }
}
