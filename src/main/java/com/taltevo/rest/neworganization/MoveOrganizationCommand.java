/*
 * Request parameters for moving an organization, naming a source id and a target id along with an
 * app id. Both ids are Long and nothing here checks that they are set or differ, so callers must
 * take care not to swap them.
 */
package com.taltevo.rest.neworganization;

import com.taltevo.util.StringHelper;

public class MoveOrganizationCommand {
    public Long moveTargetId;
    public Long moveSourceId;
    public Long appId;

    public Long getAppId() {
        return appId;
    }

    public Long getMoveSourceId() {
        return moveSourceId;
    }

    public Long getMoveTargetId() {
        return moveTargetId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setMoveSourceId(Long moveSourceId) {
        this.moveSourceId = moveSourceId;
    }

    public void setMoveTargetId(Long moveTargetId) {
        this.moveTargetId = moveTargetId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }


}
