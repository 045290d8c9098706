/*
 * Shows a fixed-height half panel titled "排序" that lists sort options for a task tab and reports
 * the picked one. onCreate turns the argument bundle into a selected index and a list of order
 * filters, using the tab from the relation type and the flow case location type. initViews builds
 * the list from those fields, so it depends on onCreate having filled them. A tap forwards the
 * index to the listener set through setCallback, then closes the panel.
 */
package com.taltevo.android.modual.workbench.fragment;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.modual.workbench.adapter.TaskOrderFilterAdapter;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.modual.task.TaskConstants;
import com.taltevo.rest.flow.FlowCaseLocationType;
import com.taltevo.rest.generaltask.GeneralTaskRelationType;

import java.util.List;

public class TaskOrderFilterSwitchFragment extends BasePanelHalfFragment {

    public static final String KEY_SELECTED = "selected";
    public static final String KEY_RELATION_TYPE = "relationType";
    public static final String KEY_FLOW_CASE_LOCATION_TYPE = "flowCaseLocationType";

    /**
     * The height is 250 dp converted to pixels, and the given bundle becomes the panel arguments
     * that onCreate reads.
     */
    public static BasePanelHalfFragment.Builder newBuilder(Bundle bundle) {
        int fixedHeight = StaticUtils.dpToPixel(250);
        return new BasePanelHalfFragment.Builder().setFixedHeight(fixedHeight).setPanelArguments(bundle).setPanelClassName(TaskOrderFilterSwitchFragment.class.getName());
    }

    /**
     * Index of the option shown as selected, taken from KEY_SELECTED with a default of 0.
     */
    public int selected;
    public TaskConstants.TaskTab taskTab;
    public List<TaskConstants.TaskOrderFilter> orderFilters;
    /**
     * Optional listener for the chosen index; it stays null unless setCallback is called.
     */
    public TaskOrderFilterAdapter.Callback callback;

    @Override
    public PanelTitleView createPanelTitleView() {
        return new PanelTitleView.Builder(getActivity())
                .setNavigatorType(1)
                .setTitle("排序")
                .createTitleView();
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.fragment_task_order_filter_switch;
    }

    @Override
    public void initViews() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.order_recycler_view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        // Orientation 1: vertical list divider
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), 1, ContextCompat.getDrawable(getContext(), R.drawable.layer_list_divider_with_leftright_margin_xl_14000000));
        recyclerView.addItemDecoration(itemDecoration);

        // If the panel had no arguments, onCreate leaves orderFilters null and selected 0, and the
        // adapter gets those values.
        TaskOrderFilterAdapter adapter = new TaskOrderFilterAdapter(getContext(), orderFilters, selected);
        adapter.setCallback(new TaskOrderFilterAdapter.Callback() {
            @Override
            public void onOrderFilterSelected(int which) {
                // With no listener the tap is simply dropped, but the panel still closes.
                if (callback != null) {
                    callback.onOrderFilterSelected(which);
                }
                // Closing only after the listener call means the listener runs while the panel is
                // still open.
                closeActivity();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            selected = arguments.getInt(KEY_SELECTED, 0);
            byte typeCode = arguments.getByte(KEY_RELATION_TYPE, GeneralTaskRelationType.TODO_LIST.getCode());
            taskTab = TaskConstants.TaskTab.fromCode(typeCode);
            String code = arguments.getString(KEY_FLOW_CASE_LOCATION_TYPE);
            FlowCaseLocationType locationType = FlowCaseLocationType.fromCode(code);
            // The options depend on both the tab and the location type, so the same tab can offer
            // different sorts.
            orderFilters = taskTab.getOrderFilters(locationType);
        }
    }

    public void setCallback(TaskOrderFilterAdapter.Callback callback) {
        this.callback = callback;
    }
}
