package com.taltevo.rest.user;

/**
 * Parameters of the smart card verify request.
 */
public class SmartCardVerifyCommand {
    /**
     * cardCode is stored as given, with no format or null check.
     */
    public String cardCode;

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }
}
