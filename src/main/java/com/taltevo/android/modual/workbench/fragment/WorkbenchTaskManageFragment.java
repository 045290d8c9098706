package com.taltevo.android.modual.workbench.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.vendor.modual.task.fragment.BaseTaskManageFragment;
import com.taltevo.android.vendor.modual.task.model.TaskFilterDTO;
import com.taltevo.rest.flow.FlowCaseLocationType;

public class WorkbenchTaskManageFragment extends BaseTaskManageFragment implements WorkbenchHelper.OnOrganizationChangedListener {

    /**
     * Organization changes are posted through this handler before the base-class organizationId is
     * touched.
     */
    public Handler handler = new Handler();

    /**
     * Lets the parent panel receive this page's total task count.
     */
    public interface Callback {
        void updateTaskCount(long totalNum);
    }

    public Callback callback;

    @Override
    public void initViews() {
        super.initViews();
        // Pull-to-refresh is disabled, so reloads come only from organization or filter changes.
        swipeRefreshLayout.setEnabled(false);
        uiProgress.setDescMarginBottom(0);
    }

    @Override
    public void updateTodoTaskCount(long num) {
        //待办数量无需处理
    }

    @Override
    public void updateTaskCount(long num) {
        super.updateTaskCount(num);
        if (callback != null) {
            callback.updateTaskCount(num);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * The arguments carry the organization id and relation type. The location code is omitted when
     * flowCaseLocationType is null.
     */
    public static WorkbenchTaskManageFragment newInstance(long organizationId, byte relationType, FlowCaseLocationType flowCaseLocationType) {
        WorkbenchTaskManageFragment fragment = new WorkbenchTaskManageFragment();
        Bundle args = new Bundle();
        args.putLong("organizationId", organizationId);
        args.putByte("relationType", relationType);
        if (flowCaseLocationType != null) {
            args.putString("flowCaseLocationType", flowCaseLocationType.getCode());
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is registered here and removed in onDestroyView, so it is active only while
        // the view exists.
        WorkbenchHelper.addOrganizationListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        WorkbenchHelper.removeOrganizationListener(this);
    }

    @Override
    public void onOrganizationChanged() {
        handler.post(() -> {
            // Reloads with the new organization id through changeFilterReq only when isFirst() is
            // false.
            organizationId = WorkbenchHelper.getOrgId();
            if (!isFirst()) {
                changeFilterReq();
            }
        });
    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (callback != null) {
            // Reports totalNum again when shown, so the shared panel title matches the page now on
            // screen.
            callback.updateTaskCount(totalNum);
        }
    }

    public int getOrderFilterIndex() {
        if (taskFilterDTO != null) {
            return taskFilterDTO.getSelectedOrderFilterIndex();
        } else {
            return 0;
        }
    }

    public int getOrderFilterCount() {
        // Returns 0 when there is no filter DTO or no filter list; the parent then skips the
        // dialog.
        if (taskFilterDTO != null && taskFilterDTO.getOrderFilters() != null) {
            return taskFilterDTO.getOrderFilters().size();
        } else {
            return 0;
        }
    }

    public void setOrderFilterIndex(int index) {
        if (taskFilterDTO == null) {
            return;
        }
        // Returns without a request when there is no DTO or the index is unchanged. For example,
        // with 1 selected, choosing 1 does nothing, while choosing 2 stores 2 and reloads unless
        // isFirst() is true.
        if (index == taskFilterDTO.getSelectedOrderFilterIndex()) {
            return;
        }
        taskFilterDTO.setSelectedOrderFilterIndex(index);
        if (!isFirst()) {
            changeFilterReq();
        }
    }
}
