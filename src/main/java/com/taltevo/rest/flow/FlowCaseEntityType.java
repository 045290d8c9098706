/*
 * Maps each kind of flow case entity to its lower-case text code and back.
 */
package com.taltevo.rest.flow;

/**
 * Flow case entity type.
 */
public enum FlowCaseEntityType {
    /** 列表 */
    LIST("list"),
    /** 多行文本 */
    MULTI_LINE("multi_line"),
    /** 文本 */
    TEXT("text"),
    /** 图片 */
    IMAGE("image"),
    /** 文件 */
    FILE("file"),
    /** 分组 */
    ENTITY_GROUP("entity_group"),
    /** 子分组 */
    SUB_ENTITY_GROUP("sub_entity_group");

    private String code;

    FlowCaseEntityType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Scans the constants in declaration order and returns the first whose code equals the
     * argument. An unknown, differently cased or null code returns null rather than throwing, so
     * fromCode("Text") gives null.
     */
    public static FlowCaseEntityType fromCode(String code) {
        for (FlowCaseEntityType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
