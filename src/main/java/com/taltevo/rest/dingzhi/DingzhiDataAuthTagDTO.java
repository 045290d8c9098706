/*
 * Holds a tag made of a name and a tag string, plus optional id and parentId strings that let tags
 * point to a parent and so form a tree. All four fields are public and also have getters and
 * setters, and toString renders the object as JSON through StringHelper.
 */
package com.taltevo.rest.dingzhi;

import com.taltevo.util.StringHelper;

public class DingzhiDataAuthTagDTO {

	public String authName;
	
	public String authTag;
	
	public String id;
	
	public String parentId;
	
	
	/**
	 * Leaves id and parentId null, so a tag built this way has no place in a hierarchy until the
	 * setters fill them in.
	 */
	public DingzhiDataAuthTagDTO(String authName, String authTag) {
        this.authName = authName;
        this.authTag = authTag;
    }

    public String getAuthName() {
		return authName;
	}

	public String getAuthTag() {
		return authTag;
	}
	
	public String getId() {
		return id;
	}
	
	public String getParentId() {
		return parentId;
	}

	public void setAuthName(String authName) {
		this.authName = authName;
	}

	public void setAuthTag(String authTag) {
		this.authTag = authTag;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	@Override
	public String toString() {
	    return StringHelper.toJsonString(this);
	}
	
	/**
	 * Takes parentId first and id second, the reverse of the field order, so swapped arguments
	 * still compile.
	 */
	public DingzhiDataAuthTagDTO(String parentId,String id,String authName, String authTag) {
        this.authName = authName;
        this.authTag = authTag;
        this.parentId = parentId;
        this.id = id;
    }

    /**
     * Leaves every field null; the admin subclass calls this through super().
     */
    public DingzhiDataAuthTagDTO() {
    
    }
	
}
