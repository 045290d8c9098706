/*
 * Holds image field settings as boxed values that stay null until set: a description, a count
 * limit, and a limitPerSize number paired with its limitPerSizeType string. toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

public class GeneralFormImageDTO {
    public String description;

    public Integer limitCount;

    /**
     * limitPerSize is only a number; whatever qualifies it is carried separately in
     * limitPerSizeType, and the class checks neither.
     */
    public Integer limitPerSize;

    public String limitPerSizeType;

    public String getDescription() {
        return description;
    }

    public Integer getLimitCount() {
        return limitCount;
    }

    public Integer getLimitPerSize() {
        return limitPerSize;
    }

    public String getLimitPerSizeType() {
        return limitPerSizeType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLimitCount(Integer limitCount) {
        this.limitCount = limitCount;
    }

    public void setLimitPerSize(Integer limitPerSize) {
        this.limitPerSize = limitPerSize;
    }

    public void setLimitPerSizeType(String limitPerSizeType) {
        this.limitPerSizeType = limitPerSizeType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
