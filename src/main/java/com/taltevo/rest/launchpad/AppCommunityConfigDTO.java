/*
 * Carries one app's per-community settings: an app id, a display name and two byte flags. All four
 * fields are public, nullable and reachable directly or through getters and setters, and toString
 * is produced by StringHelper.toJsonString.
 */
package com.taltevo.rest.launchpad;

import com.taltevo.util.StringHelper;

public class AppCommunityConfigDTO {
    public Long appId;
    public String displayName;
    /**
     * Both flags are plain nullable Bytes, and no value range is checked here.
     */
    public Byte recommendFlag; // 精选标志
    public Byte visibilityFlag; // 可见性标志

    public AppCommunityConfigDTO() {
    }

    public Long getAppId() {
        return appId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Byte getRecommendFlag() {
        return recommendFlag;
    }

    public Byte getVisibilityFlag() {
        return visibilityFlag;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setRecommendFlag(Byte recommendFlag) {
        this.recommendFlag = recommendFlag;
    }

    public void setVisibilityFlag(Byte visibilityFlag) {
        this.visibilityFlag = visibilityFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
