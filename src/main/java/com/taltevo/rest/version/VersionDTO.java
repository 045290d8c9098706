/*
 * Three-part version number held as separate boxed Integers; any part may be null, and no ordering
 * or comparison is defined here.
 */
package com.taltevo.rest.version;

/**
 * Data of a version.
 */
public class VersionDTO {
    /**
     * For 1.2.3 the fields would read major 1, minor 2 and revision 3.
     */
    public Integer major;
    public Integer minor;
    public Integer revision;

    public Integer getMajor() {
        return major;
    }

    public void setMajor(Integer major) {
        this.major = major;
    }

    public Integer getMinor() {
        return minor;
    }

    public void setMinor(Integer minor) {
        this.minor = minor;
    }

    public Integer getRevision() {
        return revision;
    }

    public void setRevision(Integer revision) {
        this.revision = revision;
    }
}
