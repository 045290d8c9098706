/*
 * Links a rule id to a tutorial id along with a free-text description. Every field is an optional
 * wrapper with no validation annotations, and toString renders the command as JSON through
 * StringHelper.
 */
package com.taltevo.rest.promotion.point.pointtutorial;

import com.taltevo.util.StringHelper;

public class PointTutorialMappingCommand {
    /**
     * Nothing in this class requires ruleId or tutorialId, so either of them may arrive null.
     */
    public Long ruleId;

    public String description;

    public Long tutorialId;

    public String getDescription() {
        return description;
    }

    public Long getRuleId() {

        return ruleId;
    }

    public Long getTutorialId() {
        return tutorialId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    public void setTutorialId(Long tutorialId) {
        this.tutorialId = tutorialId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
