/*
 * Carries the outcome of a card binding: a Byte error code with its message and the resulting card
 * object. Each field can be set directly or through its setter, and toString prints the object as
 * JSON.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class BindUserCardResponse {
    public Byte errorCode;
    public String errorMsg;
    public DoorAccessCardDTO card;
    
    
    
    public DoorAccessCardDTO getCard() {
        return card;
    }
    public Byte getErrorCode() {
        return errorCode;
    }
    public String getErrorMsg() {
        return errorMsg;
    }
    public void setCard(DoorAccessCardDTO card) {
        this.card = card;
    }
    public void setErrorCode(Byte errorCode) {
        this.errorCode = errorCode;
    }
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
    @Override
    public String toString() { 
        return StringHelper.toJsonString(this);
    }
}
