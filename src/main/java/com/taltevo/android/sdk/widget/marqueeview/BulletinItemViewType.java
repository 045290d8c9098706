/*
 * Ties each integer code to a bulletin item view class, so that a stored or passed code can be
 * turned back into its constant and view class.
 */
package com.taltevo.android.sdk.widget.marqueeview;

public enum BulletinItemViewType {

    BULLETIN_ITEM_VIEW(0, BulletinItemView.class),
    OA_BULLETIN_ITEM_VIEW(1, OABulletinItemView.class);

    public int code;
    public Class<? extends BulletinItemView> clazz;

    BulletinItemViewType(int code, Class<? extends BulletinItemView> clazz){
        this.code = code;
        this.clazz = clazz;
    }

    public Class<? extends BulletinItemView> getClazz() {
        return clazz;
    }

    public int getCode() {
        return code;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose code matches. An
     * unknown code such as 5 yields null.
     */
    public static BulletinItemViewType fromCode(int code){
        for(BulletinItemViewType item : values()){
            if(item != null && item.getCode() == code){
                return item;
            }
        }

        return null;
    }
}
