/*
 * Holds two lists of DoorAuthLiteDTO, topAuths and auths, together with a qrIntro string and a
 * nextPageAnchor Long, behind getters, setters and a StringHelper JSON toString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListUserAuthResponse {

    /**
     * topAuths and auths are separate list references. Nothing here keeps them disjoint, and
     * either may be null rather than empty.
     */
    @ItemType(DoorAuthLiteDTO.class)
    public List<DoorAuthLiteDTO> topAuths;

    public List<DoorAuthLiteDTO> auths;
    
    public String qrIntro;
    
    public Long nextPageAnchor;
    
    /**
     * The explicit no-argument constructor adds nothing to default initialisation, so every field
     * starts null.
     */
    public ListUserAuthResponse() {
    }

    public List<DoorAuthLiteDTO> getAuths() {
        return auths;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public String getQrIntro() {
        return qrIntro;
    }

    public List<DoorAuthLiteDTO> getTopAuths() {
        return topAuths;
    }

    public void setAuths(List<DoorAuthLiteDTO> auths) {
        this.auths = auths;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setQrIntro(String qrIntro) {
        this.qrIntro = qrIntro;
    }

    public void setTopAuths(List<DoorAuthLiteDTO> topAuths) {
        this.topAuths = topAuths;
    }

    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
