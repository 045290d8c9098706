/*
 * Holds one common question's name, description, ordering value and owning project and namespace
 * ids. All fields are public and also exposed through getters and setters, and toString renders
 * the object as JSON.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.util.StringHelper;

public class GetApartmentApplyCommonQuestionResponse {

    /**
     * Echoes the question id that a GetApartmentApplyCommonQuestionCommand asks for.
     */
    public Long id;

    public Long projectId;

    public Integer namespaceId;

    public String questionName;

    public String questionDescription;
    //排序
    public Integer serialOrder;

    public GetApartmentApplyCommonQuestionResponse() {
    }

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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
