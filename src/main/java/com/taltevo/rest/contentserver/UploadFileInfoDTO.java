/*
 * Holds a list of UploadFileInfo entries, the same shape as the infos field of
 * UploadFileInfoCommand.
 */
package com.taltevo.rest.contentserver;

import java.util.List;

/**
 * Data of a upload file info.
 */
public class UploadFileInfoDTO {
    public List<UploadFileInfo> infos;

    public List<UploadFileInfo> getInfos() {
        return infos;
    }

    public void setInfos(List<UploadFileInfo> infos) {
        this.infos = infos;
    }
}
