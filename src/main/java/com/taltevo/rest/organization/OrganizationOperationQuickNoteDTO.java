/*
 * Carries one operation quick note for an organization, combining organization identity,
 * descriptive profile text, logo references and routing data, as public fields with plain getters
 * and setters. Nothing here derives one field from another or checks values, and toString renders
 * the object through StringHelper.toJsonString.
 */
package com.taltevo.rest.organization;

import com.taltevo.util.StringHelper;

public class OrganizationOperationQuickNoteDTO {
    /**
     * Wrapper types throughout mean every field starts as null; a missing id or flag is null
     * rather than zero.
     */
    public Long    operationQuickNoteId;
    public Long    appId;
    public Long    organizationId;
    public String  organizationName;
    public String  serviceContent;
    /**
     * The string date and establishedDateStamp are two independent fields; this class never
     * converts between them, so a writer setting one must also set the other if both are read.
     */
    public String  establishedDate;
    public String  establishMethod;
    public String  industry;
    public String  scale;
    public String  enterpriseRequirment;
    /**
     * Kept as a Byte code whose allowed values are not defined in this class; any value, including
     * null, is stored as given.
     */
    public Byte    homeDisplay;
    public Long    establishedDateStamp;
    /**
     * The logo has both a uri and a url field with no link between them here; each setter changes
     * only its own field.
     */
    public String  logoUri;
    public String  logoUrl;
    public Long    moduleId;
    /**
     * Router, routerPath and routerQuery are stored as three separate strings and are never joined
     * or parsed in this class.
     */
    public String  router;
    public String  routerPath;
    public String  routerQuery;
    /**
     * Another raw Byte code; like homeDisplay, its meaning is decided by whatever reads it.
     */
    public Byte    clientHandlerType;

    public Long getAppId() {
        return appId;
    }
    public Byte getClientHandlerType() {
        return clientHandlerType;
    }
    public String getEnterpriseRequirment() {
        return enterpriseRequirment;
    }
    public String getEstablishMethod() {
        return establishMethod;
    }
    public String getEstablishedDate() {
        return establishedDate;
    }
    public Long getEstablishedDateStamp() {
        return establishedDateStamp;
    }
    public Byte getHomeDisplay() {
        return homeDisplay;
    }
    public String getIndustry() {
        return industry;
    }
    public String getLogoUri() {
        return logoUri;
    }
    public String getLogoUrl() {
        return logoUrl;
    }
    public Long getModuleId() {
        return moduleId;
    }
    public Long getOperationQuickNoteId() {
        return operationQuickNoteId;
    }
    public Long getOrganizationId() {
        return organizationId;
    }
    public String getOrganizationName() {
        return organizationName;
    }
    public String getRouter() {
        return router;
    }
    public String getRouterPath() {
        return routerPath;
    }
    public String getRouterQuery() {
        return routerQuery;
    }
    public String getScale() {
        return scale;
    }
    public String getServiceContent() {
        return serviceContent;
    }
    public void setAppId(Long appId) {
        this.appId = appId;
    }
    public void setClientHandlerType(Byte clientHandlerType) {
        this.clientHandlerType = clientHandlerType;
    }
    public void setEnterpriseRequirment(String enterpriseRequirment) {
        this.enterpriseRequirment = enterpriseRequirment;
    }
    public void setEstablishMethod(String establishMethod) {
        this.establishMethod = establishMethod;
    }
    public void setEstablishedDate(String establishedDate) {
        this.establishedDate = establishedDate;
    }
    public void setEstablishedDateStamp(Long establishedDateStamp) {
        this.establishedDateStamp = establishedDateStamp;
    }
    public void setHomeDisplay(Byte homeDisplay) {
        this.homeDisplay = homeDisplay;
    }
    public void setIndustry(String industry) {
        this.industry = industry;
    }
    public void setLogoUri(String logoUri) {
        this.logoUri = logoUri;
    }
    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }
    public void setOperationQuickNoteId(Long operationQuickNoteId) {
        this.operationQuickNoteId = operationQuickNoteId;
    }
    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }
    public void setRouter(String router) {
        this.router = router;
    }
    public void setRouterPath(String routerPath) {
        this.routerPath = routerPath;
    }
    public void setRouterQuery(String routerQuery) {
        this.routerQuery = routerQuery;
    }
    public void setScale(String scale) {
        this.scale = scale;
    }
    public void setServiceContent(String serviceContent) {
        this.serviceContent = serviceContent;
    }

    @Override
    public String toString() {
        // Output covers the whole object through the helper, so new fields appear in it without
        // edits here.
        return StringHelper.toJsonString(this);
    }
}
