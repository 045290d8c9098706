/*
 * Response for a community authentication email template: a namespace id, the template text and a
 * list of variable descriptors, all nullable. toString gives JSON via StringHelper.
 */
package com.taltevo.rest.community;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.community.admin.AuthEmailTemplateVariableDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class GetCommunityAuthEmailTemplateResponse {
    public Integer namespaceId;

    public String text;

    @ItemType(AuthEmailTemplateVariableDTO.class)
    public List<AuthEmailTemplateVariableDTO> variables;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getText() {
        return text;
    }

    public List<AuthEmailTemplateVariableDTO> getVariables() {
        return variables;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVariables(List<AuthEmailTemplateVariableDTO> variables) {
        this.variables = variables;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
