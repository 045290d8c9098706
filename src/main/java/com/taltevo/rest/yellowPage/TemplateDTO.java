/*
 * Describes one template entry: an id, the template text, a Byte inUse code and an icon URL. All
 * values are nullable.
 */
package com.taltevo.rest.yellowPage;

public class TemplateDTO {

	public Long id;
	
	public String template;
	
	/**
	 * TemplateInUseStatus.fromCode turns 1 into ACTIVE and 0 into INACTIVE. A null inUse must not
	 * be passed to it, because unboxing null to byte throws NullPointerException.
	 */
	public Byte inUse;

    public String iconLoginUrl;


    public TemplateDTO() {
	}

	public String getIconLoginUrl() {
		return iconLoginUrl;
	}

	public Long getId() {
		return id;
	}

	public Byte getInUse() {
		return inUse;
	}

	public String getTemplate() {
		return template;
	}

	public void setIconLoginUrl(String iconLoginUrl) {
		this.iconLoginUrl = iconLoginUrl;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setInUse(Byte inUse) {
		this.inUse = inUse;
	}
	
	public void setTemplate(String template) {
		this.template = template;
	}

}
