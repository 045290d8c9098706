/*
 * Carries one photo-upload request for a visitor: two image references plus namespace, owner and
 * visitor ids, each a public field with a plain getter and setter and no checks.
 */
package com.taltevo.rest.visitorsys;

public class UploadFRPhotoCommand {
	
	/**
	 * imgUri and imgUrl are stored independently; neither setter fills or checks the other, so a
	 * caller may set one, both or neither.
	 */
	public String imgUri;					//原图
	public String imgUrl;					//原图
	
	public Integer namespaceId;
    public Long ownerId;
    public Byte ownerType;
    public Long visitorId;
	
	public UploadFRPhotoCommand() {
		// Explicit call to the Object constructor, which leaves every field null.
		super();
	}

	public String getImgUri() {
		return imgUri;
	}

	public void setImgUri(String imgUri) {
		this.imgUri = imgUri;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Byte getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public Long getVisitorId() {
        return visitorId;
    }

    public void setVisitorId(Long visitorId) {
        this.visitorId = visitorId;
    }
}
