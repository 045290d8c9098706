/*
 * Serializable row describing one organization membership: ids, namespace, names, score, member
 * count, a status byte and dates, plus the manager held both as a single string and as a list of
 * OrganizationManagerDTO. Every field is public, boxed or a reference, and nullable. The accessors
 * return the fields directly, so callers share the same list and Date objects.
 */
package com.taltevo.rest.promotion.member.memberorganization;

import com.taltevo.discover.ItemType;

import java.io.Serializable;
import java.sql.Date;
import java.util.List;

public class ListOrganizationMembershipDTO implements Serializable {
    public static final long serialVersionUID = 5320291292758701653L;

    /**
     * java.sql.Date, whose toString prints only the yyyy-mm-dd form; the mutable Date object is
     * returned by reference, not copied.
     */
    public Date endDate;
    public Long id;
    public String manager;
    @ItemType(OrganizationManagerDTO.class)
    public List<OrganizationManagerDTO> managerDTOS;
    public Long memberNumber;
    public String name;
    public Integer namespaceId;
    /**
     * Long score, wider than the Integer bounds in MemberScoreMapping and MemberConfigMapping, so
     * comparing against them needs widening.
     */
    public Long score;
    /**
     * String here, while MemberNoticeDTO and GetOrganizationMembershipCommand hold sourceId as
     * Long, so values must be converted when copied across.
     */
    public String sourceId;
    public String sourceName;
    public Date startDate;
    public Date startMembershipLevelDate;
    public Byte status;

    public Date getEndDate() {
        return endDate;
    }

    public Long getId() {
        return id;
    }

    public String getManager() {
        return manager;
    }

    public List<OrganizationManagerDTO> getManagerDTOS() {
        return managerDTOS;
    }

    public Long getMemberNumber() {
        return memberNumber;
    }

    public String getName() {
        return name;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getScore() {
        return score;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getStartMembershipLevelDate() {
        return startMembershipLevelDate;
    }

    public Byte getStatus() {
        return status;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public void setManagerDTOS(List<OrganizationManagerDTO> managerDTOS) {
        this.managerDTOS = managerDTOS;
    }

    public void setMemberNumber(Long memberNumber) {
        this.memberNumber = memberNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setScore(Long score) {
        this.score = score;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setStartMembershipLevelDate(Date startMembershipLevelDate) {
        this.startMembershipLevelDate = startMembershipLevelDate;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }
}
