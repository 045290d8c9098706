/*
 * Result of a QR key listing: two single keys, an intro text, a timeout, the paged keys, a
 * separate top-keys list and the anchor for the next page. All fields are public, and the setters
 * store references as given, so a list passed in is shared rather than copied.
 */
package com.taltevo.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO;

public class ListDoorAccessQRKeyNewResponse {
    /**
     * mixKey and wgMixKey are single DTOs, not lists, so they need no ItemType.
     */
    public DoorAccessQRKeyDTO mixKey;
    public DoorAccessQRKeyDTO wgMixKey;
    public String qrIntro;
    public Long qrTimeout;
    /**
     * Both lists carry ItemType because erasure drops the DTO element type from List fields at
     * runtime.
     */
    @ItemType(DoorAccessQRKeyDTO.class)
    public List<DoorAccessQRKeyDTO> keys;
    @ItemType(DoorAccessQRKeyDTO.class)
    public List<DoorAccessQRKeyDTO> topKeys;

    /**
     * nextAnchor is boxed, so null stays distinct from a zero anchor.
     */
    public Long nextAnchor;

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
