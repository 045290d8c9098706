/*
 * Serializable per-application row for a pool: module and application ids and names, issued and
 * consumed point totals, and the owning pool and namespace.
 */
package com.taltevo.rest.promotion.point.pointpool;

import java.io.Serializable;

public class PointPoolAppProportionDTO implements Serializable {

    /**
     * Fixed serialVersionUID, so streams from earlier builds still deserialize while the fields
     * stay compatible.
     */
    private static final long serialVersionUID = 4638222217204025541L;
    private Long moduleId;
    private String moduleName;
    private Long appId;
    private String appName;
    /**
     * issuedPoints and consumedPoints are set independently, and no share is computed here. A
     * ratio must come from the caller; for example, 300 consumed of 1200 issued gives 300 / 1200 =
     * 25%.
     */
    private Long issuedPoints;
    private Long consumedPoints;
    private Long poolId;
    private Integer namespaceId;

    public Long getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public Long getConsumedPoints() {
        return consumedPoints;
    }

    public Long getIssuedPoints() {
        return issuedPoints;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getPoolId() {
        return poolId;
    }

	public void setAppId(Long appId) {
		this.appId = appId;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setConsumedPoints(Long consumedPoints) {
		this.consumedPoints = consumedPoints;
	}

	public void setIssuedPoints(Long issuedPoints) {
		this.issuedPoints = issuedPoints;
	}

	public void setModuleId(Long moduleId) {
		this.moduleId = moduleId;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setPoolId(Long poolId) {
		this.poolId = poolId;
	}


}
