/*
 * Holds one frequently asked question entry: a name, a description, an Integer serialOrder and its
 * namespace and project scope, all through plain accessors.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.util.StringHelper;

public class GangwanyijiaApartmentCommonQuestionsDTO {
    public Long id;
    public Integer namespaceId;
    public Long projectId;
    public String questionName;
    /**
     * questionDescription has no length or content limit in this class.
     */
    public String questionDescription;
    /**
     * Nothing here sorts by serialOrder or rejects duplicates; two entries may share a value, and
     * a null one is left to the consumer to place.
     */
    public Integer serialOrder;

    public Long getId() {
        return id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getProjectId() {
        return projectId;
    }

    public String getQuestionDescription() {
        return questionDescription;
    }

    public String getQuestionName() {
        return questionName;
    }

    public Integer getSerialOrder() {
        return serialOrder;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public void setQuestionDescription(String questionDescription) {
        this.questionDescription = questionDescription;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public void setSerialOrder(Integer serialOrder) {
        this.serialOrder = serialOrder;
    }

    /**
     * Delegates formatting to StringHelper.toJsonString.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
