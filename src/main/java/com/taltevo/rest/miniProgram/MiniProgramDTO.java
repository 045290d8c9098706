/*
 * Full view of a mini program: its id, namespace, module, name, platform app id, secret, origin id
 * and QR code reference. It has every field of UpdateMiniProgramCommand plus miniProgramQrCodeUrl,
 * which neither that command nor CreateMiniProgramCommand can set, so that value is present only
 * when the code building this DTO fills it in. Every field is a public, nullable wrapper or
 * String, with a getter and setter for each.
 */
package com.taltevo.rest.miniProgram;

import com.taltevo.util.StringHelper;

public class MiniProgramDTO {

    public Long id;

    public Integer namespaceId;

    public Long miniProgramModuleId;

    public String miniProgramName;

    public String miniProgramAppId;

    public String miniProgramAppSecret;

    /**
     * The URI and the URL of the QR code are kept side by side; nothing in this class links one to
     * the other or derives one from the other.
     */
    public String miniProgramQrCodeUri;

    public String miniProgramQrCodeUrl;

    public String miniProgramOriginId;

    public Long getId() {
        return id;
    }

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

    public String getMiniProgramQrCodeUrl() {
        return miniProgramQrCodeUrl;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setId(Long id) {
        this.id = id;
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

    public void setMiniProgramQrCodeUrl(String miniProgramQrCodeUrl) {
        this.miniProgramQrCodeUrl = miniProgramQrCodeUrl;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
