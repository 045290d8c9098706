/*
 * Holds a command byte and an encrypted string. cmd has a getter but no setter, while encrypted
 * can be replaced via setEncrypted. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class AclinkMessage {

    public Byte cmd;
    public String encrypted;

    public Byte getCmd() {
        return cmd;
    }

    public String getEncrypted() {
        return encrypted;
    }

    public void setEncrypted(String encrypted) {
        this.encrypted = encrypted;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
