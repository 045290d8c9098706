/*
 * Defines the fixed set of apartment-application form fields, each with a display label, a numeric
 * identity from 0 to 18, and a placeholder. Some fields also carry a comma-separated option list,
 * a default value and a description. Five overloaded constructors each fill only their leading
 * attributes, so any attribute not passed stays null. The option lists spell out the same labels
 * that the flag enums in this package pair with byte codes.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

public enum GangwanyijiaFormFieldEnum {

    /**
     * The two-argument constructor reuses the label as the placeholder, so NAME's placeholder is
     * "姓名".
     */
    NAME("姓名", 0),
    PHONE_NUMBER("手机号", 1),
    ID_CARD_NUMBER("身份证号", 2),
    ENTERPRISE("在职企业", 3, "请输入企业名称"),
    /**
     * Option lists are plain comma-separated strings, and the default "大专" is one of the listed
     * options.
     */
    EDUCATION("学历", 4, "学历", "小学,初中,高中,大专,本科,硕士,博士,其他", "大专"),
    EDUCATION_PROVE("学历证明", 5),
    /**
     * This passes an explicit null default so that the six-argument constructor can set the
     * description.
     */
    HOUSE("房产情况", 6, "请输入房产情况", "无房产,有房产", null, "已从证照系统自动获取"),
    SOCIAL_SECURITY("社保或纳税情况", 7, "请输入社保或纳税情况 ", "有,无", null, "已从证照系统自动获取"),
    MARRIAGE("婚姻", 8, "婚姻", "未婚,已婚,离异,丧偶"),
    MARRIAGE_PROVE("婚姻证明", 9),
    JOINT_APPLYER("共同申请人", 10),
    JOINT_APPLYER_NAME("姓名", 11, "请输入共同申请人姓名"),
    JOINT_APPLYER_ID_CARD_NUMBER("身份证", 12, "请输入共同申请人身份证号"),
    /**
     * An empty option list is passed here, so getOptionList returns "" for this field rather than
     * null.
     */
    NATIONNALITY("国籍", 13, "请填写国籍", "", "中国"),
    /**
     * These entries match GangwanyijiaPoliticCountenanceTypeEnum in the same order, so each
     * entry's position plus one gives its byte code.
     */
    POLITICS_STATUS("政治面貌", 14, "请填写政治面貌", "群众,中共党员,中共预备党员,共青团员,民革党员,民盟盟员,民建会员,民进会员,农工党党员,致公党党员,九三学社社员,台盟盟员,无党派人士"),
    GRADUATION_SCHOOL("毕业院校 ", 15, "请填写毕业院校"),
    MAJOR("专业", 16, "请填写专业"),
    CONTRACT_START_DATE("合同起始时间", 17),
    CONTRACT_PROVE("劳动合同证明", 18)
    ;

    // 字段描述
    public String displayName;
    // 字段标识
    public Long identityId;
    // 占位符
    public String placeHolder;
    // 下拉选择栏的选项
    public String optionList;
    // 默认项
    public String defaultValue;
    // 描述
    public String description;

    /**
     * The identity is widened from Integer with longValue, so a null identity would throw when the
     * constant is built.
     */
    GangwanyijiaFormFieldEnum(String displayName, Integer identityId){
        this.displayName = displayName;
        this.identityId = identityId.longValue();
        this.placeHolder = displayName;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Long getIdentityId() {
        return identityId;
    }

    public String getOptionList() {
        return optionList;
    }

    public String getPlaceHolder() {
        return placeHolder;
    }

    GangwanyijiaFormFieldEnum(String displayName, Integer identityId, String placeHolder){
        this.displayName = displayName;
        this.identityId = identityId.longValue();
        this.placeHolder = placeHolder;
    }

    GangwanyijiaFormFieldEnum(String displayName, Integer identityId, String placeHolder, String optionList){
        this.displayName = displayName;
        this.identityId = identityId.longValue();
        this.placeHolder = placeHolder;
        this.optionList = optionList;
    }

    GangwanyijiaFormFieldEnum(String displayName, Integer identityId, String placeHolder, String optionList, String defaultValue){
        this.displayName = displayName;
        this.identityId = identityId.longValue();
        this.placeHolder = placeHolder;
        this.optionList = optionList;
        this.defaultValue = defaultValue;
    }

    GangwanyijiaFormFieldEnum(String displayName, Integer identityId, String placeHolder, String optionList, String defaultValue, String description){
        this.displayName = displayName;
        this.identityId = identityId.longValue();
        this.placeHolder = placeHolder;
        this.optionList = optionList;
        this.defaultValue = defaultValue;
        this.description = description;
    }
}
