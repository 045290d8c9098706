/*
 * Maps the two content-type codes, document and template, to enum constants with a display
 * description, and looks up a constant from its code.
 */
package com.taltevo.rest.contract.template.word;

import com.taltevo.util.StringHelper;

public enum ContractTemplateContentType {
    DOCUMENT("document","合同文档"),TEMPLATE("template","合同模板");

    ContractTemplateContentType(String code, String desc) {
        this.code = code;
        this.description = desc;
    }

    public String code;
    public String description;

    /**
     * Scans the constants and returns the first whose code equals the argument exactly: "document"
     * gives DOCUMENT, while "Document", an unknown code or null gives null, so callers must handle
     * a null result.
     */
    public static ContractTemplateContentType fromStatus(String code){
        if(code != null){
            for(ContractTemplateContentType flag : ContractTemplateContentType.values()){
                if(flag != null && flag.getCode().equals(code))
                    return flag;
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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
