/*
 * Maps attachment kinds to byte codes 0 to 7 with display names. Code 0 is the back-office proof
 * template, 1 and 2 are the two ID card sides, and 3 to 7 are education, skill, employer, contract
 * and marriage proofs. fromCode reverses the mapping.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

public enum ApartmentAttachmentOwnerTypeEnum {
    ENTERPRISE_PROVE_TEMPLATE((byte) 0, "企业证明模板(特殊类型，用于后台上传)"),

    ID_CARD_FRONT_NATIONAL_EMBLEM((byte) 1, "身份证正面(国徽)"),
    ID_CARD_BACK_HEAD_PORTRAIT((byte) 2, "身份证反面(头像)"),

    EDUCATION_PROVE((byte) 3, "学历证明"),

    PROFESSIONAL_PROVE((byte) 4, "专业技能材料"),

    ENTERPRISE_PROVE((byte) 5, "单位证明材料"),

    CONTRACT_PROVE((byte) 6, "劳动合同证明"),

    MARRIAGE_PROVE((byte) 7, "婚姻证明");

    // 用于枚举和数据库中的 code 相互转换
    public byte code;

    public String name;

    ApartmentAttachmentOwnerTypeEnum(byte code) {
        this.code = code;
    }

    ApartmentAttachmentOwnerTypeEnum(byte code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Returns null for null input or a code outside 0 to 7, so callers must check before using the
     * result.
     */
    public static ApartmentAttachmentOwnerTypeEnum fromCode(Byte code) {
        if (code != null) {
            for (ApartmentAttachmentOwnerTypeEnum aaote : ApartmentAttachmentOwnerTypeEnum.values()) {
                if (code.byteValue() == aaote.getCode()) {
                    return aaote;
                }
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
