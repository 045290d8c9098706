/*
 * Returns the evaluation stored for one record: its id, a byte rating and a free-text remark, all
 * null until set.
 */
package com.taltevo.rest.servicehotline;

public class GetEvaluationResponse {
    public Long id;
    /**
     * Uses the same boxed byte type as the rating in ListConversationsDTO and the filter in
     * ListConversationsCommand.
     */
    public Byte evaluation;
    public String evaluationRemark;

    public Byte getEvaluation() {
        return evaluation;
    }

    public String getEvaluationRemark() {
        return evaluationRemark;
    }

    public Long getId() {
        return id;
    }

    public void setEvaluation(Byte evaluation) {
        this.evaluation = evaluation;
    }

    public void setEvaluationRemark(String evaluationRemark) {
        this.evaluationRemark = evaluationRemark;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
