/*
 * Builds one flat record of display data for either an enterprise or an organization from a JSON
 * reply. wrap turns the entity type code into an enum, parses the JSON with GsonHelper into the
 * matching DTO, and passes that DTO to the matching constructor. Each constructor copies the name,
 * address, status and community fields. The enterprise path joins a list of address objects into
 * one string through getAddress. The organization path takes a single address string and also
 * fills groupId and managerFlag, which stay null for enterprises.
 */
package com.taltevo.android.modual.address.model;

import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.address.AddressDTO;
import com.taltevo.rest.enterprise.EnterpriseDTO;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.user.UserCurrentEntityType;

import java.util.List;

/**
 * 公司和企业的实现对象
 */

public class OrganizationEntity {

    private Long entityId; /* organizationId 或 enterpriseId */
    private String entityType; /* 枚举值 */
    private String orgName;
    private String address;
    /**
     * Holds the enterprise contact status or the organization member status, depending on which
     * constructor built the object.
     */
    private Byte memberStatus;
    private String communityName;

    /**
     * These two are set only by the organization constructor.
     */
    private Long groupId;
    private Byte managerFlag;

    /**
     * The id and type arguments are stored as given and are not read from the JSON. When the code
     * maps to neither ENTERPRISE nor ORGANIZATION, no case assigns entity, so null is returned.
     */
    public static OrganizationEntity wrap(long entityId, String entityType, String result) {
        OrganizationEntity entity = null;
        UserCurrentEntityType currentEntityType = UserCurrentEntityType.fromCode(entityType);
        switch (currentEntityType) {
            case ENTERPRISE:
                EnterpriseDTO enterpriseDTO = GsonHelper.fromJson(result, EnterpriseDTO.class);
                entity = new OrganizationEntity(entityId, entityType, enterpriseDTO);
                break;
            case ORGANIZATION:
                OrganizationDTO organizationDTO = GsonHelper.fromJson(result, OrganizationDTO.class);
                entity = new OrganizationEntity(entityId, entityType, organizationDTO);
                break;
        }
        return entity;
    }

    /**
     * With a null DTO only the id and type are set, and every other field keeps its default of
     * null.
     */
    public OrganizationEntity(long entityId, String entityType, EnterpriseDTO enterpriseDTO) {
        this.entityId = entityId;
        this.entityType = entityType;
        if (enterpriseDTO != null){
            this.communityName = enterpriseDTO.getCommunityName();
            // The name falls back from the display name to the name, then to the empty string, so
            // orgName is never null once a DTO is given. Only null triggers the fallback, so an
            // empty display name is kept as it is.
            this.orgName = enterpriseDTO.getDisplayName() == null ? (enterpriseDTO.getName() == null ? "" : enterpriseDTO.getName()) : enterpriseDTO.getDisplayName();
            this.address = getAddress(enterpriseDTO.getAddress());
            this.memberStatus = enterpriseDTO.getContactStatus();
        }
    }

    /**
     * Works like the enterprise constructor, but reads memberStatus from the member status rather
     * than the contact status, and also copies groupId and managerFlag.
     */
    public OrganizationEntity(long entityId, String entityType, OrganizationDTO organizationDTO) {
        this.entityId = entityId;
        this.entityType = entityType;
        if (organizationDTO != null){
            this.communityName = organizationDTO.getCommunityName();
            this.orgName = organizationDTO.getDisplayName() == null ? (organizationDTO.getName() == null ? "" : organizationDTO.getName()) : organizationDTO.getDisplayName();
            this.address = organizationDTO.getAddress();
            this.memberStatus = organizationDTO.getMemberStatus();
            this.groupId = organizationDTO.getGroupId();
            this.managerFlag = organizationDTO.getManagerFlag();
        }
    }

    public Long getEntityId() {
        return entityId;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Byte getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(Byte memberStatus) {
        this.memberStatus = memberStatus;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Byte getManagerFlag() {
        return managerFlag;
    }

    public void setManagerFlag(Byte managerFlag) {
        this.managerFlag = managerFlag;
    }

    /**
     * A null or empty list gives the empty string. Null entries and entries with a null address
     * are skipped. For the addresses "A" and "B" the result is "A\nB", with the newline placed
     * only between entries by index.
     */
    private static String getAddress(List<AddressDTO> addressDTOS) {
        String address = "";
        if (addressDTOS != null && addressDTOS.size() != 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < addressDTOS.size(); i++) {
                if (addressDTOS.get(i) != null && addressDTOS.get(i).getAddress() != null) {
                    builder.append(addressDTOS.get(i).getAddress());
                    if (i < addressDTOS.size() - 1) builder.append("\n");
                }
            }
            address = builder.toString();
        }
        return address;
    }
}
