/*
 * Declares the callback that every module's workflow-button handler implements, together with the
 * int codes it returns after a click to tell the caller how to carry on.
 */
package com.taltevo.android.vendor.modual.workflow.independent.listener;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.rest.flow.FlowButtonDTO;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface BaseOnWorkflowButtonListener {

    /**
     * 操作不同,分为通用，业务，通用不显示弹窗的
     */
    int GENERAL = 0;
    int BUSINESS = 1;
    int GENERAL_NOT_DIALOG = 2;
    int BUSINESS_NOT_DIALOG = 3;
    /**
     * OTHERS is -1, which lies outside the 0 to 3 range used by the other codes.
     */
    int OTHERS = -1;

    @Retention(RetentionPolicy.SOURCE)
    @interface OperationType{}

    @OperationType
    int onWorkflowButtonClick(BaseFragmentActivity activity, FlowButtonDTO flowButtonDTO, Object dto);
}
