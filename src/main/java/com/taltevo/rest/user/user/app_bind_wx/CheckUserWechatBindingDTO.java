/*
 * Serializable result holding one boxed byte, bindStatus, which can be null because it is a Byte
 * and not a byte.
 */
package com.taltevo.rest.user.user.app_bind_wx;

import java.io.Serializable;

public class CheckUserWechatBindingDTO implements Serializable {

    public Byte bindStatus;

    public Byte getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(Byte bindStatus) {
        this.bindStatus = bindStatus;
    }
}
