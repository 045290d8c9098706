/*
 * Widget configuration with a single nullable maxShowNum setting, which no code here bounds or
 * defaults; toString renders it as JSON.
 */
package com.taltevo.rest.widget;

import com.taltevo.util.StringHelper;

/**
 * <p>标签config对象，属性
 * <ul>
 * <li>maxShowNum: 显示项目个数</li>
 * </ul>
 * </p>
 */

public class ApplyGalleryConfig {
    public Integer maxShowNum;

    public Integer getMaxShowNum() {
        return maxShowNum;
    }

    public void setMaxShowNum(Integer maxShowNum) {
        this.maxShowNum = maxShowNum;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
        
    }
    
}
