/*
 * Carries one region's id, its name and two pinyin strings as public fields, each with a getter
 * and setter over the same field. toString passes the object to StringHelper.toJsonString.
 */
package com.taltevo.rest.region;

import com.taltevo.util.StringHelper;

/**
 * Data of a region.
 */
public class RegionDTO {
    public String pinyinName;
    public String name;
    /**
     * The id is a Long, so an unset region id is null rather than zero.
     */
    public Long id;
    public String pinyinPrefix;

    public String getPinyinName() {
        return pinyinName;
    }

    public void setPinyinName(String pinyinName) {
        this.pinyinName = pinyinName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPinyinPrefix() {
        return pinyinPrefix;
    }

    public void setPinyinPrefix(String pinyinPrefix) {
        this.pinyinPrefix = pinyinPrefix;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
