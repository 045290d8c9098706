/*
 * Three patrol privileges with codes 1 to 3, each with a label; fromCode and fromValue map a
 * stored byte or a label back to its constant and return null when nothing matches.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

public enum PatrolPrivilegeEnum {
    QUERY((byte)1,"查看"),DELETE((byte)2,"删除"),EDIT((byte)3,"编辑");

    public byte code;
    public String value;

    PatrolPrivilegeEnum(byte code, String value){
        this.code = code;
        this.value = value;
    }
    /**
     * Codes start at 1, so a zero byte resolves to null, as null input does.
     */
    public static PatrolPrivilegeEnum fromCode(Byte code) {
        if (code != null) {
            for (PatrolPrivilegeEnum privilege : PatrolPrivilegeEnum.values()) {
                if (privilege.code == code) {
                    return privilege;
                }
            }
        }
        return null;
    }

    /**
     * Blank input is turned away by isNotBlank before the loop; a label with surrounding spaces
     * finds nothing because equals compares the exact string.
     */
    public static PatrolPrivilegeEnum fromValue(String value) {
        if (StringUtils.isNotBlank(value)) {
            for (PatrolPrivilegeEnum privilege : PatrolPrivilegeEnum.values()) {
                if (privilege.value.equals(value)) {
                    return privilege;
                }
            }
        }
        return null;
    }
    public byte getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    /**
     * Changes the code on the single shared constant, so later fromCode lookups match the new byte
     * everywhere in the program.
     */
    public void setCode(byte code) {
        this.code = code;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
