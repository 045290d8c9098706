/*
 * Maps folder and file entries to lowercase string codes and back.
 */
package com.taltevo.rest.filemanagement;

/**
 * File content type.
 */
public enum FileContentType {
    /** 文件夹 */
    FOLDER("folder"),
    /** 文件 */
    FILE("file");

    private String code;

    FileContentType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Compares with String.equals, so the match is case-sensitive: "file" gives FILE, while "File"
     * or null gives null.
     */
    public static FileContentType fromCode(String code) {
        for (FileContentType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
