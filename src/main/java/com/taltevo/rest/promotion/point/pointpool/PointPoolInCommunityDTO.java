/*
 * Serializable summary of a pool: id, name, community id, general flag and its application mapping
 * list. Unlike PointPoolDetailDTO, the list field has no @ItemType annotation.
 */
package com.taltevo.rest.promotion.point.pointpool;

import java.io.Serializable;
import java.util.List;

/**
 * 小区所关联的积分池
 */
public class PointPoolInCommunityDTO implements Serializable {

    /**
     * Fixed serialVersionUID, so streams from earlier builds remain readable.
     */
    private static final long serialVersionUID = 6062218125221255621L;

    private Long id;

    private String poolName;

    private Long communityId;

    private Byte generalFlag;

    /**
     * dtos is null until set. The getter returns the same list instance, so edits through it
     * affect this object.
     */
    private List<PointPoolApplicationMappingDTO> dtos;



    public Long getCommunityId() {
        return communityId;
    }

    public List<PointPoolApplicationMappingDTO> getDtos() {
        return dtos;
    }

    public Byte getGeneralFlag() {
        return generalFlag;
    }

    public Long getId() {
        return id;
    }

    public String getPoolName() {
        return poolName;
    }

	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}

	public void setDtos(List<PointPoolApplicationMappingDTO> dtos) {
		this.dtos = dtos;
	}

	public void setGeneralFlag(Byte generalFlag) {
		this.generalFlag = generalFlag;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setPoolName(String poolName) {
		this.poolName = poolName;
	}
}
