package com.taltevo.rest.user;

/**
 * Parameters of the smart card pay verify request.
 */
public class SmartCardPayVerifyCommand {
    /**
     * cardCode is stored as given, with no format or null check here.
     */
    public String cardCode;

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }
}
