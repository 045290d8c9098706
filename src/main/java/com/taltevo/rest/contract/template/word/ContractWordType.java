/*
 * Lists the document file types DOCX, PDF and DOC, each keyed by its file extension with a
 * description, and looks up a type from that extension.
 */
package com.taltevo.rest.contract.template.word;

import com.taltevo.util.StringHelper;

public enum ContractWordType {
    DOCX(".docx","docx文档"),PDF(".pdf","pdf文档"),DOC(".doc","doc文档");

    ContractWordType(String code, String desc) {
        this.code = code;
        this.description = desc;
    }

    public String code;
    public String description;

    /**
     * Codes include the leading dot, so ".pdf" returns PDF but "pdf" or ".PDF" returns null, as
     * does null input; callers must pass the extension with its dot and in lower case.
     */
    public static ContractWordType fromStatus(String code){
        if(code != null){
            for(ContractWordType flag : ContractWordType.values()){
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
