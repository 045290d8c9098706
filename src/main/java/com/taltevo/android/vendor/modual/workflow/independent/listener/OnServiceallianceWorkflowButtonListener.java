/*
 * Decides whether a workflow button on a service-alliance case is handled here, and if so starts
 * the matching screen. The button's param is either the plain router marker or JSON carrying a
 * nodeType. The case bundle, a brief or a detailed case DTO, supplies the ids, the title and the
 * custom JSON object. The router path opens the approval form of the first lane's current node,
 * and a NEW_EVENT node opens the new-event screen when the custom object enables a provider. The
 * result is 0 when the button is not taken, 1 when the new-event screen starts, and -1 otherwise.
 */
package com.taltevo.android.vendor.modual.workflow.independent.listener;

import android.os.Bundle;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.oa.approval.activity.ApprovalActivity;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceNewEventFragment;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.flow.FlowButtonDTO;
import com.taltevo.rest.flow.FlowCaseBriefDTO;
import com.taltevo.rest.flow.FlowCaseDetailDTOV2;
import com.taltevo.rest.flow.FlowLaneLogDTO;
import com.taltevo.rest.flow.FlowNodeLogDTO;
import com.taltevo.rest.flow.FlowStepType;
import com.taltevo.rest.general_approval.GeneralFormFieldsConfigDTO;

public class OnServiceallianceWorkflowButtonListener implements BaseOnWorkflowButtonListener {

    /**
     * Compared case-insensitively with the nodeType read from the button param.
     */
    private static final String NODE_TYPE_NEW_EVENT = "NEW_EVENT";
    /**
     * Matched exactly against the whole param string, not against a JSON field.
     */
    private static final String FLOW_NODE_FORM_ROUTER = "flow_node_form_router";

