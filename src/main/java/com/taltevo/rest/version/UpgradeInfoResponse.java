/*
 * Upgrade answer that pairs a target VersionDTO with a Byte forceFlag, both null until set and
 * stored without checks.
 */
package com.taltevo.rest.version;

/**
 * Result of the upgrade info request.
 */
public class UpgradeInfoResponse {
    public VersionDTO targetVersion;
    /**
     * A boxed Byte, so unboxing it while it is null throws a NullPointerException.
     */
    public Byte forceFlag;

    public VersionDTO getTargetVersion() {
        return targetVersion;
    }

    public void setTargetVersion(VersionDTO targetVersion) {
        this.targetVersion = targetVersion;
    }

    public Byte getForceFlag() {
        return forceFlag;
    }

    public void setForceFlag(Byte forceFlag) {
        this.forceFlag = forceFlag;
    }
}
