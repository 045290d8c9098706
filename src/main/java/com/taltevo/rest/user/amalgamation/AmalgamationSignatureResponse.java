/*
 * Carries one boxed Byte, checkSignature, through a public field and a getter and setter; when
 * unset it is null rather than zero. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.user.amalgamation;

import com.taltevo.util.StringHelper;

public class AmalgamationSignatureResponse {
    public Byte checkSignature;

    public AmalgamationSignatureResponse() {

    }

    public Byte getCheckSignature() { return checkSignature; }

    public void setCheckSignature(Byte checkSignature) { this.checkSignature = checkSignature; }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
