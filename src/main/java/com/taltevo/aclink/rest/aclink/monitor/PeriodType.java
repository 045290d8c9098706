/*
 * Pairs each filter period with a byte code and a display label. Both static lookups scan values()
 * in declaration order and return null when nothing matches, so callers must handle null.
 */
package com.taltevo.aclink.rest.aclink.monitor;

import com.taltevo.aclink.rest.aclink.AclinkPeriodType;
import com.taltevo.android.utils.Utils;

public enum PeriodType {
    /**
     * RECENT_7_DAYS, RECENT_30_DAYS and BEFORE_30_DAYS take their codes from AclinkPeriodType, so
     * those codes follow that type; only ALL's -1 is fixed here.
     */
    ALL((byte)-1,"全部"), RECENT_7_DAYS(AclinkPeriodType.RECENT_7_DAYS.getCode(), "最近7天内"), RECENT_30_DAYS(AclinkPeriodType.RECENT_30_DAYS.getCode(), "最近30天内"), BEFORE_30_DAYS(AclinkPeriodType.BEFORE_30_DAYS.getCode(), "30天前");
    public byte code;
    public String description;

    private PeriodType(byte code,String description){
        this.code = code;
        this.description = description;
    }

    /**
     * Returns the first constant whose code equals the argument. Because ALL is declared first, a
     * code of -1 always resolves to ALL.
     */
    public static PeriodType fromCode(byte code){
        for(PeriodType type : PeriodType.values()){
            if(type.getCode() == code){
                return type;
            }
        }
        return null;
    }

    /**
     * Returns a boxed code so that null can mean no match. For example, "最近7天内" yields
     * RECENT_7_DAYS's code. Input that Utils.isNullString rejects, or a label that is not an
     * exact, case-sensitive match, gives null.
     */
    public static Byte fromDescription(String description) {
        if (!Utils.isNullString(description)) {
            PeriodType[] types = PeriodType.values();
            for (PeriodType type : types) {
                if (type.getDescription().equals(description)) {
                    return type.getCode();
                }
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

}
