/*
 * Holds the QR key listing payload: the keys list plus qrIntro and qrTimeout, without the paging
 * and mixed-key fields of ListDoorAccessQRKeyNewResponse. Both ListDoorAccessQRKeyRestResponse and
 * ListDoorAccessWebQRKeyRestResponse carry it as their response.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListDoorAccessQRKeyResponse {

    @ItemType(value = DoorAccessQRKeyDTO.class)
    public List<DoorAccessQRKeyDTO> keys;
    public String qrIntro;
    public Long qrTimeout;

    public List<DoorAccessQRKeyDTO> getKeys() {
        return keys;
    }

    public String getQrIntro() {
        return qrIntro;
    }

    public Long getQrTimeout() {
        return qrTimeout;
    }

    public void setKeys(List<DoorAccessQRKeyDTO> keys) {
        this.keys = keys;
    }

    public void setQrIntro(String qrIntro) {
        this.qrIntro = qrIntro;
    }

    public void setQrTimeout(Long qrTimeout) {
        this.qrTimeout = qrTimeout;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
