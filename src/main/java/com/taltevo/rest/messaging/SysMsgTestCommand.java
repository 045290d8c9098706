/*
 * Holds the inputs for a system message: scope ids (namespace, community, family, organization),
 * module, sender tag and meta object type, app and channel type, up to three user ids, a title, a
 * body and two URLs. Every field is public and nullable, with no validation and no defaults, and
 * toString renders the object as JSON through StringHelper.
 */
package com.taltevo.rest.messaging;

import com.taltevo.util.StringHelper;

public class SysMsgTestCommand {
    /**
     * This is a Long here, while MessageLogger and WxAuthMessageCommand hold namespaceId as an
     * Integer, so copying it across needs a conversion.
     */
    public Long namespaceId;
    public Long communityId;
    public Long familyId;
    
    public Long organizatinId;
    public Long moduleId;
    public String senderTag;
    public String metaObjectType;
    
    public Long appId;
    public String appName;
    /**
     * A plain string, not checked against ChannelType codes here.
     */
    public String channelType;
    
    /**
     * Three separate fields rather than a list, so at most three user ids can be carried, and any
     * of them may be null.
     */
    public Long userNoOne;
    public Long userNoTwo;
    public Long userNoThree;
    /**
     * sysMsgTitle and sysMsgBody share their names and String type with the MessageLogger fields
     * of the same names.
     */
    public String sysMsgTitle;
    public String sysMsgBody;
    
    /**
     * url and routeUrl are two independent strings, and nothing here relates or checks them.
     */
    public String url;
    public String routeUrl;
    
    /**
     * The only constructor, so an instance starts with every field null and is filled through
     * setters or the public fields.
     */
    public SysMsgTestCommand() {
    }
    
    public Long getNamespaceId() {
        return namespaceId;
    }
    public Long getCommunityId() {
        return communityId;
    }
    public Long getFamilyId() {
        return familyId;
    }
    public Long getOrganizatinId() {
        return organizatinId;
    }
    public Long getModuleId() {
        return moduleId;
    }
    public Long getAppId() {
        return appId;
    }
    public String getSenderTag() {
        return senderTag;
    }
    public String getMetaObjectType() {
        return metaObjectType;
    }
    public String getAppName() {
        return appName;
    }
    public String getChannelType() {
        return channelType;
    }

    public Long getUserNoOne() {
        return userNoOne;
    }
    public Long getUserNoTwo() {
        return userNoTwo;
    }
    public String getSysMsgTitle() {
        return sysMsgTitle;
    }
    public String getSysMsgBody() {
        return sysMsgBody;
    }
    public String getUrl() {
        return url;
    }
    public String getRouteUrl() {
        return routeUrl;
    }

    public Long getUserNoThree() {
        return userNoThree;
    }
    
    public void setNamespaceId(Long namespaceId) {
        this.namespaceId = namespaceId;
    }
    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }
    public void setFamilyId(Long familyId) {
        this.familyId = familyId;
    }

    public void setOrganizatinId(Long organizatinId) {
        this.organizatinId = organizatinId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setSenderTag(String senderTag) {
        this.senderTag = senderTag;
    }

    public void setMetaObjectType(String metaObjectType) {
        this.metaObjectType = metaObjectType;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setUserNoOne(Long userNoOne) {
        this.userNoOne = userNoOne;
    }

    public void setUserNoTwo(Long userNoTwo) {
        this.userNoTwo = userNoTwo;
    }

    public void setSysMsgTitle(String sysMsgTitle) {
        this.sysMsgTitle = sysMsgTitle;
    }

    public void setSysMsgBody(String sysMsgBody) {
        this.sysMsgBody = sysMsgBody;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    public void setUserNoThree(Long userNoThree) {
        this.userNoThree = userNoThree;
    }

    /**
     * Renders all fields as JSON through StringHelper, with null fields included as StringHelper
     * handles them.
     */
    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }

    
}
