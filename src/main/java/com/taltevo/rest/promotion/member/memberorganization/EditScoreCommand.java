/*
 * Request that applies one score, arithmeticType and remark to every id in sourceIdList within a
 * namespace; score is a Long, so values past the Integer range fit.
 */
package com.taltevo.rest.promotion.member.memberorganization;

import java.util.List;

public class EditScoreCommand {
    public Byte arithmeticType;
    public Integer namespaceId;
    public String remark;
    public Long score;
    /**
     * Plain List<Long> with no element-type annotation; a null or empty list holds no ids, and
     * duplicate ids are kept as given.
     */
    public List<Long> sourceIdList;

    public Byte getArithmeticType() {
        return arithmeticType;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getRemark() {
        return remark;
    }

    public Long getScore() {
        return score;
    }

    public List<Long> getSourceIdList() {
        return sourceIdList;
    }

    public void setArithmeticType(Byte arithmeticType) {
        this.arithmeticType = arithmeticType;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setScore(Long score) {
        this.score = score;
    }

    public void setSourceIdList(List<Long> sourceIdList) {
        this.sourceIdList = sourceIdList;
    }
}
