/*
 * Result of an import that reports how many rows were correct and how many failed, plus an id and
 * an ownerType.
 */
package com.taltevo.rest.promotion.point.pointorganization;

public class ImportDistributionPointResponse {
    /**
     * The counts are boxed Integers, so an unset count is null rather than 0. Adding correctCount
     * + errorCount throws NullPointerException when either is unset.
     */
    private  Integer correctCount;
    private  Integer errorCount;
    private  Long id;
    private String ownerType;

    public Integer getCorrectCount() {
        return correctCount;
    }

    public Integer getErrorCount() {
        return errorCount;
    }

    public Long getId() {
        return id;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setCorrectCount(Integer correctCount) {
        this.correctCount = correctCount;
    }

    public void setErrorCount(Integer errorCount) {
        this.errorCount = errorCount;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }
}
