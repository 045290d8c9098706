/*
 * Pairs a flow case user with an edit flag and orders supervisors so the signed-in user sorts
 * ahead of the others. The signed-in user's id is read from local preferences on every comparison.
 */
package com.taltevo.android.vendor.modual.workflow.model;

import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.rest.flow.FlowCaseUserDTO;

public class Supervisor implements Comparable<Supervisor> {
    public FlowCaseUserDTO flowCaseUserDTO;
    public boolean canEdit;

    public Supervisor(FlowCaseUserDTO flowCaseUserDTO, boolean canEdit) {
        this.flowCaseUserDTO = flowCaseUserDTO;
        this.canEdit = canEdit;
    }

    public FlowCaseUserDTO getFlowCaseUserDTO() {
        return flowCaseUserDTO;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public void setFlowCaseUserDTO(FlowCaseUserDTO flowCaseUserDTO) {
        this.flowCaseUserDTO = flowCaseUserDTO;
    }

    /**
     * Returns 1 when both entries hold the same user id, even if that id is the signed-in user's.
     * Otherwise it returns -1 when this entry is the signed-in user, 1 when the other entry is,
     * and 0 for any other pair. For example, two entries for the same user give 1 in both
     * directions.
     */
    @Override
    public int compareTo(Supervisor o) {
        if (flowCaseUserDTO != null && flowCaseUserDTO.getUserId() != null && o != null
                && o.getFlowCaseUserDTO() != null && flowCaseUserDTO.getUserId().equals(o.getFlowCaseUserDTO().getUserId())) {
            return 1;
        } else if (flowCaseUserDTO != null && Long.valueOf(LocalPreferences.getUid(ModuleApplication.getContext())).equals(flowCaseUserDTO.getUserId())) {
            return -1;
        } else if (o != null && o.getFlowCaseUserDTO() != null
                && Long.valueOf(LocalPreferences.getUid(ModuleApplication.getContext())).equals(o.getFlowCaseUserDTO().getUserId())){
            return 1;
        } else {
            return 0;
        }
    }
}
