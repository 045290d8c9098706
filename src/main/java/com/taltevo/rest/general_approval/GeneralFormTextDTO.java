package com.taltevo.rest.general_approval;

/**
 * Data of a general form text.
 */
public class GeneralFormTextDTO {
    /**
     * Boxed, so null means no limit was given, while zero is stored as is.
     */
    public Integer limitWord;

    public Integer getLimitWord() {
        return limitWord;
    }

    public void setLimitWord(Integer limitWord) {
        this.limitWord = limitWord;
    }
}
