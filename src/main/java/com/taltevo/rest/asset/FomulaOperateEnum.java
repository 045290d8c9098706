/*
 * Pairs each formula operation with a string code and a description; fromCode matches
 * case-sensitively through String.equals and returns null when nothing matches, including for a
 * null argument.
 */
package com.taltevo.rest.asset;

public enum FomulaOperateEnum {
    CONCAT("concat", "拼接操作"),
    REPLACE_ALL("replaceAll", "公式替换");
    public String code;

    public String description;

    private FomulaOperateEnum(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public static FomulaOperateEnum fromCode(String s){
        for(FomulaOperateEnum f : values()){
            if(f.getCode().equals(s)){
                return f;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
