/*
 * Input for changing a mini program: it has every field of CreateMiniProgramCommand plus id, which
 * is every field of MiniProgramDTO except miniProgramQrCodeUrl. The URL form of the QR code
 * therefore cannot be sent through it. No field has a validation annotation, so a null id or any
 * other null value arrives unchecked, and how a null is treated depends on the code that handles
 * the command.
 */
package com.taltevo.rest.miniProgram;

import com.taltevo.util.StringHelper;

public class UpdateMiniProgramCommand {

    /**
     * This field is the only one that sets this class apart from CreateMiniProgramCommand.
     */
    public Long id;

    public Integer namespaceId;

    public Long miniProgramModuleId;

    public String miniProgramName;

    public String miniProgramAppId;

    public String miniProgramAppSecret;

    public String miniProgramQrCodeUri;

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

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    /**
     * Delegates to StringHelper.toJsonString, as the create command and MiniProgramDTO do.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
