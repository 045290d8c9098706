/*
 * Holds three strings describing a file for upload: its name, its URL and the identity card number
 * it is filed under, with no validation.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.util.StringHelper;

public class GangwanyijiaApartThirdUploadCommand {

    /**
     * <p>业务系统对接第三方接口-上传文件</p>
     */
    public String fileName;
    /**
     * Stored as given; nothing here checks that fileUrl is a well-formed URL.
     */
    public String fileUrl;
    public String idCardNumber;

    public String getFileName() {
        return fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
