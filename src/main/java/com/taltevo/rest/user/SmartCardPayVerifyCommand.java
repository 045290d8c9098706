package com.taltevo.rest.user;

public class SmartCardPayVerifyCommand {
    public String cardCode;

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }
}
