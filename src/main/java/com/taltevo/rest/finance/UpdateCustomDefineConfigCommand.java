/*
 * Request body for changing which default configuration sets are enabled for a record chosen by
 * id. It holds four boxed Byte switches, one each for account codes, base settings, voucher forms
 * and voucher tags. Because they are Byte objects rather than primitives, each can be null, so a
 * caller can leave a switch out. toString passes the whole object to StringHelper.toJsonString, so
 * printing the command gives that helper's JSON form.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

public class UpdateCustomDefineConfigCommand {
    /**
     * Identifies the configuration record to change; nothing in this class checks that it is
     * present.
     */
    public Long id;
    public Byte isEnableAccountCodesDefaultConfig;
    public Byte isEnableBaseDefaultConfig;

    public Byte isEnableVoucherFormsDefaultConfig;

    public Byte isEnableVoucherTagDefaultConfig;

    public Long getId() {
        return id;
    }

    public Byte getIsEnableAccountCodesDefaultConfig() {
        return isEnableAccountCodesDefaultConfig;
    }

    public Byte getIsEnableBaseDefaultConfig() {
        return isEnableBaseDefaultConfig;
    }

    public Byte getIsEnableVoucherFormsDefaultConfig() {
        return isEnableVoucherFormsDefaultConfig;
    }

    public Byte getIsEnableVoucherTagDefaultConfig() {
        return isEnableVoucherTagDefaultConfig;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsEnableAccountCodesDefaultConfig(Byte isEnableAccountCodesDefaultConfig) {
        this.isEnableAccountCodesDefaultConfig = isEnableAccountCodesDefaultConfig;
    }

    public void setIsEnableBaseDefaultConfig(Byte isEnableBaseDefaultConfig) {
        this.isEnableBaseDefaultConfig = isEnableBaseDefaultConfig;
    }

    public void setIsEnableVoucherFormsDefaultConfig(Byte isEnableVoucherFormsDefaultConfig) {
        this.isEnableVoucherFormsDefaultConfig = isEnableVoucherFormsDefaultConfig;
    }

    public void setIsEnableVoucherTagDefaultConfig(Byte isEnableVoucherTagDefaultConfig) {
        this.isEnableVoucherTagDefaultConfig = isEnableVoucherTagDefaultConfig;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
