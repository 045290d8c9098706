/*
 * Result carrying an identifier token, a current namespace id and a current domain string
 * alongside a list of NamespaceDTO entries. ListCommunitiesRestResponse wraps it, and toString
 * delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.amalgamation;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListCommunitiesResponse {

    public String identifierToken;

    /**
     * Nothing here checks that this id matches an entry in namespaceDTOS.
     */
    public Integer currentNamespaceId;

    public String currentDomain;

    /**
     * The annotation repeats the element class, NamespaceDTO; the list is stored by reference
     * through its setter.
     */
    @ItemType(NamespaceDTO.class)
    public List<NamespaceDTO> namespaceDTOS;


    public String getCurrentDomain() {
        return currentDomain;
    }

    public Integer getCurrentNamespaceId() {
        return currentNamespaceId;
    }

    public String getIdentifierToken() {
        return identifierToken;
    }

    public List<NamespaceDTO> getNamespaceDTOS() {
        return namespaceDTOS;
    }

    public void setCurrentDomain(String currentDomain) {
        this.currentDomain = currentDomain;
    }

    public void setCurrentNamespaceId(Integer currentNamespaceId) {
        this.currentNamespaceId = currentNamespaceId;
    }

    public void setIdentifierToken(String identifierToken) {
        this.identifierToken = identifierToken;
    }

    public void setNamespaceDTOS(List<NamespaceDTO> namespaceDTOS) {
        this.namespaceDTOS = namespaceDTOS;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
