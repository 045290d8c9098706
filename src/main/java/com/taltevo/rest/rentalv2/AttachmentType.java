/*
 * Codes the four attachment kinds as boxed Byte values from 0 to 3 and resolves them back through
 * fromCode.
 */
package com.taltevo.rest.rentalv2;

public enum AttachmentType {
    TEXT_REMARK((byte)0),
    LICENSE_NUMBER((byte)1),
    SHOW_CONTENT((byte)2),
    ATTACHMENT((byte)3);

    private Byte code;

    private AttachmentType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static AttachmentType fromCode(Byte code){
        if(code != null){
            for(AttachmentType l : AttachmentType.values()){
                // Uses equals because the code field is a boxed Byte; a null input is screened out
                // first and yields null.
                if(code.equals(l.code)){
                    return l;
                }
            }
        }
        return null;
    }
}
