/*
 * Gathers the detail for a single building on the community map: its id and name, a description,
 * attachments, and the organizations and shops linked to it. Each is a public field with
 * pass-through accessors.
 */
package com.taltevo.rest.community_map;

import com.taltevo.rest.community.BuildingAttachmentDTO;

import java.util.List;

/**
 * Data of a community map building detail.
 */
public class CommunityMapBuildingDetailDTO {
    public List<BuildingAttachmentDTO> attachments;
    public String description;
    /**
     * Each organization entry carries its own buildings list, so building data can nest one level
     * down inside this detail.
     */
    public List<CommunityMapOrganizationDTO> organizations;
    /**
     * Shop entries also nest building lists; neither this list nor the organizations list is
     * checked here for null or duplicates.
     */
    public List<CommunityMapShopDTO> shops;
    public Long id;
    public String name;

    public List<BuildingAttachmentDTO> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<BuildingAttachmentDTO> attachments) {
        this.attachments = attachments;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<CommunityMapOrganizationDTO> getOrganizations() {
        return organizations;
    }

    public void setOrganizations(List<CommunityMapOrganizationDTO> organizations) {
        this.organizations = organizations;
    }

    public List<CommunityMapShopDTO> getShops() {
        return shops;
    }

    public void setShops(List<CommunityMapShopDTO> shops) {
        this.shops = shops;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
