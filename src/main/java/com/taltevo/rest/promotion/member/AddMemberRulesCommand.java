/*
 * Fields only, with no accessors or validation, so callers read and write them directly and either
 * may be null.
 */
package com.taltevo.rest.promotion.member;

public class AddMemberRulesCommand {
    /**
     * 模块id
     */
    public Long moduleId;

    /**
     * 域空间id
     */
    public Integer namespaceId;

}
