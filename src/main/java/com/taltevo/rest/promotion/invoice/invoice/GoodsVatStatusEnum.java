/*
 * Invoicing status of goods as a byte key: 0 pending, 1 issuing, 2 issued and 4 cannot be
 * invoiced. No constant uses 3.
 */
package com.taltevo.rest.promotion.invoice.invoice;

public enum GoodsVatStatusEnum {

    ISSUED((byte)2,"已开票"), ISSUING((byte)1,"开票中"),UNISSUED((byte)0,"待开票"), INVALID((byte)4,"不能开票") ;

    public Byte key ;
    public String message ;

    GoodsVatStatusEnum(Byte key, String message) {
        this.key = key;
        this.message = message;
    }

    /**
     * A null key breaks out before any comparison and returns the initial null. Otherwise the
     * first int-equal key wins, and 3 or any other unknown key yields null.
     */
    public static GoodsVatStatusEnum fromKey(Byte b){
        GoodsVatStatusEnum vatStatus = null ;
        for (GoodsVatStatusEnum status:GoodsVatStatusEnum.values()){
            if (b==null){
                break;
            }
            if (status.getKey().intValue()==b.intValue()){
                vatStatus = status ;
                return vatStatus ;
            }
        }
        return vatStatus ;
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