    @Override
    public int onWorkflowButtonClick(BaseFragmentActivity activity, FlowButtonDTO buttonDTO, Object bundle) {
        if (buttonDTO == null) {
            return 0;
        }

        if (bundle == null) {
            return 0;
        }

        // Only buttons with no flow step are handled; any real step type gets result 0 and is left
        // to other handling.
        if (FlowStepType.fromCode(buttonDTO.getFlowStepType()) != FlowStepType.NO_STEP) {
            return 0;
        }


        String param = buttonDTO.getParam();
        String nodeType = null;
        // For the router marker the parse fails, the exception is only logged, and nodeType stays
        // null; the check below still lets that case through. A JSON param without a nodeType key
        // also leaves it null.
        if (!Utils.isNullString(param)) {
            try {
                JSONObject jsonObject = new JSONObject(param);
                nodeType = jsonObject.getString("nodeType");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Example: param {"nodeType":"NEW_EVENT"} passes with nodeType set, and a param equal to
        // the router marker passes with nodeType null; anything else returns 0.
        if (Utils.isNullString(nodeType) && !FLOW_NODE_FORM_ROUTER.equals(param)) {
            return 0;
        }

        // flowCaseId and caseId both come from the case id, so they always hold the same value.
        Long flowCaseId = 0L;
        String customObject = null;
        Long ownerId = null;
        String displayName = null;
        Long caseId = null;

        if (bundle instanceof FlowCaseBriefDTO) {
            FlowCaseBriefDTO baseBundle = (FlowCaseBriefDTO) bundle;
            flowCaseId = baseBundle.getId();
            customObject = baseBundle.getCustomObject();
            ownerId = baseBundle.getOwnerId();
            displayName = baseBundle.getTitle();
            caseId = baseBundle.getId();
        } else {
            FlowCaseDetailDTOV2 data = (FlowCaseDetailDTOV2) bundle;
            flowCaseId = data.getId();
            customObject = data.getCustomObject();
            ownerId = data.getOwnerId();
            displayName = data.getTitle();
            caseId = data.getId();
        }

        if (FLOW_NODE_FORM_ROUTER.equals(param)) {
            // A brief bundle with the router param skips this block; with nodeType null it then
            // ends at the final -1.
            if (bundle instanceof FlowCaseDetailDTOV2) {
                FlowCaseDetailDTOV2 data = (FlowCaseDetailDTOV2) bundle;

                Long sourceId = data.getReferId();
                String sourceType = data.getReferType();
                String ownerType2 = data.getOwnerType();

                if (data.getLanes() != null && data.getLanes().size() > 0) {
                    // Stops at the first lane whose current node is non-null and returns -1 there,
                    // whether the launch succeeds or not; later lanes are not looked at.
                    for (int i = 0; i < data.getLanes().size(); i++) {
                        FlowLaneLogDTO laneLogDTO = data.getLanes().get(i);
                        if (laneLogDTO != null) {
                            FlowNodeLogDTO flowNodeLogDTO = laneLogDTO.getCurrentNode();
                            if (flowNodeLogDTO != null) {
                                Byte formRelationType = flowNodeLogDTO.getFormRelationType();
                                Long formVersion = 0L;
                                Long formOriginId = 0L;
                                Long moduleId = 0L;
                                String moduleType = "";
                                Long organizationId2 = 0L;
                                Long formFieldsConfigId = 0L;
                                try {

                                    // A formRelationType of 2 takes the form identity from the
                                    // node's form config. Other values use the node's own form
                                    // version and origin id, the case's organization id, and zero
                                    // module values.
                                    if (formRelationType == 2) {
                                        GeneralFormFieldsConfigDTO generalConfigDTO = flowNodeLogDTO.getFormConfigDTO();
                                        formVersion = generalConfigDTO.getFormVersion();
                                        formOriginId = generalConfigDTO.getFormOriginId();
                                        moduleId = generalConfigDTO.getModuleId();
                                        moduleType = generalConfigDTO.getModuleType();
                                        organizationId2 = generalConfigDTO.getOrganizationId();
                                        formFieldsConfigId = generalConfigDTO.getId();
                                    } else {
                                        formVersion = flowNodeLogDTO.getFormVersion();
                                        formOriginId = flowNodeLogDTO.getFormOriginId();
                                        moduleId = 0L;
                                        moduleType = "";
                                        organizationId2 = data.getOrganizationId();
                                        formFieldsConfigId = 0L;
                                    }

                                    // Each of these throws NullPointerException, which is caught
                                    // below: a null boxed id passed to putLong, a null
                                    // formRelationType, or a null form config. The catch shows the
                                    // configure-form toast instead of opening the screen.
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putLong("ownerId", ownerId);
                                    bundle2.putLong("sourceId", sourceId);
                                    bundle2.putString("sourceType", sourceType);
                                    bundle2.putString("ownerType", ownerType2);
                                    bundle2.putString("displayName", displayName);
                                    bundle2.putLong("flowCaseId", caseId);
                                    bundle2.putLong("moduleId", moduleId);
                                    bundle2.putLong("OrganizationId", organizationId2);
                                    bundle2.putString("moduleType", moduleType);
                                    // The config id is sent only for relation type 2; otherwise
                                    // the version and origin id identify the form.
                                    if (formRelationType == 2) {
                                        bundle2.putLong("formFieldsConfigId", formFieldsConfigId);
                                    } else {
                                        bundle2.putLong("formVersion", formVersion);
                                        bundle2.putLong("formOriginId", formOriginId);
                                    }

                                    // 100 is the request code under which the approval screen's
                                    // result comes back.
                                    ApprovalActivity.actionActivityForResult(100, activity, bundle2);
                                } catch (NullPointerException e) {
                                    ToastManager.showToastShort(activity, "请配置表单");
                                    e.printStackTrace();
                                }
                                return -1;
                            }
                        }
                    }
                }
            }
        }

        // Needs both a NEW_EVENT node type and a non-empty custom object.
        if (NODE_TYPE_NEW_EVENT.equalsIgnoreCase(nodeType) && !Utils.isNullString(customObject)) {
            try {
                JSONObject jsonObject = new JSONObject(customObject);
                // enableProvider is read as an int and narrowed to a byte before the lookup. A
                // missing key or bad JSON is only logged, and the method falls through to -1.
                TrueOrFalseFlag enableProvider = TrueOrFalseFlag.fromCode((byte) jsonObject.getInt("enableProvider"));
                if (enableProvider == TrueOrFalseFlag.TRUE) {
                    ServiceAllianceNewEventFragment.actionActivityForResult(activity, flowCaseId);
                    return 1;
                } else {
                    // Shows a not-configured notice and still returns -1.
                    ToastManager.show(activity, "未配置参数，无法执行此操作");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }
}
