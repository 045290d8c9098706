/*
 * Carries an evaluation code and remark for the record named by id; the three fields are public,
 * start null and have plain accessors with no validation.
 */
package com.taltevo.rest.servicehotline;

public class UpdateEvaluationCommand {

    public Byte evaluation;

    public String evaluationRemark;

    public Long id;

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
