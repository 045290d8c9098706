package com.taltevo.rest.qrcode;

import com.taltevo.util.StringHelper;

/**
 * Request of the new qr code call.
 */
public class NewQRCodeCommand {
    public String description;
    public Byte actionType;
    public String actionData;
    public String logoUri;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Byte getActionType() {
        return actionType;
    }

    public void setActionType(Byte actionType) {
        this.actionType = actionType;
    }

    public String getActionData() {
        return actionData;
    }

    public void setActionData(String actionData) {
        this.actionData = actionData;
    }

    public String getLogoUri() {
        return logoUri;
    }

    public void setLogoUri(String logoUri) {
        this.logoUri = logoUri;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
