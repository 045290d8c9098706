/*
 * Void status of an invoice as a byte key: 0 is UNKNOWN, labelled not voided, and 1 is DISUSE,
 * labelled voided.
 */
package com.taltevo.rest.promotion.invoice.invoice;

public enum DisuseStatusEnum {

    UNKNOWN((byte)0,"未作废"),DISUSE((byte)1,"已作废");

    public Byte key ;
    public String message ;

    DisuseStatusEnum(Byte key, String message) {
        this.key = key;
        this.message = message;
    }
    /**
     * Compares keys as ints, so null, or any key other than 0 and 1 such as 5, returns null.
     */
    public static DisuseStatusEnum fromKey(Byte b){
        if (b==null){
            return null;
        }
        for (DisuseStatusEnum dse:DisuseStatusEnum.values()){
            if (dse.getKey().intValue()==b.intValue()){
                return dse;
            }
        }
        return null ;
    }
    public Byte getKey() {
        return key;
    }

    public void setKey(Byte key) {
        this.key = key;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
