/*
 * Holds the display state of a family button, three text fields and four Byte flags, all public
 * and mutable with plain accessors.
 */
package com.taltevo.rest.ui.user;

/**
 * Result of the get family button status request.
 */
public class GetFamilyButtonStatusResponse {
    /**
     * Title, button detail and blank detail are plain Strings stored as given.
     */
    public String title;
    public String buttonDetail;
    public String blankDetail;
    /**
     * The four flags are independent Byte wrappers; nothing here relates them, defaults them or
     * restricts them to FamilyButtonStatusType codes, so each may be null or any byte.
     */
    public Byte modifyFlag;
    public Byte familiesFlag;
    public Byte qrcodeFlag;
    public Byte deleteFlag;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getButtonDetail() {
        return buttonDetail;
    }

    public void setButtonDetail(String buttonDetail) {
        this.buttonDetail = buttonDetail;
    }

    public String getBlankDetail() {
        return blankDetail;
    }

    public void setBlankDetail(String blankDetail) {
        this.blankDetail = blankDetail;
    }

    public Byte getModifyFlag() {
        return modifyFlag;
    }

    public void setModifyFlag(Byte modifyFlag) {
        this.modifyFlag = modifyFlag;
    }

    public Byte getFamiliesFlag() {
        return familiesFlag;
    }

    public void setFamiliesFlag(Byte familiesFlag) {
        this.familiesFlag = familiesFlag;
    }

    public Byte getQrcodeFlag() {
        return qrcodeFlag;
    }

    public void setQrcodeFlag(Byte qrcodeFlag) {
        this.qrcodeFlag = qrcodeFlag;
    }

    public Byte getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(Byte deleteFlag) {
        this.deleteFlag = deleteFlag;
    }
}
