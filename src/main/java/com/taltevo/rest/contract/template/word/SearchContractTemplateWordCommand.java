/*
 * Searches contract Word templates within an organization, category and namespace, the three
 * @NotNull fields, with optional filters by app, owner, id, content type, name and contract. It
 * carries two paging positions, pageAnchor and pageNum, both set to 1 at construction, plus a
 * pageSize with no default. Every field is public with a getter and setter, so a value set by
 * either path is what the handler reads.
 */
package com.taltevo.rest.contract.template.word;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class SearchContractTemplateWordCommand {

    public Long appId;

    public String ownerType;

    public Long ownerId;

    /**
     * Both default to 1L through field initializers. A null passed to the setter replaces the
     * default, so a handler cannot count on the default being there.
     */
    public Long pageAnchor = 1L;
    public Long pageNum = 1L;

    /**
     * 显示几条
     */
    public Integer pageSize;

    @NotNull
    public Long orgId;

    @NotNull
    public Long categoryId;

    @NotNull
    public Integer namespaceId;

    public Long id;

    /**
     * Free strings with no validation; an empty string is a value distinct from null.
     */
    public String contentType;

    public String name;

    //合同ID
    public Long contractId;

    public Long getAppId() {
        return appId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public String getContentType() {
        return contentType;
    }

    public Long getContractId() {
        return contractId;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Long getPageNum() {
        return pageNum;
    }

    /**
     * pageSize has no default and is boxed, so this returns null when it is unset. Unboxing it to
     * int, for example in a limit calculation, then throws NullPointerException.
     */
    public Integer getPageSize() {
        return pageSize;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageNum(Long pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
