/*
 * Lists the filters for an opportunity search, each with a byte code from 0 to 4 and a Chinese
 * label. Two lookups map either a byte code or a label back to a constant.
 */
package com.taltevo.rest.opportunity;

/**
 * @description: 商机列表筛选条件类型
 **/
public enum SearchOpportunityFilterType {
    ALL_OPPORTUNITY((byte) 0, "全部商机"),
    MY_OPPORTUNITY((byte) 1, "我的商机"),
    FOLLOW_OPPORTUNITY((byte) 2, "关注的商机"),
    REMINDED_OPPORTUNITY((byte) 3, "设置了提醒的商机"),
    NO_TRACKER_OPPORTUNITY((byte) 4, "未设置跟进人商机");

    /**
     * Scans values() and compares the unboxed byte with each code, so code 2 returns
     * FOLLOW_OPPORTUNITY. Null, or a code outside 0 to 4, returns null rather than throwing.
     */
    public static SearchOpportunityFilterType fromCode(Byte code) {
        if(null != code) {
            for(SearchOpportunityFilterType value : values()) {
                if(value.getValue() == code.byteValue())
                    return value;
            }
        }
        return null;
    }

    /**
     * This overload compares the String with desc, the label, not with the code written as text.
     * So "1" returns null, and only an exact, case-sensitive equals match returns a constant.
     */
    public static SearchOpportunityFilterType fromCode(String code) {
        if(null != code) {
            for(SearchOpportunityFilterType value : values()) {
                if(value.getDesc().equals(code))
                    return value;
            }
        }
        return null;
    }

    public byte value;

    public String desc;

    private SearchOpportunityFilterType(byte value, String desc){
        this.value = value;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public byte getValue() {
        return value;
    }

    /**
     * value and desc are public and settable on a shared enum constant. A change here is therefore
     * seen by every user of that constant and by both fromCode lookups.
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setValue(byte value) {
        this.value = value;
    }
}
