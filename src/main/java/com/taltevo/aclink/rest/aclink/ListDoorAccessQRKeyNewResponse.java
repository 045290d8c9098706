/*
 * Holds the payload of a QR key listing, which ListDoorAccessQRKeyNewRestResponse carries in its
 * response field. Besides the keys list it has a second list, topKeys, and two single keys, mixKey
 * and wgMixKey. It also has the paging value nextAnchor and the qrIntro and qrTimeout values.
 * Every field is public and also has a plain getter and setter, so both routes read and write the
 * same state.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListDoorAccessQRKeyNewResponse {

    /**
     * keys and topKeys are both tagged with DoorAccessQRKeyDTO through ItemType. Every field here
     * starts out null, since none has an initializer.
     */
    @ItemType(value = DoorAccessQRKeyDTO.class)
    public List<DoorAccessQRKeyDTO> keys;
    public DoorAccessQRKeyDTO mixKey;
    public Long nextAnchor;
    public String qrIntro;
    public Long qrTimeout;
    @ItemType(value = DoorAccessQRKeyDTO.class)
    public List<DoorAccessQRKeyDTO> topKeys;
    public DoorAccessQRKeyDTO wgMixKey;

    public List<DoorAccessQRKeyDTO> getKeys() {
        return keys;
    }

    public DoorAccessQRKeyDTO getMixKey() {
        return mixKey;
    }

    public Long getNextAnchor() {
        return nextAnchor;
    }

    public String getQrIntro() {
        return qrIntro;
    }

    public Long getQrTimeout() {
        return qrTimeout;
    }

    public List<DoorAccessQRKeyDTO> getTopKeys() {
        return topKeys;
    }

    public DoorAccessQRKeyDTO getWgMixKey() {
        return wgMixKey;
    }

    public void setKeys(List<DoorAccessQRKeyDTO> keys) {
        this.keys = keys;
    }

    public void setMixKey(DoorAccessQRKeyDTO mixKey) {
        this.mixKey = mixKey;
    }

    public void setNextAnchor(Long nextAnchor) {
        this.nextAnchor = nextAnchor;
    }

    public void setQrIntro(String qrIntro) {
        this.qrIntro = qrIntro;
    }

    public void setQrTimeout(Long qrTimeout) {
        this.qrTimeout = qrTimeout;
    }

    public void setTopKeys(List<DoorAccessQRKeyDTO> topKeys) {
        this.topKeys = topKeys;
    }

    public void setWgMixKey(DoorAccessQRKeyDTO wgMixKey) {
        this.wgMixKey = wgMixKey;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
