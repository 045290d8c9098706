/*
 * Maps the prompt flag's Byte codes to the NO and YES constants.
 */
package com.taltevo.rest.energy;

/**
 * 编辑抄表记录 是否显示修改表计的更新数据信息 0-不显示 1-显示
 */
public enum ShowModifyPromptFlag {

    NO((byte)0),
    YES((byte)1);

    public Byte code;

    ShowModifyPromptFlag(Byte code) {
        this.code = code;
    }

    /**
     * Linear scan with equals; null or any code other than 0 and 1 yields null.
     */
    public static ShowModifyPromptFlag fromCode(Byte code) {
        for (ShowModifyPromptFlag flag : ShowModifyPromptFlag.values()) {
            if (flag.getCode().equals(code)) {
                return flag;
            }
        }
        return null;
    }

    public Byte getCode() {
        return code;
    }
}
