/*
 * Lists where a reading record came from, each constant with a Byte code and a display label.
 */
package com.taltevo.rest.energy;

public enum ReadingLogSourceType {

    TASK_METER((byte)1, "工单录入"),
    CREATE_METER((byte)2, "新建表计"),
    AUTO_READING((byte)3, "自动抄表"),
    IMPORT_READING((byte)4, "批量导入"),
    CHANGE_METER((byte)5, "换表"),
    MANUAL_INSERT((byte)7, "手动插入");

    public Byte code;
    public String content;

    ReadingLogSourceType(byte code, String content) {
        this.code = code;
        this.content = content;
    }

    /**
     * Scans values() in order and compares with equals, so a null or unlisted code such as 6
     * returns null instead of throwing.
     */
    public static ReadingLogSourceType fromCode(Byte code) {
        for (ReadingLogSourceType sourceType : ReadingLogSourceType.values()) {
            if (sourceType.getCode().equals(code)) {
                return sourceType;
            }
        }
        return null;
    }

    public Byte getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

}
