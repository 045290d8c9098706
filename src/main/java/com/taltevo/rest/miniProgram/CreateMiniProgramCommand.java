/*
 * Input for creating a mini program: it names the namespace and module the program belongs to,
 * plus the platform app id, secret, origin id and QR code reference to store. It has no id, unlike
 * UpdateMiniProgramCommand, and none of its fields carries a validation annotation, so any value
 * may arrive null.
 */
package com.taltevo.rest.miniProgram;

import com.taltevo.util.StringHelper;

public class CreateMiniProgramCommand {

    public Integer namespaceId;

    /**
     * Has the same name and Long type as the id field of MiniProgramModuleDTO.
     */
    public Long miniProgramModuleId;

    public String miniProgramName;

    public String miniProgramAppId;

    public String miniProgramAppSecret;

    /**
     * Only the URI form of the QR code is taken here; MiniProgramDTO also exposes a
     * miniProgramQrCodeUrl that this command cannot set.
     */
    public String miniProgramQrCodeUri;

    public String miniProgramOriginId;

    public String getMiniProgramAppId() {
        return miniProgramAppId;
    }

    public String getMiniProgramAppSecret() {
        return miniProgramAppSecret;
    }

    public Long getMiniProgramModuleId() {
        return miniProgramModuleId;
    }

    public String getMiniProgramName() {
        return miniProgramName;
    }

    public String getMiniProgramOriginId() {
        return miniProgramOriginId;
    }

    public String getMiniProgramQrCodeUri() {
        return miniProgramQrCodeUri;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setMiniProgramAppId(String miniProgramAppId) {
        this.miniProgramAppId = miniProgramAppId;
    }

    public void setMiniProgramAppSecret(String miniProgramAppSecret) {
        this.miniProgramAppSecret = miniProgramAppSecret;
    }

    public void setMiniProgramModuleId(Long miniProgramModuleId) {
        this.miniProgramModuleId = miniProgramModuleId;
    }

    public void setMiniProgramName(String miniProgramName) {
        this.miniProgramName = miniProgramName;
    }

    public void setMiniProgramOriginId(String miniProgramOriginId) {
        this.miniProgramOriginId = miniProgramOriginId;
    }

    public void setMiniProgramQrCodeUri(String miniProgramQrCodeUri) {
        this.miniProgramQrCodeUri = miniProgramQrCodeUri;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    /**
     * Delegates to StringHelper.toJsonString, so the string form follows that helper rather than
     * Object.toString.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
