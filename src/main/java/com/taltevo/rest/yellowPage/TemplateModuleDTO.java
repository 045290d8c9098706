/*
 * Holds one template module entry as two nullable strings: the module text and its icon URL. Each
 * can be read or set through its field or accessor.
 */
package com.taltevo.rest.yellowPage;

public class TemplateModuleDTO {

	public String templateModule;

	public String templateIconUrl;

	public TemplateModuleDTO() {
	}

	public String getTemplateIconUrl() {
		return templateIconUrl;
	}

	public String getTemplateModule() {
		return templateModule;
	}

	public void setTemplateIconUrl(String templateIconUrl) {
		this.templateIconUrl = templateIconUrl;
	}

	public void setTemplateModule(String templateModule) {
		this.templateModule = templateModule;
	}

}
