/*
 * A summary view of a conversation: start and end message text, start and end timestamps, a status
 * byte and the evaluation fields. It carries no id, so whoever builds or reads it must know which
 * conversation it describes.
 */
package com.taltevo.rest.servicehotline;

import java.sql.Timestamp;

public class ConversationsDTO {

    public String    startMessage;
    public String    endMessage;
    public Timestamp startTime;
    public Timestamp endTime;
    /**
     * A raw Byte with no check. Mapped through ConversationsStatus.fromCode, only 0 and 2 give a
     * constant.
     */
    public Byte      status;
    /**
     * A raw Byte. EvaluationStatus defines codes 0 to 3; any other value is stored unchanged.
     */
    public Byte      evaluation;
    public String    evaluationRemark;

    /**
     * Leaves every field null, timestamps included.
     */
    public ConversationsDTO() {
    }

    public String getEndMessage() {
        return endMessage;
    }

    public Timestamp getEndTime() {
        return endTime;
    }

    public Byte getEvaluation() {
        return evaluation;
    }

    public String getEvaluationRemark() {
        return evaluationRemark;
    }

    public String getStartMessage() {
        return startMessage;
    }

    public Timestamp getStartTime() {
        return startTime;
    }

    public Byte getStatus() {
        return status;
    }

    public void setEndMessage(String endMessage) {
        this.endMessage = endMessage;
    }

    public void setEndTime(Timestamp endTime) {
        this.endTime = endTime;
    }

    public void setEvaluation(Byte evaluation) {
        this.evaluation = evaluation;
    }

    public void setEvaluationRemark(String evaluationRemark) {
        this.evaluationRemark = evaluationRemark;
    }

    public void setStartMessage(String startMessage) {
        this.startMessage = startMessage;
    }

    public void setStartTime(Timestamp startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }
}
