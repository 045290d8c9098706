/*
 * Maps a workflow module id to the view class that shows a case's details and to the listener
 * class that handles its workflow buttons, and builds instances of both by reflection. Callers
 * first resolve an entry with fromCode, then pass it to newInstanceView and newIntanceListener.
 * Either factory returns null when the entry is null, when the entry declares no class for that
 * role, or when reflection fails. A view class needs a public (Context, Bundle) constructor and a
 * listener class a public no-argument one.
 */
package com.taltevo.android.vendor.modual.workflow.independent;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.vendor.modual.workflow.independent.listener.BaseOnWorkflowButtonListener;
import com.taltevo.android.vendor.modual.workflow.independent.listener.OnApplyProgressDetailsTopWorkflowButtonListener;
import com.taltevo.android.vendor.modual.workflow.independent.listener.OnOAApprovalWorkflowButtonListener;
import com.taltevo.android.vendor.modual.workflow.independent.listener.OnPropertyRepairWorkflowButtonListener;
import com.taltevo.android.vendor.modual.workflow.independent.listener.OnRelocationWorkflowButtonListener;
import com.taltevo.android.vendor.modual.workflow.independent.listener.OnReservationWorkflowButtonListener;
import com.taltevo.android.vendor.modual.workflow.independent.listener.OnServiceallianceWorkflowButtonListener;
import com.taltevo.android.vendor.modual.workflow.independent.view.ApplyProgressDetailsTopView;
import com.taltevo.android.vendor.modual.workflow.independent.view.BaseCaseInfoView;
import com.taltevo.android.vendor.modual.workflow.independent.view.DefaultCaseInfoView;
import com.taltevo.android.vendor.modual.workflow.independent.view.ExpressView;
import com.taltevo.android.vendor.modual.workflow.independent.view.OACaseInfoView;
import com.taltevo.android.vendor.modual.workflow.independent.view.PropertyRepairInfoView;
import com.taltevo.android.vendor.modual.workflow.independent.view.RelocationInfoView;
import com.taltevo.rest.flow.FlowConstants;
import com.taltevo.rest.parking.ParkingFlowConstant;
import com.taltevo.rest.techpark.expansion.ExpansionConst;

public enum CaseInfoViewMapping {

    /**
     * DEFAULT carries code 0 and is the fallback for unknown codes. A null class in either slot
     * means the module has no view or no listener of its own; for example, RESOURCE_RESERVATION
     * has a listener but no view.
     */
    DEFAULT(0L, DefaultCaseInfoView.class, null),
    PROPERTYREPAIR(FlowConstants.PM_TASK_MODULE, PropertyRepairInfoView.class, OnPropertyRepairWorkflowButtonListener.class),
    PARKING(ParkingFlowConstant.PARKING_RECHARGE_MODULE, ApplyProgressDetailsTopView.class, OnApplyProgressDetailsTopWorkflowButtonListener.class),
    RESOURCE_RESERVATION(FlowConstants.RENTALV2_MODULE, null, OnReservationWorkflowButtonListener.class),
    ENTERPRISE_SETTLED(ExpansionConst.MODULE_ID, DefaultCaseInfoView.class, null),

    RELOCATION(FlowConstants.RELOCATION_MODULE, RelocationInfoView.class, OnRelocationWorkflowButtonListener.class), //迁址
    SERVICE_ALLIANCE(40500L, null, OnServiceallianceWorkflowButtonListener.class), //服务联盟
    EXPRESS(40700L, ExpressView.class, null), //快递
    OA_APPROVAL(52000L, OACaseInfoView.class, OnOAApprovalWorkflowButtonListener.class); //OA审批


    private Long code;
    private Class<? extends BaseCaseInfoView> clazz;
    private Class<? extends BaseOnWorkflowButtonListener> listener;

    CaseInfoViewMapping(Long code, Class<? extends BaseCaseInfoView> clazz, Class<? extends BaseOnWorkflowButtonListener> listener) {
        this.code = code;
        this.clazz = clazz;
        this.listener = listener;
    }

    /**
     * Scans entries in declaration order and returns the first whose code matches. If two entries
     * shared a code, the earlier one would win. A non-null code with no match, such as 99999,
     * yields DEFAULT, while a null code yields null rather than DEFAULT.
     */
    public static CaseInfoViewMapping fromCode(Long code) {
        if (code != null) {
            for (CaseInfoViewMapping value : values()) {
                // Both sides are unboxed to long, so this compares numeric values rather than Long
                // object identity.
                if (value.getCode() == code.longValue()) {
                    return value;
                }
            }
            return DEFAULT;
        }
        return null;
    }

    public Long getCode() {
        return code;
    }

    public Class<? extends BaseCaseInfoView> getCaseInfoViewClazz() {
        return clazz;
    }

    public Class<? extends BaseOnWorkflowButtonListener> getListenerClazz() {
        return listener;
    }

    /**
     * The count includes DEFAULT and the entries that have no view or no listener.
     */
    public static int getSize() {
        return values().length;
    }

    /**
     * Calls the public (Context, Bundle) constructor of the entry's view class. A missing
     * constructor or any exception it throws is printed and swallowed, so callers must be ready
     * for null even when the entry has a view class.
     */
    public static BaseCaseInfoView newInstanceView(CaseInfoViewMapping mapping, Context context, Bundle args) {
        if (mapping == null) {
            return null;
        }
        Class<? extends BaseCaseInfoView> view = mapping.getCaseInfoViewClazz();
        if (view == null) {
            return null;
        }
        try {
            return view.getConstructor(Context.class, Bundle.class).newInstance(context, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the listener class's public no-argument constructor, so each call returns a fresh
     * listener that holds no state from earlier clicks. Reflection failures are printed and turned
     * into null.
     */
    public static BaseOnWorkflowButtonListener newIntanceListener(CaseInfoViewMapping mapping) {
        if (mapping == null) {
            return null;
        }
        Class<? extends BaseOnWorkflowButtonListener> listener = mapping.getListenerClazz();
        if (listener == null) {
            return null;
        }
        try {
            return listener.getConstructor().newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
