/*
 * Carries a namespace's community authentication email template for an update: the template text
 * and the variables it uses, each described by an AuthEmailTemplateVariableDTO. toString renders
 * the command as JSON.
 */
package com.taltevo.rest.community;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.community.admin.AuthEmailTemplateVariableDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 *     <li>namespaceId: 域空间</li>
 *     <li>text: 邮件内容模板</li>
 *     <li>variables: 邮件内容模板变量参考{@link com.taltevo.rest.community.admin.AuthEmailTemplateVariableDTO}</li>
 * </ul>
 */
public class UpdateCommunityAuthEmailTemplateCommand {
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
