/*
 * Carries the text, discription and namespaceId of a new SMS template as a mutable bean. Every
 * field is public and can also be reached through its getter and setter, which store values
 * unchecked. toString renders the whole object through StringHelper.
 */
package com.taltevo.rest.one_punch_push_message.admin;

import com.taltevo.util.StringHelper;

public class CreateSmsTemplateCommand {

    public String text;
    public String discription;
    public Integer namespaceId;

    public CreateSmsTemplateCommand(){

    }

    public String getDiscription() {
        return discription;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getText() {
        return text;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
