/*
 * Maps a card type byte to USER_CARD (0) or VISITOR_CARD (1).
 */
package com.taltevo.rest.aclink;

public enum CardType {
    USER_CARD((byte) 0), VISITOR_CARD((byte) 1);

    public Byte code;
    private CardType(Byte code) {
        this.code = code;
    }

    /**
     * Unlike the other lookups here, an unknown or null code does not return null;
     * fromCode((byte)5) and fromCode(null) both fall back to USER_CARD.
     */
    public static CardType fromCode(Byte code) {
        CardType[] types = CardType.values();
        for(CardType type : types) {
            if(type.code.equals(code)) {
                return type;
            }
        }
        return USER_CARD;
    }
}
