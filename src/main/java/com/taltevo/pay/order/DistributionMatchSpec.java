/*
 * Serializable match key with a map of string parameters, both required under Bean Validation.
 */
package com.taltevo.pay.order;

import com.taltevo.discover.ItemType;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.validation.constraints.NotNull;

public class DistributionMatchSpec implements Serializable {
    
	private static final long serialVersionUID = 1L;
    
    /**
     * setMatchParams can replace this empty default with null, hence the null checks in the add
     * and get helpers.
     */
    @NotNull
    @ItemType(String.class)
    private Map<String, String> matchParams = new HashMap<>();
    
    @NotNull
    private String matchKey;

    public DistributionMatchSpec() {
    }
    
    public DistributionMatchSpec(String matchKey) {
        this.matchKey = matchKey;
    }
    
    public String getMatchKey() {
        return matchKey;
    }

    public void setMatchKey(String matchKey) {
        this.matchKey = matchKey;
    }

    public Map<String, String> getMatchParams() {
        return matchParams;
    }

    /**
     * Keeps the caller's map itself, so later changes through either reference are shared.
     */
    public void setMatchParams(Map<String, String> matchParams) {
        this.matchParams = matchParams;
    }
    
    /**
     * Recreates the map if it was set to null; putting an existing key overwrites its value.
     */
    public void addMatchParam(String key, String value) {
        if(this.matchParams == null) {
            this.matchParams = new HashMap<>();
        }
        
        this.matchParams.put(key, value);
    }
    
    /**
     * Returns null both for an absent key and when the map is null.
     */
    public String getMatchParam(String key) {
        return this.matchParams != null ? this.matchParams.get(key) : null;
    }

}
