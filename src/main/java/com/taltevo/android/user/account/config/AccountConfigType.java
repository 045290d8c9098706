/*
 * Pairs each personal-center setting code with the AccountBaseAction subclass that handles it;
 * fromCode turns a numeric code back into its constant.
 */
package com.taltevo.android.user.account.config;

public enum AccountConfigType {
    DEVELOP((byte)-1, AccountDevelopAction.class),
    MEMBER_LEVEL((byte)0, AccountMemberLevelAction.class),
    POINT((byte)1, AccountPointAction.class),
    WALLET((byte)2, AccountWalletAction.class),
    ORDER((byte)3, AccountOrderAction.class),
    COUPON((byte)4, AccountCouponAction.class),
    INVOICE((byte)5, AccountInvoiceAction.class),
    MY_APPLY((byte)6, AccountMyApplyAction.class),    //我的申请
    MY_ADDRESS((byte)7, AccountMyAddressAction.class),    //我的地址
    MY_SHOP((byte)8, AccountMyShopAction.class),    //我的业务中心
    MY_PUBLISH((byte)9, AccountMyPublishAction.class),    //我的发布
    MY_COLLECT((byte)10, AccountMyCollectAction.class),   //我的收藏
    MY_ENROLL((byte)11, AccountMyEnrollAction.class),     //我的活动
    SETTING((byte)12, AccountSettingAction.class)     //设置
    ;


    /**
     * Codes run from -1 to 12 with no repeats, so at most one constant can match.
     */
    private Byte code;
    private Class<? extends AccountBaseAction> clazz;
    AccountConfigType(Byte code, Class<? extends AccountBaseAction> clazz){
        this.code = code;
        this.clazz = clazz;
    }

    public Byte getCode() {
        return code;
    }

    public Class<? extends AccountBaseAction> getClazz() {
        return clazz;
    }

    /**
     * Compares int values, so fromCode(7) returns MY_ADDRESS and fromCode(-1) returns DEVELOP; a
     * null code, or one matching no constant such as 13, returns null.
     */
    public static AccountConfigType fromCode(Integer code){
        if(code != null){
            for(AccountConfigType type : AccountConfigType.values()){
                if(type.getCode().intValue() == code.intValue()){
                    return type;
                }
            }
        }
        return null;
    }
}
