package com.taltevo.rest.activity;

/**
 * Parameters of the check payee is useful request.
 */
public class CheckPayeeIsUsefulCommand {
    /**
     * Boxed Long; null when not sent, which is distinct from an id of 0.
     */
    public Long categoryId;

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }
}
